package com.teldatro.lib_base_webview.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.train.CenterActivityModel

/**
 * The subclass lets Gson see CenterActivityModel as the target type at runtime.
 */
class CenterActivityModelToken : TypeToken<CenterActivityModel>() {
}
