/*
 * Presenter for the shop report main fragment: it loads report categories, the paged report list
 * and the banner list through ShopReportApi, and hands each result to the attached view. Each call
 * is asynchronous, and each answer, whether success, server error or network failure, is turned
 * into exactly one view callback. Every view call is wrapped in try/catch, so an exception thrown
 * by the view is only printed. The category list is kept in cateList, so the network is used only
 * until a non-empty list has been cached. A refresh of the list can also put a header item built
 * from the categories first.
 */
package com.teldatro.shopreport.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.shopreport.ShopReportTypeModel
import com.teldatro.shopreport.iview.IShopReportMainFragmentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * des : 店铺报告 文章类型分类
 */
class ShopReportMainFragmentPresenter : BaseMvpPresenter<IShopReportMainFragmentView>() {

    /**
     * Cache of the category list, shared by every getCateList call on this presenter; it is filled
     * only by a successful response.
     */
    private val cateList = ArrayList<ShopReportTypeModel>()



    /**
     * 获取店铺报告分类列表
     */
    fun getCateList(httpCycleContext: HttpCycleContext) {
        // The cache is used only when it holds data, so an earlier failure or an empty answer
        // leads to a new request on the next call.
        if (ListUtils.isEmpty(cateList)){
            ShopReportApi.getInstance().categoryShopPaperList(
                OkHttpRequestParams(httpCycleContext),
                object : OnResponseCallback2<List<ShopReportTypeModel>>() {
                    // The cache is cleared before the copy, so a null list throws inside the try,
                    // leaves the cache empty and calls no view method.
                    override fun onSuccess(dataList: List<ShopReportTypeModel>?) {
                        super.onSuccess(dataList)
                        try {
                            cateList.clear()
                            cateList.addAll(dataList!!)
                            // The view gets the cache instance itself, not a copy, so later
                            // refills change the list it holds.
                            view?.getCateListResult(cateList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // On a server-side error the view gets an empty list and the cache is
                            // left unchanged, so the next call asks again.
                            view?.getCateListResult(emptyList())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            // On a network failure the view gets an empty list, the same as a
                            // server error, so the view cannot tell the two apart.
                            view?.getCateListResult(emptyList())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            )
        }else{
            try {
                // Cache hit: the view is answered at once, with no request.
                view?.getCateListResult(cateList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取简报列表
     */
    fun getShopPaperList(httpCycleContext: HttpCycleContext, paperType: Int, index: Int,
                         num: Int, categoryId: String, title: String?, isRefresh: Boolean,
                         typeList: List<ShopReportTypeModel>) {
        // A fresh list is built for each request, so pages from earlier calls are never mixed in.
        val resultList: MutableList<ShopReportListModel> = ArrayList()

        ShopReportApi.getInstance().getShopPaperList(
            ShopReportParamsSet.getShopPaperList(
                httpCycleContext, paperType, index, num, categoryId, title),
            object : OnResponseCallback2<List<ShopReportListModel>>() {
                override fun onSuccess(dataList: List<ShopReportListModel>?) {
                    super.onSuccess(dataList)
                    // The category header is only added on a refresh of paperType 1 when there are
                    // categories. Example: a refresh with 3 categories and 20 reports gives the
                    // view 21 items, the header first. Loading a later page gives just the 20.
                    if (isRefresh && paperType == 1 && !ListUtils.isEmpty(typeList)) {
                        val typeModel: ShopReportListModel = ShopReportListModel()
                            .also {
                            it. title = "exception exception"
                            // readNum on the header carries the number of categories, and dataList
                            // carries the categories themselves.
                            it.readNum = typeList.size
                                it.dataList = typeList
                        }
                        resultList.add(typeModel)
                    }
                    resultList.addAll(dataList!!)
                    try {
                        // isRefresh is passed back so the view can choose between replacing its
                        // list and appending to it.
                        view?.getShopPaperListResult(resultList, isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // Any error delivers an empty list with the same isRefresh flag.
                        view?.getShopPaperListResult(emptyList(), isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getShopPaperListResult(emptyList(), isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * 获取轮播图列表
     */
    fun getBannerList(httpCycleContext: HttpCycleContext) {
        ShopReportApi.getInstance().getShopBannerList(
            ShopReportParamsSet.getShopBannerList(httpCycleContext),
            object : OnResponseCallback2<List<ShopReportListModel>>() {
                // Success passes the raw response list on unchanged, including a null one.
                override fun onSuccess(dataList: List<ShopReportListModel>?) {
                    super.onSuccess(dataList)
                    try {
                        view?.getBannerListSuccess(dataList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // Both kinds of error use a separate view method and give it an empty
                        // list, unlike the list requests, which reuse their success callback.
                        view?.getBannerListError(emptyList())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getBannerListError(emptyList())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Required by BaseMvpPresenter; this presenter needs no setup.
     */
    override fun initialize() {

    }
}
