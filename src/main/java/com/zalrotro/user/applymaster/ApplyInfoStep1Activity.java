/*
 * Runs the first step of the expert application: a form for name, sex, country, city, phone,
 * email, post and company. On creation it fills the form from a saved JSON draft or, when there is
 * none, from the stored profile. The Next button checks the fields in a fixed order and stops at
 * the first failure with a toast. On success it writes the details into the ApplyInfoModel, saves
 * that as the new JSON draft and opens step two, so a later visit restores what was typed.
 */
package com.zalrotro.user.applymaster;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.utilis.CheckUtils;
import com.zalrotro.common.utilis.ProcessUtils;
import com.zalrotro.person.Master_info;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请达人
 */
public class ApplyInfoStep1Activity extends BaseActivity {

    @Bind(R.id.tv_name)
    EditText mNameEdit;
    @Bind(R.id.sp_sex)
    Spinner mSpinnerSex;
    @Bind(R.id.tv_country)
    EditText mCountryEdit;
    @Bind(R.id.tv_city)
    EditText mCityEdit;
    @Bind(R.id.tv_phone)
    EditText mPhoneEdit;
    @Bind(R.id.tv_email)
    EditText mEmailEdit;
    @Bind(R.id.tv_identity)
    EditText mPostEdit;
    @Bind(R.id.tv_company)
    EditText mCompanyEdit;
    @Bind(R.id.tv_next)
    Button mNextBtn;

    /**
     * Starts empty and is replaced by the parsed draft in resetData, so a theme already in the
     * draft is kept when onNext overwrites only the user model and saves again.
     */
    private ApplyInfoModel applyInfo = new ApplyInfoModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_info_step1);
        ButterKnife.bind(this);
        mNextBtn.setOnClickListener(this);
        titleFragment.setCurrentPoint(1);
        mPhoneEdit.setTextColor(getResources().getColor(R.color.qbColor_black));
        // initSex runs before resetData because resetData picks a spinner position, which needs
        // the adapter already in place.
        initSex();
        resetData();
        ProcessUtils.hideSoftInputFromWindow(mNameEdit);
    }

    /**
     * The phone box stays editable only when no phone is stored; otherwise it is locked and shows
     * the stored phone, even over a draft. A non-empty draft is expected to hold a user model,
     * whose sex value is used directly as the spinner index.
     */
    public void resetData() {
        String data = UserPrefs.getApplyInfo();
        if (TextUtils.isEmpty(UserPrefs.getUserPhone())) {
            mPhoneEdit.setEnabled(true);
        }else {
            mPhoneEdit.setEnabled(false);
        }
        if (!TextUtils.isEmpty(data)) {
            applyInfo = JSON.parseObject(data, ApplyInfoModel.class);
            Master_info userModel = applyInfo.getUserModel();
            mNameEdit.setText(userModel.name);
            mCountryEdit.setText(userModel.country);
            mCityEdit.setText(userModel.city);
            mEmailEdit.setText(userModel.email);
            mPostEdit.setText(userModel.identity);
            mPhoneEdit.setText(UserPrefs.getUserPhone());
            mCompanyEdit.setText(userModel.work_company);
            mSpinnerSex.setSelection(userModel.sex);
        } else {
            // Without a draft, email and company stay blank, and each other box gets its stored
            // value or an empty string.
            mNameEdit.setText(TextUtils.isEmpty(UserPrefs.getUserName()) ? "" : UserPrefs.getUserName());
            mCountryEdit.setText(TextUtils.isEmpty(UserPrefs.getCountry()) ? "" : UserPrefs.getCountry());
            mCityEdit.setText(TextUtils.isEmpty(UserPrefs.getCity()) ? "" : UserPrefs.getCity());
            mPostEdit.setText(TextUtils.isEmpty(UserPrefs.getCareer()) ? "" : UserPrefs.getCareer());
            mPhoneEdit.setText(TextUtils.isEmpty(UserPrefs.getUserPhone()) ? "" : UserPrefs.getUserPhone());
            // Only the text "true" selects index 1 (男); anything else, including empty, selects
            // index 0 (女).
            if ("true".equals(UserPrefs.getSex())) {
                mSpinnerSex.setSelection(1);
            } else {
                mSpinnerSex.setSelection(0);
            }
        }
    }

    int sex;

    /**
     * List order sets the spinner indexes: 0 is 女 and 1 is 男, the same numbers stored as
     * Master_info.sex and read back in resetData. sex is reset to 0 here, and the listener
     * receives this activity.
     */
    public void initSex() {
        List<String> sexList = new ArrayList<String>();
        sexList.add("女");
        sexList.add("男");
        sex = 0;
        ArrayAdapter<String> sexAdapter = new ArrayAdapter<String>(ApplyInfoStep1Activity.this, android.R.layout.simple_spinner_item, sexList);
        sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerSex.setAdapter(sexAdapter);
        mSpinnerSex.setOnItemSelectedListener(new ApplyInfoStep1SpinnerListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_next:
                onNext();
                break;
        }
    }

    /**
     * The first failing check shows its toast and returns, so later fields are not checked. After
     * trimming, name must be 2 to 4 characters, so "Li" passes and "Alexa" (5) fails; identity
     * must be 2 to 20. Country and company may be empty.
     */
    public void onNext() {
        String name = mNameEdit.getText().toString().trim();
        String country = mCountryEdit.getText().toString().trim();
        String city = mCityEdit.getText().toString().trim();
        String phone = mPhoneEdit.getText().toString().trim();
        String email = mEmailEdit.getText().toString().trim();
        String identity = mPostEdit.getText().toString().trim();
        String company = mCompanyEdit.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            new MessageToast().show(getString(R.string.str_name_null_title));
            return;
        }

        if (name.length() < 2 || name.length() > 4) {
            new MessageToast().show(getString(R.string.str_name_math_title));
            return;
        }

        if (TextUtils.isEmpty(city)) {
            new MessageToast().show(getString(R.string.str_city_null_title));
            return;
        }


        if (TextUtils.isEmpty(phone)) {
            new MessageToast().show(getString(R.string.str_phone_null_title));
            return;
        }
        if (!CheckUtils.isMobileNO(phone)) {
            new MessageToast().show(R.string.str_phone_null_phone);
            return;
        }
        if (TextUtils.isEmpty(email)) {
            new MessageToast().show(getString(R.string.str_email_null_title));
            return;
        }
        if (!CheckUtils.isEmail(email)) {
            new MessageToast().show(getString(R.string.str_email_error));
            return;
        }
        if (TextUtils.isEmpty(identity)) {
            new MessageToast().show(getString(R.string.str_identity_null_title));
            return;
        }

        if (identity.length() < 2 || identity.length() > 20) {
            new MessageToast().show(getString(R.string.str_title_visible));
            return;
        }

        // A new Master_info replaces any earlier one, so only the fields set here survive in the
        // saved draft.
        Master_info info = new Master_info();
        info.name = name;
        info.city = city;
        info.email = email;
        info.sex = sex;
        info.identity = identity;
        info.work_company = company;
        info.country=country;
        applyInfo.setUserModel(info);

        String data = JSON.toJSONString(applyInfo);
        UserPrefs.setApplyInfo(data);
        Intent intent = new Intent(this, ApplyInfoStep2Activity.class);
        // Step two receives theme_status as the int 3.
        intent.putExtra("theme_status", 3);
        jump(intent);
    }
}
