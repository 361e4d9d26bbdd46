/*
 * Loads a user's tag tree, map scene list and store device lists through the API singletons and
 * hands each result to the attached view. The tag and scene calls store their results in presenter
 * fields (tagList, mapList). getAllDeviceList then reads comeFrom, tagId, mapList and chooseIndex
 * to fill the shared postSearchStoreAndDevices request, so the scene list must be loaded before a
 * scene-based device search. Device results pile up in deviceList, which is reset only when the
 * request is on page 1. getDevicesInfoJumpToPlay fetches one store's devices and opens playback at
 * the matching device.
 */
package com.teldatro.lib_store_choose.presenter

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.api.commonapi.UserTagParamsSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_store_choose.ViewInterface.IAllStoreCameraView
import com.teldatro.model.Device
import com.teldatro.model.StoreWithDeviceInfo
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.storeSearch.PostSearchStoreAndDevices
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.model.ungroup.ItemSceneInfo
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllStoreCameraPresenter : BaseMvpPresenter<IAllStoreCameraView>() {

    /**
     * Chooses the search key in getAllDeviceList: 0 sends tagId and 1 sends the selected scene.
     * Any other value uses tagId only when isSearchFromPre is true, and otherwise adds no tag or
     * scene id.
     */
    var comeFrom = 0
    var isSearchFromPre = false
    var chooseIndex = 0
    /**
     * Sent unchanged as the only tag id when comeFrom is 0, including the default -200.
     */
    var tagId = -200
    var tagList: List<ChildTags> = ArrayList()
    /**
     * getAllDeviceList indexes this with chooseIndex, so with comeFrom 1 the list must already
     * hold that index.
     */
    var mapList: List<ItemSceneInfo> = ArrayList()
    /**
     * The same mutable list is passed to the view on every success, so the view sees later appends
     * and sorts.
     */
    var deviceList: MutableList<Device> = ArrayList()


    /**
     * Copied into pageNumber when the request is on page 1; with the default of 1 the page number
     * stays the same.
     */
    var firstDataPage = 1

    /**
     * Reused across calls, so fields set in one search persist into the next unless overwritten,
     * e.g. sceneIds set for a scene search.
     */
    var postSearchStoreAndDevices: PostSearchStoreAndDevices = PostSearchStoreAndDevices()

    override fun initialize() {

    }

    fun getAllTagList(activity: ComponentActivity, httpCycleContext: HttpCycleContext) {
        // Organization id 0 is passed as the root of the enterprise tag tree.
        val organizeId = 0
        // The loading dialog is hidden in every callback shown; on success it is hidden only after
        // the IO work ends.
        view?.dialogState(true)
        UserTagApi.getInstance().getEnterpriseTagTree(
            UserTagParamsSet.getEnterpriseTagTree(
                httpCycleContext,
                organizeId
            ), object : OnResponseCallback<List<UserShopTagModel>>() {
                override fun onSuccess(dataList: List<UserShopTagModel>?) {
                    super.onSuccess(dataList)
                    // Flattening runs on IO; the view update and the tagList write switch back to
                    // Main.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        val newList = java.util.ArrayList<ChildTags>()
                        dataList!!.forEach {
                            it.childTags?.let { tags ->
                                if (tags.isNotEmpty()) {
                                    // Only child tags with at least one store are kept, and parent
                                    // models themselves are dropped: parents whose children have
                                    // shop counts [3, 0] and [1] yield two tags.
                                    newList.addAll(tags.filter { (it.shopCount > 0) })
                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            view?.dialogState(false)
                            // The view gets both the filtered flat list and the raw tree.
                            view?.setTagList(newList, dataList)
                            this@AllStoreCameraPresenter.tagList = newList
                        }
                    }
                }

                override fun onSuccessError(code: String?, msg: String?) {
                    super.onSuccessError(code, msg)
                    view?.dialogState(false)
                    // Error and failure both pass empty lists so the view clears its tags.
                    view?.setTagList(ArrayList(), ArrayList())
                }

                override fun onFailure(i: Int, errorMsg: String?) {
                    super.onFailure(i, errorMsg)
                    view?.dialogState(false)
                    view?.setTagList(ArrayList(), ArrayList())
                }
            })
    }


    fun getAllDeviceList(
        activity: ComponentActivity,
        httpCycleContext: HttpCycleContext,
        fiterList: List<ProblemFilterResult>? = null,
    ) {
        // 0: 按标签, 1: 按地图场景
        if (comeFrom == 0) {
            // Replaces any previous tag ids with the single current tagId.
            postSearchStoreAndDevices.tagIds = mutableListOf(tagId)
        } else if (comeFrom == 1) {
            // A scene with a null id is sent as scene 0.
            postSearchStoreAndDevices.sceneIds = mutableListOf(mapList[chooseIndex].id ?: 0)
        } else if (isSearchFromPre) {
            postSearchStoreAndDevices.tagIds = mutableListOf(tagId)
        }
        // getCommonList clears tagIds, so when filters are given the tagId set above is replaced
        // by the filter's tag section.
        if (fiterList != null && fiterList.isNotEmpty())
            getCommonList(postSearchStoreAndDevices, fiterList)
        // A page size of Int.MAX_VALUE asks for all matching stores in one response.
        postSearchStoreAndDevices.pageSize = Int.MAX_VALUE
        UserTagApi.getInstance().getSearchShopListNew(
            UserTagParamsSet.postSearchShopListNew(
                httpCycleContext,
                postSearchStoreAndDevices
            ), object : OnResponseCallback2<List<StoreWithDeviceInfo>>() {

                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(dataList: List<StoreWithDeviceInfo>?, total: Int?) {
                    super.onSuccess(dataList, total)
                    // Page 1 starts a fresh result by clearing deviceList; any other page appends
                    // to it.
                    if (postSearchStoreAndDevices.pageNumber == 1) {
                        postSearchStoreAndDevices.pageNumber = firstDataPage
                        postSearchStoreAndDevices.pageSize = Int.MAX_VALUE
                        deviceList.clear()
                    }
                    dataList!!.forEach {
                        val shopName = it.name
                        val tempList = it.devices
                        if (tempList != null) {
                            tempList.forEach {
                                // Each device records its store's name, which a flat device list
                                // would otherwise lose.
                                it.shopNameByLocal = shopName
                            }
                            deviceList.addAll(tempList)
                        }
                    }
                    // 按照设备状态排序
                    if (deviceList.size > 1) deviceList.sortByDescending { it.status }
                    // total is the server's count, or 0 when it is missing.
                    view?.setAllDeviceList(deviceList, total ?: 0)
                }

                override fun onFailure(i: Int, s: String?) {
                    super.onFailure(i, s)
                }
            })
    }


    /**
     * 获取地图轮询列表
     */
    fun getAllSceneList(activity: ComponentActivity, httpCycleContext: HttpCycleContext) {
        UserTagApi.getInstance().getGroupPresetList(
            UserTagParamsSet.getGroupPresetList(
                httpCycleContext,
                AppDataAttach.getUser()?.groupId?.toInt()
            ), object : OnResponseCallback<List<ItemSceneInfo>>() {
                override fun onSuccess(dataList: List<ItemSceneInfo>?) {
                    super.onSuccess(dataList)
                    // Kept so getAllDeviceList can look up the scene at chooseIndex.
                    this@AllStoreCameraPresenter.mapList = dataList!!
                    view?.setMapList(dataList.toMutableList())
                }

                override fun onSuccessError(code: String?, msg: String?) {
                    super.onSuccessError(code, msg)
                }

                override fun onFailure(i: Int, s: String?) {
                    super.onFailure(i, s)
                }

            }
        )
    }


    /**
     * 直接获取当前门店的播放地址
     */
    fun getDevicesInfoJumpToPlay(
        storeName: String, storeId: Int, activity: Activity, currentDeviceId: Int
    ) {
        CruiseShopApi.getInstance().getShopDeviceListNew(
            storeId.toString(), object :
                OnResponseCallback<List<DevicesSets>?>() {

                override fun onSuccess(dataList: List<DevicesSets>?) {
                    super.onSuccess(dataList)
                    if (dataList!!.isEmpty()) {
                        ToastUtil.showToast(activity, "门店暂无设备")
                    } else {
                        // Only the first device set is converted, labelled with the store name.
                        val devicesList = dataList[0].convertToDevices(storeName)
                        // Stays -1 when no device id matches currentDeviceId, and is passed to
                        // playback unchanged.
                        var index = -1
                        for (i in devicesList.indices) {
                            if (devicesList[i].id == currentDeviceId.toString()) {
                                index = i
                                break
                            }
                        }
                        CommonIntentUtils.goToPlayVideo(
                            activity,
                            devicesList,
                            index,
                            storeName,
                            storeId
                        )
                    }
                }
            })
    }


    /**
     * Maps filter sections by position, where 0 is store types, 1 is organizations and 2 is tags.
     * All three id lists are cleared first, so each call replaces the previous filter.
     */
    private fun getCommonList(
        postShopListNewResult: PostSearchStoreAndDevices, allList: List<ProblemFilterResult>
    ) {
        postShopListNewResult.shopTypes.clear()
        postShopListNewResult.organizeIds.clear()
        postShopListNewResult.tagIds.clear()
        allList.forEachIndexed { index, problemFilterResult ->
            when (index) {
                // 门店类型
                0 -> {
                    problemFilterResult.list.forEachIndexed { index, item ->
                        if (item.isChecked) {
                            // The checked item at position 1 of the store-type list is never
                            // added.
                            if (index != 1) {
                                postShopListNewResult.shopTypes.add(item.id)
                            }
                        }
                    }
                }
                // 组织
                1 -> {
                    problemFilterResult.shop?.id?.let {
                        it.split(",").forEach { organizeId ->
                            if (organizeId.isNotEmpty()) {
                                // An id string such as "O_12,O_15," becomes 12 and 15, and the
                                // empty piece after a trailing comma is skipped.
                                postShopListNewResult.organizeIds.add(
                                    organizeId.replace("O_", "").toInt()
                                )
                            }

                        }
                    }
                }
                // 标签
                2 -> {
                    problemFilterResult.shop?.id?.let {
                        it.split(",").forEach { tagId ->
                            if (tagId.isNotEmpty()) {
                                // A tag string such as "4,9" adds 4 and 9 after the list was
                                // cleared.
                                postShopListNewResult.tagIds.add(tagId.toInt())
                            }

                        }
                    }
                }
            }
        }
    }


}
