/*
 * Callback that QualityController runs on the main thread after changes.
 */
package com.netease.nrtc.util.bitrate;

public interface QualityListener {
	void onQualityChanged(boolean isResetBitrate, boolean isLevelChanged);
}
