/*
 * Puts an ad SDK behind the myPlayable calls the game makes. Init configures the SDK and preloads
 * rewarded video, interstitial, fullscreen video and banner ads. Each request stores its loaded ad
 * in a field that the show and availability methods later read and clear. Load and render failures
 * only raise a NeedRetryRequest flag, and the new request waits until the game next polls
 * isInterstitialAvailable or shows the banner. m_bShowing and m_bSplashShowing are shared across
 * formats, and a video close time starts a five-second block on ShowSplash. Init must run first,
 * because loadNativeAd and the request methods use the mTTAdNative it creates.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

public class myPlayableTT extends myPlayable {
	private static final String TAG = "TTAds";

	protected TTAdNative mTTSplashAdNative;
	/**
	 * One splash host view is created in this instance's activity and then reused by every
	 * ShowSplash call.
	 */
	protected RelativeLayout m_splashLayout;

	protected TTAdNative mTTAdNative;

	/**
	 * Set when a fullscreen or rewarded video starts and cleared in that ad's onAdClose. While it
	 * is set, further shows are refused, isInterstitialShowing reports true and the native
	 * container is hidden.
	 */
	protected boolean m_bShowing = false;
	/**
	 * True only after the current interstitial rendered successfully. requestInterstitial resets
	 * it when it discards the old ad.
	 */
	protected boolean m_bInterstitialReady = false;
	/**
	 * Error callbacks set these retry flags. isInterstitialAvailable, or ShowBanner for the
	 * banner, clears a flag before it issues the new request.
	 */
	protected boolean m_bRewardedVideoNeedRetryRequest = false;
	protected boolean m_bInterstitialNeedRetryRequest = false;
	protected boolean m_bFullscreenVideoNeedRetryRequest = false;
	protected boolean m_bBannerNeedRetryRequest = false;
	/**
	 * True while a splash view sits in m_splashLayout. Skip or time-over clears it, and ShowNative
	 * keeps the native container hidden while it is set.
	 */
	protected boolean m_bSplashShowing = false;

	@Override
	public void Init(Activity activity) {
		super.Init(activity);

		// Configures the SDK with the app id from myConfig, with TextureView playback and
		// multi-process support turned off.
		TTAdSdk.init(activity, new TTAdConfig.Builder().appId(myConfig.TT_APP_ID).useTextureView(false)
				.appName("MergeCat").titleBarTheme(1).allowShowNotify(true)
				.allowShowPageWhenScreenLock(true).directDownloadNetworkType(4, 2, 3, 5)
				.supportMultiProcess(false).build());

		TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
		// This native is shared by every request method except ShowSplash, which creates its own.
		mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

		Log.i(TAG, "init sdk " + myConfig.TT_APP_ID);

		// Preloading here lets ads be ready before the game first asks. Each request returns at
		// once when its id in myConfig is empty.
		requestRewardedVideo();
		requestInterstitial();
		requestFullscreenVideo();

		requestBanner();

		requestNative();
	}

	@Override
	public boolean ShowBanner(boolean bShow, int style) {
		Log.i(TAG, "show banner " + bShow);
		// A banner whose load or render failed is re-requested here, but only when it is being shown.
		if (bShow && m_bBannerNeedRetryRequest) {
			m_bBannerNeedRetryRequest = false;
			requestBanner();
		}

		// The flag is kept so that a banner rendering later takes the current visibility in
		// bindAdListener's onRenderSuccess.
		m_bShowBannerAd = bShow;

		// The container stays null when the banner id is empty, because requestBanner returns
		// before creating it.
		if (null != mExpressContainer) {
			mExpressContainer.setVisibility(m_bShowBannerAd ? View.VISIBLE : View.GONE);
		}
		return true;
	}

	// native ad
	protected void requestNative() {

	}

	protected TTNativeExpressAd mTTBannerAd;
	protected TTNativeExpressAd mTTNativeAd;
	protected RelativeLayout mExpressContainer;

	protected RelativeLayout.LayoutParams mNativeContainerParams;
	protected RelativeLayout mNativeContainer;
	protected int m_nNativeWidth;
	protected int m_nNativeHeight;

	protected boolean m_bNativeAdloaded;
	protected boolean m_bNativeShowed;

	protected long m_lastCloseVideoTime;

	/**
	 * Adding 0.5 before the int cast rounds non-negative results to nearest. For example, 33 dp at
	 * density 1.5 gives 49.5 + 0.5 = 50 px.
	 */
	public static int dpi2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Rounds the same way in the other direction. For example, 1000 px at density 3 gives 333.33 +
	 * 0.5, which truncates to 333 dp. loadNativeAd uses it to turn the pixel rectangle into slot
	 * sizes in dp.
	 */
	public static int px2dpi(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * The rectangle is in screen pixels. The container is created once with no margins and reused
	 * on every call.
	 */
	@Override
	public boolean ShowNative(boolean bShown, int nPlacement, float fLeft, float fTop, float fRight, float fBottom,
			boolean bNearby) {
		if (mNativeContainer == null) {
			mNativeContainer = new RelativeLayout(m_activity);

			mNativeContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			mNativeContainerParams.setMargins(0, 0, 0, 0);
			m_activity.addContentView(mNativeContainer, mNativeContainerParams);
		}

		// A load starts only when the shown state changes to true. Repeated calls with bShown true
		// keep the current ad, and a hide followed by a show fetches a new one. A zero or negative
		// width or height still marks the ad shown but skips the load.
		if (m_bNativeShowed != bShown) {
			Log.i(TAG, "native " + bShown + " " + bNearby);
			m_bNativeShowed = bShown;
			if (bShown && (fRight - fLeft) > 0 && (fBottom - fTop) > 0) {
				loadNativeAd((int) (fRight - fLeft), (int) (fBottom - fTop));
			}
		}

		if (bShown && mNativeContainer != null) {
			// A change of any margin triggers a relayout.
			if (mNativeContainerParams.leftMargin != (int) fLeft || mNativeContainerParams.topMargin != (int) fTop
					|| mNativeContainerParams.rightMargin != m_activity.getResources().getDisplayMetrics().widthPixels - (int) fRight
					|| mNativeContainerParams.bottomMargin != m_activity.getResources().getDisplayMetrics().heightPixels - (int) fBottom) {
				// The right and bottom margins are measured from the screen edges. For example, a
				// screen width of 1080 and fRight of 1000 give a right margin of 80. The view is
				// detached first because Android refuses to add a view that still has a parent.
				if (mNativeContainer.getParent() != null) {
					((ViewGroup) mNativeContainer.getParent()).removeView(mNativeContainer);
				}
				mNativeContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				mNativeContainerParams.setMargins((int) fLeft, (int) fTop,
						m_activity.getResources().getDisplayMetrics().widthPixels - (int) fRight,
						m_activity.getResources().getDisplayMetrics().heightPixels - (int) fBottom);
				m_activity.addContentView(mNativeContainer, mNativeContainerParams);
			}
		}
		// The container is visible only if it was asked to be shown and is nearby, and no splash
		// or video is on screen.
		if (null != mNativeContainer) {
			mNativeContainer
					.setVisibility(m_bNativeShowed && bNearby && !m_bSplashShowing && !m_bShowing ? View.VISIBLE : View.GONE);
		}
		return true;
	}

	/**
	 * The size is stored even when the native id is empty and no request follows.
	 */
	protected void loadNativeAd(final int nWidth, final int nHeight) {
		Log.i(TAG, "loadNativeAd " + nWidth + " " + nHeight);
		m_nNativeWidth = nWidth;
		m_nNativeHeight = nHeight;

		if (myConfig.TT_NATIVE_ID.length() == 0)
			return;

		int widthDpi = px2dpi(m_activity, nWidth);
		int heightDpi = px2dpi(m_activity, nHeight);
		Log.i(TAG, "requestNative " + myConfig.TT_NATIVE_ID + " " + widthDpi + " " + heightDpi);

		AdSlot adSlot = new AdSlot.Builder().setCodeId(myConfig.TT_NATIVE_ID) //广告位id
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setExpressViewAcceptedSize(widthDpi, heightDpi) //期望模板广告view的size,单位dp
				.setImageAcceptedSize(640, 320)
				.build();

		// Load errors are only logged. No retry flag exists for native ads, so the next attempt
		// comes from the next hide-then-show in ShowNative.
		mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.i(TAG, "loadExpressDrawFeedAd load error : " + code + ", " + message);
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				if (ads == null || ads.size() == 0) {
					return;
				}

				for (TTNativeExpressAd ad : ads) {
					ad.setCanInterruptVideoPlay(true);
					// Only onRenderSuccess acts. A render failure leaves the previous native ad in
					// place.
					ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
						@Override
						public void onAdShow(View view, int type) {
						}

						@Override
						public void onAdClicked(View view, int type) {
						}

						@Override
						public void onRenderFail(View view, String msg, int code) {
						}

						@Override
						public void onRenderSuccess(View view, float width, float height) {
							Log.i(TAG, "onNativeExpressAdLoad onRenderSuccess");
							RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							layoutParams.setMargins(0, 0, 0, 0);

							// Each rendered ad replaces the container's contents, so the last one
							// to render is shown, and the one it replaces is destroyed. Visibility
							// here follows m_bNativeShowed only. The nearby, splash and video
							// conditions apply on the next ShowNative call.
							mNativeContainer.removeAllViews();
							if (mTTNativeAd != null) {
								mTTNativeAd.destroy();
							}
							mTTNativeAd = ad;
							mNativeContainer.addView(view, layoutParams);
							mNativeContainer.setVisibility(m_bNativeShowed ? View.VISIBLE : View.GONE);
						}
					});
					ad.render();
				}
			}
		});
	}

	/**
	 * adType 0 is fullscreen video, 1 is rewarded video, 2 is the express interstitial and 3 is
	 * the splash. Any call is ignored while a video is playing.
	 */
	@Override
	public void ShowAdInterstitial(int adType) {
		if (m_bShowing) {
			return;
		}

		if (adType == 0) {
			if (mttFullVideoAd != null) {
				// m_bShowing is set before the show so that a second call cannot start another
				// video. The field is cleared so this ad object is never shown twice.
				m_bShowing = true;
				dGameAppAndroidView.Instance.PauseMusic();
				mttFullVideoAd.showFullScreenVideoAd(this.m_activity); //mttFullVideoAd has onAdClose
				mttFullVideoAd = null;
			} else {
				dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
			}
			// A new load follows every attempt, so a call made when no ad was loaded also retries.
			requestFullscreenVideo();
		} else if (adType == 1) {
			if (m_bShowing) {
				return;
			}

			if (mttRewardVideoAd != null) {
				m_bShowing = true;
				dGameAppAndroidView.Instance.PauseMusic();
				mttRewardVideoAd.showRewardVideoAd(this.m_activity); //mttRewardVideoAd has onAdClose
				mttRewardVideoAd = null;
			} else {
				dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
			}
			// The field was just cleared, so requestRewardedVideo finds no ad and starts a load.
			requestRewardedVideo();
		} else if (adType == 2) {
			// The interstitial is shown only after render success. It does not set m_bShowing or
			// pause music, and its onAdDismiss loads the next one.
			if (m_bInterstitialReady && mttInteractionAd != null) {
				mttInteractionAd.showInteractionExpressAd(this.m_activity);
			}
		} else if (adType == 3) {
			ShowSplash();
		}
	}

	/**
	 * Refuses a splash within 5000 ms of a video closing. For example, a close at 10,000 ms blocks
	 * calls until 15,000 ms. Zero means no video has closed yet.
	 */
	public void ShowSplash() {
		long tick = System.currentTimeMillis();
		if (m_lastCloseVideoTime != 0 && m_lastCloseVideoTime + 5000 > tick)
			return;

		if (myConfig.TT_SPLASH_ID.length() == 0) {
			return;
		}

		if (m_splashLayout == null) {
			RelativeLayout layout = new RelativeLayout(m_activity);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			layoutParams.setMargins(0, 0, 0, 0);
			m_activity.addContentView(layout, layoutParams);
			m_splashLayout = layout;
		}

		Log.i(TAG, "ShowSplash " + myConfig.TT_SPLASH_ID);

		// A new native is created on each call from m_activity, separate from mTTAdNative.
		mTTSplashAdNative = TTAdSdk.getAdManager().createAdNative(m_activity);

		AdSlot adSlot = new AdSlot.Builder().setCodeId(myConfig.TT_SPLASH_ID) //广告位id
				.setImageAcceptedSize(1080, 1920) //广告期望图片大小
				.build();

		// The 5000 ms timeout is passed to loadSplashAd. onError and onTimeout only log, so
		// nothing is shown in those cases.
		int nTimeout = 5000;
		mTTSplashAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
			@Override
			public void onError(int i, String s) {
				Log.i(TAG, "Splash onError " + s);
			}

			@Override
			public void onTimeout() {
				Log.i(TAG, "Splash onTimeout");
			}

			@Override
			public void onSplashAdLoad(TTSplashAd ad) {
				if (ad == null) {
					return;
				}
				Log.i(TAG, "Splash onSplashAdLoad");
				//获取SplashView
				View view = ad.getSplashView();
				// A splash that loads after m_splashLayout is gone is dropped. Otherwise it
				// replaces any view left in the layout.
				if (view != null && m_splashLayout != null) {
					ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
						@Override
						public void onAdShow(View view, int type) {
							Log.i(TAG, "Splash onAdShow");
						}

						@Override
						public void onAdClicked(View view, int type) {
						}

						@Override
						public void onAdSkip() {
							// Skip and time-over both empty the layout and clear the flag. The
							// native container reappears on the next ShowNative call.
							m_splashLayout.removeAllViews();
							m_bSplashShowing = false;
							Log.i(TAG, "Splash onAdSkip");
						}

						@Override
						public void onAdTimeOver() {
							m_splashLayout.removeAllViews();
							m_bSplashShowing = false;
							Log.i(TAG, "Splash onAdTimeOver");
						}
					});

					m_splashLayout.removeAllViews();
					m_splashLayout.addView(view);
					m_bSplashShowing = true;
				}
			}
		}, nTimeout);

	}

	/**
	 * Polling doubles as the retry trigger. Each flag is cleared before its request, so the nested
	 * isInterstitialAvailable call inside requestRewardedVideo does not start a further retry. The
	 * splash (3) always reports available, and unknown types report false.
	 */
	@Override
	public boolean isInterstitialAvailable(int adType) {
		if (adType == 0) {
			if (m_bFullscreenVideoNeedRetryRequest) {
				m_bFullscreenVideoNeedRetryRequest = false;
				requestFullscreenVideo();
			}
			return mttFullVideoAd != null;
		} else if (adType == 1) {
			if (m_bRewardedVideoNeedRetryRequest) {
				m_bRewardedVideoNeedRetryRequest = false;
				requestRewardedVideo();
			}
			return mttRewardVideoAd != null;
		} else if (adType == 2) {
			if (m_bInterstitialNeedRetryRequest) {
				m_bInterstitialNeedRetryRequest = false;
				requestInterstitial();
			}
			// A loaded interstitial counts only once it has rendered.
			return m_bInterstitialReady && mttInteractionAd != null;
		} else if (adType == 3) {
			return true;
		}
		return false;
	}

	/**
	 * One flag serves all ad types, so adType is ignored.
	 */
	@Override
	public boolean isInterstitialShowing(int adType) {
		return m_bShowing;
	}

	// RewardedVideo
	protected TTRewardVideoAd mttRewardVideoAd;

	/**
	 * Returns early while a rewarded ad is already held. The availability check may itself start a
	 * retry request.
	 */
	protected void requestRewardedVideo() {
		if (myConfig.TT_REWARDED_ID.length() == 0)
			return;

		if (isInterstitialAvailable(1)) {
			return;
		}

		// The orientation maps a landscape request to 2 and anything else to 1. The same mapping
		// is used for the interstitial and fullscreen slots.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(myConfig.TT_REWARDED_ID) //广告位id
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setImageAcceptedSize(1080, 1920)
				.setRewardName("gold") //奖励的名称
				.setRewardAmount(1)  //奖励的数量
				.setUserID("user123")
				.setOrientation(m_activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 2 : 1) //设置横竖屏
				.setMediaExtra("media_extra")
				.build();

		Log.i(TAG, "requestingRewardedVideo " + myConfig.TT_REWARDED_ID);

		mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

			@Override
			public void onError(int code, String message) {
				Log.i(TAG, "requestRewardedVideo error " + message);
				// Nothing is retried here. The flag waits for the next isInterstitialAvailable(1)
				// call.
				m_bRewardedVideoNeedRetryRequest = true;
			}

			@Override
			public void onRewardVideoCached() {
				Log.i(TAG, "rewardVideoAd video cached");
			}

			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
				Log.i(TAG, "rewardVideoAd loaded");
				// The ad is stored when the load callback fires, without waiting for
				// onRewardVideoCached.
				mttRewardVideoAd = ad;

				mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

					@Override
					public void onAdShow() {
						Log.i(TAG, "rewardVideoAd show");
					}

					@Override
					public void onAdVideoBarClick() {
						Log.i(TAG, "rewardVideoAd bar click");
					}

					@Override
					public void onAdClose() {
						Log.i(TAG, "rewardVideoAd close");
						// Clearing m_bShowing allows further shows and lets the native container
						// show again. The close time starts the ShowSplash block.
						m_bShowing = false;
						dGameAppAndroidView.Instance.ResumeMusic();

						m_lastCloseVideoTime = System.currentTimeMillis();
					}

					@Override
					public void onVideoComplete() {
						Log.i(TAG, "rewardVideoAd complete");
					}

					@Override
					public void onVideoError() {
						Log.i(TAG, "rewardVideoAd error");
					}

					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code,
							String msg) {
						Log.i(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
						// The event and upload run on every verify callback, and rewardVerify is
						// only logged.
						dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
						UploadATAdInfo(myConfig.TT_REWARDED_ID, "RewardedVideo");
					}

					@Override
					public void onSkippedVideo() {
						Log.i(TAG, "rewardVideoAd skipped");
					}
				});

				mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
					@Override
					public void onIdle() {
					}

					@Override
					public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
					}

					@Override
					public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
					}

					@Override
					public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
					}

					@Override
					public void onDownloadFinished(long totalBytes, String fileName, String appName) {
					}

					@Override
					public void onInstalled(String fileName, String appName) {
					}
				});
			}
		});
	}

	// Interstitial
	protected TTNativeExpressAd mttInteractionAd;

	/**
	 * Unlike the rewarded request, this always destroys the held interstitial first. Availability
	 * stays false until the new one renders.
	 */
	protected void requestInterstitial() {
		if (myConfig.TT_INTERSTITIAL_ID.length() == 0)
			return;
		if (mttInteractionAd != null) {
			mttInteractionAd.destroy();
			mttInteractionAd = null;
			m_bInterstitialReady = false;
		}
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(myConfig.TT_INTERSTITIAL_ID) //广告位id
				.setImageAcceptedSize(300, 450)
				.setSupportDeepLink(true)
				.setExpressViewAcceptedSize(300, 450) //期望模板广告view的size,单位dp
				.setAdCount(1)
				.setUserID("user123")
				.setOrientation(m_activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 2 : 1) //设置横竖屏
				.setMediaExtra("media_extra")
				.build();

		Log.i(TAG, "requestInterstitial " + myConfig.TT_INTERSTITIAL_ID);

		mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.i(TAG, "requestInterstitial error code: " + code + "  message: " + message);
				m_bInterstitialNeedRetryRequest = true;
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				if (ads == null || ads.size() == 0) {
					return;
				}
				Log.i(TAG, "InteractionExpressAd onNativeExpressAdLoad");
				// Only the first returned ad is kept, even though the slot asks for one.
				TTNativeExpressAd ad = ads.get(0);
				mttInteractionAd = ad;
				mttInteractionAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
					@Override
					public void onAdDismiss() {
						Log.i(TAG, "InteractionExpressAd广告关闭");

						// Dismissal starts the next load at once, which destroys the dismissed ad.
						requestInterstitial();
					}

					@Override
					public void onAdClicked(View view, int type) {
						Log.i(TAG, "InteractionExpressAd广告被点击");
					}

					@Override
					public void onAdShow(View view, int type) {
						Log.i(TAG, "InteractionExpressAd广告展示");
					}

					@Override
					public void onRenderFail(View view, String msg, int code) {
						Log.i("InteractionExpressAd ", "render fail:" + msg + " " + code);
						// The ad stays stored but never becomes ready, and the flag brings a new
						// request on the next poll.
						m_bInterstitialNeedRetryRequest = true;
					}

					@Override
					public void onRenderSuccess(View view, float width, float height) {
						Log.i(TAG, "InteractionExpressAd渲染成功");
						m_bInterstitialReady = true;
					}
				});

				ad.render();
			}
		});

	}

	// FullscreenVideo Interstitial
	protected TTFullScreenVideoAd mttFullVideoAd;

	/**
	 * There is no already-loaded check, so a new load replaces mttFullVideoAd when it arrives.
	 */
	protected void requestFullscreenVideo() {
		if (myConfig.TT_FULLSCREENVIDEO_ID.length() == 0)
			return;

		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(myConfig.TT_FULLSCREENVIDEO_ID) //广告位id
				.setSupportDeepLink(true)
				.setImageAcceptedSize(1080, 1920)
				.setOrientation(m_activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 2 : 1) //设置横竖屏
				.build();

		Log.i(TAG, "requestFullscreenVideo " + myConfig.TT_FULLSCREENVIDEO_ID);

		mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() { //请求广告，调用成功后，请求视频广告的结果回调到 onFullScreenVideoAdLoad 和 onFullScreenVideoCached 中
			@Override
			public void onError(int code, String message) {
				Log.i(TAG, "requestFullscreenVideo error " + message);
				m_bFullscreenVideoNeedRetryRequest = true;
			}

			@Override
			public void onFullScreenVideoCached() {
				Log.i(TAG, "FullVideoAd video cached");
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				Log.i(TAG, "FullVideoAd loaded");
				mttFullVideoAd = ad;

				mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

					@Override
					public void onAdShow() {
						Log.i(TAG, "FullVideoAd show");
					}

					@Override
					public void onAdVideoBarClick() {
						Log.i(TAG, "FullVideoAd bar click");
					}

					@Override
					public void onAdClose() {
						// Unlike the rewarded ad, this sends the event and the upload on close,
						// whether the video was completed or skipped.
						m_bShowing = false;
						dGameAppAndroidView.Instance.ResumeMusic();
						Log.i(TAG, "FullVideoAd close");
						m_lastCloseVideoTime = System.currentTimeMillis();

						dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
						UploadATAdInfo(myConfig.TT_FULLSCREENVIDEO_ID, "Interstitial");
					}

					@Override
					public void onVideoComplete() {
						Log.i(TAG, "FullVideoAd complete");
					}

					@Override
					public void onSkippedVideo() {
						Log.i(TAG, "FullVideoAd skipped");
					}
				});
			}
		});
	}

	// Banner

	protected void requestBanner() {
		// The old banner is destroyed and the container emptied before the load, so no banner is
		// shown while the new one loads.
		if (myConfig.TT_BANNER_ID.length() == 0)
			return;

		if (mTTBannerAd != null) {
			mTTBannerAd.destroy();
			mTTBannerAd = null;
		}

		// The container is created once, full-screen, and reused by later requests.
		if (mExpressContainer == null) {
			mExpressContainer = new RelativeLayout(m_activity);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params.setMargins(0, 0, 0, 0);
			m_activity.addContentView(mExpressContainer, params);
		}

		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(myConfig.TT_BANNER_ID) //广告位id
				.setSupportDeepLink(true)
				.setExpressViewAcceptedSize(600, 0) //期望模板广告view的size,单位dp
				.setImageAcceptedSize(600, 150)
				.setAdCount(1)
				.build();

		Log.i(TAG, "requestBanner " + myConfig.TT_BANNER_ID);
		mExpressContainer.removeAllViews();

		mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.i(TAG, "banner load error : " + code + ", " + message);
				// On error the container is left empty, and ShowBanner(true) retries later.
				mExpressContainer.removeAllViews();
				m_bBannerNeedRetryRequest = true;
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				if (ads == null || ads.size() == 0) {
					return;
				}
				mExpressContainer.removeAllViews();
				mTTBannerAd = ads.get(0);
				// The banner carousel interval is 30 * 1000 ms, which is 30 seconds.
				mTTBannerAd.setSlideIntervalTime(30 * 1000);
				bindAdListener(mTTBannerAd);
				mTTBannerAd.render();
			}
		});
	}

	/**
	 * onRenderSuccess puts the rendered view at the bottom of the full-screen container at its own
	 * height. The view is visible only if the last ShowBanner asked for it.
	 */
	private void bindAdListener(TTNativeExpressAd ad) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
				Log.i(TAG, "banner广告被点击");
			}

			@Override
			public void onAdShow(View view, int type) {
				Log.i(TAG, "banner广告展示");
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				Log.i(TAG, "banner onRenderFail " + msg + " code:" + code);
				// Setting the flag makes the next ShowBanner(true) request a fresh banner.
				m_bBannerNeedRetryRequest = true;
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				Log.i(TAG, "banner渲染成功");
				mExpressContainer.removeAllViews();

				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.setMargins(0, 0, 0, 0);
				mExpressContainer.addView(view, layoutParams);

				mExpressContainer.setVisibility(m_bShowBannerAd? View.VISIBLE : View.GONE);
			}
		});

		if (ad.getInteractionType() != 4) {
			return;
		}
	}

	static protected void UploadATAdInfo(String adid, String ad_type){
	}
}
