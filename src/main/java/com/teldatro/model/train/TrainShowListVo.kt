/*
 * Carries eight integer fields for a training list display and makes them Parcelable so they can
 * travel between Android components. writeToParcel writes the fields in declaration order, and the
 * Parcel constructor reads them back in that same order, so the two must always change together.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

/**
 * <pre>
 *      @description: 陈列标准(培训)列表
 * </pre>
 */
data class TrainShowListVo(
    val trainScore: Int,
    val trainCredit: Int,
    val studyNum: Int,
    val trainTime: Int,
    val teacher: Int,
    val trainContributor: Int,
    val uploadTime: Int,
    val trainUpdateTime: Int,
) : Parcelable {
    /**
     * Reads the eight ints by position, so a reordered or missing read shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(trainScore)
        parcel.writeInt(trainCredit)
        parcel.writeInt(studyNum)
        parcel.writeInt(trainTime)
        parcel.writeInt(teacher)
        parcel.writeInt(trainContributor)
        parcel.writeInt(uploadTime)
        parcel.writeInt(trainUpdateTime)
    }

    /**
     * Returns 0 because no fields carry special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework can find it when unparcelling, and
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TrainShowListVo> {
        override fun createFromParcel(parcel: Parcel): TrainShowListVo {
            return TrainShowListVo(parcel)
        }

        override fun newArray(size: Int): Array<TrainShowListVo?> {
            return arrayOfNulls(size)
        }
    }
}
