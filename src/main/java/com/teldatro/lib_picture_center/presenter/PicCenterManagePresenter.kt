/*
 * Drives the picture management screen: adding selected pictures to an album, deleting pictures or
 * videos, and sharing a selection. Each network method builds parameters through
 * PicCenterParamsSet, calls PicCenterApi and turns the callback into view calls. A successful
 * album add also posts AlbumInfoChangeEvent and AddPicEvent on the default EventBus so other
 * subscribers can refresh. sharePics shows SharePicDialog, whose listener picks one of two routes.
 * sendToProblem packs the problem model into a Bundle and routes to the quick problem creation
 * screen. shareToWorkCircle collects photo URLs and opens the handover book creation screen.
 */
package com.teldatro.lib_picture_center.presenter

import android.app.Activity
import android.os.Bundle

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.piccenter.PicCenterApi
import com.teldatro.api.piccenter.PicCenterParamsSet
import com.teldatro.event.picture.AddPicEvent
import com.teldatro.event.picture.AlbumInfoChangeEvent
import com.teldatro.lib_common.R
import com.teldatro.lib_picture_center.iview.IPicCenterManageView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.piccenter.SendToPromblemInfoModel
import com.teldatro.model.ungroup.Pictures
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.widget.dialog.SharePicDialog

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PicCenterManagePresenter : PicCenterCommonPresenter<IPicCenterManageView>() {

    override fun initialize() {

    }

    /**
     * albumId names the target album. idList carries the picture ids as a single string whose
     * format is left to the parameter builder.
     */
    fun addPic2Album(httpCycleContext: HttpCycleContext?, albumId: Int, idList: String?) {
        PicCenterApi().addPics2Album(PicCenterParamsSet.addPic2Album(httpCycleContext, albumId, idList), object : OnResponseCallback<Any>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    // The view is told first and the two events are posted after it. Because all
                    // three calls share one try, an exception from getView() also skips both
                    // events.
                    getView().addPics2AlbumSuccess()
                    EventBus.getDefault().post(AlbumInfoChangeEvent())
                    EventBus.getDefault().post(AddPicEvent())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    getView().addPic2AlbumError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    getView().addPic2AlbumError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 图片分享
     * @param activity
     * @param needShowDialog    true:点击分享，弹出选择分享到问题 或 工作圈；false：选中后直接弹出分享框
     * @param sendToPromblemInfoModel 分发问题的信息
     * @param picturesMap       图片
     * @param requestCode       图片分享requestCode
     */
    fun sharePics(activity: Activity, needShowDialog: Boolean, sendToPromblemInfoModel: SendToPromblemInfoModel?, picturesMap: Map<String, Pictures>?, requestCode: Int) {
        SharePicDialog(activity, needShowDialog, object : SharePicDialog.OnShareClickListener {
            override fun onShareProblem() {
                // The model is forced non-null with !! only at this point, that is, only when the
                // problem option is picked in the dialog.
                sendToProblem(activity, sendToPromblemInfoModel!!)
            }

            override fun onShareWorkCricle() {
                // More than nine selected pictures stops the share with a toast: a map of 9 passes
                // and a map of 10 is rejected. A null map skips the check and opens the post with
                // no images.
                if (picturesMap != null && picturesMap.size > 9) {
                    CommonUtils.showToast(activity, activity.getString(R.string.pic_center_str_share_workcircle_max))
                    return
                }
                shareToWorkCircle(activity, picturesMap, requestCode)
            }
        }).show()
    }

    /**
     * 分享数据到工作圈
     * @param picturesMap
     */
    private fun shareToWorkCircle(activity: Activity, picturesMap: Map<String, Pictures>?, requestCode: Int) {
        val workCircleImgList = ArrayList<String>()
        if (picturesMap != null) {
            // The URLs follow the map's key order. Entries whose value or photoUrl is null are
            // dropped, so the list can be shorter than the map.
            for (key in picturesMap.keys) {
                val pictures = picturesMap[key]
                val photoUrl = pictures?.photoUrl
                if (photoUrl != null) {
                    workCircleImgList.add(photoUrl)
                }
            }
        }
        // requestCode is passed on unchanged from sharePics together with the collected URL list.
        IntentUtils.goToCreateHandoverBook(activity, "", workCircleImgList, requestCode)
    }

    /**
     * 分享数据到问题
     */
    private fun sendToProblem(activity: Activity, sendToPromblemInfoModel: SendToPromblemInfoModel) {
        val bundle = Bundle()
        // These keys and value types, two strings and two ints, must match what the receiving
        // activity reads from its extras.
        bundle.putString("INTENT_IMAGE_URL", sendToPromblemInfoModel.url)
        bundle.putString("INTENT_IMAGE_ID", sendToPromblemInfoModel.id)
        bundle.putInt("INTENT_IMAGE_POS", sendToPromblemInfoModel.position)
        bundle.putInt("INTENT_SOURCE_TYPE", sendToPromblemInfoModel.sourceType)
        OvoRouter.build("/libproblem/ProblemQuickCreateActivity").with(bundle).navigation()
    }

    fun deletePic(httpCycleContext: HttpCycleContext?, picIds: String?) {
        PicCenterApi().deletPic(PicCenterParamsSet.deletePic(httpCycleContext, picIds), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // A body with isError false or absent counts as success. Otherwise onFailure gets
                // the body's message, which optString turns into an empty string when the key is
                // missing.
                val `object` = JSONObject(s)
                if (!`object`.optBoolean("isError")) {
                    view?.delectPic()
                } else {
                    view?.onFailure(`object`.optString("message"))
                }

            }


            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFailure(msg)
            }
        })
    }

    /**
     * Unlike PicCenterHomeVideoListPresenter.deleteVideos, this version reports through delectPic
     * and onFailure, the same view methods as deletePic. The manage view therefore handles picture
     * and video deletion through one pair of callbacks.
     */
    fun deleteVideos(httpCycleContext: HttpCycleContext?, ids: String?) {
        PicCenterApi().deleteVideo(PicCenterParamsSet.deleteVideos(httpCycleContext, ids), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                val `object` = JSONObject(s)
                if (!`object`.optBoolean("isError")) {
                    view?.delectPic()
                } else {
                    view?.onFailure(`object`.optString("message"))
                }

            }

            // resultCode is dropped here too; only the message reaches the view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFailure(msg)
            }
        })
    }

}
