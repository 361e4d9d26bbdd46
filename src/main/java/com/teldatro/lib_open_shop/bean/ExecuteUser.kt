/*
 * Carries a display name and a mobile phone number as nullable strings, both empty by default, in
 * a form that can be written to and rebuilt from an Android Parcel.
 */
package com.teldatro.lib_open_shop.bean

import android.os.Parcel
import android.os.Parcelable

data class ExecuteUser(var showName: String? = "", var mobilePhone: String? = ""):Parcelable{
    /**
     * Reads the strings in the same order that writeToParcel writes them; nulls stay null here,
     * unlike in AttachModel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(showName)
        parcel.writeString(mobilePhone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExecuteUser> {
        override fun createFromParcel(parcel: Parcel): ExecuteUser {
            return ExecuteUser(parcel)
        }

        override fun newArray(size: Int): Array<ExecuteUser?> {
            return arrayOfNulls(size)
        }
    }
}
