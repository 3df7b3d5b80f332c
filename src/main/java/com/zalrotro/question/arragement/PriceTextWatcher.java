/*
 * Forwards every edit of the custom price field to the adapter's priceChangeListener, with
 * surrounding whitespace trimmed, once the change is done. The other two callbacks do nothing.
 */
package com.zalrotro.question.arragement;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 自定义价格输入后通知选中的价格
 */
class PriceTextWatcher implements TextWatcher {

    final AqPriceAdapter adapter;

    PriceTextWatcher(AqPriceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is read on each change, so it may be set or replaced after the watcher is
        // attached. While it is null, edits are dropped.
        if (adapter.priceChangeListener != null) {
            adapter.priceChangeListener.change(s.toString().trim());
        }
    }
}
