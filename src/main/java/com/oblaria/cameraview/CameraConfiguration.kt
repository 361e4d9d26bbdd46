/*
 * Holds mutable settings for a camera screen that takes photos or videos and may edit or cut them.
 * It can be passed across Android components as a Parcelable. Only some of the fields travel
 * through the parcel, and the constructor reading the parcel must consume values in exactly the
 * order writeToParcel writes them.
 */
package com.oblaria.cameraview

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/**
 * The no-arg constructor leaves every field at its declared default. It is the starting point both
 * for direct use and for the parcel constructor.
 */
open class CameraConfiguration() : Parcelable {

    var isFromH5 = false
    /**
     * Not written to the parcel, so after a parcel round trip it is null again.
     */
    var context:Context? = null
    var shopId:Int = 0
    var taskId:String? = null
    var isCruise = false
    var isFromFlutter = false
    var fristPhotoPath: String? = null
    var limitNum = 0
    var isFromIntrospection = false
    var isTempDb = false
    var isOpenMediaSave = false //是否存相册
    var isBurstPhotoMode = false

    /**
     * 是否拍照
     */
    var isTakePhoto = true
    /**
     * 拍视频时长
     */
    var takeVideoTime:Long = 10 * 1000

    /**
     * 是否拍视频
     */
    var isTakeVideo:Boolean = true

    /**
     * 是否预览编辑
     */
    var isNeedEdit = true

    /**
     * 是否有切换摄像头
     */
    var isHasSwitchCamera = true

    /**
     * 是否有裁剪视频
     */
    var isHasCutVideo = true

    /**
     * 最短拍摄时长
     */
    var minVideoTime:Long = 0
    //闪光灯模式
    var flashModel = 0

    /**
     * 视频文件夹
     */
    var videoFolderPath:String? = null

    var videoPath:String? = null

    /**
     * 是否单纯编辑视频
     */
    var isEditOnly = false

    /**
     * 是否单纯裁剪视频
     */
    var isCutOnly = false



    var isWeChat: Boolean = false// 添加微信选择视频
    var isWatermark = false// 添加水印
    var waterMarkState = ""
    var videoWaterMarkState = ""
    var isNeedChooseVideo: Boolean = false// 是否需要选择视频

    /**
     * Reads in the same order writeToParcel writes. Each boolean is stored as one byte, and any
     * nonzero byte reads as true.
     */
    protected constructor(parcel: Parcel) : this() {
        isTakePhoto = parcel.readByte() != 0.toByte()
        takeVideoTime = parcel.readLong()
        minVideoTime = parcel.readLong()
        isTakeVideo = parcel.readByte() != 0.toByte()
        isNeedEdit = parcel.readByte() != 0.toByte()
        isHasSwitchCamera = parcel.readByte() != 0.toByte()
        // The int sits between byte fields. If it moves on only one side, every later value is
        // read from the wrong bytes.
        flashModel = parcel.readInt()
        isHasCutVideo = parcel.readByte() != 0.toByte()
        videoFolderPath = parcel.readString()
        videoPath = parcel.readString()
        isEditOnly = parcel.readByte() != 0.toByte()
        isCutOnly = parcel.readByte() != 0.toByte()
        isWeChat = parcel.readByte() != 0.toByte()
        isWatermark = parcel.readByte() != 0.toByte()
        isNeedChooseVideo = parcel.readByte() != 0.toByte()
    }

    /**
     * Fields not written here, such as shopId, taskId, isFromH5 and waterMarkState, arrive with
     * their constructor defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (isTakePhoto) 1 else 0)
        dest.writeLong(takeVideoTime)
        dest.writeLong(minVideoTime)
        dest.writeByte(if (isTakeVideo) 1 else 0)
        dest.writeByte(if (isNeedEdit) 1 else 0)
        dest.writeByte(if (isHasSwitchCamera) 1 else 0)
        dest.writeInt(flashModel)
        dest.writeByte(if (isHasCutVideo) 1 else 0)
        // writeString accepts null, and readString hands the null back.
        dest.writeString(videoFolderPath)
        dest.writeString(videoPath)
        dest.writeByte(if (isEditOnly) 1 else 0)
        dest.writeByte(if (isCutOnly) 1 else 0)
        dest.writeByte(if (isWeChat) 1 else 0)
        dest.writeByte(if (isWatermark) 1 else 0)
        dest.writeByte(if (isNeedChooseVideo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes this companion as the static CREATOR field that Parcelable unmarshalling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<CameraConfiguration> {
        override fun createFromParcel(parcel: Parcel): CameraConfiguration {
            return CameraConfiguration(parcel)
        }

        /**
         * Returns an array of size slots, all null.
         */
        override fun newArray(size: Int): Array<CameraConfiguration?> {
            return arrayOfNulls(size)
        }
    }


}
