package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.compress.CompressImageManager
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.webview.OpenCameraBean
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class UpLoadWebActivity : ToolbarActivity() {

    lateinit var webView: WebView
    val photos: ArrayList<CompressImageModel> = arrayListOf()
    val continuousShotList: MutableList<OssFileModel> = arrayListOf()
    val cameraList: MutableList<OpenCameraBean> = arrayListOf()
    val tempList = mutableListOf<OssFileModel>()
    var businessCode: String? = null
    private var url: String? = null
    private var mAddress: String? = null

    /**
     * 下载图片
     *
     * @param url 图片地址
     */
    private fun downloadImage(url: String) {
        CommonUtils.showToast(this, getString(R.string.start_snapshot_picture))
        // URLUtil accepts http, https and other known schemes. Anything else containing "base64"
        // is decoded as inline image data.
        if (URLUtil.isValidUrl(url)) { //http、https等等
            ImageLoader.download(this, url, object : ImageDownloadCallback {
                override fun onSuccess(resource: Bitmap?) {
                    val filePath = saveImageToFile(resource, false)
                    if (!StringUtils.isEmpty(filePath)) {
                        CommonUtils.showToast(this@UpLoadWebActivity, String.format(getString(R.string.handover_save_image_success), filePath))
                    } else {
                        CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.handover_save_image_fail))
                    }
                }

                override fun onError(e: Exception?) {
                    CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.handover_save_image_fail))
                }

            })
        } else if (url.contains("base64")) {
            val filePath = saveImageToFile(BitmapUtils.stringToBitmap(url), false)
            if (!StringUtils.isEmpty(filePath)) {
                CommonUtils.showToast(this@UpLoadWebActivity, String.format(getString(R.string.handover_save_image_success), filePath))
            } else {
                CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.handover_save_image_fail))
            }
        } else {
            CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.invalidate_url))
        }
    }

    fun saveImageToFile(bmp: Bitmap?, saveForEdit: Boolean): String? {
        val appDir = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // The file name is the current time in milliseconds plus ".jpg".
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            bmp?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            FileUtils.updateAlbum(this@UpLoadWebActivity, file.path)
            if (saveForEdit) {
                return file.path
            }
            // Unless saveForEdit is true, the folder path is returned instead of the file path.
            // The success toast shows that folder.
            return appDir.path
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.handover_save_image_fail))
        }

        // An empty string signals failure; downloadImage tests for it with StringUtils.isEmpty.
        return ""
    }

    fun openCamera(wateMark: String?, capture: String?, minTime: Int, maxTime: Int, count: Int, shopName: String?, upload: Boolean, callBack: String?) {
        KLog.i(TAG, "openCamera()~count:$count,capture:$capture , upload:$upload,shopName:$shopName,wateMark:$wateMark")
        RxBus.getDefault().clear()
        continuousShotList.clear()

        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe {
            if (it) {
                if (PermissionUtil.getInstance()?.requestStorageComm(this@UpLoadWebActivity) == true) {
                    VideoManager.with(this@UpLoadWebActivity)
                            .setTakePhoto(capture != "camcorder").setTakeVideo(capture != "camera")
                            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                            .setFlashModel(2)
                            .setTakeVideoTime(maxTime * 1000L)
                            .setMinVideoTime(minTime * 1000L)
                            .setLimitNum(if (count == 0) 30 else count)
                            .setOpenMediaSave(LoginUtils.isOpenMediaSave(this@UpLoadWebActivity))
                            .setCruise(if (count == 1) false else true)
                            .setAddress(mAddress)
                            .setWaterMark(if (!TextUtils.isEmpty(wateMark)) CompanyConfigUtils.getWaterState(false, this@UpLoadWebActivity) else "", AppDataAttach.getUser()?.showName, shopName)
                            .setVideoWaterMark(if (!TextUtils.isEmpty(wateMark)) CruiseConfigUtils.getWaterState(false, this@UpLoadWebActivity) else "", AppDataAttach.getUser()?.showName, shopName)
                            .subscribe(OpenCameraResultDisposable(count, upload, this@UpLoadWebActivity, callBack))
                            .execute()
                } else {
                    ToastUtil.showToast(this@UpLoadWebActivity, R.string.no_permission_r_w)
                }
            } else {
                ToastUtil.showToast(this@UpLoadWebActivity, R.string.no_permission_r_w)
            }
        }

    }

    @Throws(IOException::class)
    fun getCompressBase64Img(path: String, videoTime: Long, callBack: String?) {
        photos.clear()
        // The callback is checked before any file work, because it is later inserted verbatim into
        // the script passed to evaluateJavascript.
        if (!isCallbackName(callBack)) {
            KLog.e(TAG, "invalid callback name")
            return
        }
        // For a video, the size tested is that of its thumbnail rather than of the video file.
        val fileSize = if (videoTime > 0) FileUtils.getFileSize(VideoThumbUtils.getThumbnail(this@UpLoadWebActivity, path)) else FileUtils.getFileSize(path)
        // The threshold is 5 * 1024 * 1024 = 5,242,880 bytes. Larger images go through
        // CompressImageManager and are reported by CompressCompleteListener. Smaller ones are
        // resized and returned here directly. A null size throws here.
        if (fileSize!! > 5 * 1024 * 1024) {
            val compressImageModel = CompressImageModel(path)
            photos.add(compressImageModel)
            CompressImageManager.build(this@UpLoadWebActivity, null, photos, null, CompressCompleteListener(videoTime, this@UpLoadWebActivity, callBack, path)).compress()
        } else {
            if (videoTime > 0) {
                val bitmap = VideoThumbUtils.getThumbnail(this@UpLoadWebActivity, path)
                val reSizeBimap = BitmapUtils.reSizeImage(bitmap)
                // The page receives callBack({files:[{...}]}), a one-element array built by
                // getOpenCameraStr.
                webView.evaluateJavascript("javascript:$callBack({files:${getOpenCameraStr(path, BitmapUtils.bitmapToBase64(reSizeBimap), videoTime)}})", { })
            } else {
                val reSizeBimap = BitmapUtils.reSizeImage(path)
                webView.evaluateJavascript("javascript:$callBack({files:${getOpenCameraStr(path, BitmapUtils.bitmapToBase64(reSizeBimap), videoTime)}})", { })
            }
        }

    }

    fun getOpenCameraStr(keyPath: String, url: String, videoTime: Long): String {
        // cameraList is shared by getOpenCameraStr and getTembDbStr. Each call clears it first, so
        // the JSON holds only that call's items.
        cameraList.clear()
        cameraList.add(OpenCameraBean(keyPath, url, videoTime))
        return GsonUtils.toJson(cameraList)
    }

    @Throws(IOException::class)
    fun getOpenCameraStr(resultList: MutableList<OssFileModel>): String? {
        cameraList.clear()
        resultList.forEach {
            val keyPath = it.url
            // Items of type 3 are resized from a thumbnail of the file at url. Other items are
            // resized from the url itself.
            val data = if (it.type == 3) VideoThumbUtils.getThumbnail(this@UpLoadWebActivity, it.url) else it.url
            val reSizeBimap = BitmapUtils.reSizeImage(data)
            val url = BitmapUtils.bitmapToBase64(reSizeBimap)
            // A missing or empty time is sent as 0.
            val time = if (TextUtils.isEmpty(it.time)) 0L else it.time!!.toLong()
            cameraList.add(OpenCameraBean(keyPath, url, time))
        }
        return GsonUtils.toJson(cameraList)

    }

    fun uploadOssDirect(templist: MutableList<OssFileModel>, callBack: String?) {
        KLog.i(TAG, "uploadOssDirect()~")
        // An empty list starts no upload and never calls the page back.
        if (templist.isEmpty()) {
            return
        }
        OssManager.with(this@UpLoadWebActivity)
                .setPicList(templist)
                .setVideoGif(false)
                .setVideoThumb(true)
                .setBusinessCode(businessCode)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent?) {
                        KLog.i(TAG, "subscribe back event:!" + event?.type)
                        // The shared bus is cleared on every event this subscriber receives,
                        // whatever its type.
                        RxBus.getDefault().clear()
                        when (event?.type) {
                            // upload succeeded
                            3 -> {
                                KLog.i(TAG, "UPLoad success! pic size:${event?.picList?.size}~,if size 1 do nothing~")
                                // Even after a successful upload, an invalid callback name means
                                // only a log line; the page is not called.
                                if (!isCallbackName(callBack)) {
                                    KLog.e(TAG, "invalid callback name")
                                } else if (CruiseShopUtils.checkPicValidateTypeOSS(event?.picList)) {
                                    KLog.i(TAG, "loadUrl!javascript:$callBack({files:${event?.picList?.let { getTembDbStr(it) }}})")
                                    webView.loadUrl("javascript:$callBack({files:${event?.picList?.let { getTembDbStr(it) }}})")
                                } else {
                                    CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.task_upload_image_failed))
                                }
                            }

                            // upload failed
                            4 -> {
                                KLog.i(TAG, "UPLoad Failed!")
                                // On failure nothing is sent to the page, so the page gets no
                                // callback for this upload.
                                KLog.e(TAG, "图片上传失败! 取消上传！")
                            }
                        }
                    }
                })
                .start()
    }

    fun getTembDbStr(resultList: List<OssFileModel>): String? {
        cameraList.clear()
        resultList.forEach {
            if (it.type != 0) {
                // For a non-zero type, url and thumbUrl are joined with a comma, e.g.
                // "v.mp4,v.jpg". time must be non-null here. Type 0 items always carry time 0.
                cameraList.add(OpenCameraBean("", it.url + "," + it.thumbUrl, it.time!!.toLong()))
            } else {
                cameraList.add(OpenCameraBean("", it.url, 0))
            }
        }
        return GsonUtils.toJson(cameraList)

    }

    private fun isCallbackName(name: String?): Boolean {
        return name != null && CALLBACK_NAME.matches(name)
    }

    override fun onClick(v: View) {
    }

    override fun handlerLocalMessage(message: Message?) {
    }


    private inner class Controller {
        fun getActivity(): Activity {
            return this@UpLoadWebActivity
        }
    }

    companion object {
        private const val TAG = "UpLoadWebActivity"
        /**
         * Allows only a plain or dotted JavaScript identifier such as "app.onFiles" or "_cb$1".
         * Quotes, parentheses, spaces and semicolons are rejected, so the name can be spliced into
         * a "javascript:" string as a function reference and nothing more.
         */
        private val CALLBACK_NAME = Regex("^[A-Za-z_\$][\\w\$]*(\\.[A-Za-z_\$][\\w\$]*)*\$")
    }

}
