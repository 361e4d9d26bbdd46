/*
 * Creates the app's storage folders at the Constants.Path locations through StorageUtils. It also
 * places .nomedia files in the base folder and in the video picture folder.
 */
package com.teldatro.utils

import com.teldatro.common.Constants

object ApplicationUtils {

    /**
     * 创建application相关的文件夹
     */
    @JvmStatic
    fun makeDirs() {

        //创建.nomedia文件
        StorageUtils.createNewFile(Constants.Path.BASE_PATH + ".nomedia")

        //产生主文件夹
        StorageUtils.makeDirs(Constants.Path.BASE_PATH)

        StorageUtils.makeDirs(Constants.Path.SD_BASE_PATH)

        //apk文件夹
        StorageUtils.makeDirs(Constants.Path.APK_DOWNLOAD_DIR)

        //upload 临时文件
        StorageUtils.makeDirs(Constants.Path.UPLOAD_DIR)

        //临时图片文件夹
        StorageUtils.makeDirs(Constants.Path.TEMP_DIR)

        //图片缓存目录
        StorageUtils.makeDirs(Constants.Path.IMAGE_CAHCE_DIR)

        //调度下载文件夹
        StorageUtils.makeDirs(Constants.Path.DOWNLOAD_FILE)

        StorageUtils.makeDirs(Constants.Path.BASE_VIDEO_PATH)

        StorageUtils.makeDirs(Constants.Path.BASE_VIDEO_PIC_PATH)
        // Created after makeDirs has run for the same folder.
        StorageUtils.createNewFile(Constants.Path.BASE_VIDEO_PIC_PATH + ".nomedia")

    }


}
