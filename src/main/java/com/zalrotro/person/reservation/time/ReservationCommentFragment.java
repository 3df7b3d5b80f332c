/*
 * Shows the comment dialog layout with three tappable views. The fragment itself, as a
 * BaseFragment, handles the clicks on the comment view, the cancel button and the select button.
 */
package com.zalrotro.person.reservation.time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;

public class ReservationCommentFragment extends BaseFragment {
	View commentView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = View.inflate(getActivity(), R.layout.dialog_comment, null);
		// commentView is kept in a field; the other two views are only given this fragment as
		// their listener.
		commentView = rootView.findViewById(R.id.reservation_time_comment);
		commentView.setOnClickListener(this);
		rootView.findViewById(R.id.reservation_revertion_cancel).setOnClickListener(
				this);
		rootView.findViewById(R.id.reservation_revertion_select).setOnClickListener(
				this);
		return rootView;
	}
}
