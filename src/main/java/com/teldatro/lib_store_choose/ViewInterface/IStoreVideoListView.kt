/*
 * Single callback handing the view a mutable list of Device entries.
 */
package com.teldatro.lib_store_choose.ViewInterface

import com.teldatro.model.Device
import com.teldatro.ui.base.mvp.view.MvpView

interface IStoreVideoListView : MvpView {
    fun setVideoList(listStoreVideo:MutableList<Device>)
}
