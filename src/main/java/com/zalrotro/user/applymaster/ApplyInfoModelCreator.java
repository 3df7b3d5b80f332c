/*
 * Parcelable creator for ApplyInfoModel: it rebuilds one instance through the model's Parcel
 * constructor and allocates empty typed arrays of the requested size.
 */
package com.zalrotro.user.applymaster;

import android.os.Parcel;
import android.os.Parcelable;

final class ApplyInfoModelCreator implements Parcelable.Creator<ApplyInfoModel> {

    @Override
    public ApplyInfoModel createFromParcel(Parcel source) {
        return new ApplyInfoModel(source);
    }

    @Override
    public ApplyInfoModel[] newArray(int size) {
        return new ApplyInfoModel[size];
    }

}
