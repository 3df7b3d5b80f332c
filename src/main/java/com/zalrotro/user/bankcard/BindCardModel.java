package com.zalrotro.user.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bound payout account from bank_cards, filled by fastjson and passed to BindWeChatActivity in
 * the "data" list. type 2 is WeChat, and user_name is its nickname.
 */
public class BindCardModel implements Parcelable {
    public static final Creator<BindCardModel> CREATOR = new BindCardModelCreator();

    private int type;
    private String user_name;

    public BindCardModel() {
    }

    protected BindCardModel(Parcel in) {
        type = in.readInt();
        user_name = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(user_name);
    }
}
