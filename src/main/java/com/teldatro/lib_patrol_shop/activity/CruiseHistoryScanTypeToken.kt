package com.teldatro.lib_patrol_shop.activity

import com.google.gson.reflect.TypeToken

/**
 * TypeToken用于Gson反序列化
 */
class CruiseHistoryScanTypeToken : TypeToken<CruiseShopHistoryActivity.CruiseHistoryScan>()
