/*
 * Gson type token for CenterActivityModel, so JSON parsing keeps the model type.
 */
package com.teldatro.lib_base_webview.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.train.CenterActivityModel

class CenterActivityModelTypeToken : TypeToken<CenterActivityModel>()
