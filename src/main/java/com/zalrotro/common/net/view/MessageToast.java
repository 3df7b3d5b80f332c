/*
 * Shows short text in one reusable Toast with a custom layout, placed near the top of the screen.
 * Null or empty text and resource id -1 are ignored.
 */
package com.zalrotro.common.net.view;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrotro.common.R;
import com.zalrotro.common.base.BaseApplication;

public class MessageToast {

    private TextView messageView;
    private Toast toast;
    public MessageToast(){
        // Built on BaseApplication.instance, so that must be set before construction.
        View root = View.inflate(BaseApplication.instance, R.layout.common_msgalert, null);
        messageView = (TextView) root.findViewById(R.id.message);
        toast = new Toast(BaseApplication.instance);
        // Centered horizontally, 170 pixels down from the top.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 170);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(root);
    }

    public void show(String message) {
        if(message != null && !"".equals(message)) {
            messageView.setText(message);
            toast.show();
        }
    }

    public void show(int resId) {
        if (resId != -1){
            messageView.setText(resId);
            toast.show();
        }
    }

}
