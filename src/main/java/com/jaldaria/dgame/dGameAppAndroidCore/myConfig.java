package com.jaldaria.dgame.dGameAppAndroidCore;

/**
 * The app's ad settings. An empty ID turns that kind of ad off. A caller can set its own IDs at
 * start-up, before the activity creates the ad backend.
 */
public class myConfig {
	/**
	 * These are not final, so a caller can replace them. The app ID is kept apart from the code ID
	 * of each slot.
	 */
	public static String TT_APP_ID = "5000000";
	public static String TT_REWARDED_ID = "900000001";
	public static String TT_FULLSCREENVIDEO_ID = "900000002";
	public static String TT_INTERSTITIAL_ID = "900000003";
	public static String TT_BANNER_ID = "900000004";
	public static String TT_NATIVE_ID = "900000005";
	public static String TT_SPLASH_ID = "900000006";
}
