/*
 * Carries the full List<TaskTempGalleryModel> type for Gson, which erasure would otherwise lose.
 */
package com.teldatro.libtask.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.calendar.TaskTempGalleryModel

class TempModeListToken: TypeToken<List<TaskTempGalleryModel>>() {
}
