/*
 * Collects the shared string keys, integer request and result codes, and storage paths that the
 * camera module passes between screens and keeps in settings, grouped under nested Audio and Video
 * objects. The external storage root and the video folder built from it are read once, when the
 * object is first used, so both stay fixed for the rest of the process.
 */
package com.oblaria.cameraview.common

import android.os.Environment

/**
 * 相机常量
 */
object CameraConstants {
    //文件夹命名
    val SD_PATH = Environment.getExternalStorageDirectory().absolutePath
    //相机waterMark状态
    const val WATER_MARK_STATE = "WATER_MARK_STATE"
    /**
     * WATER_MARK_STATE and VIDEO_WATER_MARK_STATE are separate keys, so the photo and video
     * watermark settings are stored apart.
     */
    const val WATER_MARK = "WATER_MARK"
    const val VIDEO_WATER_MARK_STATE = "VIDEO_WATER_MARK_STATE"

    const val CHECK_ITEM = "CHECK_ITEM"
    const val SHOW_NAME = "SHOW_NAME"
    const val PHOTO_VIDEO = "PHOTO_VIDEO"
    const val LIMIT_NUM = "LIMIT_NUM"       // 限制个数
    const val BURST_PHOTO_MODE = "BURST_PHOTO_MODE"
    const val FROM_H5 = "FROM_H5"
    const val TAG_CAMERA_CLOSE = 2001
    const val SHOP_ADDRESS = "SHOP_ADDRESS" //门店地址
    const val DEPT_NAME = "DEPT_NAME"//提交的部门信息
    /**
     * Unlike the other keys, these three values are short lowercase words, so any code that
     * matches them must use "id", "path" and "extra_id" exactly as written.
     */
    const val TRANSIT_ID = "id"
    const val TRANSIT_PATH = "path"
    const val TRANSIT_EXTRA_ID = "extra_id"
    const val TAG_FOR_RESULT = 1001
    const val TAG_PATH = "TAG_PATH"
    //配置
    const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"
    const val KEY_FLASH_STATE = "camera_flash_state"
    const val OPEN_MEDIA_SAVE = "OPEN_MEDIA_SAVE"

    //运行时路径
    val BASE_VIDEO_PATH  = "$SD_PATH/CameraVideo/"

    object Audio{

        //录音错误类型
        const val AUDIO_RECORD_ERROR_UNKNOWN                      = 0     //未知错误
        /**
         * The codes run from 0 for an unknown failure up to 3 for a failed creation, so a new
         * cause needs a value outside 0 to 3.
         */
        const val AUDIO_RECORD_ERROR_SAMPLERATE_NOT_SUPPORT       = 1     //该采样频率AudioRecord不支持
        const val AUDIO_RECORD_ERROR_GET_MIN_BUFFER_SIZE_NOT_SUPPORT  = 2 //AudioRecord.getMinBufferSize 不支持
        const val AUDIO_RECORD_ERROR_CREATE_FAILED                = 3     //创建audiorecord 失败

    }

    //视频
    object Video{

        //录制结果
        const val VIDEO_TAKE_NORMAL  = 1000    //正常进入视频录制，无动作
        const val VIDEO_TAKE_PICTURE = 1001   //拍摄图片
        const val VIDEO_TAKE_VIDEO   = 1002   //录制视频
        const val VIDEO_TAKE_CANCEL  = 1009    //录取取消

        //媒体文件上传
        const val MEDIA_UPDATE_PICTURE_FRIST = 1003
        const val MEDIA_UPDATE_VIDEO_FRIST   = 1004
        const val MEDIA_UPLOAD_TO_INSPECTION_OSS = 1005

        //视频录制配置参数
        const val TAG_WIDTH  = "TAG_WIDTH"
        const val TAG_HEIGHT = "TAG_HEIGHT"
        const val MEDIA_QUALITY_LOW    = 400000
        const val MEDIA_QUALITY_MIDDLE = 1600000
        const val MEDIA_QUALITY_HIGH   = 2000000
        /**
         * TYPE_TAKE_PICTURE and TYPE_TAKE_VIDEO use 10001 and 10002, so they do not clash with the
         * 1000-range result codes above.
         */
        const val TYPE_TAKE_PICTURE    = 10001
        const val TYPE_TAKE_VIDEO      = 10002

    }

}
