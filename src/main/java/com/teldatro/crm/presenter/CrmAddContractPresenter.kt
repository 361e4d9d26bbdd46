/*
 * Presenter for a contract add/edit screen. Each public method sends one CrmApi request built by
 * CrmParamSet and routes the outcome to a callback on the attached view. Success, business error
 * (onSuccessError) and transport failure (onFailure) each map to a view callback, and the view is
 * reached through view?, so a detached view gets nothing. Save-style calls receive a raw String
 * body, parse it with fastjson and branch on its "isError" flag. The class declares no fields;
 * caller values such as saveBean, curStatus and status are handed back to the view unchanged so it
 * can resume its step. The one chained flow is getProductsForCopy followed by
 * getLatestProductPrice.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmAddContractView
import com.teldatro.model.crm.CrmContractDetailInfo
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.model.crm.CrmContractGoodsListData
import com.teldatro.model.crm.CrmContractJudgeUserModel
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmAddContractPresenter : BaseMvpPresenter<ICrmAddContractView>() {

    /**
     * Loads the goods of the contract being copied, using the contract-detail parameters with an
     * empty third argument. A null list, a business error or a failure all report null to
     * getLatestContractProductPrice. Otherwise the goods are passed on to getLatestProductPrice,
     * so the view gets exactly one price callback per call.
     */
    fun getProductsForCopy(httpCycleContext: HttpCycleContext?, contractId: String?) {

        CrmApi.getInstance().getProductsForCopy(CrmParamSet.getContractDetail(httpCycleContext, contractId, ""), object : OnResponseCallback<MutableList<CrmContractGoodsInfo>>() {

            override fun onSuccess(data: MutableList<CrmContractGoodsInfo>?) {
                super.onSuccess(data)
                if (data == null) {
                    view?.getLatestContractProductPrice(null)
                    return
                }
                //获取最新产品报价
                getLatestProductPrice(httpCycleContext, contractId, data)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.getLatestContractProductPrice(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getLatestContractProductPrice(null)
            }
        }, contractId)
    }

    /**
     * Fetches current product prices and merges the copied contract's minimum prices into them.
     * For each returned product, every copyData entry whose productId equals product.id overwrites
     * minimumPrice and minimumPriceType; if several entries match, the last one wins. Products
     * with no match keep the server's values. Example: copy entry productId 7, minimumPrice 80,
     * productLimitPrice 100, discountExpired true gives product 7 a minimumPrice of 100.
     */
    fun getLatestProductPrice(httpCycleContext: HttpCycleContext?, contractId: String?, copyData: MutableList<CrmContractGoodsInfo>) {

        CrmApi.getInstance().getLatestProductPrice(CrmParamSet.getLatestProductPrice(httpCycleContext, contractId), object : OnResponseCallback<MutableList<CrmContractGoodsInfo>>() {

            override fun onSuccess(data: MutableList<CrmContractGoodsInfo>?) {
                super.onSuccess(data)

                data!!.forEach {
                    val product = it
                    copyData.forEach {
                        if (product.id == it.productId) {
                            // discountExpired is compared with true, so null counts as not expired
                            // and the copy's own minimumPrice is kept.
                            if (it.discountExpired == true) {
                                product.minimumPrice = it.productLimitPrice
                                product.minimumPriceType = it.minimumPriceType
                            } else {
                                product.minimumPrice = it.minimumPrice
                                product.minimumPriceType = it.minimumPriceType
                            }
                        }
                    }
                }

                // The view receives the freshly fetched list, already modified in place, not
                // copyData.
                view?.getLatestContractProductPrice(data)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.getLatestContractProductPrice(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getLatestContractProductPrice(null)
            }
        })
    }

    /**
     * Passes the detail bean through as received, which may be null. Both error paths also report
     * null, so the view cannot tell an empty result from a failure.
     */
    fun getContractDetail(httpCycleContext: HttpCycleContext?, contractId: String?) {

        CrmApi.getInstance().getContractDetailNew(CrmParamSet.getContractDetail(httpCycleContext, contractId, ""), object : OnResponseCallback<CrmContractDetailInfo>() {

            override fun onSuccess(bean: CrmContractDetailInfo?) {
                super.onSuccess(bean)
                view?.getContractDetailResults(bean)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.getContractDetailResults(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getContractDetailResults(null)
            }

        }, contractId)
    }


    /**
     * Reports the isPost flag of the returned model. Business errors and failures both report
     * false, the same value as a negative answer.
     */
    fun judgeContractUser(httpCycleContext: HttpCycleContext?, contractId: String) {

        CrmApi.getInstance()
                .judgeContractUser(CrmParamSet.judgeContractUserParams(httpCycleContext, contractId), object : OnResponseCallback<CrmContractJudgeUserModel>() {
                    override fun onSuccess(data: CrmContractJudgeUserModel?) {
                        super.onSuccess(data)

                        view?.judgeContractUserResults(data!!.isPost)
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.judgeContractUserResults(false)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.judgeContractUserResults(false)
                    }
                })
    }

    /**
     * Nothing to set up; every request is started by an explicit call from the view.
     */
    override fun initialize() {
    }

    /**
     * Saves the contract. The body is parsed as JSON: if isError is false, saveSuccess gets the
     * caller's status back. Otherwise the "data" field is shown as the message.
     */
    fun saveContract(httpCycleContext: HttpCycleContext?, saveBean: CrmContractDetailInfo, status: Int) {

        CrmApi.getInstance().postSaveContract(CrmParamSet.saveContract(httpCycleContext, saveBean), object : OnResponseCallback<String>() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)

                val resultObject = JSONObject.parseObject(data)

                val isError = resultObject.getBoolean("isError")

                if (!isError) {

                    view?.saveSuccess(status)
                } else {

                    val resultStr = resultObject.getString("data")

                    view?.saveFiled(resultStr)
                }
            }

            // This overload of onSuccessError receives a code and a message; only the message
            // reaches the view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                view?.saveFiled(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                view?.saveFiled(msg)
            }
        })
    }

    /**
     * Submits the contract for approval. On success the optional "data" object supplies isAuto and
     * aiVerifyResult. On error the message is read from "result", unlike saveContract, which reads
     * "data".
     */
    fun approvalContract(httpCycleContext: HttpCycleContext, saveBean: CrmContractDetailInfo, curStatus: Int, status: Int) {
        CrmApi.getInstance().approvalContract(CrmParamSet.approvalContractParams(httpCycleContext, saveBean), object : OnResponseCallback<String>() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)

                val resultObject = JSONObject.parseObject(data)

                val isError = resultObject.getBoolean("isError")

                if (!isError) {
                    var resultStr: JSONObject? = null
                    // If "data" cannot be read as a JSON object, the exception is swallowed and
                    // resultStr stays null. isAutoBool and aiVerifyResult then both reach the view
                    // as null.
                    try {
                        resultStr = resultObject.getJSONObject("data")
                    } catch (e: Exception) {
                    }
                    val isAutoBool = resultStr?.getBoolean("isAuto")
                    val aiVerifyResult = resultStr?.getString("aiVerifyResult")
                    view?.approvalContractSuccess(saveBean, curStatus, status, isAutoBool, aiVerifyResult)
                } else {

                    val resultStr = resultObject.getString("result")

                    view?.approvalContractError(resultStr, saveBean, curStatus, status)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                view?.approvalContractError(errorMessage, saveBean, curStatus, status)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                view?.approvalContractError(msg, saveBean, curStatus, status)
            }
        })
    }

    /**
     * Saves a special-discount request built from the contract, the limit-price goods, the product
     * list, a remark and an end date. The outcome is reduced to success (echoing saveBean and both
     * status values) or a single error message.
     */
    fun saveSpecialDiscountContract(httpCycleContext: HttpCycleContext, saveBean: CrmContractDetailInfo, curStatus: Int, status: Int,
                                    limitPriceGoodsList: List<CrmContractGoodsInfo>, productList: List<CrmContractGoodsInfo>, remark: String, endDate: String) {
        CrmApi.getInstance().saveDiscountContract(CrmParamSet.saveDiscountContractParams(httpCycleContext, saveBean, limitPriceGoodsList, productList, remark, endDate), object : OnResponseCallback<String>() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)

                val resultObject = JSONObject.parseObject(data)

                val isError = resultObject.getBoolean("isError")

                if (!isError) {

                    view?.saveSpecialDiscountContractSuccess(saveBean, curStatus, status)
                } else {

                    // The error text comes from the "result" field of the body.
                    val resultStr = resultObject.getString("result")

                    view?.saveSpecialDiscountContractError(resultStr)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                view?.saveSpecialDiscountContractError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                view?.saveSpecialDiscountContractError(msg)
            }
        })
    }

    /**
     * Asks the server about adding a discount price for the customer's limit-price goods. On
     * success the view also receives the product ids the server returned, as extracted by
     * getProcessingProductIdList.
     */
    fun getAddDiscountPrice(httpCycleContext: HttpCycleContext, saveBean: CrmContractDetailInfo, curStatus: Int,
                            status: Int, limitPriceGoodsList: List<CrmContractGoodsInfo>
    ) {
        CrmApi.getInstance().getAddDiscountPrice(CrmParamSet.getAddDiscountPriceParams(httpCycleContext, saveBean.customerId, limitPriceGoodsList), object : OnResponseCallback<String>() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)

                val resultObject = JSONObject.parseObject(data)

                val isError = resultObject.getBoolean("isError")

                if (!isError) {

                    view?.getAddDiscountPriceSuccess(saveBean, curStatus, status, limitPriceGoodsList, getProcessingProductIdList(resultObject))
                } else {

                    // For this request the error message is read from "codename", not from
                    // "result".
                    view?.getAddDiscountPriceError(resultObject.getString("codename"), saveBean, curStatus, status)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                view?.getAddDiscountPriceError(errorMessage, saveBean, curStatus, status)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                view?.getAddDiscountPriceError(msg, saveBean, curStatus, status)
            }

        })
    }

    /**
     * Extracts product ids from the body's "data" field, which may be an array or a single object.
     * Array items that are objects yield productId, or id when productId is absent; numeric items
     * are used directly; anything else is dropped. Example: [{"productId":5},{"id":6},7,"x"]
     * yields [5,6,7]. A single object {"productId":3} yields [3]. Any other shape, or no "data",
     * yields an empty list.
     */
    private fun getProcessingProductIdList(resultObject: JSONObject): List<Int> {
        val dataValue = resultObject["data"]
        if (dataValue is JSONArray) {
            return dataValue.mapNotNull { item ->
                when (item) {
                    is JSONObject -> item.getInteger("productId") ?: item.getInteger("id")
                    is Number -> item.toInt()
                    else -> null
                }
            }
        }
        if (dataValue is JSONObject) {
            return listOfNotNull(dataValue.getInteger("productId") ?: dataValue.getInteger("id"))
        }
        return emptyList()
    }

    /**
     * Loads the customer's discount records for the distinct product ids in limitPriceGoodsList;
     * for example, ids [4,4,9] are sent as [4,9]. The remark is not sent and is only passed back
     * to the view on success.
     */
    fun getSpecialDiscountProductList(httpCycleContext: HttpCycleContext, saveBean: CrmContractDetailInfo, curStatus: Int,
                                      status: Int, limitPriceGoodsList: List<CrmContractGoodsInfo>, remark: String) {
        val list: List<Int> = limitPriceGoodsList.map { item ->
            item.productId
        }.distinct()
        // With no products there is nothing to query, so the error callback runs with a null
        // message and no request is sent.
        if (list.isEmpty()) {
            view?.getSpecialDiscountProductListError(null)
            return
        }
        CrmApi.getInstance().getCustomerDiscountProductList(CrmParamSet.getCustomerDiscountProductListParams(httpCycleContext, saveBean.customerId,
                list), object : OnResponseCallback<CrmContractGoodsListData>() {

            override fun onSuccess(data: CrmContractGoodsListData?) {
                super.onSuccess(data)

                // A null body or null records becomes an empty list, so the view never receives
                // null here.
                view?.getSpecialDiscountProductListSuccess(saveBean, curStatus, status, limitPriceGoodsList,
                        data?.records ?: listOf(), remark)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                view?.getSpecialDiscountProductListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                view?.getSpecialDiscountProductListError(msg)
            }
        })
    }

    /**
     * Validates the goods list for the given contract type and the optional previous contract id.
     * The attachment list and both status values are echoed back to the view.
     */
    fun validateProduct(httpCycleContext: HttpCycleContext?, goodsList: MutableList<CrmContractGoodsInfo>, curStatus: Int,
                        status: Int, attachList: MutableList<OrderAttachmentBean>, contractType: String,
                        oldContractId: Int?
    ) {
        CrmApi.getInstance().validateProduct(CrmParamSet.validateProductParams(httpCycleContext, goodsList, contractType, oldContractId), object : OnResponseCallback<String>() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)

                val resultObject = JSONObject.parseObject(data)

                val isError = resultObject.getBoolean("isError")

                if (!isError) {

                    view?.validateProductSuccess(curStatus, status, attachList)
                } else {

                    // When isError is set, "data" holds the offending product names and "result"
                    // holds a general message.
                    val productNames = resultObject.getString("data")
                    val result = resultObject.getString("result")

                    // With no product names there is nothing product-specific to show, so the
                    // general message goes through saveFiled. Otherwise validateProductError lists
                    // the names.
                    if (productNames.isNullOrEmpty()) {

                        view?.saveFiled(result)
                    } else {

                        view?.validateProductError(productNames, curStatus, status, attachList)
                    }
                }
            }

            // This method overrides the Stat overload of onSuccessError, so the message is the
            // stat's codename, which may be null.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)

                view?.saveFiled(stat?.codename)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                view?.saveFiled(msg)
            }
        })
    }

    //校验产品关系
    fun checkProductRelation(httpCycleContext: HttpCycleContext, saveBean: CrmContractDetailInfo, curStatus: Int,
                                      status: Int) {

        // Collects product ids from the hardware, service and construction lists, in that order. A
        // null list is skipped and duplicates are kept.
        val hardwareProductIdList = saveBean.hardwareList?.map { item -> item.productId }
        val serviceProductIdList = saveBean.serviceList?.map { item -> item.productId }
        val constructionProductIdList = saveBean.constructionList?.map { item -> item.productId }
        val productIdList = arrayListOf<Int>()
        hardwareProductIdList?.let { productIdList.addAll(it) }
        serviceProductIdList?.let { productIdList.addAll(it) }
        constructionProductIdList?.let { productIdList.addAll(it) }

        // With no products there is no relation to check, so the method reports success without
        // calling the server.
        if (productIdList.isEmpty()) {
            view?.checkProductRelationSucccess(saveBean, curStatus, status)
            return
        }

        // The server checks the products' relations for this customer. isError false means
        // success; otherwise the "result" text is shown as the error.
        CrmApi.getInstance().checkProductRelation(CrmParamSet.checkProductRelationParams(httpCycleContext, saveBean.customerId, productIdList),
                object : OnResponseCallback<String>() {

                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)

                        val resultObject = JSONObject.parseObject(data)

                        val isError = resultObject.getBoolean("isError")

                        if (!isError) {
                            view?.checkProductRelationSucccess(saveBean, curStatus, status)
                        } else {

                            val resultStr = resultObject.getString("result")

                            view?.checkProductRelationError(resultStr)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)

                        view?.checkProductRelationError(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)

                        view?.checkProductRelationError(msg)
                    }
                })
    }
}
