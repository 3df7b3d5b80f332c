package com.zalrotro.common.xListView;

/**
 * 下拉刷新监听器
 */
public interface RefreshListener {
	/**
	 * 执行刷新操作
	 */
	void onRefresh();
}
