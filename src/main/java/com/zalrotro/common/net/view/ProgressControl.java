package com.zalrotro.common.net.view;

import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ProgressListener;
import com.zalrotro.common.net.control.ServerResult;

/**
 * Non-view counterpart of BaseProgressView: it takes over a NetRequest's progress and finish
 * callbacks, shows progress and starts the request, forwarding the result to the request's earlier
 * finish listener. A user break suppresses the next result.
 */
public abstract class ProgressControl implements ProgressListener,ServerFinishListener{

    private ServerFinishListener listener;
    private NetRequest task;

    public void startControl(NetRequest task){
        startControl(task,"正在加载");
    }
    public void startControl(NetRequest task,String title){
        this.task = task;
        // Not replacing the saved listener when it is already this object avoids forwarding
        // results to itself.
        if (task.finishListener != this)
            listener = task.finishListener;
        task.finishListener = this;
        task.progressListener = this;

        showProgress(title);
        task.startVolley();
    }
    private boolean userBroke;
    public void userBreak(){
        userBroke = true;
    }
    public abstract void showProgress(String title);
    public abstract void progressRate(int rate);
    public abstract void progressFinish();
    @Override
    public void serverFinish(ServerResult result) {
        if(!userBroke){
            if(listener != null)
                listener.serverFinish(result);
            progressFinish();
        }
        // Cleared after each result, so one break drops only one result.
        userBroke = false;
    }
}
