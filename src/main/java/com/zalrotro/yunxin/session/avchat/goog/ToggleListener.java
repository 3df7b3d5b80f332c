package com.zalrotro.yunxin.session.avchat.goog;

import android.view.View;

/**
 * Receives state changes of a toggle view.
 */
public interface ToggleListener {

    /**
     * Called only after a click; toggle(), enable() and the constructor pass false and never reach
     * these.
     */
    void toggleOn(View v);
    void toggleOff(View v);
    void toggleDisable(View v);
}
