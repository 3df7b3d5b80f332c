/*
 * Pairs a tab type with the number shown on that tab. type is text, so compare it as "1" or "2".
 * tip_number is 0 when unset.
 */
package com.zalrotro.question.olderquestion;

/**
 * 问答选项卡上的数字;type 1 我的提问, 2 我的回答
 */
public class WenDaTipModel {
    private String type;
    private int tip_number;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTip_number() {
        return tip_number;
    }

    public void setTip_number(int tip_number) {
        this.tip_number = tip_number;
    }
}
