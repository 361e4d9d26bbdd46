package com.dallalix.teldatro.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ungroup.Province

/** 泛型类型令牌：用于 Province 列表的反序列化 */
internal class HomeOldActivityProvinceListType : TypeToken<List<Province>>() {}
