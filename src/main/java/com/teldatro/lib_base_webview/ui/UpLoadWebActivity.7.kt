package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.webkit.WebView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssConstant
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.Locale

class UpLoadWebActivity : ToolbarActivity() {
    lateinit var webView: WebView

    // 用于存储选择的图片
    val mChoosePhotoList: MutableList<PhotoInfo> = ArrayList()


    private fun showGPSConfirmDlg() {
        // 打开系统定位设置
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 10)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 权限请求返回后重新获取 WiFi 名称
        if (requestCode == 20) {
            beforeGetWifiName()
        }
    }

    private var url: String? = null

    private fun showFile(url: String?) {
        // Calls within 2000 ms of the last one are ignored without any message.
        if (!CommonUtils.isFastRepeatClick(2000)) {
            if (StringUtils.isEmpty(url)) {
                ToastUtil.showToast(this, getString(R.string.handover_open_failed))
                return
            }
            // The null check lets url be passed as a non-null String after the empty check above.
            if (url != null) {
                openFile(url)
            }
        }
    }

    private fun openFile(local_path: String) {

        val fileType = fileType(local_path)
        // An empty type means an unsupported extension, so the preview screen is never opened for
        // it.
        if (!StringUtils.isEmpty(fileType)) {
            val bundle = Bundle()
            bundle.putString("INTENT_URL_TAG", local_path)
            bundle.putString("INTENT_TITLE_TAG", "")
            bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
            bundle.putBoolean("INTENT_SEND_TAG", false)
            OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity")
                    .with(bundle)
                    .navigation()
        } else {
            ToastUtil.showShortToast(this, getString(R.string.filemanage_file_type_error))
        }
    }

    private fun fileType(name: String): String {
        // With no dot, lastIndexOf returns -1 and the whole name is checked. "report.PDF" gives
        // "pdf", and a bare "docx" gives "doc".
        val lastIndexOf = name.lastIndexOf(".")
        val result = name.substring(lastIndexOf + 1)
        return when (result.lowercase(Locale.getDefault())) {
            "pdf" -> "pdf"
            "xls", "xlsx" -> "excel"
            "ppt", "pptx" -> "ppt"
            "doc", "docx" -> "doc"
            else -> ""
        }
    }


    private fun downloadAttahFile(url: String, fileName: String) {
        FileDownloader.setup(this)
        FileDownloader.getImpl().create(url)
                .setPath(Constants.Path.DOWNLOAD_FILE + fileName)
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                .addHeader("Referer", OssConstant.getRefererValue())
                .setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        // The dialog is first set to the plain text and then immediately replaced
                        // by the text with progress.
                        startDialog(mContext.getString(R.string.start_download))
                        // Files over 1 MB show progress in MB as floats. Smaller ones show whole
                        // KB by integer division; 524288 of 1048576 bytes shows as 512 of 1024 KB.
                        val total = totalBytes / 1024.0f / 1024.0f
                        if (total > 1.0f) {
                            val progress = soFarBytes / 1024.0f / 1024.0f
                            val str1 = String.format(mContext.getString(R.string.filemanage_download_progress_M), progress, total)
                            startDialog(mContext.getString(R.string.start_download) + str1)
                        } else {
                            val str1 = String.format(mContext.getString(R.string.filemanage_download_progress_KB), soFarBytes / 1024, totalBytes / 1024)
                            startDialog(mContext.getString(R.string.start_download) + str1)
                        }
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                    override fun completed(task: BaseDownloadTask) {
                        closeDialog()
                        // The file is opened from the same path it was saved to, so fileName must
                        // keep its extension for the type check to pass.
                        openFile(Constants.Path.DOWNLOAD_FILE + fileName)
                    }

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        closeDialog()
                        ToastUtil.showShortToast(this@UpLoadWebActivity, getString(R.string.downloadfail))
                    }

                    override fun warn(task: BaseDownloadTask) {}
                })
                .start()
    }


    /**
     * 选择图片(相册/拍照)
     *
     * @param canSelect 为 0 时只提供第一项，否则提供全部选项
     * @param needVideo 为 1 时可录制视频，相册中也可选择视频
     */
    private fun choosePicture(canSelect: Int, maxSeconds: Int, isSingle: Boolean, residueNum: Int, type: Int?, deptName: String, needVideo: Int, isWaterMark: Boolean?) {
        KLog.i("UpLoadWebActivity", "choosePicture()~canSelect:${canSelect} , maxSeconds :${maxSeconds} s ,type:${type}")
        // Earlier selections are dropped so a new pick never uploads them again.
        mChoosePhotoList.clear()

        val lanuage = resources.getStringArray(com.teldatro.lib_common.R.array.get_media_resource_from)
        // With canSelect == 0 only the first entry is listed, so which can only be 0 and the
        // gallery branch cannot run.
        val lanuages = if (canSelect == 0) {
            // 只保留第一项
            arrayOf(lanuage[0])
        } else {
            lanuage
        }
        AlertDialog.Builder(this@UpLoadWebActivity).setItems(lanuages) { dialog, which ->
            if (which == 0) {
                RxPermissions(this).request(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA)
                        .subscribe {
                            if (it) {//如果有录音和照相的权限
                                // A failed storage request only shows a toast, and capture still
                                // starts.
                                if (PermissionUtil.getInstance()?.requestStorageComm(this) != true) {
                                    ToastUtil.showToast(this, R.string.no_permission_r_w)
                                }
                                // The take-video time is 180000 ms, which is three minutes.
                                // needVideo == 1 allows recording; any other value allows photos
                                // only.
                                val videoManager = VideoManager.with(this)
                                        .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                                        .setTakeVideoTime(180000L)
                                        .setTakeVideo(needVideo == 1) // true 可录像, false 仅拍照.
                                        .noSwitchCamera()
                                        .noCutVideo()
                                        .subscribe(VideoResultDisposable(this@UpLoadWebActivity, deptName, isWaterMark))
                                // True forces the "1,2,3,4" watermark mode and false passes an
                                // empty mode. Null uses the company configuration.
                                if (isWaterMark == true) {
                                    //添加水印
                                    videoManager.setWaterMark("1,2,3,4", cachedUser.showName, deptName)
                                } else if (isWaterMark == false) {
                                    videoManager.setWaterMark("", cachedUser.showName, deptName)
                                } else {
                                    //添加水印
                                    videoManager.setWaterMark(CompanyConfigUtils.getWaterState(false, mContext), cachedUser.showName, deptName)
                                }
                                videoManager.execute()
                            } else {
                                ToastUtil.showToast(this, R.string.no_permission_r_w)
                                KLog.i("UpLoadWebActivity", "图片上传失败! 取消上传！")
                                KLog.i("UpLoadWebActivity", "start invlode webview.loadurl(%s) javascript:cancleTakeVideo().toString()")
                                // The page is told the capture was cancelled, so it does not keep
                                // waiting for a result.
                                webView.loadUrl("javascript:cancleTakeVideo()")
                            }
                        }
            }
            if (which == 1) {
                // Single mode caps the gallery at one item. Otherwise up to residueNum items may
                // be picked.
                GalleryUtils.openGalleryAllMutiNoCameraBtn(if (isSingle) {
                    1
                } else {
                    residueNum
                }, /*(requestCode)*/
                        if (needVideo == 1) {
                            // 标明可以选取视频
                            1003
                        } else {
                            1001
                        },
                        PhotoResultCallback(this@UpLoadWebActivity, deptName, isWaterMark)
                )
            }
        }
                .show()


    }

    /**
     * @param isFromAlbum 是否是来自Album相册
     * 将这些PhotoInfo的图片或者视频上传Oss
     */

    fun uploadOss(isFromAlbum: Boolean, deptName: String, isWaterMark: Boolean?) {
        KLog.i("UpLoadWebActivity", "uploadOss()~")
        // A finishing activity or an empty selection returns before anything is uploaded. In that
        // case no callback reaches the page.
        if (isFinishing || ListUtils.isEmpty(mChoosePhotoList)) {
            return
        }
        val dataList = mutableListOf<OssFileModel>()

        for (i in 0 until mChoosePhotoList.size) {
            // An entry whose fileType is neither 1001 nor 1002 is still added, with url and type
            // left at the OssFileModel defaults.
            val data = OssFileModel()
            // 图片
            if (mChoosePhotoList[i].fileType == 1001) {
                data.url = mChoosePhotoList[i].photoPath
                data.type = 0
                //如果是从手机相册选的 图片
                if (isFromAlbum) {
                    // Only album images are flagged here. Camera images and videos keep the
                    // default needWaterMark.
                    data.needWaterMark = true
                }
                // 视频
            } else if (mChoosePhotoList[i].fileType == 1002) {
                data.url = mChoosePhotoList[i].photoPath
                data.type = 3
            }
            dataList.add(data)
        }
        //start upload
        OssManager.with(this)
                .setPicList(dataList)
                .setVideoGif(false)
                .setWaterMark(isWaterMark ?: CompanyConfigUtils.isOpenPicMark(isFromAlbum, mContext), deptName)
                .setCompressImage(true) //压缩 图片
                .setCompressVideo(true) // 压缩视频
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent?) {
                        KLog.i("UpLoadWebActivity", "subscribe back event:!" + event?.type.toString())
                        RxBus.getDefault().clear()
                        when (event?.type) {
                            // 上传完成
                            3 -> {
                                KLog.i("UpLoadWebActivity", "UPLoad success! pic size:${event.picList?.size.toString()}~,if size 1 do nothing~")
                                // The elvis binds before the comparison, so a null picList counts
                                // as zero. In that case neither branch runs and the page gets no
                                // getPictures call.
                                if (event.picList?.size ?: 0 > 1) {
                                    //上传多张成功
                                    val builder = StringBuilder()
                                    // The JSON array is passed inside a single-quoted JavaScript
                                    // string, so the page receives text to parse rather than an
                                    // object.
                                    builder.append("javascript:getPictures('")
                                    val jsonArray = JSONArray()
                                    // This indexes mChoosePhotoList by the same position as
                                    // picList, so it relies on picList being no longer than the
                                    // chosen list. Each chosen entry's photoPath is replaced with
                                    // its uploaded url.
                                    for (i in 0 until event.picList?.size ?: 0) {
                                        // change oss image path
                                        mChoosePhotoList[i].photoPath = event.picList?.get(i)?.url
                                        val jsonObject = JSONObject()
                                        jsonObject.put("path", event.picList?.get(i)?.url)
                                        jsonObject.put("thumbPath", event.picList?.get(i)?.thumbUrl)
                                        jsonArray.add(jsonObject)
                                    }
                                    builder.append(jsonArray.toString())
                                    builder.append("')")

                                    KLog.i("UpLoadWebActivity", "start invlode webview.loadurl(%s)", builder.toString())
                                    webView.loadUrl(builder.toString())
                                } else if (event.picList?.size ?: 0 == 1) {
                                    //上传只有一张成功
                                    KLog.i("UpLoadWebActivity", "图片上传成功!")
                                    val builder = StringBuilder()
                                    builder.append("javascript:getPictures('")
                                    val jsonArray = JSONArray()

                                    val jsonObject = JSONObject()
                                    jsonObject.put("path", event.picList?.get(0)?.url)
                                    jsonObject.put("thumbPath", event.picList?.get(0)?.thumbUrl)
                                    jsonArray.add(jsonObject)
                                    builder.append(jsonArray.toString())
                                    builder.append("')")
                                    KLog.i("UpLoadWebActivity", "start invlode webview.loadurl(%s) $builder.toString()")
                                    webView.loadUrl(builder.toString())
                                }

                                // 我在程序里面新建的临时文件 ，就在上传成功后！删除！
                                //删除缓存图片
                                if (!ListUtils.isEmpty(mChoosePhotoList)) {
                                    for (info in mChoosePhotoList) {
                                        val file = File(info.photoPath)
                                        val path = info.photoPath
                                        // Only files under TEMP_DIR are deleted. Photos picked
                                        // from the album keep their original files.
                                        if (path.contains(Constants.Path.TEMP_DIR)) {
                                            file.delete()
                                        }
                                    }
                                }
                            }
                            // 上传失败
                            4 -> {
                                KLog.i("UpLoadWebActivity", "UPLoad Failed!")
                                KLog.e("UpLoadWebActivity", "图片上传失败! 取消上传！")
                                KLog.i("UpLoadWebActivity", "start invlode webview.loadurl(%s)", "javascript:cancleTakeVideo()")
                                // A failed upload sends the page the same cancel call as a denied
                                // camera permission.
                                webView.loadUrl("javascript:cancleTakeVideo()")
                            }
                        }
                    }

                }).start()
    }

    companion object
}
