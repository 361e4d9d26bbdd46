package com.teldatro.lib_base_webview.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.services.geocoder.GeocodeSearch
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.databinding.FragmentWebviewToolbarBinding
import com.teldatro.lib_base_webview.widget.action.NavigateActionPopUpWindow
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_utils.compress.CompressUtil
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.NewStoreBean
import com.teldatro.model.ungroup.User
import com.teldatro.model.webview.OpenCameraBean
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.ui.fragment.ValidatePopWindow
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.WebViewUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Queue
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus

@Suppress("UNREACHABLE_CODE", "PrivatePropertyName")
class BaseWebViewFragment : BaseToolbarFragment() {

    // ==================== 常量定义 ====================
    companion object {
        private const val TAG = "BaseWebViewFragment"      // 日志标签
        const val TAG_UPLOAD_OSS = 0x0101
        private const val FILE_SELECTED = 4
    }

    /**
     * Read once, when the fragment is constructed. It is empty when DataManager has no instance.
     */
    protected val WEB_BASE_URL = DataManager.getInstance()?.getBaseUrl() ?: ""

    // ==================== 位置相关 ====================
    private var ssid: String = ""

    // ==================== 状态标志 ====================
    protected var isFirst = true
    protected var mLatitude = -1.0
    protected var mLongitude = -1.0
    protected var mAddress: String? = null // 回调对应的地址
    protected var mTitleStr: String = ""
    protected var mTextStr = "测试内容"
    protected var mShowPdfDialog: SweetAlertDialog? = null

    // ==================== 文件下载相关 ====================
    protected var mDownLoadId: Int = -1      // 文件下载完成ID
    protected var mSweetDialog: SweetAlertDialog? = null// 带进度条的下载进度提示框
    protected var mUrlStr: String = ""           // 文件下载地址
    protected var mDownLoadUrl: String = ""   // 保存的pdf网络地址
    protected var mFileType: String = "pdf" // file类型
    protected var mPdfSavePath: String? = "" // 保存的文件地址
    protected var mImageSavePath: String? = "" // 保存的文件地址
    protected var uid = ""
    protected var needClearCookie = true

    // ==================== 路由管理 ====================
    private var lastRouteUrl = ""

    // ==================== ViewBinding ====================
    internal var binding: FragmentWebviewToolbarBinding? = null
    internal var toolbarBinding: ViewToolbarBinding? = null

    // ==================== 视图组件 ====================
    private var rightImageItem: ImageView? = null
    private var navigateActionPopUpWindow: NavigateActionPopUpWindow? = null
    private var moreActionItem: ImageView? = null
    private var shareBottomDialog: BottomSheetDialog? = null
    private var rightMenuItem: MenuItem? = null

    // ==================== 核心功能组件 ====================
    private var mUploadHandler: UploadHandler? = null
    private var compressUtils: CompressUtil? = null

    // ==================== 数据管理 ====================
    private val photos: ArrayList<CompressImageModel> = ArrayList()

    private var shareUrl: String? = null

    private var successLoad = false

    private var datePop: ValidatePopWindow? = null
    private var validateTv: TextView? = null
    private var validatedate: String? = null
    private var tempDbUpload = false
    private var cruseTempResultList: MutableList<PhotoInfo> = ArrayList()
    private var scanCallback: String = ""
    private var geocodeSearch: GeocodeSearch? = null
    private var businessCode: String? = "teldatro-basic-platform"
    private var shopSelectCallback: String = ""
    private var locationCallback: String = ""

    private var interceptBack = false
    private var mContext:Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun initialize() {
        KLog.d(TAG, "initialize")
        initViews()
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }


    /**
     * 安全获取 Context
     */
    private fun getSafeContext(): Context? {
        KLog.d(TAG, "isAdded:${isAdded}, isDetached:${isDetached} ,mContext:${mContext}")
        // Gives a context only between onAttach and onDetach. Callers skip their work on null
        // instead of letting requireContext throw.
        return if (isAdded && !isDetached && mContext != null) {
            requireContext()
        } else {
            null
        }
    }

    private var realUrl: String? = ""
    private var webType: Int = -1

    /**
     * 设置加载的url地址
     * @param bundle 路由
     */
    fun setUrlType(bundle: Bundle? = null) {
        // A null bundle or a missing "webType" key gives -1, and the method then returns without
        // loading anything.
        webType = bundle?.getInt("webType") ?: -1
        if (webType == -1) return
        when (webType) {
            118 -> {
                toolbarBinding?.appBarLayout?.visibility = View.VISIBLE
                businessCode = "oa-minivideo"
                getSafeContext()?.let {
                    toolbarBinding?.toolbar?.setBackgroundColor(
                        ContextCompat.getColor(it, com.teldatro.lib_common.R.color.black)
                    )
                }
            }

            // Runs only with an attached context. Otherwise realUrl keeps its previous value, and
            // that value is loaded below. A missing "clueId" arrives as 0, because Bundle.getInt
            // defaults to 0.
            128 -> {
                getSafeContext()?.let {
                    toolbarBinding?.appBarLayout?.visibility = View.GONE
                    val clueId = bundle?.getInt("clueId")
                    realUrl =
                        WebViewIntentUtils.getBaseHttpsUrl() + "webview/franchisee/clue/other-detail?businessId=$clueId"
                }
            }
            //特许经营详情
            129 -> {
                getSafeContext()?.let {
                    toolbarBinding?.appBarLayout?.visibility = View.GONE
                    val franchiseUserId = bundle?.getInt("franchiseUserId")
                    realUrl =
                        WebViewIntentUtils.getBaseHttpsUrl() + "webview/franchisee/franchise-other-detail?franchiseUserId=$franchiseUserId"
                }
            }

            // Same as 128, plus a lang parameter taken from the system language.
            127 -> {
                getSafeContext()?.let {
                    toolbarBinding?.appBarLayout?.visibility = View.GONE
                    val clueId = bundle?.getInt("clueId")
                    val currentLanguage = LanguageUtils.getSysLanguage(it)
                    val locale2Language = LanguageUtils.locale2Language(it, currentLanguage)
                    realUrl =
                        WebViewIntentUtils.getBaseHttpsUrl() + "webview/franchisee/clue/detail?lang=${locale2Language}&businessId=${clueId}"
                }
            }

            else -> {
                // An unknown type clears the page instead of keeping an earlier URL.
                realUrl = "about:blank"
            }
        }
        // Type 118 loads only for the isTeldaTro build with a non-blank cached token. Otherwise
        // nothing is loaded and realUrl stays as set above.
        if (webType == 118) {
            val versionUtil = VersionUtil.getInstance(mActivity)
            if (versionUtil != null) {
                if (versionUtil.isTeldaTro) {
                    val user: User? = LoginUtils.getCachedUser()
                    val token = user?.token
                    if (StringUtils.isBlank(token)) {
                        return
                    }
                    KLog.d("BaseWebViewFragment", "token:${token}")
                    // The URL is built inside the delayed block, so the token goes into the query
                    // 2000 ms after this call. The user agent is set before loadUrl.
                    binding?.webProWebview?.postDelayed({
                        realUrl =
                            WebViewIntentUtils.getBaseHttpsUrl() + "webview/minivideo/home?nToken=$token"
                        WebViewUtils.setUserAgent(binding?.webProWebview)
                        binding?.let {
                            binding?.webProWebview?.loadUrl(realUrl!!)
                        }
                        KLog.d("BaseWebViewFragment", "realUrl:${realUrl}")
                    }, 2000)
                }
            }
        } else {
            // With no binding yet, nothing loads here. For 118, onVisibleToUserChanged later
            // reloads realUrl.
            binding?.let {
                binding?.webProWebview?.loadUrl(realUrl!!)
            }
            KLog.d(TAG, "realUrl:${realUrl}")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per onCreate, so this instance receives EventBus events from creation
        // on.
        EventBus.getDefault().register(this)
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Visibility handling applies only to type 118.
        if(webType!=118) return
        if (isVisibleToUser) {
            if (successLoad) {
                // After a successful load, the first time the page becomes visible it calls
                // firstLoad(), and every later time playH5Videos(). Until a load succeeds, each
                // show retries realUrl.
                if (isFirst) {
                    isFirst = false
                    binding?.webProWebview?.loadUrl("javascript:firstLoad()")
                } else {
                    binding?.webProWebview?.loadUrl("javascript:playH5Videos()")
                }
            } else {
                realUrl?.let {
                    binding?.webProWebview?.loadUrl(it)
                }
            }
        } else {
            // requireContext throws if this runs after detach. Hiding the keyboard comes before
            // pausing the page videos.
            CommonUtils.hideInputMethod(
                requireContext(),
                binding?.webProWebview
            )
            binding?.webProWebview?.loadUrl("javascript:pauseH5Videos()")
        }
    }

    fun getShareUrl(): String? {
        return shareUrl
    }

    fun setShareUrl(shareUrl: String?) {
        this.shareUrl = shareUrl
    }

    fun getShareBottomDialog(): BottomSheetDialog? {
        return shareBottomDialog
    }

    fun setShareBottomDialog(shareBottomDialog: BottomSheetDialog?) {
        this.shareBottomDialog = shareBottomDialog
    }

    fun getValidateTv(): TextView? {
        return validateTv
    }

    fun setValidateTv(validateTv: TextView?) {
        this.validateTv = validateTv
    }

    fun getValidatedate(): String? {
        return validatedate
    }

    fun setValidatedate(validatedate: String?) {
        this.validatedate = validatedate
    }

    fun getDatePop(): ValidatePopWindow? {
        return datePop
    }

    fun setDatePop(datePop: ValidatePopWindow?) {
        this.datePop = datePop
    }

    fun getInterceptBack(): Boolean {
        return interceptBack
    }

    fun setInterceptBack(interceptBack: Boolean) {
        this.interceptBack = interceptBack
    }

    fun getTempDbCallback(): String? {
        return tempDbCallback
    }

    fun setTempDbCallback(tempDbCallback: String?) {
        this.tempDbCallback = tempDbCallback
    }

    fun getTempDbUpload(): Boolean {
        return tempDbUpload
    }

    fun setTempDbUpload(tempDbUpload: Boolean) {
        this.tempDbUpload = tempDbUpload
    }

    /**
     * Returns the field itself, not a copy, so callers edit the list this fragment holds.
     */
    fun getCruseTempResultList(): MutableList<PhotoInfo> {
        return cruseTempResultList
    }

    fun setCruseTempResultList(cruseTempResultList: MutableList<PhotoInfo>) {
        this.cruseTempResultList = cruseTempResultList
    }

    fun getBusinessCode(): String? {
        return businessCode
    }

    fun setBusinessCode(businessCode: String?) {
        this.businessCode = businessCode
    }

    fun getLocationCallback(): String {
        return locationCallback
    }

    fun setLocationCallback(locationCallback: String) {
        this.locationCallback = locationCallback
    }

    fun getShopSelectCallback(): String {
        return shopSelectCallback
    }

    fun setShopSelectCallback(shopSelectCallback: String) {
        this.shopSelectCallback = shopSelectCallback
    }

    fun getScanCallback(): String {
        return scanCallback
    }

    fun setScanCallback(scanCallback: String) {
        this.scanCallback = scanCallback
    }

    fun getGeocodeSearch(): GeocodeSearch? {
        return geocodeSearch
    }

    fun setGeocodeSearch(geocodeSearch: GeocodeSearch?) {
        this.geocodeSearch = geocodeSearch
    }

    fun getStoreList(): MutableList<NewStoreBean> {
        return storeList
    }

    private var tempDbCallback: String? = null

    private var cruseTempdbPhotoList: List<CruiseTempdbPhoto> = ArrayList()
    internal val mChoosePhotoList: MutableList<PhotoInfo> = ArrayList()
    private val continuousShotList: MutableList<OssFileModel> = ArrayList()
    /**
     * A copy-on-write list: iterators see a snapshot, so it can be changed while it is being
     * iterated without ConcurrentModificationException.
     */
    private val cameraList: MutableList<OpenCameraBean> = CopyOnWriteArrayList()
    private val tempList: MutableList<OssFileModel> = ArrayList()
    private val itemIds: MutableList<Int> = ArrayList()

    private val storeList: MutableList<NewStoreBean> = ArrayList()

    @SuppressLint("SetTextI18n")
    inner class UploadHandler : Handler(Looper.getMainLooper()) {

        var mViewReference: WeakReference<BaseWebViewFragment?>? = null
        var mQueue: Queue<String>? = null
        var handle: Handler? = null
        fun init(fragment: BaseWebViewFragment, queue: Queue<String>?) {
            mViewReference = WeakReference(fragment)
            mQueue = queue
        }

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            // Drops the message once the fragment is gone. init must run first, or the !! here
            // throws.
            if (mViewReference!!.get() == null) return
            if (msg.what == FILE_SELECTED) {
                if (msg.obj != null) {
                    val i = msg.arg1
                    // Every FILE_SELECTED message takes exactly one entry from the queue, whether
                    // or not it carries photos, so queue length decides how many rounds run.
                    val fileUrl = mQueue!!.poll()
                    // A queue entry equal to the literal string "null" ends this message early: no
                    // JS callback, no next upload and no end callback.
                    if ("null" == fileUrl) return
                    // arg1 is the index into this list, and the same index is sent to the page as
                    // "number".
                    val list = msg.obj as ArrayList<PhotoInfo>
                    val pic = FileUtils.bitmaptoString(list[i].photoPath)
                    val cameraImgHeight = list[i].photoHeight
                    val cameraImgWidth = list[i].photoWidth
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("file", pic)
                    jsonObject.addProperty("fileUrl", fileUrl)
                    // fileUrl and objectName both carry the polled queue entry; height and width
                    // are sent as strings.
                    jsonObject.addProperty("objectName", fileUrl)
                    jsonObject.addProperty("height", cameraImgHeight.toString() + "")
                    jsonObject.addProperty("width", cameraImgWidth.toString() + "")
                    jsonObject.addProperty("number", i)
                    val paramMap: MutableMap<String, String> = HashMap()
                    paramMap["params"] = jsonObject.toString()
                    mViewReference!!.get()!!.binding?.webProWebview?.loadUrl("javascript:AppUpLoadImgBack2app('${jsonObject}')")
                } else mQueue!!.poll()
                // While entries remain, the next round goes to the outer handler set by setHandle,
                // always starting at index 0 of mChoosePhotoList. Once the queue is empty the page
                // gets AppUpLoadImgBackEnd2app exactly once.
                if (!mQueue!!.isEmpty()) {
                    val mRefreshHandler = Message.obtain()
                    mRefreshHandler.what = Constants.WHAT_UPLOAD_IMG
                    mRefreshHandler.obj = mChoosePhotoList
                    mRefreshHandler.arg1 = 0
                    handle!!.sendMessage(mRefreshHandler)
                } else {
                    mViewReference!!.get()!!.binding?.webProWebview?.evaluateJavascript(
                        "javascript:AppUpLoadImgBackEnd2app()",
                        null
                    )
                }
            }
        }

        // Must be set before a FILE_SELECTED message arrives while the queue still has entries, or
        // handle!! throws.
        fun setHandle(handler: Handler?) {
            this.handle = handler
        }
    }

}
