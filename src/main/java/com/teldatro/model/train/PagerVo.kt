/*
 * Mutable record sent through an Android Parcel: writeToParcel writes the fields in a fixed order,
 * the secondary constructor reads them back in that same order, and CREATOR rebuilds instances
 * from the stream, so reordering either side breaks decoding.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class PagerVo(var repetitionNum : Int?, var paperTime: Int,var title : String, var score: Double, var status: Int) : Parcelable {
    /**
     * Nullable repetitionNum comes back through readValue, and a null title reads back as an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue can record null, which writeInt cannot.
        parcel.writeValue(repetitionNum)
        parcel.writeInt(paperTime)
        parcel.writeString(title)
        parcel.writeDouble(score)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PagerVo> {
        override fun createFromParcel(parcel: Parcel): PagerVo {
            return PagerVo(parcel)
        }

        override fun newArray(size: Int): Array<PagerVo?> {
            return arrayOfNulls(size)
        }
    }
}
