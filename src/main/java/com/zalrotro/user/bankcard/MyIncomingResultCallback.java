/*
 * On a successful response, parses the account object into a MyIncomingBean and writes the note
 * line and the three amounts into the activity's views. A failed result changes nothing.
 */
package com.zalrotro.user.bankcard;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import org.json.JSONObject;

 class MyIncomingResultCallback implements ServerFinishListener {
    MyIncomingResultCallback(MyIncomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            // 服务器返回的 JSONObject
            JSONObject obj = result.bodyData.optJSONObject("account");
            MyIncomingBean incomingBean = JSON.parseObject(obj.toString(), MyIncomingBean.class);

            // When UserPrefs.getBindWeiXin() is true, the note shows update_time and lastDate
            // records it. An empty update_time leaves both the note and lastDate as they were.
            // When it is false, the fixed incoming_quoted text is shown and lastDate is not
            // touched.
            if(UserPrefs.getBindWeiXin()) {
                if(!TextUtils.isEmpty(incomingBean.update_time)){
                    activity.noteText.setText("注：所有数据截至" + incomingBean.update_time);
                    activity.lastDate = incomingBean.update_time;
                }
            } else {
                activity.noteText.setText(R.string.incoming_quoted);
            }

            // Each amount is formatted with my_incoming_amount. Watch the pairing, because the
            // view names do not match the bean fields: trading goes to tradingAmount, settled goes
            // to tradedAmount and settling goes to tradeAmount.
            activity.tradingAmount.setText(activity.getString(R.string.my_incoming_amount, incomingBean.trading));
            activity.tradedAmount.setText(activity.getString(R.string.my_incoming_amount, incomingBean.settled));
            activity.tradeAmount.setText(activity.getString(R.string.my_incoming_amount, incomingBean.settling));
        }
    }

    final MyIncomingActivity activity;
}
