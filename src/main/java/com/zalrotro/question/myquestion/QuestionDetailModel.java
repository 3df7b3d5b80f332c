/*
 * Getter/setter bean for the question-detail reply. It holds two flags for whether the current
 * user answered or asked, the answer itself, related answers shown as list rows, and the faces of
 * viewers. Both lists start empty, but their setters accept null. The booleans read false when the
 * parser leaves them unset.
 */
package com.zalrotro.question.myquestion;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答详情(answers/{id});RelatedAnswers 也是问答列表的行
 */
public class QuestionDetailModel {
    /**
     * The getters for these two flags are named differently, isIs_answer and is_questioner, so
     * code that reaches them must use each name as written.
     */
    private boolean is_answer;
    private boolean is_questioner;
    private AnswerBean answer;
    /**
     * Starting both lists empty means a reply without them still gives lists that can be iterated,
     * unless a setter is later given null.
     */
    private List<RelatedAnswers> related_answers = new ArrayList<RelatedAnswers>();
    private List<AnswerViewers> answer_viewers = new ArrayList<AnswerViewers>();

    public boolean isIs_answer() {
        return is_answer;
    }

    public void setIs_answer(boolean is_answer) {
        this.is_answer = is_answer;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public List<RelatedAnswers> getRelated_answers() {
        return related_answers;
    }

    /**
     * Stores the reference given, not a copy.
     */
    public void setRelated_answers(List<RelatedAnswers> related_answers) {
        this.related_answers = related_answers;
    }

    public List<AnswerViewers> getAnswer_viewers() {
        return answer_viewers;
    }

    public void setAnswer_viewers(List<AnswerViewers> answer_viewers) {
        this.answer_viewers = answer_viewers;
    }

    /**
     * Breaks the get/is prefix pattern of its siblings. It returns the same field that
     * setIs_questioner writes.
     */
    public boolean is_questioner() {
        return is_questioner;
    }

    public void setIs_questioner(boolean is_questioner) {
        this.is_questioner = is_questioner;
    }

    /**
     * The answer being viewed. It carries the asker's face, name and identity, the answering
     * senior's id and face, text meant for sharing, counts as strings, and flags telling whether
     * payment or an evaluation is still needed.
     */
    public static class AnswerBean {
        private String face;
        private String title;
        private String name;
        private String identity;
        /**
         * price stays the string that was sent; nothing here parses or formats it.
         */
        private String price;
        private String seniority_id;
        private String seniority_face;
        private String share_title;
        private String share_content;
        private String content;
        private String see_count;
        private String good_count;
        private String bad_count;
        /**
         * need_pay and need_evaluation default to false, so a reply missing them reads as nothing
         * to pay and nothing to rate.
         */
        private boolean need_pay;
        private boolean need_evaluation;
        /**
         * An int that is 0 when the reply leaves it unset. No other value is interpreted in this
         * class.
         */
        private int evaluation;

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

        public String getSeniority_id() {
            return seniority_id;
        }

        public void setSeniority_id(String seniority_id) {
            this.seniority_id = seniority_id;
        }

        public String getSeniority_face() {
            return seniority_face;
        }

        public void setSeniority_face(String seniority_face) {
            this.seniority_face = seniority_face;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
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

        public boolean isNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(boolean need_pay) {
            this.need_pay = need_pay;
        }

        public boolean isNeed_evaluation() {
            return need_evaluation;
        }

        public void setNeed_evaluation(boolean need_evaluation) {
            this.need_evaluation = need_evaluation;
        }

        public int getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(int evaluation) {
            this.evaluation = evaluation;
        }
    }

    /**
     * One related question, also used as a question-list row. Its counts and status_text are
     * strings, and status_text is meant for display.
     */
    public static class RelatedAnswers {
        private String id;
        private String title;
        private String face;
        private String name;
        private String identity;
        private String see_count;
        private String good_count;
        private String bad_count;
        private String status_text;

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

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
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

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }
    }

    /**
     * Each viewer carries only a face string.
     */
    public static class AnswerViewers {
        private String face;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
