/*
 * Shows a robot's WebRTC video stream with either a second stream or a map in a small overlay, and
 * turns touches on a circular pad into movement or camera commands sent over a WebRTC data
 * channel. setWebRtcUrl must run first: it starts the main stream and registers two data channels,
 * and their incoming Base64 JSON messages drive the tip banners, light icon, direction indicator
 * and go-to-point prompt. The pad callbacks store angle and speeds in fields that both
 * sendControlCmd and the repeating CustomTimer read, so a held press keeps resending the last
 * command. Taps on the large view go through the inherited handler to slide the bottom bar in and
 * out, and presenter callbacks start the second stream, fill the point list and open the flow
 * dialog.
 */
package com.teldatro.lib_robot.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Message
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.FragmentRobotVideoPlayBinding
import com.teldatro.lib_robot.databinding.ItemRobotFullScrennPosBinding
import com.teldatro.lib_robot.iview.IRobotVideoPlayView
import com.teldatro.lib_robot.model.AngleWifiInfo
import com.teldatro.lib_robot.model.CameraAlignmentInfoV2
import com.teldatro.lib_robot.model.ChannelDataInfo
import com.teldatro.lib_robot.model.ControlStateInfo
import com.teldatro.lib_robot.model.ExploreMappingStateInfo
import com.teldatro.lib_robot.model.GoToPointStateInfo
import com.teldatro.lib_robot.model.LightStateChangeInfo
import com.teldatro.lib_robot.model.LightStateInfo
import com.teldatro.lib_robot.model.RobotControlInfo
import com.teldatro.lib_robot.model.RobotWifiInfo
import com.teldatro.lib_robot.model.VideoControlInfoV2
import com.teldatro.lib_robot.model.WebRtcPlayInfo
import com.teldatro.lib_robot.presenter.RobotVideoPlayPresenter
import com.teldatro.lib_robot.ui.activity.RobotVideoPlayControlActivity
import com.teldatro.lib_robot.ui.activity.map.CreateMapActivity
import com.teldatro.lib_robot.utils.setOnSlowClickListener
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.MyCircleControlView
import com.teldatro.lib_robot.wiget.RobotAnimView
import com.teldatro.lib_robot.wiget.RobotFlowInfoDialog
import com.teldatro.lib_robot.wiget.RobotGetTrackView
import com.teldatro.lib_robot.wiget.RobotLoadFailView
import com.teldatro.lib_robot.wiget.RtcDataChannelManager
import com.teldatro.lib_robot.wiget.WebRtcSfuPlayView
import com.teldatro.lib_store_home.model.BusinessIndicatorsDataModel
import com.teldatro.model.robot.MapPoint
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

/**
 * mIsVideoShow decides whether the small overlay slot holds the auxiliary video or the map view.
 * mRobotId and mDeviceIdFun are passed to the presenter when the second stream URL is requested or
 * a point is chosen, and mDepId scopes the daily flow query.
 */
class RobotVideoPlayFragment(//机器人摄像头+机器视角摄像头
    private var mIsVideoShow: Boolean, private var mRobotId: Int, private var mDeviceIdFun: Int, private var mDepId: Int
) : BaseMvpBindingFragment<IRobotVideoPlayView, RobotVideoPlayPresenter, FragmentRobotVideoPlayBinding>(),
    IRobotVideoPlayView {


    /**
     * currentShowMainView is the view laid out full size and currentShowOtherView is the small
     * overlay. Every click handler compares the tapped view with currentShowMainView: a tap on the
     * large view toggles the bottom bar, and a tap on the small view swaps the two through
     * changeLargeShow.
     */
    private var currentShowMainView: View? = null

    //副屏展示
    private var currentShowOtherView: View? = null

    /**
     * Set by setWebRtcUrl and kept current by the track view callback. It controls whether the
     * stop-track button is visible, and its negation is passed twice to getWebRtcUrl when the
     * second stream is requested.
     */
    private var needTrackFirst = false
    /**
     * With Long.MAX_VALUE as the duration the timer never finishes in practice. It stops only
     * through cancel on click, at the end of a long press or when the view is destroyed.
     */
    private val timer = CustomTimer(Long.MAX_VALUE, 400)//倒计时类
    /**
     * lineSpeed and radSpeed hold the last raw values from the pad, before clamping. Timer ticks
     * read them to repeat the command while a long press holds still.
     */
    private var lineSpeed = 0f//线速度
    private var radSpeed = 0f//角速度
    /**
     * Time of the last command sent by either the speed callback or a timer tick. Both paths write
     * it, so a fresh pad update pushes back the next timer resend.
     */
    private var lasTimer = AtomicLong(0)//上一次记录时间
    /**
     * Direction letter worked out in onAngle. Only the camera-control branch of sendControlCmd
     * puts it into the message; the drive branch ignores it.
     */
    private var cmdAngle = "U"//上一次控制的角度
    /**
     * Any angle from 90 to 270 inclusive sends a linear speed of 0, so only rotation goes out. For
     * example, angle 180 with speeds 0.5 and 0.3 sends 0 and 0.3, while angle 30 sends 0.5 and
     * 0.3.
     */
    private var mangle = 0F//圆盘记录的角度，当点击事件后用户可能还停留在圆盘上，此时记录位置如果是后退则不发后退命令
    private var mMapBitmap: Bitmap? = null


    /**
     * Index 0 carries movement and camera commands, and index 1 carries only the light toggle.
     * Both channels are registered with the same receive handler.
     */
    private val listLabel = listOf("rpc_relay", "rpc_relay_ext1")//rpc_relay_ext1 为控制灯光通道

    /**
     * Backing list for the point adapter. It is cleared and refilled on each successful load, and
     * row clicks read it by layout position, so it must stay in step with what the adapter shows.
     */
    private val robotPosInfoList = mutableListOf<RobotPosInfo>()

    /**
     * lastClickTime throttles cameraAlignment, and lastLightClickTime throttles changeLightState.
     * Each starts at 0, so the first call always goes through.
     */
    private var lastClickTime = 0L //上次点击时间
    private var lastLightClickTime = 0L
    /**
     * When true, sendControlCmd sends camera commands instead of drive speeds, a long press does
     * not start the timer, and the direction indicator stays hidden.
     */
    private var isControlVideo = false//控制视频摄像头

    /**
     * An inner class, so its ticks read and write the fragment's speed, angle and time fields
     * directly.
     */
    inner class CustomTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            val timeBack = System.currentTimeMillis()
            // Ticks arrive about every 400 ms, but a tick sends only when more than 400 ms have
            // passed since the last command. For example, a speed update at t=1000 makes a tick at
            // t=1300 skip, and a tick at t=1700 send.
            if (timeBack - lasTimer.get() > 400) {
                KLog.e("abc", "onTick: $timeBack")
                // Applies the same 90..270 rule as the speed callback, so a held backward press
                // keeps sending zero linear speed.
                sendControlCmd(
                    if (mangle in 90f..270f) 0f else lineSpeed,
                    radSpeed,
                    cmdAngle,
                    isControlVideo
                )
                // Recording the send time here keeps the next tick from sending again within 400
                // ms.
                lasTimer.set(timeBack)
            }
        }

        override fun onFinish() {

        }
    }


    companion object {
        /**
         * TAG labels this class's log lines. The two speed limits are mutable companion vars, so
         * any change applies to every instance of the fragment.
         */
        private const val TAG = "RobotVideoPlayFragment"

        var LINE_SPEED_MAX = 0.9f//线速度上限

        var RAD_SPEED_MAX = 0.6f//角速度上限

    }



    /**
     * 设置播放地址
     */
    fun setWebRtcUrl(url: String, needTrackFirst: Boolean, onDisConnectFun: (needTrack: Boolean) -> Unit) {

        // The flag is stored before the stop button's visibility is read from it below.
        this.needTrackFirst = needTrackFirst

        binding.imStopGetVideo.visibility = if (this.needTrackFirst) View.VISIBLE else View.GONE

        // The stop button halts track video and audio on both the main and auxiliary views. Extra
        // taps within 2000 ms are ignored.
        binding.imStopGetVideo.setOnSlowClickListener(2000) {
            binding.videoRobotPlayView.stopTrackVideoAudio()
            binding.videoRobotPlayViewAuxiliary.stopTrackVideoAudio()
        }

        // The main stream gets a loading animation view, a failure view and a track view. A tap on
        // the failure view hands the current needTrackFirst back to the caller's onDisConnectFun
        // so the caller can reconnect.
        binding.videoRobotPlayView.setWebRtcUrl(
            WebRtcPlayInfo(
                url,
                this@RobotVideoPlayFragment.requireActivity(),
                RobotAnimView(this@RobotVideoPlayFragment.requireActivity()),
                RobotLoadFailView(this@RobotVideoPlayFragment.requireActivity()).apply {
                    setOnSlowClickListener(2000) {
                        onDisConnectFun.invoke(this@RobotVideoPlayFragment.needTrackFirst)
                    }
                },
                RobotGetTrackView(this@RobotVideoPlayFragment.requireActivity()).apply {
                    // Keeps the fragment's flag and the stop button's visibility in step whenever
                    // the track view reports a change.
                    onTrackViewChange = {
                        this@RobotVideoPlayFragment.needTrackFirst = it
                        binding.imStopGetVideo.visibility =
                            if (this@RobotVideoPlayFragment.needTrackFirst) View.VISIBLE else View.GONE
                    }
                },
                this.needTrackFirst
            )
        )

        // Builds one RtcDataChannelManager for each label. Both channels share this receive
        // handler and this list of state requests.
        binding.videoRobotPlayView.addDataChannel(listLabel.map { channelName ->
            RtcDataChannelManager().apply {
                this.channelName = channelName

                // The incoming buffer is read whole, from its current position to its limit, as
                // JSON into ChannelDataInfo. That object's data field is then Base64-decoded into
                // the JSON text handled below.
                onReceiveMsg = { _, buffer ->

                    buffer?.let {
                        it.data.let {

                            val decoder = Base64.decode(GsonUtils.fromJson(
                                String(ByteArray(it.remaining()).apply {
                                    it.get(this)
                                }), ChannelDataInfo::class.java).data, Base64.DEFAULT)

                            val info = String(decoder)
                            // An empty decoded payload is dropped before anything is posted to the
                            // UI.
                            if (info.isEmpty()) return@let

                            KLog.e(TAG, "info:_____$info")


                            // The handling is posted to the root view's message queue, so every
                            // view update below runs on the main thread.
                            binding.root.post {

                                // A parse error, or a failed non-null assertion on a missing
                                // field, is swallowed by the catch below. A malformed message
                                // therefore leaves the UI unchanged.
                                try {
                                    // Branches test the raw text with contains, in this order, and
                                    // only the first match runs. A message whose text holds both
                                    // "offset_angle" and "led_status" is treated as an angle
                                    // update.
                                    when {
                                        info.contains("robot_control_state") -> {//代表自主避障状态提示
                                            val data = JSONObject.parseObject(info).getJSONObject("msg")?.getInteger("data")
                                            // Only data equal to 2 shows the obstacle-avoidance
                                            // tip. Any other value leaves the banner as it is.
                                            if (data == 2) {//2 时提示自主避障

                                                binding.linTips.visibility = View.VISIBLE
                                                binding.tvContent.text =
                                                    requireActivity().getString(R.string.robot_autonomous_obstacle_avoidance)
                                                // The tip hides itself after 5000 ms, and only if
                                                // the activity is still attached and not finishing
                                                // or destroyed.
                                                binding.linTips.postDelayed({
                                                    if (this@RobotVideoPlayFragment.activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                                                        binding.linTips.visibility = View.GONE
                                                    }
                                                }, 5000)

                                            }
                                        }
                                        info.contains("offset_angle") -> {
                                            // The offset is scaled by -3 and truncated toward
                                            // zero. For example, 10.5 becomes -31.5 and then -31
                                            // before it reaches the indicator.
                                            setAngle((-3 * JSONObject.parseObject(info).getJSONObject("msg")?.getFloat("offset_angle")!!).toInt())
                                        }
                                        info.contains("signal_status") -> {
                                            val signal = JSONObject.parseObject(info).getJSONObject("msg").getFloat("rtt_avg")!!
                                            // rtt_avg from 150 to 300 inclusive shows the
                                            // network-change tip, and above 300 shows the
                                            // weak-network tip. Below 150 nothing happens, and a
                                            // tip that is already showing is left to its own
                                            // timeout.
                                            if (signal in 150f..300f) {

                                                binding.linTips.visibility = View.VISIBLE
                                                binding.tvContent.text = requireActivity().getString(R.string.robot_net_change)
                                                binding.linTips.postDelayed({
                                                    if (this@RobotVideoPlayFragment.activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                                                        binding.linTips.visibility = View.GONE
                                                    }
                                                }, 5000)

                                            } else if (signal > 300f) {
                                                binding.linTips.visibility = View.VISIBLE
                                                binding.tvContent.text = requireActivity().getString(R.string.robot_net_weak)
                                                binding.linTips.postDelayed({
                                                    if (this@RobotVideoPlayFragment.activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                                                        binding.linTips.visibility = View.GONE
                                                    }
                                                }, 5000)

                                            }
                                        }
                                        info.contains("led_status") -> {
                                            val ledStatus = JSONObject.parseObject(info).getJSONObject("msg").getBoolean("data")
                                            // Posted once more, so the icon update runs in a later
                                            // main-thread pass than the parse.
                                            binding.root.post {
                                                binding.ivLightState.visibility = if (ledStatus) View.VISIBLE else View.GONE

                                            }
                                        }
                                        info.contains("robot_status") -> {
                                            val jsonObject = JSONObject.parseObject(info)
                                            val robotState = jsonObject.getJSONObject("msg").getInteger("robot_status")//机器人状态
                                            val error_code = jsonObject.getJSONObject("msg").getString("error_code")//错误码
                                            val task_type = jsonObject.getJSONObject("msg").getInteger("task_type")//任务类型
                                            val goal_name = jsonObject.getJSONObject("msg").getString("goal_name")//位置的名称
                                            // The go-to-point prompt shows only when robot_status
                                            // is 1, task_type is 0 and error_code is the string
                                            // "1", with goal_name filled into the text. Any other
                                            // robot_status message hides it.
                                            if (robotState != null && robotState == 1 && task_type != null && task_type == 0 && error_code == "1") {
                                                binding.tvContentPosGo.text = requireActivity().getString(R.string.robot_goto_shelf_left, goal_name)
                                                binding.linTipsPosGo.visibility = View.VISIBLE
                                            } else {
                                                binding.linTipsPosGo.visibility = View.GONE
                                            }
                                        }
                                        info.contains("exploration_status") -> {
                                            JSONObject.parseObject(info)
                                        }

                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }

                // Builds six state requests. Each default-constructed model is serialized to JSON
                // and Base64-encoded, and the list is handed to the channel manager.
                onStateChangeMessage = mutableListOf<String>().apply {
                    add(com.teldatro.utils.Base64.encode(GsonUtils.toJson(RobotWifiInfo()).toByteArray())!!)
                    add(com.teldatro.utils.Base64.encode(GsonUtils.toJson(AngleWifiInfo()).toByteArray())!!)
                    add(com.teldatro.utils.Base64.encode(GsonUtils.toJson(ControlStateInfo()).toByteArray())!!)
                    add(com.teldatro.utils.Base64.encode(GsonUtils.toJson(LightStateInfo()).toByteArray())!!)
                    add(com.teldatro.utils.Base64.encode(GsonUtils.toJson(GoToPointStateInfo()).toByteArray())!!)
                    add(com.teldatro.utils.Base64.encode(GsonUtils.toJson(ExploreMappingStateInfo()).toByteArray())!!)
                }
            }
        }.toMutableList())

    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Returning false, together with the empty fetchData, means the base class triggers no data
     * load for this fragment.
     */
    override fun forceFetchData(): Boolean = false

    override fun fetchData() {
    }

    override fun initialize() {
        // Loads a demo bitmap into the field. It is not pushed to ivMap until setImageBitmap runs.
        mMapBitmap = BitmapFactory.decodeResource(resources, R.mipmap.robot_demo_img)

        // Both modes start with the main video large and keep the second-video and go-to-point
        // buttons hidden. They differ only in which view fills the overlay slot and whether the
        // map is visible.
        if (mIsVideoShow) {
            currentShowMainView = binding.videoRobotPlayView
            currentShowOtherView = binding.videoRobotPlayViewAuxiliary
            binding.ivOpenMoreVideo.visibility = View.GONE
            binding.tvGoPoint.visibility = View.GONE
            binding.ivMap.visibility = View.GONE

        } else {
            currentShowMainView = binding.videoRobotPlayView
            currentShowOtherView = binding.ivMap
            binding.ivOpenMoreVideo.visibility = View.GONE
            binding.tvGoPoint.visibility = View.GONE
            binding.ivMap.visibility = View.VISIBLE
        }

        binding.videoRobotPlayViewAuxiliary.setOnClickListener {
            // When this view is already large, the tap sends 88888 to the handler, which toggles
            // the bottom bar instead of swapping views.
            if (it == currentShowMainView) {
                //触发首次点击 否则进入无法隐藏
                mHandler.sendEmptyMessage(88888)
                return@setOnClickListener
            }
            changeLargeShow(binding.videoRobotPlayViewAuxiliary, binding.videoRobotPlayView)
        }

        binding.videoRobotPlayView.setOnClickListener {
            if (it == currentShowMainView) {
                //触发首次点击 否则进入无法隐藏
                mHandler.sendEmptyMessage(88888)
                return@setOnClickListener
            }
            // In video mode the small partner is the auxiliary stream. Otherwise it is the map.
            if (mIsVideoShow) {
                changeLargeShow(binding.videoRobotPlayView, binding.videoRobotPlayViewAuxiliary)
            } else {
                changeLargeShow(binding.videoRobotPlayView, binding.ivMap)
            }
        }

        binding.ivMap.setOnClickListener {
            if (it == currentShowMainView) {
                //触发首次点击 否则进入无法隐藏
                mHandler.sendEmptyMessage(88888)
                return@setOnClickListener
            }
            changeLargeShow(binding.ivMap, binding.videoRobotPlayView)
        }
        binding.videoContainerBottomZoomIn.setOnClickListener {
            // Either host activity can switch the video mode. Any other host makes this button do
            // nothing.
            if (requireActivity() is RobotVideoPlayControlActivity) {
                (requireActivity() as RobotVideoPlayControlActivity).changeVideoMode()
            }
            if (requireActivity() is CreateMapActivity) {
                (requireActivity() as CreateMapActivity).changeVideoMode()
            }
        }

        //切换音频
        binding.ivChangeVoice.setOnClickListener {
            changeAudioTrackStatus()

        }
        binding.tvGoPoint.setOnClickListener {
            // Opens the point drawer from the end edge and removes the dimming scrim, so the video
            // stays visible behind it.
            binding.drawerLayoutFilter.openDrawer(Gravity.END)
            binding.drawerLayoutFilter.setScrimColor(Color.TRANSPARENT)

        }

        // A tap on the root closes the point drawer if it is open and otherwise does nothing.
        binding.root.setOnClickListener {
            if (binding.drawerLayoutFilter.isDrawerOpen(Gravity.END)) {

                binding.drawerLayoutFilter.closeDrawer(Gravity.END)
            }
        }
        //显示客流
        binding.ivShowFlowInfo.setOnClickListener {

            // Toggles the small flow window. Its own click opens the full dialog.
            if (binding.conFlowInfoWindows.visibility == View.VISIBLE) {
                binding.conFlowInfoWindows.visibility = View.GONE
            } else {
                binding.conFlowInfoWindows.visibility = View.VISIBLE
            }

        }
        //点击客流弹窗
        binding.conFlowInfoWindows.setOnClickListener {
            // Requests the business indicators for the whole current day, from 00:00:00 to
            // 23:59:59, for mDepId. The remaining numbers are passed unchanged to the presenter.
            val date = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
            presenter.getBusinessIndicatorsData(
                this, mDepId, "$date 00:00:00", "$date 23:59:59", 2, 0, 24, 0
            )
        }


        //切换另一路视频
        binding.ivOpenMoreVideo.setOnSlowClickListener(1000) {
            // The URL is fetched only when the auxiliary view is not playing. The button stays
            // disabled until the success or error callback turns it back on, which blocks repeated
            // requests.
            if (!binding.videoRobotPlayViewAuxiliary.isVideoPlay) {
                binding.ivOpenMoreVideo.isEnabled = false
                presenter.getWebRtcUrl(this, mRobotId, mDeviceIdFun, "bottom", !needTrackFirst, !needTrackFirst)
            }
            // Hiding the auxiliary view also calls changeLargeShow so that the main video ends up
            // large again.
            if (binding.videoRobotPlayViewAuxiliary.visibility == View.VISIBLE) {
                binding.videoRobotPlayViewAuxiliary.visibility = View.GONE
                changeLargeShow(binding.videoRobotPlayView, binding.videoRobotPlayViewAuxiliary)
            } else {
                binding.videoRobotPlayViewAuxiliary.visibility = View.VISIBLE
            }
            // The icon follows the auxiliary view's visibility just set above.
            binding.ivOpenMoreVideo.setImageResource(
                if (binding.videoRobotPlayViewAuxiliary.visibility == View.VISIBLE) R.mipmap.ico_use_other_video else R.mipmap.ico_unused_other_video
            )
        }

        //轮盘
        binding.circleControlView.setOnCoreClickListener(object : MyCircleControlView.OnClickListener {
            override fun onClick(view: View?, position: Int) {
                Log.e("abc", "onClick: $")
                // Stops the repeat timer and then sends a zero-speed "S" command 350 ms later in
                // the current mode.
                timer.cancel()
                binding.conDirectionIndicatorView.visibility = View.GONE
                binding.circleControlView.postDelayed({
                    sendControlCmd(0f, 0f, "S", isControlVideo)
                }, 350)
            }

            override fun onLongClick(view: View?, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                KLog.e("abc", "onLongClick: $")
                if (!isControlVideo) {
                    // In camera mode a long press sends nothing repeatedly. Only drive mode starts
                    // the 400 ms resend loop.
                    timer.start()
                }
            }

            override fun onLongClickEnd(view: View?, position: Int, x: Float, y: Float) {
                super.onLongClickEnd(view, position, x, y)
                // Stops the resend loop and, like onClick, sends a delayed zero-speed "S" stop.
                timer.cancel()
                binding.conDirectionIndicatorView.visibility = View.GONE
                binding.circleControlView.postDelayed({
                    sendControlCmd(0f, 0f, "S", isControlVideo)
                }, 350)
            }

            override fun onAngle(angle: Int) {
                // The angle is stored before super is called and before the direction letter is
                // chosen, so the next speed callback already sees it.
                mangle = angle.toFloat()
                super.onAngle(angle)
                binding.conDirectionIndicatorView.visibility = if (isControlVideo) View.GONE else View.VISIBLE
                // The ranges share their end points, and the first matching branch wins. So 45
                // maps to U, 135 to D, 225 to L and 315 to U, and for example 100 maps to R.
                // Values outside 0..360 fall back to U.
                cmdAngle = if (angle in 0..45 || angle in 315..360) {
                    "U"
                } else if (angle in 225..315) {
                    "L"
                } else if (angle in 135..225) {
                    "D"
                } else if (angle in 45..135) {
                    "R"
                } else {
                    "U"
                }
            }

            override fun onLineSpeedAndRadSpeed(lineSpeed: Float, radSpeed: Float) {
                super.onLineSpeedAndRadSpeed(lineSpeed, radSpeed)
                // Every speed update sends at once and resets lasTimer. The timer therefore
                // resends only while the finger rests without producing new speeds.
                lasTimer.set(System.currentTimeMillis())
                this@RobotVideoPlayFragment.lineSpeed = lineSpeed
                this@RobotVideoPlayFragment.radSpeed = radSpeed
                sendControlCmd(
                    if (mangle in 90f..270f) 0f else lineSpeed,
                    radSpeed,
                    cmdAngle,
                    isControlVideo
                )

            }
        })

        refreshPosPoint()
    }

    fun refreshPosPoint() {
    }

    /**
     * 切换视频 上下屏
     */
    private fun changeLargeShow(viewLarge: View?, viewSmall: View?) {

        // A null argument keeps the current assignment. This lets landScape and portrait re-lay
        // out the views for the new orientation without swapping them.
        viewLarge?.let { currentShowMainView = it }
        viewSmall?.let { currentShowOtherView = it }
        // In landscape the overlay is 30% of the display height wide with a 0.618 height ratio.
        // For a height of 1080 that gives 324 by 200. If the orientation is neither landscape nor
        // portrait, nothing changes.
        if (DensityUtils.isLandscape(requireActivity())) {
            currentShowMainView?.layoutParams?.let { layoutParams ->
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                currentShowMainView!!.layoutParams = layoutParams
            }

            // The large stream's surface is placed below and the small one's on top, so the
            // overlay video is not hidden behind the full-size surface.
            if (currentShowMainView is WebRtcSfuPlayView) {

                (currentShowMainView as WebRtcSfuPlayView).setSurfaceViewZIndex(false)
            }
            currentShowOtherView?.layoutParams?.let { layoutParams ->
                layoutParams.width = (DensityUtils.getDisplayHeight(requireContext()) * 0.3).toInt()
                layoutParams.height = (DensityUtils.getDisplayHeight(requireContext()) * 0.3 * 0.618).toInt()
                currentShowOtherView!!.layoutParams = layoutParams
            }

            // bringToFront raises the overlay view in its parent as well as its surface.
            currentShowOtherView?.bringToFront()
            if (currentShowOtherView is WebRtcSfuPlayView) {
                (currentShowOtherView as WebRtcSfuPlayView).setSurfaceViewZIndex(true)
            }
        } else if (DensityUtils.isPortrait(requireActivity())) {
            currentShowMainView?.layoutParams?.let { layoutParams ->
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                currentShowMainView!!.layoutParams = layoutParams
            }

            if (currentShowMainView is WebRtcSfuPlayView) {

                (currentShowMainView as WebRtcSfuPlayView).setSurfaceViewZIndex(false)

            }

            // In portrait the overlay is 40% of the display width, scaled by 0.618. For a width of
            // 1080 that gives 432 by 266.
            currentShowOtherView?.layoutParams?.let { layoutParams ->
                layoutParams.width = (DensityUtils.getDisplayWidth(requireContext()) * 0.4).toInt()
                layoutParams.height = (DensityUtils.getDisplayWidth(requireContext()) * 0.4 * 0.618).toInt()
                currentShowOtherView!!.layoutParams = layoutParams
            }



            currentShowOtherView?.bringToFront()
            if (currentShowOtherView is WebRtcSfuPlayView) {
                (currentShowOtherView as WebRtcSfuPlayView).setSurfaceViewZIndex(true)
            }


        }
    }

    /**
     * 设置地图背景
     */
    fun setImageBitmap(bitmap: Bitmap?) {
        // Stores the bitmap and hands it to the map view, which may be null.
        mMapBitmap = bitmap
        binding.ivMap.bitmap = mMapBitmap
    }

    /**
     * 设置地图机器人位置
     */
    fun setRobotPosition(mapPoint: MapPoint?) {
        // The robot's position is passed on only while the map is visible. Updates that arrive
        // while it is hidden are dropped, not queued.
        if (binding.ivMap.visibility == View.VISIBLE) binding.ivMap.robotPoint = mapPoint

    }

    override fun createPresenter(): RobotVideoPlayPresenter {
        return RobotVideoPlayPresenter()
    }

    override fun onDestroyView() {
        // Cancelling before super stops timer ticks from reaching the binding after the view is
        // torn down.
        timer.cancel()
        super.onDestroyView()
    }

    /**
     * 发送控制指令，线速度与角速度按上限截取
     */
    fun sendControlCmd(lineSpeed: Float, radSpeed: Float, cmdAngle: String, controlModel: Boolean) {
        Log.e(TAG, "sendControlCmd: " + lineSpeed + " " + radSpeed)

        // Each speed is clamped to plus or minus its limit while keeping its sign. For example, a
        // line speed of -1.5 becomes -0.9, and a rad speed of 0.4 passes through unchanged.
        val lineSpeed = if (abs(lineSpeed) > LINE_SPEED_MAX) {
            if (lineSpeed > 0) LINE_SPEED_MAX else -LINE_SPEED_MAX
        } else {
            lineSpeed
        }
        val radSpeed = if (abs(radSpeed) > RAD_SPEED_MAX) {
            if (radSpeed > 0) RAD_SPEED_MAX else -RAD_SPEED_MAX
        } else {
            radSpeed
        }
        // Camera mode sends only the direction letter on the "top" channel name with fixed
        // parameters. Both speeds are ignored.
        if (controlModel) {
            binding.videoRobotPlayView.sendMsg(listLabel[0], com.teldatro.utils.Base64.encode(GsonUtils.toJson(VideoControlInfoV2().apply {
                msg.cmd = cmdAngle
                msg.channelName = "top"
                msg.para1 = 5
                msg.para2 = 5
                msg.para3 = 0
            }).toByteArray())!!)
        } else {
            //控制整个移动
            cameraAlignment()

            binding.videoRobotPlayView.sendMsg(
                listLabel[0],
                com.teldatro.utils.Base64.encode(
                    GsonUtils.toJson(RobotControlInfo().apply {
                        this.msg.linear.x = String.format(Locale.US, "%.2f", lineSpeed).toDouble()
                        this.msg.angular.z = String.format(Locale.US, "%.2f", radSpeed).toDouble()
                    }).toByteArray()
                )!!
            )
        }

    }

    /**
     * 摄像头对准车头
     */
    fun cameraAlignment() {
        // Every movement command calls this, so alignment is sent at most once per 3 s while
        // driving.
        if (System.currentTimeMillis() - lastClickTime < 3000) {
            //防止多点
            return
        }
        // The timestamp is recorded before sending, so a failure while sending still counts toward
        // the 3 s throttle.
        lastClickTime = System.currentTimeMillis()
        binding.videoRobotPlayView.sendMsg(
            listLabel[0],
            com.teldatro.utils.Base64.encode(GsonUtils.toJson(CameraAlignmentInfoV2().apply {
                msg.cmd = "H"
                msg.channelName = "top"
                msg.para1 = 5
                msg.para2 = 5
                msg.para3 = 0
            }).toByteArray())!!
        )

    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        try {
            // 2048 cancels any pending hide and shows the bottom bar, and 1792 hides it. 88888
            // toggles between them only while the main video is playing. Any exception from the
            // binding is swallowed.
            when (message.what) {
                2048 -> {
                    if (mHandler.hasMessages(1792)) {
                        mHandler.removeMessages(1792)
                    }
                    hideOrShowUI(true)
                }
                1792 -> {
                    //如果存在隐藏的延迟消息 先去掉
                    if (mHandler.hasMessages(1792)) {
                        mHandler.removeMessages(1792)
                    }
                    hideOrShowUI(false)
                }
                88888 -> {
                    // Before the main video plays, taps on the large view do not toggle the bar.
                    if (binding.videoRobotPlayView.isVideoPlay) {
                        if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                            mHandler.sendEmptyMessage(1792)
                        } else {
                            mHandler.sendEmptyMessage(2048)
                        }
                    }
                }

            }
        } catch (_: Exception) {
        }
    }

    /**
     * 隐藏or显示拉升ui
     */
    private fun hideOrShowUI(isShow: Boolean) {
        // The slide-in runs only when the bar is GONE, and the bar becomes VISIBLE at the end of
        // the animation. Showing it also schedules an automatic hide through hideDelayedMsg.
        if (isShow) {
            if (binding.videoContainerBottom.visibility == View.GONE) {
                binding.root.post {
                    YoYo.with(Techniques.SlideInUp).duration(350).onEnd {
                        binding.videoContainerBottom.visibility = View.VISIBLE
                    }.playOn(binding.videoContainerBottom)
                    hideDelayedMsg()
                }
            }
        } else {
            // The slide-out runs only from VISIBLE, and the bar is set to GONE when the animation
            // ends.
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                binding.root.post {
                    YoYo.with(Techniques.SlideOutDown).duration(350).onEnd {
                        binding.videoContainerBottom.visibility = View.GONE
                    }.playOn(binding.videoContainerBottom)
                }
            }
        }
    }

    //发送延迟消息
    private fun hideDelayedMsg() {
        //如果存在隐藏的延迟消息 先去掉
        if (mHandler.hasMessages(1792)) {
            // Removing any earlier hide first means each show restarts the full 5 s countdown
            // instead of stacking hides.
            mHandler.removeMessages(1792)
        }
        mHandler.sendEmptyMessageDelayed(1792, 5 * 1000)
    }

    //横屏
    fun landScape() {

        // Landscape shows the pad and portrait hides it. Both then re-lay out the overlay for the
        // new size without swapping views.
        binding.tvGoPoint.visibility = View.GONE

        binding.circleControlView.visibility = View.VISIBLE
        changeLargeShow(null, null)
    }

    //竖屏
    fun portrait() {
        // Closes any open drawer before the portrait layout is applied.
        binding.drawerLayoutFilter.closeDrawers()

        binding.tvGoPoint.visibility = View.GONE
        binding.circleControlView.visibility = View.GONE
        changeLargeShow(null, null)
    }

    //获取截图
    fun getVideoBitmap(func: (Bitmap?) -> Unit) {
        // The screenshot comes only from the main stream view, and the callback may receive null.
        binding.videoRobotPlayView.getBitmap(func)
    }

    private fun setAngle(angle: Int) {
        // Receives the value already scaled in the offset_angle branch.
        binding.conDirectionIndicatorView.setTrackAngle(angle.toFloat())
    }

    fun setAngleViewVisibility(visibility: Int) {
        binding.conDirectionIndicatorView.visibility = visibility
    }


    fun changeLightState() {
        // Uses its own 3 s throttle, separate from cameraAlignment.
        if (System.currentTimeMillis() - lastLightClickTime < 3000) {
            //防止多点
            return
        }
        lastLightClickTime = System.currentTimeMillis()
        // Sends a default-constructed light toggle request on the light channel, listLabel index
        // 1.
        binding.videoRobotPlayView.sendMsg(
            listLabel[1], com.teldatro.utils.Base64.encode(
                GsonUtils.toJson(LightStateChangeInfo()).toByteArray()
            )!!
        )
    }

    /**
     * 切换声音通道
     */
    private fun changeAudioTrackStatus() {
        binding.videoRobotPlayView.changeAudioTrackStatus()
        // The icon is chosen from the status read after the toggle, so it shows the new state.
        binding.ivChangeVoice.setImageResource(if (binding.videoRobotPlayView.getAudioTrackStatus()) R.mipmap.ico_open_voice else R.mipmap.ico_close_voice)
    }

    override fun onGetWebRtcUrlSuccess(deviceIdFun: Int, deviceId: Int, model: WebRtcModel?) {
        model?.let {
            // Re-enables the second-video button and starts the auxiliary stream with the returned
            // signal URL. A null model leaves the button disabled.
            binding.ivOpenMoreVideo.isEnabled = true
            binding.videoRobotPlayViewAuxiliary.setWebRtcUrl(
                WebRtcPlayInfo(
                    it.webrtcSignalUrl,
                    requireActivity(),
                    RobotAnimView(requireActivity()),
                    //点击重试
                    RobotLoadFailView(requireActivity()).apply {
                        // A retry from the auxiliary failure view repeats the original "bottom"
                        // request with the current flag.
                        setOnSlowClickListener(2000) {

                            presenter.getWebRtcUrl(
                                this@RobotVideoPlayFragment, mRobotId, mDeviceIdFun, "bottom", !needTrackFirst, !needTrackFirst
                            )
                        }
                    },
                    RobotGetTrackView(requireActivity()).apply {
                        onTrackViewChange = {
                        }
                    },
                    this.needTrackFirst
                )
            )
        }

    }

    override fun onGetWebRtcUrlError(errorMessage: String?) {
        // On failure the button is re-enabled and the auxiliary view and its icon reset to unused.
        // Any server message is mapped to readable text and shown as a toast.
        binding.ivOpenMoreVideo.isEnabled = true
        //获取失败 隐藏第二个视频
        binding.videoRobotPlayViewAuxiliary.visibility = View.GONE
        binding.ivOpenMoreVideo.setImageResource(R.mipmap.ico_unused_other_video)
        errorMessage?.let {
            ToastUtil.showToast(requireActivity(), ServerResponseUtil.getRobotServerMsg(requireActivity(), it))
        }
    }

    override fun getRobotPointPositionPageListSuccess(list: MutableList<RobotPosInfo>?) {
        // A null list leaves the points empty, and a new adapter and layout manager are set on
        // every load.
        robotPosInfoList.clear()
        list?.let {
            robotPosInfoList.addAll(list)
        }

        binding.recPosListUse.adapter = object : BaseBindingAdapter<ItemRobotFullScrennPosBinding, RobotPosInfo>() {
            override fun convert(holder: VBViewHolder<ItemRobotFullScrennPosBinding>, item: RobotPosInfo) {
                holder.vb.tvPointPosName.text = item.name

                holder.vb.root.setOnClickListener {
                    // Each row looks up the point by its current layout position and sends it to
                    // the presenter, with -200 in place of a null id.
                    presenter.gotoRobotPointPosition(this@RobotVideoPlayFragment, robotPosInfoList[holder.layoutPosition].id ?: -200, mRobotId)

                }
            }
        }.apply { setNewInstance(robotPosInfoList) }

        binding.recPosListUse.layoutManager = LinearLayoutManager(activity)

    }

    override fun getRobotPointPositionPageListFail(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(requireActivity(), ServerResponseUtil.getRobotServerMsg(requireActivity(), it))
        }
    }

    override fun gotoRobotPointPositionSuccess() {

    }

    override fun gotoRobotPointPositionFail(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(requireActivity(), ServerResponseUtil.getRobotServerMsg(requireActivity(), it))
        }
    }

    override fun getBusinessIndicatorsDataResultSuccess(model: BusinessIndicatorsDataModel?) {

        model?.let {

            // A null model shows nothing. Otherwise a new dialog is built and shown on each
            // successful fetch.
            val dialog = RobotFlowInfoDialog(requireActivity(), "今日客流")
            dialog.builder(it)
            dialog.show()
        }
    }

    override fun getBusinessIndicatorsDataResultError(msg: String?) {
    }

    fun changeFlowShow(isShow: Boolean) {
        try {
            // Hiding the flow button also hides its window, so the window cannot stay open without
            // the button. Exceptions are swallowed, and the call then has no effect.
            binding.ivShowFlowInfo.visibility = if (isShow) View.VISIBLE else View.GONE
            if (!isShow) {
                binding.conFlowInfoWindows.visibility = View.GONE

            }
        } catch (_: Exception) {
        }

    }

    fun updateFlowCount(countFlow: Int) {
        try {
            // Writes the count as plain decimal text. Any exception is swallowed, as in
            // changeFlowShow.
            binding.tvTodayFlowCount.text = countFlow.toString()
        } catch (_: Exception) {
        }
    }


}
