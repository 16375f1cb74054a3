package com.brateto.tarneeb.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobInterstitialHelper {
	
	private InterstitialAd mInterstitial;
	private Activity mActivity;
	
	private static final int MIN_TIME_TO_SHOW_INTERSTITIAL = 0;
	
	private boolean useAdFalcon = false;
	
	public AdmobInterstitialHelper(Activity activity) {
		mActivity = activity;
	}
	
	/**
	 * Each call starts a fresh load; only a successful load replaces mInterstitial, and a failure
	 * is just logged.
	 */
	public void loadAd(){
		try {			
			AdRequest adRequest = new AdRequest.Builder()	
					.build();
			
			String unitId = AdsConst.ADMOB_INTERSTITIAL_ID;
			
	    	InterstitialAd.load(mActivity, unitId, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						mInterstitial = interstitialAd;
						Log.i("TRIX_InterstitialAd", "onAdLoaded");
					}
			
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.i("TRIX_InterstitialAd", "onAdFailedToLoad: (" + loadAdError + ") " + loadAdError.getMessage());
					}
				});	
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * todoAfterInterstitial always runs once: after the ad is dismissed or fails to show, at once
	 * when no ad is loaded, or when showing throws. A loaded ad is shown once.
	 */
	public void displayAd(Runnable todoAfterInterstitial){
		try {
			if(mInterstitial != null){
				// Run the follow-up action once the ad is closed, or could not be shown
				mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
					@Override
					public void onAdDismissedFullScreenContent() {
						super.onAdDismissedFullScreenContent();
						todoAfterInterstitial.run();
					}							

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						todoAfterInterstitial.run();
					}
				});
				mInterstitial.show(mActivity);
				mInterstitial = null;
				
			}else {
				 todoAfterInterstitial.run();
			}			
		} catch (Exception e) {
			 
			// Runs the follow-up action when showing the ad threw; one that threw itself is not
			// run again, and a failing one does not escape displayAd.
			try {
				 if (mInterstitial != null) {
					 mInterstitial = null;
					 todoAfterInterstitial.run();
				 }
			} catch (Exception e2) {
				 
			}
		}
	}

	public void destroy() {
	}
	
}
