/*
 * Holds one material item's flags, duration, path, name and file type, and implements Parcelable
 * so Android can pass it between components. The Parcel constructor and writeToParcel must use the
 * same field order, and CREATOR rebuilds instances from a Parcel.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class MaterialAttach(
    var isVideo: Int,
    var duration: Int,
    var finishTime: Int,//判断是否已经读够规定的时间，0否1是
    var isCommodity: Int,//判断是否是商品
    var materialPath: String,//若为商品的图片，则为dataId
    var isDownload: Int,
    var materialName: String,
    var fileType: Int = 0 //1-图片 2-视频 3-商品 4-pdf 5-常规文件
) : Parcelable {
    /**
     * Reads the eight values in the same order writeToParcel writes them. A null string becomes an
     * empty string, so the non-null String fields never hold null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()
    )

    /**
     * Adding, removing or reordering a write here needs the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(isVideo)
            writeInt(duration)
            writeInt(finishTime)
            writeInt(isCommodity)
            writeString(materialPath)
            writeInt(isDownload)
            writeString(materialName)
            writeInt(fileType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaterialAttach> {
        override fun createFromParcel(parcel: Parcel): MaterialAttach {
            return MaterialAttach(parcel)
        }

        override fun newArray(size: Int): Array<MaterialAttach?> {
            return arrayOfNulls(size)
        }
    }
}
