package com.dallalix.lib_video.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.lib_video.adapter.ItemAiTaskHorSelectCheckAdapter
import com.dallalix.lib_video.fragment.AiTaskFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.widget.BottomAiActivateDialog
import com.dallalix.lib_video.widget.BottomAiNeedDialog
import com.dallalix.lib_video.widget.BottomAiTaskCheckDialog
import com.dallalix.lib_video.widget.BottomDetectionDialog
import com.dallalix.lib_video.widget.BottomVideoSaveWarningDialog
import com.dallalix.lib_video.widget.NewDragPointView
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.DeviceBindInfo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    private val TAG: String = VideoActivity::class.java.simpleName
    var binding: ActivityVideoBinding? = null
    private var mScreenSwitch : ScreenSwitchUtils? = null

    @JvmField
    var mDeviceData: Device? = null

    private var mPresetNo = 0

    private var isFirstWarning = false

    lateinit var bottomDetectionDialog: BottomDetectionDialog

    lateinit var horSubscribeAdapter : ItemAiTaskHorSelectCheckAdapter

    private var mVideoFragment: VideoPlayFragment? = null

    private var mAiTaskFragment: AiTaskFragment? = null

    private var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null

    private var shopNameTv: AppCompatTextView? = null

    private var deviceTv: AppCompatTextView? = null

    override fun onResume() {
        super.onResume()
        HttpRequest.getInstance().onResume(this)
    }

    override fun onPause() {
        super.onPause()
        HttpRequest.getInstance().onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disconnectSocket()
        // Unsubscribing is wrapped so that a failure there still lets the EventBus unregister run.
        try {
            SubscribeUtil.unSubscribeSocketDataJSON()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun getLayouId(): Int {
        // The binding is inflated here as a side effect. Its views exist before initViews uses
        // them.
        binding = ActivityVideoBinding.inflate(layoutInflater)
        return R.layout.activity_video
    }

    override fun getTitleId(): Int? {
        return R.string.string_video_monitor
    }

    override fun initViews() {
        if (isFirstWarning && CompanyConfigUtils.isVideoShareNote(this)) {
            bottomSaveWarningDialog = BottomVideoSaveWarningDialog(this)
            bottomSaveWarningDialog!!.showDialog()
        }

        horSubscribeAdapter =
            ItemAiTaskHorSelectCheckAdapter(this,
                { _, bean ->
                    mAiTaskFragment?.updateAdapterSelectLabelId(bean.algoCode)
                    horSubscribeAdapter.setCurrentSelectLabelId(bean.algoCode)
                    horSubscribeAdapter.notifyDataSetChanged()

                    // Only drag-point views whose label matches the selected algoCode stay
                    // visible. All other mark views are removed from layout with GONE rather than
                    // hidden with INVISIBLE.
                    val selectLabelId = bean.algoCode
                    val childCount = binding?.flMark?.childCount?:0
                    if (childCount > 0) {
                        for (i in 0 until childCount) {
                            val childAt = binding?.flMark?.getChildAt(i)
                            if (childAt is NewDragPointView) {
                                childAt.visibility = if (childAt.getLabelName().algoCode == selectLabelId) View.VISIBLE else View.GONE
                            }
                        }
                    }
                })
        binding?.rvMark?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvMark?.adapter = horSubscribeAdapter

        bottomDetectionDialog = BottomDetectionDialog(this, object : BottomDetectionDialog.OnDialogClickListener {
            override fun onItemClick(bean: AiTaskAlgo) {
                val bundle = Bundle()
                bean.bitArray = BitmapUtils.getBytes(mVideoFragment?.getVideoBitmap())
                bean.algoType

                EasyDataStore.putData(mContext, "AI_DETECTION_CONFIG", JSON.toJSONString(mutableListOf(bean)))
                // When no template config exists, the stored value is cleared to "" so an earlier
                // config is not reused. The selected algo is stored as a one-item list together
                // with the current video frame.
                if (algoCofig != null) {
                    EasyDataStore.putData(mContext, "AI_TEMP_CONFIG", GsonUtils.toJson(algoCofig))
                } else {
                    EasyDataStore.putData(mContext, "AI_TEMP_CONFIG", "")
                }
                bundle.putString("tab_message", mDeviceData?.mac)
                bundle.putString("template_name", mDeviceData?.nvrMac)
                bundle.putInt("id", mDeviceData?.channelId?:0)
                bundle.putString("extra_id", mDeviceData?.id)
                IntentUtils.readyGo(this@VideoActivity, DetectionConfigActivity::class.java, bundle)
            }

            override fun goConfigClick() {
                // The list is walked in reverse, so the flag is true only for hasConfigAlgo[0],
                // the same algo selected below. The list must not be empty, because
                // hasConfigAlgo[0] is read unconditionally.
                for ((index, value) in hasConfigAlgo.asReversed().withIndex()) {
                    addZoomView1(value, index == hasConfigAlgo.size - 1)
                }

                mAiTaskFragment?.showContent(true)
                if (mAiTaskFragment != null) {
                    mAiTaskFragment!!.refreshList(hasConfigAlgo, hasConfigAlgo[0].algoCode)
                }
                horSubscribeAdapter.setCurrentSelectLabelId(
                    hasConfigAlgo[0].algoCode
                )
                horSubscribeAdapter.refreshList(hasConfigAlgo)
                showOrHideVideoPictureFragment(false)
                showOrHideVideoFragment(false)
                showOrHideVideoEventFragment(false)
                showOrHideAITaskFragment(true, false)

                getEventLabelList(this@VideoActivity, 0)
            }

        })

        aiTaskCheckBottomDialog = BottomAiTaskCheckDialog(
            this,
            object : BottomAiTaskCheckDialog.OnDialogClickListener {
                override fun onItemClick(bean: AiTaskAlgo, fromSwitch: Boolean) {
                    mAiTaskFragment?.changeAdapterSelectLabelId(bean.algoCode)
                    horSubscribeAdapter.setCurrentSelectLabelId(bean.algoCode)
                    horSubscribeAdapter.notifyDataSetChanged()

                    // The algo is marked enabled before it is handed to the config screen.
                    bean.enable = 1
                    goToConfig1Activity(bean)
                }

                override fun onNeedClick() {
                    aiNeedBottomDialog.showDialog()
                }

                override fun onActivateClick(bean: AiTaskAlgo) {
                    aiActivateBottomDialog.showDialog(bean)
                }

            })
        aiNeedBottomDialog = BottomAiNeedDialog(this, object : BottomAiNeedDialog.OnDialogClickListener {
            override fun onSubmitClick(msg: String) {
                userInfoCollect(this@VideoActivity, msg, LoginUtils.getCachedUser()?.groupName,
                    LoginUtils.getCachedUser()?.showName, LoginUtils.getCachedUser()?.phone, 3)
            }
        })
        aiActivateBottomDialog = BottomAiActivateDialog(this, object : BottomAiActivateDialog.OnDialogClickListener {
            override fun onSubmitClick(aiTaskAlgo: AiTaskAlgo?) {
                // Only one activation may run at a time. Any entry in activationTimers, or a
                // loading state for this algoCode in either adapter, blocks a new bind and shows
                // the loading toast instead. A null algo is checked under the empty code "".
                if (activationTimers.isEmpty() && !aiTaskCheckBottomDialog.mAdapter.loadingStateForAlgo(
                        aiTaskAlgo?.algoCode?:"") &&
                    !aiTaskCheckBottomDialog.mSearchAdapter.loadingStateForAlgo(
                        aiTaskAlgo?.algoCode?:"")
                    ) {
                    bindDevice(
                        this@VideoActivity,
                        aiTaskAlgo?.algoCode?:"",
                        DeviceBindInfo().apply {
                            // Fall back to the device status id when no AI main device is set
                            devId = if (mDeviceData != null && mDeviceData?.aiMainDevId == 0) {
                                (mDeviceData?.deviceStatusId ?: "0").toInt()
                            } else {
                                mDeviceData?.aiMainDevId ?: 0
                            }
                            // The NVR mac is preferred over the device mac, and an empty string is
                            // sent when both are null.
                            mac = mDeviceData?.nvrMac?:mDeviceData?.mac?:""
                            name = mDeviceData?.name?:""
                        }
                    )
                } else {
                    ToastUtil.showToast(this@VideoActivity, getString(R.string.str_ai_activate_tips_loading))
                }
            }
        })
        mScreenSwitch = ScreenSwitchUtils.init(this)

        val tmpColors = intArrayOf(
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFCE00),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFA841),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFF746B),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFCE00),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFA841),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFF746B)
        )

        binding?.circleControlView?.setSpeedColors(tmpColors)

        updateButtonColor()
        setViewByType()
        initFragment()
        initSocket()
        // A preset number of -1 means no preset, so the PTZ is left where it is.
        if (mPresetNo != -1) {
            mVideoFragment?.changePresetPtz(mPresetNo)
        }

        KLog.i(TAG, " current device thridType: ${mDeviceData?.thirdpartType}")

        checkAiEventPrivilege()
        if (!LoginUtils.isPrivileges("AI_CHECK_TASK_TASK_CONFIG")) {
            binding?.llAiTask?.visibility = View.GONE
        }

        val shopView = layoutInflater.inflate(R.layout.view_video_header, null)
        shopNameTv = shopView.findViewById<AppCompatTextView>(R.id.shop_name_tv)
        deviceTv = shopView.findViewById<AppCompatTextView>(R.id.device_tv)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        setCustomHeaderLayout(shopView, params)
        setTabTitle()
        // Keep the mark area at a 16:9 ratio once its width is known
        binding?.flMark?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener is removed first so it runs once. Setting the height triggers
                // another layout pass, which would otherwise call it again.
                binding?.flMark?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // The height is the width scaled to 16:9 and truncated. For example, a width of
                // 1080 gives 1080 * 9 / 16 = 607.5, which becomes 607.
                val calHeight = ((binding!!.flMark.width ?: 0) * 9 / 16f).toInt()
                binding?.flMark?.layoutParams?.height = calHeight
                binding?.flMark?.requestLayout()
            }

        })
    }

    private fun checkSelfPermission() {
        val instance = PermissionUtil.getInstance()
        if (instance != null && instance.requestStorageComm(this)) {
            initShaker()
        } else {
            ToastUtil.showToast(this, R.string.no_permission_r_w)
        }
    }

    private fun checkVideoRecordPrivilege(): Boolean {
        KLog.i(TAG, "checkVideoRecordPrivilege()~")
        // Playback is allowed when there is no device, or the device does not report
        // supportVideoPlayback as 0, and the build is a mini-so build or the user holds
        // RECORD_REPLAY. Every other case returns false.
        if (mDeviceData == null || mDeviceData?.supportVideoPlayback != 0) {
            val instance = VersionUtil.getInstance(mContext.applicationContext)
            if (instance != null && instance.isMiniSo()) {
                return true
            }
            if (LoginUtils.isPrivileges("RECORD_REPLAY")) {
                return true
            }
        }
        return false
    }

    override fun getLayoutView(view: View?, layoutResId: Int) {

    }

    private fun initFragment() {
        mVideoFragment = VideoPlayFragment()
        mAiTaskFragment = AiTaskFragment.newInstance(BuildConfig.AI_EVENT_JUMP)

        val bundle = Bundle()
        bundle.putSerializable("extra", mDeviceData)
        mVideoFragment!!.arguments = bundle
        // Both fragments live in the same container. The video fragment is added and shown, and
        // the AI task fragment is added in a second transaction. commitAllowingStateLoss lets the
        // commit go through after state is saved, at the risk of losing the change on restore.
        mVideoFragment?.let {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content_container, it)
                .show(it)
                .commitAllowingStateLoss()
        }

        val ft = supportFragmentManager.beginTransaction()
        if (mAiTaskFragment != null) {
            ft.add(R.id.fl_content_container, mAiTaskFragment!!)
        }
        ft.commitAllowingStateLoss()

    }

    private fun setTabTitle() {
        // Without a tab layout, no title is added. Users flagged as official see APP_NAME, and
        // everyone else sees the real-time label.
        addTabTitle(this, binding?.tabLayout?:return,
            if (LoginUtils.getCachedUser()?.isOffical()?:false) {
                    BuildConfig.APP_NAME
            } else {
                getString(R.string.str_ai_detection_ailabel_real_time)
            })
    }

    fun showOrHideVideoFragment(show: Boolean) {
        if (show) {
            mAiTaskFragment?.showContent(false)
            mVideoFragment?.let {
                supportFragmentManager.beginTransaction()
                    .show(it)
                    .commitAllowingStateLoss()
            }
        } else {
            mVideoFragment?.let {
                supportFragmentManager.beginTransaction()
                    .hide(it)
                    .commitAllowingStateLoss()
            }
        }
    }

    fun showOrHideAITaskFragment(show: Boolean, allowSwitchLabel: Boolean) {
        if (mAiTaskFragment == null) return

        if (show) {
            mAiTaskFragment?.apply {
                // The arguments are replaced each time the fragment is shown or hidden. Only the
                // show path carries allowSwitchLabel.
                arguments = Bundle().apply {
                    putSerializable("extra",
                        mDeviceData
                    )
                    putSerializable("allowSwitchLabel", allowSwitchLabel)
                }
            }
            supportFragmentManager.beginTransaction()
                .show(mAiTaskFragment!!)
                .commitAllowingStateLoss()
        } else {
            mAiTaskFragment?.apply {
                arguments = Bundle().apply {
                    putSerializable("extra",
                        mDeviceData
                    )
                }
            }
            supportFragmentManager.beginTransaction()
                .hide(mAiTaskFragment!!)
                .commitAllowingStateLoss()
        }
    }

    private fun goToVideoEventFragment() {
    }

    private fun goToConfig1Activity(algo: AiTaskAlgo) {
        ROUTER.build(BuildConfig.AI_ALGO_CONFIG1)
            .withSerializable(AiAlgoConfigActivity.TASK_DATA, algo)
            .withInt(AiAlgoConfigActivity.TYPE_OF_OPTION, 2)
            .withString(AiAlgoConfigActivity.DEVICE_MAC, mDeviceData?.mac)
            .withString(AiAlgoConfigActivity.NVR_MAC, mDeviceData?.nvrMac)
            .withInt(AiAlgoConfigActivity.CAMERA_ID, mDeviceData?.channelId?:0)
            .withString(AiAlgoConfigActivity.DEVICE_KEY, mDeviceData?.id)
            .navigation()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        binding?.run {
            if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the container fills the screen height, and the title bar and bottom
                // navigation are hidden. Rotating back to portrait restores them.
                var layoutParams = flContentContainer!!.layoutParams
                layoutParams.height = DisplayUtil.getScreenHeight(mContext)
                flContentContainer!!.layoutParams = layoutParams

                showOrHideTitleBarLayout(false)
                showOrHideBottomNavigationView(false)
            } else {
                showOrHideTitleBarLayout(true)
                showOrHideBottomNavigationView(true)

                // In portrait the container gets the flMark 16:9 height. The same LayoutParams
                // object is then assigned to flMark too, so the two views share one params
                // instance.
                var viewGroup = flContentContainer!!.layoutParams as ViewGroup.LayoutParams
                val calHeight =
                    (binding!!.flMark.width  * 9 / 16f).toInt()
                viewGroup.height = calHeight
                flContentContainer!!.layoutParams = viewGroup
                flMark!!.layoutParams = viewGroup
            }


        }

    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initEvent(view: View?) {

    }

    private val activationTimers = mutableMapOf<String, Timer>()

    fun bindDevice(httpCycleContext: HttpCycleContext, algoCode: String, deviceInfo: DeviceBindInfo) {
        httpCycleContext.lifecycleScope.launch {
            showLoading()
            request {
                AiTaskEventRequestLauncher.bindDevice(
                    algoCode,
                    deviceInfo.devId,
                    deviceInfo.mac,
                    deviceInfo.name, "123")
            }.doOnSuccess {
                hideLoading()
                // Any retCode other than 200 is only logged. In every case, including failure, the
                // loading indicator is hidden first.
                when (it!!.retCode) {
                    200 -> {
                        // A successful bind shows the AI task fragment and the detection dialog
                        // with the current frame, then starts the activation timers.
                        showOrHideAITaskFragment(true, false)
                        bottomDetectionDialog.showDialog(mVideoFragment?.getVideoBitmap())

                        // One Timer holds three tasks for this algoCode, at 30 s, 1 min and 5 min.
                        // Whichever task first finds the entry cancels the Timer and removes the
                        // entry, and cancelling drops the tasks still pending. The map entry is
                        // the shared "still activating" flag.
                        val timer = Timer()
                        activationTimers[algoCode] = timer.also {
                            it.schedule(object : TimerTask() {
                                override fun run() {
                                    // The 1 min task is the only one posted to the UI thread. It
                                    // fires only if the 30 s task returned early, and it shows the
                                    // "still loading" toast before clearing the entry.
                                    runOnUiThread {
                                        ToastUtil.showToast(this@VideoActivity, getString(R.string.str_ai_activate_tips_loading))
                                        activationTimers[algoCode]?.cancel()
                                        activationTimers.remove(algoCode)
                                    }
                                }
                            }, 1 * 60 * 1000L)
                            it.schedule(object : TimerTask() {
                                override fun run() {
                                    // This runs on the Timer thread, not the UI thread. If the
                                    // activity is finishing or destroyed, it returns and leaves
                                    // the entry in place, so the 1 min task still cleans up.
                                    if (activationTimers.containsKey(algoCode)) {
                                        if (isFinishing || isDestroyed || activationTimers[algoCode] == null) {
                                            return
                                        }
                                        aiActivateBottomDialog.onActivateStateChanged(
                                            algoCode)
                                        reportTeletexts(this@VideoActivity, mDeviceData?.nvrMac, mDeviceData?.mac?.let { it1 ->
                                            mutableListOf(it1)
                                        })
                                        activationTimers[algoCode]?.cancel()
                                        activationTimers.remove(algoCode)
                                        aiTaskCheckBottomDialog.upActivationButton(algoCode?:"")
                                        aiTaskCheckBottomDialog.startUpdateTimer()
                                    }
                                }
                            }, 30 * 1000L)
                            // The 5 min task is a fallback. It re-enables the activation button
                            // and restarts the dialog's update timer if nothing else cleared the
                            // entry.
                            it.schedule(object : TimerTask() {
                                override fun run() {
                                    if (activationTimers.containsKey(algoCode)) {
                                        activationTimers[algoCode]?.cancel()
                                        activationTimers.remove(algoCode)
                                        aiTaskCheckBottomDialog.upActivationButton(algoCode?:"")
                                        aiTaskCheckBottomDialog.startUpdateTimer()
                                    }
                                }
                            }, 5 * 60 * 1000L)
                        }
                    }
                    else -> {
                        LogUtils.i(TAG, "submitMessage data error!")
                    }
                }
            }.doOnFailure {
                hideLoading()
                ToastUtil.showToast(this@VideoActivity, R.string.ai_server_error)
            }
        }
    }

    private fun userInfoCollect(context: HttpCycleContext, msg: String, s: String?, s1: String?, phone: String?, i: Int) {
        context.lifecycleScope.launch {
            showLoading()
            request {
                AiTaskEventRequestLauncher.userInfoCollect(
                    msg, s, s1,
                    phone, i)
            }.doOnSuccess {
                hideLoading()
                when (it!!.retCode) {
                    200 -> {
                        ToastUtil.showToast(this@VideoActivity, R.string.str_ai_opinion_put_forward)
                    }
                    else -> {
                        LogUtils.i(TAG, "userInfoCollect data error!")
                    }
                }
            }.doOnFailure {
                hideLoading()
                ToastUtil.showToast(this@VideoActivity, R.string.ai_server_error)
            }
        }
    }

    @Subscribe
    fun onEventItem(eventItem: EventItem) {
        when (eventItem.eventCode) {
            ACTION_VIDEO_EVENT -> {
                mAiTaskFragment?.onEventItem(eventItem)
            }
            ROOT_CHANGE -> {
                // The pager is refreshed only when the title differs from APP_NAME and a device is
                // loaded. Page 1 is retitled only when there are more than two pages.
                if (!BuildConfig.APP_NAME.equals(AppUtils.getTitle())) {
                    if (mDeviceData != null) {
                        val viewPagerAdapter = binding?.viewPager?.getAdapter()
                        viewPagerAdapter?.apply {
                            if (count > 2) {
                                notifyDataSetChanged()
                                updateTabTitle(TabItem(1,getPageTitle(1).toString()))
                            }
                        }
                    }
                }
            }
        }
    }

    companion object

}

 /**
  * ORing with 0xFF000000 forces full opacity whatever alpha the input had. For example, 0x123456
  * becomes 0xFF123456, and 0x80123456 also becomes 0xFF123456.
  */
 fun RGB(color: Int): Int {
    val rgb = -0x1000000 or color
    return rgb
}
