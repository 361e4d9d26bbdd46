package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

/**
 * A contributing unit of a course or material (contributorUnitShowList): its name and url (the logo,
 * shown in the lecturer row layout).
 */
data class Contributor(val name: String?, val url: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Contributor> {
        override fun createFromParcel(parcel: Parcel): Contributor = Contributor(parcel)
        override fun newArray(size: Int): Array<Contributor?> = arrayOfNulls(size)
    }
}
