/*
 * Ad unit ids that AdUtil chooses per ad size, plus size labels, two of which AdUtil.getAdString
 * returns.
 */
package com.brateto.tarneeb.ads;

public class AdsConst {
	
	public final static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID"; //banner AdUnitId
	public final static String ADMOB_M_REC_BANNER_ID = "YOUR_ADMOB_M_REC_BANNER_ID"; // medium rectangle AdUnitId
	public final static String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID"; //interstitial AdUnitId
	
	
	public final static String SMART_BANNER_STRING = "SMART_BANNER";
	public final static String INTERSTITIAL_STRING = "INTERSTITIAL";
	
	/**
	 * Label returned for MEDIUM_RECTANGLE views.
	 */
	public final static String M_REC_STRING = "300x250";
	
}
