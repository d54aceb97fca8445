// Stand-in for the TT ad SDK's full-screen video. Showing it plays it to the end, each step on the
// main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
	public interface FullScreenVideoAdInteractionListener {
		void onAdShow();

		void onAdVideoBarClick();

		void onAdClose();

		void onVideoComplete();

		void onSkippedVideo();
	}

	private FullScreenVideoAdInteractionListener m_listener;

	public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
		m_listener = listener;
	}

	public void showFullScreenVideoAd(Activity activity) {
		final FullScreenVideoAdInteractionListener listener = m_listener;
		TTAdSdk.play(listener::onAdShow, listener::onVideoComplete, listener::onAdClose);
	}
}
