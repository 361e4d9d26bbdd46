package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.VideoStatus
import com.oblaria.cameraview.util.VideoThumbUtils
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.databinding.FragmentWebviewToolbarBinding
import com.teldatro.lib_base_webview.utils.VideoUtils
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.compress.CompressCallback
import com.teldatro.lib_utils.compress.CompressManager
import com.teldatro.lib_utils.compress.CompressUtil
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.webview.OpenCameraBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException
import java.util.Locale
import org.json.JSONObject

class BaseWebViewFragment : BaseToolbarFragment() {

    var binding: FragmentWebviewToolbarBinding? = null
    private var compressUtils: CompressUtil? = null
    private val itemIds: MutableList<Int> = mutableListOf()
    private val cameraList: MutableList<OpenCameraBean> = mutableListOf()

    @Throws(IOException::class)
    fun getWaterPic(shopName: String?, photoPath: String): String {
        return if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, requireContext()))) {
            val waterMarkUtil = WaterConfigUtils.getConfigWaterMark(requireContext(), shopName)
            val bitmap = BitmapUtils.reSizeImage(photoPath)
            BitmapUtils.saveBitmap(
                if (bitmap != null && waterMarkUtil != null)
                    waterMarkUtil.createWatermarkNew(requireContext(), bitmap)
                else null
            ) ?: ""
        } else photoPath
    }

    /**
     * 创建打开相机的默认参数
     */
    @Throws(IOException::class)
    fun getOpenCameraStr(resultList: List<OssFileModel>): String {
        cameraList.clear()
        resultList.forEach {
            cameraList.add(
                OpenCameraBean(
                    it.url,
                    BitmapUtils.bitmapToBase64(
                        BitmapUtils.reSizeImage(
                            if (it.type == 3)
                                VideoThumbUtils.getThumbnail(mActivity, it.url)
                            else it.url
                        )
                    ),
                    if (TextUtils.isEmpty(it.time)) 0 else it.time.toLong()
                )
            )
        }
        return GsonUtils.toJson(cameraList)
    }

    /**
     * 创建TEMP_DB默认参数
     */
    @Throws(IOException::class)
    fun getOpenTempDbStr(resultList: List<CruiseShopParentListPic>?): String {
        cameraList.clear()
        resultList?.forEach {
            cameraList.add(
                OpenCameraBean(
                    it.url,
                    BitmapUtils.bitmapToBase64(
                        BitmapUtils.reSizeImage(
                            if (it.attachType == "1")
                                VideoThumbUtils.getThumbnail(
                                    mActivity,
                                    it.url!!
                                ) else it.url
                        )
                    ),
                    if (TextUtils.isEmpty(it.videoTime)) 0 else it.videoTime!!.toLong()
                )
            )
        }
        return GsonUtils.toJson(cameraList)
    }

    fun getItemIds(): MutableList<Int> {
        return itemIds
    }

    /**
     * 创建viewShopId列表的json
     */
    fun getItemsStr(resultList: List<CruiseShopDBviewListObj>?): String {
        itemIds.clear()
        resultList?.forEach { it.viewShopId?.let { shopId -> itemIds.add(shopId.toInt()) } }
        return GsonUtils.toJson(itemIds)
    }

    /**
     * 云巡检
     */
    fun openTempDb(isFromIntrospection: Boolean, mTaskId: String, shopId: Int, shopName: String?) {
        RxPermissions(requireActivity())
            .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .subscribe { flag ->
                if (flag) {
                    if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
                        val recordTime = if (isFromIntrospection) {
                            5 * 60 * 1000L
                        } else 60 * 1000L
                        val finalRecordTime =
                            if (CompanyConfigUtils.getIsShopTourMinutes(requireContext())) {
                                10 * 60 * 1000L
                            } else recordTime
                        VideoManager.with(requireContext())
                            .setVideoFolderPath(
                                (if (isFromIntrospection) Constants.Path.CRUISE_INSPECTION else Constants.Path.CRUISE_PATROL)
                                        + LoginUtils.getCachedUser()?.groupId
                                    .toString() + "/"
                                        + LoginUtils.getCachedUser()?.id.toString() + "/"
                                        + shopId.toString() + "/"
                            )
                            .setTakeVideoTime(finalRecordTime)
                            .setFlashModel(2)
                            .setTempDb()
                            .setTaskId(mTaskId)
                            .setShopId(shopId)
                            .setChooseVideo(true)
                            .setWaterMark(
                                CompanyConfigUtils.getWaterState(
                                    false,
                                    requireContext()
                                ), LoginUtils.getCachedUser()?.showName, shopName).setVideoWaterMark(
                                CruiseConfigUtils.getWaterState(
                                    false,
                                    requireActivity()
                                )
                            )
                            .setFristPhotoPath(
                                FileUtils.fristFileSortByModifyTime(
                                    requireContext(),
                                    (if (isFromIntrospection) Constants.Path.CRUISE_INSPECTION else Constants.Path.CRUISE_PATROL)
                                        + LoginUtils.getCachedUser()?.groupId
                                            .toString() + "/"
                                                + LoginUtils.getCachedUser()?.id.toString() + "/"
                                                + shopId.toString() + "/"
                                )
                            )
                            .setFromIntrospection(isFromIntrospection)
                            .setMinVideoTime(5 * 1000L)
                            .setFromH5(true)
                            .subscribe(object : RxBusResultDisposable<VideoStatus>() {
                                override fun onPermissionFailure(permissions: Array<out String>) {
                                    super.onPermissionFailure(permissions)
                                }

                                override fun onIMGClick() {
                                    super.onIMGClick()
                                }

                                override fun onVideoSuccess(
                                    resultCode: Int,
                                    picList: MutableList<CruiseShopParentListPic>?,
                                    videoInfo: PhotoInfo?,
                                    costTime: Long
                                ) {
                                    super.onVideoSuccess(
                                        resultCode,
                                        picList,
                                        videoInfo,
                                        costTime
                                    )
                                }

                                override fun onIpcSuccess(resultCode: Int) {
                                    super.onIpcSuccess(resultCode)
                                }
                            })
                            .execute()
                    } else {
                        ToastUtil.showToast(
                            requireActivity(),
                            com.teldatro.lib_common.R.string.no_permission_r_w
                        )
                    }
                } else {
                    ToastUtil.showToast(
                        requireContext(),
                        com.teldatro.lib_common.R.string.no_permission_r_w
                    )
                }
            }
    }

    private fun resultToList(mList: List<String>): ArrayList<PicBo> {
        val list = ArrayList<PicBo>()
        for (path in mList) {
            list.add(PicBo(path, 0))
        }
        return list
    }

    /**
     * 根据文件后缀返回文件类型
     */
    fun fileTypeOther(name: String): String {
        return try {
            val suffix = name.substring(name.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
            when (suffix) {
                "avi" -> "mp4"
                "dat" -> "mp4"
                "doc" -> "doc"
                "jpg" -> "jpg"
                "mp3" -> "mp3"
                "mp4" -> "mp4"
                "pdf" -> "pdf"
                "png" -> "jpg"
                "ppt" -> "ppt"
                "rar" -> "rar"
                "txt" -> "txt"
                "xls" -> "excel"
                "zip" -> "rar"
                "docx" -> "doc"
                "jpeg" -> "jpg"
                "pptx" -> "ppt"
                "xlsx" -> "excel"
                else -> "other"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "other"
        }
    }

    fun getCloudCourseUrl(token: String, shopId: String?, materialId: String?, domainName: String?) {
        val params = OkHttpRequestParams()
        params.addHeader("Authorization", token)
        params.addHeader("Content-Type", "application/json; charset=utf-8")
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["username"] = shopId
        jsonObject["clientType"] = 1
        jsonObject["returnUrl"] = "$domainName/m/#/o2o/project/detail/$materialId"
        params.applicationJson(jsonObject)
        val dataManager = DataManager.getInstance()
        OkHttpRequest.post(
            if (dataManager != null && dataManager.isFormServer())
                "https://openapi.yunxuetang.cn/v1/core/auth/token/url?lang=zh"
            else "https://openapi-tf-ali-01.yunxuetang.com.cn/v1/core/auth/token/url?lang=zh",
            params,
            object : BaseHttpRequestCallback<String>() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        // 打开返回的课程地址，没有时打开课程域名
                        val url = JSONObject(result).optString("url")
                        binding?.webProWebview?.loadUrl(if (TextUtils.isEmpty(url)) domainName else url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    private fun downloadPhoto(mActivity: Activity, imgUrls: List<String>, callBack: String?) {
        val dialog = MaterialLoadingDialog(mActivity)
        val listener = object : OnPicDownloadListener {
            override fun onDownloadSuccess(savePaths: List<String>) {
                mActivity.runOnUiThread {
                    dialog.dismiss()
                    if (savePaths.isNotEmpty() && savePaths.size == imgUrls.size) {
                        gotoPhotoEdit(savePaths[0], callBack)
                    }
                }
            }

            override fun onDownloadFailed() {
                mActivity.runOnUiThread { dialog.dismiss() }
            }
        }
        DownloadUtil.clearAllTask()
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, listener)
        dialog.setMessage(mActivity.getString(com.teldatro.lib_common.R.string.waitting_tips)).show()
        dialog.setOnDismissListener(DialogInterface.OnDismissListener { DownloadUtil.clearAllTask() })
    }

    private fun gotoPhotoEdit(path: String?, callBack: String?) {
        GalleryUtils.openImageEdit(
            path,
            BitmapUtils.buildImagePath(1),
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: List<PhotoInfo>
                ) {
                    try {
                        val bitmap = BitmapUtils.reSizeImage(resultList[0].photoPath)
                        val data = JSONObject()
                            .put("keyPath", resultList[0].photoPath.toString())
                            .put("url", BitmapUtils.bitmapToBase64(bitmap).toString())
                        binding?.webProWebview?.loadUrl(
                            "javascript:" + callBack + "(" + data.toString() + ")"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                }
            })
    }

    fun isCrossProject(ordUrl: String?, newUrl: String?): Boolean {
        if (!TextUtils.isEmpty(ordUrl) && !TextUtils.isEmpty(newUrl)) {
            return splitProjectPath(ordUrl) != splitProjectPath(newUrl)
        }
        return false
    }

    /**
     * 取出webview/后面的项目名
     */
    fun splitProjectPath(path: String?): String {
        if (!path!!.contains("webview/")) {
            return path
        }
        return path.split("webview/")[1].split("/")[0]
    }

    fun getTopActivity(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.getRunningTasks(1)[0].topActivity?.className ?: ""
    }

    /**
     * 合并图片
     *
     * @param pic        巡检图片
     * @param waterPic   叠加到视频上的图片
     * @param videoPath  视频路径
     * @param isOriginal 是否原图
     */
    @Throws(IOException::class)
    private fun mergeImage(
        waterMark: String?,
        index: Int,
        picList: List<PhotoInfo>,
        pic: CruiseShopParentListPic?,
        waterPic: String?,
        videoPath: String?,
        isOriginal: Boolean,
        shopName: String?,
        callBack: String?
    ) {
        val outPutPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"
        //创建文件夹
        if (!File(outPutPath).parentFile.exists()) {
            File(outPutPath).parentFile.mkdirs()
        }

        if (TestingConfig.isCompressMediaCodec()) {
            if (compressUtils == null) {
                compressUtils = CompressUtil(requireContext().applicationContext)
                CompressManager.getInstance().initialize(requireContext().applicationContext)
            }
            compressUtils?.compress(
                videoPath,
                true,
                waterPic,
                object : CompressCallback {
                    override fun onStart() {
                        //开始转码
                    }

                    override fun onProgress(progress: Double) {
                        //转码进度
                    }

                    override fun onFinish(path: String?) {
                        //转码结束 path为视频路径
                        if (path.isNullOrEmpty()) {
                            return
                        }
                        val jsonData = buildCallBackH5(callBack, shopName, path)
                        binding?.webProWebview?.loadUrl("javascript:$jsonData")
                    }

                    override fun onMessage(message: String?) {
                    }

                    override fun onError(message: String?) {
                    }
                },
                outPutPath
            )
            return
        }
        var cmds = FFWdzUtil.buildMp4OverLay2(
            videoPath,
            waterPic,
            outPutPath
        )
        KLog.d("BaseWebViewFragment", "MP4===>转码加水印 cmds: ${cmds.joinToString()}")
        val duration = VideoUtils.getVideoDuration(videoPath)
        FFmpegUtil.getInstance()?.enQueueTask(
            cmds,
            duration,
            object : FFmpegUtil.Callback {

                override fun onCompleted() {
                    val jsonData = buildCallBackH5(callBack, shopName, outPutPath)
                    binding?.webProWebview?.loadUrl("javascript:$jsonData")
                }

                override fun onFailed() {
                }
            }
        )
    }

    private fun buildCallBackH5(callBack: String?, shopName: String?, path: String?): String {
        return "callBackH5(" + JSONObject.quote(callBack.toString()) +
                ",{shopId:" + JSONObject.quote(shopName.toString()) +
                ",path:" + JSONObject.quote(path.toString()) + "})"
    }
}
