/*
 * Lets a user put a question to one master and, when the server asks for it, pay for that
 * question. onCreate reads the master id, wires the views and requests the price, tip and earlier
 * answers; QuestionInfoCallback writes those back into this activity's package-visible fields. A
 * submit tap first checks the price through CheckPriceCallback, which either asks for confirmation
 * or calls commitQuestionAction at once. That method validates the text and posts it, and
 * SubmitAnswerCallback then opens payment or switches to the read-only preview. Once the preview
 * is showing, the same button closes the screen.
 */
package com.zalrotro.question.addquestion;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.status.EmojiUtils;
import com.zalrotro.common.view.NoScrollListView;

public class AddQuestionActivity extends BaseActivity {

    private String masterId;
    TextView submitButton;
    TextView priceView;
    TextView tipView;
    private NoScrollListView answerListView;
    LinearLayout previewLayout;
    EditText questionInput;
    TextView questionPreview;
    private TextView anonymousToggle;
    /**
     * Sent with the question as its anonymous flag: 0 for a named question and 1 for an anonymous
     * one, flipped by each tap on the anonymous toggle.
     */
    private int anonymous = 0;
    ScrollView scrollView;
    /**
     * Raw price taken from the question-info reply. It stays null until that reply sets it, and
     * while it is null checkAnswerPrice does nothing.
     */
    String price;
    AnswerAdapter answerAdapter;

    /**
     * Puts the master id under the "master_id" extra, which is the key onCreate reads back.
     */
    public static void start(Context context,String masterId) {
        Intent starter = new Intent();
        starter.putExtra("master_id",masterId);
        starter.setClass(context,
                AddQuestionActivity.class);
        context.startActivity(starter);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qb_question);
        setTitle("发起提问");
        masterId = getIntent().getStringExtra("master_id");
        submitButton = (TextView) findViewById(R.id.more_btn);
        questionPreview = (TextView) findViewById(R.id.my_answer);
        anonymousToggle = (TextView) findViewById(R.id.anonymous);
        questionInput = (EditText) findViewById(R.id.question_input);
        priceView = (TextView) findViewById(R.id.qa_price);
        tipView = (TextView) findViewById(R.id.tip_view);
        answerListView = (NoScrollListView) findViewById(R.id.list_view);
        previewLayout = (LinearLayout) findViewById(R.id.answer_ll);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);

        // The adapter starts with no data; QuestionInfoCallback fills it with addAll after a
        // successful info request.
        answerAdapter= new AnswerAdapter(this, null, R.layout.answer_item);
        answerListView.setAdapter(answerAdapter);
        answerListView.setOnItemClickListener(new AnswerItemClickListener(this));

        anonymousToggle.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Runs last, after every view the callbacks touch has been found, so a fast reply cannot
        // reach a null field.
        loadQuestionInfo(masterId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.more_btn:{
                // previewLayout becomes visible only after a successful submission, either free or
                // paid, and the button then reads "back". A second tap therefore closes the screen
                // instead of posting the question again.
                if (previewLayout.isShown()){
                    finish();
                }else {
                    checkAnswerPrice();
                }
                break;
            }
            case R.id.anonymous:{
                //切换匿名提问
                if(anonymous==0){
                    anonymous=1;
                    Drawable drawable = getResources().getDrawable(R.drawable.qb_anosymous_item);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    anonymousToggle.setCompoundDrawables(drawable, null, null, null);
                }else {
                    anonymous=0;
                    Drawable drawable = getResources().getDrawable(R.drawable.qb_nonanosymous_item);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    anonymousToggle.setCompoundDrawables(drawable, null, null, null);
                }
            }
            default:break;
        }
    }


    private void loadQuestionInfo(String masterId) {
        // GET request for this master's price, tip and earlier answers. It starts without a
        // progress dialog, and the reply goes to QuestionInfoCallback.
        NetRequest request = new NetRequest(Request.Method.GET,
                "http://api.example/transaction_app/answers/new?master_id="+masterId+"&");
        request.finishListener = new QuestionInfoCallback(this);
        request.startVolley();
    }

    private void submitQuestion(String masterId,String title,int anonymous) {
        // Posts the master id, the trimmed question text and the anonymous flag.
        // SubmitAnswerCallback decides from the reply whether to ask for payment.
        NetRequest request = new NetRequest(Request.Method.POST,
                "http://api.example/transaction_app/answers","master_id",masterId,"title",title,"anonymous",anonymous);
        request.finishListener = new SubmitAnswerCallback(this);
        request.startVolley();
    }

    public void checkAnswerPrice() {
        // If the info reply has not set a price yet, a submit tap has no visible effect.
        if (price!=null) {
            // Sends the stored price together with the master id as user_id. ProgressDialog starts
            // the request, and the reply goes to CheckPriceCallback.
            NetRequest request = new NetRequest(Request.Method.POST,
                    "http://api.example/transaction_app/answers/check_answer_price","price", price, "user_id", masterId);
            request.finishListener = new CheckPriceCallback(this);
            new ProgressDialog(this).startControl(request);
        }

    }

    public void commitQuestionAction(){
        // Trimming comes first, so text made only of spaces counts as empty, and "  hello  " is
        // measured as 5 characters.
        String question = questionInput.getText().toString().trim();
        if (!TextUtils.isEmpty(question)){
            // The accepted range is 6 to 500 characters inclusive. For example, 5 characters are
            // rejected, 6 pass and 501 are rejected; the toast says the question must be 6 to 500
            // characters long.
            if (question.length()<6||question.length()>500){
                new MessageToast().show("问题内容必须在6-500字符之间！");
            }else {
                //提交问答
                if (EmojiUtils.containsEmoji(question)) {
                    new MessageToast().show(R.string.msg_emoji);
                } else {
                    submitQuestion(masterId, question, anonymous);
                }
            }

        }else {
            // Shown when the trimmed text is empty; the toast asks the user to fill in a question.
            new MessageToast().show("请填写问题");
        }
    }
}
