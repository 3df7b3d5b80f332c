/*
 * Models a user-info reply: the outer class holds the current user info, the last checked profile
 * and two flags. UserInfoBean and its nested PicturesBean implement Parcelable, so they can be
 * written into a Parcel, for example as Intent extras. UserInfoBean writes its fields in a fixed
 * order, and its Parcel constructor reads them back in that same order. The seniority boolean
 * travels as one byte, pictures as a typed list and picturesList as a string list. Each CREATOR
 * hands reading to a separate creator class.
 */
package com.zalrotro.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZalroTroUserInfoModel {
    private UserInfoBean user_info;
    private UserProfile last_check_info;
    /**
     * status and can_update_info start as false until set.
     */
    private boolean status;
    private boolean can_update_info;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public UserProfile getLast_check_info() {
        return last_check_info;
    }

    public void setLast_check_info(UserProfile last_check_info) {
        this.last_check_info = last_check_info;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isCan_update_info() {
        return can_update_info;
    }

    public void setCan_update_info(boolean can_update_info) {
        this.can_update_info = can_update_info;
    }

    /**
     * writeToParcel and the Parcel constructor must use exactly the same field order; a field
     * added at a different position in one of them shifts every later read onto the wrong data.
     */
    public static class UserInfoBean implements Parcelable {
        private String identity;
        private String face;
        private String name;
        private String career;
        private String work_company;
        private String user_id;
        private boolean seniority;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        private String city;
        private String country;

        private List<PicturesBean> pictures;
        /**
         * pictures and picturesList are kept separately, and nothing in this class derives one
         * from the other.
         */
        private List<String> picturesList;
        /**
         * Leaves every field at its default: strings and lists null, seniority false.
         */
        public UserInfoBean(){

        }
        protected UserInfoBean(Parcel in) {
            identity = in.readString();
            face = in.readString();
            name = in.readString();
            career = in.readString();
            work_company = in.readString();
            user_id = in.readString();
            // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
            seniority = in.readByte() != 0;
            city = in.readString();
            country = in.readString();
            // A list written as null is read back as null here, so a missing list stays missing
            // after the round trip.
            pictures = in.createTypedArrayList(PicturesBean.CREATOR);
            picturesList = in.createStringArrayList();
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(identity);
            dest.writeString(face);
            dest.writeString(name);
            dest.writeString(career);
            dest.writeString(work_company);
            dest.writeString(user_id);
            // true is written as 1 and false as 0, e.g. seniority true becomes the byte 1.
            dest.writeByte((byte) (seniority ? 1 : 0));
            dest.writeString(city);
            dest.writeString(country);
            // Each picture is written by PicturesBean.writeToParcel and read back by
            // PicturesBean.CREATOR in the constructor.
            dest.writeTypedList(pictures);
            dest.writeStringList(picturesList);
        }
        @Override
        public int describeContents() {
            // 0 means the parcelled contents carry no file descriptors.
            return 0;
        }
        /**
         * Reading a Parcelable looks up this public static CREATOR field by name, so it must keep
         * that name and stay public static final.
         */
        public static final Creator<UserInfoBean> CREATOR = new UserInfoBeanCreator();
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCareer() {
            return career;
        }

        public void setCareer(String career) {
            this.career = career;
        }

        public String getWork_company() {
            return work_company;
        }

        public void setWork_company(String work_company) {
            this.work_company = work_company;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public boolean isSeniority() {
            return seniority;
        }

        public void setSeniority(boolean seniority) {
            this.seniority = seniority;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<String> getPicturesList() {
            return picturesList;
        }

        public void setPicturesList(List<String> picturesList) {
            this.picturesList = picturesList;
        }

        public void setPictures(List<PicturesBean> pictures) {
            this.pictures = pictures;
        }

        /**
         * Holds one picture as an id and a url, both parcelled as strings.
         */
        public static class PicturesBean implements Parcelable {
            private String id;
            private String url;

            /**
             * Reads id and then url, the same order writeToParcel writes them.
             */
            protected PicturesBean(Parcel in) {
                id = in.readString();
                url = in.readString();
            }

            public PicturesBean() {

            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(url);
            }

            /**
             * Used by createTypedArrayList in UserInfoBean's Parcel constructor to rebuild each
             * picture.
             */
            public static final Creator<PicturesBean> CREATOR = new PicturesBeanCreator();

        }
    }
}
