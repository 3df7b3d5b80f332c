/*
 * Renders the price options of a grid, one cell per AqPriceBean, with a checked or unchecked
 * background taken from the bean's select flag. The last position is a custom-price slot: when it
 * is selected, its label is replaced by an EditText that can show the custom price. A
 * PriceTextWatcher is attached to that input, and priceChangeListener is a public field the
 * hosting activity sets.
 */
package com.zalrotro.question.arragement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrotro.R;

import java.util.ArrayList;

public class AqPriceAdapter extends ArrayAdapter<AqPriceBean> {

    /**
     * The same list is handed to ArrayAdapter, so prices.size() - 1 is the position of the final
     * cell.
     */
    private ArrayList<AqPriceBean> prices;
    private Context context;
    public PriceChangeListener priceChangeListener;

    public AqPriceAdapter(Context context, ArrayList<AqPriceBean> prices) {
        super(context, 0, prices);
        this.prices = prices;
        this.context = context;
    }

    @Override
    public AqPriceBean getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AqPriceBean aqPriceBean = getItem(position);

        AqPriceViewHolder aqViewHolder;
        // A new cell is inflated and its views looked up once, then stored in the tag. The watcher
        // is added only at inflation, so a recycled cell never gains a second watcher.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item_aq_price, null);
            aqViewHolder = new AqPriceViewHolder(this);
            aqViewHolder.priceText = (TextView) convertView.findViewById(R.id.price_name);
            aqViewHolder.priceInput = (EditText) convertView.findViewById(R.id.price_h5);
            aqViewHolder.priceInput.addTextChangedListener(new PriceTextWatcher(this));
            convertView.setTag(aqViewHolder);
        } else {
            aqViewHolder = (AqPriceViewHolder) convertView.getTag();
        }
        // Every cell shows its price_text label, even when the label is about to be hidden.
        aqViewHolder.priceText.setText(aqPriceBean.price_text);
        // 最后一项选中时显示自定义价格输入框
        if (position == prices.size() - 1) {
            if (aqPriceBean.select) {
                aqViewHolder.priceText.setBackgroundResource(R.drawable.qb_answer_price_check);
                aqViewHolder.priceText.setVisibility(View.GONE);
                aqViewHolder.priceInput.setVisibility(View.VISIBLE);
                // Requesting focus lets the user type a custom price right after selecting the
                // slot.
                aqViewHolder.priceInput.requestFocus();
                aqViewHolder.priceInput.setFocusable(true);
                // "其他" ("other") is the placeholder label. Any other text is treated as a price
                // already entered and copied into the input; for example, price_text "50" makes
                // the input show "50".
                if (!aqPriceBean.price_text.equals("其他")) {
					aqViewHolder.priceInput.setText(aqPriceBean.price_text);
				}
            } else {
                aqViewHolder.priceText.setBackgroundResource(R.drawable.qb_answer_price_uncheck);
                aqViewHolder.priceText.setVisibility(View.VISIBLE);
                aqViewHolder.priceInput.setVisibility(View.GONE);
            }
        } else {
            // Positions other than the last one never show the input, even if this cell previously
            // served as the custom slot.
            aqViewHolder.priceText.setVisibility(View.VISIBLE);
            aqViewHolder.priceInput.setVisibility(View.GONE);
            if (aqPriceBean.select) {
                aqViewHolder.priceText.setBackgroundResource(R.drawable.qb_answer_price_check);
            } else {
                aqViewHolder.priceText.setBackgroundResource(R.drawable.qb_answer_price_uncheck);

            }
        }
        return convertView;
    }
}
