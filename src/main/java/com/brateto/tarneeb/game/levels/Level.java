/*
 * Base for one game round: it holds the completed rolls, the roll in progress, a finished flag and
 * a shared Score record, and builds an AI helper from the controller's players. Subclasses decide
 * legal cards, play order, AI choices and roll scoring, and report back through the level
 * interface given to the constructor.
 */
package com.brateto.tarneeb.game.levels;

import android.content.Context;
import android.graphics.Bitmap;

import com.brateto.tarneeb.game.Controller;
import com.brateto.tarneeb.game.helper.AIHelperV3;
import com.brateto.tarneeb.game.levels.interfaces.AIInterface;
import com.brateto.tarneeb.game.levels.interfaces.LevelInterface;
import com.brateto.tarneeb.game.levels.interfaces.ScoreInterface;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.PlayerCard;
import com.brateto.tarneeb.game.modal.Roll;
import com.brateto.tarneeb.game.modal.Score;

import java.util.Vector;

public abstract class Level implements ScoreInterface {
	/**
	 * Holds completed rolls only, appended by addRoll; the roll still being played lives in
	 * currentRoll.
	 */
	private Vector<Roll> rollsVector = new Vector<Roll>();
	private boolean finished;
	private LevelInterface levelInterface;
	private Score score;
	protected AIInterface mAiHelper;
	protected Roll currentRoll;

	protected Level(LevelInterface levelInterface) {
		setLevelInterface(levelInterface);
		// The interface must be the Controller itself, because its player list is read through a
		// cast; any other implementation throws ClassCastException here.
		mAiHelper = new AIHelperV3(
				((Controller) levelInterface).mPlayers);
	}

	protected void addRoll(Roll roll) {
		rollsVector.add(roll);
	}

	protected Vector<Roll> getRollsVector() {
		return rollsVector;
	}

	public boolean isFinished() {
		return finished;
	}

	protected void setFinished(boolean finished) {
		this.finished = finished;
	}

	public abstract Vector<Card> getPossibleCards(Player player);

	public abstract void play(PlayerCard playerCard);

	public abstract Card getAICard(Player player);

	public abstract String getName();

	public abstract boolean canPlay(Player player);

	public abstract Bitmap getIcon(Context context) throws Exception;

	public abstract int getSelectionRate(Vector<Card> possibleCards);

	protected LevelInterface getLevelInterface() {
		return levelInterface;
	}

	protected void setLevelInterface(LevelInterface levelInterface) {
		this.levelInterface = levelInterface;
	}

	protected Roll getCurrentRoll() {
		return currentRoll;
	}

	protected void setCurrentRoll(Roll roll) {
		this.currentRoll = roll;
	}

	@Override
	public boolean equals(Object o) {
		// Two levels are equal when their getName values match ignoring case; the argument must be
		// a Level.
		Level level = (Level) o;
		return level.getName().equalsIgnoreCase(this.getName());
	}

	public Score getScore() {
		return score;
	}

	public void setScore(Score score) {
		this.score = score;
	}

	@Override
	public int checkDuplicatedCards(Player player, Roll roll,
			Vector<Roll> rollVector) {
		// Defaults to zero for levels that give no duplicated-card adjustment.
		return 0;
	}

}
