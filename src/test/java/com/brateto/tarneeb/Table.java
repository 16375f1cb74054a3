package com.brateto.tarneeb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.brateto.tarneeb.game.Controller;
import com.brateto.tarneeb.game.levels.Level;
import com.brateto.tarneeb.game.levels.LevelProbe;
import com.brateto.tarneeb.game.modal.Card;
import com.brateto.tarneeb.game.modal.Player;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The game screen opened as the app opens it (menu, options, game) and the taps a player makes on
 * it. The game runs on the main looper and on worker threads: settle lets the looper run its
 * delayed messages and waits for those threads, within a bound. Robolectric stands for the
 * device's media player: every raw sound is playable and each one started is counted.
 */
class Table {
	final AtomicInteger sounds = new AtomicInteger();
	final ActivityController<GameActivity> screen;
	final GameActivity game;
	LevelProbe probe;
	private Level probed;
	/** The seat index (0 bottom, 1 right, 2 top, 3 left) that wore the crown at each deal. */
	final List<Integer> firstBidders = new ArrayList<Integer>();
	private List<Card> dealtHand;
	private Dialog handledDialog;

	private static final List<Table> open = new ArrayList<Table>();

	Table(boolean knock, boolean fast) {
		open.add(this);
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(50, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.incrementAndGet());
		OptionActivity options = Robolectric.buildActivity(OptionActivity.class, OptionActivityTest.intentFromMenu())
				.setup().get();
		if (!knock)
			options.findViewById(R.id.knockCB).performClick();
		if (!fast)
			options.findViewById(R.id.slowRB).performClick();
		options.findViewById(R.id.startButton).performClick();
		screen = Robolectric.buildActivity(GameActivity.class, shadowOf(options).getNextStartedActivity());
		game = screen.setup().get();
		noteDeal();
	}

	static final int[] CROWNS = { R.id.imageViewBottomKing, R.id.imageViewRightKing, R.id.imageViewTopKing,
			R.id.imageViewLeftKing };

	/** The seat index whose crown shows, or -1. */
	int crownSeat() {
		for (int i = 0; i < 4; i++)
			if (game.findViewById(CROWNS[i]).getVisibility() == View.VISIBLE)
				return i;
		return -1;
	}

	private void noteDeal() {
		if (human().getCards() != dealtHand) {
			dealtHand = human().getCards();
			firstBidders.add(crownSeat());
		}
	}

	Controller controller() {
		return (Controller) game.mController;
	}

	Player[] players() {
		return controller().mPlayers;
	}

	Player human() {
		return players()[0];
	}

	/**
	 * Runs the game until the condition holds; fails after 60 s of real time. A level that has
	 * started gets a probe before its first card.
	 */
	void settle(BooleanSupplier until) {
		long end = System.currentTimeMillis() + 60000;
		while (!until.getAsBoolean()) {
			assertTrue("the game did not get there in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			noteDeal();
			if (game.mLevel != null && game.mLevel != probed) {
				probed = game.mLevel;
				probe = LevelProbe.attach(probed);
			}
			pause(10);
		}
	}

	/**
	 * Ends the games the test opened and waits for their worker threads, so that none of them
	 * reaches the next test's looper.
	 */
	static void closeAll() {
		for (Table table : open)
			if (!table.game.isDestroyed())
				table.screen.pause().stop().destroy();
		open.clear();
		long end = System.currentTimeMillis() + 30000;
		while (gameThreadRunning() && System.currentTimeMillis() < end)
			pause(50);
	}

	private static boolean gameThreadRunning() {
		for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
			if (thread.getKey() != Thread.currentThread())
				for (StackTraceElement call : thread.getValue())
					if (call.getClassName().startsWith("com.brateto.tarneeb"))
						return true;
		return false;
	}

	static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** A dialog shown since the last one handled, or null. */
	Dialog newDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || dialog == handledDialog || !dialog.isShowing())
			return null;
		return dialog;
	}

	void handled(Dialog dialog) {
		handledDialog = dialog;
	}

	/** The score table, or null while it is not showing. */
	View scoreTable() {
		return game.findViewById(21111984);
	}

	boolean myTurn() {
		return game.mCanPlay;
	}

	int handSize() {
		return human().getCards().size();
	}

	/** The view of a card of my hand at the bottom. */
	ImageView cardView(Card card) {
		for (ImageView view : game.mCardsViews)
			if (card.equals(view.getTag()) && view.getParent() != null)
				return view;
		throw new AssertionError("no view for " + card);
	}

	/** Selects the card with one tap and plays it with a second. */
	void play(Card card) {
		ImageView view = cardView(card);
		view.performClick();
		view.performClick();
	}

	Card legalCard() {
		List<Card> cards = game.mPossibleCards != null ? game.mPossibleCards : human().getCards();
		return cards.get(0);
	}

	static List<View> find(View root, Class<?> type) {
		List<View> found = new ArrayList<View>();
		if (type.isInstance(root))
			found.add(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(find(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	static Button button(Dialog dialog, String text) {
		for (View view : find(dialog.getWindow().getDecorView(), Button.class))
			if (((Button) view).getText().toString().equals(text))
				return (Button) view;
		return null;
	}

	/**
	 * Answers whatever the game asks next: a bid (pass), a trump suit (the first), a card (the
	 * first legal one) or the score table (Back).
	 */
	void answer() {
		Dialog dialog = newDialog();
		if (dialog != null) {
			handled(dialog);
			Button pass = button(dialog, "Pass");
			if (pass != null)
				pass.performClick();
			else if (button(dialog, "Cabot") != null)
				button(dialog, "Cabot").performClick();
			else
				find(dialog.getWindow().getDecorView(), ImageButton.class).get(0).performClick();
		} else if (scoreTable() != null) {
			scoreTable().findViewById(R.id.buttonBack).performClick();
		} else if (myTurn()) {
			play(legalCard());
		}
	}

	/** Answers the game until the condition holds. */
	void playUntil(BooleanSupplier until) {
		settle(() -> {
			if (until.getAsBoolean())
				return true;
			answer();
			return until.getAsBoolean();
		});
	}
}
