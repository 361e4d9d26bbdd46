/*
 * Shared short-video constants: praise flag values and keys for duration and author id.
 */
package com.teldatro.lib_short_video.constant

object ShortVideoConstants {

    /*点赞*/
    const val IS_PRAISE_FALSE= 0
    const val IS_PRAISE_TRUE= 1

    const val VIDEO_TIME="VIDEO_TIME"//录制视频返回的时长

   const val AUTHOR_ID="AUTHOR_ID"//作者id
}
