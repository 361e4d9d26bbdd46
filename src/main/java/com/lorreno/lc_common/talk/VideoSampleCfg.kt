/*
 * Immutable talk video settings for size, key-frame interval, encoding, frame rate and camera
 * state, printable as a JSON-shaped string.
 */
package com.lorreno.lc_common.talk

data class VideoSampleCfg(
    /*
    配置对讲视频宽度
     */
    val width: Int,
    /*
   配置对讲视频高度
    */
    val height: Int,
    /*
   配置对讲视频I帧间隔
    */
    val I_frame_interval: Int,
    /*
   配置对讲视频编码
   */
    val encodeType: Int,
    /*
   配置对讲视频帧率
   */
    val frameRate: Int,
    val cameraStatus: Boolean
) {
    /**
     * Values go in unquoted, which still yields valid JSON because every field is an Int or a
     * Boolean.
     */
    override fun toString(): String {
        return "{ \"width\":${width}, \"height\":${height}, \"I_frame_interval\":${I_frame_interval}, \"encodeType\":${encodeType}, \"frameRate\":${frameRate}, \"cameraStatus\":${cameraStatus}}"
    }
}
