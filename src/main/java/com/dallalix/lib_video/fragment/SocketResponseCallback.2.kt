package com.dallalix.lib_video.fragment

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback

/**
 * Adds nothing to StringHttpRequestCallback; its default handling applies.
 */
class SocketResponseCallback : StringHttpRequestCallback()
