/*
 * Shows one ticket model's detail: a tab bar over a non-swipeable pager of up to three ticket list
 * pages chosen by login privileges, a video player for the ticket's devices, and a cloud or device
 * video download flow. The intent supplies the ticket and starting tab; initViews builds the pages
 * and device popup and then requests the video config. That config's per-type second offsets set
 * the playback window used by initVideo, onGetDevicesIdList and the download dialog. The list
 * pages receive this activity as their ITicketCallback, and selectedTicketModel is the shared
 * state those callbacks read and replace. One progress view and one SweetAlertDialog are created
 * lazily and reused for every download, with mDownloadType telling their callbacks which page to
 * refresh.
 */
package com.teldatro.lib_pos.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.callback.IVideoProgressActionCallback
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.service.DownloadVideoService
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.widget.VideoDownloadProgressView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.ticket.TicketApi
import com.teldatro.api.ticket.TicketParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_pos.R
import com.teldatro.lib_pos.databinding.ActivityTicketDetailBinding
import com.teldatro.lib_pos.fragment.TicketListExpiryFragment
import com.teldatro.lib_pos.fragment.TicketListNormalFragment
import com.teldatro.lib_pos.fragment.TicketListPosFragment
import com.teldatro.lib_pos.listener.ITicketCallback
import com.teldatro.lib_pos.utils.TicketUtils
import com.teldatro.lib_pos.widgets.DeviceSwitchPop
import com.teldatro.lib_pos.event.TicketRefreshEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.listener.ITicketDialogCallback
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ticket.ExpiryDataModel
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DeviceBind
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.ListNumberGoodsEx
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.ui.base.mvp.presenter.BaseBlankMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.ui.fragment.DatePickerFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.ticket.TicketInfoDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Uses a blank presenter, so all work happens in the activity; the ITicketCallback overrides are
 * how the list pages switch the played ticket or start a download.
 */
class TicketDetailActivity : BaseMvpActivity<MvpView, BaseBlankMvpPresenter>(), MvpView, ITicketCallback, View.OnClickListener {

    /**
     * Created only after the video config request succeeds and null until then, so every use goes
     * through ?. and earlier calls are skipped.
     */
    private var mVideoFragment: VideoPlayFragment? = null
    /**
     * Pages in the same order as tabs, holding only those the login may see; pager positions,
     * currentIndex and refreshList all index or search this list.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val tabs: ArrayList<CustomTabEntity> = ArrayList()
    private lateinit var binding: ActivityTicketDetailBinding
    /**
     * Reused buffer handed to the video fragment, cleared and refilled each time
     * onGetDevicesIdList accepts a ticket.
     */
    private val deviceList: MutableList<Device> = ArrayList()
    private var datePickerFragment: DatePickerFragment? = null
    private var selectedTicketModel: TicketModel? = null
    private var ticketInfoDialog: TicketInfoDialog? = null
    private var sweetAlertDialog: SweetAlertDialog? = null
    private var mProgressView: VideoDownloadProgressView? = null
    /**
     * Type of the latest download (1 to 3, as in showVideoDownloadDialog); the shared progress
     * view callbacks and the dialog's dismiss listener read it later to pick the list page to
     * refresh.
     */
    private var mDownloadType = 0
    /**
     * Taken from the intent's ticket and passed to each list page and to TicketRefreshEvent; it
     * becomes the text "null" when the ticket has no deptId, since toString is called on a
     * nullable value.
     */
    var deptId = ""
    /**
     * Seconds before and after the ticket time that bound the video window; checkStartAndEndTime
     * copies one of the per-type pairs below into this pair before each use.
     */
    private var startTimeOffset = 11
    private var endTimeOffset = 11
    /**
     * Per-type offset pairs filled from the video config response: pos and pos2 for type 1,
     * storage and storage2 for type 2, expiryDate and expiryDate2 for type 3.
     */
    private var posStartOffset = 11
    private var posEndOffset = 11
    private var storageStartOffset = 11
    private var storageEndOffset = 11
    private var expiryStartOffset = 11
    private var expiryEndOffset = 11
    /**
     * Position of the visible tab in the filtered tabs and fragments lists; set from the intent
     * and from tab taps, and passed to the download list activity.
     */
    private var currentIndex = 0
    /**
     * Built only in initViews when at least one tab exists, so it stays null on the empty state.
     */
    private var deviceSwitchPop: DeviceSwitchPop? = null

    /**
     * Each page is built once, on first access, from deptId and selectedTicketModel as they are
     * then; if the model is still null the lazy value is null for good and no page is added for
     * that tab.
     */
    private val ticketPosFragment: TicketListPosFragment? by lazy {
        selectedTicketModel?.let {
            return@lazy TicketListPosFragment.getInstance(true,
                deptId, this@TicketDetailActivity, it)
        }
    }
    private val ticketNormalFragment: TicketListNormalFragment? by lazy {
        selectedTicketModel?.let {
            return@lazy TicketListNormalFragment.getInstance(true, deptId, this@TicketDetailActivity, it)
        }
    }
    private val ticketExpiryFragment: TicketListExpiryFragment? by lazy {
        selectedTicketModel?.let {
            return@lazy TicketListExpiryFragment.getInstance(true, deptId, this@TicketDetailActivity, it)
        }
    }

    /**
     * Required by the base class; the activity takes no action on these events.
     */
    override fun dealClickAction(v: View) {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    /**
     * Keeps the toolbar clear of the status bar and switches the status bar to dark text.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mToolbar, false).statusBarDarkFont(true)
            .init()
    }

    /**
     * Returns -1 because the layout comes from provideViewBindingView, which also assigns the
     * lateinit binding; touching binding before that call would throw.
     */
    override fun provideContentViewId(): Int {
        return -1
    }

    override fun createPresenter(): BaseBlankMvpPresenter {
        return BaseBlankMvpPresenter()
    }

    override fun provideViewBindingView(): View {
        binding = ActivityTicketDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getIntentData(bundle: Bundle) {
        // The DATA entry is cast without a check, so a missing or non-TicketModel value throws
        // here.
        val data = bundle.getSerializable("DATA") as TicketModel
        this.selectedTicketModel = data

        // Maps the 1-based id to a 0-based tab index, e.g. 2 gives 1; any other value leaves
        // currentIndex at its default of 0.
        val position = bundle.getInt("id")
        when (position) {
            1 -> 0
            2 -> 1
            3 -> 2
            else -> null
        }?.let {
            currentIndex = it
        }

        deptId = selectedTicketModel?.deptId.toString()
    }

    override fun addEvents() {
        // Opens the detail dialog for the current ticket; the id is force-unwrapped, so
        // selectedTicketModel must be set. Clicks that isFastRepeatClick(600) reports as repeats
        // are dropped.
        binding.ticketDetailIcon.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) getSingleInfo(
                selectedTicketModel?.id!!
            )
        }
        binding.ticketDetailDate.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) {
                // The picker is built once with today's date as its starting value and reused on
                // later taps.
                if (datePickerFragment == null) {
                    datePickerFragment = DatePickerFragment.getInstance(
                        DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD),
                        null,
                        object : DatePickerFragment.OnDateSelectListener {
                            // Shows the picked day as MM/dd on the label and posts a
                            // TicketRefreshEvent carrying deptId and the same day as yyyy-MM-dd
                            // for any EventBus subscriber.
                            override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
                                val display = SimpleDateFormat("MM/dd", Locale.getDefault()).format(TimeUtil.getDate(year, month, dayOfMonth))
                                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(TimeUtil.getDate(year, month, dayOfMonth))
                                binding.ticketDetailDate.text = display
                                EventBus.getDefault().post(TicketRefreshEvent(deptId, format))
                            }
                        })
                }
                datePickerFragment?.show(supportFragmentManager, "datepick")
            }
        }

        binding.ivBack.setOnClickListener { finish() }

        binding.llDeviceName.setOnClickListener {
            // Opens the popup only when the ticket has two or more bound devices, matching when
            // refreshDeviceList shows the switch arrow; the arrow points up until the popup's
            // onDismiss resets it.
            if (null != selectedTicketModel && !ListUtils.isEmpty(selectedTicketModel!!.deviceBind) && selectedTicketModel!!.deviceBind.size > 1 && deviceSwitchPop != null) {
                deviceSwitchPop?.show(binding.llDeviceName)
                binding.ivDeviceSwitch.setImageResource(R.drawable.pos_arrow_up)
            }
        }
    }

    override fun initViews() {
        mToolbar?.navigationIcon = null
        // Each tab is added only with its privilege, so currentIndex counts in the filtered order:
        // with only the storage and expiry privileges, index 0 is the storage page.
        if (LoginUtils.isPrivileges("TRACK_POS_REPORT")) {
            tabs.add(
                TabEntity(
                    getString(R.string.ticket_pos_type))
            )
            ticketPosFragment?.let {
                fragments.add(
                    it
                )
            }
        }
        if (LoginUtils.isPrivileges("TRACK_STORAGE_REPORT")) {
            tabs.add(
                TabEntity(
                    getString(R.string.ticket_normal_type)))
            ticketNormalFragment?.let {
                fragments.add(
                    it
                )
            }
        }
        if (LoginUtils.isPrivileges("TRACK_VALIDITY_PERIOD_REPORT")) {
            tabs.add(
                TabEntity(
                    getString(R.string.ticket_expiry_type))
            )
            ticketExpiryFragment?.let {
                fragments.add(
                    it
                )
            }
        }
        // With no permitted tab the state view shows the empty layout, and no popup, device row or
        // video config request is set up.
        if (!ListUtils.isEmpty(tabs)) {
            binding.stateView.showContent()
            binding.fivIndicator.setTabData(tabs)
            binding.fivIndicator.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    currentIndex = position
                    binding.xvpPager.setCurrentItem(position, false)
                }

                override fun onTabReselect(position: Int) {}
            })
            // Swiping is off, so pages change only through the tab bar; an offscreen limit equal
            // to the page count keeps every page alive once created.
            binding.xvpPager.isUserInputEnabled = false
            binding.xvpPager.adapter = CommonPage2FragmentAdapter(this, fragments)
            binding.xvpPager.offscreenPageLimit = fragments.size
            // The starting index goes to both the pager and the tab bar so they agree from the
            // first frame.
            binding.xvpPager.setCurrentItem(currentIndex, false)
            binding.fivIndicator.currentTab = currentIndex

            // Choosing a device sets it as the video source on the selected ticket and replays
            // through onGetDevicesIdList with currentIndex, which passes that method's
            // visible-page check because tab taps keep both in step.
            deviceSwitchPop = DeviceSwitchPop(this, object : DeviceSwitchPop.OnItemClickListener {
                override fun onItemClick(model: DeviceBind) {
                    selectedTicketModel?.setVideoId(model.deviceId, model.deviceName)
                    onGetDevicesIdList(selectedTicketModel!!, currentIndex)
                }

                override fun onDismiss() {
                    binding.ivDeviceSwitch.setImageResource(R.drawable.pos_arrow_down)
                }
            })

            // Video config is requested last; the player is built only in its success callback.
            refreshDeviceList(selectedTicketModel)
            getVideoConfig()
        } else {
            binding.stateView.setEmptyResource(R.layout.layout_ticket_empty)
            binding.stateView.showEmpty()
        }
    }



    /**
     * Releases the shared progress view's resources if a download ever created it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mProgressView != null) {
            mProgressView?.onDestroy()
        }
    }

    /**
     * 显示下载Dialog
     *
     * @param dateType 1 台帐，2 单据，3保质期单据
     */
    private fun showVideoDownloadDialog(ticketModel: TicketModel, dateType: Int) {
        // A running DownloadVideoService means a download is already in progress; the user is told
        // to wait and nothing else changes.
        if (ServiceUtils.isServiceWorking(this, DownloadVideoService::class.java)) {
            AlertDialog.Builder(this)
                .setTitle(R.string.prompt)
                .setMessage(R.string.download_waiting)
                .setNegativeButton(R.string.commit) { dialog: DialogInterface?, which: Int -> dialog?.dismiss() }
                .show()
            return
        }
        // Stored first so every later callback of the shared progress view refreshes the page of
        // this download.
        mDownloadType = dateType
        if (mProgressView == null) {
            // The progress view and its callbacks are made once and reused for all downloads; the
            // callbacks read mDownloadType, currentIndex and sweetAlertDialog at call time, not at
            // creation.
            mProgressView = VideoDownloadProgressView(this)
                .apply {
                    setCallback(object : IVideoProgressActionCallback {
                        override fun onGetUrlSuccess(data: VideoDownLoadResult?) {
                            DialogUtil.controlDialogShow(sweetAlertDialog, this@TicketDetailActivity, true)
                        }

                        override fun onGetUrlError(resultCode: String?, errorMessage: String?) {
                            if (resultCode != null) {
                                showErrorDialog(resultCode)
                            }
                        }

                        // 100 counts as finished and refreshes the matching list page; a negative
                        // value counts as failure, closing the dialog with a toast; other values
                        // do nothing here.
                        override fun onDownLoadProcess(process: Int) {
                            if (process == 100) {
                                refreshList(mDownloadType)
                            } else if (process < 0) {
                                sweetAlertDialog?.dismissWithAnimation()
                                ToastUtil.showToast(this@TicketDetailActivity, R.string.download_fail)
                            }
                        }

                        // Hides the progress dialog and opens the download list activity, passing
                        // currentIndex as POSITION.
                        override fun onPlayVideo(videoPath: String?) {
                            DialogUtil.controlDialogShow(
                                sweetAlertDialog,
                                this@TicketDetailActivity,
                                false
                            )
                            val bundle = Bundle()
                            bundle.putInt("POSITION", currentIndex)
                            IntentUtils.readyGo(
                                this@TicketDetailActivity,
                                TicketDownloadListActivity::class.java,
                                bundle
                            )
                        }

                        override fun downloadBackground() {
                            DialogUtil.controlDialogShow(
                                sweetAlertDialog,
                                this@TicketDetailActivity,
                                false
                            )
                        }

                        // Asks for confirmation through showCancelDialog instead of cancelling at
                        // once.
                        override fun cancelDownload() {
                            showCancelDialog()
                        }
                    })
                }
        }
        // Built once around the progress view; outside touches do not close it, and every
        // dismissal refreshes the list page of the latest download type.
        if (sweetAlertDialog == null) {
            sweetAlertDialog = SweetAlertDialog(this, 6)
            sweetAlertDialog!!.setCanceledOnTouchOutside(false)
            sweetAlertDialog!!.setCustomView(mProgressView?.getRootView())
            sweetAlertDialog!!.setOnDismissListener { dialog: DialogInterface? ->
                refreshList(mDownloadType)
            }
        }

        // Exceptions from the steps below, such as a non-numeric recordTime or a null date hitting
        // a !!, end in a toast instead of a crash.
        try {
            // Tickets with a recording download it from recordUrl, using recordTime as the length
            // in seconds with blank counted as 0; other tickets request playback from the device
            // itself.
            if (ticketModel.hasRecord()) {
                val time: Long
                mProgressView!!.setStartTime(ticketModel.ticketTime)
                time = if (StringUtils.isBlank(ticketModel.recordTime)) 0 else ticketModel.recordTime.toLong()
                mProgressView!!.setAlongTime(time)
                mProgressView!!.setVideoInfoCache(
                    VideoUtils.getSaveVideoPath(
                        System.currentTimeMillis(),
                        LoginUtils.getCachedUser()?.id.toString(),
                        ticketModel.deviceId.toString()
                    ), LoginUtils.getCachedUser()?.id.toString(), ticketModel.deptId, ticketModel.shopName,
                    ticketModel.deviceId.toString(), "", ticketModel.ticketTime,
                    if (StringUtils.isBlank(ticketModel.recordTime)) 0 else ticketModel.recordTime.toLong().toInt(), dateType.toLong(),
                    ticketModel.jsonString
                )
                mProgressView!!.startCloudVideoDownload(ticketModel.recordUrl)
                DialogUtil.controlDialogShow(sweetAlertDialog, this, true)
            } else {
                // The window runs from startTimeOffset seconds before the ticket time to
                // endTimeOffset seconds after, using whichever pair checkStartAndEndTime last
                // copied in; with both at 11 the length is 22 seconds.
                val startTimes: String = DateChangeUtils.addSecond(ticketModel.ticketTime, -startTimeOffset)!!
                val endTimes: String = DateChangeUtils.addSecond(ticketModel.ticketTime, endTimeOffset)!!
                val timeLong = ((DateChangeUtils.StringToDate(endTimes)!!.time - DateChangeUtils.StringToDate(startTimes)!!.time) / 1000).toInt()
                mProgressView!!.setStartTime(startTimes)
                mProgressView!!.setAlongTime(timeLong.toLong())
                mProgressView!!.setVideoInfoCache(
                    LoginUtils.getCachedUser()?.id.toString(), ticketModel.deptId, ticketModel.shopName, ticketModel.deviceId.toString(),
                    "", startTimes, timeLong, dateType.toLong(), ticketModel.jsonString
                )

                // On this path the dialog is not shown directly; the onGetUrlSuccess callback
                // shows it.
                mProgressView!!.startRecReqPlay(this, this, ticketModel.deviceId.toString(), startTimes, endTimes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showToast(
                this@TicketDetailActivity, R.string.video_download_error_no_video)
        }
    }

    /**
     * Maps the download type to its page: 1 to the POS page, 2 to the normal page, 3 to the expiry
     * page; a page missing for lack of privilege, or any other type, means nothing happens.
     */
    private fun refreshList(type: Int) {
        when (type) {
            1 -> fragments.filterIsInstance<TicketListPosFragment>().firstOrNull()?.refreshDateOnly()
            2 -> fragments.filterIsInstance<TicketListNormalFragment>().firstOrNull()?.refreshDateOnly()
            3 -> fragments.filterIsInstance<TicketListExpiryFragment>().firstOrNull()?.refreshDateOnly()
        }
    }

    fun showCancelDialog() {
        // The waiting button only closes the prompt; the cancel button stops the download through
        // the progress view and hides the progress dialog.
        AlertDialog.Builder(this)
            .setMessage(R.string.video_downloading_cancel)
            .setNegativeButton(R.string.waiting) { dialog: DialogInterface?, which: Int -> dialog?.dismiss() }
            .setPositiveButton(R.string.video_cancel_download) { dialog: DialogInterface?, which: Int ->
                mProgressView?.cancelDownloadEvent()
                DialogUtil.controlDialogShow(sweetAlertDialog, this@TicketDetailActivity, false)
                dialog?.dismiss()
            }
            .show()
    }

    private fun showErrorDialog(resultCode: String) {
        // The message comes from VideoUtils.switchErrorMessage for the result code; the commit
        // button just closes the dialog.
        AlertDialog.Builder(this)
            .setMessage(VideoUtils.switchErrorMessage(this, resultCode))
            .setNegativeButton("", null)
            .setPositiveButton(R.string.commit) { obj: DialogInterface?, i: Int -> obj?.dismiss() }.show()
    }

    /**
     * Forwards download action events to the progress view on the main thread; they are ignored
     * until a download has created it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoDownloadActionEvent?) {
        mProgressView?.onGetDownloadAction(event)
    }

    /**
     * Hides the toolbar, goes full screen without layout limits and stretches the video container
     * to fill its parent, then lets the fragment and the navigation bar handler adjust for
     * landscape.
     */
    private fun landScape() {
        mToolbar?.visibility = View.GONE
        val attributes = window.attributes
        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attributes
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        var params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding.ticketDetailVideo.layoutParams = params
        mVideoFragment?.landScape()
        handleNavigationBarLand()
    }

    /**
     * Undoes landScape: restores the toolbar, clears the full screen and no-limits flags and sizes
     * the video container to the screen width with wrapped height.
     */
    private fun portrait() {
        mToolbar?.visibility = View.VISIBLE
        val attributes = window.attributes
        // ANDing with the inverted mask clears only the fullscreen bit and leaves every other
        // window flag as it was.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attributes
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val params = LinearLayout.LayoutParams(
            width, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.ticketDetailVideo.layoutParams = params
        mVideoFragment?.portrait()
        handleNavigationBarPortrait()
    }

    /**
     * Runs in place of recreation when the activity handles orientation changes itself; the new
     * orientation is copied into resources.configuration before switching layouts, and any other
     * orientation value changes nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resources.configuration.orientation = newConfig.orientation
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> landScape()
            Configuration.ORIENTATION_PORTRAIT -> portrait()
        }
    }

    /**
     * Back in landscape only requests sensor portrait, so the first press leaves full screen and a
     * second press leaves the activity; the key is consumed in every orientation.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //按返回键，需要竖屏
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                Configuration.ORIENTATION_PORTRAIT -> onBackPressed()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only the page currently shown may change the played ticket; calls from other pages are
     * ignored. Offsets are picked from selectedTicketModel's type as it was before this call,
     * since the new model is stored only at the end, then the player restarts at device 0 with the
     * new list.
     */
    override fun onGetDevicesIdList(ticketModel: TicketModel, pageIndex: Int) {
        if (ticketModel != null) {
            if (binding.xvpPager.currentItem == pageIndex) {
                deviceList.clear()
                checkStartAndEndTime()
                // Indexing [0] requires parseDeviceModel to return at least one device.
                val timeTexts = TicketUtils.parseDeviceModel(ticketModel, startTimeOffset, endTimeOffset)[0].playStartTime
                var timeUpdate: String? = null
                if (timeTexts != null) {
                    // For a value shaped like yyyy-MM-dd HH:mm:ss, characters 5 to 9 are MM-dd, so
                    // the label reads MM/dd like the date picker's; the string needs at least 10
                    // characters.
                    timeUpdate = timeTexts.substring(5, 10).replace("-", "/")
                }
                updateTimeLayout(timeUpdate)
                deviceList.addAll(TicketUtils.parseDeviceModel(ticketModel, startTimeOffset, endTimeOffset))
                mVideoFragment?.startVideoWithNewData(deviceList, 0)
                selectedTicketModel = ticketModel
                refreshDeviceList(selectedTicketModel)
            }
        }
    }

    override fun onStartDownloadVideo(ticketModel: TicketModel, type: Int) {
        ticketModel?.let {
            // Downloads need the RECORD_DOWNLOAD privilege. For the ticket already selected,
            // selectedTicketModel is used, so a device set on it by the popup applies to the
            // download.
            if (!LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
                CommonUtils.showToast(this, getString(R.string.privileges_none))
                return
            }

            if (ticketModel.ticketNumber == selectedTicketModel?.ticketNumber) {
                selectedTicketModel?.let {
                    showVideoDownloadDialog(it, type)
                }
            } else {
                showVideoDownloadDialog(ticketModel, type)
            }
        }
    }

    private fun updateTimeLayout(timeUpdate: String?) {
        binding.ticketDetailDate.text = timeUpdate
    }

    /**
     * 获取视频配置，start,end
     */
    private fun getVideoConfig() {
        TicketApi.getInstance().getVideoConfig(TicketParamsSet.getVideoConfigParam(this, LoginUtils.getCachedUser()?.groupId?.toInt()),
            object: OnResponseCallback2<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val obj = JSONObject(data)
                        // A missing isError counts as success, and a missing offset key reads as 0
                        // through optInt, giving no margin on that side. The video area is shown
                        // and the player built only on this branch, so a failed request leaves no
                        // player.
                        if (!obj.optBoolean("isError")) {
                            val dataStr = obj.optString("data")
                            posStartOffset = JSONObject(dataStr).optInt("pos")
                            posEndOffset = JSONObject(dataStr).optInt("pos2")
                            storageStartOffset = JSONObject(dataStr).optInt("storage")
                            storageEndOffset = JSONObject(dataStr).optInt("storage2")
                            expiryStartOffset = JSONObject(dataStr).optInt("expiryDate")
                            expiryEndOffset = JSONObject(dataStr).optInt("expiryDate2")
                            binding.rlVideo.visibility = View.VISIBLE
                            initVideo()
                        }
                    } catch (e: JSONException) {
                        // On a malformed response the active pair returns to 11 seconds each; the
                        // per-type values keep what they held.
                        e.printStackTrace()
                        startTimeOffset = 11
                        endTimeOffset = 11
                    }
                }
            })
    }

    /**
     * Picks offsets for the ticket type and sets the date label as onGetDevicesIdList does, then
     * creates the player from the parsed devices and adds it to the ticket_detail_video container.
     * Any exception, such as an empty device list, leaves the video area without a player.
     */
    private fun initVideo() {
        try {
            selectedTicketModel?.let { ticketModel ->
                checkStartAndEndTime()
                val timeTexts = TicketUtils.parseDeviceModel(ticketModel, startTimeOffset, endTimeOffset)[0].playStartTime
                var timeUpdate: String? = null
                if (timeTexts != null) {
                    timeUpdate = timeTexts.substring(5, 10).replace("-", "/")
                }
                updateTimeLayout(timeUpdate)

                mVideoFragment = VideoPlayFragment.getInstanceForAbnormal(
                    "VIDEO_FLV",
                    TicketUtils.parseDeviceModel(ticketModel, startTimeOffset, endTimeOffset),
                    currentIndex, false, true, true, object : VideoPlayFragment.IVideoActionCallback {
                        // Requests the orientation opposite to the flag: true asks for sensor
                        // portrait, false for sensor landscape; the resulting configuration change
                        // then runs landScape or portrait.
                        override fun landScapeOrPortrait(isLandScape: Boolean) {
                            requestedOrientation = if (isLandScape) {
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                            } else {
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            }
                        }

                        // The remaining player callbacks take no action in this activity.
                        override fun onFlagChange(flag: Int) {
                        }

                        override fun onSnapShot(data: ShakeCheckEntity?) {
                        }

                        override fun onVideoSuccess(isFlv: Boolean, position: Int) {

                        }

                        override fun onVideoFailure(isFlv: Boolean, position: Int) {

                        }

                        override fun onVideoPause(isFlv: Boolean, position: Int) {

                        }

                        override fun onVideoChange(device: Device?, position: Int) {

                        }

                        override fun onQuickShot(path: String?, sharePlace: Int, snapShotTime: Long?) {
                        }

                        override fun onVideoStart() {

                        }
                    }
                )
                mVideoFragment?.let {
                    addFragment(R.id.ticket_detail_video, it, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the config offsets for the selected ticket's type into the active pair; any other
     * type or a null model keeps the previous pair, which starts at 11 seconds each.
     */
    private fun checkStartAndEndTime() {
        when (selectedTicketModel?.type) {
            1 -> {
                startTimeOffset = posStartOffset
                endTimeOffset = posEndOffset
            }

            2 -> {
                startTimeOffset = storageStartOffset
                endTimeOffset = storageEndOffset
            }

            3 -> {
                startTimeOffset = expiryStartOffset
                endTimeOffset = expiryEndOffset
            }

            else -> {}
        }
    }

    /**
     * 获取单据详情
     */

    private fun getSingleInfo(id: Int) {
        // Each type has its own endpoint and response shape: type 1 nests the ticket under data
        // twice, type 2 arrives already typed, other types carry it directly under data. On
        // success the fetched detail replaces selectedTicketModel, so later downloads and device
        // switches use it, and the dialog shows it.
        selectedTicketModel?.let {
            if (it.type == 1) {
                TicketApi.getInstance().getSingleInfo(TicketParamsSet.getSingleInfo(this, id),
                    object : OnResponseCallback<String>() {
                        override fun onSuccess(data: String?) {
                            super.onSuccess(data)
                            try {
                                val obj = JSONObject(data)
                                if (!obj.optBoolean("isError")) {
                                    val ticketStr = obj.optString("data")
                                    val dataStr = JSONObject(ticketStr).optString("data")
                                    if (!TextUtils.isEmpty(dataStr)) {
                                        selectedTicketModel = TicketModel(GsonUtils.fromJson(dataStr, IposTicket::class.java))
                                        val bundle = Bundle()
                                        bundle.putSerializable("DATA", selectedTicketModel)
                                        showTicketDialog(bundle, null)
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    })
            } else {
                if (selectedTicketModel?.type == 2) {
                    TicketApi.getInstance().getListNumberGoods(TicketParamsSet.getListNumberGoods(this, id),
                        object : OnResponseCallback2<ListNumberGoodsEx>() {
                            override fun onSuccess(data: ListNumberGoodsEx?) {
                                selectedTicketModel = TicketModel(data)
                                val bundle = Bundle()
                                bundle.putSerializable("DATA", selectedTicketModel)
                                showTicketDialog(bundle, null)
                            }
                        })
                } else {
                    TicketApi.getInstance().getSingleExpiry(TicketParamsSet.getSingleExpiry(this, id),
                        object : OnResponseCallback<String>() {
                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                                try {
                                    val obj: JSONObject = JSONObject(data)
                                    if (!obj.optBoolean("isError")) {
                                        val ticketStr: String = obj.optString("data")
                                        if (!TextUtils.isEmpty(ticketStr)) {
                                            selectedTicketModel = TicketModel(GsonUtils.fromJson(ticketStr, ExpiryDataModel::class.java))
                                            val bundle = Bundle()
                                            bundle.putSerializable("DATA", selectedTicketModel)
                                            showTicketDialog(bundle, null)
                                        }
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * A single dialog instance is reused; its arguments and callback are replaced before each
     * show.
     */
    fun showTicketDialog(bundle: Bundle?, callback: ITicketDialogCallback?) {
        if (ticketInfoDialog == null) {
            ticketInfoDialog = TicketInfoDialog()
        }
        ticketInfoDialog?.arguments = bundle
        ticketInfoDialog?.setCallback(callback)
        ticketInfoDialog?.show(supportFragmentManager, "ticket")
    }

    /**
     * Shows the shop name, and the device row only when the ticket has bound devices; the popup
     * gets the list whenever it is non-empty, but the switch arrow appears only with more than one
     * device.
     */
    private fun refreshDeviceList(selectedTicketModel: TicketModel?) {
        selectedTicketModel?.let {
            binding.tvDepName.text = it.shopName
            if (!ListUtils.isEmpty(it.deviceBind)) {
                deviceSwitchPop?.setDeviceList(it.deviceBind)
                binding.tvDeviceName.text = it.deviceName
                binding.llDeviceName.visibility = View.VISIBLE
                if (it.deviceBind.size > 1) {
                    binding.ivDeviceSwitch.setImageResource(R.drawable.pos_arrow_down)
                    binding.ivDeviceSwitch.visibility = View.VISIBLE
                } else {
                    binding.ivDeviceSwitch.visibility = View.GONE
                }
            } else {
                binding.llDeviceName.visibility = View.GONE
            }
        }
    }
}
