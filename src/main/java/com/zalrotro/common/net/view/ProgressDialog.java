/*
 * Shows request progress in a modal Dialog with a spinning image, a text and a bar whose width
 * follows the rate. Built on ProgressControl, so a finished request closes the dialog unless the
 * user broke it. The search key marks a break without closing.
 */
package com.zalrotro.common.net.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zalrotro.common.R;

public class ProgressDialog  extends ProgressControl implements DialogInterface.OnKeyListener,View.OnClickListener{

    private Dialog dialog;
    private View contentView;
    private View rateView;

    public ProgressDialog(Context context)
    {
        dialog = new Dialog(context, R.style.kit_progress_dialog);
        contentView = View.inflate(context, R.layout.comm_progress, null);
        dialog.setContentView(contentView);
        // Touches outside do not dismiss it; key presses still reach onKey.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(this);
        View progress=dialog.findViewById(R.id.progress);
        progress.startAnimation(AnimationUtils.loadAnimation(context, R.anim.comm_anim_progress));
        rateView = dialog.findViewById(R.id.progress_rate);

    }

    public void progressRate(int rate) {
        ViewGroup.LayoutParams params= rateView.getLayoutParams();
        // Bar width is a share of the content width: width 300 and rate 40 give 300*40/100 = 120.
        // Multiplying first keeps integer division from dropping to 0.
        params.width=contentView.getWidth()*rate/100;
        rateView.setLayoutParams(params);
    }
    @Override
    public void showProgress(String title){
        if(title==null)
            title="正在加载...";
        ((TextView)dialog.findViewById(R.id.progress_text)).setText(title);
        dialog.show();
    }
    public void progressFinish(){
        close();
    }

    public void close(){
        if(dialog != null)
        {
            dialog.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        userBreak();
        close();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH){
            userBreak();
        }
        // The key is not consumed, so the dialog's default key handling still runs.
        return false;
    }
}
