/*
 * Getter/setter bean for one row of the my-questions or my-answers list. status holds the value
 * that row code can compare, while status_text is the string for display. The counts stay strings
 * as received.
 */
package com.zalrotro.question.myquestion;

/**
 * 我的提问/我的回答列表的一行;status 为 paid 待回答, finished 已回答
 */
public class MyQuestionModel {
    private String id;
    private String title;
    private String content;
    private String face;
    /**
     * Compared as text against "paid" or "finished". Nothing here restricts it to those two
     * values.
     */
    private String status;
    private String status_text;
    /**
     * see_count, good_count and bad_count are not parsed here, so null or non-numeric values reach
     * the view as they are.
     */
    private String see_count;
    private String good_count;
    private String bad_count;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
