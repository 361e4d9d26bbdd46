/*
 * Presenter for a photo screen that sends one request through WaterCameraEnum and manages image
 * downloads. patting builds its parameters from the HTTP context, name, path and size, and only
 * logs on success; other outcomes fall through to the base callback. downloadPics makes sure the
 * download folder exists, then hands a single URL to DownloadUtil. cancleAllDownLoadTask removes
 * one OkDownload task by its URL.
 */
package com.dallalix.teldatro.module.watercamera.presenter

import android.util.Log
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.dallalix.teldatro.module.watercamera.IShowPhotoView
import com.lzy.okserver.OkDownload
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.watercamera.WaterCameraEnum
import com.teldatro.api.watercamera.WaterCameraParamsSet
import com.teldatro.common.Constants
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.DownloadUtil
import java.io.File
import java.util.ArrayList

class ShowPhotoPresenter :BaseMvpPresenter<IShowPhotoView>() {
    /**
     * Nothing to set up, since this presenter keeps no fields of its own.
     */
    override fun initialize() {

    }
    fun patting(httpCycleContext: HttpCycleContext?,name:String?,path:String?,size:Int){
        WaterCameraEnum.INSTANCE.getInstance().patting(WaterCameraParamsSet.patting(httpCycleContext,name,path,size),object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                Log.v("zxb","patting success")
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    fun downloadPics(img:String?,listener: OnPicDownloadListener?){
        val file = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        // The folder is created before the download starts so DownloadUtil has a place to write
        // to.
        if (!file.exists()) {
            file.mkdirs()
        }
        //需要下载的文件存储的地址
        val path = Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH
        //需要下载的资源的网络地址
        val imgList = ArrayList<String?>()
        // A null img is added here but removed by filterNotNull, so a null argument passes an
        // empty list to DownloadUtil.
        imgList.add(img)
        DownloadUtil.downloadImgs(path, imgList.filterNotNull(), listener)
        Log.d("开启下载到本地", "downloadPics: ")
    }

    //移除指定地址的下载任务
    fun cancleAllDownLoadTask(url:String?){
        // Only the task keyed by the given url is removed; other download tasks keep running.
        OkDownload.getInstance().removeTask(url)
    }
}
