/*
 * Records an AdMob view's load outcome in two flags that its AdmobHelper reads, and reports back
 * to the helper. A load shows the overlay if the helper asked for it, and a failure lets the
 * helper fall back to a banner.
 */
package com.brateto.tarneeb.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmobListener extends AdListener{
	
	private AdmobHelper admobHelper;
	
	boolean adLoaded = false;
	
	private boolean fail = false;
	
	public boolean isFail() {
		return fail;
	}

	public void setFail(boolean fail) {
		this.fail = fail;
	}

	boolean isAdLoaded() {
		return adLoaded;
	}

	void setAdLoaded(boolean adLoaded) {
		this.adLoaded = adLoaded;
	}

	public AdmobListener(AdmobHelper admobHelper) {
		super();
		setAdmobHelper(admobHelper);			
	}
	
	 AdmobHelper getAdmobHelper() {
		return admobHelper;
	}


	 void setAdmobHelper(AdmobHelper admobHelper) {
		this.admobHelper = admobHelper;
	}


	/**
	 * Gives the current view's size label, or AD_SIZE_ERROR when there is no view or the lookup
	 * throws.
	 */
	private String getAdSizeString(){
		try {
			if(getAdmobHelper().getAdmobView() != null){
				return AdUtil.getAdString(getAdmobHelper().getAdmobView());
			}
		} catch (Exception e) {
			e.printStackTrace();			
		}
		return "AD_SIZE_ERROR";
	}
 
	@Override
	public void onAdLoaded() {				 
		try {
			// The flags come first because displayAd reads isAdLoaded and would start another load
			// instead of showing.
			setAdLoaded(true);
			setFail(false);
			if(getAdmobHelper() != null){
				if(getAdmobHelper().canDisplayAd()){
					getAdmobHelper().displayAd();
				}				
			}					
		} catch (Exception e) {				
			e.printStackTrace();
		}
	}
 
	@Override
	public void onAdFailedToLoad(LoadAdError e) {
		try {
			// fail must be true before handleOnFail, which acts only on a recorded failure.
			setAdLoaded(false);
			setFail(true);
			admobHelper.handleOnFail();			
		} catch (Exception e2) {			 
			e2.printStackTrace();
		}
	}
	 

	
	@Override
	public void onAdClosed() {

	}


	@Override
	public void onAdClicked() {

	}



	@Override
	public void onAdImpression() {
	}
	@Override
	public void onAdOpened() {

	}
	
}
