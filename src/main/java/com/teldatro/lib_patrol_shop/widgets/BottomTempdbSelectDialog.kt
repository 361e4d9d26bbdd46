/*
 * Shows a bottom sheet with three actions (cover, new cruise, cancel) and hands the first two to
 * the caller through OnDialogClickListener. The constructor inflates the layout, builds the sheet
 * and wires the buttons, so every method can be called right away. Each click also records one
 * statistic event, and mCheckType picks which group of events it comes from. Only cancel closes
 * the sheet. After a cover or new-cruise click the caller must call dismissDialog itself. The two
 * hide methods let the caller remove either action before showing.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.databinding.DialogBottomTempdbSelectBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.libproblem.R

/**
 * The click handlers read mCheckType at click time, not at construction, so changing this var
 * later changes which statistic events are recorded.
 */
class BottomTempdbSelectDialog(var activity: Activity, var mCheckType:Int, private val mListener: OnDialogClickListener) {

    lateinit var binding: DialogBottomTempdbSelectBinding
    private lateinit var bsdl: BottomSheetDialog

    /**
     * initDialog must run first because addEvent reads binding, and the lateinit property would
     * throw if it were not yet assigned.
     */
    init {
        initDialog()
        addEvent()
    }

    fun addEvent() {
        // The listener is called before the event is recorded, and the sheet stays open
        // afterwards.
        binding.btvCover.setOnClickListener {
            mListener.onCoverClick()
            // check type 0 reports scene tour events, any other type reports remote cruise events
            if (mCheckType == 0) {
                WDZBuriedPointManager.getInstance().addPoint(
                    activity,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_OVERRIDE.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_OVERRIDE.pageName,
                    BuriedPointEventType.Click
                )
            } else {
                WDZBuriedPointManager.getInstance().addPoint(
                    activity,
                    EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_OVERRIDE.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_OVERRIDE.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
        // Like cover, this keeps the sheet open. onNewCrusiseClick is called before the statistic
        // is added.
        binding.btvNewCruise.setOnClickListener {
            mListener.onNewCrusiseClick()
            if (mCheckType == 0) {
                WDZBuriedPointManager.getInstance().addPoint(
                    activity,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_NEW.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_NEW.pageName,
                    BuriedPointEventType.Click
                )
            } else {
                WDZBuriedPointManager.getInstance().addPoint(
                    activity,
                    EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_NEW.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_NEW.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
        // Cancel closes the sheet itself and never reaches the listener. If the sheet is already
        // hidden, dismissDialog does nothing, but the event is still recorded.
        binding.btvCancel.setOnClickListener {
            dismissDialog()
            if (mCheckType == 0) {
                WDZBuriedPointManager.getInstance().addPoint(
                    activity,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CANCEL.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CANCEL.pageName,
                    BuriedPointEventType.Click
                )
            } else {
                WDZBuriedPointManager.getInstance().addPoint(
                    activity,
                    EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_CANCEL.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_CANCEL.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
    }

    fun initDialog() {
        binding = DialogBottomTempdbSelectBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        // A tap outside cancels the sheet without going through btvCancel, so no cancel event is
        // recorded in that case.
        bsdl.setCanceledOnTouchOutside(true)
    }

    fun hideNewCruiseTask(isHide: Boolean) {
        binding.btvNewCruise.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    /**
     * otherTv becomes INVISIBLE rather than GONE, so it keeps its space in the layout while
     * btvCover is removed.
     */
    fun hideCoverCruiseTask(isHide: Boolean) {
        if (isHide) {
            binding.btvCover.visibility = View.GONE
            binding.otherTv.visibility = View.INVISIBLE
        } else {
            binding.btvCover.visibility = View.VISIBLE
            binding.otherTv.visibility = View.VISIBLE
        }
    }

    /**
     * The isShowing check makes repeated calls harmless.
     */
    fun showDialog() {
        if (!bsdl.isShowing){
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing){
            bsdl.dismiss()
        }
    }

    /**
     * There is no cancel callback here; cancel is handled entirely inside the dialog.
     */
    interface OnDialogClickListener {
        fun onCoverClick()
        fun onNewCrusiseClick()
    }
}
