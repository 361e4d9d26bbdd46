/*
 * Holds one attachment's name, URL and size and makes it Parcelable, so the Parcel constructor
 * must read two strings and then a long, in the same order that writeToParcel writes them.
 */
package com.teldatro.model.storehome

import android.os.Parcel
import android.os.Parcelable

data class AttachModel(
    /**
     * 文件名
     */
    var fileName: String?,
    /**
     * 文件地址
     */
    var fileUrl: String?,
    /**
     * 文件大小
     */
    var fileSize: Long
) : Parcelable {
    /**
     * Reordering reads here or writes below shifts every later field and corrupts it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(fileUrl)
        parcel.writeLong(fileSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachModel> {
        override fun createFromParcel(parcel: Parcel): AttachModel {
            return AttachModel(parcel)
        }

        override fun newArray(size: Int): Array<AttachModel?> {
            return arrayOfNulls(size)
        }
    }

}
