/*
 * Carries one training-plan work item and flattens it into an Android Parcel so it can be passed
 * between components; the constructor that takes a Parcel and writeToParcel must handle the fields
 * in the same order.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class TrainPlanWorkModel(
    val id: Int,
    val startTime: Long?,
    val endTime: Long?,
    val status: Int,
    val workName: String,
    val userAnswerStatus: Int?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and a null workName comes back
     * as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // writeValue, unlike writeLong, also records null, so a missing timestamp or answer status
        // reads back as null rather than zero.
        parcel.writeValue(startTime)
        parcel.writeValue(endTime)
        parcel.writeInt(status)
        parcel.writeString(workName)
        parcel.writeValue(userAnswerStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainPlanWorkModel> {
        override fun createFromParcel(parcel: Parcel): TrainPlanWorkModel {
            return TrainPlanWorkModel(parcel)
        }

        override fun newArray(size: Int): Array<TrainPlanWorkModel?> {
            return arrayOfNulls(size)
        }
    }
}
