/*
 * Tracks one suit's row, built outward from the card of value 10 (the jack): top holds the upper
 * end and bottom the lower end. canPlay accepts a card of the row's suit when it is the jack or
 * extends either end by one step, and getPossibleCards filters a hand with it. setTop and
 * setBottom throw on a wrong suit or on a card from the wrong side.
 */
package com.brateto.tarneeb.game.modal;

import android.widget.ImageView;

import com.brateto.tarneeb.game.constant.CARD_TYPE;

import java.util.Vector;

public class Trix {

	public Trix(CARD_TYPE type) {
		setType(type);
	}

	private CARD_TYPE type;

	private Card top, bottom;
	private ImageView bottomView, topView;

	public CARD_TYPE getType() {
		return type;
	}

	public void setType(CARD_TYPE type) {
		this.type = type;
	}

	public Card getTop() {
		return top;
	}

	public void setTop(Card card) throws Exception {
		if (card.getType() != getType())
			throw new Exception("This object is used to "
					+ getType().toString());
		// Values of 10 and up are allowed, so the jack itself may be stored as top; setBottom
		// likewise accepts 10.
		if (card.getCardValue() < 10)
			throw new Exception("This card must be set as bottom");
		this.top = card;

	}

	public Card getBottom() {
		return bottom;
	}

	public void setBottom(Card bottom) throws Exception {
		if (bottom.getType() != getType())
			throw new Exception("This object is used for type: "
					+ getType().toString());
		if (bottom.getCardValue() > 10)
			throw new Exception("This card must be set as top");
		this.bottom = bottom;
	}

	public Vector<Card> getPossibleCards(Vector<Card> cards) {
		Vector<Card> result = new Vector<Card>();
		for (Card card : cards) {
			if (canPlay(card))
				result.add(card);
		}
		return result;
	}

	public boolean canPlay(Vector<Card> cards) {
		for (Card card : cards) {
			if (canPlay(card)) {
				return true;
			}
		}
		return false;
	}

	public boolean canPlay(Card card) {
		if (card.getType() != getType())
			return false;
		if (card.getCardValue() == 10)
			return true;
		// With the queen (11) on top, the king (12) is next; with only bottom set, the queen opens
		// the upper side; with the jack as bottom, the ten (9) extends downward.
		if (getTop() != null && card.getCardValue() > 10
				&& getTop().getCardValue() + 1 == card.getCardValue()) {
			return true;
		} else if (getBottom() != null && getTop() == null
				&& card.getCardValue() == 11) {
			return true;
		} else if (getBottom() != null
				&& getBottom().getCardValue() - 1 == card.getCardValue()) {
			return true;

		}

		return false;
	}

	public ImageView getTopView() {
		return topView;
	}

	public void setTopView(ImageView topView) {
		this.topView = topView;
	}

	public ImageView getBottomView() {
		return bottomView;
	}

	public void setBottomView(ImageView bottomView) {
		this.bottomView = bottomView;
	}

}
