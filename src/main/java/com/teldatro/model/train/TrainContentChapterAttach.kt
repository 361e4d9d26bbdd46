/*
 * Holds one chapter attachment with its view state and optional material or paper, and flattens it
 * into a Parcel; the constructor and writeToParcel share one fixed field order, so a field added
 * to one must go in the same slot in the other.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

// attachType = 1 音/视频
// attachType = 2 文档
//attachStatus= 0：新的或未产生的学习记录 1: 阅毕 2: 播放中
data class TrainContentChapterAttach(val id: Int, val isLastView: Int, val readTimes: Int, val isLock: Int, val attachStatus: Int,
              val attachType: Int, val fileName: String, val materialVo: MaterialModel?, val paperVo: MaterialPaperVo?, val templateId: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString().toString(),
            parcel.readParcelable(MaterialModel::class.java.classLoader),
            parcel.readParcelable(MaterialPaperVo::class.java.classLoader),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(isLastView)
        parcel.writeInt(readTimes)
        parcel.writeInt(isLock)
        parcel.writeInt(attachStatus)
        parcel.writeInt(attachType)
        parcel.writeString(fileName)
        // A null materialVo or paperVo is written as a null marker and read back as null.
        parcel.writeParcelable(materialVo, flags)
        parcel.writeParcelable(paperVo, flags)
        parcel.writeInt(templateId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrainContentChapterAttach> {
        override fun createFromParcel(parcel: Parcel): TrainContentChapterAttach = TrainContentChapterAttach(parcel)
        override fun newArray(size: Int): Array<TrainContentChapterAttach?> = arrayOfNulls(size)
    }

}
