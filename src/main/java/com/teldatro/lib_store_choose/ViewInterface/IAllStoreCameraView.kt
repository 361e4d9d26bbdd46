/*
 * MVP view contract through which a presenter pushes a dialog state flag, scene info, a device
 * list with a separately passed total, and child tags plus shop tag models.
 */
package com.teldatro.lib_store_choose.ViewInterface

import com.teldatro.model.Device
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.ItemSceneInfo
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IAllStoreCameraView: MvpView {
    fun dialogState(state:Boolean)

    fun setMapList(sceneList : MutableList<ItemSceneInfo>)

    fun setAllDeviceList(deviceList : MutableList<Device>,total:Int)

    fun setTagList(childTags:List<ChildTags>,data : List<UserShopTagModel>)
}
