/*
 * Edits the user's profile. onCreate fetches the current info through ChangeUserInfoCallback.
 * Tapping the avatar opens ImagePicker once camera and storage permission are held. The submit
 * control validates the text fields and uploads them, plus any picked image, through
 * NetRequest.upload to ChangeUserSaveCallback. The picked file path is kept in imagePath between
 * the picker callback and submit; while it is null, no image is sent. Picker results arrive
 * through onActivityResult, which forwards only RESULT_OK results, and come back through
 * camerPickphoto.
 */
package com.zalrotro.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ext.RequestInfo;
import com.android.volley.toolbox.Volley;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.base.BaseApplication;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.utilis.img.BitmapUtils;
import com.zalrotro.common.utilis.img.ImagePicker;
import com.zalrotro.common.utilis.img.PhotoPickCallback;
import com.zalrotro.user.model.UserMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ChangeUserActivity extends BaseActivity implements PhotoPickCallback {
    EditText nameEdit;
    EditText countryEdit;
    EditText cityEdit;
    EditText careerEdit;
    ImageView avatarView;
    private TextView submitBtn;
    EditText identityEdit;
    /**
     * Set by camerPickphoto; stays null until a photo is picked.
     */
    private String imagePath;
    private RequestQueue requestQueue;
    /**
     * Used only for the submit progress; loadUserInfo builds its own dialog.
     */
    ProgressDialog progressDialog;
    private String sourceType = "1";
    private ImagePicker imagePicker = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = Volley.newRequestQueue(BaseApplication.instance);
        setContentView(R.layout.activity_changeuser);
        nameEdit = (EditText) findViewById(R.id.edit_name);
        cityEdit = (EditText) findViewById(R.id.edit_city);
        countryEdit=(EditText) findViewById(R.id.edit_country);
        careerEdit = (EditText) findViewById(R.id.edit_career);
        identityEdit = (EditText) findViewById(R.id.edit_identity);
        avatarView = (ImageView) findViewById(R.id.avatar);
        avatarView.setOnClickListener(this);
        submitBtn = (TextView) findViewById(R.id.check_back);
        submitBtn.setOnClickListener(this);
        setTitle("编辑个人资料");
        loadUserInfo();
        imagePicker = new ImagePicker(context, this);
        progressDialog=new ProgressDialog(this);
    }
    private  void loadUserInfo(){
        // A GET with an empty parameter array; ChangeUserInfoCallback handles the response.
        NetRequest request=new NetRequest(Request.Method.GET,"https://api.example/transaction_app/users/user_info?",new Object[0]);
        request.finishListener=new ChangeUserInfoCallback(this);
        new ProgressDialog(context).startControl(request);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.avatar:
                checkPermission(v);
                break;
            case R.id.modify_emali:
                hideKeyboard();
                UserMode ui=new UserMode();
                ui.name=nameEdit.getText().toString();
                ui.career=careerEdit.getText().toString();
                ui.identity=identityEdit.getText().toString();
                ui.city  =cityEdit.getText().toString();
                ui.country=countryEdit.getText().toString();
                break;
            case R.id.check_back:
                submitInfo();
                break;
        }
    }
    public void checkPermission(View v) {
        // Below Android 6.0, permissions are granted at install, so the picker opens directly.
        // From 6.0 on, camera and storage must both be granted. Otherwise both are requested with
        // request code 1, and the picker opens from onRequestPermissionsResult instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);
            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                imagePicker.showCanmel(v.getId(), 2);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            }
        } else {
            imagePicker.showCanmel(v.getId(), 2);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results follow the requested order, storage then camera. The picker opens only when both
        // are granted; any denial leaves the screen unchanged. R.id.avatar stands in for the
        // clicked view's id, since the avatar is the only view that starts this path.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                imagePicker.showCanmel(R.id.avatar, 2);
            }
        }
    }
    private void submitInfo(){
        String name=nameEdit.getText().toString().trim();
        String country=countryEdit.getText().toString().trim();
        String city=cityEdit.getText().toString().trim();
        String identity=identityEdit.getText().toString().trim();
        String career=careerEdit.getText().toString().trim();
        // Validation stops at the first failing field and shows one toast. The order is name,
        // country, city, identity, career.
        if(TextUtils.isEmpty(name)){
            new MessageToast().show(getString(R.string.user_hint4));
            return;
        }
        // Trimmed names must be 2 to 4 characters inclusive: "Al" passes, a five-character name
        // fails.
        if(name.length()<2||name.length()>4){
            new MessageToast().show(getString(R.string.user_hint));
            return;
        }
        if(TextUtils.isEmpty(country)){
            new MessageToast().show(getString(R.string.user_hint9));
            return;
        }
        if(TextUtils.isEmpty(city)){
            new MessageToast().show(getString(R.string.user_hint5));
            return;
        }
        if(TextUtils.isEmpty(identity)){
            new MessageToast().show(getString(R.string.user_hint6));
            return;
        }
        // Identity must be 2 to 20 characters after trimming.
        if(identity.length()<2||identity.length()>20){
            new MessageToast().show(getString(R.string.user_hint2));
            return;
        }
        if(TextUtils.isEmpty(career)){
            new MessageToast().show(getString(R.string.user_hint3));
            return;
        }
        // Career must be 50 to 2000 characters after trimming; a 49-character entry fails.
        if(career.length()<50||career.length()>2000){
            new MessageToast().show(getString(R.string.user_hint8));
            return;
        }
        // Text fields use user[...] form keys. The image, when present, is added as a File under
        // profile_image_url.
        Map<String, Object> map = new HashMap<>();
        map.put("user[name]", name);
        map.put("user[identity]", identity);
        map.put("user[career]", career);
        map.put("user[country]", country);
        map.put("user[city]",city);
        if (imagePath != null) {
            map.put("profile_image_url", new File(imagePath));
        }
        progressDialog.showProgress(getString(R.string.submit_user_edit_info));
        NetRequest netRequest=new NetRequest();
        RequestInfo info=new RequestInfo();
        info.url="https://api.example/transaction_app/users/update_info";
        info.putAllParams(map);
        // The save callback receives the trimmed name along with this activity.
        netRequest.upload(info,new ChangeUserSaveCallback(this,name));
    }

    @Override
    public void camerPickphoto(String imgPath, int sign) {
        // The density is cast to int before multiplying, so at density 2.75 both bounds are 65 × 2
        // = 130 px.
        Bitmap bitmap = BitmapUtils.bitmapFromPath(imgPath, 65 * (int) BitmapUtils.getDensity(), 65 * (int) BitmapUtils.getDensity());
        // Only the path is kept for upload; the scaled bitmap is used just for the preview.
        imagePath = imgPath;
        avatarView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are dropped here and never reach the picker.
        if (resultCode == Activity.RESULT_OK) {
            imagePicker.onresult(requestCode, data);
        }
    }
}
