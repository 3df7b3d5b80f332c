/*
 * Holds the label and the custom-price input of one price-grid cell. AqPriceAdapter stores it as
 * the cell's tag so recycled cells skip findViewById.
 */
package com.zalrotro.question.arragement;

import android.widget.EditText;
import android.widget.TextView;

class AqPriceViewHolder {
    final AqPriceAdapter adapter;

    AqPriceViewHolder(AqPriceAdapter adapter) {
        this.adapter = adapter;
    }

    TextView priceText;
    EditText priceInput;
}
