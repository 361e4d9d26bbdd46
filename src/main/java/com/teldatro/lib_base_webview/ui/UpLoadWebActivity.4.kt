package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.common.Constants
import com.teldatro.event.webview.WebShareEvent
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.utils.FileDownloadUtil
import com.teldatro.lib_base_webview.widget.WebGoldCoinToast
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.handover.PicBo
import com.teldatro.model.train.CenterActivityModel
import com.teldatro.model.ungroup.H5StoreBean
import com.teldatro.model.webview.ImgPreviewBean
import com.teldatro.result.UserWebViewResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.StateView
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.IOException

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpLoadWebActivity : ToolbarActivity() {
    companion object {
    }
    private lateinit var mStateView: StateView
    lateinit var webView: WebView
    private var shareUrl: String? = null
    private var type: Int = 0
    private var url: String? = null
    private var ssid: String = ""
    private var wifiPassword: String = ""
    private val WEB_BASE_URL: String = WebViewIntentUtils.getBaseHttpsUrl()
    private var locationTag: String? = null
    private var scanCallback: String? = null
    private var callbackUr: String? = null
    private var sessionId: String? = null
    private var businessCode: String? = null
    private var locationCallBackOnlyOnce:Boolean = false
    /**
     * 添加蒙层取消dialog提示
     */
    private fun showCancelDialog(callback: String) {
        if (callback.isEmpty()) {
            onBackPressed()
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage("您有正在编辑的内容，是否要放弃?")
        builder.setPositiveButton("继续编辑") { dialog, _ -> dialog.dismiss() }
        builder.setNegativeButton("放弃") { dialog, _ ->
            dialog.dismiss()
            shouldReturnCallback(callback)
        }
        builder.create().show()
    }

    private fun shouldReturnCallback(callback: String) {
        if (callback == "SELF") {
            finish()
        } else {
            webView.loadUrl("javascript:$callback()")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent?) {
        if (event == null) return
        val name = event.name
        when (event.type) {
            // 扫码
            80 -> {
                KLog.i("UpLoadWebActivity", "WebViewShowEvent#0 scanQrCode! name:$name")
                RxPermissions(this).request(Manifest.permission.CAMERA).subscribe {
                    if (it) {
                        val json = JSON.parseObject(name)
                        scanCallback = json.getString("callback")
                        callbackUr = json.getString("url")
                        ssid = json.getString("wifiName") ?: ""
                        wifiPassword = json.getString("wifiPassword") ?: ""
                        sessionId = json.getString("sid") ?: ""
                        if (TextUtils.isEmpty(sessionId)) {
                            sessionId = json.getJSONObject("params")?.getString("sid") ?: ""
                        }
                        KLog.i("UpLoadWebActivity", "WebViewShowEvent#0 scanQrCode! scanCallback:$ssid  , $wifiPassword,session id:$sessionId")
                        OvoRouter.build("/lib_scan/ScanCodeActivity").withBoolean("SIMPLE_MODE", true).navigation(this@UpLoadWebActivity, 204)
                    }
                }
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("SCAN_INTENT_TAG_FROM", "INTENT_FROM_WEB_VIEW")
                bundle.putString("SCAN_INTENT_TAG_TO", "INTENT_FROM_WEB_VIEW")
                OvoRouter.build("/lib_scan/CaptureActivity").with(bundle).navigation(this, 3001)
            }
            2 -> {
                KLog.i("UpLoadWebActivity", "WebViewShowEvent#2 closeCurrentInterface!，finish uploadWebActivity!")
                // 关闭键盘
                CommonUtils.hideInputMethod(this, webView)
                // 执行回调模块
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()

            }
            9 -> {
                if (!TextUtils.isEmpty(name)) {
                    title = name
                }
            }
            52 -> {
                val json = JSON.parseObject(name)
                mToolbar?.visibility = if (json.getBoolean("show")) View.VISIBLE else View.GONE
            }
            40 -> {

                val json = JSON.parseObject(name)
                KLog.i("UpLoadWebActivity", "json:$name")
                val canSelect = json.getIntValue("canSelect")
                val maxTime = json.getIntValue("maxTime")
                val isSingle = if (json.getBoolean("isSingle") == null) true else json.getBoolean("isSingle")
                val residueNum = json.getIntValue("residueNum")
                val type = json.getIntValue("type")
                val deptName = json.getString("deptName") ?: ""
                val needVideo = json.getInteger("needVideo") ?: 1
                choosePicture(canSelect, maxTime, isSingle, residueNum, type, deptName, needVideo, json.getBoolean("addWaterMarkForce"))
            }

            20 -> {
                val json = JSON.parseObject(name)
                val url = json.getString("url")
                val imgPicBo = ArrayList<PicBo>()
                imgPicBo.add(PicBo(url, 99))
                IntentUtils.goToViewImage(this, null, false, true, 0, false, -1, -1, null, null, imgPicBo, intArrayOf(0))
            }

            //查看图片
            65 -> {
                val json = JSON.parseObject(name)
                val url = json.getString("url")
                val imgPicBo = ArrayList<PicBo>()
                imgPicBo.add(PicBo(url, 99))
                IntentUtils.goToViewImage(this, null, imgPicBo, false, 0, intArrayOf())
            }
            66 -> {
                val json = JSON.parseObject(name)
                val url = json.getString("url")
                val callback = json.getString("callback")
                if (url.startsWith("http")) {
                    val urls = ArrayList<String>()
                    urls.add(url)
                    downloadPhoto(this, urls,callback)
                } else {
                    gotoPhotoEdit(url,callback)
                }

            }
            64 -> {
                val imgPreview = JSON.parseObject(name, ImgPreviewBean::class.java)
                val beanList = resultToList(imgPreview.imgs)
                IntentUtils.goToViewImage(this, null, beanList, false, imgPreview.index, intArrayOf())
            }
            42 -> FileDownloadUtil.handleFileDownload(this, name, object : FileDownloadUtil.FileShareCallback {
                override fun shareFile(shareUrl: String) {
                    KLog.i("UpLoadWebActivity", "shareFile url:$shareUrl")
                    shearPopWindow(shareUrl)
                }
            }, null)


            69 -> {
                if (!StringUtils.isBlank(name)) {
                    val centerActivityModel = GsonUtils.fromJson(name,
                        object : TypeToken<CenterActivityModel>() {

                        }.type) as CenterActivityModel?
                    if (centerActivityModel != null) {
                        if (centerActivityModel.immediate) {
                            sharePopWindow(centerActivityModel.link, centerActivityModel.timeliness, centerActivityModel.title, centerActivityModel.content, centerActivityModel.thumbUrl)
                        } else {
                            val popString = name
                            if (popString != null)
                            addPopFunctionList(getString(com.teldatro.lib_common.R.string.menu_share), "SHARE", popString)
                        }
                    }
                }
            }
            8 -> {
                if (event.num > 0) {
                    OvoRouter.build("/libproblem/ProblemDetailNewActivity").withString("INTENT_ROOT_ID_TAG", event.num.toString()).navigation()
                }
            }

            27 -> {
                try {
                    requestPermissions()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            4 -> GalleryUtils.showGalleryMuti(event.num, object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    var bitmap: Bitmap
                    for (photoInfo in resultList) {
                        bitmap = try {
                            BitmapUtils.reSizeImage(photoInfo.photoPath) ?: break
                        } catch (e: IOException) {
                            e.printStackTrace()
                            break
                        }

                        val base64 = BitmapUtils.bitmapToBase64(bitmap) ?: continue
                        val builder = StringBuilder()
                        builder.append("javascript:")
                        builder.append("receiveGalleryData")
                        builder.append("('")
                        builder.append(base64)
                        builder.append("','")
                        builder.append(bitmap.width)
                        builder.append("','")
                        builder.append(bitmap.height)
                        builder.append("')")
                        webView.loadUrl(builder.toString())
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
            })
            5 -> {
                val bundle = Bundle()
                bundle.putInt("WEBVIEW_TYPE", 0)
                bundle.putString("INTENT_URL_TAG", name)
                readyGo(WebOtherActivity::class.java, bundle)
            }

            3 -> {
                val cachePermissionUtil = PermissionUtil.getInstance()
                if (cachePermissionUtil != null && cachePermissionUtil.requestStorageComm(this)) {
                    if (StringUtils.isEmpty(name)) return
                    ImageLoader.download(this, name, object : ImageDownloadCallback {
                        override fun onError(e: Exception?) {
                            super.onError(e)
                        }

                        override fun onSuccess(bitmap: Bitmap?) {
                            if (bitmap == null) {
                                webView.loadUrl("javascript:saveImageCallback(0)")
                            } else {
                                StorageUtils.saveBitmap(this@UpLoadWebActivity, StorageUtils.createFileName("jpeg"), Constants.Path.IMAGE_DOWNLOAD_DCIM, bitmap)
                                webView.loadUrl("javascript:saveImageCallback(1)")
                            }
                        }
                    })
                } else {
                    ToastUtil.showToast(this, com.teldatro.lib_base_webview.R.string.no_permission_r_w)
                }

            }

            6 -> {
                try {
                    val contactBean = JSON.parseObject(name, UserWebViewResult::class.java)
                    val type = if (contactBean.type == 1) "CONTACT_SINGLE" else "CONTACT_MUTI"
                    getContact(type, contactBean.isAtAll == 1, contactBean.type == 2, contactBean.isHaveSelf == 0, ShortLetterUtils.setUsers(contactBean.userIds))
                } catch (e: Exception) {
                    e.printStackTrace()

                }

                return
            }
            7 -> {
                val webUrl = name
                CommonIntentUtils.startWebActivity(this,webUrl)
            }

            14 -> {
                val num = event.num
                if (num > 0) {
                    WebGoldCoinToast(this, num).show()
                }
            }

            17 -> {
                val share = JsonUtil.jsonToBean(name, WebShareEvent::class.java) as WebShareEvent?
                KLog.i("UpLoadWebActivity", "EVENT_TYPE_SHARE:$name")
                when (share!!.type) {
                    1 -> {
                        val totalShowMap = ShareUtils.getTotalShowMap(true)
                        totalShowMap.PROBLEM = false
                        totalShowMap.DING = false
                        totalShowMap.QQ = false
                        ShareModeBar.showShareMode(this, totalShowMap, 10004, share.thumImage, null, share.title, share.copyWriter, share.url, object : OnShareModeBarClickCallback() {
                            override fun onWorkCircleClick() {
                                super.onWorkCircleClick()
                                IntentUtils.goToCreateHandoverBookForUrl(this@UpLoadWebActivity, share.title, share.thumImage, share.url)
                            }
                        }, null)
                    }
                    2 -> {
                        val totalShowMap = ShareUtils.getTotalShowMap(true)
                        totalShowMap.PROBLEM = false
                        totalShowMap.WORKCIRCLE = LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")
                        ShareModeBar.showShareMode(this, totalShowMap, 10004, share.thumImage, null, share.title, share.copyWriter, share.url, object : OnShareModeBarClickCallback() {
                            override fun onWorkCircleClick() {
                                super.onWorkCircleClick()
                                IntentUtils.goToCreateHandoverBookForUrl(this@UpLoadWebActivity, share.title, share.thumImage, share.url)
                            }
                        }, null)
                    }
                    3, 4 -> {
                        val totalShowMap = ShareUtils.getTotalShowMap(true)
                        totalShowMap.PROBLEM = false
                        totalShowMap.WORKCIRCLE = LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")
                        ShareModeBar.showShareMode(this, totalShowMap, 10003, "", null, "", "", share.url, object : OnShareModeBarClickCallback() {
                            override fun onWorkCircleClick() {
                                super.onWorkCircleClick()
                                IntentUtils.goToCreateHandoverBookForUrl(this@UpLoadWebActivity, share.title, share.thumImage, share.url)
                            }
                        }, null)
                    }
                    5 -> {
                        val map = ShareUtils.getTotalShowMap(true)
                        map.PROBLEM = false
                        map.WORKCIRCLE = LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")
                        ShareModeBar.showShareMode(this, map, 10004, share.thumImage, null, share.title, share.description, WEB_BASE_URL + share.url, object : OnShareModeBarClickCallback() {
                            override fun onWorkCircleClick() {
                                super.onWorkCircleClick()
                                IntentUtils.goToCreateHandoverBookForUrl(this@UpLoadWebActivity, share.title, share.thumImage, share.url)
                            }
                        }, null)
                        CruiseShopApi.getInstance().getShareInfoWithDayLimit(CruiseShopParamsSet.shareInfoLimit(url, 0, null, 0, share.deptName, share.reportName), object : StringHttpRequestCallback() {
                        })
                    }
                }

            }
            61 -> {
                val jsonObject = JSON.parseObject(name)
                var shopName = ""
                val waterMark: String = if (!TextUtils.isEmpty(jsonObject.getString("watermark"))) {
                    shopName = JSON.parseObject(jsonObject.getString("watermark")).getString("deptName")
                    jsonObject.getString("watermark")
                } else {
                    ""
                }
                if (!StringUtils.isBlank(jsonObject.getString("businessCode"))){
                    businessCode = jsonObject.getString("businessCode")
                }
                openCamera(waterMark, jsonObject.getString("capture"), jsonObject.getIntValue("minTime"), jsonObject.getIntValue("maxTime") , jsonObject.getIntValue("count") , shopName, jsonObject.getBoolean("upload")?: false ,jsonObject.getString("callback"))
            }

            50 -> {
                locationTag = event.paramStr2 ?: ""
                locationCallBackOnlyOnce = true
                checkLocation(event.num)
            }

            39, 41 -> {
                locationCallBackOnlyOnce = true
                checkLocation(LoginUtils.getMapCache(mContext))
            }

            44 -> {
                val jsonObject = JSON.parseObject(name)
                val orientation = jsonObject.getInteger("orientation")
                requestedOrientation = if (orientation != null && orientation == 1) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            45 -> {
                // 跳转原生模块
                val json = JSON.parseObject(name)
                val module = json.getString("module")
                KLog.i("UpLoadWebActivity","准备跳转的json:${module}，$name")
                webJump(module,json)
            }

            56 -> {
                val storeList = JSON.parseArray(name, H5StoreBean::class.java)
                IntentUtils.Builder(this).setIntentType(100).setClassName("UpLoadWebActivity")
                    .setShopList(getIdList(storeList!!)).setShowClosedShop_2(false)
                    .setHideAllSelect_2(true).build().goToStoreSelect()
            }

            32->{
                OvoRouter.build("/lib_workgroup/WorkCircleCreateNewActivity")
                    .withInt("TRANSIT_MODULE_ID", event.num)
                    .withString("TRANSIT_MODULE_NAME", event.paramStr2)
                    .withString("TRANSIT_MODULE_TYPE", event.paramStr3)
                    .navigation()
            }

            43 -> {
                val eventType = if (event.paramStr2.equals("click")) BuriedPointEventType.Click else
                    BuriedPointEventType.Common
                WDZBuriedPointManager.getInstance().addPoint(this,event.num, event.paramStr3.toString(), eventType)
            }

            33-> {
                OvoRouter.build("/lib_workgroup/WorkCircleDataSummarizeActivity")
                    .withInt("TRANSIT_MODULE_ID", event.num)
                    .withString("TRANSIT_SHOP_NAME", event.paramStr2)
                    .withString("TRANSIT_SHOP_IDS", event.paramStr3)
                    .navigation()
            }

            31->{
                try{
                     webView.loadUrl(WebViewIntentUtils.getBaseHttpsUrl() + "webview/wisdomworkshop/index.html#/liveVideo?" + name + "&time=" + System.currentTimeMillis())
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            35 -> {
                val formUrl = Regex("http").replaceFirst(NewAddressUtils.getNewServerUrl(6), "https") + "/webview/oa-form/index.html#/edit/"
                WebViewIntentUtils.startOtherWebView(this, 2015, formUrl + event.name + "?nToken=" + LoginUtils.getCachedUserToken())
            }

            36 -> showFile(event.name)

            38 -> {
                val json = JSON.parseObject(name)
                val bundle = Bundle()
                bundle.putString("type", json.getString("startTime"))
                bundle.putString("picture", json.getString("endTime"))
                OvoRouter.build("/lib_problem_audit/ProblemAuditActivity").with(bundle).navigation()
            }

            // 把应用与设备信息回传给网页
            85 -> {
                val callback = JSON.parseObject(name).getString("callback")
                val appInfo = JSONObject()
                appInfo.put("appVersion", WDZBuriedPointManager.getInstance().getAppVersion())
                appInfo.put("lib", WDZBuriedPointManager.getInstance().getLibName())
                appInfo.put("libVersion", WDZBuriedPointManager.getInstance().getLibNameVersion())
                val deviceInfo = JSONObject()
                deviceInfo.put("manufacturer", WDZBuriedPointManager.getInstance().getDeviceManufacturer())
                deviceInfo.put("model", WDZBuriedPointManager.getInstance().getDeviceModel())
                deviceInfo.put("os", WDZBuriedPointManager.getInstance().getOsName())
                deviceInfo.put("osVersion", WDZBuriedPointManager.getInstance().getOsVersion())
                deviceInfo.put("carrier", WDZBuriedPointManager.getInstance().getCarrierInfo())
                deviceInfo.put("networkType", WDZBuriedPointManager.getInstance().getNetworkStatus())
                deviceInfo.put("deviceId", WDZBuriedPointManager.getInstance().getDeviceId())
                deviceInfo.put("screenHeight", WDZBuriedPointManager.getInstance().getScreenHeight())
                deviceInfo.put("screenWidth", WDZBuriedPointManager.getInstance().getScreenWidth())
                val requestData = JSONObject()
                val requestId = EasyDataStore.getData(this, "requestId", "")
                val cachedUser = LoginUtils.getCachedUser()
                if (TextUtils.isEmpty(requestId)) {
                    EasyDataStore.putData(this, "requestId", "Android" + System.currentTimeMillis() + cachedUser?.groupId + cachedUser?.id)
                }
                requestData.put("userId", cachedUser?.id ?: 0)
                requestData.put("enterpriseId", cachedUser?.groupId ?: 0)
                requestData.put("appInfo", appInfo)
                requestData.put("deviceInfo", deviceInfo)
                webView.evaluateJavascript("javascript:$callback($requestData)") { }
            }

            13->{
                if(event.num==1){
                    OvoRouter.build("/shopreport/ShopReportMainActivity").navigation()
                }
                if(event.num==3){
                    OvoRouter.build("/lib_checkcenter/CheckCenterActivity").navigation()
                }
                if(event.num==4){
                    OvoRouter.build("/lib_task/CalendarListNewSimpleActivity").navigation()
                }
                if(event.num==5){
                    OvoRouter.build("/lib_workgroup/WorkGroupMainActivity").navigation()
                }
            }

            0->{
                mStateView.showContent()
                mToolbar?.setVisibility(View.GONE)
            }

            else -> {
            }
        }
    }

    //返回事件
    override fun onBackPressed() {
        KLog.i("UpLoadWebActivity","onBackPressed enter")
        if (webView!=null){
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }else{
            KLog.i("UpLoadWebActivity","webView == null")
            finish()
        }

    }
}
