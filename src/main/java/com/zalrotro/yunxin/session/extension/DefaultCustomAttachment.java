package com.zalrotro.yunxin.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Any custom message whose type the app does not know: its data is kept as it came, type 0.
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private JSONObject data;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }
}
