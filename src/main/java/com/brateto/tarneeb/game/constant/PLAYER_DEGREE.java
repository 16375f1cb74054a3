/*
 * Three player degree options: MAX_SCORE, MIN_SCORE and AVERAGE.
 */
package com.brateto.tarneeb.game.constant;

public enum PLAYER_DEGREE {
	MAX_SCORE, MIN_SCORE, AVERAGE,
}
