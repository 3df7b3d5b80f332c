/*
 * Parcelable.Creator for UserInfoBean: createFromParcel rebuilds a bean with its Parcel
 * constructor, and newArray returns a typed array of the requested size filled with nulls.
 */
package com.zalrotro.user;

import android.os.Parcel;
import android.os.Parcelable;

final class UserInfoBeanCreator implements Parcelable.Creator<ZalroTroUserInfoModel.UserInfoBean> {
    @Override
    public ZalroTroUserInfoModel.UserInfoBean createFromParcel(Parcel source) {
        return new ZalroTroUserInfoModel.UserInfoBean(source);
    }

    @Override
    public ZalroTroUserInfoModel.UserInfoBean[] newArray(int size) {
        return new ZalroTroUserInfoModel.UserInfoBean[size];
    }
}
