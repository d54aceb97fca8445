// Stand-in for the TT ad SDK's ad request. The stand-in reads the code id, ad count, accepted
// sizes and reward; the rest only a real ad service would use.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
	String m_sCodeId;
	int m_nAdCount = 1;
	float m_fExpressWidth;
	float m_fExpressHeight;
	int m_nImageWidth;
	int m_nImageHeight;
	String m_sRewardName;
	int m_nRewardAmount;

	public static class Builder {
		private final AdSlot m_slot = new AdSlot();

		public Builder setCodeId(String codeId) {
			m_slot.m_sCodeId = codeId;
			return this;
		}

		public Builder setAdCount(int count) {
			m_slot.m_nAdCount = count;
			return this;
		}

		public Builder setExpressViewAcceptedSize(float width, float height) {
			m_slot.m_fExpressWidth = width;
			m_slot.m_fExpressHeight = height;
			return this;
		}

		public Builder setImageAcceptedSize(int width, int height) {
			m_slot.m_nImageWidth = width;
			m_slot.m_nImageHeight = height;
			return this;
		}

		public Builder setRewardName(String rewardName) {
			m_slot.m_sRewardName = rewardName;
			return this;
		}

		public Builder setRewardAmount(int rewardAmount) {
			m_slot.m_nRewardAmount = rewardAmount;
			return this;
		}

		public Builder setSupportDeepLink(boolean bSupport) {
			return this;
		}

		public Builder setUserID(String userId) {
			return this;
		}

		public Builder setOrientation(int orientation) {
			return this;
		}

		public Builder setMediaExtra(String mediaExtra) {
			return this;
		}

		public AdSlot build() {
			return m_slot;
		}
	}
}
