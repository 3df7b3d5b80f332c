/*
 * Screen that loads the child tags of one tag and shows them as pager tabs. init reads the tag id
 * from the "id" intent extra into the inherited className, finds the pager and tab strip, then
 * requests the tag list behind a progress dialog. TagListCallback fills tags and tabAdapter and
 * attaches them to viewPager and tabStrip, so both views must be found before the request starts.
 */
package com.zalrotro.question.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.adapter.CommonTitleTabAdapter;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.page.tab.PagerSlidingTabStrip;
import com.zalrotro.group.detail.GroupTagModel;

import java.util.List;

public class HomeHotWenDaActivity extends BaseActivity {

    List<GroupTagModel> tags;
    CommonTitleTabAdapter tabAdapter;

    /**
     * Two answer-list fragments that TagListCallback hands to CommonTitleTabAdapter together with
     * the parsed tags.
     */
    Fragment[] fragments = {new HotQuestionsFragment(), new HotQuestionsFragment()};
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;
    /**
     * Private and never changed in this class, so every request asks for page 1 with sort_id 1.
     */
    private int page = 1;
    private int sortId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_title);
        init();
    }

    public void init() {
        setTitle(R.string.home_hot_winda_action_bar_title);
        // The tag id sent as the tag query value.
        className = getIntent().getStringExtra("id");
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        getTagQuestionRequest(true);
    }

    /**
     * 获取相应分类的个人信任列表
     */
    public void getTagQuestionRequest(boolean show) {
        NetRequest request = new NetRequest(Request.Method.GET,
                "http://app-server.example/transaction_app/v1/users/tag_seniorities?tag=" + className
                + "&page=" + page + "&sort_id=" + sortId + "&");
        request.finishListener = new TagListCallback(this);
        // true wraps the request in a progress dialog; false starts it directly with no dialog.
        if (show) {
            new ProgressDialog(context).startControl(request);
        } else {
            request.startVolley();
        }
    }


}
