/*
 * Runnable that ResultHandler posts to itself to turn its network alert back on.
 */
package com.zalrotro.common.net.control;

class ResetFlagTask implements Runnable {
    final ResultHandler resultHandler;

    ResetFlagTask(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public void run() {
        resultHandler.networkAlertEnabled = true;
    }
}
