package com.teldatro.lib_patrol_shop.activity

import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dallalix.lib_video.adapter.VideoExecuteDateAdapter
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.dallalix.lib_video.manager.PlayManager
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.onCommitTask
import com.teldatro.lib_patrol_shop.widgets.CruiseStatisticsHeader
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.ungroup.Device
import com.teldatro.timebar.bean.OnBarMoveListener
import com.teldatro.timebar.bean.OnRulerControlListener
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.cruises.CircleControlView
import com.teldatro.widget.cruises.CirclePtzView
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * Activity for remote cruise playback: live and replay video, PTZ control, a time ruler, and
 * submission of the inspection task. It also implements PopupSoftwareKeyboardListener.
 */
class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

  private var mDeviceData: Device? = null

  private var mShopId = -1



  private var mScreenSwitch: ScreenSwitchUtils? = null

  private var isPortrait = true

  private var mVideoFloatingShow = false


  private var listPickFragment: ListPickFragment? = null

  private var cruiseShopFragment: CruiseShopNewFragment? = null


  var binding: ActivityCruiseRemoteChangeBinding? = null

  var videoPlayFragment: VideoPlayFloatingFragment? = null

  var aiExecuteDateAdapter: VideoExecuteDateAdapter? = null

  /**
   * 是否简单模式
   */
  var isSimpleMode = false

  private var currentTimer: Long = 0




  var layoutParams: WindowManager.LayoutParams? = null

  private var dbviewshopIdStr = ""
  //秒
  private var mSkipeSeconds = 15




  /**
   * Wires every listener on this screen. All view access goes through the nullable binding, so if
   * a view is missing its listener is simply not set.
   */
  override fun addEvents() {
    //云台灵活度调节
    binding?.
    ptzFlexibilityTv?.setOnClickListener { view -> showPtzPopUp(view) }

    //快照成功回调
    binding?.screenQuickView?.setClickListener { path, sharePlace, snapShotTime ->
      if (!StringUtils.isBlank(path)) {
        quickShotSuccess(path, sharePlace, snapShotTime, null)
      }
    }
    //云台转向切换
    binding?.circleControlRl?.circleTurnRightIv?.setOnClickListener{
      binding?.circleControlRl?.circleTurnLeftIv?.visibility = View.VISIBLE
      binding?.circleControlRl?.circleTurnRightIv?.visibility = View.INVISIBLE
      val layoutParams1 =
        binding?.circleControlRl?.circleControlView?.layoutParams as ConstraintLayout.LayoutParams
      // In ConstraintLayout, -1 is UNSET and 0 is PARENT_ID. This pins the control wheel to the
      // parent's end and the snapshot block to the parent's start, swapping their sides. The
      // left-turn handler below restores them.
      layoutParams1.leftToLeft = -1
      layoutParams1.endToEnd = 0
      binding?.circleControlRl?.circleControlView?.layoutParams = layoutParams1
      val layoutParams2 =
        binding?.circleControlRl?.quickRl?.layoutParams as ConstraintLayout.LayoutParams
      layoutParams2.rightToRight = -1
      layoutParams2.leftToLeft = 0
      binding?.circleControlRl?.quickRl?.layoutParams = layoutParams2
    }
    binding?.circleControlRl?.circleTurnLeftIv?.setOnClickListener{
      binding?.circleControlRl?.circleTurnLeftIv?.visibility = View.INVISIBLE
      binding?.circleControlRl?.circleTurnRightIv?.visibility = View.VISIBLE
      val layoutParams1 =
        binding?.circleControlRl?.circleControlView?.layoutParams as ConstraintLayout.LayoutParams
      layoutParams1.leftToLeft = 0
      layoutParams1.endToEnd = -1
      binding?.circleControlRl?.circleControlView?.layoutParams = layoutParams1
      val layoutParams2 =
        binding?.circleControlRl?.quickRl?.layoutParams as ConstraintLayout.LayoutParams
      layoutParams2.rightToRight = 0
      layoutParams2.leftToLeft = -1
      binding?.circleControlRl?.quickRl?.layoutParams = layoutParams2
    }
    binding?.closePtzIv?.setOnClickListener { view ->
      KLog.i("CruiseRemoteChangeActivity", "onClick()~closePtzIv")
      showOrHidePtzLayout(false)
      videoPlayFragment?.setPtzState(false)
    }

    // 快照
    binding?.circleControlRl?.quickIv?.setOnClickListener { view ->
      if (System.currentTimeMillis() - currentTimer >= 1000) {
        currentTimer = System.currentTimeMillis()
        videoPlayFragment?.quickShotWithAnim(mShopId, 0, binding?.screenQuickView)
      }
    }
    //云台点击
    binding?.circleControlRl?.circleControlView?.setOnCoreClickListener(object :
      CircleControlView.OnClickListener {
      override fun onClick(view: View, position: Int) {
        // Direction codes from CircleControlView: 2 up, 0 down, 1 left, 3 right. The long-press
        // branch and the second wheel below use the same mapping.
        when (position) {
          2 -> videoPlayFragment?.ptzMoveUp()
          0 -> videoPlayFragment?.ptzMoveDown()
          1 -> videoPlayFragment?.ptzMoveLeft()
          3 -> videoPlayFragment?.ptzMoveRight()
        }
      }

      override fun onLongClick(view: View?, position: Int, speed: Int) {
        super.onLongClick(view, position, speed)
        // The step size is set before the move starts, so the continuous move uses the speed
        // reported by the long press.
        videoPlayFragment?.setPtzStepSize(speed)
        when (position) {
          // Each direction passes its own start code to ptzMoveStart. Position -1 is a press
          // inside the core, which stops movement instead of starting it.
          2 -> videoPlayFragment?.ptzMoveStart(66666)
          0 -> videoPlayFragment?.ptzMoveStart(55555)
          1 -> videoPlayFragment?.ptzMoveStart(44444)
          3 -> videoPlayFragment?.ptzMoveStart(33333)
          -1 -> {
            KLog.i("CruiseRemoteChangeActivity", "inside core menu click!")
            videoPlayFragment?.ptzMoveStop()
          }
        }
      }

      override fun onLongClickEnd(v: View?, position: Int) {
        super.onLongClickEnd(v, position)
        // Releasing a long press always stops PTZ, whichever direction was held.
        videoPlayFragment?.ptzMoveStop()

      }
    })
    //局放点击
    binding?.circleControlRl?.zoomPtzView?.setOnCoreClickListener(object :
      CirclePtzView.OnClickListener {
      override fun onClick(view: View, position: Int) {
        KLog.i("CruiseRemoteChangeActivity", "ptz zoom click position:" + position + " ~")

        // Zoom positions: 0 zooms in, 2 zooms out. Other positions send no zoom command, but the
        // delayed stop below still runs.
        when (position) {
          0 -> videoPlayFragment?.ptzZoomIn()
          2 -> videoPlayFragment?.ptzZoomOut()
        }
        // 停止云台
        mHandler.postDelayed({ videoPlayFragment?.ptzMoveStop() }, 400)
      }

      override fun onLongClick(v: View?, position: Int) {
        super.onLongClick(v, position)
        KLog.i("CruiseRemoteChangeActivity", "ptz zoom long click position:" + position + " ~")

        when (position) {
          0 -> videoPlayFragment?.ptzZoomIn()
          2 -> videoPlayFragment?.ptzZoomOut()
        }
      }

      override fun onLongClickEnd(view: View, position: Int) {
        super.onLongClickEnd(view, position)
        // Stops by device id through PlayManager rather than through the fragment. If mDeviceData
        // or its id is null, nothing is stopped.
        mDeviceData?.id?.let { PlayManager.getInstance().ptzCtrlStop(it) }
      }
    })
    //云台灵活度调节
    binding?.indicatorSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
      override fun onSeeking(seekParams: SeekParams) {
        KLog.i(
          "CruiseRemoteChangeActivity",
          "thumbPosition:" + seekParams.thumbPosition + ",progress:" + seekParams.progress
        )
        // The seek bar progress is passed straight through as the PTZ step size.
        videoPlayFragment?.setPtzStepSize(seekParams.progress)
      }

      override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
      override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
    })
    // 转速颜色
    val colors = IntArray(6)
    colors[0] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFCE00)
    colors[1] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFA841)
    colors[2] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFF746B)
    colors[3] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFCE00)
    colors[4] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFA841)
    colors[5] = ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFF746B)
    binding?.circleControlView?.setSpeedColors(colors)
    // A second control wheel, outside circleControlRl, with the same mapping and the same
    // start/stop behaviour as the one above. Keep the two in step.
    binding?.circleControlView?.setOnCoreClickListener(object : CircleControlView.OnClickListener {
      override fun onClick(view: View, position: Int) {
        when (position) {
          2 -> videoPlayFragment?.ptzMoveUp()
          0 -> videoPlayFragment?.ptzMoveDown()
          1 -> videoPlayFragment?.ptzMoveLeft()
          3 -> videoPlayFragment?.ptzMoveRight()
        }
      }

      override fun onLongClick(view: View?, position: Int, speed: Int) {
        super.onLongClick(view, position, speed)
        videoPlayFragment?.setPtzStepSize(speed)
        when (position) {
          2 -> videoPlayFragment?.ptzMoveStart(66666)
          0 -> videoPlayFragment?.ptzMoveStart(55555)
          1 -> videoPlayFragment?.ptzMoveStart(44444)
          3 -> videoPlayFragment?.ptzMoveStart(33333)
          -1 -> {
            KLog.i("CruiseRemoteChangeActivity", "inside core menu click!")
            videoPlayFragment?.ptzMoveStop()
          }
        }
      }

      override fun onLongClickEnd(v: View?, position: Int) {
        super.onLongClickEnd(v, position)
        videoPlayFragment?.ptzMoveStop()

      }
    })

    // Statistics callback used by the bottom dock. Its commit path mirrors
    // cruiseVideoStaticsView's below. Only this one syncs the shop fragment's card page on point
    // click.
    binding?.bottomDockerView?.callback = object :CruiseStatisticsHeader.ICruiseStatisticsCallback{
      override fun onNext() {
        super.onNext()
      }

      override fun onPrev() {
        super.onPrev()
      }

      override fun onSingleCardPointClick(index: Int) {
        cruiseShopFragment?.syncSingleCardPageState(index)
      }

      override fun onUnQualifiedTrigger() {
        triggerErrorList(0)
      }

      override fun onQalifiedTrigger() {
        triggerErrorList(1)
      }

      override fun onUnfitTrigger() {
        triggerErrorList(-1)
      }

      override fun onUnDoTrigger() {
        triggerErrorList(2)
      }

      override fun onCommit() {
        // Ignores a second commit within 600 ms. The guard is keyed by this tag string.
        if (CommonUtils.isFastRepeatClick(600, "CruiseRemoteChangeActivity")){
          return
        }


        // While the list picker is showing, commit only closes it and does not submit.
        if (listPickFragment != null &&  listPickFragment?.isVisible == true){
          hideFragment(listPickFragment)
          return
        }

        // Blocks submission while the shop fragment exists but is hidden. A null fragment passes
        // this check.
        if (cruiseShopFragment != null &&  cruiseShopFragment?.isVisible == false){
          ToastUtil.showToast(this@CruiseRemoteChangeActivity, getString(R.string.please_check_abnormal_store_inspection))
          return
        }

        // When the company config enables it, a minimum cruise duration is enforced. The
        // configured minutes are converted to ms, e.g. 5 min → 5 * 60 * 1000 = 300000 ms.
        if (CompanyConfigUtils.getRemoteSubmitOverTime(applicationContext)) {
          if (isSimpleMode) {
            // Simple mode reads the elapsed time from the bottom dock, the normal mode from
            // cruiseVideoStaticsView. A missing view counts as 0 ms, so the submit is refused.
            val total = binding?.bottomDockerView?.totalMillisecond ?: 0
            if (total < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity) * 60 * 1000) {
              ToastUtil.showToast(
                applicationContext,
                getString(
                  R.string.cruise_short_duration_no_submit,
                  CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity)
                )
              )
              // The submit click point is recorded even when the submit is refused for being too
              // short.
              WDZBuriedPointManager.getInstance().addPoint(
                this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
              )
              return
            }
          } else {
            val total = binding?.cruiseVideoStaticsView?.totalMillisecond ?: 0
            if (total < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity) * 60 * 1000) {
              ToastUtil.showToast(
                applicationContext,
                getString(
                  R.string.cruise_short_duration_no_submit,
                  CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity)
                )
              )
              WDZBuriedPointManager.getInstance().addPoint(
                this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
              )
              return
            }
          }
        }
        // Download state and the floating video are settled before onCommitTask runs.
        updateDownloadVideoState()
        mVideoFloatingShow = false
        videoPlayFragment?.hideFloatVideo()
        cruiseShopFragment?.onCommitTask()
        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
          EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
        )
      }
    }

    // Same commit rules as the bottom dock callback. Next, prev and card point clicks only fall
    // through to the defaults here.
    binding?.cruiseVideoStaticsView?.callback = object : CruiseStatisticsHeader.ICruiseStatisticsCallback{
      override fun onNext() {
        super.onNext()
      }

      override fun onPrev() {
        super.onPrev()
      }

      override fun onSingleCardPointClick(index: Int) {
        super.onSingleCardPointClick(index)
      }

      override fun onUnQualifiedTrigger() {
        triggerErrorList(0)
      }

      override fun onQalifiedTrigger() {
        triggerErrorList(1)
      }

      override fun onUnfitTrigger() {
        triggerErrorList(-1)
      }

      override fun onUnDoTrigger() {
        triggerErrorList(2)
      }

      override fun onCommit() {
        if (CommonUtils.isFastRepeatClick(600, "CruiseRemoteChangeActivity")){
          return
        }

        if (listPickFragment != null &&  listPickFragment?.isVisible == true){
          hideFragment(listPickFragment)
          return
        }

        if (cruiseShopFragment != null &&  cruiseShopFragment?.isVisible == false){
          ToastUtil.showToast(this@CruiseRemoteChangeActivity, getString(R.string.please_check_abnormal_store_inspection))
          return
        }

        if (CompanyConfigUtils.getRemoteSubmitOverTime(applicationContext)) {
          if (isSimpleMode) {
            val total = binding?.bottomDockerView?.totalMillisecond ?: 0
            if (total < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity) * 60 * 1000) {
              ToastUtil.showToast(
                applicationContext,
                getString(
                  R.string.cruise_short_duration_no_submit,
                  CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity)
                )
              )
              WDZBuriedPointManager.getInstance().addPoint(
                this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
              )
              return
            }
          } else {
            val total = binding?.cruiseVideoStaticsView?.totalMillisecond ?: 0
            if (total < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity) * 60 * 1000) {
              ToastUtil.showToast(
                applicationContext,
                getString(
                  R.string.cruise_short_duration_no_submit,
                  CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseRemoteChangeActivity)
                )
              )
              WDZBuriedPointManager.getInstance().addPoint(
                this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
              )
              return
            }
          }
        }
        updateDownloadVideoState()
        mVideoFloatingShow = false
        videoPlayFragment?.hideFloatVideo()
        cruiseShopFragment?.onCommitTask()
        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageId,
          EventTrackRemoteCruise.BP_REMOTE_SUBMIT.pageName, BuriedPointEventType.Click
        )
      }
    }

    binding?.drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
      override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
      override fun onDrawerOpened(drawerView: View) {
        // 斜滑切换开关
        if (mScreenSwitch != null) {
          mScreenSwitch?.setEnable(false)
        }
        // 横屏
        if (!isPortrait) {
          // Only the landscape layout forwards drawer state to the video fragment.
          videoPlayFragment?.onDrawerOpened()
        }
      }

      override fun onDrawerClosed(drawerView: View) {
        // 斜滑切换开关
        if (mScreenSwitch != null) {
          mScreenSwitch?.setEnable(true)
        }
        // 横屏
        if (!isPortrait) {
          videoPlayFragment?.onDrawerClosed()
        }
      }

      override fun onDrawerStateChanged(newState: Int) {}
    })

    findViewById<View>(R.id.hide_device_iv).setOnClickListener { view -> this.onViewClicked(view) }


    /**
     * AI相关
     */
    binding?.btAiFold?.setOnClickListener { view ->
      binding?.btAiFold?.visibility = View.GONE
      binding?.relateAiUnfold?.visibility = View.VISIBLE
      // Unfolding loads the AI records for dbviewshopIdStr. Folding clears the adapter's list.
      getRecordForXundian(dbviewshopIdStr)
    }

    binding?.btAiUnfold?.setOnClickListener { view ->
      binding?.btAiFold?.visibility = View.VISIBLE
      binding?.relateAiUnfold?.visibility = View.GONE
      aiExecuteDateAdapter?.clearList()
      aiExecuteDateAdapter?.notifyDataSetChanged()
    }

    binding?.rulerView?.setOnBarMoveListener(object : OnBarMoveListener {
      override fun onDragBar(isLeftDrag: Boolean, currentTime: Long) {
        KLog.i("CruiseRemoteChangeActivity", "onDragBar isLeftDrag:$isLeftDrag , currentTime:$currentTime")

        // Dragging only updates the replay time and labels. Playback starts in onBarMoveFinish.
        this@CruiseRemoteChangeActivity.setReplayTime(currentTime)
        binding?.timeTv?.text = DateUtils.getDateTime(currentTime)
        videoPlayFragment?.timeSelect?.text = DateUtils.getTime(currentTime)
      }

      override fun onMoveExceedStartTime() {

      }

      override fun onMoveExceedEndTime() {
      }

      override fun onBarMoving(currentTime: Long) {
        binding?.timeTv?.text = DateUtils.getDateTime(currentTime)
      }

      override fun onBarMoveFinish(currentTime: Long) {
        KLog.i("CruiseRemoteChangeActivity", "onBarMoveFinish currentTime:$currentTime")

        this@CruiseRemoteChangeActivity.setReplayTime(currentTime)
        binding?.timeTv?.text = DateUtils.getDateTime(currentTime)
        videoPlayFragment?.timeSelect?.text = DateUtils.getTime(currentTime)

        // Replay starts from the time where the bar stopped. The ruler is reopened for moving only
        // after that.
        playHistory(currentTime)

        binding?.rulerView?.openMove()

        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity,
          EventTrackRemoteCruise.BP_REMOTE_DRAG_REPLAY.pageId,
          EventTrackRemoteCruise.BP_REMOTE_DRAG_REPLAY.pageName,
          BuriedPointEventType.Common
        )
      }



      override fun onMaxScale() {

      }

      override fun onMinScale() {
      }
    })

    binding?.rulerView?.setOnRulerControlListener(object : OnRulerControlListener {
      override fun onFastForward(currentTime: Long) {
        KLog.i("CruiseRemoteChangeActivity", "onFastForward currentTime:$currentTime")

        // Times are epoch ms, since they are compared with System.currentTimeMillis(). With
        // mSkipeSeconds = 15 the jump is 15000 ms.
        var l = currentTime
        l += mSkipeSeconds * 1000
        // Fast forward is refused when the target would lie in the future. The ruler and playback
        // are then left unchanged.
        if (l > System.currentTimeMillis()) {
          KLog.e("CruiseRemoteChangeActivity", "超出当前时间，禁止快进！")
          return
        }
        binding?.rulerView?.setCurrentTimeMillis(l)

        playHistory(l)

        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity,
          EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageId,
          EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageName,
          BuriedPointEventType.Click
        )

      }

      override fun onRewind(currentTime: Long) {
        KLog.i("CruiseRemoteChangeActivity", "onRewind currentTime:$currentTime")
        // Rewind steps back by the same 15000 ms, with no lower bound applied here.
        var l = currentTime
        l -= mSkipeSeconds * 1000
        binding?.rulerView?.setCurrentTimeMillis(l)

        playHistory(l)

        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity,
          EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageId,
          EventTrackRemoteCruise.BP_REMOTE_REPLAY.pageName,
          BuriedPointEventType.Click
        )

      }
    })

    binding?.recordCloseIv?.setOnClickListener { view ->
      returnLiveModel()
    }

    binding?.rgTopTitle?.setOnCheckedChangeListener { group, checkedId ->
      val checkedRadioButtonId = group.checkedRadioButtonId
      // Reads the group's checked id, which matches the checkedId argument. The list tab shows
      // devices and the overview tab shows presets, each logging its own point.
      if (checkedRadioButtonId == R.id.rb_list) {
        showDeviceFragment()
        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity,
          EventTrackRemoteCruise.BP_REMOTE_CHANGE_DEVICE.pageId,
          EventTrackRemoteCruise.BP_REMOTE_CHANGE_DEVICE.pageName,
          BuriedPointEventType.Click
        )
      } else if (checkedRadioButtonId == R.id.rb_overview) {
        showPresetFragment()

        WDZBuriedPointManager.getInstance().addPoint(
          this@CruiseRemoteChangeActivity,
          EventTrackRemoteCruise.BP_REMOTE_CHANGE_PRESET.pageId,
          EventTrackRemoteCruise.BP_REMOTE_CHANGE_PRESET.pageName,
          BuriedPointEventType.Click
        )
      }
    }
  }


}
