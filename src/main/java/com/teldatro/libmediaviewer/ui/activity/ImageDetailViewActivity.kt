/*
 * Shows a full-screen, swipeable pager of pictures and videos, each described by a PicBo read from
 * the launching Intent, either as a serialized list or built from "url,id" strings.
 * ImageDetailPagerAdapter builds an ImageViewHolder for each page and keeps it in viewHolders by
 * position. onPageSelected and the lifecycle callbacks use latestSelect to load the chosen image,
 * start or pause its video and update the counter. Image loading first picks a source (sandbox
 * origin copy, download-folder copy, local path or remote URL), then chooses a normal zoomable
 * view or a tiled view for large images. Edit, signature, save and share act on the current page,
 * and progress from a download service arrives through EventBus.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.widget.IjkPlayView
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.common.Constants
import com.teldatro.event.download.WorkCircleDownloadEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.photoview.PhotoViewAttacher
import com.teldatro.framework.progressbar.DonutProgress
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.libmediaviewer.R
import com.teldatro.libmediaviewer.service.DownloadOriginImageService
import com.teldatro.libmediaviewer.widget.DragPhotoView
import com.teldatro.libmediaviewer.widget.SignatureDialog
import com.teldatro.libmediaviewer.widget.WdzMediaController
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.handover.PicBo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.piccenter.SendToPromblemInfoModel
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.HttpProxyCacheUtil
import com.teldatro.utils.ImageExtensionUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.HackyViewPager
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.RatioImageView
import com.teldatro.widget.dialog.ListNoTitleDialog
import com.socks.library.KLog
import com.umeng.socialize.UMShareAPI

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.ArrayList

import kotlin.jvm.internal.Ref

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * When closed through finishWithAnim, the activity returns RESULT_OK with the possibly edited
 * picBos under IMAGE_DETAIL_VIEWS. A successful edit instead posts a PhotoInfo on EventBus and
 * finishes without setting a result.
 */
class ImageDetailViewActivity : ToolbarActivity() {
    private lateinit var mRootView: RelativeLayout
    /**
     * Holds one page per picBos entry. Its currentItem picks the page for edit, signature and
     * save, while sharing and edit results use latestSelect.
     */
    lateinit var mPager: HackyViewPager
    private lateinit var mCounter: TextView
    private lateinit var mBack: ImageView
    private lateinit var mIndicatorLayout: LinearLayout
    /**
     * Created in initProgressDialog during initViews, so it is ready before any page loads.
     */
    lateinit var circleProgressDialog: CircleProgressDialog

    //当前进度
    var mProgress = 0

    /**
     * Busy flag shared by saveImage and downloadImageToSandbox, so only one of their downloads
     * runs at a time. It is set before a request is queued, and the sandbox download clears it on
     * both failure paths.
     */
    var isDownloading = false
    /**
     * The value "CRUISE_TEMP" makes image loads skip every cache and makes editing overwrite the
     * file in place.
     */
    private var sourceType: String? = null
    /**
     * When true, pages load from the local path (or from the URL when isFromNet is set), the
     * origin and download controls are hidden, and edit and signature buttons appear for pictures
     * not from the network.
     */
    var localImage = false
    lateinit var mListNoTitleDialog: ListNoTitleDialog
    /**
     * Starting page from CURRENT_INDEX. It is also the only page whose video starts on its own
     * when built, and the indicator first drawn as filled.
     */
    private var index = 0
    /**
     * Model list whose indexes match pager positions and the keys of viewHolders. Edit results
     * write new paths back into it, and finishWithAnim returns it.
     */
    private var picBos: MutableList<PicBo> = ArrayList()
    /**
     * Holders keyed by pager position. instantiateItem adds them and destroyItem removes them, so
     * a page outside the offscreen window has no entry and the lookup gives null; the safe calls
     * on every access cover that case.
     */
    private val viewHolders: SparseArray<ImageViewHolder> = SparseArray()

    /**
     * One DonutProgress per page, filled by initIndicator. While it is non-empty, onPageSelected
     * updates these rings instead of the text counter.
     */
    private val indicatorList: MutableList<DonutProgress> = ArrayList()

    private var screenHeight = 0
    private var screenWidth = 0
    private var playHeight = 0

    /**
     * Enables the long-press action menu on each page's mImg.
     */
    private var hasLongClick = false
    /**
     * Together with needRightShare, decides whether the right-hand button container is shown. It
     * also sets the edit button's visibility.
     */
    private var needRightEdit = false
    private lateinit var rightContainerLayout: LinearLayout
    private lateinit var editIv: ImageView
    private lateinit var shareIv: ImageView
    private var needRightShare = true
    var mCurrentBitmap: Bitmap? = null
    private var mCruiseata: CruiseShopDBviewListObj? = null
    /**
     * Raw "url,id" strings from the IMAGE_URL extra. When non-empty, initImagePath rebuilds picBos
     * from them and replaces any list passed directly.
     */
    private var imagePaths: MutableList<String> = ArrayList()
    private val IMAGE_SUFFIX = ".jpeg"
    /**
     * Copied into the PhotoInfo posted after a successful edit.
     */
    private var fromType = 0

    /**
     * Share targets to leave out. shareImage forwards zero, one or two of them; with three or more
     * entries none of its branches match.
     */
    private var mNeedlessShareList: MutableList<Int> = arrayListOf()

    /**
     * Row positions follow the order of the handover_image_action string array the dialog is built
     * from, so reordering that array changes which action each row runs.
     */
    private val listClickListener: ListNoTitleDialog.OnListDialogItemListener =
        object : ListNoTitleDialog.OnListDialogItemListener {
            override fun onItemClick(position: Int) {
                when (position) {
                    0 -> editImage()
                    1 -> saveImage(mPager.getCurrentItem())
                    2 -> signImage()
                    3 -> shareImage()
                    else -> {
                    }
                }
            }
        }
    /**
     * Read from the "progress_video" extra. When true, the download button stays hidden on remote
     * image pages.
     */
    var isHideDownLoad = false

    /**
     * Reads every launch option. Missing extras keep their defaults, and a non-null
     * IMAGE_DETAIL_VIEWS list replaces picBos. It sets editIv and shareIv visibility, so findViews
     * must already have run through addEvents.
     */
    private fun initPageSetting() {
        mCruiseata = intent.getSerializableExtra("INTENT_OPERATE_CRUISE_ITEM_DATA") as CruiseShopDBviewListObj?
        localImage = intent.getBooleanExtra("LOCAL_IMAGE", false)
        val bundle = intent.extras
        if (bundle != null) {
            val bundleData = bundle.getSerializable(IMAGE_DETAIL_VIEWS)
            if (bundleData != null) {
                picBos = bundleData as MutableList<PicBo>
            }
        }
        index = intent.getIntExtra("CURRENT_INDEX", 0)
        imagePaths = intent.extras?.getStringArrayList("IMAGE_URL") ?: ArrayList()
        hasLongClick = intent.extras?.getBoolean("HAS_LONG_CLICK_EVENT", false)?:false
        sourceType = intent.getStringExtra("INTENT_SOURCE_TYPE")
        mNeedlessShareList = intent.getIntegerArrayListExtra("NEEDLESS_SHARE_LIST") ?: ArrayList()
        needRightEdit = intent.getBooleanExtra("boolean", false)
        needRightShare = intent.getBooleanExtra("boolean_share", true)
        isHideDownLoad = intent.getBooleanExtra("progress_video", false)
        fromType = intent.getIntExtra("INTENT_FROM_TYPE", 0)
        isDisableVideoProgressDrag = intent.getBooleanExtra("INTENT_DISABLE_VIDEO_PROGRESS_DRAG", false)
        isSupportVideoMultipleSpeedPlay = intent.getBooleanExtra("INTENT_SUPPORT_SPEED_PLAY", false)
        for (pb in picBos) {
            KLog.i(TAG, "picBo:" + pb.id + " ,needRightShare:" + needRightShare + " , path:" + pb.path + " , url:" + pb.url + " , type:" + pb.type + " , width:" + pb.width + " , height:" + pb.height)
        }
        editIv.visibility = if (needRightEdit) View.VISIBLE else View.GONE
        shareIv.visibility = if (!needRightShare) View.GONE else View.VISIBLE
    }

    //计算手机屏幕的大小
    private fun initScreenSize() {
        screenHeight = ScreenUtils.getScreenHeight(this@ImageDetailViewActivity)
        screenWidth = ScreenUtils.getScreenWidth(this@ImageDetailViewActivity)

    }

    //把外部传入的图片路径（url,id）转换为PicBo
    private fun initImagePath() {
        picBos.clear()
        var pb: PicBo
        var id: String?
        var url: String?
        for (path in imagePaths) {
            if (path.contains(",")) {
                url = path.substring(0, path.lastIndexOf(","))
                id = path.substring(path.lastIndexOf(",") + 1)
            } else {
                url = path
                id = ""
            }
            KLog.i(TAG, "image ID:" + id + " url:" + url)
            pb = PicBo(url, localImage)
            pb.id = id
            picBos.add(pb)
        }
    }

    //修复PicBo 信息
    private fun fixImageInfo() {
        if (!ListUtils.isEmpty(picBos)) {
            for (pb in picBos) {
                if (pb.height == 0 || pb.width == 0) {
                    val picPath = pb.url
                    val exist = isOriginExist(pb)
                    val temp: IntArray?
                    temp = if (StringUtils.isBlank(exist)) {
                        BitmapUtils.getImageWidthHeight(path = picPath)
                    } else {
                        BitmapUtils.getImageWidthHeight(path = exist)
                    }
                    // A null result, an array shorter than two, or any zero value counts as
                    // unreadable, so screen width and height are used instead.
                    if (temp == null || temp.size < 2 || temp[0] == 0 || temp[1] == 0) { //长度不足
                        pb.height = screenHeight
                        pb.width = screenWidth
                    } else {
                        pb.width = temp[0]
                        pb.height = temp[1]
                        // The path is set to the result of the origin-copy lookup from above.
                        pb.path = exist
                    }
                }
            }
        }
    }

    /**
     * requestWindowFeature only takes effect before content is set, so the window is configured
     * here before the layout id is returned.
     */
    override fun provideContentViewId(): Int {
        setFullScreen()
        return R.layout.activity_image_detail_view
    }

    /**
     * Finds the views, wires the edit, share and back buttons, and installs the page-change
     * listener that drives loading and playback.
     */
    override fun addEvents() {
        findViews()
        editIv.setOnClickListener(View.OnClickListener { editImage() })
        shareIv.setOnClickListener(View.OnClickListener { shareImage() })
        mBack.setOnClickListener(View.OnClickListener { finishWithAnim() })
        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Order matters here: update the indicator or counter, load the new page, pause the
            // previous video, then move latestSelect.
            override fun onPageSelected(position: Int) {
                if (!ListUtils.isEmpty(indicatorList)) {
                    // Fills the ring of the new page and clears the previous one. Moving from page
                    // 2 to page 3 sets ring 3 to 100 and ring 2 to 0. The size check guards
                    // latestSelect.
                    indicatorList[position].progress = 100
                    if (latestSelect != -1 && latestSelect != position && latestSelect < indicatorList.size) {
                        indicatorList[latestSelect].progress = 0
                    }
                } else {
                    mCounter.visibility = View.VISIBLE
                    // Positions are zero-based, so page 0 of five entries shows "1/5".
                    mCounter.text = "" + (position + 1) + "/" + picBos.size
                }
                // A page of type 99 is treated as video. Each time it is selected, its speed is
                // reset to 1x and playback restarts from its URL.
                if (viewHolders[position] != null && viewHolders[position]?.picBo?.type != null && viewHolders[position]?.picBo?.type == 99) {
                    viewHolders[position]?.videoView?.setPlaySpeed(1f)
                    viewHolders[position]?.mCustomMediaController?.updateSpeedPosition(1)
                    viewHolders[position]?.playHttpVideo(viewHolders[position]?.picBo?.url)
                } else {
                    if (viewHolders[position] != null) {
                        // Image pages are loaded on every selection. instantiateItem only loads
                        // the page that is current when it is built, so neighbouring pages get
                        // their image here.
                        loadImage(position, viewHolders[position])
                    }
                }
                // On the first selection latestSelect is -1, and SparseArray returns null for that
                // key, so nothing is paused.
                if (viewHolders[latestSelect] != null && latestSelect != -1) {
                    if (viewHolders[latestSelect]?.picBo?.type != null && viewHolders[latestSelect]?.picBo?.type == 99
                    ) {
                        viewHolders[latestSelect]?.pauseVideo()
                    }
                }
                // This must stay after the pause block, which still needs the previous position.
                latestSelect = position
                // The back button appears only on video pages.
                if (picBos[position]?.type != null && picBos[position]?.type == 99) {
                    mBack.visibility = View.VISIBLE
                } else {
                    mBack.visibility = View.GONE
                }
                if (needRightEdit || needRightShare) {
                    rightContainerLayout.visibility = View.VISIBLE
                } else {
                    rightContainerLayout.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Must run before anything reads these lateinit views; addEvents calls it first.
     */
    private fun findViews() {
        mCounter = findViewById(R.id.image_view_counter)
        mPager = findViewById(R.id.image_view_pager)
        mIndicatorLayout = findViewById(R.id.pager_item_handover_indicator)
        mRootView = findViewById(R.id.image_detail_root)
        mBack = findViewById(R.id.image_view_back)
        rightContainerLayout = findViewById(R.id.ll_image_right_container)
        editIv = findViewById(R.id.iv_image_edit)
        shareIv = findViewById(R.id.iv_image_share)
    }

    /**
     * The page treated as current for video pause and resume, sharing, and applying edit and
     * signature results. initViews sets it to index, and onPageSelected updates it.
     */
    private var latestSelect = -1
    private var lastSelect = -1
    /**
     * Resumes the selected page's video at the position saved by pauseVideo.
     */
    override fun onResume() {
        super.onResume()
        resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    /**
     * Saves the playback position before pausing, so resumeVideo can seek back to it. Only video
     * pages are touched.
     */
    private fun pauseVideo() {
        if (viewHolders[latestSelect] != null && latestSelect != -1) {
            if (viewHolders[latestSelect]?.picBo?.type != null && viewHolders[latestSelect]?.picBo?.type == 99
            ) {
                mProgress = viewHolders[latestSelect]?.progress ?: mProgress
                viewHolders[latestSelect]?.pauseVideo()
            }
        }
    }

    /**
     * Restarts playback through the holder, which reloads the URL and seeks to mProgress.
     */
    private fun resumeVideo() {
        if (viewHolders[latestSelect] != null && latestSelect != -1) {
            if (viewHolders[latestSelect]?.picBo?.type != null && viewHolders[latestSelect]?.picBo?.type == 99
            ) {
                viewHolders[latestSelect]?.resumeVideo(mProgress)
            }
        }
    }

    /**
     * Order matters here: permissions, launch options, screen size, progress dialog, then the list
     * built from paths. An empty list ends the activity before the pager is set up.
     */
    override fun initViews() {
        accessRequest()
        initPageSetting()
        initScreenSize()
        initProgressDialog()
        if (!ListUtils.isEmpty(imagePaths)) {
            initImagePath()
        }
        if (ListUtils.isEmpty(picBos)) {
            // The return keeps the code below from indexing an empty picBos.
            finish()
            return
        }
        mCounter.visibility = View.VISIBLE
        mCounter.text = "" + (index + 1) + "/" + picBos.size
        // Set in advance so pause, resume and edits target the starting page before any page
        // change happens.
        latestSelect = index
        // ViewPager keeps this many pages alive on each side of the current one. At page 20, pages
        // 8 to 32 keep their holders in viewHolders.
        mPager.offscreenPageLimit = 12
        mPager.adapter = ImageDetailPagerAdapter()
        // The adapter must be set before currentItem, or the position would have nothing to
        // select.
        mPager.currentItem = index
        mListNoTitleDialog = ListNoTitleDialog(this, resources.getStringArray(R.array.handover_image_action).toList())
        mListNoTitleDialog.setListDialogItemListener(listClickListener)
        // Shows the back button on the starting page only when that page is a video. The bounds
        // check protects an index past the end of the list.
        if (index < picBos.size && picBos[index].type != null && picBos[index].type == 99) {
            mBack.visibility = View.VISIBLE
        } else {
            mBack.visibility = View.GONE
        }
        if (needRightEdit || needRightShare) {
            rightContainerLayout.visibility = View.VISIBLE
        } else {
            rightContainerLayout.visibility = View.GONE
        }
    }

    /**
     * Asks for storage read and write permission with an explanation text. On refusal, the
     * PermissionEntity is stored as JSON in EasyDataStore under its permissionType, and a toast is
     * shown when permissionStatus is 1.
     */
    private fun accessRequest() {
        val requestTips = getString(com.teldatro.lib_common.R.string.request_access_download_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this, requestTips, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    EasyDataStore
                        .putData(mContext, if (entity == null || entity.permissionType == null) "" else entity.permissionType!!,
                            JsonUtil.objectToJson(entity))
                    if (entity != null && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(mContext, getString(R.string.no_storage_info))
                    }
                }

                override fun permissionRequestCancel() {
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun initProgressDialog() {
        circleProgressDialog = CircleProgressDialog(this)
    }

    /**
     * Two paths. With a navigation bar, it removes the title and sets full-screen flags, then
     * returns. Otherwise it lets layout extend past the screen limits, sets full screen through
     * the attributes, and calls Window.addExtraFlags by reflection; any exception from that call,
     * such as the method being absent, is ignored.
     */
    private fun setFullScreen() {
        if(WindowUtil.hasNavigationBar(this@ImageDetailViewActivity)){
            val win = window
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            win.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val params = window.attributes
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = params
        try {
            val method =
                Window::class.java.getMethod("addExtraFlags", Int::class.javaPrimitiveType)
            method.invoke(window, 1792)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds one 30 by 30 px ring with 3 px margins per page, but only when there are at least two
     * pages. The ring at index starts full.
     */
    private fun initIndicator() {
        if (!ListUtils.isEmpty(picBos) && picBos!!.size > 1) {
            val size = picBos!!.size
            var i = 0
            while (i < size) {
                val donutProgress = DonutProgress(this)
                val margin = ViewGroup.MarginLayoutParams(30, 30)
                margin.setMargins(3, 3, 3, 3)
                donutProgress.layoutParams = margin
                donutProgress.progress = 0
                donutProgress.setShowText(false)
                donutProgress.finishedStrokeWidth = 12f
                donutProgress.unfinishedStrokeWidth = 12f
                donutProgress.setFinishedStrokeColor(resources.getColor(R.color.message_orange))
                if (i == index) {
                    donutProgress.progress = 100
                }
                mIndicatorLayout.addView(donutProgress)
                indicatorList.add(donutProgress)
                i++
            }
        }
    }

    /**
     * Picks the path to load for a page, then hands it to loadImageWithSize. If the size is
     * unknown, it first measures the image locally or asks the storage service for it.
     */
    private fun loadImage(position: Int, viewHolder: ImageViewHolder?) {
        val pb = picBos[position]
        var path: String? = null

        // A local page whose isFromNet is set loads from its URL; otherwise it loads from its
        // path.
        if (localImage) { //如果是本地图直接加载
            viewHolder?.mOrigin?.visibility = View.GONE
            viewHolder?.mDownload?.visibility = View.GONE
            path = if (pb.isFromNet) pb.url else pb.path
        } else {
            // 非本地图片，以云端图片为例
            if (pb.isOrigin != null && pb.isOrigin == 1 || pb.url != null && (pb.url!!
                    .contains(OSS_SIGN) || pb.url!!
                    .contains(OSS_SIGN_TWO))
            ) {
                var lPath: String?
                lPath = isOriginExist(pb)
                if (!StringUtils.isEmpty(lPath)) {
                    viewHolder?.mOrigin?.visibility = View.GONE
                    path = lPath
                } else {
                    lPath = isDownLoadExist(pb)
                    if (!StringUtils.isEmpty(lPath)) {
                        path = lPath
                        viewHolder?.mOrigin?.visibility = View.GONE
                    } else {
                        if (!StringUtils.isEmpty(pb.path)) {
                            viewHolder?.mOrigin?.visibility = View.GONE
                            path = pb.path
                        } else {
                            path = pb.url ?: ""
                            viewHolder?.mOrigin?.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // 普通的图片路径
                path = pb.url ?: ""
                viewHolder?.mOrigin?.visibility = View.VISIBLE
            }
        }
        // If no branch produced a path, the page falls back to pb.path, then pb.url.
        if (StringUtils.isEmpty(path)) {
            path = if (StringUtils.isEmpty(pb.path)) {
                pb.url
            } else {
                pb.path
            }
        }
        // Whatever the branches above set, the page now starts with every image view hidden and
        // the loading label showing. The large-image paths below hide the label again.
        viewHolder?.mDownload?.visibility = View.GONE
        viewHolder?.scaleImageView?.visibility = View.GONE
        viewHolder?.mImg?.visibility = View.GONE
        viewHolder?.mOrigin?.visibility = View.VISIBLE
        viewHolder?.mOrigin?.text = getString(R.string.dialog_load_message)
        // Known dimensions skip the probing below.
        if (pb.height > 0 && pb.width > 0) { //如果有宽高直接根据宽高去加载图片，不去继续获取pb解析出宽高
            loadImageWithSize(path, pb.width, pb.height, viewHolder)
            return
        }
        // For storage URLs, a form request with x-oss-process=image/info asks the service for
        // image metadata. LoadImageCallback receives the page, the path in a Ref.ObjectRef and the
        // holder.
        if (path?.contains(OSS_SIGN) == true || path?.contains(OSS_SIGN_TWO) == true
        ) { //阿里云存储的图片
            var params = OkHttpRequestParams()
            params.addBodyParameter("x-oss-process", "image/info")
            OkHttpToRetrofit.getInstance().getFormParseRequest(path, params,
                LoadImageCallback(
                    pb,
                    Ref.ObjectRef<String>().apply { this.element = path },
                    this@ImageDetailViewActivity,
                    viewHolder
                ))
        } else {
            // Other paths are measured locally. The size is saved on the PicBo only when both
            // values are positive, so the next load takes the shortcut above; zeros are passed on
            // and replaced with defaults there.
            val size = BitmapUtils.getImageWidthHeight(this@ImageDetailViewActivity, path)
            if (size[0] > 0 && size[1] > 0) { //获取到图片长宽
                pb.width = size[0]
                pb.height = size[1]
            }
            loadImageWithSize(path, size[0], size[1], viewHolder)
        }
    }

    /**
     * Unknown sizes default to 1920 by 2580. An image counts as large when its height is over 2500
     * or its area is over 2560*1620 = 4,147,200. For example, 3000x1500 has an area of 4,500,000
     * and is large, while 1080x1920 has an area of 2,073,600 and a height of 1920 and is not. An
     * unknown size is treated as large, because the default height of 2580 is over 2500.
     */
    internal fun loadImageWithSize(path: String?, imgWidth: Int, imgHeight: Int, viewHolder: ImageViewHolder?) {
        var imgWidth = imgWidth
        var imgHeight = imgHeight
        KLog.i(ImageDetailViewActivity.TAG, "loadImageWithSize path:" + path + " imgWidth:" + imgWidth + " imgHeight:" + imgHeight)
        if (path != null) {
            if (imgWidth <= 0) {
                imgWidth = 1920
            }
            if (imgHeight <= 0) {
                imgHeight = 2580
            }

            if (imgHeight > 2500 || imgWidth * imgHeight > 2560 * 1620) { //超过这个尺寸的话加载大图

                // Only non-http paths go straight to ImageSource.uri. Remote large images go
                // through the sandbox cache first.
                if ((path.startsWith("http", true))) {
                    // Finds the page by identity of the holder's PicBo. If no page matches, for
                    // example with a null holder, it uses the current pager item.
                    val holderPosition = picBos.indexOfFirst { it === viewHolder?.picBo }
                    downloadImageToSandbox(if (holderPosition >= 0) holderPosition else mPager.currentItem, viewHolder)
                    return
                }


                // A local large file is shown in the tiled view, and the download button is made
                // visible.
                viewHolder?.scaleImageView?.visibility = View.VISIBLE
                viewHolder?.scaleImageView?.setImage(ImageSource.uri(path))
                viewHolder?.mDownload?.visibility = View.VISIBLE
                viewHolder?.mOrigin?.visibility = View.GONE
            } else {
                viewHolder?.mImg?.visibility = View.VISIBLE

                // The load is posted to run after mImg is laid out. The activity can finish
                // between posting and running, so the check is repeated inside the runnable.
                if (!isDestroy(this) && viewHolder != null) {
                    viewHolder.mImg.post(Runnable {
                        if(isDestroy(this@ImageDetailViewActivity)){
                            return@Runnable
                        }
                        // In-place editing overwrites these same files (openTempImageEdit passes
                        // the path as both input and output), so caching is turned off to avoid
                        // showing the previous content.
                        if (sourceType == "CRUISE_TEMP") {
                            ImageLoader.load(
                                this@ImageDetailViewActivity,
                                path,
                                viewHolder?.mImg,
                                ImageOptions
                                    .Builder()
                                    .error(R.drawable.nopicture)
                                    .skipCache(true)
                                    .cacheStrategy(ImageOptions.CacheStrategy.NONE)
                                    .drawableCallback(
                                        LoadImageWithSizeCallback(
                                            viewHolder,
                                            this@ImageDetailViewActivity, path) as ImageDrawableCallback
                                    )
                                    .build()
                            )
                        } else {
                            ImageLoader.load(
                                this@ImageDetailViewActivity,
                                path,
                                viewHolder?.mImg,
                                ImageOptions.Builder()
                                    .error(R.drawable.nopicture)
                                    .drawableCallback(
                                        LoadImageWithSizeSuccessCallback(viewHolder, this@ImageDetailViewActivity, path) as ImageDrawableCallback
                                    )
                                    .build()
                            )
                        }

                    })
                }
            }
        }
    }


    /**
     * Reuses a file already in the sandbox ImageCache under the page's localFileName. Otherwise it
     * sets the busy flag and starts a download. While another download runs, it only shows a
     * toast.
     */
    private fun downloadImageToSandbox(position: Int, viewHolder: ImageViewHolder?) {
        if (isDownloading) {
            CommonUtils.showToast(mContext, mContext.getString(R.string.downloading))
            return
        }

        val oldImagePath = isSandboxImageExist(picBos[position])
        if (oldImagePath.isEmpty()) {
            isDownloading = true
            downloadFileToSandbox(picBos[position], position, viewHolder)
        } else {
            loadLargeImageFromSandbox(oldImagePath, viewHolder)
        }
    }

    /**
     * Switches the page from mImg to the tiled view and hides the loading label.
     */
    private fun loadLargeImageFromSandbox(path: String, viewHolder: ImageViewHolder?) {
        viewHolder?.scaleImageView?.visibility = View.VISIBLE
        viewHolder?.mImg?.visibility = View.GONE
        viewHolder?.scaleImageView?.setImage(ImageSource.uri(path))
        viewHolder?.mOrigin?.visibility = View.GONE
    }

    /**
     * Fetches the URL with a new OkHttpClient into the sandbox ImageCache under localFileName,
     * copying 2048 bytes at a time. The callbacks run on OkHttp's background thread, so view
     * changes go through runOnUiThread.
     */
    private fun downloadFileToSandbox(picBo: PicBo?, position: Int, viewHolder: ImageViewHolder?) {

        val imgUrl = picBo!!.url
        val sandboxFile = Constants.Path.SANDBOX_PATH + "/Teldatro/ImageCache/"
        val startTime = System.currentTimeMillis()
        Log.i("DOWNLOAD", "startTime=$startTime, downloading to sandbox")

        val client = OkHttpClient()
        val builder = Request.Builder()
        client.newCall(builder.url(imgUrl!!).build()).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                var `is`: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    val responseBody = response.body
                    `is` = responseBody!!.byteStream()
                    // A non-success status throws an exception, so the catch block deletes the
                    // partial file and reports the failure.
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val totalBytes = responseBody.contentLength()

                    val outFile = File(sandboxFile)
                    if (!outFile.exists())
                        outFile.mkdirs()

                    val outImage = File(sandboxFile, picBo.localFileName)
                    fos = FileOutputStream(outImage)

                    val buffer = ByteArray(2048)
                    while (true) {
                        val readLen = `is`!!.read(buffer)
                        if (readLen == -1)
                            break
                        fos!!.write(buffer, 0, readLen)
                    }
                    fos!!.flush()

                    val endTime = System.currentTimeMillis()
                    Log.i("DOWNLOAD", "download to sandbox success, totalTime=" + (endTime - startTime))

                    // The page switches to the new file only when mContext is an Activity.
                    val ac = mContext
                    if (ac is Activity) {
                        var activity = ac

                        activity?.runOnUiThread {
                            loadLargeImageFromSandbox(outImage.absolutePath, viewHolder)
                        }
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    // Deleting the partial file matters because isSandboxImageExist checks only
                    // whether the file exists; a leftover file would be reused as a complete
                    // image.
                    File(sandboxFile, picBo.localFileName).delete()

                    val ac = mContext
                    if (ac is Activity) {
                        var activity = ac

                        activity?.runOnUiThread {
                            viewHolder?.mOrigin?.visibility = View.GONE
                            CommonUtils.showToast(mContext, mContext.getString(R.string.load_failed))
                        }
                    }

                    Log.e("DOWNLOAD", "download to sandbox failed:" + e.message)
                } finally {
                    try {
                        `is`?.close()
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    // Clearing the flag in finally lets the next download start after both success
                    // and exceptions.
                    isDownloading = false
                }
            }

            // A network failure hides the label, shows a toast and clears the busy flag, the same
            // way a failed response does.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()

                val ac = mContext
                if (ac is Activity) {
                    var activity = ac

                    activity?.runOnUiThread {
                        viewHolder?.mOrigin?.visibility = View.GONE
                        CommonUtils.showToast(mContext, mContext.getString(R.string.load_failed))
                    }
                }

                isDownloading = false
                Log.i("DOWNLOAD", "download to sandbox failed")
            }
        })
    }

    /**
     * From the launch extras. When true, video pages disable seeking both backward and forward.
     */
    private var isDisableVideoProgressDrag = false

    /**
     * Cancels all pending DownloadUtil tasks, then downloads the given URLs into IMAGE_CAHCE_DIR
     * while a loading dialog shows. DownloadPhotoListener and the dismiss listener receive the
     * dialog and this activity.
     */
    private fun downloadPhoto(mActivity: Activity, imgUrls: List<String>, localSource: Int) {
        KLog.i(ImageDetailViewActivity.TAG, "downloadPhoto~$imgUrls")
        val loading = MaterialLoadingDialog(mActivity)
        val DownloadListener = DownloadPhotoListener(loading, this@ImageDetailViewActivity, imgUrls, mActivity) as OnPicDownloadListener
        DownloadUtil.clearAllTask()
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, DownloadListener)
        loading.setMessage(mActivity.getString(com.teldatro.lib_common.R.string.waitting_tips))
            .show()
        loading.setOnDismissListener(DownloadPhotoDismissListener() as DialogInterface.OnDismissListener)
    }

    /**
     * Chooses the file to edit. In CRUISE_TEMP mode the current path is edited in place, with
     * input equal to output. A local page or an origin page with a sandbox copy is edited into a
     * new file from FileUtils.genEditFile. Any other page is downloaded as a bitmap first.
     */
    internal fun editImage() {
        KLog.i(ImageDetailViewActivity.TAG, "editImage~localImage;$localImage")
        if (sourceType == "CRUISE_TEMP") {
            val path = picBos[mPager.currentItem].path
            val outPath = picBos[mPager.currentItem].path
            openTempImageEdit(path, outPath)
        } else if (localImage) {
            val outPath = FileUtils.genEditFile()?.absolutePath?:""
            val path: String = picBos[mPager.currentItem].path
            openImageEdit(path, outPath)
        } else if (picBos[mPager.currentItem].isOrigin != null && picBos[mPager.currentItem].isOrigin == 1 && !StringUtils.isEmpty(
                isOriginExist(picBos[mPager.currentItem])
            )
        ) {
            val outPath = FileUtils.genEditFile()?.absolutePath?:""
            val path = isOriginExist(picBos[mPager.currentItem])
            openImageEdit(path, outPath)
        } else {
            if (!isDestroy(this)) {
                ImageLoader.download(this, picBos[mPager.currentItem].url, object : ImageDownloadCallback {

                    override fun onError(e: Exception?) {
                        super.onError(e)
                        CommonUtils.showToast(mContext, mContext.getString(R.string.load_failed))
                    }

                    override fun onSuccess(resource: Bitmap?) {
                        if (!isDestroy(this@ImageDetailViewActivity) && resource != null) {
                            val outPath = FileUtils.genEditFile()?.absolutePath?:""
                            // With isSaveBox true, the bitmap goes to TEMP_DIR, and saveForEdit
                            // true returns the full file path for the editor.
                            val path = saveImageToFile(resource, true, true)
                            openImageEdit(path, outPath)
                        }
                    }
                })
            }

        }
    }


    /**
     * Same source choice as editImage, without the CRUISE_TEMP case. A downloaded bitmap is saved
     * to the download folder before the signature pad opens, and download errors show no message.
     */
    internal fun signImage() {

        if (localImage) {
            val outPath = FileUtils.genEditFile()?.absolutePath?:""
            val path: String = picBos[mPager.currentItem].path
            openSignaturePad(path, outPath)
        } else if (picBos[mPager.currentItem].isOrigin != null && picBos[mPager.currentItem].isOrigin == 1 && !StringUtils.isEmpty(
                isOriginExist(picBos[mPager.currentItem])
            )
        ) {
            val outPath = FileUtils.genEditFile()?.absolutePath?:""
            val path = isOriginExist(picBos[mPager.currentItem])
            openSignaturePad(path, outPath)
        } else {

            if (!isDestroy(this)) {
                ImageLoader.download(this, picBos[mPager.currentItem].url, object : ImageDownloadCallback {

                    override fun onError(e: Exception?) {
                        super.onError(e)
                    }

                    override fun onSuccess(resource: Bitmap?) {
                        if (!isDestroy(this@ImageDetailViewActivity) && resource != null) {
                            val outPath = FileUtils.genEditFile()?.absolutePath?:""
                            val path = saveImageToFile(resource, true, false)
                            openSignaturePad(path, outPath)
                        }
                    }
                })
            }
        }
    }

    /**
     * The signed bitmap is saved to the download folder. In local mode, the selected page's path
     * is replaced and mImg reloads it; otherwise a toast names the folder. The dialog is dismissed
     * in both cases. outPath is not passed to the dialog.
     */
    private fun openSignaturePad(path: String?, outPath: String?) {
        val signatureDialog =
            SignatureDialog(this@ImageDetailViewActivity, object : SignatureDialog.OnFinishSignature {
                override fun onFinishSignatureListener(bm: Bitmap, signatureDialog: SignatureDialog) {
                    val tempPath = saveImageToFile(bm, true, false)
                    if (!isDestroy(this@ImageDetailViewActivity)) {
                        if (localImage) {
                            picBos[latestSelect].path = tempPath
                            ImageLoader.load(
                                this@ImageDetailViewActivity, picBos[latestSelect].path,
                                viewHolders[latestSelect]?.mImg as ImageView?,
                                ImageOptions
                                    .Builder()
                                    .placeholder(R.drawable.nopicture)
                                    .build()
                            )

                        } else {
                            CommonUtils.showToast(
                                this@ImageDetailViewActivity,
                                String.format(getString(R.string.handover_save_image_success), Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
                            )
                        }
                    }

                    signatureDialog.dismiss()
                }
            }, path ?: "")
        signatureDialog.show()
    }

    /**
     * On success, the first result becomes the selected page's path and is shown. If media saving
     * is enabled, a copy goes to the gallery. A PhotoInfo carrying the page's id, position, URL,
     * fromType and cruise data is then posted on EventBus, and the activity finishes. Failures are
     * ignored.
     */
    internal fun openImageEdit(path: String?, outPath: String?) {
        KLog.i(TAG, "openImageEdit~ path:$path  outPath:$outPath")
        GalleryUtils.openImageEdit(path, outPath, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(handleType: Int, isClose: Boolean, result: List<PhotoInfo>) {

                KLog.i(TAG, "onHandlerSuccess~ 改变的图片size:" + result.size)
                val tempPath = result[0].photoPath
                picBos[latestSelect].path = tempPath
                if (!isDestroy(this@ImageDetailViewActivity)) {
                    ImageLoader.load(
                        this@ImageDetailViewActivity,
                        picBos[latestSelect].path,
                        viewHolders[latestSelect]?.mImg as ImageView?,
                        ImageOptions.Builder().placeholder(R.drawable.nopicture).build()
                    )
                }

                if (LoginUtils.isOpenMediaSave(this@ImageDetailViewActivity)) {
                    // Swapping the prefix maps the sandbox path onto the same relative path under
                    // SD_PATH. For example, SANDBOX_PATH + "/x/y.jpg" becomes SD_PATH +
                    // "/x/y.jpg".
                    val copyPath =
                        tempPath!!.replace(Constants.Path.SANDBOX_PATH, Constants.Path.SD_PATH) //将随身看 修改的照片路径更替为系统相册路径
                    FileUtils.copyFile(tempPath, copyPath) //保存到系统相册
                    picBos[latestSelect].path = tempPath
                    VideoUtils.updateMedia(this@ImageDetailViewActivity, copyPath) //通知更新系统相册
                }
                val info = result[0]
                // Uses the page's original id instead of any id the editor produced.
                info.photoId = picBos[latestSelect].id //传入正确的原始ID给调用接口用
                info.photoPath = result[0].photoPath
                info.data = mCruiseata
                info.editPos = latestSelect
                info.url = picBos[latestSelect].url
                info.fromType = fromType
                KLog.i(TAG, "openImageEdit#Success~ 改变的图片id:" + info.photoId)
                EventBus.getDefault().post(info)
                finish()
            }

            override fun onHandlerFailure(handleType: Int, error: String) {

            }
        })
    }

    /**
     * Last-modified time of the file, taken just before an in-place edit starts. It keeps its old
     * value when the file does not exist.
     */
    var originalLastModified: Long = 0

    /**
     * Records the file's timestamp, then opens the editor with OpenTempImageEditCallback, which
     * receives the output path, this activity and the input path.
     */
    private fun openTempImageEdit(path: String, outPath: String) {
        KLog.i(TAG, "openImageEdit~ path:$path  outPath:$outPath")
        var file=File(path)
        if(file.exists()){
            originalLastModified=file.lastModified()
        }
        GalleryUtils.openImageEdit(path, outPath, OpenTempImageEditCallback(outPath, this@ImageDetailViewActivity, path) as GalleryManager.OnHandlerResultCallback)
    }

    /**
     * If the page's file is already in the download folder, it only shows a toast, and only when
     * tips is true. Otherwise it sets the busy flag, shows the downloading label and starts
     * downloadFile. isDownLoadExist also creates the folder.
     */
    fun saveImage(position: Int, tips: Boolean? = true) {
        if (isDownloading) {
            CommonUtils.showToast(this, getString(R.string.downloading))
            return
        }
        val oldImagePath = isDownLoadExist(picBos[position])
        if (oldImagePath.length == 0) {
            isDownloading = true
            val holder = viewHolders[position]
            holder?.let {
                it.mOrigin.visibility = View.VISIBLE
                it.mOrigin.text = getString(R.string.downloading)
            }
            downloadFile(picBos[position], Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH, position)
        } else {
            if (tips == true) {
                CommonUtils.showToast(
                    this,
                    String.format(
                        getString(R.string.handover_save_image_success),
                        Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH
                    )
                )
            }

        }
    }


    //下载
    fun downloadFile(picBo: PicBo?, savePath: String, position: Int) {

        val imgUrl = picBo?.url?:""

        val startTime = System.currentTimeMillis()
        Log.i("DOWNLOAD", "startTime=$startTime")
        val client = OkHttpClient()
        val holder = viewHolders.get(position)
        holder?.mOrigin?.visibility = View.VISIBLE
        holder?.mOrigin?.text = getString(R.string.downloading)
        client.newCall(Request.Builder().url(imgUrl).build())
            .enqueue(
                DownloadFileCallback(
                    picBo,
                    position,
                    this@ImageDetailViewActivity,
                    savePath,
                    startTime
                ) as Callback
            )

    }

    /**
     * Returns picBos, including any paths changed by signing, as the result.
     * overridePendingTransition comes after finish so the zoom animation applies to the closing
     * transition.
     */
    internal fun finishWithAnim() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable(IMAGE_DETAIL_VIEWS, picBos as Serializable)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
    }


    /**
     * One page per picBos entry. Holders are created in instantiateItem and released in
     * destroyItem.
     */
    inner class ImageDetailPagerAdapter : PagerAdapter() {
        var layoutInflater: LayoutInflater? = LayoutInflater.from(this@ImageDetailViewActivity)
        private var mVideoViewLps: RelativeLayout.LayoutParams? = null

        override fun getCount(): Int {
            return picBos.size
        }

        /**
         * Video pages release their player before the view is removed. The holder is dropped from
         * viewHolders so later lookups give null.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (viewHolders[position] != null && viewHolders[position]?.picBo?.type != null && viewHolders[position]?.picBo?.type == 99
            ) {
                viewHolders[position]?.videoView?.release(true)
            }
            (container as HackyViewPager).removeView(`object` as View)
            viewHolders!!.remove(position)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Inflates a page and binds its PicBo. Video pages hide the image controls and show
         * download only for http URLs. Image pages get their gesture listeners, and only the
         * current page is loaded here.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // lastSelect is set only once, to the first page built.
            if (lastSelect == -1) {
                lastSelect = position
            }
            val itemView = layoutInflater?.inflate(R.layout.item_image_detail_view, null)
            val holder = ImageViewHolder(itemView!!)
            holder.picBo = picBos[position]
            if (holder.picBo?.type != null && holder.picBo?.type == 99) {
                holder.mEdit.visibility = View.GONE
                holder.mSignature.visibility = View.GONE
                holder.mImg.visibility = View.GONE
                holder.scaleImageView.visibility = View.GONE
                holder.videoLayout.visibility = View.VISIBLE
                holder.mDownload.visibility = View.GONE
                if (holder.picBo != null && holder.picBo?.url != null && holder.picBo?.url?.startsWith("http") == true) {
                    holder.mDownload.visibility = View.VISIBLE
                }

                // Only the starting page plays on its own; other video pages start from
                // onPageSelected.
                if (position == index) {
                    holder.videoView?.setPlaySpeed(1f)
                    holder.mCustomMediaController?.updateSpeedPosition(1)
                    holder.playHttpVideo(holder.picBo?.url)
                }
                holder.mDownload.setOnClickListener(VideoDownloadClickListener(this@ImageDetailViewActivity, holder) as View.OnClickListener)
                holder.videoView?.setCanSeekBack(!isDisableVideoProgressDrag)
                holder.videoView?.setCanSeekForward(!isDisableVideoProgressDrag)
            } else {
                holder.videoLayout.visibility = View.GONE

                if (position == mPager.currentItem) {
                    loadImage(position, holder)
                }

                // Edit and signature are offered only for local pictures that did not come from
                // the network.
                holder.mEdit.visibility = if (localImage && holder.picBo?.isFromNet != true) View.VISIBLE else View.GONE
                holder.mEdit.setOnClickListener(EditImageClickListener(this@ImageDetailViewActivity) as View.OnClickListener)
                holder.mSignature.visibility = if (localImage && holder.picBo?.isFromNet != true) View.VISIBLE else View.GONE
                holder.mSignature.setOnClickListener(SignImageClickListener(this@ImageDetailViewActivity) as View.OnClickListener)
                // Download appears only for remote http images, and isHideDownLoad can still hide
                // it.
                if (!localImage && !isHideDownLoad && holder.picBo != null && holder.picBo?.url != null && holder.picBo?.url?.startsWith(
                        "http"
                    ) == true
                ) {
                    holder.mDownload.visibility = View.VISIBLE
                } else {
                    holder.mDownload.visibility = View.GONE
                }
                holder.mDownload.setOnClickListener(SaveImageClickListener(this@ImageDetailViewActivity) as View.OnClickListener)
                holder.scaleImageView.setOnLongClickListener(LocalMenuLongClickListener(this@ImageDetailViewActivity) as View.OnLongClickListener)
                holder.scaleImageView.setOnClickListener(FinishClickListener(this@ImageDetailViewActivity) as View.OnClickListener)
                if (hasLongClick) {
                    holder.mImg.setOnLongClickListener(RemoteMenuLongClickListener(this@ImageDetailViewActivity, holder) as View.OnLongClickListener)
                }
                holder.mImg.setOnExitListener(DragExitListener(this@ImageDetailViewActivity) as DragPhotoView.OnExitListener)
                holder.mImg.setOnViewTapListener(
                    ViewTapExitListener(this@ImageDetailViewActivity) as PhotoViewAttacher.OnViewTapListener
                )
                holder.mImg.setOnDoubleTapListener(
                    DoubleTapZoomListener(
                        this@ImageDetailViewActivity,
                        holder
                    ) as GestureDetector.OnDoubleTapListener
                )
                // Uses the same min and max zoom as the tiled view, with 6.5 as the middle
                // double-tap level.
                holder.mImg.setScaleLevels(MIN_ZOOM_LEVEL, MED_ZOOM_LEVEL, MAX_ZOOM_LEVEL)
            }
            container.addView(itemView)
            // The holder is registered once its view is in the container, which lets page-change
            // and lifecycle code reach it.
            viewHolders.put(position, holder)

            return itemView
        }
    }

    /**
     * Holds the views of one page: mImg for normal pictures, scaleImageView for large ones,
     * videoView with its own controller, and the overlay buttons. Its picBo ties it back to the
     * model list.
     */
    inner class ImageViewHolder(convertView: View) {
        var mImg: DragPhotoView
        var mOrigin: TextView
        var mEdit: TextView
        var draweeView: RatioImageView
        var mDownload: ImageView
        var videoView: IjkPlayView?
        var videoLayout: LinearLayout
        var scaleImageView: SubsamplingScaleImageView
        var picBo: PicBo? = null
        var mSignature: TextView
        var zoomIn = true
        var mCustomMediaController: WdzMediaController? = null

        fun pauseVideo() {
            videoView?.pause()
            mCustomMediaController?.hide()
        }

        /**
         * Current playback position, or 0 when the page has no player.
         */
        val progress: Int
            get() = videoView?.getCurrentPosition() ?: 0

        fun hideControl() {
            mCustomMediaController?.hide()
        }

        /**
         * Playback restarts from the url of this page and then seeks to the saved
         * position.
         */
        fun resumeVideo(porgress: Int) {
            KLog.i(TAG, "resumeVideo : " + porgress)
            if (videoView != null) {
                val picBo = this.picBo
                playHttpVideo(picBo?.url)
                videoView?.seekTo(porgress)

            }
            mCustomMediaController?.show()
        }

        /**
         * Shows a toast for an empty path. An http URL is played through the URL returned by
         * HttpProxyCacheUtil's proxy; any other path goes to the player directly, with a different
         * second argument to setVideoPath.
         */
        fun playHttpVideo(path: String?) {
            if (TextUtils.isEmpty(path)) {
                KLog.e(TAG, "video path is NULl!~~")
                ToastUtil.showToast(this@ImageDetailViewActivity, R.string.tips_video_not_exist)
                return
            }
            if (path?.startsWith("http") == true) {
                KLog.e(ImageDetailViewActivity.TAG, "play  video HttpProxy~~" + path)
                val proxyUrl = HttpProxyCacheUtil.getProxy(this@ImageDetailViewActivity).getProxyUrl(path)
                KLog.i(TAG, "playHttpVideo：" + proxyUrl)
                videoView?.setVideoPath(
                    proxyUrl,
                    3
                )
            } else {
                KLog.e(ImageDetailViewActivity.TAG, "play  video ijkplayer directive url~~" + path)
                videoView?.setVideoPath(
                    path,
                    10
                )
            }
            videoView?.start()
        }

        /**
         * The tiled view uses the same zoom limits and EXIF orientation. The speed button depends
         * on isSupportVideoMultipleSpeedPlay, which initPageSetting reads before the adapter
         * builds any holder.
         */
        init {
            mImg = convertView.findViewById<View>(R.id.pager_item_handover_image) as DragPhotoView
            mDownload = convertView.findViewById<View>(R.id.pager_item_download) as ImageView
            mOrigin = convertView.findViewById<View>(R.id.pager_item_handover_origin) as TextView
            mEdit = convertView.findViewById<View>(R.id.pager_item_edit) as TextView
            draweeView = convertView.findViewById<View>(R.id.pager_item_handover_large_image) as RatioImageView
            videoView = convertView.findViewById<View>(R.id.pager_item_video) as IjkPlayView
            videoLayout =
                convertView.findViewById(R.id.pager_item_layout)
            scaleImageView = convertView.findViewById<View>(R.id.pager_item_handover_huge_image) as SubsamplingScaleImageView
            mSignature = convertView.findViewById<View>(R.id.pager_item_signature) as TextView
            scaleImageView.setMaxScale(MAX_ZOOM_LEVEL)
            scaleImageView.setMinScale(MIN_ZOOM_LEVEL)
            scaleImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF)
            mCustomMediaController = WdzMediaController(convertView.context, false)
            mCustomMediaController?.setOnSpeedChangedListener(
                PlaySpeedListener(this) as WdzMediaController.OnSpeedChangedListener
            )
            mCustomMediaController?.showSpeedBtn(isSupportVideoMultipleSpeedPlay)
            videoView?.setMediaController(mCustomMediaController)
        }
    }

    /**
     * Shows the waiting label on the current page and starts DownloadOriginImageService. For URLs
     * without a storage marker, the "handoverBookAttach" segment becomes "originImg", so
     * ".../handoverBookAttach/a.jpg" turns into ".../originImg/a.jpg". onEventMainThread matches
     * progress events by the same localFileName.
     */
    private fun startDownloadService(position: Int, filename: String) {
        viewHolders.get(mPager.currentItem)?.mOrigin?.visibility = View.VISIBLE
        viewHolders.get(mPager.currentItem)?.mOrigin?.text = getString(R.string.waitting_tips)
        val imgUrl = if (picBos!![position].url!!.contains(OSS_SIGN) || picBos!![position].url!!.contains(
                OSS_SIGN_TWO
            )
        ) {
            picBos!![position].url
        } else {
            picBos!![position].url!!.replace("handoverBookAttach", "originImg")

        }
        val homeIntent = Intent(this, DownloadOriginImageService::class.java)
        homeIntent.putExtra("IMAGE_URL", imgUrl)
        homeIntent.putExtra("FILE_NAME", picBos!![position].localFileName)
        ServiceUtils.startService(this, homeIntent)
    }

    /**
     * True for a null, finishing or destroyed activity. Callbacks check it before touching views.
     */
    fun isDestroy(mActivity: Activity?): Boolean {
        return if (mActivity == null || mActivity.isFinishing || mActivity.isDestroyed) {
            true
        } else {
            false
        }
    }

    /**
     * Forwards results to UMShareAPI so share flows can finish their callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release()
    }

    /**
     * Returns the path of the page's copy in the sandbox Origin folder, or "" when there is none.
     * Callers only test for emptiness.
     */
    private fun isOriginExist(pb: PicBo?): String {
        val oldFile = pb?.localFileName
        val filePath = Constants.Path.SANDBOX_PATH + "/Teldatro/Origin/" + oldFile
        val file = File(filePath)

        return if (file.exists()) {
            filePath
        } else ""
    }

    /**
     * Same lookup as isOriginExist, but in the ImageCache folder that downloadFileToSandbox writes
     * to.
     */
    private fun isSandboxImageExist(pb: PicBo?): String {
        val oldFile = pb?.localFileName
        val filePath = Constants.Path.SANDBOX_PATH + "/Teldatro/ImageCache/" + oldFile
        val file = File(filePath)
        return if (file.exists()) {
            filePath
        } else ""
    }

    /**
     * Looks for the page's file in the download folder. The folder constant is joined to the file
     * name with no separator added.
     */
    private fun isDownLoadExist(pb: PicBo?): String {
        val oldFile = pb?.localFileName
        val filePath = Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH + oldFile
        val file = File(filePath)
        // A non-directory at the folder's path is deleted and the folder is created. This lookup
        // therefore also prepares the target for downloadFile.
        if (!file.getParentFile().isDirectory()) {
            file.getParentFile().delete()
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs()
        }
        return if (file.exists()) {
            filePath
        } else ""
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into the download folder, or into TEMP_DIR when
     * isSaveBox is set, named "<current millis>.jpg", and then calls FileUtils.updateAlbum on it.
     * It returns the file path when saveForEdit is true and the folder path otherwise. It returns
     * "" after a toast on any exception.
     */
    fun saveImageToFile(bmp: Bitmap, saveForEdit: Boolean, isSaveBox: Boolean = false): String {
        var appDir = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        if (isSaveBox) {
            appDir = File(Constants.Path.TEMP_DIR)
        }
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            } finally {
                fos.close()
            }
            FileUtils.updateAlbum(this, file.path)
            return if(saveForEdit)file.path else appDir.path
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(this, getString(R.string.handover_save_image_fail))
            return ""
        }

    }

    /**
     * True when the height is more than twice the screen height. A 2000 px screen makes 4001 true
     * and 4000 false.
     */
    private fun isOverSize(screenHeight: Int, height: Int): Boolean {
        return screenHeight * 2 < height
    }

    /**
     * Builds the share model from the latestSelect page: sourceType 3 with its pictureId, or 6
     * without one. The current page's drawing cache serves as the preview bitmap. Type 90 or an
     * image-file URL is shared as an image; anything else is shared as a network video.
     */
    private fun shareImage() {
        val shareData = SendToPromblemInfoModel()

        shareData.url = picBos[latestSelect].url
        shareData.shopName = picBos[latestSelect].shopName
        shareData.depId = picBos[latestSelect].depId
        shareData.deviceId = picBos[latestSelect].deviceId
        shareData.type = picBos[latestSelect].type
        if (picBos[latestSelect].pictureId != null) {
            shareData.id = picBos[latestSelect].pictureId
            shareData.sourceType = 3
        } else {
            shareData.sourceType = 6
        }
        // A non-blank shop name from latestSelect replaces the one set above.
        if (!StringUtils.isBlank(picBos[latestSelect].shopName)) {
            shareData.shopName = picBos[latestSelect].shopName
        }
        shareData.position = latestSelect
        val paths: MutableList<String> = ArrayList()
        paths.add(picBos[latestSelect].url)
        try {
            mCurrentBitmap = viewHolders[mPager.currentItem]?.mImg?.drawingCache
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (picBos[latestSelect].type != null && picBos[latestSelect].type == 90 || ImageExtensionUtils.isImageFile(picBos[latestSelect].url)) {
            if (ListUtils.isEmpty(mNeedlessShareList)) {
                ShareUtils.shareImage(this, shareData, paths, -1, mCurrentBitmap)
            } else if (mNeedlessShareList?.size == 1) {
                ShareUtils.shareImage(
                    this,
                    shareData,
                    paths,
                    -1,
                    mCurrentBitmap,
                    mNeedlessShareList[0]
                )
            } else if (mNeedlessShareList?.size == 2) {
                ShareUtils.shareImage(
                    this,
                    shareData,
                    paths,
                    -1,
                    mCurrentBitmap,
                    mNeedlessShareList[0], mNeedlessShareList[1]
                )
            }
        } else {
            if (ListUtils.isEmpty(mNeedlessShareList)) {
                ShareUtils.shareNetworkVideo(this, shareData, picBos[latestSelect].url)
            } else if (mNeedlessShareList?.size == 1) {
                ShareUtils.shareNetworkVideo(this, shareData, picBos[latestSelect].url, mNeedlessShareList[0])
            } else if (mNeedlessShareList?.size == 2) {
                ShareUtils.shareNetworkVideo(this, shareData, picBos[latestSelect].url, mNeedlessShareList[0], mNeedlessShareList[1] )
            }

        }
    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun onClick(view: View) {

    }

    /**
     * Toolbar navigation closes the activity with the same result as the back button.
     */
    override fun onNavigationClick(): Boolean {
        finishWithAnim()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNetConnected(currentNetType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Read in initPageSetting, before any holder's init uses it to show or hide the speed button.
     */
    private var isSupportVideoMultipleSpeedPlay = false;

    companion object {
        const val TAG = "ImageDetailViewActivity"
        private const val MAX_INDICATOR_COUNT = 10
        /**
         * These two markers are matched as substrings of URLs to recognise storage-service links,
         * which get metadata requests and keep their URL in startDownloadService.
         */
        val OSS_SIGN = "oss-cn-hangzhou"
        val OSS_SIGN_TWO = "aliyuncs"
        /**
         * Zoom limits shared by DragPhotoView's scale levels and the tiled view's min and max
         * scale.
         */
        private const val MIN_ZOOM_LEVEL = 1f
        private const val MED_ZOOM_LEVEL = 6.5f
        private const val MAX_ZOOM_LEVEL = 12f

        /**
         * The same key carries the PicBo list in the launch extras and in the result of
         * finishWithAnim.
         */
        private const val IMAGE_DETAIL_VIEWS = "IMAGE_DETAIL_VIEWS"
    }


    /**
     * Handles only type 0 events, and only when the file name matches the PicBo at the event's
     * position. -1 shows a failure toast, chosen by whether the saved path is in the download
     * folder. 100 with isDone stores the path and, for download-folder saves, shows the file in
     * the tiled view. Progress from 0 to 99 updates the percent label, and negatives other than -1
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorkCircleDownloadEvent?) {
        if (event != null && event.type == 0) {
            val holder = viewHolders[event.position]

            if (picBos[event.position].localFileName == event.fileName) {
                val percent = event.downloadPrgress
                if (percent == 100 || percent < 0) {
                    if (percent == -1) {

                        holder?.mOrigin?.visibility = View.GONE

                        if (event.savedFilePath?.contains(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH) == true) {
                            CommonUtils.showToast(this, getString(R.string.download_fail))
                        } else {
                            CommonUtils.showToast(this, getString(R.string.handover_download_image_fail))
                        }
                    } else if (percent == 100 && event.isDone) {

                        holder?.mOrigin?.visibility = View.GONE

                        picBos[event.position].path = event.savedFilePath
                        if (event.savedFilePath?.contains(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH) == true) {
                            CommonUtils.showToast(
                                this,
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
                } else {
                    holder?.mOrigin?.visibility = View.VISIBLE
                    holder?.mOrigin?.text = String.format(
                        getString(R.string.handover_downloading_percent), percent.toString() + ""

                    )
                }
            }
        }


    }
}
