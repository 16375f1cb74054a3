/*
 * Seats four fresh players before each test and checks the core rules through the real level and
 * helper code. A Mockito Controller stands in as the table and records the callbacks. Tricks are
 * built in seat order with the first seat leading. Whole hands are played by feeding thirteen
 * four-card tricks into TarneebLevel.play. Bidding goes through OrderHelper's callback, and the
 * test waits for it with a latch.
 */
package com.brateto.tarneeb.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.brateto.tarneeb.dialogs.interfaces.OrderInterface;
import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.CARD_VALUE;
import com.brateto.tarneeb.game.constant.PLAYER_DEGREE;
import com.brateto.tarneeb.game.constant.PLAYER_POSITION;
import com.brateto.tarneeb.game.helper.CardsHelper;
import com.brateto.tarneeb.game.helper.LevelHelper;
import com.brateto.tarneeb.game.helper.OrderHelper;
import com.brateto.tarneeb.game.levels.TarneebLevel;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.PlayerCard;
import com.brateto.tarneeb.game.modal.Roll;
import com.brateto.tarneeb.game.modal.Score;

import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the game rests on: who takes a trick, which cards may be played, how a hand is
 * settled, how the computer players bid, and when a computer player knocks.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * Partners sit opposite: me with top, right with left.
	 */
	private Player me, right, top, left;
	private Player[] players;

	@Before
	public void seat() throws Exception {
		// Runs before each test, so every test starts from loaded cards and new, unscored players.
		new CardsHelper().loadCards(RuntimeEnvironment.getApplication());
		me = new Player(5, "me", false, PLAYER_POSITION.BOTTOM, null, PLAYER_DEGREE.MAX_SCORE);
		right = new Player(5, "right", true, PLAYER_POSITION.RIGHT, null, PLAYER_DEGREE.AVERAGE);
		top = new Player(5, "top", true, PLAYER_POSITION.TOP, null, PLAYER_DEGREE.AVERAGE);
		left = new Player(5, "left", true, PLAYER_POSITION.LEFT, null, PLAYER_DEGREE.AVERAGE);
		me.setPartner(top);
		top.setPartner(me);
		right.setPartner(left);
		left.setPartner(right);
		// Seat order is bottom, right, top, left; trick() and playHand both rely on it, with index
		// 0 leading.
		players = new Player[] { me, right, top, left };
	}

	private static Card card(CARD_TYPE type, CARD_VALUE value) {
		return new Card(type, value, null);
	}

	private static Vector<Card> cards(Card... cards) {
		return new Vector<Card>(Arrays.asList(cards));
	}

	private Controller controller() {
		// Every Controller method is a no-op, and only mPlayers is set, so the level's calls can
		// be verified afterwards.
		Controller controller = mock(Controller.class);
		controller.mPlayers = players;
		return controller;
	}

	/** A trick led by the first of the four seats, in seat order. */
	private static Roll trick(Player[] seats, Card... cards) {
		Roll roll = new Roll();
		// Fewer than four cards gives a partial trick; more than four would index past the seats.
		for (int i = 0; i < cards.length; i++)
			roll.addPlayerCard(new PlayerCard(cards[i], seats[i]));
		return roll;
	}

	@Test
	public void trickGoesToTheHighestTrumpElseTheHighestCardOfTheLedSuit() {
		TarneebLevel level = new TarneebLevel(controller());
		level.setTarneebCardType(CARD_TYPE.SPADE);
		Card h5 = card(CARD_TYPE.HEART, CARD_VALUE.FIVE), hk = card(CARD_TYPE.HEART, CARD_VALUE.KING);
		Card dAce = card(CARD_TYPE.DIAMOND, CARD_VALUE.ONE), h9 = card(CARD_TYPE.HEART, CARD_VALUE.NINE);
		Card s2 = card(CARD_TYPE.SPADE, CARD_VALUE.TWO), s7 = card(CARD_TYPE.SPADE, CARD_VALUE.SEVEN);

		// Hearts are led, right's king is the top heart, and nobody trumps, so right takes the
		// trick; the diamond ace counts for nothing off suit.
		assertSame(right, level.getToPlayer(trick(players, h5, hk, dAce, h9)));
		// Two spades are played on a heart lead, and left's seven beats top's two.
		assertSame(left, level.getToPlayer(trick(players, h5, hk, s2, s7)));
		// Right's seven of spades beats left's ace of hearts, even though hearts were led.
		assertSame(right, level.getToPlayer(trick(players, h5, s7, s2, card(CARD_TYPE.HEART, CARD_VALUE.ONE))));
		// When trump is led, the highest trump wins: right's seven over me's two.
		assertSame(right, level.getToPlayer(trick(players, s2, s7, h9, hk)));
	}

	@Test
	public void aPlayerMustFollowTheLedSuitWhenHeCan() {
		Card h3 = card(CARD_TYPE.HEART, CARD_VALUE.THREE), hq = card(CARD_TYPE.HEART, CARD_VALUE.QUEEN);
		Card c4 = card(CARD_TYPE.CLUB, CARD_VALUE.FOUR);
		me.setCards(cards(h3, hq, c4));

		// Hearts are led and me holds two of them, so only those may be played, in hand order.
		// With diamonds led and none held, or a null roll for a lead, the whole hand is allowed.
		assertEquals(cards(h3, hq), LevelHelper.getPossibleCards(me, trick(players, card(CARD_TYPE.HEART, CARD_VALUE.TWO))));
		assertEquals(cards(h3, hq, c4),
				LevelHelper.getPossibleCards(me, trick(players, card(CARD_TYPE.DIAMOND, CARD_VALUE.TWO))));
		assertEquals(cards(h3, hq, c4), LevelHelper.getPossibleCards(me, null));
	}

	/**
	 * Plays a whole hand with hearts as trump, in which right (bidding with left) takes the first
	 * taken tricks and top takes the rest, at a new table; returns the level's controller.
	 */
	private Controller playHand(int bid, int taken) {
		// Fresh players, so each call's scores come from that hand alone and are not carried over.
		seatAgain();
		Controller controller = controller();
		TarneebLevel level = new TarneebLevel(controller);
		level.setTarneebCardType(CARD_TYPE.HEART);
		level.setOrderPlayer(right);
		level.setNotOrderPlayer(top);
		right.setOrder(bid);
		Score score = new Score();
		score.setOrder(bid);
		score.setOrderPlayer(right);
		level.setScore(score);
		// The same two Card objects are reused in every trick: the chosen winner plays the trump
		// ace and the others play the trump two.
		Card ace = card(CARD_TYPE.HEART, CARD_VALUE.ONE), low = card(CARD_TYPE.HEART, CARD_VALUE.TWO);
		for (int i = 0; i < 13; i++) {
			// The first taken tricks go to right and the rest to top, so top wins the last trick
			// whenever taken is below 13.
			Player winner = i < taken ? right : top;
			for (Player player : players)
				level.play(new PlayerCard(player == winner ? ace : low, player));
		}
		return controller;
	}

	@Test
	public void aHandIsSettledByTheBidAndTheTricksTaken() {
		// Right bid 8 and took 9, so right and left each score 9 and top scores 0.
		Controller controller = playHand(8, 9);
		assertEquals(9, right.getScore());
		assertEquals(9, left.getScore());
		assertEquals(0, top.getScore());
		verify(controller).onChangeScore(right, 9);
		// Thirteen tricks give twelve nextPlayer calls; after the last trick the level calls
		// onFinish with the trick's winner.
		verify(controller, times(12)).nextPlayer(Mockito.any(Player.class));
		verify(controller).onFinish(top);

		// Right bid 8 and took 6, so the bidders lose 8 and me and top score the 7 tricks they
		// took.
		playHand(8, 6);
		assertEquals(-8, left.getScore());
		assertEquals(7, me.getScore());
		assertEquals(7, top.getScore());

		// A bid of 13 that is made scores double, 26; missed by one it costs 26, while top still
		// scores its 1 trick.
		playHand(13, 13);
		assertEquals(26, right.getScore());

		playHand(13, 12);
		assertEquals(-26, right.getScore());
		assertEquals(1, top.getScore());

		// A sweep of all 13 tricks without a bid of 13 scores 16, both for the bidders here and
		// for the other side below.
		playHand(7, 13);
		assertEquals(16, right.getScore());

		playHand(7, 0);
		assertEquals(16, top.getScore());
	}

	private void seatAgain() {
		try {
			seat();
		} catch (Exception e) {
			// The checked exception is wrapped so playHand can reseat without declaring throws.
			throw new AssertionError(e);
		}
	}

	/** The bid OrderHelper makes for this hand, at this highest bid so far. */
	private static Player bid(Player player, int highest) throws InterruptedException {
		// setOrder reports through onSelectOrder, which may arrive after setOrder returns; the
		// wait is capped at ten seconds, and the test fails on timeout.
		final CountDownLatch done = new CountDownLatch(1);
		OrderHelper.setOrder(new OrderInterface() {
			public void onSelectOrder(Player p) {
				done.countDown();
			}

			// Only the bid is checked, so symbol selection is ignored.
			public void onSelectSymbol(Player p) {
			}
		}, player, highest);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		return player;
	}

	private static Vector<Card> suit(CARD_TYPE type, CARD_VALUE... values) {
		Vector<Card> cards = new Vector<Card>();
		for (CARD_VALUE value : values)
			cards.add(card(type, value));
		return cards;
	}

	@Test
	public void computersOpenRaiseOrPassByTheirHand() throws InterruptedException {
		// Thirteen cards: clubs A K Q J 10, hearts A K 2, spades A 3, diamonds A 4 5.
		Vector<Card> hand = suit(CARD_TYPE.CLUB, CARD_VALUE.ONE, CARD_VALUE.KING, CARD_VALUE.QUEEN, CARD_VALUE.JACK,
				CARD_VALUE.TEN);
		hand.addAll(suit(CARD_TYPE.HEART, CARD_VALUE.ONE, CARD_VALUE.KING, CARD_VALUE.TWO));
		hand.addAll(suit(CARD_TYPE.SPADE, CARD_VALUE.ONE, CARD_VALUE.THREE));
		hand.addAll(suit(CARD_TYPE.DIAMOND, CARD_VALUE.ONE, CARD_VALUE.FOUR, CARD_VALUE.FIVE));
		right.setCards(hand);
		assertFalse(OrderHelper.shouldFreash(right));
		assertFalse(OrderHelper.shouldOrderCapoot(right));

		// With no bid yet, right opens at 7 in its long suit, clubs.
		assertEquals(7, bid(right, 0).getOrder());
		assertEquals(CARD_TYPE.CLUB, right.getOrderType());
		// five clubs of rank nine and up count one each, and so do four side cards above a jack: 9
		assertEquals(9, bid(right, 8).getOrder());
		assertEquals(CARD_TYPE.CLUB, right.getOrderType());
		// Above its reckoned 9, right passes and clears its order type.
		assertEquals(OrderHelper.ORDER_PASS, bid(right, 11).getOrder());
		assertEquals(null, right.getOrderType());
	}

	@Test
	public void computersCallCabotOrFreashOnLongOrEmptyHands() throws InterruptedException {
		// Eleven spades from two to queen, plus the heart ace and the club two.
		Vector<Card> hand = suit(CARD_TYPE.SPADE, CARD_VALUE.TWO, CARD_VALUE.THREE, CARD_VALUE.FOUR, CARD_VALUE.FIVE,
				CARD_VALUE.SIX, CARD_VALUE.SEVEN, CARD_VALUE.EIGHT, CARD_VALUE.NINE, CARD_VALUE.TEN, CARD_VALUE.JACK,
				CARD_VALUE.QUEEN);
		hand.addAll(suit(CARD_TYPE.HEART, CARD_VALUE.ONE));
		hand.addAll(suit(CARD_TYPE.CLUB, CARD_VALUE.TWO));
		left.setCards(hand);
		assertTrue(OrderHelper.shouldOrderCapoot(left));
		assertEquals(13, bid(left, 0).getOrder());
		assertEquals(CARD_TYPE.SPADE, left.getOrderType());

		// Index 11 is the heart ace; swapping it for the heart two turns the capoot hand into
		// freash.
		hand.set(11, card(CARD_TYPE.HEART, CARD_VALUE.TWO));
		left.setCards(hand);
		assertEquals(OrderHelper.ORDER_FREASH, bid(left, 0).getOrder());

		// no ace, and no jack, queen or king with enough cards of its suit to back it
		Vector<Card> empty = suit(CARD_TYPE.SPADE, CARD_VALUE.KING);
		empty.addAll(suit(CARD_TYPE.HEART, CARD_VALUE.QUEEN, CARD_VALUE.FOUR));
		empty.addAll(suit(CARD_TYPE.CLUB, CARD_VALUE.JACK, CARD_VALUE.TWO, CARD_VALUE.THREE));
		empty.addAll(suit(CARD_TYPE.DIAMOND, CARD_VALUE.TWO, CARD_VALUE.THREE, CARD_VALUE.FOUR, CARD_VALUE.FIVE,
				CARD_VALUE.SIX, CARD_VALUE.SEVEN, CARD_VALUE.EIGHT));
		// Thirteen cards: one spade, two hearts, three clubs and seven diamonds.
		top.setCards(empty);
		assertTrue(OrderHelper.shouldFreash(top));
		// Freash is called even with a bid of 9 already standing.
		assertEquals(OrderHelper.ORDER_FREASH, bid(top, 9).getOrder());
	}

	@Test
	public void aComputerKnocksWhenItHoldsTheTopCardOfTheSuit() {
		// With CALLS_REAL_METHODS, hasLargestCard runs its own code; no constructor runs, so
		// mPlayers is assigned directly.
		Controller controller = mock(Controller.class, Mockito.CALLS_REAL_METHODS);
		controller.mPlayers = players;
		Card h10 = card(CARD_TYPE.HEART, CARD_VALUE.TEN);
		right.setCards(suit(CARD_TYPE.HEART, CARD_VALUE.ONE, CARD_VALUE.THREE));
		top.setCards(suit(CARD_TYPE.HEART, CARD_VALUE.KING));
		// With the ten of hearts out, right's ace is above top's king, so right holds the top
		// heart.
		assertTrue(controller.hasLargestCard(right, h10));

		right.setCards(suit(CARD_TYPE.HEART, CARD_VALUE.QUEEN));
		// Top's king outranks right's queen.
		assertFalse(controller.hasLargestCard(right, h10));

		// With no heart at all, right cannot hold the top heart.
		right.setCards(suit(CARD_TYPE.SPADE, CARD_VALUE.ONE));
		assertFalse(controller.hasLargestCard(right, h10));
	}
}
