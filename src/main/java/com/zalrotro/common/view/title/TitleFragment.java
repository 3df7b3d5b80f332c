/*
 * Builds a title bar from R.layout.fragment_title and lets the host change its centre title, left
 * and right texts and images, a red dot and a three-dot page indicator through small setters. When
 * the fragment is declared in a layout, onInflate runs before onCreateView and reads the default
 * title, so the title shows it as soon as the view is built. Every setter uses view fields that
 * onCreateView fills, so it must be called only after the view exists.
 */
package com.zalrotro.common.view.title;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;

public class TitleFragment extends BaseFragment {
	public TextView titleView;
	private ImageView rightImage;
	private ImageView rightImage2;
	private TextView rightText, leftText, leftText2;
	private ImageView leftImage,leftImage2, redPoint ,pointImage1,pointImage2,pointImage3;

	/**
	 * Read from the title_text styleable in onInflate; it stays null when the fragment is created
	 * in code, and the title then starts empty.
	 */
	private String defaultTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_title, container, false);
		titleView = (TextView) view.findViewById(R.id.title_txt);
		rightImage = (ImageView) view.findViewById(R.id.right_image);
		rightImage2 = (ImageView) view.findViewById(R.id.right_image2);
		rightText = (TextView) view.findViewById(R.id.right_text);
		leftText = (TextView) view.findViewById(R.id.left_text);
		leftText2 = (TextView) view.findViewById(R.id.left_text2);
		leftImage2 = (ImageView) view.findViewById(R.id.left_image2);
		pointImage1 = (ImageView) view.findViewById(R.id.point_image1);
		pointImage2 = (ImageView) view.findViewById(R.id.point_image2);
		pointImage3 = (ImageView) view.findViewById(R.id.point_image3);
		redPoint = (ImageView) view.findViewById(R.id.right_red_draw);
		leftImage = (ImageView) view.findViewById(R.id.left_image);

		// The fragment itself handles clicks on these six views; leftImage, leftImage2, redPoint
		// and the three dots get no listener here.
		leftText.setOnClickListener(this);
		leftText2.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		rightImage2.setOnClickListener(this);
		rightText.setOnClickListener(this);
		titleView.setOnClickListener(this);
		titleView.setText(defaultTitle);
		return view;
	}
	
	public void setRoll() {
		leftImage2.startAnimation(AnimationUtils.loadAnimation(
				activity, R.anim.fx_xf_rotate_fd));
	}

	@Override
	public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);
		TypedArray array = activity.obtainStyledAttributes(attrs, R.styleable.title_text);
		// Index 0 is the first attribute of the title_text styleable; after recycle the array goes
		// back to a shared pool and must not be read.
		defaultTitle = array.getString(0);
		array.recycle();
	}
	
	@Override
	public void setTitle(String title){
		titleView.setText(title);
	}
	public void setTiltLength(int length){
		titleView.setMaxLines(length);
	}
	
	public String getTitle(){
		return titleView.getText().toString();
	}

	/**
	 * The bounds are used as given, so the drawable runs from 0,5 to its minimum width and height,
	 * starting five pixels lower than setLeftImg's icon.
	 */
	public void setCentterImg(int imgid) {
		Drawable drawable = this.getResources().getDrawable(imgid);
		drawable.setBounds(0, 5, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		titleView.setCompoundDrawables(null, null, drawable, null);
	}
	

	public void setLeftImg(int imgid) {
		Drawable drawable = this.getResources().getDrawable(imgid);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		leftText.setCompoundDrawables(drawable, null, null, null);
	}

	public void setLfetText(String text) {
		leftText.setText(text);
	}
	
	public void setImageLeft(int imgid) {
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setImageResource(imgid);
	}
	
	public void setLeft2Text(String text) {
		leftText2.setVisibility(View.VISIBLE);
		leftText2.setText(text);
	}
	
	public void setLeft3Image(int imgid) {
		leftImage2.setImageResource(imgid);
	}

	/**
	 * Despite the image in its name, this hides the left text view, together with any drawable set
	 * on it by setLeftImg.
	 */
	public void setLeftImageInVisable() {
		leftText.setVisibility(View.GONE);
	}
	
	public void setRightImage(int imgid) {
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setImageResource(imgid);
	}
	
	public void setRightImage2(int imgid) {
		rightImage2.setVisibility(View.VISIBLE);
		rightImage2.setImageResource(imgid);
	}

	public void setRightImgGone() {
		rightImage.setVisibility(View.GONE);
	}
	
	/**
	 * Takes View.VISIBLE, View.INVISIBLE or View.GONE; setrightTitleImage uses it to show the
	 * right image.
	 */
	public void setRightbuttonVisiable(int visibility) {
		rightImage.setVisibility(visibility);
	} 
	

	public void setrightTitle(String title) {
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(title);
	}

	public void setRightTitleEnable(boolean enable) {
		rightText.setEnabled(enable);
	}

	/**
	 * The drawable step needs the fragment added, because getResources throws
	 * IllegalStateException on a detached fragment; the text and visibility are applied either
	 * way.
	 */
	public void setrightTitle(String titlge, int imgid) {
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(titlge);
		if(isAdded()){
			Drawable drawable = this.getResources().getDrawable(imgid);
			drawable.setBounds(5, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			rightText.setCompoundDrawables(null, null, drawable, null);
		}
	}

	public void setrightTitleImage(int imgid) {
		setRightbuttonVisiable(View.VISIBLE);
		rightImage.setImageResource(imgid);
	}
	
	public void setRightRedPointVisibility(int visible) {
		redPoint.setVisibility(visible);
	}
	
	/**
	 * The page number gets the hollow oval and the other two get oval_icon: for page 2, dot two is
	 * hollow and dots one and three use oval_icon. A page outside 1 to 3 only makes the dots
	 * visible and keeps their current images.
	 */
	public void setCurrentPoint(int page) {
		pointImage1.setVisibility(View.VISIBLE);
		pointImage2.setVisibility(View.VISIBLE);
		pointImage3.setVisibility(View.VISIBLE);
		if(page == 1){
			pointImage1.setImageResource(R.drawable.oval_hollow_icon);
			pointImage2.setImageResource(R.drawable.oval_icon);
			pointImage3.setImageResource(R.drawable.oval_icon);
		}else if(page == 2){
			pointImage2.setImageResource(R.drawable.oval_hollow_icon);
			pointImage1.setImageResource(R.drawable.oval_icon);
			pointImage3.setImageResource(R.drawable.oval_icon);
		}else if(page == 3){
			pointImage3.setImageResource(R.drawable.oval_hollow_icon);
			pointImage1.setImageResource(R.drawable.oval_icon);
			pointImage2.setImageResource(R.drawable.oval_icon);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		
		case R.id.left_text2:
			setRoll();
			break;
		}
    }
	
	/**
	 * getView must be non-null here, so this works only once the view exists; the back icon takes
	 * its intrinsic size.
	 */
	public void setTitleWhitStyle(){
		getView().setBackgroundColor(Color.WHITE);
		leftText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_contact_back_small_green), null, null, null);
		titleView.setTextColor(getResources().getColor(R.color.green_text_color));
	}
}
