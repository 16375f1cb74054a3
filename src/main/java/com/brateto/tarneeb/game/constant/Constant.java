/*
 * Holds one shared game constant, PLAYING_SPEED, which is fixed at 500.
 */
package com.brateto.tarneeb.game.constant;

public class Constant {
	public static final int PLAYING_SPEED = 500;
}
