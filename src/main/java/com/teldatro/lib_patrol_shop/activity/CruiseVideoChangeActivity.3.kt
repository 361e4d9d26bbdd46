package com.teldatro.lib_patrol_shop.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.dallalix.lib_video.adapter.VideoExecuteDateAdapter
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseVideoChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseShopChangeFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseVideoQuickShotFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.PositionFragment
import com.teldatro.lib_patrol_shop.widgets.CruiseControlView
import com.teldatro.timebar.bean.OnBarMoveListener
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.widget.XEditText
import com.teldatro.widget.cruises.CircleControlView
import com.socks.library.KLog
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * Suppression covers the full-list notifyDataSetChanged used when the AI date list is folded away.
 */
@SuppressLint("NotifyDataSetChanged")
class CruiseVideoChangeActivity : ToolbarActivity() {
    private var dbviewshopIdStr = ""

    private var deviceListFragment: ListPickFragment? = null
    private var quickShotFragment: CruiseVideoQuickShotFragment? = null
    private var cruiseShopFragment: CruiseShopChangeFragment? = null
    private var videoPlayFragment: VideoPlayFragment? = null
    private var positionFragment: PositionFragment? = null

    private var mScreenSwitch: ScreenSwitchUtils? = null

    lateinit var binding: ActivityCruiseVideoChangeBinding

    private var aiExecuteDateAdapter: VideoExecuteDateAdapter? = null


    /**
     * Fragments and the screen switcher may still be null here, so every call on them is null-safe
     * and does nothing until they exist.
     */
    override fun addEvents() {
        binding.closePtzIv?.setOnClickListener {
            showOrHidePtzLayout(false)
            videoPlayFragment?.ptzState = false
        }
        binding.indicatorSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {

            override fun onSeeking(seekParams: SeekParams) {
                KLog.i(
                    "CruiseVideoChangeActivity",
                    "thumbPosition:" + seekParams.thumbPosition + ",progress:" + seekParams.progress
                )
                // Seek bar and long-press speed write the same ptzStepSize, so whichever changed
                // last sets the step for the next move.
                videoPlayFragment?.ptzStepSize = seekParams.progress
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        })
        val colors = intArrayOf(
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFCE00),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFFA841),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_FFFF746B),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFCE00),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFFA841),
            ContextCompat.getColor(this, com.teldatro.lib_common.R.color.color_4DFF746B)
        )
        binding.circleControlView?.setSpeedColors(colors)

        binding.circleControlView?.setOnCoreClickListener(object : CircleControlView.OnClickListener {

            override fun onClick(view: View, position: Int) {
                // Taps move one step in a single direction; any other position, including the
                // centre, is ignored on tap.
                when (position) {
                    0 -> {
                        videoPlayFragment?.ptzMoveDown()
                    }
                    1 -> {
                        videoPlayFragment?.ptzMoveLeft()
                    }
                    2 -> {
                        videoPlayFragment?.ptzMoveUp()
                    }
                    3 -> {
                        videoPlayFragment?.ptzMoveRight()
                    }
                }
            }

            override fun onLongClick(view: View, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                // Step size is set before ptzMoveStart so the continuous move runs at the speed of
                // this press.
                videoPlayFragment?.ptzStepSize = speed
                // ptz action codes: down, left, up, right; -1 is the center of the control
                when (position) {
                    0 -> {
                        videoPlayFragment?.ptzMoveStart(55555)
                    }
                    1 -> {
                        videoPlayFragment?.ptzMoveStart(44444)
                    }
                    2 -> {
                        videoPlayFragment?.ptzMoveStart(66666)
                    }
                    3 -> {
                        videoPlayFragment?.ptzMoveStart(33333)
                    }
                    -1 -> {
                        KLog.i("CruiseVideoChangeActivity", "inside core menu click!")
                        videoPlayFragment?.ptzMoveStop()
                    }
                }
            }

            override fun onLongClickEnd(view: View, position: Int) {
                super.onLongClickEnd(view, position)
                // Every long-press end stops movement, whatever position started it, so a move
                // never outlives the press.
                videoPlayFragment?.ptzMoveStop()
            }
        })

        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                cruiseShopFragment?.setName(s.toString())
            }
        })
        binding.tvCancelCheckScreen.setOnClickListener {
            if (!TextUtils.isEmpty(binding.etScreenTextWord.xEditTextContent)) {
                binding.etScreenTextWord.xEditTextContent = ""
            }
            binding.llSearchCheckLayout.isVisible = false
        }

        // Only the new height drives the app bar; width and old sizes are ignored.
        binding.cruiseVideoShopLayout.setOnSizeChangedListenner { h, oldw, oldh ->
            hideOrShowAppbar(h)
        }
        binding.cruiseVideoStaticsView.callback = object : CruiseControlView.IControlCallback {

            override fun onUnQualifiedTrigger() {
                // Status codes for triggerErrorList: 0 unqualified, 1 qualified, -1 unfit.
                triggerErrorList(0)
            }

            override fun onQalifiedTrigger() {
                triggerErrorList(1)
            }

            override fun onUnfitTrigger() {
                triggerErrorList(-1)
            }

            override fun onShowHistory() {
                showHistoryRV()
            }

            override fun onDevicePreset() {
                showDevicePreset()
            }

            override fun onSearch() {
                // Any open device list, position or quick-shot panel is hidden first so the search
                // bar is the only panel shown; quick-shot leaves from the bottom.
                deviceListFragment?.let {
                    if (it.isVisible) {
                        hideFragment(it)
                    }
                }
                positionFragment?.let {
                    if (it.isVisible) {
                        hideFragment(it)
                    }
                }
                quickShotFragment?.let {
                    if (it.isVisible) {
                        hideFragmentFromBottom(it)
                    }
                }
                binding.llSearchCheckLayout.isVisible = true
            }
        }
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                // Screen rotation switching is off while the drawer is open and back on when it
                // closes.
                if (mScreenSwitch != null) {
                    mScreenSwitch?.setEnable(false)
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                if (mScreenSwitch != null) {
                    mScreenSwitch?.setEnable(true)
                }
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        findViewById<View>(R.id.hide_device_iv).setOnClickListener {
            onViewClicked(it)
        }
        binding.btAiFold.setOnClickListener {
            binding.btAiFold.isVisible = false
            binding.relateAiUnfold.isVisible = true
            // Records are fetched again on each unfold, because folding clears the adapter list.
            getRecordForXundian(dbviewshopIdStr)
        }
        binding.btAiUnfold.setOnClickListener {
            binding.btAiFold.isVisible = true
            binding.relateAiUnfold.isVisible = false
            aiExecuteDateAdapter?.apply {
                clearList()
                notifyDataSetChanged()
            }

        }


        binding.rulerView.setOnBarMoveListener(object : OnBarMoveListener {
            // Dragging sets the replay time and both time labels but starts no playback; only
            // onBarMoveFinish calls playHistory.
            override fun onDragBar(isLeftDrag: Boolean, currentTime: Long) {
                KLog.i(
                    "CruiseVideoChangeActivity",
                    "onDragBar isLeftDrag:$isLeftDrag , currentTime:$currentTime"
                )
                setReplayTime(currentTime)
                binding.timeTv.text = DateUtils.getDateTime(currentTime)
                videoPlayFragment?.timeSelect?.text = DateUtils.getTime(currentTime)
            }

            override fun onMaxScale() {
            }

            override fun onMinScale() {
            }

            override fun onMoveExceedStartTime() {
            }

            override fun onMoveExceedEndTime() {
            }

            override fun onBarMoving(currentTime: Long) {
                // While the bar moves only the label follows it, so replay time stays unchanged
                // until the move finishes.
                binding.timeTv.text = DateUtils.getDateTime(currentTime)

            }

            override fun onBarMoveFinish(currentTime: Long) {
                KLog.i("CruiseVideoChangeActivity", "onBarMoveFinish currentTime:$currentTime")
                setReplayTime(currentTime)
                binding.timeTv.text = DateUtils.getDateTime(currentTime)
                videoPlayFragment?.timeSelect?.text = DateUtils.getTime(currentTime)
                // Replay time and labels are set before playHistory, so playback and the displayed
                // time agree.
                playHistory(currentTime)
                binding.rulerView.openMove()
            }


        })
        binding.recordCloseIv.setOnClickListener {
            // Recording is closed before returning to live mode, so nothing is still recording
            // once the view is back on live.
            videoPlayFragment?.closeRecord()
            returnLiveModel()
        }
        binding.rgTopTitle.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
                R.id.rb_list -> {
                    showDeviceFragment()
                }
                R.id.rb_overview -> {
                    showPresetFragment()
                }
            }
        }

    }



}
