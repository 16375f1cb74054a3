/*
 * Four seat positions around the table, declared as BOTTOM, LEFT, TOP, RIGHT.
 */
package com.brateto.tarneeb.game.constant;

public enum PLAYER_POSITION {
	BOTTOM, LEFT, TOP, RIGHT,
}
