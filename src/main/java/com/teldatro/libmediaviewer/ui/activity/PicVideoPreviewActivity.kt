/*
 * Shows a full-screen, swipeable preview of a list of PicBo items (pictures, videos or both) in a
 * ViewPager backed by ImageVideoDetailPagerAdapter. initViews reads the list from the launching
 * intent, or rebuilds it from plain URL strings, and hands it to the adapter. The page-change
 * listener then keeps latestSelect, the counter or donut indicators and video playback in step,
 * while onPause and onResume save and restore the current video's position. Download progress
 * arrives as WorkCircleDownloadEvent on the main thread and updates the matching page and its
 * PicBo path. Leaving by the back button or the toolbar returns the possibly updated list to the
 * caller as the activity result.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.viewpager.widget.ViewPager

import com.davemorrissey.labs.subscaleview.ImageSource
import com.teldatro.common.Constants
import com.teldatro.event.download.WorkCircleDownloadEvent
import com.teldatro.event.pic.VideoDeleteEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.progressbar.DonutProgress
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.libmediaviewer.R
import com.teldatro.libmediaviewer.databinding.ActivityPicVideoPreviewBinding
import com.teldatro.libmediaviewer.listener.PageAdapterClickListener
import com.teldatro.libmediaviewer.ui.adapter.BottomPicDelectDialog
import com.teldatro.libmediaviewer.ui.adapter.ImageVideoDetailPagerAdapter
import com.teldatro.model.handover.PicBo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.piccenter.SendToPromblemInfoModel
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import com.umeng.socialize.UMShareAPI

import java.io.File
import java.io.Serializable
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * *****************************************************
 * class intro: 查看多图的界面,适用:纯图片,纯视频,图片视频混合
 * *****************************************************
 */
class PicVideoPreviewActivity : ToolbarActivity() {

    lateinit var binding: ActivityPicVideoPreviewBinding
    lateinit var bottomDialog: BottomPicDelectDialog
    private var sourceType: String? = null
    private var needRightEdit = false
    private var screenWidth = 0
    private var screenHeight = 0
    private var playHeight = 0
    /**
     * Items being previewed, in page order; pages, indicators, events and share all index into it
     * by position, and it is handed back to the caller by finishWithAnim.
     */
    private var picBos: MutableList<PicBo> = mutableListOf()
    private var imagePaths = listOf<String>()
    private var mNeedlessShareList: List<Int> = mutableListOf()
    /**
     * Local copy of the adapter's holders keyed by page position. It is refreshed from the adapter
     * on page change and in pauseVideo, and a missing key reads as null rather than throwing.
     */
    private var viewHolders: SparseArray<ImageVideoDetailPagerAdapter.ImageViewHolder> = SparseArray()
    /**
     * One donut per page, filled to 100 for the selected page; it stays empty whenever
     * initIndicator is not run.
     */
    private val indicatorList: MutableList<DonutProgress> = mutableListOf()
    private var index = 0
    private var localImage = false
    /**
     * Position of the page currently shown. It is -1 until initViews sets it to the start index,
     * and the -1 checks below guard against that state.
     */
    private var latestSelect = -1
    /**
     * Video position captured in pauseVideo and handed back to the same holder in resumeVideo.
     */
    private var mProgress = 0
    private var isHideDownLoad = false

    private var hasLongClick = false
    private var extra = 0
    private var extraStr = ""
    private var mPagerAdapter: ImageVideoDetailPagerAdapter? = null
    /**
     * setFullScreen runs before inflating because requestWindowFeature must be called before any
     * content is added to the window.
     */
    override fun provideViewBindingView(): View {
        setFullScreen()
        binding = ActivityPicVideoPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun provideContentViewId(): Int {
        // 此Activity的布局
        return -1
    }


    override fun addEvents() {
        binding!!.imageViewBack.setOnClickListener {
            finishWithAnim()
        }
        binding!!.sharetoalbum.sharealbumIvDownload.setOnClickListener {
            // Clicks less than 600 ms apart are dropped, so one tap starts only one download of
            // the current page.
            if (!CommonUtils.isFastRepeatClick(600)) {
                mPagerAdapter?.downloadSource(binding!!.imageViewPager.getCurrentItem())
            }
        }
        binding!!.sharetoalbum.ivDelete.setOnClickListener {
            val content = getString(R.string.str_delete_video_tips)
            bottomDialog.updateTitle(content)
        }
        binding!!.sharetoalbum.sharealbumIvShare.setOnClickListener {
            shareImage()
        }
        // Page changes drive everything stateful here: adapter selection, indicator or counter,
        // playing the new page and pausing the old one.
        binding!!.imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                mPagerAdapter?.setCurrentItem(position)
                viewHolders = mPagerAdapter?.viewHolders!!
                // With indicators present, the new page's donut is filled and the previous one
                // cleared; the size check keeps a stale latestSelect from indexing past the list.
                if (!ListUtils.isEmpty(indicatorList)) {
                    indicatorList[position].setProgress(100)
                    if (latestSelect != -1 && latestSelect != position) {
                        if (latestSelect < indicatorList.size) {
                            indicatorList[latestSelect].setProgress(0)
                        }
                    }
                } else {
                    // The counter is 1-based; for example position 2 of 10 items reads "3/10".
                    binding!!.imageViewCounter.setText((position + 1).toString() + "/" + picBos?.size)
                }
                // Entries of type 99 are treated as video and played from their url; any other
                // entry gets its image loaded by the adapter.
                if (viewHolders[position] != null && viewHolders[position]!!.picBo!!.type != null && viewHolders[position]!!.picBo!!.type == 99) {
                    viewHolders[position]!!.playHttpVideo(viewHolders[position]!!.picBo!!.url)
                } else {
                    if (viewHolders[position] != null) {
                        mPagerAdapter?.loadImage(position, viewHolders[position])
                    }
                }
                // The previously selected page, if it was a video, is paused so only the visible
                // page plays.
                if (viewHolders[latestSelect] != null && latestSelect != -1) {
                    if (viewHolders[latestSelect]!!.picBo!!.type != null && viewHolders[latestSelect]!!.picBo!!.type == 99) {
                        viewHolders[latestSelect]!!.pauseVideo()
                    }
                }
                // latestSelect must only move after the old page was paused above, and the adapter
                // is told the same value.
                latestSelect = position
                mPagerAdapter?.setLatestSelect(latestSelect)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

    }


    override fun onResume() {
        super.onResume()
        resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    /**
     * Holders are re-read from the adapter first, then the current video's position is saved into
     * mProgress before pausing.
     */
    private fun pauseVideo() {
        mPagerAdapter?.let { viewHolders = it.viewHolders }
        if (viewHolders[latestSelect] != null && latestSelect != -1) {
            if (viewHolders[latestSelect]!!.picBo!!.type != null && viewHolders[latestSelect]!!.picBo!!.type == 99) {
                mProgress = viewHolders[latestSelect]!!.getProgress()
                viewHolders[latestSelect]!!.pauseVideo()
            }
        }
    }

    /**
     * Uses the cached holders and the mProgress saved by pauseVideo. Before any page is set up the
     * lookup returns null and nothing happens.
     */
    private fun resumeVideo() {
        if (viewHolders[latestSelect] != null && latestSelect != -1) {
            if (viewHolders[latestSelect]!!.picBo!!.type != null && viewHolders[latestSelect]!!.picBo!!.type == 99) {
                viewHolders[latestSelect]!!.resumeVideo(mProgress)
            }
        }
    }

    /**
     * The order matters: extras must be read before imagePaths and picBos are used, and the method
     * returns before building the adapter when there is nothing to show.
     */
    override fun initViews() {
        accessRequest()
        initPageSetting()
        initScreenSize()
        // Confirming the delete dialog broadcasts VideoDeleteEvent and closes the preview without
        // a result.
        bottomDialog = BottomPicDelectDialog(this) {
            EventBus.getDefault().post(VideoDeleteEvent())
            finish()
        }
        // A non-empty IMAGE_URL list takes precedence and replaces any PicBo list passed in.
        if (!ListUtils.isEmpty(imagePaths)) {
            initImagePath()
        }
        if (ListUtils.isEmpty(picBos)) {
            finish()
            return
        }
        // With MAX_INDICATOR_COUNT at 0, any non-empty list takes the counter branch; for example
        // 5 items opened at index 1 show "2/5".
        if (picBos.size > MAX_INDICATOR_COUNT) {
            binding!!.imageViewCounter.visibility = View.VISIBLE
            binding!!.imageViewCounter.setText((index + 1).toString() + "/" + picBos.size)
        } else {
            initIndicator()
        }
        // 当前选中
        latestSelect = index
        // Keeps up to 12 pages on each side of the current one alive in the pager.
        binding!!.imageViewPager.setOffscreenPageLimit(12)
        mPagerAdapter = ImageVideoDetailPagerAdapter(this, localImage, index, picBos)
        // All adapter callbacks are no-ops here.
        mPagerAdapter!!.setClickListener(object : PageAdapterClickListener {
            override fun download(picBo: PicBo) {}
            override fun showDownloadPic(show: Boolean) {}
            override fun finish() {}
        })
        binding!!.imageViewPager.adapter = mPagerAdapter
        // The start page is selected only after the adapter is attached, so it can be shown.
        binding!!.imageViewPager.currentItem = index
    }

    private fun initPageSetting() {
        localImage = intent.getBooleanExtra("LOCAL_IMAGE", false)
        // IMAGE_DETAIL_VIEWS may be absent, in which case an empty list is used.
        picBos = intent.extras?.getSerializable(IMAGE_DETAIL_VIEWS) as? MutableList<PicBo> ?: mutableListOf()
        index = intent.getIntExtra("CURRENT_INDEX", 0)
        // Each entry may be "url,id"; see initImagePath.
        imagePaths = intent.extras?.getStringArrayList("IMAGE_URL") ?: arrayListOf()
        hasLongClick = intent.extras?.getBoolean("HAS_LONG_CLICK_EVENT", false) ?: false
        // 从哪个工作圈进来
        sourceType = intent.getStringExtra("INTENT_SOURCE_TYPE")
        mNeedlessShareList = intent.getIntegerArrayListExtra("NEEDLESS_SHARE_LIST") ?: arrayListOf()
        // 是否需要右边的编辑功能
        needRightEdit = intent.getBooleanExtra("boolean", false)
        isHideDownLoad = intent.getBooleanExtra("progress_video", false)
        extra = intent.getIntExtra("id", 0)
        extraStr = intent.getStringExtra("TRANSIT_STRING_TAG") ?: ""
    }

    private fun initScreenSize() {
        screenHeight = ScreenUtils.getScreenHeight(this)
        screenWidth = ScreenUtils.getScreenWidth(this)
    }

    /**
     * Splits each entry at its last comma. "a/b.jpg,42" gives url "a/b.jpg" and id "42", "x,y,z"
     * gives url "x,y" and id "z", and an entry with no comma keeps the whole string as url with an
     * empty id.
     */
    private fun initImagePath() {
        picBos.clear()
        for (img in imagePaths) {
            var imgID = ""
            var imgUrl = img
            if (img.contains(",")) {
                imgUrl = img.substring(0, img.lastIndexOf(","))
                imgID = img.substring(img.lastIndexOf(",") + 1)
            }
            KLog.i(TAG, "image ID:$imgID url:$imgUrl")
            val pb = PicBo(imgUrl, localImage)
            pb.id = imgID
            picBos.add(pb)
        }
    }


    private fun fixImageInfo() {

        if (!ListUtils.isEmpty(picBos)) {
            for (pb in picBos) {
                if (pb.height == 0 || pb.width == 0) {
                    var url = pb.url
                    val origin = isOriginExist(pb)
                    if (StringUtils.isBlank(origin)) {
                        val thumbResult = BitmapUtils.getImageWidthHeight(path = url)
                        if (thumbResult == null || thumbResult.size < 2 || thumbResult[0] == 0 || thumbResult[1] == 0) {
                            pb.height = screenHeight //默认占满全屏
                            pb.width = screenWidth
                            continue
                        }
                        url = thumbResult[0].toString() + "x" + thumbResult[1]
                    } else {
                        url = origin
                        val originResult = BitmapUtils.getImageWidthHeight(path = url)
                        if (originResult == null || originResult.size < 2 || originResult[0] == 0 || originResult[1] == 0) {
                            pb.height = screenHeight //默认占满全屏
                            pb.width = screenWidth
                            continue
                        }
                        url = originResult[0].toString() + "x" + originResult[1]
                    }
                    val whSplit = url.split("x".toRegex()).toTypedArray()
                    val width = whSplit[0].toInt()
                    val height = whSplit[1].toInt()
                    pb.width = width
                    pb.height = height
                    pb.path = origin
                } else {
                    continue
                }
            }
        }
    }

    private fun accessRequest() {
        val content = getString(com.teldatro.lib_common.R.string.request_access_download_storage_reason)
        // Asks for read and write storage access with an explanatory dialog; the success and
        // cancel callbacks do nothing.
        PermissionUtil.getInstance()!!.requestPermissionAndShowDialog(this, content, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {

            }

            // On refusal, the refused entity is stored as JSON under its permissionType key; the
            // !! throws if the entity or its type is null.
            override fun permissionRequestRefuse(entity: PermissionEntity?) {
                val permissionItemKey = entity?.permissionType
                val value = JsonUtil.objectToJson(entity)
                EasyDataStore.putData(mContext, permissionItemKey!!, value)
                // The toast appears only when permissionStatus is 1.
                if (1 == entity?.permissionStatus) {
                    CommonUtils.showToast(mContext, getString(R.string.no_storage_info))
                }
            }

            override fun permissionRequestCancel() {}
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }


    /**
     * 设置隐藏底部虚拟按键相关配置
     */
    private fun setFullScreen() {
        // With a navigation bar, the title is removed and the fullscreen flag set. Without one,
        // the layout is also allowed to extend past the screen decorations.
        val isHasNavigationBar = WindowUtil.hasNavigationBar(this)
        if (isHasNavigationBar) {
            val decorView = window
            //Hide the statusBar
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            decorView.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            val params = window.attributes
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = params
            // Calls Window.addExtraFlags by reflection where the platform has it; any failure,
            // including the method being absent, is ignored.
            try {
                val getCompatMethod = Window::class.java.getMethod("addExtraFlags", Int::class.javaPrimitiveType)
                getCompatMethod.invoke(window, 0x700)
            } catch (ignored: Exception) {
            }
        }
    }

    private fun initIndicator() {
        // Indicators are built only for more than one item; sizes and margins are raw pixels.
        if (!ListUtils.isEmpty(picBos) && picBos?.size!! > 1) {
            val size = picBos?.size!!
            for (i in 0 until size) {
                val progress = DonutProgress(this)
                val params = ViewGroup.MarginLayoutParams(30, 30)
                params.setMargins(3, 3, 3, 3)
                progress.layoutParams = params
                progress.progress = 0
                progress.setShowText(false)
                progress.finishedStrokeWidth = 12f
                progress.unfinishedStrokeWidth = 12f
                progress.setFinishedStrokeColor(resources.getColor(R.color.message_orange))
                // The start page's donut begins filled so it matches the initial selection.
                if (i == index) {
                    progress.progress = 100
                }
                binding!!.pagerItemHandoverIndicator.addView(progress)
                indicatorList.add(progress)
            }
        }
    }

    /**
     * Returns the current picBos, including any path set by a finished download, under
     * IMAGE_DETAIL_VIEWS with RESULT_OK.
     */
    private fun finishWithAnim() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable(IMAGE_DETAIL_VIEWS, picBos as Serializable?)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
        // The transition override is applied right after finish so the zoom animation replaces the
        // default exit.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Frees the share SDK's resources held for this activity.
        UMShareAPI.get(this).release()
    }

    /**
     * Delivered on the main thread because it touches the page's views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(evt: WorkCircleDownloadEvent?) {
        // Only events of type 0 are handled, and only when the event's fileName equals the
        // localFileName of the item at evt.position. The adapter must still hold that position's
        // holder.
        if (evt != null && evt.type == 0) {
            val holder: ImageVideoDetailPagerAdapter.ImageViewHolder? = mPagerAdapter?.viewHolders!!.get(evt.position)
            if (picBos.get(evt.position).localFileName == evt.fileName) {
                val progress = evt.downloadPrgress.toInt()
                // Progress from 0 to 99 shows a percentage on the holder's label; -1 means
                // failure. A value of 100 acts only once isDone is set, and any other value is
                // ignored.
                if (progress != 100 && progress >= 0) {
                    holder!!.mOrigin.visibility = View.VISIBLE
                    holder.mOrigin.text = String.format(getString(R.string.handover_downloading_percent), "" + progress)
                } else if (progress == -1) {
                    //下载原图失败会走这里
                    holder!!.mOrigin.visibility = View.GONE
                    // The failure toast depends on whether the target path lies in the work-circle
                    // download folder.
                    if (evt.savedFilePath!!.contains(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)) {
                        CommonUtils.showToast(this, getString(R.string.download_fail))
                    } else {
                        CommonUtils.showToast(this, getString(R.string.handover_download_image_fail))
                    }
                } else if (progress == 100 && evt.isDone) {
                    holder!!.mOrigin.visibility = View.GONE
                    // The saved path is recorded on the item so finishWithAnim returns it to the
                    // caller.
                    picBos[evt.position].path = evt.savedFilePath
                    // 对比路径
                    if (evt.savedFilePath!!.contains(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)) {
                        CommonUtils.showToast(this, String.format(getString(R.string.handover_save_image_success), Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH))
                        holder.mImg.visibility = View.GONE
                        holder.scaleImageView.visibility = View.VISIBLE
                        // For files saved to the work-circle folder, the plain image is swapped
                        // for the scalable view loaded from the saved file.
                        holder.scaleImageView.setImage(ImageSource.uri(evt.savedFilePath!!))
                    }
                }
            }
        }
    }

    override fun handlerLocalMessage(msg: Message?) {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}


    /**
     * 高度是否超过屏幕高度的两倍
     *
     * @param screenHeight
     * @param height
     * @return
     */
    private fun isOverSize(screenHeight: Int, height: Int): Boolean {
        return screenHeight * 2 < height
    }

    /**
     * 本地是否存在原图
     *
     * @param pb
     * @return 原图路径,不存在时为空字符串
     */
    private fun isOriginExist(pb: PicBo?): String {

        var path = Constants.Path.SANDBOX_PATH + "/Teldatro/Origin/" + pb!!.localFileName
        //判断文件是否存在
        val isExist = File(path).exists()
        if (isExist) {
            return path
        } else {
            path = ""
        }
        return path
    }


    private var mCurrentBitmap: Bitmap? = null

    /**
     * 分享图片
     */
    private fun shareImage() {
        // Builds the share model from the page at latestSelect.
        val model = SendToPromblemInfoModel()
        model.setUrl(picBos.get(latestSelect).url)
        // Items with a pictureId are shared with source type 3 and their id, others with source
        // type 4.
        if (picBos.get(latestSelect).pictureId != null) {
            model.setId(picBos.get(latestSelect).pictureId)
            model.setSourceType(3)
        } else {
            model.setSourceType(4)
        }

        if (!StringUtils.isBlank(picBos.get(latestSelect).shopName)) {
            model.setShopName(picBos.get(latestSelect).shopName)
        }
        model.setPosition(latestSelect)
        val extraList = ArrayList<String>()
        extraList.add(picBos.get(latestSelect).url)

        // Reads the visible page's drawing cache; any exception, such as a missing holder, is only
        // logged.
        try {
            val myHolder = viewHolders.get(binding!!.imageViewPager.getCurrentItem())
            mCurrentBitmap = myHolder!!.mImg.getDrawingCache()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        model.setThumbUrl(picBos.get(latestSelect).thumbUrl)
        // Zero, one or two entries of mNeedlessShareList are passed on to the share call; a longer
        // list matches no branch and nothing is shared.
        if (ListUtils.isEmpty(mNeedlessShareList)) {
            ShareUtils.shareNetworkVideo(this, model, picBos.get(latestSelect).url)
        } else if (mNeedlessShareList!!.size == 1) {
            ShareUtils.shareNetworkVideo(this, model, picBos.get(latestSelect).url, mNeedlessShareList.get(0))
        } else if (mNeedlessShareList!!.size == 2) {
            ShareUtils.shareNetworkVideo(this, model, picBos.get(latestSelect).url, mNeedlessShareList.get(0), mNeedlessShareList.get(1))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the share SDK so it receives callbacks from the screens it
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {}

    /**
     * Returns false after finishing, with the same result as the back button.
     */
    override fun onNavigationClick(): Boolean {
        finishWithAnim()
        return false
    }


    companion object {

        private const val TAG = "ImageDetailViewActivity"
        private const val IMAGE_DETAIL_VIEWS = "IMAGE_DETAIL_VIEWS"
        /**
         * Pages are compared against this limit in initViews; at 0 the counter is always used for
         * a non-empty list.
         */
        private const val MAX_INDICATOR_COUNT = 0
    }
}
