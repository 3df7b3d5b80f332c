/*
 * Binds comment rows, each with avatar, name, time, content and theme title, plus a reply area
 * that depends on who is viewing. When masterId equals the signed-in user id, a repliable comment
 * shows a reply button. Tapping it sets isClickReply and rebinds the row into an input with a send
 * button. Sending goes through replyCommentRequest, and ReplyCallback then marks the comment
 * answered. Any other viewer only sees an existing reply.
 */
package com.zalrotro.person.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;

import java.util.ArrayList;

public class CommentAdapter extends ArrayAdapter<CommentsModel> {

    Context context;
    /**
     * This is the list ArrayAdapter holds. ReplyCallback and ShowReplyClickListener change its
     * items by position and then call notifyDataSetChanged.
     */
    ArrayList<CommentsModel> comments;

    /**
     * This is 15 dp converted to pixels and used as the first row's top margin; at density 2.0 it
     * is 30 px.
     */
    private int topMargin;


    public CommentAdapter(Context context, ArrayList<CommentsModel> comments) {
        super(context, 0, comments);
        this.comments = comments;
        this.context = context;
        topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.context.getResources().getDisplayMetrics());

    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final CommentsModel comment = comments.get(position);
        CommentViewHolder holder;
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.comemnts_list_row_layout, null);
            holder = new CommentViewHolder(this);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.comment_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.comment_name);
            holder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
            holder.timeView = (TextView) convertView.findViewById(R.id.comment_time);

            holder.themeTitleView = (TextView) convertView.findViewById(R.id.comment_theme_title);
            holder.replyNameView = (TextView) convertView.findViewById(R.id.comment_reply_name);
            holder.replyButton = (TextView) convertView.findViewById(R.id.add_comment_reply);
            holder.replyContentView = (TextView) convertView.findViewById(R.id.comment_reply_content);
            holder.replyInput = (EditText) convertView.findViewById(R.id.reply_comemnt_edittext);

            holder.sendButton = (TextView) convertView.findViewById(R.id.send_comment);
            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.comemnt_list_row_layout);

            convertView.setTag(holder);

        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        // Both branches assign the margin, so a recycled row does not keep the first row's extra
        // space.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rowLayout.getLayoutParams();
        if (position == 0) {
            params.topMargin = topMargin;
        } else {
            params.topMargin = 0;
        }

        holder.nameView.setText(comment.name);
        holder.contentView.setText(comment.content);

        holder.themeTitleView.setText(comment.theme_title);


        holder.timeView.setText(comment.time);

        // Avatar loading is skipped once the host is finishing. The cast requires the context to
        // be a BaseActivity.
        if(!((BaseActivity)context).isFinishing()) {
            // The avatar path is appended to the API host, and the placeholder shows until the
            // image arrives.
            Glide.with(context).load("http://api.example/" + comment.face).placeholder(R.drawable.zalrotro).into(holder.avatarView);
        }

        // only the master whose comments are listed may reply to them
        if (this.masterId != null && this.masterId.equals(UserPrefs.getUserID())) {
            // The master sees one of three states: the input open (repliable and button tapped),
            // the reply button (repliable), or the stored reply alone.
            if (comment.can_reply_comment && comment.isClickReply) {
                holder.replyNameView.setVisibility(View.GONE);
                holder.replyContentView.setVisibility(View.GONE);
                holder.replyButton.setVisibility(View.GONE);
                holder.replyInput.setVisibility(View.VISIBLE);
                holder.sendButton.setVisibility(View.VISIBLE);

                // The listener keeps this holder, so sending reads the input of the row it was
                // bound to.
                holder.sendButton.setOnClickListener(new ReplyClickListener(this, holder, comment, position));


            } else {
                if (comment.can_reply_comment) {
                    holder.replyInput.setVisibility(View.GONE);
                    holder.sendButton.setVisibility(View.GONE);
                    holder.replyButton.setVisibility(View.VISIBLE);

                    // Each part of the stored reply shows only when it is non-empty.
                    if (comment.comment_reply != null) {
                        if (!TextUtils.isEmpty(comment.comment_reply.reply_name)) {
                            holder.replyNameView.setVisibility(View.VISIBLE);
                            holder.replyNameView.setText(comment.comment_reply.reply_name);

                        } else {
                            holder.replyNameView.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(comment.comment_reply.reply_content)) {
                            holder.replyContentView.setVisibility(View.VISIBLE);
                            holder.replyContentView.setText(comment.comment_reply.reply_content);

                        } else {
                            holder.replyContentView.setVisibility(View.GONE);
                        }

                    } else {
                        holder.replyNameView.setVisibility(View.GONE);
                        holder.replyContentView.setVisibility(View.GONE);
                    }

                    // Tapping the button reopens this position as an input by rebinding the list.
                    holder.replyButton.setOnClickListener(new ShowReplyClickListener(this, position));
                } else {
                    holder.replyButton.setVisibility(View.GONE);
                    holder.replyInput.setVisibility(View.GONE);
                    holder.sendButton.setVisibility(View.GONE);

                    // An answered comment shows its stored reply, or nothing when there is none.
                    holder.replyNameView.setVisibility(View.VISIBLE);
                    holder.replyContentView.setVisibility(View.VISIBLE);

                    if (comment.comment_reply != null) {
                        holder.replyNameView.setText(comment.comment_reply.reply_name);
                        holder.replyContentView.setText(comment.comment_reply.reply_content);
                    } else {
                        holder.replyNameView.setVisibility(View.GONE);
                        holder.replyContentView.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Viewers other than the master get no reply controls, only the non-empty parts of an
            // existing reply.
            if (comment.comment_reply != null) {
                holder.replyButton.setVisibility(View.GONE);
                holder.replyInput.setVisibility(View.GONE);
                holder.sendButton.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(comment.comment_reply.reply_name)) {
                    holder.replyNameView.setVisibility(View.VISIBLE);
                    holder.replyNameView.setText(comment.comment_reply.reply_name);

                } else {
                    holder.replyNameView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(comment.comment_reply.reply_content)) {
                    holder.replyContentView.setVisibility(View.VISIBLE);
                    holder.replyContentView.setText(comment.comment_reply.reply_content);

                } else {
                    holder.replyContentView.setVisibility(View.GONE);
                }
            } else {
                holder.replyNameView.setVisibility(View.GONE);
                holder.replyContentView.setVisibility(View.GONE);
                holder.replyButton.setVisibility(View.GONE);
                holder.replyInput.setVisibility(View.GONE);
                holder.sendButton.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Until this is set, masterId is null and every viewer gets the read-only layout.
     */
    public void setMasterId(String master) {

        masterId = master;
    }

    private String masterId;

    /**
     * The caller passes the reply text already trimmed. Empty text shows one message. Fewer than 2
     * or more than 300 characters shows another, so a 1-character reply is refused. Valid text is
     * posted under a progress dialog, and ReplyCallback then updates the comment at position.
     */
    public void replyCommentRequest(String reply, String commentId, int position) {
        if (TextUtils.isEmpty(reply)) {
            new MessageToast().show(R.string.common_reply_empty);
        } else if (reply.length() < 2 || reply.length() > 300) {
            new MessageToast().show(R.string.common_reply_length_error);
        } else {

            // Sends comment_id and content as key and value pairs.
            NetRequest request = new NetRequest(Request.Method.POST, "http://api.example/transaction_app/comments/reply_comment", new Object[]{"comment_id", commentId, "content", reply});

            request.finishListener = new ReplyCallback(this, reply, position);

            new ProgressDialog(context).startControl(request);
        }

    }

    private CommentPublishListener listener;

    public void setReplyCommentListener(CommentPublishListener listener) {

        this.listener = listener;
    }
}
