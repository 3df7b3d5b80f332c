/*
 * Parcelable.Creator for PicturesBean: createFromParcel rebuilds a bean through its Parcel
 * constructor, which must read fields in the order they were written, and newArray returns a typed
 * array of nulls.
 */
package com.zalrotro.user;

import android.os.Parcel;
import android.os.Parcelable;

final class PicturesBeanCreator implements Parcelable.Creator<ZalroTroUserInfoModel.UserInfoBean.PicturesBean> {
    @Override
    public ZalroTroUserInfoModel.UserInfoBean.PicturesBean createFromParcel(Parcel source) {
        return new ZalroTroUserInfoModel.UserInfoBean.PicturesBean(source);
    }

    @Override
    public ZalroTroUserInfoModel.UserInfoBean.PicturesBean[] newArray(int size) {
        return new ZalroTroUserInfoModel.UserInfoBean.PicturesBean[size];
    }
}
