/*
 * Plays one Tarneeb deal of thirteen four-card rolls with a chosen trump suit and a bidding
 * player. play moves each card from the hand into the current roll and keeps the AI helper
 * informed. When a roll fills, play names its winner with getToPlayer and adds one point to that
 * player's level score. After the thirteenth roll it settles the deal into the Score record and
 * both teams' running scores, then calls onFinish. The Score and both players are read at
 * settlement, so they must be set before the last roll completes.
 */
package com.brateto.tarneeb.game.levels;

import android.content.Context;
import android.graphics.Bitmap;

import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.helper.CardsHelper;
import com.brateto.tarneeb.game.helper.LevelHelper;
import com.brateto.tarneeb.game.levels.interfaces.LevelInterface;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.PlayerCard;
import com.brateto.tarneeb.game.modal.Roll;

import java.util.Vector;

public class TarneebLevel extends Level {
	/**
	 * Each roll is worth one point to its winner, whatever cards it holds.
	 */
	private static final int CARD_VALUE = 1;
	private static final int MAX_ROLL_CARDS = 4;
	private static final int MAX_ROLLS_SIZE = 13;
	private String desc;
	private CARD_TYPE tarneebCardType;
	private Player orderPlayer;
	private Player notOrderPlayer;

	public TarneebLevel(LevelInterface levelInterface) {
		super(levelInterface);
	}

	@Override
	public Vector<Card> getPossibleCards(Player player) {
		return LevelHelper.getPossibleCards(player, this.getCurrentRoll());
	}

	public void onKnock(Player player, Card card) {
		mAiHelper.knockCard(player, card);
	}

	@Override
	public void play(PlayerCard playerCard) {
		if (getCurrentRoll() == null)
			setCurrentRoll(new Roll());
		playerCard.getPlayer().getCards().remove(playerCard.getCard());
		getCurrentRoll().addPlayerCard(playerCard);
		// After the lead, a card of another suit is reported to the AI helper as that player
		// having finished the lead suit.
		if (getCurrentRoll().getPlayerCards().size() > 1) {
			PlayerCard card = getCurrentRoll().getPlayerCards().get(0);
			if (card.getCard().getType() != playerCard.getCard().getType()) {
				mAiHelper.playerFinishedCardType(playerCard.getPlayer(), card
						.getCard().getType());
			}
		}
		mAiHelper.playCard(playerCard.getPlayer(), playerCard.getCard());
		// A full roll is stored, credited to its winner and cleared, so the next play starts a
		// fresh Roll at the top of this method.
		if (getCurrentRoll().getPlayerCards().size() == MAX_ROLL_CARDS) {
			addRoll(getCurrentRoll());
			Player toPlayer = getToPlayer(getCurrentRoll());
			int rollScore = getRollScore(getCurrentRoll());
			this.getCurrentRoll().setToPlayer(toPlayer);
			this.getCurrentRoll().setScore(rollScore);
			setCurrentRoll(null);
			toPlayer.setLevelScore(toPlayer.getLevelScore() + rollScore);
			// If the bidding team took fewer rolls than its bid, it scores minus the bid and the
			// other team scores its rolls; otherwise the bidding team scores what it took and the
			// other team scores nothing. Example: a bid of 7 with 5 taken gives -7 and 8; a bid of
			// 7 with 9 taken gives 9 and 0, before the Score setters adjust the values.
			if (this.getRollsVector().size() == MAX_ROLLS_SIZE) {
				int finalScore = getOrderPlayer().getLevelScore()
						+ getOrderPlayer().getPartner().getLevelScore();
				int otherScore = 0;
				if (finalScore < getOrderPlayer().getOrder()) {
					finalScore = getOrderPlayer().getOrder() * -1;
					otherScore = getNotOrderPlayer().getLevelScore()
							+ getNotOrderPlayer().getPartner().getLevelScore();
				}
				getScore().setOrderCardType(this.getTarneebCardType());
				getScore().setOrderGained(
						getOrderPlayer().getLevelScore()
								+ getOrderPlayer().getPartner().getLevelScore());
				getScore().setOrderFinalScore(finalScore);
				getScore().setOtherFinalScore(otherScore);

				/**
				 * Apply Score
				 */

				getOrderPlayer().setScore(
						getOrderPlayer().getScore()
								+ getScore().getOrderFinalScore());
				// Partners share one total, so the partner's score is overwritten with the updated
				// player's score rather than added to separately.
				getOrderPlayer().getPartner().setScore(
						getOrderPlayer().getScore());
				getOrderPlayer().setLevelScore(0);
				getOrderPlayer().getPartner().setLevelScore(0);

				getNotOrderPlayer().setScore(
						getNotOrderPlayer().getScore()
								+ getScore().getOtherFinalScore());
				getNotOrderPlayer().getPartner().setScore(
						getNotOrderPlayer().getScore());
				getNotOrderPlayer().setLevelScore(0);
				getNotOrderPlayer().getPartner().setLevelScore(0);

				getLevelInterface().onChangeScore(getOrderPlayer(),
						this.getScore().getOrderFinalScore());
				// The other team is announced only when it scored, which happens only when the bid
				// failed.
				if (otherScore > 0) {
					getLevelInterface().onChangeScore(getNotOrderPlayer(),
							this.getScore().getOtherFinalScore());
				}
				getLevelInterface().onFinish(toPlayer);
			} else {
				getLevelInterface().onChangeScore(toPlayer, rollScore);
				this.getLevelInterface().nextPlayer(toPlayer);
			}
		} else {
			// The roll is still filling, so no winner is named.
			this.getLevelInterface().nextPlayer(null);
		}
	}

	@Override
	public Card getAICard(Player player) {
		Card card = null;
		// When the AI helper throws, a random legal card is chosen instead; Math.random() stays
		// below 1, so the index stays inside the vector.
		try {
			card = mAiHelper.getAICard(player, currentRoll,
					getTarneebCardType(), this);
		} catch (Exception e) {
			e.printStackTrace();
			Vector<Card> cards = getPossibleCards(player);
			card = cards.get((int) (Math.random() * cards.size()));
		}
		return card;

	}

	@Override
	public String getName() {
		return getDesc();
	}

	@Override
	public boolean canPlay(Player player) {
		return true;
	}

	@Override
	public Bitmap getIcon(Context context) throws Exception {
		return new CardsHelper().getCardsSymbol(context, getTarneebCardType());
	}

	@Override
	public Player getToPlayer(Roll roll) {
		// The lead card wins until either a higher card of the current winning suit is played or,
		// while that suit is not trump, any trump is played; once trump is winning, only a higher
		// trump beats it. Example with spades as trump: a heart nine (8), then a spade two
		// switches the winning suit to spade at value 1, a heart ace is ignored, and a spade five
		// (4) takes the roll.
		Player toPlayer = roll.getPlayerCards().get(0).getPlayer();
		CARD_TYPE type = roll.getPlayerCards().get(0).getCard().getType();
		int value = roll.getPlayerCards().get(0).getCard().getCardValue();
		for (int i = 1; i < roll.getPlayerCards().size(); i++) {
			PlayerCard playerCard = roll.getPlayerCards().get(i);
			if (type == playerCard.getCard().getType()
					&& playerCard.getCard().getCardValue() > value) {
				value = playerCard.getCard().getCardValue();
				toPlayer = playerCard.getPlayer();
			}
			if (type != playerCard.getCard().getType()
					&& playerCard.getCard().getType() == getTarneebCardType()) {
				type = getTarneebCardType();
				value = playerCard.getCard().getCardValue();
				toPlayer = playerCard.getPlayer();
			}
		}
		return toPlayer;
	}

	@Override
	public int getCardValue(Card card) {
		return card.getCardValue();
	}

	@Override
	public int getRollScore(Roll roll) {
		return CARD_VALUE;
	}

	@Override
	public int getSelectionRate(Vector<Card> possibleCards) {
		// Gives the percentage of thirteen formed by cards whose value is below 8, that is two
		// through eight; five such cards give 5 / 13 * 100 = 38.46, truncated to 38.
		int cant = 0;
		for (Card card : possibleCards) {
			if (card.getCardValue() < 8)
				cant++;
		}
		return (int) (cant / (float) 13 * 100);
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Player getBenefitPlayer(Roll roll, Vector<Roll> rollVector) {
		return null;
	}

	public int getBenefitScore(Roll roll, Vector<Roll> rollVector) {
		return 0;
	}

	public CARD_TYPE getTarneebCardType() {
		return tarneebCardType;
	}

	public void setTarneebCardType(CARD_TYPE tarneebCardType) {
		this.tarneebCardType = tarneebCardType;
	}

	public Player getOrderPlayer() {
		return orderPlayer;
	}

	public void setOrderPlayer(Player orderPlayer) {
		this.orderPlayer = orderPlayer;
	}

	public Player getNotOrderPlayer() {
		return notOrderPlayer;
	}

	public void setNotOrderPlayer(Player notOrderPlayer) {
		this.notOrderPlayer = notOrderPlayer;
	}
}
