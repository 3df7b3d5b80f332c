/*
 * Holds one comment as fastjson parses it from the server, with fields named after the JSON keys;
 * comment_reply holds an existing reply.
 */
package com.zalrotro.person.comment;

import com.zalrotro.common.base.Basebean;

public class CommentsModel extends Basebean {

    public String id;
    public String name;
    public String content;
    public String face;
    public String time;
    public String theme_title;
    public String score;
    public boolean can_reply_comment;
    public CommentReply comment_reply;
    public boolean select;
    /**
     * ShowReplyClickListener sets this to true, which opens the reply input for this comment.
     */
    public boolean isClickReply;

    public static class CommentReply extends Basebean {

        public String reply_content;
        public String reply_name;
        public String reply_date;

    }

}
