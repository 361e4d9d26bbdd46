/*
 * Holds the mutable endpoint, bucket and server settings, plus fixed integer codes for OSS file
 * kinds and transfer outcomes.
 */
package com.teldatro.oss

object OssConfig {
    @JvmField
    var endpoint = "https://oss-cn-hangzhou.aliyuncs.com"
    /**
     * OssCreateManager passes this endpoint, not the one above, when the version check reports
     * isOpretail.
     */
    @JvmField
    var endpoint_international = "https://oss-accelerate.aliyuncs.com"

    /**
     * OssCreateManager also passes this bucket name on to OssNativeService.
     */
    @JvmField
    var bucket = "teldatro"

    // OSS上传文件回调地址，此处为示范地址，不是真正的地址，用户需要根据自己情况进行处理
    const val callbackAddress = "http://oss-demo.aliyuncs.com:23450"

    /**
     * 中国境内
     */
    @JvmField
    var OSSSERVER = "http://teldatro.oss-cn-hangzhou.aliyuncs.com/"

    /**
     * 国际外
     */
    @JvmField
    var OSSSERVER_INTERNATIONAL = "https://teldatro.oss-accelerate.aliyuncs.com/"

    /**
     * This is the fallback STS policy address, used through DataManager.toBackend only when
     * NewAddressUtils.getNewServerUrl(2) returns blank.
     */
    const val STSSERVER = "https://203.0.113.76:8089/shopweb-support/common/getStsPolicy"

    const val uploadFilePath = ""
    const val uploadObject = "上传object名称"
    const val downloadObject = "下载object名称"
    /**
     * File kind codes run from 0 to 6, and the status codes below, from 1 to 6, form a separate
     * set.
     */
    const val OSS_IMAGE = 0      // 大图
    const val OSS_THUMB = 1      // 缩略图
    const val OSS_GIF = 2       // 动图
    const val OSS_VIDEO = 3     // 视频
    const val OSS_ATTACHMENT = 4 // 其他附件
    const val OSS_VOICE = 5      // 语音
    const val OSS_ICON = 6      // 应用程序图标
    const val DOWNLOAD_SUC = 1
    const val DOWNLOAD_Fail = 2
    const val UPLOAD_SUC = 3
    const val UPLOAD_FAIL = 4
    const val UPLOAD_PROGRESS = 5
    const val UPLOAD_INIT_FAIL = 6
}
