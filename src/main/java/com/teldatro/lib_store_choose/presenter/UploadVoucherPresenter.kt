/*
 * Uploads a voucher URL for a record and reports a single true or false result to the view. A
 * successful response body is parsed as JSON: an isError value of true means failure, and anything
 * else means success, including a body without that field. Server errors and transport failures
 * report false. Each view call is wrapped, so an exception thrown by the view is printed instead
 * of escaping the network callback.
 */
package com.teldatro.lib_store_choose.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.lib_store_choose.ViewInterface.IUploadVoucherView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class UploadVoucherPresenter: BaseMvpPresenter<IUploadVoucherView>() {
    override fun initialize() {
        // Nothing to set up (like the other presenters); the IDE placeholder TODO("Not yet implemented") threw as the screen opened
    }

    /**
     * 上传门店凭证
     */
    fun upLoadStoreVoucher(httpCycleContext: HttpCycleContext,recordId:Int,url:String){
        StoreChooseApi.getInstance().upLoadVoucher(StoreParamsSet.getUploadVoucher(httpCycleContext,recordId,url),object :
            OnResponseStringCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // JSONObject throws on a null or non-JSON body. The exception is caught, and the
                // upload is reported as failed.
                try {
                    JSONObject(t).run {
                        // optBoolean returns false when the key is missing, so a body of {}
                        // reports success.
                        if (optBoolean("isError")){
                            view?.upLoadSuccess(false)
                        }else{
                            view?.upLoadSuccess(true)
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    // If the view itself threw while handling true, it is called again here with
                    // false; runCatching swallows any second exception.
                    runCatching { view?.upLoadSuccess(false) }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The try keeps an exception from the view out of the callback.
                try {
                    view?.upLoadSuccess(false)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // The guard is the same as in onSuccessError above.
                try {
                    view?.upLoadSuccess(false)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }
}
