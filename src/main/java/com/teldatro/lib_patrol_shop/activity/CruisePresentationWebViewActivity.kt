/*
 * Shows an inspection, subscription or cloud-watch report in a web view and lets the user share
 * it. getIntentUrl reads the intent extras and turns the integer type into the page URL (mUrlStr),
 * the PDF address (mDownLoadUrl) and the share category (shareType). initViewAfter then sets the
 * title and default share text, and asks the presenter to mark the message and fetch share info. A
 * type 17 page event opens a bottom sheet of share channels. Picking a channel sends the chosen
 * validity and view permission to the presenter, and onSuccessShareId builds the visit link and
 * hands it to the share SDK.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_base_webview.ui.BaseWebViewActivity
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.event.CruiseReportUpdateEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseWebView
import com.teldatro.lib_patrol_shop.presenter.CruiseWebPresenter
import com.teldatro.lib_share.ShareAdapter
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.result.ShareInfoResult
import com.teldatro.ui.fragment.ValidatePopWindow
import com.teldatro.ui.fragment.ValidateShareViewWindow
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

class CruisePresentationWebViewActivity : BaseWebViewActivity<ICruiseWebView, CruiseWebPresenter>(), ICruiseWebView {




    /**
     * Report kind taken from the CRUISE_TYP extra; it selects the URL branch in getIntentUrl and
     * changes back, title and resume behaviour elsewhere.
     */
    private var type: Int = 0
    private var isFromMessage: Boolean = false
    private var shopName: String? = null
    var mClassName: String? = null
    var isRecord = false

    /**
     * Relative page and export paths, appended to a base URL plus the uid or task id in
     * getIntentUrl.
     */
    private val WEB_USER_RUL = "webview/inspection/mySubscriptions.html?mid="
    private val WEB_SHOP_RUL = "webview/inspection/reportStore.html?mid="
    private val WEB_SUPERVISION_RUL = "webview/inspection/reportdetail.html?mid="
    private val WEB_CHECK_TASK_URL = "webview/inspect-store/detail?taskId="
    private val WEB_CHECK_MESSAGE_URL = "webview/inspection/reportSingle.html?messageId="
    private val WEB_CRUISE_APPEAR_REPORT = "webview/inspection/reportSingle.html#/report-redirect?"
    private val WEB_CRUISE_APPEAR_COMMENT_REPORT = "webview/inspection/reportSingle.html#/report-base?"
    private val WEB_REPORT_PDF_PRINT = "webview/inspection/reportSingle.html#/report-print?"
    private val WEB_REPORT_HISTORY_RECORD = "webview/inspection/reportSingle.html#/browse-records?"
    private val WEB_REPORT_HISTORY_RECORD_EXPORT = "/shopweb-check/task/exportTaskSubmitHistoryPdf?"
    private val WEB_CHECK_MERGE_URL = "webview/checkconfig/index.html?nToken="
    private val WEB_CLOUD_WATCHL = "webview/cloud-attendance/index.html?nToken="
    private val WEB_CLOUD_WATCHL_DETAIL = "webview/cloud-attendance/index.html#/store-guard/detail?nToken="
    private val DOWNLOAD_USER = "/shopweb-check/report-subscription-task/downloadStatisticsReportPDF?messageId="
    private val DOWNLOAD_SHOP = "/shopweb-check/report-subscription-task/downloadStatisticsReportPDF?messageId="
    private val DOWNLOAD_SUPERVISION = "/shopweb-check/report-subscription-task/downloadStatisticsReportPDF?messageId="
    private val DOWNLOAD_CHECK_TASK = "shopweb-check/live-check-temp-report-model/exportRankPdf?liveTaskId="
    private val DOWNLOAD_CHECK_MESSAGE = "shopweb-check/live-check-temp-report-model/exportRankPdf?messageId="
    private val DOWNLOAD_MERGE_MESSAGE = "shopweb-check/live-check-task-model/exportLiveCheckTaskMergerPdf?mergerId="
    private val WEB_CRUISE_SUBMIT: String = "webview/inspect-store/detail?taskId="


    /**
     * Raw creation time from the intent, trimmed into the default share text in initViewAfter.
     */
    private var recordCreateTime: String? = null

    private var mMenuGroup: MenuItem? = null
    var mTaskId: String? = ""
    /**
     * Origin sent by the page with the last share request; a blank origin is stored as null so
     * onSuccessShareId falls back to WEB_BASE_URL.
     */
    private var shareOrigin: String? = null
    /**
     * When true, the next back press reloads the original report instead of closing the screen.
     */
    private var isRecordView: Boolean = false
    /**
     * Category passed to the presenter's getShareInfo; it stays SHARE_USER for types whose branch
     * does not assign it, such as 13.
     */
    private var shareType: String = SHARE_USER

    var validateTagTv: TextView? = null

    override fun createPresenter(): CruiseWebPresenter = CruiseWebPresenter()

    override fun provideContentViewId(): Int = R.layout.activity_cruise_presentation_web

    /**
     * Copies the extras into fields first, because every URL branch below depends on uid, type,
     * mTaskId, shopName and isFromMessage. It returns mUrlStr, which keeps its previous value for
     * any type not matched by the when. It also runs again from the back handler, so all of its
     * state is rebuilt from the intent each time.
     */
    override fun getIntentUrl(): String? {
        intent.apply {
            setUid(getStringExtra(UID) ?: "")
            this@CruisePresentationWebViewActivity.type = getIntExtra(CRUISE_TYP, 0)
            isFromMessage = getBooleanExtra(CRUISE_TYP_MESSAGE, false)
            shopName = getStringExtra(EXTRA_SHOP_NAME)
            recordCreateTime = intent.getStringExtra(EXTRA_RECORD_CREATE_TIME)
            mTaskId = getStringExtra(CRUISE_TASKID)
        }
        // Only type 12 reads this; an empty value selects the cloud-watch index page instead of
        // the store detail page.
        val shopState = intent.getStringExtra(EXTRA_SHOP_STATE)

        val baseUrl = WebViewIntentUtils.getBaseHttpsUrl()
        val token = LoginUtils.getCachedUserToken()
        val language: String = LanguageUtils.getSysLanguage(this).language

        mClassName = intent.getStringExtra(CLASS_NAME)
        isRecord = intent.getBooleanExtra(CHECK_RECORD_NOTIFY, false)
        // type 决定加载的报告页面、下载地址与分享类型
        when (type) {
            0 -> {
                // Types 0 to 2 are message reports with the token in the query. Their download
                // calls share one export path and differ only in messageType, which is 0, 1 or 2.
                mUrlStr = baseUrl + WEB_USER_RUL + getUid() + "&lang=" + language + "&nToken=" + token
                mDownLoadUrl = WEB_BASE_URL + DOWNLOAD_USER + getUid() + "&messageType=0"
                shareType = SHARE_USER
            }
            1 -> {
                mUrlStr = baseUrl + WEB_SHOP_RUL + getUid() + "&nToken=" + token + "&lang=" + language
                mDownLoadUrl = WEB_BASE_URL + DOWNLOAD_SHOP + getUid() + "&messageType=1"
                shareType = SHARE_SHOP
            }

            2 -> {
                mUrlStr = baseUrl + WEB_SUPERVISION_RUL + getUid() + "&lang=" + language + "&nToken=" + token
                mDownLoadUrl = WEB_BASE_URL + DOWNLOAD_SUPERVISION + getUid() + "&messageType=2"
                shareType = SHARE_SUPERVISION
            }
            3 -> {
                // Task reports use replaceBaseUrl with the task id and carry no token or language
                // in the URL.
                mUrlStr = WebViewIntentUtils.replaceBaseUrl() + WEB_CHECK_TASK_URL + getUid()
                mDownLoadUrl = WEB_BASE_URL + DOWNLOAD_CHECK_TASK + getUid()
                shareType = SHARE_CHECK
            }
            4 -> {
                // Without a task id the page is opened by message id with user and group context.
                // With one, it opens the task detail, and the isRecord flag adds a parameter that
                // asks the page to open the comment popup.
                if (mTaskId.isNullOrEmpty()) {
                    mUrlStr = baseUrl + WEB_CHECK_MESSAGE_URL + getUid() + "&nToken=" + token + "&lang=" + language + "&userId=" + LoginUtils.getCachedUserId() + "&groupId=" + CompanyConfigUtils.getGroupId(this)
                } else {
                    mUrlStr = WebViewIntentUtils.replaceBaseUrl() + WEB_CHECK_TASK_URL + mTaskId + if (isRecord) "&isOpenCommentPop=1" else ""
                }
                mDownLoadUrl = WEB_BASE_URL + DOWNLOAD_CHECK_MESSAGE + getUid()
                shareType = SHARE_CHECK
            }
            // Same URL, download and share rules as type 4.
            8, 10, 11 -> {
                if (mTaskId.isNullOrEmpty()) {
                    mUrlStr = baseUrl + WEB_CHECK_MESSAGE_URL + getUid() + "&nToken=" + token + "&lang=" + language + "&userId=" + LoginUtils.getCachedUserId() + "&groupId=" + CompanyConfigUtils.getGroupId(this)
                } else {
                    mUrlStr = WebViewIntentUtils.replaceBaseUrl() + WEB_CHECK_TASK_URL + mTaskId + if (isRecord) "&isOpenCommentPop=1" else ""
                }
                mDownLoadUrl = WEB_BASE_URL + DOWNLOAD_CHECK_MESSAGE + getUid()
                shareType = SHARE_CHECK
            }
            5 -> {
                // The token appears twice, once before the hash fragment and once inside the
                // fragment's own query. shareType is empty, so initViewAfter requests share info
                // with an empty category.
                mUrlStr = baseUrl + WEB_CHECK_MERGE_URL + token + "#/recordReportDetails?id=" + getUid() + "&lang=" + language + "&nToken=" + token
                mDownLoadUrl = WEB_BASE_URL + DOWNLOAD_MERGE_MESSAGE + getUid()
                shareType = ""
            }
            6 -> {
                // isFromMessage decides whether the uid is sent as a message id or as a history
                // id. The download uses the same switch, but names the other case
                // taskHistorySubmitId.
                mUrlStr = baseUrl + WEB_CRUISE_APPEAR_REPORT + (if (isFromMessage) "messageId=" else "historyId=") + getUid() + "&nToken=" + token + "&lang=" + language + "&userId=" + LoginUtils.getCachedUserId() + "&groupId=" + CompanyConfigUtils.getGroupId(this)
                mDownLoadUrl = WEB_BASE_URL + WEB_REPORT_HISTORY_RECORD_EXPORT + (if (isFromMessage) "messageId=" else "taskHistorySubmitId=") + getUid()
                shareType = ""
            }
            14 -> {
                // The page always takes the uid as historyId, while the download still follows
                // isFromMessage.
                mUrlStr = baseUrl + WEB_CRUISE_APPEAR_COMMENT_REPORT + "historyId=" + getUid() + "&nToken=" + token + "&lang=" + language + "&groupId=" + CompanyConfigUtils.getGroupId(this)
                mDownLoadUrl = WEB_BASE_URL + WEB_REPORT_HISTORY_RECORD_EXPORT + (if (isFromMessage) "messageId=" else "taskHistorySubmitId=") + getUid()
                shareType = ""

            }
            // 巡店提交链接
            13 -> {
                // Only the page URL is set here, so mDownLoadUrl and shareType keep their earlier
                // values.
                mUrlStr = WebViewIntentUtils.replaceBaseUrl() + WEB_CRUISE_SUBMIT + mTaskId
            }
            // 云值守
            12 -> {
                if (!TextUtils.isEmpty(shopState)) {
                    // Detail view: mTaskId is sent as the store id and the uid as the cloud id. A
                    // null shopName is concatenated as the text null.
                    mUrlStr = baseUrl + WEB_CLOUD_WATCHL_DETAIL + token + "&storeId=" + mTaskId + "&storeName=" + shopName + "&cloudId=" + getUid() + "&storeStateCode=" + shopState + "&lang=" + language
                } else {
                    mUrlStr = baseUrl + WEB_CLOUD_WATCHL + token + "&lang=" + language
                }
                mDownLoadUrl = ""
                shareType = ""
            }
        }
        return mUrlStr
    }

    /**
     * Reads type, shopName and shareType, which only getIntentUrl assigns, so it depends on that
     * method having run first.
     */
    override fun initViewAfter() {
        if (type == 12) {
            setTitle(R.string.str_cloud_watch)
        } else {
            setTitle(R.string.cruise_web_default_share_title)
        }
        // Default share title and text, later replaced by onSuccess or by the page's share
        // payload.
        mTitleStr = getString(R.string.cruise_web_default_share_title)
        mTextStr = getString(R.string.cruise_web_default_share_content)
        if (shopName != null) {
            recordCreateTime?.let {
                // Values longer than 19 characters have every T replaced by a space and are cut to
                // 19 characters, so a timestamp with a T separator and a trailing fraction or zone
                // keeps only the date and the time to the second. Shorter values are used as they
                // are, T included.
                if (recordCreateTime!!.length > 19) {
                    val formatTime = recordCreateTime!!.replace("T", " ", false).substring(0, 19)
                    mTextStr = "$shopName $formatTime"
                } else {
                    mTextStr = "$shopName $recordCreateTime"
                }
            }
        }
        // Nothing is requested for a blank uid. SHARE_CHECK types (3, 4, 8, 10, 11) skip the share
        // info call, so they keep the default title and text.
        if (!StringUtils.isBlank(getUid())) {
            presenter?.updateMessageStatus(this, getUid())

            if (SHARE_CHECK != shareType) {
                presenter?.getShareInfo(this, getUid(), shareType)
            }

        }

        // Type 6 hides the toolbar and rebuilds the options menu for the hidden-toolbar state.
        if (6 == type) {
            mToolbar?.visibility = View.GONE
            invalidateOptionsMenu()
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    /**
     * Only logs whether the web view can go back; the result comes from the base class.
     */
    override fun onNavigationClick(): Boolean {
        KLog.i(TAG, "onNavigationClick webView can go back:" + mWebView?.canGoBack() + " ~")
        return super.onNavigationClick()
    }

    /**
     * Replaces the toolbar back action. Type 12 walks the web view history before closing. Other
     * types act only when onNavigationClick returns true.
     */
    override fun addEvents() {
        mToolbar?.setNavigationIcon(R.drawable.ico_back_black2)
        mToolbar?.setNavigationOnClickListener {
            KLog.i(TAG, "NavigationOnClick~interceptBack:$interceptBack")
            if (type == 12) {
                if (mWebView != null && mWebView!!.canGoBack()) {
                    mWebView?.goBack()
                } else {
                    CommonUtils.hideInputMethod(this@CruisePresentationWebViewActivity, it)
                    ActivityCompat.finishAfterTransition(this@CruisePresentationWebViewActivity)
                }
            } else {
                if (onNavigationClick()) {
                    // Screens opened from a push notification go to a home screen instead of
                    // closing. The stored KEY_IS_NEW_HOME flag picks which one, and CLEAR_TOP
                    // drops the activities above it.
                    if (jpushFrom) {
                        CommonUtils.hideInputMethod(this@CruisePresentationWebViewActivity, it)
                        val home = EasyDataStore.getData(
                                this@CruisePresentationWebViewActivity,
                                "KEY_IS_NEW_HOME",
                                false
                        )
                        if (home!!) {
                            OvoRouter.build("/app/HomeActivity")
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .navigation()

                        } else {
                            OvoRouter.build("/app/HomeOldActivity")
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .navigation()
                        }
                    } else {
                        if (isRecordView) {
                            // Clears the flag before reloading, so the following back press closes
                            // the screen. getIntentUrl rebuilds the URL from the intent rather
                            // than from the current page.
                            isRecordView = false
                            mWebView?.loadUrl(getIntentUrl() ?: "")
                            if (type == 12) {
                                setTitle(R.string.str_cloud_watch)
                            } else {
                                setTitle(R.string.cruise_web_default_share_title)
                            }
                            mMenuGroup?.setVisible(true)
                        } else {
                            CommonUtils.hideInputMethod(this@CruisePresentationWebViewActivity, it)
                            ActivityCompat.finishAfterTransition(this@CruisePresentationWebViewActivity)
                        }
                    }
                }
            }
        }

    }


    @Suppress("BlockingMethodInNonBlockingContext")
    @Throws(JSONException::class)
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(evt: WebViewShowEvent?) {
        KLog.i(TAG, "onEventMainThread(WebViewShowEvent event)~type:${evt?.type} ")
        super.onEventMainThread(evt)
        if (evt == null) {
            return
        }
        try {
            if (evt.type != null && evt.type == 11) {
                KLog.i(TAG, "onEventMainThread(WebViewShowEvent event)~#11 +num: ${evt.num}")
                // Type 11: the menu group is shown only when num equals 1 and hidden for any other
                // value, null included.
                mMenuGroup?.setVisible((evt.num == 1))
            } else if (evt.type != null && evt.type == 17){
                // Type 17 carries a JSON share request in name. A url that does not start with
                // http, in any letter case, is treated as relative. For example, url /r?id=1 with
                // no origin becomes WEB_BASE_URL followed by /r?id=1.
                val jsonObject: JSONObject = JSON.parseObject(evt.name)
                var url = jsonObject.getString("url") ?: ""
                val origin = jsonObject.getString("origin")
                if (!url.startsWith("http", true)) {
                    url = (origin ?: WEB_BASE_URL) + url
                }
                mTitleStr = jsonObject.getString("title")
                val isNeedValidity = jsonObject.getBoolean("isNeedValidity")
                val deptName = jsonObject.getString("deptName")
                val reportName = jsonObject.getString("reportName")
                val description = jsonObject.getString("description")
                KLog.i(TAG, "share title:$mTitleStr,url:$url")
                KLog.i(TAG, "share description:$description")
                // The share flag is added with an ampersand, so the page url is expected to
                // already hold a query string.
                sharePopWindow("$url&isAppShare=true", isNeedValidity, deptName, reportName, description, jsonObject.getString("historyId"), origin)
            } else if (evt.type != null && evt.type == 55) {
                // Type 55: a revoke action finishes this screen, but the event is still tagged
                // with mClassName and reposted for other subscribers in every case.
                val event = JSON.parseObject(evt.name, CruiseRevocationEvent::class.java)
                if (event.action == "revoke") {
                    finish()
                }
                event.mClassName = mClassName
                EventBus.getDefault().post(event)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the view-permission picker once and reuses it. Its callback reads validateTagTv when
     * clicked, so it updates the label of whichever share sheet was built last.
     */
    private fun showShareViewPopUp(v: View?) {
        if (validateShareViewWindow == null) {
            validateShareViewWindow = ValidateShareViewWindow(this).apply {
                this.setCallback(object : ValidateShareViewWindow.ICallback {

                    override fun onItemClick(position: Int) {

                        validateShareViewWindow?.dismiss()

                        when (position) {
                            0 -> {
                                // Position 0 lets anyone view the link and position 1 limits it to
                                // enterprise users. Other positions change nothing.
                                viewPermission = 0
                                validateTagTv?.text = getString(R.string.anyone_can_view)
                            }
                            1 -> {
                                viewPermission = 1
                                validateTagTv?.text = getString(R.string.only_enterprise_users_can_view)

                            }
                            else -> {

                            }
                        }
                    }
                })
            }
        }

        // Works as a toggle: a second tap while the picker is showing closes it. A null anchor
        // view shows nothing.
        if (validateShareViewWindow != null && validateShareViewWindow!!.isShowing) {
            validateShareViewWindow?.dismiss()
        } else {
            if (v != null) {
                validateShareViewWindow?.show(v)
            }
        }
    }



    /**
     * Builds the validity picker once and reuses it. Of its arguments only url and reportName are
     * used, and only for logging.
     */
    private fun showDatePopUp(v: View?, url:String, deptName: String?, reportName: String?, historyId: String?) {

        KLog.i(TAG, "showDatePopUp():url$url，reportName：$reportName")

        if (datePop == null) {
            datePop = ValidatePopWindow(this).apply {

                this.setCallback(object : ValidatePopWindow.ICallback {

                    override fun onItemClick(position: Int) {

                        datePop?.dismiss()

                        when (position) {
                            0 -> {
                                // Positions 0 to 2 set the expiry date 7, 14 or 30 days ahead
                                // using TimeUtil. Position 3 clears it, which the label presents
                                // as valid forever.
                                validatedate = TimeUtil.getSomeDaysAfterYMD(7)
                                validateTv?.text = getString(R.string.days_expired_7)
                            }
                            1 -> {
                                validatedate = TimeUtil.getSomeDaysAfterYMD(14)
                                validateTv?.text = getString(R.string.days_expired_14)
                            }
                            2 -> {
                                validatedate = TimeUtil.getSomeDaysAfterYMD(30)
                                validateTv?.text = getString(R.string.days_expired_30)
                            }
                            3 -> {
                                validatedate = null
                                validateTv?.text = getString(R.string.forever_valid)

                            }
                            else -> {

                            }
                        }
                    }
                })
            }
        }

        // Same toggle rule as the permission picker.
        if (datePop != null && datePop!!.isShowing()) {
            datePop?.dismiss()
        } else {
            if (v != null) {
                datePop?.show(v)
            }
        }
    }


    /**
     * Called when a channel is tapped. A loading dialog stays open until onSuccessShareId or
     * onError closes it.
     */
    private fun refreshShareDate(url:String, deptName: String?, reportName: String?, historyId: String?, shareType:String, description: String?) {
        startDialog(getString(R.string.pos_loading))
        // Category sent with the request: 2 when reportName is non-empty, even if deptName is also
        // set; 1 when only deptName is set; otherwise 0.
        var type = 0
        when {
            !TextUtils.isEmpty(reportName) -> {
                type = 2
            }
            !TextUtils.isEmpty(deptName) -> {
                type = 1
            }
        }
        // Uses the current viewPermission and validatedate. Nothing shown here resets them between
        // sheets, so a choice made for one share carries over to the next.
        presenter?.getShareInfoWithDayLimit(url, viewPermission, validatedate, type, deptName, reportName, historyId, shareType, description)
        KLog.i(TAG, "validate date~~~~~$validatedate")
    }


    /**
     * Builds and shows the share sheet for one page request. The listeners capture this call's
     * arguments, and the chosen channel name is passed on to refreshShareDate.
     */
    private fun sharePopWindow(url:String, isNeedValidity: Boolean?, deptName: String?, reportName: String?, description: String?, historyId: String?, origin: String?) {
        KLog.i(TAG, "sharePopWindow()~url:${url}")
        shareOrigin = if (origin.isNullOrBlank()) null else origin
         // Starts from the library's display map, then forces WorkCircle on before the channel
         // list is built.
         val shareEntitys = ShareUtils.getTotalShowMap(true)
         shareEntitys.isWORKCIRCLE = true
        // The sheet is rebuilt on each call, so the validity and channel listeners use this
        // call's url, names, historyId and description.
        shareBottomDialog = null
        if (shareBottomDialog == null) {

            // Fallback link, used as is if the presenter returns no share id.
            shareUrl = url
            shareBottomDialog = BottomSheetDialog(this)
            val view = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.share_pdf_layout, null) as LinearLayout
            val design_bottom_sheet: FrameLayout? = shareBottomDialog?.findViewById(R.id.design_bottom_sheet)
            design_bottom_sheet?.setBackgroundResource(android.R.color.transparent)
            val share_recyclerview: RecyclerView = view.findViewById(com.teldatro.lib_share.R.id.share_recyclerview)
            val delete_iv = view.findViewById<ImageView>(R.id.delete_iv)
            validateTv = view.findViewById(R.id.validate_tv)
            validateTagTv = view.findViewById(R.id.validate_tag_tv)

            // The validity and permission rows are shown only for an explicit true; false and null
            // both hide them.
            if (isNeedValidity == true) {
                validateTv?.visibility = View.VISIBLE
                validateTagTv?.visibility = View.VISIBLE
            } else {
                validateTv?.visibility = View.GONE
                validateTagTv?.visibility = View.GONE
            }

            validateTv?.setOnClickListener {
                showDatePopUp(it, url, deptName, reportName, historyId)
            }
            validateTagTv?.setOnClickListener {
                showShareViewPopUp(it)
            }

            share_recyclerview.layoutManager = GridLayoutManager(this,4)
            share_recyclerview.setHasFixedSize(true)
            val shareAdapter = ShareAdapter(this, object : ShareAdapter.IOnItemClickCallback{
                override fun onItemClick(type: String) {
                    refreshShareDate(url, deptName, reportName, historyId, type, description)
                }
            })
            val shareKeyModel = ShareUtils.getShareKeyModel()
            // A channel is listed only when both the key model and the display map enable it.
            // WorkCircle and Problem also need their privilege. The order of the adds is the order
            // in the four-column grid.
            var shareList = ArrayList<String>()
            if (shareKeyModel.isWECHAT && shareEntitys.isWECHAT) {
                shareList.add("WeChat")
            }
            if (shareKeyModel.isWECHAT_FRIEND && shareEntitys.isWECHAT_FRIEND) {
                shareList.add("WeChatFriend")
            }
            if (shareKeyModel.isQQ && shareEntitys.isQQ) {
                shareList.add("QQ")
            }
            if (shareKeyModel.isDING && shareEntitys.isDING) {
                shareList.add("DingTalk")
            }
            if (shareKeyModel.isWORKCIRCLE && shareEntitys.isWORKCIRCLE && LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")) {
                shareList.add("WorkCircle")
            }
            if (shareKeyModel.isPROBLEM && shareEntitys.isPROBLEM && LoginUtils.isPrivileges("PROBLEM")) {
                shareList.add("Problem")
            }
            if (shareKeyModel.isIM && shareEntitys.isIM) {
                shareList.add("IM")
            }
            if (shareKeyModel.isSYSTEM && shareEntitys.isSYSTEM) {
                shareList.add("SYSTEM")
            }
            shareAdapter.setList(shareList.toList())

            share_recyclerview.adapter = shareAdapter
            delete_iv.setOnClickListener {
                shareBottomDialog?.dismiss()
            }
            shareBottomDialog?.setCanceledOnTouchOutside(true)
            shareBottomDialog?.setContentView(view)
        }

        shareBottomDialog?.show()

    }

    /**
     * Posts CruiseReportUpdateEvent so other subscribers can refresh their report lists.
     */
    override fun onUpdateStatus() {
        EventBus.getDefault().post(CruiseReportUpdateEvent())

    }

    override fun onSuccess(result: ShareInfoResult?) {
        KLog.i(TAG, "get share info success !()~" + result?.description)
        // A null result changes nothing. A non-null result always replaces the share text, even
        // with a null description.
        result?.let {
            // 合并报告不使用接口返回的标题
            if (type != 5) {
                mTitleStr = result.title
            }
            mTextStr = result.description
        }
    }

    /**
     * Closes the loading dialog, then turns the returned id into a visit link under shareOrigin or
     * WEB_BASE_URL. For example, id abc with no origin gives WEB_BASE_URL plus
     * /shopweb-check/share/visit?id=abc. If the id is null, the url stored by sharePopWindow is
     * shared.
     */
    override fun onSuccessShareId(id: String?, type: String, description: String?) {
        KLog.i(TAG, "onSuccessShareId($id)~~~!!!")
        closeDialog()
        if (id != null) {
            shareUrl = shareOrigin?.let {
                "${it}/shopweb-check/share/visit?id=${id}"
            } ?: "${WEB_BASE_URL}/shopweb-check/share/visit?id=${id}"
            KLog.i(TAG, "onSuccessShareurl:$shareUrl")
        }


        // Sends the link through the share SDK with request code 10004. The SYSTEM branch is the
        // only one that leaves the sheet open. Problem and IM only close it.
        when (type) {
            "SYSTEM" -> {
                ShareModeBar.systemShareAction(this@CruisePresentationWebViewActivity, 10004, "", null, mTitleStr, description, shareUrl)
            }
            "WeChat" -> {
                ShareModeBar.shareAction(this@CruisePresentationWebViewActivity, 10004, SHARE_MEDIA.WEIXIN, "", null, mTitleStr, description, shareUrl)
                shareBottomDialog?.dismiss()
            }
            "WEWORK" -> {
                ShareModeBar.shareAction(this@CruisePresentationWebViewActivity, 10004, SHARE_MEDIA.WXWORK, "", null, mTitleStr, description, shareUrl)
                shareBottomDialog?.dismiss()
            }
            "QQ" -> {
                ShareModeBar.shareAction(this@CruisePresentationWebViewActivity, 10004, SHARE_MEDIA.QQ, "", null, mTitleStr, description, shareUrl)
                shareBottomDialog?.dismiss()
            }
            "Weibo" -> {
                ShareModeBar.shareAction(this@CruisePresentationWebViewActivity, 10004, SHARE_MEDIA.SINA, "", null, mTitleStr, description, shareUrl)
                shareBottomDialog?.dismiss()
            }
            "DingTalk" -> {
                ShareModeBar.shareAction(this@CruisePresentationWebViewActivity, 10004, SHARE_MEDIA.DINGTALK, "", null, mTitleStr, description, shareUrl)
                shareBottomDialog?.dismiss()
            }
            "WorkCircle" -> {
                IntentUtils.goToCreateHandoverBookForUrl(this@CruisePresentationWebViewActivity, mTitleStr, "", shareUrl)
                shareBottomDialog?.dismiss()
            }

            "Problem" -> {
                shareBottomDialog?.dismiss()
            }
            "WeChatFriend" -> {
                ShareModeBar.shareAction(this@CruisePresentationWebViewActivity, 10004, SHARE_MEDIA.WEIXIN_CIRCLE, "", null, mTitleStr, description, shareUrl)
                shareBottomDialog?.dismiss()
            }
            "IM" -> {
                shareBottomDialog?.dismiss()
            }
        }
    }

    /**
     * Only closes the loading dialog, leaving the sheet open so another channel can be tried.
     */
    override fun onError(msg: String?) {
        closeDialog()

    }


    /**
     * Runtime-retained marker usable on parameters, fields and functions; it declares no members.
     */
    @Retention(AnnotationRetention.RUNTIME)


    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Type

    /**
     * Passes results to UMShareAPI so third-party share flows that return through an activity
     * result can finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Releases the UMShareAPI instance bound to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, for the submit page (type 13).
        if (type == 13) {
            hideDragCruise()
        }
    }

    companion object {
        /**
         * Category strings sent to the presenter. SHARE_CHECK also makes initViewAfter skip the
         * share info request.
         */
        private val TAG = CruisePresentationWebViewActivity::class.java.simpleName
        const val SHARE_CHECK = "SHARE_CHECK"
        const val SHARE_SHOP = "SHARE_DEPTH"
        const val SHARE_SUPERVISION = "SHARE_SUBSCRIPTION"
        const val SHARE_USER = "SHARE_PERSON"

        // intent
        var UID = "messageId"
        var CRUISE_TYP = "CRUISE_TYPE"
        var CRUISE_TYP_MESSAGE = "is_from_message"
        var CRUISE_TASKID = "CRUSIE_TASKID"
        const val EXTRA_SHOP_NAME: String = "shop_name"
        const val EXTRA_SHOP_STATE: String = "shop_state"
        const val EXTRA_RECORD_CREATE_TIME: String = "record_create_time"
        var CLASS_NAME: String = "CLASS_NAME"
        val CHECK_RECORD_NOTIFY = "OBJECT_TYPE_RECORD_NOTIFY"

    }

}
