/*
 * View contract for the task temp gallery. Results arrive either unclassified or classified, and
 * both may be null. A separate callback reports a failed save to the gallery.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.ClassifyWarp
import com.teldatro.model.calendar.NoneClassifyWrap
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskTempGalleryView : MvpView {

    fun getTaskNoneClassifyTempGallerySuccess(noneWarp: NoneClassifyWrap?)


    fun getTaskClassifyTempGallerySuccess(classifyWarp: ClassifyWarp?)

    fun saveImageToGalleryError()
}
