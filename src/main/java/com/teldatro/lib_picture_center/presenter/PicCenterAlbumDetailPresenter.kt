/*
 * Presenter for a single album's pictures. It pages pictures in by album id, deletes pictures by
 * an id string, and opens a share dialog. The dialog's two choices either route one picture to a
 * problem-creation screen or pass photo URLs to another screen. Network calls go through
 * PicCenterApi with parameters built by PicCenterParamsSet. Every result comes back asynchronously
 * through an OnResponseCallback whose overrides call the base handler first and then the attached
 * view. A successful delete also posts AlbumInfoChangeEvent on the default EventBus. The generic
 * share, add-to-album and download helpers are inherited from PicCenterCommonPresenter.
 */
package com.teldatro.lib_picture_center.presenter

import android.app.Activity
import android.os.Bundle

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.piccenter.PicCenterApi
import com.teldatro.api.piccenter.PicCenterParamsSet
import com.teldatro.event.picture.AlbumInfoChangeEvent
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.iview.IPicCenterAlbumDetialView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.piccenter.AlbumDetialJson
import com.teldatro.model.piccenter.SendToPromblemInfoModel
import com.teldatro.model.ungroup.Pictures
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.widget.dialog.SharePicDialog

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PicCenterAlbumDetailPresenter : PicCenterCommonPresenter<IPicCenterAlbumDetialView>() {
    /**
     * pageNumber and pageSize go into the request unchanged, and the page handed to
     * getPicByAlbumidSuccess may be null.
     */
    fun getPicByAlbumid(albumId: Int, httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int) {
        PicCenterApi().getPicListByAlbumid(
            PicCenterParamsSet.getPicListByAlbumid(httpCycleContext, albumId, pageNumber, pageSize),
            object : OnResponseCallback<AlbumDetialJson>() {
                override fun onSuccess(result: AlbumDetialJson?) {
                    super.onSuccess(result)

                    try {
                        // If no view is attached, view!! throws and the catch below swallows it,
                        // so the result is dropped instead of escaping the callback.
                        view!!.getPicByAlbumidSuccess(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                    try {
                        // Transport failures and server-reported errors (the next override) both
                        // end in getPicByAlbumError, so the view can tell them apart only by the
                        // message text.
                        view!!.getPicByAlbumError(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getPicByAlbumError(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }


    /**
     * Overloads the six-argument sharePics inherited from PicCenterCommonPresenter; this one shows
     * SharePicDialog instead of sharing directly, and needShowDialog is passed straight to the
     * dialog.
     */
    fun sharePics(
        activity: Activity,
        needShowDialog: Boolean,
        sendToPromblemInfoModel: SendToPromblemInfoModel?,
        picturesMap: Map<String, Pictures>,
        requestCode: Int
    ) {
        SharePicDialog(activity, needShowDialog, object : SharePicDialog.OnShareClickListener {

            override fun onShareProblem() {
                // The !! throws NullPointerException here if the caller passed a null model, so a
                // null model is only acceptable when this option cannot be picked.
                sendToProblem(activity, sendToPromblemInfoModel!!)
            }

            override fun onShareWorkCricle() {
                // Nine pictures is the upper bound: with 10 selected the toast is shown and
                // nothing is sent, while with 9 the share goes ahead.
                if (picturesMap.size > 9) {
                    CommonUtils.showToast(//超出分享上限
                        activity, activity.getString(R.string.pic_center_str_share_workcircle_max)
                    )
                    return
                }
                shareToWorkCircle(activity, picturesMap, requestCode)
            }
        }).show()
    }


    private fun shareToWorkCircle(activity: Activity, stringPicturesHashMap: Map<String, Pictures>, requestCode: Int) {
        // Copies the keys, then takes each picture's photoUrl in key order and skips missing
        // pictures or null URLs; the empty string and requestCode are passed through to
        // IntentUtils.goToCreateHandoverBook.
        IntentUtils.goToCreateHandoverBook(activity, "", ArrayList(
            stringPicturesHashMap.keys
        )
            .mapNotNull { stringPicturesHashMap[it]?.photoUrl }
        ,requestCode)
    }


    private fun sendToProblem(activity: Activity, sendToPromblemInfoModel: SendToPromblemInfoModel) {

        // Only the four fields below are forwarded. The target is found by the router path string,
        // and the values by plain string keys, so a mismatch in either is not caught at compile
        // time.
        val bundle = Bundle()

        bundle.putString("INTENT_IMAGE_URL", sendToPromblemInfoModel.url)

        bundle.putString("INTENT_IMAGE_ID", sendToPromblemInfoModel.id)

        bundle.putInt("INTENT_IMAGE_POS", sendToPromblemInfoModel.position)

        bundle.putInt("INTENT_SOURCE_TYPE", sendToPromblemInfoModel.sourceType)
        OvoRouter.build("/libproblem/ProblemQuickCreateActivity").with(bundle).navigation()
    }

    /**
     * Unlike the fetch above, this checks view for null instead of using try/catch. Success is
     * decided from the body's isError field, not only from which callback fires.
     */
    fun deletePic(httpCycleContext: HttpCycleContext, picIds: String) {
        PicCenterApi().deletPic(
            PicCenterParamsSet.deletePic(httpCycleContext, picIds),
            object : OnResponseCallback<String>() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // A successful reply can still carry isError=true; then the view gets onFailure
                    // and no event is posted. A missing field reads as false and counts as
                    // success.
                    var isError = JSONObject(result).optBoolean("isError")
                    // The JSONObject constructor above throws JSONException when the body isn't a
                    // JSON object, and nothing in this callback catches it.
                    if (!isError) {
                        if (view != null) {
                            view!!.delectPic()
                        }
                        // The event is posted whether or not a view is attached, and only on the
                        // success branch.
                        EventBus.getDefault().post(AlbumInfoChangeEvent())
                    } else if (view != null) {
                        // null is passed as the message, so the view gets no text for this case.
                        view!!.onFailure(null)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (view != null) {
                        // Both error paths reach the same onFailure callback as the isError case.
                        view!!.onFailure(errorMessage)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (view != null) {
                        view!!.onFailure(msg)
                    }
                }
            })
    }
}
