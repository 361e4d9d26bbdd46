/*
 * Parcelable record of one material with its like, collect, share and download flags, media
 * details, creator and lecturer list. Android rebuilds it on the receiving side through the
 * CREATOR companion. CREATOR calls the parcel constructor, which reads the fields back in exactly
 * the order writeToParcel wrote them.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class MaterialTransferBean(
        var id: Int,
        var materialName: String,
        var materialPath: String,
        var isLike: Int,
        var isCollect: Int,
        var fileType: Int,
        var lecturerVoList: List<ItemShowTransfer>?,
        var materialCommentId: Int,
        var coverUrl: String,
        var duration: Int,
        var createName: String,
        var createUrl: String,
        var isVideo: Int,
        var finishTime: Int,
        var shareable: Int,
        var isDownload: Int): Parcelable {
    /**
     * Reads fields in the same sequence writeToParcel writes them. Any mismatch shifts every later
     * read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createTypedArrayList(ItemShowTransfer),
            parcel.readInt(),
            parcel.readString().toString(),
            parcel.readInt(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    /**
     * Write order is the wire format. Change it only together with the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(materialName)
        parcel.writeString(materialPath)
        parcel.writeInt(isLike)
        parcel.writeInt(isCollect)
        parcel.writeInt(fileType)
        parcel.writeTypedList(lecturerVoList)
        parcel.writeInt(materialCommentId)
        parcel.writeString(coverUrl)
        parcel.writeInt(duration)
        parcel.writeString(createName)
        parcel.writeString(createUrl)
        parcel.writeInt(isVideo)
        parcel.writeInt(finishTime)
        parcel.writeInt(shareable)
        parcel.writeInt(isDownload)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to unparcel this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<MaterialTransferBean> {
        override fun createFromParcel(parcel: Parcel): MaterialTransferBean {
            return MaterialTransferBean(parcel)
        }

        override fun newArray(size: Int): Array<MaterialTransferBean?> {
            return arrayOfNulls(size)
        }
    }


}
