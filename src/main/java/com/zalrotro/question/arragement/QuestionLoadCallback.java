/*
 * Loads the stored question settings into SetQuestionActivity. The reply body is parsed into
 * QuesionBean. Its fixed prices plus one appended custom item fill priceAdapter, the item matching
 * answer_price is marked selected, and the switch follows answer_open. selectedPrice starts as
 * answer_price, so saving works without a new click.
 */
package com.zalrotro.question.arragement;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import java.util.ArrayList;

class QuestionLoadCallback implements ServerFinishListener {
    final SetQuestionActivity activity;

    QuestionLoadCallback(SetQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            String content = result.bodyData.toString();
            QuesionBean qb = JSON.parseObject(content, QuesionBean.class);
            if (qb != null) {
                activity.selectedPrice = qb.answer_price;
                if (qb.answer_prices == null) {
                    qb.answer_prices = new ArrayList<AqPriceBean>();
                }
                // Defaults to the list size, which is the index of the custom item appended below.
                // If several items match, the last match wins. Example: prices 5, 10 and 20 with
                // answer_price 15 give index 3, the custom item.
                int questionPriceIdx = qb.answer_prices.size();
                for (int i = 0; i < qb.answer_prices.size(); i++) {
                    if (qb.answer_price.equals(qb.answer_prices.get(i).price)) {
                        questionPriceIdx = i;
                    }
                }
                if (qb.answer_prices != null) {
                    activity.priceAdapter.addAll(qb.answer_prices);
                    AqPriceBean cAqPrice = new AqPriceBean();
                    // A selectedPrice starting with "10" gives the custom item the label 其他 and no
                    // price. Any other value is shown as that price followed by 元.
                    if (activity.selectedPrice.startsWith("10")) {
                        cAqPrice.price_text = "其他";
                    } else {
                        cAqPrice.price = activity.selectedPrice;
                        cAqPrice.price_text = activity.selectedPrice + "元";
                    }
                    activity.priceAdapter.add(cAqPrice);
                    activity.priceAdapter.notifyDataSetChanged();
                }
                // The chosen item's price is overwritten with answer_price, so the custom item
                // carries the stored value when it is the one selected.
                activity.priceAdapter.getItem(questionPriceIdx).select = true;
                activity.priceAdapter.getItem(questionPriceIdx).price = qb.answer_price;
                activity.priceAdapter.notifyDataSetChanged();
                activity.updateSwitch(qb.answer_open);
            }
        }
    }
}
