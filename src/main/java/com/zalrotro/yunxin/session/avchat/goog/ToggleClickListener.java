/*
 * Forwards each click on the toggle view to its controller, which moves the toggle to its next
 * state.
 */
package com.zalrotro.yunxin.session.avchat.goog;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final ToggleController controller;

    ToggleClickListener(ToggleController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.advance();
    }
}
