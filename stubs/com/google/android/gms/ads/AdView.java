// Stand-in for the mobile ads service (not rebuilt here): it serves no ad, and every load reports
// a failure to its listener or callback, so the app takes its no-ad paths.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * No ad is ever served: the listener, if any, hears of the failure.
	 */
	public void loadAd(AdRequest adRequest) {
		if (adListener != null)
			adListener.onAdFailedToLoad(new LoadAdError("No ad for " + adUnitId));
	}

	/**
	 * With no ad to show, the view takes no room in its layout.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void destroy() {
		adListener = null;
	}
}
