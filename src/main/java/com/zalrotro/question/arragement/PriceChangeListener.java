/*
 * Callback that receives a newly chosen price string; SetQuestionActivity implements it by storing
 * the price in selectedPrice.
 */
package com.zalrotro.question.arragement;

public interface PriceChangeListener {
    void change(String price);
}
