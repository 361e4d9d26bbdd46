/*
 * Gson TypeToken subclass that keeps the generic type List<NameItemEntity?>? at runtime, for
 * deserializing JSON arrays.
 */
package com.dallalix.teldatro.ui.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.NameItemEntity

class ShopSettingBusinessListType : TypeToken<List<NameItemEntity?>?>() {}
