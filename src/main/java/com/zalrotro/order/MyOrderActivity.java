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

/**
 * Orders screen with three tabs, booking, executed and completed, each an OrderListFragment.
 */
public class MyOrderActivity extends BaseActivity{

    private CommonTitleTabAdapter tabAdapter;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private List<GroupTagModel> typeModels = new ArrayList<GroupTagModel>();
    /**
     * One fragment per tab, in the same order as typeModels.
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
        // "type" is the argument key that OrderListFragment.setArguments reads its list type from.
        tabAdapter = new CommonTitleTabAdapter(getSupportFragmentManager(), typeModels, fragments,"type");
        viewPager.setAdapter(tabAdapter);
        tabStrip.setViewPager(viewPager);
    }

    /**
     * 设置选项卡数据
     */
    public void updateTitleText(List<RedCount> counts){
        // Rebuilds the titles from red-dot counts. Empty counts give plain titles. A
        // junior_booking or junior_executed entry puts its tip_number into that tab's title. With
        // two entries, the tabs follow the list order. More than two entries, or an unmatched
        // tip_type, leaves only the completed tab, which is always added last.
        typeModels.clear();

        if(counts.size()==0){
            typeModels.add( createTypeModel("booking",getString(2131165325)));
            typeModels.add( createTypeModel("executed", getString(2131165676)));
        }else if(counts.size()==1){
            RedCount model=counts.get(0);
            if(model.tip_type.equals("junior_booking")){
                typeModels.add( createTypeModel("booking", getString(2131165326, model.tip_number)));
                typeModels.add( createTypeModel("executed", getString(2131165676)));
            }else if(model.tip_type.equals("junior_executed")){
                typeModels.add( createTypeModel("booking", getString(2131165325)));
                typeModels.add( createTypeModel("executed", getString(2131165677, model.tip_number)));
            }
        }else if(counts.size()==2){
            for(RedCount model:counts){
                if(model.tip_type.equals("junior_booking")){
                    typeModels.add( createTypeModel("booking", getString(2131165326, model.tip_number)));
                }else if(model.tip_type.equals("junior_executed")){
                    typeModels.add( createTypeModel("executed",getString(2131165677, model.tip_number)));
                }
            }
        }

        typeModels.add(createTypeModel("completed", getString(2131165358)));
        tabStrip.notifyDataSetChanged();
    }

    public GroupTagModel createTypeModel(String id,String title){
        GroupTagModel model = new GroupTagModel();
        model.setId(id);
        model.setTitle(title);

        return model;
    }

    /**
     * Does not call super, so nothing, fragment state included, is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
