/*
 * Contract for a view exposing its WorkCircleGridView, a last-divider setter, and a getter and
 * setter for a PicBo list.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.handover.PicBo
import com.teldatro.widget.WorkCircleGridView

/**
 * @Title: ISubModuleView
 * @Package com.teldatro.libworkgroup.iview
 */
interface ISubModuleView {

    fun getmGridView(): WorkCircleGridView

    fun setLastDivider()

    fun initUploadData(): List<PicBo>

    fun setImageViews(picBos: List<PicBo>)

}
