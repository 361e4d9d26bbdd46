/*
 * Wraps an exam paper with its chapter number, paper id and lock flag, and reports a type code
 * through TypeInterface. It supports Parcelable transfer through the paired constructor and
 * writeToParcel.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable
import com.teldatro.model.ungroup.TypeInterface

class ExamBean(
        var paperVo: PagerVo?,
        var chapterNo: Int,
        var paperId: Int,
        var isLock: Int
) : TypeInterface, Parcelable {
    /**
     * Reads paperVo, then chapterNo, paperId and isLock, in writeToParcel's order. Reordering
     * either side puts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(PagerVo::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    /**
     * Always returns 2 as this class's type code.
     */
    override fun type(): Int {
        return 2
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paperVo, flags)
        parcel.writeInt(chapterNo)
        parcel.writeInt(paperId)
        parcel.writeInt(isLock)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExamBean> {
        override fun createFromParcel(parcel: Parcel): ExamBean {
            return ExamBean(parcel)
        }

        override fun newArray(size: Int): Array<ExamBean?> {
            return arrayOfNulls(size)
        }
    }

}
