/*
 * Receives summary totals, money and counts for each order kind, plus a balance text line, all as
 * strings.
 */
package com.zalrotro.user.bankcard;

public interface TransactionSummaryListener {
    public void transaction(String totalMoney, String themeOrderMoney, String themeOrderCount, String answerOrderMoney, String answerOrderCount, String balanceTypeText);
}
