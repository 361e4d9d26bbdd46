/*
 * Shows the devices of one store or of a list of stores as horizontal, snap-to-page video pages,
 * and lets the user pick a replay start time for all of them. onCreate reads the FavorShop extras
 * and the orientation and applies the portrait or landscape layout. initRecycleDatas flattens the
 * devices into devicesList and hands the adapter one JSON string per page; it runs again on every
 * onResume, after onPause has emptied the adapter. fullModel (full screen versus four-picture
 * mode), isLand and replayStartTime are shared state that is pushed to VideoAdapter through
 * setFullModel and setRepalyTime. Page clicks come back through onItemClick, which opens the
 * single-video player.
 */
package com.dallalix.lib_video.activity

import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoSplitAllBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.adapter.VideoAdapter
import com.dallalix.lib_video.service.DownloadVideoService
import com.dallalix.lib_video.widget.BottomVideoSaveWarningDialog
import com.dallalix.lib_video.widget.DraggableZoomableRelativeLayout
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.homItemData.getFormatString
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Receives page clicks from VideoAdapter through SplitVideoCallback.onItemClick.
 */
class VideoSplitAllActivity : ToolbarActivity(), VideoAdapter.SplitVideoCallback {

    /**
     * Set only in onCreate; onConfigurationChanged updates resources.configuration but not this
     * field, so onRestoreInstanceState sees the orientation from creation time.
     */
    private var orientation: Int = 0
    /**
     * Flat list of every device shown, rebuilt from the extras by initRecycleDatas; onItemClick
     * treats its click index as a position in this list.
     */
    private val devicesList = mutableListOf<Device>()
    private var favorShop: FavorShop? = null
    private var favorShopList: List<FavorShop>? = null
    var binding: ActivityVideoSplitAllBinding? = null
    /**
     * Null or empty means live video; otherwise it holds a "yyyy-MM-dd HH:mm:ss" string chosen in
     * showCalendar.
     */
    private var replayStartTime: String? = null

    private var mVideoAdapter: VideoAdapter? = null
    /**
     * Starts true, but initViews can switch it to four-picture mode on wide portrait screens, and
     * it is forced to four-picture mode on landscape entry.
     */
    private var fullModel: Boolean = true // 是否全屏模式,非全屏为四画面模式
    /**
     * Set by portrait() and landScape(); read when the adapter is created and when initViews picks
     * layout params.
     */
    private var isLand: Boolean = false

    private var ymdDialog: SweetYMDHMDialog? = null
    private val simpleDateFormatMDMS: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var currentItemIndex: Int = 0// 表示当前滚动页
    var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null
    /**
     * Loaded from the "VIDEO_SAVE_WARN" store key in onCreate; a missing value counts as true.
     */
    var isFirstWarning: Boolean = true

    /**
     * No layout resource id is given here; onCreate sets the binding root as the content view
     * itself.
     */
    override fun provideContentViewId(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The elvis fallback also covers a null result from the store, so the warning is shown by
        // default.
        isFirstWarning = EasyDataStore.getData(this, "VIDEO_SAVE_WARN", true) ?: true

        KLog.i(TAG, "onCreate()!~")
        binding = ActivityVideoSplitAllBinding.inflate(layoutInflater)
        // The binding is inflated and set before super.onCreate, so the views exist when the
        // orientation helpers below use them.
        setContentView(binding!!.root)


        favorShop = intent.extras?.getParcelable("data")
        favorShopList = intent.extras?.getParcelableArrayList("list")

        orientation = resources.configuration.orientation
        KLog.d(TAG, "orientation:$orientation")

        // A landscape start also calls switchModule() with its default false, so it opens in
        // four-picture mode; any other orientation value skips both branches.
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> portrait()
            Configuration.ORIENTATION_LANDSCAPE -> {
                landScape()
                switchModule()
            }
        }

        // Download progress display is turned on only when the activity starts in portrait.
        DownloadVideoService.isShowProgress(orientation == Configuration.ORIENTATION_PORTRAIT)
        super.onCreate(savedInstanceState)
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    /**
     * Bottom navigation-bar padding applies only in portrait.
     */
    override fun shouldApplyNavigationBarBottomPadding(): Boolean {
        return !isLand
    }

    override fun initViews() {
        // The save warning appears only when the stored first-warning flag is set and the company
        // config enables the video share note.
        if (isFirstWarning && CompanyConfigUtils.isVideoShareNote(this)) {
            bottomSaveWarningDialog = BottomVideoSaveWarningDialog(this)
            bottomSaveWarningDialog?.showDialog()
        }

        KLog.i(
            TAG,
            "initViews() binding?.tvReplayTime is ${binding?.tvReplayTime} replayStartTime is " + "$replayStartTime +binding?.videoPlayRecyclerview ${binding?.videoPlayRecyclerview}"
        )

        // Shows the placeholder text when replayStartTime is null or empty.
        binding?.tvReplayTime?.text =
            if (TextUtils.isEmpty(replayStartTime)) getString(R.string.please_select_replay_time) else replayStartTime

        // 横向分页滚动
        binding?.videoPlayRecyclerview?.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )


        // The adapter is built only once; later changes to mode and replay time reach it through
        // setFullModel and setRepalyTime, not through this constructor.
        if (mVideoAdapter == null) {
            mVideoAdapter = VideoAdapter(this, 2, this, isLand, replayStartTime)
            mVideoAdapter?.setFullModel(fullModel)
        }

        binding?.videoPlayRecyclerview?.adapter = mVideoAdapter

        //按页吸附滚动
        val snapHelper = PagerSnapHelper()
        // Snapping stops scrolling on whole pages, so the idle-state check in addEvents finds a
        // single current page.
        snapHelper.attachToRecyclerView(binding?.videoPlayRecyclerview)

        // In landscape the list and the zoom container wrap their content with no margins, and the
        // replay controls are hidden.
        if (isLand) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 0, 0)
            binding?.videoPlayRecyclerview?.layoutParams = params
            binding?.videoPlayDraggableZoomableFrameLayout?.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 0)
            }
            binding?.linearRepaly?.visibility = View.GONE
            binding?.tvBackRealtime?.visibility = View.GONE
        } else {

            // In portrait the fullscreen and no-limits window flags are cleared so the content
            // lays out inside the system bars.
            val _window = window
            val params1 = _window.attributes
            params1.flags = params1.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
            _window.attributes = params1
            _window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)


            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            val screenWidth = metrics.widthPixels
            val screenHeight = metrics.heightPixels
            // Width over height, for example 1080x1920 gives 0.5625, above 0.5, so four-picture
            // mode is chosen; 1080x2340 gives about 0.46 and keeps full mode.
            val ration = 1.0f * screenWidth / screenHeight
            KLog.i(
                TAG, "initViews() screenWidth:$screenWidth screenHeight:$screenHeight , ratio w/h = $ration"
            )
            if (ration > 0.5) {
                KLog.i(
                    TAG, "initViews() 屏幕宽高比大于0.5,默认就的四画面模式!"
                )
                switchModule(false)
            }

            binding?.linearRepaly?.visibility = View.GONE
            binding?.tvBackRealtime?.visibility = View.GONE
        }

        // Fills the adapter with page data now that the adapter and layout manager are attached.
        initRecycleDatas()


        WaterConfigUtils.addPageWaterMark(mContext, 28, binding!!.tvWaterMark)
    }

    override fun addEvents() {

        KLog.i(TAG, "addEvents~" + binding?.backIv)

        binding?.backIv?.setOnClickListener { finish() }

        binding?.linearRepaly?.setOnClickListener {

            // Passes the label text, which may be the placeholder; the dialog preselects from
            // replayStartTime instead.
            val replayStartTimeStr = binding?.tvReplayTime?.text
            showCalendar(replayStartTimeStr.toString())
        }


        // Returns to live video by clearing the replay time to an empty string and rebinding every
        // page.
        binding?.tvBackRealtime?.setOnClickListener {
            binding?.tvBackRealtime?.visibility = View.GONE
            replayStartTime = ""
            binding?.tvReplayTime?.text = getString(R.string.please_select_replay_time)

            mVideoAdapter?.setRepalyTime(replayStartTime)
            mVideoAdapter?.notifyDataSetChanged()

        }

        binding?.modeSwitchIv?.setOnClickListener {
            if (!fullModel) {
                switchModule(true)
            } else {
                switchModule(false)
            }
        }

        // This button is only visible in full mode, as switchModule and portrait() set it.
        binding?.switchIv?.setOnClickListener {
            scrollTopBottom()
        }


        binding?.videoPlayRecyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The current page is recomputed only when scrolling has fully stopped, after the
                // snap has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkCurrentItemPos(recyclerView, devicesList)
                }
            }
        })

    }

    /**
     * Looks up the holder of the current page; if that page is not laid out the lookup yields null
     * and nothing happens.
     */
    private fun scrollTopBottom() {
        val holder =
            binding?.videoPlayRecyclerview?.findViewHolderForAdapterPosition(currentItemIndex) as VideoAdapter.VideoViewHolder?
        holder?.run {
            scrollVideos()
        }
    }

    //isFullModel 是否全屏
    private fun switchModule(isFullModel: Boolean? = false) {
        KLog.i(TAG, "switchModule() isFullModel:$isFullModel")
        fullModel = isFullModel ?: false
        mVideoAdapter?.setFullModel(fullModel)
        // The scroll button shows only in full mode, and the mode icon reflects the mode now in
        // effect.
        binding?.switchIv?.visibility = if (fullModel) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.modeSwitchIv?.setImageResource(
            if (fullModel) R.drawable.ico_module_grey else R.drawable.ico_module_2
        )
    }

    /**
     * Scans the attached children, and the last one with a valid adapter position becomes
     * currentItemIndex; NO_POSITION (-1) children are skipped.
     */
    private fun checkCurrentItemPos(recyclerView: RecyclerView?, _dataList: List<Device>?) {
        // Reset first so that an empty list leaves the index at 0.
        currentItemIndex = 0

        val count = recyclerView?.childCount ?: 0

        for (i in 0 until count) {
            val child: View? = recyclerView?.getChildAt(i)
            val childAdapterPosition: Int =
                if (child != null) recyclerView?.getChildAdapterPosition(child) ?: 0 else 0
            if (childAdapterPosition >= 0) {
                currentItemIndex = childAdapterPosition
                // The bound is the device count, not the page count; with 9 devices on 3 pages,
                // page index 2 passes since 2 < 9.
                if (currentItemIndex < (_dataList?.size ?: 0)) { // 防止越界

                    // Shows a 1-based counter, for example index 1 of 3 pages reads "2/3".
                    binding?.pagerNumTv?.text =
                        (childAdapterPosition + 1).toString() + "/" + mVideoAdapter?.list?.size
                }
            }
        }

        KLog.i(TAG, "checkCurrentItemPos~end!~currentItemIndex:$currentItemIndex~")
    }

    /**
     * 横竖屏切换
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        KLog.i(TAG, "onConfigurationChanged~newConfig.orientation:${newConfig.orientation}~")
        // Copies the new orientation into resources.configuration, which the when below reads.
        resources.configuration.orientation = newConfig.orientation
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> portrait()
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Full mode is dropped to four-picture mode before the landscape layout is
                // applied.
                if (fullModel) switchModule(false)
                landScape()
            }
            else -> {}
        }
    }

    override fun onNavigationClick(): Boolean {
        // Shows a waiting dialog, then closes it and finishes after 1600 ms; the return value is
        // false.
        startDialog(getString(R.string.waiting))
        binding?.root?.postDelayed(Runnable {
            closeDialog()
            finish()
        }, 1600)
        return false
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mToolbar, true).navigationBarDarkIcon(true).statusBarDarkFont(false)
            .transparentBar().init()
    }

    /**
     * Portrait layout: shows the app bar and system bars, the mode switch and page counter, and
     * hides the zoom label.
     */
    private fun portrait() {
        KLog.i(TAG, "portrait()~hideOrShowAppbar(false)")
        isLand = false
        hideOrShowAppbar(false)
        ImmersionBar.with(this, false).fullScreen(false).titleBar(mToolbar, true)
            .hideBar(BarHide.FLAG_SHOW_BAR).statusBarDarkFont(false).navigationBarDarkIcon(true)
            .statusBarColor(R.color.transparent).navigationBarColor(R.color.transparent).init()

        binding?.modeSwitchIv?.visibility = View.VISIBLE
        binding?.pagerNumTv?.visibility = View.VISIBLE
        binding?.switchIv?.visibility = if (!fullModel) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding?.scaleTv?.visibility = View.GONE

    }

    /**
     * Landscape layout: hides the app bar, system bars, mode and scroll controls and page counter,
     * and shows the zoom label instead.
     */
    private fun landScape() {

        KLog.i(TAG, "landScape()~")
        isLand = true
        hideOrShowAppbar(true)
        ImmersionBar.with(this, false).fullScreen(true).titleBar(mToolbar, true)
            .hideBar(BarHide.FLAG_HIDE_BAR).statusBarDarkFont(false).navigationBarDarkIcon(true)
            .statusBarColor(R.color.transparent).navigationBarColor(R.color.transparent).init()


        binding?.modeSwitchIv?.visibility = View.GONE
        binding?.pagerNumTv?.visibility = View.GONE
        binding?.switchIv?.visibility = View.GONE
        binding?.scaleTv?.visibility = View.VISIBLE
        binding?.videoPlayDraggableZoomableFrameLayout?.setOnDraggableZoomableListener(object :
            DraggableZoomableRelativeLayout.OnDraggableZoomableListener {
            override fun onDraggableZoomable(scale: Float) {
                // The label shows the current zoom factor followed by "X".
                binding?.scaleTv?.text = getFormatString(scale) + "X"
            }
        })

    }

    //通过传入的设备集合，重新分配一个集合传入adapter,渲染界面
    private fun initRecycleDatas() {
        KLog.i(TAG, "initRecycleDatas")
        val tmpList = mutableListOf<String>()
        devicesList.clear()
        // A single favorShop takes priority; otherwise the devices of every store in favorShopList
        // are joined in list order.
        if (favorShop == null) {
            //门店列表传入的数据
            if (ListUtils.isEmpty(favorShopList)) {
                // finish() does not return from this method, so the code below still runs with the
                // empty device list.
                finish()
            } else {
                favorShopList?.forEach {
                    devicesList.addAll(it.devices)
                }
            }
        } else {
            // Mine进入
            favorShop?.run {
                devicesList.addAll(this.devices)
            }
        }

        // Each element that ListUtils returns for devicesList and CLIP_PER_PAGE is serialized to
        // one JSON string, and each string becomes one adapter item.
        ListUtils.subList(devicesList, CLIP_PER_PAGE)?.forEach {
            tmpList.add(JSONArray.toJSONString(it))
        }
        KLog.i(
            TAG,
            "initRecycleDatas tmpList size size : ${tmpList.size} devicesList size: ${devicesList.size}  mVideoAdapter : $mVideoAdapter"
        )
        mVideoAdapter?.refreshList(tmpList)

        // currentItemIndex is kept from before, so after a pause and resume the counter and scroll
        // position return to the same page.
        binding?.pagerNumTv?.text =
            (currentItemIndex + 1).toString() + "/" + mVideoAdapter?.list?.size
        binding?.videoPlayRecyclerview?.scrollToPosition(currentItemIndex)
    }

    override fun onItemClick(index: Int, replayStartTime: String?) {
        //跳转播放单个视频界面
        var selectDevice: Device? = null
        var selectFavorShop: FavorShop? = null
        // With no store list, the index is used directly against favorShop's own devices.
        if (ListUtils.isEmpty(favorShopList)) {//自己设备过来的，favorShop不为空，favorShopList为空
            selectDevice = null
            selectFavorShop = favorShop
        } else {//问题列表过来的，favorShop为空，favorShopList不为空
            // With a store list, the flat index is mapped back to its store by matching the device
            // depId to the store id as a string.
            selectDevice = devicesList[index]
            favorShopList?.let {
                for (favorShop in it) {
                    if (selectDevice?.depId == favorShop.id.toString()) {
                        selectFavorShop = favorShop
                        break
                    }
                }
            }
        }

        // Nothing opens if no store was found, for example when no store id matches the device
        // depId.
        selectFavorShop?.run {

            var selectIndex = index
            if (selectDevice != null) {
                // Converts the flat index into an index inside the chosen store; with stores of 3
                // and 2 devices, flat index 4 becomes 1 in the second store, or -1 if indexOf
                // finds no equal device.
                selectIndex = this.devices.indexOf(selectDevice)
            }

            // An empty replay time opens the player in normal mode from the mine entry; otherwise
            // it opens in FLV mode from the problem entry with that start time.
            CommonIntentUtils.goToPlayVideo(
                this@VideoSplitAllActivity,
                devices,
               if (TextUtils.isEmpty(replayStartTime)) "VIDEO_NORMAL" else "VIDEO_FLV",
                selectIndex,
                name,
                id,
                if (TextUtils.isEmpty(replayStartTime)) "INTENT_FROM_MINE" else "INTENT_FROM_PROBLEM",
                replayStartTime,
                TextUtils.isEmpty(replayStartTime)
            )
        }
    }

    /**
     * Opens the date-time picker; a confirmed time is checked against now and then becomes the
     * replay time for every page.
     */
    private fun showCalendar(time: String?) {
        KLog.i(TAG, "showCalendar() ")

        ymdDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                try {
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, year)
                    // The picker month is 1-based while Calendar.MONTH is 0-based, so a picked 3
                    // becomes 2, which is March.
                    calendar.set(Calendar.MONTH, month - 1)
                    calendar.set(Calendar.DAY_OF_MONTH, date)
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, min)
                    calendar.set(Calendar.SECOND, second)
                    val pickedTime = simpleDateFormatMDMS.format(calendar.time)

                    ymdDialog?.dismiss()
                    val replayStartTimeMills: Long = DateUtils.getMillis(
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pickedTime)
                    )
                    // A time in the future is rejected with a toast, and replayStartTime stays
                    // unchanged; the dialog is already dismissed at that point.
                    if (replayStartTimeMills > System.currentTimeMillis()) {
                        ToastUtil.showToast(this@VideoSplitAllActivity, "超过当前回放日期")
                        return
                    }
                    replayStartTime = pickedTime
                    Log.d(TAG, "replayStartTime:$replayStartTime")
                    binding?.tvReplayTime?.text = replayStartTime
                    mVideoAdapter?.setRepalyTime(replayStartTime)
                    mVideoAdapter?.notifyDataSetChanged()

                    binding?.tvBackRealtime?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun cancel() {
                ymdDialog?.dismiss()
            }
        }, 4)
        // When a replay time already exists, the picker opens preset to it.
        if (!TextUtils.isEmpty(replayStartTime)) {
            ymdDialog?.setPointTimeMills(DateChangeUtils.transForMills(replayStartTime))
        }
        ymdDialog?.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under "switchScreen" so the replay time survives the activity being recreated.
        outState.putString("switchScreen", replayStartTime)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        KLog.i(TAG, "onRestoreInstanceState~" + binding?.tvReplayTime)
        replayStartTime = savedInstanceState.getString("switchScreen")
        binding?.tvReplayTime?.text =
            if (TextUtils.isEmpty(replayStartTime)) getString(R.string.please_select_replay_time) else replayStartTime
        // The back-to-live button is shown only when a replay time was restored, but the when
        // below hides it again in both orientations.
        binding?.tvBackRealtime?.visibility = if (TextUtils.isEmpty(replayStartTime)) View.GONE else View.VISIBLE
        mVideoAdapter?.setRepalyTime(replayStartTime)
        mVideoAdapter?.notifyDataSetChanged()

        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding?.linearRepaly?.visibility = View.GONE
                binding?.tvBackRealtime?.visibility = View.GONE
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding?.linearRepaly?.visibility = View.GONE
                binding?.tvBackRealtime?.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Empties the adapter on pause; onResume rebuilds the pages through initRecycleDatas.
        mVideoAdapter?.clearList()
        mVideoAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        initRecycleDatas()
    }

    override fun onClick(v: View) {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    override fun handlerLocalMessage(msg: Message?) {}


    companion object {
        private const val CLIP_PER_PAGE = 4// 每屏最多播放4个视频
        /**
         * Log tag used by every KLog and Log call in the activity.
         */
        private const val TAG = "VideoSplitAllActivity"
    }
}
