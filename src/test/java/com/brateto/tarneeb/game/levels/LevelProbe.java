package com.brateto.tarneeb.game.levels;

import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.helper.LevelHelper;
import com.brateto.tarneeb.game.levels.interfaces.AIInterface;
import com.brateto.tarneeb.game.levels.interfaces.ScoreInterface;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.PlayerCard;
import com.brateto.tarneeb.game.modal.Roll;

import java.util.Vector;

/**
 * Sits between a level and its own AI helper, passing every call on, and notes what the tests
 * check: the knocks that reach the AI and any card the AI picks that does not follow suit.
 */
public class LevelProbe implements AIInterface {
	private final AIInterface ai;
	public final Vector<PlayerCard> knocks = new Vector<PlayerCard>();
	public final Vector<String> illegalPicks = new Vector<String>();
	public int picks;

	private LevelProbe(AIInterface ai) {
		this.ai = ai;
	}

	public static LevelProbe attach(Level level) {
		LevelProbe probe = new LevelProbe(level.mAiHelper);
		level.mAiHelper = probe;
		return probe;
	}

	/** The finished tricks of the hand, in the order they were played. */
	public static Vector<Roll> tricks(Level level) {
		return level.getRollsVector();
	}

	@Override
	public Card getAICard(Player player, Roll currentRoll, CARD_TYPE cardType, ScoreInterface scoreHelper)
			throws Exception {
		Vector<Card> legal = new Vector<Card>(LevelHelper.getPossibleCards(player, currentRoll));
		Card card = ai.getAICard(player, currentRoll, cardType, scoreHelper);
		picks++;
		if (!legal.contains(card))
			illegalPicks.add(player.getName() + " " + card);
		return card;
	}

	@Override
	public boolean doesPlayerFinishType(Player player, CARD_TYPE cardType) {
		return ai.doesPlayerFinishType(player, cardType);
	}

	@Override
	public void knockCard(Player player, Card card) {
		knocks.add(new PlayerCard(card, player));
		ai.knockCard(player, card);
	}

	@Override
	public void playCard(Player player, Card card) {
		ai.playCard(player, card);
	}

	@Override
	public void playerFinishedCardType(Player player, CARD_TYPE cardType) {
		ai.playerFinishedCardType(player, cardType);
	}
}
