// Stand-in for the mobile ads service (not rebuilt here): it serves no ad, and every load reports
// a failure to its listener or callback, so the app takes its no-ad paths.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
	/**
	 * No interstitial is ever served: the callback hears of the failure.
	 */
	public static void load(Context context, String adUnitId, AdRequest adRequest,
			InterstitialAdLoadCallback callback) {
		callback.onAdFailedToLoad(new LoadAdError("No ad for " + adUnitId));
	}

	public abstract void show(Activity activity);

	public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
