package com.brateto.tarneeb;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void seatsShowTheSavedOpponents() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		assertEquals("Medhat", ((TextView) menu.findViewById(R.id.textViewTopName)).getText().toString());
	}
}
