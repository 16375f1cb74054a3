package com.brateto.tarneeb.game.modal;

/**
 * One card as played by one player, the unit a Roll holds.
 */
public class PlayerCard {
	private Card card;
	private Player player;

	public PlayerCard(Card card, Player player) {
		this.card = card;
		this.player = player;
	}

	public Card getCard() {
		return card;
	}

	public Player getPlayer() {
		return player;
	}
}
