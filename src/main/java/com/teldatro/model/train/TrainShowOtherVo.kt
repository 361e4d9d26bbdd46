/*
 * Holds three integer values and lets Android components pass them inside a Parcel. writeToParcel
 * writes learnNum, createTime and updateTime in that order. CREATOR gives each incoming Parcel to
 * the secondary constructor, which reads the ints back in the same positional order.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class TrainShowOtherVo(
        val learnNum: Int,
        val createTime: Int,
        val updateTime: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(learnNum)
        parcel.writeInt(createTime)
        parcel.writeInt(updateTime)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainShowOtherVo> {
        override fun createFromParcel(parcel: Parcel): TrainShowOtherVo {
            return TrainShowOtherVo(parcel)
        }

        override fun newArray(size: Int): Array<TrainShowOtherVo?> {
            return arrayOfNulls(size)
        }
    }
}
