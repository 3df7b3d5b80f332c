/*
 * Makes theme selection on the person screen single-choice. A click clears select on every theme
 * in activity.themes, marks the clicked one, records it and its id on the activity, and refreshes
 * the adapter.
 */
package com.zalrotro.person;

import android.view.View;
import android.widget.AdapterView;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {

	final PersonActivity activity;

	ThemeItemClickListener(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表头不是主题
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof ThemesModel)) {
			return;
		}
		// Clearing all the flags first leaves at most one marked, provided the clicked item is in
		// activity.themes.
		for (ThemesModel theme : activity.themes) {
			theme.select = false;
		}
		activity.selectedTheme = (ThemesModel) item;
		activity.selectedTheme.select = true;
		activity.selectedThemeId = activity.selectedTheme.id;
		activity.themeAdapter.notifyDataSetChanged();
	}
}
