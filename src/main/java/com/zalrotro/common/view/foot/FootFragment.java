/*
 * Inflates the footer menu layout and sends check changes of its radio group to the fragment
 * itself, so BaseFragment must accept being a RadioGroup check listener.
 */
package com.zalrotro.common.view.foot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;

public class FootFragment extends BaseFragment {

	public FootFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the framework adds the returned view to container itself.
		View footView = inflater.inflate(R.layout.foot_menu, container, false);
		RadioGroup footActionView = (RadioGroup) footView
				.findViewById(R.id.foot_action_view);
		footActionView.setOnCheckedChangeListener(this);
		return footView;
	}

}
