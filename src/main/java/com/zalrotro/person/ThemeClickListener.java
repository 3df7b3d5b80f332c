/*
 * Handles a tap on a theme row. A user with an empty session id is sent to the login and
 * registration screen. Otherwise, when the adapter allows clicks and its context is a
 * PersonActivity, that activity opens the detail screen for this row's theme id.
 */
package com.zalrotro.person;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalrotro.common.account.UserSession;
import com.zalrotro.user.login.Login_regist_activity;

class ThemeClickListener implements View.OnClickListener {

    final ThemesAdapter adapter;
    final ThemesModel model;

    ThemeClickListener(ThemesAdapter adapter, ThemesModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {

        // TextUtils.isEmpty is true for both null and "", so either one counts as signed out.
        if (TextUtils.isEmpty(UserSession.getInstance().userId)) {
            Intent intent = new Intent(this.adapter.context, Login_regist_activity.class);
            this.adapter.context.startActivity(intent);
        } else {
            // When clickEnabled is false, a signed-in user's tap does nothing, but signed-out
            // users still reach login.
            if (adapter.clickEnabled) {

                if (adapter.context instanceof PersonActivity) {
                    PersonActivity activity = (PersonActivity) adapter.context;
                    activity.goThemeDetialActivity(model.id);
                }
            }
        }

    }

}
