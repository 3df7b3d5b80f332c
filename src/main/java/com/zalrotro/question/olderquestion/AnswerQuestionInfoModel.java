/*
 * Getter/setter bean for a question waiting to be answered: its title and price, plus the asker's
 * name, identity and face. Every field is a string with no parsing or validation, and an absent
 * field stays null.
 */
package com.zalrotro.question.olderquestion;

/**
 * 待回答的问题和提问者
 */
public class AnswerQuestionInfoModel {
    private String title;
    private String name;
    private String identity;
    /**
     * Not parsed here, so anything that shows it uses the value as sent.
     */
    private String price;
    private String face;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
