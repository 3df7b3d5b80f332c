/*
 * Opens OrderDitailActivity for the tapped order, sending its order id under "id". Taps on the
 * list's footer view are ignored. The position is passed straight to adapter.getItem, so the code
 * expects no header rows before the orders.
 */
package com.zalrotro.user.bankcard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalrotro.order.detail.OrderDitailActivity;

 class ThemeOrderClickListener implements AdapterView.OnItemClickListener {
    ThemeOrderClickListener(QBThemeTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view != fragment.listView.getFooterView()) {
            IncomeModel.OrderModel order = fragment.adapter.getItem(position);
            Intent intent = new Intent(fragment.activity, OrderDitailActivity.class);
            intent.putExtra("id", order.getOrder_id());
            fragment.startActivity(intent);
        }
    }

    final QBThemeTransactionFragment fragment;
}
