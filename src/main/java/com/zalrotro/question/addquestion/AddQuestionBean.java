/*
 * Getter/setter bean for the ask-a-question page. It holds a price, a price text, a tip and the
 * senior's already-answered questions, each an AnswersBean row. No value is parsed or validated
 * here.
 */
package com.zalrotro.question.addquestion;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问页数据(answers/new):价格、提示和前辈已回答的问题
 */
public class AddQuestionBean {
    private String price;
    private String price_text;
    private String tip;
    /**
     * Starts as an empty list, but setAnswers accepts null. A caller or parser can therefore still
     * make getAnswers return null.
     */
    private List<AnswersBean> answers = new ArrayList<AnswersBean>();

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_text() {
        return price_text;
    }

    public void setPrice_text(String price_text) {
        this.price_text = price_text;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    /**
     * Stores the reference it is given, not a copy, so later changes to that list show through
     * getAnswers.
     */
    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    /**
     * One answered question. good_count, bad_count and see_count are strings as received: callers
     * must parse them before doing arithmetic, and they are null when absent.
     */
    public static class AnswersBean {
        private String id;
        private String title;
        private String good_count;
        private String bad_count;
        private String status_text;
        private String see_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGood_count() {
            return good_count;
        }

        public void setGood_count(String good_count) {
            this.good_count = good_count;
        }

        public String getBad_count() {
            return bad_count;
        }

        public void setBad_count(String bad_count) {
            this.bad_count = bad_count;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getSee_count() {
            return see_count;
        }

        public void setSee_count(String see_count) {
            this.see_count = see_count;
        }
    }
}
