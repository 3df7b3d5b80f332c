/*
 * Holds counts of tips by category plus two flags, with one getter and setter per field.
 * UserCenterFragment.updateTipCounts reads the master, junior and answer counts and shows a badge
 * for each that is not zero.
 */
package com.zalrotro.user;

import com.zalrotro.common.base.Basebean;

public class TipsModel extends Basebean {

    /**
     * The counts start at 0 until set, and updateTipCounts treats 0 as no badge.
     */
    private int master_tip_number;
    private int junior_tip_number;
    private int card_tip_number;
    /**
     * The flags start as false until set.
     */
    private boolean answer_open;
    private boolean weixin_bind;
    private int answer_tip_number;
    public int getMaster_tip_number() {
        return master_tip_number;
    }

    public void setMaster_tip_number(int master_tip_number) {
        this.master_tip_number = master_tip_number;
    }

    public int getJunior_tip_number() {
        return junior_tip_number;
    }

    public void setJunior_tip_number(int junior_tip_number) {
        this.junior_tip_number = junior_tip_number;
    }

    public int getCard_tip_number() {
        return card_tip_number;
    }

    public void setCard_tip_number(int card_tip_number) {
        this.card_tip_number = card_tip_number;
    }

    public boolean isAnswer_open() {
        return answer_open;
    }

    public void setAnswer_open(boolean answer_open) {
        this.answer_open = answer_open;
    }

    public boolean isWeixin_bind() {
        return weixin_bind;
    }

    public void setWeixin_bind(boolean weixin_bind) {
        this.weixin_bind = weixin_bind;
    }

    public int getAnswer_tip_number() {
        return answer_tip_number;
    }

    public void setAnswer_tip_number(int answer_tip_number) {
        this.answer_tip_number = answer_tip_number;
    }
}
