// Stand-in for the TT ad SDK's splash ad. Its view fills its host; a tap skips it, and it times
// over by itself after SHOW_MS on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {
	static final long SHOW_MS = 5000;

	public interface AdInteractionListener {
		void onAdShow(View view, int type);

		void onAdClicked(View view, int type);

		void onAdSkip();

		void onAdTimeOver();
	}

	private final Context m_context;
	private final AdSlot m_slot;
	private AdInteractionListener m_listener;
	private View m_view;
	private boolean m_bEnded = false;

	TTSplashAd(Context context, AdSlot slot) {
		m_context = context;
		m_slot = slot;
	}

	public void setSplashInteractionListener(AdInteractionListener listener) {
		m_listener = listener;
	}

	public View getSplashView() {
		if (m_view == null) {
			m_view = TTAdSdk.adView(m_context, m_slot);
			m_view.setLayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			m_view.setOnClickListener(v -> end(true));
			TTAdSdk.later(SHOW_MS, () -> end(false));
		}
		return m_view;
	}

	private void end(boolean bSkipped) {
		if (m_bEnded) {
			return;
		}
		m_bEnded = true;
		if (bSkipped) {
			m_listener.onAdSkip();
		} else {
			m_listener.onAdTimeOver();
		}
	}
}
