/*
 * Shows the user's published themes in three swipeable tabs, one ThemeListFragment per review
 * state, with a title button that opens ApplyInfoStep2Activity to publish a new theme. onCreate
 * sets the layout before init, because init looks up the pager and tab strip in it. init then
 * builds the tab models and hands them, with the fragments, to CommonTitleTabAdapter.
 */
package com.zalrotro.user.older.theme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zalrotro.R;
import com.zalrotro.common.adapter.CommonTitleTabAdapter;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.page.tab.PagerSlidingTabStrip;
import com.zalrotro.group.detail.GroupTagModel;
import com.zalrotro.user.applymaster.ApplyInfoStep2Activity;

import java.util.ArrayList;
import java.util.List;

public class MyAllThemeActivity extends BaseActivity {

	private PagerSlidingTabStrip tabStrip;
	private CommonTitleTabAdapter themeAdapter;
	private ViewPager viewPager;
	private List<GroupTagModel> themeTypes = new ArrayList<GroupTagModel>();
	private Fragment[] themeFragments = { new ThemeListFragment(),
			new ThemeListFragment(), new ThemeListFragment() };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_all_theme);
		setTitle("发布主题管理");
		titleFragment.setrightTitle("发布主题");
		init();
	}

	public void init() {
		viewPager = (ViewPager) findViewById(R.id.all_pager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.indicator);

		// Three entries, in the same order as the three fragments in themeFragments; calling init
		// again would append three more.
		themeTypes.add(createTypeModel("approved", getString(R.string.favor_typeone)));
		themeTypes.add(createTypeModel("notpass", getString(R.string.favor_typetwo)));
		themeTypes.add(createTypeModel("checkpending", getString(R.string.favor_typethree)));

		// The key type matches the argument name that ThemeListFragment.setArguments reads.
		themeAdapter = new CommonTitleTabAdapter(getSupportFragmentManager(),
				themeTypes, themeFragments, "type");
		viewPager.setAdapter(themeAdapter);
		tabStrip.setViewPager(viewPager);
	}

	@Override
	public void fClick(int id) {
		super.fClick(id);
		switch (id) {
		case R.id.right_text:
			Intent intent = new Intent(this, ApplyInfoStep2Activity.class);
			intent.putExtra("theme_status", 1);
			jump(intent);
			break;
		}

	}

	/**
	 * Builds a tab model whose id is the status key and whose title is the tab label.
	 */
	public GroupTagModel createTypeModel(String id, String title) {
		GroupTagModel item = new GroupTagModel();
		item.setId(id);
		item.setTitle(title);
		return item;

	}
}
