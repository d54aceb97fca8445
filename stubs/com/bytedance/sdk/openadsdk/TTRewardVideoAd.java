// Stand-in for the TT ad SDK's rewarded video. Showing it plays it to the end, each step on the
// main looper, and grants the slot's reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
	public interface RewardAdInteractionListener {
		void onAdShow();

		void onAdVideoBarClick();

		void onAdClose();

		void onVideoComplete();

		void onVideoError();

		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

		void onSkippedVideo();
	}

	private final AdSlot m_slot;
	private RewardAdInteractionListener m_listener;

	TTRewardVideoAd(AdSlot slot) {
		m_slot = slot;
	}

	public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
		m_listener = listener;
	}

	/**
	 * The stand-in's ads download no app, so the listener is never called.
	 */
	public void setDownloadListener(TTAppDownloadListener listener) {
	}

	public void showRewardVideoAd(Activity activity) {
		final RewardAdInteractionListener listener = m_listener;
		TTAdSdk.play(listener::onAdShow, listener::onVideoComplete,
				() -> listener.onRewardVerify(true, m_slot.m_nRewardAmount, m_slot.m_sRewardName, 0, ""),
				listener::onAdClose);
	}
}
