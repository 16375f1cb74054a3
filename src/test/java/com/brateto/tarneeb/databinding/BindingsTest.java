/*
 * Inflates each generated binding with the application's inflater and no parent, then checks that
 * one field per binding was filled in. A layout that lost or changed the type of a view its
 * binding looks up would fail here rather than when a screen opens.
 */
package com.brateto.tarneeb.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each binding class binds its layout: the layout holds every view it looks up, of its type.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

	@Test
	public void everyLayoutHoldsTheViewsItsBindingNeeds() {
		// No activity is needed, because inflating with no parent is enough to run each binding's
		// view lookups.
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		assertNotNull(ActivityMenuBinding.inflate(inflater).textViewTopName);
		assertNotNull(ActivityOptionBinding.inflate(inflater).startButton);
		assertNotNull(ActivityGameBinding.inflate(inflater).relativeLayoutMain);
		assertNotNull(DialogScorePartnerBinding.inflate(inflater).tableLayoutScore);
		assertNotNull(DialogScoreBinding.inflate(inflater).textViewPlayer4);
		assertNotNull(PlayerRowBinding.inflate(inflater).linearLayoutStars);
		assertNotNull(DialogComplexBinding.inflate(inflater).buttonTrix);
		assertNotNull(DialogKingdomsBinding.inflate(inflater).ButtonLotosh);
	}
}
