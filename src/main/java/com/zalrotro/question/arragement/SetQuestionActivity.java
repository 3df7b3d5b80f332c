/*
 * Screen where a user switches answering on or off and picks an answer price. onCreate wires an
 * empty price grid, the toggle and an edit button, then loadPrices fetches the settings behind a
 * progress dialog, and QuestionLoadCallback handles the reply. Grid taps go to
 * PriceItemClickListener and toggle changes to AnswerToggleListener. The adapter reports prices
 * through change(), which stores them in selectedPrice. The edit button opens a save prompt
 * handled by QuestionDialogClickListener, and savePrice and closeAnswerSetting post the chosen
 * setting, with replies going to AnswerOpenCallback and AnswerCloseCallback.
 */
package com.zalrotro.question.arragement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.view.CloseAQDialog;
import com.zalrotro.common.view.IosLikeToggleButton;
import com.zalrotro.question.olderquestion.QBMyWenDaActivity;

import java.util.ArrayList;

public class SetQuestionActivity extends BaseActivity implements PriceChangeListener {
    /**
     * Matches the checked state last applied through updateSwitch.
     */
    boolean enabled;
    private IosLikeToggleButton answerSwitch;
    private GridView priceGrid;
    private TextView editButton;
    private TextView switchStatusText;

    AqPriceAdapter priceAdapter;
    /**
     * Starts empty rather than null; change() overwrites it with whatever price the adapter
     * reports.
     */
    String selectedPrice ="";
    /**
     * Taken from the "tag" intent extra; a non-empty value makes startTargetActivity open
     * QBMyWenDaActivity.
     */
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qb_question_set);
        setTitle(R.string.question_setting);
        // The list starts empty and is shared with the adapter, which draws no cells until
        // something adds options.
        ArrayList<AqPriceBean> prices = new ArrayList<AqPriceBean>();
        answerSwitch = (IosLikeToggleButton) findViewById(R.id.answer_swich);
        tag = getIntent().getStringExtra("tag");

        switchStatusText = (TextView) findViewById(R.id.switch_text);
        priceAdapter = new AqPriceAdapter(this, prices);
        // The listener is attached before the adapter draws any cell.
        priceAdapter.priceChangeListener = this;
        priceGrid = (GridView) findViewById(R.id.answer_price_grid);
        priceGrid.setAdapter(priceAdapter);
        editButton = (TextView) findViewById(R.id.editor);
        editButton.setOnClickListener(this);
        priceGrid.setOnItemClickListener(new PriceItemClickListener(this));
        answerSwitch.setOnCheckedChangeListener(new AnswerToggleListener(this));
        loadPrices();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.editor: {
                showEditDialog();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog while the answer_prices GET request runs; QuestionLoadCallback
     * handles the reply.
     */
    private void loadPrices() {
        NetRequest netRequest = new NetRequest(Request.Method.GET,
                "http://api.example/transaction_app/answer_prices?");
        netRequest.finishListener = new QuestionLoadCallback(this);
        new ProgressDialog(context).startControl(netRequest);
    }

    void updateSwitch(boolean isChecked) {
        // Sets the toggle and the status text together. The text reads "answering on, swipe left
        // to close" or "answering off, swipe right to open".
        answerSwitch.setChecked(isChecked);
        if (isChecked) {
            enabled = true;
            switchStatusText.setText("已开启问答,左划关闭");
        } else {
            enabled = false;
            switchStatusText.setText("已关闭问答,右划开启");
        }
    }

    public void showEditDialog() {
        // The prompt reads "Save?" with "OK" and "Cancel" buttons; QuestionDialogClickListener
        // handles the choice.
        CloseAQDialog closeAQDialog = CloseAQDialog.newInstance("是否保存？", "确定", "取消");
        closeAQDialog.clickListener = new QuestionDialogClickListener(this);
        closeAQDialog.show(getFragmentManager(), "CloseAQDialog");
    }

    void savePrice(String price) {
        // 去掉价格文字中的“元”
        if (price.contains("元")){
            price = price.substring(0,price.indexOf("元"));
        }
        // Posts only the price to user_answer_settings behind a progress dialog;
        // AnswerOpenCallback gets the reply.
        NetRequest request = new NetRequest(Request.Method.POST,
                "http://api.example/transaction_app/user_answer_settings", "price", price);
        request.finishListener = new AnswerOpenCallback(this);
        new ProgressDialog(context).startControl(request);
    }

    final void closeAnswerSetting() {
        // The request carries no parameters; AnswerCloseCallback handles the reply behind a
        // progress dialog.
        NetRequest netRequest = new NetRequest(Request.Method.POST, "http://api.example/transaction_app/user_answer_settings/answer_setting_destroy");
        netRequest.finishListener = new AnswerCloseCallback(this);
        new ProgressDialog(context).startControl(netRequest);
    }

    @Override
    public void change(String price) {
        selectedPrice = price;
    }

    public void startTargetActivity() {
        // With an empty or missing tag nothing starts; otherwise BaseActivity's
        // startActivity(Class) overload opens QBMyWenDaActivity.
        if (!TextUtils.isEmpty(tag)){
            startActivity(QBMyWenDaActivity.class);
        }
    }
}
