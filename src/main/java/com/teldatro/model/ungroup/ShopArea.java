package com.teldatro.model.ungroup;

import android.os.Parcel;
import android.os.Parcelable;

/** The trading area (business district) a store belongs to: its id and name. Travels as INTENT_SHOP_BUSINESS. */
public class ShopArea implements Parcelable {

    private String id;
    private String name;

    public ShopArea() {
    }

    protected ShopArea(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<ShopArea> CREATOR = new Creator<ShopArea>() {
        @Override
        public ShopArea createFromParcel(Parcel in) {
            return new ShopArea(in);
        }

        @Override
        public ShopArea[] newArray(int size) {
            return new ShopArea[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
