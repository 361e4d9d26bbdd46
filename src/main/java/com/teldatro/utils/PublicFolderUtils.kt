/*
 * Builds the app's picture folder path, always ending in "/".
 */
package com.teldatro.utils

import android.os.Build
import android.os.Environment

//应用图片文件夹名称
const val APP_FOLDER_NAME = "teldatro_wdz"

/**
 * 获取应用媒体文件夹路径，路径以/结尾
 */
fun getAppPicturePath(): String{
    //如果当前版本低版本，使用低版本的存储目录，
    return when{
        // Below Android Q this is an absolute path under external storage; from Q on it is a
        // relative path with no storage root.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_PICTURES + "/$APP_FOLDER_NAME/"
        else -> "${Environment.DIRECTORY_PICTURES}/$APP_FOLDER_NAME/"
    }
}
