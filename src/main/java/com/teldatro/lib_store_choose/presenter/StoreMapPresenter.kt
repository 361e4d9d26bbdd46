/*
 * Loads scene presets for the current user's group and, for a chosen scene, searches stores
 * together with their devices, passing the results to the view. getMapListInfo caches the preset
 * list in mapList before handing it to the view. getStoreList writes the scene id into the shared
 * postSearchStoreAndDevices request and sends it through UserTagApi. The overridden failure
 * handlers make no view update.
 */
package com.teldatro.lib_store_choose.presenter

import androidx.activity.ComponentActivity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.api.commonapi.UserTagParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_store_choose.ViewInterface.IStoreMapView
import com.teldatro.model.StoreWithDeviceInfo
import com.teldatro.model.storeSearch.PostSearchStoreAndDevices
import com.teldatro.model.ungroup.ItemSceneInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.ToastUtil

class StoreMapPresenter : BaseMvpPresenter<IStoreMapView>() {
    /**
     * One request object is reused for every search. Only sceneIds is overwritten per call, so any
     * other fields set on it carry over between searches.
     */
    var postSearchStoreAndDevices = PostSearchStoreAndDevices()

    /**
     * Replaced wholesale by getMapListInfo and handed to the view, so presenter and view hold the
     * same list instance.
     */
    var mapList = mutableListOf<ItemSceneInfo>()
    var chooseIndex = 0

    override fun initialize() {

    }


    fun getStoreList(activity: ComponentActivity, httpCycleContext: HttpCycleContext, itemSceneInfo: ItemSceneInfo?) {
        // A null scene, or a scene without an id, shows a centered toast and returns before any
        // request is made.
        if (itemSceneInfo?.id == null) {
            ToastUtil.showCenterToast(activity, "参数有误，请稍后再试");
            return
        }
        // sceneIds becomes a one-element list holding this scene's id, replacing any earlier
        // selection.
        postSearchStoreAndDevices.sceneIds = mutableListOf(itemSceneInfo.id!!)

        UserTagApi.getInstance().getSearchShopListNew(
            UserTagParamsSet.postSearchShopListNew(
                httpCycleContext,
                postSearchStoreAndDevices
            ), object : OnResponseCallback2<List<StoreWithDeviceInfo>>() {

                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(data: List<StoreWithDeviceInfo>?, total: Int?) {
                    super.onSuccess(data, total)


                    // A null list becomes an empty mutable list and a null total becomes 0, so the
                    // view gets non-null values.
                    view?.setStoreListView((data?.toMutableList()?: mutableListOf()),total?:0)

                }


                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                }
            })
    }

    fun getMapListInfo(activity: ComponentActivity, httpCycleContext: HttpCycleContext) {
        // The group id comes from the stored user; a missing user or groupId sends null for that
        // parameter.
        UserTagApi.getInstance().getGroupPresetList(UserTagParamsSet.getGroupPresetList(
            httpCycleContext,AppDataAttach.getUser()?.groupId?.toInt()), object : OnResponseCallback<MutableList<ItemSceneInfo>>() {
            override fun onSuccess(data: MutableList<ItemSceneInfo>?) {
                super.onSuccess(data)
                this@StoreMapPresenter.mapList = data ?: mutableListOf()
                view?.setMapList(mapList)

            }

            // Error responses leave mapList and the view unchanged.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

        })

    }


}
