/*
 * Thirteen card ranks in declaration order, running from ONE up to KING.
 */
package com.brateto.tarneeb.game.constant;

public enum CARD_VALUE {
	ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, JACK, QUEEN, KING
}
