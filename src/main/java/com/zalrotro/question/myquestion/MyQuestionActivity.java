/*
 * Two-tab screen for the user's questions, built from local data with no request of its own. init
 * creates two tab models, with ids "1" and "3" and titles from string resources. It passes them in
 * the same order as the fragments array to CommonTitleTabAdapter with the key "id", then attaches
 * the pager to the tab strip.
 */
package com.zalrotro.question.myquestion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zalrotro.R;
import com.zalrotro.common.adapter.CommonTitleTabAdapter;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.page.tab.PagerSlidingTabStrip;
import com.zalrotro.group.detail.GroupTagModel;
import com.zalrotro.question.olderquestion.QBMyQuestionListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends BaseActivity {

    private List<GroupTagModel> tabs;
    private CommonTitleTabAdapter tabAdapter;

    /**
     * The order must match the tabs list: the first entry goes with id "1" and the second with id
     * "3".
     */
    private Fragment[] fragments = {new QBMyQuestionListFragment(), new MyLookQuestionListFragment()};
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_title);
        init();
    }

    public void init() {
        setTitle(R.string.myquestion_mynewquestion_title);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        GroupTagModel navModel = new GroupTagModel();
        navModel.setId("1");
        navModel.setTitle(getString(R.string.myquestion_mynewquestion_title));
        GroupTagModel navModel2 = new GroupTagModel();
        navModel2.setId("3");
        navModel2.setTitle(getString(R.string.myquestion_questionId));
        tabs = new ArrayList<>();
        tabs.add(navModel);
        tabs.add(navModel2);
        tabAdapter = new CommonTitleTabAdapter(getSupportFragmentManager(), tabs, fragments, "id");
        tabAdapter.setTitle(tabs);
        viewPager.setAdapter(tabAdapter);
        // Binds the strip after the pager has its adapter, so the titles set from tabs are
        // available to it.
        tabStrip.setViewPager(viewPager);
    }
}
