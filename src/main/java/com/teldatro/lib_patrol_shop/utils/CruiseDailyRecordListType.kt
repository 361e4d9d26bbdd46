/*
 * Gives Gson the generic type List<CruiseDailyRecord> through a TypeToken subclass.
 */
package com.teldatro.lib_patrol_shop.utils

import com.google.gson.reflect.TypeToken
import com.teldatro.model.cruise.video.CruiseDailyRecord

class CruiseDailyRecordListType : TypeToken<List<CruiseDailyRecord>>() {
}
