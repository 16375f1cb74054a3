/*
 * Four suits that serve as a card's type throughout the game code.
 */
package com.brateto.tarneeb.game.constant;

public enum CARD_TYPE {
	HEART, SPADE, DIAMOND, CLUB,
}
