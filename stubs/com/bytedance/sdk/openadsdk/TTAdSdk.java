// Stand-in for the TT ad SDK: no ad service is reached. It answers as a network would, later on
// the main looper, and fails when the device has no active network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class TTAdSdk {
	/**
	 * How long the stand-in's network takes to answer, and each step of a video to play.
	 */
	static final long LATENCY_MS = 100;

	private static TTAdManager s_manager;

	public static void init(Context context, TTAdConfig config) {
		s_manager = new TTAdManager();
	}

	/**
	 * Null until init has been called.
	 */
	public static TTAdManager getAdManager() {
		return s_manager;
	}

	/**
	 * Runs onLine later on the main looper, or onError when the device has no active network then.
	 */
	static void answer(final Context context, final Runnable onLine, final Runnable onError) {
		later(LATENCY_MS, () -> {
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			(info != null && info.isConnected() ? onLine : onError).run();
		});
	}

	/**
	 * Runs each step on the main looper, one after another.
	 */
	static void play(Runnable... steps) {
		for (int i = 0; i < steps.length; i++) {
			later(LATENCY_MS * (i + 1), steps[i]);
		}
	}

	/**
	 * The stand-in's ad: a plain box, light text on dark, that names its slot.
	 */
	static TextView adView(Context context, AdSlot slot) {
		TextView view = new TextView(context);
		view.setText("Ad " + slot.m_sCodeId);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.DKGRAY);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	static void later(long delayMs, Runnable task) {
		new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
	}
}
