/*
 * Holds an attachment's name, url and watermark flag, and implements Parcelable so it can be
 * written to and rebuilt from a Parcel in matching field order.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class MaterialAttachment(
        var name: String,
        var url: String,
        var hasWatermark: Int): Parcelable {
    /**
     * Each string read is wrapped in a template, so a null read becomes the text "null" instead of
     * a null value.
     */
    constructor(parcel: Parcel) : this(
            "${parcel.readString()}",
            "${parcel.readString()}",
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeInt(hasWatermark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaterialAttachment> {
        override fun createFromParcel(parcel: Parcel): MaterialAttachment {
            return MaterialAttachment(parcel)
        }

        override fun newArray(size: Int): Array<MaterialAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
