/*
 * Shows abnormal tickets as horizontally snapping pages, with a video player for the current page
 * and a download flow for its footage. The caller's bundle supplies the ticket list and start
 * page. Each snap to a new page cancels pending requests and posts doGet after 100 ms. The
 * presenter's detail reply then replaces that list entry and decides what to play.
 * currentVideoIndex is shared by paging, the device switcher, playback and download: -1 means not
 * chosen, -2 the cloud recording, and 0 or more a device position. Downloads go through
 * VideoDownloadProgressView along one of three paths: the cloud recording, the EZ stream
 * downloader with a timer-driven progress estimate, or a record request for other devices.
 */
package com.teldatro.abnormal.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.callback.IVideoProgressActionCallback
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.service.DownloadVideoForAbnormalService
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.VideoDownloadProgressView
import com.teldatro.abnormal.R
import com.teldatro.abnormal.adapter.AbnormalOrderDetailAdapter
import com.teldatro.abnormal.common.AbnormalConstants
import com.teldatro.abnormal.databinding.ActivityAbnormalOrderDetailBinding
import com.teldatro.abnormal.iView.IAbnormalOrderDetailListView
import com.teldatro.abnormal.presenter.AbnormalOrderDetailPresenter
import com.teldatro.abnormal.ui.view.BottomAbnormalDialog
import com.teldatro.abnormal.ui.widget.DeviceSwitchPop
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.common.Constants
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.Abnormal
import com.teldatro.model.ungroup.AbnormalCheckBean
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DeviceModel
import com.teldatro.model.ungroup.TicketWarningBean
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.stream.EZDeviceStreamDownload
import com.videogo.util.Utils
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AbnormalOrderDetailActivity : BaseMvpActivity<IAbnormalOrderDetailListView, AbnormalOrderDetailPresenter>(), IAbnormalOrderDetailListView {

	private lateinit var binding: ActivityAbnormalOrderDetailBinding
	private lateinit var adapter: AbnormalOrderDetailAdapter

	/**
	 * Created on first use by the synchronized taskManager getter; the EZ download job is
	 * submitted to it.
	 */
	var mTaskManager: VideoDownloadFragment.TaskManager? = null
	/**
	 * Filled asynchronously by initVideo's RVC request; startDownloadEZVideo reads ysMac and
	 * ysChannel from it, and when it is still null the serial is null and the channel 0.
	 */
	private var mVideoConfig: RvcVo? = null
	/**
	 * Built once on the first download request and reused afterwards; EzCountRunnable reads its
	 * progress and sets its progress bar.
	 */
	var mProgressView: VideoDownloadProgressView? = null
	/**
	 * Holds the start and stop times of the current EZ download; startDownloadEZVideo also derives
	 * maxLength from them.
	 */
	var mDeviceRecordInfo: EZDeviceRecordFile? = null
	var ezDeviceStreamDownloader: EZDeviceStreamDownload? = null
	/**
	 * Seconds counted by EzCountRunnable for the current EZ download; reset to 0 before each one
	 * starts.
	 */
	var ezProgress = 0

	/**
	 * Created once with the progress view as its content; dismissing it redraws the pages.
	 */
	var sweetAlertDialog: SweetAlertDialog? = null

	/**
	 * 默认刷新视频
	 */
	private var isRefreshVideo = true
	private var bottomAbnormalDialog: BottomAbnormalDialog? = null
	private var deviceSwitchPop: DeviceSwitchPop? = null

	/**
	 * 视频设备切换
	 */
	private var currentVideoIndex = -1 //-2  云录播  -1 初始状态值
	private var mVideoModel: VideoViewModel? = null
	/**
	 * Check items for the page in view, rebuilt from each detail reply and cleared on every page
	 * change; while empty, the check button shows an error toast instead of the dialog.
	 */
	private val abnormalCheckBeans = ArrayList<AbnormalCheckBean>()
	/**
	 * Optional ids matched to list by position; doGet reads the entry at pageIndex to report
	 * status for the page opened.
	 */
	private var msgIgList: ArrayList<Int>? = null
	/**
	 * 加载当前页工单详情
	 */
	private val getThread = Runnable { doGet() }

	/**
	 * fragment
	 */
	private var mVideoFragment: VideoPlayFragment? = null
	/**
	 * Incremented per EZ download so each callback gets its own notification id.
	 */
	private var mNotificationId = 1
	/**
	 * Page in view; indexes list, msgIgList and the adapter, and the snap helper sets it before
	 * the next load is posted.
	 */
	private var pageIndex = 0
	/**
	 * Tickets from the caller; an entry is replaced by its full detail once that loads.
	 */
	private lateinit var list: ArrayList<Abnormal>

	override fun getReadState() {
	}

	override fun addEvents() {
		binding.ivBack.setOnClickListener {
			finish()
		}
		// The switcher opens only when there is more than one device or the cloud recording is
		// selected, so a single-device ticket shows no popup.
		binding.llDeviceName.setOnClickListener {
			val abnormal = list[pageIndex]
			if ((!ListUtils.isEmpty(abnormal.devicesList) && abnormal.devicesList.size > 1) || currentVideoIndex == -2) {
				deviceSwitchPop?.show(binding.llDeviceName)
				binding.ivDeviceSwitch.setImageResource(R.drawable.pos_arrow_up)
			}
		}
	}

	override fun dealClickAction(v: View) {

	}

	override fun provideContentViewId(): Int = -1

	override fun createPresenter(): AbnormalOrderDetailPresenter = AbnormalOrderDetailPresenter()

	override fun provideViewBindingView(): View {
		binding = ActivityAbnormalOrderDetailBinding.inflate(layoutInflater)
		return binding.root
	}

	/**
	 * The caller must supply the ticket list; the start page defaults to 0 and the id list may be
	 * absent.
	 */
	override fun getIntentData(bundle: Bundle) {
		list = bundle.getSerializable(AbnormalConstants.AbnormalData.ABNORMAL_LIST_DATA) as ArrayList<Abnormal>
		pageIndex = bundle.getInt(AbnormalConstants.CURRENT_POSITION, 0)
		msgIgList = bundle.getIntegerArrayList(AbnormalConstants.ABNORMAL_MSGID)
	}

	override fun initViews() {
		ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init()
		// Selecting an entry stores its index as currentVideoIndex and rebuilds the player for it;
		// the arrow is hidden only for a single-device ticket not on the cloud recording.
		deviceSwitchPop = DeviceSwitchPop(this, object : DeviceSwitchPop.OnItemClickListener {
			override fun onItemClick(model: DeviceModel, index: Int) {
				currentVideoIndex = index
				binding.tvDeviceName.text = model.deviceName
				val abnormal = list[pageIndex]
				initVideo(parseDeviceModel(abnormal, index))
				if (list[pageIndex].devicesList.size <= 1 && currentVideoIndex != -2) {
					binding.ivDeviceSwitch.visibility = View.GONE
				} else {
					binding.ivDeviceSwitch.setImageResource(R.drawable.pos_arrow_down)
					binding.ivDeviceSwitch.visibility = View.VISIBLE
				}
			}

			override fun onDismiss() {
				binding.ivDeviceSwitch.setImageResource(R.drawable.pos_arrow_down)
			}

		})
		adapter = AbnormalOrderDetailAdapter(this, object : AbnormalOrderDetailAdapter.IAbnormalDetailCallback {
			override fun onDownloadClicked(index: Int, abnormal: Abnormal) {
				// Download needs both the RECORD_DOWNLOAD privilege and storage permission; if
				// either is missing a toast is shown and nothing starts.
				if (LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
					val instance: PermissionUtil? = PermissionUtil.getInstance()
					if (instance != null && instance.requestStorageComm(this@AbnormalOrderDetailActivity)) {
						showVideoDownloadDialog(abnormal)
					} else {
						ToastUtil.showToast(this@AbnormalOrderDetailActivity, R.string.no_permission_r_w)
					}
				} else {
					CommonUtils.showToast(mContext, getString(R.string.privileges_none))
				}
			}

			override fun onCheckClicked(abnormal: Abnormal) {
				if (!ListUtils.isEmpty(abnormalCheckBeans)) {
					bottomAbnormalDialog?.setList(abnormalCheckBeans)
					bottomAbnormalDialog?.showDialog()
				} else {
					ToastUtil.showToast(this@AbnormalOrderDetailActivity, getString(R.string.tip_error))
				}
			}
		})
		// Each snap target counts as a page change: the device choice and check items are reset,
		// and queued and in-flight requests are cancelled. The new page then loads after 100 ms,
		// so a fling only fetches the page it ends on.
		val snapHelper: PagerSnapHelper = object : PagerSnapHelper() {
			override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
				val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
				// NO_POSITION means no snap happens, so the current page state is kept.
				if (target == RecyclerView.NO_POSITION) return target
				currentVideoIndex = -1
				abnormalCheckBeans.clear()
				pageIndex = target
				mHandler.removeCallbacks(getThread)
				OkHttpRequest.cancelAll()
				mHandler.postDelayed(getThread, 100)
				return pageIndex
			}
		}
		binding.abnormalOrderDetailRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
		snapHelper.attachToRecyclerView(binding.abnormalOrderDetailRecyclerview)
		binding.abnormalOrderDetailRecyclerview.adapter = adapter
		adapter.refreshList(list)
		// This scroll does not go through findTargetSnapPosition, so the first detail load comes
		// from the doGet call at the end of initViews.
		binding.abnormalOrderDetailRecyclerview.scrollToPosition(pageIndex)

		bottomAbnormalDialog = BottomAbnormalDialog(this, object : BottomAbnormalDialog.OnDialogClickListener {
			override fun onConfirmClick(beans: List<AbnormalCheckBean>) {
				if (!ListUtils.isEmpty(beans)) {
					val depId: Int = list[pageIndex].depId
					val ticketId: String? = list[pageIndex].ticketId
					// An update is sent only for a ticket with a ticket id and a nonzero
					// department id, the same rule doGet uses.
					if (ticketId != null && depId != 0) {
						presenter!!.updateState(this@AbnormalOrderDetailActivity, beans, ticketId, depId)
					}
                }
			}
		})
		doGet()
	}

	/**
	 * Only the first device's id is sent for the RVC config, and its reply reaches mVideoConfig
	 * later. The player fragment is replaced at once with the given devices.
	 */
	private fun initVideo(deviceList: List<Device>) {
		val params: OkHttpRequestParams = OkHttpRequestParams()
		params.addBodyParameter("devicesId", deviceList.firstOrNull()?.id)
		VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>() {
			override fun onSuccess(data: RvcVo?) {
				super.onSuccess(data)
				mVideoConfig = data
			}
		})

		mVideoFragment = VideoPlayFragment.getInstanceForAbnormal("VIDEO_FLV", deviceList, pageIndex, false, true, true, null)
		replaceFragment(R.id.cruise_video_play_container_layout, mVideoFragment, true)
	}

	/**
	 * If ids were passed in, the page's id is reported first. A ticket with orderType -1 then uses
	 * the AI detail request and any other value the normal one. A ticket lacking a ticket id, or
	 * with depId 0, loads nothing.
	 */
	private fun doGet() {
		if (!msgIgList.isNullOrEmpty()) {
			this.presenter!!.getUpdateStatus(this, msgIgList!![pageIndex])
		}
		val depId: Int = list[pageIndex].depId
		val ticketId: String? = list[pageIndex].ticketId
		val orderType: Int? = list[pageIndex].orderType
		if (ticketId != null && depId != 0) {
			if (orderType == -1) {
				presenter!!.getAiOrderDetail(this, ticketId, depId)
			} else {
				presenter!!.getOrderDetail(this, ticketId, depId)
			}
		}
	}

	override fun getOrderDetailSuccess(detailBean: Abnormal?) {
		if (detailBean != null) {
			abnormalCheckBeans.clear()
			if (detailBean.abnormalOrders.isNotEmpty()) {
				for (bean: TicketWarningBean in detailBean.abnormalOrders) {
					val checkBean = AbnormalCheckBean()
					checkBean.conditionId = bean.conditionId
					checkBean.describ = bean.describ
					// Status 1 is kept and every other value becomes 2, so the check dialog only
					// ever gets these two states.
					checkBean.status = if (bean.status == 1) 1 else 2
					checkBean.abnormalOrderId = bean.abnormalOrderId
					abnormalCheckBeans.add(checkBean)
				}
			}
			// False only for the reload started by updateState, which refreshes the page without
			// restarting the player; the flag is set back to true here for later loads.
			if (isRefreshVideo) {
				if (!ListUtils.isEmpty(detailBean.devicesList)) {
					binding.llDeviceName.visibility = View.VISIBLE
					// When several devices are AI-configured, the last of them is chosen.
					detailBean.devicesList.forEachIndexed { index, deviceModel ->
						if (deviceModel.aiConfigured) {
							currentVideoIndex = index
						}
					}
					// Page changes reset the index to -1, so any other value here means the loop
					// found an AI-configured device.
					if (currentVideoIndex != -1) {
						//AI配置的设备
						binding.tvDeviceName.text = detailBean.devicesList[currentVideoIndex].deviceName
					} else {
						// Without an AI device, a non-blank recordUrl selects the cloud recording
						// (-2); otherwise the first device (0) plays.
						if (list[pageIndex].recordUrl != null && !StringUtils.isBlank(list[pageIndex].recordUrl)) {
							//云录播
							currentVideoIndex = -2
							binding.tvDeviceName.text = getString(R.string.ticket_video_cloud)
						} else {
							//正常播放第一个设备
							currentVideoIndex = 0
							binding.tvDeviceName.text = detailBean.devicesList[currentVideoIndex].deviceName
						}
					}
					// Example: one device and no recording hides the arrow; one device plus a
					// recording keeps it, since the recording is a second choice.
					if (detailBean.devicesList.size <= 1 && currentVideoIndex != -2) {
						binding.ivDeviceSwitch.visibility = View.GONE
					} else {
						binding.ivDeviceSwitch.setImageResource(R.drawable.pos_arrow_down)
						binding.ivDeviceSwitch.visibility = View.VISIBLE
					}
					deviceSwitchPop?.setDeviceList(detailBean.devicesList, currentVideoIndex)
				} else {
					binding.llDeviceName.visibility = View.GONE
				}
				// With no devices the index stays -1, and parseDeviceModel builds a single device
				// with id "0".
				initVideo(parseDeviceModel(list[pageIndex], currentVideoIndex))
			} else {
				isRefreshVideo = true
			}
			adapter.clearList()
            // The detail reply is given the list entry's depName and orderType so the page and
            // later requests keep them.
            detailBean.depName = list[pageIndex].depName
			detailBean.orderType = list[pageIndex].orderType
			// The detail replaces the summary in the shared list and only this page is redrawn.
			list[pageIndex] = detailBean
			adapter.list = list
			adapter.notifyItemChanged(pageIndex)
		} else {
			binding.llDeviceName.visibility = View.GONE
			ToastUtil.showToast(this, this.resources.getString(R.string.invalid_pos_ticket_search))
		}
	}

	override fun getOrderDetailError(msg: String?) {
		binding.llDeviceName.visibility = View.GONE
		ToastUtil.showToast(this, this.resources.getString(R.string.invalid_pos_ticket_search))
	}

	/**
	 * Runs after check states are saved and reloads the current page after 100 ms; isRefreshVideo
	 * is set false so the player keeps running.
	 */
	override fun updateState() {
		mHandler.removeCallbacks(getThread)
		OkHttpRequest.cancelAll()
		mHandler.postDelayed(getThread, 100)
		isRefreshVideo = false
	}

	override fun onDestroy() {
		super.onDestroy()
		mProgressView?.onDestroy()
		mVideoFragment?.onDestroy()
	}

	/**
	 * Passes download action events from the event bus to the progress view on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(event: VideoDownloadActionEvent) {
		mProgressView?.onGetAbnormalDownloadAction(event)
	}

	private fun showVideoDownloadDialog(abnormal: Abnormal) {
		// Only one background abnormal-video download runs at a time; while the service works, a
		// prompt is shown and nothing starts.
		if (ServiceUtils.isServiceWorking(this, DownloadVideoForAbnormalService::class.java)) {
			AlertDialog.Builder(this).setTitle(R.string.prompt).setMessage(R.string.download_waiting).setNegativeButton(R.string.commit) { di, _ -> di.dismiss() }.show()
			return
		}

		// deviceId is the current device's id, or "0" for the cloud recording or when there are no
		// devices.
		val deviceId = if ((!ListUtils.isEmpty(abnormal.devicesList) && currentVideoIndex != -2)) abnormal.devicesList[currentVideoIndex].deviceId.toString() else "0"
		// The progress view and its dialog are built once, on the first request, and reused after
		// that.
		if (mProgressView == null) {
			mProgressView = VideoDownloadProgressView(this)
			mProgressView!!.setCallback(object : IVideoProgressActionCallback {
				override fun onPlayVideo(videoPath: String?) {
					DialogUtil.controlDialogShow(sweetAlertDialog, this@AbnormalOrderDetailActivity, false)
					if (!TextUtils.isEmpty(videoPath)) {
						val bundle = Bundle()
						bundle.putInt("tab_message", -1)
						bundle.putString("data", videoPath)
						bundle.putBoolean("progress_video", false)
						OvoRouter.build("/lib_video/ReplayActivity").with(bundle).navigation()
					}
				}

				override fun downloadBackground() {
					DialogUtil.controlDialogShow(sweetAlertDialog, this@AbnormalOrderDetailActivity, false)
				}

				override fun cancelDownload() {
					showCancelDialog()
				}

				override fun onGetUrlError(resultCode: String?, errorMessage: String?) {
					if (resultCode != null) {
						showErrorDialog(resultCode)
					}
				}

				override fun onGetUrlSuccess(data: VideoDownLoadResult?) {
					DialogUtil.controlDialogShow(sweetAlertDialog, this@AbnormalOrderDetailActivity, true)
				}

				// 100 means finished and redraws the pages; a negative value means failure, which
				// closes the dialog and shows a toast.
				override fun onDownLoadProcess(process: Int) {
					if (process == 100) {
						adapter.notifyDataSetChanged()
					} else if (process < 0) {
						sweetAlertDialog?.dismissWithAnimation()
						ToastUtil.showToast(this@AbnormalOrderDetailActivity, R.string.download_fail)
					}
				}
			})
		}
		if (sweetAlertDialog == null) {
			sweetAlertDialog = SweetAlertDialog(this, 6)
			sweetAlertDialog!!.setCanceledOnTouchOutside(false)
			sweetAlertDialog!!.setCustomView(mProgressView?.rootView)
			sweetAlertDialog!!.setOnDismissListener { adapter.notifyDataSetChanged() }
		}
		// Goods and abnormal orders are stored as JSON with the video's cached ticket info.
		val goodsJson = JSON.toJSONString(abnormal.goods)

		val abnormalOrdersJson = JSON.toJSONString(abnormal.abnormalOrders)

		try {
			// A ticket with a recording downloads it from recordUrl, starting at the ticket time
			// and lasting recordTime (0 if blank); a blank ticket time starts nothing.
			if (abnormal.hasRecord()) {
				if (!TextUtils.isEmpty(abnormal.ticketTime)) {
					mProgressView?.setStartTime(abnormal.ticketTime!!.replace("T", " "))
					mProgressView?.setAlongTime(if (StringUtils.isBlank(abnormal.recordTime.toString())) 0 else abnormal.recordTime.toLong())
					mProgressView?.setAbnormalInfoCache(LoginUtils.getCachedUserId(), VideoUtils.getSaveAbnormalVideoPath(System.currentTimeMillis(), LoginUtils.getCachedUserId(), deviceId), abnormal.cashierName, abnormal.auditer, abnormal.guidePrice.toString(), abnormal.price.toString(), abnormal.received.toString(), abnormal.recordUrl, abnormal.returned.toString(), abnormal.depName, abnormal.status, abnormal.ticketId, abnormal.ticketTime, abnormal.vipCard, abnormal.totalQuantity.toString(), goodsJson, abnormalOrdersJson)
					mProgressView?.startCloudVideoForAbnormalDownload(abnormal.recordUrl)
					DialogUtil.controlDialogShow(sweetAlertDialog, this, true)
				}
			} else {
				var deviceModel = abnormal.devicesList.firstOrNull()
				// The download path is decided by the first device's third-party type, not by the
				// device chosen in the switcher.
				if (VideoViewUtils.isEZUIPlayerPart(deviceModel?.thirdpartType.toString())) {
					//萤石设备，通过SDK下载
					mDeviceRecordInfo = EZDeviceRecordFile()
					// The window runs from 15 s before to 15 s after the ticket time, 30 s in all,
					// matching setAlongTime(30).
					val startTime = DateChangeUtils.addSecond(abnormal.ticketTime?.replace("T", " "), -15)
					val stopTime = DateChangeUtils.addSecond(abnormal.ticketTime?.replace("T", " "), 15)
					mProgressView?.setStartTime(startTime)
					mProgressView?.setAlongTime(30L)
					mProgressView?.setAbnormalInfoCache(LoginUtils.getCachedUserId(), VideoUtils.getSaveAbnormalVideoPath(System.currentTimeMillis(), LoginUtils.getCachedUserId(), deviceId), abnormal.cashierName, abnormal.auditer, abnormal.guidePrice.toString(), abnormal.price.toString(), abnormal.received.toString(), abnormal.recordUrl, abnormal.returned.toString(), abnormal.depName, abnormal.status, abnormal.ticketId, abnormal.ticketTime, abnormal.vipCard, abnormal.totalQuantity.toString(), goodsJson, abnormalOrdersJson)
					DialogUtil.controlDialogShow(sweetAlertDialog, this, true)
					// This path reports no progress here, so EzCountRunnable estimates it from the
					// seconds that pass.
					ezProgress = 0
					mHandler.removeCallbacks(ezCountRunnable)
					mHandler.postDelayed(ezCountRunnable, 1000)
					// Spaces, dashes and colons are stripped to give the 14-digit form that
					// convert14Calender reads.
					mDeviceRecordInfo!!.startTime = Utils.convert14Calender(startTime?.replace(" ", "")?.replace("-", "")?.replace(":", ""))
					mDeviceRecordInfo!!.stopTime = Utils.convert14Calender(stopTime?.replace(" ", "")?.replace("-", "")?.replace(":", ""))
					startDownloadEZVideo(abnormal, mDeviceRecordInfo)
				} else {
					//其他设备，请求录像下载
					if (!TextUtils.isEmpty(abnormal.ticketTime)) {
						val startTime = DateChangeUtils.addSecond(abnormal.ticketTime?.replace("T", " "), -15)
						val stopTime = DateChangeUtils.addSecond(abnormal.ticketTime?.replace("T", " "), 15)
                        mProgressView?.setStartTime(startTime)
                        mProgressView?.setAlongTime(30)
                        mProgressView?.setAbnormalInfoCache(LoginUtils.getCachedUserId(), VideoUtils.getSaveAbnormalVideoPath(System.currentTimeMillis(), LoginUtils.getCachedUserId(), abnormal.ticketId), abnormal.cashierName, abnormal.auditer, abnormal.guidePrice.toString(), abnormal.price.toString(), abnormal.received.toString(), abnormal.recordUrl, abnormal.returned.toString(), abnormal.depName, abnormal.status, abnormal.ticketId, abnormal.ticketTime, abnormal.vipCard, abnormal.totalQuantity.toString(), goodsJson, abnormalOrdersJson)
						mProgressView?.startRecReqForAbnormalPlay(this, this, deviceId, startTime, stopTime)
					}
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
			Log.i("AbnormalException", e.toString())
			ToastUtil.showToast(this, R.string.video_download_error_no_video)
		}
	}

	/**
	 * The submitted job creates the download folder and builds the downloader from mVideoConfig's
	 * serial and channel. It also sets maxLength for the progress estimate before starting the
	 * download. Both callbacks stop the progress timer on the UI thread.
	 */
	private fun startDownloadEZVideo(abnormal: Abnormal, deviceFile: EZDeviceRecordFile?) {
		if (deviceFile == null) {
			return
		}
		// Taken before the job is submitted so each download keeps its own id.
		val notificationId = mNotificationId++
		taskManager?.submit {
			val savePath = Constants.Path.SD_DOWNLOAD_PATH + System.currentTimeMillis() + "_" + LoginUtils.getCachedUserId() + ".mp4"
			val file = File(savePath)
			if (file.parentFile?.exists() != true) {
				file.parentFile?.mkdirs()
			}
			val deviceSerial: String? = mVideoConfig?.ysMac
			// A missing channel counts as 0.
			val cameraNo = (mVideoConfig?.ysChannel ?: "0").toInt()
			ezDeviceStreamDownloader = EZDeviceStreamDownload(savePath, deviceSerial, cameraNo, deviceFile)
			// Length in seconds of the window, 30 for ±15 s. With no times it is (1 - 0) / 1000 =
			// 0, and the counter goes straight to 99.
			maxLength = ((mDeviceRecordInfo?.stopTime?.timeInMillis ?: 1) - (mDeviceRecordInfo?.startTime?.timeInMillis ?: 0)).toInt() / 1000
			// On success the progress view gets 100 and the file path; on error it gets -1, and a
			// toast shows the error code.
			ezDeviceStreamDownloader?.setStreamDownloadCallback(object : VideoDownloadFragment.EZStreamDownloadCallbackWithNotify(notificationId, "download video from sdcard", DateChangeUtils.addSecond(abnormal.ticketTime?.replace("T", " "), -15), DateChangeUtils.addSecond(abnormal.ticketTime?.replace("T", " "), 15)) {
				override fun onSuccess(filepath: String) {
					super.onSuccess(filepath)
					runOnUiThread {
						mHandler.removeCallbacks(ezCountRunnable)
						mProgressView?.onGetAbnormalDownloadAction(VideoDownloadActionEvent(100, filepath, false))
						DialogUtil.controlDialogShow(sweetAlertDialog, this@AbnormalOrderDetailActivity, true)
						ToastUtil.showToast(this@AbnormalOrderDetailActivity, R.string.video_download_success)
					}
				}

				override fun onError(code: EZOpenSDKListener.EZStreamDownloadError) {
					super.onError(code)
					runOnUiThread {
						mHandler.removeCallbacks(ezCountRunnable)
						mProgressView?.onGetAbnormalDownloadAction(VideoDownloadActionEvent(-1, false))
						ToastUtil.showToast(this@AbnormalOrderDetailActivity, getString(com.oblaria.lib_video.R.string.download_fail) + " " + code)
					}
				}
			})
			ezDeviceStreamDownloader?.setSecretKey(mVideoConfig?.ysMac)
			ezDeviceStreamDownloader?.start()
		}
	}

	val ezCountRunnable: EzCountRunnable = EzCountRunnable(this)

	/**
	 * Synchronized so that concurrent first calls share one TaskManager.
	 */
	@get:Synchronized
	protected val taskManager: VideoDownloadFragment.TaskManager?
		get() {
			if (mTaskManager == null) {
				mTaskManager = VideoDownloadFragment.TaskManager()
			}
			return mTaskManager
		}

	/**
	 * Divisor for the EZ progress estimate. EzCountRunnable divides by it only when ezProgress is
	 * below it, so a value of 0 skips the division.
	 */
	var maxLength: Int = 1

	/**
	 * Cancelling stops the download and hides the progress dialog; waiting only closes this
	 * prompt.
	 */
	private fun showCancelDialog() {
		AlertDialog.Builder(this).setMessage(R.string.video_downloading_cancel).setNegativeButton(R.string.waiting) { dialog, which -> dialog.dismiss() }.setPositiveButton(R.string.video_cancel_download) { di, _ ->
			di.dismiss()
			mProgressView?.cancelDownloadEvent()
			DialogUtil.controlDialogShow(sweetAlertDialog, this, false)
		}.show()
	}

	/**
	 * VideoUtils maps the result code to the message shown.
	 */
	private fun showErrorDialog(resultCode: String) {
		AlertDialog.Builder(this)
				.setMessage(VideoUtils.switchErrorMessage(this, resultCode)).setNegativeButton("", null)
                .setPositiveButton(R.string.commit) { dialog, _ -> dialog.dismiss() }.show()
	}

	/**
	 * Returns a list with one Device for the player: the cloud recording for -2, the device at
	 * index otherwise, or id "0" when the ticket has no devices. Playback covers 15 s either side
	 * of the ticket time.
	 */
	private fun parseDeviceModel(abnormal: Abnormal, index: Int): ArrayList<Device> {
		val list = ArrayList<Device>()
		val model = Device()
		if (index == -2) {
			//-2: 云录播
			if (abnormal.hasRecord() && !StringUtils.isBlank(abnormal.recordUrl)) {
				model.thirdpartType = "2333"
				model.url = abnormal.recordUrl
				model.id = "0"
			}
		} else {
			if (!ListUtils.isEmpty(abnormal.devicesList)) {
				//有设备
				model.id = abnormal.devicesList[index].deviceId.toString()
				model.thirdpartType = abnormal.devicesList[index].thirdpartType.toString()
			} else {
				//无设备
				model.id = "0"
			}
		}
		model.status = 1
		model.playStartTime = DateChangeUtils.addSecond(abnormal.ticketTime, -15)
		model.playEndTime = DateChangeUtils.addSecond(abnormal.ticketTime, 15)
		list.add(model)
		return list
	}
}
