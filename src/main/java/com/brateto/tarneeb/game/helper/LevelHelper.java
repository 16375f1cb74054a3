/*
 * Chooses which cards a player may play against a roll: the whole hand when roll is null, else the
 * cards of the roll's type, or the whole hand when none match.
 */
package com.brateto.tarneeb.game.helper;

import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.Roll;

import java.util.Vector;

public class LevelHelper {

	public static Vector<Card> getPossibleCards(Player player,Roll roll) {
		return getPossibleCards(null, player, roll);
	}

	public static Vector<Card> getPossibleCards(AIHelper aiHelper,Player player,Roll roll) {
		Vector<Card> possibleCards = null;
		
		if (roll == null)
			return player.getCards();
		
		possibleCards = new Vector<Card>();

		try {
			for (Card card : player.getCards()) {
				if (card.getType() == roll.getCardType()) {
					possibleCards.add(card);
				}
			}
			
			// With no matching card the optional aiHelper is told the player lacks that type; any
			// exception also falls back to the full hand.
			if (possibleCards.size() == 0) {
				if (aiHelper != null)
					aiHelper.playerFinishedCardType(player, roll.getCardType());
				
				possibleCards = player.getCards();
			}
		} catch (Exception e) {
			possibleCards = player.getCards();
		}

		return possibleCards;
	}
}
