/*
 * Lets the user switch a device between full-time and scheduled video recording, and edit up to
 * four daily time sections. On create, the activity builds two time-picker dialogs and the list
 * adapter, wires the toolbar and buttons, reads the Device from the intent, and fetches the
 * device's current recording config. Fetched sections are filtered into mDataList, which backs the
 * adapter. Every later change (mode switch, add, delete, begin or end edit) changes mDataList and
 * then posts the whole config back through setDeviceRecordTimeConfig. mCurrentIndex links a tapped
 * row to the picker that confirms next, so it must be set before a dialog is shown.
 */
package com.dallalix.teldatro.module.videosetting.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityVideoRecordTimeBinding
import com.dallalix.teldatro.databinding.ItemRecordTimerBinding
import com.dallalix.teldatro.widgets.RecordTimeBottomDialog
import com.teldatro.api.OkHttpApiManager
import com.teldatro.lib_statistic.utils.GsonUtils
import com.teldatro.model.cruise.video.RecordTimeConfig
import com.teldatro.model.cruise.video.RecordTimeSetting
import com.teldatro.model.cruise.video.TimeSection
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog

import org.json.JSONObject

class VideoRecordTimeActivity : AppCompatActivity() {
    val TAG = "VideoRecordTimeActivity"
    private var mToolbar: Toolbar? = null
    private var startTimeDialog: SweetYMDHMDialog? = null
    private var endTimeDialog: SweetYMDHMDialog? = null
    /**
     * Index of the row whose begin or end is being edited. chooseStartTime and chooseEndTime set
     * it before opening a dialog, and the dialogs' confirm callbacks read it.
     */
    private var mCurrentIndex = 0
    private var adapter: BaseRecyclerViewAdapter<TimeSection>? = null
    /**
     * Working copy of the sections as "HH:mm:ss" strings. The adapter shows it, and every save
     * serializes it in list order.
     */
    private var mDataList: MutableList<TimeSection> = mutableListOf()
    /**
     * Last config parsed from the server. It is only used while handling the fetch, to filter
     * sections before they are copied into mDataList.
     */
    private var mTimeConfig: RecordTimeConfig? = null
    private var mDevice: Device? = null
    /**
     * Created on the first tap of the mode row and reused on later taps.
     */
    private var recordTimeDialog: com.dallalix.teldatro.widgets.RecordTimeBottomDialog? = null
    /**
     * True while full-time mode is active. Both the fetched config and the bottom dialog's choice
     * set it, and it is passed back to that dialog before each show.
     */
    private var isFullTimeModel = true
    /**
     * Upper bound on the number of sections; addOneSection refuses to add past it.
     */
    private val maxRecordCount = 4
    private var binding: ActivityVideoRecordTimeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, because every view below is read from it.
        binding = ActivityVideoRecordTimeBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // initView must run first: addEvents reads mToolbar set there, and the fetch started by
        // initData refreshes the adapter built there.
        initView()
        addEvents()
        initData()
    }

    private fun initView() {
        // setTitle leads to onTitleChanged, which copies the title into the layout's own title
        // view.
        setTitle(R.string.str_record_time_period)
        mToolbar = binding?.toolbar

        startTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                // Only hour, minute and second are kept. For example, 7, 5, 0 gives "07:05:00",
                // the format every comparison here passes to TimeUtil.getTimeLong.
                val chooseTime = String.format("%02d:%02d:%02d", hour, min, second)
                KLog.i(TAG, " choose time : $chooseTime")
                if (mCurrentIndex in 0 until mDataList.size) {
                    // Sections after the first are checked against the previous end; every section
                    // is checked against its own end.
                    if (mCurrentIndex > 0) {
                        val prevSection = mDataList.getOrNull(mCurrentIndex - 1)
                        val endTime = prevSection?.end
                        if (endTime != null) {
                            // Example: if the previous section ends at 08:00:00, picking 07:30:00
                            // is rejected. Picking exactly 08:00:00 is accepted, because only a
                            // strictly earlier begin fails.
                            if (TimeUtil.getTimeLong(chooseTime) < TimeUtil.getTimeLong(endTime)) {
                                ToastUtil.showToast(
                                    this@VideoRecordTimeActivity,
                                    getString(R.string.time_invalid_earlier_than_prev)
                                )
                                return
                            }
                        }
                    }
                    val curSection = mDataList[mCurrentIndex]

                    // A begin equal to or later than this section's end is rejected, and a missing
                    // end counts as 23:59:59. For example, with an end of 10:00:00, 10:00:00 is
                    // rejected and 09:59:59 is accepted.
                    if (TimeUtil.getTimeLong(chooseTime) >= TimeUtil.getTimeLong(curSection.end ?: "23:59:59")) {
                        ToastUtil.showToast(
                            this@VideoRecordTimeActivity,
                            getString(R.string.time_invalid_later_than_end)
                        )
                        return
                    }
                    // The section is changed in place, so mDataList and the row stay the same
                    // objects; refreshList redraws the rows.
                    mDataList[mCurrentIndex].apply {
                        begin = chooseTime
                    }
                    adapter?.refreshList(mDataList)
                }
                // Reached only when no check rejected the pick. The early returns above skip this
                // save and the dismiss, so a rejected pick leaves the dialog open.
                setDeviceRecordTimeConfig()
                startTimeDialog?.dismiss()
            }

            override fun cancel() {
                startTimeDialog?.dismiss()
            }
        }, 8)

        endTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                val chooseTime = String.format("%02d:%02d:%02d", hour, min, second)
                KLog.i(TAG, " choose time : $chooseTime")
                if (mCurrentIndex in 0 until mDataList.size) {
                    // Only a section that has a following one is bounded by it; the last section
                    // has no upper limit from this check.
                    if (mCurrentIndex < mDataList.size - 1) {
                        val nextSection = mDataList[mCurrentIndex + 1]
                        val startTime = nextSection.begin ?: "23:59:59"
                        // An end equal to the next begin is accepted, so sections may touch, e.g.
                        // 08:00:00–09:00:00 followed by 09:00:00–10:00:00. A missing next begin
                        // allows ends up to 23:59:59.
                        if (TimeUtil.getTimeLong(chooseTime) > TimeUtil.getTimeLong(startTime)) {
                            ToastUtil.showToast(
                                this@VideoRecordTimeActivity,
                                getString(R.string.time_invalid_end_after_next)
                            )
                            return
                        }
                    }
                    // End must be strictly after this section's begin; a missing begin counts
                    // as 00:00:00.
                    val ownBegin = mDataList[mCurrentIndex].begin ?: "00:00:00"
                    if (TimeUtil.getTimeLong(chooseTime) <= TimeUtil.getTimeLong(ownBegin)) {
                        ToastUtil.showToast(
                            this@VideoRecordTimeActivity,
                            getString(R.string.time_invalid_later_than_end)
                        )
                        return
                    }
                    // Only the end field changes, leaving begin untouched; the checks above have
                    // already kept it after begin and no later than the next section's begin.
                    mDataList[mCurrentIndex].apply {
                        end = chooseTime
                    }
                    adapter?.refreshList(mDataList)
                }
                // Posts the full list after an accepted end pick, the same way as after a begin
                // pick.
                setDeviceRecordTimeConfig()
                endTimeDialog?.dismiss()
            }

            override fun cancel() {
                endTimeDialog?.dismiss()
            }
        }, 8)

        // Each row shows one section's begin and end. Tapping a time opens the matching picker for
        // that row, and the remove button deletes the row.
        adapter =
            object : BaseRecyclerViewAdapter<TimeSection>(this@VideoRecordTimeActivity) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    val itemView = ItemRecordTimerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    val holder = ViewHolder(itemView)
                    return holder
                }

                override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
                    val holder = viewHolder as ViewHolder
                    val timeSection = mList[position]
                    KLog.e(
                        TAG,
                        "onBindViewHolder# $position -> ${timeSection.begin} -> ${timeSection.end}"
                    )
                    holder.binding.apply {
                        tvStartTime.text = timeSection.begin
                        tvEndTime.text = timeSection.end
                        // The label uses this position's string-array entry while one exists, then
                        // falls back to position + 1. For example, with a four-entry array the
                        // fifth row shows the period label followed by "5".
                        val chineseNum = resources.getStringArray(R.array.chinese_numbers)

                        val startMsg = if (position < chineseNum.size) {
                            getString(R.string.ai_trace_period_time) + chineseNum[position]
                        } else {
                            getString(R.string.ai_trace_period_time) + "${(position + 1)}"
                        }
                        periodTagTv.text = startMsg

                        // The listener captures the bind-time position and passes the shown text,
                        // which becomes the picker's starting value.
                        tvStartTime.setOnClickListener {
                            chooseStartTime(
                                position,
                                holder.binding.tvStartTime.text.toString()
                            )
                        }

                        tvEndTime.setOnClickListener {
                            chooseEndTime(
                                position,
                                holder.binding.tvEndTime.text.toString()
                            )
                        }

                        // Deletes by the position captured when the row was bound.
                        removeTv.setOnClickListener {
                            deleteOneSection(position)
                        }
                    }

                }

            }
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        // A vertical linear layout lists the sections top to bottom in mDataList order.
        binding?.recyclerview?.layoutManager = manager
        binding?.recyclerview?.adapter = adapter
    }

    /**
     * 删除一个定时录像时间
     */
    fun deleteOneSection(position: Int) {
        // Removes the entry at the given position and redraws the list. The save below runs in
        // every case, posting whatever list remains.
        if (mDataList.size > 0) {
            mDataList.removeAt(position)
            adapter?.refreshList(mDataList)
        }
        setDeviceRecordTimeConfig()
    }

    /**
     * Records the edited row, seeds the end picker with the current value converted by
     * TimeUtil.getTimeLong, and shows it. A null time leaves the picker at its previous value;
     * checking and saving happen in the dialog's confirm callback.
     */
    fun chooseEndTime(position: Int, currentTime: String? = null) {
        mCurrentIndex = position
        if (currentTime != null) {
            val timeLong = TimeUtil.getTimeLong(currentTime)
            KLog.i(TAG, "chooseEndTime($position,currentTime:$currentTime)~timeLong:$timeLong")
            endTimeDialog?.setPointTimeMills(timeLong)
        }
        endTimeDialog?.show()
    }

    /**
     * Mirror of chooseEndTime for the begin picker: it sets mCurrentIndex first, so the begin
     * callback edits the tapped row.
     */
    fun chooseStartTime(position: Int, currentTime: String? = null) {
        mCurrentIndex = position
        if (currentTime != null) {
            val timeLong = TimeUtil.getTimeLong(currentTime)
            KLog.i(TAG, "chooseStartTime($position,currentTime:$currentTime)~timeLong:$timeLong")
            startTimeDialog?.setPointTimeMills(timeLong)
        }
        startTimeDialog?.show()
    }

    private fun initData() {
        if (intent != null) {
            // The Device comes as a Serializable extra under "data". If it is absent or of another
            // type, mDevice stays null: the fetch then sends a null id and saves send 0.
            mDevice = intent.getSerializableExtra("data") as? Device
        }
        KLog.i(TAG, "mDevice : ${mDevice?.id}")
        // Loads the saved config; the UI mode and list are only set once this request answers.
        getDeviceRecordTimeConfig()
    }


    private fun addOneSection() {
        // A new section starts where the last one ends, or at midnight when the list is empty.
        val lastEnd = if (mDataList.isNotEmpty()) {
            mDataList.last()?.end ?: "00:00:00"
        } else {
            "00:00:00"
        }
        val times = lastEnd.split(":")
        // New section ends one hour after the previous end
        val lastEndTimeMills = times[0].toInt() + 1
        val newEnd =
            if (lastEndTimeMills < 24) String.format("%02d:%s:%s", lastEndTimeMills, times[1], times[2]) else "23:59:59"
        // Refuses when the last section already ends at 23:59:59, since the new section would
        // begin and end at the same time.
        if (newEnd == "23:59:59" && newEnd == lastEnd) {
            ToastUtil.showToast(this, getString(R.string.out_of_limit))
            return
        }
        val section = TimeSection(lastEnd, newEnd)
        KLog.i(TAG, "add new section :$lastEnd ~ newEnd:$newEnd")
        // The cap is checked after the new section is built, so at the limit nothing is added or
        // saved.
        if (mDataList.size < maxRecordCount) {
            mDataList.add(section)
            adapter?.refreshList(mDataList)
            setDeviceRecordTimeConfig()
        } else {
            ToastUtil.showToast(this, getString(R.string.out_of_limit))
        }
    }

    private fun addEvents() {
        mToolbar?.setNavigationIcon(R.drawable.ico_back_toolbar)
        // Back navigation hides the keyboard, then finishes with any shared-element transition.
        mToolbar?.setNavigationOnClickListener { view ->
            CommonUtils.hideInputMethod(this, view)
            ActivityCompat.finishAfterTransition(this)
        }

        binding?.recordTimeRl?.setOnClickListener {
            if (recordTimeDialog == null) {
                recordTimeDialog = RecordTimeBottomDialog(this, mDevice) {
                    KLog.i(TAG, "RecordTimeBottomDialog selectIndex :$it")
                    // Index 0 chooses full-time: the list and add button are hidden, and the save
                    // posts allTimeRecord 1 with no sections. mDataList is kept, so switching back
                    // restores the same rows.
                    if (it == 0) {
                        isFullTimeModel = true
                        binding?.recordTimeTv?.text = getString(R.string.str_record_time_all)
                        binding?.addCardView?.visibility = View.GONE
                        binding?.recyclerview?.visibility = View.GONE
                        setDeviceRecordTimeConfig(true)
                    } else {
                        isFullTimeModel = false
                        binding?.recordTimeTv?.text = getString(R.string.str_record_time_period)
                        binding?.addCardView?.visibility = View.VISIBLE
                        binding?.recyclerview?.visibility = View.VISIBLE
                        // With an empty list, addOneSection adds a section and saves; otherwise
                        // the existing sections are posted.
                        if (mDataList.isEmpty()) {
                            addOneSection()
                        } else {
                            setDeviceRecordTimeConfig()
                        }
                    }
                }
            }
            // Passes the current mode to the dialog on every open, since the dialog itself is
            // created only once.
            recordTimeDialog?.setFullTimeRecord(isFullTimeModel)
            recordTimeDialog?.showDialog()
        }

        binding?.addCardView?.setOnClickListener {
            addOneSection()
        }
    }

    /**
     * Fetches the device's recording config and applies it to the mode label, visibility and list
     * in the success callback.
     */
    private fun getDeviceRecordTimeConfig() {
        val deviceId = mDevice?.id
        KLog.i(TAG, "getDeviceRecordTimeConfig($deviceId)~")

        val params = OkHttpRequestParams()
        // The device id goes in as a body parameter, and the request also carries a JSON
        // content-type header.
        params.addBodyParameter("deviceId", deviceId)
        params.addHeader("Content-Type", "application/json")
        val builder = OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.GET).setParams(params)
        builder.setUrl("/teldatro-device-manage/nvr/getTimerRecordTaskReq")
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(TAG, "getDeviceRecordTimeConfig success:${result}")
                    try {
                        val rootJosn = JSONObject(result)
                        // optString yields an empty string when "data" is absent, which skips
                        // parsing and leaves mTimeConfig unchanged.
                        var dataJson = rootJosn.optString("data")
                        val isError = rootJosn.optBoolean("isError")
                        if (dataJson.isNotEmpty()) {
                            KLog.i(TAG, "get GsonUtils parse json !")
                            mTimeConfig =
                                GsonUtils.fromJson<RecordTimeConfig>(
                                    dataJson,
                                    RecordTimeConfig::class.java
                                )

                            //Filter invalid 24:00~24:00 time section
                            val resultList: List<TimeSection>? =
                                mTimeConfig?.timeSectionInfos?.filter { item ->
                                    item.begin?.trim() != "24:00:00" && item.end?.trim() != "24:00:00"
                                }
                            KLog.i(TAG, "filer empty 24:00~24:00 section size:${resultList?.size}")
                            // The filtered sections replace the originals inside the same list
                            // object held by mTimeConfig. A section is dropped if either bound is
                            // 24:00:00.
                            mTimeConfig?.timeSectionInfos?.clear()
                            resultList?.let { mTimeConfig?.timeSectionInfos?.addAll(it) }

                        }
                        KLog.i(TAG, "get getDeviceRecordTimeConfig : $dataJson")
                        // optBoolean reads a missing "isError" as false, so such a response is
                        // treated as success.
                        if (!isError) {
                            // Only allTimeRecord equal to 1 selects full-time, matching the value
                            // setDeviceRecordTimeConfig posts for full-time; null or any other
                            // value takes the scheduled branch.
                            if (mTimeConfig?.allTimeRecord != null && (mTimeConfig?.allTimeRecord == 1)) { //全时段录像
                                KLog.i(TAG, "全时段录像！")
                                isFullTimeModel = true
                                binding?.recordTimeTv?.text =
                                    getString(R.string.str_record_time_all)
                                binding?.addCardView?.visibility = View.GONE
                                binding?.recyclerview?.visibility = View.GONE

                            } else {
                                KLog.i(TAG, "定时录像时间段size:${mTimeConfig?.timeSectionInfos?.size}")
                                isFullTimeModel = false
                                binding?.recordTimeTv?.text =
                                    getString(R.string.str_record_time_period)
                                binding?.addCardView?.visibility = View.VISIBLE
                                binding?.recyclerview?.visibility = View.VISIBLE

                                //Drop sections with empty or identical begin and end
                                val resultList: List<TimeSection>? =
                                    mTimeConfig?.timeSectionInfos?.filter { item ->
                                        !item.begin.isNullOrEmpty()
                                                && item.begin?.trim()?.isNotEmpty() ?: false
                                                && !item.end.isNullOrEmpty()
                                                && item.end?.trim()?.isNotEmpty() ?: false
                                    }?.filter { item ->
                                        item.begin?.trim() != item.end?.trim()
                                    }
                                KLog.i(
                                    TAG,
                                    "filter resultList:${resultList?.size}"
                                )
                                // mDataList is replaced only when at least one valid section
                                // remains; otherwise it keeps its current rows. Nothing is posted
                                // back from this fetch.
                                if (!resultList.isNullOrEmpty()) {
                                    mDataList.clear()
                                    mDataList.addAll(resultList)
                                    adapter?.refreshList(mDataList)
                                }
                            }

                        } else {
                            // On a reported error, the server's message text is shown as a toast.
                            var msg = rootJosn.optString("message")
                            ToastUtil.showToast(this@VideoRecordTimeActivity, msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showToast(
                            this@VideoRecordTimeActivity,
                            getString(R.string.audio_device_unsupport)
                        )
                    }
                }

                // The error and failure callbacks only log, so the screen keeps its current state.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        KLog.i(TAG, "onSuccessError direct 0!")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        KLog.i(TAG, "onFailure direct 0!")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        builder.build().start()
    }

    /**
     * @ isAllTimeRecord 同时用来作为请求参数
     */
    private fun setDeviceRecordTimeConfig(isAllTimeRecord: Boolean = false) {
        // Without a device, the id falls back to 0.
        val deviceId = mDevice?.id?.toInt() ?: 0
        KLog.i(TAG, "setDeviceRecordTimeConfig($deviceId)~")

        val postBody = RecordTimeSetting()
        val timeConfig = RecordTimeConfig()
        postBody.deviceId = deviceId
        postBody.taskConfig = timeConfig
        // 1 marks full-time recording and 0 scheduled. In full-time mode, timeSectionInfos is not
        // set, so the config's default is sent.
        timeConfig.allTimeRecord = if (isAllTimeRecord) 1 else 0
        if (!isAllTimeRecord) {
            // Sections are copied into new TimeSection objects in list order, with null bounds
            // sent as empty strings.
            timeConfig.timeSectionInfos =
                mDataList.map { TimeSection(it.begin ?: "", it.end ?: "") }.toMutableList()

        }
        // Gson serializes the whole RecordTimeSetting, device id and task config together, into
        // the JSON request body.
        val inpuStr = Gson().toJson(postBody)
        KLog.e(TAG, "inpuStr:$inpuStr")

        val params = OkHttpRequestParams()
        params.applicationStringJson(inpuStr)
        val builder = OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.POST).setParams(params)
        builder.setUrl("/teldatro-device-manage/nvr/setTimerRecordTaskReq")
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(TAG, "getFlipDirection success:${result}")
                    try {
                        val rootJosn = JSONObject(result)
                        val isError = rootJosn.optBoolean("isError")
                        // Each save ends in a toast, either success or the server's message. A
                        // response that is not JSON is only printed.
                        if (!isError) {
                            ToastUtil.showToast(
                                this@VideoRecordTimeActivity,
                                getString(R.string.success)
                            )
                        } else {
                            var msg = rootJosn.optString("message")
                            ToastUtil.showToast(this@VideoRecordTimeActivity, msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        KLog.i(TAG, "onSuccessError direct 0!")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        KLog.i(TAG, "onFailure direct 0!")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        builder.build().start()
    }

    /**
     * Called after setTitle. It copies the title into the layout's own toolbar title and makes
     * that view and its container visible.
     */
    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        KLog.i("ToolbarActivity", "onTitleChanged:$title")
        binding?.toolbarTitleLayout?.visibility = View.VISIBLE
        binding?.toolbarTitle?.visibility = View.VISIBLE
        binding?.toolbarTitle?.apply {
            text = title
        }
    }

    /**
     * Holds the item binding that onBindViewHolder fills and attaches click listeners to.
     */
    inner class ViewHolder(binding: ItemRecordTimerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: ItemRecordTimerBinding = binding
    }
}
