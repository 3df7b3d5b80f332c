package com.zalrotro.yunxin.session.avchat.goog;

import android.view.View;
import android.view.ViewGroup;

/**
 * Controls a toggle view that switches between the disabled, off and on states.
 */
public class ToggleController {

    // Current state of the toggle
    private ToggleState state;
    // Notified when the state changes through a click
    private ToggleListener listener;
    // The toggle view and its first child, if it is a view group
    private View view;
    private View childView;

    /**
     * Construct instance.
     */
    public ToggleController(View view, ToggleState state, ToggleListener listener) {
        this.view = view;
        this.state = state;
        this.listener = listener;

        // Applies the starting state without notifying the listener.
        init();
    }

    // Sets up the click listener and the initial state of the views
    private void init() {

        if (view != null) {
            view.setOnClickListener(new ToggleClickListener(this));
            if (view instanceof ViewGroup) {
                // Only the first child mirrors the enabled and selected flags; further children
                // are left untouched.
                childView = ((ViewGroup) view).getChildAt(0);
            }
            toggle(state);
        }
    }

    /**
     * Sets a state silently, for changes that do not come from a click.
     */
    public void toggle(ToggleState state) {

        switch (state) {
            case DISABLE:
                disable(false);
                break;
            case OFF:
                off(false);
                break;
            case ON:
                on(false);
                break;
            default:
                break;
        }
    }

    // Switches on and off on click; a disabled toggle stays disabled
    final  void advance() {

        switch (state) {
            case DISABLE:
                // A click on a disabled toggle re-applies the disabled state and still reports
                // toggleDisable.
                disable(true);
                break;
            case OFF:
                on(true);
                break;
            case ON:
                off(true);
                break;
            default:
                break;
        }
    }

    /**
     * The flag only decides whether the listener is told; the view itself is always enabled and
     * selected here.
     */
    public void on(boolean notifyListener) {

        state = ToggleState.ON;
        view.setEnabled(true);
        view.setSelected(true);
        if (childView != null) {
            childView.setEnabled(true);
            childView.setSelected(true);
        }
        if (listener != null && notifyListener) {
            listener.toggleOn(view);
        }
    }

    /**
     * Same as on() but deselected; the flag again only controls the listener call.
     */
    public void off(boolean notifyListener) {

        state = ToggleState.OFF;
        view.setEnabled(true);
        view.setSelected(false);
        if (childView != null) {
            childView.setEnabled(true);
            childView.setSelected(false);
        }
        if (listener != null && notifyListener) {
            listener.toggleOff(view);
        }
    }

    public void disable(boolean notifyListener) {

        state = ToggleState.DISABLE;

        view.setSelected(false);
        view.setEnabled(false);

        if (childView != null) {
            childView.setSelected(false);
            childView.setEnabled(false);
        }
        if (listener != null && notifyListener) {
            listener.toggleDisable(view);
        }
    }

    /**
     * Re-enabling always lands in the off state and notifies no one.
     */
    public void enable() {

        off(false);
    }

    /**
     * True for both on and off.
     */
    public boolean isEnable() {

        return state != ToggleState.DISABLE;
    }
}
