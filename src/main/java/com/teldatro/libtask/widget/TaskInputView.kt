/*
 * Builds one editable entry of a task's execution-detail list: a plain or rich-text remark, an
 * optional reminder, a photo grid, a return-content switch with an attachment count range, and
 * sort and delete controls. All setup happens once in initView, which reads the passed
 * TaskExecuteInfo and wires every control. Each later user choice is written straight back into
 * that same mInfo object, which the getters read. List-level actions (sorting, deleting, choosing
 * the attachment count) are only forwarded to the listener with this entry's current index. Rich
 * text is edited in a separate activity started for a result, and edited HTML only gets back into
 * this view through setRichTextSource.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskInputNewBinding
import com.teldatro.libtask.iview.ITaskExecutionDetailCallback
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.shopreport.activity.ShopReportEditWebActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.UISwitchView
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.dialog.CalendarAndTimeSelectDialog
import com.teldatro.widget.dialog.StereoWheelViewDialog

class TaskInputView : LinearLayout {
    /**
     * Nullable although the constructor always supplies it; every dialog show is skipped while it
     * is null.
     */
    private var manager: FragmentManager?
    private var mActivity: Activity?
    var mContext: Context
    /**
     * Set in initView, which the constructor calls, so it is ready before any public method can
     * run.
     */
    lateinit var binding: ViewTaskInputNewBinding
    /**
     * Zero-based position in the list, shown one-based in tvNumTitle and sent with every listener
     * call; updateIndex keeps it current after reordering.
     */
    var index = 0
    var listener: ITaskExecutionDetailCallback
    private lateinit var taskDetailRemindDialog: TaskDetailRemindDialog
    private lateinit var everyDayRemindDialog: StereoWheelViewDialog
    private lateinit var everyTimeRemindDialog: CalendarAndTimeSelectDialog
    /**
     * The six evertTime fields hold the parts of the specific-time reminder. They are parsed from
     * appointNotifyTimes at startup, replaced on each confirm, and used to preset the time dialog
     * when it is opened again.
     */
    private var evertTimeYear = 0
    private var evertTimeMonth = 0
    private var evertTimeDay = 0
    private var evertTimeHour = 0
    private var evertTimeMinute = 0
    private var evertTimeSecond = 0
    /**
     * Mirrors mInfo.notifyType; every reminder callback updates both together so the picker dialog
     * opens on the current choice.
     */
    internal var remindType = 0
    /**
     * Display values for the two reminder kinds, each in the form its own dialog expects as a
     * preset.
     */
    private var everyDayRemindTime = ""
    private var everyTimeRemindTime = ""
    private var isRichMode = false // 当前是否为富文本模式
    private var richTextSource = "" // 当前富文本
    var mInfo: TaskExecuteInfo
    private var isConfigure = 0
    private var openRichTextRemark = 0
    /**
     * True when startTime and endTime share their first ten characters; handed to the reminder
     * picker to control its every-day option.
     */
    private var isTheSameDay = false
    /**
     * Task range bounds; the specific-time check appends ":00" to each, so they are expected
     * without seconds.
     */
    private var startTime: String
    private var endTime: String
    private var openReminder = 0

    constructor(
        manager: FragmentManager,
        mActivity: Activity,
        mContext: Context,
        executeInfo: TaskExecuteInfo,
        index: Int,
        listener: ITaskExecutionDetailCallback,
        isConfigure: Int,
        openReminder: Int,
        openRichTextRemark: Int,
        startTime: String,
        endTime: String
    ) : super(mContext) {
        this.manager = manager
        this.mActivity = mActivity
        this.mContext = mContext
        this.index = index
        this.listener = listener
        mInfo = executeInfo
        this.isConfigure = isConfigure
        this.openReminder = openReminder
        this.openRichTextRemark = openRichTextRemark
        this.startTime = startTime
        this.endTime = endTime
        initView()
    }

    private fun initView() {
        // inflate with this as root attaches the layout to this LinearLayout and returns it, so
        // bind gets the already attached tree.
        binding = ViewTaskInputNewBinding.bind(inflate(mContext, R.layout.view_task_input_new, this))
        if (openReminder == 0) {
            //关闭强制提醒  不展示添加强制提醒选项
            binding.llRemind.setVisibility(GONE)
            binding.viewLineRemind.setVisibility(GONE)
        } else {
            binding.llRemind.setVisibility(VISIBLE)
            binding.viewLineRemind.setVisibility(VISIBLE)
        }

        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
            // Compares only the date prefix, e.g. "yyyy-MM-dd" from "yyyy-MM-dd HH:mm"; it runs
            // only when both strings are non-empty, otherwise the flag stays false.
            isTheSameDay = startTime.substring(0, 10) == endTime.substring(
                0,
                10
            )
        }
        binding.tvNumTitle.setText((index + 1).toString() + "")
        binding.tvInputCount.text = "0/$MAX_COUNT"
        // Caps typed input at MAX_COUNT (100) characters, matching the counter's "n/100" display.
        binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_COUNT))
        binding.etContent.hint =
            mContext.getString(R.string.lib_task_task_pls_input_execution_detail, MAX_COUNT)
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Refreshes the counter on every edit, e.g. twelve characters show "12/100".
                binding.tvInputCount.text = s.toString().length.toString() + "/" + MAX_COUNT
                // While in text mode with rich text enabled, any typed text disables the rich-text
                // button at 0.3 alpha, so switching to rich text is only possible from an empty
                // field.
                if (openRichTextRemark == 1 && !isRichMode) {
                    // 用户输入文本时，假如开启了富文本且当前是文本模式，要判断是否关闭富文本添加按钮
                    if (!StringUtils.isEmpty(s.toString())) {
                        binding.ivAddOrClearRichText.setAlpha(0.3f)
                        binding.ivAddOrClearRichText.setEnabled(false)
                    } else {
                        binding.ivAddOrClearRichText.setAlpha(1f)
                        binding.ivAddOrClearRichText.setEnabled(true)
                    }
                }
            }
        })
        richTextSource = mInfo.richRemark
        // Rich mode starts only when the feature is enabled and a saved rich remark exists;
        // otherwise the plain remark below is loaded.
        isRichMode = openRichTextRemark == 1 && !StringUtils.isEmpty(richTextSource)
        // Must run before setRichText: in text mode it clears richTextSource and loads an empty
        // page, and in rich mode it swaps the visible views.
        changeTextEditMode()
        if (isRichMode) {
            setRichText()
        }
        // The plain remark is skipped in rich mode because the EditText is hidden and getContent
        // reads the HTML instead.
        if (!isRichMode && !StringUtils.isEmpty(mInfo.remark)) {
            binding.etContent.setText(mInfo.remark)
        }

        remindType = mInfo.notifyType
        when (remindType) {
            0 -> {
                //notifyType=0	无提醒 1	每天 2	指定时间
                binding.tvRemind.setText(mActivity?.getString(R.string.lib_task_nothing))
                binding.tvRemind.setTextColor(ContextCompat.getColor(mContext, R.color.color_B7B7B7))
            }
            1 -> {
                everyDayRemindTime = mInfo.pointInTimes
                // The 09:00:00 default is only for display and the daily dialog's preset;
                // mInfo.pointInTimes stays empty until the user confirms a time.
                if (everyDayRemindTime.isEmpty()) {
                    everyDayRemindTime = "09:00:00"
                }
                binding.tvRemind.setText(
                    mContext.getString(
                        R.string.lib_task_task_remind_everyday_time,
                        everyDayRemindTime
                    )
                )
                binding.tvRemind.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333))
            }
            2 -> {
                everyTimeRemindTime = mInfo.appointNotifyTimes
                if (everyTimeRemindTime.isNotEmpty()) {

                // Expects "yyyy-MM-dd HH:mm:ss": the part before the space splits on "-" and the
                // part after on ":", so "08:30:00" gives hour 8, minute 30, second 0.
                evertTimeYear = everyTimeRemindTime.split(" ")[0].split("-")[0].toInt()
                evertTimeMonth = everyTimeRemindTime.split(" ")[0].split("-")[1].toInt()
                evertTimeDay = everyTimeRemindTime.split(" ")[0].split("-")[2].toInt()
                evertTimeHour = everyTimeRemindTime.split(" ")[1].split(":")[0].toInt()
                evertTimeMinute = everyTimeRemindTime.split(" ")[1].split(":")[1].toInt()
                evertTimeSecond = everyTimeRemindTime.split(" ")[1].split(":")[2].toInt()

                binding.tvRemind.setText(everyTimeRemindTime)
                binding.tvRemind.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_333333
                    )
                )
                }
            }
            else -> {}
        }

        // The callbacks use everyDayRemindDialog and everyTimeRemindDialog, which are assigned
        // further down; that works because callbacks only run on later clicks, after initView has
        // finished.
        taskDetailRemindDialog = TaskDetailRemindDialog(mActivity!!,
            everyDayCallback = {
                //每天提醒
                manager?.let { everyDayRemindDialog.show(it, "EVERYDAY_REMIND_DIALOG") }
                if (everyDayRemindTime.isNotEmpty()) {
                    // Presets the wheel with the current daily time once the dialog has been
                    // shown.
                    everyDayRemindDialog.setSelectTime(everyDayRemindTime,true)
                }
                taskDetailRemindDialog.dismiss()
            },
            everyTimeCallback = {
                //指定时间提醒
                manager?.let { everyTimeRemindDialog.show(it, "EVERYTIME_REMIND_DIALOG") }
                if (everyTimeRemindTime.isNotEmpty()) {
                    everyTimeRemindDialog.setDefaultDay(
                        evertTimeYear,
                        evertTimeMonth,
                        evertTimeDay
                    )
                    // Built from the unpadded stored ints, so 8:05:00 is passed as "8:5:0".
                    everyTimeRemindDialog.setSelectTime(
                        evertTimeHour.toString() + ":" + evertTimeMinute + ":" + evertTimeSecond,true
                    )
                }
                taskDetailRemindDialog.dismiss()
            },
            notRemindCallback = {
                //不提醒
                remindType = 0
                mInfo.notifyType = 0
                taskDetailRemindDialog.dismiss()
                binding.tvRemind.setText(mActivity?.getString(R.string.lib_task_nothing))
                binding.tvRemind.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_B7B7B7
                    )
                )

            },
            dismissCallback = {
                taskDetailRemindDialog.dismiss()
            })
        // The daily-reminder dialog; its confirm uses only hour, minute and second and ignores the
        // date arguments.
        everyDayRemindDialog = StereoWheelViewDialog(3)
        everyDayRemindDialog.setOnClick(object : StereoWheelViewDialog.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                day: Int,
                hour: Int,
                minute: Int,
                second: Int
            ) {
                var hourStr = hour.toString()
                var minuteStr = minute.toString()
                var secondStr = second.toString()

                // Zero-pads single digits so 7:5:9 becomes "07:05:09".
                if (hour < 10) {
                    hourStr = "0$hour"
                }
                if (minute < 10) {
                    minuteStr = "0$minute"
                }
                if (second < 10) {
                    secondStr = "0$second"
                }
                everyDayRemindTime = "$hourStr:$minuteStr:$secondStr"
                binding.tvRemind
                    .setText(
                        mContext.getString(
                            R.string.lib_task_task_remind_everyday_time,
                            everyDayRemindTime
                        )
                    )
                binding.tvRemind.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333))
                everyDayRemindDialog.dismiss()
                remindType = 1
                mInfo.notifyType = 1
                // Clears appointNotifyTimes in the same step so mInfo carries only one kind of
                // reminder time, the one matching notifyType.
                mInfo.pointInTimes = "$hourStr:$minuteStr:$secondStr"
                mInfo.appointNotifyTimes = ""
            }

            override fun cancel() {
                everyDayRemindDialog.dismiss()
            }
        })
        everyDayRemindDialog.setCancelable(false)
        everyTimeRemindDialog = CalendarAndTimeSelectDialog(3)
        everyTimeRemindDialog.setOnClick(object : CalendarAndTimeSelectDialog.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                day: Int,
                hour: Int,
                minute: Int,
                second: Int
            ) {
                // These are stored before the range check below, so a time rejected by that check
                // still becomes the preset the next time the dialog opens.
                evertTimeYear = year
                evertTimeMonth = month
                evertTimeDay = day
                evertTimeHour = hour
                evertTimeMinute = minute
                evertTimeSecond = second

                var monthStr = month.toString()
                var dayStr = day.toString()
                var hourStr = hour.toString()
                var minuteStr = minute.toString()
                var secondStr = second.toString()

                if (month < 10) {
                    monthStr = "0$month"
                }
                if (day < 10) {
                    dayStr = "0$day"
                }
                if (hour < 10) {
                    hourStr = "0$hour"
                }
                if (minute < 10) {
                    minuteStr = "0$minute"
                }
                if (second < 10) {
                    secondStr = "0$second"
                }

                // Always "yyyy-MM-dd HH:mm:ss" with zero padding; it is both range-checked and
                // stored in mInfo.
                val time = "$year-$monthStr-$dayStr $hourStr:$minuteStr:$secondStr"

                // On a time outside the task's range, the early return shows a toast and leaves
                // the dialog open and the saved reminder unchanged.
                if (!TimeUtil.isInRangeTime(time, startTime + ":00", endTime + ":00")) {
                    ToastUtil.showToast(mContext, R.string.lib_task_str_time_not_in_range)
                    return
                }

                // The displayed text comes from a localized resource, while mInfo below keeps the
                // fixed numeric format.
                everyTimeRemindTime = mContext.getString(
                    R.string.lib_task_str_task_unit_time,
                    year.toString(),
                    monthStr,
                    dayStr,
                    hourStr,
                    minuteStr,
                    secondStr
                )
                binding.tvRemind.setText(everyTimeRemindTime)
                binding.tvRemind.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333))
                everyTimeRemindDialog.dismiss()
                remindType = 2
                mInfo.notifyType = 2
                mInfo.appointNotifyTimes = "$year-$monthStr-$dayStr $hourStr:$minuteStr:$secondStr"
                mInfo.pointInTimes = ""
            }

            override fun cancel() {
                everyTimeRemindDialog.dismiss()
            }
        })
        everyTimeRemindDialog.setCancelable(false)
        // From this branch only the click listener lasts; the row's visibility is set again
        // further down from needReturnContent.
        if (isConfigure == 0) {
            binding.llPicCount.setVisibility(GONE)
        } else {
            // Sends the current limits so the host can offer them as the starting selection; the
            // new values come back through setPicCount.
            binding.llPicCount.setOnClickListener { v: View? ->
                listener.onSelectCount(
                    index,
                    mInfo.attachLimit,
                    mInfo.attachMaxLimit
                )
            }
        }
        //强制提醒设置
        binding.llRemind.setOnClickListener { v: View? ->
            if (!taskDetailRemindDialog.isAdded) {
                // The isAdded check keeps a second tap from showing the same dialog twice. Its
                // state is set right after show, from the current remindType and the matching
                // time.
                manager?.let { taskDetailRemindDialog.show(it, "taskDetailRemindDialog") }
                //控制提示框中每天提醒按钮状态
                taskDetailRemindDialog.setIsTheSameDay(isTheSameDay)
                //初始化提醒方式
                taskDetailRemindDialog.setSelectRemindType(remindType)
                if (remindType == 1) {
                    taskDetailRemindDialog.setEveryDayRemindTime(everyDayRemindTime)
                } else if (remindType == 2) {
                    taskDetailRemindDialog.setEveryTimeRemindTime(everyTimeRemindTime)
                }
            }
        }
        binding.ivSortUp.setOnClickListener { v: View? ->
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            listener.onSortUp(index)
        }
        binding.ivSortDown.setOnClickListener { v: View? ->
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            listener.onSortDown(index)
        }
        binding.ivDelete.setOnClickListener { v: View? -> listener.onDelete(index) }
        // In text mode this opens an empty editor. In rich mode it discards the rich text:
        // changeTextEditMode empties richTextSource, so getRichContent then returns an empty
        // string.
        binding.ivAddOrClearRichText.setOnClickListener { v: View? ->
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            //开启关闭富文本
            if (!isRichMode) {
                //文本模式change到富文本模式
                openRichTextEditor(false)
            } else {
                //富文本处于修改状态
                isRichMode = false
                changeTextEditMode()
            }
        }
        // Any ACTION_UP on the preview opens the editor in modify mode. Returning false lets the
        // WebView still handle the touch, while a repeated tap returns true and consumes it.
        binding.webRichText.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return@setOnTouchListener true
                }
                openRichTextEditor(true)
            }
            false
        }

        //拍照
        binding.ivAddImg.setOnClickListener {
            binding.gvMedia.showGetPicDialog(
                -1,
                -1
            )
        }
        //获取屏幕宽度
        val metrics = DisplayMetrics()
        (mContext as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        // Fits four thumbnails per row minus a fixed margin, e.g. a 1080-pixel-wide screen gives
        // 1080 / 4 - 50 = 220.
        val singleSize: Int = metrics.widthPixels / IMAGES_PER_ROW - 50

        //回传
        binding.switchReturn.setOpened(mInfo.needReturnContent)
        // Sets the count row and its divider to match the saved return flag; the switch listener
        // below keeps them in step afterwards.
        if (mInfo.needReturnContent) {
            binding.llPicCount.visibility = VISIBLE
            binding.viewPicReturnSettingLine.visibility = VISIBLE
        } else {
            binding.llPicCount.visibility = GONE
            binding.viewPicReturnSettingLine.visibility = GONE
        }
        binding.switchReturn.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View) {
                binding.switchReturn.setOpened(true)
                binding.llPicCount.visibility = VISIBLE
                binding.viewPicReturnSettingLine.visibility = VISIBLE
                mInfo.needReturnContent = true
                // Turning return on resets the range to 0 and MAX_COUNT (100), and writes both
                // into mInfo through setPicCount.
                setPicCount(0, MAX_COUNT)
            }

            override fun toggleToOff(view: View) {
                binding.switchReturn.setOpened(false)
                binding.llPicCount.visibility = GONE
                binding.viewPicReturnSettingLine.visibility = GONE
                mInfo.needReturnContent = false
                // Turning it off zeroes both limits in mInfo, so getLimitCount and
                // getMaxLimitCount then return 0.
                mInfo.attachLimit = 0
                mInfo.attachMaxLimit = 0
            }
        })

        // The two builders differ only in whether saved local pictures are preloaded into the
        // grid.
        if (!ListUtils.isEmpty(mInfo.localPics)) {
            MediaDisplayManager.Builder((mContext as Activity))
                .row(IMAGES_PER_ROW)
                .maxPicNum(IMAGES_MAX_SIZE)
                .singleImageSize(singleSize)
                .picBoList(mInfo.localPics)
                .disableGallery(!LoginUtils.isPrivileges("TASK_PERFORM_PHOTO"))
                .needAddImg(false)
                .setBurstPhotoMode_2(false)
                .build()
                .into(binding.gvMedia)
        } else {
            MediaDisplayManager.Builder((mContext as Activity))
                .row(IMAGES_PER_ROW)
                .maxPicNum(IMAGES_MAX_SIZE)
                .singleImageSize(singleSize)
                .disableGallery(!LoginUtils.isPrivileges("TASK_PERFORM_PHOTO"))
                .needAddImg(false)
                .setBurstPhotoMode_2(false)
                .build()
                .into(binding.gvMedia)
        }

        // A saved maximum of 0 counts as unset and shows MAX_COUNT, e.g. limits 2 and 0 display "2
        // - 100" and store 100 back into mInfo.
        setPicCount(mInfo.attachLimit, if (mInfo.attachMaxLimit != 0) mInfo.attachMaxLimit else MAX_COUNT)
    }

    fun getContent(): String {
        // In rich mode this returns the text extracted from the HTML; otherwise it returns the
        // typed text, or an empty string when the field is empty.
        return if (isRichMode) StringUtils.getTextContentFromHtml(richTextSource) else if (!StringUtils.isEmpty(
                binding.etContent.text.toString()
            )
        ) binding.etContent.text.toString() else ""
    }

    /**
     * Empty in text mode, so callers can tell from this alone which mode produced the content.
     */
    fun getRichContent(): String {
        return if (isRichMode) StringUtils.getBodyContentFromHtml(richTextSource) else ""
    }

    // 判断是否有内容
    fun hasContent(): Boolean {
        // True when either the plain text or the rich body is non-empty.
        return !StringUtils.isEmpty(getContent()) || !StringUtils.isEmpty(getRichContent())
    }

    fun setRichTextSource(source: String) {
        richTextSource = source
        // Unlike initView, this does not check openRichTextRemark; an empty source switches back
        // to text mode and clears the preview.
        isRichMode = !StringUtils.isEmpty(richTextSource)
        changeTextEditMode()
        if (isRichMode) {
            setRichText()
        }
    }

    val gridView: WorkCircleGridView
        get() = binding.gvMedia

    fun updateIndex(index: Int, maxIndex: Int) {
        this.index = index
        binding.tvNumTitle.setText((index + 1).toString() + "")
        // maxIndex is the last position in the list: 0 means a single entry, so both arrows are
        // grey. With three entries (maxIndex 2), index 0 greys only up and index 2 greys only
        // down.
        if (maxIndex == 0) {
            binding.ivSortUp
                .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ico_sort_up_grey))
            binding.ivSortDown
                .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ico_sort_down_grey))
        } else if (index == 0) {
            binding.ivSortUp
                .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ico_sort_up_grey))
            binding.ivSortDown
                .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ico_sort_down_black))
        } else if (index == maxIndex) {
            binding.ivSortUp
                .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ico_sort_up_black))
            binding.ivSortDown
                .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ico_sort_down_grey))
        } else {
            binding.ivSortUp
                .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ico_sort_up_black))
            binding.ivSortDown
                .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ico_sort_down_black))
        }
    }

    fun getDataId(): Int? {
        return mInfo.id
    }

    fun getLimitCount(): Int {
        return mInfo.attachLimit
    }

    fun getMaxLimitCount(): Int {
        return mInfo.attachMaxLimit
    }

    //返回提醒方式
    fun getRemindType(): Int {
        return mInfo.notifyType
    }

    /**
     * Reads whichever time field of mInfo matches the given type rather than remindType; any type
     * other than 1 or 2 gives an empty string.
     */
    fun getRemindTime(type: Int): String {
        when (type) {
            0 -> return ""
            1 -> return mInfo.pointInTimes
            2 -> return mInfo.appointNotifyTimes
            else -> {}
        }
        return ""
    }

    //返回是否回传
    fun getReturnContent(): Boolean {
        return mInfo.needReturnContent
    }

    /**
     * Stores both values into mInfo and shows them as "count - atMost", e.g. "0 - 100".
     */
    fun setPicCount(count: Int, atMost: Int) {
        mInfo.attachLimit = count
        mInfo.attachMaxLimit = atMost
        binding.tvPicCount.text = "$count - $atMost"
    }

    /**
     * Passes the current HTML as "data" and this entry's index as "id" to the editor, which is
     * started for a result from mActivity. Nothing happens when mActivity is null.
     */
    private fun openRichTextEditor(isModify: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("boolean", isModify)
        bundle.putBoolean("INTENT_KEY_BOOLEAN_FROM_TASK", true)
        bundle.putInt("id", index)
        bundle.putString("title", mContext.getString(R.string.lib_task_task_execution_detail))
        bundle.putString("data", richTextSource)
        val intent = Intent(mContext, ShopReportEditWebActivity::class.java)
        intent.putExtras(bundle)
        if (mActivity != null) {
            mActivity!!.startActivityForResult(intent, 201)
        }
    }

    /**
     * Changes nothing but the button's visibility unless openRichTextRemark is 1. Entering rich
     * mode clears the EditText, which resets the counter to 0/100; leaving rich mode empties
     * richTextSource and reloads an empty preview.
     */
    private fun changeTextEditMode() {
        if (openRichTextRemark == 1) {
            binding.ivAddOrClearRichText.visibility = VISIBLE
            if (isRichMode) {
                //禁用添加文本、显示富文本废格式图标
                binding.ivAddOrClearRichText.setAlpha(1f)
                binding.ivAddOrClearRichText.setEnabled(true)
                binding.ivAddOrClearRichText
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext, R.drawable.ico_clean
                        )
                    )
                binding.webRichText.setVisibility(VISIBLE)
                binding.etContent.setVisibility(GONE)
                binding.tvInputCount.setVisibility(INVISIBLE)
                binding.etContent.setText("")
            } else {
                binding.ivAddOrClearRichText
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext, R.drawable.ico_rich_rext
                        )
                    )
                binding.webRichText.setVisibility(GONE)
                binding.etContent.setVisibility(VISIBLE)
                binding.tvInputCount.setVisibility(VISIBLE)
                richTextSource = ""
                setRichText()
            }
        } else {
            binding.ivAddOrClearRichText.setVisibility(GONE)
        }
    }

    private fun setRichText() {
        // Prepends a style that breaks long unspaced words so wide content wraps instead of
        // overflowing; a null base URL leaves relative links unresolved.
        binding.webRichText.loadDataWithBaseURL(
            null,
            "<style>body{word-break:break-all;overflow-wrap:break-word;}</style>" + richTextSource,
            "text/html; charset=UTF-8",
            null,
            null
        )
    }

    companion object {
        /**
         * MAX_COUNT is shared by the remark's character limit and the default maximum attachment
         * count.
         */
        const val IMAGES_MAX_SIZE = 9
        const val IMAGES_PER_ROW = 4
        const val MAX_COUNT = 100
    }
}
