/*
 * Lets the applicant complete a master application: it shows the chosen theme and their profile,
 * lets them pick a new avatar and add pictures, and then either opens ApplyPersonPreviewActivity
 * or submits. Picks go through checkPermission, the ImagePicker and camerPickphoto, which uploads
 * extra pictures at once via PictureUploadCallback but keeps only the avatar's local path in
 * facePath. ImageListAdapter holds uploaded URLs and their server ids, which preview and
 * publishThemeRequest read. Publishing sends a plain form request when no new avatar was picked,
 * and a multipart upload carrying the avatar file when one was; PublishResultCallback or
 * UploadHeadCallback ends the flow on success.
 */
package com.zalrotro.person.editperson;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.RequestInfo;
import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.log.AppLog;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.utilis.img.CropCircleTransformation;
import com.zalrotro.common.utilis.img.ImagePicker;
import com.zalrotro.common.utilis.img.PhotoPickCallback;
import com.zalrotro.person.Master_info;
import com.zalrotro.person.ThemesAdapter;
import com.zalrotro.person.ThemesModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 提交师傅申请,编辑，发布成为师傅的信息
 */
public class PersonActivityEdit extends BaseActivity implements PhotoPickCallback, DeleteListener {
    /**
     * Package-visible, like pictureAdapter, addPhotoView and loadingDialog, because
     * PictureUploadCallback and UploadHeadCallback reach into them.
     */
    ListView pictureList;
    ImageListAdapter pictureAdapter;
    private Master_info masterInfo;
    private ListView themeList, previewList;
    private ArrayList<ThemesModel> themes = new ArrayList<ThemesModel>();
    private TextView nameView, identityView, locationView;
    private TextView callCountView, callMinuteView, collectCountView, otherView;
    private TextView publishButton;
    private ThemesAdapter themeAdapter;
    private ProgressView progressView;
    private ArrayList<String> filePaths = new ArrayList<String>();
    /**
     * Shared dialog shown during picture and avatar uploads and closed by the callbacks' onFinish.
     */
    ProgressDialog loadingDialog;
    private ArrayList<String> pathList = new ArrayList<String>();
    private ThemesModel themeModel;
    private ImageView badgeView;
    View addPhotoView;
    private ImageView faceView;
    private ImagePicker imagePicker = null;
    private EditText careerInput;

    /**
     * Local path of a newly picked avatar; when non-empty, publishing uploads this file instead of
     * sending the form request.
     */
    private String facePath;
    /**
     * View id that started a pick while permissions were being requested, so
     * onRequestPermissionsResult reopens the picker for the same target.
     */
    private int pickViewId;

    public static void startPersonEditActivt(Context context,
                                             ThemesModel themesModel, Master_info masterInfo) {
        // Uses the same keys ApplyPersonPreviewActivity reads, so the models can be passed on to
        // the preview unchanged.
        Intent mIntent = new Intent(context, PersonActivityEdit.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("themeBean", themesModel);
        bundle.putSerializable("Master_info", masterInfo);
        mIntent.putExtras(bundle);
        context.startActivity(mIntent);

    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_person_edit);
        themeModel = (ThemesModel) getIntent().getExtras()
                .getSerializable("themeBean");
        themes.add(themeModel);
        masterInfo = (Master_info) getIntent().getExtras().getSerializable(
                "Master_info");
        // The picker reports chosen images back through camerPickphoto on this activity.
        imagePicker = new ImagePicker(context, this);

        careerInput = (EditText) findViewById(R.id.person_edit_career);

        progressView = (ProgressView) findViewById(R.id.progress_bar);
        themeList = (ListView) findViewById(R.id.theme_list);
        previewList = (ListView) findViewById(R.id.preview_list);
        pictureList = (ListView) findViewById(R.id.id_menttor_imgs_list);
        // Hidden until the first picture upload succeeds.
        pictureList.setVisibility(View.GONE);

        publishButton = (TextView) findViewById(R.id.person_edit_publish_btn);
        publishButton.setOnClickListener(this);

        otherView = (TextView) findViewById(R.id.person_edit_other);
        otherView.setText(themeModel.other);
        addPhotoView = findViewById(R.id.person_add_photo_text);
        addPhotoView.setOnClickListener(this);
        // Visible at start; onDelete and PictureUploadCallback toggle it against the four-picture
        // count.
        addPhotoView.setVisibility(View.VISIBLE);


        // initHeader must come first because setTopview writes into header views and sets the
        // theme adapter after the header is attached.
        initHeader();
        setTopview();
        loadingDialog = new ProgressDialog(context);


    }


    @Override
    public void initClick() {
        findViewById(R.id.person_apply_preview_text).setOnClickListener(this);
    }


    private void initHeader() {
        View headerView = View.inflate(context, R.layout.header_info_person_edit, null);
        faceView = (ImageView) headerView.findViewById(R.id.header_img);

        nameView = (TextView) headerView.findViewById(R.id.header_user_name);

        identityView = (TextView) headerView.findViewById(R.id.header_use_identity);


        locationView = (TextView) headerView.findViewById(R.id.header_user_location);

        callCountView = (TextView) headerView.findViewById(R.id.header_call_count);
        callMinuteView = (TextView) headerView.findViewById(R.id.header_call_minute);
        collectCountView = (TextView) headerView.findViewById(R.id.header_collect_count);
        badgeView = (ImageView) headerView.findViewById(R.id.header_badge_view);
        badgeView.setVisibility(View.VISIBLE);
        themeList.addHeaderView(headerView);


        // Tapping the avatar reaches onClick's header_img case and starts a face pick.
        faceView.setOnClickListener(this);


    }

    public void setTopview() {
        locationView.setText("@" + masterInfo.city + " · "
                + masterInfo.country);
        nameView.setText(masterInfo.name);
        imagePicker.setCurrentPoint(3);
        identityView.setText(masterInfo.identity);


        collectCountView.setText(TextUtils.isEmpty(masterInfo.collect_count) ? "0"
                : masterInfo.collect_count);
        callCountView.setText(TextUtils.isEmpty(masterInfo.call_count) ? "0"
                : masterInfo.call_count);
        callMinuteView.setText(TextUtils.isEmpty(masterInfo.total_call_minute) ? "0"
                : masterInfo.total_call_minute);

        // Starts empty; PictureUploadCallback appends each uploaded picture.
        pictureAdapter = new ImageListAdapter(context, new ArrayList<String>());

        pictureList.setAdapter(pictureAdapter);

        // Lets onDelete show the add button again after a removal.
        pictureAdapter.setDeleteImgeListener(this);


        // The face is replaced by the one stored in UserPrefs, so both the header and the publish
        // check use the saved account avatar.
        masterInfo.face = UserPrefs.getFace();
        if (!((BaseActivity) context).isFinishing()) {
            Glide.with(context)
                    .load("http://service.example/" + masterInfo.face).placeholder(R.drawable.bg_node_holder_image).bitmapTransform(new CropCircleTransformation(this))
                    .into(faceView);


        }
        if (themes != null) {

            themeAdapter = new ThemesAdapter(context, themes);
            themeAdapter.setOnClick(false);
            themeAdapter.setPreviewThemeContent(true);
            themeList.setAdapter(themeAdapter);

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both the add-photo text and the avatar start a pick; the view id travels through the
        // picker and tells camerPickphoto where the image belongs.
        switch (v.getId()) {
            case R.id.person_edit_publish_btn:
                publishThemeRequest();
                break;
            case R.id.person_apply_preview_text:
                preview();
                break;

            case R.id.person_add_photo_text:
            case R.id.header_img:

                checkPermission(v);
                break;


        }

    }

    public void checkPermission(View v) {
        // Below Android 6.0 permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED) {
                //上传图片
                imagePicker.showCanmel(v.getId(), 2);

            } else {

                // 如果没有授权，进行权限申请
                pickViewId = v.getId();
                // Request code 1 is what onRequestPermissionsResult checks; this order puts
                // storage at index 0 and camera at index 1.
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA

                        },
                        1);
            }

        }else {
            imagePicker.showCanmel(v.getId(), 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both results must be granted; a cancelled request gives an empty array, and a denial
        // leaves the picker closed with no message.
        if (requestCode == 1) {
            // 如果请求被取消，那么结果数组就是空的
            if (grantResults.length > 0
                    && grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                imagePicker.showCanmel(pickViewId, 2);
                //权限获得，直接打开相机
            }
        }
    }

    public void preview() {
        // Collects the uploaded picture URLs from the map keys; HashMap order is not upload order,
        // so the preview may list them differently.
        ArrayList<String> pictureUrls = new ArrayList<String>();
        Set<Map.Entry<String, String>> entrys = pictureAdapter.getUploadId().entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            pictureUrls.add(entry.getKey());
        }
        // The typed career is copied into masterInfo first because the preview displays it from
        // there.
        masterInfo.career = careerInput.getText().toString().trim();
        ApplyPersonPreviewActivity.startPersonOkActivt(context, themes.get(0), masterInfo, pictureUrls);
    }


    @Override
    public void camerPickphoto(String imageUri, int srcId) {
        AppLog.dLog("imageUri:" + imageUri);

        // srcId is the view id that was handed to showCanmel.
        switch (srcId) {
            case R.id.person_add_photo_text:
                AppLog.dLog("imageUri  1111:" + imageUri);
                // Extra pictures upload right away, and the callback adds each to the adapter once
                // the server accepts it.
                uploadImage(imageUri, new PictureUploadCallback(this, imageUri, 0));
                break;
            case R.id.header_img:
                AppLog.dLog("imageUri 2222 :" + imageUri);
                // The avatar is only stored and shown locally here; uploadHeadRequest sends the
                // file when publishing.
                facePath = imageUri;
                if (!((BaseActivity) context).isFinishing()) {
                    Glide.with(context)
                            .load(imageUri).placeholder(R.drawable.bg_node_holder_image).bitmapTransform(new CropCircleTransformation(this))
                            .into(faceView);


                }
                break;
        }

    }

    private void uploadImage(String filePath, HttpCallback callback) {
        NetRequest netRequest = new NetRequest();
        Map<String, Object> params = new HashMap<String, Object>();
        // A null path still sends the request, just without a file part.
        if (filePath != null) {
            File file = new File(filePath);
            params.put("file", file);
        }

        RequestInfo info = new RequestInfo();
        info.url = "http://service.example/transaction_app/pictures";
        info.putAllParams(params);


        netRequest.upload(info, callback);
        // PictureUploadCallback.onFinish closes this dialog.
        loadingDialog.showProgress("正在上传");


    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDelete(String path) {
        // Four or more pictures hide the add button; deleting one of four leaves 3, so it
        // reappears.
        if (pictureAdapter.getCount() >= 4) {
            addPhotoView.setVisibility(View.GONE);
        } else {
            addPhotoView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picker results are dropped, and only RESULT_OK reaches the
        // ImagePicker.
        if (resultCode == RESULT_OK) {
            imagePicker.onresult(requestCode, data);
        }

    }

    /**
     * 做师傅申请
     */
    public void publishThemeRequest() {

        masterInfo.career = careerInput.getText().toString().trim();
        // A face is required, either from UserPrefs or newly picked; without one a toast asks for
        // it and nothing is sent.
        if (TextUtils.isEmpty(masterInfo.face) && TextUtils.isEmpty(facePath)) {
            new MessageToast().show(R.string.face_tip);

        } else {
            StringBuffer buffer = new StringBuffer();
            Set<Map.Entry<String, String>> entrys = pictureAdapter.getUploadId().entrySet();
            // Joins server ids with a trailing comma, for example ids 12 and 15 give "12,15," or
            // "15,12," as HashMap order decides; no pictures give an empty string.
            for (Map.Entry<String, String> entry : entrys) {
                buffer.append(entry.getValue()).append(",");
            }

            if (!TextUtils.isEmpty(facePath)) {
                // masterInfo.face now holds the local file path, which uploadHeadRequest turns
                // into the avatar file part.
                masterInfo.face = facePath;
                uploadHeadRequest(buffer.toString());


            } else {
                // No new avatar, so the fields go as name and value pairs in one flat array, with
                // the picture id string last.
                NetRequest netrequest = new NetRequest(
                        "http://service.example/transaction_app/v1/user_seniority_checks/seniority_apply",
                        new Object[]{"master[name]", masterInfo.name, "master[sex]",
                                masterInfo.sex, "master[email]", masterInfo.email, "master[identity]",
                                masterInfo.identity, "master[career]", masterInfo.career, "master[country]",
                                masterInfo.country, "master[city]", masterInfo.city, "master[work_company]", masterInfo.work_company,
                                "theme[title]", themeModel.title, "theme[industry]",
                                themeModel.industry,

                                "theme[description]", themeModel.description, "theme[price]",
                                themeModel.price, "theme[time]", themeModel.time, "theme[other]",
                                themeModel.otherId, "theme[content]", themeModel.content, "discount_type",
                                themeModel.discount_type, "pictures", buffer,});


                // startControl runs the request with a progress dialog, and PublishResultCallback
                // reacts once the server finishes.
                netrequest.finishListener = new PublishResultCallback(this);
                new ProgressDialog(context).startControl(netrequest);

            }


        }

    }

    public void uploadHeadRequest(String pics) {
        // Same fields as the form request in publishThemeRequest, sent through upload so the
        // avatar can travel as a file.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("master[name]", masterInfo.name);
        params.put("master[sex]", masterInfo.sex);
        params.put("master[email]", masterInfo.email);
        params.put("master[identity]", masterInfo.identity);
        params.put("master[career]", masterInfo.career);
        params.put("master[country]", masterInfo.country);
        params.put("master[city]", masterInfo.city);
        params.put("master[work_company]", masterInfo.work_company);
        params.put("theme[title]", themeModel.title);
        params.put("theme[industry]", themeModel.industry);
        params.put("theme[description]", themeModel.description);
        params.put("theme[price]", themeModel.price);
        params.put("theme[time]", themeModel.time);
        params.put("theme[other]", themeModel.otherId);
        params.put("theme[content]", themeModel.content);
        params.put("discount_type", themeModel.discount_type);

        // The pictures field is left out entirely when no ids were collected.
        if (!TextUtils.isEmpty(pics.toString())) {
            params.put("pictures", pics.toString());
        }


        // Non-empty here because publishThemeRequest set it to facePath before calling.
        if (!TextUtils.isEmpty(masterInfo.face)) {
            File file = new File(masterInfo.face);
            params.put("profile_image_url", file);
        }
        loadingDialog.showProgress("正在提交...");

        NetRequest netRequest = new NetRequest();
        RequestInfo info = new RequestInfo();
        info.url = "http://service.example/transaction_app/v1/user_seniority_checks/seniority_apply";
        info.putAllParams(params);
        // UploadHeadCallback closes loadingDialog and, on a true status, ends the flow.
        netRequest.upload(info, new UploadHeadCallback(this));
    }


}
