/*
 * Binds ThemeBean items to the rows of a theme list. Each row shows the date, title and
 * description, the duration and price of the first booking option, and discount widgets chosen by
 * the discount type. On the approved list only, it also shows an on-shelf or off-shelf status.
 * Rows are recycled through a ThemeViewHolder kept in the view tag, so every bind must set or
 * reset each view's visibility and the price strike-through.
 */
package com.zalrotro.user.older.theme;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.activites.Theme_firstActiviesView;
import com.zalrotro.activites.Theme_saleActivies_View;

import java.util.ArrayList;

public class ThemeAdapter extends ArrayAdapter<ThemeBean> {

	/**
	 * The same list handed to ArrayAdapter, so clear and addAll on the adapter change what getView
	 * reads here.
	 */
	private ArrayList<ThemeBean> items;

	Context context;

	/**
	 * Status filter set by the owning fragment; only approved turns on the status label.
	 */
	private String type;

	public ThemeAdapter(Context context, ArrayList<ThemeBean> items) {
		super(context, 0, items);
		this.items = items;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final ThemeBean bean = items.get(position);

		ThemeViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.user_my_themd_view, null);

			holder = new ThemeViewHolder(this);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.theme_title_lable);
			holder.createTimeView = (TextView) convertView
					.findViewById(R.id.theme_date);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.theme_title2);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.bookingView = (TextView) convertView
					.findViewById(R.id.bookingtext);
			holder.descriptionView = (TextView) convertView
					.findViewById(R.id.description);
			holder.iconView = (TextView) convertView
					.findViewById(R.id.theme_icon_lable);
			holder.firstActivityView = (Theme_firstActiviesView) convertView
					.findViewById(R.id.Theme_firstActivies);
			holder.saleActivityView = (Theme_saleActivies_View) convertView
					.findViewById(R.id.Theme_saleActivies);
			holder.discountPriceView = (TextView) convertView
					.findViewById(R.id.sale_price);

			convertView.setTag(holder);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.theme_time_lable1);
		} else {
			holder = (ThemeViewHolder) convertView.getTag();
		}


		holder.createTimeView.setText(bean.create_time);
		holder.titleView.setText(bean.title);

		holder.descriptionView.setText(bean.description);
		// booking_types needs at least one entry; only the first is shown.
		holder.bookingView.setText("电话请教（ 约" + bean.booking_types.get(0).time
				+ "分钟 ）");
		holder.priceView.setText("￥" + bean.booking_types.get(0).price + "元");

		if (bean.discount != null && bean.discount.type.equals("1")) {
			holder.firstActivityView.setVisibility(View.VISIBLE);
			holder.firstActivityView.setBean(bean);

		} else {
			holder.firstActivityView.setVisibility(View.GONE);
		}

		// This block decides the final state of the first-activity view: type 0 shows it only when
		// can_free is true, type 1 always shows it, and any other type or no discount hides it.
		if (bean.discount != null && bean.discount.type.equals("0")) {
			// 有免费活动时才显示
			if (bean.discount.can_free) {
				holder.firstActivityView.setVisibility(View.VISIBLE);
				holder.firstActivityView.setBean(bean);
			} else {
				holder.firstActivityView.setVisibility(View.GONE);
			}
		} else if (bean.discount != null && bean.discount.type.equals("1")) {
			holder.firstActivityView.setVisibility(View.VISIBLE);
			holder.firstActivityView.setBean(bean);
		} else {
			holder.firstActivityView.setVisibility(View.GONE);
		}

		// 折扣促销部分

		Paint paint = holder.priceView.getPaint();
		// Type 2 shows the sale view and the discount price and strikes through the regular price.
		// Every other case clears the paint flags, which also drops anti-aliasing; this is needed
		// because a recycled row may still carry a strike-through.
		if (bean.discount != null && bean.discount.type.equals("2")) {
			holder.saleActivityView.setVisibility(View.VISIBLE);
			holder.saleActivityView.setBean(bean);

			holder.discountPriceView.setVisibility(View.VISIBLE);

			holder.discountPriceView.setText("￥" + bean.discount.price + "元");
			paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG
					| Paint.ANTI_ALIAS_FLAG);// 中划线
		} else {
			paint.setFlags(0);
			// 取消设置的的划线
			holder.discountPriceView.setVisibility(View.GONE);
			holder.saleActivityView.setVisibility(View.GONE);
		}
		if (type != null && type.equals("approved")) {
			// Any type other than passed, off included, gets the off-shelf text.
			if (bean.type.equals("passed")) {
				holder.statusView.setText("主题已上架");
			} else if (bean.type.equals("off")) {
				holder.statusView.setText("主题已下架");
			} else {
				holder.statusView.setText("主题已下架");
			}
			holder.statusView.setVisibility(View.VISIBLE);
		} else {
			holder.statusView.setVisibility(View.GONE);
		}

		// A new listener on each bind ties the click to this position's bean, not the row's
		// earlier one.
		convertView.setOnClickListener(new ThemeClickListener(this, bean));

		return convertView;
	}

	public void setType(String type) {
		this.type = type;
	}
}
