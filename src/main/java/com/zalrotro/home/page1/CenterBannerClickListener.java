/*
 * Sends a tapped center banner to a detail screen, passing its id, its title and a from_tag of 1
 * as intent extras, and starts that screen with the adapter's context.
 */
package com.zalrotro.home.page1;

import android.content.Intent;
import android.view.View;

import com.zalrotro.group.detail.GroupDetailActivity;
import com.zalrotro.home.page1.modelbean.Home_center_Bean;
import com.zalrotro.question.home.HomeHotWenDaActivity;

class CenterBannerClickListener implements View.OnClickListener{
    final CenterBannerAdapter adapter;
    final Home_center_Bean bean;

    CenterBannerClickListener(CenterBannerAdapter adapter,Home_center_Bean bean){
        this.adapter = adapter;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        Intent intent;

        // A title equal to this fixed label opens HomeHotWenDaActivity, because setClass replaces
        // the component set by the constructor; any other title opens GroupDetailActivity.
        if (bean.title.equals("问答")) {
            intent = new Intent(adapter.context, GroupDetailActivity.class);
            intent.setClass(adapter.context, HomeHotWenDaActivity.class);
        } else {
            intent = new Intent(adapter.context, GroupDetailActivity.class);
        }
        intent.putExtra("id", bean.id);
        intent.putExtra("title", bean.title);
        intent.putExtra("from_tag", 1);

        adapter.context.startActivity(intent);
    }
}
