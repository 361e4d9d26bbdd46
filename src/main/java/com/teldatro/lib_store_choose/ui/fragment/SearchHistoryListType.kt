package com.teldatro.lib_store_choose.ui.fragment

import com.google.gson.reflect.TypeToken
import com.teldatro.lib_store_choose.model.SearchHistory

/**
 * @description: 用一个TypeToken去获取到对应类型的Type
 */
internal class SearchHistoryListType : TypeToken<List<SearchHistory>>()
