package com.zalrotro.person;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;

import java.util.ArrayList;

/**
 * 前辈的专业照片
 */
public class ImageAdapter extends ArrayAdapter<String> {

	Context context;

	public ImageAdapter(Context context, ArrayList<String> images) {
		super(context, 0, images);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		if (!((BaseActivity) context).isFinishing()) {
			Glide.with(context).load("http://api.mentor.example/" + getItem(position))
					.placeholder(R.drawable.bg_node_holder_image).into(imageView);
		}
		return imageView;
	}
}
