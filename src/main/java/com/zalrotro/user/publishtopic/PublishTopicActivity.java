/*
 * Form for publishing or editing a theme. It collects title, industry (a tag picked in
 * PublishIndustryView, copied into industryText by upView), description, price, call duration from
 * TimgeTagChooseView and an arrangement from timeList, which TimeTagClickListener stores in
 * themeOther. Submitting checks the fields in order. If a theme bean was passed in, the theme is
 * updated; otherwise, if a user bean was passed in, a master application is sent; otherwise a new
 * theme is created.
 */
package com.zalrotro.user.publishtopic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.user.model.UserMode;
import com.zalrotro.user.older.theme.ThemeBean;
import com.zalrotro.user.publishtopic.time.TimgeTagChooseView;

public class PublishTopicActivity extends BaseActivity {

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {

		super.onCreate ( savedInstanceState );
		Bundle extras = getIntent ().getExtras ();
		if ( extras != null ) {
			// Either extra may be absent; the one that is set decides which request the submit
			// sends.
			user = ( UserMode ) extras.getSerializable ( "bean" );
			theme = ( ThemeBean ) extras.getSerializable ( "themebean" );
		}
		setContentView ( R.layout.activity_publish_topic );

	}

	@Override
	public void initView () {
		setTitle ( "发布主题" );
		industryText = ( TextView ) findViewById ( R.id.chooseListView );
		industryView = ( PublishIndustryView ) findViewById ( R.id.industry_view );
		timeList = ( ListView ) findViewById ( R.id.timeListView );
		titleEdit = ( EditText ) findViewById ( R.id.theme_title_edit );
		descriptionEdit = ( EditText ) findViewById ( R.id.description_edit );
		priceEdit = ( EditText ) findViewById ( R.id.price_text );
		timeChooser = ( TimgeTagChooseView ) findViewById ( R.id.timechooseView );

	}

	@Override
	public void initClick () {
		industryText.setOnClickListener ( this );
		findViewById ( R.id.triangle ).setOnClickListener ( this );
		findViewById ( R.id.submition_button ).setOnClickListener ( this );
		// Starts loading the arrangement list into timeList before any prefill from an edited
		// theme.
		getChoose ();
		if ( theme != null ) {
			titleEdit.setText ( theme.title );
			descriptionEdit.setText ( theme.description );
			priceEdit.setText ( theme.price );
			// Prefilling themeOther lets an edited theme pass the arrangement check without a new
			// pick. time is prefilled too, but submit overwrites it with timeChooser.selectedId.
			time = theme.time;
			themeOther = theme.theme_other;
		}
	}

	/**
	 * Called by TagClickListener when a tag is tapped: it shows the chosen industry and closes the
	 * tag panel.
	 */
	public void upView ( String str ) {
		industryText.setText ( str );
		industryView.setVisibility ( View.GONE );
	}

	@Override
	public void onClick ( View v ) {
		super.onClick ( v );
		switch ( v.getId () ) {
			case R.id.triangle:// 下拉图标
			case R.id.chooseListView:
				// The arrow and the industry text both toggle the tag panel open or closed.
				if ( industryView.getVisibility () == View.GONE ) industryView.setVisibility ( View.VISIBLE );
				else industryView.setVisibility ( View.GONE );
				break;
			case R.id.submition_button:// 提交
				// Each field is checked in turn; the first empty one shows a toast and returns
				// before any request is sent.
				title = titleEdit.getText ().toString ();
				if ( TextUtils.isEmpty ( title ) ) {
					new MessageToast ().show ( "请填写主题" );
					return;
				}
				industry = industryText.getText ().toString ();
				if ( TextUtils.isEmpty ( industry ) ) {
					new MessageToast ().show ( "请选择所属行业" );
					return;
				}
				description = descriptionEdit.getText ().toString ();
				if ( TextUtils.isEmpty ( description ) ) {
					new MessageToast ().show ( "请填写行业介绍" );
					return;
				}
				price = priceEdit.getText ().toString ();
				if ( TextUtils.isEmpty ( price ) ) {
					new MessageToast ().show ( "请填写通话总价格" );
					return;
				}
				// time is taken from the duration chooser and checked right after; a missing
				// choice stops the submit.
				time = timeChooser.selectedId;
				if ( TextUtils.isEmpty ( timeChooser.selectedId ) ) {
					new MessageToast ().show ( "请选择通话时长" );
					return;
				}
				if ( TextUtils.isEmpty ( themeOther ) ) {
					new MessageToast ().show ( "请选择通话安排说明" );
					return;
				} else {
					//---- 更新主题
					if(theme!=null){
						updateTheme(theme.id);
					}
					//申请成为大师
					else if ( user != null ) {
						applyMaster ();
					}
					// ---- 申请主题
					else {
						createTheme ();
					}
				}
				break;
		}
	}

	public void getChoose () {
		NetRequest request = new NetRequest ( Request.Method.GET, "http://app.example/transaction_app/theme_time_arrangements?", new Object [] {} );
		request.finishListener = new TimeTagsCallback ( this );
		request.startVolley ();
	}

	public void applyMaster () {
		NetRequest request;
		StringBuffer sb = new StringBuffer ();
		// Joins the non-empty image ids with commas; for ["a", "", "b"] it appends "a", skips the
		// comma before the empty entry, then adds ",b", giving "a,b".
		for ( int i = 0 ; i < user.imgidArrayList.size () ; i++ ) {
			String s = user.imgidArrayList.get ( i );
			if ( !TextUtils.isEmpty ( user.imgidArrayList.get ( i ) ) ) sb.append ( s );
			if ( i + 1 < user.imgidArrayList.size () && !TextUtils.isEmpty ( user.imgidArrayList.get ( i + 1 ) ) ) sb.append ( "," );
		}

		if ( sb != null ) {
			// The master's profile fields come from the passed UserMode, and the theme fields from
			// the form; the joined image ids go as "pictures".
			request = new NetRequest ( "https://app.example/transaction_app/user_seniority_checks/seniority_apply", new Object [] { "master[name]", user.name, "master[sex]", user.sex,
					"master[email]", user.emaiString, "master[identity]", user.identity, "master[career]", user.career,
					"master[country]", user.country, "master[city]", user.city, "theme[title]", title, "theme[industry]", industry,
					"theme[description]", description, "theme[price]", price, "theme[time]", time, "theme[other]", themeOther, "pictures", sb } );

		} else {
			request = new NetRequest ( "https://app.example/transaction_app/user_seniority_checks/seniority_apply", new Object [] { "master[name]", user.name, "master[sex]", user.sex,
					"master[email]", user.emaiString, "master[identity]", user.identity, "master[career]", user.career,
					"master[country]", user.country, "master[city]", user.city, "theme[title]", title, "theme[industry]", industry,
					"theme[description]", description, "theme[price]", price, "theme[time]", time, "theme[other]", themeOther } );
		}
		// The reply is handled by ReviewResultCallback.
		request.finishListener = new ReviewResultCallback ( this );
		request.startVolley ();

	}

	private void createTheme () {
		NetRequest request = new NetRequest ( "http://app.example/transaction_app/themes", new Object [] { "theme[title]", title, "theme[industry]",
				industry, "theme[description]", description, "theme[price]", price, "theme[time]", time, "theme[other]", themeOther } );
		// A new theme is sent through a ProgressDialog, and its reply goes to
		// ExitOnSuccessCallback.
		request.finishListener = new ExitOnSuccessCallback ( this );
		ProgressDialog dialog = new ProgressDialog ( context );
		dialog.startControl ( request );

	}

	private void updateTheme ( String id ) {
		// The theme id goes into the path, and the same theme fields as a create are sent with
		// PUT.
		NetRequest request = new NetRequest ( Request.Method.PUT, "http://app.example/transaction_app/themes/" + id, new Object [] { "theme[title]", title,
				"theme[industry]", industry, "theme[description]", description, "theme[price]", price, "theme[time]", time, "theme[other]",
				themeOther } );
		// The update calls startVolley directly, without a progress dialog, and its reply goes to
		// CloseOnSuccessCallback.
		request.finishListener = new CloseOnSuccessCallback ( this );
		request.startVolley ();
	}
	private TextView industryText;
	private PublishIndustryView industryView;
	/**
	 * Package-private because TimeTagsCallback binds its adapter and click listener.
	 */
	ListView timeList;
	private String industry;
	private String description;
	private String title;
	private String price;
	/**
	 * Package-private because TimeTagClickListener writes the picked arrangement id here.
	 */
	String themeOther;
	private EditText priceEdit, titleEdit, descriptionEdit;
	private String time;
	private UserMode user;
	private ThemeBean theme;
	private TimgeTagChooseView timeChooser;

}
