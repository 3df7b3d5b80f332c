/*
 * Handles taps on text tiles according to the bean's subtype string. "2" opens the apply activity
 * when UserSession holds a non-empty user id, and the login/register activity otherwise. "7" opens
 * bean.url through WebActivity, and any other subtype does nothing. The bean is captured when the
 * view is bound, and activities are started from the adapter's context.
 */
package com.zalrotro.home.page1.fuctionscroll;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.web.WebActivity;
import com.zalrotro.home.page1.modelbean.Home_buttonfunctions_Bean;
import com.zalrotro.user.applymaster.ApplyZalrotroActivity;
import com.zalrotro.user.login.Login_regist_activity;

class FunctionItemClickListener implements View.OnClickListener {
    final Home_buttonfunctions_Bean bean;
    final FunctionAdapter adapter;
    FunctionItemClickListener(FunctionAdapter adapter, Home_buttonfunctions_Bean bean)
    {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override public void onClick(View v) {
        if ("2".equals(bean.subtype))
        {
            // A null or empty session id counts as not logged in.
            if (!TextUtils.isEmpty(UserSession.getInstance().id))
            {
                Intent intent = new Intent(adapter.context, ApplyZalrotroActivity.class);
                adapter.context.startActivity(intent);
            }
            else {
                adapter.context.startActivity(new Intent(adapter.context,Login_regist_activity.class));
            }
        }
        else if ("7".equals(bean.subtype))
        {
            WebActivity.startWebActivity(adapter.context,bean.url);
        }
    }
}
