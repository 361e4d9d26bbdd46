/*
 * Presents an organisation and shop picker: it loads organisation trees and department lists over
 * HTTP, attaches locally cached shop records to tree nodes, loads device lists only for the rows
 * on screen, and sets or clears favourites on both the server and the local database. Results go
 * back through the attached IStoreOrgChooseView, and `view?.` makes each call a no-op once the
 * view is detached. Favouriting runs in a fixed order: favor or unfavor calls the server, a
 * success goes to setFavorItem, and that updates the database, the caller's list and the adapter
 * rows, then notifies the view and posts FavorChangedEvent. Device loading runs from
 * scrollToGetDevices to getDeviceList to setListDevices. All of these write into the adapter items
 * the caller passes in.
 */
package com.teldatro.lib_store_choose.presenter

import android.widget.ImageButton

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.dblib.DbService
import com.teldatro.lib_store_choose.ViewInterface.IStoreOrgChooseView
import com.teldatro.lib_store_choose.adapter.StoreOrgAdapter
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_utils.ListUtils
import com.teldatro.manager.BaseAppManager
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class StoreOrgChoosePresenter : BaseMvpPresenter<IStoreOrgChooseView>() {


    /**
     * 获取组织树
     */
    fun getOrganizesTree(
        isRefresh: Boolean, id: String?, isAddDevNode: Int, showType: Int, showAllTree: Boolean,
        openStatus: String, validateStatus: String,hasVideoDevices: Int, isOnDuty: Int,hasDepManager: Int, depTypes: String
    ) {
        // The value 1000 is the "no restriction" sentinel for the filter arguments below; an
        // argument holding it adds no body parameter.
        var params = OkHttpRequestParams()
        params.addBodyParameter("isAddDevNode", isAddDevNode)
        params.addBodyParameter("showType", showType)
        params.addBodyParameter("showShopCount", true)
        params.addBodyParameter("showUserNum", 0)
        params.addBodyParameter("showOpenStatus", true)
        if (!StringUtils.isEmpty(id))
            params.addBodyParameter("id", id)
        if (showAllTree)
            // The `!!` requires a logged-in cached user; without one this throws before any
            // request is sent.
            params.addBodyParameter("groupId", LoginUtils.getCachedUser()!!.enterpriseId)
        params.addBodyParameter("showClosedShop", false)
        // Maps the manager filter to hasDepOwner: 1000 sends nothing, 2 sends 0, and any other
        // value is sent as is. For example, 2 gives hasDepOwner=0 and 1 gives hasDepOwner=1.
        when (hasDepManager) {
            1000 -> {
                //不限制
            }
            2 -> {
                params.addBodyParameter("hasDepOwner", 0)

            }
            else -> {
                params.addBodyParameter("hasDepOwner", hasDepManager)
            }
        }

        // Uses the same mapping as hasDepManager, but for showDevices: 1000 is omitted, 2 becomes
        // 0, and any other value is passed through.
        when (hasVideoDevices) {
            1000 -> {
                //不限制
            }
            2 -> {
                params.addBodyParameter("showDevices", 0)

            }
            else -> {
                params.addBodyParameter("showDevices", hasVideoDevices)
            }
        }

        // Status strings are sent only when they are non-blank and not the text "1000". For
        // example, "" and "1000" are both omitted, while "1" is sent.
        if (!StringUtils.isBlank(openStatus) && openStatus != 1000.toString()) {
            params.addBodyParameter("openStatus", openStatus)
        }
        if (!StringUtils.isBlank(validateStatus) && validateStatus != 1000.toString()) {
            params.addBodyParameter("validateStatus", validateStatus)
        }
        // The enterpriseId body parameter takes the cached user's groupId, while the groupId
        // parameter above takes enterpriseId.
        if (!StringUtils.isBlank(LoginUtils.getCachedUser()!!.groupId)) {
            params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
        }
        // Both -2 and 1000 mean no duty filter here, so only other values reach dutyGuardStatus.
        if (isOnDuty != -2 && isOnDuty != 1000)
            params.addBodyParameter("dutyGuardStatus", isOnDuty)
        if (!StringUtils.isEmpty(depTypes) && depTypes != 1000.toString())
            params.addBodyParameter("depTypes", depTypes)

        // Every outcome goes to the same view method with true as the fourth argument. A success
        // passes the raw response string and a null error; a failure passes null data and the
        // server or network message.
        OkHttpRequest.post("/teldatro-organize/treeNode/getOrganizesTrees", params, object : OnResponseStringCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    view?.onGetOrganizesTree(isRefresh, id, data, true,null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onGetOrganizesTree(isRefresh, id, null, true,errorMessage)
                } catch (e: Exception) {
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onGetOrganizesTree(isRefresh, id, null, true,msg)
                } catch (e: Exception) {
                }

            }
        })
    }

    /**
     * 通讯录模式获取组织树
     */
    fun getContactsOrganizesTree(
        httpCycleContext: HttpCycleContext?, isRefresh: Boolean,
        nodeId: String?, showAllTree: Boolean, userId: Int
    ) {
        // Contact mode builds its parameters in StoreParamsSet and reports to the same view method
        // as getOrganizesTree, so the view handles both tree sources alike.
        var params = StoreParamsSet.getContactOrganizesTree(httpCycleContext, nodeId, "", showAllTree, userId)
        StoreChooseApi.getInstance().getContactsOrganizesTree(params, object : OnResponseStringCallback() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    view?.onGetOrganizesTree(isRefresh, nodeId, s, true,null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onGetOrganizesTree(isRefresh, nodeId, null, true,errorMessage)
                } catch (e: Exception) {
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onGetOrganizesTree(isRefresh, nodeId, null, true,msg)
                } catch (e: Exception) {

                }

            }
        })
    }

    fun combineData(
        activity: ComponentActivity,
        data: List<StoreOrg>,
        superOrg: StoreOrg,
        showUngrouped: Boolean
    ) {
        var dataList = mutableListOf<StoreOrg>()
        // The work runs on the IO dispatcher inside the activity's lifecycleScope, so it is
        // cancelled when the activity is destroyed and the database reads stay off the main
        // thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            for (org in data) {
                // Ids that do not start with "O" are treated as shop nodes. The part after the
                // first underscore is the local lookup key, so "X_123" looks up "123". An id with
                // no underscore makes the [1] index throw.
                if (!org.id.startsWith("O")) {
                    var favorShop = DataTypeUtils.getObject(
                        FavorShop::class.java,
                        DbService.getInstance(context).loadFavorShopById(org.id.split("_").toTypedArray()[1])
                    ) as FavorShop?

                    favorShop?.organizeId = org.organizeId
                    // The favorShop is null when no cached record exists; scrollToGetDevices and
                    // setFavorItem skip such rows.
                    org.favorShop = favorShop
                    if (superOrg.isCheck) {
                        org.favorShop?.isChecked = true
                    }
                }
                // A checked parent passes its check state down to each child (selectType 2), and
                // to the child's shop record if it has one.
                if (superOrg.isCheck) {
                    //继承父级的勾选状态
                    org.isCheck = true
                    org.selectType = 2
                }

                if (showUngrouped) {
                    //显示未分组选项，反之删除
                    dataList.add(org)
                } else {
                    // Without showUngrouped, the node with id "O_-404" is dropped and the rest
                    // keep their order.
                    if (org.id != "O_-404") {
                        dataList.add(org)
                    }
                }
            }


            // With showUngrouped every node is added, so the sizes match and the list is
            // delivered; the view is touched only after switching to Main.
            if (!showUngrouped || dataList.size == data.size)
                withContext(Dispatchers.Main) {
                    view?.onCombineData(dataList, superOrg)
                }

        }
    }

    /**
     * 设置可见组的设备信息
     */
    fun scrollToGetDevices(
        httpCycleContext: HttpCycleContext?,
        layoutManager: LinearLayoutManager,
        adapter: StoreOrgAdapter
    ) {
        // Both positions are -1 when nothing is laid out, and then no request is made.
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()
        if (firstPosition >= 0 && endPosition >= 0) {
            val builder = StringBuilder()
            for (i in firstPosition..endPosition) {
                if (adapter.getItem(i).favorShop != null) {
                    // Only shops that report devices but have none loaded are requested, so rows
                    // whose devices are already present are not fetched again while scrolling.
                    if (ListUtils.isEmpty(adapter.getItem(i).favorShop.devices) && adapter.getItem(i).favorShop.getDeviceCount() > 0) {
                        builder.append(",").append(adapter.getItem(i).favorShop.id)
                    }
                }
            }
            // Drops the leading comma, so ",12,15" becomes "12,15". When the builder is empty it
            // stays empty, and getDeviceList returns without a request.
            builder.replace(0, 1, "")
            val ss = builder.toString()
            getDeviceList(httpCycleContext, ss, adapter)
        }
    }

    /**
     * 获取设备列表
     */
    fun getDeviceList(httpCycleContext: HttpCycleContext?, depIds: String, adapter: StoreOrgAdapter?) {
        // An empty id list means there is nothing to fetch.
        if (StringUtils.isEmpty(depIds)) {
            return
        }
        StoreChooseApi.getInstance().getDeviceList(StoreParamsSet.getDeviceList(httpCycleContext, depIds),
            object : OnResponseStringCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // Parses the "data" array of the response into FavorShop objects. Any
                        // parse problem is caught below and only printed.
                        val jsonObject = JSONObject(data.toString())
                        val dataJson = jsonObject.optJSONArray("data")?.toString()
                        var favorShop = Gson().fromJson(dataJson, Array<FavorShop>::class.java)
                        var list = favorShop.toList()
                        // With an adapter, the devices are merged into the matching rows; with no
                        // adapter, the parsed list goes straight to the view.
                        adapter?.let {
                            setListDevices(list, adapter)
                        } ?: view?.onGetDeviceList(true, null, list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.onGetDeviceList(false, errorMessage, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.onGetDeviceList(false, msg, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * 设置列表设备信息
     *
     *
     */
    fun setListDevices(list: List<FavorShop>, adapter: StoreOrgAdapter) {
        // Emits each shop that came back with devices and maps it to the index of the first
        // adapter row with the same shop id. That row's devices are replaced in place; -1 means no
        // row matched.
        Flowable.fromIterable(list)
            .filter {
                !ListUtils.isEmpty(it.devices)
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .map {
                if (adapter.itemCount > 0) {
                    for (i in 0..(adapter.itemCount - 1)) {
                        if (adapter.getItem(i).favorShop != null) {
                            if (adapter.getItem(i).favorShop.id.equals(it.id)) {
                                adapter.getItem(i).favorShop.devices = it.devices
                                return@map i
                            }
                        }
                    }
                }
                return@map -1
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each matched shop triggers its own refresh, and only for an index still inside
                // the adapter's range.
                if (it > -1 && it < adapter.itemCount) {
                    try {
                        view?.onRefreshDevice(it)
                    } catch (e: Exception) {
                    }

                }
            }, { e -> e.printStackTrace() })
    }

    /**
     * The second flag passed to the view is true here, marking a favourite action; unfavor passes
     * false. Only a server success goes on to update the local state.
     */
    fun favor(httpCycleContext: HttpCycleContext?, id: Int, mIb: ImageButton?, dataList: List<StoreOrg>, adapter: StoreOrgAdapter) {
        StoreChooseApi.getInstance().addFavor(StoreParamsSet.favorOrunfavor(httpCycleContext, id), object : OnResponseCallback<Any>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    view?.onRefreshShopFavorStatus(true, true, mIb)
                    setFavorItem(id, true, dataList, adapter)

                } catch (e: Exception) {
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onRefreshShopFavorStatus(false, true, mIb)
                } catch (e: Exception) {
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onRefreshShopFavorStatus(false, true, mIb)
                } catch (e: Exception) {
                }

            }
        })
    }

    fun unfavor(
        httpCycleContext: HttpCycleContext?,
        id: Int,
        mIb: ImageButton?,
        dataList: List<StoreOrg>,
        adapter: StoreOrgAdapter
    ) {
        // Mirrors favor with isFavor false; a failure only tells the view, so the local cache and
        // the list keep their old state.
        StoreChooseApi.getInstance().unFavor(StoreParamsSet.favorOrunfavor(httpCycleContext, id), object : OnResponseCallback<Any>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    view?.onRefreshShopFavorStatus(true, false, mIb)
                    setFavorItem(id, false, dataList, adapter)
                } catch (e: Exception) {
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onRefreshShopFavorStatus(false, false, mIb)
                } catch (e: Exception) {
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onRefreshShopFavorStatus(false, false, mIb)
                } catch (e: Exception) {
                }

            }
        })
    }


    /**
     * Left empty; this presenter needs no setup before its request methods are called.
     */
    override fun initialize() {

    }

    /**
     * Runs in this order: the database write on the io scheduler, then the caller's list and the
     * adapter rows on the main thread, then the view and event notices. The events carry the same
     * id the server call used.
     */
    private fun setFavorItem(
        id: Int,
        isFavor: Boolean,
        dataList: List<StoreOrg>,
        adapter: StoreOrgAdapter
    ) {
        Flowable.just(id).doOnNext {
            try {
                // Local shop records are keyed by the id's string form; if there is no cached
                // record, only the in-memory data changes.
                var cache = DbService.getInstance(context).loadFavorShopById(it.toString());
                if (cache != null) {
                    cache.isFavored = isFavor
                    DbService.getInstance(context).saveShop(cache);
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Only the first dataList entry with this shop id is updated, because of the
                // break.
                for (org in dataList) {
                    if (org.favorShop == null) continue;
                    if (it == org.favorShop.id) {
                        org.favorShop.isFavored = isFavor
                        break
                    }
                }
            }.subscribeOn(Schedulers.computation())
            .map {
                // Scans the adapter's own items, which may be different objects from dataList, and
                // yields the first matching row index or -1.
                if (adapter.itemCount > 0) {
                    for (i in 0..(adapter.itemCount - 1)) {
                        if (adapter.getItem(i).favorShop != null) {
                            var storeId = adapter.getItem(i).favorShop.id
                            if (it == storeId) {
                                adapter.getItem(i).favorShop.isFavored = isFavor
                                return@map i
                            }
                        }
                    }
                }

                return@map -1
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The view refresh and the FavorChangedEvent happen only when the shop is shown in
                // the adapter; otherwise only the database and dataList change.
                if (it > -1) {
                    try {
                        view?.onRefreshFavorChange(it)
                    } catch (e: Exception) {

                    }
                    EventBus.getDefault().post(FavorChangedEvent(id, isFavor))
                }


            }, { e -> e.printStackTrace() })
    }

    /**
     * 部门成员常规组织架构
     */
    fun getAllShopsByOrganizeId(org: StoreOrg?, filterCloseStore: Boolean, fromMulit: Boolean = false,
                                openStatus: String, validateStatus: String,hasVideoDevices: Int, isOnDuty: Int,hasDepManager: Int, depTypes: String) {
        // Strips the tree prefix from the organisation id, so "O_57" becomes organizeId "57". With
        // a null org, no organizeId is sent.
        var params = OkHttpRequestParams()
        if (org?.id != null) {
            params.addBodyParameter("organizeId", org.id?.replace("O_", ""))
        }

        params.addBodyParameter("filterCloseStore", filterCloseStore)
        params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()?.groupId)

        // Unlike the tree request, 2 is not turned into 0 here; any value other than 1000 is sent
        // as hasVideoDevices.
        when (hasVideoDevices) {
            1000 -> {
                //不限制
            }
            else -> {
                params.addBodyParameter("hasVideoDevices", hasVideoDevices)

            }
        }

        if (!StringUtils.isBlank(openStatus) && openStatus != 1000.toString()) {
            params.addBodyParameter("openStatus", openStatus)
        }
        if (!StringUtils.isBlank(validateStatus) && validateStatus != 1000.toString()){
            params.addBodyParameter("validateStatus", validateStatus)
        }
        if (!StringUtils.isBlank(LoginUtils.getCachedUser()!!.groupId)) {
            params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
        }
        // Only 1000 suppresses the duty filter here; -2 is sent as is, unlike in getOrganizesTree.
        if (isOnDuty != 1000) params.addBodyParameter("dutyGuardStatus", isOnDuty)
        if (hasDepManager != 1000) {
            // The manager filter is sent as hasDeptManager with its raw value, not as the mapped
            // hasDepOwner used for trees.
            params.addBodyParameter("hasDeptManager", hasDepManager)

        }
        if (!StringUtils.isEmpty(depTypes) && depTypes != 1000.toString())
            params.addBodyParameter("depTypes", depTypes)

        // The response is decoded into a list of FavorShop.
        OkHttpRequest.post("teldatro-organize/departments/getSimpleDepartmentsByOrganize", params, FavorShop::class.java, object : OnResponseCallback2<List<FavorShop>>() {
            override fun onSuccess(storeModels: List<FavorShop>?) {
                super.onSuccess(storeModels)
                try {
                    // The requested org and fromMulit are handed back so the view can attach the
                    // shops to the node that asked for them.
                    view?.onGetAllShopsByOrgId(true, storeModels, org, fromMulit)
                } catch (e: Exception) {
                }
            }

            // Errors are forwarded to the view with no data.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onGetAllShopsByOrgId(false, null, org, fromMulit)
                } catch (e: Exception) {
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onGetAllShopsByOrgId(false, null, org, fromMulit)
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * 处理部门回传
     */
    fun selectDepBack(activity: ComponentActivity, shopList: List<FavorShop>?) {

        // Returns by clearing the activity stack down to the activity whose class name
        // StoreIntentManager holds; nothing happens when no name is recorded.
        if (StoreIntentManager.getInstance().className != null)
            BaseAppManager.getInstance()?.clearToActivityByName(StoreIntentManager.getInstance().className)
    }
}
