/*
 * Shows a mentor's profile page. onResume loads it with a GET request built from the intent's id.
 * The callback hands the JSON to parsers such as setTopview, which fill the header, themes, photos
 * and booking subtitle. If the id is the signed-in user's, an edit button replaces the booking bar
 * and the user's own info is loaded as well. From here the user can book a theme through a stack
 * of fragments in an overlay (tracked by recoverStep), ask a question, collect or uncollect the
 * mentor, share the profile, or preview the full-size avatar.
 */
package com.zalrotro.person;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.base.BaseApplication;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.common.utilis.DensityUtils;
import com.zalrotro.common.utilis.img.CropCircleTransformation;
import com.zalrotro.common.view.AvatarPreview;
import com.zalrotro.home.page1.ZalrotroModel;
import com.zalrotro.order.detail.OrderDitailActivity;
import com.zalrotro.person.comment.CommentActivity;
import com.zalrotro.person.comment.CommentItemAdapter;
import com.zalrotro.person.comment.CommentsModel;
import com.zalrotro.person.reservation.ReservertionBean;
import com.zalrotro.person.reservation.RevertionActivity;
import com.zalrotro.person.reservation.time.DialogCallback;
import com.zalrotro.person.reservation.time.ReservationCommentFragment;
import com.zalrotro.person.reservation.time.ReservationDialog;
import com.zalrotro.person.reservation.time.ReservationTimeFragment;
import com.zalrotro.person.reservation.time.ReservertionTimeBean;
import com.zalrotro.question.addquestion.AddQuestionActivity;
import com.zalrotro.share.ui.ShareClickListener;
import com.zalrotro.share.ui.ShareDialog;
import com.zalrotro.share.wechat.WeChatShare;
import com.zalrotro.share.weibo.WeiboShare;
import com.zalrotro.user.EditPersonInfoActivity;
import com.zalrotro.user.ZalroTroUserInfoModel;
import com.zalrotro.user.login.Login_regist_activity;
import com.zalrotro.user.older.theme.detial.ThemeDetialActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 前辈资料页
 *
 */
@SuppressLint("NewApi")
public class PersonActivity extends BaseActivity implements DialogCallback, ShareClickListener {

	/**
	 * Visible only on the user's own profile; onResume makes it unclickable before calling
	 * loadUserInfo.
	 */
	TextView editButton; // 编辑按钮
	/**
	 * Passed with personInfo as the user_info and person_info extras when the edit button is
	 * clicked.
	 */
	public ZalroTroUserInfoModel.UserInfoBean userInfo; // 个人资料
	public String personInfo; // 个人说明

	// 自定义属性
	private int pageIndex = 0, recoverStep = 0;
	/**
	 * Profile id from the intent's "id" extra. onResume compares it with the stored user id to
	 * choose the owner or visitor layout, and it is built into every request and share link here.
	 */
	private String masterId;
	/**
	 * Must be non-empty for the booking button to act; it is then matched against theme_id in
	 * reservations.
	 */
	String selectedThemeId;
	/**
	 * Filled by setTopview. It is bundled under "userinfor" into the reservation and theme detail
	 * intents and supplies the share text.
	 */
	private Master_info masterInfo;
	/**
	 * Set to false only after the avatar preview returns, so the next onResume skips one reload.
	 */
	private boolean needRefresh = true;

	// 主题
	ArrayList<ThemesModel> themes;
	ThemesModel selectedTheme;

	// 主题预约
	ArrayList<ReservertionBean> reservations;

	// 其他数据
	String orderId, collectStatus = "false";
	/**
	 * Full-size avatar address handed to the preview screen; the header itself loads the smaller
	 * face image.
	 */
	private String originalFaceUrl;

	// view对象
	private ProgressView progressView;
	private ListView themeListView; // 主题
	private ListView recommendListView;
	private TextView nameText;
	private TextView identityText;
	private TextView cityText;
	private TextView callCountText;
	private TextView callMinuteText;
	private TextView collectCountText;
	private TextView bookingSubtitleText;
	private TextView askButton;
	private TextView careerText;
	private ListView commentListView;
	private View emptyCommentView;
	private ImageView avatarView;
	/**
	 * Overlay that holds the booking fragments; it is hidden when the flow is cancelled, committed
	 * or backed out of.
	 */
	private View fragmentContainer; // 时间选择遮罩
	private LinearLayout bottomBar; // 底部栏
	private ListView imageListView;// 专业照片
	ThemesAdapter themeAdapter;
	private ImageAdapter imageAdapter;
	/**
	 * Text given to showCommentRecoversion; the commit sends it as the order_time field.
	 */
	private String commentText;
	/**
	 * Sent as the order_other field on commit.
	 */
	private String orderRemark;
	private ShareDialog shareDialog;
	/**
	 * Receives the share SDK's result for WeChat shares.
	 */
	private UMShareListener shareListener = new ShareResultListener(this);
	/**
	 * Kept in a field so onActivityResult can hand the Weibo result back to it.
	 */
	private WeiboShare shareHelper;
	/**
	 * Theme chosen when the time fragment opens; the comment commit books this theme.
	 */
	private String bookingThemeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person);
		// Read here before any onResume, because the first onResume uses it for the request and
		// the owner check.
		masterId = getIntent().getStringExtra("id");
		// 设置右上角btn的样式
		titleFragment.setRightImage2(R.drawable.person_details_collect_no);
		titleFragment.setRightImage(R.drawable.person_details_share);

	}

	@Override
	public void initView() {

		progressView = (ProgressView) findViewById(R.id.control);
		themeListView = (ListView) findViewById(R.id.add_order_person_theme_item_tv);
		recommendListView = (ListView) findViewById(R.id.person_lv);
		commentListView = (ListView) findViewById(R.id.activity_person_comment_listview);
		imageListView = (ListView) findViewById(R.id.activity_person_image_listview);
		emptyCommentView = findViewById(R.id.activity_person_empty_comment_view);
		careerText = (TextView) findViewById(R.id.career_tv);
		fragmentContainer = findViewById(R.id.container);
		shareDialog = (ShareDialog) findViewById(R.id.share_dialog);
		// Sends share dialog clicks to shareClick.
		shareDialog.listener = this;
		bottomBar = (LinearLayout) findViewById(R.id.activity_person_bottom_bar);
		editButton = (TextView) findViewById(R.id.edit_info_tv);
		editButton.setOnClickListener(this);
		bookingSubtitleText = (TextView) findViewById(R.id.reservation_subtitle_tv);
		askButton = (TextView) findViewById(R.id.ask_button_tv);
		// Runs last because it adds its header to themeListView, which must already be found.
		initHeaderView();

	}

	@Override
	public void initClick() {

		findViewById(R.id.person_make_order_tv).setOnClickListener(this);
		askButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume(); // 判断是不是自己的资料
		// needRefresh is true on first show, so the profile loads. After the avatar preview
		// returns it is false, so this resume skips the reload and resets the flag for the next
		// one.
		if (needRefresh) {
			home_seniorities();
			// masterId must be non-null here, or equals throws.
			if (masterId.equals(UserPrefs.getUserID())) { // 自己显示编辑按钮
				editButton.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.GONE);
				// The edit button is made unclickable before loadUserInfo starts the user-info
				// request.
				editButton.setClickable(false);
				loadUserInfo();
			} else { // 别人显示预约按钮
				editButton.setVisibility(View.GONE);
				bottomBar.setVisibility(View.VISIBLE);
			}
		} else {
			needRefresh = true;
		}
	}

	private void initHeaderView() {
		// Avatar, name, title, city and the three count views live in a header on the theme list,
		// so they scroll with it.
		View header = View.inflate(context, R.layout.theme_listview_header, null);
		avatarView = (ImageView) header.findViewById(R.id.zalrotro_icon);
		nameText = (TextView) header.findViewById(R.id.zalrotro_name);
		identityText = (TextView) header.findViewById(R.id.zalrotro_title);
		cityText = (TextView) header.findViewById(R.id.zalrotro_city);
		callCountText = (TextView) header.findViewById(R.id.zalrotro_long);
		callMinuteText = (TextView) header.findViewById(R.id.zalrotro_long_time);
		collectCountText = (TextView) header.findViewById(R.id.zalrotro_collect);
		avatarView.setOnClickListener(this);
		themeListView.addHeaderView(header);
	}

	// 前辈资料请求
	public void home_seniorities() {
		// GET request; progressView shows its loading and error states while it runs.
		NetRequest request = new NetRequest(Request.Method.GET,
				"https://api.mentor.example/transaction_app/themes?&master_id=" + masterId + "&", new Object[] {});
		request.finishListener = new HomeSeniorityCallback(this);
		progressView.startControl(request);

	}

	// 前辈资料设置
	public void setTopview(JSONObject json) {
		// If "themes" is missing, optJSONArray returns null and the toString call throws.
		themes = (ArrayList<ThemesModel>) JSON.parseArray(json.optJSONArray("themes").toString(), ThemesModel.class);
		masterInfo = JSON.parseObject(json.optJSONObject("master_info").toString(), Master_info.class);
		// The ask button shows only when answer_open is the string "true"; any other value, or a
		// null masterInfo, hides it.
		if (masterInfo != null && masterInfo.answer_open.equals("true")) {
			askButton.setVisibility(View.VISIBLE);
		} else {
			askButton.setVisibility(View.GONE);
		}
		cityText.setText(masterInfo.city);
		nameText.setText(masterInfo.name);
		titleFragment.setTiltLength(6);
		setTitle(masterInfo.name);
		identityText.setText(masterInfo.identity);
		// Copied from the server so the title button toggles from the real state.
		collectStatus = masterInfo.collect_status;
		if (masterInfo.collect_status.equals("false"))
			titleFragment.setRightImage2(R.drawable.person_details_collect_no);
		else
			titleFragment.setRightImage2(R.drawable.home_top_collect);
		collectCountText.setText(masterInfo.collect_count);
		callCountText.setText(masterInfo.call_count);
		callMinuteText.setText(masterInfo.total_call_minute);

		MasterDetail detail = JSON.parseObject(json.optJSONObject("master_detail").toString(), MasterDetail.class);

		// 加载图片列表
		ArrayList<String> imageUrls = (ArrayList<String>) JSON.parseArray(json.optJSONObject("master_detail")
				.optJSONArray("images").toString(), String.class);
		imageAdapter = new ImageAdapter(context, imageUrls);
		imageListView.setAdapter(imageAdapter);
		// With no photos the list is hidden, and careerText gets a 20dp top margin so it does not
		// sit against the header.
		if (imageUrls == null || imageUrls.size() == 0) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) careerText.getLayoutParams();
			params.topMargin = DensityUtils.dip2px(20.0f);
			careerText.setLayoutParams(params);
			imageListView.setVisibility(View.GONE);
		}
		careerText.setText(detail.career);

		// The subtitle is taken from the first entry of booking_arranges only.
		bookingSubtitleText.setText(json.optJSONArray("booking_arranges").optJSONObject(0)
				.optString("subtitle"));

		// Skips the image load if the activity is already finishing when the response arrives.
		if (!((BaseActivity) context).isFinishing()) {
			// Relative paths from the server are prefixed with the host; the face image is cropped
			// to a circle over a placeholder.
			originalFaceUrl = "http://api.mentor.example/" + masterInfo.original_face;
			Glide.with(BaseApplication.instance).load("http://api.mentor.example/" + masterInfo.face)
					.placeholder(R.drawable.person_details_user_icon)
					.bitmapTransform(new CropCircleTransformation(PersonActivity.this))
					.into(avatarView);
		}

		// With null themes no adapter or item listener is set, so the list shows only its header.
		if (themes != null) {
			themeAdapter = new ThemesAdapter(context, themes);
			themeListView.setAdapter(themeAdapter);
			themeListView.setOnItemClickListener(new ThemeItemClickListener(this));
		}
	}

	// 为你推荐前辈加载
	public void setQiebei(JSONObject json) {
		// Recommended mentors are listed only when the array parses to a non-null list.
		ArrayList<ZalrotroModel> list = (ArrayList<ZalrotroModel>) JSON.parseArray(
				json.optJSONArray("recommend_masters").toString(), ZalrotroModel.class);
		if (list != null) {
			recommendListView.setAdapter(new RecommendAdapter(context, list));
		}
	}

	/**
	 * 解析评论数据
	 * 
	 * @param json
	 */
	public void getComment(JSONObject json) {
		// A null list is still given to the adapter; the block below then hides the list.
		ArrayList<CommentsModel> list = (ArrayList<CommentsModel>) JSON.parseArray(
				json.optJSONArray("comments").toString(), CommentsModel.class);

		CommentItemAdapter adapter = new CommentItemAdapter(context, list,
				R.layout.item_listview_mine_comment);
		commentListView.setAdapter(adapter);
		// The list shows only with at least one comment.
		if (list != null && list.size() > 0) {
			emptyCommentView.setVisibility(View.GONE);
			commentListView.setVisibility(View.VISIBLE);
		} else {
			commentListView.setVisibility(View.GONE);
			emptyCommentView.setVisibility(View.GONE);
		}
	}

	public void goComment() {
		// Opens the full comment list for this mentor.
		Intent comment = new Intent(context, CommentActivity.class);
		comment.putExtra("id", masterId);
		context.startActivity(comment);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.edit_info_tv:// 编辑
			Intent intent_edi = new Intent(this, EditPersonInfoActivity.class);
			intent_edi.putExtra("user_info", userInfo);
			intent_edi.putExtra("person_info", personInfo);
			jump(intent_edi);
			break;
		case R.id.person_make_order_tv:// 预约
			// An empty session token means signed out, so the login screen opens instead of
			// booking.
			if (TextUtils.isEmpty(UserSession.getInstance().token)) {
				Intent i = new Intent(context, Login_regist_activity.class);
				startActivity(i);
			} else {
				// Booking needs a selected theme; otherwise a toast asks for one.
				if (TextUtils.isEmpty(selectedThemeId)) {
					new MessageToast().show("请选择主题");
				} else {
					openReservation();
				}
			}
			break;
		case R.id.ask_button_tv:// 提问
			// Asking a question also requires a session token.
			if (TextUtils.isEmpty(UserSession.getInstance().token)) {
				startActivity(Login_regist_activity.class);
			} else {
				AddQuestionActivity.start(PersonActivity.this, masterId);
			}
			break;
		case R.id.zalrotro_icon:
			// Request code 2 marks the avatar preview, so onActivityResult can skip the next
			// reload.
			Intent intent = new Intent(this, AvatarPreview.class);
			intent.putExtra("url", originalFaceUrl);
			startActivityForResult(intent, 2);
			overridePendingTransition(R.anim.soooom, -1);
			break;
		default:
			break;
		}
	}

	private void openReservation() {
		// Linear search of reservations for the first booking whose theme_id matches the
		// selection. With no match, nothing opens.
		for (ReservertionBean rb : reservations) {
			if (rb.theme_id.equals(selectedThemeId)) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("list", rb);
				bundle.putSerializable("userinfor", masterInfo);
				bundle.putString("title", rb.title);
				Intent intent = new Intent(context, RevertionActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			}
		}
	}

	public void showTimeRecoversion(ArrayList<ReservertionTimeBean> timeList, String themeId) {
		// First booking step: store the theme, set the step count to 2, and show the time list in
		// the overlay.
		bookingThemeId = themeId;
		recoverStep = 2;
		Bundle bundle = new Bundle();
		bundle.putSerializable("list", timeList);
		ReservationTimeFragment fragment = new ReservationTimeFragment();
		fragment.setArguments(bundle);
		replaceFragment(fragment, 456, R.id.container);
	}

	public void showCommentRecoversion(String comment) {
		commentText = comment;
		// Second step: keep the text and set the step count to 3 while the comment fragment shows.
		recoverStep = 3;
		replaceFragment(new ReservationCommentFragment(), 789, R.id.container);
	}

	public void goThemeDetialActivity(String theme_id) {
		// Same search as openReservation, but it opens theme detail with its booking button
		// hidden.
		for (ReservertionBean rb : reservations) {
			if (rb.theme_id.equals(theme_id)) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("list", rb);
				bundle.putSerializable("userinfor", masterInfo);
				bundle.putString("title", rb.title);
				Intent intent = new Intent(context, ThemeDetialActivity.class);
				intent.putExtra("themeId", theme_id);
				intent.putExtra("isshowbutton", false);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			}
		}
	}

	@Override
	public void fClick(int id) {
		super.fClick(id);
		switch (id) {
		case R.id.right_image:
			// Right image is share, which shows the share dialog.
			shareDialog.setVisibility(View.VISIBLE);
			break;
		case R.id.right_image2:
			if (TextUtils.isEmpty(UserSession.getInstance().token)) {
				Intent intent1 = new Intent(context, Login_regist_activity.class);
				startActivity(intent1);
			} else {
				// Chooses collect or uncollect by the current collectStatus; a signed-out user is
				// sent to login first.
				if (collectStatus.equals("false"))
					collect(masterId);
				else
					collectCancel(masterId);
			}
			break;
		// Both cancel buttons close the whole booking flow: hide the overlay and pop the fragment
		// back stack.
		case R.id.choose_time_cancel_tv:// 时间
		case R.id.selete_time_cancel_tv:
			fragmentContainer.setVisibility(View.GONE);
			getSupportFragmentManager().popBackStackImmediate(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			break;
		case R.id.selete_time_back:
			// Each in-fragment back step lowers recoverStep with the pop, keeping it in step with
			// the fragments shown.
			recoverStep--;
			getSupportFragmentManager().popBackStack();
			break;
		case R.id.choose_time_back:// 时间
			recoverStep--;
			getSupportFragmentManager().popBackStack();
			break;
		case R.id.make_comment_back:
			recoverStep--;
			getSupportFragmentManager().popBackStack();
			// Backing out of the comment step also hides the overlay.
			fragmentContainer.setVisibility(View.GONE);
			break;
		case R.id.make_comment_commit:
			// Commit books bookingThemeId with commentText as order_time and orderRemark as
			// order_other, then closes the flow.
			setOrder(bookingThemeId, commentText, orderRemark);
			fragmentContainer.setVisibility(View.GONE);
			getSupportFragmentManager().popBackStackImmediate(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			break;
		case R.id.make_comment_cancel:
			fragmentContainer.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * 处理返回按键
	 */
	@Override
	public void onBackPressed() {
		// The count drops before the default back handling pops a fragment. Example: at step 3 one
		// press gives 2, so the overlay stays; a press at step 1 gives 0 and hides it.
		recoverStep--;
		super.onBackPressed();
		if (recoverStep == 0) {
			fragmentContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * 下订单请求
	 */
	public void setOrder(String themeId, String orderTime, String orderOther) {
		// Name/value pairs become the form fields of the booking request.
		NetRequest request = new NetRequest("https://api.mentor.example/transaction_app/bookings", new Object[] {
				"theme_id", themeId, "order_time", orderTime, "order_other", orderOther });
		request.finishListener = new OrderResultCallback(this);
		new ProgressView(context).startControl(request);
	}

	/**
	 * 关注前辈
	 * 
	 */
	public void collect(String master_id) {
		// Asks the server to add this mentor to the user's collections.
		NetRequest request = new NetRequest("https://api.mentor.example/transaction_app/collections", new Object[] {
				"master_id", master_id });
		request.finishListener = new CollectCallback(this);
		new ProgressDialog(context).startControl(request, "正在加载...");
	}

	/**
	 * 取消关注前辈
	 * 
	 */
	public void collectCancel(String master_id) {
		// Removes the collection with a DELETE on a path that ends in the mentor id.
		NetRequest request = new NetRequest(Request.Method.DELETE,
				"https://api.mentor.example/transaction_app/collections/" + master_id, new Object[] {});
		request.finishListener = new CancelCollectCallback(this);
		new ProgressDialog(context).startControl(request, "正在加载...");
	}

	public void showEditDialog() {
		ReservationDialog dialog = new ReservationDialog();
		// The dialog calls back through the no-argument fClick, which opens the order.
		dialog.callback = this;
		dialog.show(getFragmentManager(), "");
	}

	public void goOrder() {
		// orderId must be set before this, or the order screen gets a null id.
		Intent i = new Intent(context, OrderDitailActivity.class);
		i.putExtra("id", orderId);
		context.startActivity(i);
	}

	@Override
	public void fClick() {
		Intent i = new Intent(context, OrderDitailActivity.class);
		i.putExtra("id", orderId);
		context.startActivity(i);
	}

	// 分享事件监听
	@Override
	public void shareClick(int id) {
		// Share title is the first theme's title and the text is name plus identity; each stays
		// null if the profile data has not loaded.
		String title = null;
		if (themes != null && themes.size() > 0)
			title = themes.get(0).title;
		String content = null;
		if (masterInfo != null)
			content = masterInfo.name + masterInfo.identity;
		switch (id) {
		case R.id.cancel:
			shareDialog.setVisibility(View.GONE);
			break;
		case R.id.sina:
			// Kept in shareHelper so the Weibo result can come back through onActivityResult.
			shareHelper = new WeiboShare(this);
			shareHelper.sendMultiMessage("http://api.mentor.example/mentor/users/" + masterId, title, content);
			shareDialog.setVisibility(View.GONE);
			break;
		case R.id.wechat:
			WeChatShare weChatShare = WeChatShare.getInstent();
			// WeChat and Moments shares need WeChat installed, or a toast asks the user to install
			// it.
			boolean isWeixinAvilible = weChatShare.isWeixinAvilible();
			if (isWeixinAvilible) {
				shareWeiXin(SHARE_MEDIA.WEIXIN, title, content,
						"http://api.mentor.example/mentor/users/" + masterId, shareListener);
			} else {
				new MessageToast().show("请安装微信");
			}
			shareDialog.setVisibility(View.GONE);
			break;
		case R.id.moments:
			WeChatShare instent = WeChatShare.getInstent();
			isWeixinAvilible = instent.isWeixinAvilible();
			if (isWeixinAvilible) { // 判断是否安装了微信
				shareWeiXin(SHARE_MEDIA.WEIXIN_CIRCLE, title, content,
						"http://api.mentor.example/mentor/users/" + masterId, shareListener);
			} else {
				new MessageToast().show("请安装微信");
			}
			shareDialog.setVisibility(View.GONE);
			break;
		default:
			// The dialog closes after every choice, including unknown ids.
			shareDialog.setVisibility(View.GONE);
			break;
		}
	}

	/** 友盟分享到微信好友或朋友圈 **/
	public void shareWeiXin(SHARE_MEDIA media, String title, String content, String url,
			UMShareListener listener) {
		// A fixed tag is prefixed to the share text.
		content = "【前辈】" + content;
		// The share image is always the app's default mentor icon, not this mentor's avatar.
		UMImage image = new UMImage(this,
				BitmapFactory.decodeResource(getResources(), R.drawable.default_master_icon));
		new ShareAction(this).setPlatform(media).setCallback(listener).withTitle(title).withText(content)
				.withTargetUrl(url).withMedia(image).share();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded for every request code once a Weibo share has started.
		if (shareHelper != null)
			shareHelper.onResult(requestCode, resultCode, data);
		// The result arrives before onResume, so clearing the flag here stops the profile
		// reloading after the avatar preview.
		if (requestCode == 2) {
			needRefresh = false;
		}
	}

	private void loadUserInfo() {
		// Started straight on the network queue, with no progress view; UserInfoCallback handles
		// the reply.
		NetRequest request = new NetRequest(Request.Method.GET,
				"https://api.mentor.example/transaction_app/users/get_user_info?", new Object[] {});
		request.finishListener = new UserInfoCallback(this);
		request.startVolley();
	}

}
