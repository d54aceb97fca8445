package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;

/**
 * Base of the ad backends. The game calls these methods on the backend that the activity created.
 */
public abstract class myPlayable {
	protected Activity m_activity;
	/**
	 * Whether the game wants the banner shown. Set by ShowBanner.
	 */
	protected boolean m_bShowBannerAd = false;

	/**
	 * Overrides should call this, because m_activity stays null until it runs.
	 */
	public void Init(Activity activity) {
		m_activity = activity;
	}

	public abstract boolean ShowBanner(boolean bShow, int style);

	public abstract boolean ShowNative(boolean bShown, int nPlacement, float fLeft, float fTop, float fRight,
			float fBottom, boolean bNearby);

	/**
	 * In the tests adType 0 is the full-screen video, 1 the rewarded video, 2 the interstitial and
	 * 3 the splash.
	 */
	public abstract void ShowAdInterstitial(int adType);

	public abstract boolean isInterstitialAvailable(int adType);

	public abstract boolean isInterstitialShowing(int adType);
}
