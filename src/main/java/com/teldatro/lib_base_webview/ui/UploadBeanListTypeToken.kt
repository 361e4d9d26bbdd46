/*
 * Gson type token for List<UploadBean>, keeping the element type for parsing.
 */
package com.teldatro.lib_base_webview.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.webview.UploadBean

class UploadBeanListTypeToken : TypeToken<List<UploadBean>>()
