/*
 * One selectable price option: the raw price, its display text and whether it is currently
 * selected.
 */
package com.zalrotro.question.arragement;

import com.zalrotro.common.base.Basebean;

public class AqPriceBean extends Basebean {
    public String price;
    public String price_text;
    public boolean select;
}
