/*
 * Subtitle record with three nullable strings, where supportModify is a string rather than a
 * Boolean.
 */
package com.teldatro.model.videosetting

class VideoSubtitle {
    /**
     * 字幕名称
     */
    var name: String? = null
    /**
     * 是否支持修改
     */
    var supportModify: String? = null
    /**
     * 字幕信息
     */
    var position: String? = null
}
