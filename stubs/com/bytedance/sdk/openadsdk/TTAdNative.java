// Stand-in for the TT ad SDK's ad loader. Every load answers later on the main looper: the ads
// for the slot, or onError when the device has no active network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
	static final int ERROR_NO_NETWORK = -1;
	static final String NO_NETWORK = "no network";

	public interface NativeExpressAdListener {
		void onError(int code, String message);

		void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
	}

	public interface SplashAdListener {
		void onError(int code, String message);

		void onTimeout();

		void onSplashAdLoad(TTSplashAd ad);
	}

	public interface RewardVideoAdListener {
		void onError(int code, String message);

		void onRewardVideoCached();

		void onRewardVideoAdLoad(TTRewardVideoAd ad);
	}

	public interface FullScreenVideoAdListener {
		void onError(int code, String message);

		void onFullScreenVideoCached();

		void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
	}

	private final Context m_context;

	TTAdNative(Context context) {
		m_context = context;
	}

	public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
		TTAdSdk.answer(m_context, () -> {
			listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
			listener.onRewardVideoCached();
		}, () -> listener.onError(ERROR_NO_NETWORK, NO_NETWORK));
	}

	public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
		TTAdSdk.answer(m_context, () -> {
			listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
			listener.onFullScreenVideoCached();
		}, () -> listener.onError(ERROR_NO_NETWORK, NO_NETWORK));
	}

	/**
	 * The timeout never runs out: the stand-in's network answers sooner.
	 */
	public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
		// This stub ignores the timeout argument and never calls onTimeout, whereas the real SDK
		// calls onTimeout when a splash load runs past that limit.
		TTAdSdk.answer(m_context, () -> listener.onSplashAdLoad(new TTSplashAd(m_context, adSlot)),
				() -> listener.onError(ERROR_NO_NETWORK, NO_NETWORK));
	}

	public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
		loadExpressAds(adSlot, listener);
	}

	public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
		loadExpressAds(adSlot, listener);
	}

	public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
		loadExpressAds(adSlot, listener);
	}

	private void loadExpressAds(final AdSlot adSlot, final NativeExpressAdListener listener) {
		TTAdSdk.answer(m_context, () -> {
			List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
			for (int i = 0; i < adSlot.m_nAdCount; i++) {
				ads.add(new TTNativeExpressAd(m_context, adSlot));
			}
			listener.onNativeExpressAdLoad(ads);
		}, () -> listener.onError(ERROR_NO_NETWORK, NO_NETWORK));
	}
}
