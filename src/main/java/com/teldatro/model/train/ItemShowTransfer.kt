/*
 * Carries a lecturer's name, optional image and level name between Android components as a
 * Parcelable.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class ItemShowTransfer(
    var lecturerName: String,
    var userImg: String?,
    var levelName: String)
    : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; toString() makes a null name or
     * level become the text "null".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString().toString()) {
    }

    /**
     * The write order must match the constructor's reads, or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lecturerName)
        parcel.writeString(userImg)
        parcel.writeString(levelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemShowTransfer> {
        override fun createFromParcel(parcel: Parcel): ItemShowTransfer {
            return ItemShowTransfer(parcel)
        }

        override fun newArray(size: Int): Array<ItemShowTransfer?> {
            return arrayOfNulls(size)
        }
    }
}
