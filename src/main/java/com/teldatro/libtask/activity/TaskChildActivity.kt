/*
 * Lets the user build and edit the child tasks of a parent task, then hands the edited list back
 * to the caller as the activity result. initViews reads the parent's start and end times (format
 * "yyyy-MM-dd HH:mm"), a done flag and any existing children from the intent, and gives a copy of
 * the children to TaskChildAdapter. The adapter then calls back into this activity to delete rows
 * or to pick times, and a date-time picker bounded by the parent's range writes the chosen time
 * back into the row. Submit checks every row and returns mAdapter.list under the same
 * "INTENT_TASK_CHILD_DATA" key it was read from.
 */
package com.teldatro.libtask.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskChildAdapter
import com.teldatro.libtask.iview.ITaskChildCallback
import com.teldatro.model.calendar.TaskChild
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class TaskChildActivity : ToolbarActivity(), ITaskChildCallback {

    lateinit var ivBack: ImageView
    lateinit var ivAdd: ImageView
    lateinit var tvSubmit: TextView

    lateinit var rlNodata: ConstraintLayout

    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: TaskChildAdapter

    /**
     * Read from "INTENT_TASK_IS_MODIFY"; when true, the add button only shows a toast, and the
     * flag is also passed to the adapter.
     */
    private var isDone: Boolean = false

    var mDataList: ArrayList<TaskChild> = ArrayList()

    /**
     * Bounds of the parent task; every picker is limited by them, and new children copy them as
     * their default range.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    override fun provideContentViewId(): Int {
        return R.layout.activity_task_child
    }

    override fun addEvents() {

        ivBack = findViewById(R.id.iv_back)
        ivAdd = findViewById(R.id.iv_add)
        tvSubmit = findViewById(R.id.tv_submit)

        rlNodata = findViewById(R.id.rl_no_child)
        mRecyclerView = findViewById(R.id.rcy_child_task_list)

        ivBack.setOnClickListener {
            finish()
        }

        ivAdd.setOnClickListener {
            if (isDone) {
                ToastUtil.showToast(applicationContext, R.string.task_cant_add_child_task)
                return@setOnClickListener
            }

            rlNodata.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
            tvSubmit.visibility = View.VISIBLE

            val child = TaskChild().apply {
                // Times are held as epoch-millisecond strings, which onSelectTime and
                // onSelectStartTime later turn back into dates with toLong.
                endTime = endDate?.time.toString()
                startTime = startDate?.time.toString()
                taskName = ""
                remark = ""
            }

            mAdapter.list.add(child)
            mAdapter.notifyDataSetChanged()
            mRecyclerView.smoothScrollToPosition(mAdapter.list.size)

        }

        tvSubmit.setOnClickListener {

            mAdapter.saveEditTextValue()

            // Stops at the first child that has no name or no executors, shows a toast and keeps
            // the screen open; an empty list passes and is returned as is.
            if (mAdapter.list.size > 0) {
                for (temp in mAdapter.list) {
                    if (StringUtils.isEmpty(temp.taskName)) {
                        ToastUtil.showToast(applicationContext, R.string.task_name_is_null)
                        return@setOnClickListener
                    }

                    if (ListUtils.isEmpty(temp.executorsUser)) {
                        ToastUtil.showToast(applicationContext, R.string.handover_mission_executer_hint)
                        return@setOnClickListener
                    }
                }
            }

            val intent = Intent()
            val bundle = Bundle()
            // The list goes back under the same key initViews reads, so the caller can pass it to
            // this screen again for more edits.
            bundle.putSerializable("INTENT_TASK_CHILD_DATA", mAdapter.list as Serializable)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()

        }
    }

    override fun initViews() {

        // If either date fails to parse, the rest of the block is skipped, so isDone stays false
        // and mDataList stays empty.
        try {

            startDate = dateFormat.parse(intent.getStringExtra("INTENT_TASK_STARTTIME"))
            endDate = dateFormat.parse(intent.getStringExtra("INTENT_TASK_ENDTIME"))
            isDone = intent.getBooleanExtra("INTENT_TASK_IS_MODIFY", false)

            mDataList = intent?.extras?.getSerializable("INTENT_TASK_CHILD_DATA") as ArrayList<TaskChild>

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        mAdapter = TaskChildAdapter(this, this, isDone)
        // toList hands the adapter a copy; from here on, edits go through mAdapter.list, and
        // mDataList is read only for the visibility check below.
        mAdapter.setList(mDataList.toList())
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)

        if (mDataList.size > 0) {
            tvSubmit.visibility = View.VISIBLE
            mRecyclerView.visibility = View.VISIBLE
            rlNodata.visibility = View.GONE
        }
    }


    override fun onClick(v: View?) {

    }

    /**
     * The adapter saves its values first, then removes the row; the following rows are rebound so
     * their positions are current. For example, removing position 1 from four rows leaves three,
     * and rows 1 and 2 are refreshed. When the list becomes empty, the empty view returns but
     * submit stays visible.
     */
    override fun onDelete(position: Int) {
        mAdapter.saveEditTextValue()
        mAdapter.list.removeAt(position)
        mAdapter.notifyItemRemoved(position)
        if (mAdapter.list.size == 0) {
            mRecyclerView.visibility = View.GONE
            rlNodata.visibility = View.VISIBLE
        } else {
            mAdapter.notifyItemRangeChanged(position, mAdapter.list.size - position)
        }
    }

    /**
     * Picks a row's end time, allowed from that row's own start up to the parent's end and
     * starting at timeStr. An exception while the picker is built, such as a time string that is
     * not a number, shows a toast instead.
     */
    override fun onSelectTime(position: Int, timeStr: String) {

        try {
            val slideDateTimeListener: SlideDateTimeListener = object : SlideDateTimeListener() {
                override fun onDateTimeSet(date: Date) {
                    val temp: TaskChild = mAdapter.mList[position] as TaskChild
                    temp.endTime = date.time.toString()
                    mAdapter.notifyDataSetChanged()
                }
            }

            SlideDateTimePicker.Builder(supportFragmentManager).setListener(slideDateTimeListener).setMinDate(Date((mAdapter.mList[position] as TaskChild).startTime.toLong()))
                    .setInitialDate(Date(timeStr.toLong())).setMaxDate(endDate).setIs24HourTime(true).build().show()

        } catch (e: Exception) {
            CommonUtils.showToast(this, getString(R.string.membership_prase_date_exception))
        }
    }

    /**
     * Picks a row's start time within the parent's range; the chosen value replaces only
     * startTime, and all rows are redrawn.
     */
    override fun onSelectStartTime(position: Int, timeStr: String) {

        try {
            val slideDateTimeListener: SlideDateTimeListener = object : SlideDateTimeListener() {
                override fun onDateTimeSet(date: Date) {
                    val temp: TaskChild = mAdapter.mList[position] as TaskChild
                    temp.startTime = date.time.toString()
                    mAdapter.notifyDataSetChanged()
                }
            }

            SlideDateTimePicker.Builder(supportFragmentManager).setListener(slideDateTimeListener).setMinDate(startDate).setInitialDate(Date(timeStr.toLong())).setMaxDate(endDate)
                    .setIs24HourTime(true).build().show()
        } catch (e: java.lang.Exception) {
            CommonUtils.showToast(this, getString(R.string.membership_prase_date_exception))
        }
    }
}
