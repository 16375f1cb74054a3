/*
 * Holds the result of a settled deal, filled in by TarneebLevel: the trump suit, the rolls the
 * bidding team gained and the final points for both teams, with setters that apply bonus rules.
 */
package com.brateto.tarneeb.game.modal;

import com.brateto.tarneeb.game.constant.CARD_TYPE;

public class Score {

	private Player orderPlayer;
	private int order, orderGained, orderFinalScore, otherFinalScore;
	private CARD_TYPE orderType;

	public Player getOrderPlayer() {
		return orderPlayer;
	}

	public void setOrderPlayer(Player orderPlayer) {
		this.orderPlayer = orderPlayer;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getOrderGained() {
		return orderGained;
	}

	public void setOrderGained(int orderGained) {
		this.orderGained = orderGained;
	}

	public int getOrderFinalScore() {
		return orderFinalScore;
	}

	public void setOrderFinalScore(int order) {
		// A stored order of 13 gives 26 or -26 by sign; otherwise a positive score with all 13
		// rolls gained becomes 16, so orderGained must be set first, as TarneebLevel does.
		if (getOrder() == 13) {
			if (order > 0) {
				orderFinalScore = 26;
			} else {
				orderFinalScore = -26;
			}
		} else if (order > 0 && getOrderGained() == 13) {
			orderFinalScore = 16;
		} else {
			orderFinalScore = order;
		}

	}

	public int getOtherFinalScore() {
		return otherFinalScore;
	}

	public void setOtherFinalScore(int otherFinalScore) {
		// Thirteen rolls become 16; any other value is kept.
		this.otherFinalScore = otherFinalScore == 13 ? 16 : otherFinalScore;
	}

	@Override
	public String toString() {
		return getOrderPlayer().getName()
				+ ": "
				+ (getOrder() == 13 ? "Cabot" : String.valueOf(getOrder()));
	}

	public CARD_TYPE getOrderCardType() {
		return orderType;
	}

	public void setOrderCardType(CARD_TYPE orderType) {
		this.orderType = orderType;
	}

}
