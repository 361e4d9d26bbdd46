package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

/**
 * The exam paper of a chapter attachment of type 2 (paperVo of TrainContentChapterAttach). No caller
 * reads it yet: id and paperName are kept.
 */
data class MaterialPaperVo(val id: Int, val paperName: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(paperName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MaterialPaperVo> {
        override fun createFromParcel(parcel: Parcel): MaterialPaperVo = MaterialPaperVo(parcel)
        override fun newArray(size: Int): Array<MaterialPaperVo?> = arrayOfNulls(size)
    }
}
