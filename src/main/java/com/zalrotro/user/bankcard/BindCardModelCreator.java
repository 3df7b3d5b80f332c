/*
 * Parcelable factory that rebuilds a BindCardModel through its Parcel constructor and allocates
 * typed arrays.
 */
package com.zalrotro.user.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

final class BindCardModelCreator implements Parcelable.Creator<BindCardModel> {
    @Override
    public BindCardModel createFromParcel(Parcel source) {
        return new BindCardModel(source);
    }

    @Override
    public BindCardModel[] newArray(int size) {
        return new BindCardModel[size];
    }
}
