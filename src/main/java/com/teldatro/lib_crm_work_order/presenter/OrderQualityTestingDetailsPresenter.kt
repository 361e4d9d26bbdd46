/*
 * Drives the quality-testing work-order details screen. It loads one order and submits the review
 * step for each workflow node. getOrderDetails hands a typed bean straight to the view. Each of
 * the five commitNote methods fills only its own node's fields, passes null for the rest, and
 * calls the private checkInfo, which builds the request with CrmWorkOrderParamSet and posts it
 * through qtExamineInfo. The view is reached only through getView(), so replies that arrive after
 * the view is gone are dropped. Reported errors and transport failures both end in onError, with
 * an empty string when no message came.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.DataHttpRequestCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IOrderQualityTestingDetailsView
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONException
import org.json.JSONObject

class OrderQualityTestingDetailsPresenter : BaseMvpPresenter<IOrderQualityTestingDetailsView>() {

    /**
     * Sends the order id together with a fixed third argument of 2 to the parameter builder. The
     * view gets the parsed bean on success and a message on any error.
     */
    fun getOrderDetails(context: HttpCycleContext, id: Int) {
        CrmWorkOrderApi.getInstance().getQualityTestingOrderDetails(
            CrmWorkOrderParamSet.getOrderDetails(context, id, 2),
            object : DataHttpRequestCallback<OrderDetailsQualityTestingBean>() {
                override fun onSuccess(orderDetailsQualityTestingBean: OrderDetailsQualityTestingBean?) {
                    super.onSuccess(orderDetailsQualityTestingBean)
                    // The !! requires a non-null bean on success. The safe call skips the view
                    // update when no view is attached.
                    getView()?.getOrderDetails(orderDetailsQualityTestingBean!!)
                }

                // The result code is ignored and only the message reaches the view, with null
                // turned into "". A view that throws in onError is caught here so the exception
                // does not leave the callback.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        getView()?.let {
                            it.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The numeric code is dropped; the view sees only the message text, or "" when it
                // is null.
                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    try {
                        getView()?.let {
                            it.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Confirm node: sends product code, handling type, handling remark and supplier. Logistics,
     * sign, destroy and completion fields are null, and the last three strings go as "" instead of
     * null.
     */
    fun commitNoteConfirm(
        context: HttpCycleContext,
        id: Int,
        agree: Int,
        comment: String,
        assign: String,
        copyUserBeans: List<CopyUserBean>,
        commentAttachmentList: List<OrderAttachmentBean>?,
        node: Int,
        productCode: String,
        handlingType: String,
        handlingRemark: String,
        supplier: User?
    ) {
        checkInfo(
            context,
            id,
            agree,
            comment,
            assign,
            copyUserBeans, commentAttachmentList, node,
            productCode, handlingType, handlingRemark, null, null, null, null,
            null, null, null, null,
            null,
            null,
            null,
            null,
            null, supplier, "", "", ""
        )
    }

    /**
     * Send node: fills logistics, express number and the delivery and express attachment lists.
     * Supplier is null.
     */
    fun commitNoteSend(
        context: HttpCycleContext,
        id: Int,
        agree: Int,
        comment: String,
        assign: String,
        copyUserBeans: List<CopyUserBean>,
        commentAttachmentList: List<OrderAttachmentBean>?,
        node: Int,
        logistics: String,
        expressNumber: String,
        deliveryAttachmentList: List<OrderAttachmentBean>?,
        expressAttachmentList: List<OrderAttachmentBean>?
    ) {
        checkInfo(
            context,
            id,
            agree,
            comment,
            assign,
            copyUserBeans, commentAttachmentList, node,
            null, null, null, logistics, expressNumber, deliveryAttachmentList, expressAttachmentList,
            null, null, null, null,
            null,
            null,
            null,
            null,
            null, null, "", "", ""
        )
    }

    /**
     * Sign node: only signAttachmentList is added to the common fields.
     */
    fun commitNoteSign(
        context: HttpCycleContext,
        id: Int,
        agree: Int,
        comment: String,
        assign: String,
        copyUserBeans: List<CopyUserBean>,
        commentAttachmentList: List<OrderAttachmentBean>?,
        node: Int, signAttachmentList: List<OrderAttachmentBean>?
    ) {
        checkInfo(
            context,
            id,
            agree,
            comment,
            assign,
            copyUserBeans, commentAttachmentList, node,
            null, null, null, null, null, null, null,
            signAttachmentList,
            null, null, null, null,
            null,
            null,
            null,
            null, null, "", "", ""
        )
    }

    /**
     * Destroy node: passes the four attachment lists in the order video, positive picture,
     * negative picture, matter picture, matching the slots checkInfo expects.
     */
    fun commitNoteDestroy(
        context: HttpCycleContext,
        id: Int,
        agree: Int,
        comment: String,
        assign: String,
        copyUserBeans: List<CopyUserBean>,
        commentAttachmentList: List<OrderAttachmentBean>?,
        node: Int,
        destroyVideo: List<OrderAttachmentBean>?,
        destroyPositivePic: List<OrderAttachmentBean>?,
        destroyNegativePic: List<OrderAttachmentBean>?,
        destroyMatterPic: List<OrderAttachmentBean>?
    ) {
        checkInfo(
            context,
            id,
            agree,
            comment,
            assign,
            copyUserBeans, commentAttachmentList, node,
            null, null, null, null, null, null, null,
            null,
            destroyVideo, destroyPositivePic, destroyNegativePic, destroyMatterPic,
            null,
            null,
            null,
            null, null, "", "", ""
        )
    }

    /**
     * Complete node: the only caller that fills reward, cost, closing notes, logistics money,
     * matter description and matter type. Supplier stays null.
     */
    fun commitNoteComplete(
        context: HttpCycleContext,
        id: Int,
        agree: Int,
        comment: String,
        assign: String,
        copyUserBeans: List<CopyUserBean>,
        commentAttachmentList: List<OrderAttachmentBean>?,
        node: Int,
        isRewards: String,
        rewardAmount: String,
        costAmount: String,
        closingNotes: String,
        logisticsMoney: String,
        matterDescribe: String,
        matterType: String
    ) {
        checkInfo(
            context,
            id,
            agree,
            comment,
            assign,
            copyUserBeans, commentAttachmentList, node,
            null, null, null, null, null, null, null,
            null,
            null, null, null, null,
            isRewards,
            rewardAmount,
            costAmount,
            closingNotes, null, logisticsMoney, matterDescribe, matterType
        )
    }

    /**
     * Every argument is positional and many neighbours share the type String? or
     * List<OrderAttachmentBean>?, so swapping two of them compiles without error. The order here
     * must match CrmWorkOrderParamSet.checkInfo. Adding a field means editing all five callers.
     */
    private fun checkInfo(
        context: HttpCycleContext,
        id: Int,
        agree: Int,
        comment: String,
        assign: String,
        copyUserBeans: List<CopyUserBean>,
        commentAttachmentList: List<OrderAttachmentBean>?,
        node: Int,
        productCode: String?,
        handlingType: String?,
        handlingRemark: String?,

        logistics: String?,
        expressNumber: String?,
        deliveryAttachmentList: List<OrderAttachmentBean>?,
        expressAttachmentList: List<OrderAttachmentBean>?,

        signAttachmentList: List<OrderAttachmentBean>?,

        destroyVideo: List<OrderAttachmentBean>?,
        destroyPositivePic: List<OrderAttachmentBean>?,
        destroyNegativePic: List<OrderAttachmentBean>?,
        destroyMatterPic: List<OrderAttachmentBean>?,

        isRewards: String?,
        rewardAmount: String?,
        costAmount: String?,
        closingNotes: String?,
        supplier: User?,
        logisticsMoney: String?,
        matterDescribe: String?,
        matterType: String?
    ) {

        // The callback takes the body as a raw string, so success or error is decided by parsing
        // the JSON below rather than by the callback type.
        CrmWorkOrderApi.getInstance().qtExamineInfo(
            CrmWorkOrderParamSet.checkInfo(
                context, id,
                agree,
                comment,
                assign,
                copyUserBeans, commentAttachmentList, node,
                productCode, handlingType, handlingRemark,
                logistics, expressNumber, deliveryAttachmentList, expressAttachmentList,
                signAttachmentList,
                destroyVideo, destroyPositivePic, destroyNegativePic, destroyMatterPic,
                isRewards, rewardAmount, costAmount, closingNotes, supplier, logisticsMoney, matterDescribe, matterType
            ), object : OnResponseCallback<String>() {
                // If the body is not valid JSON, the JSONException is printed and the view gets
                // neither examineSuccess nor onError.
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val json = JSONObject(data)
                        // optBoolean defaults to false, so a body without isError counts as
                        // success. For example {"isError":true,"result":"x"} calls onError("x"),
                        // while {} calls examineSuccess.
                        if (!json.optBoolean("isError")) {
                            getView()?.examineSuccess()
                        } else {
                            // optString gives "" when result is missing, so onError can receive an
                            // empty message.
                            val msg = json.optString("result")
                            getView()?.onError(msg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Same path as for the details request: the result code is dropped and a null
                // message becomes "".
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        getView()?.let {
                            it.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The transport status code is not passed on; only the message, or "", reaches the
                // view.
                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    try {
                        getView()?.let {
                            it.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * No setup is needed, since every request builds its own callback.
     */
    override fun initialize() {
    }
}
