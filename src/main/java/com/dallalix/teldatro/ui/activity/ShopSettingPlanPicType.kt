/*
 * Gson TypeToken subclass that keeps List<PlanMap?>? at runtime, for deserializing JSON arrays of
 * plan entries.
 */
package com.dallalix.teldatro.ui.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.PlanMap

class ShopSettingPlanPicType : TypeToken<List<PlanMap?>?>() {}
