// Stand-in for Umeng's com.umeng.socialize.weixin.view.WXCallbackActivity, the screen WeChat
// returns to. WeChat is not installed here, so it never brings a result: the screen just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
