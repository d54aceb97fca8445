/*
 * Drives the ad backend that the activity creates under Robolectric, with the stub ad SDK
 * answering each request 100 ms later on the paused main looper. Each test starts an activity,
 * moves the looper clock on so loads and renders answer, then checks availability, showing state,
 * view containers, the music flag and the events queued for the game. The network is switched
 * through the shadow connectivity manager, which the stub reads at the moment each answer runs.
 * The event queue and the view Instance are static, so they are shared across tests.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class myPlayableTTTest {
	/**
	 * The active network captured before any test changes it; setOnline(true) puts this same
	 * object back, and null means offline.
	 */
	private NetworkInfo m_network;
	private dGameAppAndroidActivity m_activity;
	private myPlayableTT m_playable;

	@Before
	public void setUp() {
		// Static state outlives the activity of the test before.
		while (dGameAppAndroidLib.takeEvent() != null) {
		}
		m_network = connectivity().getActiveNetworkInfo();
	}

	private ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	private void setOnline(boolean bOnline) {
		// Only answers that run after this call see the change, so switching between a request and
		// an advance decides whether that load succeeds.
		shadowOf(connectivity()).setActiveNetworkInfo(bOnline ? m_network : null);
	}

	private void start() {
		// setup() takes the activity through onCreate, which builds the view and the backend and
		// calls Init.
		m_activity = Robolectric.buildActivity(dGameAppAndroidActivity.class).setup().get();
		m_playable = (myPlayableTT) m_activity.m_playable;
	}

	private void advance(long ms) {
		// idleFor runs every task due within the span. A load answers after 100 ms and a render
		// 100 ms after that, so 1000 ms covers both.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Exactly one event must be queued, with type 13 and value 48.
	 */
	private void assertOneAdEvent() {
		dGameAppAndroidLib.Event event = dGameAppAndroidLib.takeEvent();
		assertEquals(13, event.m_nType);
		assertEquals(48, event.m_nValue);
		assertNull(dGameAppAndroidLib.takeEvent());
	}

	@Test
	public void startLoadsTheAds() {
		start();
		assertEquals("com.jaldaria.dgame.dGameAppAndroidCore", m_activity.getPackageName());
		ViewGroup content = m_activity.findViewById(android.R.id.content);
		assertSame(dGameAppAndroidView.Instance, content.getChildAt(0));

		advance(1000);
		assertTrue(m_playable.isInterstitialAvailable(1));
		assertTrue(m_playable.isInterstitialAvailable(0));
		assertEquals(1, m_playable.mExpressContainer.getChildCount());
	}

	/**
	 * Plays a loaded video of the type: music pauses while it shows, the game gets one event, and
	 * the next one is loaded.
	 */
	private void assertVideoPlays(int adType) {
		start();
		advance(1000);
		m_playable.ShowAdInterstitial(adType);
		assertTrue(m_playable.isInterstitialShowing(adType));
		assertTrue(dGameAppAndroidView.Instance.m_bMusicPaused);
		// A second show before close is ignored: with the ad taken, it would send the event at once.
		m_playable.ShowAdInterstitial(adType);
		assertNull(dGameAppAndroidLib.takeEvent());

		// Video steps run 100 ms apart. The rewarded video has four steps (show, complete, reward,
		// close), so it closes at 400 ms, and the full-screen one closes at 300 ms; a reload at
		// 500 ms still fits within 1000.
		advance(1000);
		assertOneAdEvent();
		assertFalse(m_playable.isInterstitialShowing(adType));
		assertFalse(dGameAppAndroidView.Instance.m_bMusicPaused);
		assertTrue(m_playable.isInterstitialAvailable(adType));
	}

	@Test
	public void rewardedVideoPlaysAndRewards() {
		assertVideoPlays(1);
	}

	@Test
	public void fullscreenVideoSendsTheEventOnClose() {
		assertVideoPlays(0);
	}

	@Test
	public void videoWithNoneLoadedSendsTheEventAtOnce() {
		// While offline, every load fails, so nothing is loaded when the video is shown.
		setOnline(false);
		start();
		advance(1000);
		m_playable.ShowAdInterstitial(1);
		assertFalse(m_playable.isInterstitialShowing(1));
		assertOneAdEvent();
	}

	@Test
	public void interstitialIsShownOnlyOnceRendered() {
		start();
		advance(1000);
		assertTrue(m_playable.isInterstitialAvailable(2));
		m_playable.ShowAdInterstitial(2);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// The dismissal loads the next one, which is not available until it has rendered. The
		// stand-in answers the load and then the render 100 ms apart.
		ShadowDialog.getLatestDialog().dismiss();
		// Dialog delivers its dismissal through a message on the main looper, so idle() runs it
		// and the next load is requested at the current clock time.
		shadowOf(Looper.getMainLooper()).idle();
		advance(100);
		assertFalse(m_playable.isInterstitialAvailable(2));
		advance(100);
		assertTrue(m_playable.isInterstitialAvailable(2));
	}

	@Test
	public void splashShowsUntilSkippedOrTimedOver() {
		start();
		advance(1000);
		// None within 5000 ms of a video's close.
		m_playable.ShowAdInterstitial(0);
		advance(1000);
		m_playable.ShowAdInterstitial(3);
		advance(1000);
		// This show fell within the cooldown after the close, so no splash layout was created.
		assertNull(m_playable.m_splashLayout);

		// The cooldown reads the wall clock, not Robolectric's: the close is moved 5000 ms back.
		m_playable.m_lastCloseVideoTime -= 5000;
		assertTrue(m_playable.isInterstitialAvailable(3));
		m_playable.ShowAdInterstitial(3);
		advance(1000);
		assertEquals(1, m_playable.m_splashLayout.getChildCount());
		m_playable.ShowNative(true, 0, 0f, 0f, 100f, 100f, true);
		// While the splash shows, a native request leaves the native container hidden.
		assertEquals(View.GONE, m_playable.mNativeContainer.getVisibility());
		// A tap takes the stub's skip path, and the view is then removed.
		m_playable.m_splashLayout.getChildAt(0).performClick();
		assertEquals(0, m_playable.m_splashLayout.getChildCount());

		m_playable.ShowSplash();
		advance(1000);
		assertEquals(1, m_playable.m_splashLayout.getChildCount());
		// The stub's 5000 ms timer starts when the splash view is fetched, about 100 ms into the
		// 1000 ms advance, so it fires near 5100 ms, before the 6000 ms reached here.
		advance(5000);
		assertEquals(0, m_playable.m_splashLayout.getChildCount());
	}

	@Test
	public void bannerShowsHidesAndRetries() {
		setOnline(false);
		start();
		advance(1000);
		setOnline(true);
		// The banner load at start failed while offline; now that the network is back, this call
		// brings a banner within 1000 ms.
		m_playable.ShowBanner(true, 0);
		advance(1000);
		assertEquals(1, m_playable.mExpressContainer.getChildCount());
		assertEquals(View.VISIBLE, m_playable.mExpressContainer.getVisibility());
		m_playable.ShowBanner(false, 0);
		assertEquals(View.GONE, m_playable.mExpressContainer.getVisibility());
	}

	@Test
	public void nativeAdCutsOutItsRectangle() {
		start();
		// A rectangle of no width loads nothing.
		m_playable.ShowNative(true, 0, 0f, 0f, 0f, 100f, true);
		advance(1000);
		assertEquals(0, m_playable.mNativeContainer.getChildCount());
		m_playable.ShowNative(false, 0, 0f, 0f, 0f, 100f, true);

		m_playable.ShowNative(true, 0, 0f, 0f, 300f, 200f, true);
		advance(1000);
		DisplayMetrics metrics = m_activity.getResources().getDisplayMetrics();
		// The margins cut the pixel rectangle out of the screen, for example right margin =
		// widthPixels − 300 and bottom margin = heightPixels − 200.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) m_playable.mNativeContainer.getLayoutParams();
		assertEquals(0, params.leftMargin);
		assertEquals(0, params.topMargin);
		assertEquals(metrics.widthPixels - 300, params.rightMargin);
		assertEquals(metrics.heightPixels - 200, params.bottomMargin);
		assertEquals(1, m_playable.mNativeContainer.getChildCount());
		assertEquals(View.VISIBLE, m_playable.mNativeContainer.getVisibility());

		// The same rectangle with the last flag false hides the container.
		m_playable.ShowNative(true, 0, 0f, 0f, 300f, 200f, false);
		assertEquals(View.GONE, m_playable.mNativeContainer.getVisibility());
	}

	@Test
	public void failedLoadsAreRequestedAgainOnPoll() {
		setOnline(false);
		start();
		advance(1000);
		for (int adType = 0; adType <= 2; adType++) {
			assertFalse(m_playable.isInterstitialAvailable(adType));
		}
		advance(1000);
		// Going online loads nothing by itself. The polls just below still see nothing until the
		// next advance lets the requests answer.
		setOnline(true);
		for (int adType = 0; adType <= 2; adType++) {
			assertFalse(m_playable.isInterstitialAvailable(adType));
		}
		advance(1000);
		for (int adType = 0; adType <= 2; adType++) {
			assertTrue(m_playable.isInterstitialAvailable(adType));
		}
	}

	@Test
	@Config(qualifiers = "440dpi")
	public void dpAndPxConvertAtTheScreensDensity() {
		// At 440 dpi the density is 2.75: 100.1 × 2.75 = 275.275 gives 275, and 1000 / 2.75 =
		// 363.6 gives 364, so px2dpi rounds to the nearest value.
		assertEquals(275, myPlayableTT.dpi2px(RuntimeEnvironment.getApplication(), 100.1f));
		assertEquals(364, myPlayableTT.px2dpi(RuntimeEnvironment.getApplication(), 1000f));
	}
}
