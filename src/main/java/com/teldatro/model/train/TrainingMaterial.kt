/*
 * Describes one training material and makes it Parcelable: writeToParcel writes its nine fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class TrainingMaterial(
    var id: Int,
    var materialName: String,
    var materialPath: String,
    var finishRate: Double,
    var duration: Int,
    var finishTime: Int,
    var isVideo: Int,
    var isCommodity: Int,
    var fileType: Int,
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly, and a null string read back becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(materialName)
        parcel.writeString(materialPath)
        parcel.writeDouble(finishRate)
        parcel.writeInt(duration)
        parcel.writeInt(finishTime)
        parcel.writeInt(isVideo)
        parcel.writeInt(isCommodity)
        parcel.writeInt(fileType)
    }

    /**
     * Zero, since no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field named CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TrainingMaterial> {
        override fun createFromParcel(parcel: Parcel): TrainingMaterial {
            return TrainingMaterial(parcel)
        }

        override fun newArray(size: Int): Array<TrainingMaterial?> {
            return arrayOfNulls(size)
        }
    }
}
