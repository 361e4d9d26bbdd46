/*
 * Carries a nullable chapter count that can be passed as a Parcelable.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class TrainVo(var chapterNum : Int?) : Parcelable {
    /**
     * readValue restores either a boxed Int or null, and the safe cast keeps null as null instead
     * of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records a type tag with the value, so a null chapter count survives the round
        // trip.
        parcel.writeValue(chapterNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainVo> {
        override fun createFromParcel(parcel: Parcel): TrainVo {
            return TrainVo(parcel)
        }

        override fun newArray(size: Int): Array<TrainVo?> {
            return arrayOfNulls(size)
        }
    }
}
