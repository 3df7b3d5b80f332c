/*
 * Covers its siblings with a white panel holding a spinner, a text, a rate bar and an error view
 * while a request runs. It starts hidden and is shown by showProgress; on success the base class
 * hides it, on failure the error view appears. Clicking the error view runs the same request again
 * unless setErrorClickListener replaces that handler.
 */
package com.zalrotro.common.net.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrotro.common.R;
import com.zalrotro.common.net.control.ServerResult;

public class ProgressView extends BaseProgressView implements View.OnClickListener {

    private Context context;
    private View loadingView;
    private TextView progressText = null;
    private View rateView;
    public View errorView;

    public ProgressView(Context context) {
        this(context,null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //设置view的背景为白色,隐藏自身
        setBackgroundColor(Color.parseColor("#ffffff"));
        setVisibility(View.GONE);
        View content = View.inflate(context, R.layout.comm_progress, null);
        //进度圈
        loadingView = content.findViewById(R.id.progress);
        //显示进度文字
        progressText = (TextView) content.findViewById(R.id.progress_text);
        rateView = content.findViewById(R.id.progress_rate);
        errorView = content.findViewById(R.id.error);
        errorView.setOnClickListener(this);
        addView(content);
    }

    @Override
    public void showProgress(String text) {
        if(text == null)
            text = "加载中...";
        progressText.setText(text);
        loadingView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.comm_anim_progress));
        errorView.setVisibility(GONE);
        setVisibility(VISIBLE);
        // Raises the panel above its siblings in the parent so it covers them.
        bringToFront();
    }

    @Override
    public void showError() {
        errorView.setVisibility(VISIBLE);
    }

    @Override
    public void progressRate(int rate) {
        FrameLayout.LayoutParams params= (LayoutParams) rateView.getLayoutParams();
        // Width is this view's width times the rate percent: width 400 and rate 25 give 100.
        params.width = getWidth()*rate/100;
        rateView.setLayoutParams(params);
    }

    @Override
    public void progressFinish() {
        setVisibility(GONE);
    }

    @Override
    public void serverFinish(ServerResult result) {
        super.serverFinish(result);
        // The base class has already forwarded the result and skipped hiding, so the panel stays
        // up showing the error.
        if(result.exception != null)
            showError();
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(GONE);
        // Reruns the stored task without calling showProgress; the panel is still visible because
        // a failed result never hid it.
        startControl();
    }
    public void  setErrorClickListener(View.OnClickListener onClickListener){
        errorView.setOnClickListener(onClickListener);
    }
}
