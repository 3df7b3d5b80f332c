/*
 * Feedback form. initView binds the content and contact fields, and initClick routes the submit
 * button to onClick. Submitting checks in order that the content is non-empty, the contact is
 * non-empty and the contact passes the mobile-number check, and it stops with a toast at the first
 * failure. Valid input is posted as type 1 with contact and error_info. When the server result
 * says to continue, a success toast is shown and the screen closes.
 */
package com.zalrotro.user.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.utilis.ValidatorUtils;

/**
 * 用户反馈
 * 
 */
public class FeedBackActivity extends BaseActivity {
	EditText contentEdit;
	EditText contactEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.en_activity_feedback);
		setTitle("用户反馈");
	}

	@Override
	public void initView() {
		contentEdit = (EditText) findViewById(R.id.content);
		contactEdit = (EditText) findViewById(R.id.contact);
		
	}

	@Override
	public void initClick() {
		findViewById(R.id.sumit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sumit:
			sumbit();
			break;
		default:
			break;
		}
	}
	
	private void sumbit() {
		// Both fields are trimmed, so input made only of spaces counts as empty.
		String content = contentEdit.getText().toString().trim();
		String contact = contactEdit.getText().toString().trim();

		if (TextUtils.isEmpty(content)) {
			new MessageToast().show("请输入反馈信息");
			return;
		}

		if (TextUtils.isEmpty(contact)) {
			new MessageToast().show("请输入联系方式");
			return;
		}

		if (!ValidatorUtils.isMobileNO(contact)) {
			
			new MessageToast().show(getString(R.string.en_phone_number_break));
			return;
		}
		submitFeedback(content,contact);
	}
	private void submitFeedback(String content, String contact) {
		startVolleyRequest(
				Request.Method.POST,
				"http://app.example//transaction_app/opinions",
				"type", "1",
				"contact",contact,
				"error_info", content);
	}
	
	@Override
	public void serverFinish(ServerResult result) {
		super.serverFinish(result);
		// A result not marked to continue leaves the screen open with the typed input kept.
		if(result.isContinue){
			new MessageToast().show("上传成功");
			finish();
		}
	}
}
