/*
 * Holds an Activity, an integer type and a FilePhotoModel together as one BaseResultEvent, with
 * every property reassignable.
 */
package com.teldatro.libfilemanage.fileinterface

import android.app.Activity
import com.oblaria.cameraview.rxbus.event.BaseResultEvent
import com.teldatro.model.filemanage.FilePhotoModel

class FilePhotoDetailResultEvent(var activity: Activity, var type: Int, var filePhotoModel: FilePhotoModel) : BaseResultEvent {
}
