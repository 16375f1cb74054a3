/*
 * Chooses a computer player's card by simulating the rest of a roll and, optionally, later rolls.
 * The helper keeps a pool of unplayed cards (cards) and a per-suit index of that pool
 * (tTypeCards), plus the suits each player is known to lack. getAICard first tries the rule-based
 * getHardCard. Failing that, it scores each legal card through the getAIScore recursion, which
 * uses getBestRollCard to pick every seat's play and asks ScoreInterface to score finished rolls.
 * Each simulated removal from a hand or the pool is undone on the way back, so playCard is the
 * only lasting change to the pool.
 */
package com.brateto.tarneeb.game.helper;

import android.util.Log;

import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.CARD_VALUE;
import com.brateto.tarneeb.game.levels.interfaces.AIInterface;
import com.brateto.tarneeb.game.levels.interfaces.ScoreInterface;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.PlayerCard;
import com.brateto.tarneeb.game.modal.Roll;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class AIHelper implements AIInterface {

	/**
	 * Per-suit view of the unplayed pool. addCardToTable and removeCardToTable keep it in step
	 * with cards.
	 */
	private Hashtable<CARD_TYPE, Vector<Card>> tTypeCards = new Hashtable<CARD_TYPE, Vector<Card>>();
	/**
	 * Suits that each player has been recorded as having run out of.
	 */
	private Hashtable<Player, Vector<CARD_TYPE>> tPlayerTypes = new Hashtable<Player, Vector<CARD_TYPE>>();

	/**
	 * Seating order. nextPlayer and getPlayerIndex assume exactly four entries.
	 */
	protected Player[] mPlayers;
	protected ScoreInterface mScoreInterface;
	/**
	 * Unplayed cards. It starts as the full deck from CardsHelper, and simulations temporarily
	 * remove and then restore entries.
	 */
	private Vector<Card> cards;

	public AIHelper(ScoreInterface scoreInterface, Player[] pPlayers) {
		mPlayers = pPlayers;
		mScoreInterface = scoreInterface;
		cards = new CardsHelper().getCards();
		for (Card c : cards) {
			addCardToTable(c);
		}
	}

	/**
	 * Returns the live vector stored in the table, so removals made elsewhere show up through it.
	 */
	private Vector<Card> getCards(CARD_TYPE pType) {
		return tTypeCards.get(pType);
	}

	/**
	 * Creates the suit's vector on first use. A card added twice is stored twice.
	 */
	private void addCardToTable(Card pCard) {
		Vector<Card> cards;
		if (!tTypeCards.containsKey(pCard.getType())) {
			cards = new Vector<Card>();
			tTypeCards.put(pCard.getType(), cards);
		} else
			cards = tTypeCards.get(pCard.getType());
		cards.add(pCard);
	}

	/**
	 * Vector.remove drops only the first equal element. A suit with no vector gets an empty one
	 * stored.
	 */
	private void removeCardToTable(Card pCard) {
		Vector<Card> cards = tTypeCards.get(pCard.getType());
		if (cards == null)
			cards = new Vector<Card>();
		cards.remove(pCard);
		tTypeCards.put(pCard.getType(), cards);
	}

	/**
	 * Removes the card from both the flat pool and its suit vector. Simulations call this with a
	 * null player.
	 */
	@Override
	public void playCard(Player pPlayer, Card pCard) {
		cards.remove(pCard);
		removeCardToTable(pCard);
	}

	@Override
	public void knockCard(Player pPlayer, Card pCard) {
	}

	/**
	 * Appends the suit even if it is already listed; doesPlayerFinishType only tests membership.
	 */
	@Override
	public void playerFinishedCardType(Player pPlayer, CARD_TYPE pCardType) {
		Vector<CARD_TYPE> types = tPlayerTypes.get(pPlayer);

		if (types == null)
			types = new Vector<CARD_TYPE>();
		types.add(pCardType);
		tPlayerTypes.put(pPlayer, types);
	}

	/**
	 * A player with no record is treated as still holding every suit.
	 */
	@Override
	public boolean doesPlayerFinishType(Player pPlayer, CARD_TYPE pCardType) {
		Vector<CARD_TYPE> types = tPlayerTypes.get(pPlayer);
		if (types == null)
			return false;
		return types.contains(pCardType);
	}

	public void setDuplicatedCard(Card pCard) {
	}

	/**
	 * Matches by reference. An unknown player yields -1, so nextPlayer then returns mPlayers[0].
	 */
	private int getPlayerIndex(Player pPlayer) {
		for (int i = 0; i < 4; i++)
			if (mPlayers[i] == pPlayer)
				return i;
		return -1;
	}

	/**
	 * Wraps around the table, e.g. index 3 gives (3+1)%4 = 0.
	 */
	protected Player nextPlayer(Player pPlayer) {
		int i = getPlayerIndex(pPlayer);
		return mPlayers[(i + 1) % 4];
	}

	/**
	 * Highest getCardValue among the roll's cards of the led suit. It is 0 for a null or empty
	 * roll.
	 */
	protected int getMaxCardValue(Roll pRoll) throws Exception {
		int bturn = 0;
		if (pRoll != null)
			for (PlayerCard pc : pRoll.getPlayerCards())
				if (pc.getCard().getType() == pRoll.getCardType() && (bturn < pc.getCard().getCardValue()))
					bturn = pc.getCard().getCardValue();
		return bturn;
	}

	protected Card getBestRollCard(Player pPlayer, Roll pRoll, Vector<Card> pCards) throws Exception {
		return getBestRollCard(pPlayer, pRoll, pCards, false);
	}

	/**
	 * Picks the card pPlayer plays in a simulation. A null pCards means an opponent whose hand is
	 * unknown, so candidates come from the unplayed pool.
	 */
	protected Card getBestRollCard(Player pPlayer, Roll pRoll, Vector<Card> pCards, boolean log) throws Exception {
		// A simulated opponent discards from the unplayed pool; a player given his cards, from those.
		Vector<Card> discards = pCards == null ? cards : pCards;
		if (pCards == null) {
			if (log)
				Log.d("trix", "gb: called getCards");
			// if not first player play
			if (pRoll.getPlayerCards().size() != 0)
				pCards = getCards(pRoll.getCardType());
		}
		Card bc = null;
		int bval = 0;

		// the player has no cards of the led type
		if (pRoll != null && pRoll.getPlayerCards().size() > 0 && doesPlayerFinishType(pPlayer, pRoll.getCardType())
				|| pCards != null && pCards.size() == 0) {
			if (log)
				Log.d("trix", "gb: 1");

			// Needs discards to be non-empty. getAIScore returns before calling here when cards or
			// the hand on turn is empty.
			bc = discards.get(0);
			// Discards the highest-scoring card; on equal scores the earliest card is kept.
			bval = mScoreInterface.getCardValue(discards.get(0));
			for (int i = 1; i < discards.size(); i++) {
				Card c = discards.get(i);
				int val = mScoreInterface.getCardValue(c);

				if (bval < val) {
					bc = c;
					bval = val;
				}
			}
		}
		// leading with no candidate cards
		else if (pCards == null && (pRoll == null || pRoll.getPlayerCards().size() == 0)) {
			if (log)
				Log.d("trix", "gb: 1");
			// An opponent leading picks the highest-scoring card in the whole pool.
			bc = cards.get(0);
			bval = mScoreInterface.getCardValue(cards.get(0));
			for (int i = 1; i < cards.size(); i++) {
				Card c = cards.get(i);
				int val = mScoreInterface.getCardValue(c);

				if (bval < val) {
					bc = c;
					bval = val;
				}
			}

		}
		// continue his playing
		else {
			if (log)
				Log.d("trix", "gb: 2");
			int bmax = getMaxCardValue(pRoll);
			if (log)
				Log.d("trix", "gb: bmax=" + bmax);
			bc = pCards.get(0);
			bval = mScoreInterface.getCardValue(bc);
			if (log)
				Log.d("trix", "gb: " + bc.toString() + " val: " + bval);
			// amax is non-zero only when following and the first candidate is of the led suit. In
			// that case it equals the top card already played.
			int amax = 0;
			// if there is high card
			if (pRoll != null && pRoll.getPlayerCards().size() != 0 && bc.getType() == pRoll.getCardType())
				amax = bmax;
			if (log)
				Log.d("trix", "gb: amax=" + amax);

			for (int i = 1; i < pCards.size(); i++) {
				Card c = pCards.get(i);
				int val = mScoreInterface.getCardValue(c);
				// With a card to beat, c replaces bc if it beats the top card and scores at least
				// as much as bc, or if it still beats the top card but is lower than bc, or if
				// both stay under the top card and c is higher. For example, with top 9, bc 12 and
				// c 10 scoring no more, the second rule switches to 10.
				if (amax != 0) {
					// if the card value is an higher card and bigger than the best value
					if (bval <= val && c.getCardValue() > amax) {
						if (log)
							Log.d("trix", "gb: 1" + c.toString() + " val: " + val);
					}
					// bs high enough but not big enough
					else if (bval >= val && bc.getCardValue() > c.getCardValue() && c.getCardValue() > amax) {
						if (log)
							Log.d("trix", "gb: 2" + c.toString() + " val: " + val);
					} else if (amax > c.getCardValue() && amax > bc.getCardValue() && c.getCardValue() > bc.getCardValue()) {
						if (log)
							Log.d("trix", "gb: 3" + c.toString() + " val: " + val);
					} else
						continue;
				} else if ((pRoll == null || pRoll.getPlayerCards().size() == 0) && bc.getCardValue() < c.getCardValue()) {
					if (log)
						Log.d("trix", "gb: 3" + c.toString());
					// the best value is kept when leading
					bc = c;
					continue;
				} else if (pRoll != null && (val < bval || (val == bval && bc.getCardValue() > c.getCardValue()))) {
					if (log)
						Log.d("trix", "gb: 3" + c.toString());
				}
				else
					continue;
				bc = c;
				bval = val;
			}
		}
		if (log)
			Log.i("trix", "gb: best card: " + bc.toString());
		return bc;
	}

	/**
	 * Returns the instance held in pCards that equals the probe, rather than the probe built with
	 * a null third argument.
	 */
	private static Card getCard(Card pCard, Vector<Card> pCards) {
		for (Card c : pCards)
			if (pCard.equals(c))
				return c;
		return null;
	}

	/**
	 * First card played by pPlayer in the roll, matched by reference, or null if there is none.
	 */
	private Card getCard(Player pPlayer, Roll pRoll) {
		for (PlayerCard pc : pRoll.getPlayerCards())
			if (pc.getPlayer() == pPlayer)
				return pc.getCard();
		return null;
	}

	private boolean rollContains(Card pCard, Roll pRoll) {
		for (PlayerCard pc : pRoll.getPlayerCards())
			if (pc.getCard().equals(pCard))
				return true;
		return false;
	}

	/**
	 * Rule-based shortcut tried before the search. A null result means no rule applied.
	 */
	protected Card getHardCard(Player pPlayer, Roll pRoll, Vector<Card> pCards) {
		if (pRoll.getPlayerCards().size() == 0) {
			// When leading, it takes a card from the suit where the player holds the fewest cards,
			// and fewer than 3. Because the comparison is strict, ties keep the earlier card.
			Hashtable<CARD_TYPE, Integer> cts = pPlayer.getTypeCount();
			Card bc = null;
			int bcc = 10;
			for (Card c : pCards) {
				int ct = cts.get(c.getType());

				if (ct < 3 && bcc > ct) {
					// Hearts are led only if the player holds neither the heart KING nor the heart
					// ONE.
					if (c.getType() == CARD_TYPE.HEART) {
						if (!pPlayer.getCards().contains(new Card(CARD_TYPE.HEART, CARD_VALUE.KING, null))
								&& !pPlayer.getCards().contains(new Card(CARD_TYPE.HEART, CARD_VALUE.ONE, null)))
							;
						else
							continue;
					} else if (c.getValue() == CARD_VALUE.KING || c.getValue() == CARD_VALUE.ONE) {
						Card q = getCard(new Card(c.getType(), CARD_VALUE.QUEEN, null), cards);
						if (pPlayer.getPartner() != null && pPlayer.getCards().contains(q)) {
						} else if (q != null && q.isDuplicated()) {
							continue;
						}
					}
					bc = c;
					bcc = ct;
				}
			}
			if (bc != null) {
				return bc;
			}
		}
		// Playing last in the led suit while holding at most 4 of it.
		if (pRoll.getPlayerCards().size() == 3) {
			Card cc = pRoll.getPlayerCards().get(0).getCard();
			if (cc.getType() == pCards.get(0).getType() && pPlayer.getTypeCount().get(cc.getType()) <= 4) {
				Card pvc = new Card(cc.getType(), CARD_VALUE.QUEEN, null);
				Card ckc = new Card(cc.getType(), CARD_VALUE.KING, null);
				Card cac = new Card(cc.getType(), CARD_VALUE.ONE, null);

				// It gives up if the queen, or for hearts the heart king, is already in the roll.
				// Otherwise it plays the ONE, then the KING, while that queen is still unplayed.
				if (rollContains(pvc, pRoll) || cc.getType() == CARD_TYPE.HEART && rollContains(ckc, pRoll))
					return null;
				else if (cards.contains(pvc) && cc.getType() != CARD_TYPE.HEART) {
					if (pCards.contains(cac))
						return getCard(cac, pCards);
					if (pCards.contains(ckc))
						return getCard(ckc, pCards);
				}
				// For hearts, it plays the ONE when the heart king is unplayed, or when the queen
				// is unplayed and the ONE is held.
				if (cc.getType() == CARD_TYPE.HEART) {
					if (cards.contains(ckc)) {
						if (pCards.contains(cac))
							return getCard(cac, pCards);
					} else if (cards.contains(pvc) && pCards.contains(cac)) {
						return getCard(cac, pCards);
					}
				}
			}
		}
		return null;
	}

	@Override
	public Card getAICard(Player pPlayer, Roll pRoll, CARD_TYPE pIgnoreScore, ScoreInterface si) throws Exception {
		// The roll is cloned so the caller's roll is untouched by the simulated additions.
		Roll r1 = pRoll == null ? new Roll() : (Roll) pRoll.clone();
		// A floor that any simulated score is expected to exceed.
		int max = -1000;
		Vector<Card> cards = LevelHelper.getPossibleCards(pPlayer, r1);
		// The candidates are copied so that iteration runs over a private list while cards leave
		// and re-enter the hand.
		cards = (Vector<Card>) cards.clone();

		Card hc = getHardCard(pPlayer, r1, cards);

		if (hc != null)
			return hc;

		Vector<Card> cs = new Vector<Card>();
		// Candidates leave the unplayed pool so simulated opponents cannot be dealt them. The loop
		// after the scoring loop puts them back, so every path past here must reach it.
		for (Card c : cards) {
			playCard(null, c);
		}
		for (Card c : cards) {
			pPlayer.getCards().remove(c);
			PlayerCard pc = new PlayerCard(c, pPlayer);
			r1.addPlayerCard(pc);
			int val;
			if (c.isDuplicated()) {
				// A duplicated card is scored at level 100, so getAIScore only continues into
				// later rolls if the player's strong level is above 100. Any positive score makes
				// it the sole choice at once.
				val = getAIScore(pPlayer, nextPlayer(pPlayer), r1, 100);
				if (val > 0) {
					cs.clear();
					cs.add(c);
					r1.removePlayerCard(pc);
					pPlayer.getCards().add(c);
					break;
				}
			} else {
				val = getAIScore(pPlayer, nextPlayer(pPlayer), r1, 0);
			}
			Log.i("trix", pPlayer.getName() + "->" + c.toString() + ":" + val);
			// Keeps every card that ties the best score and lets filterCards choose among them.
			if (val > max) {
				Log.i("trix", "+" + c.toString());
				cs.clear();
				cs.add(c);
				max = val;
			} else if (val == max) {
				Log.i("trix", "=+" + c.toString());
				cs.add(c);
			}
			r1.removePlayerCard(pc);
			pPlayer.getCards().add(c);
		}
		// Restores the candidates to the pool and index after scoring.
		for (Card c : cards) {
			addCardToTable(c);
			this.cards.add(c);
		}
		Iterator<Card> ci = cs.iterator();

		String ca = "";
		while (ci.hasNext())
			ca += ci.next().toString();
		Log.i("trix", "Cards: " + ca);

		try {
			return filterCards(pIgnoreScore, cs);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Math.random()*size, truncated, gives an index from 0 to size-1.
			return cs.get((int) (Math.random() * cs.size()));
		}
	}

	/**
	 * Returns the lowest-ranked card not of pNotType. If every card is of that type, it returns
	 * the lowest of those. It returns null for an empty list. For example, with [H9, S4, H2] and
	 * HEART excluded, the result is S4.
	 */
	public Card filterCards(CARD_TYPE pNotType, Vector<Card> pCards) {
		Card bc = null;
		Card bt = null;

		for (Card c : pCards) {
			if (bc != null)
				if (c.getType() != pNotType && bc.getCardValue() > c.getCardValue())
					bc = c;
				else
					continue;
			else if (c.getType() != pNotType)
				bc = c;
			else {
				if (bt == null)
					bt = c;
				else if (bt.getCardValue() > c.getCardValue())
					bt = c;
			}
		}

		if (bc == null)
			bc = bt;

		return bc;
	}

	// recursively simulates the remaining plays and returns the resulting score for pPlayer
	public int getAIScore(Player pPlayer, Player pTurnPlayer, Roll pRoll, int level) throws Exception {
		// Ends the recursion with 0 once the pool is empty or the player on turn has no cards.
		if (cards.size() == 0 || pTurnPlayer.getCards().size() == 0)
			return 0;

		if (pRoll == null)
			pRoll = new Roll();
		Card bc;
		// The evaluating player plays from its own legal cards and hand. Every other seat, partner
		// included, draws from the pool.
		if (pPlayer == pTurnPlayer) {
			bc = getBestRollCard(pTurnPlayer, pRoll, LevelHelper.getPossibleCards(pTurnPlayer, pRoll));
			pTurnPlayer.getCards().remove(bc);
		} else {
			bc = getBestRollCard(pTurnPlayer, pRoll, null);
			playCard(null, bc);
		}
		if (bc == null)
			throw (new Exception("getBestCard is returned null cards"));
		PlayerCard pc = new PlayerCard(bc, pTurnPlayer);
		pRoll.addPlayerCard(pc);
		int val;
		// Recurses seat by seat until four cards are on the roll.
		if (pRoll.getPlayerCards().size() < 4) {
			val = getAIScore(pPlayer, nextPlayer(pTurnPlayer), pRoll, level);
		} else {
			pRoll.setScore(mScoreInterface.getRollScore(pRoll));
			pRoll.setToPlayer(mScoreInterface.getToPlayer(pRoll));

			// The roll score counts for pPlayer if pPlayer or its partner takes it, and against
			// otherwise. For example, a score of 3 taken by an opponent gives -3, before the
			// duplicated-card adjustment is added.
			int el = pRoll.getScore();
			if (pRoll.getToPlayer() == pPlayer || pRoll.getToPlayer() == pPlayer.getPartner())
				el = el;
			else
				el = -1 * el;
			el += mScoreInterface.checkDuplicatedCards(pPlayer, pRoll, null);
			// The winner leads a fresh roll one level deeper, up to the player's strong level.
			if (level < pPlayer.getStrongLevel() && cards.size() > 0)
				val = el + getAIScore(pPlayer, pRoll.getToPlayer(), null, level + 1);
			else
				val = el;
		}

		// Undoes this step so the caller sees its roll, the hand and the pool as they were.
		pRoll.removePlayerCard(pc);
		if (bc != null)
			if (pTurnPlayer == pPlayer) {
				pTurnPlayer.getCards().add(bc);
			} else {
				addCardToTable(bc);
				cards.add(bc);
			}
		return val;
	}

	/**
	 * Per suit, the lowest card valued below 6, giving at most one card per suit.
	 */
	private Vector<Card> getSmallestCards(Player pPlayer) {
		Vector<Card> cs = new Vector<Card>();
		for (CARD_TYPE ct : CARD_TYPE.values()) {
			Card bc = null;
			for (Card c : pPlayer.getCards()) {
				if (c.getType() != ct
						|| (bc == null ? c.getCardValue() >= 6
								: c.getCardValue() >= bc.getCardValue()))
					continue;
				bc = c;
			}
			if (bc != null)
				cs.add(bc);
		}
		return cs;
	}

	/**
	 * Every TWO in the hand, but only when the player has a partner.
	 */
	private Vector<Card> getPartnerTwoCards(Player pPlayer) {
		Vector<Card> cs = new Vector<Card>();
		if (pPlayer.getPartner() != null) {
			for (Card c : pPlayer.getCards())
				if (c.getValue() == CARD_VALUE.TWO)
					cs.add(c);
		}
		return cs;
	}

	/**
	 * Per suit, it starts at the first card in hand order valued above 11, then moves to any later
	 * card of that suit with a lower value. Suits with no card above 11 contribute nothing.
	 */
	private Vector<Card> getLargestCards(Player pPlayer) {
		Vector<Card> cs = new Vector<Card>();
		for (CARD_TYPE ct : CARD_TYPE.values()) {
			Card bc = null;
			for (Card c : pPlayer.getCards()) {
				if (c.getType() != ct
						|| (bc == null ? c.getCardValue() <= 11
								: c.getCardValue() >= bc.getCardValue()))
					continue;
				bc = c;
			}
			if (bc != null)
				cs.add(bc);
		}
		return cs;
	}

	/**
	 * A TWO never counts. Otherwise a card is the smallest when no lower card of its suit is in
	 * the hand.
	 */
	private boolean isSmallestCard(Card pCard, Player pPlayer) {
		if (pCard.getValue() == CARD_VALUE.TWO)
			return false;
		for (Card c : pPlayer.getCards())
			if (c.getType() == pCard.getType() && c.getCardValue() < pCard.getCardValue())
				return false;
		return true;
	}

	/**
	 * A ONE never counts. Otherwise a card is the largest when no higher card of its suit is in
	 * the hand.
	 */
	private boolean isLargestCard(Card pCard, Player pPlayer) {
		if (pCard.getValue() == CARD_VALUE.ONE)
			return false;
		for (Card c : pPlayer.getCards())
			if (c.getType() == pCard.getType() && c.getCardValue() > pCard.getCardValue())
				return false;
		return true;
	}

	private boolean containCardType(Vector<Card> pCards, Card pCard) {
		for (Card c : pCards)
			if (c.getType() == pCard.getType())
				return true;
		return false;
	}

	public Card getBestTrixCard(Player pPlayer, Vector<Card> pCards) throws Exception {
		// if its possible to trix send smallest cards...
		Vector<Card> cs = getSmallestCards(pPlayer);
		Vector<Card> pcs = getPartnerTwoCards(pPlayer);
		cs.addAll(pcs);

		Card bc = null;
		if (cs.size() > 0) {
			for (Card c : pCards) {
				// First pass: among candidates in suits listed in cs, and either sharing a suit
				// with a partner TWO or not the player's lowest in that suit, it takes the lowest.
				if (containCardType(pcs, c) || !isSmallestCard(c, pPlayer)) {
					for (Card c1 : cs)
						if (c.getType() == c1.getType())
							if (bc != null) {
								if (bc.getCardValue() > c.getCardValue())
									bc = c;
							} else
								bc = c;
				}
			}
		}
		// send to be larger
		if (bc == null) {
			// Second pass: among candidates that are not the player's highest in their suit and
			// whose suit was listed by getLargestCards, it takes the highest.
			cs = getLargestCards(pPlayer);
			if (cs.size() > 0) {
				for (Card c : pCards) {
					if (!isLargestCard(c, pPlayer)) {
						for (Card c1 : cs)
							if (c.getType() == c1.getType())
								if (bc != null) {
									if (bc.getCardValue() < c.getCardValue())
										bc = c;
								} else
									bc = c;
					}
				}
			}
		}
		// Throws when neither pass finds a card.
		if (bc == null)
			throw (new Exception("getBestTrixCard: no supported yet"));
		return bc;
	}
}
