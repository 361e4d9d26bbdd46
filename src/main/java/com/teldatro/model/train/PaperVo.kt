/*
 * Carries two nullable integers between Android components as a Parcelable; the secondary
 * constructor must read them in the same order that writeToParcel writes them (repetitionNum
 * first, then paperTime).
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class PaperVo(
        var repetitionNum:Int ?,
        var paperTime:Int ?
):Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(repetitionNum)
        parcel.writeValue(paperTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaperVo> {
        override fun createFromParcel(parcel: Parcel): PaperVo {
            return PaperVo(parcel)
        }

        override fun newArray(size: Int): Array<PaperVo?> {
            return arrayOfNulls(size)
        }
    }
}
