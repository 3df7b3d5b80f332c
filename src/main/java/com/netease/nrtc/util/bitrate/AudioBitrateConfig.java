/*
 * Holds per-network audio bitrate ceilings and a fixed 10000 floor, and turns a mode code into the
 * active maxBitrate/minBitrate pair that callers read. Either constructor fills the four ceilings,
 * and the public one lets RtcConfig entries replace, cap or raise each default through
 * adjustBitrate. setMode and setAdjustMode both reload the pair from the stored values, so they
 * can be called in any order. The pair is lowered by 2000 whenever the adjust mode is 4.
 * maxBitrate and minBitrate stay 0 until one of those two methods runs.
 */
package com.netease.nrtc.util.bitrate;

import com.netease.nrtc.engine.rawapi.RtcConfig;

public final class AudioBitrateConfig {
    /**
     * Starts at 2, so a setAdjustMode call made before any setMode selects the good (wifi) pair.
     */
    private int mode = 2;
    public int minBitrate;
    public int maxBitrate;
    public int downLimit;
    public int upLimit;
    private int normalBitrate;
    private int fastBitrate;
    private int slowBitrate;
    private int goodBitrate;
    private int normalMinBitrate;
    private int fastMinBitrate;
    private int slowMinBitrate;
    private int goodMinBitrate;
    /**
     * Starts at 4, so the first setMode call lowers both values by 2000 unless setAdjustMode has
     * changed this.
     */
    private int adjustMode = 4;

    public AudioBitrateConfig() {
        // Defaults are limits 10/10 and ceilings of 14000 (normal), 20000 (fast), 20000 (slow) and
        // 26000 (good).
        this(10, 10, 14000, 20000, 20000, 26000, 10000, 10000, 10000, 10000);
    }

    // The minimum bitrates are always 10000; the passed values are not used.
    private AudioBitrateConfig(int downLimit, int upLimit, int normalBitrate, int fastBitrate, int slowBitrate, int goodBitrate, int normalMinBitrate, int fastMinBitrate, int slowMinBitrate, int goodMinBitrate) {
        this.downLimit = downLimit;
        this.upLimit = upLimit;
        this.normalBitrate = normalBitrate;
        this.fastBitrate = fastBitrate;
        this.slowBitrate = slowBitrate;
        this.goodBitrate = goodBitrate;
        this.normalMinBitrate = 10000;
        this.fastMinBitrate = 10000;
        this.slowMinBitrate = 10000;
        this.goodMinBitrate = 10000;
    }

    public AudioBitrateConfig(RtcConfig.AudioOptionalParam.BitrateWeight w, RtcConfig.CodecBitrate b2g, RtcConfig.CodecBitrate b3g, RtcConfig.CodecBitrate b4g, RtcConfig.CodecBitrate wifi) {
        // A null weight gives both limits 10. The 2g, 3g, 4g and wifi entries feed the normal,
        // fast, slow and good ceilings in that order.
        this(w == null ? 10 : w.down, w == null ? 10 : w.up, adjustBitrate(14000, b2g), adjustBitrate(20000, b3g), adjustBitrate(20000, b4g), adjustBitrate(26000, wifi), 10000, 10000, 10000, 10000);
    }

    /**
     * Operation 0 replaces the default, 1 caps it and 2 raises it. A null entry or any other
     * operation keeps the default. With a default of 26000 and value 24000, operation 1 gives
     * 24000 and operation 2 gives 26000.
     */
    private static int adjustBitrate(int defBitrate, RtcConfig.CodecBitrate bitrate) {
        if (bitrate != null) {
            switch (bitrate.operation) {
                case 0:
                    defBitrate = bitrate.value;
                    break;
                case 1:
                    defBitrate = Math.min(defBitrate, bitrate.value);
                    break;
                case 2:
                    defBitrate = Math.max(defBitrate, bitrate.value);
                    break;
            }
        }
        return defBitrate;
    }

    /**
     * Modes 1/2 pick good, 3 normal, 4/6 fast, 5 slow, and any other mode normal. With defaults
     * and adjust mode 4, mode 3 gives max 12000 and min 8000.
     */
    final synchronized void setMode(int mode) {
        switch (mode) {
            case 1:
            case 2:
                this.maxBitrate = this.goodBitrate;
                this.minBitrate = this.goodMinBitrate;
                break;
            case 3:
                this.maxBitrate = this.normalBitrate;
                this.minBitrate = this.normalMinBitrate;
                break;
            case 4:
            case 6:
                this.maxBitrate = this.fastBitrate;
                this.minBitrate = this.fastMinBitrate;
                break;
            case 5:
                this.maxBitrate = this.slowBitrate;
                this.minBitrate = this.slowMinBitrate;
                break;
            default:
                this.maxBitrate = this.normalBitrate;
                this.minBitrate = this.normalMinBitrate;
                break;
        }
        // The offset is applied to values just reloaded from the fields, so repeated calls do not
        // lower the pair again and again.
        if (this.adjustMode == 4) {
            this.maxBitrate -= 2000;
            this.minBitrate -= 2000;
        }
        this.mode = mode;
    }

    /**
     * Uses the stored mode for the lookup; only the offset depends on the new adjust mode.
     */
    public final synchronized void setAdjustMode(int mode) {
        switch (this.mode) {
            case 1:
            case 2:
                this.maxBitrate = this.goodBitrate;
                this.minBitrate = this.goodMinBitrate;
                break;
            case 3:
                this.maxBitrate = this.normalBitrate;
                this.minBitrate = this.normalMinBitrate;
                break;
            case 4:
            case 6:
                this.maxBitrate = this.fastBitrate;
                this.minBitrate = this.fastMinBitrate;
                break;
            case 5:
                this.maxBitrate = this.slowBitrate;
                this.minBitrate = this.slowMinBitrate;
                break;
            default:
                this.maxBitrate = this.normalBitrate;
                this.minBitrate = this.normalMinBitrate;
                break;
        }
        // With default values, good under adjust mode 4 gives 24000/8000 and any other adjust mode
        // gives 26000/10000.
        if (mode == 4) {
            this.maxBitrate -= 2000;
            this.minBitrate -= 2000;
        }
        this.adjustMode = mode;
    }
}
