/*
 * Handles a tap on a time slot: exactly one slot stays selected, and its id becomes the activity's
 * selectedTime.
 */
package com.zalrotro.person.reservation;

import android.view.View;
import android.widget.AdapterView;

import com.zalrotro.person.reservation.time.ReservertionTimeBean;

class TimeItemClickListener implements AdapterView.OnItemClickListener {

	final RevertionActivity activity;

	TimeItemClickListener(RevertionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clears every slot first, so no earlier choice stays marked.
		for (int i = 0; i < parent.getCount(); i++) {
			((ReservertionTimeBean) parent.getItemAtPosition(i)).select = false;
		}
		activity.timeAdapter.notifyDataSetChanged();
		ReservertionTimeBean bean = (ReservertionTimeBean) parent
				.getItemAtPosition(position);
		activity.selectedTime = bean.id;
		// The flag was just cleared, so this always sets it to true; tapping the slot that is
		// already chosen keeps it chosen.
		bean.select = !bean.select;
		activity.timeAdapter.notifyDataSetChanged();
	}

}
