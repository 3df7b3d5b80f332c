/*
 * Shows a title and body taken from intent extras, with the balance title as the default. When
 * is_format is absent or true, the body is rendered as HTML. When it is false, the body is shown
 * as plain text in the share text color. An empty or missing body leaves the view as the layout
 * defines it.
 */
package com.zalrotro.user;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;

public class BalanceDescriptionActivity extends BaseActivity{
	private TextView contentText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_balance_info);
		setTitle(R.string.balance);
		contentText=(TextView) findViewById(R.id.content);
		String context=getIntent().getStringExtra("content");
		String title=getIntent().getStringExtra("title");
		boolean isFormat=getIntent().getBooleanExtra("is_format", true);
		if(!TextUtils.isEmpty(title)){
			setTitle(title);
		}
		if(!TextUtils.isEmpty(context)){
			if(isFormat){
				contentText.setText(Html.fromHtml(context));
			}else{
				contentText.setText(context);
				contentText.setTextColor(getResources().getColor(R.color.share_text));
			}
		}
	}

}
