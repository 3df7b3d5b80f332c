/*
 * Hosts the "my Q&A" screen: three tab fragments in a ViewPager under a tab strip, titled my
 * questions, my answers and my looks. A right title button opens SetQuestionActivity. The list
 * fragments' result callbacks call updateTitleText with server tips to rebuild the tab titles with
 * counts. That method changes the titles list in place and then notifies the strip.
 */
package com.zalrotro.question.olderquestion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zalrotro.R;
import com.zalrotro.common.adapter.CommonTitleTabAdapter;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.page.tab.PagerSlidingTabStrip;
import com.zalrotro.group.detail.GroupTagModel;
import com.zalrotro.question.arragement.SetQuestionActivity;
import com.zalrotro.question.myquestion.MyLookQuestionListFragment;

import java.util.ArrayList;
import java.util.List;

public class QBMyWenDaActivity extends BaseActivity {
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;

	private CommonTitleTabAdapter tabAdapter;
	private List<GroupTagModel> titles;
	/**
	 * The fragments are created along with the activity, and their order matches the ids "1", "2"
	 * and "3" given to the titles below.
	 */
	private Fragment[] fragments = { new QBMyQuestionListFragment(),
			new QBMyAnswerListFragment(),new MyLookQuestionListFragment() };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_qb_mywenda);

		init();

	}

	public void init() {
		setTitle("我的问答");
		// Labels the title bar's right text; taps on it arrive in fClick as R.id.right_text.
		titleFragment.setrightTitle(getString(R.string.groupdetail_addbutton));
		viewPager = (ViewPager) findViewById(R.id.viewpager_mywenda);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs_mywenda);
		GroupTagModel groupTagModel = new GroupTagModel();
		groupTagModel.setId("1");
		groupTagModel.setTitle(getString(R.string.qb_myquestion_tag_myquestion));

		GroupTagModel groupTagModel2 = new GroupTagModel();
		groupTagModel2.setId("2");
		groupTagModel2.setTitle(getString(R.string.qb_myquestion_tag_myanswer));

		GroupTagModel groupTagModel3 = new GroupTagModel();
		groupTagModel3.setId("3");
		groupTagModel3.setTitle(getString(R.string.qb_myquestion_tag_mylook));

		titles = new ArrayList<GroupTagModel>();
		titles.add(groupTagModel);
		titles.add(groupTagModel2);
		titles.add(groupTagModel3);

		tabAdapter = new CommonTitleTabAdapter(getSupportFragmentManager(),
				titles, fragments, "id");
		viewPager.setAdapter(tabAdapter);
		tabStrip.setViewPager(viewPager);
	}

	public void fClick(int viewId) {
		super.fClick(viewId);
		if (viewId == R.id.right_text) {
			startActivity(SetQuestionActivity.class);
		}
	}

	/**
	 * Rebuilds the tab titles from tips. Types "1" and "2" get the plain title when tip_number is
	 * 0 and the numbered format otherwise; for example, tip_number 3 with type "2" fills 3 into
	 * qb_myquestion_tag_myanswer_with_number.
	 */
	public void updateTitleText(ArrayList<WenDaTipModel> tipModels) {
		titles.clear();
		for (WenDaTipModel model : tipModels) {
			GroupTagModel groupTagModel = new GroupTagModel();
			groupTagModel.setId(model.getType());
			if ("1".equals(model.getType())) {
				if (model.getTip_number() == 0) {
					groupTagModel
							.setTitle(getString(R.string.qb_myquestion_tag_myquestion));
				} else {
					groupTagModel.setTitle(getString(
							R.string.qb_myquestion_tag_myquestion_with_number,
							model.getTip_number()));
				}

			} else if ("2".equals(model.getType())) {
				if (model.getTip_number() == 0) {
					groupTagModel
							.setTitle(getString(R.string.qb_myquestion_tag_myanswer));
				} else {
					groupTagModel.setTitle(getString(
							R.string.qb_myquestion_tag_myanswer_with_number,
							model.getTip_number()));
				}
			}
			// A tip of any other type is still added, with its id but no title, so the tab count
			// is the number of tips plus one.
			titles.add(groupTagModel);
		}
		
		// The third tab never carries a count and is added after the loop, so it stays last
		// whatever order the tips arrive in.
		GroupTagModel groupTagModel3 = new GroupTagModel();
		groupTagModel3.setId("3");
		groupTagModel3.setTitle(getString(R.string.qb_myquestion_tag_mylook));
		titles.add(groupTagModel3);
		
		// The strip is notified so it redraws its labels from the changed list.
		tabStrip.notifyDataSetChanged();
	}

	protected void onSaveInstanceState(Bundle outState) {

	};

}
