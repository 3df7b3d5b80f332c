/*
 * Attaches itself to a NetRequest as its progress and finish listener, shows progress, then starts
 * the request. The request's former finish listener is kept and called first when the result
 * arrives. The stored task lets startControl() run the same request again. Progress is hidden only
 * on success; showing an error is left to subclasses.
 */
package com.zalrotro.common.net.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.control.ProgressListener;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

public abstract class BaseProgressView extends  FrameLayout implements ProgressListener,ServerFinishListener{

    public BaseProgressView(Context context) {
        this(context,null);
    }

    public BaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ServerFinishListener listener;
    private NetRequest task;

    public void startControl(NetRequest task){
        startControl(task,"正在加载");
    }
    public void startControl(NetRequest task,String title){
        if(task != null)
        {
            this.task = task;
            // Skips saving when the task already points here, so a repeated call never makes this
            // view forward results to itself.
            if (task.finishListener != this)
                listener = task.finishListener;
            task.finishListener = this;
            task.progressListener = this;
            showProgress(title);
            startControl();
        }
    }


    public void startControl(){
        // Does nothing until a task has been given through the other overload.
        if(task != null)
            task.startVolley();
    }

    public abstract void showProgress(String title);
    public abstract void progressRate(int rate);
    public abstract void progressFinish();
    public abstract void showError();
    @Override
    public void serverFinish(ServerResult result) {

        if(listener != null)
            listener.serverFinish(result);
        if(result.exception == null)
            progressFinish();
    }
}
