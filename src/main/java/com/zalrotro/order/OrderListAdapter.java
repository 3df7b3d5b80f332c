package com.zalrotro.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的预约列表
 */
public class OrderListAdapter extends ArrayAdapter<OrderBean> {

	Context context;
	private ArrayList<OrderBean> orders;

	public OrderListAdapter(Context context, ArrayList<OrderBean> orders) {
		super(context, 0, orders);
		this.context = context;
		this.orders = orders;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderBean order = orders.get(position);
		OrderListViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.order_list_item, null);
			holder = new OrderListViewHolder();
			holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_order_logo);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_order_name);
			holder.orderIdView = (TextView) convertView.findViewById(R.id.tv_order_id);
			holder.themeView = (TextView) convertView.findViewById(R.id.tv_order_play);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_order_price);
			holder.orderTimeView = (TextView) convertView.findViewById(R.id.tv_order_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_order_status);
			convertView.setTag(holder);
		} else {
			holder = (OrderListViewHolder) convertView.getTag();
		}

		holder.nameView.setText(order.name);
		holder.orderIdView.setText("订单编号：" + order.order_id);
		holder.themeView.setText(order.theme_title);
		holder.priceView.setText(TextUtils.isEmpty(order.price) ? "" : "￥" + order.price + "元");
		holder.orderTimeView.setText(order.order_time);
		holder.statusView.setText(OrderBean.stautsMap.get(order.order_type));

		if (!((BaseActivity) context).isFinishing()) {
			Glide.with(context).load("http://service.example/" + order.face).placeholder(R.drawable.avatar_def)
					.into(holder.avatarView);
		}
		convertView.setOnClickListener(new OrderListClickListener(this, order));
		return convertView;
	}
}
