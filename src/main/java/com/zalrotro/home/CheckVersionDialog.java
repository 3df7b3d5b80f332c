package com.zalrotro.home;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalrotro.R;

/**
 * A yes/no dialog. With (title, force) it offers an update: the confirm button is sure_update, and
 * a forced update has no cancel and cannot be dismissed. With (message) it asks to confirm, and the
 * confirm button is action_sure. The confirm id goes to listener.fClick1.
 */
public class CheckVersionDialog extends DialogFragment implements View.OnClickListener {

	public UpdateClickListener listener;

	private String message;
	private boolean isUpdate;
	private boolean force;

	public CheckVersionDialog(String message) {
		this.message = message;
	}

	public CheckVersionDialog(String title, boolean force) {
		this.message = title;
		this.isUpdate = true;
		this.force = force;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View rootView = inflater.inflate(R.layout.dialog_check_version, container, false);
		((TextView) rootView.findViewById(R.id.check_version_message)).setText(message);

		View updateButton = rootView.findViewById(R.id.sure_update);
		View sureButton = rootView.findViewById(R.id.action_sure);
		View cancelButton = rootView.findViewById(R.id.check_version_cancel);
		updateButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		if (isUpdate) {
			sureButton.setVisibility(View.GONE);
		} else {
			updateButton.setVisibility(View.GONE);
		}
		// A forced update leaves the user no way round it.
		if (force) {
			cancelButton.setVisibility(View.GONE);
			setCancelable(false);
		}
		return rootView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.check_version_cancel) {
			dismiss();
			return;
		}
		if (!force) {
			dismiss();
		}
		listener.fClick1(v.getId());
	}
}
