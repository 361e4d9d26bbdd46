/*
 * Carries six integer fields for a main training display and makes them Parcelable. Fields are
 * written and read in declaration order, so writeToParcel and the Parcel constructor must stay
 * aligned.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class TrainShowMainVo(
    val title: Int,
    val score: Int,
    val standardTime: Int,
    val credit: Int,
    val description: Int,
    val attachment: Int,
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: title, score, standardTime, credit,
     * description, attachment.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(score)
        parcel.writeInt(standardTime)
        parcel.writeInt(credit)
        parcel.writeInt(description)
        parcel.writeInt(attachment)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name the framework looks up to rebuild instances, and newArray returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<TrainShowMainVo> {
        override fun createFromParcel(parcel: Parcel): TrainShowMainVo {
            return TrainShowMainVo(parcel)
        }

        override fun newArray(size: Int): Array<TrainShowMainVo?> {
            return arrayOfNulls(size)
        }
    }
}
