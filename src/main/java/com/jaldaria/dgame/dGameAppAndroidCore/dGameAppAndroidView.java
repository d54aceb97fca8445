package com.jaldaria.dgame.dGameAppAndroidCore;

import android.content.Context;
import android.view.View;

/**
 * The game's view. It keeps the game's music state, which the game reads.
 */
public class dGameAppAndroidView extends View {
	/**
	 * The view last created.
	 */
	public static dGameAppAndroidView Instance;

	/**
	 * True while an ad has paused the game's music.
	 */
	public boolean m_bMusicPaused = false;

	public dGameAppAndroidView(Context context) {
		super(context);
		// Each new view replaces the last, so Instance follows the latest activity.
		Instance = this;
	}

	/**
	 * This is only a flag, not a count: two pauses followed by one resume leave it false.
	 */
	public void PauseMusic() {
		m_bMusicPaused = true;
	}

	public void ResumeMusic() {
		m_bMusicPaused = false;
	}
}
