/*
 * Lets the user place one detect area on a video container, save it through the presenter, and
 * then start an immediate task from that save. On setup, the activity wires its buttons and asks
 * the presenter for any stored area for posId. getDetectAreaSuccess makes the returned
 * FlowAreaInfo the shared state that every button handler edits and pushes to the container. Each
 * submit button calls either the update or the add request, depending on positionDectAreaId. A
 * successful submit builds a CreateTaskUpLoadInfo and calls createTaskQuickStart, and a successful
 * task start closes the screen. The orientation switches between a full-screen landscape layout
 * and a padded portrait layout.
 */
package com.teldatro.lib_robot.ui.activity.task

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintSet

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityQuickStartAIFlowBinding
import com.teldatro.lib_robot.iview.IQuickStartAIFlowView
import com.teldatro.lib_robot.presenter.QuickStartAIFlowPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.DetectAreaInfo
import com.teldatro.model.robot.FlowAreaInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements the view callbacks of QuickStartAIFlowPresenter, so all server results come back
 * through the override methods below.
 */
class QuickStartAIFlowActivity : BaseMvpBindingActivity<IQuickStartAIFlowView, QuickStartAIFlowPresenter, ActivityQuickStartAIFlowBinding>(),
    IQuickStartAIFlowView {
    /**
     * -200 is the fallback set in getIntentData only when the whole bundle is null.
     */
    private var robotMapId: Int = -200

    private var posId: Int = -200;
    private var picUrl: String = ""
    private var depId: Int = -200
    private var shopName: String = ""
    private var robotMac: String = ""
    /**
     * The single area state, edited by the add and clear buttons, sent by the submit buttons and
     * replaced as a whole in getDetectAreaSuccess.
     */
    private var fLowAreaInfo: FlowAreaInfo = FlowAreaInfo()
    /**
     * Set to true by jumpAddTask and to false by the two save buttons before each submission.
     */
    private var needJump: Boolean = false

    override fun createPresenter(): QuickStartAIFlowPresenter {
        return QuickStartAIFlowPresenter()
    }

    override fun initViews() {
        // fitsSystemWindows(false) lets the content draw under the status bar, and the dark font
        // keeps its icons readable on a light background.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        title = ""
        binding.inTitleBar.toolbarTitle1.text = getString(R.string.str_robot_draw_valid_area)
        binding.inTitleBar.toolbarTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        // With tvSubmit hidden, btnSaveData and jumpAddTask are the visible ways to submit,
        // although tvSubmit keeps its listener below.
        binding.inTitleBar.tvSubmit.visibility = View.GONE
        setSupportActionBar(mToolbar)
        //中间播放容器
        binding.linRobotPointPos.setOnClickListener {
            // Only the requested orientation changes here; onConfigurationChanged and onResume
            // then apply the matching layout.
            changeVideoMode()
        }

        binding.closeFullScreen.setOnClickListener {
            changeVideoMode()
        }

        binding.linRobotSnapshot.setOnClickListener {
            // Only one area is allowed. A null or empty list passes and gets a fresh list with one
            // default area, while a list holding an item shows a toast.
            if(fLowAreaInfo.detectAreaInfos?.isNotEmpty() == true){
                ToastUtil.showToast(this,getString(R.string.str_robot_only_add_one_point))
            }else{
                fLowAreaInfo.detectAreaInfos = ArrayList()
                fLowAreaInfo.detectAreaInfos!!.add(
                    DetectAreaInfo(
                        null,
                        null,
                        getString(R.string.str_robot_detect_area),
                        0.2f,
                        0.2f,
                        0.8f,
                        0.2f,
                        0.8f,
                        0.8f,
                        0.2f,
                        0.8f
                    )
                )
                // The container is redrawn from the whole FlowAreaInfo, not only from the new
                // item.
                binding.fraVideoPlayContainer.setData(fLowAreaInfo)
            }
        }



         //全屏状态下按钮
        binding.imAddRangeFullScreen.setOnClickListener {
            // Same rule as the portrait snapshot button, for the full-screen control bar.
            if(fLowAreaInfo.detectAreaInfos?.isNotEmpty() == true){
                ToastUtil.showToast(this,getString(R.string.str_robot_only_add_one_point))
            }else{
                fLowAreaInfo.detectAreaInfos = ArrayList()
                fLowAreaInfo.detectAreaInfos!!.add(
                    DetectAreaInfo(
                        null,
                        null,
                        getString(R.string.str_robot_detect_area),
                        0.2f,
                        0.2f,
                        0.8f,
                        0.2f,
                        0.8f,
                        0.8f,
                        0.2f,
                        0.8f
                    )
                )
                binding.fraVideoPlayContainer.setData(fLowAreaInfo)
            }
        }

        binding.imDelRangeFullScreen.setOnClickListener {
            // Clearing leaves an empty, non-null list, so the add buttons work again and a submit
            // is stopped by the empty check. If the list is null, the clear is skipped but the
            // container still refreshes.
            fLowAreaInfo.detectAreaInfos?.clear()
            binding.fraVideoPlayContainer.setData(fLowAreaInfo)
        }

        // Acts the same as the full-screen delete button and removes the current area.
        binding.linRemoteControl.setOnClickListener {
            fLowAreaInfo.detectAreaInfos?.clear()
            binding.fraVideoPlayContainer.setData(fLowAreaInfo)
        }

        binding.inTitleBar.tvSubmit.setOnClickListener {
            needJump = false
            //判断是否添加区域
            if (fLowAreaInfo.detectAreaInfos?.isEmpty() == true) {
                ToastUtil.showToast(this,getString(R.string.str_robot_draw_area))
            } else {
                //提交区域坐标 立即执行
                if (fLowAreaInfo.positionDectAreaId != null) {
                    //编辑流程
                    presenter.updateDetectArea(this, fLowAreaInfo)
                }else {
                    presenter.addDetectArea(this,fLowAreaInfo)
                }
            }
        }

        binding.btnSaveData.setOnClickListener {
            needJump = false
            //判断是否添加区域
            if (fLowAreaInfo.detectAreaInfos?.isEmpty() == true) {
                ToastUtil.showToast(this,getString(R.string.str_robot_draw_area))
            } else {
                //提交区域坐标 立即执行
                if (fLowAreaInfo.positionDectAreaId != null) {
                    //编辑流程
                    presenter.updateDetectArea(this, fLowAreaInfo)
                }else {
                    presenter.addDetectArea(this,fLowAreaInfo)
                }
            }
        }

        // Same checks as the save buttons; the only difference is that needJump is set to true.
        binding.jumpAddTask.setOnClickListener {
            needJump = true
            if (fLowAreaInfo.detectAreaInfos?.isEmpty() == true) {
                ToastUtil.showToast(this,getString(R.string.str_robot_draw_area))
            } else {
                if (fLowAreaInfo.positionDectAreaId != null) {
                    //编辑流程
                    presenter.updateDetectArea(this, fLowAreaInfo)
                }else {
                    presenter.addDetectArea(this,fLowAreaInfo)
                }
            }
        }


        // Runs after the listeners are set; the reply arrives in getDetectAreaSuccess or
        // getDetectAreaError.
        presenter.getDetectArea(this, posId)
    }

    override fun getIntentData(bundle: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so -200 appears only when the bundle itself
        // is null.
        posId = bundle?.getInt("ROBOT_POS_ID") ?: -200;
        picUrl = bundle?.getString("ROBOT_PIC_URL") ?: ""
        depId =  bundle?.getInt("DEP_ID") ?: -200;
        shopName = bundle?.getString("SHOP_NAME") ?: ""
        robotMac = bundle?.getString("ROBOT_MAC") ?: ""
        //地图id
        robotMapId = bundle?.getInt("ROBOT_MAP_ID") ?: -200
    }

    /**
     * 获取流程检测区域成功返回
     */
    override fun getDetectAreaSuccess(data: FlowAreaInfo?) {
        // A null reply becomes an empty FlowAreaInfo. picUrl is always overwritten with the URL
        // from the intent.
        fLowAreaInfo = data ?: FlowAreaInfo()
        fLowAreaInfo.picUrl = picUrl
        // For a new area, posId is attached. For a stored one, its id is copied from
        // positionDectAreaId into the similarly named positionDetectAreaId.
        if (fLowAreaInfo.positionDectAreaId == null ) {
            fLowAreaInfo.positionId = posId
        } else {
            fLowAreaInfo.positionDetectAreaId = fLowAreaInfo.positionDectAreaId
        }
        binding.fraVideoPlayContainer.setData(fLowAreaInfo)
    }

    override fun getDetectAreaError(errorMessage: String?) {
        // A null message shows nothing; any other message is mapped by ServerResponseUtil before
        // it is shown.
        errorMessage?.apply {
            ToastUtil.showToast(this@QuickStartAIFlowActivity,
                ServerResponseUtil.getRobotServerMsg(this@QuickStartAIFlowActivity, this))
        }
    }

    /**
     * 提交成功
     */
    override fun submitDetectAreaSuccess(data: String?) {

        //提交数据完毕,发起任务
        val info = CreateTaskUpLoadInfo()
        // Each submit success builds a new request, so no task data stays from an earlier attempt.
        info.mac = robotMac
        robotMapId = robotMapId
        info.taskType = 4
        info.taskName = getString(R.string.str_robot_flow_detect)
        // The "immediately" schedule pairs with executeTime below, which covers the window from
        // now until the end of the day.
        info.scheduleType = "immediately"
        info.enableCurrDayLoop  = false
        info.currDayPredictLoopTimes = 0
        info.isActiveSellingModel = false
        info.positionId = posId
        // For example, a submit at 14:05 sends "14:05-23:59".
        info.executeTime = getTimeString()
        info.isRemind = false
        //调用发起任务接口
        presenter.createTaskQuickStart(this,info)
    }


    /**
     * Formats the current time as HH:mm in the default locale and appends the fixed end "23:59",
     * so 09:30 gives "09:30-23:59". Any exception returns an empty string.
     */
    fun getTimeString():String{
        try {
            val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            val str = formatter.format(Date())
            //执行时间段：从现在到当天23:59
            var execTime = "$str-${"23:59"}"
            return execTime
        }catch (e:Exception){
            return ""
        }
    }

    /**
     * 提交失败
     */
    override fun submitDetectAreaError(errorMessage: String?) {
        // Uses the same message mapping as the other error callbacks.
        errorMessage?.apply {
            ToastUtil.showToast(this@QuickStartAIFlowActivity,
                ServerResponseUtil.getRobotServerMsg(this@QuickStartAIFlowActivity, this))
        }
    }


    override fun onQuickStartSuccess() {
        ToastUtil.showToast(this,getString(R.string.robot_create_point_pos_success))
        // Closing the activity is the last step of the add-or-update and create-task chain.
        finish()
    }

    override fun onQuickStartError(errorMessage: String?) {
        errorMessage?.apply {
            ToastUtil.showToast(this@QuickStartAIFlowActivity,
                ServerResponseUtil.getRobotServerMsg(this@QuickStartAIFlowActivity, this))
        }
    }

    /**
     * Clicks are handled by the listeners set in initViews, so this base-class hook does nothing.
     */
    override fun dealClickAction(v: View?) {

    }

    override fun addEvents() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation is written into the activity's resources configuration before it is
        // read back for the switch. An undefined orientation matches neither branch and leaves the
        // layout unchanged.
        this@QuickStartAIFlowActivity.resources.configuration.orientation = newConfig.orientation
        when(this@QuickStartAIFlowActivity.resources.configuration?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                landScape()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                portrait()
            }
        }
    }

    /**
     * The SENSOR variants let the device use either side of the requested orientation. The layout
     * itself changes only when the configuration change arrives.
     */
    fun changeVideoMode() {
        if (DensityUtils.isLandscape(this)) {//横屏--》竖屏
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else {//竖屏--》横屏
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    /**
     * Makes the video card fill the screen: it sets the full-screen and no-limits window flags,
     * hides the title bar and the portrait controls, shows fullScreenControl and removes the
     * padding.
     */
    private fun landScape() {
        //切换为横屏
        var attr = window.attributes
        attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setAttributes(attr)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.inTitleBar.root.visibility = View.GONE
        binding.linControlCenter.visibility = View.GONE
        binding.conFlowDetail.visibility = View.GONE
        binding.jumpAddTask.visibility = View.GONE
        binding.fullScreenControl.visibility = View.VISIBLE
        binding.conContent.setPadding(0,0,0,0)
        val set = ConstraintSet()
        set.clone(binding.conContent)
        //设置约束关系
        set.connect(binding.cardVideoPlayContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(binding.cardVideoPlayContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(binding.cardVideoPlayContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.constrainWidth(binding.cardVideoPlayContainer.id, ConstraintSet.MATCH_CONSTRAINT)
        set.constrainHeight(binding.cardVideoPlayContainer.id, ConstraintSet.MATCH_CONSTRAINT)
        //设置宽高比例
        set.setDimensionRatio(binding.cardVideoPlayContainer.id, null)
        //设置在conLayout里应用约束
        set.applyTo(binding.conContent)
        // These params are assigned after applyTo, so the card ends up MATCH_PARENT (-1) in both
        // dimensions.
        binding.cardVideoPlayContainer.layoutParams = binding.cardVideoPlayContainer.layoutParams.apply {
            width = -1
            height = -1
        }

    }

    private fun portrait() {
        var attr = window.attributes
        // `and inv()` clears only FLAG_FULLSCREEN and keeps every other window flag.
        attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.setAttributes(attr);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.inTitleBar.root.visibility = View.VISIBLE
        binding.linControlCenter.visibility = View.VISIBLE
        binding.conFlowDetail.visibility = View.VISIBLE
        binding.jumpAddTask.visibility = View.VISIBLE
        binding.fullScreenControl.visibility = View.GONE
        // Restores the 16dp side margins that landScape removed.
        binding.conContent.setPadding(
            DensityUtils.dip2px(this, 16f),
            0,
            DensityUtils.dip2px(this, 16f),
            0
        )
        val set = ConstraintSet()
        set.clone(binding.conContent)
        //设置约束关系
        set.connect(binding.cardVideoPlayContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(binding.cardVideoPlayContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(binding.cardVideoPlayContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.constrainWidth(binding.cardVideoPlayContainer.id, ConstraintSet.MATCH_CONSTRAINT)
        //设置匹配比例为高度充满，宽度按照比例
        set.setDimensionRatio(binding.cardVideoPlayContainer.id, "W,10:16")
        set.applyTo(binding.conContent)

        // Height is set to 0 (match constraint) so the 10:16 ratio takes part in sizing the card;
        // width stays MATCH_PARENT.
        binding.cardVideoPlayContainer.layoutParams = binding.cardVideoPlayContainer.layoutParams.apply {
            width = -1
            height = 0
        }
    }


    override fun onResume() {
        super.onResume()
        // Reapplies the layout on every resume so the window flags and constraints match the
        // current orientation. If the device is neither landscape nor portrait, nothing changes.
        when(DensityUtils.isLandscape(this)) {
            true -> {
               landScape()
            }
        else -> {
            if (DensityUtils.isPortrait(this)) {
                portrait()
            }
        }
        }
    }


    override fun onNavigationClick(): Boolean {
        // In landscape the first navigation press only rotates back to portrait and returns false;
        // otherwise it returns true to the base class.
        when(DensityUtils.isLandscape(this)) {
            true->{
                changeVideoMode()
                return false
            }
            else -> return true
        }
    }

}
