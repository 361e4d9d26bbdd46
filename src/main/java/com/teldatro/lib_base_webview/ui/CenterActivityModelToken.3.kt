package com.teldatro.lib_base_webview.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.train.CenterActivityModel

/**
 * Gson type token for parsing JSON into CenterActivityModel.
 */
class CenterActivityModelToken: TypeToken<CenterActivityModel>()
