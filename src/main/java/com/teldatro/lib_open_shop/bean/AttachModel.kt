/*
 * Describes an attached file by its name, URL and size in a form that can be written to and
 * rebuilt from an Android Parcel.
 */
package com.teldatro.lib_open_shop.bean

import android.os.Parcel
import android.os.Parcelable

data class AttachModel(var fileName: String, var fileUrl: String, var fileSize: Long):Parcelable{
    /**
     * Reads the fields in the same order that writeToParcel writes them; a null string from the
     * parcel becomes the text "null" through toString().
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(fileUrl)
        parcel.writeLong(fileSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it when it rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<AttachModel> {
        override fun createFromParcel(parcel: Parcel): AttachModel {
            return AttachModel(parcel)
        }

        override fun newArray(size: Int): Array<AttachModel?> {
            return arrayOfNulls(size)
        }
    }

}
