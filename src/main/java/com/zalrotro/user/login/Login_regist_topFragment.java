/*
 * Top tab bar for the login and registration screen. A click on either tab moves the visible
 * indicator and the highlight color to that tab. The views are found in onCreateView, so setSelcet
 * and setUnSelcet can only run after it.
 */
package com.zalrotro.user.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;

/**
 * 顶部
 * 
 * 
 */

public class Login_regist_topFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(),
				R.layout.en_fragment_login_regist_top, null);
		registTab = (TextView) view.findViewById(R.id.regist);
		registTab.setOnClickListener(this);
		loginTab = (TextView) view.findViewById(R.id.login);
		loginTab.setOnClickListener(this);
		registIndicator = view.findViewById(R.id.registIndicator);
		loginIndicator = view.findViewById(R.id.loginIndicator);
		// Login starts selected, matching the host, which shows the login form first.
		setUnSelcet();
		return view;
	}

	private TextView loginTab;
	private TextView registTab;

	private View loginIndicator;
	private View registIndicator;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.login:
			setUnSelcet();
			break;

		case R.id.regist:
			setSelcet();
			break;
		}
	}

	public void setSelcet() {
		registIndicator.setVisibility(View.VISIBLE);
		registTab.setTextColor(getResources().getColor(R.color.dongtai_tv));
		// INVISIBLE rather than GONE keeps each indicator's space, so the tabs do not shift when
		// the selection changes.
		loginIndicator.setVisibility(View.INVISIBLE);
		loginTab.setTextColor(getResources().getColor(R.color.from_editext));
	}

	public void setUnSelcet() {
		loginIndicator.setVisibility(View.VISIBLE);
		loginTab.setTextColor(getResources().getColor(R.color.dongtai_tv));
		registTab.setTextColor(getResources().getColor(R.color.from_editext));
		registIndicator.setVisibility(View.INVISIBLE);
	}
}
