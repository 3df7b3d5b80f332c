/*
 * Confirmation dialog built in code: a centred message over cancel and ok buttons. Texts come from
 * arguments set by newInstance; a tap on either button dismisses the dialog and passes that
 * button's id to clickListener.
 */
package com.zalrotro.common.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrotro.R;

/**
 * 确认对话框
 * 一条消息和确定/取消两个按钮,点击按钮后关闭并把按钮id交给clickListener
 */
public class CloseAQDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set by the caller after newInstance; while null, taps only dismiss.
     */
    public DialogClickListener clickListener;

    /**
     * Texts travel in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static CloseAQDialog newInstance(String message, String okText, String cancelText) {
        CloseAQDialog dialog = new CloseAQDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("ok", okText);
        args.putString("cancel", cancelText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is shown, so this runs
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle args = getArguments();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // Bottom padding is half the others, leaving less space under the buttons.
        root.setPadding(padding, padding, padding, padding / 2);

        TextView messageView = new TextView(getActivity());
        messageView.setText(args.getString("message"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setPadding(0, 0, 0, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(getActivity());
        // R.id.btnCancel and R.id.btnSave are the ids the listener receives, so callers compare
        // against them.
        cancelButton.setId(R.id.btnCancel);
        cancelButton.setText(args.getString("cancel"));
        cancelButton.setOnClickListener(this);
        Button okButton = new Button(getActivity());
        okButton.setId(R.id.btnSave);
        okButton.setText(args.getString("ok"));
        okButton.setOnClickListener(this);
        // Cancel on the left, ok on the right, each with weight 1 so they get equal width.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closing.
        dismiss();
        if (clickListener != null) {
            clickListener.dilogClick(v.getId());
        }
    }
}
