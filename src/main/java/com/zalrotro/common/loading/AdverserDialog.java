/*
 * Shows a full-screen ad image with a skip countdown that ticks once per second. Callers build it
 * through newInstance, which stores the ad bean as a serialized argument. onCreate sets the theme,
 * onCreateView binds the image, the skip text and the click listeners, and onActivityCreated reads
 * the bean, loads the image and sends the first countdown message. CountdownHandler,
 * SkipClickListener and AdClickListener all reach back into this fragment's package-visible
 * fields, and the caller sets clickListener to receive skip and link events.
 */
package com.zalrotro.common.loading;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrotro.R;
import com.zalrotro.activites.FirstFreeBean;
import com.zalrotro.common.base.BaseActivity;

@SuppressLint("NewApi")
public class AdverserDialog extends DialogFragment {
    private ImageView adImage;
    public TextView skipText;//跳过广告
    public AdverClickListener clickListener;
    /**
     * Filled in onActivityCreated; the click listeners read its url, so they rely on that step
     * having run.
     */
    FirstFreeBean adBean;

    Handler countdownHandler = new CountdownHandler(this);

    public static AdverserDialog newInstance(FirstFreeBean urlBean) {
        AdverserDialog frag = new AdverserDialog();
        Bundle args = new Bundle();
        // The key must match the one read in onActivityCreated, so the fragment has to be created
        // through this method to have arguments to read.
        args.putSerializable("TEXT_FLAG", urlBean);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adBean = (FirstFreeBean) getArguments().getSerializable("TEXT_FLAG");
        //广告显示
        if (adImage != null && !((BaseActivity) getActivity()).isFinishing()) {
            Glide.with(getActivity())
                    .load("http://server.example" + adBean.image).placeholder(R.drawable.user_pictrue_default)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(adImage);

        }

        // Starts the countdown at once with the bean's second_number; CountdownHandler then
        // reposts one step per second.
        Message message = new Message();
        message.arg1 = adBean.second_number;
        message.what = 10;
        countdownHandler.sendMessage(message);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_adimage, container);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        adImage = (ImageView) view.findViewById(R.id.dialog_adimage_image);
        skipText = (TextView) view.findViewById(R.id.dialog_adver_skip);//跳过
        skipText.setOnClickListener(new SkipClickListener(this));

        view.setOnClickListener(new AdClickListener(this));


        return view;
    }

    @Override
    public void onDestroy() {
        // A countdown still pending when the dialog goes (back, skip) is dropped with it.
        countdownHandler.removeMessages(10);
        super.onDestroy();
    }


}
