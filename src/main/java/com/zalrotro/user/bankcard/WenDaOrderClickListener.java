/*
 * Opens MyQuestionDetailActivity for the tapped order, sending its order id under "question_id".
 * Taps on the footer view do nothing. The position is used directly with adapter.getItem, so no
 * header rows may come before the orders.
 */
package com.zalrotro.user.bankcard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalrotro.question.myquestion.MyQuestionDetailActivity;

 class WenDaOrderClickListener implements AdapterView.OnItemClickListener {
    WenDaOrderClickListener(QBWenDaTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view != fragment.listView.getFooterView()) {
            IncomeModel.OrderModel order = fragment.adapter.getItem(position);
            Intent intent = new Intent(fragment.activity, MyQuestionDetailActivity.class);
            intent.putExtra("question_id", order.getOrder_id());
            fragment.startActivity(intent);
        }
    }

    final QBWenDaTransactionFragment fragment;
}
