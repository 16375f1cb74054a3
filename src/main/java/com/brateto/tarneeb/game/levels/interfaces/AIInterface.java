/*
 * Contract for the AI helper: getAICard picks a player's card from the current roll, trump suit
 * and scoring rules, while the other methods record knocked cards, played cards and suits a player
 * has run out of.
 */
package com.brateto.tarneeb.game.levels.interfaces;

import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.Roll;

public interface AIInterface {

	public Card getAICard(Player player, Roll currentRoll, CARD_TYPE cardType,
			ScoreInterface scoreHelper) throws Exception;

	public boolean doesPlayerFinishType(Player player, CARD_TYPE cardType);

	public void knockCard(Player player, Card card);

	public void playCard(Player player, Card card);

	public void playerFinishedCardType(Player player, CARD_TYPE cardType);

}
