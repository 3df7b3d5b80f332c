/*
 * Makes the price list single-choice and records the chosen price on SetQuestionActivity. A fixed
 * item hides the keyboard and takes its stored price. The last item is the custom entry: the
 * keyboard is forced open for its price_h5 field and that field's current text becomes the price.
 */
package com.zalrotro.question.arragement;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zalrotro.R;

class PriceItemClickListener implements AdapterView.OnItemClickListener {
    final SetQuestionActivity activity;

    PriceItemClickListener(SetQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clears every item before marking the clicked one, so exactly one stays selected.
        for (int i = 0; i < parent.getCount(); i++) {
            ((AqPriceBean) parent.getItemAtPosition(i)).select = false;
        }
        ((AqPriceBean) parent.getItemAtPosition(position)).select = true;
        activity.priceAdapter.notifyDataSetChanged();
        // Example with four items: positions 0 to 2 take their stored price, while position 3
        // reads the typed text.
        if (position < parent.getCount() - 1) {
            activity.hideKeyboard();
            activity.selectedPrice = ((AqPriceBean) parent.getItemAtPosition(position)).price;
        } else if (position == parent.getCount() - 1) {
            // The last item holds the custom price input
            InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view.findViewById(R.id.price_h5), InputMethodManager.SHOW_FORCED);
            EditText et = (EditText) view.findViewById(R.id.price_h5);
            // The text is read only at click time, so it is empty if nothing has been typed yet,
            // and later typing is not copied here.
            activity.selectedPrice = et.getText().toString().trim();
        }
    }
}
