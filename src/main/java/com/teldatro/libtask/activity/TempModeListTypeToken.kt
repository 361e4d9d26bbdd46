/*
 * Gson TypeToken keeping the generic List<TaskTempGalleryModel> type for deserialization.
 */
package com.teldatro.libtask.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.calendar.TaskTempGalleryModel

class TempModeListTypeToken : TypeToken<List<TaskTempGalleryModel>>()
