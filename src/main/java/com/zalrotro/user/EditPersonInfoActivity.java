/*
 * Screen for editing a user's profile: name, country, city, title, company, introduction, a head
 * image and up to four extra pictures. It starts from the UserInfoBean passed in the "user_info"
 * extra and fills the fields and the picture list from it. Taps on the head image or the
 * add-picture box go through a camera/storage permission check to ImagePicker, whose result comes
 * back in camerPickphoto. A head image is only remembered in facePath; an added picture is
 * uploaded at once. Preview and submit both require checkInput to pass. Preview copies the edits
 * into userInfo and opens PersonPreviewActivity. Submit posts the fields, the head file and the
 * comma-joined picture ids.
 */
package com.zalrotro.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.RequestInfo;
import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.log.AppLog;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.utilis.img.ImagePicker;
import com.zalrotro.common.utilis.img.PhotoPickCallback;
import com.zalrotro.common.view.NoScrollListView;
import com.zalrotro.person.PersonPreviewActivity;
import com.zalrotro.person.editperson.DeleteListener;
import com.zalrotro.person.editperson.ImageListAdapter;
import com.zalrotro.user.ZalroTroUserInfoModel.UserInfoBean;
import com.zalrotro.user.ZalroTroUserInfoModel.UserInfoBean.PicturesBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// 编辑个人信息页面
public class EditPersonInfoActivity extends BaseActivity implements PhotoPickCallback,DeleteListener{
    /**
     * Created in onCreate with this activity as its PhotoPickCallback, so picked images are
     * delivered to camerPickphoto.
     */
    private ImagePicker imagePicker;
    @Bind(R.id.user_other_head_img)
    ImageView mHeadImg;
    // 编辑按钮
    @Bind(R.id.edit_personinfo_img)
    ImageView mEditImg;
    // 真实姓名
    @Bind(R.id.person_info_name_edit)
    EditText mRealNameEdit;
    // 城市
    @Bind(R.id.person_info_city_edit)
    EditText mCityEdit;
    // 国家
    @Bind(R.id.person_info_country_edit)
    EditText mCountryEdit;
    // 头衔
    @Bind(R.id.person_info_post_edit)
    EditText mPostEdit;
    // 个人单位
    @Bind(R.id.person_info_company_edit)
    EditText mCompanyEdit;
    // 个人介绍
    @Bind(R.id.person_info_introduce_edit)
    EditText mIntroduceEdit;
    // 预览按钮
    @Bind(R.id.person_info_preview)
    TextView mReviewBtn;
    // 提交按钮
    @Bind(R.id.person_info_commit)
    TextView mCommitBtn;

    @Bind(R.id.person_info_photo_lsit)
    NoScrollListView mShowImgeListView;

    @Bind(R.id.person_img_add)
    FrameLayout mPersonAddImgLayout;

    /**
     * One dialog shared by the picture upload and the profile submit, each showing its own
     * message.
     */
    ProgressDialog requestController;
    /**
     * Local path of a newly picked head image; null until the user picks one. When set, preview
     * uses it as the face and submit sends it as a file.
     */
    private String facePath;
    /**
     * Id of the view tapped while permissions were being requested, kept so
     * onRequestPermissionsResult can reopen the picker for the same target.
     */
    private int pickId;
    ImageListAdapter imageAdapter;

    public UserInfoBean userInfo;
    public List<PicturesBean> pictures;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_person_info);
        ButterKnife.bind(this);
        setTitle(R.string.edit_person_info_str);
        imagePicker=new ImagePicker(context,this);
        mCommitBtn.setOnClickListener(this);
        mReviewBtn.setOnClickListener(this);
        mHeadImg.setOnClickListener(this);
        mPersonAddImgLayout.setOnClickListener(this);
        // The adapter starts empty; initData and later uploads add picture URLs to it, and it also
        // keeps the URL-to-upload-id map used by submitPersonInfo.
        imageAdapter = new ImageListAdapter(context, new ArrayList<String>());
        mShowImgeListView.setAdapter(imageAdapter);
        // Registers this activity to be told about deletions, so the add box can reappear once the
        // list drops below four.
        imageAdapter.setDeleteImgeListener(this);
        requestController = new ProgressDialog(context);
        // Runs last because it fills views bound above and adds to imageAdapter, which must
        // already exist.
        initData();
    }

    public void initData(){
        // If the extra is absent, userInfo stays null and every field is left blank.
        userInfo = getIntent().getParcelableExtra("user_info");

        if(userInfo!=null){
            // Glide should not be started for an activity that is already finishing.
            if (!((BaseActivity) context).isFinishing()) {
                // getFace is treated as a path relative to the service host and is appended to it;
                // the logo is shown until the image loads.
                Glide.with(this).load("http://service.example" + userInfo.getFace()).placeholder(R.drawable.logo_tailor).into(mHeadImg);
            }
            mRealNameEdit.setText(userInfo.getName());
            mCityEdit.setText(userInfo.getCity());
            mCountryEdit.setText(userInfo.getCountry());
            mIntroduceEdit.setText(userInfo.getCareer());
            mCompanyEdit.setText(userInfo.getWork_company());
            mPostEdit.setText(userInfo.getIdentity());
            // The picture list and the add box are only touched when pictures exist; otherwise
            // they keep their layout defaults.
            pictures =userInfo.getPictures();
            if(pictures!=null&&pictures.size()>0){
                mShowImgeListView.setVisibility(View.VISIBLE);
                for(PicturesBean bean:pictures){
                    imageAdapter.add(bean.getUrl());
                    // Each URL is paired with its server id so the id can be sent back on submit
                    // without re-uploading the picture.
                    imageAdapter.addUploadId(bean.getUrl(),bean.getId());
                }
                // Four pictures is the cap: at four or more the add box is hidden. For example,
                // three pictures leaves it visible for one more.
                if(imageAdapter.getCount()>=4){
                    mPersonAddImgLayout.setVisibility(View.GONE);
                }else{
                    mPersonAddImgLayout.setVisibility(View.VISIBLE);
                }
            }


        }

    }
    @Override
    public void onClick(View v) {
        // The base class gets the click first; only the three ids below are handled here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.person_info_commit:
                commit();
                break;
            case R.id.person_info_preview:
                reviewPersonInfo();
                break;
            case R.id.user_other_head_img:
            // Both image targets share the permission path; the view id tells camerPickphoto later
            // which one the image is for.
            case R.id.person_img_add:
                checkPermission(v);
                break;
        }
    }

    public void checkPermission(View v){
        // Runtime permissions only exist from Android 6.0 (API 23); older versions grant them at
        // install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PermissionChecker.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PermissionChecker.PERMISSION_GRANTED) {
                // Saved before the request because the permission result callback does not carry
                // the tapped view.
                pickId = v.getId();
                // Request code 1 is the value onRequestPermissionsResult checks. The array order
                // puts storage at index 0 and camera at index 1 of the results.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);

            } else {
                imagePicker.showCanmel(v.getId(), 2);
            }
        } else {
            imagePicker.showCanmel(v.getId(), 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker is reopened only if both permissions were granted. If either is denied, the
        // tap is silently dropped and the user must tap again.
        if (requestCode == 1 && grantResults.length > 0 && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                imagePicker.showCanmel(pickId, 2);
            }
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing its toast and
     * returning false. Company is not checked.
     */
    public boolean checkInput() {

        boolean can = false;
        String name = mRealNameEdit.getText().toString();
        String country = mCountryEdit.getText().toString();
        String city = mCityEdit.getText().toString();
        String post = mPostEdit.getText().toString();
        String company = mCompanyEdit.getText().toString();
        String addr = mIntroduceEdit.getText().toString();

        if (TextUtils.isEmpty(name)) {
            new MessageToast().show(R.string.name_null);
            return can;
        }else if (name.length()<2||name.length()>4){
            new MessageToast().show(getString(R.string.name_length_toast));
            return can;
        }
        if (TextUtils.isEmpty(country)) {
            new MessageToast().show(R.string.country_null);
            return can;
        }
        if (TextUtils.isEmpty(city)) {
            new MessageToast().show(R.string.city_null);
            return can;
        }
        if (TextUtils.isEmpty(post)) {
            new MessageToast().show(R.string.identity_null);
            return can;
        }else if(post.length()<2||post.length()>20){
            new MessageToast().show(getString(R.string.identity_length_toast));
            return can;
        }

        if (TextUtils.isEmpty(addr)) {
            new MessageToast().show(R.string.addr_null);
            return can;
        }else if (addr.length()<50||addr.length()>2000){
            new MessageToast().show(getString(R.string.addr_length_toast));
            return can;
        }
        can = true;
        return can;
    }
    public void reviewPersonInfo(){
        if (checkInput()) {
            // The head image is replaced only when a new one was picked in this session; otherwise
            // the original face path is kept for the preview.
            if(!TextUtils.isEmpty(facePath)) {
                userInfo.setFace(facePath);
            }
            userInfo.setCareer(mIntroduceEdit.getText().toString());
            userInfo.setCountry(mCountryEdit.getText().toString());
            userInfo.setCity(mCityEdit.getText().toString());
            userInfo.setIdentity(mPostEdit.getText().toString());
            userInfo.setWork_company(mCompanyEdit.getText().toString());
            userInfo.setName(mRealNameEdit.getText().toString());
            // Replaces the pictures with the adapter's current list, so deletions and uploads made
            // here show in the preview.
            userInfo.setPicturesList(imageAdapter.getImageList());
            Intent  intent =new Intent(EditPersonInfoActivity.this, PersonPreviewActivity.class);
            // The "person_info" extra is passed through unchanged from this screen's own intent.
            intent.putExtra("person_info" ,getIntent().getStringExtra("person_info"));
            // The edited userInfo is handed over as the "update_person_info" extra.
            intent.putExtra("update_person_info", userInfo);
            jump(intent);
        }


    }
    public void commit(){
        if (checkInput()) {
            submitPersonInfo();
        }
    }

    @Override
    public void camerPickphoto(String imageUri, int type) {
        AppLog.dLog("imageUri  1111:"+imageUri);
        switch (type) {
            // type is compared with the two view ids that checkPermission passes to showCanmel.
            case R.id.user_other_head_img:
                // The head image is only kept locally and shown. It is sent to the server later by
                // submitPersonInfo, not uploaded here.
                facePath = imageUri;
                if (!((BaseActivity) context).isFinishing()) {
                    Glide.with(this).load(imageUri).into(mHeadImg);
                }
                break;
            case R.id.person_img_add:
                // An added picture is uploaded immediately, and EditPersonPictureCallback receives
                // the server response.
                uploadPicture(imageUri,new EditPersonPictureCallback(this, 0));
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored; only RESULT_OK is passed on to
        // ImagePicker.
        if(resultCode== Activity.RESULT_OK) {
            imagePicker.onresult(requestCode, data);
        }
    }




    private void uploadPicture(String imageUri,HttpCallback callback){
        NetRequest request=new NetRequest();
        Map<String ,Object> params=new HashMap<String,Object>();
        // With a null URI no "file" parameter is added, but the request is still sent.
        if (imageUri != null)
            params.put("file", new File(imageUri));
        RequestInfo info = new RequestInfo();
        info.url = "http://service.example/transaction_app/pictures/create_check_picture";
        info.putAllParams(params);
        request.upload(info, callback);
        // The progress dialog is shown after the request is queued; its message means "uploading".
        requestController.showProgress("正在上传");
    }


    @Override
    public void onDelete(String imageUrl) {
        // Applies the same four-picture rule as initData to the adapter's count as it stands when
        // this runs.
        if(imageAdapter.getCount()>=4){
            mPersonAddImgLayout.setVisibility(View.GONE);
        }else{
            mPersonAddImgLayout.setVisibility(View.VISIBLE);
        }
    }

    private void submitPersonInfo(){
        Map<String, Object> params = new HashMap<>();
        params.put("user[name]", mRealNameEdit.getText().toString());
        params.put("user[identity]", mPostEdit.getText().toString());
        params.put("user[career]", mIntroduceEdit.getText().toString());
        params.put("user[country]", mCountryEdit.getText().toString());
        params.put("user[city]", mCityEdit.getText().toString());
        params.put("user[work_company]", mCompanyEdit.getText().toString());
        // The head image goes out as a File under "profile_image_url" only when one was picked;
        // otherwise the server keeps the current one.
        if (facePath != null) {
            params.put("profile_image_url", new File(facePath));
        }
        // Holds the upload ids of the pictures currently in the adapter, whether they came from
        // initData or were uploaded here.
        HashMap<String, String> map = imageAdapter.getUploadId();
        if (map != null && map.size() > 0) {
            StringBuilder sb = new StringBuilder();
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                // Every id is followed by a comma, so ids 7 and 9 give "7,9,". The order follows
                // HashMap iteration, not display order.
                sb.append(entry.getValue()).append(",");
            }
            String pictures = sb.toString();
            params.put("pictures", pictures);
        }

        NetRequest request = new NetRequest();
        RequestInfo info = new RequestInfo();
        info.url = "http://service.example/transaction_app/users/update_info";
        info.putAllParams(params);
        // upload is used because the parameters may contain a File; EditPersonInfoSaveCallback
        // handles the reply.
        request.upload(info,new EditPersonInfoSaveCallback(this));
        requestController.showProgress("正在提交...");
    }
}
