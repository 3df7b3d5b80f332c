/*
 * Dialog shown after a booking is made: it has no title bar and a transparent background. Its ok
 * button dismisses it and then calls DialogCallback.fClick.
 */
package com.zalrotro.person.reservation.time;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalrotro.R;

@SuppressLint("NewApi")
public class ReservationDialog extends DialogFragment{
	/**
	 * Set by the caller before show; if it is still null when the view is built, the host activity
	 * is cast to DialogCallback.
	 */
	public DialogCallback callback;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View rootView = inflater.inflate(R.layout.dialog_revertion, container);
		getDialog().getWindow().setBackgroundDrawableResource(R.drawable.trans);
		// A dialog recreated with its activity has no callback set: the activity is it.
		if (callback == null) {
			callback = (DialogCallback) getActivity();
		}
		rootView.findViewById(R.id.dialog_revertion_ok).setOnClickListener(new DialogDismissListener(this));
		return rootView;
	}

	
}
