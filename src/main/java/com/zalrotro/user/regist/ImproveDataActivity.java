/*
 * Profile completion screen opened after sign-up. The user fills in name, identity, city and
 * career, picks male or female, and may choose an avatar through ImagePicker after camera and
 * storage permission checks; the picked path comes back through camerPickphoto. Submitting checks
 * the text fields and uploads them, plus the avatar file if one was picked. ImproveDataCallback
 * handles the reply and the shared loadingDialog.
 */
package com.zalrotro.user.regist;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.ext.RequestInfo;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.utilis.ProcessUtils;
import com.zalrotro.common.utilis.img.BitmapUtils;
import com.zalrotro.common.utilis.img.ImagePicker;
import com.zalrotro.common.utilis.img.PhotoPickCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImproveDataActivity extends BaseActivity implements PhotoPickCallback {
    /**
     * Package-visible so ImproveDataCallback can show it when the upload starts and close it when
     * the upload finishes.
     */
    ProgressDialog loadingDialog;
    private ImageView avatarView;

    private EditText nameInput;

    private EditText identityInput;

    private EditText cityInput;

    private EditText careerInput;

    private ImageView maleButton;

    private ImageView femaleButton;
    /**
     * Starts as the male value, so a user who never taps a sex button submits "1"; the buttons
     * switch it between "1" and "0".
     */
    private String sex = "1";
    /**
     * Null until a photo is picked; submitInfo adds the image file only when this is set.
     */
    private String avatarPath;
    /**
     * checkPermission, onRequestPermissionsResult and onActivityResult all call this, so it must
     * be created in initClick before any of them run.
     */
    private ImagePicker imagePicker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve);
        loadingDialog = new ProgressDialog(context);
    }

    @Override
    public void initView() {
        avatarView = (ImageView) findViewById(R.id.head_view);
        nameInput = (EditText) findViewById(R.id.improve_name_input);
        cityInput = (EditText) findViewById(R.id.city_input);
        identityInput = (EditText) findViewById(R.id.identity_input);
        careerInput = (EditText) findViewById(R.id.career_input);
        maleButton = (ImageView) findViewById(R.id.register_male_btn);
        femaleButton = (ImageView) findViewById(R.id.register_female_btn);

    }

    @Override
    public void initClick() {
        setTitle("完善个人资料");
        femaleButton.setOnClickListener(this);
        maleButton.setOnClickListener(this);
        findViewById(R.id.submit_info_btn).setOnClickListener(this);
        // The activity is passed as the PhotoPickCallback, so the chosen photo comes back through
        // its camerPickphoto.
        imagePicker = new ImagePicker(context, this);
        avatarView.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.head_view:
                checkPermission(v);

                break;
            case R.id.register_male_btn:
                sex = "1";
                maleButton.setBackgroundResource(R.drawable.register_selector);
                femaleButton.setBackgroundResource(R.drawable.out_register_selector);
                break;
            case R.id.register_female_btn:
                sex = "0";
                maleButton.setBackgroundResource(R.drawable.out_register_selector);
                femaleButton.setBackgroundResource(R.drawable.register_selector);
                break;
            case R.id.submit_info_btn:
                ProcessUtils.hideSoftInputFromWindow(v);
                submitInfo();
                break;
        }
    }

    public void checkPermission(View v) {
        // From API 23, both CAMERA and WRITE_EXTERNAL_STORAGE must be granted at run time before
        // the picker opens. Below API 23 they are granted at install, so the picker opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                imagePicker.showCanmel(v.getId(), 2);
            } else {
                // Asks for storage and then camera with request code 1; onRequestPermissionsResult
                // reads the grants in that same order.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            }
        } else {
            imagePicker.showCanmel(v.getId(), 2);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needs request code 1 and at least two results: index 0 is storage and index 1 is camera.
        // If either is denied, nothing opens and the user has to tap the avatar again.
        if (requestCode == 1 && grantResults.length > 0 && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Opens the picker with the avatar_layout id, because this callback has no tapped
                // view to read an id from.
                imagePicker.showCanmel(R.id.avatar_layout, 2);
            }
        }
    }

    private void submitInfo() {
        String name = nameInput.getText().toString();
        String identity = identityInput.getText().toString();
        String city = cityInput.getText().toString();
        String career = careerInput.getText().toString();
        // Fields are checked in the order name, identity, city, career. The first empty one shows
        // its error and stops the submit. Text is not trimmed, so a value made only of spaces
        // counts as filled.
        if (TextUtils.isEmpty(name)) {
            new MessageToast().show(getString(R.string.register_error_12));
            return;
        }
        if (TextUtils.isEmpty(identity)) {
            new MessageToast().show(getString(R.string.register_error_8));
            return;
        }
        if (TextUtils.isEmpty(city)) {
            new MessageToast().show(getString(R.string.improve_error_city));
            return;
        }
        if (TextUtils.isEmpty(career)) {
            new MessageToast().show(getString(R.string.register_error_10));
            return;
        }
        Map<String, Object> params = new HashMap<>();

        params.put("user[name]", name);
        params.put("user[sex]", sex);
        params.put("user[identity]", identity);
        params.put("user[career]", career);
        params.put("user[city]", city);
        if (avatarPath != null) {
            // Added as a File object rather than a path string, next to the text fields.
            params.put("profile_image_url", new File(avatarPath));
        }
        NetRequest netRequest = new NetRequest();

        RequestInfo requestInfo = new RequestInfo();
        requestInfo.url = "https://app.example/transaction_app/users/update_info";
        requestInfo.putAllParams(params);
        // ImproveDataCallback shows and closes loadingDialog and chooses the next screen.
        netRequest.upload(requestInfo, new ImproveDataCallback(this));
    }

    @Override
    public void camerPickphoto(String path, int requestCode) {
        // Width and height are (int) density * 65. The cast applies to the density first, so a
        // density of 2.75 gives 2 * 65 = 130 and 3.0 gives 195.
        Bitmap originBitmap = BitmapUtils.bitmapFromPath(path, (int) BitmapUtils.getDensity() * 65,
                (int) BitmapUtils.getDensity() * 65);

        // Only the path is kept for the upload; the bitmap is used just for the preview.
        avatarPath = path;
        Drawable drawable = new BitmapDrawable(getResources(), originBitmap);
        avatarView.setImageDrawable(drawable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the picker, so a cancelled pick leaves the current avatar
        // and avatarPath unchanged.
        if (resultCode == Activity.RESULT_OK) {
            imagePicker.onresult(requestCode, data);
        }
    }
}
