/*
 * Playing card holding its suit, its rank, an optional bitmap and duplication flags. getCardValue
 * maps the rank to Tarneeb strength, from 1 for the two up to 13 for the ace, and getSortedIndex
 * and toString both build on it. Cards compare equal by suit and rank alone.
 */
package com.brateto.tarneeb.game.modal;

import android.graphics.Bitmap;

import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.CARD_VALUE;

public class Card {
	private CARD_TYPE type;
	private CARD_VALUE value;
	/**
	 * The three-argument constructor sets canDublicate to false and duplicationValue to 0;
	 * duplicated changes only through its setter.
	 */
	private boolean canDublicate, duplicated;
	private int duplicationValue;
	private Bitmap bitmap;

	public Card(CARD_TYPE type, CARD_VALUE value, Bitmap bitmap) {
		this(type, value, false, 0, bitmap);
	}

	public Card(CARD_TYPE type, CARD_VALUE value, boolean canDublicate,
			int duplicationValue, Bitmap bitmap) {
		setType(type);
		setValue(value);
		setCanDublicate(canDublicate);
		setDuplicationValue(duplicationValue);
		setBitmap(bitmap);
	}

	public CARD_TYPE getType() {
		return type;
	}

	public void setType(CARD_TYPE type) {
		this.type = type;
	}

	public CARD_VALUE getValue() {
		return value;
	}

	public void setValue(CARD_VALUE value) {
		this.value = value;
	}

	public boolean canDublicate() {
		return canDublicate;
	}

	public void setCanDublicate(boolean canDublicat) {
		this.canDublicate = canDublicat;
	}

	public boolean isDuplicated() {
		return duplicated;
	}

	public void setDuplicated(boolean dulicated) {
		this.duplicated = dulicated;
	}

	public int getDuplicationValue() {
		return duplicationValue;
	}

	public void setDuplicationValue(int duplicationValue) {
		this.duplicationValue = duplicationValue;
	}

	public String getName() {
		return getType().toString() + "-" + getValue().toString();
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	private void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Special Card value for tarneeb
	 */
	public int getCardValue() {
		// The ace (ONE) ranks highest at 13, and any rank not listed yields 0. For example, JACK
		// gives 10 and TWO gives 1.
		return value == CARD_VALUE.ONE ? 13 : value == CARD_VALUE.TWO ? 1
				: value == CARD_VALUE.THREE ? 2 : value == CARD_VALUE.FOUR ? 3
						: value == CARD_VALUE.FIVE ? 4
								: value == CARD_VALUE.SIX ? 5
										: value == CARD_VALUE.SEVEN ? 6
												: value == CARD_VALUE.EIGHT ? 7
														: value == CARD_VALUE.NINE ? 8
																: value == CARD_VALUE.TEN ? 9
																		: value == CARD_VALUE.JACK ? 10
																				: value == CARD_VALUE.QUEEN ? 11
																						: value == CARD_VALUE.KING ? 12
																								: 0;
	}

	/**
	 * For special index for sorting
	 */
	public int getSortedIndex() {
		// Each suit takes a block of 13 starting at its offset, so cards sort hearts, spades,
		// diamonds, clubs, and by strength within a suit; a spade king gives 13 + 12 - 1 = 24. A
		// type other than the four listed keeps offset 0.
		int index = 0;
		if (type == CARD_TYPE.HEART) {
			index = 0;
		} else if (type == CARD_TYPE.SPADE) {
			index = 13;
		} else if (type == CARD_TYPE.DIAMOND) {
			index = 26;
		} else if (type == CARD_TYPE.CLUB) {
			index = 39;
		}
		return index + getCardValue() - 1;
	}

	@Override
	public String toString() {
		return getType().toString() + getValue().toString() + "=" + getCardValue();
	}
	
	@Override
	public boolean equals(Object o) {
		Card card = (Card) o;
		return card.getType() == this.getType()
				&& card.getValue() == this.getValue();
	}
}
