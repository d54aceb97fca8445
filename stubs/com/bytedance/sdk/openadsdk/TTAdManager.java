// Stand-in for the TT ad SDK's ad manager: it hands out the stand-in's ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
	/**
	 * The stand-in needs no permission beyond those in the app's manifest, so it asks for none.
	 */
	public void requestPermissionIfNecessary(Context context) {
	}

	public TTAdNative createAdNative(Context context) {
		return new TTAdNative(context);
	}
}
