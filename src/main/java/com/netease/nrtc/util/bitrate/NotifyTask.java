/*
 * Runnable that QualityController posts to the main looper. When run, it calls onQualityChanged on
 * every listener in the set it was given, passing the reset and urgent flags.
 */
package com.netease.nrtc.util.bitrate;

import java.util.Iterator;
import java.util.Set;

final class NotifyTask implements Runnable {
    private Set<QualityListener> listeners;
    private boolean reset;
    private boolean changed;
    private boolean urgent;

    NotifyTask(QualityController qualityController, Set listeners, boolean reset, boolean changed, boolean urgent) {
        this.listeners = listeners;
        this.reset = reset;
        this.changed = changed;
        this.urgent = urgent;
    }

    @Override
    public final void run() {
        Iterator<QualityListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            QualityListener listener = iterator.next();
            // The urgent flag arrives as the listener's isLevelChanged. Iteration order over the
            // HashSet copy is unspecified.
            listener.onQualityChanged(this.reset, this.urgent);
        }
    }
}
