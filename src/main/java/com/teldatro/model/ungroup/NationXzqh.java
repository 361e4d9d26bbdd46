package com.teldatro.model.ungroup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store's administrative region code: the country (code, e.g. "CHN_MAINLAND", and name) and the
 * national region code picked with the address.
 */
public class NationXzqh implements Parcelable {

    private String countryCode;
    private String countryName;
    private String nationalCode;

    public NationXzqh() {
    }

    protected NationXzqh(Parcel in) {
        countryCode = in.readString();
        countryName = in.readString();
        nationalCode = in.readString();
    }

    public static final Creator<NationXzqh> CREATOR = new Creator<NationXzqh>() {
        @Override
        public NationXzqh createFromParcel(Parcel in) {
            return new NationXzqh(in);
        }

        @Override
        public NationXzqh[] newArray(int size) {
            return new NationXzqh[size];
        }
    };

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeString(countryName);
        dest.writeString(nationalCode);
    }
}
