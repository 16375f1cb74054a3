/*
 * Drives the real game screen through the Table helper and checks what a player sees and can do in
 * it. Table opens the menu, options and game activities in order and counts the sounds that start.
 * settle and playUntil advance the main looper until a condition holds, and playUntil answers each
 * dialog or turn on the way. Most tests play from a fresh deal through bidding, tricks, the score
 * table and the next deal. Each test opens its own Table, and the @After method closes every game
 * and unmutes, so no worker thread or silent flag leaks into the next test.
 */
package com.brateto.tarneeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brateto.tarneeb.ads.AdmobHelper;
import com.brateto.tarneeb.dialogs.DialogFactory;
import com.brateto.tarneeb.game.constant.CARD_TYPE;
import com.brateto.tarneeb.game.constant.GAME_TYPE;
import com.brateto.tarneeb.game.helper.OrderHelper;
import com.brateto.tarneeb.game.helper.SoundHelper;
import com.brateto.tarneeb.game.levels.LevelProbe;
import com.brateto.tarneeb.game.levels.TarneebLevel;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;
import com.brateto.tarneeb.game.modal.Roll;
import com.brateto.tarneeb.game.modal.Score;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * The games' worker threads and SoundHelper's silent flag outlive a test method, so both are
	 * reset here even when an assertion failed.
	 */
	@After
	public void closeGames() {
		Table.closeAll();
		SoundHelper.setSilent(false);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Counts the cards of one suit in a player's hand; used to check that a computer bidder chose
	 * its longest suit.
	 */
	private static int count(Player player, CARD_TYPE type) {
		int count = 0;
		for (Card card : player.getCards())
			if (card.getType() == type)
				count++;
		return count;
	}

	/**
	 * True when player is member or member's partner, that is, on member's team.
	 */
	private static boolean isTeam(Player member, Player player) {
		return player == member || player == member.getPartner();
	}

	/**
	 * Seat names and score labels are read from the whole window, as findViewById on a root view
	 * searches all of its children.
	 */
	private static View screen(Table t) {
		return t.game.getWindow().getDecorView();
	}

	private static void pressBack(Table t) {
		t.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void dealGivesThirteenCardsEachWithTheHandSortedAtTheBottom() {
		Table t = new Table(true, true);
		List<Card> dealt = new ArrayList<Card>();
		for (Player player : t.players()) {
			assertEquals(13, player.getCards().size());
			for (Card card : player.getCards()) {
				assertNotNull(card.getBitmap());
				// The dealt list collects every card seen so far, so a second copy of any card in
				// any hand fails here.
				assertFalse(dealt.contains(card));
				dealt.add(card);
			}
		}
		Vector<Card> hand = t.human().getCards();
		assertEquals(13, t.game.mCardsViews.size());
		for (int i = 0; i < 13; i++) {
			// Each card view is tagged with the card at the same index of my hand, so a tap on a
			// view resolves to its card.
			assertSame(hand.get(i), t.game.mCardsViews.get(i).getTag());
			assertSame(t.game.findViewById(R.id.relativeLayoutMain), t.game.mCardsViews.get(i).getParent());
			if (i > 0)
				assertTrue(hand.get(i - 1).getSortedIndex() < hand.get(i).getSortedIndex());
		}
		// the seats the menu filled by default: medhat on top, faten right, othman left
		View screen = screen(t);
		assertEquals("Faten", text(screen, R.id.textViewRightName));
		assertEquals("Medhat", text(screen, R.id.textViewTopName));
		assertEquals("Othman", text(screen, R.id.textViewLeftName));
		// Seat 2 (top) is my partner.
		assertSame(t.human(), t.players()[2].getPartner());
		for (int id : new int[] { R.id.imageViewRightIcon, R.id.imageViewTopIcon, R.id.ImageViewLeftIcon })
			assertNotNull(((ImageView) t.game.findViewById(id)).getDrawable());
		// Any seat's crown counts; only that one shows at all is checked.
		assertTrue(t.crownSeat() >= 0);
	}

	@Test
	public void biddingEndsWithTheWinnersTrumpOnTheTable() {
		Table t = new Table(true, true);
		Dialog bids = myBid(t);
		int highest = 0;
		List<String> shown = new ArrayList<String>();
		for (View label : t.game.mRemoveOnClearViews)
			shown.add(((TextView) label).getText().toString());
		for (Player player : t.players()) {
			highest = Math.max(highest, player.getOrder());
			if (player.isAI() && player.getOrder() > 0)
				assertTrue(shown.contains(player.getOrder() == 13 ? "Cabot" : "" + player.getOrder()));
		}
		for (int bid : new int[] { 7, 8, 9, 10, 11, 13 }) {
			Button button = Table.button(bids, bid == 13 ? "Cabot" : "" + bid);
			if (button != null)
				assertEquals(bid > highest, button.isEnabled());
		}
		Button cabot = Table.button(bids, "Cabot");
		Button pass = Table.button(bids, "Pass");
		if (cabot.isEnabled())
			cabot.performClick();
		else
			(pass != null ? pass : Table.button(bids, "Freash")).performClick();

		final Dialog[] suits = new Dialog[1];
		t.settle(() -> (suits[0] = t.newDialog()) != null || t.game.mLevel != null || t.scoreTable() != null);
		if (suits[0] != null) {
			List<View> icons = Table.find(suits[0].getWindow().getDecorView(), ImageButton.class);
			assertEquals(4, icons.size());
			for (View icon : icons)
				assertNotNull(((ImageButton) icon).getDrawable());
			// The second suit icon selects spades, as checked two lines below.
			icons.get(1).performClick();
			t.settle(() -> t.game.mLevel != null);
			assertEquals("Me: Cabot", text(screen(t), R.id.textViewLevelName));
			assertEquals(CARD_TYPE.SPADE, ((TarneebLevel) t.game.mLevel).getTarneebCardType());
		} else if (t.game.mLevel != null) {
			TarneebLevel level = (TarneebLevel) t.game.mLevel;
			Player winner = level.getOrderPlayer();
			assertTrue(winner.isAI());
			assertEquals(winner.getName() + ": " + winner.getOrder(), text(screen(t), R.id.textViewLevelName));
			for (CARD_TYPE type : CARD_TYPE.values())
				assertTrue(count(winner, level.getTarneebCardType()) >= count(winner, type));
		} else {
			assertTrue("a Freash ends the hand", t.game.mRemoveOnClearViews.size() > 0);
		}
		if (t.game.mLevel != null)
			assertNotNull(((ImageView) t.game.findViewById(R.id.imageViewLevel)).getDrawable());
	}

	/** Runs the game until it waits for my bid, and returns the bids dialog. */
	private static Dialog myBid(Table t) {
		// A one-element array lets the lambda store the dialog it finds.
		final Dialog[] bids = new Dialog[1];
		t.settle(() -> {
			// A score table left from an earlier hand is dismissed with Back, so dealing and
			// bidding carry on.
			if (t.scoreTable() != null)
				t.scoreTable().findViewById(R.id.buttonBack).performClick();
			bids[0] = t.newDialog();
			return bids[0] != null;
		});
		// Marking the dialog as handled keeps newDialog from returning it again in later settle
		// calls.
		t.handled(bids[0]);
		return bids[0];
	}

	@Test
	public void freashEndsTheHandAtOnceAndShowsThatHand() {
		Table t = new Table(true, true);
		// With my bid dialog dismissed, seat 1 is made to bid Freash directly through the
		// controller.
		myBid(t).dismiss();
		Player freasher = t.players()[1];
		freasher.setOrder(OrderHelper.ORDER_FREASH);
		t.controller().onSelectOrder(freasher);
		t.settle(() -> t.scoreTable() != null);
		int shown = 0;
		// All 13 of the freasher's cards must have views on the table, so that hand is laid open.
		for (ImageView view : t.game.mCardsViews)
			if (freasher.getCards().contains(view.getTag()))
				shown++;
		assertEquals(13, shown);
		boolean label = false;
		for (View view : t.game.mRemoveOnClearViews)
			label |= "Freash".equals(((TextView) view).getText().toString());
		assertTrue(label);
		// No level starts after a Freash.
		assertNull(t.game.mLevel);
	}

	@Test
	public void cardsPlayOnlyInTurnFollowingSuitWithTwoTaps() {
		Table t = new Table(true, true);
		Card first = t.human().getCards().get(0);
		int sounds = t.sounds.get();
		// Tapping a card before my turn plays one sound and leaves the hand at 13.
		t.cardView(first).performClick();
		assertEquals("the cannot-play sound", sounds + 1, t.sounds.get());
		assertEquals(13, t.handSize());

		t.playUntil(() -> t.myTurn() && t.game.mPossibleCards.size() < t.handSize());
		Card offSuit = null;
		// The last card outside mPossibleCards is taken; the condition above proves one exists.
		for (Card card : t.human().getCards())
			if (!t.game.mPossibleCards.contains(card))
				offSuit = card;
		int size = t.handSize();
		t.play(offSuit);
		assertEquals(size, t.handSize());
		assertTrue(t.myTurn());

		Card legal = t.game.mPossibleCards.get(0);
		ImageView view = t.cardView(legal);
		view.performClick();
		// The first tap only lifts the card by half the screen height; the second tap plays it.
		assertEquals(t.game.HEIGHT / 2, ((RelativeLayout.LayoutParams) view.getLayoutParams()).bottomMargin);
		assertEquals(size, t.handSize());
		view.performClick();
		assertEquals(size - 1, t.handSize());
		assertFalse(t.human().getCards().contains(legal));
		assertFalse(t.myTurn());
	}

	@Test
	public void aWholeHandIsSettledShownAndFollowedByTheNextDeal() {
		Table t = new Table(true, true);
		// Plays whole hands until a score table shows after a level whose 13 tricks are all
		// recorded.
		t.playUntil(() -> t.scoreTable() != null && t.game.mLevel != null
				&& LevelProbe.tricks(t.game.mLevel).size() == 13);
		TarneebLevel level = (TarneebLevel) t.game.mLevel;
		assertTrue(t.probe.picks > 0);
		// The probe attached by settle saw at least one pick and no illegal one.
		assertEquals(new Vector<String>(), t.probe.illegalPicks);

		Vector<Roll> tricks = LevelProbe.tricks(level);
		Player bidder = level.getOrderPlayer();
		int taken = 0;
		for (int i = 0; i < 13; i++) {
			Roll trick = tricks.get(i);
			// The level's own winner calculation must agree with each trick's recorded winner.
			assertSame(level.getToPlayer(trick), trick.getToPlayer());
			if (i < 12)
				assertSame("the winner leads", trick.getToPlayer(), tricks.get(i + 1).getPlayerCards().get(0).getPlayer());
			if (isTeam(bidder, trick.getToPlayer()))
				taken++;
		}
		int bid = level.getScore().getOrder();
		// The bidder's team scores its tricks if it made the bid, 16 for all 13, and minus the bid
		// if it fell short; Cabot (13) scores 26 or -26. E.g. bid 8 with 5 tricks gives -8 and the
		// other team 13 - 5 = 8; bid 8 with 10 tricks gives 10 and 0.
		int bidderTeam = bid == 13 ? (taken == 13 ? 26 : -26)
				: taken < bid ? -bid : taken == 13 ? 16 : taken;
		int otherTeam = taken >= bid ? 0 : 13 - taken == 13 ? 16 : 13 - taken;
		assertEquals(bidderTeam, bidder.getScore());
		assertEquals(bidderTeam, bidder.getPartner().getScore());
		assertEquals(otherTeam, level.getNotOrderPlayer().getScore());
		assertEquals(otherTeam, level.getNotOrderPlayer().getPartner().getScore());
		int[] scoreViews = { R.id.textViewBottomScore, R.id.textViewLeftScore, R.id.textViewTopScore,
				R.id.textViewRightScore };
		// The score labels are indexed by the bidder position's ordinal, so the array follows that
		// enum's order.
		assertEquals("Total: " + bidderTeam + "\nLevel: 0", text(screen(t),
				scoreViews[bidder.getPosition().ordinal()]));

		View table = t.scoreTable();
		assertEquals("Me+" + t.players()[2].getName(), text(table, R.id.textViewPlayer1));
		TableLayout rows = table.findViewById(R.id.tableLayoutScore);
		// The last row of the score table holds the running totals for the two teams.
		TableRow totals = (TableRow) rows.getChildAt(rows.getChildCount() - 1);
		assertEquals("Total", ((TextView) totals.getChildAt(0)).getText().toString());
		assertEquals("" + t.human().getScore(), ((TextView) totals.getChildAt(1)).getText().toString());
		assertEquals("" + t.players()[1].getScore(), ((TextView) totals.getChildAt(2)).getText().toString());
		boolean handRow = false;
		for (int i = 0; i < rows.getChildCount(); i++)
			if (rows.getChildAt(i) instanceof TableRow
					&& level.getScore().toString().equals(((TextView) ((TableRow) rows.getChildAt(i)).getChildAt(0)).getText().toString()))
				handRow = true;
		assertTrue(handRow);

		int deals = t.firstBidders.size();
		long start = System.nanoTime();
		table.findViewById(R.id.buttonBack).performClick();
		// Back must return within half a second (500,000,000 ns), so the next deal runs off the
		// main thread of the tap.
		assertTrue("the next deal does not hold the screen", System.nanoTime() - start < 500000000L);
		t.settle(() -> t.firstBidders.size() > deals);
		assertNull(t.scoreTable());
		for (Player player : t.players())
			assertEquals(13, player.getCards().size());
		// The crown moves one seat on each deal, e.g. from seat 3 back to seat 0.
		assertEquals((t.firstBidders.get(deals - 1) + 1) % 4, (int) t.firstBidders.get(deals));
	}

	@Test
	public void knockReachesTheComputersOnlyWhenOnAndWithinTwoSeconds() {
		Table t = new Table(true, true);
		View tableTop = t.game.findViewById(R.id.relativeLayoutMain);
		t.playUntil(() -> t.myTurn() && t.probe != null);
		Card card = t.legalCard();
		t.play(card);
		int sounds = t.sounds.get();
		int knocks = t.probe.knocks.size();
		tableTop.performClick();
		assertEquals(knocks + 1, t.probe.knocks.size());
		assertSame(t.human(), t.probe.knocks.lastElement().getPlayer());
		assertEquals(card, t.probe.knocks.lastElement().getCard());
		assertEquals("the pass sound", sounds + 1, t.sounds.get());

		// After 2.1 s the two-second window has passed, so a second tap adds no knock.
		Table.pause(2100);
		tableTop.performClick();
		assertEquals(knocks + 1, t.probe.knocks.size());

		// A game started with the knock option off records no knock at all.
		Table off = new Table(false, true);
		off.playUntil(() -> off.myTurn() && off.probe != null);
		off.play(off.legalCard());
		int offKnocks = off.probe.knocks.size();
		off.game.findViewById(R.id.relativeLayoutMain).performClick();
		assertEquals(offKnocks, off.probe.knocks.size());
	}

	@Test
	public void levelIconShowsTheScoreTableWithoutDealing() {
		Table t = new Table(true, true);
		Vector<Card> hand = t.human().getCards();
		// The level icon opens the score table in the middle of a hand, with its ad slot left
		// empty.
		t.game.findViewById(R.id.imageViewLevel).performClick();
		View table = t.scoreTable();
		assertNotNull(table);
		assertEquals(0, ((ViewGroup) table.findViewById(R.id.adLinearLayout)).getChildCount());
		table.findViewById(R.id.buttonBack).performClick();
		assertNull(t.scoreTable());
		shadowOf(Looper.getMainLooper()).idle();
		// The hand is still the same Vector object, so closing the table did not deal again.
		assertSame(hand, t.human().getCards());
		assertTrue(DialogFactory.getDialog(0, null, t.controller(), t.controller(), t.game, null, GAME_TYPE.TARNEEB,
				true, new Vector<Score>(), null).isShowing());
	}

	@Test
	public void withoutTheAdServiceTheScoreViewShowsAndQuitStillCloses() {
		Table t;
		// Every AdmobHelper built while the Table starts throws, so the screens must work without
		// ads.
		try (MockedConstruction<AdmobHelper> failing = Mockito.mockConstruction(AdmobHelper.class, (helper, context) -> {
			throw new IllegalStateException("no ad view on this device");
		})) {
			t = new Table(true, true);
		}
		t.game.findViewById(R.id.imageViewLevel).performClick();
		assertNotNull(t.scoreTable());
		// The first Back closes the score table and the second asks before quitting.
		pressBack(t);
		pressBack(t);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(t.game.isFinishing());
	}

	@Test
	public void matchEndsWhenATeamReachesSixtyThree() {
		Table t = new Table(true, true);
		t.playUntil(() -> t.scoreTable() != null);
		// Either member of a team reaching 63 ends the match when the score table is dismissed.
		t.human().setScore(63);
		t.human().getPartner().setScore(63);
		t.scoreTable().findViewById(R.id.buttonBack).performClick();
		assertTrue(t.game.isFinishing());
	}

	@Test
	public void matchEndsWhenATeamLeadsBySixtyThree() {
		Table t = new Table(true, true);
		// A lead of 63 ends the match too: 10 - (-53) = 63, while neither team has reached 63.
		t.players()[0].setScore(10);
		t.players()[1].setScore(-53);
		t.controller().onScoreDismissed();
		assertTrue(t.game.isFinishing());
	}

	@Test
	public void muteButtonVolumeKeysAndEventSounds() {
		Table t = new Table(true, true);
		t.playUntil(() -> t.sounds.get() > 0);
		ImageButton mute = t.game.findViewById(R.id.imageButtonMute);
		// The mute button's image is checked through the resource it was created from.
		assertEquals(R.drawable.soundon, shadowOf(mute.getDrawable()).getCreatedFromResId());
		mute.performClick();
		assertTrue(SoundHelper.isSilent());
		assertEquals(R.drawable.soundoff, shadowOf(mute.getDrawable()).getCreatedFromResId());
		int sounds = t.sounds.get();
		t.cardView(t.human().getCards().get(0)).performClick();
		// While silent, tapping a card out of turn creates no media player.
		assertEquals("silent", sounds, t.sounds.get());
		mute.performClick();
		assertFalse(SoundHelper.isSilent());
		assertEquals(R.drawable.soundon, shadowOf(mute.getDrawable()).getCreatedFromResId());

		AudioManager audio = (AudioManager) t.game.getSystemService(Context.AUDIO_SERVICE);
		// Each volume key changes the music stream by one step: 3 up to 4, then back to 3.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		t.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		t.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void backAsksBeforeQuittingAndOnlyClosesTheScoreTable() {
		Table t = new Table(true, true);
		t.game.findViewById(R.id.imageViewLevel).performClick();
		// With the score table open, Back only closes it and shows no quit prompt.
		pressBack(t);
		assertNull(t.scoreTable());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		pressBack(t);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to quit?", shadowOf(ask).getMessage().toString());
		// No keeps the game open; Yes then finishes the activity and clears its controller.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertFalse(t.game.isFinishing());

		pressBack(t);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(t.game.isFinishing());
		assertNull(t.game.mController);
	}
}
