package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

/**
 * The enterprise's anti-cheating settings of a course (enterpriseCheatVo of TrainContent). No caller
 * reads them yet: id and isOpen (1 on) are kept.
 */
data class EnterpriseCheatVo(val id: Int, val isOpen: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(isOpen)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnterpriseCheatVo> {
        override fun createFromParcel(parcel: Parcel): EnterpriseCheatVo = EnterpriseCheatVo(parcel)
        override fun newArray(size: Int): Array<EnterpriseCheatVo?> = arrayOfNulls(size)
    }
}
