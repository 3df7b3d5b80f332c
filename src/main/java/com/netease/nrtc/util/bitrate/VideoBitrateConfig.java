/*
 * Picks the current video bitrate range from a table whose row is the level and whose column is
 * the network mode. It then applies an optional per-network override to the maximum and sets the
 * start bitrate to 80% of it. setMode keeps the stored level and setLevel keeps the stored mode,
 * and both replace currentRange with a new object. currentRange is null until setMode runs.
 */
package com.netease.nrtc.util.bitrate;

import com.netease.nrtc.engine.rawapi.RtcConfig;
import com.netease.nrtc.video2.bitrate.BitrateRange;

public final class VideoBitrateConfig {
    /**
     * Each row holds min/max pairs, and level L reads row L-1. Columns are used by mode 3, modes
     * 4/6, mode 5 and modes 1/2 in that order.
     */
    private static final BitrateRange[][] bitrateTable = {new BitrateRange[]{new BitrateRange(80000, 120000), new BitrateRange(80000, 150000), new BitrateRange(80000, 200000), new BitrateRange(80000, 200000)}, new BitrateRange[]{new BitrateRange(80000, 120000), new BitrateRange(80000, 200000), new BitrateRange(80000, 200000), new BitrateRange(80000, 200000)}, new BitrateRange[]{new BitrateRange(80000, 120000), new BitrateRange(80000, 200000), new BitrateRange(80000, 250000), new BitrateRange(80000, 300000)}, new BitrateRange[]{new BitrateRange(80000, 120000), new BitrateRange(80000, 200000), new BitrateRange(80000, 250000), new BitrateRange(80000, 300000)}, new BitrateRange[]{new BitrateRange(80000, 120000), new BitrateRange(80000, 300000), new BitrateRange(80000, 400000), new BitrateRange(150000, 400000)}, new BitrateRange[]{new BitrateRange(80000, 120000), new BitrateRange(80000, 400000), new BitrateRange(80000, 600000), new BitrateRange(200000, 600000)}, new BitrateRange[]{new BitrateRange(80000, 120000), new BitrateRange(80000, 600000), new BitrateRange(200000, 800000), new BitrateRange(800000, 900000)}, new BitrateRange[]{new BitrateRange(80000, 120000), new BitrateRange(80000, 600000), new BitrateRange(200000, 1000000), new BitrateRange(800000, 1200000)}, new BitrateRange[]{new BitrateRange(80000, 120000), new BitrateRange(80000, 600000), new BitrateRange(200000, 1200000), new BitrateRange(800000, 1600000)}, new BitrateRange[]{new BitrateRange(80000, 120000), new BitrateRange(80000, 600000), new BitrateRange(200000, 1800000), new BitrateRange(300000, 2000000)}, new BitrateRange[]{new BitrateRange(80000, 120000), new BitrateRange(80000, 600000), new BitrateRange(200000, 2800000), new BitrateRange(300000, 3000000)}};
    /**
     * Replaced, never mutated, so a reference a caller already holds keeps its old values.
     */
    public BitrateRange currentRange;
    /**
     * Level and mode default to 4 and 2, matching the state before any setter runs.
     */
    private int level = 4;
    private int mode = 2;
    private RtcConfig.CodecBitrate mode3Bitrate = null;
    private RtcConfig.CodecBitrate mode4Bitrate = null;
    private RtcConfig.CodecBitrate mode5Bitrate = null;
    private RtcConfig.CodecBitrate mode1Bitrate = null;

    /**
     * QualityController passes its 2g, 3g, 4g and wifi overrides as bitrate3, bitrate4, bitrate5
     * and bitrate1. Any of them may be null.
     */
    VideoBitrateConfig(RtcConfig.CodecBitrate bitrate3, RtcConfig.CodecBitrate bitrate4, RtcConfig.CodecBitrate bitrate5, RtcConfig.CodecBitrate bitrate1) {
        this.mode3Bitrate = bitrate3;
        this.mode4Bitrate = bitrate4;
        this.mode5Bitrate = bitrate5;
        this.mode1Bitrate = bitrate1;
    }

    /**
     * Works on a copy so the shared table entry is never changed, and only the maximum can be
     * overridden. For level 4 with mode 1, the row 3 column 3 entry is (80000, 300000). With no
     * override the start is 240000; with operation 1 and value 250000 the max is 250000 and the
     * start is 200000.
     */
    private static BitrateRange applyBitrate(BitrateRange range, RtcConfig.CodecBitrate bitrate) {
        BitrateRange r = new BitrateRange(range);
        if (bitrate != null) {
            switch (bitrate.operation) {
                case 0:
                    r.maxBitrate = bitrate.value;
                    break;
                case 1:
                    r.maxBitrate = Math.min(range.maxBitrate, bitrate.value);
                    break;
                case 2:
                    r.maxBitrate = Math.max(range.maxBitrate, bitrate.value);
                    break;
            }
        }
        // Start at 80% of the maximum bitrate.
        r.startBitrate = (r.maxBitrate * 8) / 10;
        return r;
    }

    final synchronized void setMode(int mode) {
        // Clamps a stored level outside 1..9 back to 4 before it is used as a row index.
        if (this.level <= 0 || this.level > 9) {
            this.level = 4;
        }
        switch (mode) {
            case 1:
            case 2:
                this.currentRange = applyBitrate(bitrateTable[this.level - 1][3], this.mode1Bitrate);
                break;
            case 3:
                this.currentRange = applyBitrate(bitrateTable[this.level - 1][0], this.mode3Bitrate);
                break;
            case 4:
            case 6:
                this.currentRange = applyBitrate(bitrateTable[this.level - 1][1], this.mode4Bitrate);
                break;
            case 5:
                this.currentRange = applyBitrate(bitrateTable[this.level - 1][2], this.mode5Bitrate);
                break;
            default:
                // Unknown modes copy row 4 column 1 (80000, 200000) without applyBitrate, so no
                // override or 80% start is computed here.
                this.currentRange = new BitrateRange(bitrateTable[3][1]);
                break;
        }
        this.mode = mode;
    }

    final synchronized void setLevel(int level) {
        // Out-of-range input, for example 0 or 12, becomes 4 both for the lookup and for the
        // stored level.
        if (level <= 0 || level > 9) {
            level = 4;
        }
        switch (this.mode) {
            case 1:
            case 2:
                this.currentRange = applyBitrate(bitrateTable[level - 1][3], this.mode1Bitrate);
                break;
            case 3:
                this.currentRange = applyBitrate(bitrateTable[level - 1][0], this.mode3Bitrate);
                break;
            case 4:
            case 6:
                this.currentRange = applyBitrate(bitrateTable[level - 1][1], this.mode4Bitrate);
                break;
            case 5:
                this.currentRange = applyBitrate(bitrateTable[level - 1][2], this.mode5Bitrate);
                break;
            default:
                this.currentRange = new BitrateRange(bitrateTable[3][1]);
                break;
        }
        this.level = level;
    }

}
