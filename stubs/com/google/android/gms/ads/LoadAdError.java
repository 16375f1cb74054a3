// Stand-in for the mobile ads service (not rebuilt here): it serves no ad, and every load reports
// a failure to its listener or callback, so the app takes its no-ad paths.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
	public LoadAdError(String message) {
		super(message);
	}
}
