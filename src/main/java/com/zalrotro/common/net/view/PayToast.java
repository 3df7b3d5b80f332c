/*
 * Shows a centered Toast with a text and an icon marking a payment result: ret true picks the
 * success drawable, false the fail one. One Toast and its view are built once and reused by every
 * show call.
 */
package com.zalrotro.common.net.view;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrotro.common.R;
import com.zalrotro.common.base.BaseApplication;

public class PayToast {

    private TextView payText;
    private ImageView iconView;
    private Toast toast;
    public PayToast(){
        // Inflated on BaseApplication.instance, which must be set first.
        View root = View.inflate(BaseApplication.instance, R.layout.common_toast_alert, null);
        payText = (TextView) root.findViewById(R.id.tv_pay);
        iconView = (ImageView) root.findViewById(R.id.icon);
        toast = new Toast(BaseApplication.instance);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(root);
    }

    public void show(String message, boolean ret) {
        // Null or empty text shows nothing and leaves the last icon as it was.
        if(message != null && !"".equals(message)) {
            if (ret) {
                payText.setText(message);
                iconView.setImageResource(R.drawable.ic_pay_success);
            } else {
                payText.setText(message);
                iconView.setImageResource(R.drawable.ic_pay_fail);
            }
            toast.show();
        }
    }
    public void show(int resId, boolean ret) {
        // -1 is treated as no resource, so nothing is shown.
        if (resId != -1){

            if (ret) {
                payText.setText(resId);
                iconView.setImageResource(R.drawable.ic_pay_success);
            } else {
                payText.setText(resId);
                iconView.setImageResource(R.drawable.ic_pay_fail);
            }

            toast.show();
        }
    }

}
