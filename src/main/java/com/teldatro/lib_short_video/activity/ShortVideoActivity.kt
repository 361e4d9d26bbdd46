/*
 * Hosts a three-page short-video home: a feed, a capture page and the user's own videos, in a
 * pager that only changes page through the tab bar. Tab taps and page changes both go through
 * tempPosition, which onResume also reads to pick the page to show again. The capture button asks
 * for storage, audio and camera permissions, pauses the feed and opens a camera flow capped at 30
 * seconds. A recorded file under the size limit goes to the release screen with its length in
 * seconds. An event saying the user has no videos shows a bouncing hint, and the first capture
 * hides it.
 */
package com.teldatro.lib_short_video.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraLogUtil
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.common.Constants
import com.teldatro.framework.photoview.gestures.OnGestureListener
import com.teldatro.framework.widgets.NoneScrollPager
import com.teldatro.lib_short_video.Enum.VideoHomeEnum
import com.teldatro.lib_short_video.R
import com.teldatro.lib_short_video.eventbus.MineVideoEvent
import com.teldatro.lib_short_video.fragment.AddVideoFragment
import com.teldatro.lib_short_video.fragment.MyVideoFragment
import com.teldatro.lib_short_video.fragment.ShortVideoFragment
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShortVideoActivity : ToolbarActivity(), OnGestureListener {

    companion object {
        const val FLAG = "FLAG"
        const val VIDEO_PATH = "VIDEO_PATH"
        /**
         * 100 * 1024 * 1024 = 104,857,600 bytes. A recorded file must be strictly smaller than
         * this to be sent on.
         */
        const val MAX_FILE_SIZE = 100 * 1024 * 1024 // bytes
    }

    private var mCommonTabLayout: CommonTabLayout? = null
    private var mScrollPager: NoneScrollPager? = null
    /**
     * A nonzero FLAG extra switches to the feed and shows the release-success toast once, after
     * which the value is reset to 0.
     */
    private var mFlag = 0
    private var mMyImage: ImageView? = null
    private var mFlLayout: FrameLayout? = null
    private var mReturn: ImageView? = null
    /**
     * The add order sets the pager index (0 feed, 1 capture, 2 my videos), and the when branches
     * in both listeners depend on it.
     */
    private val mFragment = mutableListOf<Fragment>()

    private var mShortVideoFragment: ShortVideoFragment? = null  //短视频
    private var mMyVideoFragment: MyVideoFragment? = null  //我的视频
    private var mAddVideoFragment: AddVideoFragment? = null  //拍摄

    /**
     * Page index last chosen: the listeners set 0 or 2, and the capture button sets 1 before the
     * camera opens. onResume reads it.
     */
    private var tempPosition = 0

    /**
     * True while the my-videos page is selected. onResume treats it like tempPosition == 2.
     */
    private var isPosition = false

    private lateinit var statusBar : View

    override fun provideContentViewId(): Int = R.layout.activity_short_video

    private lateinit var ivTakeVideo : ImageView

    private lateinit var llStartFirstShortVideo : LinearLayout

    private lateinit var anim: TranslateAnimation

    /**
     * Set just before the camera flow starts and cleared by the first result, so each launch sends
     * at most one event on to sendVideo.
     */
    private var doubleClick = false

    override fun initViews() {

        //适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are read, changed and assigned back, because the window applies the
            // new cutout mode only when the attributes are set again.
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            window.attributes = lp
        }

        val config = ImmersionBar.with(this, false)
        config.statusBarColor(R.color.black_40)
        config.navigationBarColor(R.color.black_60)
        config.barAlpha(0.2f)
        // None of the bar colours or alpha apply until init() ends the chain.
        config.init()
        // This must run before initTab, which reads the lateinit statusBar. Read earlier, it would
        // throw UninitializedPropertyAccessException.
        findViewById()
        initTab()
        if (intent.extras != null) {
            // getInt returns 0 when the FLAG key is absent, so mFlag stays 0 in that case.
            mFlag = intent.extras?.getInt(FLAG)!!
        }
        if (mFlag != 0) {
            mCommonTabLayout?.setCurrentTab(0)
            mScrollPager?.setCurrentItem(0, false)
            ToastUtil.showToast(this, getString(R.string.release_success))
            mFlag = 0
        }
        mReturn?.setOnClickListener { finish() }
        mMyImage?.setOnClickListener {
            readyGo(VideoSquareActivity::class.java)
        }

        //直接拍摄
        ivTakeVideo.setOnClickListener {
            // Taps the utility reports as repeats within 4000 ms are dropped, so the permission
            // request and camera are not started twice.
            if (CommonUtils.isFastRepeatClick(4000)) {
                return@setOnClickListener
            }
            val rxPermissions = RxPermissions(this)
            // The request emits a single boolean that is true only when all four permissions are
            // granted.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    .subscribe { permit ->
                        if (permit) {
                            // Setting 1 makes onResume, after the camera returns, choose page 0
                            // unless the my-videos page was showing (isPosition true), which
                            // brings back page 2.
                            tempPosition = 1
                            mShortVideoFragment?.pausePlay()
                            takeVideo()
                        } else {
                            ToastUtil.showToast(mContext, R.string.no_permission_r_w)
                        }
                    }
        }
    }

    override fun addEvents() {

    }

    /**
     * 初始化界面
     */
    private fun findViewById() {
        statusBar = findViewById(R.id.view_status_bar)
        mCommonTabLayout = findViewById(R.id.main_tab_layout)
        mScrollPager = findViewById(R.id.home_container)
        mReturn = findViewById(R.id.iv_home_back)
        mMyImage = findViewById(R.id.iv_list)
        mFlLayout = findViewById(R.id.fl_edit_layout)
        llStartFirstShortVideo = findViewById(R.id.ll_start_first_short_video)
        ivTakeVideo = findViewById(R.id.iv_take_video)
    }

    private fun initTab() {
        mShortVideoFragment = ShortVideoFragment.getInstance()
        mMyVideoFragment = MyVideoFragment.getInstance()
        mAddVideoFragment = AddVideoFragment.getInstance()
        mFragment.add(mShortVideoFragment!!)
        mFragment.add(mAddVideoFragment!!)
        mFragment.add(mMyVideoFragment!!)

        // 设置 TabLayout
        mCommonTabLayout?.setTabData(VideoHomeEnum.getTabs(mContext))
        // Swiping is off, so only tab taps change pages. A limit of 2 keeps all three fragments
        // alive, so the pausePlay and continuePlay calls reach a live feed fragment.
        mScrollPager?.setPagingEnabled(false)
        mScrollPager?.offscreenPageLimit = 2

        // 设置 ViewPager
        mScrollPager?.adapter = TabPagerAdapter(supportFragmentManager, mFragment, null)
        // 切换监听
        mScrollPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageSelected(position: Int) {
                // Page 1 has no branch, so tempPosition keeps its previous value and the tab bar
                // is pointed back at that tab.
                when (position) {
                    0 -> {
                        mMyImage?.visibility = View.VISIBLE
                        mReturn?.visibility=View.VISIBLE
                        mShortVideoFragment?.continuePlay()
                        tempPosition = 0
                        isPosition = false
                    }
                    2 -> {
                        mShortVideoFragment?.pausePlay()
                        mMyImage?.visibility= View.INVISIBLE
                        mReturn?.visibility  =View.GONE
                        isPosition = true
                        tempPosition = 2
                    }
                }
                mCommonTabLayout?.currentTab = tempPosition
            }
            override fun onPageScrollStateChanged(p0: Int) {}
        })

        mCommonTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The middle tab has no branch. Tapping it leaves tempPosition unchanged, so the
                // pager stays on its current page instead of showing page 1.
                when (position) {
                    0 -> {
                        tempPosition = 0
                    }
                    2 -> {
                        tempPosition = 2
                    }
                }
                mScrollPager?.setCurrentItem(tempPosition, false)
            }

            override fun onTabReselect(position: Int) {

            }

        })

        /** 修改自定义 view statusbar的高度 */
        val layoutParams = statusBar.layoutParams
        // The placeholder view is resized to the system status bar height, so the content starts
        // below the tinted bar.
        layoutParams.height =getStatusBarHeight()
        statusBar.layoutParams = layoutParams

    }

    //获取状态栏高度
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        // getIdentifier returns 0 when the framework dimension is missing, and
        // getDimensionPixelSize(0) would then throw Resources.NotFoundException.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * 拍摄
     */
    private fun takeVideo(){

        doubleClick = true

        // The camera records video only, for at most 30000 ms, and also lets the user pick an
        // existing video. Photos are off.
        VideoManager.with(this)
                .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                .setTakeVideoTime(30000L)
                .setChooseVideo(true)
                .setTakePhoto(false)
                .setTakeVideo(true)
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                    override fun onEvent(cameraActivityResultEvent: CameraVideoResultEvent?) {
                        if (doubleClick) {
                            doubleClick = false

                            try {
                                val type = cameraActivityResultEvent?.type
                                // Events that are null or have no type are ignored.
                                if (cameraActivityResultEvent != null && type != null) {
                                    // 1002: recorded video result
                                    if (type == 1002) {
                                        CameraLogUtil.d("main", "videopath = " + cameraActivityResultEvent.videoPath)
                                        val videoFile = File(cameraActivityResultEvent.videoPath)
                                        // For example, a 50 MB file is sent on, while a 120 MB
                                        // file, or a path with no file, shows the size-limit
                                        // toast.
                                        if (videoFile.exists() && videoFile.length() < MAX_FILE_SIZE) {
                                            // Integer division by 1000 truncates, so a videoTime
                                            // of 29500 becomes 29.
                                            sendVideo(cameraActivityResultEvent.videoPath, (cameraActivityResultEvent.videoTime / 1000))
                                        } else {
                                            ToastUtil.showToast(mContext, resources.getString(com.oblaria.cameraview.R.string.file_100_limit))
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
                .execute()

        // Only the first capture hides the hint.
        if (isFirstClick){
            isFirstClick=false
            // anim is assigned only in viewAnim, so without this check cancel() would throw if the
            // hint was never shown.
            if (::anim.isInitialized) {
                anim.cancel()
            }
            llStartFirstShortVideo.visibility=View.GONE
        }
    }

    /**
     * Declared below its use. It is still set at construction, before any click can call
     * takeVideo.
     */
    private var isFirstClick=true

    /**
     * 发送视频
     */
    private fun sendVideo(videoPath: String, videoTime: Long) {
        // The path under VIDEO_PATH and the seconds under "VIDEO_TIME" reach the release screen
        // through the bundle given to IntentUtils.readyGo.
        var intent = Intent(this@ShortVideoActivity, ReleaseVideoActivity::class.java)
        val bundle = Bundle()
        bundle.putString(VIDEO_PATH, videoPath)
        bundle.putLong("VIDEO_TIME", videoTime)
        intent.putExtras(bundle)
        IntentUtils.readyGo(this@ShortVideoActivity, ReleaseVideoActivity::class.java, bundle)
    }

    override fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        TODO("Not yet implemented")
    }

    override fun onFling(startX: Float, startY: Float, velocityX: Float, velocityY: Float) {
        TODO("Not yet implemented")
    }

    override fun onDrag(dx: Float, dy: Float) {
        TODO("Not yet implemented")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Brings back the my-videos page if it was last chosen, and otherwise falls back to the
        // feed. Pages 0 and 1 both end on the feed.
        if (tempPosition == 2 || isPosition) {
            mCommonTabLayout?.setCurrentTab(2)
            mScrollPager?.setCurrentItem(2, false)
        } else {
            mCommonTabLayout?.setCurrentTab(0)
            mScrollPager?.setCurrentItem(0, false)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(p0: View?) {
    }

    /**
     * The handler runs on the main thread, so it can change the hint's visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MineVideoEvent?){
        // A null event, or one reporting existing records, leaves the hint as it is.
        if (event != null && !event.isHasRecords){
            llStartFirstShortVideo.visibility=View.VISIBLE
            viewAnim(llStartFirstShortVideo)
        }
    }

    private fun viewAnim(view: LinearLayout) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val x = location[0]
        val y = location[1]

        // Slides from 15 px above its position back down to it, at a constant x.
        anim = TranslateAnimation(0f, 0f, -15f, 0f)
        // Each pass takes 700 ms. A repeat count of 4 gives five passes in reverse mode (down, up,
        // down, up, down), 3500 ms in all, ending at the view's own position.
        anim.setDuration(700)
        anim.setRepeatCount(4)
        anim.repeatMode = Animation.REVERSE
        view.animation = anim
        anim.start()

        anim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The hint is hidden after the last pass. The first capture can also cancel the
                // animation earlier and hide it.
                view.visibility = android.view.View.GONE
            }
            override fun onAnimationStart(animation: Animation?) {}
        })
    }

}
