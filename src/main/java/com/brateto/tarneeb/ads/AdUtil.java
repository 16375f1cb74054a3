/*
 * Maps an AdView's size to its ad unit id, its label and whether it shows as a full-screen
 * overlay, and builds a plain ad request; only MEDIUM_RECTANGLE is set apart from all other sizes.
 */
package com.brateto.tarneeb.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdUtil {
	public static String getAdString(AdView ad){
		// MEDIUM_RECTANGLE gets its own label; every other size gets the smart-banner label.
		if(ad.getAdSize().equals(AdSize.MEDIUM_RECTANGLE)){
			return AdsConst.M_REC_STRING;
		}else{
			return AdsConst.SMART_BANNER_STRING;
		}
	}
	
	public static AdRequest getAdRequest(){
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		return adRequest;
	}
	
	public static String getAdUnitID(AdSize adSize){		
		if(adSize.equals(AdSize.MEDIUM_RECTANGLE))
			return AdsConst.ADMOB_M_REC_BANNER_ID;				
		else{
			return AdsConst.ADMOB_BANNER_ID;
		}
	}
	
	public static boolean isFullscreen(AdSize adSize){
		return adSize.equals(AdSize.MEDIUM_RECTANGLE);
	}
	
}
