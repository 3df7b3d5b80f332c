/*
 * Handles one page of theme transactions for the fragment. It parses income into an IncomeModel,
 * reports the totals on page 1, then appends the orders or marks paging as ended with -1. An empty
 * page never clears the adapter, even on page 1. resetRefresh is called after every result.
 */
package com.zalrotro.user.bankcard;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import org.json.JSONObject;

 class ThemeTransactionResultCallback implements ServerFinishListener {
    ThemeTransactionResultCallback(QBThemeTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            JSONObject obj = result.bodyData.optJSONObject("income");
            if (obj != null) {
                IncomeModel model = JSON.parseObject(result.bodyData.optString("income").toString(), IncomeModel.class);


                // The summary is sent only for page 1 and only when activityListener is set.
                // balance_text is read from the body, not from income.
                if (fragment.activityListener != null && fragment.page == 1) {
                    fragment.activityListener.transaction(model.getTotal_money(), model.getTheme_order_money(), model.getTheme_order_count(), model.getAnswer_order_money(), model.getAnswer_order_count(), result.bodyData.optString("balance_text"));
                }

                if (model.getOrders() != null) {
                    // A null orders list leaves page and the rows unchanged.
                    if (model.getOrders().size() == 0) {
                        fragment.page = -1;
                    } else {
                        if (fragment.page == 1) {
                            fragment.adapter.clear();
                        }
                        fragment.getPage(result.bodyData);
                        fragment.adapter.addAll(model.getOrders());
                    }
                }
            }
        }

        fragment.resetRefresh();
    }

    final QBThemeTransactionFragment fragment;
}
