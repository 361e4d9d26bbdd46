/*
 * Gson type token that captures List<LabelItem>, so JSON can be parsed into that generic list.
 */
package com.teldatro.lib_store_home.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.LabelItem

internal class LabelItemListToken : TypeToken<List<LabelItem>>()
