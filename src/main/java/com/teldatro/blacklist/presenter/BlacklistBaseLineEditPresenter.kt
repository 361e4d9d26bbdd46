/*
 * Backs the baseline edit screen with two membership API calls. One checks a face image URL
 * against the feature library and returns a list of integers; the other saves that URL to the
 * feature library for a given person. Each call reports through a success method and one error
 * method shared by server-reported errors and failed requests, so the view cannot tell those two
 * apart. The presenter keeps no state and does not tie the calls together; any ordering between
 * check and save is left to the caller.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlacklistBaseLineEditView
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlacklistBaseLineEditPresenter : BaseMvpPresenter<IBlacklistBaseLineEditView?>() {

    /**
     * 检查特征库详情
     */
    fun checkFacesetDetail(context: HttpCycleContext, faceUrl: String?) {
        MemberShipApi.getInstance().checkFacesetDetail(
                MemberShipParamsSet.checkFacesetDetail(context, faceUrl),
                object : OnResponseCallback2<List<Int>>() {
                    override fun onSuccess(booleans: List<Int>?) {
                        super.onSuccess(booleans)
                        try {
                            // The list is forced non-null here; a null body makes the !! throw,
                            // the catch below only prints it, and no error callback follows.
                            view!!.checkFacesetDetail(booleans!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.checkFacesetDetailError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.checkFacesetDetailError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
        )
    }

    /**
     * 保存特征库
     */
    fun saveFacesetDetail(context: HttpCycleContext, personInfoId: Int?, faceUrl: String?) {
        MemberShipApi.getInstance().saveFacesetDetail(
                MemberShipParamsSet.saveFacesetDetail(context, personInfoId, faceUrl),
                object : OnResponseCallback<DefaultModel>() {
                    override fun onSuccess(defaultModel: DefaultModel?) {
                        super.onSuccess(defaultModel)
                        try {
                            view!!.saveFacesetDetail()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.saveFacesetDetailError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.saveFacesetDetailError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
        )
    }

    /**
     * No setup; the presenter holds no fields.
     */
    override fun initialize() {

    }
}
