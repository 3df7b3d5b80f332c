/*
 * Builds net, audio and video configs from optional RtcConfig params, using defaults for any null
 * param, and keeps all three on the same mode. setMode pushes a mode to every config and then
 * posts a reset notification. setAdjustMode changes only the video level and posts a level-change
 * notification. A lock guards the listener set, and dispatch works on a copy made under that lock.
 */
package com.netease.nrtc.util.bitrate;

import android.os.Handler;
import android.os.Looper;

import com.netease.nrtc.engine.rawapi.RtcConfig;

import java.util.HashSet;
import java.util.Set;

public final class QualityController {
    private Set<QualityListener> listeners = new HashSet();
    private final Object lock = new Object();
    public NetThresholdConfig netConfig;
    public AudioBitrateConfig audioConfig;
    public VideoBitrateConfig videoConfig;
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread
     * triggers them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public QualityController(RtcConfig.NetOptionalParam netParam, RtcConfig.AudioOptionalParam audioParam, RtcConfig.VideoOptionalParam videoParam, int mode) {
        if (netParam == null) {
            this.netConfig = new NetThresholdConfig();
        } else {
            this.netConfig = new NetThresholdConfig(netParam.threshold, netParam.rtt_2g, netParam.rtt_3g, netParam.rtt_4g, netParam.rtt_wifi);
        }
        if (audioParam == null) {
            this.audioConfig = new AudioBitrateConfig();
        } else {
            this.audioConfig = new AudioBitrateConfig(audioParam.weight, audioParam.bitrate_2g, audioParam.bitrate_3g, audioParam.bitrate_4g, audioParam.bitrate_wifi);
        }
        if (videoParam == null) {
            // With all-null overrides the video ranges come straight from its table.
            this.videoConfig = new VideoBitrateConfig(null, null, null, null);
        } else {
            this.videoConfig = new VideoBitrateConfig(videoParam.bitrate_2g, videoParam.bitrate_3g, videoParam.bitrate_4g, videoParam.bitrate_wifi);
        }
        // The configs' current values are unset until setMode runs, so the constructor applies the
        // initial mode to all three.
        this.netConfig.setMode(mode);
        this.audioConfig.setMode(mode);
        this.videoConfig.setMode(mode);
    }

    public final void setMode(int mode) {
        this.netConfig.setMode(mode);
        this.audioConfig.setMode(mode);
        this.videoConfig.setMode(mode);
        // Listeners receive isResetBitrate true and isLevelChanged false.
        notifyListeners(true, false, false);
    }

    /**
     * add true inserts and false removes; the set ignores duplicate registrations.
     */
    public final void registerListener(QualityListener listener, boolean add) {
        synchronized (this.lock) {
            if (add) {
                this.listeners.add(listener);
            } else {
                this.listeners.remove(listener);
            }
        }
    }

    public void notifyListeners(boolean reset, boolean modeChanged, final boolean levelChanged) {
        synchronized (this.lock) {
            // Copying under the lock keeps later register or unregister calls from affecting a
            // dispatch already posted. The third argument becomes the listener's isLevelChanged.
            this.handler.post(new NotifyTask(this, new HashSet(this.listeners), reset, modeChanged, levelChanged));
        }
    }

    public final void setAdjustMode(int adjustMode) {
        this.videoConfig.setLevel(adjustMode);
        // Listeners receive isResetBitrate false and isLevelChanged true.
        notifyListeners(false, false, true);
    }
}
