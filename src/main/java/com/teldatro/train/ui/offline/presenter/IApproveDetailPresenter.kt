/*
 * Loads an evaluation and an audit detail for a schedule and user, and submits an approval,
 * turning each server JSON reply into a view callback. Every method sends its request through
 * LiveApi with parameters built by LiveParamSet, reads the isError flag, unwraps the model from
 * data.data and hands the view either the model or null with false. The presenter keeps no fields,
 * so calls are independent and their replies can arrive in any order.
 */
package com.teldatro.train.ui.offline.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ActivityDocument
import com.teldatro.model.train.ApproveDetail
import com.teldatro.model.train.EvaluateBean
import com.teldatro.train.ui.offline.view.IApproveDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class IApproveDetailPresenter : BaseMvpPresenter<IApproveDetailView>() {
    /**
     * Nothing to set up: the presenter holds no fields, so the base class hook is left empty.
     */
    override fun initialize() {
    }

    /**
     * The parameters come from the same getAuditResult builder that getAuditDetail uses; only the
     * endpoint differs.
     */
    fun watchEvaluate(httpCycleContext: HttpCycleContext,scheduleId:Int ,userId: Int) {

        LiveApi.getInstance().getEvaluate(LiveParamSet.getAuditResult(httpCycleContext,scheduleId,userId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // optBoolean yields false when isError is absent, so a reply without
                            // the flag counts as success and goes on to unwrap data; a reply that
                            // is not JSON throws and ends in the catch.
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                val j = JSONObject(data).optString("data")
                                // The model sits two levels deep, under data.data. If the outer level
                                // is missing, optString gives "" and JSONObject("") throws, which
                                // lands in the catch; a missing inner level parses to a null model.
                                val rj = JSONObject(j).optString("data")
                                val resultModel = GsonUtils.fromJson<EvaluateBean>(rj,
                                        object : TypeToken<EvaluateBean>() {

                                        }.type)
                                // Success is reported only when a model came out, so this method
                                // never gives the view true with a null model.
                                view?.getEvaluate(resultModel, resultModel != null)
                            } else {
                                view?.getEvaluate(null, false)
                            }
                        } catch (e: Exception) {
                            // The try also covers the view call above, so if getEvaluate itself
                            // throws, the view is called a second time here with (null, false).
                            view?.getEvaluate(null, false)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // A failed request gives the same (null, false) as an isError reply, so
                        // the view cannot tell them apart; errorCode and msg are not passed on.
                        view?.getEvaluate(null, false)
                    }
                })
    }

    /**
     * The task-user id, status, score text, comment and attached documents are all packed by
     * approveDetailCommitParam; none of them is checked here.
     */
    fun commitApprove(httpCycleContext: HttpCycleContext, taskUserId: Int, taskStatus: Int, score: String, content: String, documentList: List<ActivityDocument>) {
        LiveApi.getInstance().commitApprove(LiveParamSet.approveDetailCommitParam(httpCycleContext,taskUserId,taskStatus,score,content,documentList)
        ,object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // Only the isError flag decides the outcome; the reply's data is never read,
                    // and a missing flag counts as success.
                    val isError = JSONObject(data).optBoolean("isError")
                    if (!isError) {
                        view?.commitApprove(true)
                    } else {
                        view?.commitApprove(false)
                    }
                } catch (e: Exception) {
                    // Also reached if the view's commitApprove(true) throws, in which case the
                    // view gets a second call with false.
                    view?.commitApprove(false)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.commitApprove(false)
            }
        })
    }

    fun getAuditDetail(httpCycleContext: HttpCycleContext, scheduleId: Int, userId: Int) {
        LiveApi.getInstance().getAuditDetail(LiveParamSet.getAuditResult(httpCycleContext,scheduleId,userId),
        object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val isError = JSONObject(data).optBoolean("isError")
                    if (!isError) {
                        val j = JSONObject(data).optString("data")
                        // Same two-level unwrap as watchEvaluate, with the result read as an
                        // ApproveDetail.
                        val rj = JSONObject(j).optString("data")
                        val resultModel = GsonUtils.fromJson<ApproveDetail>(rj,
                                object : TypeToken<ApproveDetail>() {

                                }.type)
                        view?.getApproveInfo(resultModel, resultModel != null)
                    } else {
                        view?.getApproveInfo(null, false)
                    }
                } catch (e: Exception) {
                    view?.getApproveInfo(null, false)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getApproveInfo(null, false)
            }
        })
    }

}
