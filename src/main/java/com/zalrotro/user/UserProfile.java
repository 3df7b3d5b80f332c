/*
 * Plain data holder for a user's profile, with one getter and setter per field. Fields start null
 * and no setter checks or copies its argument, so getPictures returns the same list instance that
 * was set.
 */
package com.zalrotro.user;

import java.util.List;

/**
 * 用户资料
 */
public class UserProfile {

    private String career;
    /**
     * Kept as a String, matching the "1" and "0" identity strings used in the session and
     * preferences.
     */
    private String identity;
    private String face;
    private String city;
    private String country;
    private String name;
    /**
     * Holds PicturesBean items, the type that PicturesBeanCreator rebuilds from a Parcel.
     */
    private List<ZalroTroUserInfoModel.UserInfoBean.PicturesBean> pictures;

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ZalroTroUserInfoModel.UserInfoBean.PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<ZalroTroUserInfoModel.UserInfoBean.PicturesBean> pictures) {
        this.pictures = pictures;
    }
}
