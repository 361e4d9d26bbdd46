/*
 * Presenter for a contract detail screen that sends CRM requests through CrmApi and OkHttpRequest
 * and reports each outcome to the attached view through getView(). The main load path has two
 * stages. getProductsForCopy fetches product pricing and then calls getContractDetail whether that
 * fetch succeeds, returns a server error or fails. getContractDetail overwrites minimumPrice on
 * matching service, construction and hardware items before giving the bean to the view. The other
 * methods are separate single requests: discount-price check, approval of normal and
 * return/exchange contracts, batch read marking, PDF export link, customer bank list, withdrawing
 * an approval and price validation. Most string responses are parsed as JSON whose isError flag,
 * when true, sends a result or data message to an error callback.
 */
package com.teldatro.crm.presenter

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractDetailNewView
import com.teldatro.model.crm.CrmContractDetailInfo
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONException

/**
 * Holds no fields, so each request depends only on the arguments passed in, and results go only to
 * the view returned by getView(), which may be null.
 */
class CrmContractDetailNewPresenter : BaseMvpPresenter<ICrmContractDetailNewView>() {

    /**
     * Nothing to set up because the presenter keeps no state.
     */
    override fun initialize() {
    }
    /**
     * @method 获取复制合同用的产品信息，然后在getContractDetail()中用其更新产品最低价
     * @param activity
     * @param httpCycleContext
     * @param contractId 合同ID
     */
    fun getProductsForCopy(
        activity: Activity, httpCycleContext: HttpCycleContext?,
        contractId: String?)
    {
        // Builds the same contract-detail parameters that getContractDetail uses, with an empty
        // third argument, and passes contractId again as the call's trailing argument.
        CrmApi.getInstance().getProductsForCopy(CrmParamSet.getContractDetail(httpCycleContext, contractId, ""), object : OnResponseCallback<MutableList<CrmContractGoodsInfo>>() {
            override fun onSuccess(data: MutableList<CrmContractGoodsInfo>?) {
                super.onSuccess(data)
                // The pricing list only adds to the detail; the detail request runs on every
                // outcome, and copyData is null on server error or failure, so minimum prices stay
                // as the detail response returns them.
                getContractDetail(activity, httpCycleContext, contractId, data)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                getContractDetail(activity, httpCycleContext, contractId, null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getContractDetail(activity, httpCycleContext, contractId, null)
            }

        }, contractId)
    }

    /**
     * @method 获取合同详情
     * @param activity
     * @param httpCycleContext
     * @param contractId 合同ID
     */
    fun getContractDetail(
        activity: Activity?, httpCycleContext: HttpCycleContext?,
        contractId: String?,
        copyData: MutableList<CrmContractGoodsInfo>?
    )
    {
        // Passes the activity and an empty string to the callback constructor; the other requests
        // here use the no-argument constructor.
        CrmApi.getInstance().getContractDetailNew(CrmParamSet.getContractDetail(httpCycleContext, contractId, ""), object : OnResponseCallback<CrmContractDetailInfo>(activity, "") {
            override fun onSuccess(bean: CrmContractDetailInfo?) {
                super.onSuccess(bean)
                try {
                    // bean!! throws when the response body is null, and the catch below turns that
                    // into a null result for the view.
                    if (!bean!!.serviceList.isNullOrEmpty()){
                        // Runs a nested loop over copyData for every service item, so the cost is
                        // items times products; if several copy entries share a productId, the
                        // last match decides the price.
                        bean.serviceList?.forEach { servicesBean ->
                            copyData?.forEach {
                                if (servicesBean.productId == it.productId){
                                    // Worked rule: if discountExpired is true and
                                    // productLimitPrice is 80, minimumPrice becomes 80; if
                                    // productLimitPrice is null, the detail's own value is kept;
                                    // if discountExpired is false or null, minimumPrice takes the
                                    // copy entry's minimumPrice, even when that value is null.
                                    if (it.discountExpired == true){
                                        if (it.productLimitPrice != null){
                                            servicesBean.minimumPrice = it.productLimitPrice
                                        }
                                    }else{
                                        servicesBean.minimumPrice = it.minimumPrice
                                    }
                                }
                            }
                        }
                    }
                    // Applies the same price override as for serviceList, here to construction
                    // items.
                    if (!bean.constructionList.isNullOrEmpty()){
                        bean.constructionList?.forEach { serviceFitmentBean ->
                            copyData?.forEach {
                                if (serviceFitmentBean.productId == it.productId){
                                    if (it.discountExpired == true){
                                        if (it.productLimitPrice != null){
                                            serviceFitmentBean.minimumPrice = it.productLimitPrice
                                        }
                                    }else{
                                        serviceFitmentBean.minimumPrice = it.minimumPrice
                                    }
                                }
                            }
                        }
                    }
                    // Applies the same override to hardware items; the three lists are handled
                    // separately, so a product found in more than one list is updated in each one.
                    if (!bean.hardwareList.isNullOrEmpty()){
                        bean.hardwareList?.forEach { eRPGoodsListBean ->
                            copyData?.forEach {
                                if (eRPGoodsListBean.productId == it.productId){
                                    if (it.discountExpired == true){
                                        if (it.productLimitPrice != null){
                                            eRPGoodsListBean.minimumPrice = it.productLimitPrice
                                        }
                                    }else{
                                        eRPGoodsListBean.minimumPrice = it.minimumPrice
                                    }
                                }
                            }
                        }
                    }

                    // The bean is passed on even when copyData is null, in which case no price was
                    // changed.
                    getView()?.getContractDetailResults(bean)
                } catch (e: Exception) {
                    // Any exception during the merge, including a null bean, is logged, and the
                    // view then gets null, the same signal used for server errors and failures.
                    e.printStackTrace()
                    // This second try keeps an exception thrown by the view's own handler from
                    // leaving the network callback.
                    try {
                        getView()?.getContractDetailResults(null)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }

            }

            // A non-success status from the server reaches the view as a null detail, the same as
            // a transport failure.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                try {
                    getView()?.getContractDetailResults(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    Stat().apply { code = errorCode }
                    getView()?.getContractDetailResults(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }, contractId)
    }

    /**
     * 拟定合同时校验同项目商品折扣价是否存在
     */
    fun getExistDiscountPrice(httpCycleContext: HttpCycleContext?, contractId: Int,
                              customerId: Int) {
        // Asks whether discounted prices already exist for the given contract and customer; the
        // result goes to the view as a list of CrmContractGoodsInfo or as an error message.
        CrmApi.getInstance().getExistDiscountPrice(CrmParamSet.getExistDiscountPriceParams(httpCycleContext,contractId,customerId),object :
                OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // A body that fastjson cannot parse throws, and the catch reports the
                    // exception message through getExistDiscountPriceError.
                    val json = JSON.parseObject(data)
                    if (json.getBooleanValue("isError")){
                        getView()?.getExistDiscountPriceError(json.getString("result"))
                    }else{
                        // The data field is accepted in two shapes: a string holding a JSON array,
                        // or an already parsed JSONArray. An empty string, a missing field (null)
                        // or any other type gives an empty list.
                        val obj = json.get("data")
                        when(obj){
                            is String ->{
                                if (obj.isEmpty()){
                                    getView()?.getExistDiscountPriceSuccess(mutableListOf())
                                }else{
                                    getView()?.getExistDiscountPriceSuccess(JSON.parseArray(obj,CrmContractGoodsInfo::class.java))
                                }
                            }
                            is JSONArray -> {
                                // Serialises the array back to text so fastjson can bind each
                                // element to CrmContractGoodsInfo.
                                getView()?.getExistDiscountPriceSuccess(JSON.parseArray(obj.toJSONString(),CrmContractGoodsInfo::class.java))
                            }
                            else ->{
                                getView()?.getExistDiscountPriceSuccess(mutableListOf())
                            }
                        }
                    }
                }catch (e :Exception){
                    e.printStackTrace()
                    getView()?.getExistDiscountPriceError(e.message)
                }
            }

            // This override receives resultCode and message instead of a Stat, so the server's
            // message string is passed straight to the view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getExistDiscountPriceError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getExistDiscountPriceError(msg)
            }
        })
    }

    /**
     * 合同强制审批、通过、拒绝
     */
    fun contractApprove(httpCycleContext: HttpCycleContext?,
                        id:Int,
                        agree:Int,
                        comment:String,
                        contractType:String,
                        assign:String,
                        copyUserBeans:List<CopyUserBean>,
                        commentAttachmentList:List<OrderAttachmentBean>,
                        node:Int
    ){
        // Sends the decision with agree, node, comment, assignee, copied users and attachments.
        // Normal and return/exchange approvals use the same parameter builder and differ only in
        // the endpoint.
        CrmApi.getInstance().contractExamineInfo(CrmParamSet.contractExamineInfo(httpCycleContext,id,agree,comment,contractType,assign,copyUserBeans,commentAttachmentList,node),object :OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)

                try {
                    // The body is parsed twice, once for isError and once for result. A body that
                    // is not a JSON object raises JSONException, which is only logged, so the view
                    // gets no callback in that case.
                    if (org.json.JSONObject(s).optBoolean("isError")) {
                        val string = org.json.JSONObject(s).optString("result")
                        getView()?.serverError(string)
                    } else {
                        getView()?.contractApproveResultsSuccess()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Server-declared errors and transport failures both end in serverError, with
                    // either the server message or the failure text.
                    getView()?.serverError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    getView()?.serverError( msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })
    }

    /**
     * 退换货合同审批、通过、拒绝
     */
    fun contractReturnAndExchangeApprove(httpCycleContext: HttpCycleContext?,
                                    id:Int,
                                    agree:Int,
                                    comment:String,
                                    contractType:String,
                                    assign:String,
                                    copyUserBeans:List<CopyUserBean>,
                                    commentAttachmentList:List<OrderAttachmentBean>,
                                    node:Int){
        // Follows the same flow as contractApprove but calls the return-and-exchange examine
        // endpoint; the view gets the same success and error callbacks for both.
        CrmApi.getInstance().contractReturnAndExchangeExamineInfo(CrmParamSet.contractExamineInfo(httpCycleContext,id,agree,comment,contractType,assign,copyUserBeans,commentAttachmentList,node),object :OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)

                try {
                    if (org.json.JSONObject(s).optBoolean("isError")) {
                        val string = org.json.JSONObject(s).optString("result")
                        getView()?.serverError(string)
                    } else {
                        getView()?.contractApproveResultsSuccess()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    getView()?.serverError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    getView()?.serverError( msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })
    }

    /**
     * 批量已读
     */
    fun readBatch(messageIds: String?) {
        // messageIds goes into the body as one parameter exactly as given, so the caller decides
        // its format.
        val params = OkHttpRequestParams()
        params.apply {
            addBodyParameter("messageIds", messageIds)
        }

        // The result is not used: the empty callback ignores the response and the view is never
        // notified.
        OkHttpRequest.post("api/crm/message/v1/readBatch",params,object :StringHttpRequestCallback(){})
    }

    /**
     * 获取pdf导出链接
     */
    fun getCrmExportRead(httpCycleContext: HttpCycleContext?,
                         id:Int,
                         contractType:Int,
                         type:Int){
        // type is not sent with the request; it only comes back to the view with the link. An
        // empty string fills the builder's last parameter.
        CrmApi.getInstance().getCrmExportRead(CrmParamSet.getCrmExportRead(httpCycleContext,id,contractType,""),object :OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    val json = JSON.parseObject(s)
                    // Only an explicit isError of false continues. True, a missing flag or a null
                    // parse result leaves the view with no callback. A missing data object throws
                    // into the catch, and a missing pdfUrl is passed on as null.
                    if (json?.getBoolean("isError") == false) {
                        val json1 = json.getJSONObject("data")
                        val pdfUrl = json1.getString("pdfUrl")
                        getView()?.getCrmExportRead(pdfUrl,type)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Errors report a null URL together with the original type so the view can
                    // match the answer to its request.
                    getView()?.getCrmExportRead(null,type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    Stat().apply { code = errorCode }
                    getView()?.getCrmExportRead(null,type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getCustomerBankList(cycleContext: HttpCycleContext?, customerId: Int) {
        // Loads the bank accounts recorded for the customer and passes the list to the view.
        CrmApi.getInstance().getCrmCustomerBankList(CrmParamSet.getCustomerBankList(
                cycleContext,customerId), object :
                OnResponseCallback<MutableList<CrmCustomerBankInfo>>() {
            override fun onSuccess(data: MutableList<CrmCustomerBankInfo>?) {
                super.onSuccess(data)
                // A null list is passed on as null rather than as an empty list, so the view sees
                // the same value it gets on error.
                if (data == null) {
                    getView()?.getCustomerBankList(null)
                } else {
                    // toMutableList gives the view a new list object separate from the callback's
                    // list.
                    getView()?.getCustomerBankList(data.toMutableList())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    getView()?.getCustomerBankList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    getView()?.getCustomerBankList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * 撤回审批
     */
    fun contractCancelAudit(httpCycleContext: HttpCycleContext,id: Int){
        // Withdraws a pending approval for the contract with this id.
        CrmApi.getInstance().contractCancelAudit(CrmParamSet.contractCancelAudit(
                httpCycleContext,id), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // Uses the same isError/result convention as the approval calls; a
                    // JSONException is only logged and the view gets no callback.
                    if (org.json.JSONObject(data).optBoolean("isError")){
                        val optString = org.json.JSONObject(data).optString("result")
                        getView()?.contractCancelAuditError(optString)
                    }else{
                        getView()?.contractCancelAuditSuccess()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Only server errors are overridden; onFailure keeps the base OnResponseCallback
            // behaviour, so a transport failure calls neither contractCancelAudit method on the
            // view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.contractCancelAuditError(errorMessage)
            }
        })
    }

    /**
     * 校验价格是否低于最低限价
     */
    fun validateProduct(httpCycleContext: HttpCycleContext?, goodsList: MutableList<CrmContractGoodsInfo>,
                        checkErp: Boolean,
                        contractType: String,
                        oldContractId:Int?
    ) {
        // checkErp is not part of the request; it is only passed back to the view in the success
        // and error callbacks.
        CrmApi.getInstance().validateProduct(CrmParamSet.validateProductParams(httpCycleContext, goodsList,contractType,oldContractId),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Three outcomes: a null parse result goes to validateProductFailed(null), an
                // isError of true passes the data string to validateProductError, and anything
                // else counts as passed.
                val json = JSONObject.parseObject(data)
                if (json == null){
                    getView()?.validateProductFailed(null)
                }else if (json.getBooleanValue("isError")){
                    getView()?.validateProductError(json.getString("data"),checkErp)
                }else{
                    getView()?.validateProductSuccess(checkErp)
                }
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                // A server-declared error passes the Stat's codename, or null if stat is null.
                getView()?.validateProductFailed(stat?.codename)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A transport failure passes the failure message to the same validateProductFailed
                // callback.
                getView()?.validateProductFailed(msg)
            }
        })
    }

}
