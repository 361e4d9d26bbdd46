/*
 * Gson TypeToken for List<TaskTempGalleryModel>, the same type as TempModeListTypeToken.
 */
package com.teldatro.libtask.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.calendar.TaskTempGalleryModel

class TempModeListTypeToken2 : TypeToken<List<TaskTempGalleryModel>>()
