/*
 * Parses the income object into an IncomeModel and adds its orders to the fragment's adapter,
 * clearing the adapter first when page is 1. An empty order list sets page to -1 and keeps the
 * existing rows. A failed result, a missing income or a null orders list changes nothing.
 * resetRefresh is still called in every case.
 */
package com.zalrotro.user.bankcard;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import org.json.JSONObject;

 class WenDaTransactionResultCallback implements ServerFinishListener {
    WenDaTransactionResultCallback(QBWenDaTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            JSONObject obj = result.bodyData.optJSONObject("income");
            if (obj != null) {
                IncomeModel model = JSON.parseObject(result.bodyData.optString("income").toString(), IncomeModel.class);

                if (model.getOrders()!=null) {
                    if (model.getOrders().size() == 0) {
                        fragment.page = -1;
                    } else {
                        if (fragment.page == 1) {
                            fragment.adapter.clear();
                        }
                        // Paging data is read from the whole response body before the new rows are
                        // appended.
                        fragment.getPage(result.bodyData);
                        fragment.adapter.addAll(model.getOrders());
                    }
                }
            }
        }

        fragment.resetRefresh();
    }

    final QBWenDaTransactionFragment fragment;
}
