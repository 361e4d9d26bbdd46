/*
 * Lists the three commands a QuickShotObj's cmd field can hold.
 */
package com.dallalix.lib_video.service

enum class VideoPlayServiceAction {
    ACTION_QUICK_SHOT,
    ACTION_ZOOM_OUT,
    ACTION_SHOT_PHOTO,
}
