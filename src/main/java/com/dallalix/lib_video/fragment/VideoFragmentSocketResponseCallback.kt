/*
 * Declares a concrete StringHttpRequestCallback with no overrides, so only inherited behavior
 * applies.
 */
package com.dallalix.lib_video.fragment

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback

class VideoFragmentSocketResponseCallback : StringHttpRequestCallback()
