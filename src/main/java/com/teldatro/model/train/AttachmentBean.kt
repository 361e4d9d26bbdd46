/*
 * Wraps a list of AttachVo with a chapter number and a finish flag, and writes them to a Parcel in
 * list, Int, byte order, which the Parcel constructor reads back in the same order.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable
import com.teldatro.model.ungroup.TypeInterface

class AttachmentBean(
    var courseList: List<AttachVo>,
    var chapterNo: Int,
    var isFinish: Boolean
):TypeInterface {

    /**
     * createTypedArrayList uses AttachVo's CREATOR, and its nullable result is cast to a non-null
     * list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(AttachVo)?.toList() as List<AttachVo>,
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(courseList)
        parcel.writeInt(chapterNo)
        // The Boolean is written as a byte, 1 for true and 0 for false. Reading treats any nonzero
        // byte as true.
        parcel.writeByte(if (isFinish) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentBean> {
        override fun createFromParcel(parcel: Parcel): AttachmentBean {
            return AttachmentBean(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns the constant 1 for every instance, whatever its fields hold.
     */
    override fun type(): Int {
        return 1
    }

}
