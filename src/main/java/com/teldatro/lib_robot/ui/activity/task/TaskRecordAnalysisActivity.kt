/*
 * Shows today's shortage statistics for one department. When the views are set up, the activity
 * asks the presenter for a summary and for a per-shelf detail list. Both requests cover the
 * current day from 00:00:00 to 23:59:59, and the presenter reports back through the paired success
 * and error callbacks. The summary callback fills three counts and three percentage labels that
 * compare against the previous period. The detail callback rebuilds a container with one row per
 * item, and tapping a row opens a picture dialog for that item's record ids; if shelf ids arrived
 * with the intent, the same dialog also opens by itself after half a second.
 */
package com.teldatro.lib_robot.ui.activity.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityTaskRecordAnalysisBinding
import com.teldatro.lib_robot.databinding.ItemShowOutOfDeskDetailBinding
import com.teldatro.lib_robot.iview.ITaskRecordAnalysisView
import com.teldatro.lib_robot.presenter.TaskRecordAnalysisPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.utils.setPercentStringAndColor
import com.teldatro.lib_robot.wiget.ShowOutOfDeskPicDialog
import com.teldatro.model.robot.OutOfDeskAnItemInfo
import com.teldatro.model.robot.OutOfDeskOverView
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import java.util.Date

/**
 * description ：任务记录统计分析
 */

class TaskRecordAnalysisActivity : BaseMvpBindingActivity<ITaskRecordAnalysisView, TaskRecordAnalysisPresenter, ActivityTaskRecordAnalysisBinding>(), ITaskRecordAnalysisView {


    private var mOutOfDeskOverView : OutOfDeskOverView ?= null
    /**
     * Keeps -200 only when no bundle is delivered, and is sent unchanged with both presenter
     * requests.
     */
    private var depId : Int = -200
    /**
     * A non-empty list here makes initViews open the picture dialog automatically.
     */
    private var currentShelfIds = arrayListOf<Int>()


    override fun createPresenter(): TaskRecordAnalysisPresenter {
        return TaskRecordAnalysisPresenter()
    }

    override fun addEvents() {

    }

    override fun getIntentData(data: Bundle?) {
        data?.run {
            // Bundle.getInt returns 0 when the key is missing, so a bundle without DEP_ID
            // overrides the -200 default with 0.
            depId = getInt("DEP_ID")
            currentShelfIds = getIntegerArrayList("ROBOT_TASK_STORE_ID") ?: arrayListOf()
        }
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        title=getString(R.string.robot_out_of_stock_analysis)
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)

        // The date string gets the day's first and last second appended below, so the query spans
        // the whole calendar day; the !! throws if getDate returns null.
        val currentStartTime = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
        val currentEndTime =DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
        presenter.getShortageSummary(this,"$currentStartTime 00:00:00","$currentEndTime 23:59:59",depId)

        presenter.getShortageShelfDetail(this,"$currentStartTime 00:00:00","$currentEndTime 23:59:59",depId)
        //如果有，显示可缺货的情况
        if(currentShelfIds.isNotEmpty()){
            // Posted on the root view with a 500 ms delay, so the dialog appears after the screen
            // has been laid out.
            binding.root.postDelayed({
                // The activity may have been closed during the delay, and showing a dialog then
                // would need a window that is gone.
                if (isFinishing || isDestroyed) return@postDelayed
                val dialog = ShowOutOfDeskPicDialog(this)
                dialog.builder(currentShelfIds)
                dialog.show()
            },500)
        }

    }

    override fun dealClickAction(v: View) {
    }


    override fun getVideoUrl(url: String) {
    }

    override fun getShortageSummarySuccess(data: OutOfDeskOverView?) {
        // Null data is replaced by an empty object, and the counts below fall back to 0.
        mOutOfDeskOverView = data ?:OutOfDeskOverView()
        binding.tvCount1.text = (data?.inspectionCount ?: 0).toString()
        binding.tvCount2.text = (data?.shortageShelfCount ?: 0).toString()
        binding.tvCount3.text = (data?.shortageCount ?: 0).toString()

        // Current and previous-period values are passed as nullable floats; missing values reach
        // the helper as null rather than 0.
        binding.tvPercent1.setPercentStringAndColor(data?.inspectionCount?.toFloat(), data?.previousPeriod?.inspectionCount?.toFloat())
        binding.tvPercent2.setPercentStringAndColor(data?.shortageShelfCount?.toFloat(), data?.previousPeriod?.shortageShelfCount?.toFloat())
        binding.tvPercent3.setPercentStringAndColor(data?.shortageCount?.toFloat(), data?.previousPeriod?.shortageCount?.toFloat())

    }

    override fun getShortageSummaryError(errorMessage: String?) {
       // A null message shows no toast at all.
       errorMessage?.let { ToastUtil.showToast(this,ServerResponseUtil.getRobotServerMsg(this,it)) }
    }

    override fun getShortageShelfDetailSuccess(data: MutableList<OutOfDeskAnItemInfo>?) {
        // Clearing first keeps repeated callbacks from stacking duplicate rows, and null data
        // leaves the container empty.
        binding.linTypeDataContent.removeAllViews()
        data?.let {
            for (index in data.indices){
                // The row is inflated with attachToRoot false so that it gets the container's
                // layout params, and it is added explicitly at the end of the loop.
                val itemBinding = ItemShowOutOfDeskDetailBinding.inflate(LayoutInflater.from(this),binding.linTypeDataContent,false)
                val info = data[index]
                // Each listener captures its own item; a null record id list opens the dialog with
                // an empty list.
                itemBinding.root.setOnClickListener {
                    val dialog = ShowOutOfDeskPicDialog(this)
                    dialog.builder(info.shortageRecordIds ?: arrayListOf())
                    dialog.show()
                }
                itemBinding.tvOutOfDeskItemName.text= info.obstacleName
                // A null plane becomes -200, which maps to an empty letter, so only the suffix
                // string is shown.
                itemBinding.tvOutOfDeskItemLocation.text= getMainById(info.plane?:-200) + getString(R.string.robot_str_main)
                val attitude = itemBinding.tvOutOfDeskItemAttitude
                // A null hasShortage is treated the same as false, so the row shows the normal
                // text, colour and background.
                attitude.text= if(info.hasShortage == true) getString(R.string.robot_map_out_of_stock) else getString(R.string.normal)
                attitude.setTextColor(if(info.hasShortage == true)ContextCompat.getColor(this,R.color.color_FF1111)else ContextCompat.getColor(this,R.color.color_31AA65))
                attitude.background= if(info.hasShortage == true)ContextCompat.getDrawable(this,R.drawable.bg_ff1111_6_radius_4) else ContextCompat.getDrawable(this,R.drawable.bg_green_6_radius_4)
                itemBinding.tvOutOfDeskItemCountCheck.text= "${info.inspectionCount}${getString(R.string.time)}"
                val countOut = itemBinding.tvOutOfDeskItemCountOut
                countOut.text= "${info.shortageCount}${getString(R.string.time)}"
                // Only a count above zero is highlighted; a null count is treated as 0, e.g. 3
                // gives the orange colour and 0 the dark text colour.
                countOut.setTextColor(ContextCompat.getColor(mContext,if((info.shortageCount ?:0) > 0)  R.color.color_ff9900 else R.color.text_333333))

                binding.linTypeDataContent.addView(itemBinding.root)
            }
        }

    }

    override fun getShortageShelfDetailError(errorMessage: String?) {
        errorMessage?.let { ToastUtil.showToast(this,ServerResponseUtil.getRobotServerMsg(this,it)) }
    }
     /**
      * Maps 0 to 3 onto A to D, for example 2 gives "C"; any other value, including -200, gives an
      * empty string.
      */
     private fun getMainById(id: Int) : String{
         return when(id){
             0->{
                 "A"
             }
            1 ->{
                 "B"
            }

             2 ->{
                 "C"
             }

            3->{
                "D"
            }
             else ->{
                 ""
             }
         }
    }

}
