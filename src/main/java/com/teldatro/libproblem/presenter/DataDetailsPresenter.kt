/*
 * Loads rectification detail tables by department, organization, user and item, plus the
 * organization tree, and reports results to the bound IDataDetailsView. The four detail methods
 * share one shape: a PromOperateParamSet builder packs dates, paging, sort and filters, a
 * PromOperateApi call sends them, and an identical callback turns the reply into a
 * ProblemShopDimension. A reply reaching onSuccess is reported through getRectDetail, with an
 * empty ProblemShopDimension when the server flags an error or returns no data. Callback errors
 * and transport failures go to onFailure instead. getOrganizesTree posts directly through
 * OkHttpRequest and hands the raw response text to the view.
 */
package com.teldatro.libproblem.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.iview.IDataDetailsView
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.problem.ProblemShopDimension
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

import org.json.JSONObject

class DataDetailsPresenter: BaseMvpPresenter<IDataDetailsView>() {


    override fun initialize() {}

    /**
     * Requests department-level detail. pageNumber and pageSize pick the page, and sortOrder and
     * sortIndex set the ordering. showTheNextLevel, depNodes and filterList are passed on to
     * getDataShopDetails.
     */
    fun getDeptRectDetail(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, pageNumber: Int, pageSize: Int, sortOrder: Int, sortIndex: Int, depNodes: List<String>, filterList: List<ProblemFilterResult>, showTheNextLevel: Boolean){
        PromOperateApi.getInstance().getDeptRectDetail(PromOperateParamSet.getDataShopDetails(httpCycleContext, startTime, endTime, pageNumber, pageSize, sortOrder, sortIndex, depNodes, filterList, showTheNextLevel), object :OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // An isError of true still reaches the view as an empty ProblemShopDimension, not
                // through onFailure, so the view shows an empty table rather than an error
                // message.
                if(!JSONObject(s).optBoolean("isError")){

                    // The data field is read as text; when that text is "null", Gson is skipped
                    // and an empty ProblemShopDimension is sent instead.
                    if(JSONObject(s).optString("data") == "null"){

                        view.getRectDetail(ProblemShopDimension())

                    }else{

                        // Gson maps the data object onto ProblemShopDimension; the !! on the next
                        // line throws if Gson returns null.
                        val shopDimension = Gson().fromJson(JSONObject(s).optString("data"), ProblemShopDimension::class.java)

                        view.getRectDetail(shopDimension!!)
                    }

                }else{
                    view.getRectDetail(ProblemShopDimension())
                }

            }

            // A reply the callback classes as an error sends errorMessage to the view's onFailure
            // instead of an empty table.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.onFailure(msg)
            }
        })
    }

    /**
     * Follows the same flow as getDeptRectDetail and uses the same getDataShopDetails builder, but
     * sends to getOrgRectDetail. offset fills the slot the department call fills with pageNumber.
     */
    fun getOrgRectDetail(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, offset: Int, pageSize: Int, sortOrder: Int, sortIndex: Int, depNodes: List<String>, filterList: List<ProblemFilterResult>, showTheNextLevel: Boolean){
        PromOperateApi.getInstance().getOrgRectDetail(PromOperateParamSet.getDataShopDetails(httpCycleContext, startTime, endTime, offset, pageSize, sortOrder, sortIndex, depNodes, filterList, showTheNextLevel), object :OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                if(!JSONObject(s).optBoolean("isError")){

                    if(JSONObject(s).optString("data") == "null"){

                        view.getRectDetail(ProblemShopDimension())

                    }else{

                        val shopDimension = Gson().fromJson(JSONObject(s).optString("data"), ProblemShopDimension::class.java)

                        view.getRectDetail(shopDimension!!)
                    }

                }else{
                    view.getRectDetail(ProblemShopDimension())
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.onFailure(msg)
            }
        })
    }

    /**
     * User-level variant: getDataUserDetails takes numeric userIds instead of department nodes and
     * has no showTheNextLevel argument. Reply handling matches the department and organization
     * calls.
     */
    fun getUserRectDetail(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, pageNumber: Int, pageSize: Int, sortOrder: Int, sortIndex: Int, userIds: List<Int>, filterList: List<ProblemFilterResult>){
        PromOperateApi.getInstance().getUserRectDetail(PromOperateParamSet.getDataUserDetails(httpCycleContext, startTime, endTime, pageNumber, pageSize, sortOrder, sortIndex, userIds, filterList), object :OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                if(!JSONObject(s).optBoolean("isError")){

                    if(JSONObject(s).optString("data") == "null"){

                        view.getRectDetail(ProblemShopDimension())

                    }else{

                        val shopDimension = Gson().fromJson(JSONObject(s).optString("data"), ProblemShopDimension::class.java)

                        view.getRectDetail(shopDimension!!)
                    }

                }else{
                    view.getRectDetail(ProblemShopDimension())
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.onFailure(msg)
            }
        })
    }


    /**
     * Requests the organization tree. isAddDevNode and showType come from the caller. Shop counts
     * and open status are always requested, showUserNum is sent as 0 and showClosedShop as false.
     * Unlike the detail calls, no HttpCycleContext is passed.
     */
    fun getOrganizesTree(isAddDevNode: Int, showType: Int, showAllTree: Boolean) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("isAddDevNode", isAddDevNode)
        params.addBodyParameter("showType", showType)
        params.addBodyParameter("showShopCount", true)
        params.addBodyParameter("showUserNum", 0)
        params.addBodyParameter("showOpenStatus", true)
        //组织树
        if(showAllTree){
            // Only a full-tree request adds groupId, filled from the cached user's enterpriseId.
            params.addBodyParameter("groupId", LoginUtils.getCachedUser()!!.enterpriseId)
        }
        params.addBodyParameter("showClosedShop", false)
        // This check runs on every call, so a cached user must exist even when showAllTree is
        // false or the !! throws. The enterpriseId parameter takes the user's groupId, the reverse
        // of the pairing above.
        if(!StringUtils.isBlank(LoginUtils.getCachedUser()!!.groupId)) {
            params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
        }

        OkHttpRequest.post(
            "/teldatro-organize/treeNode/getOrganizesTrees",
            params,
            object: OnResponseStringCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // The view gets the raw response text to parse itself. The second argument
                        // is true in all three outcomes, and the third is null only here.
                        view?.onGetOrganizesTree(data, true, null)
                    } catch (e: Exception) {
                        // Errors thrown from onGetOrganizesTree are printed here; the two error
                        // branches below catch them and drop them without output.
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // A failure sends null data with the error text, so the view tells the
                        // outcomes apart by which of the two values is null.
                        view?.onGetOrganizesTree(null, true, errorMessage)
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.onGetOrganizesTree(null, true, msg)
                    } catch (e: Exception) {
                    }
                }
            }
        )
    }

    /**
     * Item-level variant: itemIds arrive as one string rather than a list and are packed by
     * getDataItemDetails with no showTheNextLevel argument. Reply handling matches the other
     * detail calls.
     */
    fun getItemRectDetail(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, pageNumber: Int, pageSize: Int, sortOrder: Int, sortIndex: Int, itemIds: String?, filterList: List<ProblemFilterResult>){
        PromOperateApi.getInstance().getItemRectDetail(PromOperateParamSet.getDataItemDetails(httpCycleContext, startTime, endTime, pageNumber, pageSize, sortOrder, sortIndex, itemIds, filterList), object :OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                if(!JSONObject(s).optBoolean("isError")){

                    if(JSONObject(s).optString("data") == "null"){

                        view.getRectDetail(ProblemShopDimension())

                    }else{

                        val shopDimension = Gson().fromJson(JSONObject(s).optString("data"), ProblemShopDimension::class.java)

                        view.getRectDetail(shopDimension!!)
                    }

                }else{
                    view.getRectDetail(ProblemShopDimension())
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.onFailure(msg)
            }
        })
    }
}
