/*
 * Shows one theme, fetched by themeId on every resume; ThemeDetailCallback fills the views and the
 * theme field from the reply. The "isshowbutton" extra picks between the owner's bottom bar (edit,
 * put on, take off) and the reservation button. Put-on and take-off requests run through a
 * ProgressDialog, and their callbacks flip theme.theme_status and the action label, so repeated
 * taps alternate between the two requests.
 */
package com.zalrotro.user.older.theme.detial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.person.Master_info;
import com.zalrotro.person.reservation.ReservertionBean;
import com.zalrotro.person.reservation.RevertionActivity;
import com.zalrotro.user.applymaster.ApplyInfoStep2Activity;
import com.zalrotro.user.older.theme.ThemeBean;

public class ThemeDetialActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent mIntent = getIntent();
		if(mIntent!=null){
			// "list" and "userinfor" are only held here to be forwarded unchanged when the user
			// taps reserve.
			bundle=mIntent.getExtras();
			themeId = mIntent.getStringExtra("themeId");
			isShowButton = mIntent.getBooleanExtra("isshowbutton", false);
			 if(bundle!=null){
				 reservertionBean=(ReservertionBean) bundle.getSerializable("list");
				 master=(Master_info) bundle.getSerializable("userinfor");
			 }
		}else{
			// With no intent there is no themeId to load, so the activity closes.
			finish();
		}
		setContentView(R.layout.activity_themedetail);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume, not just in onCreate, refreshes the views after returning
		// from the edit screen.
		loadThemeDetail(themeId);
	}

	@Override
	public void initView() {
		setTitle("主题页面");
		btn_reservation=(TextView)findViewById(R.id.order_now);
		priceText = (TextView) findViewById(R.id.price_text);
		callCountText = (TextView) findViewById(R.id.count_text);
		scoreCountText = (TextView) findViewById(R.id.comment_count);
		
		statusText = (TextView) findViewById(R.id.detail_status);
		statusLayout = findViewById(R.id.status_layout);
		
		descriptionText = (TextView) findViewById(R.id.describle);
		titleText = (TextView) findViewById(R.id.master_theme);
		bottomBar = findViewById(R.id.bottom_bar);
	}

	@Override
	public void initClick() {
		findViewById(R.id.action_edit).setOnClickListener(this);
		btn_reservation.setOnClickListener(this);
		// initClick uses btn_reservation and bottomBar, which initView assigns, so initView has to
		// run first.
		actionText = (TextView) findViewById(R.id.action_text);
		actionText.setOnClickListener(this);
		if (isShowButton) {
			bottomBar.setVisibility(View.VISIBLE);
			btn_reservation.setVisibility(View.GONE);
		} else {
			bottomBar.setVisibility(View.GONE);
			btn_reservation.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Passes on the same "list" and "userinfor" objects received in onCreate, plus the
		// reservation's title.
		case R.id.order_now://预约
			Bundle bundle = new Bundle();
			bundle.putSerializable("list", reservertionBean);
			bundle.putSerializable("userinfor", master);
			bundle.putString("title", reservertionBean.title);
			Intent intent = new Intent(context,RevertionActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.action_edit:               
		// Both the edit button and the status text open the edit screen with theme_status 2 and
		// the current bean; the status text only gets this listener when the status is "denied".
		case R.id.detail_status:              
			Intent i = new Intent(ThemeDetialActivity.this, ApplyInfoStep2Activity.class);
			i.putExtra("theme_status", 2);
			Bundle bun = new Bundle();
			bun.putSerializable("themebean", theme);
			i.putExtras(bun);
			jump(i);
			break;
		case R.id.action_text:
			// theme is set by ThemeDetailCallback, and only "passed" or "off" start a request; any
			// other status ignores the tap.
			if (theme.theme_status.equals("passed")) {   
				takeThemeOff(themeId);
			} else if (theme.theme_status.equals("off")) {   
				putThemeOn(themeId);
			}
			break;
		}
	}

	private void loadThemeDetail(String themeId) {
		// The themeId goes into the path and no parameters are sent.
		NetRequest request = new NetRequest(Request.Method.GET, "http://app.example/transaction_app/themes/" + themeId + "?", new Object [] {
				
		});
		request.finishListener = new ThemeDetailCallback(this);
		request.startVolley();
	}

	private void takeThemeOff(String themeId) {

		NetRequest request = new NetRequest(Request.Method.POST, "http://app.example/transaction_app/themes/off_theme", new Object [] {
				"theme_id", themeId

		});
		request.finishListener = new TakeOffCallback(this);
		// Unlike the detail load, which calls startVolley directly, these requests run through
		// ProgressDialog.startControl.
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.startControl(request);
	}

	private void putThemeOn(String themeId) {
		NetRequest request = new NetRequest(Request.Method.POST, "http://app.example/transaction_app/themes/put_on_theme", new Object [] {
				"theme_id", themeId
		});
		request.finishListener = new PutOnCallback(this);
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.startControl(request);
	}
	/**
	 * The package-private fields below are written by the callback classes in this package.
	 */
	View bottomBar;
	TextView priceText;
	TextView scoreCountText;
	TextView callCountText;
	/**
	 * Replaced on each detail load and mutated in place by PutOnCallback and TakeOffCallback.
	 */
	ThemeBean theme;
	View statusLayout;
	TextView titleText;
	TextView descriptionText;
	TextView statusText;
	TextView actionText;
	private String themeId;
	private boolean isShowButton;
	private TextView btn_reservation;
	private ReservertionBean reservertionBean;
	private Master_info master;
	private Bundle bundle;
}
