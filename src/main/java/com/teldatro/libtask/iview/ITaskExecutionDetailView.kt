/*
 * Unlike most contracts here, this one does not extend MvpView. It sets the pictures, exposes a
 * nullable grid view and sets the last divider.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.handover.PicBo
import com.teldatro.widget.WorkCircleGridView

interface ITaskExecutionDetailView {
    fun setImageViews(picBos: List<PicBo>?)
    fun getmGridView(): WorkCircleGridView?
    fun setLastDivider()
}
