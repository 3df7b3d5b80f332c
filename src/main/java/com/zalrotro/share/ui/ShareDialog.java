/*
 * Builds a share panel by inflating a layout into this FrameLayout. Clicks on its four platform
 * labels and its cancel view all go to one onClick, which passes the clicked view's id to the
 * public listener field. The host can set or replace the listener at any time after construction.
 * Until it does, clicks are dropped.
 */
package com.zalrotro.share.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrotro.R;

@SuppressLint("NewApi")
public class ShareDialog extends FrameLayout implements View.OnClickListener{
    private TextView wechatText;
    private TextView momentsText;
    private TextView sinaText;
    private TextView qqText;
    /**
     * Assigned by the host; while null, onClick does nothing.
     */
    public ShareClickListener listener;
    public ShareDialog(Context context, AttributeSet attrs) {
        super(context, attrs);

        View contentView = View.inflate(context, R.layout.share_dialog4, null);
        sinaText = (TextView) contentView.findViewById(R.id.sina);
        wechatText = (TextView) contentView.findViewById(R.id.wechat);
        momentsText = (TextView) contentView.findViewById(R.id.moments);
        qqText = (TextView) contentView.findViewById(R.id.qq);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);

        sinaText.setOnClickListener(this);
        momentsText.setOnClickListener(this);
        wechatText.setOnClickListener(this);
        qqText.setOnClickListener(this);

        addView(contentView);
    }

    /**
     * Besides showing or hiding the Sina label, this always switches the WeChat label's background
     * to a second selector drawable.
     */
    public void setSinaVisibility(int visibility){
        sinaText.setVisibility(visibility);
        wechatText.setBackgroundResource(R.drawable.share6_selector);
    }

    @Override
    public void onClick(View view) {
        if(listener!=null){
            listener.shareClick(view.getId());
        }
    }
}
