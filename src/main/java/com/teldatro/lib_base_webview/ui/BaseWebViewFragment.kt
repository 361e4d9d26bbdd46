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
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_base_webview.constant.RouteIdentityConfigConstant
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_base_webview.widget.action.ActionModel
import com.teldatro.model.train.CenterActivityModel
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LocationUtils
import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_share.ShareAdapter
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import org.json.JSONObject
import android.media.MediaScannerConnection
import androidx.lifecycle.lifecycleScope
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.data.AppDataAttach
import com.teldatro.helper.LocationHelper
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_base_webview.utils.PdfUtil
import com.teldatro.oss.OssConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.Manifest
import android.util.Log
import android.webkit.ValueCallback
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.event.ChangeBottomBarEvent
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.event.sign.HealthUpEvent
import com.teldatro.event.webview.WebShareEvent
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.lib_base_webview.utils.FileDownloadUtil
import com.teldatro.lib_base_webview.widget.WebGoldCoinToast
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.CruiseUnderwayBean
import com.teldatro.model.cruise.Model
import com.teldatro.model.handover.PicBo
import com.teldatro.model.train.RefreshSendExamBean
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.model.webview.ImgPreviewBean
import com.teldatro.model.webview.OpenTempDb
import com.teldatro.result.RegisterRightWebViewResult
import com.teldatro.result.UserWebViewResult
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.glide.GalleryUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.IOException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import android.app.AlertDialog
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.common.TestingSwitch
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.CompanyConfigUtils
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import com.alibaba.fastjson.JSONArray
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.HandoverBookModel
import com.teldatro.model.webview.UploadBean
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.roomdb.AppDatabase
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import com.teldatro.common.child.callback.ChildRoute
import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.event.webview.TempDbUploadEvent
import com.teldatro.result.obj.UserWebViewObj
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.widget.ExpiredDialog
import com.lorletia.business.data.modle.RefreshTokenSuccess
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.compress.CompressImageManager
import com.teldatro.compress.callback.CompressImage
import com.teldatro.lib_base_webview.utils.VideoUtils
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.water.WaterConfigUtils
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import android.app.ActivityManager
import android.content.DialogInterface
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.compress.CompressCallback
import com.teldatro.lib_utils.compress.CompressManager
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.DownloadUtil
import com.teldatro.widget.MaterialLoadingDialog
import android.content.ContentUris
import android.database.Cursor
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.URLUtil
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.teldatro.model.ungroup.Device
import com.teldatro.utils.DateChangeUtils
import android.content.ActivityNotFoundException
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import cn.pedant.SafeWebViewBridge.InjectedChromeClient
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.teldatro.utils.FileUtil
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Much of the request state lives in plain fields with public getters and setters, and the
 * fragment instance is passed to CameraCaptureCallback and UploadOssResultDisposable as a
 * constructor argument, so those objects hold a reference to it after the request that created
 * them.
 */
@Suppress("UNREACHABLE_CODE", "PrivatePropertyName")
class BaseWebViewFragment : BaseToolbarFragment() {

    // ==================== 常量定义 ====================
    companion object {
        private const val TAG = "BaseWebViewFragment"      // 日志标签
        /**
         * 0x0101 is 257, the same message code that choosePicture and choosePictureReal send to
         * mHandler together with the business code.
         */
        const val TAG_UPLOAD_OSS = 0x0101
        /**
         * Value 4 is shared with the request code that UploadHandler.startActivity uses and that
         * onActivityResult forwards to onResult, as well as being the message code handleMessage
         * acts on.
         */
        private const val FILE_SELECTED = 4

        /**
         * Arguments are attached only when a bundle is given; without them initViews skips
         * setUrlType, so nothing is loaded until an event or a caller loads an address.
         */
        fun getInstance(bundle: Bundle? = null): BaseWebViewFragment {
            val fragment: BaseWebViewFragment = BaseWebViewFragment()
            if (bundle != null) fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Turns a Uri returned by a picker into a filesystem path: document Uris are resolved by
         * provider authority, other content Uris through the _data column, file Uris by their
         * path, and anything else, including a document on a secondary storage volume, gives null.
         * For example the external storage document id "primary:DCIM/a.jpg" becomes the external
         * storage root plus "/DCIM/a.jpg".
         */
        fun getPath(context: Context, uri: Uri): String? {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    // The id has the form "<volume>:<relative path>"; only the "primary" volume is
                    // mapped, and other volumes fall through to the final return null.
                    val split = docId.split(":".toRegex())
                        .toTypedArray()
                    val type = split[0]

                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                } else if (isDownloadsDocument(uri)) {
                    val id: String = DocumentsContract.getDocumentId(uri)
                    // The document id is parsed as a long; a non-numeric id gives a null path.
                    val contentUri: Uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        id.toLongOrNull() ?: return null
                    )

                    return getDataColumn(context, contentUri, null, null)
                } else if (isMediaDocument(uri)) {
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex())
                        .toTypedArray()

                    // An unknown media prefix leaves the content Uri null, which getDataColumn
                    // turns into a null path.
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }

                    // The part after the colon is the row _id, so "image:37" queries the images
                    // table for _id 37.
                    val selection = "_id=?"
                    val selectionArgs: Array<String> = arrayOf<String>(split[1])

                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // These Uris are answered from the last path segment without any query.
                if (isGooglePhotosUri(uri)) {
                    return uri.lastPathSegment
                }

                // Any other content Uri is looked up in its own provider's _data column.
                return getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }

            // Reached for Uris with another scheme and for non-primary external storage documents.
            return null
        }

        /**
         * Queries only the _data column and returns its value from the first row; a null Uri, an
         * empty cursor or any exception (which is printed) gives null, and the cursor is closed in
         * every case.
         */
        fun getDataColumn(
            context: Context,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            val column = "_data"
            val projection: Array<String> = arrayOf<String>(column)

            var cursor: Cursor? = null
            try {
                // The null check sits inside try so the finally block still runs, with nothing to
                // close.
                if (uri == null) return null
                cursor = context.getContentResolver().query(
                    uri, projection, selection, selectionArgs,
                    null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the provider has no _data column; the
                    // catch below turns that into null.
                    val index: Int = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(index)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            return null
        }

        /**
         * These four checks compare the authority exactly, so any other provider goes through the
         * generic content branch of getPath.
         */
        fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        fun isGooglePhotosUri(uri: Uri): Boolean {
            return "com.google.android.apps.photos.content" == uri.authority
        }
    }

    /**
     * Read once when the fragment is constructed; refreshShareDate prefixes it to the share visit
     * path.
     */
    protected val WEB_BASE_URL = DataManager.getInstance()?.baseUrl ?: ""

    // ==================== 位置相关 ====================
    private var ssid: String = ""

    // ==================== 状态标志 ====================
    protected var isFirst = true
    /**
     * The coordinates start at -1.0 and goToLocationJs sends them unchanged if nothing has stored
     * a fix.
     */
    protected var mLatitude = -1.0
    protected var mLongitude = -1.0
    protected var mAddress: String? = null // 回调对应的地址
    /**
     * Used as the title of shares and as the file name of downloads; event 51 replaces it.
     */
    protected var mTitleStr: String = ""
    protected var mTextStr = "测试内容"
    /**
     * Dialog shown after a PDF download finishes, offering to share or open the saved file.
     */
    protected var mShowPdfDialog: SweetAlertDialog? = null

    // ==================== 文件下载相关 ====================
    protected var mDownLoadId: Int = -1      // 文件下载完成ID
    /**
     * Created by initDownDialog; the download listener dismisses it on completion or error.
     */
    protected var mSweetDialog: SweetAlertDialog? = null// 带进度条的下载进度提示框
    /**
     * initShowDialog shares this address with "&isAppShare=true" appended, so it is expected to
     * carry a query already; "...?id=5" becomes "...?id=5&isAppShare=true".
     */
    protected var mUrlStr: String = ""           // 文件下载地址
    /**
     * Source address for initFileDownLoad; the saved file goes to mPdfSavePath.
     */
    protected var mDownLoadUrl: String = ""   // 保存的pdf网络地址
    /**
     * "pic" switches the download directory, and only "pdf" gets the small-file check and the
     * open/share dialog.
     */
    protected var mFileType: String = "pdf" // file类型
    /**
     * Recomputed by initFileDownLoad; the cancel button, the completion and error listeners and
     * the open button all read it.
     */
    protected var mPdfSavePath: String? = "" // 保存的文件地址
    protected var mImageSavePath: String? = "" // 保存的文件地址
    protected var uid = ""
    /**
     * When false, onDestroy keeps the cookies and skips destroying the WebView.
     */
    protected var needClearCookie = true

    private var lastRouteUrl: String? = null

    // ==================== ViewBinding ====================
    internal var binding: FragmentWebviewToolbarBinding? = null
    /**
     * Bound onto the same root as binding, so the toolbar views come from the fragment's own
     * layout.
     */
    internal var toolbarBinding: ViewToolbarBinding? = null

    // ==================== 视图组件 ====================
    private var rightImageItem: ImageView? = null
    /**
     * Top-right action menu built in initViews; addPopFunctionList adds entries to it and route
     * changes prune them.
     */
    private var navigateActionPopUpWindow: NavigateActionPopUpWindow? = null
    /**
     * Hidden when the page registers a right text item (event 10) and shown again on every route
     * change.
     */
    private var moreActionItem: ImageView? = null
    private var shareBottomDialog: BottomSheetDialog? = null
    /**
     * Shown with the text from event 10; selecting it calls rightMethod in the page.
     */
    private var rightMenuItem: MenuItem? = null

    // ==================== 核心功能组件 ====================
    private var mUploadHandler: UploadHandler? = null
    /**
     * Created on first use by mergeImage or directMergeImage, which also initialize
     * CompressManager with the application context at that moment.
     */
    private var compressUtils: CompressUtil? = null

    // ==================== 数据管理 ====================
    private val photos: ArrayList<CompressImageModel> = ArrayList()

    /**
     * Set to the raw page address when the share sheet is first built and replaced by the server
     * visit link once refreshShareDate succeeds; each share channel sends this field rather than
     * its own argument.
     */
    private var shareUrl: String? = null

    /**
     * Set in onPageFinished and never reset here; for type 118 it decides whether becoming visible
     * plays videos or loads the address again.
     */
    private var successLoad = false

    /**
     * Expiry picker created once by showDatePopUp and reused for every later tap.
     */
    private var datePop: ValidatePopWindow? = null
    /**
     * Expiry label inside the share sheet; showDatePopUp writes the chosen period into it.
     */
    private var validateTv: TextView? = null
    /**
     * Expiry date sent with each share-link request; null is the "forever" choice.
     */
    private var validatedate: String? = null
    /**
     * Set by event 62; the TempdbEvent handler uploads the selected items when true and returns
     * thumbnails when false.
     */
    private var tempDbUpload = false
    /**
     * Media list that addPicList and directAddPicList walk by index; its size decides when the
     * last item has been handled.
     */
    private var cruseTempResultList: MutableList<PhotoInfo> = ArrayList()
    /**
     * Page function waiting for a scan result; set by event 80 and cleared after request 204
     * returns.
     */
    private var scanCallback: String = ""
    /**
     * Created on the first reverse-geocode request and reused, with its listener replaced on every
     * call.
     */
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * Passed to uploads as the storage business code; type 118 and events 61, 62 and 63 overwrite
     * it, and the new value stays for all later uploads.
     */
    private var businessCode: String? = "teldatro-basic-platform"
    /**
     * Page function that both store-choice events answer; it is not cleared after use, so later
     * store events still reach it.
     */
    private var shopSelectCallback: String = ""
    /**
     * One-shot page function for the next location result; goToLocationJs clears it after calling
     * it.
     */
    private var locationCallback: String = ""

    /**
     * Set by event 70 and reset to false by any route change; exposed through getInterceptBack.
     */
    private var interceptBack = false
    /**
     * Held from onAttach to onDetach so getSafeContext can tell whether the fragment is still
     * attached.
     */
    private var mContext:Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun initialize() {
        // Sets up the WebView through initViews, which also loads the first address from the
        // arguments.
        KLog.d(TAG, "initialize")
        initViews()
    }

    override fun onDetach() {
        super.onDetach()
        // From here on getSafeContext returns null.
        mContext = null
    }


    /**
     * 安全获取 Context
     */
    private fun getSafeContext(): Context? {
        KLog.d(TAG, "isAdded:${isAdded}, isDetached:${isDetached} ,mContext:${mContext}")
        // All three conditions must hold; callers wrap their work in ?.let, so the block is
        // skipped rather than throwing while the fragment is detached.
        return if (isAdded && !isDetached && mContext != null) {
            requireContext()
        } else {
            null
        }
    }

    /**
     * Address for the current type: built by setUrlType, loaded directly, used by the SHARE menu
     * action, and loaded again by type 118 when it becomes visible before any page finished.
     */
    private var realUrl: String? = ""
    /**
     * Type from the "webType" argument; -1 means none, and type 118 changes loading, visibility
     * handling and back handling (event 71).
     */
    private var webType: Int = -1

    /**
     * 设置加载的url地址
     * @param bundle 路由
     */
    fun setUrlType(bundle: Bundle? = null) {
        // A missing key and a missing bundle both give -1, which returns before anything is
        // loaded.
        webType = bundle?.getInt("webType", -1) ?: -1
        if (webType == -1) return
        when (webType) {
            // Type 118 shows the toolbar in black and sets its business code here; its address
            // needs the user token and is built in the delayed block below.
            118 -> {
                toolbarBinding?.appBarLayout?.visibility = View.VISIBLE
                businessCode = "oa-minivideo"
                getSafeContext()?.let {
                    toolbarBinding?.toolbar?.setBackgroundColor(
                        ContextCompat.getColor(it, com.teldatro.lib_common.R.color.black)
                    )
                }
            }

            // Types 127, 128 and 129 hide the app bar and append an id from the bundle; getInt
            // returns 0 when the key is absent, and clueId 42 gives
            // "...clue/other-detail?businessId=42".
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

            // Type 127 also passes the system language, converted by
            // LanguageUtils.locale2Language, as the lang parameter.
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
                // Any other type loads about:blank.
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
                    // The address is assigned and loaded 2000 ms later; the user agent is applied
                    // again right before loading, and if binding is gone by then nothing loads.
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
            // All other types load at once; if a getSafeContext block was skipped, realUrl still
            // holds its previous value.
            binding?.let {
                binding?.webProWebview?.loadUrl(realUrl!!)
            }
            KLog.d(TAG, "realUrl:${realUrl}")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy bounds the period in which the
        // @Subscribe handlers below can run.
        EventBus.getDefault().register(this)
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Only type 118 reacts to visibility changes.
        if(webType!=118) return
        if (isVisibleToUser) {
            // Once a page has loaded, the first visible moment calls firstLoad() and later ones
            // playH5Videos(); isFirst is shared with checkLocation and goToLocationJs, which also
            // write it.
            if (successLoad) {
                if (isFirst) {
                    isFirst = false
                    binding?.webProWebview?.loadUrl("javascript:firstLoad()")
                } else {
                    binding?.webProWebview?.loadUrl("javascript:playH5Videos()")
                }
            } else {
                // Before any page has finished, becoming visible retries the stored address.
                realUrl?.let {
                    binding?.webProWebview?.loadUrl(it)
                }
            }
        } else {
            // Hiding the fragment closes the keyboard and pauses the page's videos.
            CommonUtils.hideInputMethod(
                requireContext(),
                binding?.webProWebview
            )
            binding?.webProWebview?.loadUrl("javascript:pauseH5Videos()")
        }
    }

    /**
     * The accessors below read and write fields that page requests set; they add no logic of their
     * own.
     */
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

    /**
     * Returns the live list that the store-choice events refill, not a copy.
     */
    fun getStoreList(): MutableList<NewStoreBean> {
        return storeList
    }

    /**
     * Page function for temp-db results, set by event 62 and read by the TempdbEvent and
     * TempDbUploadEvent handlers.
     */
    private var tempDbCallback: String? = null

    /**
     * Reused by getTempStateList, which clears it on every call.
     */
    var cruseTempdbPhotoList: MutableList<CruiseTempdbPhoto> = ArrayList() // 巡查临时记录
    /**
     * Picked photos and videos; choosePicture and event 68 clear it, the pickers append to it, and
     * uploadOss(business) and UploadHandler read it.
     */
    internal val mChoosePhotoList: MutableList<PhotoInfo> = ArrayList()
    /**
     * Cleared at the start of openCamera.
     */
    internal val continuousShotList: MutableList<OssFileModel> = ArrayList()

    /**
     * Shared output buffer: getOpenCameraStr, getTembDbStr and getOpenTempDbStr clear and refill
     * it, while addPicList only appends, so an addPicList chain reports everything added since the
     * last clear.
     */
    val cameraList: MutableList<OpenCameraBean> = ArrayList()
    /**
     * Upload list that directAddPicList and continueDirectAdd append to before uploadOssDirect
     * sends it.
     */
    val tempList: MutableList<OssFileModel> = ArrayList()
    /**
     * Filled by getItemsStr; getItemIds returns this same list.
     */
    private val itemIds: MutableList<Int> = ArrayList()

    /**
     * Stores chosen in the store picker, sent to shopSelectCallback as JSON.
     */
    private val storeList: MutableList<NewStoreBean> = ArrayList()

    /**
     * Main-looper handler with two jobs: handleMessage sends picked images to the page one message
     * at a time, and the remaining methods run the older WebView file chooser, which starts
     * activities with request code 4 and delivers the outcome in onResult.
     */
    @SuppressLint("SetTextI18n")
    private inner class UploadHandler(private val mController: Controller) : Handler(Looper.getMainLooper()) {

        // Weak reference so a queued message does not keep the fragment alive; init must run
        // before any FILE_SELECTED message arrives.
        var mViewReference: WeakReference<BaseWebViewFragment?>? = null
        // Queue of remote addresses, one polled per FILE_SELECTED message, matched to the images
        // by position.
        var mQueue: Queue<String>? = null
        // Handler that receives the request for the next image; set through setHandle.
        private var handle: Handler? = null
        fun init(fragment: BaseWebViewFragment, queue: Queue<String>?) {
            mViewReference = WeakReference(fragment)
            mQueue = queue
        }

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            // Messages arriving after the fragment was collected are dropped.
            if (mViewReference!!.get() == null) return
            if (msg.what == FILE_SELECTED) {
                if (msg.obj != null) {
                    // arg1 is the index of the image in the list carried by obj, and the address
                    // at the head of the queue belongs to it.
                    val i = msg.arg1
                    val fileUrl = mQueue!!.poll()
                    // The literal string "null" in the queue stops the chain: nothing is sent for
                    // it and no next message is requested.
                    if ("null" == fileUrl) return
                    val list = msg.obj as ArrayList<PhotoInfo>
                    // The image goes to the page as base64 together with its address and size,
                    // with height and width sent as strings.
                    val pic = BitmapUtils.imgToBase64(list[i].photoPath)
                    val cameraImgHeight = list[i].height
                    val cameraImgWidth = list[i].width
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("file", pic)
                    jsonObject.addProperty("fileUrl", fileUrl)
                    jsonObject.addProperty("objectName", fileUrl)
                    jsonObject.addProperty("height", cameraImgHeight.toString() + "")
                    jsonObject.addProperty("width", cameraImgWidth.toString() + "")
                    jsonObject.addProperty("number", i)
                    val paramMap: MutableMap<String, String> = HashMap()
                    paramMap["params"] = jsonObject.toString()
                    mViewReference!!.get()!!.binding?.webProWebview?.loadUrl("javascript:AppUpLoadImgBack2app('${jsonObject}')")
                } else mQueue!!.poll()
                // While addresses remain, the next image is requested through handle with
                // WHAT_UPLOAD_IMG and index 0; when the queue is empty the page is told the batch
                // is done.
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

        fun setHandle(handler: Handler?) {
            this.handle = handler
        }

        // Pending page callback; openFileChooser ignores new requests while it is set. Each
        // chooser request from CustomChromeClient builds a new UploadHandler, so the guard only
        // applies within one instance.
        private var mUploadMessage: ValueCallback<Uri>? = null

        // Where the camera was asked to write; createCameraIntent sets it and onResult checks it
        // when the camera returns no intent.
        var filePath: String? = null
            private set

        // Set once onResult has delivered a value.
        private var mHandled: Boolean = false

        // Set when the first intent could not be started and the fallback was launched, so the
        // next cancelled result is ignored.
        private var mCaughtActivityNotFoundException: Boolean = false

        fun handled(): Boolean {
            return mHandled
        }

        fun onResult(resultCode: Int, intent: Intent?) {
            if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
                // Couldn't resolve an activity, we are going to try again so skip
                // this result.
                mCaughtActivityNotFoundException = false
                return
            }

            var result = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
            // As we ask the camera to save the result of the user taking
            // a picture, the camera application does not return anything other
            // than RESULT_OK. So we need to check whether the file we expected
            // was written to disk in the case that we
            // did not get an intent returned but did get a RESULT_OK. If it was,
            // we assume that this result has came back from the camera.
            if (result != null) {
                val path = BaseWebViewFragment.getPath(requireActivity(), result)
                if (!TextUtils.isEmpty(path)) {
                    result = Uri.parse("file://$path")
                }
            }

            if (result == null && intent == null && resultCode == Activity.RESULT_OK) {
                val cameraFile = File(filePath!!)
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile)
                    // Broadcast to the media scanner that we have a new photo
                    // so it will be added into the gallery for the user.
                    mController.getActivity().sendBroadcast(
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result))
                }
            }
            // A cancelled or failed pick hands null to the callback.
            mUploadMessage?.onReceiveValue(result)
            mHandled = true
            mCaughtActivityNotFoundException = false
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, isCaptureEnabled: Boolean) {
            if (mUploadMessage != null) { return }
            mUploadMessage = uploadMsg

            var types: Array<String>
            if (acceptType != null) {
                types = acceptType.split(";".toRegex()).toTypedArray()
            } else {
                types = arrayOf()
            }
            val type = types[0]
            var captureType = "filesystem"
            // Figure out the capture type, if any.
            for (aTypes in types) {
                val split = aTypes.split("=".toRegex()).toTypedArray()
                if (split.size == 2 && "capture" == split[0]) {
                    captureType = split[1]
                }
            }

            // Reset so a camera path from an earlier request is not reused; createCameraIntent
            // sets it again whenever a camera intent is built.
            filePath = null
            if ("image/*;" == acceptType) {
                // Specified 'image/*' as the only accept type: offer the camera
                // together with image files.
                val cameraIntent = createChooserIntent(createCameraIntent())
                cameraIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(
                    if(isCaptureEnabled) "camera" else "image/*"))
                startActivity(cameraIntent)
            } else if ("video/*;" == acceptType) {
                // Specified 'video/*' as the only accept type: offer the camcorder
                // together with video files.
                val camcorderIntent = createChooserIntent(createCamcorderIntent())
                camcorderIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(
                    if(isCaptureEnabled) "camera" else "video/*"))
                startActivity(camcorderIntent)
            } else if ("image/*;video/*;" == acceptType) {
                // Pages accepting both images and videos get the default openable chooser with a
                // "camera" GET_CONTENT intent as EXTRA_INTENT.
                val fileIntent = createChooserIntent(createDefaultOpenableIntent())
                fileIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("camera"))
                startActivity(fileIntent)
            } else {
                // Remaining strings branch on the first type and the capture value; anything not
                // image, video or audio falls to the default chooser.
                if (type == "image/*") {
                    // Without capture=camera the camera permission is requested first; when it is
                    // refused noPermission does nothing.
                    when (captureType) {
                        "camera" -> startActivity(createCameraIntent())
                        else -> performCodeWithPermission(getString(R.string.access_camrea_album),
                            object : BaseStatisticsFragment.PermissionCallback {
                                override fun hasPermission() {
                                    val chooserIntent = createChooserIntent(createCameraIntent())
                                    chooserIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(type))
                                    startActivity(chooserIntent)
                                }

                                override fun noPermission() {
                                }
                            }, Manifest.permission.CAMERA)
                    }
                } else if (type == "video/*") {
                    // Video and audio follow the same pattern: camcorder or microphone opens the
                    // recorder directly, otherwise a chooser with the recorder as initial entry.
                    when (captureType) {
                        "camcorder" -> startActivity(createCamcorderIntent())
                        else -> {
                            val camcorderIntent = createChooserIntent(createCamcorderIntent())
                            camcorderIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("video/*"))
                            startActivity(camcorderIntent)
                        }
                    }
                } else if (type == "audio/*") {
                    when (captureType) {
                        "microphone" -> startActivity(createSoundRecorderIntent())
                        else -> {
                            val soundRecorderIntent = createChooserIntent(createSoundRecorderIntent())
                            soundRecorderIntent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("audio/*"))
                            startActivity(soundRecorderIntent)
                        }
                    }
                } else {
                    startActivity(createDefaultOpenableIntent())
                }
            }
        }

        // Starts the intent through the host activity with request code 4, which onActivityResult
        // routes to onResult. If no app handles it, the default openable chooser is tried with the
        // flag set; if that also fails a toast is shown and the page callback is not answered.
        internal fun startActivity(intent: Intent) {
            try {
                mController.getActivity().startActivityForResult(intent, 4)
            } catch (e: ActivityNotFoundException) {
                // No installed app was able to handle the intent that
                // we sent, so fallback to the default file upload control.
                try {
                    mCaughtActivityNotFoundException = true
                    mController.getActivity().startActivityForResult(createDefaultOpenableIntent(), 4)
                } catch (e2: ActivityNotFoundException) {
                    // Nothing can return us a file, so file upload is dead.
                    ToastUtil.showToast(mController.getActivity(), "failed")
                }

            }

        }

        // Any-type GET_CONTENT inside a chooser whose initial entries are camera, camcorder and
        // sound recorder; building the camera intent here also sets filePath.
        private fun createDefaultOpenableIntent(): Intent {
            // Create and return a chooser with the default OPENABLE
            // actions including the camera, camcorder and sound
            // recorder where available.
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "*/*"
            val chooser = createChooserIntent(createCameraIntent(), createCamcorderIntent(), createSoundRecorderIntent())
            chooser.putExtra(Intent.EXTRA_INTENT, i)
            return chooser
        }

        // Initial intents go to EXTRA_INITIAL_INTENTS, callers set EXTRA_INTENT afterwards, and
        // the title comes from the choose_upload string.
        internal fun createChooserIntent(vararg intents: Intent): Intent {
            val chooser = Intent(Intent.ACTION_CHOOSER)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
            chooser.putExtra(Intent.EXTRA_TITLE,
                    mController.getActivity().resources.getString(R.string.choose_upload))
            return chooser
        }

        internal fun createOpenableIntent(type: String): Intent {
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = type
            return i
        }

        // Reserves an output file under UPLOAD_DIR and hands its Uri to the camera through
        // EXTRA_OUTPUT, recording the path in filePath for onResult.
        internal fun createCameraIntent(): Intent {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Names have one-second resolution, for example "teldatro_image_" followed by 14 digits
            // and ".jpg". Two captures in the same second map to the same file.
            val timeStamp = SimpleDateFormat("yyyyMMddHHmmss")
                    .format(Date())
            val filename = "teldatro_image_$timeStamp.jpg"
            filePath = Constants.Path.UPLOAD_DIR + filename

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil
                .getFileUri(requireActivity(), StorageUtils.createNewFile(filePath!!)))
            return cameraIntent
        }

        private fun createCamcorderIntent(): Intent {
            return Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        }

        private fun createSoundRecorderIntent(): Intent {
            return Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown order: EventBus first so no handler runs against a destroyed view, then
        // JavaScript is switched off and the view cleared. CookieManager is process-wide, so
        // removeAllCookies clears cookies for every WebView in the app, and the WebView is
        // destroyed only inside that same needClearCookie branch.
        EventBus.getDefault().unregister(this)
        binding?.webProWebview?.settings?.javaScriptEnabled = false
        binding?.webProWebview?.clearHistory()
        binding?.webProWebview?.clearView()
        binding?.webProWebview?.removeAllViews()
        try {
            if (needClearCookie) {
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                binding?.webProWebview?.destroy()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Location client resources are released last.
        LocationUtils.destroyAMapLocation(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentWebviewToolbarBinding.inflate(inflater,container,false)
        toolbarBinding = ViewToolbarBinding.bind(binding!!.root)
        return binding?.root
    }

    /**
     * 页面初始化工作
     */
    private fun initViews() {
        // Settings go on before the clients are set, and the first address is loaded by setUrlType
        // at the end of this method.
        binding?.webProWebview?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding?.webProWebview?.isSaveEnabled = true
        binding?.webProWebview?.requestFocusFromTouch()
        toolbarBinding?.appBarLayout?.visibility = View.GONE
        binding?.webProWebview?.settings?.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            defaultTextEncodingName = "UTF-8"
            domStorageEnabled = true //开启本地DOM存储
            // LOAD_NO_CACHE sends every load to the network and ignores the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)//是否可以缩放
            builtInZoomControls = true
            displayZoomControls = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            loadsImagesAutomatically = true//图片自动加载
            pluginState = WebSettings.PluginState.ON
            // File pages may not read other files or other origins; allowFileAccess still lets the
            // WebView open file URLs.
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            blockNetworkImage = false
            // Compatibility mode lets the WebView decide which insecure subresources load on
            // secure pages.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        }

        //开启WebView内调试工具（远程调试）
        if (EasyDataStore.getData(
                requireContext(),
                "WEBVIEW_DEBUG_PERMISSION",
                false)
        ) {
            // Debugging turns on only when the stored WEBVIEW_DEBUG_PERMISSION flag is true; it
            // defaults to false, and the switch applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // HostJsScope is injected under the name "webview"; doUpdateVisitedHistory installs a
        // fresh client of the same kind when the route moves to another project.
        binding?.webProWebview?.webChromeClient = CustomChromeClient(
            "webview",
            HostJsScope::class.java
        )
        binding?.webProWebview?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // afterPageFinish runs after the try block, so it is called even when the settings
            // step throws.
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                try {
                    // 准备好了
                    KLog.d("BaseWebViewFragment","onPageFinished")
                    if (binding?.webProWebview != null) {
                        val settings = binding?.webProWebview!!.settings
                        if (!settings.loadsImagesAutomatically) {
                            settings.loadsImagesAutomatically = true
                        }
                    }
                    // Marks that at least one page has loaded; type 118 visibility handling reads
                    // it.
                    successLoad = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                afterPageFinish()
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Every certificate error cancels the load, with no prompt to continue.
                handler?.cancel()
            }


            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String?
            ): Boolean {
                // && binds tighter than ||, so either prefix sends the address to the system; when
                // no app handles it the exception is printed and the WebView still does not load
                // it.
                if (url != null && url.startsWith("mailto:") || (url != null && url.startsWith("tel:"))) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uri = Uri.parse(url)
                    intent.data = uri
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Tracks route changes inside the page: on every change after the first recorded
            // address, back interception is released, the more button reappears, and menu entries
            // tied to identities in RouteIdentityConfigConstant are removed when the route leaves
            // that identity.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                url?.let {
                    // 首次加载，仅记录地址
                    if (TextUtils.isEmpty(lastRouteUrl)) {
                    }
                    // 如果与路由地址相同，则认为是第一次加载初始地址，不做后续判断逻辑。
                    else if (url != lastRouteUrl){
                        // 路由发生跨项目变更，则更新chromeclient.
                        isCrossProject(lastRouteUrl, url).run {
                            // Moving from ".../webview/shop/list" to ".../webview/task/1",
                            // splitProjectPath gives "shop" and "task", so a new chrome client is
                            // installed.
                            if (this) {
                                binding?.webProWebview?.webChromeClient = CustomChromeClient("webview", HostJsScope::class.java)
                            }
                        }
                        // 不再拦截返回操作
                        setInterceptBack(false)
                        moreActionItem?.visibility = View.VISIBLE
                        // 路由离开标识页面时，清除右上角菜单中除刷新外的功能项
                        RouteIdentityConfigConstant.identityList.forEach { identity ->
                            if (lastRouteUrl?.contains(identity) == true){
                                // Only a move away from an identity page prunes the menu; a new
                                // address that still contains the identity keeps the entries, and
                                // the refresh entry is always kept.
                                if (!url.contains(identity)){
                                    navigateActionPopUpWindow?.removeAllPopFunctionListExcludeRefresh()
                                }
                            }
                        }
                    }
                    // Updated for every history entry, including the first, and returned by
                    // getCurrentPageUrl.
                    lastRouteUrl = url
                }
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
        // The user agent is set after the clients; type 118 sets it again right before its delayed
        // load.
        WebViewUtils.setUserAgent(binding?.webProWebview)
        KLog.d("BaseWebViewFragment","initfinish")

        // Menu actions: REFRESH reloads from inside the page, SHARE parses the JSON that event 69
        // stored as extraInstruct and opens the share sheet for realUrl rather than the model's
        // own link; other instructions are ignored.
        navigateActionPopUpWindow =
            NavigateActionPopUpWindow(requireActivity(), object : NavigateActionPopUpWindow.ActionFuncCallBack {
                override fun onActionClick(model: ActionModel) {
                    when (model.actionInstruct) {
                        "REFRESH" -> binding?.webProWebview?.loadUrl("javascript:window.location.reload(true)")
                        "SHARE" -> {
                            val shareModel: CenterActivityModel? = GsonUtils.fromJson(
                                model.extraInstruct,
                                object : TypeToken<CenterActivityModel>() {}.type
                            )
                            //弹出转发的提示框
                            sharePopWindow(
                                realUrl.toString(),
                                shareModel?.timeliness,
                                shareModel?.title ?: "",
                                shareModel?.content ?: "",
                                shareModel?.thumbUrl ?: ""
                            )
                        }
                        else -> {}
                    }
                }
            })

        val root = binding?.root
        // Compares the visible window frame with the root height to detect the keyboard and sizes
        // a placeholder so the page can reserve space under its content.
        root?.viewTreeObserver?.addOnGlobalLayoutListener {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val screenHeight = root.rootView.height
            // 此处根root、root.rootview比对来确定键盘弹起还是收起状态
            val keypadHeight = screenHeight - r.bottom
            // More than 15% of the height counts as a keyboard: with a 2000 px screen and a
            // visible bottom at 1200 the gap is 800 > 300, so the placeholder gets 800 px; a gap
            // of 50 resets it to 0.
            if (keypadHeight > screenHeight * 0.15) {
                // 此处预留位置共webview计算弹框下滑距离
                binding?.placeholder?.layoutParams?.height = keypadHeight
            } else {
                binding?.placeholder?.layoutParams?.height = 0
            }
            binding?.placeholder?.requestLayout()
        }
        
        // Loading comes last so settings, clients and the menu exist before the first page starts.
        if (arguments != null){
            setUrlType(requireArguments())
        }

    }


    /**
     * Builds the share sheet on the first call only and shows it on every call. The listeners
     * capture the first call's url, content and thumbnail, so later calls show the first sheet
     * unchanged; the channels send the shareUrl field, which refreshShareDate replaces with the
     * server link.
     */
    private fun sharePopWindow(url: String, isNeedValidity: Boolean?, deptName: String, shareContent: String, thumbUrl: String) {
        KLog.i("BaseWebViewFragment", "sharePopWindow")
        val total = ShareUtils.getTotalShowMap(true)
        // Work circle is forced on in the show map, so its entry depends only on the share key and
        // the HANDOVER_BOOK_DETAILS_TAB privilege.
        total.isWORKCIRCLE = true
        if (shareBottomDialog == null) {
            shareUrl = url
            shareBottomDialog = BottomSheetDialog(requireContext())
            val mPopView = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val mLinearLayout = mPopView.inflate(R.layout.share_pdf_layout, null) as LinearLayout
            shareBottomDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
            val mRecycler = mLinearLayout.findViewById<RecyclerView>(com.teldatro.lib_share.R.id.share_recyclerview)
            val mDeleteImg = mLinearLayout.findViewById<ImageView>(R.id.delete_iv)
            validateTv = mLinearLayout.findViewById<TextView>(R.id.validate_tv)
            val validateTagTv = mLinearLayout.findViewById<TextView>(R.id.validate_tag_tv)
            // The link request starts while the sheet is still being built; its result lands in
            // shareUrl whenever it returns.
            refreshShareDate(url, deptName, shareContent)
            // The expiry row appears only when timeliness is true; null counts as false.
            if (isNeedValidity != true) {
                validateTv?.visibility = View.GONE
                validateTagTv?.visibility = View.GONE
            } else {
                validateTv?.visibility = View.VISIBLE
            }
            validateTv?.setOnClickListener { v -> showDatePopUp(v, url, deptName, shareContent) }
            mRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
            mRecycler.setHasFixedSize(true)
            // Each channel shares with request code 10004 and the same title, content and link;
            // SYSTEM leaves the sheet open, while Problem and IM only close it.
            val mShareAdapter = ShareAdapter(requireActivity(), object : ShareAdapter.IOnItemClickCallback {
                override fun onItemClick(data: String) {
                    when (data) {
                        "WeChat" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.WEIXIN, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "WeChatFriend" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.WEIXIN_CIRCLE, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "DingTalk" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.DINGTALK, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "WEWORK" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.WXWORK, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "QQ" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.QQ, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "Weibo" -> {
                            ShareModeBar.shareAction(requireActivity(), 10004, SHARE_MEDIA.SINA, thumbUrl,
                                    null, mTitleStr, shareContent, shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "Problem" -> {
                            shareBottomDialog?.dismiss()
                        }
                        "WorkCircle" -> {
                            //工作圈
                            IntentUtils.goToCreateHandoverBookForUrl(requireActivity(), mTitleStr, "", shareUrl)
                            shareBottomDialog?.dismiss()
                        }
                        "SYSTEM" -> {
                            ShareModeBar.systemShareAction(requireActivity(), 10004, thumbUrl, null, mTitleStr, shareContent, shareUrl)
                        }
                        "IM" -> {
                            shareBottomDialog?.dismiss()
                        }
                    }
                }
            })
            // A channel is listed only when both the configured share keys and the show map allow
            // it, with privileges also required for WorkCircle and Problem; the order of the
            // checks is the order on screen.
            val shareList = ShareUtils.getShareKeyModel()
            val shareNameList: MutableList<String> = ArrayList()
            if (shareList.isWECHAT && total.isWECHAT) shareNameList.add("WeChat") //微信好友
            if (shareList.isWECHAT_FRIEND && total.isWECHAT_FRIEND) shareNameList.add("WeChatFriend") //微信朋友圈
            if (shareList.isQQ && total.isQQ) shareNameList.add("QQ") //QQ
            if (shareList.isDING && total.isDING) shareNameList.add("DingTalk") //钉钉
            if (shareList.isWORKCIRCLE && total.isWORKCIRCLE && LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")) shareNameList.add("WorkCircle") //工作圈
            if (shareList.isSINA && total.isSINA) shareNameList.add("Weibo") //微博
            if (shareList.isPROBLEM && total.isPROBLEM && LoginUtils.isPrivileges("PROBLEM")) shareNameList.add("Problem") //问题
            if (shareList.isIM && total.isIM) shareNameList.add("IM")
            if (shareList.isSYSTEM && total.isSYSTEM) shareNameList.add("SYSTEM")
            mShareAdapter.list = shareNameList.toList()
            mRecycler.adapter = mShareAdapter
            mDeleteImg.setOnClickListener { shareBottomDialog?.dismiss() }
            shareBottomDialog?.setCanceledOnTouchOutside(true)
            shareBottomDialog?.setContentView(mLinearLayout)
        }
        shareBottomDialog?.show()
    }


    private fun refreshShareDate(url: String, deptName: String, shareContent: String) {
        // A loading dialog covers the request and is closed on success, server error and failure.
        startDialog(getString(R.string.pos_loading))
        // The request takes the url, the department name (as a type 1 share) and validatedate from
        // the caller; anyone may view the link.
        CruiseShopApi.getInstance().getShareInfoWithDayLimit(CruiseShopParamsSet.shareInfoLimit(urlRes = url, viewPermission = 0, expireDate = validatedate, type = if (deptName.isNotEmpty()) 1 else 0, name = deptName), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                var visitId: String? = null
                // The link id is read from data.id; when it is missing, shareUrl keeps its
                // previous value.
                data?.let {
                    val jsonObject = JSONObject(data)
                    val objectData = jsonObject.optJSONObject("data")
                    visitId = objectData?.optString("id")
                }

                closeDialog()
                visitId?.let {
                    // An id "abc" gives WEB_BASE_URL + "/shopweb-check/share/visit?id=abc".
                    shareUrl = WEB_BASE_URL + "/shopweb-check/share/visit?id=" + visitId
                    KLog.i("BaseWebViewFragment", "onSuccessShareurl:"+shareUrl)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                closeDialog()
                ToastUtil.showToast(requireActivity(), errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                ToastUtil.showToast(requireActivity(), msg)
            }
        })
    }

    private fun showDatePopUp(view: View?, url: String, deptName: String, shareContent: String) {
        KLog.i("BaseWebViewFragment", "showDatePopUp():$view")
        // The picker is built once; choosing an entry closes it, stores the expiry, relabels the
        // share sheet and requests a new link with that expiry.
        if (datePop == null) {
            datePop = ValidatePopWindow(requireActivity() as Activity)
            datePop?.setCallback(object : ValidatePopWindow.ICallback {
                override fun onItemClick(position: Int) {
                    datePop?.dismiss()
                    when (position) {
                        0 -> {
                            // Entries 0 to 2 set a date 7, 14 or 30 days ahead in TimeUtil's
                            // year-month-day form; entry 3 clears it for a link without expiry.
                            validatedate = TimeUtil.getSomeDaysAfterYMD(7)
                            validateTv?.text = getString(R.string.seven_day)
                        }
                        1 -> {
                            validatedate = TimeUtil.getSomeDaysAfterYMD(14)
                            validateTv?.text = getString(R.string.fourteen_day)
                        }
                        2 -> {
                            validatedate = TimeUtil.getSomeDaysAfterYMD(30)
                            validateTv?.text = getString(R.string.month_day)
                        }
                        3 -> {
                            validatedate = null
                            validateTv?.text = getString(R.string.forever)
                        }
                    }
                    refreshShareDate(url, deptName, shareContent)
                }

            })
        }
        // A tap while the picker is open closes it instead of opening it again.
        if (datePop != null && datePop!!.isShowing()) {
            datePop?.dismiss()
        } else {
            view?.let {
                datePop?.show(view)
            }
        }
    }

     fun setFileType(fileType: String) {
        this.mFileType = fileType
    }

    fun reload() {
        binding?.webProWebview?.reload()
    }


    protected fun initDownDialog() {
        initFileDownLoad(mTitleStr)
        mSweetDialog = SweetAlertDialog(requireContext(), 6)
        val floatView = LayoutInflater.from(requireContext()).inflate(com.teldatro.lib_common.R.layout.cruise_presentatio_downlaoding, mSweetDialog?.customViewParent)
        mSweetDialog?.setCustomView(floatView)
        // Back and outside taps cannot close the dialog; only its two buttons do.
        mSweetDialog?.setCancelable(false)
        // Cancel deletes the partial file, clears the task and resets mDownLoadId; confirm only
        // closes the dialog while the download keeps running.
        floatView.findViewById<View>(com.teldatro.lib_common.R.id.dialog_cruise_presentation_cancel_tv).setOnClickListener {
            mSweetDialog?.dismiss()
            val pdfFile = File(mPdfSavePath)
            if (pdfFile.exists()) {
                pdfFile.delete()
            }
            // cancelDownloadPdf still sees the task id here, since mDownLoadId is reset only
            // afterwards.
            cancelDownloadPdf()
            mDownLoadId = -1
        }
        floatView.findViewById<View>(com.teldatro.lib_common.R.id.dialog_cruise_presentation_confirm_tv).setOnClickListener {
            CommonUtils.showToast(requireActivity(), getString(com.teldatro.lib_common.R.string.cruise_presentation_confirm_tv))
            mSweetDialog?.dismiss()
        }
        mSweetDialog?.show()
    }

    /**
     * Post-download dialog titled with the file name; the share button is hidden when no share key
     * is configured.
     */
    protected fun initShowDialog(title: String) {
        mShowPdfDialog = SweetAlertDialog(requireContext())
        val floatView = LayoutInflater.from(requireContext()).inflate(com.teldatro.lib_common.R.layout.dialog_cruise_presentation_web_download_show, null)
        floatView.findViewById<TextView>(com.teldatro.lib_common.R.id.dialog_sruise_presentation_title_tv).text = title

        if(!ShareUtils.hasShareKey()){
            floatView.findViewById<View>(com.teldatro.lib_common.R.id.dialog_cruise_presentation_share_tv).visibility = View.GONE
        }
        floatView.findViewById<View>(com.teldatro.lib_common.R.id.dialog_cruise_presentation_share_tv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if (this@BaseWebViewFragment.mShowPdfDialog != null) {
                    this@BaseWebViewFragment.mShowPdfDialog?.dismiss()
                }
                shearPopWindow(mUrlStr+"&isAppShare=true")
            }
        })

        // Opens the saved file at mPdfSavePath; nothing happens when it is null.
        floatView.findViewById<View>(com.teldatro.lib_common.R.id.dialog_cruise_presentation_open_pdf_tv).setOnClickListener {
            mShowPdfDialog?.dismiss()
            mPdfSavePath?.let {
                OpenFile.openPdfFile(requireContext(), it)
            }
        }
        mShowPdfDialog?.setCustomView(floatView)?.show()
    }


    /**
     * 使用FileDownloader 进行下载。
     * 直接下载到mPdfSavePath 地址中。
     */
    protected fun initFileDownLoad(nameParam: String) {
        // The name comes from PdfUtil.getPDFPath; "pic" downloads go to the work-circle image
        // folder, everything else to the PDF folder.
        val shareName = PdfUtil.getPDFPath(nameParam)
        KLog.i("BaseWebViewFragment", "initFileDownLoad($nameParam) newName:$shareName fileType:$mFileType ,pdf path:$mDownLoadUrl")
        mPdfSavePath = Constants.Path.PDF_DOWNLOAD_DIR + shareName
        if ("pic" == mFileType) {
            mPdfSavePath = Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH + shareName
        }
        val file = File(mPdfSavePath)
        // An existing file of the same name is deleted so the download starts fresh; otherwise its
        // folder is created.
        if (file.exists()) {
            file.delete()
        } else {
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
        }
        // FileDownloader is set up with the application context before each download.
        FileDownloader.setup(AppDataAttach.getApplicationContext())
        // The request carries the cached token joined with the register info as Ovo-Authorization,
        // after any earlier value is removed, plus the Referer from OssConstant; the returned id
        // is kept for cancelling.
        mDownLoadId = FileDownloader.getImpl().create(mDownLoadUrl)
            .setPath(mPdfSavePath)
            .removeAllHeaders("Ovo-Authorization")
            .addHeader(
                "Ovo-Authorization",
                LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
            )
            .addHeader(
                "Referer", OssConstant.refererValue
            )
            .setListener(object : FileDownloadListener() {

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {


                }

                // On completion the task id is reset first, so a later cancel does nothing; PDFs
                // under 900 bytes go to PdfUtil on the IO dispatcher, other PDFs get the
                // open/share dialog, a toast and a media scan, and other types only the toast and
                // scan.
                override fun completed(task: BaseDownloadTask) {
                    if (mSweetDialog != null) {
                        mSweetDialog?.dismiss()
                    }
                    mDownLoadId = -1
                    if ("pdf" == mFileType) {
                        val file = File(mPdfSavePath)
                        if (file.exists() && file.length() < 900) {

                            // 文件小于900字节

                            lifecycleScope.launch(Dispatchers.IO) {
                                PdfUtil.showSmallPdfFile(file, this@BaseWebViewFragment)
                            }

                        } else {
                            initShowDialog(shareName)
                            ToastUtil.showToast(
                                requireActivity(), getString(
                                    R.string.cruise_presentation_pdf_save_success,
                                    mPdfSavePath
                                )
                            )
                            MediaScannerConnection.scanFile(
                                requireActivity(), arrayOf<String?>(
                                    mPdfSavePath
                                ), null,
                                MediaScannerConnection.OnScanCompletedListener { _, _ -> }
                            )
                        }

                    } else {
                        ToastUtil.showToast(
                            requireActivity(), getString(
                                R.string.file_download_completed,
                                mPdfSavePath
                            )
                        )
                        MediaScannerConnection.scanFile(
                            requireActivity(), arrayOf<String?>(
                                mPdfSavePath
                            ), null,
                            MediaScannerConnection.OnScanCompletedListener { _, _ -> }
                        )
                    }


                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                // On error the partial file is deleted and a toast is shown.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    if (mSweetDialog != null) {
                        mSweetDialog?.dismiss()
                    }
                    val file = File(mPdfSavePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    CommonUtils.showToast(
                        requireActivity(),
                        getString(R.string.cruise_presentation_web_download_error)
                    )
                }

                override fun warn(task: BaseDownloadTask) {

                }
            }).start()
    }

    /**
     * 手动取消pdf下载
     */
    protected fun cancelDownloadPdf() {
        // FileDownloader.clear removes the task with that id and its target file; nothing happens
        // once the id is -1.
        if (mDownLoadId != -1) {
            FileDownloader.getImpl().clear(mDownLoadId, mPdfSavePath)
            CommonUtils.showToast(
                requireContext(),
                getString(R.string.cancel_download_pdf)
            )
        }
    }

    fun checkLocation(type: Int) {
        KLog.i("BaseWebViewFragment", "check location start ...")
        // isFirst is set back to true for the new request; goToLocationJs sets it false once a
        // result has been sent.
        isFirst = true
        // Type -1 is replaced with 1001 before the request.
        LocationHelper.getInstance(requireContext())
            ?.requestLocation(requireActivity(), if (type == -1) 1001 else type)
    }

    /**
     * Page function registered by event 10 and called when the commit menu item is chosen.
     */
    private var rightMethod: String? = null

    // 接收网页事件并按类型分发
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent?) {
        // Events are handled only while the class name of the top task's activity contains the
        // simple name of the WebView's context class; a context class WebActivity matches a top
        // activity "x.y.WebActivity", and a fragment under any other activity ignores the event.
        if (getTopActivity(requireContext()).contains(
                binding!!.webProWebview.context.javaClass.simpleName
            ) && event != null
        ) {
            // Each type code returns after its work; codes not listed here are ignored.
            when (event.type) {
                0 -> return
                // Scan requested with code 3001; onActivityResult passes the scanned text to
                // setDeviceCode.
                1 -> {
                    val bundle = Bundle()
                    bundle.putString("SCAN_INTENT_TAG_FROM", "INTENT_FROM_WEB_VIEW")
                    bundle.putString("SCAN_INTENT_TAG_TO", "INTENT_FROM_WEB_VIEW")
                    OvoRouter.build("/lib_scan/CaptureActivity")
                        .with(bundle)
                        .navigation(requireActivity(), 3001)
                    return
                }

                // Closes the host with RESULT_OK after hiding the keyboard.
                2 -> {
                    CommonUtils.hideInputMethod(requireContext(), binding?.webProWebview)
                    val intent = Intent()
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                    return
                }

                // Saves the image at event.name to the DCIM folder and reports 1 on success or 0
                // when it could not be decoded; an empty name after the permission check returns
                // without a report.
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

                // Each picked image is resized and sent on its own call to receiveGalleryData with
                // base64, width and height; images that fail to decode are skipped.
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
                                        continue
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

                // Opens event.name in a new web activity.
                5 -> {
                    val bundle = Bundle()
                    bundle.putInt("WEBVIEW_TYPE", 0)
                    bundle.putString("INTENT_URL_TAG", event.name)
                    OvoRouter.build("/lib_base_webview/WebOtherActivity")
                        .with(bundle).navigation()
                    return
                }

                // Contact picker: type 1 is single choice, isHaveSelf 0 disables the user's own
                // entry, and userIds become User objects through ShortLetterUtils.setUsers; parse
                // errors are printed and ignored.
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
                        getContact(type, isAtAll, hasAtAll, disableMine, ShortLetterUtils.setUsers(userIds).filterNotNull())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                7 -> {
                    CommonIntentUtils.startWebActivity(requireContext(), event.name)
                    return
                }

                // Only positive ids open the problem detail.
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

                // Registers a right-hand action: the method name is kept for
                // onOptionsItemSelected, non-empty text shows the menu item and hides the more
                // button, and an icon string is decoded to a bitmap; a failed decode leaves the
                // image as it was.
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

                // Codes 1, 3, 4 and 5 open fixed screens; other values do nothing.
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

                // Shows the coin toast only for a positive count.
                14 -> {
                    val copyNum = event.num
                    if (copyNum > 0) {
                        WebGoldCoinToast(requireContext(), copyNum).show()
                    }
                    return
                }

                // Type 1 shares without a thumbnail using code 10002, type 2 uses the page's
                // thumbnail with code 10004, and other types are ignored.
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

                // Previews the single image at data.url.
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

                // Opens the appreciation page in this WebView: the base address depends on
                // DataManager's form-server and test flags, and a paperId such as "123*abc" is cut
                // at the asterisk to "123" before the token and user id are appended.
                21 -> {
                    val baseUrl: String
                    val dataManager = DataManager.getInstance()
                    baseUrl = if (dataManager != null && dataManager.isTaiJiFormServer) {
                        "https://shopweb.example:9701/appreciatesGold"
                    } else {
                        val dataManager1 = DataManager.getInstance()
                        if (dataManager1 != null && dataManager1.isTest) {
                            "https://teststorepaper.example/appreciatesGold"
                        } else {
                            "https://storepaper.example/appreciatesGold"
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

                // Ranking page built the same way as type 21, with typeValue as the type parameter
                // and no asterisk trimming.
                22 -> {
                    val eventJson = JSON.parseObject(event.name)
                    val paperId = eventJson.getString("paperId")
                    val typeValue = eventJson.getString("typeValue")
                    val baseUrl: String
                    val dataManager = DataManager.getInstance()
                    baseUrl = if (dataManager != null && dataManager.isTaiJiFormServer) {
                        "https://shopweb.example:9701/appreciatesRanking"
                    } else {
                        val dataManager1 = DataManager.getInstance()
                        if (dataManager1 != null && dataManager1.isTest) {
                            "https://teststorepaper.example/appreciatesRanking"
                        } else {
                            "https://storepaper.example/appreciatesRanking"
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

                // A num of 1 posts HealthUpEvent; other values do nothing.
                23 -> {
                    if (event.num == 1) {
                        Log.i("----------t", "提交成功")
                        EventBus.getDefault().post(HealthUpEvent())
                    }
                    return
                }

                // Passes paperId and score on through RefreshSendExamBean.
                26 -> {
                    val examJson = JSON.parseObject(event.name)
                    val paperId = examJson.getString("paperId")
                    val score = examJson.getInteger("score")
                    EventBus.getDefault().post(RefreshSendExamBean(paperId, score))
                    return
                }

                // Starts the Wi-Fi name flow: location permission first, then beforeGetWifiName
                // sends the name to getWiFi.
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

                // event.name is a path appended to the base HTTPS address.
                34 -> {
                    KLog.i(
                        BaseWebViewFragment::class.java.simpleName,
                        "load 巡店报表详情：" + WebViewIntentUtils.getBaseHttpsUrl() + event.name
                    )
                    binding?.webProWebview?.loadUrl(
                        WebViewIntentUtils.getBaseHttpsUrl() + event.name
                    )
                    return
                }

                36 -> {
                    showFile(event.name)
                    return
                }

                // Both codes start a location request with the map type cached for the login.
                39, 41 -> {
                    checkLocation(LoginUtils.getMapCache(requireContext()))
                    return
                }

                // Missing keys fall back to 0 for the getIntValue fields, to true for isSingle and
                // isWaterMark, and to 1 for needVideo.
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

                // File downloads go to FileDownloadUtil; its share callback opens the PDF share
                // panel for the returned link.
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

                // "commit" and "enter" do nothing; "exit" goes back in history or finishes, then
                // posts CruiseUnderwayBean with checkType 2 for an incoming 12 or 17 and 0
                // otherwise.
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

                // The watermark JSON is kept whole for openCamera and its deptName shown as the
                // shop name; a non-blank businessCode replaces the field for later uploads.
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

                // Related tasks open the camera-based temp-db flow, others the temp library
                // chooser; watermark.upload decides later whether TempdbEvent uploads or returns
                // thumbnails.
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

                // Defaults: 30 items, no upload, type 0 (album type 1003 through getAlbumType) and
                // a video size limit of 100.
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

                // Previews the list of image addresses starting at the given index.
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

                // Remote addresses are downloaded first and then edited; anything not starting
                // with "http" is treated as a local path and edited at once.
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

                // Upload request: mChoosePhotoList is cleared, files parse into UploadBean items,
                // and missing inspTaskId and loading default to 0 and true.
                68 -> {
                    mChoosePhotoList.clear()
                    val json = JSON.parseObject(event.name)
                    val files = json.getString("files")
                    val callback = json.getString("callback")
                    val inspTaskId = json.getInteger("inspTaskId") ?: 0
                    val dataList =
                        GsonUtils.fromJson<MutableList<UploadBean>>(
                            files,
                            object : TypeToken<MutableList<UploadBean>>() {}.type
                        )
                    val loading = json.getBoolean("loading") ?: true
                    uploadOss(dataList, callback, inspTaskId, loading)
                    return
                }

                // With immediate set the share sheet opens at once; otherwise a SHARE menu entry
                // stores the raw JSON for the menu handler in initViews to parse later.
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

                // In type 118 back posts ChangeBottomBarEvent(0) instead of navigating; elsewhere
                // it goes back in history or finishes the activity.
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

                // Answers the page callback with battery, network type, SIM presence, MAC, model
                // and device serial as one JSON object.
                72 -> {
                    val json = JSON.parseObject(event.name)
                    val callback = json.getString("callback")
                    val webView = binding?.webProWebview
                    if (webView != null) {
                        val callMsg = "javascript:" + callback + "(" + JSONObject()
                                .put("battery", DeviceUtils.getBatteryInfo(requireContext()))
                                .put("netType", NetUtils.getNetworkState(requireContext()))
                                .put("sim", DeviceUtils.isHaveSIMCard(requireContext()))
                                .put("mac", DeviceUtils.getMacAddress(requireContext()))
                                .put("deviceName", DeviceUtils.phoneModel)
                                .put("deviceSerialNo", DeviceUtils.getDeviceIdNew()) +
                                ")"
                        webView
                            .evaluateJavascript(callMsg, ValueCallback<String?> { value: String? -> })
                    }
                    return
                }

                // Looks up the recorder for deviceId and hands the result and the requested time
                // to getDeviceInfoSuccess; a null result is ignored.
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

                // Stores the one-shot location callback and starts the request.
                74 -> {
                    val json = JSON.parseObject(event.name)
                    locationCallback = json.getString("callback")
                    checkLocation(LoginUtils.getMapCache(requireContext()))
                    return
                }

                // Multiple choice uses intent type 100, single choice 104; preselected shops go as
                // an id map, and the store-choice EventBus handlers below answer
                // shopSelectCallback.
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
                        .setShowClosedShop(showClosedShop).setAllSelect(isAll)
                        .setLimitSelectNum(limitSelectNum).setHideAllSelect(true)
                        .build().goToStoreSelect()
                }

                77 -> {
                    val eventJson = JSON.parseObject(event.name)
                    val pictureUrl = eventJson.getString("url")
                    savePicture(pictureUrl)
                    return
                }

                // The callback is stored only after the camera permission is granted; request code
                // 204 brings the scanned code back through onActivityResult.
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

                // Tells the page the login mode: 1 when the phone-login flag is stored, otherwise
                // 0.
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

    /**
     * Set by choosePicture when type is 1.
     */
    var isChooseVideoCover = false

    /**
     * Maps a module name from the page to a native screen; unknown names do nothing, and a null
     * JSON object gives each branch its defaults.
     */
    private fun webJump(module: String, jsonObject: com.alibaba.fastjson.JSONObject?) {
        when (module) {
            "APP_VERSION_UPDATE" -> {
                var bundle = Bundle()
                bundle.putBoolean("boolean", true)
                OvoRouter.build("/lib_home/AboutUsActivity")
                    .with(bundle).navigation()
            }


            "ADD_SHIFT" -> {
                OvoRouter.build("/scheduling/SchedulingCreateOrModifyShiftActivity").navigation()

            }

            "ADD_ATTENDANCE_GROUP" -> {
                OvoRouter.build("/scheduling/SchedulingCreateModifyAttendanceGroupActivity")
                    .navigation()

            }

            "ADD_DEVICE" -> {
                KLog.e("BaseWebViewFragment", "添加设备json:$jsonObject")
                // A missing storeId becomes -1; TestingSwitch decides between the Flutter
                // registration route and the native activity.
                val id = jsonObject?.getIntValue("storeId") ?: -1
                val name = jsonObject?.getString("storeName")
                when {
                    TestingSwitch.isFlutterDevRegisterOpen -> {
                        val otherParams = mutableMapOf<String, Any?>()
                        otherParams["storeId"] = id
                        otherParams["storeName"] = name
                        startActivity(
                            FlutterBoostActivity.CachedEngineIntentBuilder(
                                WFlutterBoostActivity::class.java
                            )
                                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                .url("/deviceRegistration")
                                .urlParams(otherParams)
                                .build(requireActivity())
                        )
                    }
                    else -> {
                        OvoRouter.build("/app/DeviceRegisterActivity")
                            .with(Bundle().apply {
                                putInt("INTENT_ID_TAG", id)
                                putString("INTENT_NAME_TAG", name)
                            }).navigation()
                    }
                }


            }

            "PROBLEM_LIST" -> {
                OvoRouter.build("/libproblem/ProblemChangeActivity")
                    .navigation()
            }
            "SIGN_IN" -> {

                OvoRouter.build("/lib_sign/SignModuleActivity").navigation()


            }
        "PROBLEM_DETAILS" -> {

            // problemId is used when present, otherwise the object's id; isAi is false when
            // absent.
            val problemId =
                (if ((jsonObject != null)) jsonObject.getString("problemId") else null)
            val isAi = (jsonObject != null) && jsonObject.getBoolean("isAi") ?: false

            CommonIntentUtils
                .goToProblemDetailActivity(
                    problemId ?: jsonObject?.getString("id"),

                    isAi
                )
        }

        "SHOP_INSPECTION" -> {
            val ofOnlyShop = Bundle().apply {
                putInt("type", 0)
            }
            // The company config picks the new or the old inspection screen; both get type 0.
            if (CompanyConfigUtils.isNewCruiseUI(requireContext())) {
                OvoRouter.build("/lib_patrol_shop/CruiseShopTourActivityNew")
                    .with(ofOnlyShop)
                    .navigation()
            } else {
                OvoRouter.build("/lib_patrol_shop/CruiseShopTourActivity")
                    .with(ofOnlyShop)
                    .navigation()
            }
        }

        "PROBLEM_CUSTOM_LIST" -> {
            val problemIds = jsonObject?.getString("problemIds")
            OvoRouter.build("/libproblem/MergeProblemActivity")
                .with(Bundle().apply {
                    putString("extra_id", problemIds)
                }).navigation()
        }

        "REPORT_DETAILS" -> {
            CommonIntentUtils.goToCruisePresentationActivity("")
        }

        "ATTENDENCE_SHIFT_NAME" -> {
            val bundle = Bundle()
            bundle.putInt("INTENT_ID", 1)
            OvoRouter.build("/scheduling/SchedulingMainActivity").with(bundle).navigation()

        }

        "ATTENDENCE_SHIFT_GROUP" -> {
            val bundle = Bundle()
            bundle.putInt("INTENT_ID", 0)
            OvoRouter.build("/scheduling/SchedulingMainActivity").with(bundle).navigation()

        }

        "ATTENDANCE_APPLY" -> {
            // Type 0 opens the sign module with INTENT_TAG true; any other type opens the
            // application form of that type.
            val type: Int = jsonObject?.getIntValue("type") ?: 0
            if (type == 0) {
                OvoRouter.build("/lib_sign/SignModuleActivity")
                    .withBoolean("INTENT_TAG", true)
                    .navigation()

            } else {
                OvoRouter.build("/lib_sign/ApplicationContentActivity")
                    .withInt("APPLICATION_TYPE", type)
                    .navigation()

            }


        }

        "SIGN_STATISTICS" -> {
            val appStatistics: Int = jsonObject?.getIntValue("appStatistics") ?: 0
            val shopId = jsonObject?.getString("shopId")
            val data = jsonObject?.getString("shopName")
            OvoRouter.build("/lib_sign/AttendanceNewStatisticsActivity")
                .with(
                    Bundle().also {
                        it.putInt("INTENT_TAG", appStatistics)
                        it.putString("id", shopId)
                        it.putString("data", data)
                    }
                ).navigation()
        }

        "TASK_CREATE" -> {
            OvoRouter.build("/lib_task/TaskCreateActivity").navigation()

        }
        "PROBLEM_CUSTOM_LIST_BATCH" -> {
            val bundle = Bundle()
            val problemBatchCheck =
                CompanyConfigUtils.getProblemBatchCheck(requireActivity() as Context)
            val problemRectifyReform =
                CompanyConfigUtils.getProblemRectifyReform(requireActivity() as Context)
            // Both flags give ALL, one gives RECHECK or REFORM, and neither leaves INTENT_TAG_TYPE
            // out.
            if (problemBatchCheck && problemRectifyReform) {
                bundle.putString("INTENT_TAG_TYPE", "ALL")
            } else if (problemBatchCheck) {
                bundle.putString("INTENT_TAG_TYPE", "RECHECK")
            } else if (problemRectifyReform) {
                bundle.putString("INTENT_TAG_TYPE", "REFORM")
            }
            OvoRouter.build("/libproblem/ProblemRecheckNewActivity").with(bundle).navigation()
        }

        "SHOP_INSPECTION_RECORDS" -> {
            // The id gets an "S_" prefix, so 12 becomes "S_12".
            val shopId = "S_" + jsonObject?.getString("id")
            val isComplete = jsonObject?.getString("isComplete")
            val startTime = jsonObject?.getString("startTime")
            val endTime = jsonObject?.getString("endTime")
            val shopName = jsonObject?.getString("name")
            val sourceType = jsonObject?.getInteger("sourceType")
            CommonIntentUtils
                .goToInspectionActivity(
                    shopId,
                    isComplete,
                    startTime,
                    endTime,
                    shopName,
                    sourceType
                )
        }

        "PROBLEM_CREATE" -> {
            val bundle = (Bundle()).apply {
                putInt("INTENT_SOURCE_TYPE", 4)
            }
            OvoRouter.build("/libproblem/ProblemCreateActivity").with(bundle).navigation()
        }

        "PROBLEM_DATA_MANAGE_CREATE" -> {
            val bundle = (Bundle()).apply {
                putBoolean("boolean", true)
            }
            OvoRouter.build("/libproblem/ProblemChangeActivity").with(bundle).navigation()
        }

        "PROBLEM_DATA_MANAGE" -> {
            val bundle = Bundle().apply {
                putBoolean("boolean", true)
            }
            OvoRouter.build("/libproblem/ProblemChangeActivity").with(bundle).navigation()
        }

        "TASK" -> {
            OvoRouter.build("/lib_task/CalendarListNewSimpleActivity").navigation()
        }

        "PROBLEM_DEFERRED_REVIEW" -> {
            OvoRouter.build("/libproblem/ProblemDeferAuditActivity").navigation()
        }

        "MODULE_H5" -> {
            val url = jsonObject?.getString("url")
            // Opens the given address in a new web view of type 105.
            WebViewIntentUtils.startNewWebView(
                105,
                null,
                null,
                url,
                ""
            )
        }
        }
    }

    /**
     * 显示选择的图片框
     * @param canSelect 为0时只能拍摄
     * @param deptName 门店名称
     * @param isSingle 是否只能选择一张图片
     * @param residueNum 剩余可选图片数
     * @param type 为1时表示选择视频封面
     * @param needVideo 0不需要录视频，1需要录视频
     * @param isLongVideo 0-3分钟  1-10分钟
     * @param isWaterMark 是否开启图片水印
     * @param businessCode 业务编码
     */
    private fun choosePicture(
        canSelect: Int,
        deptName: String?,
        isSingle: Boolean,
        residueNum: Int,
        type: Int,
        isDisPlay: Int,
        needVideo: Int,
        isLongVideo: Int,
        isWaterMark: Boolean,
        businessCode: String?
    ) {
        KLog.i(
            "BaseWebViewFragment",
            ("choosePicture()~isSingle:" + isSingle
                    ) + " ,residueNum:" + residueNum
        )
        isChooseVideoCover = type == 1
        // The previous pick is cleared so the new result replaces it.
        if (mChoosePhotoList != null) {
            mChoosePhotoList.clear()
        }

        val items = resources.getStringArray(com.teldatro.lib_common.R.array.get_media_resource_from)
        // When canSelect is 0 only the first entry, shooting, is offered, so which can only be 0.
        val dialogItems = if (canSelect == 0) {
            arrayOf<String>(items.get(0))
        } else {
            items
        }
        AlertDialog.Builder(requireContext())
            .setItems(dialogItems) { dialog, which ->
                if (which == 0) {
                    // Shooting needs audio and camera permission and then storage access; a
                    // refusal at either step shows the no-permission toast.
                    RxPermissions(requireActivity() as Activity).request(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    ).subscribe { granted ->
                        if (granted) {
                            val instance = PermissionUtil.Companion.getInstance()
                            if (instance != null && instance.requestStorageComm(
                                    requireActivity() as Activity
                                )
                            ) {
                                choosePictureReal(
                                    isDisPlay,
                                    deptName,
                                    needVideo,
                                    isLongVideo,
                                    isWaterMark,
                                    businessCode
                                )
                            } else {
                                ToastUtil.showToast(
                                    requireActivity() as Activity,
                                    com.teldatro.lib_common.R.string.no_permission_r_w
                                )
                            }
                        } else {
                            ToastUtil.showToast(
                                requireActivity() as Activity,
                                com.teldatro.lib_common.R.string.no_permission_r_w
                            )
                        }
                    }
                }
                if (which == 1) {
                    // Single mode allows 1 item, otherwise residueNum, with mode 1003 when
                    // needVideo is 1 and 1001 otherwise; the result is appended and message 257
                    // with the business code is posted to mHandler.
                    GalleryUtils.openGalleryAllMutiNoCameraBtn(
                        if (isSingle) 1 else residueNum,
                        if (needVideo == 1) 1003 else 1001,
                        object : GalleryManager.OnHandlerResultCallback {
                            override fun onHandlerSuccess(
                                requestCode: Int,
                                isOriginal: Boolean,
                                resultList: List<PhotoInfo>?
                            ) {
                                if (resultList != null) {
                                    mChoosePhotoList.addAll(resultList)
                                }
                                mHandler.sendMessage(mHandler.obtainMessage(257, businessCode))
                            }

                            override fun onHandlerFailure(requestCode: Int, errorMsg: String?) {}
                        }
                    )
                }
            }
            .show()
    }

    private fun choosePictureReal(
        isDisPlay: Int,
        deptName: String?,
        needVideo: Int,
        isLongVideo: Int,
        isWaterMark: Boolean,
        businessCode: String?
    ) {
        // Recording is capped at 600000 ms (10 minutes) when isLongVideo is 1 and 180000 ms (3
        // minutes) otherwise; the watermark text comes from the company config only when
        // isWaterMark is set.
        VideoManager.Companion.with(requireActivity() as Context)
            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            .setTakeVideoTime(
                if (isLongVideo == 1) {
                    600000L
                } else {
                    180000L
                }
            )
            .setTakeVideo(needVideo == 1)
            .noCutVideo().setWaterMark(
                if (isWaterMark) {
                    CompanyConfigUtils.getWaterState(false, requireContext())
                } else {
                    ""
                },
                LoginUtils.getCachedUser()?.showName,
                deptName
            )
            .setFlashModel(2).subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                    // The result becomes one PhotoInfo with zero size fields, tagged 1001 or 1002,
                    // and message 257 carries the business code to mHandler; other result types
                    // add nothing but still post the message.
                    RxBus.getDefault().clear()
                    try {
                        val getType = cameraVideoResultEvent?.type
                        // 1001: 拍照结果, 1002: 录像结果
                        if (getType != 1001) {
                            if (getType == 1002) {
                                mChoosePhotoList.add(
                                    PhotoInfo(cameraVideoResultEvent!!.videoPath, 0L, 0, 0, 1002)
                                )
                            }
                        } else {

                            mChoosePhotoList.add(
                                PhotoInfo(cameraVideoResultEvent!!.imagePath, 0L, 0, 0, 1001)
                            )
                        }
                        mHandler.sendMessage(

                            mHandler.obtainMessage(
                                257,
                                businessCode
                            )
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            .execute()
    }

    /**
     * Instance tag from the runtime class's simple name.
     */
    protected val TAG = javaClass.getSimpleName()

    private lateinit var mIntentUrl: String

    private lateinit var mShareUrl: String

    private var mShareUrlSection: String? = null

    private var mOpenWithBrowser = 0

    protected var mHandoverBookModel: HandoverBookModel? = null

    private var mImgStr: String? = null

    private var mDataStr: String? = null

    private var mUri: Uri? = null // 结果返回的Uri地址

    private val mTempJobId: String? = null // APP 运行缓存的

    private var mModuleType = 0

    private val mTakePhotoStr = "getPhoto" // 拍照回调

    private val mChooseAlbumStr = "chooseAlbum" // 从相册选择图片 可删除照片

    private val mCheckPermissionStr = "checkPermission" // 检查权限

    private val mRequestPermissionStr = "requestPermission" // 请求权限

    private var TAG_REQUESTOSS = "TAG_REQUESTOSS"

    private var TAG_REQUESTDELATETEMPOSS = "TAG_REQUESTDELATETEMPOSS"

    /**
     * oss上传
     * @param business oss key区分
     */
    private fun uploadOss(business: String?) {
        // Uploads everything in mChoosePhotoList with video thumbnails under the given business
        // code and reports the remote links to getPictures as a JSON array of {path, thumbPath};
        // an empty list does nothing.
        KLog.i(TAG, "uploadOss()~")
        if (!ListUtils.isEmpty(mChoosePhotoList)) {
            val tempList = ArrayList<OssFileModel>()

            for (i in mChoosePhotoList.indices) {
                val model = OssFileModel()
                // 1001 becomes storage type 0 and 1002 type 3; any other file type is added with
                // its default fields.
                if (mChoosePhotoList[i].fileType == 1001) {
                    model.url = mChoosePhotoList[i].photoPath
                    model.type = 0 //图片
                } else if (mChoosePhotoList[i].fileType == 1002) {
                    model.url = mChoosePhotoList[i].photoPath
                    model.type = 3 //视频
                }
                tempList.add(model)
            }
            val context = requireContext()
            OssManager.with(context)
                    .setPicList(tempList)
                    .setVideoGif(false)
                    .setVideoThumb(true)
                    .setBusinessCode(business)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                        override fun onEvent(event: OssManagerEvent?) {
                            KLog.i(TAG, "subscribe back event:!" + event?.type)
                            RxBus.getDefault().clear()
                            when (event?.type) {
                                // Event type 3 is the success path; type 4 is the failure path,
                                // which calls cancleTakeVideo in the page.
                                3 -> {
                                    KLog.i(TAG, "UPLoad success! pic size:" + event.picList?.size + "~,if size 1 do nothing~")
                                    // With more than one link each link is also written back into
                                    // mChoosePhotoList; a single link is only reported.
                                    if ((event.picList?.size ?: 0) > 1) {
                                        val total = StringBuilder("javascript:getPictures('")
                                        val tempArray = JSONArray()
                                        var i = 0
                                        while (i < (event.picList?.size ?: 0)) {
                                            mChoosePhotoList[i].photoPath = event.picList?.get(i)?.url
                                            val `object` = com.alibaba.fastjson.JSONObject()
                                            `object`["path"] = event.picList?.get(i)?.url
                                            `object`["thumbPath"] = event.picList?.get(i)?.thumbUrl
                                            tempArray.add(`object`)
                                            i++
                                        }
                                        total.append(tempArray.toString())
                                        total.append("')")
                                        KLog.i(TAG, "start invlode webview.loadurl(%s)", total.toString())
                                        if (binding?.webProWebview != null) {
                                            binding?.webProWebview!!.loadUrl(total.toString())
                                        }
                                    } else if ((event.picList?.size ?: 0) == 1) {
                                        KLog.i(TAG, "图片上传成功!")
                                        val total = StringBuilder("javascript:getPictures('")
                                        val tempArray = JSONArray()
                                        val `object` = com.alibaba.fastjson.JSONObject()
                                        `object`["path"] = event.picList?.get(0)?.url
                                        `object`["thumbPath"] = event.picList?.get(0)?.thumbUrl
                                        tempArray.add(`object`)
                                        total.append(tempArray.toString())
                                        total.append("')")
                                        KLog.i(TAG, "start invlode webview.loadurl(%s) " + total + ".toString()")
                                        if (binding?.webProWebview != null) {
                                            binding?.webProWebview!!.loadUrl(total.toString())
                                        }
                                    }

                                    // 上传成功后，删除 Temp 缓存的图片
                                    if (!ListUtils.isEmpty(mChoosePhotoList)) {
                                        for (info in mChoosePhotoList) {
                                            val file = File(info.photoPath)
                                            if (info.photoPath.contains(Constants.Path.TEMP_DIR)) {
                                                file.delete()
                                            }
                                        }
                                    }
                                }
                                4 -> {
                                    KLog.i(TAG, "UPLoad Failed!")
                                    KLog.e(TAG, "图片上传失败! 取消上传！")
                                    KLog.i(TAG, "start invlode webview.loadurl(%s)", "javascript:cancleTakeVideo()")
                                    if (binding?.webProWebview != null) {
                                        binding?.webProWebview!!.loadUrl("javascript:cancleTakeVideo()")
                                    }
                                }
                            }
                        }
                    })
                    .start()
                    
        }
    }

    /**
     * 巡查上传
     * @param fileList
     * @param callBack
     * @param inspTaskId 巡查taskId
     * @param loading
     */
    private fun uploadOss(fileList: List<UploadBean>?, callBack: String?, inspTaskId: Int, loading: Boolean) {
        KLog.i(TAG, "uploadOss()~")
        // The database insert runs in GlobalScope on IO, so it is not tied to the fragment's
        // lifecycle and runs alongside the upload.
        GlobalScope.launch(Dispatchers.IO)
        {
            AppDatabase.Companion.getDatabase(requireActivity()).cruiseTempdbPhotoDao().insert(getTempStateList(fileList, inspTaskId))
        }

        if (!ListUtils.isEmpty(fileList)) {
            val tempList = ArrayList<OssFileModel>()
            for (i in fileList!!.indices) {
                val model = OssFileModel()
                // UploadBean type 0 uploads as storage type 0 and type 1 as type 3; the result
                // handler gets the original list and a non-null callback name.
                if (fileList[i].type == 0) {
                    model.url = fileList[i].keyPath
                    model.type = 0 //图片
                } else if (fileList[i].type == 1) {
                    model.url = fileList[i].keyPath
                    model.type = 3 //视频
                }
                tempList.add(model)
            }
            val context = requireContext()
            OssManager.with(context, loading)
                    .setPicList(tempList)
                    .setVideoGif(false)
                    .setVideoThumb(true)
                    .subscribe(UploadOssResultDisposable(fileList, this, callBack ?: ""))
                    .start()
        }
    }


    /**
     * 生成巡查图片的临时记录
     * @param list 上传的list
     * @param taskId 巡查taskId
     * @return 本地MutableList<CruiseTempdbPhoto>
     */
    fun getTempStateList(list: List<UploadBean?>?, taskId: Int):MutableList<CruiseTempdbPhoto>{
        // Only files whose keyPath contains CRUISE_INSPECTION are recorded, keyed by the file's
        // last-modified time, and only for a non-zero task id, so taskId 0 gives an empty list.
        // The shared list itself is returned, not a copy.
        cruseTempdbPhotoList.clear()
        if (list != null) {
            for (bean in list) {
                if (bean != null && bean.keyPath.contains(Constants.Path.CRUISE_INSPECTION) && taskId != 0) {
                    cruseTempdbPhotoList.add(CruiseTempdbPhoto(File(bean.keyPath).lastModified(), taskId.toString()))
                }
            }
        }
        return cruseTempdbPhotoList
    }

    /**
     * oss直接上传 并不删除临时缓存图片
     * @param templist
     * @param callBack js回调
     */
    internal fun uploadOssDirect(templist: List<OssFileModel>, callBack: String?) {
        // Uploads without thumbnails under the current businessCode. On success a blank jobId
        // sends the uploaded files in getTembDbStr form, and a non-blank one sends the
        // JSON-encoded jobId instead; failures are only logged.
        KLog.i(TAG, "uploadOss()~")
        val context = requireContext()
        OssManager.with(context)
                .setPicList(templist)
                .setVideoGif(false)
                .setVideoThumb(false)
                .setBusinessCode(businessCode)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent?) {
                        KLog.i(TAG, "subscribe back event:!" + event?.type)
                        RxBus.getDefault().clear()

                        when (event?.type) {
                            3 -> if (StringUtils.isBlank(event.jobId)) {
                                binding?.let {
                                    it.webProWebview?.loadUrl("javascript:$callBack({files:${if (event.picList != null) getTembDbStr(event.picList!!) else null}})")
                                }

                            }else{
                                binding?.let {
                                    it.webProWebview?.loadUrl("javascript:$callBack({files:${GsonUtils.toJson(event.jobId)}})")
                                }
                            }
                            4 -> {
                                KLog.i(TAG, "UPLoad Failed!")
                                KLog.e(TAG, "图片上传失败! 取消上传！")
                            }
                            else -> {
                            }
                        }
                    }
                })
                .start()
    }

    /**
     * 分享PDF
     *
     * @param url pdf路径
     */
    protected fun shearPopWindow(url: String) {
        // PDF share panel with work circle forced on; choosing work circle opens a handover book
        // carrying the link.
        val keyModel = ShareUtils.getTotalShowMap(true)
        keyModel.isWORKCIRCLE = true
        KLog.i(TAG, "share pdf title:$mTitleStr,mTextStr:$mTextStr url:$url")
        ShareModeBar.showShareModePDF(requireActivity() as Activity, keyModel, 10004, "", null, mTitleStr, mTextStr,
                url, object : OnShareModeBarClickCallback() {
            override fun onWorkCircleClick() {
                IntentUtils.goToCreateHandoverBookForUrl(requireActivity() as Activity, mTitleStr, "", url)
            }
        }, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Taps within 600 ms of the last are swallowed; the item is always consumed, even with no
        // method registered.
        if (com.teldatro.lib_common.R.id.action_commit == itemId) {
            if (CommonUtils.isFastRepeatClick(600)) return true
            if (!TextUtils.isEmpty(rightMethod)) {
                if (binding?.webProWebview != null) {
                    binding?.webProWebview!!.loadUrl("javascript:$rightMethod()")
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * 新增右上角弹出内容
     *
     * @param actionName    按扭名字
     * @param actionInstruct 执行的动作指令,包含所有规则
     * @param extraInstruct  executeAction方法中扩展指令
     */
    fun addPopFunctionList(actionName: String, actionInstruct: String, extraInstruct: String) {
        // Does nothing before initViews has created the menu.
        if (navigateActionPopUpWindow != null) {
            navigateActionPopUpWindow!!.addPopFunctionList(actionName, actionInstruct, extraInstruct)
        }
    }

    /**
     * 获取当前路由
     */
    fun getCurrentPageUrl(): String? {
        return lastRouteUrl
    }

    fun goBackEnable(): Boolean {
        return if (binding?.webProWebview?.canGoBack() == true) {
            true
        } else {
            false
        }
    }

    fun goBack() {
        binding?.webProWebview?.goBack()
    }

    private fun showFile(url: String?) {
        // Calls within 2000 ms of the previous one are ignored; an empty address shows a toast.
        if (!CommonUtils.isFastRepeatClick(2000)) {
            if (StringUtils.isEmpty(url)) {
                ToastUtil.showToast(requireContext(), getString(R.string.handover_open_failed))
                return
            }
            if (url != null) {
                openFile(url)
            }
        }
    }

    /**
     * 打开文件(文档或者视频等)
     *
     * @param localPath
     */
    private fun openFile(localPath: String) {
        // Only the document types known to fileType open the preview, as local files without a
        // send button.
        val fileType = fileType(localPath)
        if (!StringUtils.isEmpty(fileType)) {
            val bundle = Bundle()
            bundle.putString("INTENT_URL_TAG", localPath)
            bundle.putString("INTENT_TITLE_TAG", "")
            bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
            bundle.putBoolean("INTENT_SEND_TAG", false)
            OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity").with(bundle).navigation()
        } else {
            ToastUtil.showShortToast(requireContext(), getString(R.string.filemanage_file_type_error))
        }
    }

    /**
     * 判断文件类型
     * @param name 文件地址
     * @return
     */
    private fun fileType(name: String): String {
        // Takes the text after the last dot, lower-cased: "a/B.DOCX" gives "doc"; a name without a
        // dot is compared whole and so matches no case.
        return when (name.substring(name.lastIndexOf(".") + 1).lowercase(Locale.getDefault())) {
            "doc", "docx" -> {
                "doc"
            }
            "ppt", "pptx" -> {
                "ppt"
            }
            "xls", "xlsx" -> {
                "excel"
            }
            "pdf" -> {
                "pdf"
            }
            else -> {
                ""
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request 4 goes to the file chooser whatever the result code, so cancellations reach the
        // page too; mUploadHandler is null when no chooser was opened.
        if (requestCode == 4) {
            mUploadHandler?.onResult(resultCode, intent)
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3001) {
                val res = intent?.getStringExtra("INTENT_FROM_WEB_VIEW")
                KLog.d(TAG, res)
                // JSON.toJSONString quotes the text, so ABC arrives as setDeviceCode("ABC"); a
                // missing extra arrives as the string "null".
                binding?.webProWebview?.evaluateJavascript("setDeviceCode(" + JSON.toJSONString(res.toString()) + ")", null)
            }

            if (requestCode == 201) {
                binding?.webProWebview?.loadUrl("javascript:saveShopId()")
            }
            // The scan callback is used once and then cleared.
            if (requestCode == 204) {
                val barcode = intent?.getStringExtra("BAR_CODE")
                binding?.webProWebview?.evaluateJavascript("$scanCallback(" + JSON.toJSONString(barcode.toString()) + ")", null)
                scanCallback = ""
            }
        }

        // The error dialog depends only on the result code, whatever request produced it, and
        // shows only when the error extra is present.
        if (Constants.RESULT_CODE_CRUIRE_ERROR == resultCode) {
            intent?.getStringExtra(Constants.EXTRA_ERROR)?.let {
                val dialog = ExpiredDialog(requireContext())
                dialog.setTheMessage(SpannableString(it))
                dialog.show()
            }
        }
    }

    private fun getContact(
        type: String,
        isAtAll: Boolean,
        hasAtAll: Boolean,
        disableMine: Boolean,
        selectList: List<User>?
    ) {
        // The ChildRoute service must be registered; its callback answers saveUserList with either
        // the chosen users or, for an empty choice, the @all flag.
        val service = OvoRouter.getService(
            ChildRoute::class.java
        )
        service!!.dispatch(
            requireContext(),
            type,
            isAtAll,
            hasAtAll,
            disableMine,
            selectList,
            object : UserSelectCallBack {
                override fun dispatch(
                    type: String,
                    selectList: List<User>,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    val result = UserWebViewResult()
                    // Users are sent as id strings with display names; isAtAll is 1 only when
                    // nobody was chosen and the picker reported @all.
                    if (ListUtils.isEmpty(selectList)) {
                        result.setIsAtAll(if (isAtAll) 1 else 0)
                    } else {
                        result.setIsAtAll(0)
                        selectList?.forEach { user: User ->
                            val obj = UserWebViewObj()
                            obj.setUserId(user.id.toString())
                            obj.setShowName(user.showName)
                            result.users.add(obj)
                        }
                    }
                    binding?.webProWebview?.loadUrl("javascript:saveUserList(" + JSON.toJSONString(result) + ")")
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTokenSuccess?) {
        KLog.i(TAG, "onEventMainThread(RefreshTokenSuccess event)~")
        event?.let {
            val user = LoginUtils.getCachedUser()
            // Without a callback the page gets setNewToken with the token and both expiry
            // timestamps; with one, the callback receives them as an object.
            if (TextUtils.isEmpty(it.callBack)) {
                binding?.webProWebview?.loadUrl("javascript:setNewToken('${user?.token}', ${user?.tokenExpirationTimestamp}, ${user?.refreshExpirationTimestamp})")
            } else {
                binding?.webProWebview?.loadUrl("javascript:${it.callBack}({token:'${user?.token}',tokenExpirationTimestamp:${user?.tokenExpirationTimestamp},refreshExpirationTimestamp:${user?.refreshExpirationTimestamp}})")
            }
        }
    }

    fun goToLocationJs() {
        // A pending callback receives {position: {lng, lat}, formattedAddress} and is cleared;
        // without one, both setNativeLocation and setLocationForStorePlan get longitude, latitude
        // and address.
        if (!TextUtils.isEmpty(locationCallback)) {
            binding?.webProWebview?.loadUrl("javascript:$locationCallback({\"position\": {\"lng\": $mLongitude, \"lat\": $mLatitude},\"formattedAddress\":\" $mAddress\"})")
            locationCallback = ""
        } else {
            val jsMethod = "javascript:setNativeLocation($mLongitude,$mLatitude,'$mAddress')"
            val jsMethod2 = "javascript:setLocationForStorePlan($mLongitude,$mLatitude,'$mAddress')"
            KLog.i(TAG, "start invlode webview.loadurl(%s)", jsMethod)
            binding?.webProWebview?.loadUrl(jsMethod)
            binding?.webProWebview?.loadUrl(jsMethod2)
        }
        isFirst = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempDbUploadEvent?) {
        event?.let {
            // Sends the uploaded files in getTembDbStr form and the view-shop ids from getItemsStr
            // to tempDbCallback.
            binding?.webProWebview?.loadUrl("javascript:" + tempDbCallback + "({files:" + getTembDbStr(it.ossFileList) + ",itemIds:" + getItemsStr(it.fileList) + "})")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?) {
        // Without upload the selected items return as base64 thumbnails; with upload their url and
        // attachType become OssFileModels passed to uploadOssDirect.
        event?.let {
            if (!tempDbUpload) { //回调截图地址
                binding?.webProWebview?.evaluateJavascript("javascript:" + tempDbCallback + "({files:" + getOpenTempDbStr(it.selectItem) + "})") { }
            } else { // 直接上传
                val templist: MutableList<OssFileModel> = ArrayList()
                it.selectItem!!.forEach {
                    val ossFileModel = OssFileModel()
                    ossFileModel.url = it.url
                    ossFileModel.type = it.attachType!!.toInt()
                    templist.add(ossFileModel)
                }
                uploadOssDirect(templist, tempDbCallback)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent) {
        // Answers only when a store callback is pending and a store was chosen; the list is
        // replaced by that one store and sent as JSON inside single quotes.
        if (event.favorShop != null && !TextUtils.isEmpty(shopSelectCallback)) {
            val favorShop = event.favorShop
            storeList.clear()
            storeList.add(NewStoreBean(favorShop!!.id, favorShop.name))
            binding?.webProWebview?.loadUrl("javascript:" + shopSelectCallback + "('" + JSON.toJSONString(storeList) + "')")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Replaces the list with all chosen stores in order.
        if (!TextUtils.isEmpty(shopSelectCallback)) {
            storeList.clear()
            val infoList = event.selectShopInfoList
            for (info in infoList) {
                storeList.add(NewStoreBean(info.id, info.name))
            }
            binding?.webProWebview?.loadUrl("javascript:" + shopSelectCallback + "('" + JSON.toJSONString(storeList) + "')")
        }
    }

    /**
     * 需要获取的Permission
     */
    private fun requestPermissions() {
        val needRequestPermissionList: MutableList<String> = ArrayList()
        // Only fine location is requested, with code 20; onRequestPermissionsResult then continues
        // whether or not it was granted.
        if (requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            needRequestPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (needRequestPermissionList.isNotEmpty()) {
            requestPermissions(needRequestPermissionList.toTypedArray(), 20)
        } else {
            beforeGetWifiName()
        }
    }

    private fun checkGpsIsOpen(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    // 在获取wifi名称之前需要正确开启GPS定位
    private fun beforeGetWifiName() {
        // From Android P the Wi-Fi name needs GPS on; when it is off the location settings screen
        // opens and the page is sent the previously stored ssid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (checkGpsIsOpen()) {
                ssid = DeviceUtils.getWifiName(requireContext())
            } else {
                showGPSConfirmDlg()
            }
        }else{
            ssid = DeviceUtils.getWifiName(requireContext())
        }

        binding?.webProWebview?.evaluateJavascript("getWiFi(" + JSON.toJSONString(ssid.toString()) + ")", null)
    }

    private fun showGPSConfirmDlg() {
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 10)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 20) {
            beforeGetWifiName()
        }
    }

    /**
     * Reads the stored CRUISE_MEDIA_SAVE flag on each access; it defaults to true.
     */
    val isOpenMediaSave: Boolean
        get() = EasyDataStore.getData(requireContext(), "CRUISE_MEDIA_SAVE", true)

    fun openCamera(
        waterMark: String?,
        capture: String?,
        minTime: Int,
        maxTime: Int,
        count: Int,
        shopName: String?,
        upload: Boolean,
        callBack: String?
    ) {
        // Clears the bus and the continuous-shot list so nothing from an earlier session is mixed
        // into this one.
        RxBus.getDefault().clear()
        continuousShotList.clear()
        // Times arrive in seconds and are converted to ms, so maxTime 15 gives 15000; count 0
        // allows 30 shots, and any count other than 1 turns on cruise mode.
        RxPermissions(requireActivity())
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            ).subscribe { aBoolean: Boolean ->
                if (aBoolean) {
                    // Photo and video watermarks are applied only when waterMark is non-empty,
                    // each from its own config.
                    val permissionUtil = PermissionUtil.getInstance()
                    if (permissionUtil != null && permissionUtil.requestStorageComm(requireActivity())) {
                        // "camcorder" disables photos and "camera" disables video; any other value
                        // allows both.
                        VideoManager.with(requireActivity())
                            .setTakePhoto(capture != "camcorder")
                            .setTakeVideo(capture != "camera")
                            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                            .setFlashModel(2)
                            .setTakeVideoTime(maxTime * 1000L)
                            .setMinVideoTime(minTime * 1000L)
                            .setLimitNum(if (count == 0) 30 else count)
                            .setCruise(count != 1)
                            .setWaterMark(
                                if (!TextUtils.isEmpty(
                                        waterMark
                                    )
                                ) CompanyConfigUtils.getWaterState(false, requireActivity()) else "",
                                AppDataAttach.getUser()?.showName,
                                shopName
                            )
                            .setVideoWaterMark(
                                if (!TextUtils.isEmpty(
                                        waterMark
                                    )
                                ) CruiseConfigUtils.getWaterState(false, requireActivity()) else "",
                                AppDataAttach.getUser()?.showName,
                                shopName
                            )
                            .subscribe(object : CameraCaptureCallback(
                                count,
                                upload,
                                this,
                                callBack
                            ) {
                            }).execute()
                    } else {
                        ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                    }
                } else {
                    ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                }
            }
    }


    /**
     * Opens the temp library chooser for the task and shop, limited to count items.
     */
    fun openTempLib(taskId: Int, deptId: Int, count: Int) {
        val bundle = Bundle()
        bundle.putString("id", taskId.toString())
        bundle.putInt("extra_id", deptId)
        bundle.putInt("list", count)
        bundle.putInt("type", 0)
        bundle.putBoolean("boolean", true)
        OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity").with(
            bundle
        ).navigation()
    }


    // count ，最多只能选count 个
    fun openLocalAlbum(
        waterMark: String?,
        count: Int,
        upload: Boolean,
        type: Int,
        shopName: String?,
        videoSizeLimit: Int,
        callBack: String?
    ) {
        // The album type comes from getAlbumType, and results are handled on the main dispatcher
        // by handleLocalAlbumResult with nulls removed and missing strings replaced by empty ones.
        GalleryUtils.openGalleryAllMutiNoCameraBtnWithVideoLimit(
            count,
            getAlbumType(type),
            videoSizeLimit,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: List<PhotoInfo?>
                ) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        handleLocalAlbumResult(upload, resultList.filterNotNull().toMutableList(), waterMark ?: "", shopName ?: "", callBack ?: "")
                    }

                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    // Only the zero-size failure is shown, as the maximum picture tip.
                    if (errorMsg == getString(R.string.maxsize_zero_tip)) {
                        ToastUtil.showToast(requireActivity(), getString(R.string.maxpic_12))
                    }
                }
            })

    }

    /**
     * 获取开放相机字符串
     *
     * @param keyPath 存储key
     * @param url     文件地址
     * @param videoTime 视频长度
     */
    fun getOpenCameraStr(keyPath: String, url: String?, videoTime: Long): String {
        // Replaces the shared buffer with one entry and returns it as a JSON array.
        cameraList.clear()
        cameraList.add(OpenCameraBean(keyPath, url, videoTime))
        return GsonUtils.toJson(cameraList)
    }

    /**
     * Images send only their link; videos send "link,thumbnail" and their time, so a.mp4 with
     * a.jpg gives "a.mp4,a.jpg".
     */
    fun getTembDbStr(resultList: List<OssFileModel>): String {
        cameraList.clear()
        for (model in resultList) {
            if (model.type == 0) {
                cameraList.add(OpenCameraBean("", model.url, 0))
            } else {
                cameraList.add(OpenCameraBean("", model.url + "," + model.thumbUrl, model.time.toLong()))
            }
        }
        return GsonUtils.toJson(cameraList)
    }

    /**
     * 添加图片到列表中
     * @param picList   图片地址
     * @param index     当前索引
     */
    fun addPicList(
        waterMark: String?, picList: List<PhotoInfo>, isOriginal: Boolean, index: Int,
        shopName: String?, callBack: String?
    ) {
        // Walks the media list from index. A video that needs a watermark stops the loop: its
        // overlay is rendered and mergeImage continues the walk at index + 1 when merging
        // succeeds. Every other item is added to cameraList at once, and the item at the last
        // index sends the whole list to the callback and closes the dialog.
        for (i in index until cruseTempResultList.size) {
            val info = cruseTempResultList.get(i)
            val pic = CruiseShopParentListPic()
            if (info.fileType == 1002) {
                pic.attachType = "1"
                var waterMarkUr: String? = null
                // Size in KB and time in seconds: 2048000 bytes gives "2000" and 15500 ms gives
                // "15".
                pic.size = (info.length.toInt() / 1024).toString() + ""
                pic.videoTime = (info.duration.toInt() / 1000).toString() + ""
                // Videos get a watermark only when both the cruise video config and the request's
                // watermark are non-empty.
                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, requireContext()))
                    && !TextUtils.isEmpty(waterMark)
                ) { //判断是否需要打水印

                    val shopWater = requireContext()?.let { WaterConfigUtils.getVideoConfigWaterMark(it, shopName) }

                    val videoWidth = VideoUtils.getVideoWidth(info.photoPath)
                    val videoHeight = VideoUtils.getVideoHeight(info.photoPath)
                    //参数待定
                    val corper = 1280
                    // The overlay canvas is at least 1280 x 720, so a 720 x 1280 portrait video
                    // gives 1280 x 1280.
                    val bitmap = Bitmap.createBitmap(videoWidth.coerceAtLeast(corper), videoHeight.coerceAtLeast(720), Bitmap.Config.ARGB_8888)
                    val createWatermarkNew = shopWater?.createWatermarkNew(requireContext(), bitmap)

                    // The clear acts on the source bitmap after the watermark bitmap was made from
                    // it; the file below holds createWatermarkNew.
                    val canvas1 = Canvas(bitmap)
                    canvas1.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    // The overlay file name is fixed, so each video overwrites the previous
                    // overlay before its own merge.
                    waterMarkUr = Constants.Path.IMAGE_CAHCE_DIR + "tuya.png"
                    val file = File(waterMarkUr)
                    try {
                        val fileOutputStream: FileOutputStream = FileOutputStream(file)
                        val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                        createWatermarkNew?.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream)
                        bufferedOutputStream.flush()
                        bufferedOutputStream.close()
                    } catch (o: IOException) {
                        o.printStackTrace()
                    }
                    mergeImage(waterMark, i, picList, pic, waterMarkUr, info.photoPath, isOriginal, shopName, callBack)
                    return
                }
                // 不需要水印,不打水印
                pic.url = info.photoPath
                pic.isOriginal = isOriginal
                // Unwatermarked videos send their local path, a base64 thumbnail and the duration.
                cameraList.add(OpenCameraBean(info.photoPath,
                    BitmapUtils.bitmapToBase64(
                        BitmapUtils.reSizeImage(
                            VideoThumbUtils.getThumbnail(
                                mActivity,
                                info.photoPath
                            )
                        )
                    ),
                    info.duration))
                // Only the last index reports, on the main dispatcher.
                if (i == cruseTempResultList.size - 1) {
                    lifecycleScope.launch (Dispatchers.Main){
                        binding?.webProWebview?.evaluateJavascript(
                            "javascript:" + callBack + "({files:" + GsonUtils.toJson(cameraList) + "})", { s ->
                                closeDialog()
                            })
                    }

                }

            } else {
                var waterMarkUr: String? = info.photoPath
                // Images are watermarked when the company config and the request's watermark are
                // both non-empty; a failed save leaves an empty path.
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, requireContext()))
                    && !TextUtils.isEmpty(waterMark)
                ) {

                    val wewaterMark =
                        requireContext()?.let {
                            WaterConfigUtils.getConfigWaterMark(it, shopName)
                        }

                    val bitmap = BitmapUtils.reSizeImage(info.photoPath)

                    val createWatermarkNew =
                        if (bitmap != null && wewaterMark != null) {
                            wewaterMark.createWatermarkNew(requireContext(), bitmap)
                        } else {
                            null
                        }
                    waterMarkUr = BitmapUtils.saveBitmap(createWatermarkNew)
                    if (waterMarkUr == null) {
                        waterMarkUr = ""
                    }
                }
                pic.attachType = "0"
                pic.url = waterMarkUr
                pic.isOriginal = isOriginal
                cameraList.add(OpenCameraBean(waterMarkUr,
                    BitmapUtils.bitmapToBase64(BitmapUtils.reSizeImage(waterMarkUr)),
                    info.duration))
                if (i == cruseTempResultList.size - 1) {

                    lifecycleScope.launch (Dispatchers.Main){
                        binding?.webProWebview?.evaluateJavascript(
                            "javascript:" + callBack + "({files:" + GsonUtils.toJson(cameraList) + "})", { s ->
                                closeDialog()
                            })
                    }
                }
            }
        }
    }

    /**
     * 添加图片到列表中
     * @param picList   图片地址
     * @param index     当前索引
     */
    fun directAddPicList(
        waterMark: String?, picList: List<PhotoInfo>, isOriginal: Boolean, index: Int,
        shopName: String?, callBack: String?
    ) {
        // Same walk as addPicList, but items become OssFileModels in tempList and the last one
        // uploads the list through uploadOssDirect instead of sending thumbnails; watermarked
        // videos continue through directMergeImage and continueDirectAdd.
        for (i in index until cruseTempResultList.size) {

            val info = cruseTempResultList.get(i)
            if (info.fileType == 1002) {
                var waterMarkUr: String? = null
                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, requireContext()))
                    && !TextUtils.isEmpty(
                        waterMark
                    )
                ) {
                    val shopWater =
                        requireContext()?.let {
                            WaterConfigUtils.getVideoConfigWaterMark(
                                it,
                                shopName
                            )
                        }

                    val videoWidth = VideoUtils.getVideoWidth(info.photoPath)
                    val videoHeight = VideoUtils.getVideoHeight(info.photoPath)
                    //参数待定
                    val corpper = 1280
                    val bitmap =
                        Bitmap.createBitmap(
                            videoWidth.coerceAtLeast(corpper),
                            videoHeight.coerceAtLeast(720),
                            Bitmap.Config.ARGB_8888
                        )
                    val createWatermarkNew =
                        shopWater?.createWatermarkNew(requireContext(), bitmap)

                    val canvas1 = Canvas(bitmap)
                    canvas1.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    waterMarkUr = Constants.Path.IMAGE_CAHCE_DIR + "tuya.png"
                    val file = File(waterMarkUr)
                    try {
                        val fileOutputStream: FileOutputStream = FileOutputStream(file)
                        val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                        createWatermarkNew?.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            bufferedOutputStream
                        )
                        bufferedOutputStream.flush()
                        bufferedOutputStream.close()
                    } catch (o: IOException) {
                        o.printStackTrace()
                    }
                    directMergeImage(
                        waterMark,
                        i,
                        picList,
                        waterMarkUr,
                        info.photoPath,
                        isOriginal,
                        shopName,
                        callBack
                    )
                    return
                }
                // Videos upload as type 3 with their duration as a string.
                val t = OssFileModel()
                t.url = info.photoPath
                t.type = 3
                t.time = info.duration.toString() + ""
                tempList.add(t)
                if (i == cruseTempResultList.size - 1) {
                    lifecycleScope.launch (Dispatchers.Main) {
                        uploadOssDirect(tempList, callBack)
                        closeDialog()
                    }
                }

            } else {
                var waterMarkUr: String? = info.photoPath
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, requireContext()))
                    && !TextUtils.isEmpty(
                        waterMark
                    )
                ) {

                    val wewaterMark =
                        requireContext()?.let { WaterConfigUtils.getConfigWaterMark(it, shopName) }

                    val bitmap = BitmapUtils.reSizeImage(info.photoPath)

                    val createWatermarkNew =
                        if (bitmap != null && wewaterMark != null) {
                            wewaterMark.createWatermarkNew(requireContext(), bitmap)
                        } else {
                            null
                        }
                    waterMarkUr = BitmapUtils.saveBitmap(createWatermarkNew)
                    if (waterMarkUr == null) {
                        waterMarkUr = ""
                    }
                }
                // Images upload as type 0 with the watermarked path, or the original when no
                // watermark was applied.
                val t = OssFileModel()
                t.url = waterMarkUr
                t.type = 0
                tempList.add(t)
                if (i == cruseTempResultList.size - 1) {
                    lifecycleScope.launch (Dispatchers.Main) {
                        uploadOssDirect(tempList, callBack)
                        closeDialog()
                    }
                }
            }
        }
    }

    /**
     * 压缩图片
     */
    fun getCompressBase64Img(path: String, videoTime: Long, callBack: String?) {
        // Sizes a video by its thumbnail file and an image by the file itself; above 5 MB it
        // compresses first, otherwise it sends the resized thumbnail or image at once. Either way
        // the callback receives one entry built by getOpenCameraStr.
        photos.clear()
        var size: Long = 0
        if (videoTime > 0) {
            val fileSize =
                FileUtils.getFileSize(VideoThumbUtils.getThumbnail(mActivity, path))
            size = fileSize
        } else {
            val fileSize = FileUtils.getFileSize(path)
            size = fileSize
        }

        // 5 * 1024 * 1024 is 5242880 bytes, so a 6000000-byte photo takes the compression path; a
        // compression failure sends nothing.
        if (size > 5 * 1024 * 1024) {
            val model = CompressImageModel(path)
            photos.add(model)
            CompressImageManager.build(requireContext(), null, photos, null, object : CompressImage.CompressListener {
                override fun onCompressSuccess(images: ArrayList<CompressImageModel>?) {
                    // Videos use the compressed file and images the original; only the first entry
                    // is read.
                    val url = if (videoTime > 0) images?.get(0)?.compressPath else images?.get(0)?.originalPath
                    val bitmap = BitmapUtils.reSizeImage(url)
                    binding?.webProWebview?.evaluateJavascript("javascript:" + callBack + "({files:" + getOpenCameraStr(path, BitmapUtils.bitmapToBase64(bitmap), videoTime) + "})") { }
                }

                override fun onCompressFailed(images: ArrayList<CompressImageModel>?, error: String?) {
                }

                override fun onCompressProgress(progress: Float) {
                }
            })
                .compress()


        } else {
            if (videoTime > 0) {
                val bitmap =
                    BitmapUtils.reSizeImage(VideoThumbUtils.getThumbnail(mActivity, path))
                binding?.webProWebview?.loadUrl(
                    "javascript:" + callBack + "({files:" + getOpenCameraStr(
                        path,
                        BitmapUtils.bitmapToBase64(bitmap),
                        videoTime
                    ) + "})"
                )
            } else {
                val bitmap = BitmapUtils.reSizeImage(path)
                binding?.webProWebview?.loadUrl(
                    "javascript:" + callBack + "({files:" + getOpenCameraStr(
                        path,
                        BitmapUtils.bitmapToBase64(bitmap),
                        videoTime
                    ) + "})"
                )
            }
        }
    }

    @Throws(IOException::class)
    fun getWaterPic(shopName: String?, photoPath: String): String {
        // Watermarks only when the company config is non-empty and returns the saved copy's path,
        // or an empty path when rendering or saving fails; otherwise the original path comes back.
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
        // Videos (type 3) send a thumbnail of the video, others a resized image; an empty time
        // counts as 0.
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
        // attachType "1" marks a video and uses its thumbnail; the rest follows getOpenCameraStr.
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
        // Ids become ints, so viewShopIds "12" and "34" give [12,34]; null ids are skipped.
        itemIds.clear()
        resultList?.forEach { it.viewShopId?.let { shopId -> itemIds.add(shopId.toInt()) } }
        return GsonUtils.toJson(itemIds)
    }

    /**
     * 云巡检
     */
    fun openTempDb(isFromIntrospection: Boolean, mTaskId: String, shopId: Int, shopName: String?) {
        // Camera and audio permission, then storage; any refusal shows the no-permission toast.
        RxPermissions(requireActivity())
            .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .subscribe { flag ->
                if (flag) {
                    if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
                        // Recording limit: 5 minutes (300000 ms) for inspections and 60000 ms
                        // otherwise, raised to 10 minutes (600000 ms) when the company enables
                        // shop-tour minutes.
                        val recordTime = if (isFromIntrospection) {
                            5 * 60 * 1000L
                        } else 60 * 1000L
                        val finalRecordTime =
                            if (CompanyConfigUtils.getIsShopTourMinutes(requireContext())) {
                                10 * 60 * 1000L
                            } else recordTime
                        // Files go to a per-shop folder <root><groupId>/<userId>/<shopId>/ under
                        // the inspection or patrol root, so group 7, user 9, shop 3 gives
                        // <root>7/9/3/; the same folder supplies the first photo path through
                        // FileUtils.fristFileSortByModifyTime.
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
                            .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                                // The subscriber here ignores the capture result.
                                override fun onEvent(t: CameraVideoResultEvent) {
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
        // Each address becomes a PicBo of type 0.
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
        // Takes the text after the last dot in lower case: "clip.AVI" gives "mp4", "pack.zip"
        // gives "rar", and unknown suffixes give "other".
        return try {
            val suffix = name.substring(name.lastIndexOf(".") + 1).lowercase(Locale.ROOT)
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
        // Exchanges the token for a sign-in link to the course page: returnUrl is domainName +
        // "/m/#/o2o/project/detail/" + materialId and username is the shop id.
        val params = OkHttpRequestParams()
        params.addHeader("Authorization", token)
        params.addHeader("Content-Type", "application/json; charset=utf-8")
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["username"] = shopId
        jsonObject["clientType"] = 1
        jsonObject["returnUrl"] = "$domainName/m/#/o2o/project/detail/$materialId"
        params.applicationJson(jsonObject)
        val dataManager = DataManager.getInstance()
        // The endpoint depends on DataManager.isFormServer; errors are only printed.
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
        // Downloads into IMAGE_CAHCE_DIR and opens the editor on the first saved file once as many
        // paths as addresses have arrived; errors only close the dialog, and closing it cancels
        // all download tasks.
        val dialog = MaterialLoadingDialog(mActivity)
        val listener = object : OnPicDownloadListener {
            private val savePaths: MutableList<String> = ArrayList()

            override fun onPicDownloadFinish(path: String) {
                mActivity.runOnUiThread {
                    savePaths.add(path)
                    if (savePaths.size == imgUrls.size) {
                        dialog.dismiss()
                        gotoPhotoEdit(savePaths[0], callBack)
                    }
                }
            }

            override fun onError(msg: String) {
                mActivity.runOnUiThread { dialog.dismiss() }
            }

            override fun onAllDownloadEnd() {
            }
        }
        // Earlier tasks are cleared before starting.
        DownloadUtil.clearAllTask()
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, listener)
        dialog.setMessage(mActivity.getString(com.teldatro.lib_common.R.string.waitting_tips)).show()
        dialog.setOnDismissListener(DialogInterface.OnDismissListener { DownloadUtil.clearAllTask() })
    }

    private fun gotoPhotoEdit(path: String?, callBack: String?) {
        // The edited copy goes to a new path from BitmapUtils.buildImagePath(1); the page receives
        // its local path as keyPath and a base64 preview as url.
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
        // Both addresses must be non-empty; otherwise the route counts as the same project.
        if (!TextUtils.isEmpty(ordUrl) && !TextUtils.isEmpty(newUrl)) {
            return splitProjectPath(ordUrl) != splitProjectPath(newUrl)
        }
        return false
    }

    /**
     * 取出webview/后面的项目名
     */
    fun splitProjectPath(path: String?): String {
        // Returns the segment after "webview/", so ".../webview/shop/list" gives "shop"; an
        // address without "webview/" is returned whole.
        if (!path!!.contains("webview/")) {
            return path
        }
        return path.split("webview/")[1].split("/")[0]
    }

    fun getTopActivity(context: Context): String {
        // Reads the top activity of the most recent task.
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
        // The merged video goes to VIDEO_CAHCE_DIR as merge_<millis>.mp4. The MediaCodec path is
        // used when the testing config enables it, FFmpeg otherwise; either success reports the
        // path through callBackH5 and continues addPicList at index + 1.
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
                    override fun onCompressProgress(progress: Float) {
                        //转码进度
                    }

                    override fun onCompressSuccess(path: String?) {
                        //转码结束 path为视频路径
                        if (path.isNullOrEmpty()) {
                            // An empty path from the compressor stops the chain without reporting.
                            return
                        }
                        val jsonData = buildCallBackH5(callBack, shopName, path)
                        binding?.webProWebview?.loadUrl("javascript:$jsonData")
                        addPicList(waterMark, picList, isOriginal, index + 1, shopName, callBack)
                    }

                    override fun onCompressFailed(imagePath: String?, error: String?) {
                    }
                },
                outPutPath
            )
            return
        }
        // The command from FFWdzUtil.buildMp4OverLay2 overlays waterPic on the video and writes
        // outPutPath.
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
                override fun onStart() {
                }

                override fun onComplete() {
                    val jsonData = buildCallBackH5(callBack, shopName, outPutPath)
                    binding?.webProWebview?.loadUrl("javascript:$jsonData")
                    addPicList(waterMark, picList, isOriginal, index + 1, shopName, callBack)
                }

                override fun onFailure() {
                    // On FFmpeg failure the callback gets what cameraList holds so far and the
                    // dialog closes; later items are not processed.
                    binding?.webProWebview?.evaluateJavascript(
                        "javascript:" + callBack + "({files:" + GsonUtils.toJson(cameraList) + "})", { s ->
                            closeDialog()
                        })
                }
            }
        )
    }

    private fun buildCallBackH5(callBack: String?, shopName: String?, path: String?): String {
        // Each value is JSON-quoted: callBack "cb", shop "A" and path "/x.mp4" give
        // callBackH5("cb",{shopId:"A",path:"/x.mp4"}).
        return "callBackH5(" + JSONObject.quote(callBack.toString()) +
                ",{shopId:" + JSONObject.quote(shopName.toString()) +
                ",path:" + JSONObject.quote(path.toString()) + "})"
    }

    private fun continueDirectAdd(
        waterMark: String?, picList: List<PhotoInfo>, mergedPath: String, index: Int,
        isOriginal: Boolean, shopName: String?, callBack: String?
    ) {
        // Adds the merged video with the duration of the item at index; the last index uploads
        // everything, any other continues at index + 1.
        val t = OssFileModel()
        t.url = mergedPath
        t.type = 3
        t.time = cruseTempResultList[index].duration.toString() + ""
        tempList.add(t)
        if (index == cruseTempResultList.size - 1) {
            lifecycleScope.launch(Dispatchers.Main) {
                uploadOssDirect(tempList, callBack)
                closeDialog()
            }
        } else {
            directAddPicList(waterMark, picList, isOriginal, index + 1, shopName, callBack)
        }
    }

            /**
             * Burns the watermark image into the video, with MediaCodec or FFmpeg depending on the test config.
             */
            @Throws(IOException::class)
            private fun directMergeImage(
                waterMark: String?,
                index: Int,
                picList: List<PhotoInfo>,
                waterPic: String?,
                videoPath: String?,
                isOriginal: Boolean,
                shopName: String?,
                callBack: String?
            ) {
                // Output goes to a new merge_<millis>.mp4 under VIDEO_CAHCE_DIR.
                val outPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"
                val outFile = File(outPath)
                if (!outFile.parentFile.exists()) {
                    outFile.parentFile.mkdirs()
                }

                if (TestingConfig.isCompressMediaCodec) {
                    if (compressUtils == null) {
                        compressUtils = CompressUtil(requireContext().applicationContext)
                        CompressManager.getInstance().initialize(requireContext().applicationContext)
                    }
                    // The merged video is written to outPath. On success it is queued for upload
                    // and the remaining items continue; failure is only logged.
                    compressUtils?.compress(
                        videoPath,
                        true,
                        waterPic,
                        object : CompressCallback {
                            // Success continues with outPath; a failure only logs, so the
                            // remaining items and the upload do not run.
                            override fun onCompressSuccess(outputPath: String?) {
                                KLog.d("BaseWebViewFragment", "MP4 watermark merged: $outPath")
                                continueDirectAdd(waterMark, picList, outPath, index, isOriginal, shopName, callBack)
                            }

                            override fun onCompressProgress(progress: Float) {
                            }

                            override fun onCompressFailed(imagePath: String?, error: String?) {
                                KLog.e("BaseWebViewFragment", "MP4 watermark merge failed: $error")
                            }
                        },
                        outPath
                    )
                } else {
                    val ffmpegCmd = FFWdzUtil.buildMp4OverLay2(videoPath, waterPic, outPath)
                    KLog.d("BaseWebViewFragment", "MP4===>\u8f6c\u7801\u52a0\u6c34\u5370 cmds: ${ffmpegCmd.joinToString()}")
                    val totalDuration = VideoUtils.getVideoDuration(videoPath)
                    val ffmpegUtil = FFmpegUtil.getInstance()
                    ffmpegUtil?.enQueueTask(
                        ffmpegCmd,
                        totalDuration,
                        object : FFmpegUtil.Callback {
                            override fun onStart() {
                            }

                            override fun onComplete() {
                                KLog.d("BaseWebViewFragment", "MP4 watermark merged: $outPath")
                                continueDirectAdd(waterMark, picList, outPath, index, isOriginal, shopName, callBack)
                            }

                            override fun onFailure() {
                                KLog.e("BaseWebViewFragment", "MP4 watermark merge failed")
                            }

                            override fun onProgress(progress: Float) {
                            }
                        })
                }
            }

            protected override fun fetchData() {
            }

            override fun forceFetchData(): Boolean {
                return false
            }

            override fun dealClickAction(v: View?) {
            }

            /**
             * Converts the recorder to a device, starts playback 3 seconds before the requested
             * time after the "T" separator is replaced by a space, and opens the FLV player.
             */
            fun getDeviceInfoSuccess(rvc: RvcVo?, replayTime: String) {
                try {
                    if (rvc == null) {
                        ToastUtil.showToast(
                            requireContext(),
                            com.teldatro.lib_common.R.string.problem_operate_video_error
                        )
                        return
                    }
                    val rvcDeviceVo = rvc.convert2Device()
                    // The start time is applied only when a time was given and conversion produced
                    // a device.
                    val startTime = DateChangeUtils.addSecond(replayTime.replace("T", " "), -3)
                    if (!TextUtils.isEmpty(replayTime) && rvcDeviceVo != null) {
                        rvcDeviceVo.playStartTime = startTime
                    }
                    val list: MutableList<Device> = ArrayList<Device>()
                    if (rvcDeviceVo != null) {
                        list.add(rvcDeviceVo)
                    }
                    CommonIntentUtils.goToPlayVideo(
                        requireActivity(), list, "VIDEO_FLV",
                        0, rvc.depName, rvc.depId?.toInt(),
                        "INTENT_FROM_PROBLEM", rvcDeviceVo?.playStartTime
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * Reverse-geocodes the point and passes the formatted address, or an empty string on failure, to the callback.
             */
            @Throws(AMapException::class)
            fun getGeocodeSearch(latitude: Double, longitude: Double, callback: (address: String) -> Unit) {
                // Creates the search object once and replaces its listener on each call, so only
                // the latest callback is answered.
                if (null == geocodeSearch) geocodeSearch = GeocodeSearch(requireActivity())
                geocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, i: Int) {
                        if (i == 1000) {
                            // A success code with no address calls nothing.
                            if (null != regeocodeResult.regeocodeAddress) callback(regeocodeResult.regeocodeAddress!!.formatAddress)
                        } else callback("")
                    }

                    override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}
                })
                // Searches within 100 m of the point, with coordinates of type "autonavi".
                val query = RegeocodeQuery(LatLonPoint(latitude, longitude), 100f, "autonavi")
                geocodeSearch?.getFromLocationAsyn(query)
            }

            override fun onClick(v: View) {
            }

            /**
             * Builds an id-to-id map of the preselected stores; null for a null or empty list.
             */
            private fun getIdList(storeAccountList: List<NewStoreBean>?): MutableMap<Int, Int>? {
                if (ListUtils.isEmpty(storeAccountList)) {
                    return null
                }
                val map: MutableMap<Int, Int> = HashMap<Int, Int>()
                for (i in storeAccountList!!.indices) {
                    map[storeAccountList.get(i).id] = storeAccountList.get(i).id
                }
                return map
            }

            fun savePicture(url: String) {
                if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
                    downloadImage(url)
                } else {
                    ToastUtil.showToast(
                        requireActivity(),
                        com.teldatro.lib_common.R.string.no_permission_r_w
                    )
                }
            }

            fun downloadImage(url: String) {
                CommonUtils.showToast(
                    requireActivity(),
                    getString(R.string.start_snapshot_picture)
                )
                // Valid URLs are downloaded; strings containing "base64" are decoded directly;
                // anything else shows an invalid-address toast.
                if (URLUtil.isValidUrl(url)) {
                    ImageLoader.download(requireContext(), url, object : ImageDownloadCallback {
                        override fun onSuccess(resource: android.graphics.Bitmap?) {
                            val saveImagePath: String = saveImageToFile(resource, false)
                            if (!StringUtils.isEmpty(saveImagePath)) {
                                CommonUtils.showToast(
                                    requireActivity(),
                                    String.format(
                                        getString(R.string.handover_save_image_success),
                                        saveImagePath
                                    )
                                )
                            } else {
                                CommonUtils.showToast(
                                    requireActivity(),
                                    getString(R.string.handover_save_image_fail)
                                )
                            }
                        }

                        override fun onError(e: Exception?) {
                            CommonUtils.showToast(
                                requireActivity(),
                                getString(R.string.handover_save_image_fail)
                            )
                        }
                    })
                } else {
                    if (url.contains("base64")) {
                        val saveImagePath: String = saveImageToFile(BitmapUtils.stringToBitmap(url), false)
                        if (!StringUtils.isEmpty(saveImagePath)) {
                            CommonUtils.showToast(
                                requireActivity(),
                                String.format(
                                    getString(R.string.handover_save_image_success),
                                    saveImagePath
                                )
                            )
                        } else {
                            CommonUtils.showToast(
                                requireActivity(),
                                getString(R.string.handover_save_image_fail)
                            )
                        }
                    } else {
                        CommonUtils.showToast(
                            requireActivity(),
                            getString(com.teldatro.lib_base_webview.R.string.invalidate_url)
                        )
                    }
                }
            }

            /**
             * @param saveForEdit true to return the saved file's path, false to return its folder's path
             */
            fun saveImageToFile(bmp: android.graphics.Bitmap?, saveForEdit: Boolean): String {
                // Writes a JPEG at quality 100 named <millis>.jpg into the work-circle download
                // folder and adds it to the album; saveForEdit picks the file path, otherwise the
                // folder path, and a failure shows a toast and returns an empty path.
                val file: File = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val saveFileName: String = System.currentTimeMillis().toString() + ".jpg"
                val file1: File = File(file, saveFileName)
                try {
                    FileOutputStream(file1).use { fos ->
                    bmp?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                    }
                    FileUtils.updateAlbum(requireContext(), file1.path)
                    return if (saveForEdit) file1.path else file.path
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.handover_save_image_fail)
                    )
                }
                return ""
            }

            /**
             * Hook called after every onPageFinished; empty here.
             */
            protected open fun afterPageFinish() {
            }

            // Maps an upload file type to its album type.
            fun getAlbumType(type: Int): Int {
                // 1 gives 1001, 2 gives 1002 and anything else 1003.
                when (type) {
                    1 -> {
                        return 1001
                    }

                    2 -> {
                        return 1002
                    }

                    else -> {
                        return 1003
                    }
                }
            }

            /**
             * When true, onReceivedTitle shows titles even when they look like addresses or are
             * about:blank.
             */
            protected open fun setTitleDefault(): Boolean {
                return false
            }

            /**
             * Gives UploadHandler the current activity; requireActivity throws once the fragment
             * is detached.
             */
            private inner class Controller {
        fun getActivity(): Activity {
            return this@BaseWebViewFragment.requireActivity() as Activity
        }
            }

    /**
     * Chrome client that keeps the injected bridge and adds location permission, progress,
     * dialogs, titles and file choosing.
     */
    private inner class CustomChromeClient(injectedName: String?, injectedCls: Class<*>?) :
        InjectedChromeClient(injectedName, injectedCls) {

        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            KLog.d("BaseWebViewFragment", "获取定位权限1111")
            // Location permissions are requested asynchronously; the page's callback is answered
            // once the result arrives, with retain false, and a refusal also shows a toast.
            RxPermissions(requireActivity()).request(
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
                .subscribe {
                    if (it) {
                        callback?.invoke(origin, true, false)
                    } else {
                        callback?.invoke(origin, false, false)
                        ToastUtil.showToast(requireActivity(), com.teldatro.lib_common.R.string.you_prohibit_open_positioning)
                    }
                }
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        private fun getTitleFromUrl(url: String): String? {
            var title: String?
            try {
                val parsedUrl = URL(url)
                title = parsedUrl.host
                if (title == null || title.isEmpty()) {
                    if (url.startsWith("file:")) {
                        val fullFname = parsedUrl.file
                        title = if (fullFname != null && !fullFname.isEmpty()) {
                            fullFname
                        } else {
                            url
                        }
                    } else {
                        title = url
                    }
                } else {
                    val protocol = parsedUrl.protocol
                    title = "$protocol://$title"
                }
            } catch (ignore: Exception) {
                title = url
            }

            return title
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (binding?.webProProgress != null) {
                // The bar hides at 100 and shows the current value otherwise.
                if (newProgress == 100) {
                    binding?.webProProgress?.visibility = View.GONE
                } else {
                    binding?.webProProgress?.visibility = View.VISIBLE
                    binding?.webProProgress?.progress = newProgress
                }
            }
        }

        override fun onJsPrompt(
            view: WebView, url: String, message: String, defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            // Left to InjectedChromeClient so its prompt handling stays in place.
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            // Alerts and confirms become native dialogs titled from the page address; they cannot
            // be cancelled, so the page always gets its answer from a button.
            val title = getTitleFromUrl(url)
            val alertDialogBuilder = AlertDialog.Builder(requireActivity())
            alertDialogBuilder
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                .setCancelable(false)
                .create()
                .show()

            return true
        }

        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            val title = getTitleFromUrl(url)
            AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                .setNegativeButton(android.R.string.cancel) { dialog, which -> result.cancel() }
                .setCancelable(false)
                .create()
                .show()

            return true

        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Page titles are shown unless empty, starting with http or file, or about:blank;
            // setTitleDefault can force those through.
            if (title.isNotEmpty() && !title.startsWith("http") && !title.startsWith("file") && "about:blank" != title) {
                toolbarBinding?.toolbarTitle?.text = title
            } else if (setTitleDefault()) {
                toolbarBinding?.toolbarTitle?.text = title
            }
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, isCaptureEnabled: Boolean) {
            // The two-argument form passes an empty accept type, which ends in the default
            // chooser.
            this.openFileChooser(uploadMsg, "", isCaptureEnabled)
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?,  isCaptureEnabled: Boolean) {
            // A new UploadHandler per request; onActivityResult reaches it through mUploadHandler.
            mUploadHandler = UploadHandler(Controller())
            mUploadHandler?.openFileChooser(uploadMsg, acceptType, isCaptureEnabled)
        }

        override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
            // Camera and audio permission, then storage; a refusal answers the page with null so
            // it can choose again.
            RxPermissions(requireActivity()).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe {
                    if (it) {
                        if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
                            var type = StringBuilder()
                            for (acceptType in fileChooserParams.acceptTypes) {
                                if (acceptType != null && acceptType.isNotEmpty()) {
                                    type.append(acceptType).append(";")
                                }
                            }
                            if (type.isEmpty()) {
                                type = StringBuilder("*/*")
                            }
                            // The single Uri from UploadHandler is wrapped into the array the page
                            // expects; null stays null.
                            openFileChooser(
                                ValueCallback { uri ->
                                    filePathCallback.onReceiveValue(uri?.let { arrayOf(it) })
                                },
                                type.toString(),
                                fileChooserParams.isCaptureEnabled
                            )
                        } else {
                            filePathCallback.onReceiveValue(null)
                            ToastUtil.showToast(requireActivity(), com.teldatro.lib_common.R.string.no_permission_r_w)
                        }

                    } else {
                        filePathCallback.onReceiveValue(null)
                        ToastUtil.showToast(requireActivity(), com.teldatro.lib_common.R.string.no_permission_r_w)
                    }
                }

            // true tells the WebView the app will answer filePathCallback itself.
            return true
        }
    }

}
