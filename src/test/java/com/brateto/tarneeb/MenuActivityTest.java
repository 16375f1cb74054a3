/*
 * Checks the start menu under Robolectric: the three opponent seats, the player picker, the Start
 * button's checks and the Intent it sends, the options menu and the ad banner slot. Each test
 * builds a fresh MenuActivity through its whole start-up. The choose helper opens a seat's picker,
 * taps one row and checks that the dialog closes. Connectivity is switched on and off through the
 * ConnectivityManager shadow, and alerts are read from the latest AlertDialog.
 */
package com.brateto.tarneeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	private static MenuActivity start() {
		// setup runs create, start and resume, so the seats are filled before the test reads them.
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	private static String text(MenuActivity menu, int id) {
		return ((TextView) menu.findViewById(id)).getText().toString();
	}

	private static void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the shadow reports being offline.
		if (!online)
			shadowOf(cm).setActiveNetworkInfo(null);
		else
			shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
					ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Taps a seat, then the row of the player at index in the "Select Player" list. */
	private static void choose(MenuActivity menu, int seatId, int index) {
		menu.findViewById(seatId).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Select Player", shadowOf(dialog).getTitle().toString());
		ListView list = findList(dialog.getWindow().getDecorView());
		// The picker always lists 13 players.
		assertEquals(13, list.getAdapter().getCount());
		View row = list.getAdapter().getView(index, null, list);
		// performItemClick calls the list's click listener as a real tap would; id and position
		// are the same index.
		list.performItemClick(row, index, index);
		assertFalse(dialog.isShowing());
	}

	/**
	 * Depth-first search that returns the first ListView under view, or null if there is none.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView)
			return (ListView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView list = findList(((ViewGroup) view).getChildAt(i));
				if (list != null)
					return list;
			}
		return null;
	}

	private static String latestAlertMessage() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		return alert == null ? null : shadowOf(alert).getMessage().toString();
	}

	@Test
	public void seatsShowTheDefaultOpponentsWithTheirIcons() {
		MenuActivity menu = start();
		assertEquals("Medhat", text(menu, R.id.textViewTopName));
		assertEquals("Faten", text(menu, R.id.textViewRightName));
		assertEquals("Othman", text(menu, R.id.textViewLeftName));
		assertNotNull(((android.widget.ImageView) menu.findViewById(R.id.imageViewTop)).getDrawable());
	}

	@Test
	public void chosenOpponentFillsTheSeatAndSurvivesARestart() {
		MenuActivity menu = start();
		choose(menu, R.id.linearLayoutTop, 9);
		assertEquals("Nahla", text(menu, R.id.textViewTopName));

		// A second menu shows the chosen top player, so the choice is stored beyond the first
		// activity.
		MenuActivity again = start();
		assertEquals("Nahla", text(again, R.id.textViewTopName));
		assertEquals("Faten", text(again, R.id.textViewRightName));
	}

	@Test
	public void playerListRowShowsIconNameAndStrengthStars() {
		MenuActivity menu = start();
		menu.findViewById(R.id.linearLayoutLeft).performClick();
		ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("Lobnah", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
		// The player at index 3 shows four star views.
		assertEquals(4, ((LinearLayout) row.findViewById(R.id.linearLayoutStars)).getChildCount());
	}

	@Test
	public void startRefusesTwoSeatsWithTheSamePlayer() {
		MenuActivity menu = start();
		// The right seat gets player 0, whom the top seat holds by default, so Start must refuse.
		choose(menu, R.id.linearLayoutRight, 0);
		menu.findViewById(R.id.buttonStart).performClick();
		assertEquals("Please change the similar players.", latestAlertMessage());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void offlineStartsSpendWhatOnlineStartsEarned() {
		MenuActivity menu = start();
		View startButton = menu.findViewById(R.id.buttonStart);

		setOnline(false);
		startButton.performClick();
		assertTrue(latestAlertMessage().startsWith("This game requires a running internet connection"));
		assertNull(shadowOf(menu).getNextStartedActivity());

		setOnline(true);
		startButton.performClick();
		assertNotNull(shadowOf(menu).getNextStartedActivity());

		setOnline(false);
		startButton.performClick();
		assertNotNull(shadowOf(menu).getNextStartedActivity());
		// Resetting the shadow's alerts makes the later check see only an alert raised by the last
		// tap.
		ShadowAlertDialog.reset();
		startButton.performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertNotNull(latestAlertMessage());
	}

	@Test
	public void startOpensOptionsWithGameTypeAndSeats() {
		MenuActivity menu = start();
		choose(menu, R.id.linearLayoutLeft, 12);
		menu.findViewById(R.id.buttonStart).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(OptionActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("TARNEEB", intent.getStringExtra("gameType"));
		assertEquals(0, intent.getIntExtra("topPlayerIndex", -1));
		assertEquals(1, intent.getIntExtra("rightPlayerIndex", -1));
		// The seats are sent as indexes into the picker list, with the default top 0 and right 1
		// and the chosen left 12.
		assertEquals(12, intent.getIntExtra("leftPlayerIndex", -1));
	}

	@Test
	public void optionsMenuInflates() {
		MenuActivity menu = start();
		RoboMenu optionsMenu = new RoboMenu(menu);
		assertTrue(menu.onCreateOptionsMenu(optionsMenu));
		assertNotNull(optionsMenu.findItem(R.id.menu_settings));
	}

	@Test
	public void bannerSlotHoldsTheAdViewThoughNoAdLoads() {
		MenuActivity menu = start();
		ViewGroup slot = (ViewGroup) menu.findViewById(R.id.linearLayout);
		assertEquals(1, slot.getChildCount());
		assertTrue(((ViewGroup) slot.getChildAt(0)).getChildAt(0)
				instanceof com.google.android.gms.ads.AdView);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("the seats keep the screen", menu.findViewById(R.id.scrollView1).getHeight() > 0);
	}
}
