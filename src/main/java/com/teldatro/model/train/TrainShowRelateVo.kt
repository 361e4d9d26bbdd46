/*
 * Bundles three integer values, contributor, lecturer and uploader, so they can travel inside an
 * Android Parcel. The parcel constructor reads three ints by position only, so its order must
 * mirror writeToParcel. Reordering one side alone would hand the lecturer value to contributor
 * without any error.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class TrainShowRelateVo(
        val contributor: Int,
        val lecturer: Int,
        val uploader: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contributor)
        parcel.writeInt(lecturer)
        parcel.writeInt(uploader)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainShowRelateVo> {
        override fun createFromParcel(parcel: Parcel): TrainShowRelateVo {
            return TrainShowRelateVo(parcel)
        }

        override fun newArray(size: Int): Array<TrainShowRelateVo?> {
            return arrayOfNulls(size)
        }
    }
}
