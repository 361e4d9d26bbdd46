/*
 * Presenter for a plan and store selection screen. It loads plan lists, recommended shops,
 * favourite shops and department details, and sends favour, unfavour, propose and cancel requests.
 * Most calls go through the CruiseShopApi or StoreChooseApi singletons with parameters from the
 * matching ParamsSet builders. getNewPlanList and getRecommendShopList instead post a JSON body to
 * a fixed path via OkHttpRequest and parse the nested reply themselves. Results and errors are
 * pushed to the attached view, read as nullable when each callback runs, except a successful
 * favour, which is broadcast on the default EventBus. The presenter holds no fields, so callers
 * pass in any context a view callback needs, such as list positions or a data type.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.iview.ICruisePlanShopView
import com.teldatro.model.cruise.CruisePlanShopBean
import com.teldatro.model.cruise.FavorShopBean
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import org.greenrobot.eventbus.EventBus

class CruisePlanShopPresenter : BaseMvpPresenter<ICruisePlanShopView>() {
    override fun initialize() {

    }

    /**
     * Requests one page of plans of the given main type. Only the bean's records reach the view,
     * and a null bean yields a null list. Both error paths send the server or transport message to
     * getFailure.
     */
    fun getPlanList(httpCycleContext: HttpCycleContext?,mainType:Int,page: Int,pageSize:Int) {
        CruiseShopApi.getInstance().getPlanList(
            CruiseShopParamsSet.getPlanList(httpCycleContext, mainType,page,pageSize),
            object : OnResponseCallback2<CruisePlanShopBean?>() {
            override fun onSuccess(bean: CruisePlanShopBean?) {
                view?.getPlanList(bean?.records)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure(msg)
            }
        })
}
    /**
     * The caller's JSON object is handed to the parameters through applicationJson, and nothing is
     * added here, so every filter field comes from the caller.
     */
    fun getNewPlanList(json:JSONObject) {
        val params = OkHttpRequestParams()
        params.applicationJson(json)

        OkHttpRequest.post("teldatro-organize/departmentAndDevice/getStorePlanTaskShopList" ,
            params,object :StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // Only a reply whose isError is not true reaches the view as a list. Any other
                    // reply sends its "message" to getFailure.
                    if (!org.json.JSONObject(data).optBoolean("isError")) {
                        // The list sits two levels deep. optString turns the top-level data field
                        // into text whether it holds an object or a string, and that text is
                        // parsed again for its own data array. For {"data":{"data":[...]}}, the
                        // inner array is what fastjson maps onto FavorShop objects.
                        val result = org.json.JSONObject(data).optString("data")
                        val list =
                            JSON.parseArray(org.json.JSONObject(result).optString("data"), FavorShop::class.java)
                        view?.getNewPlanList(
                            list)

                    } else {
                        view?.getFailure(org.json.JSONObject(data).optString("message"))
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }
            })

    }

    /**
     * Same request building and two-level parsing as getNewPlanList, against the recommended-shop
     * path. type is not sent to the server. It is only returned with the list, so the view can
     * tell which request a result belongs to.
     */
    fun getRecommendShopList(json: JSONObject,type:Int) {
        val params = OkHttpRequestParams()
        params.applicationJson(json)

        OkHttpRequest.post("teldatro-organize/departmentAndDevice/getNewRecommendShopList",params,object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!org.json.JSONObject(data).optBoolean("isError")) {
                        val result = org.json.JSONObject(data).optString("data")
                        val list =
                            JSON.parseArray(org.json.JSONObject(result).optString("data"), FavorShop::class.java)
                        view?.getRecommendList(list,type)

                    } else {
                        view?.getFailure(org.json.JSONObject(data).optString("message"))
                    }
                }



                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getFailure(errorMessage)
                }
            })

    }

    /**
     * Loads a page of favourite shops, reading the list from the bean's date field. The error
     * overrides only call super, so failures produce no view update.
     */
    fun getFavorDepartmentByPage(
        httpCycleContext: HttpCycleContext?, pageNumber: Int,
        pageSize: Int
    ) {
        CruiseShopApi.getInstance().getFavorDepartmentByPageList(
            CruiseShopParamsSet.getFavorDepartmentByPage(
                httpCycleContext, pageNumber,
                pageSize
            ), object : OnResponseCallback<FavorShopBean?>() {
                public override fun onSuccess(bean: FavorShopBean?) {
                    view?.getFavorDepartmentList((bean?.date!!))
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * Same department lookup as in the nearby-stores presenter. The shops and dataType the caller
     * passes in are handed back with the result, so the view receives them alongside the
     * department data.
     */
    fun getDepartment(
        httpCycleContext: HttpCycleContext?,
        groupList: List<Int>,
        shopIds: List<Int>,
        shops: List<FavorShop>,
        dataType: Int
    ) {
        CruiseShopApi.getInstance().getDepartment(
            CruiseShopParamsSet.getDepartment(
                httpCycleContext, groupList,
                shopIds
            ), object : OnResponseCallback<List<StoreDataModel>?>() {
                public override fun onSuccess(data: List<StoreDataModel>?) {
                    super.onSuccess(data)
                    view?.getDepartmentSuccess(data!!, shops, dataType)
                }
            })
    }


    /**
     * 收藏
     */
    fun favor(httpCycleContext: HttpCycleContext?, id: Int) {
        // Success is not reported to this view directly. Posting FavorChangedEvent with true lets
        // any EventBus subscriber update its favourite state for this id. Failures are only passed
        // to the base callback.
        StoreChooseApi.getInstance().addFavor(
            StoreParamsSet.favorOrunfavor(httpCycleContext, id),
            object : OnResponseCallback<Any?>() {
                public override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    val event = FavorChangedEvent(id, true)
                    EventBus.getDefault().post(event)
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * 取消收藏
     */
    fun unfavor(httpCycleContext: HttpCycleContext?, id: Int, position: Int) {
        // Unlike favor, success goes straight to this view with the id and the list position the
        // caller supplied, and no event is posted.
        StoreChooseApi.getInstance().unFavor(
            StoreParamsSet.favorOrunfavor(httpCycleContext, id),
            object : OnResponseCallback<Any?>() {
                public override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    view?.unFavorSuccess(id, position)
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * 联巡申请
     */
    fun mutualPropose(httpCycleContext: HttpCycleContext?, shopIds: List<Int>) {
        CruiseShopApi.getInstance().mutualPropose(
            CruiseShopParamsSet.mutualPropose(
                httpCycleContext,
                shopIds
            ), object : OnResponseCallback<String>() {
                // A delivered reply can still carry isError. In that case the view gets the
                // reply's code field rather than its message. The other two error paths send
                // message text to getFailure.
                public override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!org.json.JSONObject(data).optBoolean("isError")) {
                        view?.mutualProposeSuccess()
                    } else {
                        val code = org.json.JSONObject(data).optString("code")
                        view?.mutualProposeFailure(code)
                    }
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getFailure(errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }
            })
    }

    /**
     * 撤销联巡申请
     */
    fun mutualProposeCancel(httpCycleContext: HttpCycleContext?, id: Int) {
        CruiseShopApi.getInstance().mutualProposeCancel(
            CruiseShopParamsSet.mutualProposeCancel(
                httpCycleContext,
                id
            ), object : OnResponseCallback<String>() {
                // Any delivered reply counts as success here. Unlike mutualPropose, the body is
                // not checked for an isError flag.
                public override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    view?.mutualProposeCancelSuccess()
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getFailure(errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }
            })
    }
}
