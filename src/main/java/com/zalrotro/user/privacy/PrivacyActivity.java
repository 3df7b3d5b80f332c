/*
 * Shows the privacy statement. onCreate starts a GET through BaseActivity.startControlRequest with
 * an empty tag, the reply comes back to this class's serverFinish override, and its "statement"
 * field is rendered as HTML in the privacy_text view.
 */
package com.zalrotro.user.privacy;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.ServerResult;

public class PrivacyActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statementView=new TextView(this);
		setContentView(R.layout.activity_privacy);
		// statementView must point at the layout's view before the reply arrives, because
		// loadNativyData writes into it.
		statementView=(TextView)findViewById(R.id.privacy_text);
		requestStatement("");
		setTitle("隐私声明");
	}
	//显示数据
		public void loadNativyData(String str){
			// Html.fromHtml turns the markup into styled spans, so the statement keeps its
			// formatting in a plain TextView.
			Spanned span=Html.fromHtml(str);
			statementView.setText(span);
		}
		 
		public void requestStatement(String key){
			startControlRequest(Request.Method.GET,
					"http://app.example/transaction_app/privacy_statements?tag=" + key + "&");
		}
		@Override
		public void serverFinish(ServerResult result) {
			if(result.isContinue){
				// optString yields an empty string when "statement" is absent, leaving the view
				// blank.
				loadNativyData(result.bodyData.optString("statement"));
			}
		}
		public TextView statementView;
}
