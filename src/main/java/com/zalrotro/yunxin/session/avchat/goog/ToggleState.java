package com.zalrotro.yunxin.session.avchat.goog;

/**
 * The three states a ToggleController moves between.
 */
public enum ToggleState {
    DISABLE,
    OFF,
    ON
}
