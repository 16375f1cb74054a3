// Stand-in for the mobile ads service (not rebuilt here): it serves no ad, and every load reports
// a failure to its listener or callback, so the app takes its no-ad paths.
package com.google.android.gms.ads;

public class AdError {
	private final String message;

	public AdError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return message;
	}
}
