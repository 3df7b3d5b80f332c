/*
 * Holds a user's application for certification: the applicant's details and a published theme,
 * read and written through getters and setters. The step-one form saves it as JSON in preferences
 * and reads it back from there. It also declares itself parcelable through a shared creator.
 */
package com.zalrotro.user.applymaster;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrotro.person.Master_info;
import com.zalrotro.person.ThemesModel;

/**
 * 用户提交的申请认证
 */
public class ApplyInfoModel implements Parcelable {
    /**
     * CREATOR is the static factory Android looks up when it rebuilds this type from a Parcel.
     */
    public static final Creator<ApplyInfoModel> CREATOR = new ApplyInfoModelCreator();
    private Master_info userModel;
    private ThemesModel publishThemeModel;

    public ApplyInfoModel() {
    }

    protected ApplyInfoModel(Parcel in) {
    }

    public Master_info getUserModel() {
        return userModel;
    }

    public void setUserModel(Master_info userModel) {
        this.userModel = userModel;
    }

    public ThemesModel getPublishThemeModel() {
        return publishThemeModel;
    }

    public void setPublishThemeModel(ThemesModel publishThemeModel) {
        this.publishThemeModel = publishThemeModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
