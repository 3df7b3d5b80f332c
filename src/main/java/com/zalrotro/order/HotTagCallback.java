package com.zalrotro.order;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.group.detail.GroupDetailActivity;
import com.zalrotro.home.page1.choose.ChooseModel;

/**
 * 没有订单时打开热门标签的前辈列表
 */
class HotTagCallback implements ServerFinishListener {
	final OrderListFragment fragment;

	HotTagCallback(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void serverFinish(ServerResult serverResult) {
		if (serverResult.isContinue && fragment.getActivity() != null) {
			ChooseModel model = JSON.parseObject(serverResult.bodyData.optJSONObject("hot_tag").toString(), ChooseModel.class);
			if (model.id != null) {
				Intent intent = new Intent(fragment.getActivity(), GroupDetailActivity.class);
				intent.putExtra("id", model.id);
				intent.putExtra("title", model.title);
				fragment.startActivity(intent);
			}
		}
	}
}
