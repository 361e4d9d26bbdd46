package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.api.video.VideoApi
import com.teldatro.common.Constants
import com.teldatro.event.ChangeBottomBarEvent
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.event.sign.HealthUpEvent
import com.teldatro.event.webview.WebShareEvent
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.databinding.FragmentWebviewToolbarBinding
import com.teldatro.lib_base_webview.utils.FileDownloadUtil
import com.teldatro.lib_base_webview.widget.WebGoldCoinToast
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.CruiseUnderwayBean
import com.teldatro.model.cruise.Model
import com.teldatro.model.handover.PicBo
import com.teldatro.model.train.CenterActivityModel
import com.teldatro.model.train.RefreshSendExamBean
import com.teldatro.model.ungroup.NewStoreBean
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.model.webview.ImgPreviewBean
import com.teldatro.model.webview.OpenTempDb
import com.teldatro.result.RegisterRightWebViewResult
import com.teldatro.result.UserWebViewResult
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.IOException
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class BaseWebViewFragment : BaseToolbarFragment() {

    var binding: FragmentWebviewToolbarBinding? = null

    var toolbarBinding: ViewToolbarBinding? = null

    private var mTitleStr: String? = null

    private var webType = 0

    private var businessCode: String? = null

    private var shareUrl: String? = null

    private var moreActionItem: ImageView? = null
    private var rightImageItem: ImageView? = null
    private var rightMenuItem: MenuItem? = null
    private var rightMethod: String? = null
    private var interceptBack = false
    private var tempDbUpload = false
    private var tempDbCallback: String? = null
    private var locationCallback: String? = null
    private var shopSelectCallback: String? = null
    private var scanCallback: String? = null

    val mChoosePhotoList: MutableList<PhotoInfo> = ArrayList()

    // 接收网页事件并按类型分发
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent?) {
        if (getTopActivity(requireContext()).contains(
                binding!!.webProWebview.context.javaClass.simpleName
            ) && event != null
        ) {
            when (event.type) {
                0 -> return
                1 -> {
                    val bundle = Bundle()
                    bundle.putString("SCAN_INTENT_TAG_FROM", "INTENT_FROM_WEB_VIEW")
                    bundle.putString("SCAN_INTENT_TAG_TO", "INTENT_FROM_WEB_VIEW")
                    OvoRouter.build("/lib_scan/CaptureActivity")
                        .with(bundle)
                        .navigation(requireActivity(), 3001)
                    return
                }

                2 -> {
                    CommonUtils.hideInputMethod(requireContext(), binding?.webProWebview)
                    val intent = Intent()
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                    return
                }

                3 -> {
                    val permissionUtil = PermissionUtil.getInstance()
                    if (permissionUtil != null && permissionUtil.requestStorageComm(requireActivity())) {
                        if (StringUtils.isEmpty(event.name)) {
                            return
                        }
                        ImageLoader.download(
                            requireActivity(), event.name,
                            object : ImageDownloadCallback {
                                override fun onSuccess(bitmap: Bitmap?) {
                                    if (bitmap == null) {
                                        binding?.webProWebview?.loadUrl("javascript:saveImageCallback(0)")
                                    } else {
                                        StorageUtils.saveBitmap(
                                            requireActivity(),
                                            StorageUtils.createFileName("jpeg"),
                                            Constants.Path.IMAGE_DOWNLOAD_DCIM, bitmap
                                        )
                                        binding?.webProWebview?.loadUrl("javascript:saveImageCallback(1)")
                                    }
                                }
                            }
                        )
                    } else {
                        ToastUtil.showToast(
                            requireActivity(),
                            com.teldatro.lib_common.R.string.no_permission_r_w
                        )
                    }
                    return
                }

                4 -> {
                    GalleryUtils.showGalleryMuti(
                        event.num,
                        object : GalleryManager.OnHandlerResultCallback {
                            override fun onHandlerSuccess(
                                requestCode: Int, isOriginal: Boolean,
                                resultList: List<PhotoInfo>
                            ) {
                                for (photoInfo in resultList) {
                                    var bitmap: Bitmap? = null
                                    try {
                                        bitmap = BitmapUtils.reSizeImage(photoInfo.photoPath)
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                    if (bitmap == null) {
                                        break
                                    }
                                    val base64 = BitmapUtils.bitmapToBase64(bitmap)
                                    if (base64 != null) {
                                        val url = String.format(
                                            "javascript:receiveGalleryData('%s','%s','%s')",
                                            base64, bitmap.width, bitmap.height
                                        )
                                        binding?.webProWebview?.loadUrl(url)
                                    }
                                }
                            }

                            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
                        }
                    )
                    return
                }

                5 -> {
                    val bundle = Bundle()
                    bundle.putInt("WEBVIEW_TYPE", 0)
                    bundle.putString("INTENT_URL_TAG", event.name)
                    OvoRouter.build("/lib_base_webview/WebOtherActivity")
                        .with(bundle).navigation()
                    return
                }

                6 -> {
                    try {
                        val result = JSON.parseObject(
                            event.name,
                            UserWebViewResult::class.java
                        )
                        val type = if (result.type == 1) "CONTACT_SINGLE" else "CONTACT_MUTI"
                        val isAtAll = result.isAtAll == 1
                        val hasAtAll = result.isHaveAll == 1
                        val disableMine = result.isHaveSelf == 0
                        val userIds: String = result.userIds
                        getContact(type, isAtAll, hasAtAll, disableMine, ShortLetterUtils.setUsers(userIds))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                7 -> {
                    CommonIntentUtils.startWebActivity(requireContext(), event.name)
                    return
                }

                8 -> {
                    if (event.num > 0) {
                        OvoRouter.build("/libproblem/ProblemDetailNewActivity")
                            .withString(
                                "INTENT_ROOT_ID_TAG",
                                event.num.toString()
                            )
                            .navigation()
                    }
                    return
                }

                9 -> {
                    if (!TextUtils.isEmpty(event.name)) {
                        toolbarBinding?.toolbarTitle?.text = event.name
                    }
                    return
                }

                10 -> {
                    try {
                        val result = JSON.parseObject(
                            event.name, RegisterRightWebViewResult::class.java
                        )
                        if (result != null) {
                            rightMethod = result.method
                            if (!TextUtils.isEmpty(result.text)) {
                                rightMenuItem?.isVisible = true
                                rightMenuItem?.title = result.text
                                moreActionItem?.visibility = View.GONE
                            } else {
                                rightMenuItem?.isVisible = false
                            }
                            if (!TextUtils.isEmpty(result.icon)) {
                                val iconBmp = BitmapUtils.stringToBitmap(result.icon)
                                if (iconBmp != null) {
                                    rightImageItem?.setImageBitmap(iconBmp)
                                    rightImageItem?.visibility = View.VISIBLE
                                }
                            } else {
                                rightImageItem?.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                13 -> {
                    if (event.num == 1) {
                        OvoRouter.build("/shopreport/ShopReportMainActivity").navigation()
                    } else if (event.num == 3) {
                        OvoRouter.build("/lib_checkcenter/CheckCenterActivity").navigation()
                    } else if (event.num == 4) { // 日历
                        OvoRouter.build("/lib_task/CalendarListNewSimpleActivity")
                            .navigation()
                    } else if (event.num == 5) {
                        OvoRouter.build("/lib_workgroup/WorkGroupMainActivity").navigation()
                    }
                    return
                }

                14 -> {
                    val copyNum = event.num
                    if (copyNum > 0) {
                        WebGoldCoinToast(requireContext(), copyNum).show()
                    }
                    return
                }

                17 -> {
                    val webShareEvent = JsonUtil.jsonToBean(event.name, WebShareEvent::class.java)
                    val shareItemShow = ShareUtils.getTotalShowMap(true)
                    val type = webShareEvent?.type
                    if (type != null && type == 1) {
                        ShareModeBar.showShareMode(
                            requireActivity(), shareItemShow,
                            10002,
                            "",
                            null,
                            webShareEvent!!.title,
                            webShareEvent.copyWriter,
                            webShareEvent.url,
                            null, null
                        )
                    } else if (type != null && type == 2) {
                        ShareModeBar.showShareMode(
                            requireActivity(), shareItemShow,
                            10004,
                            webShareEvent!!.thumImage,
                            null,
                            webShareEvent.title,
                            webShareEvent.copyWriter,
                            webShareEvent.url,
                            null, null
                        )
                    }
                    return
                }

                20 -> {
                    val picBoList: MutableList<PicBo> = ArrayList()
                    picBoList.add(
                        PicBo(
                            JSON.parseObject(event.name).getString("url"),
                            99
                        )
                    )
                    IntentUtils.goToViewImage(
                        requireActivity(), null, false, true, 0, false, -1,
                        -1, null, null, picBoList, intArrayOf(0)
                    )
                    return
                }

                21 -> {
                    val baseUrl: String
                    val dataManager = DataManager.getInstance()
                    baseUrl = if (dataManager != null && dataManager.isTaiJiFormServer) {
                        "http://shopweb.example:9701/appreciatesGold"
                    } else {
                        val dataManager1 = DataManager.getInstance()
                        if (dataManager1 != null && dataManager1.isTest) {
                            "http://teststorepaper.example/appreciatesGold"
                        } else {
                            "http://storepaper.example/appreciatesGold"
                        }
                    }
                    try {
                        var url = baseUrl
                        val eventJson = JSONObject(event.name)
                        var paperId = eventJson.optString("paperId")
                        // 截取 * 之前的 paperId
                        if (paperId.contains("*")) {
                            paperId = paperId.substring(0, paperId.indexOf("*"))
                        }
                        url += "?paperId=$paperId"
                        url += "&nToken=" + LoginUtils.getCachedUserToken()
                        url += "&selfId=" + AppDataAttach.getUser()?.id
                        val bundle = Bundle()
                        bundle.putInt("WEBVIEW_TYPE", 0)
                        if (!StringUtils.isBlank(url)) {
                            bundle.putString("INTENT_URL_TAG", url)
                        }
                        bundle.putString(
                            "INTENT_TITLE_TAG",
                            getString(com.teldatro.lib_base_webview.R.string.shop_report_zan_zuo_zhe)
                        )
                        toolbarBinding?.toolbarTitle?.text =
                            getString(com.teldatro.lib_common.R.string.shop_report_zan_zuo_zhe)
                        binding?.webProWebview?.loadUrl(url)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return
                }

                22 -> {
                    val eventJson = JSON.parseObject(event.name)
                    val paperId = eventJson.getString("paperId")
                    val typeValue = eventJson.getString("typeValue")
                    val baseUrl: String
                    val dataManager = DataManager.getInstance()
                    baseUrl = if (dataManager != null && dataManager.isTaiJiFormServer) {
                        "http://shopweb.example:9701/appreciatesRanking"
                    } else {
                        val dataManager1 = DataManager.getInstance()
                        if (dataManager1 != null && dataManager1.isTest) {
                            "http://teststorepaper.example/appreciatesRanking"
                        } else {
                            "http://storepaper.example/appreciatesRanking"
                        }
                    }
                    var url = baseUrl
                    url += "?paperId=$paperId"
                    url += "&nToken=" + LoginUtils.getCachedUserToken()
                    url += "&type=$typeValue"
                    url += "&selfId=" + AppDataAttach.getUser()?.id
                    toolbarBinding?.toolbarTitle?.text =
                        getString(com.teldatro.lib_common.R.string.shop_report_gold_rank)
                    binding?.webProWebview?.loadUrl(url)
                    return
                }

                23 -> {
                    if (event.num == 1) {
                        Log.i("----------t", "提交成功")
                        EventBus.getDefault().post(HealthUpEvent())
                    }
                    return
                }

                26 -> {
                    val examJson = JSON.parseObject(event.name)
                    val paperId = examJson.getString("paperId")
                    val score = examJson.getInteger("score")
                    EventBus.getDefault().post(RefreshSendExamBean(paperId, score))
                    return
                }

                27 -> {
                    try {
                        if (binding?.webProWebview != null) {
                            requestPermissions()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                28 -> {
                    val name = event.name
                    if (name != null) {
                        binding?.webProWebview?.loadUrl(name)
                    }
                    return
                }

                34 -> {
                    KLog.i(
                        BaseWebViewFragment::class.java.simpleName,
                        "load 巡店报表详情：" + WebViewIntentUtils.baseHttpsUrl + event.name
                    )
                    binding?.webProWebview?.loadUrl(
                        WebViewIntentUtils.baseHttpsUrl + event.name
                    )
                    return
                }

                36 -> {
                    showFile(event.name)
                    return
                }

                39, 41 -> {
                    checkLocation(LoginUtils.getMapCache(requireContext()))
                    return
                }

                40 -> {
                    val json = JSON.parseObject(event.name)
                    KLog.i(
                        BaseWebViewFragment::class.java.simpleName,
                        "json:" + event.name
                    )
                    val canSelect = json.getIntValue("canSelect")
                    val deptName = json.getString("deptName")
                    val isSingle = json.getBoolean("isSingle") ?: true
                    val residueNum = json.getIntValue("residueNum")
                    val type = json.getIntValue("type")
                    val isDisPlay = json.getIntValue("isDisPlay")
                    val needVideo = json.getInteger("needVideo") ?: 1
                    val isLongVideo = json.getIntValue("isLongVideo")
                    val isWaterMark = json.getBoolean("isWaterMark") ?: true
                    choosePicture(
                        canSelect,
                        deptName,
                        isSingle,
                        residueNum,
                        type,
                        isDisPlay,
                        needVideo,
                        isLongVideo,
                        isWaterMark,
                        businessCode
                    )
                    return
                }

                42 -> {
                    FileDownloadUtil.handleFileDownload(
                        requireActivity(),
                        event.name,
                        object : FileDownloadUtil.FileShareCallback {
                            override fun shareFile(shareUrl: String) {
                                KLog.i(BaseWebViewFragment::class.java.simpleName, "shareFile url:$shareUrl")
                                shearPopWindow(shareUrl)
                            }
                        }, null
                    )
                    return
                }

                45 -> {
                    val json = JSON.parseObject(event.name)
                    val module = json.getString("module")
                    webJump(module, json)
                    return
                }

                46 -> {
                    toolbarBinding?.toolbar?.visibility = View.GONE
                    return
                }

                51 -> {
                    val json = JSON.parseObject(event.name)
                    mTitleStr = json.getString("title")
                    toolbarBinding?.toolbarTitle?.text = mTitleStr
                    return
                }

                52 -> {
                    val json = JSON.parseObject(event.name)
                    val show = json.getBoolean("show")
                    toolbarBinding?.toolbar?.visibility =
                        if (show) View.VISIBLE else View.GONE
                    return
                }

                55 -> {
                    val cruiseWithEvent = JSON.parseObject(
                        event.name, CruiseRevocationEvent::class.java
                    )
                    when (cruiseWithEvent.action) {
                        "commit", "enter" -> {
                        }

                        "exit" -> {
                            if (binding?.webProWebview != null && binding?.webProWebview?.canGoBack() == true) {
                                binding?.webProWebview?.goBack()
                            } else {
                                requireActivity().finish()
                            }
                            var checkType = 0
                            if (cruiseWithEvent.checkType != null && cruiseWithEvent.checkType == 12) {
                                checkType = 2
                            } else if (cruiseWithEvent.checkType != null && cruiseWithEvent.checkType == 17) {
                                checkType = 2
                            }
                            val cruiseUnderwayBean = CruiseUnderwayBean(
                                checkType, "",
                                cruiseWithEvent.taskId.toString(), null, null,
                                cruiseWithEvent.progress, 0, 0, 0, null
                            )
                            EventBus.getDefault().post(cruiseUnderwayBean)
                        }
                    }
                    return
                }

                61 -> {
                    var json = JSON.parseObject(event.name)
                    var watermarkItem = ""
                    var deptName = ""
                    if (!TextUtils.isEmpty(json.getString("watermark"))) {
                        watermarkItem = json.getString("watermark")
                        val jsonWatermark = (json.getString("watermark"))
                        deptName = JSON.parseObject(jsonWatermark).getString("deptName")
                    }
                    if (!StringUtils.isBlank(json.getString("businessCode"))) {
                        businessCode = json.getString("businessCode")
                    }
                    openCamera(
                        watermarkItem, json.getString("capture"),
                        json.getIntValue("minTime"), json.getIntValue("maxTime"),
                        json.getIntValue("count"), deptName,
                        json.getBoolean("upload") ?: false,
                        json.getString("callback")
                    )
                    return
                }

                62 -> {
                    var json = JSON.parseObject(event.name, OpenTempDb::class.java)
                    tempDbCallback = json.callback
                    var deptName = ""
                    var watermarkJson = JSON.parseObject(json.watermark)
                    deptName = watermarkJson.getString("deptName")
                    tempDbUpload = watermarkJson.getBoolean("upload") ?: false
                    if (!StringUtils.isBlank(watermarkJson.getString("businessCode"))) {
                        businessCode = watermarkJson.getString("businessCode")
                    }
                    if (json.related) {
                        openTempDb(true, json.taskId.toString(), json.deptId, deptName)
                    } else {
                        openTempLib(json.taskId, json.deptId, json.count)
                    }
                    return
                }

                63 -> {
                    var json = JSON.parseObject(event.name)
                    val count = json.getInteger("count") ?: 30
                    val upload = json.getBoolean("upload") ?: false
                    val type = json.getInteger("type") ?: 0
                    var watermarkItem = ""
                    var watermark = ""
                    if (!TextUtils.isEmpty(json.getString("watermark"))) {
                        watermarkItem = json.getString("watermark")
                        watermark = JSON.parseObject(json.getString("watermark"))
                            .getString("deptName")
                    }
                    val videoSize = json.getInteger("videoSizeLimit") ?: 100
                    if (!StringUtils.isBlank(json.getString("businessCode"))) {
                        businessCode = json.getString("businessCode")
                    }
                    openLocalAlbum(
                        watermarkItem,
                        count,
                        upload,
                        type,
                        watermark,
                        videoSize,
                        json.getString("callback")
                    )
                    return
                }

                64 -> {
                    val bean = JSON.parseObject(event.name, ImgPreviewBean::class.java)
                    IntentUtils.goToViewImage(
                        requireActivity(), null,
                        resultToList(bean.imgs),
                        false, bean.index, intArrayOf()
                    )
                    return
                }

                65 -> {
                    val eventJson = JSON.parseObject(event.name)
                    val imgUrl = eventJson.getString("url")
                    val picBoList: MutableList<PicBo> =
                        ArrayList()
                    picBoList.add(PicBo(imgUrl, 99))
                    IntentUtils.goToViewImage(
                        requireActivity(), null, picBoList, false, 0,
                        intArrayOf()
                    )
                    return
                }

                66 -> {
                    val json = JSON.parseObject(event.name)
                    val url = json.getString("url")
                    val callback = json.getString("callback")
                    if (url.startsWith("http")) {
                        val urls: MutableList<String> = ArrayList()
                        urls.add(url)
                        downloadPhoto(requireActivity(), urls, callback)
                    } else {
                        gotoPhotoEdit(url, callback)
                    }
                    return
                }

                67 -> {
                    var model = JSON.parseObject(event.name, Model::class.java)
                    return
                }

                68 -> {
                    mChoosePhotoList.clear()
                    val json = JSON.parseObject(event.name)
                    val files = json.getString("files")
                    val callback = json.getString("callback")
                    val inspTaskId = json.getInteger("inspTaskId") ?: 0
                    val dataList =
                        GsonUtils.fromJson<MutableList<FileBean>>(
                            files,
                            object : TypeToken<MutableList<FileBean>>() {}.type
                        )
                    val loading = json.getBoolean("loading") ?: true
                    uploadOss(dataList, callback, inspTaskId, loading)
                    return
                }

                69 -> {
                    if (!StringUtils.isBlank(event.name)) {
                        val activityModel = GsonUtils.fromJson<CenterActivityModel>(
                            event.name,
                            object : TypeToken<CenterActivityModel>() {}.type
                        )
                        if (activityModel != null) {
                            if (activityModel.immediate) {
                                sharePopWindow(
                                    activityModel.link,
                                    activityModel.timeliness,
                                    activityModel.title,
                                    activityModel.content,
                                    activityModel.thumbUrl
                                )
                            } else {
                                val name = event.name
                                if (name != null) {
                                    addPopFunctionList(
                                        getString(com.teldatro.lib_common.R.string.menu_share),
                                        "SHARE", name
                                    )
                                }
                            }
                        }
                    }
                    return
                }

                70 -> {
                    interceptBack = event.canAble
                    return
                }

                71 -> {
                    if (webType == 118) {
                        EventBus.getDefault().post(ChangeBottomBarEvent(0))
                        return
                    }
                    if (binding != null && binding?.webProWebview?.canGoBack() == true) {
                        binding?.webProWebview?.goBack()
                    } else {
                        requireActivity().finish()
                    }
                    return
                }

                72 -> {
                    val json = JSON.parseObject(event.name)
                    val callback = json.getString("callback")
                    val webView = binding?.webProWebview
                    if (webView != null) {
                        val callMsg = "javascript:" + callback + "({" +
                                "battery:" + DeviceUtils.getBatteryInfo(requireContext())
                                + ",netType:" + NetUtils.getNetworkState(requireContext())
                                + ",sim:" + DeviceUtils.isHaveSIMCard(requireContext())
                                + ",mac:" + DeviceUtils.getMacAddress(requireContext())
                                + ",deviceName:" + DeviceUtils.phoneModel
                                + ",deviceSerialNo:" + DeviceUtils.getDeviceIdNew() +
                                "'})"
                        webView
                            .evaluateJavascript(callMsg, ValueCallback<String?> { value: String? -> })
                    }
                    return
                }

                73 -> {
                    val json = JSON.parseObject(event.name)
                    val devicesId = json.getString("deviceId")
                    val replayTime = json.getString("time")
                    val params = OkHttpRequestParams()
                    params.addBodyParameter("devicesId", devicesId)
                    VideoApi.getInstance().getVideoRVCInfo(params,
                        object : OnResponseCallback<RvcVo?>() {

                            override fun onSuccess(rvc: RvcVo?) {
                                super.onSuccess(rvc)
                                if (rvc == null) {
                                    return
                                }
                                try {
                                    getDeviceInfoSuccess(rvc, replayTime)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                ToastUtil.showToast(requireActivity(), msg)
                            }
                        }
                    )
                    return
                }

                74 -> {
                    val json = JSON.parseObject(event.name)
                    locationCallback = json.getString("callback")
                    checkLocation(LoginUtils.getMapCache(requireContext()))
                    return
                }

                75 -> {
                    val json = JSON.parseObject(event.name)
                    shopSelectCallback = json.getString("callback")
                    val isMultiple = json.getBoolean("isMultiple")
                    val showClosedShop = json.getBoolean("showClosedShop") ?: true
                    val isAll = json.getBoolean("isAll") ?: false
                    val limitSelectNum = json.getInteger("limitSelectNum") ?: -1
                    val selectStoreList = JSON.parseArray(
                        json.getString("selectShops"),
                        NewStoreBean::class.java
                    )
                    IntentUtils.Builder(
                        requireActivity()
                    )
                        .setClassName(requireContext().javaClass.simpleName)
                        .setIntentType(if (isMultiple!!) 100 else 104)
                        .setShopList(getIdList(selectStoreList))
                        .setShowClosedShop_2(showClosedShop).setAllSelect(isAll)
                        .setLimitSelectNum(limitSelectNum).setHideAllSelect_2(true)
                        .build().goToStoreSelect()
                }

                77 -> {
                    val eventJson = JSON.parseObject(event.name)
                    val pictureUrl = eventJson.getString("url")
                    savePicture(pictureUrl)
                    return
                }

                80 -> {
                    val rxPermissions = RxPermissions(requireActivity())
                    rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe { aBoolean ->
                            if (aBoolean) {
                                scanCallback = JSON.parseObject(event.name).getString("callback")
                                OvoRouter.build("/lib_scan/ScanCodeActivity")
                                    .withBoolean("SIMPLE_MODE", true)
                                    .navigation(requireActivity(), 204)
                            }
                        }
                    return
                }

                81 -> {
                    val mode = if (
                        EasyDataStore.getData(
                            requireContext(),
                            "LOGIN_TYPE_PHONE", false
                        )
                    ) 1 else 0
                    val eventJson = JSON.parseObject(event.name)
                    val callback = eventJson.getString("callback")
                    if (binding == null) {
                        return
                    }
                    val webView = binding?.webProWebview ?: return
                    webView.evaluateJavascript("javascript:$callback($mode)")
                    { value: String? -> }
                    return
                }
            }
        }
    }
}
