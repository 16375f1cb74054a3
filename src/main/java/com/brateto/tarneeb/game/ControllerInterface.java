/*
 * Operations the game controller exposes: largest-card checks, human plays and knocks, and showing
 * scores.
 */
package com.brateto.tarneeb.game;

import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;

public interface ControllerInterface  {
	public boolean hasLargestCard(Player player, Card card);
	public void humanPlay(Card card);
	public void displayScoreDialog();
	public void onHumanKnock(Card card);
}
