/*
 * Shows the pictures and videos that executors uploaded for one time slot of a task, with arrows
 * to step through the slots and filters by review status and by chosen users. getIntentData loads
 * the slot list and starting index, and initViews sets up the arrows and adapter before the first
 * refreshData call. Every arrow tap, checkbox change or user chip change runs refreshData, which
 * builds the status and user filters and asks the presenter for data. The presenter answers
 * through getExecutorPicSuccess or getError. getExecutorPicSuccess styles the slot's time range
 * and groups attachments by day into mDataList for the list. The state shared by these steps is
 * curPosition, dataList, currentUserMap and taskAttachStatus.
 */
package com.teldatro.libtask.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.event.picture.ImageClickJumpEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskExecutorPicAdapter
import com.teldatro.libtask.databinding.ActivityTaskExecutorPicBinding
import com.teldatro.libtask.iview.ITaskExecutorPicView
import com.teldatro.libtask.presenter.TaskExecutorPicPresenter
import com.teldatro.model.calendar.TaskAttach
import com.teldatro.model.calendar.TaskExecutorPicData
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DateChangeUtils.DateStyle
import com.teldatro.utils.MimeUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//任务时间  点击显示时间段内的任务执行情况
class TaskExecutorPicActivity : BaseMvpBindingActivity<ITaskExecutorPicView, TaskExecutorPicPresenter, ActivityTaskExecutorPicBinding>(), ITaskExecutorPicView {
    /**
     * Intent payload read in getIntentData, so getIntentData must run before anything reads
     * dataList or curPosition.
     */
    private lateinit var dataBean: TaskDetailData
    /**
     * Time slots of the task. Every request indexes this list with curPosition, so it needs at
     * least one entry.
     */
    var dataList: List<TaskDetailTimeAndId> = arrayListOf()
    var curPosition: Int = 0
    private val TAG = "TaskExecutorPicActivity"
    private lateinit var mAdapter: TaskExecutorPicAdapter
    /**
     * Status codes of the checked filter boxes, rebuilt from scratch on every refreshData call.
     */
    private val taskAttachStatus: ArrayList<String> = arrayListOf()
    /**
     * Day groups built by getAdapterData; their copies are handed to the adapter.
     */
    private val mDataList = mutableListOf<ExecutorDatePicData>()
    /**
     * Selected user id mapped to its display name. The keys become the user filter, and the map
     * also stops a second chip for the same user.
     */
    private val currentUserMap = mutableMapOf<Int, String>()

    /**
     * Request code 0x65 matches the user picker started from ivUser. A null result intent gives
     * userId -1, which clears all user filters; a missing id extra gives 0, which is added as a
     * normal user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 0x65) {
            val userId = data?.getIntExtra("INTENT_INT_USER_ID", 0) ?: -1
            val showName = data?.getStringExtra("INTENT_STRING_USER_NAME") ?: ""
            addUserFilter(userId, showName)
        }
    }

    /**
     * A negative id clears every chip and the whole user filter. A known id is ignored. Any other
     * id adds a removable chip and refetches with the new filter.
     */
    private fun addUserFilter(userId: Int, showName: String) {
        if (userId < 0) {
            binding.flowLayout.removeAllViews()
            currentUserMap.clear()
            refreshData()
        } else {
            if (currentUserMap.containsKey(userId)) {
                return
            } else {
                val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(10, 10, 10, 10)
                val tv = TextView(this).also {
                    it.layoutParams = lp
                    it.setBackgroundResource(R.drawable.filter_rb_bg_orange_border_r13_checked)
                    it.text = showName
                    it.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900))
                    it.isSingleLine = true
                    it.setPadding(15, 7, 15, 7)
                }
                val drawable = ContextCompat.getDrawable(this, R.drawable.ico_close_yellow)
                // setCompoundDrawables draws nothing without bounds; these give a 35×35 icon
                // shifted 10 px right.
                drawable!!.setBounds(10, 0, 45, 35)
                tv.setCompoundDrawables(null, null, drawable, null)
                // The listener captures this chip's userId, so tapping the chip drops both the
                // view and its map entry before refetching.
                tv.setOnClickListener {
                    binding.flowLayout.removeView(tv)
                    currentUserMap.remove(userId)
                    refreshData()
                }
                tv.gravity = Gravity.CENTER
                binding.flowLayout.addView(tv)
                currentUserMap[userId] = showName
                refreshData()
            }
        }
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivLastTask.setOnClickListener {
            // The index stays within 0..dataList.size-1. At the first slot the back arrow hides;
            // the forward arrow is shown again whenever a later slot exists.
            if (curPosition >= 1) {
                curPosition--
            }
            if (curPosition == 0) {
                binding.ivLastTask.visibility = View.INVISIBLE
            }
            if (curPosition < dataList.size - 1) {
                binding.ivNextTask.visibility = View.VISIBLE
            }
            // The user picker was queried with the previous slot's id and times, so user filters
            // are reset whenever the slot changes.
            binding.flowLayout.removeAllViews()
            currentUserMap.clear()
            refreshData()
        }
        binding.ivNextTask.setOnClickListener {
            if (curPosition < dataList.size - 1) {
                curPosition++
            }
            if (curPosition == dataList.size - 1) {
                binding.ivNextTask.visibility = View.INVISIBLE
            }
            if (curPosition > 0) {
                binding.ivLastTask.visibility = View.VISIBLE
            }
            binding.flowLayout.removeAllViews()
            currentUserMap.clear()
            refreshData()
        }
        // Gives the picker the current slot's id and time range; its choice comes back through
        // onActivityResult with request 0x65.
        binding.ivUser.setOnClickListener {
            val intent = Intent(this, TaskSelectUserActivity::class.java)
            intent.putExtra("INTENT_TASK_ID", dataList[curPosition].id)
            intent.putExtra("INTENT_TASK_STARTTIME", dataList[curPosition].startTime)
            intent.putExtra("INTENT_TASK_ENDTIME", dataList[curPosition].endTime)
            startActivityForResult(intent, 0x65)
        }
        // "All" cannot be checked together with the specific statuses. Changing another box from
        // here fires that box's own listener, so one tap can run refreshData more than once.
        binding.cbAll.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.cbWaitingInspecting.isChecked = false
                binding.cbRefused.isChecked = false
                binding.cbCompleteAlready.isChecked = false
            }
            refreshData()
        }
        binding.cbWaitingInspecting.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.cbAll.isChecked = false
            }
            refreshData()
        }
        binding.cbRefused.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.cbAll.isChecked = false
            }
            refreshData()
        }
        binding.cbCompleteAlready.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.cbAll.isChecked = false
            }
            refreshData()
        }
    }

    /**
     * Joins the selected ids, each followed by a comma, so ids 5 and 8 give "5,8,"; an empty map
     * gives "".
     */
    private fun getUserIds(): String {
        if (currentUserMap.isEmpty()) return ""
        val sb = StringBuilder()
        currentUserMap.forEach {
            sb.append(it.key).append(",")
        }
        return sb.toString()
    }

    /**
     * Sets the arrows from the starting index; with a single slot, index 0 is also the last, so
     * both arrows hide.
     */
    override fun initViews() {
        if (curPosition == 0) {
            binding.ivLastTask.visibility = View.INVISIBLE
        }
        if (curPosition == dataList.size - 1) {
            binding.ivNextTask.visibility = View.INVISIBLE
        }
        // A tap on a day group opens the media viewer with that group's attachments. TAG is sent
        // along so that onEventMainThread can tell the viewer's events apart from others.
        mAdapter = TaskExecutorPicAdapter(this, object : TaskExecutorPicAdapter.ClickPicListener {
            override fun onClickItem(position: Int, item: ExecutorDatePicData) {
                val list: ArrayList<PicBo> = getDayPicList(item.picList, item.taskName)
                OvoRouter.build("/lib_media_viewer/ImageVideoDetailActivity")
                        .withSerializable("IMAGE_DETAIL_VIEWS", list as Serializable)
                        .withInt("CURRENT_INDEX", position)
                        .withBoolean("boolean", true)
                        .withString("TRANSIT_STRING_TAG", TAG)
                        .navigation()
            }
        })
        binding.rcyList.adapter = mAdapter
        binding.rcyList.layoutManager = LinearLayoutManager(this)

        // Starts with no status filter, which refreshData sends as "0".
        binding.cbAll.isChecked = true
        refreshData()

    }

    /**
     * Shows the waiting dialog, then sends the current slot plus the filters to the presenter. The
     * status codes follow the order of the checks below, so "waiting re-inspection" plus "refused"
     * sends "2,1", and with no specific box checked the status argument is "0".
     */
    private fun refreshData() {
        startDialog(getString(R.string.lib_task_waitting_tips))
        taskAttachStatus.clear()
        if (binding.cbAll.isChecked) { //全部
            taskAttachStatus.clear()
        }
        if (binding.cbWaitingInspecting.isChecked) {   //待复检
            val waitingInspecting = "2" //1-被驳回 2,待复检 3,已通过
            if (!taskAttachStatus.contains(waitingInspecting)) {
                taskAttachStatus.add(waitingInspecting)
            }
        } else {
            val waitingInspecting = "2"
            if (taskAttachStatus.contains(waitingInspecting)) {
                taskAttachStatus.remove(waitingInspecting)
            }
        }
        if (binding.cbRefused.isChecked) {   //被驳回
            val waitingInspecting = "1" //1-被驳回 2,待复检 3,已通过
            if (!taskAttachStatus.contains(waitingInspecting)) {
                taskAttachStatus.add(waitingInspecting)
            }
        } else {
            val waitingInspecting = "1" //1-被驳回 2,待复检 3,已通过
            if (taskAttachStatus.contains(waitingInspecting)) {
                taskAttachStatus.remove(waitingInspecting)
            }
        }
        if (binding.cbCompleteAlready.isChecked) {   //已通过
            val waitingInspecting = "3" //1-被驳回 2,待复检 3,已通过
            if (!taskAttachStatus.contains(waitingInspecting)) {
                taskAttachStatus.add(waitingInspecting)
            }
        } else {
            val waitingInspecting = "3" //1-被驳回 2,待复检 3,已通过
            if (taskAttachStatus.contains(waitingInspecting)) {
                taskAttachStatus.remove(waitingInspecting)
            }
        }

        // The dialog opened above is closed by getExecutorPicSuccess or getError.
        presenter?.getTaskExecutorPic(this, dataList[curPosition].id, dataList[curPosition].startTime, dataList[curPosition].endTime, getUserIds(), if (taskAttachStatus.isNullOrEmpty()) "0" else taskAttachStatus.joinToString(separator = ","))
    }

    /**
     * Turns one day's attachments into viewer items. tag holds the task name and tag2 holds
     * creator·time. type is 99 for URLs that MimeUtils reports as video and 90 for anything else.
     */
    private fun getDayPicList(pictures: MutableList<TaskAttach>, name: String): ArrayList<PicBo> {
        val list = ArrayList<PicBo>()
        for (j in pictures.indices) {
            val `object` = PicBo()
            `object`.url = pictures[j].url
            `object`.tag = name
            // Builds a new formatter for each item because DateChangeUtils picks the pattern from
            // that item's own creation time.
            val sdf = SimpleDateFormat(DateChangeUtils.getNoYearFormat(pictures[j].createTime.time).value, Locale.getDefault())
            `object`.tag2 = pictures[j].creator + "·" + sdf.format(pictures[j].createTime)
            if (MimeUtils.getAttrType(pictures[j].url) == "video") {
                `object`.type = 99
            } else {
                `object`.type = 90
            }
            list.add(`object`)
        }
        return list
    }

    override fun createPresenter(): TaskExecutorPicPresenter = TaskExecutorPicPresenter()

    /**
     * Needs a non-null bundle holding a TaskDetailData under INTENT_KEY_OBJECT; otherwise the !!
     * or the cast throws.
     */
    override fun getIntentData(bundle: Bundle?) {
        dataBean = bundle!!.getSerializable(INTENT_KEY_OBJECT) as TaskDetailData
        dataList = dataBean.dataList
        curPosition = dataBean.curPosition
    }

    /**
     * A null bean only closes the dialog and leaves the previous content on screen.
     */
    override fun getExecutorPicSuccess(bean: TaskExecutorPicData?) {
        closeDialog()
        bean?.let { data ->
            binding.tvTaskName.text = data.taskName
            //任务进度时间
            var taskStatus = data.taskStatus
            // A slot whose end time has passed is always drawn red as -1, whatever status the
            // server sent. Statuses 0, 3 and 4 draw grey, 1 and 2 draw blue, and any other value
            // keeps the previous colours.
            if (data.endTime < Date().time) {
                taskStatus = -1
            }
            when (taskStatus) {
                -1 -> {
                    binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(this@TaskExecutorPicActivity, R.drawable.arrow_half_red))
                    binding.tvTaskTimeStart.setTextColor(ContextCompat.getColor(this@TaskExecutorPicActivity, R.color.color_FF1111))
                    binding.tvTaskTimeStart.background = ContextCompat.getDrawable(this@TaskExecutorPicActivity, R.drawable.bg_circle_corner_light_red)
                    binding.tvTaskTimeEnd.setTextColor(ContextCompat.getColor(this@TaskExecutorPicActivity, R.color.color_FF1111))
                    binding.tvTaskTimeEnd.background = ContextCompat.getDrawable(this@TaskExecutorPicActivity, R.drawable.bg_circle_corner_light_red)
                }
                0, 3, 4 -> {
                    binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(this@TaskExecutorPicActivity, R.drawable.arrow_half_grey))
                    binding.tvTaskTimeStart.setTextColor(ContextCompat.getColor(this@TaskExecutorPicActivity, R.color.color_7F7F7F))
                    binding.tvTaskTimeStart.background = ContextCompat.getDrawable(this@TaskExecutorPicActivity, R.drawable.bg_circle_corner_light_grey)
                    binding.tvTaskTimeEnd.setTextColor(ContextCompat.getColor(this@TaskExecutorPicActivity, R.color.color_7F7F7F))
                    binding.tvTaskTimeEnd.background = ContextCompat.getDrawable(this@TaskExecutorPicActivity, R.drawable.bg_circle_corner_light_grey)
                }
                1, 2 -> {
                    binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(this@TaskExecutorPicActivity, R.drawable.arrow_half_blue))
                    binding.tvTaskTimeStart.setTextColor(ContextCompat.getColor(this@TaskExecutorPicActivity, R.color.color_FF208BEE))
                    binding.tvTaskTimeStart.background = ContextCompat.getDrawable(this@TaskExecutorPicActivity, R.drawable.bg_circle_corner_light_blue)
                    binding.tvTaskTimeEnd.setTextColor(ContextCompat.getColor(this@TaskExecutorPicActivity, R.color.color_FF208BEE))
                    binding.tvTaskTimeEnd.background = ContextCompat.getDrawable(this@TaskExecutorPicActivity, R.drawable.bg_circle_corner_light_blue)
                }
            }
            // The year is shown only when the slot starts in an earlier calendar year than the
            // current one.
            val dateStyle = if (DateChangeUtils.getYear(Date(data.startTime)) < DateChangeUtils.getYear(Date())) {
                DateStyle.YYYY_MM_DD_HH_MM_EN
            } else {
                DateStyle.MM_DD_HH_MM_EN
            }

            binding.tvTaskTimeStart.text = DateChangeUtils.getDateFormat(dateStyle.value)?.format(Date(data.startTime))
            binding.tvTaskTimeEnd.text = DateChangeUtils.getDateFormat(dateStyle.value)?.format(Date(data.endTime))
            // When there are attachments they are grouped by day and the list is replaced; an
            // empty list shows the empty state instead.
            if (!ListUtils.isEmpty(data.executorPics)) {
                binding.stateview.showContent()
                getAdapterData(data.executorPics, data.taskName)
                mAdapter.refreshList(mDataList.toList())
            } else {
                binding.stateview.showEmpty()
            }
        }
    }

    override fun getError(e: String?) {
        closeDialog()
    }

    /**
     * Serializable so it can travel in the intent bundle under INTENT_KEY_OBJECT.
     */
    class TaskDetailData : Serializable {
        var dataList: List<TaskDetailTimeAndId> = arrayListOf()
        var curPosition: Int = 0
    }

    /**
     * The start and end strings are passed on unchanged to the presenter, the user picker and the
     * detail screen.
     */
    class TaskDetailTimeAndId : Serializable {
        var id: Int = 0
        var startTime: String = ""
        var endTime: String = ""
    }

    /**
     * Groups attachments by their day key. The key is the year-month-day text, or the "today"
     * label for the current day, followed by the upload suffix. Groups are found by linear search
     * and keep the order in which attachments arrive.
     */
    private fun getAdapterData(listData: List<TaskAttach>, name: String) {
        mDataList.clear()
        for (index in 0 until listData.size) {
            val item = listData[index]
            var dateStr = SimpleDateFormat(DateStyle.YYYY_MM_DD_EN.value, Locale.getDefault()).format(item.createTime)
            // A fresh formatter is used for today's date as well, so both strings come from the
            // same pattern and locale.
            if (SimpleDateFormat(DateStyle.YYYY_MM_DD_EN.value, Locale.getDefault()).format(Date()) == dateStr) {
                dateStr = getString(R.string.lib_task_member_ship_today)
            }
            dateStr += getString(R.string.lib_task_task_upload_back)
            var flagAdd = false
            for (model in mDataList) {
                if (model.dateStr == dateStr) {
                    flagAdd = true
                    model.picList.add(item)
                    break
                }
            }
            if (!flagAdd) {
                mDataList.add(ExecutorDatePicData().also {
                    it.taskName = name
                    it.dateStr = dateStr
                    // Taken from the first attachment that creates the group; it is used only for
                    // sorting.
                    it.dateTime = item.createTime.time
                    it.picList.add(item)
                })
            }
        }

        if (mDataList.size > 1) {
            // Sorting by the negated time puts the newest day first.
            mDataList.sortBy { -it.dateTime }
        }
        for (item in mDataList) {
            // A key whose first four characters equal the current year loses its first five, which
            // are the year and the separator after it. The length check keeps substring inside the
            // string, and the "today" label only changes if it happens to start with those digits.
            if (item.dateStr.length >= 5) {
                val shortYear = item.dateStr.substring(0, 4)
                if (shortYear == DateChangeUtils.getYear(Date()).toString()) {
                    val dateStrSub = item.dateStr.replaceRange(0, 5, "")
                    item.dateStr = dateStrSub.toString()
                }
            }
        }
    }

    companion object {
        const val INTENT_KEY_OBJECT = "INTENT_KEY_OBJECT"
    }

    class ExecutorDatePicData {
        var taskName: String = ""
        var dateStr: String = ""
        var dateTime: Long = 0L
        var picList: MutableList<TaskAttach> = mutableListOf()
    }

    override fun dealClickAction(attatch: View) {
    }

    /**
     * Runs on the main thread for picture events. Only events carrying this screen's TAG, which
     * are the ones from the viewer it opened, open the task detail for the current slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ImageClickJumpEvent) {
        if (event.extraStr == TAG) {
            OvoRouter.build("/lib_task/TaskDetailActivity")
                    .withInt("INTENT_TASK_ID", dataList[curPosition].id)
                    .withString("INTENT_TASK_START_TIME", dataList[curPosition].startTime)
                    .withString("INTENT_TASK_END_TIME", dataList[curPosition].endTime)
                    .navigation()
        }
    }

}
