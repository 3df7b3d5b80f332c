package com.zalrotro.yunxin.ui.chat.activity;

/**
 * Told when the server has accepted that a consultation is finished.
 */
public interface CompleteOrderListener {
    void finishOrder();
}
