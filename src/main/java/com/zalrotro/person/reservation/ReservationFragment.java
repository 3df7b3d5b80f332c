/*
 * Shows the list of bookable themes passed in the fragment's "list" argument, with a back button
 * and a submit button. The fragment itself, as a BaseFragment, handles the clicks on those buttons
 * and on list items.
 */
package com.zalrotro.person.reservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;

import java.util.ArrayList;

public class ReservationFragment extends BaseFragment{
	private ListView listView;
	private View submitView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = View.inflate(getActivity(), R.layout.activity_reservation, null);
		listView = (ListView)rootView.findViewById(R.id.listView);
		submitView = rootView.findViewById(R.id.reservation_submit);
		rootView.findViewById(R.id.iv_back).setOnClickListener(
				this);
		submitView.setOnClickListener(this);
		// setData needs listView, so it must run after the lookup above.
		setData();
		listView.setOnItemClickListener(this);
		return rootView;
	}
	
	public void setData(){
		// getArguments must not be null; a missing "list" entry yields null, which leaves the list
		// without an adapter.
		ArrayList<ReservertionBean> items =(ArrayList<ReservertionBean>) getArguments().getSerializable("list");
		if(items!=null){
			ReservationAdapter adapter = new ReservationAdapter(getActivity(), items);			
			listView.setAdapter(adapter);
		}
	}
}
