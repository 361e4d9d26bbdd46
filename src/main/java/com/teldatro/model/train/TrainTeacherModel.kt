/*
 * Holds a lecturer's name, image and level, and lets it cross Android process or component
 * boundaries as a Parcelable. The parcel constructor reads the three strings back in the same
 * order that writeToParcel writes them.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class TrainTeacherModel (
    var lecturerName: String,
    var userImg: String?,
    var levelName: String
) : Parcelable {
    /**
     * Keep this read order matched to writeToParcel. A null name or level comes back as the text
     * "null", because toString() is called on a nullable String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString().toString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(this@TrainTeacherModel.lecturerName)
            writeString(this@TrainTeacherModel.userImg)
            writeString(this@TrainTeacherModel.levelName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TrainTeacherModel> {
        override fun createFromParcel(parcel: Parcel): TrainTeacherModel {
            return TrainTeacherModel(parcel)
        }

        override fun newArray(size: Int): Array<TrainTeacherModel?> {
            return arrayOfNulls(size)
        }
    }
}
