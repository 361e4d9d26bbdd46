package com.teldatro.libtask.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.event.ReLoadTaskEvent
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskModifyResultData
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialogCommon
import com.teldatro.widget.SelectStartEndTimeView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter ,ActivityTaskCreateBinding>(), ITaskCreateView, TimePeriodCallback
    , View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener{

    // Times are HH:mm. The default covers the whole day.
    private var lStartTime: String = "00:00"

    private var lEndTime: String = "23:59"

    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * 更新过默认状态
     */
    private var updatedTaskDefaultClose:Boolean = false

    private var isModify:Boolean = false

    private var isForward:Boolean = false

    private var isDraft = false

    private var isFromShopReport:Boolean = false

    private var taskDetailVo: TaskDetailVo? = null

    // Parses the dashed date text that showDialog builds.
    private val simpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())

    private var selectStartEndTimeView: SelectStartEndTimeView? = null

    private var mMaterialDialog: MaterialDialogCommon? = null

    // Set while a request is in flight; every result callback clears it.
    internal var isUploading:Boolean = false

    private var loopTitle:Array<String> = arrayOf()

    private var isStart: Boolean = true

    private var lStartDate: String? = null

    private var lEndDate:String? = null

    // All seven days are selected by default.
    private var selectedDateIds:String = "1,2,3,4,5,6,7"

    private var selectedDateType:Int = 0

    private var selectedTaskType:Int = 0

    /**
     * 执行门店范围模式的显示文字
     */
    private var storeModeRangeTypeArray:Array<String> = arrayOf()

    /**
     * 当前选择的范围模式类型 0 无限制 1 指定岗位 2 指定员工
     */
    private var selectedRangeModeType:Int = 0

    private var executeStoreRangeModeFragment:TaskValueSelectFragment? = null

    private fun showSelectExecuteRangeModeDialog(){
        val dataList: MutableList<TaskSelectValueItemEntity> = java.util.ArrayList()
        val selectedDataList: MutableList<TaskSelectValueItemEntity> = java.util.ArrayList()
        dataList.add(TaskSelectValueItemEntity(0, getString(com.teldatro.libtask.R.string.lib_task_infinite)))
        dataList.add(TaskSelectValueItemEntity(1, getString(com.teldatro.libtask.R.string.lib_task_designated_role)))
        dataList.add(TaskSelectValueItemEntity(2, getString(com.teldatro.libtask.R.string.lib_task_designated_person)))

        when(selectedRangeModeType){
            0->{
                selectedDataList.add(TaskSelectValueItemEntity(0, getString(com.teldatro.libtask.R.string.lib_task_infinite)))
            }
            1->{
                selectedDataList.add(TaskSelectValueItemEntity(1, getString(com.teldatro.libtask.R.string.lib_task_designated_role)))
            }
            2->{
                selectedDataList.add(TaskSelectValueItemEntity(2, getString(com.teldatro.libtask.R.string.lib_task_designated_person)))
            }
            else->{

            }
        }

        // SINGLE mode; onConfirm reads only the first chosen item and expects at least one.
        executeStoreRangeModeFragment = TaskValueSelectFragment(dataList, selectedDataList, null, "SINGLE", binding.taskCreateExecuteStoreRangeMode.title ?: "", object : TaskValueSelectFragment.OnConfirmClickListener {
            override fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String) {
                selectedRangeModeType = chooseAllList[0].id
                // storeModeRangeTypeArray is indexed by the option id, so its entries must follow
                // the order 0, 1, 2 used in dataList.
                binding.taskCreateExecuteStoreRangeMode.setContent(storeModeRangeTypeArray[selectedRangeModeType])
                when(chooseAllList[0].id){
                    0->{
                        // 无限制
                        binding.taskCreateRoleLayout.visibility = View.GONE
                        binding.taskCreateMemberLayout.visibility = View.GONE
                    }
                    1->{
                        // 指定岗位
                        binding.taskCreateRoleLayout.visibility = View.VISIBLE
                        binding.taskCreateMemberLayout.visibility = View.GONE
                    }
                    2->{
                        // 指定员工
                        binding.taskCreateRoleLayout.visibility = View.GONE
                        binding.taskCreateMemberLayout.visibility = View.VISIBLE
                    }
                    else->{

                    }
                }
            }
        })

        if (executeStoreRangeModeFragment!=null && !executeStoreRangeModeFragment!!.isAdded){
            executeStoreRangeModeFragment!!.show(supportFragmentManager, "range_mode")
        }

    }

    /**
     * 任务创建成功
     */
    override fun onCreatedTask(resultData: TaskModifyResultData?) {
        closeDialog()
        // Reset so another submission can start.
        isUploading = false
        EventBus.getDefault().post(ReLoadTaskEvent())
        if (isModify){
            if (resultData != null){
                CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_edit_success))
                var isPeriodTask = false
                // In modify mode taskDetailVo must already be set. Only isPeriod == 1 marks a
                // periodic task; null or any other value means not periodic.
                taskDetailVo!!.isPeriod?.let {period->
                    if (period == 1){
                        isPeriodTask = true
                    }
                }
                val intent = Intent()
                intent.putExtra("INTENT_TASK_ID", resultData.id)
                intent.putExtra("INTENT_TASK_START_TIME", resultData.startTime)
                intent.putExtra("INTENT_TASK_END_TIME", resultData.endTime)
                intent.putExtra("INTENT_TASK_IS_PERIOD_TASK", isPeriodTask)
                setResult(Activity.RESULT_OK, intent)
                deleteTempFile()
                finish()
            }else{
                CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_handover_submit_fail))
            }
        }else{
            deleteTempFile()
            if (isForward){
                CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_forward_success))
                finish()
            }else{
                CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_handover_submit_success))
                // A shop report caller gets RESULT_OK with no data.
                if (isFromShopReport){
                    setResult(Activity.RESULT_OK)
                }
                if (isDraft){
                    // Submitting from a draft clears that user's cached draft, so it is not
                    // offered again.
                    EasyDataStore.putData(this, "task_" + cachedUser.id, "")
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        }
    }

    override fun onSaveDraftSuccess() {
        closeDialog()
        isUploading = false
        deleteTempFile()
        CommonUtils.showToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_str_draft_save_success))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSaveDraftError(resultCode: String?) {
        closeDialog()
        isUploading = false
        resultCode?.let {
            // Known result codes each get their own long toast and return early. A null or
            // unrecognised code falls through to the generic failure toast.
            when(resultCode){
                "INVALID_TIME_END_BEFORE_NOW" -> {
                    CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_end_before_now))
                    return
                }
                "INVALID_TIME_PARAMETER"->{
                    CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_exception))
                    return
                }
                "INVALID_TIME_MORE_THAN_ONE_YEAR"->{
                    CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_more_than_one_year))
                    return
                }
                "TASK_IS_DELETED" ->{
                    CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_is_delete))
                    return
                }
                "TASK_IS_CLOSED"->{
                    CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_is_close))
                    return
                }
                else->{}
            }
        }
        CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_handover_submit_fail))
    }

    override fun onCreateError(resultCode: String?) {
        closeDialog()
        isUploading = false
        resultCode?.let {
           // Same code-to-message mapping as onSaveDraftError; keep the two in step.
           when(resultCode){
               "INVALID_TIME_END_BEFORE_NOW" -> {
                   CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_end_before_now))
                   return
               }
               "INVALID_TIME_PARAMETER"->{
                   CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_exception))
                   return
               }
               "INVALID_TIME_MORE_THAN_ONE_YEAR"->{
                   CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_create_time_more_than_one_year))
                   return
               }
               "TASK_IS_DELETED" ->{
                   CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_is_delete))
                   return
               }
               "TASK_IS_CLOSED"->{
                   CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_task_is_close))
                   return
               }
               else->{}
           }
        }
        CommonUtils.showLongToast(this, resources.getString(com.teldatro.libtask.R.string.lib_task_handover_submit_fail))
    }

    /**
     * 选择了新的循环周期条件
     */
    override fun onTimeSelect(ids: String?, type: Int?) {
        ids?.let {
            selectedDateIds = it
        }
        type?.let {
            selectedDateType = it
            // loopTitle is indexed by type, so type must be a valid index. A null ids or type
            // keeps the previous selection.
            binding.taskCreateLooperPeriodLayout.setContent(loopTitle[selectedDateType])
        }
        bottomSheetDialog?.dismiss()
    }

    override fun onCancelSelect() {
        // Assumes the period bottom sheet was created before this callback fires.
        bottomSheetDialog!!.dismiss()
    }

    override fun onUnSelectLastItem() {
        CommonUtils.showToast(this, getString(com.teldatro.libtask.R.string.lib_task_task_create_period_select_one))
    }

    /**
     * 初始化配置弹窗
     */
    private fun initDialog() {
        // The dialog is built only once. The positive button reads selectStartEndTimeView, so that
        // view must exist before initDialog runs, as showSelectTimeDialog ensures.
        if (mMaterialDialog == null) {
            mMaterialDialog = MaterialDialogCommon(this)
            mMaterialDialog!!.setCancelable(true)
            mMaterialDialog?.setCanceledOnTouchOutside(true)
            mMaterialDialog?.setPositiveButton(com.teldatro.libtask.R.string.lib_task_commit) {
                // If the start is later than the end, a toast is shown and the dialog stays open
                // with the stored times unchanged.
                if (selectStartEndTimeView!!.compareStartEndTimeGt()) {
                    ToastUtil.showToast(this@TaskCreateActivity, com.teldatro.libtask.R.string.lib_task_alarm_setting_right_validity_date)
                    return@setPositiveButton
                }
                lStartTime = selectStartEndTimeView!!.startTime
                lEndTime = selectStartEndTimeView!!.endTime
                binding.taskCreateExecutorPeriodLayout.setContent("$lStartTime-$lEndTime")
                mMaterialDialog!!.dismiss()
            }
        }
    }

    /**
     * 配置执行时段
     */
    private fun showSelectTimeDialog() {
        if(selectStartEndTimeView == null){
            selectStartEndTimeView = SelectStartEndTimeView(this)
        }
        // Reloads the last confirmed times, so edits abandoned by cancelling are not kept.
        selectStartEndTimeView?.setLayoutTime(lStartTime, lEndTime)
        initDialog()
        mMaterialDialog?.setNegativeButton(com.teldatro.libtask.R.string.cancel) { mMaterialDialog!!.dismiss() }
        mMaterialDialog?.setView(selectStartEndTimeView!!)
        mMaterialDialog?.show()
    }

    // Drops the leading five characters (the year and its dash) from the picked text. For type 0,
    // characters 5 to 9 and everything after index 11 go on two lines, so the source must be
    // longer than 11 characters; other types keep everything after index 5.
    private fun wrapText(source: String?):String{
        if (selectedTaskType == 0){
            val start = source!!.substring(5, 10)
            val end = source.substring(11, source.length)
            return (
                    """
                         $start
                         $end
                         """).trimIndent()
        }else{
            return source!!.substring(5)
        }
    }

    private fun showDialog() {
        try {
            val calendar = Calendar.getInstance()
            if (lStartDate != null && lEndDate != null) {
                // 开始日期与结束日期都已设置时才弹出日期选择
                val date: Date? = simpleDateFormat.parse(if (isStart) lStartDate else lEndDate)
                calendar.time = date!!
                val datePickerDialog = DatePickerDialog(this, { view, year, month, dayOfMonth ->
                    var text = "$year-"
                    // DatePicker months are 0-based, so add 1. Month and day are zero-padded so
                    // the text parses back with simpleDateFormat on the next open.
                    text += if (month + 1 < 10) {
                        "0" + (month + 1)
                    } else {
                        month+1
                    }
                    text += "-"
                    text += if (dayOfMonth < 10) {
                        "0$dayOfMonth"
                    } else {
                        dayOfMonth
                    }
                    if (isStart) {
                        lStartDate = text
                        binding.taskCreateStartTime.text = wrapText(text)
                    } else {
                        lEndDate = text
                        binding.taskCreateEndTime.text = wrapText(text)
                    }
                    // The end date is given 24:00:00 so the shown length counts the end day in
                    // full rather than stopping at its midnight.
                    binding.taskCreateTimeLength.text = DateChangeUtils.getDistanceTimeWithDay(this, "$lStartDate 00:00:00", "$lEndDate 24:00:00")

                }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE])
                if (isStart) {
                    // When editing a task whose default state was never updated, the earliest
                    // start is tomorrow; otherwise it is the current moment.
                    datePickerDialog.datePicker.minDate = if (isModify && !updatedTaskDefaultClose){
                        Calendar.getInstance().apply {
                            add(Calendar.DATE, 1)
                        }.timeInMillis
                    }else
                        System.currentTimeMillis()
                    // The start may not move past the chosen end date, and the end may not move
                    // before the start (line 374), so the range never inverts.
                    datePickerDialog.datePicker.maxDate = lEndDate?.let { simpleDateFormat.parse(it)?.time } ?: 0L
                } else {
                    datePickerDialog.datePicker.minDate = lStartDate?.let { simpleDateFormat.parse(it)?.time } ?: 0L
                }
                datePickerDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
