/*
 * Bean for the income page. It holds the total, a settlement-date remark, a money amount and an
 * order count for theme orders and for answer orders, and a list of OrderModel rows. Every amount
 * and count is a string, so any sum must be parsed by the caller. orders has no default and is
 * null when the reply omits it.
 */
package com.zalrotro.user.bankcard;

import java.util.List;

/**
 * The "income" object of balances/index_v1, filled by fastjson: the page's totals and its orders.
 */
public class IncomeModel {
    /**
     * Given as sent. Nothing here checks that it equals theme_order_money plus answer_order_money.
     * For example, "30" and "20" are not added up to compare with a total of "50".
     */
    private String total_money;
    private String balance_date_remark;
    /**
     * Theme and answer figures come as a money and count pair for each order kind, each kept as
     * text.
     */
    private String theme_order_money;
    private String theme_order_count;
    private String answer_order_money;
    private String answer_order_count;
    /**
     * Unlike the lists in the question beans, this starts as null, so callers must check it before
     * iterating.
     */
    private List<OrderModel> orders;

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getBalance_date_remark() {
        return balance_date_remark;
    }

    public void setBalance_date_remark(String balance_date_remark) {
        this.balance_date_remark = balance_date_remark;
    }

    public String getTheme_order_money() {
        return theme_order_money;
    }

    public void setTheme_order_money(String theme_order_money) {
        this.theme_order_money = theme_order_money;
    }

    public String getTheme_order_count() {
        return theme_order_count;
    }

    public void setTheme_order_count(String theme_order_count) {
        this.theme_order_count = theme_order_count;
    }

    public String getAnswer_order_money() {
        return answer_order_money;
    }

    public void setAnswer_order_money(String answer_order_money) {
        this.answer_order_money = answer_order_money;
    }

    public String getAnswer_order_count() {
        return answer_order_count;
    }

    public void setAnswer_order_count(String answer_order_count) {
        this.answer_order_count = answer_order_count;
    }

    public List<OrderModel> getOrders() {
        return orders;
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public void setOrders(List<OrderModel> orders) {
        this.orders = orders;
    }

    /**
     * One income order. Answer rows use style_type, title, content and the money fields; theme
     * rows use the order fields.
     */
    public static class OrderModel {
        /**
         * Chooses between answer and theme rows. Its values are not defined in this class, and it
         * is 0 when the reply leaves it unset.
         */
        private int style_type;
        private String face;
        private String title;
        private String content;
        /**
         * see_count is a string, and this class does not check it against any money field.
         */
        private String see_count;
        /**
         * Same key as IncomeModel's total_money, but here it is the figure for one order. Nothing
         * checks that it equals answer_money plus view_money.
         */
        private String total_money;
        private String answer_money;
        private String view_money;
        /**
         * On a row whose reply lacks the order fields, they stay null, so answer-row code should
         * not read them without a check.
         */
        private String order_id;
        private String order_price;
        private String order_type;
        /**
         * theme_title and name are strings as sent. name is not tied to any id here.
         */
        private String theme_title;
        private String name;

        /**
         * Returns 0 for a row parsed without style_type.
         */
        public int getStyle_type() {
            return style_type;
        }

        public void setStyle_type(int style_type) {
            this.style_type = style_type;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSee_count() {
            return see_count;
        }

        public void setSee_count(String see_count) {
            this.see_count = see_count;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getAnswer_money() {
            return answer_money;
        }

        public void setAnswer_money(String answer_money) {
            this.answer_money = answer_money;
        }

        public String getView_money() {
            return view_money;
        }

        public void setView_money(String view_money) {
            this.view_money = view_money;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getTheme_title() {
            return theme_title;
        }

        public void setTheme_title(String theme_title) {
            this.theme_title = theme_title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
