package com.dallalix.lib_video.activity

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback

/**
 * VideoActivity 中 initSocket() 请求使用的空 String 回调。
 * 不处理响应内容，所以只传空实现类。
 */
class VideoActivitySocketResponseCallback : StringHttpRequestCallback()
