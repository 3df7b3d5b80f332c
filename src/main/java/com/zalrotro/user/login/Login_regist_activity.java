/*
 * Host screen for login and registration. It swaps LoginFragment and RegisterFragment into the
 * container on tab clicks and runs Sina Weibo or WeChat authorization through the UMeng share API.
 * registRequest posts the provider profile plus the uid and token fields to the OAuth signin
 * endpoint, with BindPhoneCallback as the listener. onActivityResult chains request code 1 to the
 * profile editor and code 2 to fetchUserInfo, and passes other results to the share API. doAction
 * completes sign-in by saving the user, choosing the next screen and starting the review-status
 * service.
 */
package com.zalrotro.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.ActivityStack;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.loading.GuideActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.home.ReviewedStatusIntentService;
import com.zalrotro.user.ChangeUserActivity;
import com.zalrotro.user.model.UserMode;
import com.zalrotro.user.regist.RegisterFragment;
import com.zalrotro.yunxin.YunxinManager;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录业注册
 */
public class Login_regist_activity extends BaseActivity {

	private BaseFragment loginFragment;

	private BaseFragment registFragment;

	private Button weixinButton;

	private Button sinaButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both fragments are created once and kept in fields, so switching tabs shows the same
		// instances.
		loginFragment = new LoginFragment();
		registFragment = new RegisterFragment();
		setContentView(R.layout.en_activity_login);
		showFragment(loginFragment, R.id.container);
		setTitle("登录注册");
		weixinButton = (Button) findViewById(R.id.weiixn);
		sinaButton = (Button) findViewById(R.id.xinlang);
		weixinButton.setOnClickListener(this);
		sinaButton.setOnClickListener(this);
		// shareApi must be set here, because both the OAuth clicks and onActivityResult call it.
		shareApi = UMShareAPI.get(this);

	}

	@Override
	public void fClick(int viewID) {
		super.fClick(viewID);

		switch (viewID) {
		case R.id.login:
			showFragment(loginFragment, R.id.container);
			break;

		case R.id.regist:
			showFragment(registFragment, R.id.container);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		SHARE_MEDIA media = null;
		switch (view.getId()) {
		case R.id.xinlang:
			// The button stays disabled until onResume, so a second tap cannot start another
			// authorization while one is open.
			sinaButton.setClickable(false);
			// Sina authorization sets the shared UMeng redirect URL before verifying.
			Config.REDIRECT_URL = "http://app.example";
			media = SHARE_MEDIA.SINA;
			break;
		case R.id.weiixn:
			weixinButton.setClickable(false);
			media = SHARE_MEDIA.WEIXIN;
		}

		shareApi.doOauthVerify(this, media, authListener);

	}

	/**
	 * Field initializers run before onCreate, so both listeners exist before any button can be
	 * clicked.
	 */
	private UMAuthListener authListener = new AuthTokenListener(this);
	UMAuthListener shareAuthListener = new AuthInfoListener(this);

	UMShareAPI shareApi;
	UserMode user;
	String uid;
	String accessToken;
	String refreshToken;

	/**
	 * 第三方注册登录
	 */
	public void registRequest(SHARE_MEDIA media, Map<String, String> data) {
		// An unrecognized provider keeps these defaults: source wb and an empty union id, name and
		// face.
		String oauth_unuid = "";
		String oauth_from = "wb";
		String oauth_nickname = "";
		String oauth_face = "";
		if (SHARE_MEDIA.SINA == media) {
			oauth_from = "wb";
			// For Sina the profile arrives as a JSON string under result, which fastjson parses
			// for name and profile_image_url.
			JSONObject json = JSON.parseObject(data.get("result"));
			oauth_nickname = json.getString("name");
			oauth_face = json.getString("profile_image_url");

		} else if (SHARE_MEDIA.WEIXIN == media) {
			oauth_from = "wx";
			// WeChat supplies the union id, nickname and avatar as separate map entries.
			oauth_unuid = data.get("unionid");
			oauth_nickname = data.get("nickname");
			oauth_face = data.get("headimgurl");
		}
		// uid, accessToken and refreshToken are read from the fields, so they must be set before
		// this call.
		NetRequest request = new NetRequest(
				"https://app.example/transaction_app/sessions/oauth_signin",
				new Object[] { "oauth_from", oauth_from, "oauth_uid", uid,
						"access_token", accessToken, "refresh_token",
						refreshToken, "oauth_nickname", oauth_nickname,
						"oauth_face", oauth_face, "oauth_unuid", oauth_unuid });
		// BindPhoneCallback handles the reply, while the progress dialog shows the registering
		// message.
		request.finishListener = new BindPhoneCallback(this);
		new ProgressDialog(context).startControl(request,
				getString(R.string.en_regist));
	}

	/**
	 * 注册成功
	 */
	public void doAction() {
		// The first-login flag is set before anything else, even when user_id is empty; user
		// itself must be non-null here.
		UserPrefs.setFirstLogin(true);

		// Info is saved only when the server returned a non-empty user id.
		if (!TextUtils.isEmpty(user.user_id)) {
			saveUserInfo(user);
		}
		// When the instructions flag is set for this user, the guide screen is closed and
		// LogginShowActivity opens with an empty targetClass. The flag is then cleared, so the
		// instructions show once per user.
		if (UserPrefs.getLoginshow(user.user_id)) {
			ActivityStack.getInstance().finishActivity(GuideActivity.class);
			Intent intent = new Intent(this, LogginShowActivity.class);
			intent.putExtra("targetClass", "");
			startActivity(intent);
			UserPrefs.setLoginshow(false, user.user_id);
		} else {
			try {
				// Otherwise the class named by the targetClass extra opens. A missing or unknown
				// name throws, is logged and skipped, and the screen still finishes.
				Class target = Class
						.forName(getIntent().getStringExtra("targetClass"));
				startActivity(new Intent(context, target));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The review-status service starts on both paths before the screen closes.
		startService(new Intent(this, ReviewedStatusIntentService.class));
		finish();
	}

	/**
	 * 保存用户信息，
	 */
	private void saveUserInfo(UserMode user) {
		// Same copy as LoginFragment's saveUserInfo, except that no phone number is stored.
		UserPrefs.setUserID(user.user_id);
		UserPrefs.setFace(user.profile_image_url);
		UserPrefs.setUserName(user.name);
		UserPrefs.sethxID(user.easemob_name);
		UserPrefs.sethxpass(user.random_string);
		UserPrefs.setUserType(user.type);
		UserPrefs.setSex(user.sex);
		UserPrefs.setCity(user.city);
		UserPrefs.setCountry(user.country);
		UserPrefs.setCareer(user.identity);
		UserPrefs.setIntroduction(user.career);
		UserPrefs.setNickName(user.nickname);
		UserSession se = UserSession.getInstance();
		if (user.type.equals("true")) {
			se.identity = ("1");
			UserPrefs.setIdentity("1");
		} else {
			UserPrefs.setIdentity("0");
			se.identity = ("0");
		}
		se.userId = (user.user_id);
		se.face = (user.profile_image_url);
		se.userName = (user.name);
		se.hxId = (user.easemob_name);
		YunxinManager.getInstance().doLogin(user.easemob_name,
				user.random_string);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 with RESULT_OK opens ChangeUserActivity under code 2, and code 2 with
		// RESULT_OK fetches user info. A cancelled code 1, for example, falls through to the share
		// API.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			startActivityForResult(new Intent(this, ChangeUserActivity.class),
					2);
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			fetchUserInfo();
		} else {
			// Every other result, including UMeng's authorization returns, goes to the share API
			// so that its listeners are called.
			shareApi.onActivityResult(requestCode, resultCode, data);
		}

	}

	private void fetchUserInfo() {
		// A GET with no parameters; LoginUserInfoCallback handles the profile reply.
		NetRequest request = new NetRequest(Request.Method.GET,
				"https://app.example/transaction_app/users/user_info?", new Object[0]);
		request.finishListener = new LoginUserInfoCallback(this);
		new ProgressDialog(context).startControl(request);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables both provider buttons disabled in onClick, for example after returning from
		// the provider's authorization screen.
		sinaButton.setClickable(true);
		weixinButton.setClickable(true);
	}
}
