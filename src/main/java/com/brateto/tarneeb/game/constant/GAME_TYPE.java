/*
 * Lists the supported game types, and TARNEEB is the only one declared.
 */
package com.brateto.tarneeb.game.constant;

public enum GAME_TYPE {
	TARNEEB
}
