/*
 * Open presenter base, generic over the view type, holding picture actions that work on maps from
 * string key to Pictures. These actions share the pictures' photo URLs, open an add-to-album
 * screen with their keys, and start or cancel downloads of their URLs. Nothing here calls the view
 * or keeps state, and each method takes what it needs as arguments.
 */
package com.teldatro.lib_picture_center.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle

import com.lzy.okserver.OkDownload
import com.teldatro.common.Constants
import com.teldatro.lib_share.ShareUtils
import com.teldatro.model.piccenter.SendToPromblemInfoModel
import com.teldatro.model.ungroup.Pictures
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.DownloadUtil
import com.teldatro.utils.IntentUtils

import java.io.File
import java.util.HashMap

open class PicCenterCommonPresenter<T : MvpView> :BaseMvpPresenter<T>() {


    override fun initialize() {

    }

    /**
     * Collects the non-null photoUrls in key order, then calls ShareUtils.shareImage; the false
     * branch differs only by the extra trailing 2.
     */
    fun sharePics(
            activity: Activity,
            shareToProblem: Boolean,
            sendToPromblemInfoModel: SendToPromblemInfoModel,
            picturesMap: Map<String, Pictures>,
            requestCode: Int,
            bitmap: Bitmap?
    ) {
        val photoUrls = ArrayList<String>()
        for (key in picturesMap.keys) {
            picturesMap[key]?.photoUrl?.let { photoUrls.add(it) }
        }
        if (shareToProblem) {
            ShareUtils.shareImage(
                    activity,
                    sendToPromblemInfoModel,
                    photoUrls,
                    requestCode,
                    bitmap
            )
        } else {
            ShareUtils.shareImage(activity, sendToPromblemInfoModel, photoUrls, requestCode, bitmap, 2)
        }
    }

    /**
     * Joins the map keys with commas; for example, keys "12" and "40" give "12,40", and a null or
     * empty map gives an empty pic_ids. The bundle is built even when activity is null, but then
     * no screen opens.
     */
    fun addToMyAlbum(idMap: Map<String, Pictures>?, activity: Activity?, clazz: Class<*>, albumId: Int) {
        val sb = StringBuffer()
        if (idMap != null) {
            for (key in idMap.keys) {
                sb.append(key).append(",")
            }
        }
        // drop the trailing separator
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        val bd = Bundle()
        bd.putString("pic_ids", sb.toString())
        bd.putInt("album_id", albumId)
        if (activity != null) {
            IntentUtils.readyGo(activity, clazz, bd)
        }
    }

    fun downloadPics(map: HashMap<String, Pictures>, listener: OnPicDownloadListener?) {
        // Creates the download folder first, and the return value of mkdirs is not checked.
        File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }

        // Values with a null photoUrl are dropped, so fewer URLs than map entries can reach
        // DownloadUtil.
        val allTasks = ArrayList(
                map.keys
        )
                .mapNotNull { map[it] }
                .mapNotNull { it.photoUrl }
                .toList()
        DownloadUtil.downloadImgs(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH, allTasks, listener)
    }

    /**
     * 清空下载任务
     */
    fun cancleAllDownLoadTask(map: Map<String, Pictures>?) {
        // A null map does nothing; otherwise each picture's photoUrl is handed to OkDownload's
        // removeTask as the task key.
        if (map != null) {
            for (key in map.keys) {
                // The !! throws if a key maps to null.
                val photoUrl = map[key]!!.photoUrl
                OkDownload.getInstance().removeTask(photoUrl)
            }
        }
    }
}
