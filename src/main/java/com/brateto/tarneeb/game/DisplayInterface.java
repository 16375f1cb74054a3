/*
 * Display callbacks the controller drives to show a game: names and seats, the king and level,
 * turns, bids, scores, cards played to the center, the human's hand, and ads. The controller calls
 * each one from its handler or the UI thread.
 */
package com.brateto.tarneeb.game;

import com.brateto.tarneeb.game.constant.PLAYER_POSITION;
import com.brateto.tarneeb.game.levels.Level;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;

import java.util.List;
import java.util.Vector;

public interface DisplayInterface {

	public void onChangeScore(Player player, int addedScore);

	public void onOrder(Player playerToOrder, int order);

	public void setPlayersName(Player[] players);

	public void forceFinish();
	
	public void clearOrders();

	public void setTurn(Player orderPlayer, boolean myTurn);

	public void setKing(Player player);

	public void setLevel(Level gameLevel);

	public void viewAd();

	public void onVisibleCard(Player player, Vector<Card> cards);

	public void setCanPlay(boolean canPlay, Vector<Card> posibleCards);

	/**
	 * The knock flag marks a card shown with the knock effect.
	 */
	public void setCardToPosition(boolean knock, PLAYER_POSITION position,
			Card card);

	public void moveCenterCardsToPosition(PLAYER_POSITION position);
		
	public void displayBelowCards(List<Card> list);
}
