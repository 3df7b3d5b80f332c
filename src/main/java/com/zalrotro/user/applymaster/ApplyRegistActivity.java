/*
 * Runs an application form. It preloads the user's details, lets the user pick a sex, attach up to
 * four pictures and fill in text fields, and on submit validates the fields and passes a UserMode
 * to PublishTopicActivity. A picture moves from a slot click through ImagePicker and
 * onActivityResult into camerPickphoto, which previews it, records its path and uploads it.
 * Deleting a picture asks the server to remove it, and ApplyRegistDeleteImageCallback then drops
 * the path and calls refreshImageViews. The four ShowImage slots and selectedImagePaths are state
 * shared with those callbacks.
 */
package com.zalrotro.user.applymaster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.RequestInfo;
import com.android.volley.toolbox.Volley;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.base.BaseApplication;
import com.zalrotro.common.log.AppLog;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.utilis.img.BitmapUtils;
import com.zalrotro.common.utilis.img.ImagePicker;
import com.zalrotro.common.utilis.img.PhotoPickCallback;
import com.zalrotro.user.model.UserMode;
import com.zalrotro.user.publishtopic.PublishTopicActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplyRegistActivity extends BaseActivity implements PhotoPickCallback,ImageDeleteListener{

    /**
     * Package-visible so ApplyRegistUserInfoCallback can prefill the name, career, sex, avatar and
     * icon fields when the user info reply arrives.
     */
    EditText nameEdit;
    EditText careerEdit;
    /**
     * Sex code copied into the UserMode on submit. The male and female buttons set "1" or "0", and
     * ApplyRegistUserInfoCallback overwrites it with the value it derives from the reply.
     */
    String sex =  "1";
    ImageView avatarView;
    ImageView maleIcon;
    ImageView femaleIcon;
    private EditText emailEdit;
    private EditText countryEdit;
    private EditText cityEdit;
    private EditText identityEdit;
    private RequestQueue requestQueue;
    /**
     * Dialog used for uploads. loadUserInfo and deleteImage each create their own ProgressDialog
     * instead.
     */
    ProgressDialog requestController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = Volley.newRequestQueue(BaseApplication.instance);
        setContentView(R.layout.activity_apply_regist);
        nameEdit = (EditText)findViewById(R.id.name_editText);
        cityEdit = (EditText)findViewById(R.id.city_editText);
        countryEdit = (EditText)findViewById(R.id.country_editText);
        careerEdit = (EditText)findViewById(R.id.brief_editText);
        maleIcon = (ImageView) findViewById(R.id.male);
        femaleIcon = (ImageView)findViewById(R.id.female);
        emailEdit = (EditText)findViewById(R.id.email_editText);
        identityEdit = (EditText)findViewById(R.id.identity_editText);
        avatarView = (ImageView)findViewById(R.id.avatar);
        femaleIcon.setOnClickListener(this);
        maleIcon.setOnClickListener(this);
        setTitle("申请成为前辈");
        findViewById(R.id.submit).setOnClickListener(this);
        // The user info reply arrives later, and its callback writes only into views looked up
        // above. Those lookups must therefore stay before this call.
        loadUserInfo();
        // The picker must exist before any slot can be clicked, because onClick and
        // onActivityResult both call into it.
        imagePicker = new ImagePicker(context,this);
        // Each slot's position equals its array index, and ShowImage hands it back to deletImage.
        // Tapping the delete icon on the third slot therefore calls deletImage(2).
        imageViews[0] = (ShowImage)findViewById(R.id.imageview_content1);
        imageViews[0].position = 0;
        imageViews[1] = (ShowImage)findViewById(R.id.imageview_content2);
        imageViews[1].position = 1;
        imageViews[2] = (ShowImage)findViewById(R.id.imageview_content3);
        imageViews[2].position = 2;
        imageViews[3] = (ShowImage)findViewById(R.id.imageview_content4);
        imageViews[3].position = 3;
        imageViews[0].setOnClickListener(this);
        imageViews[1].setOnClickListener(this);
        imageViews[2].setOnClickListener(this);
        imageViews[3].setOnClickListener(this);
        imageViews[0].listener = this;
        imageViews[1].listener = this;
        imageViews[2].listener = this;
        imageViews[3].listener = this;
        requestController = new ProgressDialog(context);
    }

    public boolean emailValidation(String addressElement){

        String checkString = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";

        Pattern pattern = Pattern.compile(checkString);
        Matcher matcher = pattern.matcher(addressElement);
        return matcher.matches();
    }
    @Override
    public void onClick(View v){
        super.onClick(v);
        switch(v.getId()){
            // Picking a sex only stores the code and swaps the icon backgrounds; nothing is sent
            // until submit.
            case R.id.male:
                sex = "1";
                maleIcon.setBackgroundResource(R.drawable.maleicon);
                femaleIcon.setBackgroundResource(R.drawable.femaleicon_selected);
                break;
            case R.id.female:
                sex = "0";
                maleIcon.setBackgroundResource(R.drawable.femaleicon_selected);
                femaleIcon.setBackgroundResource(R.drawable.maleicon);
                break;
            case R.id.submit:
                // The checks run in a fixed order and stop at the first empty trimmed field, so
                // only one toast appears. With both name and city blank, only the name message is
                // shown.
                hideKeyboard();
                if(TextUtils.isEmpty(nameEdit.getText().toString().trim()))
                {
                    new MessageToast().show("名称不能为空");
                    break;
                }
                else if (TextUtils.isEmpty(countryEdit.getText().toString().trim())){
                    new MessageToast().show("国家不能为空");
                    break;
                }
                else if (TextUtils.isEmpty(cityEdit.getText().toString().trim())){
                    new MessageToast().show("城市不能为空");
                    break;
                }
                else if (TextUtils.isEmpty(identityEdit.getText().toString().trim())){
                    new MessageToast().show("职位名称不能为空");
                    break;
                }
                else if (TextUtils.isEmpty(careerEdit.getText().toString().trim())) {
                    new MessageToast().show("个人介绍不能为空");
                    break;
                }else if (TextUtils.isEmpty(emailEdit.getText().toString().trim())) {
                    new MessageToast().show("邮箱不能为空");
                    break;
                }else if (!emailValidation(emailEdit.getText().toString().trim())) {
                    new MessageToast().show("邮箱格式不对");
                    break;
                }else{
                    // The UserMode gets the raw field text; trimming above served only the checks.
                    UserMode user = new UserMode();
                    user.name = nameEdit.getText().toString();
                    user.sex = sex;
                    user.career = careerEdit.getText().toString();
                    user.identity = identityEdit.getText().toString();
                    user.city = cityEdit.getText().toString();
                    user.emaiString = emailEdit.getText().toString();
                    user.country = countryEdit.getText().toString();
                    // Only slots with a non-empty imageId are added, in slot order. A slot whose
                    // upload has not set an id, or whose id was cleared by a delete, is left out.
                    for(ShowImage imageView:imageViews){
                        if( ! TextUtils.isEmpty(imageView.imageId)){
                            user.imgidArrayList.add(imageView.imageId);
                        }
                    }
                    // The form goes on as a serialized "bean" extra, and this screen is not
                    // finished.
                    Intent intent = new Intent(context, PublishTopicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", user);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.imageview_content1:
            case R.id.imageview_content2:
            case R.id.imageview_content3:
            case R.id.imageview_content4:
                // The request code is the slot's view id. camerPickphoto receives it back as
                // srcId and uses it to pick the slot.
                imagePicker.showCanmel(v.getId() , 2);
                break;
            default:
                break;
        }
    }

    /**
     * GETs the current user's info and hands the request to startControl on a new ProgressDialog.
     * ApplyRegistUserInfoCallback fills the form from the reply.
     */
    private void loadUserInfo() {
        NetRequest request = new NetRequest(Request.Method.GET, "http://app.example/transaction_app/users/user_info?" , new Object[0]);
        request.finishListener =new ApplyRegistUserInfoCallback(this);
        new ProgressDialog(context).startControl(request);
    }


    //////// image operation


    private ImagePicker imagePicker = null;
    /**
     * Filled in onCreate; each index matches that slot's position.
     */
    ShowImage[] imageViews = new ShowImage[4];
    /**
     * Local paths of picked pictures in pick order, except that a re-pick replaces its slot's
     * entry. refreshImageViews lays out the slots from this list alone.
     */
    ArrayList<String> selectedImagePaths = new ArrayList<>();
    private ArrayList<String> pendingPaths = new ArrayList<>();

    /**
     * srcId is the slot's view id, not a server id, and unknown ids are ignored. The path joins
     * selectedImagePaths, in place of the slot's earlier path, before the upload finishes. The
     * server id is set later, by the PictureUploadCallback for that slot index.
     */
    @Override
    public void camerPickphoto(String imagePath, int srcId){
        AppLog.dLog("imageUri:" + imagePath);
        // The preview is decoded at 65 times the truncated screen density in both dimensions, so a
        // density of 2.75 gives 130 by 130.
        Bitmap iconBitmap = BitmapUtils.bitmapFromPath(imagePath, 65 * (int)BitmapUtils.getDensity(), 65 * (int)BitmapUtils.getDensity());
        switch (srcId) {
            case R.id.imageview_content1:
                // replacePath needs the slot's old localPath, so it must run before localPath is
                // overwritten. Re-picking slot 0 then swaps its entry in place instead of adding a
                // second one.
                replacePath(imageViews[0].localPath, imagePath);
                imageViews[0].localPath = imagePath;
                imageViews[0].imageView.setImageDrawable(new BitmapDrawable(getResources(), iconBitmap));
                uploadImage(imagePath,new PictureUploadCallback(this,0));
                break;
            case R.id.imageview_content2:
                replacePath(imageViews[1].localPath, imagePath);
                imageViews[1].localPath = imagePath;
                imageViews[1].imageView.setImageDrawable(new BitmapDrawable(getResources(), iconBitmap));
                uploadImage(imagePath,new PictureUploadCallback(this,1));
                break;
            case R.id.imageview_content3:
                replacePath(imageViews[2].localPath, imagePath);
                imageViews[2].localPath = imagePath;
                imageViews[2].imageView.setImageDrawable(new BitmapDrawable(getResources(), iconBitmap));
                uploadImage(imagePath,new PictureUploadCallback(this,2));
                break;
            case R.id.imageview_content4:
                replacePath(imageViews[3].localPath, imagePath);
                imageViews[3].localPath = imagePath;
                imageViews[3].imageView.setImageDrawable(new BitmapDrawable(getResources(), iconBitmap));
                uploadImage(imagePath,new PictureUploadCallback(this,3));
                break;
        }
    }

    /** A slot's new path takes the place of its earlier one, or joins the list when it had none. */
    private void replacePath(String oldPath, String newPath) {
        // indexOf compares with equals, so if two slots hold the same path, the first entry is
        // replaced.
        int index = selectedImagePaths.indexOf(oldPath);
        if (index >= 0) selectedImagePaths.set(index, newPath);
        else selectedImagePaths.add(newPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reaches the picker, so a cancelled pick leaves the slots and the path
        // list untouched.
        if (resultCode == RESULT_OK) {
            imagePicker.onresult(requestCode,data);
        }
    }

    /**
     * Sends the file as the "file" parameter to the pictures endpoint and shows the shared
     * progress dialog. A null path sends the request without a file.
     */
    private void uploadImage(String localImageUri,HttpCallback callback) {
        NetRequest request = new NetRequest();
        Map<String, Object> params = new HashMap<>();
        if (localImageUri != null) {
            params.put("file", new File(localImageUri));
        }
        RequestInfo info = new RequestInfo();
        info.url = "http://app.example/transaction_app/pictures";
        info.putAllParams(params);
        request.upload(info ,callback);
        requestController.showProgress("正在上传");
    }


    @Override
    public void deletImage(int position){
        // ShowImage calls this with the slot position. The server delete uses that slot's imageId,
        // and local state changes only after ApplyRegistDeleteImageCallback sees success.
        deleteImage(""+ imageViews[position].imageId ,position);
    }

    /**
     * The slot position travels with the callback, so the reply clears the slot that was tapped.
     */
    private void deleteImage(String imageId,int position) {
        NetRequest request = new NetRequest(Request.Method.DELETE, "http://app.example/transaction_app/pictures/" + imageId , new Object[0]);
        request.finishListener =new ApplyRegistDeleteImageCallback(this,position);
        new ProgressDialog(context).startControl(request,"正在删除");
    }

    /**
     * Every slot is first hidden and reset to the placeholder. Then the first count slots show
     * their pictures with delete icons, and the slot after them shows as an empty placeholder
     * without one. For two paths, slots 0 and 1 show pictures, slot 2 is empty and slot 3 stays
     * hidden.
     */
    final void  refreshImageViews(){
        int  count= selectedImagePaths.size();
        imageViews[0].setVisibility(View.GONE);
        imageViews[0].imageView.setImageResource(R.drawable.apply_reg_img);
        imageViews[1].setVisibility(View.GONE);
        imageViews[1].imageView.setImageResource(R.drawable.apply_reg_img);
        imageViews[2].setVisibility(View.GONE);
        imageViews[2].imageView.setImageResource(R.drawable.apply_reg_img);
        imageViews[3].setVisibility(View.GONE);
        imageViews[3].imageView.setImageResource(R.drawable.apply_reg_img);
        switch (count) {
            case 0:
                imageViews[0].setVisibility(View.VISIBLE);
                imageViews[0].deleteView.setVisibility(View.GONE);
                imageViews[0].imageView.setImageResource(R.drawable.apply_reg_img);
                break;
            case 1:
                imageViews[0].setVisibility(View.VISIBLE);
                imageViews[0].deleteView.setVisibility(View.VISIBLE);
                imageViews[0].imageView.setImageDrawable(new BitmapDrawable(getResources(),
                        BitmapUtils.bitmapFromPath(selectedImagePaths.get(0), 65 * (int)BitmapUtils.getDensity(), 65 * (int)BitmapUtils.getDensity())));

                imageViews[1].setVisibility(View.VISIBLE);
                imageViews[1].deleteView.setVisibility(View.GONE);
                break;
            case 2:
                imageViews[0].setVisibility(View.VISIBLE);
                imageViews[0].deleteView.setVisibility(View.VISIBLE);
                imageViews[0].imageView.setImageDrawable(new BitmapDrawable(getResources(),
                        BitmapUtils.bitmapFromPath(selectedImagePaths.get(0), 65 * (int)BitmapUtils.getDensity(), 65 * (int)BitmapUtils.getDensity())));

                imageViews[1].setVisibility(View.VISIBLE);
                imageViews[1].deleteView.setVisibility(View.VISIBLE);
                imageViews[1].imageView.setImageDrawable(new BitmapDrawable(getResources(),
                        BitmapUtils.bitmapFromPath(selectedImagePaths.get(1), 65 * (int)BitmapUtils.getDensity(), 65 * (int)BitmapUtils.getDensity())));

                imageViews[2].setVisibility(View.VISIBLE);
                imageViews[2].deleteView.setVisibility(View.GONE);
                break;
            case 3:
                imageViews[0].setVisibility(View.VISIBLE);
                imageViews[0].deleteView.setVisibility(View.VISIBLE);
                imageViews[0].imageView.setImageDrawable(new BitmapDrawable(getResources(),
                        BitmapUtils.bitmapFromPath(selectedImagePaths.get(0), 65 * (int)BitmapUtils.getDensity(), 65 * (int)BitmapUtils.getDensity())));

                imageViews[1].setVisibility(View.VISIBLE);
                imageViews[1].deleteView.setVisibility(View.VISIBLE);
                imageViews[1].imageView.setImageDrawable(new BitmapDrawable(getResources(),
                        BitmapUtils.bitmapFromPath(selectedImagePaths.get(1), 65 * (int)BitmapUtils.getDensity(), 65 * (int)BitmapUtils.getDensity())));

                imageViews[2].setVisibility(View.VISIBLE);
                imageViews[2].deleteView.setVisibility(View.VISIBLE);
                imageViews[2].imageView.setImageDrawable(new BitmapDrawable(getResources(),
                        BitmapUtils.bitmapFromPath(selectedImagePaths.get(2), 65 * (int)BitmapUtils.getDensity(), 65 * (int)BitmapUtils.getDensity())));

                imageViews[3].setVisibility(View.VISIBLE);
                imageViews[3].deleteView.setVisibility(View.GONE);
                break;
        }

    }


}
