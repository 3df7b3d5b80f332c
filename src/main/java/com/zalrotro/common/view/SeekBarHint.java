/*
 * A seek bar with one step per TimeTagModel and a text line above it. Moving the bar shows the
 * chosen time with a minutes suffix and passes the time string to SeekBarHintListener. Both
 * onProgressChanged and onStopTrackingTouch call select, so a drag reports each step and the
 * release again. setTimeData resets to step 0 with an empty hint and reports nothing.
 */
package com.zalrotro.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalrotro.user.publishtopic.time.TimeTagModel;

import java.util.ArrayList;

/**
 * 带提示的时长选择条
 * 每一格对应一个时长,拖动后在上方显示选中的时长并通知SeekBarHintListener;
 * setTimeData不算选择
 */
public class SeekBarHint extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private final TextView hintView;
    private final SeekBar seekBar;
    private ArrayList<TimeTagModel> times = new ArrayList<TimeTagModel>();
    private SeekBarHintListener listener;
    /**
     * True only inside setTimeData, so progress changes made there are not reported as selections.
     */
    private boolean settingData;

    public SeekBarHint(Context context) {
        this(context, null);
    }

    public SeekBarHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        // Max 0 means one position until data arrives; select ignores it while times is empty.
        seekBar.setMax(0);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSeekBarChangeListener(SeekBarHintListener listener) {
        this.listener = listener;
    }

    /**
     * 设置可选的时长,每个时长占一格
     */
    public void setTimeData(ArrayList<TimeTagModel> times) {
        this.times = times;
        settingData = true;
        // Steps run 0 to size-1: four times give progress 0 to 3, and an empty list keeps max at
        // 0.
        seekBar.setMax(Math.max(times.size() - 1, 0));
        seekBar.setProgress(0);
        settingData = false;
        hintView.setText("");
    }

    private void select(int progress) {
        // Guards an empty list or a progress beyond the current data.
        if (progress < 0 || progress >= times.size()) {
            return;
        }
        String time = times.get(progress).time;
        // The hint is the model's time string followed by the minutes suffix, and the listener
        // gets the bare string.
        hintView.setText(time + "分钟");
        if (listener != null) {
            listener.onProgress(time);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (!settingData) {
            select(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    /**
     * 松手时选中当前格
     */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Sends the final position once more on release, even when it did not change.
        select(bar.getProgress());
    }
}
