package com.zalrotro.yunxin.ui.chat.activity;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;

/**
 * Asks the user to confirm that a paid consultation is finished. On confirm the booking is moved
 * on with PUT bookings/{id} result=execute; when the server accepts, completeListener hears of it
 * and the dialog closes. A refusal shows the server's msg and leaves the dialog open.
 */
@SuppressLint("NewApi")
public class CompleteOrderDialog extends DialogFragment implements View.OnClickListener {

    public CompleteOrderListener completeListener;

    /**
     * The order id travels in the arguments; the dialog is shown later with fm and its own tag.
     */
    public static CompleteOrderDialog newInstance(String orderId, FragmentManager fm, String tag) {
        CompleteOrderDialog dialog = new CompleteOrderDialog();
        Bundle arguments = new Bundle();
        arguments.putString("order_id", orderId);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_complete_order, container, false);
        rootView.findViewById(R.id.complete_order_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.complete_order_sure).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete_order_cancel:
                dismiss();
                break;
            case R.id.complete_order_sure:
                completeOrder(getArguments().getString("order_id"));
                break;
            default:
                break;
        }
    }

    void completeOrder(String orderId) {
        NetRequest request = new NetRequest(Request.Method.PUT,
                "http://server.example/transaction_app/bookings/" + orderId,
                "result", "execute");
        request.finishListener = new CompleteOrderCallback(this);
        new ProgressDialog(getActivity()).startControl(request);
    }
}
