/*
 * Scoring rules a level exposes: who wins a roll, a card's worth, a roll's points and a
 * duplicated-card adjustment.
 */
package com.brateto.tarneeb.game.levels.interfaces;

import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.Roll;

import java.util.Vector;

public interface ScoreInterface {
	public int checkDuplicatedCards(Player player, Roll roll, Vector<Roll> rollVector);

	public Player getToPlayer(Roll roll);

	public int getCardValue(Card card);

	public int getRollScore(Roll roll);
	
}
