/*
 * Parcelable record for one attachment node, holding its type, lock and reading-progress state
 * plus an optional paper and an optional material object. The secondary constructor rebuilds an
 * instance from a Parcel by reading fields in exactly the order writeToParcel writes them. The
 * CREATOR companion hands that constructor to the Android framework when it unparcels.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class AttachVo(
    var paperId: Int,
    //节点id
    var id: Int,
    //附件类型 1：图片，2：视频，3：文档(图片和文档共享一个材料库)
    var attachType: Int,
    // 页码
    var chapterId: Int,
    //文件名
    var fileName: String,
    // 0可以打开，1不可以打开
    var isLock: Int,
    // 阅读进度
    var readRate: Float,
    //阅读条件
    var needReadTimes: Int,
    //是否有阅读要求 0 完成 1未完成
    var isFinish: Int,
    // 材料库id
    var materialId: Int,
    // 试卷
    var paperVo: PagerVo?,

    //最后阅读的时候为 1 否则为 0
    var isLastView: Int,

    //研讨会
    var materialVo: MaterialAttach?

) : Parcelable {

    /**
     * Reads must mirror writeToParcel field for field. Swapping any two Int reads would silently
     * shift values, for example putting id into attachType.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable<PagerVo>(PagerVo::class.java.classLoader),
        parcel.readInt(),
        parcel.readParcelable<MaterialAttach>(MaterialAttach::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paperId)
        parcel.writeInt(id)
        parcel.writeInt(attachType)
        parcel.writeInt(chapterId)
        parcel.writeString(fileName)
        parcel.writeInt(isLock)
        parcel.writeFloat(readRate)
        parcel.writeInt(needReadTimes)
        parcel.writeInt(isFinish)
        parcel.writeInt(materialId)
        // Both nested Parcelables may be null here, and the matching readParcelable calls then
        // give back null.
        parcel.writeParcelable(paperVo, flags)
        parcel.writeInt(isLastView)
        parcel.writeParcelable(materialVo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachVo> {
        override fun createFromParcel(parcel: Parcel): AttachVo {
            return AttachVo(parcel)
        }

        override fun newArray(size: Int): Array<AttachVo?> {
            return arrayOfNulls(size)
        }
    }

}
