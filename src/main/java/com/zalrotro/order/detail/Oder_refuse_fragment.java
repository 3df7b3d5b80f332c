/*
 * Shows four fixed refusal reasons and a close icon in the order detail screen's fragment
 * container, and registers itself as the click listener on each of them. The hosting activity's
 * fClick has a case for each of these view ids. It reads the chosen reason from the public text
 * fields and sends it with a deny request.
 */
package com.zalrotro.order.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;

public class Oder_refuse_fragment extends BaseFragment {

	/**
	 * Entry i fills reasonText(i+1) below, so the array must hold at least four entries.
	 */
	private String reasonTexts[] = new String[] { "最近没有档期，暂时无法处理信的预约",
			"我的主题视乎不能解决你在描述中提出的问题", "我准备对这个主题进行调整", "描述太简单，看不出问题" };

	public TextView reasonText1;
	public TextView reasonText2;
	public TextView reasonText3;
	public TextView reasonText4;
	private ImageView closeImage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.oder_refuse_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// getView() returns the layout inflated in onCreateView, so that layout must contain all
		// five ids looked up here.
		closeImage = (ImageView) getView().findViewById(R.id.close_image);
		closeImage.setOnClickListener(this);

		reasonText1 = (TextView) getView().findViewById(R.id.reason_text1);
		reasonText1.setOnClickListener(this);

		reasonText2 = (TextView) getView().findViewById(R.id.reason_text2);
		reasonText2.setOnClickListener(this);

		reasonText3 = (TextView) getView().findViewById(R.id.reason_text3);
		reasonText3.setOnClickListener(this);

		reasonText4 = (TextView) getView().findViewById(R.id.reason_text4);
		reasonText4.setOnClickListener(this);

		reasonText1.setText(reasonTexts[0]);
		reasonText2.setText(reasonTexts[1]);
		reasonText3.setText(reasonTexts[2]);
		reasonText4.setText(reasonTexts[3]);

		super.onActivityCreated(savedInstanceState);
	}

}
