/*
 * Submits a clue return request and routes every outcome to the view's success or failure
 * callback. initialize reads the CRM ticket from shared preferences. It has to run before
 * postGobackBatchClue, or the ticket passed to CrmParamSet along with the clue id, remark and
 * level is null. A raw JSON reply is checked for an isError flag. Server-reported errors and
 * transport failures both reach onSubmitFailed with their message.
 */
package com.teldatro.crm.presenter

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.IClueReturnView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.SharedPreferencesUtils

/**
 * 线索回库
 */
class ClueReturnPresenter : BaseMvpPresenter<IClueReturnView>() {

    /**
     * Read once in initialize and reused for every submission; it falls back to the stored default
     * when no ticket was saved.
     */
    private var mCrmTicket: String? = null

    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")

    }

    /**
     * 线索列表回库
     */
    fun postGobackBatchClue(activity: Activity?, cycleContext: HttpCycleContext?, clueId: Int, remark: String?, clueLevel: Int) {
        CrmApi.getInstance()
                .postGobackBatchClue(CrmParamSet.postGobackBatchClue(cycleContext, clueId, remark, clueLevel, mCrmTicket),
                        object : OnResponseCallback<String>(activity) {
                            // The reply arrives as a raw string, so success here only means a
                            // response came back; the JSON body decides which view callback runs.
                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                                try {
                                    val obj = JSON.parseObject(data)
                                    // If the body cannot be parsed or has no isError field, this
                                    // line throws; the catch only prints the error, so neither
                                    // view callback runs.
                                    if (obj.getBoolean("isError")) {
                                        // On error, the message shown to the user comes from the
                                        // result field of the same JSON object.
                                        val resultMsg = obj.getString("result")
                                        view?.onSubmitFailed(resultMsg)
                                    } else {
                                        view?.onSubmitSuccess()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }

                            // Reached when the callback base class reports a result code with an
                            // error message; only the message is passed on.
                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                try {
                                    view?.onSubmitFailed(errorMessage)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }

                            // Transport-level failure; errorCode is dropped and only msg reaches
                            // the view.
                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                try {
                                    view?.onSubmitFailed(msg)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        })
    }
}
