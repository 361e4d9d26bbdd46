/*
 * Subclass of StringHttpRequestCallback that adds nothing, so the base class does all handling.
 */
package com.dallalix.lib_video.fragment

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback

class SocketResponseCallback : StringHttpRequestCallback()
