// Stand-in for the TT ad SDK's express ad (banner, interstitial, native). render() answers later
// on the main looper with a plain view of the slot's accepted size, or fails with no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
	/**
	 * The stand-in's ads open a page when clicked; none downloads an app.
	 */
	static final int INTERACTION_TYPE_LANDING_PAGE = 3;

	public interface ExpressAdInteractionListener {
		void onAdClicked(View view, int type);

		void onAdShow(View view, int type);

		void onRenderFail(View view, String msg, int code);

		void onRenderSuccess(View view, float width, float height);
	}

	/**
	 * For an interstitial, which is also told when its dialog is dismissed.
	 */
	public interface AdInteractionListener extends ExpressAdInteractionListener {
		void onAdDismiss();
	}

	private final Context m_context;
	private final AdSlot m_slot;
	private ExpressAdInteractionListener m_listener;
	private View m_view;
	private boolean m_bDestroyed = false;

	TTNativeExpressAd(Context context, AdSlot slot) {
		m_context = context;
		m_slot = slot;
	}

	public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
		m_listener = listener;
	}

	/**
	 * The stand-in's ads play no video.
	 */
	public void setCanInterruptVideoPlay(boolean bCanInterrupt) {
	}

	/**
	 * The stand-in serves one ad a slot, so there is nothing to slide to.
	 */
	public void setSlideIntervalTime(int intervalMs) {
	}

	public int getInteractionType() {
		return INTERACTION_TYPE_LANDING_PAGE;
	}

	public void render() {
		TTAdSdk.answer(m_context, () -> {
			if (m_bDestroyed) {
				return;
			}
			// A height of 0 asks for the height that fits the width, here that of the image size.
			float width = m_slot.m_fExpressWidth;
			float height = m_slot.m_fExpressHeight != 0 ? m_slot.m_fExpressHeight
					: width * m_slot.m_nImageHeight / m_slot.m_nImageWidth;
			float density = m_context.getResources().getDisplayMetrics().density;
			m_view = TTAdSdk.adView(m_context, m_slot);
			m_view.setMinimumWidth((int) (width * density));
			m_view.setMinimumHeight((int) (height * density));
			m_listener.onRenderSuccess(m_view, width, height);
		}, () -> {
			if (!m_bDestroyed) {
				m_listener.onRenderFail(null, TTAdNative.NO_NETWORK, TTAdNative.ERROR_NO_NETWORK);
			}
		});
	}

	/**
	 * Shows the rendered interstitial in a dialog on the activity.
	 */
	public void showInteractionExpressAd(Activity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(m_view);
		dialog.setOnDismissListener(d -> {
			if (!m_bDestroyed) {
				((AdInteractionListener) m_listener).onAdDismiss();
			}
		});
		dialog.show();
		m_listener.onAdShow(m_view, getInteractionType());
	}

	/**
	 * Ends the ad: it answers nothing after this.
	 */
	public void destroy() {
		m_bDestroyed = true;
	}
}
