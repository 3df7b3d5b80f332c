/*
 * Builds banner item views that show a title, a description, an optional colored tag and an image
 * loaded with Glide. Each bound view gets its own BannerClickListener carrying that banner. The
 * banner list grows only through add, which drops null, and empties only through clear.
 */
package com.zalrotro.common.view.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.home.page1.Top_bannersModel;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseAdapter{
	
	private List<Top_bannersModel> banners = new ArrayList<Top_bannersModel>();
	Context context;
	/**
	 * Corner radius in pixels, applied to the tag background.
	 */
	int cornerRadius = 60;//角度弧度
	int defaultTagColor = Color.parseColor("#DFDFE0"); 

	public BannerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public Object getItem(int index) {
		return banners.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		BannerViewHolder holder;
		Top_bannersModel banner = banners.get(index);
		
		if (convertView == null) {
			holder = new BannerViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.car_photo_item_view, null);
			holder.title = (TextView) convertView.findViewById(R.id.car_photo_degree);
			holder.description = (TextView) convertView.findViewById(R.id.car_photo_price);
			holder.image = (ImageView) convertView.findViewById(R.id.photo_container);
			holder.tag = (TextView) convertView.findViewById(R.id.car_tag);
			convertView.setTag(holder);
			
		} else {
			holder = (BannerViewHolder) convertView.getTag();
		}
		
		holder.title.setText(banner.title);
		holder.description.setText(banner.banner_description);
		
		// 显示标签
		if (!TextUtils.isEmpty(banner.tag_title)) {
			holder.tag.setVisibility(View.VISIBLE);
			holder.tag.setText(banner.tag_title);
			if (!TextUtils.isEmpty(banner.tag_color)) {
				// The first color and radius set here are replaced by the two calls that follow.
				GradientDrawable myGrad = new GradientDrawable(); 
				myGrad.setColor(defaultTagColor);
				myGrad.setCornerRadius(60.0F);
				
				//普通态颜色设置
				myGrad.setCornerRadius(cornerRadius);
				// tag_color gets a "#" prefix and goes through Color.parseColor, so it must be six
				// or eight hex digits; anything else throws IllegalArgumentException.
				myGrad.setColor(Color.parseColor("#" + banner.tag_color));
				
				holder.tag.setBackgroundDrawable(myGrad);
			}
		} else {
			holder.tag.setVisibility(View.GONE);
		}
		
		// context must be a BaseActivity; once the activity is finishing no Glide load starts, and
		// the image keeps what it already shows.
		if ( ! ((BaseActivity)context).isFinishing()) {
			Glide.with(context)
				.load("http://api.example/" + banner.image)
				.placeholder(R.drawable.pic_sample)
				.into(holder.image);
		}
		
		// A new listener on each bind ties a recycled view to the banner it now shows.
		convertView.setOnClickListener(new BannerClickListener(this, banner));
		
		return convertView;
	}

	/**
	 * A null banner is ignored without notifying observers.
	 */
	public void add(Top_bannersModel banner) {
		if (banner != null) {
			banners.add(banner);
			this.notifyDataSetInvalidated();
		}
	}
	
	public void clear() {
		banners.clear();
		this.notifyDataSetChanged();
		this.notifyDataSetInvalidated();
	}
}
