/*
 * Parcelable preset-point record, so it can be passed between Android components. writeToParcel
 * flattens the fields into a Parcel, and the CREATOR companion rebuilds an instance through the
 * Parcel constructor. Both sides must use the same field order.
 */
package com.teldatro.model.ungroup

import android.os.Parcel
import android.os.Parcelable

/**
 *@desc : 云台预设点的实体类（用于标准的）
 */
class PresetsData() : Parcelable{
    var id: Int = 0
    var status: Int = 0
    var preName: String? = null
    var standardUrl: String? = null
    var description: String? = null
    var deptId: String? = null
    var sceneId: String? = null
    var sceneName: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field
     * needs the same change in both places, or values land in the wrong properties.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        status = parcel.readInt()
        preName = parcel.readString()
        standardUrl = parcel.readString()
        description = parcel.readString()
        deptId = parcel.readString()
        sceneId = parcel.readString()
        sceneName = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(status)
        dest.writeString(preName)
        dest.writeString(standardUrl)
        dest.writeString(description)
        dest.writeString(deptId)
        dest.writeString(sceneId)
        dest.writeString(sceneName)
    }

    /**
     * Returns 0, so the parcel is reported as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the name the Parcelable contract looks up; createFromParcel
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PresetsData> {
        override fun createFromParcel(parcel: Parcel): PresetsData {
            return PresetsData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PresetsData?> {
            return arrayOfNulls(size)
        }
    }


}
