/*
 * Shows one theme's details and its time slots, and lets the user choose a slot and add a remark
 * before booking it. ConfirmClickListener starts checkHaveActivies; CheckResultCallback then calls
 * setOrder straight away, or it first shows a confirm dialog whose sure button calls fClick1,
 * which calls setOrder. BookingResultCallback then opens ReservationDialog, and its ok button
 * calls fClick, which closes the activity. The package-level fields reservation, selectedTime,
 * remarkEdit and timeAdapter are the state that these helper classes read and write.
 */
package com.zalrotro.person.reservation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.home.CheckVersionDialog;
import com.zalrotro.home.UpdateClickListener;
import com.zalrotro.person.Master_info;
import com.zalrotro.person.reservation.time.DialogCallback;
import com.zalrotro.person.reservation.time.ReservationDialog;
import com.zalrotro.person.reservation.time.ReservationTimeAdapter;
import com.zalrotro.person.reservation.time.ReservertionTimeBean;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class RevertionActivity extends BaseActivity implements UpdateClickListener, DialogCallback{
	private ListView listView;
	private ImageView avatarView;
	private TextView nameView;
	private TextView identityView;
	private TextView titleView;
	private TextView timeView;
	private Bundle bundle;
	private Master_info userInfo;
	EditText remarkEdit;
	ReservertionBean reservation;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras must hold a ReservertionBean under "list" and a Master_info under
		// "userinfor".
		super.onCreate(savedInstanceState);
		bundle = getIntent().getExtras();
		 reservation =(ReservertionBean)bundle.getSerializable("list");
		 userInfo =(Master_info)bundle.getSerializable("userinfor");
		setContentView(R.layout.activity_revertion);
		setTitle("预约的订单");
		listView = (ListView) findViewById(R.id.listView);
		remarkEdit = (EditText)findViewById(R.id.reservation_item_remark);
		findViewById(R.id.reservation_sure).setOnClickListener(new ConfirmClickListener(this));
		// reservation and userInfo are both read by initView, so they have to be set before it
		// runs.
		setData(reservation.theme_arrangements);
		
	}
	@Override
	public void initView() {
		nameView = (TextView)findViewById(R.id.tv_title);
		nameView.setText(userInfo.name);
		
		identityView = (TextView)findViewById(R.id.revertion_item_identity);
		identityView.setText(userInfo.identity);
		
		titleView = (TextView)findViewById(R.id.revertion_item_title);
		titleView.setText(reservation.title);
		timeView = (TextView)findViewById(R.id.revertion_item_time);
		// When theme_time is, for example, "30", the line reads 约30分钟; when theme_time is empty,
		// the view keeps its layout text.
		if(!TextUtils.isEmpty(reservation.theme_time)){
			timeView.setText("电话请教（约"+ reservation.theme_time +"分钟）");
		}
		avatarView = (ImageView)findViewById(R.id.revertion_item_avata);
	
		// Skips starting an image load for an activity that is already closing.
		if (!((BaseActivity) context).isFinishing()) {
			Glide.with(context)
					.load("http://api.example/"+userInfo.face)
					.placeholder(R.drawable.default_avatar).into(avatarView);
		}
	}
	/**
	 * Stays null when no slot list was given; TimeItemClickListener is registered only when the
	 * adapter exists.
	 */
	ReservationTimeAdapter timeAdapter;
	public void setData(ArrayList<ReservertionTimeBean> items){
		if(items!=null){
			timeAdapter = new ReservationTimeAdapter(context, items);			
			listView.setAdapter(timeAdapter);
			listView.setOnItemClickListener(new TimeItemClickListener(this));
		}
	}
	 /**
	  * Holds the id of the chosen slot, not a formatted time; it is set by TimeItemClickListener.
	  */
	 String selectedTime;
	/**
	 * date is sent as order_time and other as order_other, and the progress dialog runs the
	 * request.
	 */
	public void setOrder(String themeId,String date,String other){
		

		final NetRequest request = new NetRequest("https://api.example/transaction_app/bookings"
				, new Object[] { "theme_id", themeId
						,
						"order_time",date,"order_other",other });
		request.finishListener = new BookingResultCallback(this);
		new ProgressDialog(context).startControl(request);

	}
	

	/**
	 * Called after a booking result with isContinue; this activity becomes the dialog's callback,
	 * so its ok button ends in fClick.
	 */
	public void showEditDialog() {
		ReservationDialog workDialog = new ReservationDialog();
		workDialog.callback = this;
		workDialog.show(getFragmentManager(),"");

	}

	@Override
	public void fClick() {
		finish();
	}

	/**
	 * Sends a POST with the theme id, price and discount type; CheckResultCallback decides whether
	 * the booking goes ahead.
	 */
	public void checkHaveActivies(String themeId,String price,String disType) {
		
		final NetRequest request = new NetRequest(Request.Method.POST,"https://api.example/transaction_app/themes/check_theme_change"
				, new Object[] { "id", themeId
						,"price",price
				,"discount_type",disType});
		request.finishListener = new CheckResultCallback(this);
		new ProgressDialog(context).startControl(request);
	}
	/**
	 * The dialog's listener is this activity, so its button presses arrive in fClick1.
	 */
	void showCheckDialog(String message) {
		CheckVersionDialog updateDialog = new CheckVersionDialog(message);
		updateDialog.listener = this;
		updateDialog.show(getSupportFragmentManager(), "OrderDitailActivity");

	}
	@Override
	public void fClick1(int id) {
		// Only the sure button places the order, using the current slot and remark; any other id
		// does nothing.
		switch (id) {
		case R.id.action_sure:
			setOrder(reservation.theme_id, selectedTime, remarkEdit.getText().toString());
			break;

		default:
			break;
		}
	}
	
}
