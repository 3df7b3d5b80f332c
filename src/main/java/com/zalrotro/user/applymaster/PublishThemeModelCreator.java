/*
 * Parcelable factory that rebuilds a PublishThemeModel through its Parcel constructor and
 * allocates typed arrays for bulk unparceling.
 */
package com.zalrotro.user.applymaster;

import android.os.Parcel;
import android.os.Parcelable;

final class PublishThemeModelCreator implements Parcelable.Creator<PublishThemeModel> {
    @Override
    public PublishThemeModel createFromParcel(Parcel source) {
        return new PublishThemeModel(source);
    }

    @Override
    public PublishThemeModel[] newArray(int size) {
        return new PublishThemeModel[size];
    }
}
