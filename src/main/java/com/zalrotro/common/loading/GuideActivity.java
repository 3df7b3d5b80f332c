/*
 * Runs the first-launch guide: four full-screen image pages in a ViewPager, a row of dot
 * indicators, an enter button and a login button. onCreate builds the pages first and the dots
 * afterwards, because the dot count is taken from the page list. GuidePageListener calls
 * selectIndicator on each page change and toggles the dots and the enter button, reading
 * indicatorLayout and enterButton from here. Both buttons write isShowGuide false to the user_info
 * preferences, which LoadingActivity reads to decide whether to show this guide again.
 */
package com.zalrotro.common.loading;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.home.HomActivity;
import com.zalrotro.user.login.Login_regist_activity;

import java.util.ArrayList;

/**
 * Android APP启动引导页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    /**
     * Filled by initPageViews and handed to the adapter as the same list, so its order is the page
     * order.
     */
    public ArrayList<Object> pageViews;

    private ImageView[] dots;
    /**
     * Index of the dot drawn as selected; selectIndicator keeps it in step with the pager.
     */
    private int currentIndex;
    TextView enterButton;

    /**
     * The activity itself, used as the Context for the page and dot views.
     */
    private Context context2 = GuideActivity.this;
    LinearLayout indicatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);

        enterButton = (TextView) findViewById(R.id.act_guide_enter);
        enterButton.setOnClickListener(this);

        findViewById(R.id.act_guide_enter_login).setOnClickListener(this);

        initViewPager();//初始化显示主体，及其点击事件
        indicatorLayout = (LinearLayout) findViewById(R.id.act_guide_layout);//底部按钮状态加载
        // Must follow initViewPager, since the dot count comes from pageViews.size().
        initIndicators(indicatorLayout);
    }

    /**
     * 初始化填充主界面
     */
    private void initViewPager()
    {
        viewPager = (ViewPager)findViewById(R.id.act_guide_viewpager);

        pageViews = new ArrayList<>();

        initPageViews();

        GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(pageViews);

        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0);

        viewPager.setPageMargin(0);

        viewPager.setOnPageChangeListener(new GuidePageListener(this));
    }


    private void initPageViews()
    {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.MATCH_PARENT);

        // Each pass adds one full-size ImageView with its own background, so list index i holds
        // guide image i+1 and the list ends with four pages.
        for (int i=0; i<4; i++)
        {
            switch (i)
            {
                case 0:
                    ImageView iv1 =new ImageView(context2);
                    iv1.setLayoutParams(mParams);
                    iv1.setBackgroundResource(R.drawable.home_yindao_1);
                    pageViews.add(iv1);
                    break;
                case 1:
                    ImageView iv2 = new ImageView(context2);
                    iv2.setLayoutParams(mParams);
                    iv2.setBackgroundResource(R.drawable.home_yindao_2);
                    pageViews.add(iv2);
                    break;
                case 2:
                    ImageView iv3 = new ImageView(context2);
                    iv3.setLayoutParams(mParams);
                    iv3.setBackgroundResource(R.drawable.home_yindao_3);
                    pageViews.add(iv3);
                    break;
                case 3:
                    ImageView iv4 = new ImageView(context2);
                    iv4.setLayoutParams(mParams);
                    iv4.setBackgroundResource(R.drawable.home_yindao_4);
                    pageViews.add(iv4);
                    break;
            }

        }
    }

    /**
     * 初始化底部指示器
     */
    private void initIndicators(LinearLayout layout)
    {

        int length = pageViews.size();

        dots = new ImageView[length];

        for (int i=0; i<length; i++)
        {
            dots[i] = new ImageView(context2);
            dots[i].setImageResource(R.drawable.user_guidepage_selctdot_off);
            dots[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            dots[i].setTag(i);

            LinearLayout.LayoutParams mLayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
            dots[i].setLayoutParams(mLayoutParams);

            layout.addView(dots[i]);
        }

        currentIndex = 0;

        // Only the first dot starts lit, matching the pager's first page.
        dots[currentIndex].setImageResource(R.drawable.user_guidepage_selctdot_on);

    }

    void selectIndicator(int position)
    {
        // Out-of-range positions and reselecting the current page change nothing. Moving from 0 to
        // 2 lights dot 2, dims dot 0 and sets currentIndex to 2.
        if (position < 0 || position > pageViews.size() - 1
                || currentIndex == position)
        {
            return;
        }
        dots[position].setImageResource(R.drawable.user_guidepage_selctdot_on);
        dots[currentIndex].setImageResource(R.drawable.user_guidepage_selctdot_off);
        currentIndex = position;
    }

    @Override
    public void onClick(View v)
    {
        // Both buttons clear isShowGuide with commit(), which writes synchronously before the next
        // activity starts.
        SharedPreferences sp=getSharedPreferences("user_info", MODE_PRIVATE);
        Intent intent;
        switch (v.getId())
        {
            //点击进入体验
            case R.id.act_guide_enter:

                // Disabling first keeps a second tap from starting the home screen again before
                // finish takes effect.
                enterButton.setEnabled(false);

                sp.edit().putBoolean("isShowGuide",false).commit();
                startActivity(new Intent(GuideActivity.this, HomActivity.class));
                finish();
                break;

            //点击登录进入
            case R.id.act_guide_enter_login:
                sp.edit().putBoolean("isShowGuide",false).commit();
                intent = new Intent(context2, Login_regist_activity.class);
                //登录后跳转到首页
                intent.putExtra("targetClass","com.zalrotro.home.HomActivity");
                // Unlike the enter path, the guide is not finished here, so it stays beneath the
                // login screen.
                startActivity(intent);

                break;
            default:
                break;

        }
    }
}
