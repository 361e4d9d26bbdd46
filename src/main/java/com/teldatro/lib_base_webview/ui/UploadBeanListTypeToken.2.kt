package com.teldatro.lib_base_webview.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.webview.UploadBean

/**
 * 用于oss图片上传的type token
 */
class UploadBeanListTypeToken : TypeToken<List<UploadBean>>()
