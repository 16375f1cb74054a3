/*
 * Callbacks a level uses to tell the controller about score changes, turn changes and the end of a
 * deal.
 */
package com.brateto.tarneeb.game.levels.interfaces;

import com.brateto.tarneeb.game.modal.Player;

public interface LevelInterface {
	public void onFinish(Player player);

	public void nextPlayer(Player player);

	public void onChangeScore(Player player, int score);

	public void onVisibleTwoCards();
}
