/*
 * Callbacks for a shop scene screen that report scene config loading, store info lookup and scene
 * saving, each as a success and error pair.
 */
package com.dallalix.teldatro.module.videosetting.iview

import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.videosetting.ShopSceneModel
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * The scene list is never empty when getDepSceneConfigsSuccess is called.
 */
interface IShopSceneView : MvpView {
    fun getDepSceneConfigsSuccess(shopSceneModels: List<ShopSceneModel>)
    fun getDepSceneConfigsError(errorMsg: String?)
    fun getStoreInfoSuccess(shopStatus: ShopStatus?)
    fun getStoreInfoError(errorMessage: String?)
    /**
     * Saving returns a single scene, while loading returns a list.
     */
    fun saveSceneSuccess(shopSceneModels: ShopSceneModel?)
    fun saveSceneError(errorMsg: String?)
}
