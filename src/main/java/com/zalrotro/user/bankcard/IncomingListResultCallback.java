/*
 * Handles one page of the incoming-orders response. It parses income into an IncomeModel, fills
 * the header on page 1, and then clears, appends or stops the list depending on the page and the
 * order count. A page value of 1 marks a fresh load and -1 marks that paging has ended.
 * resetRefresh is called after every result, failed or not.
 */
package com.zalrotro.user.bankcard;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrotro.R;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import org.json.JSONObject;

 class IncomingListResultCallback implements ServerFinishListener {
    IncomingListResultCallback(IncomingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            JSONObject obj = result.bodyData.optJSONObject("income");
            if (obj != null) {
                // income is first checked with optJSONObject and then read again as a string for
                // fastjson. A missing or non-object income skips every update except resetRefresh.
                IncomeModel model = JSON.parseObject(result.bodyData.optString("income").toString(), IncomeModel.class);

                if (model != null) {
                    // The header amount and date remark are written only for the first page, so
                    // later pages do not overwrite them.
                    if (activity.page == 1) {
                        activity.headerTitle.setText(activity.getString(R.string.my_incoming_amount, model.getTotal_money()));
                        activity.headerSubtitle.setText(model.getBalance_date_remark());
                    }

                    if (model.getOrders()!=null) {
                        // An empty page ends paging. The empty view appears, in place of the rows
                        // shown before, only when the very first page has no orders.
                        if (model.getOrders().size() == 0) {
                            if (activity.page == 1) {
                                activity.adapter.clear();
                                activity.contentView.setVisibility(View.VISIBLE);
                            }
                            // For example, if page 3 comes back with no orders, page becomes -1
                            // and the rows from pages 1 and 2 stay.
                            activity.page = -1;
                        } else {
                            if (activity.page == 1) {
                                activity.adapter.clear();
                            }
                            activity.contentView.setVisibility(View.GONE);
                            // getPage receives the whole response body rather than the income
                            // object.
                            activity.getPage(result.bodyData);
                            activity.adapter.addAll(model.getOrders());
                        }
                    }


                }
            }
        }

        activity.resetRefresh();
    }

    final IncomingListActivity activity;
}
