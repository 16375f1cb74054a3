/*
 * Records one trick: the player cards in play order, the winning player and the points the trick
 * was worth. The first card's suit is the lead suit returned by getCardType.
 */
package com.brateto.tarneeb.game.modal;

import com.brateto.tarneeb.game.constant.CARD_TYPE;

import java.util.Vector;

public class Roll {

	private Vector<PlayerCard> playerCards = new Vector<PlayerCard>();
	private Player toPlayer;
	private int score;

	public CARD_TYPE getCardType() throws Exception {
		// Throws on an empty roll, since there is no lead card yet.
		if (playerCards.size() == 0)
			throw new Exception("No available cards");
		return playerCards.get(0).getCard().getType();
	}

	public void addPlayerCard(PlayerCard playerCard) {
		getPlayerCards().add(playerCard);
	}

	public void removePlayerCard(PlayerCard playerCard) {
		getPlayerCards().remove(playerCard);
	}

	public Vector<PlayerCard> getPlayerCards() {
		return playerCards;
	}

	public void setPlayerCards(Vector<PlayerCard> playerCards) {
		this.playerCards = playerCards;
	}

	public Player getToPlayer() {
		return toPlayer;
	}

	public void setToPlayer(Player toPlayer) {
		this.toPlayer = toPlayer;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy gets a new vector holding the same PlayerCard objects, but it does not copy the
		// winner or the score.
		Roll roll = new Roll();
		for (PlayerCard playerCard : this.playerCards) {
			roll.addPlayerCard(playerCard);
		}
		return roll;
	}

	@Override
	public String toString() {
		String text = "";
		text = "eater: " + getToPlayer().getName() + ", score=" + getScore()
				+ "(";

		for (PlayerCard playerCard : playerCards) {
			text += playerCard.getPlayer().getName() + "->"
					+ playerCard.getCard().toString() + ",";
		}
		return text + ")";
	}

	@Override
	public boolean equals(Object o) {
		Roll roll = (Roll) o;
		// Equality needs the same player-card vector instance rather than equal contents, plus the
		// same winner object and score; a clone therefore never equals its source.
		return roll.getPlayerCards() == this.getPlayerCards()
				&& roll.getToPlayer() == this.getToPlayer()
				&& roll.getScore() == this.getScore();
	}
}
