/*
 * Fills ThemeDetialActivity from the theme-detail reply. It parses the "theme" object into a
 * ThemeBean and stores it on the activity, where onClick and the put-on and take-off callbacks
 * later read it. It then writes the texts and picks the owner controls from theme_status.
 */
package com.zalrotro.user.older.theme.detial;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrotro.R;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.older.theme.ThemeBean;

class ThemeDetailCallback implements ServerFinishListener {

    final ThemeDetialActivity activity;

    ThemeDetailCallback ( ThemeDetialActivity activity ) {

        this.activity = activity;

    }

    @Override
    public void serverFinish ( ServerResult result ) {
        if ( result.isContinue ) {
            // Replaces activity.theme on every successful load, so changes made elsewhere are
            // picked up each time onResume reloads.
            activity.theme = JSON.parseObject ( result.bodyData.optJSONObject ( "theme" ).toString (), ThemeBean.class );
            activity.titleText.setText ( activity.theme.title );
            // For price "99" and time "30" this shows "￥99元/约30分钟".
            activity.priceText.setText ( "￥" + activity.theme.price + "元/约" + activity.theme.time + "分钟" );
            // Both counts must be non-empty, otherwise the TextView keeps whatever text it already
            // had.
            if ( !TextUtils.isEmpty ( activity.theme.call_count ) && !TextUtils.isEmpty ( activity.theme.collect_count ) ) {
                activity.callCountText.setText ( activity.theme.call_count + "次通话/" + activity.theme.collect_count + "人收藏" );
            }
            if ( !TextUtils.isEmpty ( activity.theme.score_count ) ) {
                activity.scoreCountText.setText ( "评分人数(" + activity.theme.score_count + ")" );
            }
            activity.descriptionText.setText ( activity.theme.description );
            if ( !TextUtils.isEmpty ( activity.theme.theme_status ) ) {
				/*检测主题的审核状态*/
                if ( activity.theme.theme_status.equals ( "new" ) ) {
                    activity.statusText.setText ( "主题状态：审核中" );
                    activity.statusLayout.setVisibility ( View.GONE );
                } else if ( activity.theme.theme_status.equals ( "denied" ) ) {
                    activity.statusText.setText ( "再次编辑" );
                    activity.statusLayout.setVisibility ( View.GONE );
                    activity.findViewById ( R.id.detail_status ).setOnClickListener ( activity );
                } else if ( activity.theme.theme_status.equals ( "passed" ) ) {
                    activity.statusLayout.setVisibility ( View.VISIBLE );
                    activity.actionText.setText ( "下架" );
                } else if ( activity.theme.theme_status.equals ( "off" ) ) {
                    activity.statusLayout.setVisibility ( View.VISIBLE );
                    activity.actionText.setText ( "上架" );
                }
            } else {
                // With no status at all, both the owner controls and the status text are hidden.
                activity.statusLayout.setVisibility ( View.GONE );
                activity.statusText.setVisibility ( View.GONE );
            }
        }
    }
}
