/*
 * Lets the user place one detection area over a robot camera picture and save it. The area is
 * loaded for the given position, added or deleted by button clicks, then sent back as either an
 * add or an update. Intent extras are read first, and initViews then wires the buttons and asks
 * the presenter for the stored area. Both the load result and every add or delete click write to
 * the shared fLowAreaInfo and push it into fraVideoPlayContainer for display. Rotation requests
 * and the layout rebuild for each orientation are handled separately, and needJump carries the
 * chosen save button through to the success callback.
 */
package com.teldatro.lib_robot.ui.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintSet

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityEditFlowRangeBinding
import com.teldatro.lib_robot.iview.IEditFlowRangeView
import com.teldatro.lib_robot.presenter.EditFlowRangePresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.robot.DetectAreaInfo
import com.teldatro.model.robot.FlowAreaInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil

class EditFlowRangeActivity: BaseMvpBindingActivity<IEditFlowRangeView, EditFlowRangePresenter, ActivityEditFlowRangeBinding>(), IEditFlowRangeView {

    /**
     * Sent to getDetectArea on open and copied into positionId when no stored area exists yet.
     */
    private var posId: Int = -200

    private var picUrl: String = ""

    private var depId: Int = -200

    private var shopName: String = ""

    /**
     * Set by each save button just before the request and read only in submitDetectAreaSuccess, so
     * it records which button started the current save.
     */
    private var needJump: Boolean = false

    /**
     * The one area model the screen edits: replaced when loading finishes, then changed in place
     * by the add and delete clicks.
     */
    private var fLowAreaInfo: FlowAreaInfo = FlowAreaInfo()

    override fun createPresenter(): EditFlowRangePresenter {
        return EditFlowRangePresenter()
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so -200 is used only when the bundle itself is
     * null; the string extras fall back to empty text in the same way.
     */
    override fun getIntentData(bundle: Bundle?) {
        posId = bundle?.getInt("ROBOT_POS_ID") ?: -200
        picUrl = bundle?.getString("ROBOT_PIC_URL") ?: ""
        depId = bundle?.getInt("DEP_ID") ?: -200
        shopName = bundle?.getString("SHOP_NAME") ?: ""
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()

        title = ""
        binding.inTitleBar.toolbarTitle1.text = getString(R.string.str_robot_draw_valid_area)
        // Clears any icons on the title so that only the text shows.
        binding.inTitleBar.toolbarTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)

        binding.inTitleBar.tvSubmit.visibility = View.VISIBLE

        setSupportActionBar(mToolbar)

        binding.linRobotPointPos.setOnClickListener {
            changeVideoMode()
        }

        binding.closeFullScreen.setOnClickListener {
            changeVideoMode()
        }

        // The list is replaced only when it is null or empty, so the screen never holds more than
        // one area; every new area starts from the same fixed 0.2 and 0.8 values.
        binding.linRobotSnapshot.setOnClickListener {
            if(!fLowAreaInfo.detectAreaInfos.isNullOrEmpty()){
                ToastUtil.showToast(this, getString(R.string.str_robot_only_add_one_point))
                return@setOnClickListener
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
                // The container must be given the model again after each change, or the drawn area
                // will not update.
                binding.fraVideoPlayContainer.setData(fLowAreaInfo)
            }
        }

        // Full-screen copy of the snapshot button, kept so the user can add an area while in
        // landscape.
        binding.imAddRangeFullScreen.setOnClickListener {
            if(!fLowAreaInfo.detectAreaInfos.isNullOrEmpty()){
                ToastUtil.showToast(this, getString(R.string.str_robot_only_add_one_point))
                return@setOnClickListener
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

        // Clears the list in place rather than setting it to null, so the add buttons see it as
        // empty and accept a new area.
        binding.imDelRangeFullScreen.setOnClickListener {
            fLowAreaInfo.detectAreaInfos?.clear()
            binding.fraVideoPlayContainer.setData(fLowAreaInfo)
        }

        // In portrait this button deletes the area, just like the full-screen delete button.
        binding.linRemoteControl.setOnClickListener {
            fLowAreaInfo.detectAreaInfos?.clear()
            binding.fraVideoPlayContainer.setData(fLowAreaInfo)
        }

        binding.inTitleBar.tvSubmit.setOnClickListener {
            // Resetting needJump here means a later success only closes the screen and does not
            // open the task page.
            this@EditFlowRangeActivity.needJump = false
            // A null list counts as empty here too, so it is rejected with a toast.
            if(fLowAreaInfo.detectAreaInfos.isNullOrEmpty()){
                ToastUtil.showToast(this, getString(R.string.str_robot_draw_area))
                return@setOnClickListener
            }else if(fLowAreaInfo.positionDectAreaId != null){
                this.presenter.updateDetectArea(this, fLowAreaInfo)
            }else{
                this.presenter.addDetectArea(this, fLowAreaInfo)
            }
        }

        binding.btnSaveData.setOnClickListener {
            this@EditFlowRangeActivity.needJump = false
            // Same flow as the title bar submit, started from the save button in the page body.
            if(fLowAreaInfo.detectAreaInfos?.isEmpty() == true){
                ToastUtil.showToast(this, getString(R.string.str_robot_draw_area))
                return@setOnClickListener
            }else if(fLowAreaInfo.positionDectAreaId != null){
                this.presenter.updateDetectArea(this, fLowAreaInfo)
            }else{
                this.presenter.addDetectArea(this, fLowAreaInfo)
            }
        }

        binding.jumpAddTask.setOnClickListener {
            // The only path that sets needJump, so only this button opens the task page after a
            // successful save.
            this@EditFlowRangeActivity.needJump = true
            if(fLowAreaInfo.detectAreaInfos?.isEmpty() == true){
                ToastUtil.showToast(this, getString(R.string.str_robot_draw_area))
                return@setOnClickListener
            }else if(fLowAreaInfo.positionDectAreaId != null){
                this.presenter.updateDetectArea(this, fLowAreaInfo)
            }else{
                this.presenter.addDetectArea(this, fLowAreaInfo)
            }
        }

        // Loads any saved area for this position; the result arrives in getDetectAreaSuccess or
        // getDetectAreaError.
        presenter.getDetectArea(this, posId)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getDetectAreaSuccess(data: FlowAreaInfo?) {
        // With no server data, an empty model is used so that the user can draw a new area.
        fLowAreaInfo = data ?: FlowAreaInfo()
        fLowAreaInfo.picUrl = picUrl
        // A new area is tied to the position through positionId. An existing area has its
        // positionDectAreaId copied into positionDetectAreaId, which is the value the update path
        // uses.
        if(fLowAreaInfo.positionDectAreaId == null){
            fLowAreaInfo.positionId = posId
        }else{
            fLowAreaInfo.positionDetectAreaId = fLowAreaInfo.positionDectAreaId
        }
        binding.fraVideoPlayContainer.setData(fLowAreaInfo)
    }

    override fun getDetectAreaError(errorMessage: String?) {
        // A null message shows no toast; otherwise the server text is turned into a message for
        // the user first.
        errorMessage?.let { ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }

    override fun submitDetectAreaSuccess(data: String?) {
        // The navigation is started before finish() so that the task page opens as this screen
        // closes; the extras passed on are the department values read from the intent.
        if(needJump){
            OvoRouter.build("/lib_robot/CreateTaskV2Activity")
                .withInt("DEP_ID", depId)
                .withString("SHOP_NAME", shopName)
                .navigation()
        }
        ToastUtil.showToast(this, getString(R.string.robot_create_point_pos_success))
        // Runs for every save button, so the screen always closes after a successful save.
        finish()
    }

    override fun submitDetectAreaError(errorMessage: String?) {
        errorMessage?.let { ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //手动将resources.configuration的朝向同步为新配置的朝向
        resources.configuration.orientation = newConfig.orientation
        // Undefined and unknown orientations leave the current layout as it is.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_UNDEFINED -> {
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                landScape()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                portrait()
            }
            else -> {
            }
        }
    }

    /**
     * Flips between sensor portrait and sensor landscape based on the current orientation. Only
     * the rotation is requested here; the layout itself changes in landscape() or portrait().
     */
    fun changeVideoMode() {
        requestedOrientation =
            if (DensityUtils.isLandscape(this)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /**
     * Full-screen video mode: hides the title bar and side panels, shows the full-screen controls
     * and stretches the video card over the whole content area.
     */
    private fun landScape() {
        window.attributes.run {
            // Attributes must be assigned back to the window for the new flag to take effect.
            flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = this
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.inTitleBar.root.visibility = View.GONE
        binding.linControlCenter.visibility = View.GONE
        binding.conFlowDetail.visibility = View.GONE
        binding.jumpAddTask.visibility = View.GONE
        binding.fullScreenControl.visibility = View.VISIBLE
        binding.conContent.setPadding(0, 0, 0, 0)
        binding.conContent.run {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(binding.cardVideoPlayContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(binding.cardVideoPlayContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(binding.cardVideoPlayContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.constrainWidth(binding.cardVideoPlayContainer.id, 0)
            constraintSet.constrainHeight(binding.cardVideoPlayContainer.id, 0)
            // Clears the portrait ratio so that the card's height is no longer derived from its
            // width.
            constraintSet.setDimensionRatio(binding.cardVideoPlayContainer.id, null)
            constraintSet.applyTo(this)
        }

        // Applied after the constraint set, so MATCH_PARENT replaces the 0 sizes the set has just
        // written.
        binding.cardVideoPlayContainer.apply {
            val cardView = layoutParams
            cardView.width = ViewGroup.LayoutParams.MATCH_PARENT
            cardView.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = cardView
        }
    }

    /**
     * Undoes landScape(): restores the window flags, panels, padding and the ratio-based card
     * size.
     */
    private fun portrait() {
        window.attributes.run {
            flags =
                flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = this
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.inTitleBar.root.visibility = View.VISIBLE
        binding.linControlCenter.visibility = View.VISIBLE
        binding.conFlowDetail.visibility = View.VISIBLE
        binding.jumpAddTask.visibility = View.VISIBLE
        binding.fullScreenControl.visibility = View.GONE
        // The 16dp side padding removed in landscape is restored here, converted to pixels.
        binding.conContent.setPadding(
            DensityUtils.dip2px(this, 16f),
            0,
            DensityUtils.dip2px(this, 16f),
            0
        )

        binding.conContent.run {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(
                binding.cardVideoPlayContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START
            )
            constraintSet.connect(
                binding.cardVideoPlayContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID,  ConstraintSet.END
            )
            constraintSet.connect(
                binding.cardVideoPlayContainer.id,  ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP
            )
            constraintSet.constrainWidth(binding.cardVideoPlayContainer.id, 0)
            // Brings back the 10:16 ratio cleared in landscape, so the card's size follows the
            // ratio and no longer fills the parent.
            constraintSet.setDimensionRatio(
                binding.cardVideoPlayContainer.id,
                "W,10:16"
            )
            constraintSet.applyTo(this)
        }

        binding.cardVideoPlayContainer.apply {
            val cardView = layoutParams
            cardView.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height 0 matches the constraint set, which lets the ratio set the final size.
            cardView.height = 0
            layoutParams = cardView
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the layout for the current orientation each time the screen returns; if
        // neither check matches, the layout is left unchanged.
        if (
            DensityUtils.isLandscape(this)
        ) {
            landScape()
        } else if (DensityUtils.isPortrait(this)) {
            portrait()
        }
    }

    override fun onNavigationClick(): Boolean {
        // In landscape, back first rotates to portrait and returns false; in portrait it returns
        // true.
        return if (DensityUtils.isLandscape(this)) {
            changeVideoMode()
            false
        } else {
            true
        }
    }
}
