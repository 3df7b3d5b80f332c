/*
 * Collects a message and up to two button labels with listeners through chained setters. create()
 * then inflates dialog_view into a StyledDialog and wires the confirm and cancel buttons. Texts
 * are copied into views during create(), so they must be set before it is called. Listeners, by
 * contrast, are looked up in the builder at click time, so replacing one after create() changes
 * what a tap does. Each setter overload that takes a resource id resolves the string immediately
 * through the builder's context.
 */
package com.zalrotro.user.bankcard;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.view.CustomButton;

public class DialogBuilder {
    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setMessage(int resourceId) {
        this.message = context.getText(resourceId).toString();
        return this;
    }

    public DialogBuilder setPositiveButtonText(String title, DialogInterface.OnClickListener listener) {
        this.positiveText = title;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setPositiveButtonText(int resourceId, DialogInterface.OnClickListener listener) {
        this.positiveText = context.getText(resourceId).toString();
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButtonText(String title, DialogInterface.OnClickListener listener) {
        this.negativeText = title;
        this.negativeListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButtonText(int resourceId, DialogInterface.OnClickListener listener) {
        this.negativeText = context.getText(resourceId).toString();
        this.negativeListener = listener;
        return this;
    }

    public StyledDialog create() {
        final StyledDialog dialog = new StyledDialog(context, R.style.Theme_Dialog);
        View layoutView = View.inflate(context, R.layout.dialog_view, null);
        dialog.addContentView(layoutView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView messageView = (TextView)layoutView.findViewById(R.id.message);
        CustomButton confirmButton = (CustomButton)layoutView.findViewById(R.id.confirm_button);
        CustomButton cancelButton = (CustomButton)layoutView.findViewById(R.id.cancel_button);
        // An empty or null message leaves whatever text the layout's message view already has.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        // A button whose label is empty or null is removed with GONE and takes no space. For
        // example, a builder given only a negative label shows just the cancel button.
        if (!TextUtils.isEmpty(positiveText)) {
            confirmButton.setText(positiveText);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            cancelButton.setText(negativeText);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        // The click wrappers get the builder, not its listeners, so they read positiveListener and
        // negativeListener again on each tap.
        confirmButton.setOnClickListener(new DialogPositiveClickListener(this, dialog));

        cancelButton.setOnClickListener(new DialogNegativeClickListener(this, dialog));


        dialog.setContentView(layoutView);
        // Touches outside the dialog do not close it, so it goes away through a button that has a
        // listener, or through the system back action.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        // The width is 90% of the screen width in pixels, truncated. For example, 1080 px gives
        // 972 px. Only the width changes; the height keeps the window's existing value.
        params.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(params);
        return dialog;
    }

    /**
     * These are package-visible so the click wrappers can read them. A null listener makes its
     * button's tap do nothing.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    private String message;
    private String positiveText;
    private String negativeText;
    private Context context;
}
