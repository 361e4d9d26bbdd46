/*
 * Carries a user's login identity and signature so it can be passed between Android components as
 * a Parcelable. writeToParcel flattens the fields, and CREATOR rebuilds an instance through the
 * protected Parcel constructor. The fields are public, so callers can also set them directly
 * instead of using the constructors.
 */
package com.teldatro.model.ungroup;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfo implements Parcelable {
    /**
     * Written with writeLong and read with readLong, so the full long range survives a Parcel
     * round trip.
     */
    public long   sdkAppID;
    public String accType;
    public String userID;
    public String userName;
    public String userAvatar;
    public String userSig;

    /**
     * Leaves every field at its default: the strings null and sdkAppID 0.
     */
    public LoginInfo() {

    }

    /**
     * Takes sdkAppID as an int and widens it into the long field, so ids above Integer.MAX_VALUE
     * can only be set by assigning the field directly or by reading from a Parcel.
     */
    public LoginInfo(int sdkAppID, String accType, String userID, String userName, String userAvatar, String userSig) {
        this.sdkAppID = sdkAppID;
        this.accType = accType;
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userSig = userSig;
    }

    /**
     * Reads in the same order writeToParcel writes: userID, userName, userAvatar, accType,
     * userSig, sdkAppID. Change both together or the fields shift.
     */
    protected LoginInfo(Parcel in) {
        userID = in.readString();
        userName = in.readString();
        userAvatar = in.readString();
        accType = in.readString();
        userSig = in.readString();
        sdkAppID = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // sdkAppID is written last, after the strings.
        dest.writeString(this.userID);
        dest.writeString(this.userName);
        dest.writeString(this.userAvatar);
        dest.writeString(this.accType);
        dest.writeString(this.userSig);
        dest.writeLong(this.sdkAppID);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other object that would need the
        // CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array whose slots are all null.
     */
    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };
}
