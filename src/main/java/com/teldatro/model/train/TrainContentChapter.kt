/*
 * Models a training chapter whose attachments form the child rows of an expandable group, and
 * makes it parcelable so a chapter with its whole attachment list can pass between Android
 * components; the parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup

data class TrainContentChapter(var id: Int, var name: String?, val chapterSort: Int, val isLock: Int,
                               val chapterAttachs: ArrayList<TrainContentChapterAttach>?): ExpandableGroup<TrainContentChapterAttach>(name, chapterAttachs), Parcelable {
    /**
     * Reading any field out of order would shift every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createTypedArrayList(TrainContentChapterAttach))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(chapterSort)
        parcel.writeInt(isLock)
        parcel.writeTypedList(chapterAttachs)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrainContentChapter> {
        override fun createFromParcel(parcel: Parcel): TrainContentChapter = TrainContentChapter(parcel)
        override fun newArray(size: Int): Array<TrainContentChapter?> = arrayOfNulls(size)
    }
}
