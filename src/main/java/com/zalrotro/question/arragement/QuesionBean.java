/*
 * Answer settings: whether answering is open, a tip, the current answer price and the list of
 * price options.
 */
package com.zalrotro.question.arragement;

import com.zalrotro.common.base.Basebean;

import java.util.ArrayList;

public class QuesionBean extends Basebean {
    public boolean answer_open;
    public String tip;
    public String answer_price;
    /**
     * The option list starts empty rather than null, so it can be iterated before anything fills
     * it.
     */
    public ArrayList<AqPriceBean> answer_prices = new ArrayList<AqPriceBean>();
}
