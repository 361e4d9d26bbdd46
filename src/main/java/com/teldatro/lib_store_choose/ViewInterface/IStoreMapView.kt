/*
 * Receives a store-with-device list plus its total count, and a list of scene info items.
 */
package com.teldatro.lib_store_choose.ViewInterface

import com.teldatro.model.StoreWithDeviceInfo
import com.teldatro.model.ungroup.ItemSceneInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IStoreMapView: MvpView {

    fun setStoreListView(storeList: List<StoreWithDeviceInfo>, total: Int)

    fun setMapList(sceneList: List<ItemSceneInfo>)
}
