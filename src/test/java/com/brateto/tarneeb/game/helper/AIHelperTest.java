/*
 * Checks two AI helpers over a TarneebLevel with spades as trump and a mocked Controller. AIHelper
 * must score a seat that is out of the led suit without changing that seat's hand vector.
 * AIHelperV2 must lead the asked suit, whichever order the candidate cards come in.
 */
package com.brateto.tarneeb.game.helper;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import com.brateto.tarneeb.game.Controller;
import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.CARD_VALUE;
import com.brateto.tarneeb.game.constant.PLAYER_DEGREE;
import com.brateto.tarneeb.game.constant.PLAYER_POSITION;
import com.brateto.tarneeb.game.levels.TarneebLevel;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.PlayerCard;
import com.brateto.tarneeb.game.modal.Roll;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The earlier computer players' choices: a card always comes from the hand in question, of the
 * suit asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class AIHelperTest {

	private static Card card(CARD_TYPE type, CARD_VALUE value) {
		return new Card(type, value, null);
	}

	private static Vector<Card> cards(Card... cards) {
		return new Vector<Card>(Arrays.asList(cards));
	}

	@Test
	public void aPlayerOutOfTheLedSuitPlaysFromHisOwnHandAndALeadIsOfTheSuitAsked() throws Exception {
		new CardsHelper().loadCards(RuntimeEnvironment.getApplication());
		Player[] players = new Player[4];
		for (int i = 0; i < 4; i++) {
			// Each seat starts with one diamond of a different value, taken from the first four
			// CARD_VALUE entries.
			players[i] = new Player(5, "p" + i, true, PLAYER_POSITION.values()[i], null, PLAYER_DEGREE.MAX_SCORE);
			players[i].setCards(cards(card(CARD_TYPE.DIAMOND, CARD_VALUE.values()[i])));
		}
		Player me = players[0];
		Vector<Card> hand = cards(card(CARD_TYPE.HEART, CARD_VALUE.TWO), card(CARD_TYPE.SPADE, CARD_VALUE.THREE));
		// Seat 0 is left with a heart and a spade only, so it has no club to follow.
		me.setCards(hand);
		Controller controller = mock(Controller.class);
		controller.mPlayers = players;
		TarneebLevel level = new TarneebLevel(controller);
		level.setTarneebCardType(CARD_TYPE.SPADE);

		AIHelper ai = new AIHelper(level, players);
		// Seat 0 is recorded as out of clubs before the club lead.
		ai.playerFinishedCardType(me, CARD_TYPE.CLUB);
		Roll roll = new Roll();
		roll.addPlayerCard(new PlayerCard(card(CARD_TYPE.CLUB, CARD_VALUE.FIVE), players[3]));
		// The score itself is ignored; the check is that the call leaves seat 0's hand vector with
		// the same two cards, in order.
		ai.getAIScore(me, me, roll, 0);
		assertEquals(cards(card(CARD_TYPE.HEART, CARD_VALUE.TWO), card(CARD_TYPE.SPADE, CARD_VALUE.THREE)), hand);

		AIHelperV2 v2 = new AIHelperV2(level, players);
		Card spade = card(CARD_TYPE.SPADE, CARD_VALUE.TWO), heart = card(CARD_TYPE.HEART, CARD_VALUE.NINE);
		// From an empty roll with hearts asked, the heart nine is picked in either candidate
		// order.
		assertEquals(heart, v2.getBestRollCard(me, new Roll(), cards(spade, heart), CARD_TYPE.HEART));
		assertEquals(heart, v2.getBestRollCard(me, new Roll(), cards(heart, spade), CARD_TYPE.HEART));
	}
}
