/*
 * Called after a comment is published; CommentActivity then reloads from the first page.
 */
package com.zalrotro.person.comment;

public interface CommentPublishListener {

    void publishCommentSuccess();
}
