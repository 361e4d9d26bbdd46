package com.teldatro.lib_base_webview.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.train.CenterActivityModel

/**
 * 研训的接口type token
 */
class CenterActivityModelTypeToken : TypeToken<CenterActivityModel>()
