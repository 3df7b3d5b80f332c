/*
 * Shows a read-only preview of the profile being edited. onCreate takes the profile from the
 * "update_person_info" extra, then sets the layout and title. initView fills the name, identity,
 * "@city · country" location, company and career text, a circle-cropped avatar and a photo list.
 * The avatar value is either a local file the user has just picked or a path on the server.
 */
package com.zalrotro.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.utilis.img.CropCircleTransformation;
import com.zalrotro.user.ZalroTroUserInfoModel;

import java.io.File;
import java.util.ArrayList;

/**
 * 编辑个人资料的预览
 */
public class PersonPreviewActivity extends BaseActivity {

	private ZalroTroUserInfoModel.UserInfoBean userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userInfo = getIntent().getParcelableExtra("update_person_info");
		setContentView(R.layout.activity_person_preview);
		setTitle("预览");
	}

	@Override
	public void initView() {
		// Without the extra, every view keeps its layout defaults, and the photo list gets no
		// adapter.
		if (userInfo == null) {
			return;
		}
		((TextView) findViewById(R.id.person_preview_name)).setText(userInfo.getName());
		((TextView) findViewById(R.id.person_preview_identity)).setText(userInfo.getIdentity());
		((TextView) findViewById(R.id.person_preview_location)).setText("@" + userInfo.getCity() + " · "
				+ userInfo.getCountry());
		((TextView) findViewById(R.id.person_preview_company)).setText(userInfo.getWork_company());
		((TextView) findViewById(R.id.person_preview_career)).setText(userInfo.getCareer());

		ImageView faceView = (ImageView) findViewById(R.id.person_preview_face);
		String face = userInfo.getFace();
		// An empty face leaves the avatar view as laid out. isFinishing is checked so that no
		// image load starts for an activity that is closing.
		if (!TextUtils.isEmpty(face) && !isFinishing()) {
			// 新选的头像是本地文件
			File file = new File(face);
			// A value that names an existing file is loaded from disk. Anything else is appended
			// to the fixed server address, so a path like "/img/a.jpg" becomes that address
			// followed by "/img/a.jpg".
			if (file.exists()) {
				Glide.with(context).load(file).placeholder(R.drawable.bg_node_holder_image)
						.bitmapTransform(new CropCircleTransformation(this)).into(faceView);
			} else {
				Glide.with(context).load("http://service.example" + face).placeholder(R.drawable.bg_node_holder_image)
						.bitmapTransform(new CropCircleTransformation(this)).into(faceView);
			}
		}

		// A fresh list means the adapter always gets a non-null list, empty when the profile has
		// no pictures.
		ArrayList<String> pictures = new ArrayList<String>();
		if (userInfo.getPicturesList() != null) {
			pictures.addAll(userInfo.getPicturesList());
		}
		ListView photoListView = (ListView) findViewById(R.id.person_preview_photo_list);
		photoListView.setAdapter(new ImageAdapter(context, pictures));
	}
}
