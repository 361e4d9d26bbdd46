package com.teldatro.lib_base_webview.ui

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONArray
import com.luck.picture.lib.entity.LocalMedia
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.common.TestingSwitch
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_base_webview.webview.InjectedChromeClient
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.WebViewUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.StateView
import com.teldatro.widget.TopWaterMark
import com.socks.library.KLog
import org.json.JSONObject
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date

class UpLoadWebActivity : ToolbarActivity() {
    private var isSuccessed = true
    lateinit var webView: WebView
    private var file: File? = null
    private var fileName: String? = null
    private val cum: String? = null
    private var type = 0

    private var url: String? = null
    private val chooseMedia = false
    private val localList: List<LocalMedia> = ArrayList()  //选择本地的视频地址List
    private var userName: String? = null
    private val reportId: String? = null
    private val groupId: Int? = null
    private var mReceiver: BroadcastReceiver? = null
    private var cutPath: String? = null
    private val localMedia: LocalMedia? = null //选择本地的视频地址
    private var netPath: String? = null //网络加载的视频地址
    private val DEFAULT_NETWORK_IMG_VIEW_HEIGHT = 280
    private val videotype = 0
    private val files: File? = null
    private var pickImage = false
    private var selectPicPath: String? = null
    private lateinit var mStateView: StateView

    override fun initViews() {
        KLog.d(TAG, "webview", "start----1")
        type = intent.getIntExtra("WEBVIEW_TYPE", 3)
        val tagId = intent.getIntExtra("INTENT_ID_TAG", -1)
        val tagId2 = intent.getIntExtra("INTENT_ID2_TAG", -1)
        val tagId3 = intent.getIntExtra("INTENT_ID3_TAG", -1)
        val tagId4 = intent.getIntExtra("INTENT_ID4_TAG", -1)
        val tagId5 = intent.getStringExtra("INTENT_ID5_TAG")
        val tagId7 = intent.getStringExtra("INTENT_ID7_TAG")
        intent.getIntExtra("INTENT_STATUS_TAG", -1)
        val tagName = intent.getStringExtra("INTENT_NAME_TAG")
        val webType = intent.getIntExtra("type", 0)
        val tagSource = intent.getIntExtra("INTENT_SOURCE_TAG", 1)
        val tagWebUrl = intent.getStringExtra("WEBVIEW_URL")
        val tagName1 = intent.getStringExtra("extra_name1")
        val tagName2 = intent.getStringExtra("extra_name2")
        // 增加语言key
        val language = "&lang=" + LanguageUtils.locale2Language(this@UpLoadWebActivity, LanguageUtils.getSysLanguage(this@UpLoadWebActivity))
        val daimaxing = WebViewIntentUtils.getBaseHttpsUrl()
        val token = cachedUser.token
        val data = EasyDataStore.getData(
            this@UpLoadWebActivity,
            "WEBVIEW_VERSION",
            ""
        )
        val t = if (StringUtils.isEmpty(data)) java.lang.String.valueOf(
            System.currentTimeMillis()
        ) else data
        val v = "&version=$t"
        val base = token + language + v
        when (type) {
            0 -> {
                title = getString(R.string.app_name)
                url = tagWebUrl + language
            }

            1 -> {
                setTitle(R.string.btn_manage_project)
                if (tagId > -1 && tagName != null) {
                    url = "${daimaxing}webview/projectfiles/index.html?nToken=$base&showBBtn=1&id=$tagId&name=$tagName&source=1#!/step2"
                }
            }

            2 -> {
                setTitle(R.string.btn_manage_jiaojieben)
                url = "${daimaxing}webview/handover/index.html?nToken=$base&gallery=1&showBackBtn=1"
                if (tagId > -1) {
                    setTitle(R.string.detail)
                    url = "$url&source=$tagSource#!/detail/$tagId"
                }
            }

            3 -> {
                setTitle(R.string.message_bb_title)
                url = "${daimaxing}webview/checkreport/index.html?nToken=$base&showBBtn=1"
            }

            4 -> {
                setTitle(R.string.btn_manage_pos_2)
                url = "${daimaxing}webview/saledata/index.html?nToken=$base&showBBtn=1"

                if (tagId > -1 && tagName != null) {
                    url = "$url&id=$tagId&name=$tagName"
                }
            }

            5 -> {
                setTitle(R.string.btn_manage_dev)
                if (tagId > -1 && tagName != null) {
                    url = "${daimaxing}webview/devregist/index.html?nToken=$base&showBBtn=1&id=$tagId&name=$tagName&source=1#!/step2"
                }
            }

            6 -> {
                setTitle(R.string.btn_manage_redian)
                url = "${daimaxing}webview/hotspot/index.html?nToken=$base&showBBtn=1"
                if (tagId > -1) {
                    try {
                        url = "$url&depId=$tagId&depName=${URLEncoder.encode(tagName, "UTF-8")}"
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }
            }

            7 -> {
                setTitle(R.string.title_passenger_flow)
                url = "${daimaxing}webview/custom/index.html?nToken=$base"
                if (tagId > -1 && tagName != null) {
                    url = "$url&depId=$tagId&depName=$tagName"
                }
            }

            64 -> {//app-store-inspection-report
                url = "${daimaxing}webview/app-store-inspection-report/index.html#/?nToken=${token}"
            }

            65 -> {//设备监控
                url = "${daimaxing}webview/iocn/index.html#/?nToken=$base"
            }

            109 -> {
                if (tagId > -1) {//在线数据和报警记录
                    url = "${daimaxing}webview/o2min/index.html#/mac?depId=${tagId}&deptName=${tagName}&nToken=${AppDataAttach.getUser()?.token}${language}"
                }
            }

            110 -> {

                hideOrShowAppbar(true)

                //判断是不是正式环境
                if (DataManager.getInstance()?.isTest == true) {
                    url = "https://law-test.company.example?nToken=" + LoginUtils.getCachedUserToken()
                } else {
                    url = "https://law.company.example?nToken=" + LoginUtils.getCachedUserToken()
                }
            }

            8 -> {//人脸识别
                setTitle(R.string.face_title)
                url = "${daimaxing}webview/facereport/index.html?nToken=$base"
            }

            9 -> {
                setTitle(R.string.btn_manage_check_setting)
                url = "${daimaxing}webview/checkconfig/index.html?nToken=$base"//checkconfig
            }

            10 -> {
                setTitle(R.string.manage_score)
                url = "${daimaxing}webview/score/index.html?nToken=$base"
                when (webType) {
                    22 -> url = "$url&source=1#/approve"
                    23 -> url = "$url&source=1#/myapply/1"
                    24 -> url = "$url&source=1#/myapply/2"
                }
            }

            11 -> {
                setTitle(R.string.btn_manage_customer_feedback)
                url = "${daimaxing}webview/customeropinion/list.html?nToken=$base"
                if (!tagId7.isNullOrEmpty()) {
                    url = "$url#/detail/$tagId7"
                }
            }

            12 -> {
                setTitle(R.string.manager_crm)
                url = "${daimaxing}webview/crm/index.html?nToken=$base"
            }

            13 -> {
                // 巡更
                setTitle("巡更")
                url = "${daimaxing}webview/clockon/index.html?nToken=$base"
            }

            14 -> {
                // 数据
                setTitle(R.string.data_center_title)
                url = "${daimaxing}webview/flux-analyze/index.html#/?nToken=$base"

                //获取应用类型
                val versionUtil = VersionUtil.getInstance(this)!!
                if (versionUtil.isShangDa) {
                    url ="$url&appType=stsd"
                }
            }

            15 -> {
                setTitle(R.string.membership_register_new_member)
                var groupId: Any? = cachedUser.groupId
                if (cachedUser.groupId != null && cachedUser.groupId != "0") {
                    groupId = cachedUser.groupId
                }
                url = "${daimaxing}weixin/memberRegister/index.html?enterpriseId=${groupId}&nToken=${token}${language}"
                if (tagId > -1) {
                    url = "$url&depId=$tagId"
                }

                //获取应用类型
                val versionUtil = VersionUtil.getInstance(this)!!
                if (versionUtil.isShangDa) {
                    url ="$url&appType=stsd"
                }
            }

            16 -> {//服务公约
                url = "https://wiki.company.example:6001/"
            }

            17 ->//模型管理
                url = ("${WebViewIntentUtils.getBaseHttpUrl()}webview/imagerecognition/index.html#/?nToken=$token&imgUrl=${tagName!!.split("`".toRegex()).toTypedArray()[3]}&shopId=${tagName.split("`".toRegex()).toTypedArray()[0]}&captureDepName=${tagName.split("`".toRegex()).toTypedArray()[1]}&captureDeviceName=${tagName.split("`".toRegex()).toTypedArray()[2]}&captureTime=${System.currentTimeMillis()}")

            18 ->//客流周报
                url = daimaxing + "webview/traffic-flow/index.html#/?nToken=" + base

            19 -> //产品计费
                url = "https://console.company.example/webview/billing-app/home?nToken=" + base

            21 -> {
                setTitle(R.string.membership_member_file)
                if ("1" == EasyDataStore.getData(baseApplicationContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
                    TopWaterMark.getInstance().show(
                        this,
                        AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6)
                    )
                }
                val hasPermiss = if (LoginUtils.isPrivileges("FACE_REGISTER")) 1 else 0
                url = "${daimaxing}weixin/memberRegister/query.html?nToken=$token&vipId=$tagId&enterpriseId=${cachedUser.groupId}&hasPermiss=$hasPermiss$language"
            }

            22 -> {
                setTitle(R.string.membership_register_new_member)
                url = "${daimaxing}weixin/memberRegister/index.html?enterpriseId=${cachedUser.groupId}&depId=$tagId&faceImg=$tagWebUrl&vipId=$webType&nToken=$token&registerTime=$tagName$language"

                //获取应用类型
                val versionUtil = VersionUtil.getInstance(this)!!
                if (versionUtil.isShangDa) {
                    url = "$url&appType=stsd"
                }
            }

            23 -> {
                setTitle(R.string.membership_is_employee)
                val builder = StringBuilder("weixin/memberRegister/clerk-registers.html?enterpriseId=")
                builder.append(cachedUser.groupId)
                if (tagId != -1 && tagId != 0) {
                    builder.append("&depId=").append(tagId)
                }
                if (!StringUtils.isEmpty(tagWebUrl)) {
                    builder.append("&faceImg=").append(tagWebUrl)
                }
                if (webType != -1 && webType != 0) {
                    builder.append("&vipId=").append(webType)
                }
                //获取应用类型
                val versionUtil = VersionUtil.getInstance(this)!!
                if (versionUtil.isShangDa) {
                    builder.append("&appType=stsd")
                }
                builder.append("&nToken=").append(token)
                if (!TextUtils.isEmpty(tagName)) {
                    builder.append("&registerTime=").append(tagName)
                }
                url = daimaxing + builder.append(language).toString().trim { it <= ' ' }
            }

            24 -> {
                setTitle(R.string.gl_select_tools)
                url = "${daimaxing}webview/device-select/index.html"
            }

            25 -> {
                setTitle(R.string.membership_is_employee)
                val builder = StringBuilder("/weixin/memberRegister/clerk-query.html?nToken=")
                builder.append(cachedUser.token)
                builder.append("&enterpriseId=").append(cachedUser.groupId)
                if (tagId != -1 && tagId != 0) {
                    builder.append("&depId=").append(tagId)
                }
                if (webType != -1 && webType != 0) {
                    builder.append("&vipId=").append(webType)
                }
                val hasPermiss = if (LoginUtils.isPrivileges("FACE_REGISTER")) 1 else 0
                url = daimaxing + builder.append(language).toString().trim { it <= ' ' } + "&hasPermiss=" + hasPermiss
            }

            27 -> {
                setTitle(R.string.membership_sales_report)
                url = "${daimaxing}webview/marketing-report/index.html?nToken=${cachedUser.token}$language"
            }

            28 -> {
                setTitle(R.string.title_passenger_flow)
                url = "${daimaxing}webview/custom-flow/index.html#/home?nToken=$base"
                if (tagId > -1 && tagName != null) {
                    url = "$url&depIds=$tagId&depName=$tagName"
                }
            }

            29 -> url = "${daimaxing}webview/xinfamgspush/index.html#/?nToken=${cachedUser.token}"

            30 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/login?enterType=1"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/login?enterType=1"
                }
            }

            31 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant-enterprice/#/home?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/merchant-enterprice/#/home?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            32 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/AllGoods_b?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/AllGoods_b?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            33 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/dataAnalyze?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/dataAnalyze?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            34 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/distribution/index.html#/?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/distribution/index.html#/?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            35 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/dataVisitor?enterType=1&isMaster=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/dataVisitor?enterType=1&isMaster=0&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            36 -> {
                setTitle(R.string.title_passenger_rank)
                url = "${daimaxing}webview/custom-flow/index.html#/flow-detail?id=allShopsOfUser&orderIndex=0&isOrder=${Constants.FLEW_RANK_ORDER}&timeType=${Constants.FLEW_RANK_TIME_TYPE}&nToken=$base"
                if (tagId > -1 && tagName != null) {
                    url = "$url&depId=$tagId&depName=$tagName"
                }
            }

            37 -> url = "${daimaxing}webview/crmClue/index.html#/?nToken=$token"

            38 -> {
                setTitle(R.string.ai_check_configuration)
                url = "${daimaxing}webview/checkconfig/index.html#/aiSpotCheckList?nToken=$token"
            }

            39 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/orderDeal?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/orderDeal?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            41 -> url = "${daimaxing}webview/crmClue/index.html#/saleTargetMoney?nToken=$token"

            42 -> {
                setTitle(R.string.member_ship_register_other)
                var groupId: Any? = cachedUser.groupId
                if (cachedUser.groupId != null && cachedUser.groupId != "0") {
                    groupId = cachedUser.groupId
                }
                url = "${daimaxing}weixin/memberRegister/other-register.html?enterpriseId=${groupId}&nToken=${token}${language}&userId=${cachedUser.id}"
                if (tagId > -1) {
                    url = "$url&depId=$tagId"
                }
            }

            43 -> {
                setTitle(R.string.membership_other_archives)
                val builder = StringBuilder("/weixin/memberRegister/other-query.html?nToken=")
                builder.append(cachedUser.token)
                builder.append("&enterpriseId=").append(cachedUser.groupId)
                builder.append("&userId=").append(cachedUser.id)
                builder.append("&lang=").append(language)
                if (tagId != -1 && tagId != 0) {
                    builder.append("&depId=").append(tagId)
                }
                if (webType != -1 && webType != 0) {
                    builder.append("&vipId=").append(webType)
                }
                val hasPermiss = if (LoginUtils.isPrivileges("FACE_REGISTER")) 1 else 0
                url = daimaxing + builder.append(language).toString().trim { it <= ' ' } + "&hasPermiss=" + hasPermiss
            }

            44 -> {
                if (tagId > -1) {
                    url = if (TestingSwitch.isFlutterDevRegisterOpen) {
                        "${daimaxing}webview/o2min/index.html#/wifi?depId=$tagId&nToken=${AppDataAttach.getUser()?.token}$language&deviceType=$tagName"
                    } else {
                        "${daimaxing}webview/o2min/index.html#/?depId=$tagId&nToken=${AppDataAttach.getUser()?.token}$language&deviceType=$tagName"
                    }
                }
            }

            45 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/logisticsTrack?token=" + token

            51 -> {//分析报告
                url = "${daimaxing}webview/checkconfig/index.html#/reportDetails?nToken=${base}&showBBtn=1"
            }

            83 -> //发票管理
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/invoiceManage?token=" + token

            102 -> {//巡店数据分析报告
                url =
                    daimaxing + "webview/app-store-inspection-report/index.html#/report?nToken=" + token + "&isAnalysis=1"
            }

            113 -> {//巡店报告详情
                url =
                    daimaxing + "webview/app-store-inspection-report/index.html#/report-detail?nToken=" + token + "&userTaskId=" + tagId + "&taskStatus=1"
            }

            117 -> {//门店问题透视
                setTitle(R.string.store_issue_analysis)
                var startTime = DateChangeUtils.getFirstDayOfCurrentMonth()
                val endTime = DateChangeUtils.getLatestTimeString(
                    DateChangeUtils.DateStyle.YYYY_MM_DD,
                    0
                )
                if (tagId2 == 2) {
                    startTime = DateChangeUtils.getFirstDayOfThreeMonth()
                }
                KLog.i(
                    TAG, "门店问题透视depId:" + tagId + ",item filter type:current = " + tagId2 +
                            "~startTime:" + startTime + ", endTime:" + endTime
                )
                url =
                    daimaxing + "webview/checkconfig/index.html#/storeContent/coreWorkstoreRankingDetails?" +
                            "current=$tagId2&fromApp=true&starttime=$startTime&endtime=" +
                            "$endTime&deptNode=S_$tagId&nToken=$base"
            }

            120 -> {// 在线数据和报警记录
                if (tagId > -1) {
                    url = "${daimaxing}webview/o2min/index.html#/threePartyEquipment?depId=${tagId}&deptName=${tagName}&nToken=${base}${language}"
                }
            }
            125 -> {
                //隐藏title
                hideOrShowAppbar(true)
                url = "${daimaxing}webview/app-examine-add-approve/index.html#/apply-data"

            }

            200 -> url = "$tagWebUrl&groupId=${cachedUser.groupId}&token=${token}"
            201 -> {
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/renewal?groupId=" + cachedUser.groupId + "&token=" + token + if (tagId > 0) {
                        "&softwareId=" + tagId + "&softwareName=" + tagName
                    } else {
                        val cachedUserId = LoginUtils.getCachedUserId()
                        "&id=$cachedUserId"
                    }
            }

            202 -> //新增服务
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/serviceSubDetail?id=" + tagId + "&token=" + token

            203 -> //试用合同
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/tryContract?token=" + token

            204 -> //退款
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/refund?token=" + token

            205 -> //资金流水
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/bankStatement?token=" + token

            206 -> //申请出货
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/applyDelivery?token=" + token + "&id=" + tagId + "&username=" + cachedUser.showName

            207 -> //预购发货
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/advanceShipment?token=" + token + "&usercode=" + cachedUser.userName

            208 -> //电子合同点击跳转
                url =
                    NewAddressUtils.getNewServerUrl(20) + "/#/contract?token=" + token + "&mobileNum=" + cachedUser.mobilePhone + "&isApp=true" + "&groupId=" + cachedUser.groupId + "&id=" + cachedUser.id

            209 -> // 客户属性列表
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/customerPropertyList?token=" + token

            210 -> //  服务延期
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/postponeService?token=" + token

            211 -> {
                //定时报告
                JSONObject(tagName1)
                val alist = GsonUtils.fromJson(tagName1, PostNetData::class.java)
                var resultdatesection: Int? = null
                val datesection = alist.rangeDate
                when (datesection) {
                    0 -> resultdatesection = 9
                    1 -> resultdatesection = 10
                    2 -> resultdatesection = 7
                    3 -> resultdatesection = 4
                    4 -> resultdatesection = 5
                }
                var resulttasktype: Int? = null
                val tasktype = alist.taskType
                when (tasktype) {
                    0 -> resulttasktype = 2
                    1 -> resulttasktype = 1
                }
                var resultcallway: String? = null
                val callway = alist.storeInspectionWay
                when (callway) {
                    0 -> resultcallway = "7,8,9"
                    1 -> resultcallway = "9"
                    2 -> resultcallway = "8"
                    3 -> resultcallway = "7"
                }
                val result = if (alist.isAllStoreStatus) "0,1,2,3" else alist.openStatus
                if (alist.tempCurrentId == -200) {
                    url =
                        "$daimaxing" + "webview/plan-check/index.html#/inspect-preview?mainTypes=" + resultcallway + "&type=" + resulttasktype + "&timeType=" + resultdatesection + "&nToken=" + token + "&openStatus=" + result
                } else {
                    url =
                        "$daimaxing" + "webview/plan-check/index.html#/inspect-preview?mainTypes=" + resultcallway + "&templateId=" + alist.tempCurrentId + "&type=" + resulttasktype + "&timeType=" + resultdatesection + "&nToken=" + token + "&openStatus=" + result
                }
            }

            213 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/recharge?token=" + token + "&userCode=" + cachedUser.userName

            214 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/businessOpportunity?token=" + token

            215 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/businessDetail?id=" + tagId + "&cluingId=" + type + "&token=" + token

            217 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/authCodeMan?token=" + token

            218 -> if (webType == 1) {
                url = NewAddressUtils.getNewServerUrl(13) + "notice/contractRepayment?token=" + token + "&timeType=" + tagId

            } else {
                url = NewAddressUtils.getNewServerUrl(13) + "notice/contractRepaymentTeam?token=" + token + "&timeType=" + tagId
            }

            220 -> url =
                NewAddressUtils.getNewServerUrl(13) + "notice/contributionRepaymentDetail?token=" + token + "&timeType=" + tagId

            222 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/orderManage?groupId=" + cachedUser.groupId + "&token=" + token

            225 -> url = daimaxing + "webview/cloud-attendance/index.html#/device?token=" + token

            226 -> {
                url = daimaxing + "webview/device-local-guide/index.html/#/guide-page/step1"
                setTitle(" ")
                initNvrDebugSetting()
            }

            232 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/priceOrderDetail?id=" + tagId + "&usercode=" + tagName + "&token=" + token

            233 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/adjustOrderDetail?id=" + tagId + "&usercode=" + tagName + "&token=" + token

            234 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/borrowOrderDetail?id=" + tagId + "&usercode=" + tagName + "&token=" + token

            236 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/specialDiscountDetail?id=" + tagId + "&usercode=" + tagName + "&token=" + token + "&isApp=true"

            237 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/specialDiscountList?usercode=" + tagName + "&token=" + token

            239 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/serviceSubDetail?id=21&token=" + token

            769 -> {
                setTitle(R.string.message_bb_title2)
                url = daimaxing + "webview/checkconfig/index.html#/storeContent?nToken=" + base
            }

            771 -> {
                // 行业洞察
                setTitle(R.string.industry_)
                url = "${daimaxing}/webview/industry-insight/index.html?nToken=$base&fromApp=true"
            }

            772 ->
                url = daimaxing +
                        "webview/checkconfig/index.html#/storeContent/StoreDivisionChartStatisticsItem?nToken=" + base + "&fromApp=true&type=" + tagName

            773 -> {
                setTitle(R.string.message_bb_title2)
                val alist: PostNetData = GsonUtils.fromJson(tagName1, PostNetData::class.java)
                val callway: Int = alist.storeInspectionWay
                val curCallway: String = when (callway) {
                    0 -> "8,9,12,13,14,15,17,22"
                    1 -> "9,13"
                    2 -> "8,14,15"
                    3 -> "12,17"
                    4 -> "22"
                    else -> "8,9,12,13,14,15,17,22"
                }
                val currentPlateType: String = if (tagName == "store") {
                    "store"
                } else {
                    "work"
                }
                val datesection: Int = alist.rangeDate
                val timeType: String = when (datesection) {
                    0 -> "9"
                    1 -> "10"
                    2 -> "7"
                    3 -> "4"
                    4 -> "5"
                    else -> ""
                }
                var data = ""

                if (alist.tempIndex >= 0) {

                    val jsonArray = JSONArray()
                    val object1 = com.alibaba.fastjson.JSONObject()
                    object1["id"] = alist.tempCurrentId
                    object1["name"] = alist.tempName
                    jsonArray[0] = object1
                    data = jsonArray.toJSONString()

                }
                var result = ""
                if (!alist.isAllStoreStatus) {
                    result = alist.openStatus
                }
                url = daimaxing +
                        "webview/checkconfig/index.html#/storeContent?nToken=" + base + "&currentPlateType=" + currentPlateType + "&sourceType=" + curCallway + "&timeRange=" + timeType + "&templateIdsStr=" + URLEncoder.encode(
                    data,
                    "UTF-8"
                ) + "&openStatus=" + result
            }

            2010 -> {
                // 巡店报告
                setTitle(R.string.cruise_shop_report)
                val userId = LoginUtils.getCachedUserId()
                val stringCachedUser: User = LoginUtils.getCachedUser()!!

                url = daimaxing + "webview/storereport/index.html#/store-report?nToken=" + token +
                        "&userId=" + userId + language + "&userName=" + stringCachedUser.showName
            }

            2013 -> //账单
                url = daimaxing + "webview/yearBill/index.html#/?nToken=" + AppDataAttach.getUser()?.token

            2014 -> {
                //会务用 webviewUrl就是会务的这个url   通过 intent.type 跳转 WebView
                url = tagWebUrl
            }

            2017 -> //商家端-直播
            {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/shopLive?enterType=1&nToken=$token"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/shopLive?enterType=1&nToken=$token"
                }
            }

            2018 -> //商家端-收益
            {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/revenue?enterType=1&nToken=$token"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/revenue?enterType=1&nToken=$token"
                }
            }

            2021 -> url =
                daimaxing + "webview/wisdomworkshop/index.html#/abnormalService?nToken=" + AppDataAttach.getUser()?.token //智慧车间 异常统计

            2022 -> url =
                daimaxing + "webview/wisdomworkshop/index.html#/home?nToken=" + AppDataAttach.getUser()?.token //智慧车间 智能监控 首页
            2023 -> {
                url =
                    daimaxing + "webview/wisdomworkshop/index.html#/penyVideo?nToken=" + token //智慧车间 智能监控 视频
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }

            2024 -> url =
                daimaxing + "webview/wisdomworkshop/index.html#/comprehensiveAna?nToken=" + token //智慧车间 综合智能分析

            2041 -> {
                //成本中心
                url = daimaxing + "webview/h5base/index.html/cost-center?privilegeCode=" + tagName + "&type=open "
            }

            2051 -> {
                //返回售后Sass系统首页
                url = "${NewAddressUtils.getNewServerUrl(22)}/sso?ovoToken=$token"
            }

            46 -> {
                url = daimaxing + "webview/displaycenter/index.html#/?nToken=" + token
            }

            47 -> {// 工单详情
                url = daimaxing + "webview/displaycenter/index.html#/taskResult?taskId=$tagId&nToken=${token}&isApp=1"
            }

            48 -> url =
                daimaxing + "webview/plan-check/index.html#/inspection-details?nToken=" + token + "&isApp=1&taskId=" + tagId//巡检详情
            49 -> url =
                daimaxing + "webview/plan-check/index.html#/inspection-index?nToken=" + token + "&isApp=1"//巡检首页

            53 -> url = daimaxing + "webview/displaycenter/index.html#/taskAudit?taskId=$tagId&nToken=${token}&isApp=1"
            54 -> url = "$daimaxing" + "webview/crmClue/index.html#/?token=" + token + "&type=2"
            55 ->
                //AI巡检审批
                url = "$daimaxing" + "webview/app-examine-add-approve/index.html#/?nToken=" + token
            56 -> {
                //AI巡检审批详情
                url = "$daimaxing" + "webview/app-examine-add-approve/index.html#/apply-detail?nToken=" + token + "&formId=" + tagId2 + "&flowId=" + tagId + "&screenChoose=" + tagId3 + "&type=push&source=10&formVersion=" + tagId5
                if (tagId4 > 0) {
                    url = "$url&inspectId=" + tagId4
                }
            }
            57 -> {
                //全新审批  后台推送审批跳转详情
                url = "$daimaxing" + "webview/app-examine-add-approve/index.html#/apply-detail?nToken=" + token + "&formId=" + tagId2 + "&flowId=" + tagId + "&screenChoose=" + tagId3 + "&type=push" + "&formVersion=" + tagId5
                if (tagId4 > 0) {//sopId
                    url = "$url&sopId=" + tagId4
                }
                //调用已读接口
                updateApproveReadMessage(true,tagId)

            }
            58 ->
                //图鉴AI 列表页
                url = "$daimaxing" + "webview/ai-check-config/index.html#/aiSpotCheckList?nToken=" + token

            59 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/billDetail?billId=" + tagId + "&token=" + token

            60 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/contractDetail?contractId=" + tagId + "&token=" + token

            61 -> {// 跳转进入已出具的报告
                val url2: String
                val userId = AppDataAttach.getUser()?.id
                val userName = AppDataAttach.getUser()?.showName
                url2 = daimaxing + "webview/storereport/index.html#/view-report?nToken=" + token +
                        "&userId=" + userId + "&userName=" + userName + "&id=" + tagId7 + language

                url = url2

            }

            62 -> {
                //隐藏title
                mToolbar?.visibility = View.GONE
                url = "$daimaxing" + "webview/ai-check-config/index.html#/aiDashBoard?nToken=" + token
            }

            67 -> {
                url = if (!tagName1.isNullOrEmpty()) {
                    "${daimaxing}webview/app-store-inspection-report/index.html#/?nToken=$token&objectIds=$tagName1"
                } else {
                    "${daimaxing}webview/app-store-inspection-report/index.html#/report-detail?nToken=$token&userTaskId=$tagId7"
                }
            }

            68 -> url = "${daimaxing}webview/checkconfig/index.html#/subscribeManage?nToken=$base"

            69 -> url = "${daimaxing}webview/checkconfig/index.html#/patrolShopReportDetail?nToken=$base&reportMsgId=$tagId7&fromApp=1"

            70 -> url = "${daimaxing}webview/inspection/reportSingle.html#/report-base?nToken=$base&historyId=$tagId7&reportMsgId=$tagName1"

            71 -> {
                val map = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<String, Any>
                url = "${daimaxing}webview/app-examine-add-approve/index.html#/apply-detail?nToken=$token&formId=${map["formId"]}&flowId=${map["flowId"]}&screenChoose=${map["screenChoose"]}&type=flowList&formVersion=${map["formVersion"]}"
                if (map["sopId"] != null) {
                    if ((map["sopId"] as Int) > 0) {
                        url = "$url&sopId=${map["sopId"]}"
                    }
                }
                if (map["objectId"] != null) {
                    if ((map["objectId"] as Int) > 0) {
                        url = "$url&objectId=${map["objectId"]}"
                    }
                }
                url = url + if (map["fromJpush"] == 2) "&fromJpush=0&source=10" else "&fromJpush=${map["fromJpush"]}"
            }

            72 -> {
                val map = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<String, Any>
                url = "${daimaxing}webview/app-examine-add-approve/index.html#/apply?nToken=$token&formName=${map["formName"]}&formId=${map["formId"]}&commitText=提交&formVersion=${map["formVersion"]}"
                if (map["sopId"] != null) {
                    if ((map["sopId"] as Int) > 0) {
                        url = "$url&sopId=${map["sopId"]}"
                    }
                }
                if (map["objectId"] != null) {
                    if ((map["objectId"] as Int) > 0) {
                        url = "$url&objectId=${map["objectId"]}"
                    }
                }
                if (map["applyId"] != -1) {
                    url = "$url&applyId=${map["applyId"]}"
                }
                url = url + if (map["fromJpush"] == 2) "&fromJpush=0&source=10" else "&fromJpush=${map["fromJpush"]}"
            }

            73 -> url = tagWebUrl

            76 -> {//巡店报告--查看报告
                val time =
                    SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))

                val userId = AppDataAttach.getUser()?.id
                val userName = AppDataAttach.getUser()?.showName
                url =
                    "$daimaxing" + "webview/storereport/index.html#/store-report?nToken=${token}&userId=$userId&userName=$userName&stime=$tagName&etime=$time&tab=3&depId=S_$tagName1&depName=$tagName2${language}"
            }

            77 -> {
                url = "${daimaxing}webview/checkconfig/index.html#/patrolShopReportDetail?reportMsgId=$tagId&fromApp=1&nToken=$base"
            }
            78 -> { //分析报告--查看报告

                var groupId: Any? = cachedUser.groupId
                if (cachedUser.groupId != null && cachedUser.groupId != "0") {
                    groupId = cachedUser.groupId
                }
                url = daimaxing+ "webview/inspection/" + "reportSingle.html#/report-redirect?historyId="+tagId+"&groupId="+
                        groupId+"&reportMsgId="+tagName+"&nToken=$base"
            }
            79 -> {//团购跳转
                url = (NewAddressUtils.getNewServerUrl(13) + "notice/CardJump?masterId=" + LoginUtils.getCachedUserId())
            }

            96 -> {//巡店报告写手机
                url = daimaxing + "webview/app-store-inspection-report/index.html#/report?nToken=" + token
            }

            97 -> {//跳转商城网站
                val url = DataManager.getInstance()?.baseUrl

                if (url?.contains("wistore") == true){
                    this.url = "http://mall-test.company.example?nToken=" + cachedUser.token
                }else{
                    this.url = "http://mall.company.example?nToken=" + cachedUser.token
                }
            }

            98 -> {//方案到店
                url = daimaxing + "webview/app-store-inspection-report/index.html#/plan-schedule?nToken=" + token
            }
        }
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isSaveEnabled = true
        webView.requestFocusFromTouch()
        val settings = webView.settings
        settings.javaScriptEnabled = true // 设置支持javascript脚本
        settings.allowFileAccess = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true) // 支持缩放
        settings.builtInZoomControls = true // 设置内置的缩放控件
        settings.displayZoomControls = false // 隐藏原生的缩放控件
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.loadsImagesAutomatically = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.allowUniversalAccessFromFileURLs = false
        settings.setAllowFileAccessFromFileURLs(false)
        settings.blockNetworkImage = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.webChromeClient = CustomChromeClient(
            "webview",
            HostJsScope::class.java
        ) as WebChromeClient?
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                try {
                    if (!webView.settings.loadsImagesAutomatically) {
                        webView.settings.loadsImagesAutomatically = true
                    }
                    KLog.d(TAG, "webview finish,isSuccessed:$isSuccessed")
                    if (isSuccessed) {
                        requestedOrientation =
                            if (null != url && (url.contains("flow-detail") || url.contains("flow-Detail"))) { //横屏展示流量人头
                                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                            } else {
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                        mStateView.showContent()
                        if (type != 0 && type != 226) {
                            mToolbar?.visibility = View.GONE
                        }
                    } else {
                        mStateView.showEmptyWithMsg(R.string.load_failed)
                        mToolbar?.visibility = View.VISIBLE
                        webView.visibility = View.INVISIBLE
                    }
                    isSuccessed = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                KLog.e(TAG, "错误码：error", "错误码：error", error?.errorCode)
                KLog.e(
                    TAG,
                    "错误码：getDescription",
                    "错误码：getDescription",
                    request?.url
                )
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url?.contains("gotoPageWithTitleBar") == true) {
                    val splitStr = url.split(",").toTypedArray()
                    WebViewIntentUtils.startNewWebView(splitStr[1], "", false)
                    return true
                }

                if (url != null && (url.startsWith("mailto:") || url.startsWith("tel:"))) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                }

                if (type != 59 && type != 60 && type != 213 && type != 203) {
                    if (type == 97 || type == 110) {
                        if (url != null && url.startsWith(NewAddressUtils.getNewServerUrl(18))) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                startActivity(intent)
                            } else {
                                ToastUtil.showToast(
                                    this@UpLoadWebActivity,
                                    getString(R.string.crm_not_install_wx_can_not_pay)
                                )
                            }
                            return true
                        }
                        if (url!!.startsWith("alipays:") || url.startsWith("alipay")) {
                            try {
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.data = Uri.parse(url)
                                val resolveInfo =
                                    packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                if (resolveInfo != null) {
                                    startActivity(intent)
                                } else {
                                    ToastUtil.showToast(
                                        this@UpLoadWebActivity,
                                        getString(R.string.crm_not_install_alipay_can_not_pay)
                                    )
                                }
                            } catch (e: Exception) {
                                ToastUtil.showToast(
                                    this@UpLoadWebActivity,
                                    getString(R.string.crm_not_install_alipay_can_not_pay)
                                )
                            }
                            return true
                        }
                    }
                    if (type == 19) {
                        if (url != null && url.startsWith(NewAddressUtils.getNewServerUrl(18))) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                        } else {
                            val map = HashMap<String, String>()
                            map["Referer"] = "http://console.company.example"
                            if (url != null) {
                                view.loadUrl(url, map)
                            }
                        }
                        return true
                    }
                    if (type == 79 || type == 201 || type == 202 || type == 222 || type == 2041) {
                        if (url != null && url.startsWith("weixin:")) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                startActivity(intent)
                                if (type != 222 && type != 202 && type != 201) {
                                    this@UpLoadWebActivity.finish()
                                }
                            } else {
                                ToastUtil.showToast(
                                    this@UpLoadWebActivity,
                                    getString(R.string.crm_not_install_wx_can_not_pay)
                                )
                            }
                            return true
                        }
                        if (url!!.startsWith("alipays:") || url.startsWith("alipay")) {
                            try {
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.data = Uri.parse(url)
                                if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                    startActivity(intent)
                                    KLog.d(TAG, "type=$type")
                                    if (type != 222 && type != 202 && type != 201){
                                        finish()
                                    }
                                } else {
                                    ToastUtil.showToast(
                                        this@UpLoadWebActivity,
                                        getString(R.string.crm_not_install_alipay_can_not_pay)
                                    )
                                }
                            } catch (e: Exception) {
                                ToastUtil.showToast(
                                    this@UpLoadWebActivity,
                                    getString(R.string.crm_not_install_alipay_can_not_pay)
                                )
                            }
                            return true
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }

                if (url != null && url.startsWith(NewAddressUtils.getNewServerUrl(18))) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) !=
                        null) {
                        startActivity(intent)
                    } else {
                        ToastUtil.showToast(
                            this@UpLoadWebActivity,
                            getString(R.string.crm_not_install_wx_can_not_pay)
                        )
                    }
                } else {
                    if (url!!.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            val resolveInfo =
                                packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                            if (resolveInfo != null) {
                                startActivity(intent)
                            } else {
                                ToastUtil.showToast(
                                    this@UpLoadWebActivity,
                                    getString(R.string.crm_not_install_alipay_can_not_pay)
                                )
                            }
                        } catch (e: Exception) {
                            ToastUtil.showToast(
                                this@UpLoadWebActivity,
                                getString(R.string.crm_not_install_alipay_can_not_pay)
                            )
                        }
                        return true
                    }
                    val headers = HashMap<String, String>()
                    headers["Referer"] = "https://portal.company.example"
                    view.loadUrl(url, headers)
                }
                return true
            }

        }
        WebViewUtils.setUserAgent(webView)
        TLog.d("webview", "url = $url")
        url?.let {
            webView.loadUrl(it)
        }
    }

    /**
     * 初始化NVR调试页面设置
     */
    private fun initNvrDebugSetting() {
        KLog.i(TAG, "initNvrDebugSetting~")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //显示折叠框
        mToolbar?.overflowIcon = ContextCompat.getDrawable(this, R.drawable.ico_more_order)
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (type == 226) {
            menuInflater.inflate(R.menu.nvr_debug_menu, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_refresh) {
            refreshWebView()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 刷新WebView页面
     */
    private fun refreshWebView() {
        webView.reload()
        KLog.i(TAG, "NVR调试页面刷新: ${webView.url}")
    }

    /**
     * 向页面注入JS接口类的ChromeClient
     */
    private inner class CustomChromeClient internal constructor(
        featureType: String?,
        featureClass: Class<*>?
    ) : InjectedChromeClient(featureType, featureClass)

    companion object {
        private const val TAG = "UpLoadWebActivity"
        private const val MY_ACTION = "teldatro.wego.postnetdata"
        const val WATER_MARK_ERROR_SIZE_WH = 0
    }

}
