package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.os.Bundle;

/**
 * The start: shows the game's view and sets up the ad backend that the game calls.
 */
public class dGameAppAndroidActivity extends Activity {
	public myPlayable m_playable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is made first, so dGameAppAndroidView.Instance is already set when the backend
		// is created and initialised.
		setContentView(new dGameAppAndroidView(this));

		m_playable = new myPlayableTT();
		m_playable.Init(this);
	}
}
