/*
 * Shows the slot list passed in the "list" argument, with cancel and confirm buttons that this
 * fragment handles itself as a BaseFragment. Rows show each slot's select flag.
 */
package com.zalrotro.person.reservation.time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;

import java.util.ArrayList;

public class ReservationTimeFragment extends BaseFragment{
	View confirmView;
	private ListView listView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = View.inflate(getActivity(), R.layout.activity_reservation_time, null);
		listView = (ListView)rootView.findViewById(R.id.listView);
		confirmView = rootView.findViewById(R.id.reservation_time_confirm);
		rootView.findViewById(R.id.reservation_time_cancle).setOnClickListener(
				this);
		
		confirmView.setOnClickListener(this);
		// Needs listView, so it must run after the lookup above.
		setData();
		return rootView;
	}

	public void setData(){
		// getArguments must not be null; with no list, no adapter is set and the list stays empty.
		ArrayList<ReservertionTimeBean> items =(ArrayList<ReservertionTimeBean>) getArguments().getSerializable("list");
		if(items!=null){
			ReservationTimeAdapter adapter = new ReservationTimeAdapter(getActivity(), items);			
			listView.setAdapter(adapter);
		}
	}
}
