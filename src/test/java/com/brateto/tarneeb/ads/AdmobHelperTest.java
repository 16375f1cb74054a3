/*
 * Builds the menu activity under Robolectric and follows a medium rectangle down both of the
 * helper's paths. After a load is reported, displayAd must place the ad view somewhere beneath the
 * view found by a fixed id. After loadAd, whose AdView reports a failure to its listener, the
 * helper must hold a different, banner-sized view whose direct parent is its getAdView container.
 */
package com.brateto.tarneeb.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import com.brateto.tarneeb.MenuActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The medium rectangle that the game's helper asks for: shown over the screen once the service
 * reports it loaded, replaced by a banner when it fails to load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmobHelperTest {

	@Test
	public void aMediumRectangleShowsOverTheScreenOnceLoadedAndFallsBackToABannerOnFailure() throws Exception {
		Activity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
		AdmobHelper loaded = new AdmobHelper(activity, AdSize.MEDIUM_RECTANGLE);
		assertEquals(AdSize.MEDIUM_RECTANGLE, loaded.getAdmobView().getAdSize());
		// The listener is called directly to drive the loaded path, because the AdView's own
		// loadAd only reports failure.
		loaded.adListener.onAdLoaded();
		loaded.displayAd();
		View overlay = activity.findViewById(21111984);
		assertNotNull(overlay);
		ViewParent parent = loaded.getAdmobView().getParent();
		// The ad may sit at any depth under the overlay; if the overlay is not an ancestor, the
		// walk ends at null and assertSame fails.
		while (parent != null && parent != overlay)
			parent = parent.getParent();
		assertSame(overlay, parent);

		AdmobHelper failing = new AdmobHelper(activity, AdSize.MEDIUM_RECTANGLE);
		AdView rectangle = failing.getAdmobView();
		// The assertions that follow expect the failure path to have finished before loadAd
		// returns.
		failing.loadAd();
		// The fallback is a new view, not the rectangle resized.
		assertNotSame(rectangle, failing.getAdmobView());
		assertEquals(AdSize.BANNER, failing.getAdmobView().getAdSize());
		assertSame(failing.getAdView(), failing.getAdmobView().getParent());
	}
}
