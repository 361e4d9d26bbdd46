/*
 * Gson TypeToken subclass that keeps List<BusinessTimeMainModel?>? at runtime, for deserializing
 * JSON arrays of business times.
 */
package com.dallalix.teldatro.ui.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.lib_store_home.model.BusinessTimeMainModel

class ShopSettingBusinessTimeType : TypeToken<List<BusinessTimeMainModel?>?>() {}
