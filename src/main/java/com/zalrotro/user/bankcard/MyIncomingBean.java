package com.zalrotro.user.bankcard;

/**
 * The "account" object of bank_accounts/incomes_v1, filled by fastjson: the data cut-off time and
 * the trading, settled and settling amounts.
 */
public class MyIncomingBean {
    public String update_time;
    public String trading;
    public String settled;
    public String settling;
}
