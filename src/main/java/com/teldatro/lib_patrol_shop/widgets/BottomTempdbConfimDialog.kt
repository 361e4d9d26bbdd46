/*
 * Lists cruise tasks in a bottom sheet, with a button for starting a new cruise. The constructor
 * builds the sheet and a DialogCruiseAdapter whose four row callbacks forward the tapped position
 * to the listener. mCheckType chooses which tracking events are recorded: 0 uses the
 * StatisticModuleNameId scene-tour events, and any other value uses the EventTrackRemoteCruise
 * remote-template events. setList fills the title count and the rows, and getAdapterList hands
 * back what the adapter holds.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.databinding.DialogBottomTempdbConfirmBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_store_choose.adapter.DialogCruiseAdapter
import com.teldatro.libproblem.R
import com.teldatro.model.cruise.CruiseTask
import com.socks.library.KLog

/**
 * @desc 巡店任务弹框
 *
 */
class BottomTempdbConfimDialog(var activity: Activity, var mCheckType: Int, onDialogClickListener: OnDialogClickListener?) {

    lateinit var binding:DialogBottomTempdbConfirmBinding
    private lateinit var bsdl: BottomSheetDialog

    private val TAG = "BottomTempdbConfimDialog"

    /**
     * The listener is forced non-null, so a null argument throws at construction.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    lateinit var mAdapter:DialogCruiseAdapter

    /**
     * initDialog must come first, because addEvent reads the binding that it assigns.
     */
    init {
        initDialog()
        addEvent()
    }

    fun addEvent(){
            binding.btvNewCruise.setOnClickListener {
                KLog.i(TAG, "点击新建巡店")
                // The listener is told before tracking, and the sheet is not dismissed here;
                // closing is left to the caller.
                mListener.onNewCrusiseClick()
                if (mCheckType == 0) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_NEW_TOUR.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_NEW_TOUR.pageName, BuriedPointEventType.Click)
                } else {
                    WDZBuriedPointManager.getInstance().addPoint(
                        activity, EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_NEW.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_NEW.pageName, BuriedPointEventType.Click)
                }

        }

        binding.ivClose.setOnClickListener {
            // Close only dismisses the sheet and never calls the listener; an event is recorded
            // only when mCheckType is 1.
            dismissDialog()
            if (mCheckType == 1) {
                WDZBuriedPointManager.getInstance().addPoint(
                    activity, EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_CANCEL.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_CANCEL.pageName, BuriedPointEventType.Click)
            }
        }

    }

    fun initDialog(){
        binding = DialogBottomTempdbConfirmBinding.inflate(LayoutInflater.from(activity))

        bsdl = BottomSheetDialog(activity,R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)

        // The four lambdas are passed in the order progress, submit, remove, invalid, and each
        // forwards its position to the matching listener method; only the progress callback also
        // records a tracking event.
        mAdapter = DialogCruiseAdapter(
            activity,true,{ position:Int->
                KLog.i(TAG,"progressTaskClick")
                mListener.progressTaskClick(position)
                if (mCheckType == 0) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        activity, StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CONTINUE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CONTINUE.pageName, BuriedPointEventType.Click)
                } else {
                    WDZBuriedPointManager.getInstance().addPoint(
                        activity, EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_CONTINUE.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_TEMPLATE_CONTINUE.pageName, BuriedPointEventType.Click)
                }

            },{ position:Int->
                KLog.i(TAG,"submitClick")
                mListener.submitClick(position)
            },{position:Int->
                KLog.i(TAG,"removeClick//1：已提交可撤回")
                mListener.removeClick(position)
            },{position -> KLog.i(TAG, "直接失效！~")
                mListener.invalidTask(position)
            })
        binding.recycle.layoutManager = LinearLayoutManager(activity)
        binding.recycle.adapter = mAdapter

    }



    fun showDialog(){
        if(!bsdl.isShowing){
            bsdl.show()
        }
    }
    fun dismissDialog(){
        if(bsdl.isShowing){
            bsdl.dismiss()
        }
    }

    fun setList(list:List<CruiseTask>?){
        // The title is formatted with the size of the list passed in.
        binding.tvTitle.text = activity.getString(R.string.cruise_tempdb_progress_num,list?.size)
        mAdapter.refreshList(list)
    }

    fun getAdapterList():List<CruiseTask>{
        // Returns the adapter's own list reference, not a copy.
        return mAdapter.mList
    }

    fun hideNewCruiseTask(isHide: Boolean) {
        // GONE also removes the button's space from the layout, whereas VISIBLE restores it.
        binding.btvNewCruise.visibility = if(isHide) View.GONE else View.VISIBLE
    }



    interface OnDialogClickListener{
        fun progressTaskClick(position:Int)
        fun submitClick(position:Int)
        fun removeClick(position:Int)
        fun invalidTask(position:Int)
        fun onNewCrusiseClick()
    }
}
