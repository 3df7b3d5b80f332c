/*
 * A plain Dialog subclass with the two platform constructors. DialogBuilder creates it with
 * R.style.Theme_Dialog.
 */
package com.zalrotro.user.bankcard;

import android.app.Dialog;
import android.content.Context;

public class StyledDialog extends Dialog {
    public StyledDialog(Context context) {
        super(context);
    }

    public StyledDialog(Context context, int theme) {
        super(context, theme);
    }
}
