/*
 * When the request succeeds and has_card is true, replaces the activity's bindCards with the
 * bank_cards array parsed by fastjson. Otherwise bindCards keeps its previous value.
 */
package com.zalrotro.user.bankcard;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import java.util.ArrayList;

 class MyIncomingCardsCallback implements ServerFinishListener {
    MyIncomingCardsCallback(MyIncomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue && result.bodyData.optBoolean("has_card")) {// 已绑定银行卡

            activity.bindCards = (ArrayList<BindCardModel>) JSON.parseArray(result.bodyData.optString("bank_cards"), BindCardModel.class); // activity.bindCards 为 我的收入activity 的全局变量
        }
    }

    final MyIncomingActivity activity;
}
