// Stand-in for the TT ad SDK's settings. The stand-in plays no real video, downloads no app and
// shows no notification, so none of these settings changes what it does.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
	public static class Builder {
		public Builder appId(String appId) {
			return this;
		}

		public Builder useTextureView(boolean bUseTextureView) {
			return this;
		}

		public Builder appName(String appName) {
			return this;
		}

		public Builder titleBarTheme(int theme) {
			return this;
		}

		public Builder allowShowNotify(boolean bAllow) {
			return this;
		}

		public Builder allowShowPageWhenScreenLock(boolean bAllow) {
			return this;
		}

		public Builder directDownloadNetworkType(int... networkTypes) {
			return this;
		}

		public Builder supportMultiProcess(boolean bSupport) {
			return this;
		}

		public TTAdConfig build() {
			return new TTAdConfig();
		}
	}
}
