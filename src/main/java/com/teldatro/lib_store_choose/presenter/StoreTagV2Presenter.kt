/*
 * Loads the enterprise tag tree and the stores under one chosen tag, and passes both to the
 * attached view. getTagListInfo shows a loading dialog and requests the tree with parameter 0. It
 * then keeps the second-level tags that have shops, filtering them off the main thread, and on the
 * main thread hides the dialog, hands the view the filtered and the raw lists, and saves the
 * filtered ones in tagList. getStoreList reuses one shared search request, rewrites its tag filter
 * on every call, and forwards the stores with their total.
 */
package com.teldatro.lib_store_choose.presenter

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.api.commonapi.UserTagParamsSet
import com.teldatro.lib_store_choose.ViewInterface.IStoreTagV2View
import com.teldatro.model.StoreWithDeviceInfo
import com.teldatro.model.storeSearch.PostSearchStoreAndDevices
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 门店标签 树形
 */
class StoreTagV2Presenter : BaseMvpPresenter<IStoreTagV2View>() {
    /**
     * Filtered child tags from the last successful tree load; error paths leave it as it was.
     */
    var tagList: MutableList<ChildTags> = mutableListOf()
    /**
     * Shared request object: each getStoreList call overwrites tagIds, while any other fields set
     * on it carry over between searches.
     */
    var postSearchStoreAndDevices: PostSearchStoreAndDevices = PostSearchStoreAndDevices();
    var chooseIndex = 0;
    override fun initialize() {

    }

    fun getStoreList(activity: ComponentActivity, httpCycleContext: HttpCycleContext, tagId: Int) {
        // Replaces the whole filter with a single tag, e.g. tagId 7 gives tagIds [7], so earlier
        // tag choices are dropped.
        postSearchStoreAndDevices.tagIds = mutableListOf(tagId)
        //新版搜索门店接口 带设备
        UserTagApi.getInstance().getSearchShopListNew(
            UserTagParamsSet.postSearchShopListNew(httpCycleContext, postSearchStoreAndDevices),
            object :
                OnResponseCallback2<List<StoreWithDeviceInfo>>() {
                override fun onStart() {
                    super.onStart()
                }

                // Null data becomes an empty list and a null total becomes 0, so the view always
                // gets non-null values; nothing happens when no view is attached.
                override fun onSuccess(data: List<StoreWithDeviceInfo>?, total: Int?) {
                    super.onSuccess(data, total)
                    view?.apply {

                        setStoreList(data?.toMutableList()?:mutableListOf(),total ?: 0)
                    }
                }

                // The view is not told of the failure, so it keeps showing its previous store
                // list.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    fun getTagListInfo(activity: ComponentActivity, httpCycleContext: HttpCycleContext) {
        // Every callback below hides this dialog again.
        view?.dialogState(true)
        UserTagApi.getInstance().getEnterpriseTagTree(
            UserTagParamsSet.getEnterpriseTagTree(httpCycleContext, 0),
            object :
                OnResponseCallback<List<UserShopTagModel>>() {
                override fun onSuccess(data: List<UserShopTagModel>?) {
                    super.onSuccess(data)
                    // Runs the filtering on the IO dispatcher in the activity's lifecycleScope, so
                    // it is cancelled if the activity is destroyed first.
                    activity.lifecycleScope.launch(Dispatchers.IO)
                    {
                        val childList = mutableListOf<ChildTags>()
                        // Only second-level tags with shopCount > 0 are kept; top-level entries
                        // are never added. Example: a parent whose children have counts 3 and 0
                        // contributes only the first child.
                        data!!.forEach {
                            if (!it.childTags.isNullOrEmpty()) {
                                it.childTags.forEach {
                                    if (it.shopCount > 0) {
                                        childList.add(it)
                                    }
                                }
                            }
                        }
                        // The view and tagList are touched only after switching back to the main
                        // thread.
                        withContext(Dispatchers.Main) {
                            view?.dialogState(false)
                            view?.apply {
                                // The view gets the filtered children and the unfiltered tree.
                                setTagList(childList,data)
                            }
                            tagList = childList
                        }
                    }
                }

                // Server-reported errors clear the view's tag lists but leave tagList unchanged.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)

                    view?.dialogState(false)
                    view?.apply {
                        setTagList(mutableListOf(),mutableListOf())
                    }
                }

                // Transport failures are handled the same way as the server error above.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.dialogState(false)
                    view?.apply {
                        setTagList(mutableListOf(),mutableListOf())
                    }
                }
            })
    }

}
