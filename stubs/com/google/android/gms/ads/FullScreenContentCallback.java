// Stand-in for the mobile ads service (not rebuilt here): it serves no ad, and every load reports
// a failure to its listener or callback, so the app takes its no-ad paths.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
	public void onAdDismissedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}
}
