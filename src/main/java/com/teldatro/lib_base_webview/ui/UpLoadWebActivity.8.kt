package com.teldatro.lib_base_webview.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.approve.ApproveApi
import com.teldatro.api.approve.ApproveParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.webview.WebViewCallEvent
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.utils.PdfUtil
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareKeyModel
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.model.ungroup.H5StoreBean
import com.teldatro.oss.OssConstant
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import com.umeng.socialize.UMShareAPI
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpLoadWebActivity : ToolbarActivity() {

    private var mAddress: String? = null

    lateinit var webView: WebView

    private var isFirst: Boolean = true

    /**
     * -1.0 marks that no location event has arrived yet.
     */
    private var mLatitude: Double = -1.0
    private var mLongitude: Double = -1.0

    private var mTitleStr: String = ""
    private var mTextStr: String = "测试内容"

    private var mDownLoadId = -1
    private var mUrlStr: String = ""
    private var mDownLoadUrl: String = ""
    private var mPdfSavePath: String = ""
    /**
     * Decides which message is shown when a download completes; only "pdf" offers the open/share
     * dialog.
     */
    private var mFileType = "pdf"

    private var locationTag: String? = null

    //是否必须经过定位回调，才能回调到H5，经过之后不设置到H5
    private var locationCallBackOnlyOnce: Boolean = false


    private val storeList: MutableList<H5StoreBean> = ArrayList()

    /**
     * 展示pdf弹窗
     */
    private var mShowPdfDialog: SweetAlertDialog? = null
    private var mSweetDialog: SweetAlertDialog? = null

    companion object

    private fun updateApproveReadMessage(fromJG: Boolean, messageId: Int) {
        // Negative ids mean there is no message to mark as read.
        if (messageId < 0) {
            return
        }
        // The response is ignored; the callback has no overrides.
        ApproveApi.getInstance().readMessage(ApproveParamsSet.readMessage(
            this,
            messageId,
            fromJG
        ), object : OnResponseCallback<Any?>() {})

    }

    private fun initDownDialog() {
        // Must run first: it sets mPdfSavePath and mDownLoadId, which the cancel button below
        // relies on.
        initFileDownLoad(mTitleStr)
        mSweetDialog = SweetAlertDialog(this, 6)
        val customView: View =
            LayoutInflater.from(this)
                .inflate(
                    R.layout.cruise_presentatio_downlaoding, mSweetDialog?.getCustomViewParent()
                )

        mSweetDialog?.setCustomView(customView)
        mSweetDialog?.setCancelable(false)
        customView.findViewById<View>(R.id.dialog_cruise_presentation_cancel_tv).setOnClickListener {
            mSweetDialog?.dismiss()
            //取消下载：1.把pdf删除，2.取消连接
            val file = File(mPdfSavePath)
            if (file.exists()) {
                // Removes the partly written file before the task is cleared.
                file.delete()
            }
            cancelDownloadPdf()
            // Reset so a later cancelDownloadPdf call does nothing.
            mDownLoadId = -1
        }
        customView.findViewById<View>(R.id.dialog_cruise_presentation_confirm_tv).setOnClickListener {
            // Confirm only closes the dialog; the download keeps running and completed() reports
            // the result.
            CommonUtils.showToast(this, getString(R.string.cruise_presentation_confirm_tv))
            mSweetDialog?.dismiss()
        }
        mSweetDialog?.show()
    }

    private fun initShowDialog(shareName: String) {
        mShowPdfDialog = SweetAlertDialog(this)
        val customView: View =
            LayoutInflater.from(this)
                .inflate(R.layout.dialog_cruise_presentation_web_download_show, null)
        val titleTV: TextView =
            customView.findViewById(R.id.dialog_sruise_presentation_title_tv) as TextView
        titleTV.text = shareName
        // The share entry is hidden when no share key is configured.
        if (!ShareUtils.hasShareKey()) {
            customView.findViewById<View>(R.id.dialog_cruise_presentation_share_tv).visibility =
                View.GONE
        }
        customView.findViewById<View>(R.id.dialog_cruise_presentation_share_tv).setOnClickListener {
            mShowPdfDialog?.dismiss()
            // The flag is joined with "&", so mUrlStr is expected to already carry a query string.
            shearPopWindow(mUrlStr + "&isAppShare=true")
        }
        customView.findViewById<View>(R.id.dialog_cruise_presentation_open_pdf_tv)
            .setOnClickListener {
                mShowPdfDialog?.dismiss()
                mPdfSavePath?.let {
                    OpenFile.openPdfFile(
                        this@UpLoadWebActivity,
                        mPdfSavePath
                    )
                }
            }
        mShowPdfDialog?.setCustomView(customView)?.show()
    }

    private fun initFileDownLoad(nameParam: String) {
        val shareName = PdfUtil.getPDFPath(nameParam)
        mPdfSavePath = Constants.Path.PDF_DOWNLOAD_DIR + shareName
        //删除同名文件
        val file = File(mPdfSavePath)
        // An existing file with the same name is removed so the download starts from scratch.
        if (file.exists()) {
            file.delete()
        }
        // setup must run before getImpl() is used.
        FileDownloader.setup(AppDataAttach.getApplicationContext())
        mDownLoadId = FileDownloader.getImpl().create(mDownLoadUrl)
            .setPath(mPdfSavePath)
            .addHeader(
                "Ovo-Authorization",
                LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
            ).addHeader("Referer", OssConstant.getRefererValue()).setListener(object :
                FileDownloadListener() {

                override fun completed(task: BaseDownloadTask) {
                    mSweetDialog?.dismiss()
                    // Cleared so a later cancel does not try to clear a finished task.
                    mDownLoadId = -1
                    if ("pdf" == mFileType) {
                        initShowDialog(shareName)
                        ToastUtil.showToast(
                            this@UpLoadWebActivity, getString(
                                R.string.cruise_presentation_pdf_save_success,
                                mPdfSavePath
                            )
                        )
                    } else {
                        ToastUtil.showToast(
                            this@UpLoadWebActivity, getString(
                                R.string.file_download_completed,
                                mPdfSavePath
                            )
                        )
                    }
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun warn(task: BaseDownloadTask) {
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    mShowPdfDialog?.dismiss()
                    val file = File(mPdfSavePath)
                    // A failed download leaves no partial file behind.
                    if (file.exists()) {
                        file.delete()
                    }
                    CommonUtils.showToast(
                        this@UpLoadWebActivity,
                        getString(R.string.cruise_presentation_web_download_error)
                    )
                }
            }).start()
    }

    //取消下载 pdf
    private fun cancelDownloadPdf() {
        // -1 means no download is in progress.
        if (mDownLoadId != -1) {
            FileDownloader.getImpl().clear(mDownLoadId, mPdfSavePath)
            CommonUtils.showToast(this, getString(com.teldatro.lib_common.R.string.cancel_download_pdf))
        }
    }

    private fun shearPopWindow(urlTotal: String) {
        val keyModel: ShareKeyModel = ShareUtils.getTotalShowMap(true)
        // Turns on the work circle entry, which onWorkCircleClick handles.
        keyModel.workcircle = true
        ShareModeBar.showShareMode(
            this, keyModel, 10004, "", null, mTitleStr, mTextStr, urlTotal,
            object : OnShareModeBarClickCallback {
                override fun onWorkCircleClick() {
                    //工作圈处理
                    IntentUtils.goToCreateHandoverBookForUrl(
                        this@UpLoadWebActivity,
                        mTitleStr,
                        "",
                        urlTotal
                    )
                }

            }, null)
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private fun escapeJs(value: String?): String {
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added for each quote would be doubled too. Example: a'b\ becomes a\'b\\. A null value
        // becomes the text "null", not an empty string.
        return value.toString().replace("\\", "\\\\").replace("'", "\\'")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(locationChangeEvent: LocationChangeEvent) {

        // A null isForReport counts as not for report, so only events explicitly marked true are
        // ignored here.
        if (locationChangeEvent.defLocation != null && locationChangeEvent.isForReport != true) {
            this.mLatitude = locationChangeEvent.defLocation!!.latitude
            this.mLongitude = locationChangeEvent.defLocation!!.longitude
            // Mode 0 builds the address from its parts and mode 2 takes the ready-made address;
            // any other mode keeps the previous mAddress, which may still be null.
            if (LoginUtils.getMapCache(this) == 0) {
                val addressPrefix =
                    locationChangeEvent.defLocation!!.province + locationChangeEvent.defLocation!!
                        .city + locationChangeEvent.defLocation!!
                        .district + locationChangeEvent.defLocation!!
                        .street
                mAddress = addressPrefix + locationChangeEvent.defLocation!!.streetNum
            } else if (LoginUtils.getMapCache(this) == 2) {
                mAddress = locationChangeEvent.defLocation!!.address
            }
            val cityCode = locationChangeEvent.defLocation!!.cityCode
            KLog.e(
                "UpLoadWebActivity",
                "LocationChangeEvent: " + mLatitude + "  " + mLongitude + " \n address:" + mAddress
            )
            // When locationCallBackOnlyOnce is false, every qualifying event is pushed to the
            // page; when it is true, only the first one is, because isFirst is cleared below.
            if (isFirst || !locationCallBackOnlyOnce) {
                val jsAddress = escapeJs(mAddress)
                val callLocationJs =
                    "javascript:setNativeLocation($mLongitude,$mLatitude,'$jsAddress','$cityCode')"
                val callStoreLocationJs =
                    "javascript:setLocationForStorePlan($mLongitude,$mLatitude,'$jsAddress','$cityCode')"
                val callStoreLocationSpecialTagJs =
                    "javascript:setLocationForStorePlan($mLongitude,$mLatitude,'$jsAddress','$locationTag','$cityCode')"
                // setLocationForStorePlan is called twice, once with four arguments and once with
                // locationTag inserted before cityCode, so pages expecting either signature
                // receive it.
                webView.loadUrl(callLocationJs)
                webView.loadUrl(callStoreLocationJs)
                webView.loadUrl(callStoreLocationSpecialTagJs)
                isFirst = false
            }
        }
    }

    //多店铺选择返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Each selection replaces the whole list sent to the page instead of adding to it.
        storeList.clear()
        for (selectShopInfo in event.selectShopInfoList) {
            // Stores with no timeZone are left out of the list.
            selectShopInfo.timeZone?.toInt()?.let {
                val h5StoreBean =
                    H5StoreBean(selectShopInfo.id, selectShopInfo.name, it)
                storeList.add(h5StoreBean)
            }
        }
        webView.loadUrl(
            "javascript:setStoreList('" + escapeJs(JSON.toJSONString(
                storeList
            )) + "')"
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewCallEvent?) {
        if (event != null) {
            KLog.i("UpLoadWebActivity", "WebViewCallEvent ~~ javascript:" + event.method)
            val callLocationJs = "javascript:${event.method}"
            webView.loadUrl(callLocationJs)
        }
    }

    override fun onPause() {
        super.onPause()
        // Teardown runs only when the activity is really finishing, not on every pause.
        if (isFinishing) {
            UMShareAPI.get(this).release()
            // The WebView is detached from its parent before it is stopped and cleared.
            val parent = webView.parent
            if (parent != null) {
                val group = parent as ViewGroup
                group.removeView(webView)
            }
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            webView.clearHistory()
            webView.clearView()
            webView.removeAllViews()
            try {
                // This clears cookies for every WebView in the app, not just this page.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            LocationUtils.destroyAMapLocation(this)
        }
    }

    private fun savePicture(url: String) {
        val permissionUtil = PermissionUtil.getInstance()
        // The download starts only when a permission helper exists and the storage request returns
        // true; otherwise a no-permission toast is shown.
        if (permissionUtil != null && permissionUtil.requestStorageComm(this)) {
            downloadImage(url)
        } else {
            ToastUtil.showToast(this, R.string.no_permission_r_w)
        }
    }

}
