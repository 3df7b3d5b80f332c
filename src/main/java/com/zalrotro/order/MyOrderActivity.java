/*
 * Shows the user's bookings as three swipeable tabs, each an OrderListFragment, with titles on a
 * PagerSlidingTabStrip. onCreate sets the layout and title, then init builds the three tab models,
 * hands them with the fragments to a CommonTitleTabAdapter, and links the strip to the pager.
 * updateTitleText later rebuilds the same model list with counts in the titles, so it must run
 * after init has assigned tabStrip.
 */
package com.zalrotro.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zalrotro.R;
import com.zalrotro.common.adapter.CommonTitleTabAdapter;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.page.tab.PagerSlidingTabStrip;
import com.zalrotro.group.detail.GroupTagModel;
import com.zalrotro.order.older.RedCount;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity{

    private CommonTitleTabAdapter tabAdapter;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private List<GroupTagModel> typeModels = new ArrayList<GroupTagModel>();
    /**
     * Holds one OrderListFragment per tab, matched by index to typeModels: booking, executed, then
     * completed.
     */
    private Fragment[] fragments = { new OrderListFragment(),new OrderListFragment(),new OrderListFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_activity);
        setTitle("我预约的前辈");
        init();
    }

    public void init(){
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabstrip);
        typeModels.add( createTypeModel("booking",getString(2131165325)));
        typeModels.add( createTypeModel("executed", getString(2131165676)));
        typeModels.add( createTypeModel("completed", getString(2131165358)));
        // The adapter gets the models, the fragments and the key "type". OrderListFragment reads
        // its list type from a "type" argument and falls back to booking.
        tabAdapter = new CommonTitleTabAdapter(getSupportFragmentManager(), typeModels, fragments,"type");
        viewPager.setAdapter(tabAdapter);
        tabStrip.setViewPager(viewPager);
    }

    /**
     * 设置选项卡数据
     */
    public void updateTitleText(List<RedCount> counts){
        // Rebuilds the titles from red-dot counts. A junior_booking or junior_executed entry puts
        // its tip_number into that tab's title; other entries are skipped. The tabs keep the
        // fragments' order, booking, executed and completed, which is always added last.
        typeModels.clear();

        String bookingTitle = getString(2131165325);
        String executedTitle = getString(2131165676);
        for(RedCount model:counts){
            if("junior_booking".equals(model.tip_type)){
                // When several entries share a tip_type, the number from the last one wins.
                bookingTitle = getString(2131165326, model.tip_number);
            }else if("junior_executed".equals(model.tip_type)){
                executedTitle = getString(2131165677, model.tip_number);
            }
        }
        typeModels.add( createTypeModel("booking", bookingTitle));
        typeModels.add( createTypeModel("executed", executedTitle));

        typeModels.add(createTypeModel("completed", getString(2131165358)));
        // Only the tab strip is told to redraw; the pager adapter and the fragments are left as
        // they are.
        tabStrip.notifyDataSetChanged();
    }

    public GroupTagModel createTypeModel(String id,String title){
        GroupTagModel model = new GroupTagModel();
        model.setId(id);
        model.setTitle(title);

        return model;
    }

    /**
     * Leaves out the super call, so nothing, including the fragment manager's state, is written to
     * the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
