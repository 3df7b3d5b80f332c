/*
 * Click handler bound to one keyword chip that records its position as the adapter's selection and
 * forwards the model's id and keyword to the adapter's callback.
 */
package com.zalrotro.group.detail;

import android.view.View;

class KeywordClickListener implements View.OnClickListener {
	
	final GroupDetailKeywordAdapter adapter;
	final int position;
	final GroupDetailModel model;
	
	KeywordClickListener(GroupDetailKeywordAdapter adapter, int position, GroupDetailModel model) {
		this.adapter = adapter;
		this.position = position;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		// With no callback set the click does nothing, and the selection stays as it was.
		if (adapter.callback != null) {
			adapter.selectedPosition = position;
			adapter.callback.itemClick(model.id, model.keyword);
		}
	}
}
