/*
 * Feeds PayManager's result handler with hand-built messages and records each answer the listener
 * gets. Messages with what 0 carry an Alipay result string in obj, and messages with what 1 carry
 * a WeChat code in arg1. The expected list fixes which answers count as paid.
 */
package com.zalrotro.pay;

import android.os.Message;

import com.zalrotro.common.pay.PayManager;
import com.zalrotro.common.pay.PayResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** How PayManager reads the payment services' answers. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    /**
     * Shared by every deliver call; each handled message appends one result in call order.
     */
    private final List<Boolean> results = new ArrayList<>();

    /**
     * Installs a fresh listener on the singleton and calls handleMessage directly, so the result
     * is recorded before the method returns.
     */
    private void deliver(int what, Object obj, int arg1) {
        PayManager manager = PayManager.getInstance();
        manager.callback = new PayResultListener() {
            @Override
            public void payResult(boolean result) {
                results.add(result);
            }
        };
        Message m = Message.obtain();
        m.what = what;
        m.obj = obj;
        m.arg1 = arg1;
        manager.handler.handleMessage(m);
    }

    @Test
    public void onlyAlipayStatus9000AndWeChatCode0ArePaid() {
        PayManager manager = PayManager.getInstance();
        // parseAlipay returns the braces' content after resultStatus wherever it sits in the
        // string, and returns "0" for an empty string.
        assertEquals("9000", manager.parseAlipay("resultStatus={9000};memo={};result={partner=\"2088\"}"));
        assertEquals("6001", manager.parseAlipay("memo={用户取消};resultStatus={6001};result={}"));
        assertEquals("0", manager.parseAlipay(""));

        // Expected in order: status 9000 is paid; 8000, 6001, 4000 and a null string are not; a
        // WeChat code of 0 is paid and -2 is not.
        deliver(0, "resultStatus={9000};memo={};result={}", 0);
        deliver(0, "resultStatus={8000};memo={正在处理中};result={}", 0);
        deliver(0, "resultStatus={6001};memo={用户中途取消};result={}", 0);
        deliver(0, "resultStatus={4000};memo={订单支付失败};result={}", 0);
        deliver(0, null, 0);
        deliver(1, null, 0);
        deliver(1, null, -2);
        assertEquals("[true, false, false, false, false, true, false]", results.toString());
    }
}
