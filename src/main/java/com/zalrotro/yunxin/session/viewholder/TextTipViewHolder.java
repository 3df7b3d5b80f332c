/*
 * Renders tip messages as middle items in the chat list. Without a remote extension, the message
 * content is shown through MoonUtil. With an extension, setTest chooses the text by its "msg_type"
 * entry: it either joins the "content" fields of the "operable_msg" JSON array or uses the message
 * content. For call-break and order-comment tips, it turns the trailing characters into clickable
 * spans that start a call, request order details or open the order screen.
 */
package com.zalrotro.yunxin.session.viewholder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.zalrotro.R;
import com.zalrotro.common.log.AppLog;

import java.util.Map;

import net.sf.json.JSONArray;

/**
 * 文字提示 ViewHolder
 */
@SuppressLint("NewApi")
public class TextTipViewHolder extends MsgViewHolderBase {

    /**
     * Label that every binding path writes to; it is looked up in inflateContentView.
     */
    protected TextView textView;


    @Override
    protected int getContentResId() {
        //自定义的xml文件
        return R.layout.nim_session_item_tip_msg;
    }

    @Override
    protected void inflateContentView() {
        textView = (TextView) view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        // A null extension shows the plain content; an empty map skips both paths, so no text is
        // set here.
        if (message.getRemoteExtension()==null){
            renderText(message.getContent());
        }else {
            Map<String,Object> map= message.getRemoteExtension();
            if (map!=null&&!map.isEmpty()){
                AppLog.dLog(map.toString());
                setTest(map);
            }
        }
    }


    private void renderText(String text){

        MoonUtil.identifyFaceExpressionAndATags(context, textView, text, ImageSpan.ALIGN_BOTTOM);

        // LinkMovementMethod is set so that any clickable spans in the label respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }



    @Override
    protected boolean isMiddleItem() {
        return true;
    }




    public void setTest(Map<String,Object> map){


        // msg_type must be present and be a String, because each branch below calls equals on it.
        String msgType= (String) map.get("msg_type");

        if (msgType.equals("master_call_break")||msgType.equals("junior_call_break")){
            // operable_msg is parsed with json-lib into an array whose entries each contribute
            // their "content" text.
            JSONArray jsonArray= JSONArray.fromObject(map.get("operable_msg"));

            if (jsonArray!=null){
                String s="";
                for (int i=0;i<jsonArray.size();i++){
                // Pieces are joined in array order; optString yields an empty string for an entry
                // without "content".
                s=s+jsonArray.optJSONObject(i).optString("content");
                }
                textView.setText(s);

            }

            // With fewer than four entries, the last 4 characters become a call link. For example,
            // a length of 20 gives the span 16 to 20; a text shorter than 4 characters gets no link.
            if (jsonArray!=null&&jsonArray.size()<4&&textView.length()>=4){

                SpannableString spanableInfo = new SpannableString(textView.getText().toString());
                int length=spanableInfo.length();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at
                // either of its edges.
                spanableInfo.setSpan(new CallLinkSpan(this), length-4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置文本的颜色
                spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#2896CC")), length-4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spanableInfo);
                // Without LinkMovementMethod, the ClickableSpan would draw but not react to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }else if (jsonArray!=null&&jsonArray.size()==4&&textView.length()>=9){
                SpannableString spanableInfo = new SpannableString(textView.getText().toString());
                int length=spanableInfo.length();
                spanableInfo.setSpan(new CallLinkSpanAlt(this), length-9, length-5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanableInfo.setSpan(new OrderRequestSpan(this,map), length-4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置文本的颜色
                spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#2896CC")), length-9, length-5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#2896CC")), length-4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spanableInfo);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }

        }

        else if (msgType.equals("order_comment_success")){


            JSONArray jsonArray= JSONArray.fromObject(map.get("operable_msg"));

            if (jsonArray!=null){
                String s="";
                for (int i=0;i<jsonArray.size();i++){
                    s=s+jsonArray.optJSONObject(i).optString("content");
                }
                textView.setText(s);

            }


            // The last 6 characters link to the order screen, so a length of 30 gives the span 24
            // to 30.
            SpannableString spanableInfo = new SpannableString(textView.getText().toString());
            int length=spanableInfo.length();
            spanableInfo.setSpan(new OrderDetailSpan(this,map), length-6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置文本的颜色
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#2896CC")), length-6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spanableInfo);
            textView.setMovementMethod(LinkMovementMethod.getInstance());

        }else if (msgType.equals("complete_order")||msgType.equals("pay_success")){
            // Completed-order, payment, waiting-call and all other types show the raw content as a
            // spannable buffer with no links added.
            textView.setText(message.getContent(), TextView.BufferType.SPANNABLE);

        }else if(msgType.equals("waiting_call")){
            textView.setText(message.getContent(), TextView.BufferType.SPANNABLE);
        }
        else {
            textView.setText(message.getContent(), TextView.BufferType.SPANNABLE);
        }

    }


}
