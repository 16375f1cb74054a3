/*
 * Represents a seat in the game: name, AI flag, position, hand, partner link, bid and two scores.
 * levelScore counts rolls taken in the current deal, and score holds the running total, which
 * TarneebLevel adds to and resets at settlement. getTypeCount lazily counts the hand per suit and
 * caches the result until setCards replaces the hand.
 */
package com.brateto.tarneeb.game.modal;

import android.graphics.Bitmap;

import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.PLAYER_DEGREE;
import com.brateto.tarneeb.game.constant.PLAYER_POSITION;
import com.brateto.tarneeb.game.levels.Level;

import java.util.Hashtable;
import java.util.Vector;

public class Player {
	private String name;
	/**
	 * order is the player's bid, compared against the team's rolls when a deal settles.
	 */
	private int score, strongLevel, levelScore, order;

	private boolean AI;
	private Bitmap icon;
	private PLAYER_POSITION position;
	/**
	 * The returned vector is the live hand; TarneebLevel removes played cards from it directly.
	 */
	private Vector<Card> cards = new Vector<Card>();
	private Vector<Level> levels = new Vector<Level>();
	private Hashtable<CARD_TYPE, Integer> hashtable;
	private Player partner;
	private PLAYER_DEGREE degree;
	private CARD_TYPE orderType;

	public Player(int strongLevel, String name, boolean ai,
			PLAYER_POSITION position, Bitmap icon, PLAYER_DEGREE degree) {
		setName(name);
		setAI(ai);
		setPosition(position);
		setIcon(icon);
		setStrongLevel(strongLevel);
		setDegree(degree);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isAI() {
		return AI;
	}

	public void setAI(boolean aI) {
		AI = aI;
	}

	public Vector<Card> getCards() {
		return this.cards;
	}

	public void setCards(Vector<Card> cards) {
		this.cards = cards;
		// Dropping the cache makes the next getTypeCount rebuild the counts for the new hand.
		this.hashtable = null;
	}

	public Vector<Level> getLevels() {
		return levels;
	}

	public void setLevels(Vector<Level> levels) {
		this.levels = levels;
	}

	public PLAYER_POSITION getPosition() {
		return position;
	}

	public void setPosition(PLAYER_POSITION position) {
		this.position = position;
	}

	public int getLevelScore() {
		return levelScore;
	}

	public void setLevelScore(int levelScore) {
		this.levelScore = levelScore;
	}

	public Hashtable<CARD_TYPE, Integer> getTypeCount() {
		// Only setCards clears the cache, so cards removed through getCards after a first call
		// still appear in the counts. Suits with no cards have no key rather than a zero; a hand
		// of two hearts and one club gives HEART=2 and CLUB=1.
		if (hashtable == null) {
			Hashtable<CARD_TYPE, Integer> hashtable = new Hashtable<CARD_TYPE, Integer>();
			for (Card card : getCards()) {
				if (!hashtable.containsKey(card.getType())) {
					hashtable.put(card.getType(), 0);
				}
				Integer cantidad = hashtable.get(card.getType());
				hashtable.put(card.getType(), cantidad + 1);
			}
			this.hashtable = hashtable;
		}
		return hashtable;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public int getStrongLevel() {
		return strongLevel;
	}

	public void setStrongLevel(int strongLevel) {
		this.strongLevel = strongLevel;
	}

	public Player getPartner() {
		return partner;
	}

	public void setPartner(Player partner) {
		this.partner = partner;
	}

	public PLAYER_DEGREE getDegree() {
		return degree;
	}

	public void setDegree(PLAYER_DEGREE degree) {
		this.degree = degree;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public CARD_TYPE getOrderType() {
		return orderType;
	}

	public void setOrderType(CARD_TYPE orderType) {
		this.orderType = orderType;
	}

}
