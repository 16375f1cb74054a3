/*
 * Holds one AdMob view inside a centred, full-width container that callers place with getAdView,
 * and shows a medium-rectangle ad as a full-screen overlay. The helper and its AdmobListener share
 * load state. displayAd asks for display and loads if nothing is ready, and the listener's
 * onAdLoaded calls displayAd back once loading ends. The listener's onAdFailedToLoad calls
 * handleOnFail, which swaps a failed medium rectangle for a banner. Closing the overlay starts
 * loading the next ad.
 */
package com.brateto.tarneeb.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobHelper {
	
	AdRequest adRequest;
	
	/**
	 * mAdSize is the size in use and can drop to BANNER after a failure, while mOriginalAdSize is
	 * set only in the constructor.
	 */
	AdSize mOriginalAdSize, mAdSize = AdSize.BANNER;
	
	Activity mActivity;
	
	LinearLayout mContainerLL;
	
	public AdmobHelper(Activity activity, AdSize adSize) throws Exception {
		super();		
		mAdSize = adSize;
		// mOriginalAdSize keeps the size passed in, which picks the unit id after a fallback too.
		mOriginalAdSize = adSize;
		mActivity = activity;		
		mContainerLL = new LinearLayout(mActivity);		
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);		
		mContainerLL.setLayoutParams(layoutParams);
		mContainerLL.setGravity(Gravity.CENTER);
		createAdView();
	}
	
	/**
	 * mDisplayAd records that display was asked for while no ad was ready; the listener reads it
	 * through canDisplayAd.
	 */
	boolean mDisplayAd = false;
	boolean adFalconLoaded = false;
	
	AdView mAdView;
	
	private void createAdView() throws Exception{
		// Builds a view only when none exists, so repeated loadAd calls reuse the same view and
		// listener.
		if(mAdView == null){						
			mAdView = new AdView(mActivity);
			mAdView.setAdSize(mAdSize);
			mAdView.setAdUnitId(AdUtil.getAdUnitID(mOriginalAdSize));
			mAdView.setAdListener(getAdmobListener());
			mContainerLL.removeAllViews();
			mContainerLL.addView(mAdView);				
		}		
	}	
	
	public void loadAd() throws Exception{		
		createAdView();
		mAdView.loadAd(getAdRequest());
	}
	
	private AdRequest getAdRequest() throws Exception{
		// One request is built lazily and reused for every load.
		if (adRequest == null){
			adRequest = AdUtil.getAdRequest();
		}
		return adRequest;		
	}
	
	AdmobListener adListener;
	
	private AdmobListener getAdmobListener() throws Exception{
		if (adListener == null){
			adListener = new AdmobListener(this);	
		}
		return adListener;
	}
	
	protected boolean canDisplayAd() throws Exception{
		return mDisplayAd;
	}
	
	protected boolean isFullScreen() throws Exception{
		return AdUtil.isFullscreen(mAdSize);
	}
	
	public void displayAd() throws Exception{		
		try {
			// Set before the size check, so a request made while loading is remembered for
			// onAdLoaded; banners return here because they are shown in place.
			mDisplayAd = true;
			if(!isFullScreen()) return;
			if(!getAdmobListener().isAdLoaded()){
				loadAd();
				return;
			}		
			// Cleared before showing, so the onAdLoaded that follows the reload in onDismiss does
			// not open the overlay again at once.
			mDisplayAd = false;				
			final MyInterstitial dialog = new MyInterstitial(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dialog.setCancelable(false);
			final RelativeLayout layout = new RelativeLayout(mActivity);
			layout.setBackgroundColor(Color.argb(200, 50, 50, 50));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			mAdView.setLayoutParams(params);
			// The view leaves its container first, as a view can have only one parent.
			mContainerLL.removeView(mAdView);
			layout.addView(mAdView);
			final Button closeButton = new Button(mActivity);
			closeButton.setText("Dismiss");
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// The dismiss button stays hidden for the first 1000 ms of the overlay.
			closeButton.setVisibility(View.INVISIBLE);			
			closeButton.postDelayed(new Runnable() {
				@Override
				public void run() {				
					closeButton.setVisibility(View.VISIBLE);
				}
			}, 1000);
			closeButton.setLayoutParams(params1);
			closeButton.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					dialog.dismiss();			
				}
			});
			layout.addView(closeButton);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {			
				@Override
				public void onDismiss(DialogInterface dialog) {					
					try {
						loadAd();
						// Frees the AdView of its parent so the next displayAd can add it to a
						// fresh overlay layout.
						layout.removeAllViews();
					} catch (Exception e) {						
						e.printStackTrace();
					}					
				}
			});
			dialog.setContentView(layout);
			dialog.show();
		} catch (Exception e) {			
			e.printStackTrace();
			
		}			
		
	}	
	
	public View getAdView() throws Exception{
		return mContainerLL;
	}
	
	public AdView getAdmobView() throws Exception{
		return mAdView;
	}
	
	/**
	 * Falls back only from a medium rectangle, and only after the listener has recorded a failure:
	 * a new banner view replaces the old one in the container.
	 */
	public void handleOnFail() throws Exception{
		if(mAdSize.equals(AdSize.MEDIUM_RECTANGLE) && getAdmobListener().isFail()){
			mAdSize = AdSize.BANNER;
			// createAdView builds only when mAdView is null, so clearing it makes the banner
			// replacement; after this isFullScreen is false and displayAd leaves the banner in
			// place.
			mAdView = null;
			createAdView();
			loadAd();					
		}
	}


	public Activity getActivity() {
		return mActivity;
	}
	

	public boolean isLoaded() throws Exception{
		// With no view, the answer comes from adFalconLoaded instead of the listener.
		if(mAdView != null){
			return getAdmobListener().isAdLoaded();
		}else{
			return adFalconLoaded;
		}
	}

	public void destroy() {
		try {
			if(mAdView != null){
				mAdView.destroy();
			}
		} catch (Exception e) {
			 
		}	
	}

}
