/*
 * Fetches the bills related to a customer and turns each bill string in the response into a
 * CrmContractRelatedBillInfo holding a bill number and a price. The response arrives as raw JSON,
 * and its isError flag chooses between building the list and reporting the server's message. An
 * empty or absent data array yields an empty list. The finished list is delivered through the
 * view's onGetLinkManList. Server errors and transport failures go to onError.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractSelectBillView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmContractRelatedBillInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectBillPresenter : BaseMvpPresenter<ICrmContractSelectBillView>() {
    override fun initialize() {

    }

    fun getBillByNo(cycleContext: HttpCycleContext?, customerId: Int){
        // customerId is the only caller-supplied input to the request.
        CrmApi.getInstance().getBillByNo(CrmParamSet.getBillByNo(cycleContext, customerId), object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Any parse or split failure is printed and passed to the view's onError.
                try {
                    val jsonObj = JSON.parseObject(data)
                    val isError = jsonObj.getBoolean("isError")
                    if (!isError){
                        val dataBuffer = jsonObj.getJSONArray("data")
                        if (!ListUtils.isEmpty(dataBuffer)){
                            // Re-parses the JSON array as a list of strings, one per bill.
                            val bufferList = JSON.parseArray(dataBuffer.toJSONString(), String::class.java)
                            var resultBuffer: MutableList<CrmContractRelatedBillInfo> = arrayListOf()
                            if (!ListUtils.isEmpty(bufferList)){
                                bufferList.forEach {
                                    val info = CrmContractRelatedBillInfo()
                                    // Splitting on both ':' and '-' makes indexes 1 and 3 the
                                    // second and fourth pieces. For example, "a:B001-b:99.5"
                                    // splits into [a, B001, b, 99.5], giving billNo B001 and price
                                    // 99.5. A string with fewer than four pieces throws, and the
                                    // outer catch turns that into onError.
                                    info.billNo = it.split(":", "-")[1]
                                    info.price = it.split(":", "-")[3]
                                    resultBuffer.add(info)
                                }
                            }
                            view?.onGetLinkManList(resultBuffer)
                        }else{
                            view?.onGetLinkManList(arrayListOf())
                        }
                    }else{
                        // When isError is true, the server's result text is shown as the error.
                        view?.onError(jsonObj.getString("result"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    view?.onError(e.message)
                }
            }

            // The error callbacks only forward the message, and the try/catch keeps an exception
            // from the view inside this callback.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
