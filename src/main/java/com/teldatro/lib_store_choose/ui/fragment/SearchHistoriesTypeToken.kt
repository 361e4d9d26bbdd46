package com.teldatro.lib_store_choose.ui.fragment

import com.google.gson.reflect.TypeToken
import com.teldatro.lib_store_choose.model.SearchHistory

/**
 * 搜索历史列表的 Gson 类型
 */
val SearchHistoriesTypeToken = object : TypeToken<List<SearchHistory>>() {}!!
