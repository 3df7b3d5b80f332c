/*
 * Income summary with three rows, trading, trade and traded, each opening a detail list, plus a
 * title-bar link to the WeChat binding screen. On creation it requests the income totals, handled
 * by MyIncomingResultCallback. It also requests the account list, handled by
 * MyIncomingCardsCallback. Only user type "1" sees the trading row, and for that type every row
 * opens QBTransactionActivity instead of IncomingListActivity. The red dot on the right title
 * shows whether UserPrefs reports WeChat as unbound, and it is rechecked when the binding screen
 * returns.
 */
package com.zalrotro.user.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;

import java.util.ArrayList;

public class MyIncomingActivity extends BaseActivity{

    private RelativeLayout tradingLayout, tradeLayout, tradedLayout;
    /**
     * Package-visible amount views with no text set in this class.
     */
    TextView tradingAmount, tradeAmount, tradedAmount;
    private TextView tradingTitle, tradeTitle, tradedTitle;
    TextView noteText;

    /**
     * Passed to BindWeChatActivity so it can show an already bound account.
     */
    ArrayList<BindCardModel> bindCards = new ArrayList<>();
    /**
     * Date shown in the note after returning from the binding screen, only when non-empty.
     */
    String lastDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_incoming);

        loadIncomes();
        isBindCard();
    }

    @Override
    public void initView() {
        setTitle(R.string.title_my_incoming);
        titleFragment.setrightTitle(getString(R.string.title_go_resource));

        tradingLayout = (RelativeLayout) findViewById(R.id.trading_layout);
        tradeLayout = (RelativeLayout) findViewById(R.id.trade_layout);
        tradedLayout = (RelativeLayout) findViewById(R.id.traded_layout);
        noteText = (TextView) findViewById(R.id.my_incoming_note);

        tradingAmount = (TextView) findViewById(R.id.trading_amount);
        tradeAmount = (TextView) findViewById(R.id.trade_amount);
        tradedAmount = (TextView) findViewById(R.id.traded_amount);

        tradingTitle = (TextView) findViewById(R.id.trading_title);
        tradeTitle = (TextView) findViewById(R.id.trade_title);
        tradedTitle = (TextView) findViewById(R.id.traded_title);

        // For users other than "1" the trading row is hidden and gets no click listener.
        if(UserSession.getInstance().userType.equals("1")){
            tradingLayout.setVisibility(View.VISIBLE);
            tradingLayout.setOnClickListener(this);
        }else {
            tradingLayout.setVisibility(View.GONE);
        }
        // The red dot is visible only while WeChat is not bound.
        if(UserPrefs.getBindWeiXin()){
            titleFragment.setRightRedPointVisibility(View.GONE);
        }else{
            titleFragment.setRightRedPointVisibility(View.VISIBLE);
        }
        tradeLayout.setOnClickListener(this);
        tradedLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The "type" extra carries the row name, and the target activity maps it to a numeric
        // balance type. Only QBTransactionActivity handles "trading", which matches the trading
        // row being clickable only for user type "1".
        Intent incomingIntent = new Intent(context, IncomingListActivity.class);
        if (UserSession.getInstance().userType.equals("1")) {
            incomingIntent = new Intent(context, QBTransactionActivity.class);
        }
        switch (v.getId()) {
            case R.id.trading_layout:
                incomingIntent.putExtra("type", "trading");
                startActivity(incomingIntent);
                break;
            case R.id.trade_layout:
                incomingIntent.putExtra("type", "trade");
                startActivity(incomingIntent);
                break;
            case R.id.traded_layout:
                incomingIntent.putExtra("type", "traded");
                startActivity(incomingIntent);
                break;
        }
    }

    private void loadIncomes() {
        NetRequest incomeRequest = new NetRequest(Request.Method.GET, "http://api.example/transaction_app/bank_accounts/incomes_v1?", new Object[0]);
        incomeRequest.finishListener = new MyIncomingResultCallback(this);
        incomeRequest.startVolley();
    }

    @Override
    public void fClick(int id) {
        super.fClick(id);
        switch (id){
            case R.id.right_text:
                Intent intent = new Intent(this, BindWeChatActivity.class);
                // A null list is skipped, so the binding screen then finds no "data" extra.
                if(bindCards != null) intent.putParcelableArrayListExtra("data", bindCards);
                // Request code 1 is matched in onActivityResult to refresh the red dot on return,
                // whatever the result code.
                startActivityForResult(intent, 1);

                break;
        }

    }

    public void isBindCard() {
        // Fetches the account list; the reply goes to MyIncomingCardsCallback.
        NetRequest tipRequest = new NetRequest(Request.Method.GET, "http://api.example/transaction_app/bank_accounts?", new Object[0]);
        tipRequest.finishListener = new MyIncomingCardsCallback(this);
        tipRequest.startVolley();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; the binding state is read again from UserPrefs.
        if (requestCode == 1){
            if(UserPrefs.getBindWeiXin()){
                titleFragment.setRightRedPointVisibility(View.GONE);
                // Prefixes lastDate with a fixed note label. If lastDate is empty, the note keeps
                // its current text.
                if(!TextUtils.isEmpty(lastDate))noteText.setText("注：所有数据截至"+lastDate);
            }else{
                titleFragment.setRightRedPointVisibility(View.VISIBLE);
            }

        }
    }
}
