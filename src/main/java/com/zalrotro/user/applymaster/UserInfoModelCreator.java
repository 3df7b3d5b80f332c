/*
 * Parcelable factory that rebuilds a UserInfoModel through its Parcel constructor and allocates
 * typed arrays.
 */
package com.zalrotro.user.applymaster;

import android.os.Parcel;
import android.os.Parcelable;

final class UserInfoModelCreator implements Parcelable.Creator<UserInfoModel> {
    @Override
    public UserInfoModel createFromParcel(Parcel source) {
        return new UserInfoModel(source);
    }

    @Override
    public UserInfoModel[] newArray(int size) {
        return new UserInfoModel[size];
    }
}
