/*
 * Manages a customer's contacts for ICrmCustomerContactsView: saving, updating and deleting a
 * contact, and fetching the contact list. On success, each write request first notifies the view
 * and then calls getLinkManList with the same cycleContext and customerId, so the list is reloaded
 * from the server after every change. The reload is a second asynchronous request, so the view's
 * success callback runs before the fresh data arrives. Errors from all four requests reach the
 * view through getError with only the message text.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmCustomerContactsView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCustomerContactsPresenter : BaseMvpPresenter<ICrmCustomerContactsView>() {

    override fun initialize() {
    }

    /**
     * 保存联系人
     */
    fun saveCustomerLinkMan(cycleContext: HttpCycleContext?, linkManInfo: CrmLinkManInfo, customerId: Int) {
        // customerId is used twice: once in the save parameters and again for the follow-up
        // reload.
        CrmApi.getInstance().saveCustomerLinkMan(
            CrmParamSet.saveCustomerLinkMan(
                cycleContext,
                linkManInfo,
                customerId,
                ""
            ), object : OnResponseCallback<String>(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // The view notification and the reload share one try block, so if
                    // onAddContactSuccess throws, getLinkManList is skipped and the list is not
                    // refreshed.
                    try {
                        view?.onAddContactSuccess()
                        getLinkManList(cycleContext, customerId)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getError(errorMessage)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getError(msg)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Same flow as saveCustomerLinkMan but through the update endpoint; on success the view also
     * receives onAddContactSuccess rather than a separate update callback.
     */
    fun updateLinkMan(cycleContext: HttpCycleContext?, linkManInfo: CrmLinkManInfo, customerId: Int) {
        CrmApi.getInstance().updateCustomerLinkMan(
            CrmParamSet.updateCustomerLinkMan(
                cycleContext,
                linkManInfo,
                customerId,
                ""
            ), object : OnResponseCallback<String>(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        view?.onAddContactSuccess()
                        getLinkManList(cycleContext, customerId)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getError(errorMessage)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getError(msg)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * The callback is typed String, so the JSON body is parsed here by hand with fastjson.
     */
    fun getLinkManList(cycleContext: HttpCycleContext?, customerId: Int) {
        CrmApi.getInstance().getCustomerLinkManList(
            CrmParamSet.getCustomerLinkManList(
                cycleContext,
                customerId,
                ""
            ), object : OnResponseCallback<String>(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // Parsing goes from the raw string to an object, then to the array under
                        // the key "data", then to a List<CrmLinkManInfo>. For example, a body
                        // {"data":[{...},{...}]} yields two items, which are handed to
                        // onGetLinkManList.
                        val jsonObject = JSON.parseObject(data)
                        val jsonList = jsonObject.getJSONArray("data")
                        // When ListUtils.isEmpty reports the array as empty, the view gets no call
                        // at all, so no list update is delivered for a customer with zero
                        // contacts.
                        if (!ListUtils.isEmpty(jsonList)) {
                            val list = JSON.parseArray(jsonList.toJSONString(), CrmLinkManInfo::class.java)
                            view?.onGetLinkManList(list!!)
                        }
                    }catch (e: Exception){
                        // Malformed JSON or an exception thrown by the view ends up here and is
                        // only printed; the view receives neither a list nor an error.
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getError(errorMessage)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getError(msg)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * position is not sent to the server; it is only echoed back to onDeleteContactSuccess, and
     * after that the list is reloaded for customerId.
     */
    fun deleteCustomerLinkMan(cycleContext: HttpCycleContext?, linkManId: Int, customerId: Int, position: Int) {
        CrmApi.getInstance().deleteCustomerLinkMan(
            CrmParamSet.deleteCustomerLinkMan(
                cycleContext,
                linkManId,
                customerId
            ), object : OnResponseCallback<String>(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // The delete is reported with position first. The reload follows as a
                        // separate request, so onGetLinkManList may arrive later, or not at all if
                        // the list is now empty.
                        view?.onDeleteContactSuccess(position)
                        getLinkManList(cycleContext, customerId)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getError(errorMessage)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getError(msg)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
