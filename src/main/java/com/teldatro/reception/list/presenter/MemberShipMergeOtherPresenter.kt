/*
 * Runs the member-merge screen. It asks MemberShipApi for members whose face matches a face URL,
 * and it asks the API to merge one member id into another. Each method builds its request with
 * MemberShipParamsSet from the caller's HttpCycleContext and handles the answer in an anonymous
 * OnResponseCallback2. Success, a server-reported error and a transport failure each run the base
 * handler first and then call the attached IMemberShipMergeOtherView inside try/catch. A detached
 * view or a null payload therefore only prints a stack trace.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.MemberMergeModel
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.icruiseview.IMemberShipMergeOtherView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipMergeOtherPresenter: BaseMvpPresenter<IMemberShipMergeOtherView>() {

        /**
         * Nothing is set up here; all work starts from the two request methods.
         */
        override fun initialize() {
        }

    /**
     * faceUrl and depId go to the parameter builder as given. The result arrives later on the
     * callback, so the caller must wait for getLikeVipByFaceUrl or getLikeVipByFaceUrlError on the
     * view.
     */
    fun getLikeVipByFaceUrl(context: HttpCycleContext, faceUrl: String?, depId: Int) {
        MemberShipApi.getInstance()
                .getLikeOtherByFaceUrl(
                        MemberShipParamsSet.getLikeVipByFaceUrl(context, faceUrl, depId),
                        object : OnResponseCallback2<List<MemberMergeModel>>() {
                            override fun onSuccess(memberMergeModels: List<MemberMergeModel>?) {
                                super.onSuccess(memberMergeModels)
                                try {
                                    // A null list or a missing view throws here and the catch
                                    // swallows it, so the view gets neither the list nor an error.
                                    getView()!!.getLikeVipByFaceUrl(memberMergeModels!!)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // The server answered but reported a failure; resultCode is ignored
                            // and only the message reaches the view.
                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                try {
                                    getView()!!.getLikeVipByFaceUrlError(errorMessage!!)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // errorCode is dropped, and the same view method as in onSuccessError
                            // is called, so the view cannot tell the two cases apart.
                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                try {
                                    getView()!!.getLikeVipByFaceUrlError(msg!!)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
    }

        /**
         * Merges the member mergedVipId into mergeToVipId; both ids may be null and are passed to
         * the parameter builder as given.
         */
        fun combine(context: HttpCycleContext, mergedVipId: Int?, mergeToVipId: Int?) {
            MemberShipApi.getInstance()
                    .combine(
                            MemberShipParamsSet.combine(context, mergedVipId, mergeToVipId),
                            object : OnResponseCallback2<DefaultModel>() {
                                override fun onSuccess(defaultModel: DefaultModel?) {
                                    super.onSuccess(defaultModel)
                                    try {
                                        // The response body is not read; the view gets the target
                                        // id captured from the call. For example, combine(ctx, 5,
                                        // 9) reports 9. A null mergeToVipId throws and the view
                                        // gets no call.
                                        getView()!!.combine(mergeToVipId!!)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                    super.onSuccessError(resultCode, errorMessage)
                                    try {
                                        // A null errorMessage throws inside the try, so the view
                                        // gets no error call.
                                        getView()!!.combineError(errorMessage!!)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFailure(errorCode: Int, msg: String?) {
                                    super.onFailure(errorCode, msg)
                                    try {
                                        // As in onSuccessError, a null msg means combineError is
                                        // never reached.
                                        getView()!!.combineError(msg!!)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            })
        }
}
