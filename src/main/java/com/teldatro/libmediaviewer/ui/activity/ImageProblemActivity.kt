/*
 * Shows a full-screen pager of images and videos described by PicBo items, with an optional AI
 * detection card under each page, and lets the user edit, sign, save or share the current image.
 * initViews reads intent extras into picBos, or rebuilds picBos from the "IMAGE_URL" strings, then
 * installs ImageDetailPagerAdapter. Each instantiated page is registered in viewHolders by
 * position, so the page-change listener, the lifecycle hooks and the download callbacks can reach
 * its views. Image pages look for a local copy before falling back to the URL, may ask the server
 * for the image size, and then pick either a subsampling view or ImageLoader; pages whose PicBo
 * type is 99 play through IjkPlayView instead. latestSelect tracks the selected page and is shared
 * by the video pause and resume, edit, sign and share paths, and finishWithAnim hands the possibly
 * changed picBos back as the activity result.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.widget.IjkPlayView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.common.Constants
import com.teldatro.event.download.WorkCircleDownloadEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.photoview.PhotoViewAttacher
import com.teldatro.framework.progressbar.DonutProgress
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.libmediaviewer.R
import com.teldatro.libmediaviewer.databinding.ActivityProblemViewBinding
import com.teldatro.libmediaviewer.service.DownloadOriginImageService
import com.teldatro.libmediaviewer.widget.DragPhotoView
import com.teldatro.libmediaviewer.widget.SignatureDialog
import com.teldatro.libmediaviewer.widget.WdzMediaController
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.handover.PicBo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.piccenter.SendToPromblemInfoModel
import com.teldatro.model.problem.AiProblemLog
import com.teldatro.model.problem.Label
import com.teldatro.oss.OssConstant
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.DownloadUtil
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.HttpProxyCacheUtil
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.BorderTextView
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.HackyViewPager
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.RatioImageView
import com.teldatro.train.widgets.ScaleImageView
import com.teldatro.widget.dialog.ListNoTitleDialog
import com.socks.library.KLog
import com.umeng.socialize.UMShareAPI

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ImageProblemActivity : ToolbarActivity() {


    /**
     * Position of the page to open first, read from "CURRENT_INDEX" (default 0). It also picks the
     * only video page that instantiateItem starts playing on its own.
     */
    private var index = 0

    private var isHideDownLoad = false

    /**
     * Raw "IMAGE_URL" strings. When non-empty they replace picBos entirely through initImagePath,
     * and each entry may end in ",id".
     */
    private var imagePaths: MutableList<String> = ArrayList()
    /**
     * Backing list for the pager: its size is the page count. The edit, sign and download
     * callbacks rewrite an item's path here, and finishWithAnim returns the whole list to the
     * caller.
     */
    private var picBos: MutableList<PicBo> = ArrayList()
    private val IMAGE_SUFFIX = ".jpeg"

    private var needRightEdit = false

    var mListNoTitleDialog: ListNoTitleDialog? = null

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var sourceType: String? = null
    /**
     * Read from "INTENT_FROM_TYPE" (default 0) and copied into the PhotoInfo that is posted after
     * a successful edit.
     */
    private var fromType = 0


    /**
     * Starts at -1 and is set to index in initViews. The page listener updates it only after
     * pausing the previous page's video. Edit, sign and share index picBos and viewHolders with
     * it.
     */
    private var latestSelect: Int = -1   // 最近一次选中的image
    private var lastSelect: Int = -1     // 首个加载的页面位置

    private lateinit var mBinding: ActivityProblemViewBinding


    companion object {
        const val TAG = "ImageDetailViewActivity"
        private const val MAX_INDICATOR_COUNT = 10
        val OSS_SIGN = "oss-cn-hangzhou"
        val OSS_SIGN_TWO = "aliyuncs"
        private const val MIN_ZOOM_LEVEL = 1.0f

        private const val MED_ZOOM_LEVEL = 6.5f
        private const val MAX_ZOOM_LEVEL = 12.0f
        private const val IMAGE_DETAIL_VIEWS = "IMAGE_DETAIL_VIEWS"
    }

    /**
     * Holders of the pages currently attached to the pager, keyed by position. An entry exists
     * only between instantiateItem and destroyItem, so every lookup goes through get() and
     * tolerates null.
     */
    private val viewHolders = SparseArray<ImageViewHolder>()
    /**
     * When non-empty, the page listener moves a full (100) progress ring to the selected page
     * instead of updating the text counter.
     */
    private val indicatorList = ArrayList<DonutProgress>()
    /**
     * From "HAS_LONG_CLICK_EVENT". When true, a long press on an ordinary image page saves the
     * current page.
     */
    private var hasLongClick = false

    /**
     * Cruise record taken from the intent; it is attached as data to the PhotoInfo posted after an
     * edit.
     */
    private var mCruiseata: CruiseShopDBviewListObj? = null
    /**
     * When true, pages show picBo url or path directly with no origin lookup, and edit and sign
     * use the local path without downloading anything.
     */
    var localImage = false

    /**
     * Last bitmap ImageLoader delivered for a page, or the drawing cache captured in shareImage;
     * it is passed to ShareUtils.
     */
    var mCurrentBitmap: Bitmap? = null

    /**
     * Makes saveImage refuse a second save while one OkHttp download runs. It is set before
     * downloadFile starts and cleared on the UI thread in every outcome of that download.
     */
    var isDownloading = false

    /**
     * Extra arguments for ShareUtils.shareImage. shareImage calls ShareUtils only when this list
     * has zero, one or two entries.
     */
    private var mNeedlessShareList: MutableList<Int>? = ArrayList()

    /**
     * Video position in the units of IjkPlayView.currentPosition. pauseVideo stores it in onPause
     * and resumeVideo seeks back to it in onResume.
     */
    private var mProgress = 0

    /**
     * Created in initProgressDialog and shown only while load() downloads a video.
     */
    private var circleProgressDialog: CircleProgressDialog? = null

    override fun provideViewBindingView(): View {
        // setFullScreen runs before inflation because requestWindowFeature, which it may call, is
        // only allowed before the window's content is added.
        setFullScreen()
        mBinding = ActivityProblemViewBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun provideContentViewId(): Int = -1

    // 初始化页面设置
    private fun initPageSetting() {
        // Reads every intent extra into fields. If IMAGE_DETAIL_VIEWS is missing, picBos stays
        // empty; the cast below assumes the extra is a list of PicBo. A non-empty "IMAGE_URL" list
        // later overwrites whatever is read here.
        mCruiseata = intent.getSerializableExtra("INTENT_OPERATE_CRUISE_ITEM_DATA") as CruiseShopDBviewListObj?
        localImage = intent.getBooleanExtra("LOCAL_IMAGE", false)

        val mi: Serializable? = intent.extras?.getSerializable(IMAGE_DETAIL_VIEWS)
        if (mi != null) {
            picBos = mi as MutableList<PicBo>
        }
        index = intent.getIntExtra("CURRENT_INDEX", 0)

        imagePaths = intent.extras?.getStringArrayList("IMAGE_URL") ?: ArrayList()
        hasLongClick = intent.extras?.getBoolean("HAS_LONG_CLICK_EVENT", false) ?: false
        sourceType = intent.getStringExtra("INTENT_SOURCE_TYPE")

        mNeedlessShareList =
            intent.getIntegerArrayListExtra("NEEDLESS_SHARE_LIST") ?: ArrayList()
        needRightEdit = intent.getBooleanExtra("boolean", false)
        isHideDownLoad = intent.getBooleanExtra("progress_video", false)

        fromType = intent.getIntExtra("INTENT_FROM_TYPE", 0)

        // Logs every PicBo's id, path, url, type and size for diagnosis of what the caller passed
        // in.
        for (bo in picBos) {
            KLog.i(
                TAG,
                "picBo:" + bo.id + "  , path:" + bo.path + " , url:" + bo.url + " , type:" + bo.type + " , width:" + bo.width + " , height:" + bo.height
            )
        }
    }

    // 初始化屏幕大小
    private fun initScreenSize() {
        screenHeight = ScreenUtils.getScreenHeight(this)
        screenWidth = ScreenUtils.getScreenWidth(this)
    }

    // 初始化图片路径
    private fun initImagePath() {
        // Rebuilds picBos from imagePaths, discarding anything read from IMAGE_DETAIL_VIEWS. Each
        // string is split at its last comma: "img/a.jpg,42" gives path "img/a.jpg" and id "42". A
        // string with no comma becomes the whole path with an empty id, and a path containing
        // several commas keeps all but the last.
        picBos.clear()
        for (s in imagePaths) {
            var path = ""
            var id = ""
            if (s.contains(",")) {
                path = s.substring(0, s.lastIndexOf(","))
                id = s.substring(s.lastIndexOf(",") + 1)
            } else {
                path = s
            }
            KLog.i(TAG, "image ID:$id url:$path")
            val bo = PicBo(path, localImage)
            bo.id = id
            picBos.add(bo)
        }
    }

    override fun onNavigationClick(): Boolean {
        finishWithAnim()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Wires the edit, download and back buttons and the page-change listener. Editing and saving
     * always act on the pager's current item.
     */
    override fun addEvents() {

        mBinding.ivImageEdit.setOnClickListener {
            editImage()
        }
        mBinding.imageViewDown.setOnClickListener {
            saveImage(mBinding.imageViewPager.currentItem)
        }
        mBinding.imageViewBack.setOnClickListener {
            finishWithAnim()
        }

        mBinding.imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Per selection, the listener updates the indicator or counter, then starts the new
            // page's video or loads its image, then pauses the previously selected video. Only
            // after that does it record position in latestSelect; doing it earlier would make the
            // pause check look at the new page.
            override fun onPageSelected(position: Int) {
                if (!ListUtils.isEmpty(indicatorList)) {
                    indicatorList[position].progress = 100
                    // The old ring is cleared only when it differs from the new page and is still
                    // inside the list.
                    if (latestSelect != -1 && latestSelect != position && latestSelect < indicatorList.size) {
                        indicatorList[latestSelect].progress = 0
                    }
                } else {
                    mBinding.imageViewCounter.visibility = View.VISIBLE
                    // The counter is 1-based: on the third of five pages it reads "3/5".
                    mBinding.imageViewCounter.text =
                        (position + 1).toString() + "/" + picBos.size.toString()
                }
                // True only when the selected page has a live holder whose PicBo type is 99, the
                // value this class uses for video pages.
                val flag =
                    viewHolders.get(position) != null && viewHolders.get(position)?.picBo?.type != null && viewHolders.get(
                        position
                    )?.picBo?.type == 99

                if (flag) {
                    viewHolders.get(position)?.playHttpVideo(viewHolders.get(position)?.picBo?.url)
                } else {
                    // A page that is not instantiated yet has no holder and is skipped here;
                    // instantiateItem loads it itself if it is the current item.
                    if (viewHolders.get(position) != null) {
                        loadImage(position, viewHolders.get(position)!!)
                    }
                }

                // Still reads the old latestSelect. Example: swiping from page 2 to page 3 pauses
                // page 2's video if its holder is still attached.
                val flag2 =
                    viewHolders.get(latestSelect) != null && latestSelect != -1 && viewHolders.get(
                        latestSelect
                    )?.picBo?.type != null && viewHolders.get(
                        latestSelect
                    )?.picBo?.type == 99
                if (flag2) {
                    viewHolders.get(latestSelect)?.pauseVideo()
                }
                latestSelect = position
                // The edit button is hidden on video pages and shown on all other pages.
                if (null != picBos[position] && null != picBos[position].type && picBos[position].type == 99) {
                    mBinding.ivImageEdit.visibility = View.GONE
                } else {
                    mBinding.ivImageEdit.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    override fun onResume() {
        // Pairs with onPause: pauseVideo stores the playback position and resumeVideo restarts the
        // stream and seeks back to it.
        super.onResume()
        resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }


    /**
     * Accessors for the saved video position mProgress.
     */
    fun getMProgress(): Int {
        return mProgress
    }

    fun setMProgress(mProgress: Int) {
        this.mProgress = mProgress
    }


    /**
     * activity 跳转的时候停止视频的播放
     */
    private fun pauseVideo() {
        // Acts only when the selected page is a video with a live holder. It first stores the
        // position, or keeps the old mProgress if the holder reports null, then pauses the player
        // and hides its controller.
        val flag2 =
            viewHolders.get(latestSelect) != null && latestSelect != -1 && viewHolders.get(
                latestSelect
            )?.picBo?.type != null && viewHolders.get(
                latestSelect
            )?.picBo?.type == 99
        if (flag2) {
            mProgress = viewHolders[latestSelect]?.getProgress() ?: mProgress
            viewHolders[latestSelect]?.pauseVideo()
        }
    }

    /**
     * activity 恢复的时候继续视频播放
     */
    private fun resumeVideo() {
        // Uses the same condition as pauseVideo. The holder replays its own url from the start and
        // then seeks to mProgress.
        if (viewHolders.get(latestSelect) != null && latestSelect != -1 && viewHolders.get(latestSelect)?.picBo?.type != null && viewHolders.get(
                latestSelect
            )?.picBo?.type == 99
        ) {
            viewHolders[latestSelect]?.resumeVideo(mProgress)
        }
    }

    override fun initViews() {
        // The order matters: picBos must be final before the adapter is built, because getCount
        // reads its size. An empty list ends the activity before any view is set up.
        accessRequest()
        initPageSetting()
        initScreenSize()
        initProgressDialog()
        if (!ListUtils.isEmpty(imagePaths)) {
            initImagePath()
        }
        if (ListUtils.isEmpty(picBos)) {
            finish()
            return
        }

        mBinding.imageViewCounter.visibility = View.VISIBLE
        mBinding.imageViewCounter.text = (index + 1).toString() + "/" + picBos.size.toString()
        latestSelect = index
        // Keeps up to 12 pages on each side of the current one attached. Their holders stay in
        // viewHolders, and their video players are not released by destroyItem on short swipes.
        mBinding.imageViewPager.offscreenPageLimit = 12
        mBinding.imageViewPager.adapter = ImageDetailPagerAdapter()
        // Set after the adapter so the pager opens on the requested page.
        mBinding.imageViewPager.currentItem = index
        // 初始化 图片处理 dialog
        val actions = resources.getStringArray(R.array.handover_image_action)
        // The order of handover_image_action must match listClickListener: 0 edit, 1 save, 2 sign,
        // 3 share.
        mListNoTitleDialog = ListNoTitleDialog(this as Activity, actions.toList())
        mListNoTitleDialog!!.setListDialogItemListener(listClickListener)
        // The bounds check keeps an out-of-range CURRENT_INDEX from throwing here; the edit button
        // is then shown.
        if (index < picBos.size && null != picBos[index].type && picBos[index].type == 99) {
            mBinding.ivImageEdit.visibility = View.GONE
        } else {
            mBinding.ivImageEdit.visibility = View.VISIBLE
        }
    }

    /**
     * 权限申请
     */
    private fun accessRequest() {
        // Asks for read and write storage through PermissionUtil. On refusal, the PermissionEntity
        // is stored as JSON in EasyDataStore under its permissionType, and a toast appears when
        // permissionStatus is 1. Success and cancel do nothing, so the viewer opens either way.
        var reasonStringId = com.teldatro.lib_common.R.string.request_access_download_storage_reason
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this as Activity, getString(reasonStringId), "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    EasyDataStore
                        .putData(
                            mContext,
                            if (entity?.permissionType != null) entity.permissionType!! else "",
                            JsonUtil.objectToJson(entity)
                        )
                    if (null != entity && 1 == entity.permissionStatus) {

                        CommonUtils.showToast(mContext, getString(R.string.no_storage_info))
                    }
                }

                override fun permissionRequestCancel() {
                }
            },
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 初始化progressDialog
     */
    private fun initProgressDialog() {
        // Only creates the dialog; load() shows and hides it.
        circleProgressDialog = CircleProgressDialog(this)
    }

    private fun setFullScreen() {
        // With a navigation bar, the title feature is dropped and FLAG_FULLSCREEN is set. Without
        // one, the window lays out in screen without limits, FLAG_FULLSCREEN is OR-ed into its
        // attributes, and Window.addExtraFlags is called by reflection with a flag mask. Any
        // exception from that reflective call is ignored, so only the standard flags apply where
        // the method is absent.
        if (WindowUtil.hasNavigationBar(this)) {
            val _window = getWindow()
            requestWindowFeature(Window.FEATURE_NO_TITLE) //去掉标题栏
            _window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            val params = getWindow().getAttributes()
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            getWindow().setAttributes(params)
            try {
                Window::class.java.getMethod("addExtraFlags", Int::class.javaPrimitiveType)
                    .invoke(getWindow(), 0x00000100 or 0x00000200 or 0x00000400)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Resolves the source to show for a page and hands it to loadImageWithSize, asking the server
     * for the image size first when needed. In local mode the source is url for network items and
     * path otherwise. Remote mode searches local copies first and falls back to url.
     */
    private fun loadImage(position: Int, viewHolder: ImageViewHolder?) {
        var picBo = picBos[position]
        var pathTemp = ""
        if (localImage) {
            viewHolder?.mOrigin?.visibility = View.GONE
            pathTemp = if (picBo.isFromNet) {
                picBo.url
            } else {
                picBo.path
            }
        } else {
            var localFound = false
            // The local search runs only for origin items (isOrigin 1) or URLs containing OSS_SIGN
            // or OSS_SIGN_TWO. Any other remote item goes straight to its url.
            if (picBo.isOrigin == 1 || (picBo.url != null && (picBo.url.contains(OSS_SIGN) ||
                        picBo.url.contains(OSS_SIGN_TWO)))
            ) {
                // 依次查找原图、已下载文件、本地路径
                pathTemp = isOriginExist(picBo)
                if (StringUtils.isEmpty(pathTemp)) {
                    pathTemp = isDownLoadExist(picBo)
                }
                if (StringUtils.isEmpty(pathTemp) && !StringUtils.isEmpty(picBo.path)) {
                    pathTemp = picBo.path
                }
                localFound = !StringUtils.isEmpty(pathTemp)
            }
            // The mOrigin label is hidden when a local file was found and shown when the page
            // falls back to the URL.
            if (localFound) {
                viewHolder?.mOrigin?.visibility = View.GONE
            } else {
                pathTemp = picBo.url ?: ""
                viewHolder?.mOrigin?.visibility = View.VISIBLE
            }
        }
        // 优先预览本地文件
        if (StringUtils.isEmpty(pathTemp))
            // Last fallback when every step above left pathTemp empty; it prefers a non-empty path
            // over url.
            pathTemp = if (StringUtils.isEmpty(picBo.path)) picBo.url else picBo.path


        // Resets all three image views and shows the loading text. loadImageWithSize, or its
        // ImageLoader callback, later reveals the matching view and hides the text.
        viewHolder?.scaleImageView?.visibility = View.GONE
        viewHolder?.mImg?.visibility = View.GONE
        viewHolder?.mScaleImageView?.visibility = View.GONE
        viewHolder?.mOrigin?.visibility = View.VISIBLE
        viewHolder?.mOrigin?.text = getString(R.string.dialog_load_message)
        // Paths without the OSS markers are measured locally with BitmapUtils. OSS URLs use the
        // cached width and height, or request image info with the "x-oss-process=image/info"
        // parameter when either value is not positive.
        if (!pathTemp.contains(OSS_SIGN) && !pathTemp.contains(OSS_SIGN_TWO)) {
            var imgSize = BitmapUtils.getImageWidthHeight(path = pathTemp)
            loadImageWithSize(pathTemp, imgSize[0], imgSize[1], viewHolder)
        } else {
            if (picBo.height <= 0 || picBo.width <= 0) {
                val requestParams: OkHttpRequestParams = OkHttpRequestParams()
                requestParams.addBodyParameter("x-oss-process", "image/info")
                OkHttpToRetrofit.getInstance().getFormParseRequest(
                    pathTemp, requestParams, object : BaseHttpRequestCallback<String>() {
                        /**
                         * 请求成功，解析图片宽高
                         *
                         * @param responseObj 请求成功后回调数据
                         */
                        override fun onSuccess(responseObj: String?) {
                            // On success the parsed size is written into picBo, so a later visit
                            // to this page skips the request.
                            KLog.e("okhttp  image load success!! " + responseObj)
                            var imgWidth = 0
                            var imgHeight = 0
                            if (responseObj != null) {
                                try {
                                    val info = JSONObject(responseObj)
                                    // Expects a JSON object with ImageWidth.value and
                                    // ImageHeight.value. Any parse failure gives -1 by -1, which
                                    // loadImageWithSize treats as a normal image: -1 is not above
                                    // 5000 and -1 times -1 is 1.
                                    imgWidth = info.getJSONObject("ImageWidth").getString("value").toInt()
                                    imgHeight = info.getJSONObject("ImageHeight").getString("value").toInt()

                                    KLog.e("okhttp  image load success!! ")
                                    picBo.width = imgWidth
                                    picBo.height = imgHeight
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    imgWidth = -1
                                    imgHeight = -1
                                }
                            }
                            KLog.e("okhttp  image load :$imgWidth   height :$imgHeight")
                            loadImageWithSize(pathTemp, imgWidth, imgHeight, viewHolder)
                        }

                        override fun onFailure(error: com.oblaria.okhttplib.bean.Error?) {
                            super.onFailure(error)
                            KLog.e("okhttp  image load fail!!" + error?.msg)
                            // A failed info request also loads with -1 by -1, that is through
                            // ImageLoader.
                            loadImageWithSize(pathTemp, -1, -1, viewHolder)
                        }
                    }
                )
            } else {
                loadImageWithSize(pathTemp, picBo.width, picBo.height, viewHolder)
            }
        }
    }

    fun loadImageWithSize(
        path: String,
        imgWidth: Int,
        imgHeihgt: Int,
        viewHolder: ImageViewHolder?
    ) {
        // Chooses the viewer by size: taller than 5000 or larger than 16588800 pixels in area
        // counts as large. Example: 4000x4000 = 16,000,000 goes to ImageLoader, while 4000x4200 =
        // 16,800,000 takes the large branch. A large http source starts saveImage for the current
        // page; a large local file is shown in the subsampling view.
        if (imgHeihgt > 5000 || imgWidth * imgHeihgt > 16588800) {
            if (path.startsWith("http", true)) {
                saveImage(mBinding.imageViewPager.currentItem)
            } else {
                viewHolder?.scaleImageView?.visibility = View.VISIBLE
                viewHolder?.scaleImageView?.setImage(ImageSource.uri(path))
                viewHolder?.mOrigin?.visibility = View.GONE
            }
        } else {
            viewHolder?.mImg?.visibility = View.VISIBLE
            // No load starts for an activity that is finishing or destroyed, since this path can
            // also be reached from an asynchronous size request.
            if (!isDestroy(this as Activity?)) {
                ImageLoader.load(
                    this,
                    path,
                    viewHolder?.mImg,
                    ImageOptions.Builder()
                        .placeholder(R.drawable.nopicture)
                        .error(R.drawable.nopicture)
                        .drawableCallback(object : ImageDrawableCallback {
                            override fun onSuccess(drawable: Drawable?) {
                                // Only a BitmapDrawable hides the loading label and updates
                                // mCurrentBitmap; any other drawable leaves the label visible.
                                if (drawable is BitmapDrawable) {
                                    val bitmapDrawable = drawable
                                    viewHolder?.mOrigin?.visibility = View.GONE
                                    mCurrentBitmap = bitmapDrawable.bitmap
                                }
                                return
                            }
                        })
                        .build()
                )
            }

        }
    }

    /**
     * Downloads a list of URLs into IMAGE_CAHCE_DIR behind a modal MaterialLoadingDialog. An error
     * or the end of all downloads dismisses the dialog with a toast.
     */
    private fun downloadPhoto(mActivity: Activity, imgUrls: List<String>, position: Int) {
        KLog.i(TAG, "downloadPhoto~$imgUrls")
        val dialog: MaterialLoadingDialog = MaterialLoadingDialog(mActivity)

        val listener = object : OnPicDownloadListener {
            override fun onError(path: String?) {
                dialog.dismiss()
                ToastUtil.showToast(
                    mActivity,
                    com.teldatro.lib_common.R.string.download_fail
                )
            }

            /**
             * 下载过程中
             *
             * @param progress
             * @param url
             * @param source_type
             */
            fun onDownloadProgress(progress: Int, url: String?, source_type: String?) {

            }

            /**
             * 下载完成
             *
             * @param source_type
             */
            override fun onAllDownloadEnd() {

                dialog.dismiss()

                val message = com.teldatro.lib_common.R.string.saved_in_phote_dir
                ToastUtil.showToast(mActivity, message)
            }

            /**
             * 单张图片下载成功回调
             */
            override fun onPicDownloadFinish(path: String?) {

            }

            /**
             * 有下载失败的回调
             */
            fun onDownloadFailWithOtherSuccess(
                downloadList: MutableList<String>?,
                path: String?,
                source_type: String?
            ) {

            }
        }

        // Pending tasks are cleared before new ones are queued, and the dismiss listener below
        // clears them again whenever the dialog closes.
        DownloadUtil.clearAllTask()
        DownloadUtil.downloadImgs(
            Constants.Path.IMAGE_CAHCE_DIR,
            imgUrls,
            listener
        )
        dialog.setMessage(
            mActivity.getString(com.teldatro.lib_common.R.string.waitting_tips)
        ).show()
        dialog
            .setOnDismissListener(DialogInterface.OnDismissListener {
                DownloadUtil.clearAllTask()
            })
    }


    /**
     * Picks the image handed to the editor. Local mode uses path. A remote origin item with a
     * sandbox copy uses that copy. Otherwise the url is downloaded as a bitmap and saved to
     * TEMP_DIR through saveImageToFile(…, true, true), and that file is edited. A null bitmap does
     * nothing, and a load error shows a toast.
     */
    private fun editImage() {
        KLog.i(TAG, "editImage~localImage;$localImage")
        if (localImage) {
            val outFile = FileUtils.genEditFile()
            val path = picBos[mBinding.imageViewPager.currentItem].path
            openImageEdit(path, outFile?.absolutePath ?: "")
        } else {
            if (picBos[mBinding.imageViewPager.currentItem].isOrigin == 1
                && !StringUtils.isEmpty(isOriginExist(picBos[mBinding.imageViewPager.currentItem]))
            ) {
                val outFile = FileUtils.genEditFile()
                var path = isOriginExist(picBos[mBinding.imageViewPager.currentItem])
                openImageEdit(path, outFile?.absolutePath ?: "")
            } else {
                ImageLoader.download(
                    this,
                    picBos[mBinding.imageViewPager.currentItem].url,
                    object : ImageDownloadCallback {
                        override fun onError(e: Exception?) {
                            CommonUtils.showToast(this@ImageProblemActivity, getString(R.string.load_failed))
                        }

                        override fun onSuccess(resource: Bitmap?) {
                            if (resource == null) return
                            val outFile = FileUtils.genEditFile()
                            val saveFilePath = saveImageToFile(resource, true, true)
                            openImageEdit(saveFilePath, outFile?.absolutePath ?: "")
                        }
                    }
                )
            }
        }
    }

    /**
     * 签字
     */

    private fun signImage() {
        // Chooses the source the same way as editImage, but a downloaded bitmap is saved to the
        // work-circle download directory because isSaveBox keeps its default false.
        var outFile: File? = null
        if (localImage) {
            outFile = FileUtils.genEditFile()
            val path = picBos[mBinding.imageViewPager.currentItem].path
            openSignaturePad(path, outFile?.absolutePath ?: "")
        } else {
            if (picBos[mBinding.imageViewPager.currentItem].isOrigin == 1
                && !StringUtils.isEmpty(isOriginExist(picBos[mBinding.imageViewPager.currentItem]))
            ) {

                outFile = FileUtils.genEditFile()
                var path = isOriginExist(picBos[mBinding.imageViewPager.currentItem])
                openSignaturePad(path, outFile?.absolutePath ?: "")
            } else {
                ImageLoader.download(
                    this,
                    picBos[mBinding.imageViewPager.currentItem].url,
                    object : ImageDownloadCallback {
                        override fun onSuccess(resource: Bitmap?) {
                            if (resource == null) return
                            val outFile = FileUtils.genEditFile()
                            val saveFilePath = saveImageToFile(resource, true)
                            openSignaturePad(saveFilePath, outFile?.absolutePath ?: "")
                        }
                    }
                )
            }
        }
    }

    /**
     * 打开签字板
     */
    private fun openSignaturePad(path: String, outPath: String) {
        // Opens SignatureDialog on path. When signing ends, the returned bitmap is saved to the
        // download directory. In local mode the selected page's path is replaced by the saved file
        // and reloaded into mImg; otherwise only a toast names the directory. The dialog is
        // dismissed in both cases.
        val signatureDialog = SignatureDialog(this as Activity,
            object : SignatureDialog.OnFinishSignature {
                override fun onFinishSignatureListener(
                    bitmap: Bitmap,
                    signatureDialog: SignatureDialog
                ) {
                    val saveFilePath = saveImageToFile(bitmap, true)
                    if (localImage) {
                        picBos[latestSelect].path = saveFilePath
                        ImageLoader.load(
                            this@ImageProblemActivity,
                            picBos[latestSelect].path,
                            viewHolders.get(latestSelect)?.mImg,
                            ImageOptions.Builder()
                                .placeholder(R.drawable.nopicture)
                                .build()
                        )
                    } else {
                        val message = getString(R.string.handover_save_image_success)
                        var path = String.format(message, Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
                        CommonUtils.showToast(this@ImageProblemActivity, path)
                    }
                    signatureDialog.dismiss()
                }
            }, path
        )
        signatureDialog.show()
    }

    fun openImageEdit(path: String, outPath: String) {
        KLog.i(TAG, "openImageEdit~ path:$path  outPath:$outPath")
        // Opens the gallery editor. On success, the first result replaces the selected page's path
        // and is reloaded into its mImg.
        GalleryUtils.openImageEdit(path,outPath ,object : GalleryManager.OnHandlerResultCallback{
            override fun onHandlerSuccess(
                requestCode: Int,
                outputPath: Boolean,
                resultList: List<PhotoInfo>
            ) {
                val size = resultList.size
                KLog.i(TAG, "onHandlerSuccess~ 改变的图片size:$size")
                // Requires at least one PhotoInfo in resultList; only the first one is used.
                val changePath = resultList[0].photoPath

                picBos[latestSelect].path = changePath

                ImageLoader.load(
                    this@ImageProblemActivity,
                    picBos[latestSelect].path,
                    viewHolders.get(latestSelect)?.mImg,
                    ImageOptions.Builder()
                        .placeholder(R.drawable.nopicture)
                        .build()
                )

                if (!localImage) {
                    val sandboxpath = Constants.Path.SANDBOX_PATH
                    // The edited file is mirrored from under SANDBOX_PATH to the same relative
                    // location under SD_PATH, copied there, and announced with
                    // VideoUtils.updateMedia. This happens for remote images only.
                    val splitPath =
                        changePath!!.replace(sandboxpath, Constants.Path.SD_PATH)
                    FileUtils.copyFile(
                        changePath,
                        splitPath
                    )

                    picBos[latestSelect].path = changePath

                    VideoUtils.updateMedia(this@ImageProblemActivity, splitPath)

                    var savePath = String.format(
                        getString(R.string.handover_save_image_success),
                        Constants.Path.SD_PATH + "/OvoImage/"
                    )
                    CommonUtils.showToast(
                        this@ImageProblemActivity, savePath
                    )


                }
                // The first result is filled with the page id, cruise data, position, url and
                // fromType, then posted on EventBus for subscribers elsewhere.
                val photoInfo = resultList[0]
                photoInfo.photoId = picBos[latestSelect].id
                photoInfo.photoPath = resultList[0].photoPath
                photoInfo.data = mCruiseata
                photoInfo.editPos = latestSelect
                photoInfo.url = picBos[latestSelect].url
                photoInfo.fromType = fromType
                KLog.i(TAG, "openImageEdit#Success~ 改变的图片id:" + photoInfo.photoId)
                EventBus.getDefault().post(photoInfo)
                // Plain finish sets no result, so after an edit the caller learns of the change
                // only through the posted PhotoInfo.
                finish()
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
            }
        })
    }


    /**
     * 保存图片
     */
    private fun saveImage(position: Int) {
        // While isDownloading is true, every call only shows a toast. Video pages (type 99) go to
        // load(). For images, a missing copy in the download directory starts downloadFile; an
        // existing copy only reports the directory.
        if (isDownloading) {
            CommonUtils.showToast(this, getString(R.string.downloading))
            return
        }
        if (picBos[position].type == null || picBos[position].type != 99) {
            // isDownLoadExist also creates the download directory, so downloadFile can write into
            // it right after; an empty result means no copy exists yet.
            val isLocalFileExist = isDownLoadExist(picBos[position])
            if (isLocalFileExist.length == 0) {
                isDownloading = true
                viewHolders.get(position)?.let {
                    it.mOrigin?.visibility = View.VISIBLE
                    it.mOrigin?.text = getString(R.string.downloading)
                }
                downloadFile(
                    picBos[position],
                    Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH,
                    position
                )
            } else {
                val message = getString(R.string.handover_save_image_success)
                CommonUtils.showToast(
                    this,
                    String.format(message, Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
                )
            }
        } else {
            load(position)
        }
    }


    /**
     * 下载视频
     */
    private fun load(position: Int) {
        // Downloads a video with FileDownloader into DOWNLOAD_VIDEO_PATH, named after the last URL
        // segment. ".mp4" is appended when missing: a URL ending "/clip" saves "clip.mp4", and one
        // ending "/clip.mp4" keeps its name.
        DialogUtil.controlDialogShow(circleProgressDialog, this as Activity, true)
        circleProgressDialog?.setTitle(getString(R.string.download_viedo_start))
        val fileName =
            picBos[position].url.substring(picBos[position].url.lastIndexOf("/") + 1)
        // FileDownloader is set up before getImpl is used.
        FileDownloader.setup(mContext)
        val savePath =
            if (fileName.endsWith(".mp4")) Constants.Path.DOWNLOAD_VIDEO_PATH + fileName else Constants.Path.DOWNLOAD_VIDEO_PATH + fileName + ".mp4"
        FileUtil.checkFileDirectorySafe(savePath)
        // Requests carry an authorization header, built from the cached user token plus register
        // info, and a Referer header.
        FileDownloader.getImpl().create(picBos[position].url)
            .setPath(savePath)
            .addHeader(
                "Ovo-Authorization",
                LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
            )
            .addHeader("Referer", OssConstant.refererValue)
            .setListener(object : FileDownloadListener() {

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    circleProgressDialog?.setProgress(
                        0,
                        soFarBytes,
                        totalBytes,
                        0,
                        1
                    )
                }

                override fun completed(task: BaseDownloadTask) {
                    // The try keeps a failure while updating or hiding the dialog from skipping
                    // the toast and the media scan below.
                    try {
                        circleProgressDialog
                            ?.setTitle(getString(R.string.download_viedo_complete))
                        DialogUtil.controlDialogShow(
                            circleProgressDialog,
                            this@ImageProblemActivity as Activity,
                            false
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    ToastUtil.showToast(
                        this@ImageProblemActivity,
                        getString(R.string.ticket_downloaded) + if (fileName.endsWith(".mp4")) {
                            Constants.Path.DOWNLOAD_VIDEO_PATH + fileName
                        } else {
                            Constants.Path.DOWNLOAD_VIDEO_PATH + fileName + ".mp4"
                        }
                    )
                    // Scanning task.path adds the saved video to the media store, so galleries
                    // that query it can list the file.
                    MediaScannerConnection.scanFile(
                        applicationContext,
                        arrayOf(task.path), null
                    ) { path, uri ->
                        KLog.i(TAG, "on scan completed path: $path , uri:$uri")
                    }
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                // On error the dialog is hidden and a failure toast is shown; no partial file
                // handling happens here.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    circleProgressDialog
                        ?.setTitle(getString(com.teldatro.lib_common.R.string.download_fail))
                    DialogUtil.controlDialogShow(
                        circleProgressDialog,
                        this@ImageProblemActivity as Activity,
                        false
                    )
                    ToastUtil.showToast(
                        this@ImageProblemActivity,
                        com.teldatro.lib_common.R.string.download_fail
                    )

                }

                override fun warn(task: BaseDownloadTask) {

                }

            })
            .start()
    }

    /**
     * 下载文件
     */

    fun downloadFile(picBo: PicBo?, savePath: String, position: Int) {
        // Streams picBo.url with a fresh OkHttpClient into savePath plus localFileName, writing a
        // temporary file first. The temporary file gets the same name with "tmp" appended.
        val url = picBo?.url ?: ""
        val start = System.currentTimeMillis()
        Log.i("DOWNLOAD", "startTime=$start")
        // 创建okHttpClient对象
        val mOkHttpClient = OkHttpClient()
        // 创建一个Request
        val request = Request.Builder().url(url).build()
        val call = mOkHttpClient.newCall(request)
        viewHolders.get(position)?.let {
            it.mOrigin?.visibility = View.VISIBLE
            it.mOrigin?.text = getString(R.string.downloading)
        }

        // 加入队列 , 异步操作
        call.enqueue(object : Callback {


            override fun onFailure(call: Call, e: IOException) {
                //切换主线程显示更新ui
                runOnUiThread {
                    viewHolders.get(position)?.let {
                        it.mOrigin?.visibility = View.GONE
                    }
                    var message = getString(R.string.download_fail)
                    // URLs containing "handoverBookAttach" show handover_save_image_fail instead
                    // of the generic failure text.
                    if (picBo?.url.toString()
                            .contains("handoverBookAttach")
                    ) {
                        message = getString(R.string.handover_save_image_fail)
                    }
                    CommonUtils.showToast(this@ImageProblemActivity, message)
                    isDownloading = false
                }
                val end = System.currentTimeMillis()
                Log.i(
                    "DOWNLOAD",
                    "download failed." + " timeCost=" + (end - start) / 1000 + "s"
                )
                Log.e("onFailure", e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val end = System.currentTimeMillis()
                // Example: savePath "/d/" and localFileName "a.jpg" give target "/d/a.jpg" and
                // temp "/d/a.jpgtmp". A null picBo or name adds nothing after savePath.
                val targetPath = savePath + (picBo?.localFileName ?: "")
                val tempPath = targetPath + "tmp"
                val time = end - start
                Log.i(
                    "DOWNLOAD",
                    "download success." + " timeCost=" + time + "ms"
                )
                try {
                    // A non-2xx status or a missing body raises IOException, and the catch below
                    // turns it into the same failure toast and flag reset as a write error.
                    if (!response.isSuccessful) {
                        response.close()
                        throw IOException("HTTP " + response.code)
                    }
                    val buf = response.body?.byteStream() ?: throw IOException("empty body")
                    // use closes both streams even when a read or write throws; the copy moves
                    // 1024-byte chunks until read returns -1.
                    FileOutputStream(tempPath).use { fos ->
                        buf.use { input ->
                            val temp = ByteArray(1024)
                            var read: Int
                            while (input.read(temp).also { read = it } != -1) {
                                fos.write(temp, 0, read)
                            }
                        }
                    }
                    // If renameTo returns false, the "tmp" file stays and the failure path below
                    // runs.
                    if (File(tempPath).renameTo(File(targetPath))
                    ) { // 保证 监听到 fileObserver 是完整的文件
                        runOnUiThread {
                            isDownloading = false
                            viewHolders.get(position)?.let {
                                it.mOrigin?.visibility = View.GONE
                            }
                            CommonUtils.showToast(
                                this@ImageProblemActivity,
                                String.format(getString(R.string.handover_save_image_success), savePath)
                            )
                        }
                    } else {
                        throw IOException("rename failed")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    //切换主线程显示更新ui
                    runOnUiThread {
                        isDownloading = false
                        viewHolders.get(position)?.let {
                            it.mOrigin?.visibility = View.GONE
                        }
                        CommonUtils.showToast(this@ImageProblemActivity, getString(R.string.download_fail))
                    }
                }
            }
        })
    }


    /**
     * 结束Activity&回退动画
     */
    fun finishWithAnim() {
        // Returns picBos, with any path changes, under IMAGE_DETAIL_VIEWS as RESULT_OK.
        // overridePendingTransition runs after finish so the zoom animations apply to the closing
        // transition.
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable(IMAGE_DETAIL_VIEWS, picBos as Serializable)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
    }

    //简单事件总线 订阅下载的事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorkCircleDownloadEvent?) {
        // Handles only type-0 download events for the page at event.position. Each is applied only
        // when that PicBo's localFileName equals event.fileName, so events for other files are
        // ignored. The holder may be null if the page is detached; picBos is still updated.
        if (event?.type == 0) {
            val holder =
                viewHolders.get(event.position)
            if (picBos[event
                    .position].localFileName == event.fileName
            ) {
                val downloadPrgress = event.downloadPrgress
                // Any non-negative value other than 100 is shown as a percentage, for example 40
                // as the handover_downloading_percent text for "40". -1 means failure, and 100
                // together with isDone means the file is complete.
                if (downloadPrgress != 100 && downloadPrgress >= 0) {
                    holder?.mOrigin?.visibility = View.VISIBLE
                    holder?.mOrigin?.text =
                        String.format(
                            getString(R.string.handover_downloading_percent),
                            downloadPrgress.toString() + ""
                        )
                } else if (downloadPrgress == -1) {
                    holder?.mOrigin?.visibility = View.GONE
                    // Files saved into the work-circle download directory get the generic failure
                    // text; other destinations get handover_download_image_fail.
                    if (event.savedFilePath != null && event.savedFilePath!!.contains(
                            Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH
                        )
                    ) {
                        CommonUtils.showToast(this@ImageProblemActivity, getString(R.string.download_fail))
                    } else {
                        CommonUtils.showToast(
                            this@ImageProblemActivity,
                            getString(R.string.handover_download_image_fail)
                        )
                    }
                } else if (downloadPrgress == 100 && event.isDone) {
                    holder?.mOrigin?.visibility = View.GONE
                    // The saved path becomes the page's path, so later lookups and finishWithAnim
                    // see the downloaded file.
                    picBos[event.position]
                        .path = event.savedFilePath
                    // Only files in the work-circle download directory swap mImg for the
                    // subsampling view showing the new file; other destinations just update path.
                    if (event.savedFilePath != null && event.savedFilePath!!.contains(
                            Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH
                        )
                    ) {
                        CommonUtils.showToast(
                            this@ImageProblemActivity,
                            String.format(
                                getString(R.string.handover_save_image_success),
                                Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH
                            )
                        )
                        holder?.mImg?.visibility = View.GONE
                        holder?.scaleImageView?.visibility = View.VISIBLE
                        holder?.scaleImageView?.setImage(ImageSource.uri(event.savedFilePath!!))
                    }
                }
            }
        }
    }

    /**
     * 判断origin文件是否存在
     *
     * @param pb
     * @return
     */
    private fun isOriginExist(pb: PicBo?): String {
        // Looks for localFileName under SANDBOX_PATH + "/Teldatro/Origin/" and returns the full
        // path when the file exists, else "". A null PicBo or name puts the text "null" into the
        // path, because Kotlin string concatenation prints null that way.
        val localFileName = pb?.localFileName
        val filePath = Constants.Path.SANDBOX_PATH + "/Teldatro/Origin/" + localFileName
        val file = File(filePath)
        return if (file.exists()) { //如果origin exist
            filePath
        } else ""
    }

    /**
     * 判断downalod文件是否存在
     *
     * @param pb
     * @return
     */
    private fun isDownLoadExist(pb: PicBo?): String {
        // Returns the download-directory path when localFileName exists there, else "". As a side
        // effect it prepares the parent: something that is not a directory is deleted, and missing
        // directories are created.
        val localFileName = pb?.localFileName
        val filePath =
            Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH + localFileName
        val file = File(filePath)
        if (!file.parentFile.isDirectory) {
            file.parentFile.delete()
        }
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return if (file.exists()) { //如果download exist
            filePath
        } else ""
    }

    /**
     * 保存bitmap到文件
     *
     * @param bmp
     */
    fun saveImageToFile(bmp: Bitmap, saveForEdit: Boolean, isSaveBox: Boolean = false): String {
        // Writes bmp as a quality-100 JPEG named "<currentTimeMillis>.jpg", into the work-circle
        // download directory or into TEMP_DIR when isSaveBox. FileUtils.updateAlbum is then called
        // with the file. Returns the file path when saveForEdit and the directory path otherwise;
        // on any exception it shows a toast and returns "".
        var savePath: File = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        if (isSaveBox) {
            savePath = File(Constants.Path.TEMP_DIR)
        }
        if (!savePath.exists()) {
            savePath.mkdirs()
        }
        val filename = System.currentTimeMillis().toString() + ".jpg"
        val fileCache = File(savePath, filename)
        try {
            var out: FileOutputStream? = null
            out = FileOutputStream(fileCache)
            // The inner finally closes the stream even if compress or flush throws, and the outer
            // catch then reports the failure.
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            } finally {
                out.close()
            }
            // 保存图片后发送广播通知更新数据库
            FileUtils.updateAlbum(this@ImageProblemActivity, fileCache.path)
            return if (saveForEdit) {
                fileCache.path
            } else {
                savePath.path
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(this, getString(R.string.handover_save_image_fail))
        }
        return ""
    }

    private fun shareImage() {
        // Builds the share model from the selected page. With a pictureId, id is set and
        // sourceType is 3; without one, sourceType is 6.
        val model = SendToPromblemInfoModel()
        model.url = picBos[latestSelect].url
        model.shopName = picBos[latestSelect].shopName
        model.depId = picBos[latestSelect].depId
        model.deviceId = picBos[latestSelect].deviceId
        if (picBos[latestSelect].pictureId != null) {
            model.id = picBos[latestSelect].pictureId
            model.sourceType = 3
        } else {
            model.sourceType = 6
        }

        // A non-blank shop name on the page at latestSelect overrides the one set above.
        if (!StringUtils.isBlank(picBos[latestSelect].shopName)) {
            model.shopName = picBos[latestSelect].shopName
        }

        model.position = latestSelect
        val list = arrayListOf<String>(picBos[latestSelect].url)
        try {
            // Replaces mCurrentBitmap with the current page's drawing cache. If that call throws,
            // the bitmap from the last ImageLoader success is kept.
            mCurrentBitmap =
                viewHolders[mBinding.imageViewPager.currentItem]?.mImg?.getDrawingCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when {
            // An empty list shares with no extra arguments; one or two entries are passed through
            // as extra arguments.
            ListUtils.isEmpty(mNeedlessShareList) -> ShareUtils.shareImage(
                this as Activity,
                model, list, -1, mCurrentBitmap
            )
            mNeedlessShareList?.size == 1 -> ShareUtils.shareImage(
                this as Activity,
                model, list, -1, mCurrentBitmap,
                mNeedlessShareList!![0]
            )
            mNeedlessShareList?.size == 2 -> ShareUtils.shareImage(
                this as Activity,
                model, list, -1, mCurrentBitmap,
                mNeedlessShareList!![0],
                mNeedlessShareList!![1]
            )
        }
    }


    /**
     * 下载原图，后台服务
     */
    private fun startDownloadService(position: Int, path: String?) {
        // Shows the waiting text on the current page and starts DownloadOriginImageService with
        // the URL and localFileName. URLs with the OSS markers pass unchanged; others have
        // "handoverBookAttach" replaced by "originImg", so ".../handoverBookAttach/a.jpg" becomes
        // ".../originImg/a.jpg".
        viewHolders.get(mBinding.imageViewPager.currentItem)?.mOrigin?.visibility = View.VISIBLE
        viewHolders.get(mBinding.imageViewPager.currentItem)?.mOrigin?.text =
            getString(R.string.waitting_tips)
        var getPath = ""
        if (picBos[position].url.contains(OSS_SIGN) ||
            picBos[position].url.contains(OSS_SIGN_TWO)
        ) {
            getPath = picBos[position].url
        } else {
            getPath = picBos[position].url.replace(
                "handoverBookAttach",
                "originImg"
            )
        }
        ServiceUtils.startService(
            this, Intent(
                this,
                DownloadOriginImageService::class.java
            ).apply {
                putExtra("IMAGE_URL", getPath)
                putExtra("FILE_NAME", picBos[position].localFileName)
            })
    }

    fun isDestroy(mActivity: Activity?): Boolean {
        // True for null, finishing or destroyed activities; loadImageWithSize uses it before
        // starting ImageLoader.
        return mActivity == null || mActivity.isFinishing || mActivity.isDestroyed
    }

    /**
     * One page per PicBo. Each page's root view is its own key object, since isViewFromObject
     * compares by identity.
     */
    inner class ImageDetailPagerAdapter : PagerAdapter() {
        var layoutInflater: LayoutInflater? = LayoutInflater.from(this@ImageProblemActivity)
        override fun getCount(): Int {
            return picBos.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Video players are released before the view is removed, and the holder leaves viewHolders
         * so later page or download callbacks find null instead of a detached page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (viewHolders.get(position)?.picBo?.type != null && viewHolders.get(position)
                    ?.picBo?.type == 99
            ) {
                viewHolders.get(position)?.videoView?.release(true)
            }
            (container as HackyViewPager).removeView(`object` as View)
            viewHolders.remove(position)
        }

        /**
         * Inflates a page, fills the AI detection card when picBo.log is present, sets up either
         * video or image handling, and registers the holder last.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            // lastSelect is fixed by the first page ever instantiated and never changes
            // afterwards.
            if (lastSelect == -1) {
                lastSelect = position
            }
            val view = layoutInflater?.inflate(R.layout.item_image_problem_view, null)
            val holder = ImageViewHolder(view!!)
            holder.picBo = picBos[position]
            if (holder.picBo?.log != null) {
                holder.mCvBottom?.visibility = View.VISIBLE
                var log = holder.picBo?.log
                var type = holder.picBo?.log?.judgmentType
                // judgmentType picks one of three card layouts: 2 uses the duration layout, 3 or 4
                // the count and ratio layout, and any other value, null included, the label
                // layout.
                when (type) {
                    2 -> {
                        holder.clOne.visibility = View.GONE
                        holder.clTwo?.visibility = View.VISIBLE
                        holder.clThree.visibility = View.GONE
                        holder.tvDetectionResultTwo.text = log?.labelName
                        // Formatted with the labels whose status is 2, joined by getLabelStr, and
                        // the warning time from getTime.
                        holder.tvDetectionStandardTwo.text =
                            getString(
                                R.string.check_exce_abnormal_event,
                                getLabelStr(log?.labels),
                                getTime(log)
                            )
                        holder.tvSceneTwo.text =
                            if (!TextUtils.isEmpty(log?.sceneName)) getString(R.string.scene) + " " + log?.sceneName else ""
                        holder.tvTimeTwo.text =
                            DateChangeUtils.StringToString(
                                log?.logTime,
                                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
                            )
                        holder.tvAppearTimeTwo.text =
                            DateChangeUtils.StringToString(
                                log?.appearTime,
                                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
                            )
                        holder.tvAppearDurationTwo.text =
                            getString(R.string.has_appear_time, getTime(log), "")
                    }
                    3, 4 -> {
                        holder.clOne.visibility = View.GONE
                        holder.clTwo?.visibility = View.GONE
                        holder.clThree.visibility = View.VISIBLE
                        holder.tvDetectionResultThree.text = log?.labelName
                        holder.tvSceneThree.text =
                            if (!TextUtils.isEmpty(log?.sceneName)) getString(R.string.scene) + " " + log?.sceneName else ""
                        holder.tvTimeThree.text =
                            DateChangeUtils.StringToString(
                                log?.logTime,
                                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
                            )
                        holder.tvCheckNumThree.text =
                            getString(R.string.ai_check_num, log?.detectNums)
                        // Without a vacancy ratio, the standard line shows the label, comparison
                        // and nums. It is hidden when nums is null.
                        if (log?.vacancyRatio == null) {
                            holder.tvRatioThree.visibility = View.GONE
                            if (log?.nums == null) {
                                holder.tvDetectionStandardThree.visibility = View.GONE
                            } else {
                                holder.tvDetectionStandardThree.visibility = View.VISIBLE
                                holder.tvDetectionStandardThree.text =
                                    getString(
                                        R.string.check_abnormal_event,
                                        (log?.labelName + when (log?.rangeType) {
                                            1 -> "="
                                            2 -> "≥"
                                            else -> "≤"
                                        } + log?.nums)
                                    )
                            }
                        } else {
                            holder.tvRatioThree.visibility = View.VISIBLE
                            // The ratio is truncated, not rounded: 0.257 * 100 is about 25.7,
                            // splitting at "." keeps "25", and the text shows "25%".
                            holder.tvRatioThree.text =
                                getString(
                                    R.string.vacancy_ratio_str,
                                    ((log.vacancyRatio!! * 100).toString().split(".")[0] + "%")
                                )
                            // The standard line is hidden only when both rangeType and nums are
                            // null. Otherwise it compares the label against the ratio percentage,
                            // not against nums.
                            if (log.rangeType == null && log.nums == null) {
                                holder.tvDetectionStandardThree.visibility = View.GONE
                            } else {
                                holder.tvDetectionStandardThree.visibility = View.VISIBLE
                                holder.tvDetectionStandardThree.text =
                                    getString(
                                        R.string.check_abnormal_event,
                                        (log.labelName + when (log.rangeType) {
                                            1 -> "="
                                            2 -> "≥"
                                            else -> "≤"
                                        } + ((log.vacancyRatio!! * 100).toString().split(".")[0] + "%"))
                                    )
                            }
                        }
                    }
                    else -> {
                        holder.clOne.visibility = View.VISIBLE
                        holder.clTwo?.visibility = View.GONE
                        holder.clThree.visibility = View.GONE
                        holder.tvDetectionResultOne.text = log?.labelName
                        holder.tvDetectionStandardOne.text =
                            getString(R.string.check_abnormal_event, getLabelStr(log?.labels))
                        holder.tvSceneOne.text =
                            if (!TextUtils.isEmpty(log?.sceneName)) getString(R.string.scene) + " " + log?.sceneName else ""
                        holder.tvTimeOne.text =
                            DateChangeUtils.StringToString(
                                log?.logTime,
                                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
                            )
                    }
                }

            } else {
                holder.mCvBottom?.visibility = View.GONE
            }

            // Video pages hide both image views. Only the page at index starts playing here; the
            // page listener starts the others when they are selected.
            if (holder.picBo?.type != null && holder.picBo?.type == 99) {
                holder.mImg.visibility = View.GONE
                holder.scaleImageView.visibility = View.GONE
                holder.videoLayout.visibility = View.VISIBLE
                if (position == index) {
                    holder.playHttpVideo(holder.picBo?.url)
                }
            } else {
                holder.videoLayout.visibility = View.GONE
                // Only the current item loads at once; other pages load when onPageSelected
                // reaches them.
                if (position ==
                    mBinding.imageViewPager.currentItem
                ) {
                    loadImage(position, holder)
                }
                // On the subsampling view, a long press opens the editor and a tap closes the
                // viewer.
                holder.scaleImageView.setOnLongClickListener {
                    editImage()
                    true
                }
                holder.scaleImageView.setOnClickListener { finishWithAnim() }
                if (hasLongClick) {
                    holder.mImg.setOnLongClickListener {
                        saveImage(mBinding.imageViewPager.currentItem)
                        true
                    }
                }
                // Dragging the photo out or tapping it closes the viewer and returns picBos.
                holder.mImg.setOnExitListener { _, _, _, _, _ -> finishWithAnim() }
                holder.mImg.setOnViewTapListener(object : PhotoViewAttacher.OnViewTapListener {
                    override fun onViewTap(view: View?, x: Float, y: Float) {
                        finishWithAnim()
                    }
                })
                holder.mImg.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        return false
                    }

                    // zoomIn starts true, so the first double tap flips it to false and zooms to
                    // 6.5 at the tap point. The scale listener then leaves it false, and the next
                    // double tap returns to 1.0.
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        holder.zoomIn = !holder.zoomIn
                        if (holder.zoomIn) {
                            holder.mImg.setScale(
                                MIN_ZOOM_LEVEL,
                                e.x,
                                e.y,
                                true
                            )
                        } else {
                            holder.mImg.setScale(MED_ZOOM_LEVEL, e.x, e.y, true)
                        }

                        return true
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        return false
                    }
                })
                // Keeps zoomIn in step with pinch gestures: it is true exactly when the scale is
                // back at MIN_ZOOM_LEVEL.
                holder.mImg.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
                    holder.zoomIn =
                        (holder.mImg.getScale() == MIN_ZOOM_LEVEL)
                }
                holder.mImg.setScaleLevels(MIN_ZOOM_LEVEL, MED_ZOOM_LEVEL, MAX_ZOOM_LEVEL)
            }
            container.addView(view)
            // The holder is stored only after the view is added, so viewHolders holds attached
            // pages only.
            viewHolders.put(position, holder)
            return view
        }

    }

    /**
     * Looks up every page view once by id. clTwo is reassigned from the page view in init, the
     * subsampling view follows EXIF orientation with 1.0 to 12.0 scale limits, and the video view
     * gets a WdzMediaController.
     */
    inner class ImageViewHolder constructor(convertView: View) {
        var picBo: PicBo? = null
        /**
         * True while mImg is at its minimum scale; the double-tap handler and the scale listener
         * flip and reset it.
         */
        var zoomIn = true
        var clTwo: ConstraintLayout? = this@ImageProblemActivity.findViewById(R.id.cl_two)
        var mImg: DragPhotoView
        var mScaleImageView: ScaleImageView
        var mOrigin: TextView
        var draweeView: RatioImageView
        var videoView: IjkPlayView? = null
        var videoLayout: LinearLayout
        var scaleImageView: SubsamplingScaleImageView

        var mCvBottom: CardView? = null

        var clOne: ConstraintLayout
        var tvDetectionResultOne: TextView
        var btvExceptionOne: BorderTextView
        var tvDetectionStandardOne: TextView
        var tvSceneOne: TextView
        var tvTimeOne: TextView

        var tvDetectionResultTwo: TextView
        var tvAppearDurationTwo: TextView
        var tvDetectionStandardTwo: TextView
        var tvAppearTimeTwo: TextView
        var tvSceneTwo: TextView
        var tvTimeTwo: TextView

        var clThree: ConstraintLayout
        var tvDetectionResultThree: TextView
        var tvCheckNumThree: TextView
        var tvRatioThree: TextView
        var tvDetectionStandardThree: TextView
        var tvSceneThree: TextView
        var tvTimeThree: TextView

        var mCustomMediaController: WdzMediaController? = null

        init {
            mImg =
                convertView.findViewById(R.id.pager_item_handover_image) as DragPhotoView
            mScaleImageView =
                convertView.findViewById(R.id.scale_image) as ScaleImageView
            mOrigin =
                convertView.findViewById(R.id.pager_item_handover_origin) as TextView
            draweeView =
                convertView.findViewById(R.id.pager_item_handover_large_image)
                        as RatioImageView
            videoView =
                convertView.findViewById(R.id.pager_item_video) as IjkPlayView
            videoLayout =
                convertView.findViewById<LinearLayout>(R.id.pager_item_layout)
            scaleImageView =
                convertView.findViewById(R.id.pager_item_handover_huge_image)
                        as SubsamplingScaleImageView
            scaleImageView.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF

            mCvBottom = convertView.findViewById(R.id.cv_bottom) as CardView

            clOne = convertView.findViewById(R.id.cl_one)
            tvDetectionResultOne = convertView.findViewById(R.id.tv_detection_result_one)
            btvExceptionOne = convertView.findViewById(R.id.btv_exception_one)
            tvDetectionStandardOne = convertView.findViewById(R.id.tv_detection_Standard_one)
            tvSceneOne = convertView.findViewById(R.id.tv_scene_one)
            tvTimeOne = convertView.findViewById(R.id.tv_time_one)


            clTwo = convertView.findViewById(R.id.cl_two)
            tvDetectionResultTwo = convertView.findViewById(R.id.tv_detection_result_two)
            tvAppearDurationTwo = convertView.findViewById(R.id.tv_appear_duration_two)
            tvDetectionStandardTwo = convertView.findViewById(R.id.tv_detection_Standard_two)
            tvAppearTimeTwo = convertView.findViewById(R.id.tv_appear_time_two)
            tvSceneTwo = convertView.findViewById(R.id.tv_scene_two)
            tvTimeTwo = convertView.findViewById(R.id.tv_time_two)


            clThree = convertView.findViewById(R.id.cl_three)
            tvDetectionResultThree = convertView.findViewById(R.id.tv_detection_result_three)
            tvCheckNumThree = convertView.findViewById(R.id.tv_check_num_three)
            tvRatioThree = convertView.findViewById(R.id.tv_ratio_three)
            tvDetectionStandardThree = convertView.findViewById(R.id.tv_detection_Standard_three)
            tvSceneThree = convertView.findViewById(R.id.tv_scene_three)
            tvTimeThree = convertView.findViewById(R.id.tv_time_three)


            scaleImageView.setMaxScale(MAX_ZOOM_LEVEL)
            scaleImageView.setMinScale(MIN_ZOOM_LEVEL)
            mCustomMediaController = WdzMediaController(convertView.context, false)
            videoView?.setMediaController(mCustomMediaController as WdzMediaController)
        }

        /**
         * 暂停播放
         */
        fun pauseVideo() {
            // Pauses the player and hides its controller; pauseVideo and the page listener call it
            // for the page being left.
            videoView?.pause()
            mCustomMediaController?.hide()
        }

        fun getProgress(): Int {
            // Returns the player position, or 0 when the page has no video view.
            return videoView?.currentPosition ?: 0
        }

        fun hideControl() {
            mCustomMediaController?.hide()
        }

        /**
         * 恢复网络播放
         */
        fun resumeVideo(porgress: Int) {
            KLog.i(TAG, "resumeVideo : $porgress")
            if (videoView != null) {
                // The URL comes from this holder's picBo.
                // The seek follows the start of playback.
                playHttpVideo(picBo?.url)
                videoView?.seekTo(porgress)
            }
            // The controller is shown after every resume, even when the holder has no video view.
            mCustomMediaController?.show()
        }

        /**
         * A null or empty URL shows a toast and plays nothing. URLs starting with "http" are
         * rewritten through the proxy returned by HttpProxyCacheUtil; any other value is passed to
         * the player as is. Playback starts right after the path is set.
         */
        fun playHttpVideo(videoProxyUrl: String?) {
            if (TextUtils.isEmpty(videoProxyUrl)) {
                KLog.e(TAG, "video path is NULl!~~")
                ToastUtil.showToast(
                    this@ImageProblemActivity as Activity,
                    R.string.tips_video_not_exist
                )
                return
            }

            if (videoProxyUrl != null && videoProxyUrl.startsWith("http")) {
                KLog.e(TAG, "play  video HttpProxy~~$videoProxyUrl")

                val proxy = HttpProxyCacheUtil.getProxy(this@ImageProblemActivity as Context)
                val proxyUrl = proxy.getProxyUrl(videoProxyUrl)
                KLog.i(TAG, "playHttpVideo：$proxyUrl")

                videoView?.setVideoPath(proxyUrl, 3)
            } else {
                KLog.e(TAG, "play  video ijkplayer directive url~~$videoProxyUrl")
                videoView?.setVideoPath(videoProxyUrl, 10)
            }
            videoView?.start()
        }
    }


    private val listClickListener: ListNoTitleDialog.OnListDialogItemListener =
        object : ListNoTitleDialog.OnListDialogItemListener {

            // Positions follow the handover_image_action order set in initViews; any other
            // position does nothing.
            override fun onItemClick(position: Int) {
                when (position) {
                    0 -> {
                        editImage()
                    }
                    1 -> saveImage(mBinding.imageViewPager.currentItem)

                    2 -> signImage()
                    3 -> {

                        shareImage()
                    }
                }
            }
        }


    // 得到标签的字符串
    fun getLabelStr(labels: List<Label>?): String {
        // Joins the names of labels whose labelStatus is 2 with "、" and drops the trailing
        // separator. Example: A (status 2), B (status 1), C (status 2) gives "A、C"; a null list or
        // no matching label gives "".
        val builder: StringBuilder = StringBuilder()
        if (labels != null) {
            for (label in labels) {
                if (label.labelStatus == 2) {
                    builder.append(label.labelName)
                    builder.append("、")
                }
            }
        }
        return if (builder.length > 0) {
            builder.substring(0, builder.length - 1)
        } else ""
    }

    fun getTime(bean: AiProblemLog?): String {
        // When dataSource is 1, warningConf is formatted directly, as seconds if exeCategory is 4
        // and as minutes otherwise. Any other source, and a null bean, treats warningConf as
        // seconds through getMisInMin, with null counted as 0.
        return if (bean != null && bean.dataSource == 1) {
            if (bean.exeCategory == 4) {
                getString(R.string.cruise_seconds, bean.warningConf)
            } else {
                getString(R.string.cruise_minutes, bean.warningConf)
            }
        } else {
            getMisInMin(bean?.warningConf ?: 0)
        }

    }


    // 将秒转换成分、秒
    fun getMisInMin(mis: Int): String {
        // Examples: 45 gives the seconds text for 45, 120 gives minutes 2, and 125 gives minutes 2
        // followed by seconds 5. Zero and negative values take the seconds branch.
        if (mis < 60) {  //不到一分钟
            return getString(R.string.cruise_seconds, mis)
        }
        val minite = mis / 60
        val second = mis % 60
        return if (second == 0) {
            getString(R.string.cruise_minutes, minite)
        } else getString(R.string.cruise_minutes, minite) + getString(
            R.string.cruise_seconds,
            second
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to UMShareAPI so share flows started through
        // ShareUtils receive their results; onDestroy releases it.
        UMShareAPI.get(this)
            .onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    override fun handlerLocalMessage(message: Message?) = Unit


    override fun onClick(v: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    private fun isOverSize(screenHeight: Int, height: Int): Boolean {
        // True when height is more than twice screenHeight: with a 1920 screen, 3841 gives true
        // and 3840 gives false.
        return screenHeight * 2 < height
    }
}
