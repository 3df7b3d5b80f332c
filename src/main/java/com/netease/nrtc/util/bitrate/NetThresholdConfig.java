/*
 * Stores RTT bounds for each network type plus bandwidth and packet-loss thresholds. setMode
 * copies one network's bounds into currentMaxRtt/currentMinRtt and sets a level code, which
 * callers read from the public fields. Both current RTT fields stay 0 until setMode runs.
 */
package com.netease.nrtc.util.bitrate;

import com.netease.nrtc.engine.rawapi.RtcConfig;

public final class NetThresholdConfig {
	public int mode;
	public int bandwidthThreshold;
	public int packetLossThreshold;
	public int currentMinRtt;
	public int currentMaxRtt;
	private int minRtt2g;
	private int minRtt3g;
	private int minRtt4g;
	private int minRttWifi;
	private int maxRtt2g;
	private int maxRtt3g;
	private int maxRtt4g;
	private int maxRttWifi;
	public int level;

	public NetThresholdConfig() {
		// The argument order is bandwidth, loss, then the max RTTs and the min RTTs, each in 2g,
		// 3g, 4g, wifi order.
		this(27000, 6, 900, 800, 800,
				700, 400, 300, 300,
				300);
	}

	private NetThresholdConfig(int bandwidthThreshold, int packetLossThreshold,
			int maxRtt2g, int maxRtt3g, int maxRtt4g, int maxRttWifi,
			int minRtt2g, int minRtt3g, int minRtt4g, int minRttWifi) {
		this.bandwidthThreshold = bandwidthThreshold;
		this.packetLossThreshold = packetLossThreshold;
		this.maxRtt2g = maxRtt2g;
		this.maxRtt3g = maxRtt3g;
		this.maxRtt4g = maxRtt4g;
		this.maxRttWifi = maxRttWifi;
		this.minRtt2g = minRtt2g;
		this.minRtt3g = minRtt3g;
		this.minRtt4g = minRtt4g;
		this.minRttWifi = minRttWifi;
	}

	public NetThresholdConfig(RtcConfig.NetOptionalParam.OtherThreshold other,
			RtcConfig.NetOptionalParam.RttRange rtt2g,
			RtcConfig.NetOptionalParam.RttRange rtt3g,
			RtcConfig.NetOptionalParam.RttRange rtt4g,
			RtcConfig.NetOptionalParam.RttRange wifi) {
		// Each null argument falls back to its own defaults, so one missing range leaves the
		// others as given.
		this(other == null ? 27000 : other.bandwidth_threshold,
				other == null ? 6 : other.packet_loss_threshold,
				rtt2g == null ? 900 : rtt2g.max,
				rtt3g == null ? 800
						: rtt3g.max, rtt4g == null ? 800
						: rtt4g.max,
				wifi == null ? 700 : wifi.max,
				rtt2g == null ? 400 : rtt2g.min,
				rtt3g == null ? 300 : rtt3g.min, rtt4g == null ? 300 : rtt4g.min,
				wifi == null ? 300 : wifi.min);
	}

	/**
	 * Modes 1/2 give wifi bounds and level 2, 3 gives 2g and 11, 4/6 give 3g and 1, 5 gives 4g and
	 * 12, and any other mode gives 4g with level 0. With defaults, mode 3 yields 900/400 at level
	 * 11.
	 */
	public final synchronized void setMode(int mode) {
		switch (mode) {
		case 1:
		case 2:
			this.currentMaxRtt = this.maxRttWifi;
			this.currentMinRtt = this.minRttWifi;
			this.level = 2;
			break;
		case 3:
			this.currentMaxRtt = this.maxRtt2g;
			this.currentMinRtt = this.minRtt2g;
			this.level = 11;
			break;
		case 4:
		case 6:
			this.currentMaxRtt = this.maxRtt3g;
			this.currentMinRtt = this.minRtt3g;
			this.level = 1;
			break;
		case 5:
			this.currentMaxRtt = this.maxRtt4g;
			this.currentMinRtt = this.minRtt4g;
			this.level = 12;
			break;
		default:
			this.currentMaxRtt = this.maxRtt4g;
			this.currentMinRtt = this.minRtt4g;
			this.level = 0;
			break;
		}
		this.mode = mode;
	}
}
