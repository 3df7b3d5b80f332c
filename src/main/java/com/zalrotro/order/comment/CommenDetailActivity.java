package com.zalrotro.order.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;

/**
 * 评价订单,"data" 为订单号
 */
public class CommenDetailActivity extends BaseActivity {

	private String orderId;
	private RatingBar ratingBar;
	private EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderId = getIntent().getStringExtra("data");
		setContentView(R.layout.activity_commen_detail);
		setTitle("评价");
	}

	@Override
	public void initView() {
		ratingBar = (RatingBar) findViewById(R.id.comment_rating_bar);
		contentEdit = (EditText) findViewById(R.id.comment_content_edit);
	}

	@Override
	public void initClick() {
		findViewById(R.id.comment_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.comment_submit:
			submitComment();
			break;
		}
	}

	private void submitComment() {
		int score = (int) ratingBar.getRating();
		String content = contentEdit.getText().toString().trim();
		if (score < 1) {
			new MessageToast().show("请评分");
			return;
		}
		if (TextUtils.isEmpty(content)) {
			new MessageToast().show(R.string.comment_empty);
			return;
		}
		NetRequest request = new NetRequest(Request.Method.POST, "http://server.example/transaction_app/comments",
				"order_id", orderId, "score", String.valueOf(score), "content", content);
		request.finishListener = new CommentSubmitCallback(this);
		new ProgressDialog(context).startControl(request);
	}
}
