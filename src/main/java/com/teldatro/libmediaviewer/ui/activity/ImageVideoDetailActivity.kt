/*
 * Shows a full-screen pager of images and videos that the caller passes in as PicBo items or as
 * plain path strings, and returns the list when closed. Startup reads the intent extras, builds
 * the adapter and sets either the page counter or dot indicators. Page changes then keep the tag
 * rows, the indicators, video playback and the edit button in step with the selected item.
 * Download progress arrives as an EventBus event and updates the matching page. latestSelect,
 * viewHolders and mProgress are shared by the page listener, the pause and resume hooks and the
 * share action, so each reads the item the others last selected.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.davemorrissey.labs.subscaleview.ImageSource
import com.teldatro.common.Constants
import com.teldatro.event.download.WorkCircleDownloadEvent
import com.teldatro.event.picture.ImageClickJumpEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.progressbar.DonutProgress
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.libmediaviewer.R
import com.teldatro.libmediaviewer.listener.PageAdapterClickListener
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
import com.teldatro.widget.HackyViewPager
import com.socks.library.KLog
import com.umeng.socialize.UMShareAPI

import java.io.File
import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImageVideoDetailActivity : ToolbarActivity() {

    /**
     * Read from the intent in initPageSetting but not consulted anywhere else in this class.
     */
    private var hasLongClick = false

    private lateinit var mBack: ImageView
    private lateinit var mPager: HackyViewPager
    private lateinit var tvCounter: TextView
    private lateinit var mIndicatorLayout: LinearLayout//小圆点
    private lateinit var mRootView: RelativeLayout//根布局
    private lateinit var llDownload: LinearLayout
    private lateinit var llEdit: LinearLayout
    private lateinit var llShare: LinearLayout
    private lateinit var rightContainerLayout: LinearLayout
    private lateinit var tvContent: TextView
    private lateinit var tvContent2: TextView
    private lateinit var llContent: LinearLayout
    private lateinit var llContent2: LinearLayout

    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    /**
     * Items shown by the pager, in page order; the adapter gets this same list, and finishWithAnim
     * returns it to the caller.
     */
    private var picBos: MutableList<PicBo> = ArrayList()
    /**
     * Start position taken from CURRENT_INDEX; initViews indexes picBos with it directly, so it
     * must lie within the list.
     */
    private var index: Int = 0
    private var mCurrentBitmap: Bitmap? = null
    /**
     * 视频播放高度
     */
    private var playHeight = 0
    private var mPagerAdapter: ImageVideoDetailPagerAdapter? = null
    /**
     * Snapshot of the adapter's holders keyed by page position, re-read from the adapter in
     * onPageSelected and pauseVideo because holders appear only as pages get built.
     */
    private var viewHolders = SparseArray<ImageVideoDetailPagerAdapter.ImageViewHolder>()
    private val indicatorList: MutableList<DonutProgress> = ArrayList()

    /**
     * When non-empty, these strings replace picBos entirely through initImagePath.
     */
    private var imagePaths: MutableList<String> = ArrayList()//加载原始数据
    private var localImage = false

    /**
     * Share channel ids passed on to ShareUtils; only sizes 0, 1 and 2 lead to a share call in
     * shareImage.
     */
    private var mNeedlessShareList: MutableList<Int> = ArrayList()

    private var sourceType:String? = null
    private var needRightEdit = false
    private var isHideDownLoad = false
    /**
     * Video position saved by pauseVideo and handed back by resumeVideo.
     */
    private var mProgress: Int = 0
    /**
     * Position of the page shown last, or -1 before any selection; it is used to reset the
     * previous indicator and pause the previous video.
     */
    private var latestSelect: Int = -1

    /********************* 界面跳转类型及相关数据 *************************/
    private var extra: Int = 0
    /**
     * Passed along with extra in the ImageClickJumpEvent posted when the first tag row is tapped.
     */
    private var extraStr: String = ""


    override fun provideContentViewId(): Int {
        // requestWindowFeature only works before the content view is set, so the window setup runs
        // here, before the layout id is returned.
        setFullScreen()
        return R.layout.activity_image_video_detail
    }

    /**
     * Reads the lateinit views, so findViews (reached through addEvents) has to run before this.
     */
    override fun initViews() {

        accessRequest()
        initPageSetting()
        initScreenSize()

        //imagePath 不为空
        if (!ListUtils.isEmpty(imagePaths)) {
            // Replaces picBos with items built from the path strings, so IMAGE_URL takes priority
            // over IMAGE_DETAIL_VIEWS.
            initImagePath()
        }
        if (ListUtils.isEmpty(picBos)) {
            // Nothing to show, so the screen closes before any code indexes an empty list.
            finish()
            return
        }

        //初始化页数指示器
        if (picBos!!.size > MAX_INDICATOR_COUNT) {
            // MAX_INDICATOR_COUNT is 0 and picBos is non-empty here, so this text counter is the
            // branch taken; with 5 items starting at index 1 it reads "2/5".
            tvCounter.visibility = View.VISIBLE
            tvCounter!!.text = (index + 1).toString() + "/" + picBos!!.size
        } else {
            initIndicator()
        }

        if (StringUtils.isEmpty(picBos[index].getTag())) {
            llContent.visibility = View.GONE
        } else {
            llContent.visibility = View.VISIBLE
            tvContent.text = picBos[index].getTag()
            llContent.setOnClickListener {
                EventBus.getDefault().post(ImageClickJumpEvent(mPager.currentItem, extra, extraStr))
            }
        }
        if (StringUtils.isEmpty(picBos[index].tag2)) {
            llContent2.visibility = View.GONE
        } else {
            llContent2.visibility = View.VISIBLE
            tvContent2.text = picBos[index].tag2
            llContent2.setOnClickListener {

            }
        }


        latestSelect = index
        // Keeps up to 12 pages on each side of the current one alive, which keeps their holders in
        // the adapter's viewHolders for later lookups.
        mPager.offscreenPageLimit = 12
        mPagerAdapter = ImageVideoDetailPagerAdapter(this, localImage, index, picBos)
        mPagerAdapter!!.setClickListener(object : PageAdapterClickListener{
            override fun download(picBo: PicBo) {
            }

            override fun finish() {
            }

            override fun showDownloadPic(show: Boolean) {
                llDownload.visibility = if(show) View.VISIBLE else View.GONE
            }
        })
        mPager.adapter = mPagerAdapter
        // Set after the adapter is attached, so the pager opens on the caller's item.
        mPager.currentItem = index
        if (picBos[index].type == 99) { //视频 pic Type
            llEdit.visibility = View.GONE
        }else {
            llEdit.visibility = if(needRightEdit) View.VISIBLE else View.GONE
        }


    }


    override fun addEvents() {
        findViews()
        mBack.setOnClickListener {
            finishWithAnim()
        }

        llDownload.setOnClickListener {
            // Clicks within 600 ms of the previous one are ignored, so one tap starts a single
            // download.
            if (!CommonUtils.isFastRepeatClick(600)){
                mPagerAdapter?.downloadSource(mPager.currentItem)
            }
        }

        llEdit.setOnClickListener {
            mPagerAdapter?.editImage()
        }

        llShare.setOnClickListener {
            shareImage()
        }

        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Moving from page 2 to page 3: indicator 3 goes to 100, indicator 2 back to 0, page 3
            // starts its video or loads its image, page 2's video is paused, and latestSelect
            // becomes 3.
            override fun onPageSelected(position: Int) {
                mPagerAdapter?.setCurrentItem(position)
                // Holders are created lazily by the adapter, so the cached snapshot is refreshed
                // before any lookup.
                viewHolders = mPagerAdapter!!.viewHolders
                if (!ListUtils.isEmpty(indicatorList)) {
                    //设置当前选中的指示器
                    indicatorList[position].setProgress(100)
                    if (latestSelect != -1 && latestSelect != position) {
                        // Guards the reset against a latestSelect beyond the indicator count.
                        if (latestSelect < indicatorList.size) {
                            indicatorList[latestSelect].setProgress(0)
                        }
                    }
                } else {
                    tvCounter.text = "${position + 1}/${picBos.size}"
                }
                if (StringUtils.isEmpty(picBos[position].getTag())) {
                    llContent.visibility = View.GONE
                } else {
                    llContent.visibility = View.VISIBLE
                    tvContent.text = picBos[position].getTag()
                }
                if (StringUtils.isEmpty(picBos[position].tag2)) {
                    llContent2.visibility = View.GONE
                } else {
                    llContent2.visibility = View.VISIBLE
                    tvContent2.text = picBos[position].tag2
                }
                //大图显示
                viewHolders[position]?.let {
                    if (it.picBo!!.type == 99) {
                        it.playHttpVideo(it.picBo!!.url)
                    } else {
                        mPagerAdapter?.loadImage(position, it)
                    }
                }
                // latestSelect still holds the previous page here, so this pauses the video that
                // is being left.
                val holder = viewHolders.get(latestSelect)
                if (holder != null && latestSelect != -1) {
                    if (holder.picBo!!.type == 99) {
                        holder.pauseVideo()
                    }
                }

                // Updated only after the previous holder has been handled; moving it earlier would
                // pause the newly selected video instead.
                latestSelect = position
                mPagerAdapter?.setLatestSelect(latestSelect)

                if (picBos[position].type == 99) { //视频 pic Type
                    llEdit.visibility = View.GONE
                } else {
                    llEdit.visibility = if(needRightEdit) View.VISIBLE else View.GONE
                }
            }

        })


    }

    private fun findViews() {
        tvCounter = findViewById(R.id.image_view_counter)
        mPager = findViewById(R.id.image_view_pager)
        mIndicatorLayout = findViewById(R.id.pager_item_handover_indicator)
        mRootView = findViewById(R.id.image_detail_root)
        mBack = findViewById(R.id.image_view_back)
        rightContainerLayout = findViewById(R.id.ll_image_right_container)
        tvContent = findViewById(R.id.tv_content)
        llContent = findViewById(R.id.ll_tag)
        tvContent2 = findViewById(R.id.tv_content2)
        llContent2 = findViewById(R.id.ll_tag2)
        llEdit = findViewById(R.id.ll_edit)
        llShare = findViewById(R.id.ll_share)
        llDownload = findViewById(R.id.ll_download)
    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onResume() {
        super.onResume()
        resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onClick(v: View) {

    }

    override fun onNavigationClick(): Boolean {
        finishWithAnim()
        return false
    }


    private fun pauseVideo() {
        // Refreshes the holder snapshot first, because pause can come before any page change has
        // filled it.
        mPagerAdapter?.let { viewHolders = it.viewHolders }
        val holder = viewHolders.get(latestSelect)
        if (holder != null && latestSelect != -1) {
            if (holder.picBo!!.type == 99) {
                // Saves the playback position so resumeVideo can continue from the same point.
                mProgress = holder.getProgress()
                holder.pauseVideo()
            }
        }
    }

    private fun resumeVideo() {
        // Uses the cached snapshot without refreshing it; before the first pause or page change it
        // is empty, and nothing resumes.
        val holder = viewHolders.get(latestSelect)
        if (holder != null && latestSelect != -1) {
            if (holder.picBo!!.type == 99) {
                holder.resumeVideo(mProgress)
            }
        }
    }

    private fun initPageSetting() {
        localImage = intent.getBooleanExtra("LOCAL_IMAGE", false)
        // An unchecked cast: a missing or mismatched extra gives an empty list, and initViews then
        // closes the screen.
        picBos = intent.extras?.getSerializable(IMAGE_DETAIL_VIEWS) as? MutableList<PicBo> ?: ArrayList()
        index = intent.getIntExtra("CURRENT_INDEX", 0)
        imagePaths = intent.extras?.getStringArrayList("IMAGE_URL") ?: ArrayList()
        hasLongClick = intent.extras?.getBoolean("HAS_LONG_CLICK_EVENT", false) ?: false
        sourceType = intent.getStringExtra("INTENT_SOURCE_TYPE")
        mNeedlessShareList = intent.getIntegerArrayListExtra("NEEDLESS_SHARE_LIST") ?: ArrayList()
        // Edit permission, read from the extra named "boolean", decides whether llEdit shows for
        // items that are not type 99.
        this@ImageVideoDetailActivity.needRightEdit = this@ImageVideoDetailActivity.intent.getBooleanExtra("boolean",false)
        this@ImageVideoDetailActivity.isHideDownLoad = this@ImageVideoDetailActivity.intent.getBooleanExtra("progress_video",false)
        this@ImageVideoDetailActivity.extra = this@ImageVideoDetailActivity.intent.getIntExtra("id",0)
        this@ImageVideoDetailActivity.extraStr = intent.getStringExtra("TRANSIT_STRING_TAG") ?: ""
    }

    private fun initScreenSize() {
        screenHeight = ScreenUtils.getScreenHeight(this)
        screenWidth = ScreenUtils.getScreenWidth(this)
    }

    /**
     * 根据imagePaths转为image pojos
     */
    private fun initImagePath() {
        // Builds new items from imagePaths, so items that came from the serializable extra are
        // dropped.
        picBos!!.clear()

        //解析图片地址中的ID值
        var pictureUrl: String? = null
        var pictureId: String? = null
        for (url in imagePaths) {
            // The part after the last comma is the id: "a.jpg,42" gives url "a.jpg" and id "42",
            // while "a.jpg" gives id "".
            if (url.contains(",")) {
                //有id的图片
                pictureUrl = url.substring(0, url.lastIndexOf(","))
                pictureId = url.substring(url.lastIndexOf(",") + 1)
            } else {
                pictureUrl = url
                pictureId = ""
            }
            KLog.i(TAG, "image ID:$pictureId url:$pictureUrl")
            val picBo = PicBo(pictureUrl, localImage)
            picBo.id = pictureId
            picBos!!.add(picBo)
        }
    }


    private fun fixImageInfo() {
        if (!ListUtils.isEmpty(picBos)) {
            for (pb in picBos!!) {
                // Only items missing a width or height are measured; items with both sizes set are
                // left unchanged.
                if (pb.height == 0 || pb.width == 0) {
                    var imageWidthHeight: IntArray? = null
                    val url = pb.url

                    //如果存在原图，则解析原图数据
                    var originPath: String? = isOriginExist(pb)
                    if (StringUtils.isBlank(originPath)) {
                        imageWidthHeight = BitmapUtils.getImageWidthHeight(path = url)
                    } else {
                        imageWidthHeight = BitmapUtils.getImageWidthHeight(path = originPath)
                    }

                    // An unreadable size or a zero in either slot falls back to the screen
                    // dimensions, and the path is left as it was.
                    if (imageWidthHeight == null || imageWidthHeight.size < 2
                            || imageWidthHeight[0] == 0 || imageWidthHeight[1] == 0) {
                        pb.height = screenHeight
                        pb.width = screenWidth
                    } else {
                        pb.width = imageWidthHeight[0]
                        pb.height = imageWidthHeight[1]
                        // Reached only when measuring worked; originPath is "" when the size came
                        // from the url instead.
                        pb.setPath(originPath) //使用本地原图
                    }
                }
            }
        }
    }

    private fun isOverSize(screenHeight: Int, height: Int): Boolean {
        // True when the height is more than twice the screen height: with a 1920 screen, 4000
        // counts as over size and 3800 does not.
        return screenHeight * 2 < height
    }


    /**
     * 申请sd卡读写权限
     */
    private fun accessRequest() {
        val prompt = getString(com.teldatro.lib_common.R.string.request_access_download_storage_reason)
        PermissionUtil.getInstance()!!.requestPermissionAndShowDialog(this@ImageVideoDetailActivity, prompt, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestCancel() {
            }

            override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                //通过类型获取(String)
                val permissionType = permissionEntity!!.permissionType
                //通过PermissionStatus判断是否拒绝以及是否点击了拒绝并且不再提示(int)
                val permissionStatus = permissionEntity.permissionStatus
                //将获取的数据对象转换成Json数据并持久化
                val permissionEntityJson = JsonUtil.objectToJson(permissionEntity)
                // The refusal is stored as JSON under the permission type key, so it can be read
                // back later by that type.
                EasyDataStore.putData(mContext, permissionType!!, permissionEntityJson)

                // Status 1 additionally shows the no-storage toast; other refusal statuses are
                // only stored.
                if (1 == permissionStatus) {
                    CommonUtils.showToast(mContext, getString(R.string.no_storage_info))
                }

            }

            override fun permissionRequestSuccess(permissionName: String?) {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)


    }

    /**
     * 设置全屏
     */
    private fun setFullScreen() {

        // With a navigation bar, only the title is dropped and the window made full screen;
        // otherwise the layout may also extend past the screen limits.
        if (WindowUtil.hasNavigationBar(this)) {
            val window = window
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            val attrs = window.attributes
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = attrs
            // Invoked by reflection because addExtraFlags is not part of the standard Window API;
            // when it is absent, the exception is swallowed and the plain full-screen flags stay
            // in effect.
            try {
                // 通过反射设置厂商扩展的窗口标志
                val method = Window::class.java.getMethod("addExtraFlags",
                    Int::class.javaPrimitiveType)
                method.invoke(window, 0x00000700)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 初始化页数指示器
     */
    private fun initIndicator() {
        // A single item gets no dots; otherwise one 30×30 px donut with 3 px margins is made per
        // item.
        if (!ListUtils.isEmpty(picBos) && picBos!!.size > 1) {
            for (i in picBos!!.indices) {
                val progress = DonutProgress(this)
                val lp = ViewGroup.MarginLayoutParams(30, 30)
                lp.setMargins(3, 3, 3, 3)
                progress.layoutParams = lp

                progress.setProgress(0)
                progress.setShowText(false)
                progress.setFinishedStrokeWidth(12f)
                progress.setUnfinishedStrokeWidth(12f)
                progress.setFinishedStrokeColor(this.resources.getColor(R.color.message_orange))

                // The starting page is drawn full at 100, and the others stay at 0 until
                // onPageSelected changes them.
                if (i == index) {
                    progress.setProgress(100)
                }

                mIndicatorLayout.addView(progress)
                indicatorList.add(progress)
            }
        }
    }

    /**
     * 保存当前状态
     */
    private fun finishWithAnim() {
        val i = Intent()
        val b = Bundle()
        // Returns the list, including paths set by completed downloads, under the same key it was
        // read from, so the caller can pick up the changes.
        b.putSerializable(IMAGE_DETAIL_VIEWS, picBos as Serializable?)
        i.putExtras(b)
        setResult(Activity.RESULT_OK, i)
        finish()

        // Called right after finish() so the zoom animation replaces the default exit transition.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorkCircleDownloadEvent?) {
        if (null != event) {
            // Only type 0 events are handled; the file name check then confirms the event belongs
            // to the item at that position.
            if (event.type == 0) {
                val viewHolders = mPagerAdapter!!.viewHolders
                val holder = viewHolders.get(event.position)
                if (picBos!![event.position].localFileName == event.fileName) {
                    //根据下载事件中的position判断是否是当前下载图片
                    if ((event.downloadPrgress) != 100 && event.downloadPrgress >= 0) {
                        holder!!.mOrigin?.setVisibility(View.VISIBLE)
                        holder.mOrigin?.setText(
                            getString(R.string.handover_downloading_percent).format("" + event.downloadPrgress));
                    } else if (event.downloadPrgress == -1) {

                        holder!!.mOrigin?.setVisibility(View.GONE)

                        if ((event.savedFilePath)!!.contains(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)) {
                            CommonUtils.showToast(this@ImageVideoDetailActivity,
                                getString(R.string.download_fail))
                        } else {
                            CommonUtils.showToast(this@ImageVideoDetailActivity,
                                getString(R.string.handover_download_image_fail))
                        }
                    } else {
                        if (event.downloadPrgress == 100 && event.isDone) {

                            holder!!.mOrigin?.setVisibility(View.GONE)
                            // The saved path is recorded even outside that folder, so
                            // finishWithAnim returns it; only downloads into that folder swap the
                            // view to the scalable image.
                            picBos!![event.position].setPath(event.savedFilePath)
                            if ((event.savedFilePath)!!.contains(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)) {
                                CommonUtils.showToast(this@ImageVideoDetailActivity,
                                    getString(R.string.handover_save_image_success)
                                    .format(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH))
                                holder.mImg.setVisibility(View.GONE)
                                holder.scaleImageView.setVisibility(View.VISIBLE)
                                holder.scaleImageView.setImage(ImageSource.uri(event.savedFilePath!!))
                                llDownload.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断是否存在原图
     */
    private fun isOriginExist(pb: PicBo): String {
        // Looks for a file named after the item's local file name in the sandbox Origin folder; it
        // returns that path when the file exists and "" when it does not.
        val fileName = pb.localFileName //本地图片保存名
        val originPicFile = Constants.Path.SANDBOX_PATH + "/Teldatro/Origin/" + fileName //原图保存位置
        var originPicExist = false //原图是否存在
        val f = File(originPicFile)
        if (f.exists()) {
            originPicExist = true
        }
        return if (originPicExist) originPicFile else ""
    }

    private fun shareImage() {
        val model = SendToPromblemInfoModel()
        // Shares the item at latestSelect, which onPageSelected keeps equal to the current page
        // after any change.
        model.url = picBos[latestSelect].url
        // A picture id gives source type 3, and without one the type is 4.
        if (picBos[latestSelect].pictureId != null) {
            model.id = picBos[latestSelect].pictureId
            model.sourceType = 3
        } else {
            model.sourceType = 4
        }

        if (!StringUtils.isBlank(picBos[latestSelect].shopName)) {
            model.shopName = picBos[latestSelect].shopName
        }
        model.position = latestSelect
        val list = ArrayList<String>()
        list.add(picBos[latestSelect].url)
        try {
            // Takes the bitmap from the current holder's image drawing cache; if the holder is
            // missing, the exception is caught and the bitmap from an earlier share, or null, is
            // used.
            mCurrentBitmap = viewHolders[mPager.currentItem]!!.mImg.drawingCache
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The excluded-channel count chooses the ShareUtils overload; with three or more entries
        // none of these branches runs and nothing is shared.
        if (ListUtils.isEmpty(mNeedlessShareList)) {
            ShareUtils.shareImage(this, model, list, -1, mCurrentBitmap)
        } else if (mNeedlessShareList?.size == 1) {
            ShareUtils.shareImage(this, model, list, -1, mCurrentBitmap, mNeedlessShareList!![0])
        } else if (mNeedlessShareList?.size == 2) {
            ShareUtils.shareImage(this, model, list, -1, mCurrentBitmap, mNeedlessShareList!![0], mNeedlessShareList!![1])
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /** attention to this below ,must add this  */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release()
    }

    companion object {

        private val TAG = "ImageDetailViewActivity"
        /**
         * 最大指示器个数，超过该数用标题的方式
         */
        private val MAX_INDICATOR_COUNT = 0

        /**
         * Key used both to read the incoming list and to return it in finishWithAnim.
         */
        private val IMAGE_DETAIL_VIEWS = "IMAGE_DETAIL_VIEWS"

        //阿里云的域名签名
        val OSS_SIGN = "oss-cn-hangzhou"
        //阿里云的域名签名
        val OSS_SIGN_TWO = "aliyuncs"
    }

}
