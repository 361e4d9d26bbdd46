/*
 * Shows a filter panel where the user picks a start and end date and selects entries from a paged,
 * pull-to-refresh list of TaskPicDetailBean, and reports each change to the host through
 * FilterCallBackListener. Each accepted date change and each refresh or load-more gesture sends
 * the current startDateStr and endDateStr to the host. The host answers through updateData or
 * finishLoading. Selection changes in the adapter update the confirm button label. The confirm and
 * all-task buttons hand the adapter's list back and ask the host to dismiss the panel.
 */
package com.teldatro.libtask.customview

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskFilterSelectAdapter
import com.teldatro.libtask.databinding.PopFilterTaskPicBinding
import com.teldatro.model.calendar.TaskPicDetailBean
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FilterTaskPicView : RelativeLayout {

    private lateinit var binding: PopFilterTaskPicBinding
    private var mContext: Activity

    /**
     * Millisecond values used only to preset the date dialogs when they open, and only when
     * greater than zero. The defaults keep the current clock time, but after a dialog confirms,
     * the value is the parsed day at the start of that day.
     */
    private var startDateTimeStamp: Long = 0
    private var endDateTimeStamp: Long = 0
    /**
     * Both formats and parses, so the range checks compare whole days and ignore the time of day.
     */
    private val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
    /**
     * These strings feed the range checks in both dialogs and are the values passed to every
     * refresh and load-more callback.
     */
    private var startDateStr = ""
    private var endDateStr = ""
    lateinit var startTimeDialog: SweetYMDHMDialog
    lateinit var endTimeDialog: SweetYMDHMDialog
    lateinit var mAdapter: TaskFilterSelectAdapter
    private val mCallBack: FilterCallBackListener

    constructor(context: Activity, callBack: FilterCallBackListener) : super(context) {
        mContext = context
        mCallBack = callBack
        initView()
    }


    private fun initView() {
        val contentView = View.inflate(mContext, R.layout.pop_filter_task_pic, this)
        binding = PopFilterTaskPicBinding.bind(contentView)
        // Default range: the last seven days
        var date = Date()
        var otherDay: Date = DateChangeUtils.addDay(date, -7)!!
        startDateTimeStamp = otherDay.time
        endDateTimeStamp = date.time
        startDateStr = sdf.format(otherDay)
        endDateStr = sdf.format(date)
        binding.tvStartTime.text = startDateStr
        binding.tvEndTime.text = endDateStr;

        startTimeDialog = SweetYMDHMDialog(mContext, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Month and day are padded to two digits so that the string parses with sdf. An
                // equal start and end day is accepted because after() is false for equal times.
                var startTime = "$year-" + CommonUtils.intTo2String(month) + "-" + CommonUtils.intTo2String(date)
                if (sdf.parse(startTime).after(sdf.parse(endDateStr))) {
                    ToastUtil.showToast(context, mContext.getString(R.string.lib_task_task_create_starttime_not_later_than_endtime))
                    // On rejection the dialog stays open and no state or callback changes.
                    return
                }
                binding.tvStartTime.text = startTime
                startDateStr = startTime
                startDateTimeStamp = sdf.parse(startTime).time
                startTimeDialog.dismiss()
                // Every accepted start date reloads the data for the new range.
                mCallBack.onRefreshData(startDateStr, endDateStr)
            }

            override fun cancel() {
                startTimeDialog.dismiss()
            }
        }, 1)

        endTimeDialog = SweetYMDHMDialog(mContext, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Despite its name, this holds the chosen end date, built the same way as the
                // start date.
                var startTime = "$year-" + CommonUtils.intTo2String(month) + "-" + CommonUtils.intTo2String(date)
                // An end date before the start date is rejected, and the same day is accepted.
                if (sdf.parse(startTime).before(sdf.parse(startDateStr))) {
                    ToastUtil.showToast(context, mContext.getString(R.string.lib_task_task_create_start_greater))
                    return
                }
                binding.tvEndTime.text = startTime
                endDateStr = startTime
                endDateTimeStamp = sdf.parse(startTime).time
                endTimeDialog.dismiss()
                mCallBack.onRefreshData(startDateStr, endDateStr)
            }

            override fun cancel() {
                endTimeDialog.dismiss()
            }
        }, 1)

        binding.tvStartTime.setOnClickListener {
            startTimeDialog.show()
            if (startDateTimeStamp > 0) {
                startTimeDialog.setPointTimeMills(startDateTimeStamp)
            }
        }
        binding.tvEndTime.setOnClickListener {
            endTimeDialog.show()
            if (endDateTimeStamp > 0) {
                endTimeDialog.setPointTimeMills(endDateTimeStamp)
            }
        }

        // Any selection change in the adapter recounts the selected entries for the confirm label.
        mAdapter = TaskFilterSelectAdapter(mContext, object : TaskFilterSelectAdapter.SelectChangeListener {
            override fun selectChange() {
                updateConfirmBtn()
            }
        })
        binding.recycleview.adapter = mAdapter
        binding.recycleview.layoutManager = LinearLayoutManager(mContext)
        // Refresh and load-more both pass only the date range, so tracking the page number is left
        // to the host.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mCallBack.onRefreshData(startDateStr, endDateStr)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mCallBack.onLoadMoreData(startDateStr, endDateStr)
            }
        })

        addOnClickEvent()
    }

    /**
     * Counts the entries with isSelect set. For example, three selected entries show the
     * count-formatted confirm text with 3, and zero selected entries fall back to the plain
     * confirm text.
     */
    private fun updateConfirmBtn() {
        var count = 0
        for (c in mAdapter.list) {
            if (c.isSelect) {
                count++
            }
        }
        if (count > 0) {
            binding.tvConfirm.text = mContext.getString(R.string.lib_task_task_confirm_count, count)
        } else {
            binding.tvConfirm.text = mContext.getString(R.string.lib_task_btn_sure)
        }
    }

    private fun addOnClickEvent() {
        // Tapping the root area asks for dismissal without sending any data.
        binding.popFilterTaskRlRoot.setOnClickListener {
            mCallBack.onPopDismiss()
        }
        // Sends the whole list, selected and unselected alike, so the host must read isSelect
        // itself.
        binding.tvConfirm.setOnClickListener {
            mCallBack.onConfirmData(mAdapter.list)
            mCallBack.onPopDismiss()
        }

        // Clears every selection first, so the host receives a list with nothing selected.
        binding.tvAllTask.setOnClickListener {
            for (c in mAdapter.list) {
                c.isSelect = false
            }
            mAdapter.notifyDataSetChanged()
            updateConfirmBtn()
            mCallBack.onConfirmData(mAdapter.list)
            mCallBack.onPopDismiss()
        }
    }

    fun updateData(pageNum: Int, dataList: MutableList<TaskPicDetailBean>?) {
        // Both indicators are stopped, whichever gesture started the load.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        // An empty or null result shows the empty state on page one only.
        if (ListUtils.isEmpty(dataList)) {
            if (pageNum == 1) {
                binding.stateview.showEmpty()
            }
        } else {
            binding.stateview.showContent()
            // Page one replaces the list, and later pages append. An empty later page leaves the
            // existing content as it is.
            if (pageNum == 1) {
                mAdapter.refreshList(dataList)
            } else {
                mAdapter.addList(dataList)
                // The range start is computed after adding. For example, 20 items after appending
                // 10 gives an insertion at 10 with a count of 10.
                mAdapter.notifyItemRangeInserted(mAdapter.itemCount - dataList!!.size, dataList.size)
            }
            updateConfirmBtn()
        }
    }

    /**
     * Stops the refresh indicators without changing the list or the state view.
     */
    fun finishLoading() {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * The date arguments are strings formatted with sdf, and onConfirmData receives the adapter's
     * own list.
     */
    interface FilterCallBackListener {
        fun onRefreshData(starTime: String, endTime: String)

        fun onLoadMoreData(starTime: String, endTime: String)

        fun onPopDismiss()

        fun onConfirmData(dataList: MutableList<TaskPicDetailBean>)
    }
}
