/*
 * Sends membership face-set requests (list, add, delete, compare) through MemberShipApi and
 * forwards each outcome to the attached IMemberShipBasicPhotoView. Each request method builds its
 * parameters with MemberShipParamsSet from the given HttpCycleContext. It then passes an anonymous
 * callback whose onSuccess, onSuccessError and onFailure each call a matching view method. The
 * presenter keeps no state of its own, so results arrive only through those callbacks. Each
 * callback calls super first and wraps its view call in try/catch, so a detached view or a null
 * payload hitting view!! or !! is printed and the view gets no call.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.SimilarModel
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.model.ungroup.FaceDetailList
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipBasicPhotoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils

/**
 * desc   : acts on the interface of membership
 */
public class MemberShipPhotoPresenter : BaseMvpPresenter<IMemberShipBasicPhotoView>() {

    /**
     * Loads the face images stored for vipId. onSuccessError hands the view errorMessage through
     * getFacesetDetaliListError, while onFailure hands msg to the generic fail method.
     */
    fun getFacesetDetaliList(context: HttpCycleContext, vipId: Int?) {
        MemberShipApi.getInstance().getFacesetDetaliList(
            MemberShipParamsSet.getFacesetDetaliList(context, vipId)
            ,
            object : OnResponseCallback2<List<FaceDetailList>>() {
                override fun onSuccess(faceDetailLists: List<FaceDetailList>?) {
                    super.onSuccess(faceDetailLists)
                    try {
                        // A null list throws at !! inside the try, so the view receives nothing
                        // instead of an empty list.
                        view!!.getFacesetDetaliList(faceDetailLists!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getFacesetDetaliListError(errorMessage!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.fail(msg!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Deletes the face-set entries named by ids, a single String passed through as is. Both error
     * paths ignore the server text and show the error_please_again string instead.
     */
    fun deleteFacesetDetail(context: HttpCycleContext, ids: String?) {
        // The outer try catches anything thrown while building the parameters or issuing the
        // request, before any callback can run.
        try {


            MemberShipApi.getInstance().deleteFacesetDetail(
                MemberShipParamsSet.deleteFacesetDetail(context, ids)
                , object : OnResponseCallback<DefaultModel>() {
                    override fun onSuccess(defaultModel: DefaultModel?) {
                        super.onSuccess(defaultModel)
                        try {
                            // Success carries no data to the view, and the DefaultModel is
                            // dropped.
                            view!!.deleteFacesetDetail()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.fail(getContext().getString(R.string.error_please_again))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.deleteFacesetDetailError(getContext().getString(R.string.error_please_again))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the image at url to the face set of vipId. Success hands the DefaultModel to
     * addFacesetDetail, and both error paths report to addFacesetDetailError, with errorMessage or
     * msg respectively.
     */
    fun addFacesetDetail(context: HttpCycleContext, vipId: Int?, url: String?) {
        MemberShipApi.getInstance().addFacesetDetail(
            MemberShipParamsSet.addFacesetDetail(context, vipId, url)
            , object : OnResponseCallback<DefaultModel>() {
                override fun onSuccess(s: DefaultModel?) {
                    super.onSuccess(s)
                    try {
                        view!!.addFacesetDetail(s!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.addFacesetDetailError(errorMessage!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        // A null msg throws at !! and is only printed, so the view gets no error
                        // call.
                        view!!.addFacesetDetailError(msg!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Compares the images at fromUrl and targetUrl. faceDetailList is not sent; it only supplies
     * the date and source used to build the caption shown on success.
     */
    fun matchPhoto(context: HttpCycleContext, faceDetailList: FaceDetailList, fromUrl: String?, targetUrl: String?) {
        MemberShipApi.getInstance().matchPhoto(
            MemberShipParamsSet.matchPhoto(context, fromUrl, targetUrl)
            , object : OnResponseCallback<SimilarModel>() {
                override fun onSuccess(similarModel: SimilarModel?) {
                    super.onSuccess(similarModel)
                    try {
                        // The caption is built as date, then source label, then similarity label,
                        // value and "%", and trimmed before it reaches the view. For example,
                        // faceSource 4 with non-empty data gives the first 10 characters of
                        // createTime + member_photo_type_photo + member_photo_similar + the
                        // formatted value + "%".
                        var stringBuilder:StringBuilder = StringBuilder()
                        if(!StringUtils.isEmpty(faceDetailList.createTime)){
                            // Takes the first 10 characters. A non-empty createTime shorter than
                            // that makes substring throw, so the catch skips matchPhoto entirely.
                            var time:String = faceDetailList.createTime.substring(0,10)
                            stringBuilder.append(time)
                        }
                        if(faceDetailList.faceSource!=null){
                           // Codes 1, 2, 3 and 4 pick the register, edit, merge and photo labels.
                           // Any other value, like a null source in the branch below, falls back
                           // to the system label.
                           when(faceDetailList.faceSource){
                               1 -> {
                                  stringBuilder.append(getContext().getString(R.string.member_photo_type_register))
                               }
                               4 -> {
                                   stringBuilder.append(getContext().getString(R.string.member_photo_type_photo))
                               }
                               3-> {
                                   stringBuilder.append(getContext().getString(R.string.member_photo_type_merge))
                               }
                               2 -> {
                                   stringBuilder.append(getContext().getString(R.string.member_photo_type_edit))
                               }
                               else -> {
                                   stringBuilder.append(getContext().getString(R.string.member_photo_type_system))
                               }
                           }
                        }else{
                            stringBuilder.append(getContext().getString(R.string.member_photo_type_system))
                        }
                        // When data is empty the similarity part is left out and the caption ends
                        // with the source label. A null similarModel throws at !! and no caption
                        // is sent.
                        if(!StringUtils.isEmpty(similarModel!!.data)){
                            stringBuilder.append(getContext().getString(R.string.member_photo_similar))
                            // The value goes through StringUtils.formatENotationString with
                            // argument 2 before "%" is appended.
                            stringBuilder.append(StringUtils.formatENotationString(similarModel!!.data,2))
                            stringBuilder.append("%")
                        }
                        view!!.matchPhoto(stringBuilder.toString().trim())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Neither error path passes any text; the view gets only matchPhotoError.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {

                        view!!.matchPhotoError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.matchPhotoError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * No setup is needed, because all work starts from the request methods.
     */
    override fun initialize() {}
}
