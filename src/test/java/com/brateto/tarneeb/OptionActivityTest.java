/*
 * Checks that the options screen passes the menu's choices on to the game and applies mute only
 * when Start is tapped. The test starts from the Intent MenuActivity really sends, flips the
 * knock, speed and mute controls, and reads the Intent for GameActivity. A second options screen
 * shows the stored mute state, and the @After method clears the static silent flag for other
 * tests.
 */
package com.brateto.tarneeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.brateto.tarneeb.game.helper.SoundHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

	@After
	public void unmute() {
		SoundHelper.setSilent(false);
	}

	/** The Intent MenuActivity starts when its Start button is tapped. */
	static Intent intentFromMenu() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.buttonStart).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void startAppliesMuteAndHandsTheChoicesToTheGame() {
		OptionActivity options = Robolectric.buildActivity(OptionActivity.class, intentFromMenu())
				.setup().get();
		CheckBox mute = options.findViewById(R.id.muteCB);
		assertFalse(mute.isChecked());

		// Knock and fast are on by default, so these taps switch both off.
		options.findViewById(R.id.knockCB).performClick();
		options.findViewById(R.id.slowRB).performClick();
		mute.performClick();
		assertFalse("mute waits for Start", SoundHelper.isSilent());
		options.findViewById(R.id.startButton).performClick();

		assertTrue(SoundHelper.isSilent());
		Intent game = shadowOf(options).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertFalse(game.getBooleanExtra("isKnock", true));
		assertFalse(game.getBooleanExtra("isFast", true));
		assertEquals("TARNEEB", game.getStringExtra("gameType"));
		assertEquals(0, game.getIntExtra("topPlayerIndex", -1));
		assertEquals(1, game.getIntExtra("rightPlayerIndex", -1));
		assertEquals(2, game.getIntExtra("leftPlayerIndex", -1));

		OptionActivity again = Robolectric.buildActivity(OptionActivity.class, intentFromMenu())
				.setup().get();
		// The mute box starts checked on the next visit because the silent state was saved.
		assertTrue(((CheckBox) again.findViewById(R.id.muteCB)).isChecked());
	}
}
