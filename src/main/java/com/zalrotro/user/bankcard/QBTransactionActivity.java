/*
 * Two-tab screen of transactions for one balance type, with a summary header. The "type" extra
 * ("trade", "traded" or "trading") maps to "2", "3" or "1" and becomes the id of both tab models.
 * The tags "1" and "2" become the order types requested by QBThemeTransactionFragment and
 * QBWenDaTransactionFragment. transaction() is the TransactionSummaryListener method and fills the
 * header counts and amounts. On creation a tip request with genre "6" is sent, and content is what
 * the title bar's right button opens in a description screen.
 */
package com.zalrotro.user.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.adapter.CommonTitleTabAdapter;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.page.tab.PagerSlidingTabStrip;
import com.zalrotro.group.detail.GroupTagModel;
import com.zalrotro.user.BalanceDescriptionActivity;

import java.util.ArrayList;
import java.util.List;

public class QBTransactionActivity extends BaseActivity implements TransactionSummaryListener {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private CommonTitleTabAdapter pagerAdapter;
    private List<GroupTagModel> tabs;
    /**
     * Numeric balance type after mapping. An unrecognised extra is kept as-is and passed to both
     * tabs as their id.
     */
    private String type;

    private TextView balanceText;
    private TextView pendingText;
    private TextView frozenText;
    private TextView withdrawnText;
    private TextView totalText;

    String content;

    /**
     * Index-aligned with tabs: index 0 is QBThemeTransactionFragment for the first tab, index 1 is
     * QBWenDaTransactionFragment for the second.
     */
    private Fragment[] fragments = {new QBThemeTransactionFragment(), new QBWenDaTransactionFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_transaction);

        init();

    }

    public void init() {

        balanceText = (TextView) findViewById(R.id.balance_count);
        pendingText = (TextView) findViewById(R.id.pending_count);
        frozenText = (TextView) findViewById(R.id.frozen_count);
        withdrawnText = (TextView) findViewById(R.id.withdrawn_count);
        totalText = (TextView) findViewById(R.id.balance_header_title);

        type = getIntent().getStringExtra("type");
        if("trade".equals(type)){
            setTitle(R.string.title_my_trade_number);
            type = "2";
        }else if("traded".equals(type)){
            setTitle(R.string.title_my_traded_number);
            type = "3";
        }else if("trading".equals(type)){
            setTitle(R.string.title_trading_transaction);
            type = "1";
        }

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_sliding_tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        titleFragment.setrightTitle(getString(R.string.title_arrangement));

        // Tag "1" is the first tab's order_type and also QBThemeTransactionFragment's default.
        GroupTagModel themeTag = new GroupTagModel();
        themeTag.setId(type);
        themeTag.setTitle(getString(R.string.tab_tab));
        themeTag.setTag("1");

        // Tag "2" is the second tab's order_type and also QBWenDaTransactionFragment's default.
        GroupTagModel danmakuTag = new GroupTagModel();
        danmakuTag.setId(type);
        danmakuTag.setTitle(getString(R.string.danmaku_tab));
        danmakuTag.setTag("2");

        tabs = new ArrayList<GroupTagModel>();
        tabs.add(themeTag);
        tabs.add(danmakuTag);

        // The fragments read "id" and "tag" in setArguments, so these key names must stay in step
        // with them.
        pagerAdapter = new CommonTitleTabAdapter(getSupportFragmentManager(), tabs, fragments, "id", "tag");
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);

        getTipRequest("6");

    }

    @Override
    public void fClick(int id) {
        super.fClick(id);
        switch (id) {
            case R.id.right_text:
                Intent descriptionIntent = new Intent(this, BalanceDescriptionActivity.class);
                descriptionIntent.putExtra("content", content);
                descriptionIntent.putExtra("title", getString(R.string.title_arrangement));
                descriptionIntent.putExtra("is_format", false);
                startActivity(descriptionIntent);
                break;
        }
    }

    @Override
    public void transaction(String totalMoney, String themeOrderMoney, String themeOrderCount, String answerOrderMoney, String answerOrderCount, String balanceTypeText) {
        // Values are placed by position. The theme count and money go to the balance and pending
        // views, the answer count and money to the frozen and withdrawn views, and totalMoney to
        // the header.
        balanceText.setText(getString(R.string.balance_number_count, themeOrderCount));
        pendingText.setText(getString(R.string.before_withdrawal_number, themeOrderMoney));
        frozenText.setText(getString(R.string.refund_hint, answerOrderCount));
        withdrawnText.setText(getString(R.string.before_withdrawal_number, answerOrderMoney));
        totalText.setText(getString(R.string.before_withdrawal_number, totalMoney));
    }

    public void getTipRequest(String tipType) {
        // The reply goes to QBTransactionArrangementCallback; content stays null until it is set.
        NetRequest tipRequest = new NetRequest(Request.Method.GET, "http://api.example/transaction_app/arrangement_tips?genre=" + tipType + "&", new Object[0]);
        tipRequest.finishListener = new QBTransactionArrangementCallback(this);
        tipRequest.startVolley();
    }
}
