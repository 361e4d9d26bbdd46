/*
 * Edits one AI detection item: a camera snapshot with draggable four-point overlays, schedule
 * rows, a detection rule, an on/off switch, an alert switch and the members to notify. When
 * aiTaskConfig.algoType is 1, the Config object is the model: updateNvrData loads it and
 * getTembAlgoConfig writes it back. Otherwise CloudAlgoConfig is the model, through
 * updateCloudData and getTembCloudAlgoConfig. initialize must run before either load method,
 * because it builds the dialogs and seeds each time adapter with one empty row that the loaders
 * overwrite at index 0. updateDetectionRule should run before loading, since the loaders read the
 * isOneRule flag and rule-row visibility that it sets.
 */
package com.dallalix.lib_video.fragment

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentDetectionConfigBinding
import com.google.gson.reflect.TypeToken
import com.dallalix.lib_video.adapter.ConfigTimeAdapter
import com.dallalix.lib_video.adapter.PassengerFlowAdapter
import com.dallalix.lib_video.widget.BottomAiWarnDialog
import com.dallalix.lib_video.widget.BottomConfigCycleDialog
import com.dallalix.lib_video.widget.BottomDurationDetectionDialog
import com.dallalix.lib_video.widget.BottomExistDetectionDialog
import com.dallalix.lib_video.widget.NewDragPointView
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.AiTaskConfig
import com.teldatro.model.ai.event.AiTaskConfigTime
import com.teldatro.model.ai.event.AppModelLabelVO
import com.teldatro.model.ai.event.AppNotificationVO
import com.teldatro.model.ai.event.ApplicationNoticeMember
import com.teldatro.model.ai.event.CloudAlgoArea
import com.teldatro.model.ai.event.CloudAlgoConfig
import com.teldatro.model.ai.event.Config
import com.teldatro.model.ai.event.DetectAreaInfo
import com.teldatro.model.ai.event.DetectTime
import com.teldatro.model.ai.event.DeviceArea
import com.teldatro.model.ai.event.ModellabelTimer
import com.teldatro.model.ai.event.NoticeInfo
import com.teldatro.model.ai.event.PassengerFlow
import com.teldatro.model.ai.event.TestItem
import com.teldatro.model.ai.event.WaringMemberList
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.BorderTextView
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.UISwitchView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.recyclerviewbanner.HorizonLayoutManager
import com.teldatro.widget.recyclerviewbanner.MyLayoutManager

import java.util.ArrayList
import java.util.Date

/**
 * The host creates the fragment, then drives it through updateDetectionRule, one of the two update
 * methods and the matching getter. DetectionConfigCallback reports re-edit and delete taps back to
 * the host. Dialog, switch and checkbox callbacks write straight into the current config object,
 * so the getters only need to copy over the remaining view state: the time rows, the overlay
 * polygons and the member list.
 */
class ItemDetectionConfigFragment : BaseToolbarFragment() {
    lateinit var binding: FragmentDetectionConfigBinding
    /**
     * Screen width in pixels, filled in by initialize. The overlay frame's height is derived from
     * it as width * 9 / 16. Every conversion between overlay pixels and stored area values
     * multiplies or divides by this width, so it must be set before any overlay is built or read.
     */
    var screenWidth = 0
    /**
     * initialize sets both this and mRectVerLength to a third of the screen width, so the default
     * overlay is a square. For example, a 1080 px wide screen gives a 360 x 360 rectangle.
     */
    var mRectHorLength /* 矩形宽度 */ = 0f
    var mRectVerLength /* 矩形高度 */ = 0f
    /**
     * Supplies algoType, which picks the Config or CloudAlgoConfig path, and algoCode, which picks
     * the passenger-flow layout. It also supplies the snapshot bitmap and the stored areas used to
     * draw the first overlays. getTembAlgoConfig and getTembCloudAlgoConfig write the edited areas
     * back into it.
     */
    var aiTaskConfig: AiTaskAlgo? = null
    var mCallback: DetectionConfigCallback? = null
    lateinit var existDialog: BottomExistDetectionDialog
    /**
     * Rule interval in seconds for the "exist" rule, as confirmed in existDialog or loaded from
     * the model. The cloud getter stores it as whole minutes (existTime / 60). The Config getter
     * stores it unchanged as uploadFreq.
     */
    var existTime: Int = 0
    lateinit var durationDialog: BottomDurationDetectionDialog
    /**
     * Rule interval in seconds for the "duration" rule, as confirmed in durationDialog or loaded
     * from the model. It is written back as durationTime / 60 minutes on the cloud path, or as
     * uploadFreq in seconds on the Config path.
     */
    var durationTime: Int = 0
    lateinit var mBottomAiWarnDialog: BottomAiWarnDialog
    lateinit var configCycleDialog: BottomConfigCycleDialog
    lateinit var ymdDialog: SweetYMDHMDialog
    /**
     * The seven weekday entries, with ids 1 to 7, that initialize adds once. configCycleDialog is
     * given this same list instance. The ids are the values stored in
     * cloudAlgoConfig.periodWeekList.
     */
    val configList: MutableList<AiTaskConfig> = mutableListOf()

    lateinit var mContinuousAdapter: ConfigTimeAdapter
    lateinit var mTimingAdapter: ConfigTimeAdapter
    /**
     * isContinuous, selectPosition and isStartTime record which row and which end of it the time
     * picker is editing. The adapters' click callbacks set them just before showPickerView runs.
     * The ymdDialog confirm handler reads them afterwards, and isTimeOverlap uses selectPosition
     * to skip the row being edited.
     */
    var isContinuous: Boolean = true
    var selectPosition = -1
    var isStartTime = true
    /**
     * Members to notify. It is seeded by updateCloudData or updateNvrData, replaced when the
     * contact picker returns, and copied into the model's member list by the getters, but only
     * while the alert is on.
     */
    val selectList: MutableList<User> = mutableListOf()

    var config: Config? = null
    var cloudAlgoConfig: CloudAlgoConfig? = null
    /**
     * One JSON string per visible overlay on the cloud path. It is cleared and rebuilt on every
     * getTembCloudAlgoConfig call, then joined into cloudAlgoConfig.areaJson.
     */
    var tempAreaList: MutableList<String> = mutableListOf()
    /**
     * updateDetectionRule sets this to true only when exactly one rule type, 0 or 1, is offered.
     * No line shown here sets it back to false. The load methods use it to choose between the
     * single-rule branches and the judgmentType or uploadType branches.
     */
    var isOneRule = false
    var algoConfigTypes: List<Int> = mutableListOf()
    /**
     * Builds a new fragment and assigns the item and callback directly to its fields. The receiver
     * instance is not changed.
     */
    fun getInstance(
        aiTaskConfig: AiTaskAlgo?,
        mCallback: DetectionConfigCallback?
    ): ItemDetectionConfigFragment {
        val fragment = ItemDetectionConfigFragment()
        fragment.aiTaskConfig = aiTaskConfig
        fragment.mCallback = mCallback
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the lateinit binding. Every other method reads binding, so none of them can run
        // before this.
        binding = FragmentDetectionConfigBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reads the screen size and sizes the snapshot frame. It then builds the rule, alert, week and
     * time-picker dialogs and switches the layout between passenger-flow and normal mode. It seeds
     * both time adapters with one empty row, wires the click handlers through addEvents, and makes
     * the threshold seek bar snap to fixed levels. The overlays are added later, once the frame
     * has been laid out.
     */
    override fun initialize() {
        val screenSize = DeviceUtils.getScreenSize(mActivity)
        screenWidth = screenSize.x
        mRectHorLength = screenSize.x / 3f
        mRectVerLength = screenSize.x / 3f
        val flMarkLayoutParams = binding.flMark.layoutParams
        // Gives the frame a 16:9 shape using Int arithmetic. For example, a width of 1080 gives
        // 1080 * 9 / 16 = 607 px of height. Area conversions elsewhere use the float form, 607.5.
        flMarkLayoutParams.height = screenWidth * 9 / 16
        binding.flMark.layoutParams = flMarkLayoutParams

        existDialog =
            BottomExistDetectionDialog(
                mActivity,
                object : BottomExistDetectionDialog.OnDialogClickListener {
                    // Stores the chosen seconds and shows them. When algoType is 1 the text keeps
                    // seconds, so 90 shows as "1" minute "30" second. On the cloud path only whole
                    // minutes are shown, so 90 shows as "1" minute and 120 as "2" minute.
                    override fun onConfirm(configTime: Int) {
                        existTime = configTime
                        binding.tvExistFrequency.text = getString(
                            R.string.detection_frequency,
                            if (aiTaskConfig?.algoType == 1) {
                                if (configTime % 60 == 0) {
                                    "${configTime / 60}${mActivity.getString(R.string.minute)}"
                                } else {
                                    "${configTime / 60}${mActivity.getString(R.string.minute)}${
                                        configTime % 60
                                    }${mActivity.getString(R.string.second)}"
                                }
                            } else {
                                "${configTime / 60}${mActivity.getString(R.string.minute)}"
                            }
                        )
                    }
                })

        durationDialog =
            BottomDurationDetectionDialog(
                mActivity,
                object : BottomDurationDetectionDialog.OnDialogClickListener {
                    // Works the same way as the exist dialog above, but stores the value into
                    // durationTime and updates tvDurationEnd. With algoType 1, 150 shows as 2
                    // minutes 30 seconds. Otherwise the remainder is dropped and it shows as 2
                    // minutes.
                    override fun onConfirm(configTime: Int) {
                        durationTime = configTime
                        binding.tvDurationEnd.text = mActivity.getString(
                            R.string.detection_duration_exception,
                            if (aiTaskConfig?.algoType == 1) {
                                if (configTime % 60 == 0) {
                                    "${configTime / 60}${mActivity.getString(R.string.minute)}"
                                } else {
                                    "${configTime / 60}${mActivity.getString(R.string.minute)}${
                                        configTime % 60
                                    }${mActivity.getString(R.string.second)}"
                                }
                            } else {
                                "${configTime / 60}${mActivity.getString(R.string.minute)}"
                            }
                        )
                    }
                })

        mBottomAiWarnDialog = BottomAiWarnDialog(mActivity,
            object : BottomAiWarnDialog.OnDialogClickListener {
                // Toggles the alert text and shows or hides the member row, then stores the state
                // in the active model. On the Config path the status becomes 1 or 0. On the cloud
                // path noticeStatus becomes 1 when on and 2 when off. Elsewhere the text set here
                // is compared with membership_remind_confirm to tell whether the alert is on.
                override fun onItemClick(isOpen: Boolean) {
                    if (isOpen) {
                        binding.tvWarn.text = mActivity.getString(R.string.membership_remind_confirm)
                        binding.lineWarn.visibility = View.VISIBLE
                        binding.llWarnMembers.visibility = View.VISIBLE
                    } else {
                        binding.tvWarn.text = mActivity.getString(R.string.btn_close)
                        binding.lineWarn.visibility = View.GONE
                        binding.llWarnMembers.visibility = View.GONE
                    }
                    if (aiTaskConfig?.algoType == 1) {
                        config?.noticeInfo?.status = if (isOpen) 1 else 0
                    } else {
                        cloudAlgoConfig?.appNotificationVO?.noticeStatus = if (isOpen) 1 else 2
                    }
                }
            })

        // Passenger-flow items use a single whole-hour range. This branch therefore hides the
        // weekday period, the rule checks and the add-row button, and shows a horizontal legend
        // carousel in place of the normal panel.
        if (isPassengeFlow(aiTaskConfig?.algoCode)) {
            binding.llPeriod.visibility = View.GONE
            binding.linePeriod.visibility = View.GONE
            binding.llCheck.visibility = View.GONE
            binding.tvDetectionTime.visibility = View.VISIBLE
            binding.ivTimeAdd.visibility = View.GONE
            binding.flPassenger.visibility = View.VISIBLE
            binding.flNoPassenger.visibility = View.GONE
            val adapter = PassengerFlowAdapter(mActivity)
            val linearLayoutManager = HorizonLayoutManager(mActivity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.rvLegend.layoutManager = linearLayoutManager
            linearLayoutManager.setOnViewPagerListener(object :
                MyLayoutManager.OnViewPagerListener {
                override fun onInitComplete() {
                }

                override fun onPageRelease() {
                }

                // Highlights the page dot at the selected index: it gets 20 dp width and the
                // accent colour, while every other dot gets 10 dp and the grey colour. It assumes
                // every child of llIndicate is a BorderTextView. requestLayout is needed because
                // only the width in layoutParams was changed.
                override fun onPageSelected(position: Int, isBottom: Boolean) {
                    val childCount = binding.llIndicate.childCount
                    for (i in 0 until childCount) {
                        val childAt = binding.llIndicate.getChildAt(i) as BorderTextView
                        if (i == position) {
                            childAt.setContentColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_FF3C59FF
                                )
                            )
                            childAt.layoutParams.width = DensityUtils.dp2px(mActivity, 20)
                        } else {
                            childAt.setContentColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_FFE5E5E5
                                )
                            )
                            childAt.layoutParams.width = DensityUtils.dp2px(mActivity, 10)
                        }
                        childAt.requestLayout()
                    }
                }
            })
            binding.rvLegend.adapter = adapter
            val legendList: MutableList<PassengerFlow> = ArrayList()
            legendList.add(
                PassengerFlow(
                    mActivity.getString(R.string.entry_instructions),
                    if (VersionUtil.getInstance(mActivity)?.isOpretail == false) R.drawable.ico_entry_instructions else R.drawable.ico_entry_instructions_en
                )
            )
            adapter.refreshList(legendList)
        } else {
            if (aiTaskConfig?.algoType == 1) {
                binding.llPeriod.visibility = View.GONE
                binding.linePeriod.visibility = View.GONE
                binding.llCheck.visibility = View.GONE
                binding.tvDetectionTime.visibility = View.VISIBLE
            } else {
                binding.lineThreshold.visibility = View.GONE
                binding.llThreshold.visibility = View.GONE
            }
            binding.flPassenger.visibility = View.GONE
            binding.flNoPassenger.visibility = View.VISIBLE
        }

        aiTaskConfig?.bitArray?.let {
            binding.ifvPic.loadImage(it)
        }
        // The listener removes itself on its first call, so the overlays from aiTaskConfig are
        // added only once, after the frame has been laid out at its new 16:9 height. aiTaskConfig
        // must be non-null by then, because it is unwrapped with !!.
        if (binding.flMark.viewTreeObserver != null) {
            binding.flMark.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.flMark.viewTreeObserver != null) binding.flMark.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                    binding.flMark.width
                    addZoomView1(aiTaskConfig!!)
                }
            })
        }
        // Weekday entries in order, with ids 1 (Monday) to 7 (Sunday). Each carries a long name
        // and a short name. The short names are what onSubmit joins into tvPeriod.
        val configList = arrayOf(
            AiTaskConfig(
                1,
                mActivity.getString(R.string.monday_week),
                mActivity.getString(R.string.monday)
            ),
            AiTaskConfig(
                2,
                mActivity.getString(R.string.tuesday_week),
                mActivity.getString(R.string.tuesday)
            ),
            AiTaskConfig(
                3,
                mActivity.getString(R.string.wednesday_week),
                mActivity.getString(R.string.wednesday)
            ),
            AiTaskConfig(
                4,
                mActivity.getString(R.string.thursday_week),
                mActivity.getString(R.string.thursday)
            ),
            AiTaskConfig(
                5,
                mActivity.getString(R.string.friday_week),
                mActivity.getString(R.string.friday)
            ),
            AiTaskConfig(
                6,
                mActivity.getString(R.string.saturday_week),
                mActivity.getString(R.string.saturday)
            ),
            AiTaskConfig(
                7,
                mActivity.getString(R.string.sunday_week),
                mActivity.getString(R.string.sunday)
            ),
        )
        this.configList.addAll(configList)
        binding.usvItem.setOpenColor(ContextCompat.getColor(mActivity, R.color.color_FF3C59FF))

        configCycleDialog =
            BottomConfigCycleDialog(
                mActivity,
                this.configList,
                object : BottomConfigCycleDialog.OnDialogClickListener {
                    // Receives the weekdays the user picked. When all seven are picked, the text
                    // shows "everyday" and the full list 1 to 7 is stored. Otherwise the short
                    // names are joined with "、" and the ids are stored in picked order. For
                    // example, Monday and Friday store [1, 5].
                    override fun onSubmit(list: List<AiTaskConfig>) {
                        if (list.size == 7) {
                            binding.tvPeriod.text = mActivity.getString(R.string.everyday)
                            cloudAlgoConfig?.periodWeekList = mutableListOf(1, 2, 3, 4, 5, 6, 7)
                        } else {
                            var str: String = ""
                            val ids: MutableList<Int> = mutableListOf()
                            for (i in list.indices) {
                                str += list[i].shortName
                                ids.add(list[i].id)
                                if (i != list.size - 1) {
                                    str += "、"
                                }
                            }
                            binding.tvPeriod.text = str
                            cloudAlgoConfig?.periodWeekList = ids
                        }
                    }
                })

        // Removes the tapped row on delete. The add button comes back whenever the list is no
        // longer exactly 4 rows long, because the add handler hides it at 4 rows. The second
        // lambda records which row and which end was tapped, then opens the picker.
        mContinuousAdapter = ConfigTimeAdapter(mActivity, true, {
            mContinuousAdapter.mList.removeAt(it)
            mContinuousAdapter.notifyDataSetChanged()
            if (mContinuousAdapter.mList.size != 4)
                binding.ivTimeAdd.visibility = View.VISIBLE
        }, { position: Int, isStartTime: Boolean ->
            this.isContinuous = true
            this.selectPosition = position
            this.isStartTime = isStartTime
            showPickerView(true, position, isStartTime)
        })
        val continuousLayoutManager = LinearLayoutManager(mActivity)
        binding.rvContinuous.layoutManager = continuousLayoutManager
        binding.rvContinuous.adapter = mContinuousAdapter
        // Both adapters start with one empty row so that updateNvrData and updateCloudData can
        // assign index 0 directly. An empty row stays "" until the user picks a time.
        mContinuousAdapter.refreshList(listOf(AiTaskConfigTime("", "")))
        // Timing rows use only startTime, which holds the execution moment. Unlike the continuous
        // list, this list has no 4-row cap.
        mTimingAdapter = ConfigTimeAdapter(mActivity, false, {
            mTimingAdapter.mList.removeAt(it)
            mTimingAdapter.notifyDataSetChanged()
        }, { position: Int, isStartTime: Boolean ->
            this.isContinuous = false
            this.selectPosition = position
            this.isStartTime = isStartTime
            showPickerView(false, position, isStartTime)
        })
        val timingLayoutManager = LinearLayoutManager(mActivity)
        binding.rvTiming.layoutManager = timingLayoutManager
        binding.rvTiming.adapter = mTimingAdapter
        mTimingAdapter.refreshList(listOf(AiTaskConfigTime("", "")))

        ymdDialog =
            SweetYMDHMDialog(mActivity,
                object : MonthSelectView.CallBack {
                    // Validates the picked time against the row being edited, then stores it.
                    // Every rejection shows a toast, dismisses the dialog and returns without
                    // changing anything. Times are "HH:mm" strings compared as text, which matches
                    // clock order because both parts are zero-padded: "09:30" < "10:00".
                    override fun confirm(
                        year: Int,
                        month: Int,
                        date: Int,
                        hour: Int,
                        min: Int,
                        second: Int,
                        milliSecond: Int,
                    ) {
                        // Passenger-flow ranges are whole hours: the minute is forced to 0, and
                        // hour 24 is written as "24:00" so that a range can end at midnight. Only
                        // mContinuousAdapter is edited here, whatever isContinuous holds.
                        val isPassengeFlow = isPassengeFlow(aiTaskConfig?.algoCode)
                        if (isPassengeFlow) {
                            var timeStr =
                                DateChangeUtils.DateToString(Date(year, month, date, hour, 0), "HH:mm")
                            if (hour == 24) {
                                timeStr = "24:00"
                            }
                            if (this@ItemDetectionConfigFragment.isStartTime) {
                                // A start time must be strictly earlier than the row's end time
                                // when one is set. For example, with an end of "18:00", picking
                                // "18:00" as the start is rejected.
                                if (mContinuousAdapter.mList[selectPosition].endTime != null
                                    && mContinuousAdapter.mList[selectPosition].endTime!!.isNotEmpty()
                                ) {
                                    if (timeStr!! >= mContinuousAdapter.mList[selectPosition].endTime!!) {
                                        ToastUtil.showToast(
                                            mActivity,
                                            mActivity.getString(R.string.please_select_time_start_time_not_later_end_time)
                                        )
                                        ymdDialog.dismiss()
                                        return
                                    }
                                }
                                // Rejects a start that falls inside any other complete row. Only
                                // the picked endpoint is tested, not the whole new range.
                                if (isTimeOverlap(timeStr, mContinuousAdapter.mList, true)) {
                                    ToastUtil.showToast(
                                        mActivity,
                                        mActivity.getString(R.string.please_select_time_start_time_overlaps_existing_time)
                                    )
                                    ymdDialog.dismiss()
                                    return
                                }
                                mContinuousAdapter.mList[selectPosition].startTime = timeStr
                            } else {
                                if (mContinuousAdapter.mList[selectPosition].startTime != null
                                    && mContinuousAdapter.mList[selectPosition].startTime!!.isNotEmpty()
                                ) {
                                    if (timeStr!! <= mContinuousAdapter.mList[selectPosition].startTime!!) {
                                        ToastUtil.showToast(
                                            mActivity,
                                            mActivity.getString(R.string.please_select_time_end_time_not_later_start_time)
                                        )
                                        ymdDialog.dismiss()
                                        return
                                    }
                                }
                                if (isTimeOverlap(timeStr, mContinuousAdapter.mList, false)) {
                                    ToastUtil.showToast(
                                        mActivity,
                                        mActivity.getString(R.string.please_select_time_end_time_overlaps_existing_period)
                                    )
                                    ymdDialog.dismiss()
                                    return
                                }
                                mContinuousAdapter.mList[selectPosition].endTime = timeStr
                            }
                            mContinuousAdapter.notifyItemChanged(selectPosition)
                        } else {
                            // Normal items keep the minute. isContinuous chooses which list the
                            // pick applies to: the continuous list gets the same start and end
                            // checks as above, and the timing list only rejects repeated times.
                            val time =
                                DateChangeUtils.DateToString(Date(year, month, date, hour, min), "HH:mm")
                            if (isContinuous) {
                                if (isStartTime) {
                                    if (mContinuousAdapter.mList[selectPosition].endTime != null && mContinuousAdapter.mList[selectPosition].endTime!!.isNotEmpty()) {
                                        if (time!! >= mContinuousAdapter.mList[selectPosition].endTime!!) {
                                            ToastUtil.showToast(
                                                mActivity,
                                                mActivity.getString(R.string.please_select_time_start_time_not_later_end_time)
                                            )
                                            ymdDialog.dismiss()
                                            return
                                        }
                                    }
                                    if (isTimeOverlap(time, mContinuousAdapter.mList, true)) {
                                        ToastUtil.showToast(
                                            mActivity,
                                            mActivity.getString(R.string.please_select_time_start_time_overlaps_existing_time)
                                        )
                                        ymdDialog.dismiss()
                                        return
                                    }
                                    mContinuousAdapter.mList[selectPosition].startTime = time
                                } else {
                                    if (mContinuousAdapter.mList[selectPosition].startTime != null && mContinuousAdapter.mList[selectPosition].startTime!!.isNotEmpty()) {
                                        if (time!! <= mContinuousAdapter.mList[selectPosition].startTime!!) {
                                            ToastUtil.showToast(
                                                mActivity,
                                                mActivity.getString(R.string.please_select_time_end_time_not_later_start_time)
                                            )
                                            ymdDialog.dismiss()
                                            return
                                        }
                                    }
                                    if (isTimeOverlap(time, mContinuousAdapter.mList, false)) {
                                        ToastUtil.showToast(
                                            mActivity,
                                            mActivity.getString(R.string.please_select_time_end_time_overlaps_existing_period)
                                        )
                                        ymdDialog.dismiss()
                                        return
                                    }
                                    mContinuousAdapter.mList[selectPosition].endTime = time
                                }
                                mContinuousAdapter.notifyItemChanged(selectPosition)
                            } else {
                                // Timing entries are single moments. A time already held by any
                                // row, including the row being edited, is rejected.
                                if (isTimeDuplicate(time, mTimingAdapter.mList)) {
                                    ToastUtil.showToast(
                                        mActivity,
                                        mActivity.getString(R.string.please_select_time_start_time_overlaps_existing_time)
                                    )
                                    ymdDialog.dismiss()
                                    return
                                }
                                mTimingAdapter.mList[selectPosition].startTime = time
                                mTimingAdapter.notifyItemChanged(selectPosition)
                            }
                        }
                        ymdDialog.dismiss()
                    }

                    override fun cancel() {
                        ymdDialog.dismiss()
                    }
                }, if (isPassengeFlow(aiTaskConfig?.algoCode)) 9 else 6)
        ymdDialog.setTitle(getString(R.string.str_member_ship_reception_book_select_time))

        addEvents()

        // Only the released position counts, and the shown value comes from the snapped level.
        // getTembAlgoConfig later parses tvThreshold as a Double.
        binding.sbNormal.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // snap to one of the three threshold levels
                seekBar?.progress?.let { progress ->
                    when {
                        // Three bands: above 65 snaps to 80 ("0.8"), 36 to 65 snaps to 50 ("0.5"),
                        // and 35 or below snaps to 20 ("0.2"). For example, releasing at 40 gives
                        // 50.
                        progress > 65 -> {
                            binding.sbNormal.progress = 80
                            binding.tvThreshold.text = "0.8"
                        }
                        progress > 35 -> {
                            binding.sbNormal.progress = 50
                            binding.tvThreshold.text = "0.5"
                        }
                        else -> {
                            binding.sbNormal.progress = 20
                            binding.tvThreshold.text = "0.2"
                        }
                    }
                }
            }
        })
    }

    /**
     * Checks one endpoint against every other row that has both times set. Rows with an empty
     * start or end are ignored. A start clashes if it lies in [start, end), and an end clashes if
     * it lies in (start, end]. For example, with another row at 08:00–12:00, a start of 12:00 or
     * an end of 08:00 is accepted, while 10:00 is rejected either way. selectPosition must point
     * at the row being edited so that row is skipped.
     */
    private fun isTimeOverlap(
        selectedTime: String?,
        list: List<AiTaskConfigTime>,
        isStartTime: Boolean
    ): Boolean {
        for (i in list.indices) {
            if (i != selectPosition) {
                val startTime = list[i].startTime
                val endTime = list[i].endTime
                if (startTime != null && endTime != null && startTime.isNotEmpty() && endTime.isNotEmpty()) {
                    if (isStartTime) {
                        if (selectedTime!! >= startTime && selectedTime < endTime) {
                            return true
                        }
                    } else {
                        if (selectedTime!! > startTime && selectedTime <= endTime) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Exact string match on startTime across the whole list, with no row skipped.
     */
    private fun isTimeDuplicate(selectedTime: String?, list: List<AiTaskConfigTime>): Boolean {
        for (timeConfig in list) {
            if (timeConfig.startTime == selectedTime) {
                return true
            }
        }
        return false
    }

    /**
     * Wires every click and check handler. It must run after the dialogs and adapters exist,
     * because the handlers reference those lateinit fields. Most handlers branch on algoType and
     * write into config or cloudAlgoConfig directly.
     */
    fun addEvents() {
        // Opens the rule dialog with the current interval and the model's test items. The first
        // argument tells the dialog whether the Config path, which has second-level values, is
        // active.
        binding.llExist.setOnClickListener {
            existDialog.updateData(
                aiTaskConfig?.algoType == 1,
                if (aiTaskConfig?.algoType == 1) config?.testItemList else cloudAlgoConfig?.testItemList,
                existTime
            )
        }
        binding.llDuration.setOnClickListener {
            durationDialog.updateData(
                aiTaskConfig?.algoType == 1,
                if (aiTaskConfig?.algoType == 1) config?.testItemList else cloudAlgoConfig?.testItemList,
                durationTime
            )
        }
        // setOpened mirrors the switch's new state. The enable flag goes to config.enable on the
        // Config path or to cloudAlgoConfig.isProcessing otherwise, as 1 for on and 0 for off.
        binding.usvItem.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View?) {
                binding.usvItem.setOpened(true)
                if (aiTaskConfig?.algoType == 1) {
                    config?.enable = 1
                } else {
                    cloudAlgoConfig?.isProcessing = 1
                }
            }

            override fun toggleToOff(view: View?) {
                binding.usvItem.setOpened(false)
                if (aiTaskConfig?.algoType == 1) {
                    config?.enable = 0
                } else {
                    cloudAlgoConfig?.isProcessing = 0
                }
            }

        })
        binding.llPeriod.setOnClickListener {
            configCycleDialog.showDialog()
        }
        // Switches to continuous scheduling (exeType 2). It hides the add button when 4 rows
        // already exist. It then shows the rule rows that algoConfigTypes allows: both rows for
        // [0, 1], only the exist row for 0, only the duration row for 1, and neither otherwise.
        // The exist frequency line comes back only while continuous detection is checked.
        binding.atvContinuous.setOnClickListener {
            if (mContinuousAdapter.mList.size == 4)
                binding.ivTimeAdd.visibility = View.GONE
            binding.atvContinuous.isChecked = true
            binding.atvTiming.isChecked = false
            binding.rvContinuous.visibility = View.VISIBLE
            binding.rvTiming.visibility = View.GONE
            cloudAlgoConfig?.exeType = 2
            if (algoConfigTypes.contains(0) && algoConfigTypes.contains(1)) {
                binding.lineDetectionTime.visibility = View.VISIBLE
                binding.tvRule.visibility = View.VISIBLE
                binding.llExist.visibility = View.VISIBLE
                binding.llDuration.visibility = View.VISIBLE
                binding.llDigit.visibility = View.GONE
                if (binding.tvContinuousDetection.isChecked)
                    binding.tvExistFrequency.visibility = View.VISIBLE
            } else if (algoConfigTypes.contains(0)) {
                binding.lineDetectionTime.visibility = View.VISIBLE
                binding.tvRule.visibility = View.VISIBLE
                binding.llExist.visibility = View.VISIBLE
                binding.llDuration.visibility = View.GONE
                if (binding.tvContinuousDetection.isChecked)
                    binding.tvExistFrequency.visibility = View.VISIBLE
            } else if (algoConfigTypes.contains(1)) {
                binding.lineDetectionTime.visibility = View.VISIBLE
                binding.tvRule.visibility = View.VISIBLE
                binding.llExist.visibility = View.GONE
                binding.llDuration.visibility = View.VISIBLE
            } else {
                binding.lineDetectionTime.visibility = View.GONE
                binding.lineDetectionTime.visibility = View.GONE
                binding.tvRule.visibility = View.GONE
                binding.llExist.visibility = View.GONE
                binding.llDuration.visibility = View.GONE
                binding.llDigit.visibility = View.GONE
            }
        }
        // Switches to timing scheduling (exeType 1). The add button is always shown, and every
        // rule row is hidden, since the rule settings are only shown for continuous scheduling.
        binding.atvTiming.setOnClickListener {
            binding.ivTimeAdd.visibility = View.VISIBLE
            binding.atvContinuous.isChecked = false
            binding.tvExistFrequency.visibility = View.GONE
            binding.atvTiming.isChecked = true
            binding.rvContinuous.visibility = View.GONE
            binding.rvTiming.visibility = View.VISIBLE
            cloudAlgoConfig?.exeType = 1
            binding.tvRule.visibility = View.GONE
            binding.llExist.visibility = View.GONE
            binding.llDuration.visibility = View.GONE
            binding.llDigit.visibility = View.GONE
        }
        // Appends an empty row to whichever list is active. The continuous list hides the add
        // button once it reaches 4 rows. The new row stays empty until it is picked.
        binding.ivTimeAdd.setOnClickListener {
            if (binding.atvContinuous.isChecked) {
                mContinuousAdapter.mList.add(AiTaskConfigTime("", ""))
                mContinuousAdapter.notifyDataSetChanged()
                if (mContinuousAdapter.mList.size == 4)
                    binding.ivTimeAdd.visibility = View.GONE
            } else {
                mTimingAdapter.mList.add(AiTaskConfigTime("", ""))
                mTimingAdapter.notifyDataSetChanged()
            }
        }
        // Infers the alert's current state by comparing the shown text with
        // membership_remind_confirm, so tvWarn's text doubles as the stored on/off state.
        binding.llWarn.setOnClickListener {
            mBottomAiWarnDialog.updateStatus(
                binding.tvWarn.text.toString() == mActivity.getString(R.string.membership_remind_confirm)
            )
        }
        // Opens the multi-select contact picker with the current members preselected. A null
        // result is treated as an empty selection, which clears the list.
        binding.llWarnMembers.setOnClickListener {
            ContactManager.openContact(
                activity, "CONTACT_MUTI", false, false, false, selectList,
                object : OnContactResultCallback {
                    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                val members = userList ?: emptyList()
                selectList.clear()
                selectList.addAll(members)
                // Shows each member's showName when it is non-empty, and falls back to userName,
                // then to "". Names are joined with "、".
                binding.tvWarnMembers.text = members.joinToString("、") { member ->
                    member.showName?.takeIf { it.isNotEmpty() } ?: member.userName ?: ""
                }
                    }
                })
        }
        // Passes the item's algoCode to the host so it can start a re-edit. No state in the
        // fragment changes here.
        binding.llMark.setOnClickListener {
            mCallback?.reEditClick(aiTaskConfig?.algoCode)
        }
        // The two checkboxes act as a radio pair: checking one unchecks the other, and only the
        // checked event writes to the model. Continuous detection stores uploadType 0 or
        // judgmentType 1, and exceed detection stores uploadType 1 or judgmentType 2.
        binding.tvContinuousDetection.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvExistFrequency.visibility = View.VISIBLE
                binding.tvExceedDetection.isChecked = false
                if (aiTaskConfig?.algoType == 1) {
                    config?.uploadType = 0
                } else {
                    cloudAlgoConfig?.judgmentType = 1
                }
            }
        }
        binding.tvExceedDetection.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvContinuousDetection.isChecked = false
                binding.tvExistFrequency.visibility = View.GONE
                if (aiTaskConfig?.algoType == 1) {
                    config?.uploadType = 1
                } else {
                    cloudAlgoConfig?.judgmentType = 2
                }
            }
        }
        // The last argument is true only when algoType is exactly 2. The id comes from
        // cloudAlgoConfig and is null on the Config path.
        binding.llDelete.setOnClickListener {
            mCallback?.deleteClick(
                aiTaskConfig?.algoCode,
                cloudAlgoConfig?.id,
                aiTaskConfig?.algoType == 2
            )
        }
    }

    /**
     * Restricts an EditText to digits not exceeding maxInt and clears its current text. The filter
     * tests the text as it would be after the edit, not just the typed characters.
     */
    fun setDetectionRuleTime(editText: EditText, maxInt: Int = Int.MAX_VALUE) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.text.clear()
        editText.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // reject input whose resulting value exceeds maxInt
                val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
                // Returning null keeps the edit and "" discards it. An empty result is always
                // allowed so the field can be cleared. For example, with maxInt 100, typing "5"
                // after "10" gives "105", which is discarded. A value too long for a Long also
                // fails toLongOrNull and is discarded.
                if (result.isEmpty()) return null
                val value = result.toLongOrNull() ?: return ""
                return if (value > maxInt) "" else null
            }
        })
    }

    /**
     * Allows any edit whose resulting text still parses as a Double. For example, "1." and "0.5"
     * are accepted, while "1.2.3" is discarded. Unlike setDetectionRuleTime, it leaves the
     * existing text in place.
     */
    fun setDetectionRuleTime1(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // only allow input that still forms a decimal number
                val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
                return if (result.isEmpty() || result.toDoubleOrNull() != null) null else ""
            }
        })
    }

    override fun dealClickAction(view: View) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Loads a CloudAlgoConfig into the views. It fills in defaults for missing fields (period "1",
     * all weekdays, empty nested objects, the current user as the notice member, rule intervals)
     * and writes those defaults into the same object. The getter therefore returns a complete
     * object even if the user changes nothing.
     */
    fun updateCloudData(cloudAlgoConfig: CloudAlgoConfig?) {
        binding.llAiDetection.visibility = View.VISIBLE
        this.cloudAlgoConfig = cloudAlgoConfig
        // The work is posted to the root view's queue, so it runs after anything already queued
        // there. Inside, cloudAlgoConfig refers to the parameter, which is the same object as the
        // field.
        binding.root.post {
            if (TextUtils.isEmpty(cloudAlgoConfig?.periodExecType) && cloudAlgoConfig != null) {
                cloudAlgoConfig.periodExecType = "1"
            }
            // An empty or null week list becomes every day, 1 to 7. Any list that is not 7 long is
            // shown as joined day names and pushed into configCycleDialog so its selection
            // matches. For example, [1, 3] shows Monday and Wednesday joined by "、". A list of
            // exactly 7 leaves tvPeriod unchanged.
            if (cloudAlgoConfig?.periodWeekList.isNullOrEmpty()) {
                cloudAlgoConfig?.periodWeekList = mutableListOf(1, 2, 3, 4, 5, 6, 7)
            } else {
                if (cloudAlgoConfig?.periodWeekList?.size != 7) {
                    val sb = StringBuilder()
                    cloudAlgoConfig?.periodWeekList?.forEachIndexed { index, i ->
                        when (i) {
                            1 -> {
                                sb.append(mActivity.getString(R.string.monday))
                            }
                            2 -> {
                                sb.append(mActivity.getString(R.string.tuesday))
                            }
                            3 -> {
                                sb.append(mActivity.getString(R.string.wednesday))
                            }
                            4 -> {
                                sb.append(mActivity.getString(R.string.thursday))
                            }
                            5 -> {
                                sb.append(mActivity.getString(R.string.friday))
                            }
                            6 -> {
                                sb.append(mActivity.getString(R.string.saturday))
                            }
                            7 -> {
                                sb.append(mActivity.getString(R.string.sunday))
                            }
                        }
                        // Appends the separator after every day except the last, so three days
                        // give two "、".
                        if (index != cloudAlgoConfig?.periodWeekList?.size?.minus(1)) {
                            sb.append("、")
                        }
                    }
                    binding.tvPeriod.text = sb.toString()
                    configCycleDialog.updateList(cloudAlgoConfig?.periodWeekList)
                }
            }
            // Continuous rows: the first timer overwrites the seeded row 0 and the rest are
            // appended. Each time is kept if it is already "HH:mm", and otherwise converted from
            // "HH:mm:ss". For example, "08:30:00" becomes "08:30".
            if (cloudAlgoConfig?.exeType == 2) {
                if (!cloudAlgoConfig.appModelLabelVO?.modellabelTimerList.isNullOrEmpty()) {
                    cloudAlgoConfig.appModelLabelVO?.modellabelTimerList?.forEachIndexed { index, modellabelTimerBean ->
                        if (index == 0) {
                            mContinuousAdapter.mList[0].startTime =
                                if (DateChangeUtils.isDateStyle(
                                        modellabelTimerBean.starTime,
                                        DateChangeUtils.DateStyle.HH_MM
                                    )
                                ) modellabelTimerBean.starTime else
                                    DateChangeUtils.StringToString(
                                        modellabelTimerBean.starTime,
                                        DateChangeUtils.DateStyle.HH_MM_SS,
                                        DateChangeUtils.DateStyle.HH_MM
                                    )
                            mContinuousAdapter.mList[0].endTime =
                                if (DateChangeUtils.isDateStyle(
                                        modellabelTimerBean.endTime,
                                        DateChangeUtils.DateStyle.HH_MM
                                    )
                                ) modellabelTimerBean.endTime else
                                    DateChangeUtils.StringToString(
                                        modellabelTimerBean.endTime,
                                        DateChangeUtils.DateStyle.HH_MM_SS,
                                        DateChangeUtils.DateStyle.HH_MM
                                    )
                        } else {
                            val aiTaskConfigTime = AiTaskConfigTime(
                                if (DateChangeUtils.isDateStyle(
                                        modellabelTimerBean.starTime,
                                        DateChangeUtils.DateStyle.HH_MM
                                    )
                                ) modellabelTimerBean.starTime else
                                    DateChangeUtils.StringToString(
                                        modellabelTimerBean.starTime,
                                        DateChangeUtils.DateStyle.HH_MM_SS,
                                        DateChangeUtils.DateStyle.HH_MM
                                    ),
                                if (DateChangeUtils.isDateStyle(
                                        modellabelTimerBean.endTime,
                                        DateChangeUtils.DateStyle.HH_MM
                                    )
                                ) modellabelTimerBean.endTime else
                                    DateChangeUtils.StringToString(
                                        modellabelTimerBean.endTime,
                                        DateChangeUtils.DateStyle.HH_MM_SS,
                                        DateChangeUtils.DateStyle.HH_MM
                                    )
                            )
                            mContinuousAdapter.mList.add(aiTaskConfigTime)
                        }
                    }
                    mContinuousAdapter.notifyDataSetChanged()
                }
            } else if (cloudAlgoConfig?.exeType == 1) {
                // performClick runs the timing tab's handler, which switches the lists, hides the
                // rule rows and sets exeType 1, before the timing rows are filled from
                // executionTime.
                binding.atvTiming.performClick()
                if (!cloudAlgoConfig.appModelLabelVO?.modellabelTimerList.isNullOrEmpty()) {
                    cloudAlgoConfig.appModelLabelVO?.modellabelTimerList?.forEachIndexed { index, modellabelTimerBean ->
                        if (index == 0) {
                            mTimingAdapter.mList[0].startTime =
                                if (DateChangeUtils.isDateStyle(
                                        modellabelTimerBean.executionTime,
                                        DateChangeUtils.DateStyle.HH_MM
                                    )
                                ) modellabelTimerBean.executionTime else
                                    DateChangeUtils.StringToString(
                                        modellabelTimerBean.executionTime,
                                        DateChangeUtils.DateStyle.HH_MM_SS,
                                        DateChangeUtils.DateStyle.HH_MM
                                    )
                        } else {
                            // Timing rows carry only a start time, the execution moment, so the
                            // end is null.
                            val aiTaskConfigTime = AiTaskConfigTime(
                                if (DateChangeUtils.isDateStyle(
                                        modellabelTimerBean.executionTime,
                                        DateChangeUtils.DateStyle.HH_MM
                                    )
                                ) modellabelTimerBean.executionTime else
                                    DateChangeUtils.StringToString(
                                        modellabelTimerBean.executionTime,
                                        DateChangeUtils.DateStyle.HH_MM_SS,
                                        DateChangeUtils.DateStyle.HH_MM
                                    ),
                                null
                            )
                            mTimingAdapter.mList.add(aiTaskConfigTime)
                        }
                    }
                    mTimingAdapter.notifyDataSetChanged()
                }
            }
            // Makes sure the timer holder exists, since getTembCloudAlgoConfig writes the rows
            // into appModelLabelVO.modellabelTimerList through safe calls.
            if (cloudAlgoConfig?.appModelLabelVO == null && cloudAlgoConfig != null) {
                cloudAlgoConfig.appModelLabelVO = AppModelLabelVO()
            }
            // Single "exist" rule: continuous detection is checked. A missing warningConf defaults
            // to 1 minute, which is also written back. Otherwise warningConf is read as minutes: 3
            // gives existTime 180.
            if (isOneRule && binding.llExist.visibility == View.VISIBLE) {
                binding.tvContinuousDetection.isChecked = true
                binding.tvExistFrequency.visibility = View.VISIBLE
                binding.tvExist.text =
                    Html.fromHtml(
                        getString(
                            R.string.detection_exception,
                            getLabels(cloudAlgoConfig?.testItemList)
                        )
                    )
                if (cloudAlgoConfig?.warningConf == null) {
                    cloudAlgoConfig?.warningConf = 1
                    binding.tvExistFrequency.text = mActivity.getString(
                        R.string.detection_frequency, "1" + mActivity.getString(R.string.minute)
                    )
                    existTime = 60
                } else {
                    binding.tvExistFrequency.text = mActivity.getString(
                        R.string.detection_frequency,
                        "${cloudAlgoConfig.warningConf}${mActivity.getString(R.string.minute)}"
                    )
                    existTime = (cloudAlgoConfig.warningConf ?: 0) * 60
                }
            } else if (isOneRule && binding.llDuration.visibility == View.VISIBLE) {
                binding.tvExceedDetection.isChecked = true
                binding.tvDuration.text =
                    Html.fromHtml(
                        mActivity.getString(
                            R.string.detection_exception,
                            getLabels(cloudAlgoConfig?.testItemList)
                        )
                    )
                if (cloudAlgoConfig?.warningConf == null) {
                    cloudAlgoConfig?.warningConf = 2
                    binding.tvDurationEnd.text = mActivity.getString(
                        R.string.detection_duration_exception,
                        "2" + mActivity.getString(R.string.minute)
                    )
                    durationTime = 120
                } else {
                    binding.tvDurationEnd.text = mActivity.getString(
                        R.string.detection_duration_exception,
                        "${cloudAlgoConfig.warningConf}${mActivity.getString(R.string.minute)}"
                    )
                    durationTime = (cloudAlgoConfig.warningConf ?: 0) * 60
                }
            } else if (!isOneRule) {
                if (cloudAlgoConfig?.judgmentType == 2) {
                    binding.tvExceedDetection.isChecked = true
                    binding.tvExistFrequency.visibility = View.GONE
                    binding.tvDuration.text =
                        Html.fromHtml(
                            mActivity.getString(
                                R.string.detection_exception,
                                getLabels(cloudAlgoConfig.testItemList)
                            )
                        )
                    if (cloudAlgoConfig.warningConf == null) {
                        cloudAlgoConfig.warningConf = 2
                        binding.tvExist.text =
                            Html.fromHtml(
                                getString(
                                    R.string.detection_exception,
                                    getLabels(cloudAlgoConfig.testItemList)
                                )
                            )
                        binding.tvExistFrequency.text = mActivity.getString(
                            R.string.detection_frequency, "1" + mActivity.getString(R.string.minute)
                        )
                        binding.tvDurationEnd.text = mActivity.getString(
                            R.string.detection_duration_exception,
                            "2" + mActivity.getString(R.string.minute)
                        )
                        existTime = 60
                        durationTime = 120
                    } else {
                        binding.tvExist.text =
                            Html.fromHtml(
                                getString(
                                    R.string.detection_exception,
                                    getLabels(cloudAlgoConfig.testItemList)
                                )
                            )
                        binding.tvExistFrequency.text = mActivity.getString(
                            R.string.detection_frequency, "1" + mActivity.getString(R.string.minute)
                        )
                        binding.tvDurationEnd.text = mActivity.getString(
                            R.string.detection_duration_exception,
                            "${cloudAlgoConfig.warningConf}${mActivity.getString(R.string.minute)}"
                        )
                        existTime = 60
                        durationTime = (cloudAlgoConfig.warningConf ?: 0) * 60
                    }
                } else if (cloudAlgoConfig?.judgmentType == 1) {
                    binding.tvContinuousDetection.isChecked = true
                    // The frequency line is hidden when timing mode was already switched on by the
                    // exeType 1 branch above.
                    binding.tvExistFrequency.visibility =
                        if (binding.atvTiming.isChecked) View.GONE else View.VISIBLE
                    binding.tvDuration.text =
                        Html.fromHtml(
                            mActivity.getString(
                                R.string.detection_exception,
                                getLabels(cloudAlgoConfig.testItemList)
                            )
                        )
                    if (cloudAlgoConfig.warningConf == null) {
                        cloudAlgoConfig.warningConf = 1
                        binding.tvExist.text =
                            Html.fromHtml(
                                getString(
                                    R.string.detection_exception,
                                    getLabels(cloudAlgoConfig.testItemList)
                                )
                            )
                        binding.tvExistFrequency.text = mActivity.getString(
                            R.string.detection_frequency, "1" + mActivity.getString(R.string.minute)
                        )
                        binding.tvDurationEnd.text = mActivity.getString(
                            R.string.detection_duration_exception,
                            "2" + mActivity.getString(R.string.minute)
                        )
                        existTime = 60
                        durationTime = 120
                    } else {
                        binding.tvExist.text =
                            Html.fromHtml(
                                getString(
                                    R.string.detection_exception,
                                    getLabels(cloudAlgoConfig.testItemList)
                                )
                            )
                        binding.tvExistFrequency.text = mActivity.getString(
                            R.string.detection_frequency,
                            "${cloudAlgoConfig.warningConf}${mActivity.getString(R.string.minute)}"
                        )
                        binding.tvDurationEnd.text = mActivity.getString(
                            R.string.detection_duration_exception,
                            "2" + mActivity.getString(R.string.minute)
                        )
                        existTime = (cloudAlgoConfig.warningConf ?: 0) * 60
                        durationTime = 120
                    }
                }
            }

            // Makes sure a notification object exists. An empty member list is seeded with the
            // cached logged-in user, when there is one, both in the model and in selectList.
            // Otherwise each stored member becomes a User carrying only id and showName.
            if (cloudAlgoConfig?.appNotificationVO == null && cloudAlgoConfig != null) {
                cloudAlgoConfig.appNotificationVO = AppNotificationVO()
            }
            if (cloudAlgoConfig?.appNotificationVO?.applicationNoticeMemberList.isNullOrEmpty()) {
                cloudAlgoConfig?.appNotificationVO?.applicationNoticeMemberList = mutableListOf()
                LoginUtils.getCachedUser()?.let { user ->
                    cloudAlgoConfig?.appNotificationVO?.applicationNoticeMemberList?.add(
                        ApplicationNoticeMember().apply {
                            memberName = user.showName
                            memberId = user.id
                            memberType = 1
                        }
                    )
                    selectList.add(user)
                }
            } else {
                cloudAlgoConfig?.appNotificationVO?.applicationNoticeMemberList?.forEach {
                    selectList.add(
                        User().apply {
                            id = it.memberId
                            showName = it.memberName
                        }
                    )
                }
            }
            // Joins the stored member names with "、", with no separator after the last. Null names
            // are appended through StringBuilder as the text "null".
            val sb = StringBuilder()
            cloudAlgoConfig?.appNotificationVO?.applicationNoticeMemberList?.forEachIndexed { index, member ->
                member.let {
                    sb.append(it.memberName)
                    if (index != cloudAlgoConfig.appNotificationVO?.applicationNoticeMemberList?.size?.minus(
                            1
                        )
                    ) {
                        sb.append("、")
                    }
                }
            }
            binding.tvWarnMembers.text = sb.toString()
            binding.tvWarnMembers.setGravity(Gravity.END)
            // Only noticeStatus 1 counts as on, so 2, null or any other value shows the closed
            // state. The member row is not hidden here; it is only shown in the open case.
            val isNoticeStatus = cloudAlgoConfig?.appNotificationVO?.noticeStatus == 1
            if (isNoticeStatus) {
                binding.tvWarn.text = mActivity.getString(R.string.membership_remind_confirm)
                binding.lineWarn.visibility = View.VISIBLE
                binding.llWarnMembers.visibility = View.VISIBLE
            } else {
                binding.tvWarn.text = mActivity.getString(R.string.btn_close)
            }

            // Only 0 turns the switch off. Null and any other value show it as on.
            if (cloudAlgoConfig?.isProcessing == 0) {
                binding.usvItem.setOpened(false)
            } else {
                binding.usvItem.setOpened(true)
            }
            // The detection section is hidden when there are no test items, which is also what
            // isShowAiDetection then reports.
            if (cloudAlgoConfig?.testItemList.isNullOrEmpty()) {
                binding.llAiDetection.visibility = View.GONE
            } else {
                binding.llAiDetection.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Copies the view state into cloudAlgoConfig and returns it. This covers the rule interval in
     * minutes, the schedule rows, the overlay areas and the members. It mutates the same object
     * updateCloudData received and also rewrites aiTaskConfig.deviceAreaList.
     */
    fun getTembCloudAlgoConfig(): CloudAlgoConfig? {
        if (binding.tvContinuousDetection.isChecked) {
            // Seconds are turned into whole minutes by integer division, so 90 seconds is stored
            // as 1.
            cloudAlgoConfig?.warningConf = existTime / 60
        } else {
            cloudAlgoConfig?.warningConf = durationTime / 60
        }
        cloudAlgoConfig?.appModelLabelVO?.modellabelTimerList?.clear()
        // Which list is saved follows the visible RecyclerView, not exeType. Each row gets ":00"
        // appended, so "08:30" is saved as "08:30:00".
        if (binding.rvContinuous.visibility == View.VISIBLE) {
            mContinuousAdapter.mList.forEach {
                cloudAlgoConfig?.appModelLabelVO?.modellabelTimerList?.add(ModellabelTimer().apply {
                    starTime = "${it.startTime}:00"
                    endTime = "${it.endTime}:00"
                })
            }
        } else {
            mTimingAdapter.mList.forEach {
                cloudAlgoConfig?.appModelLabelVO?.modellabelTimerList?.add(ModellabelTimer().apply {
                    executionTime = "${it.startTime}:00"
                })
            }
        }
        tempAreaList.clear()
        if (aiTaskConfig?.deviceAreaList == null) {
            aiTaskConfig?.deviceAreaList = mutableListOf()
        }
        aiTaskConfig?.deviceAreaList?.clear()
        for (i in 0 until binding.flMark.childCount) {
            val child = binding.flMark.getChildAt(i)
            if (child is NewDragPointView) {
                if (child.visibility == View.VISIBLE) {
                    val polygon: NewDragPointView.Polygon =
                        child.polygons[0] as NewDragPointView.Polygon
                    val points = polygon.points
                    val areas: MutableList<CloudAlgoArea> = mutableListOf()
                    // Screen pixels are mapped onto a 0–640 scale using the width for both axes,
                    // matching getCloudContourEdgePoints. For example, on a 1080 px screen, (540,
                    // 303.75) becomes (320, 180). Only the first polygon of each visible overlay
                    // is read, and it must have at least four points.
                    areas.add(CloudAlgoArea((points[0].x * 640 / screenWidth).toInt(), (points[0].y * 640 / screenWidth).toInt()))
                    areas.add(CloudAlgoArea((points[1].x * 640 / screenWidth).toInt(), (points[1].y * 640 / screenWidth).toInt()))
                    areas.add(CloudAlgoArea((points[2].x * 640 / screenWidth).toInt(), (points[2].y * 640 / screenWidth).toInt()))
                    areas.add(CloudAlgoArea((points[3].x * 640 / screenWidth).toInt(), (points[3].y * 640 / screenWidth).toInt()))
                    val areaJson = GsonUtils.toJson(areas)
                    tempAreaList.add(areaJson)
                    aiTaskConfig?.deviceAreaList?.add(DeviceArea(areaJson))
                }
            }
        }
        // Kotlin's List.toString wraps the JSON strings in "[" and "]" and separates them with ",
        // ", so two overlays give "[<json1>, <json2>]".
        cloudAlgoConfig?.areaJson = tempAreaList.toString()

        // Members are rewritten only while the alert is on and at least one is selected. Otherwise
        // the stored list is left as it is.
        if (binding.tvWarn.text.toString() == mActivity.getString(R.string.membership_remind_confirm)) {
            if (selectList.isNotEmpty()) {
                if (cloudAlgoConfig?.appNotificationVO?.applicationNoticeMemberList == null)
                    cloudAlgoConfig?.appNotificationVO?.applicationNoticeMemberList = mutableListOf()
                cloudAlgoConfig?.appNotificationVO?.applicationNoticeMemberList?.clear()
                selectList.forEach {
                    cloudAlgoConfig?.appNotificationVO?.applicationNoticeMemberList?.add(ApplicationNoticeMember().apply {
                        memberId = it.id
                        memberName = it.showName ?: it.userName
                        memberType = 1
                    })
                }
            }
        }
        return cloudAlgoConfig
    }

    /**
     * Loads a Config into the views and fills in missing defaults on the same object. Unlike
     * updateCloudData, it runs immediately rather than posted. It needs the seeded row 0 in
     * mContinuousAdapter.
     */
    fun updateNvrData(config: Config) {
        binding.llAiDetection.visibility = View.VISIBLE
        this.config = config
        // Passenger-flow ranges are stored as whole hours. A null or 0 end hour becomes 24, so 8
        // to 0 is shown as "08:00"–"24:00".
        if (isPassengeFlow(aiTaskConfig?.algoCode)) {
            mContinuousAdapter.mList[0].startTime = timeChange(config.startTime ?: 0)
            if (config.endTime == null) {
                config.endTime = 24
            } else if (config.endTime != null && config.endTime == 0) {
                config.endTime = 24
            }
            mContinuousAdapter.mList[0].endTime = timeChange(config.endTime ?: 0)
        } else {
            // The first stored range always fills row 0. Later ranges are appended only when both
            // ends are non-empty. Times are converted from "HH:mm:ss" to "HH:mm".
            config.detectTimeList?.forEachIndexed { index, detectTimeBean ->
                if (index == 0) {
                    mContinuousAdapter.mList[0].startTime =
                        DateChangeUtils.StringToString(
                            detectTimeBean.startTime,
                            DateChangeUtils.DateStyle.HH_MM_SS,
                            DateChangeUtils.DateStyle.HH_MM
                        )
                    mContinuousAdapter.mList[0].endTime = DateChangeUtils.StringToString(
                        detectTimeBean.endTime,
                        DateChangeUtils.DateStyle.HH_MM_SS,
                        DateChangeUtils.DateStyle.HH_MM
                    )
                } else {
                    if (!TextUtils.isEmpty(detectTimeBean.startTime) && !TextUtils.isEmpty(
                            detectTimeBean.endTime
                        )
                    ) {
                        val aiTaskConfigTime =
                            AiTaskConfigTime(
                                DateChangeUtils.StringToString(
                                    detectTimeBean.startTime,
                                    DateChangeUtils.DateStyle.HH_MM_SS,
                                    DateChangeUtils.DateStyle.HH_MM
                                ),
                                DateChangeUtils.StringToString(
                                    detectTimeBean.endTime,
                                    DateChangeUtils.DateStyle.HH_MM_SS,
                                    DateChangeUtils.DateStyle.HH_MM
                                )
                            )
                        mContinuousAdapter.mList.add(aiTaskConfigTime)
                    }
                }
            }
        }
        mContinuousAdapter.notifyDataSetChanged()
        // Single "exist" rule: uploadFreq is shown only when uploadType is 0. Otherwise the
        // interval is reset to 60 seconds and written back as uploadFreq.
        if (isOneRule && binding.llExist.visibility == View.VISIBLE) {
            binding.tvExist.text =
                Html.fromHtml(getString(R.string.detection_exception, getLabels(config.testItemList)))
            if (config.uploadType == 0) {
                // uploadFreq is in seconds. An exact multiple of 60 shows only minutes (120 shows
                // as "2" minutes), and anything else adds the remainder (90 shows as "1" minute
                // "30" second).
                if ((config.uploadFreq ?: 0) % 60 == 0) {
                    binding.tvExistFrequency.text = mActivity.getString(
                        R.string.detection_frequency, "${(config.uploadFreq ?: 0) / 60}${mActivity.getString(R.string.minute)}"
                    )
                } else {
                    binding.tvExistFrequency.text = mActivity.getString(
                        R.string.detection_frequency, "${(config.uploadFreq ?: 0) / 60}${mActivity.getString(R.string.minute)}${
                            (config.uploadFreq ?: 0) % 60
                        }${mActivity.getString(R.string.second)}"
                    )
                }
                existTime = config.uploadFreq ?: 0
            } else {
                binding.tvExistFrequency.text = mActivity.getString(
                    R.string.detection_frequency,
                    "1${mActivity.getString(R.string.minute)}"
                )
                existTime = 60
                config.uploadFreq = 60
            }
            binding.tvContinuousDetection.isChecked = true
            binding.tvExistFrequency.visibility = View.VISIBLE
        } else if (isOneRule && binding.llDuration.visibility == View.VISIBLE) {
            binding.tvDuration.text =
                Html.fromHtml(
                    mActivity.getString(
                        R.string.detection_exception,
                        getLabels(config.testItemList)
                    )
                )
            if (config.uploadType == 1) {
                if ((config.uploadFreq ?: 0) % 60 == 0) {
                    binding.tvDurationEnd.text = mActivity.getString(
                        R.string.detection_duration_exception,
                        "${(config.uploadFreq ?: 0) / 60}${mActivity.getString(R.string.minute)}"
                    )
                } else {
                    binding.tvDurationEnd.text = mActivity.getString(
                        R.string.detection_duration_exception,
                        "${(config.uploadFreq ?: 0) / 60}${mActivity.getString(R.string.minute)}${
                            (config.uploadFreq ?: 0) % 60
                        }${mActivity.getString(R.string.second)}"
                    )
                }
                durationTime = config.uploadFreq ?: 0
            } else {
                binding.tvDurationEnd.text = mActivity.getString(
                    R.string.detection_duration_exception,
                    "2${mActivity.getString(R.string.minute)}"
                )
                durationTime = 120
                config.uploadFreq = 120
            }
            binding.tvExceedDetection.isChecked = true
        } else if (!isOneRule) {
            if (config.uploadType == 0) {
                binding.tvContinuousDetection.isChecked = true
                binding.tvExistFrequency.visibility = View.VISIBLE
                binding.tvExist.text =
                    Html.fromHtml(
                        getString(R.string.detection_exception, getLabels(config.testItemList))
                    )
                if ((config.uploadFreq ?: 0) % 60 == 0) {
                    binding.tvExistFrequency.text = mActivity.getString(
                        R.string.detection_frequency,
                        "${(config.uploadFreq ?: 0) / 60}${mActivity.getString(R.string.minute)}"
                    )
                } else {
                    binding.tvExistFrequency.text = mActivity.getString(
                        R.string.detection_frequency, "${(config.uploadFreq ?: 0) / 60}${mActivity.getString(R.string.minute)}${
                            (config.uploadFreq ?: 0) % 60
                        }${mActivity.getString(R.string.second)}"
                    )
                }
                existTime = config.uploadFreq ?: 0
                binding.tvDuration.text =
                    Html.fromHtml(
                        mActivity.getString(
                            R.string.detection_exception,
                            getLabels(config.testItemList)
                        )
                    )
                binding.tvDurationEnd.text = mActivity.getString(
                    R.string.detection_duration_exception,
                    "2${mActivity.getString(R.string.minute)}"
                )
                durationTime = 120
            } else if (config.uploadType == 1) {
                binding.tvExceedDetection.isChecked = true
                binding.tvExist.text =
                    Html.fromHtml(
                        getString(R.string.detection_exception, getLabels(config.testItemList))
                    )
                binding.tvExistFrequency.text = mActivity.getString(
                    R.string.detection_frequency,
                    "1${mActivity.getString(R.string.minute)}"
                )
                existTime = 60
                binding.tvDuration.text =
                    Html.fromHtml(
                        mActivity.getString(
                            R.string.detection_exception,
                            getLabels(config.testItemList)
                        )
                    )
                if ((config.uploadFreq ?: 0) % 60 == 0) {
                    binding.tvDurationEnd.text = mActivity.getString(
                        R.string.detection_duration_exception,
                        "${(config.uploadFreq ?: 0) / 60}${mActivity.getString(R.string.minute)}"
                    )
                } else {
                    binding.tvDurationEnd.text = mActivity.getString(
                        R.string.detection_duration_exception, "${(config.uploadFreq ?: 0) / 60}${mActivity.getString(R.string.minute)}${
                            (config.uploadFreq ?: 0) % 60
                            }${mActivity.getString(R.string.second)}"
                    )
                }
                durationTime = config.uploadFreq ?: 0
            }
        }
        // A missing threshold shows as 0.5, with progress 50. A stored 0.8 gives progress 80,
        // which matches one of the seek bar's snap levels.
        binding.tvThreshold.text = (config.confThreshold ?: 0.5).toString()
        binding.sbNormal.progress = ((config.confThreshold ?: 0.5) * 100).toInt()
        // Same member seeding as the cloud path: the cached user when the list is empty, otherwise
        // the stored members converted to Users.
        if (config.noticeInfo == null) {
            config.noticeInfo = NoticeInfo()
        }
        if (config.noticeInfo?.waringMemberList.isNullOrEmpty()) {
            config.noticeInfo?.waringMemberList = mutableListOf()
            LoginUtils.getCachedUser()?.let {user->
                config.noticeInfo?.waringMemberList.let { members ->
                    members?.add(
                        WaringMemberList().apply {
                            memberName = user.showName
                            memberId = user.id
                            memberType = 1
                        }
                    )
                }
                selectList.add(user)
            }
        } else {
            config.noticeInfo?.waringMemberList?.forEach {
                selectList.add(
                    User().apply {
                        id = it.memberId
                        showName = it.memberName
                    }
                )
            }
        }
        val sb = StringBuilder()
        config.noticeInfo?.waringMemberList?.forEachIndexed { index, member ->
            member.let {
                sb.append(it.memberName)
                if (index != config.noticeInfo?.waringMemberList?.size?.minus(1)) {
                    sb.append("、")
                }
            }
        }
        binding.tvWarnMembers.text = sb.toString()
        binding.tvWarnMembers.setGravity(Gravity.END)
        if (config.noticeInfo?.status == 1) {
            binding.tvWarn.text = mActivity.getString(R.string.membership_remind_confirm)
            binding.lineWarn.visibility = View.VISIBLE
            binding.llWarnMembers.visibility = View.VISIBLE
        } else {
            binding.tvWarn.text = mActivity.getString(R.string.btn_close)
        }

        // The alert card is hidden for passenger-flow items and whenever canSetNotice is 0.
        binding.cavWarn.visibility =
            if (config.canSetNotice == 0 || isPassengeFlow(aiTaskConfig?.algoCode)) View.GONE else View.VISIBLE

        // Only enable 0 shows the switch off.
        if (config.enable == 0) {
            binding.usvItem.setOpened(false)
        } else {
            binding.usvItem.setOpened(true)
        }
        if (config.testItemList.isNullOrEmpty()) {
            binding.llAiDetection.visibility = View.GONE
        } else {
            binding.llAiDetection.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the rule rows allowed by the given types and stores the types for the continuous tab's
     * handler. isOneRule becomes true only when exactly one of 0 and 1 is present. With neither
     * type, the rule title is hidden as well.
     */
    fun updateDetectionRule(algoConfigTypes: List<Int>) {
        this.algoConfigTypes = algoConfigTypes
        if (algoConfigTypes.contains(0) && algoConfigTypes.contains(1)) {
            binding.llExist.visibility = View.VISIBLE
            binding.llDuration.visibility = View.VISIBLE
        } else if (algoConfigTypes.contains(0)) {
            binding.llExist.visibility = View.VISIBLE
            binding.llDuration.visibility = View.GONE
            isOneRule = true
        } else if (algoConfigTypes.contains(1)) {
            binding.llExist.visibility = View.GONE
            binding.llDuration.visibility = View.VISIBLE
            isOneRule = true
        } else {
            binding.tvRule.visibility = View.GONE
            binding.llExist.visibility = View.GONE
            binding.llDuration.visibility = View.GONE
        }
    }

    /**
     * Copies the view state into config and returns it. This covers the threshold, rule type and
     * interval in seconds, the time ranges, the normalised overlay areas and the members. It also
     * rewrites aiTaskConfig.detectAreaInfo.
     */
    fun getTembAlgoConfig(): Config? {
        // Relies on tvThreshold holding numeric text, such as the "0.2", "0.5" or "0.8" set by the
        // seek bar or the value loaded by updateNvrData.
        config?.confThreshold = binding.tvThreshold.text.toString().toDouble()
        if (binding.tvContinuousDetection.isChecked) {
            config?.uploadType = 0
            config?.uploadFreq = existTime
        } else {
            config?.uploadType = 1
            config?.uploadFreq = durationTime
        }

        if (isPassengeFlow(aiTaskConfig?.algoCode)) {
            // Keeps only the hour from a passenger-flow row: "08:00" gives 8 and "24:00" gives 24.
            // Empty rows would fail here, so both ends must have been picked.
            config?.startTime = mContinuousAdapter.mList[0].startTime?.substring(0, 2)?.toInt()
            config?.endTime = mContinuousAdapter.mList[0].endTime?.substring(0, 2)?.toInt()
        } else {
            if (mContinuousAdapter.mList.isNotEmpty()) {
                // Overwrites existing detectTimeList entries by index and appends extra rows, then
                // trims surplus entries below. This way the stored list ends up the same length as
                // the shown rows. For example, 3 stored entries and 2 rows leave 2 entries.
                mContinuousAdapter.mList.forEachIndexed { index, aiTaskConfigTime ->
                    if (index > (config?.detectTimeList?.size ?: 0) - 1) {
                        config?.detectTimeList?.add(
                            DetectTime(
                                "${aiTaskConfigTime.startTime}:00",
                                "${aiTaskConfigTime.endTime}:00"
                            )
                        )
                    } else {
                        config?.detectTimeList!!.set(
                            index, DetectTime(
                                "${aiTaskConfigTime.startTime}:00",
                                "${aiTaskConfigTime.endTime}:00"
                            )
                        )
                    }
                }
            }
            config?.detectTimeList?.let { list ->
                while (list.size > mContinuousAdapter.mList.size) list.removeAt(list.size - 1)
            }
        }

        // Areas are stored as fractions of the frame: x divided by the width and y divided by
        // width * 9 / 16. On a 1080 px screen, the point (540, 303.75) becomes (0.5, 0.5). The
        // same DetectAreaInfo object is added to both config and aiTaskConfig.
        config?.detectAreaInfo?.clear()
        if (aiTaskConfig?.detectAreaInfo == null) {
            aiTaskConfig?.detectAreaInfo = mutableListOf()
        }
        aiTaskConfig?.detectAreaInfo?.clear()
        for (i in 0 until binding.flMark.childCount) {
            val child = binding.flMark.getChildAt(i)
            if (child is NewDragPointView) {
                if (child.visibility == View.VISIBLE) {
                    val polygon: NewDragPointView.Polygon = child.polygons[0] as NewDragPointView.Polygon
                    val points = polygon.points

                    val detectAreaInfo = DetectAreaInfo().apply {
                        pointAX = points[0].x / screenWidth
                        pointAY = points[0].y / (screenWidth * 9 / 16f)
                        pointBX = points[1].x / screenWidth
                        pointBY = points[1].y / (screenWidth * 9 / 16f)
                        pointCX = points[2].x / screenWidth
                        pointCY = points[2].y / (screenWidth * 9 / 16f)
                        pointDX = points[3].x / screenWidth
                        pointDY = points[3].y / (screenWidth * 9 / 16f)
                    }
                    config?.detectAreaInfo?.add(detectAreaInfo)
                    aiTaskConfig?.detectAreaInfo?.add(detectAreaInfo)
                }
            }
        }
        // While the alert is on, the stored members are replaced by selectList, even when it is
        // empty. Each name falls back to userName when showName is null.
        if (binding.tvWarn.text.toString() == mActivity.getString(R.string.membership_remind_confirm)) {
            config?.noticeInfo?.waringMemberList?.clear()
            selectList.forEach {
                config?.noticeInfo?.waringMemberList?.add(WaringMemberList().apply {
                    memberId = it.id
                    memberName = it.showName ?: it.userName
                    memberType = 1
                })
            }
        }
        return config
    }

    /**
     * Returns markup, not plain text, so callers pass it through Html.fromHtml before showing it.
     */
    fun getLabels(testItemList: List<TestItem>?): String {
        val sb: StringBuilder = StringBuilder()
        // Builds HTML for Html.fromHtml: names in bold, joined by "、", with a trailing
        // non-breaking space. ["A", "B"] gives "<b>A</b>、<b>B</b>&nbsp;", and a null or empty list
        // gives "".
        testItemList?.forEachIndexed { index, testItem ->
            sb.append("<b>" + testItem.name + "</b>")
            if (index != testItemList.size - 1) {
                sb.append("、")
            } else {
                sb.append("&nbsp;")
            }
        }
        return sb.toString()
    }

    /**
     * Zero-pads a whole hour into "HH:00": 5 gives "05:00" and 24 gives "24:00". The padding keeps
     * the text comparisons in the picker in clock order.
     */
    fun timeChange(num: Int): String {
        return if (num < 10) "0$num:00"
        else "$num:00"
    }

    /**
     * Tests the six characters at indices 5 to 10 against two fixed codes. A null code, or one
     * shorter than 11 characters, always returns false.
     */
    fun isPassengeFlow(algoCode: String?): Boolean {
        algoCode?.let {
            if (it.length >= 11) {
                val subStr = it.substring(5, 11)
                if (subStr == "000480" || subStr == "000350") return true
            }
        }
        return false
    }

    /**
     * Points the picker at the row's current time, built as today's date followed by the row's
     * "HH:mm" and ":00", then shows it. The picker's confirm handler reads isContinuous,
     * selectPosition and isStartTime, which the caller set beforehand.
     */
    fun showPickerView(isContinuous: Boolean, position: Int, isStartTime: Boolean) {
        if (isContinuous) {
            if (isStartTime) {
                ymdDialog.setPointTimeMills(
                    DateChangeUtils.transForMills(
                        "${
                            DateChangeUtils.getLatestTimeString(
                                DateChangeUtils.DateStyle.YYYY_MM_DD
                            )
                        } ${mContinuousAdapter.mList[position].startTime}:00"
                    )
                )
            } else {
                ymdDialog.setPointTimeMills(
                    DateChangeUtils.transForMills(
                        "${
                            DateChangeUtils.getLatestTimeString(
                                DateChangeUtils.DateStyle.YYYY_MM_DD
                            )
                        } ${mContinuousAdapter.mList[position].endTime}:00"
                    )
                )
            }
        } else {
            if (isStartTime) {
                ymdDialog.setPointTimeMills(
                    DateChangeUtils.transForMills(
                        "${
                            DateChangeUtils.getLatestTimeString(
                                DateChangeUtils.DateStyle.YYYY_MM_DD
                            )
                        } ${mTimingAdapter.mList[position].startTime}:00"
                    )
                )
            } else {
                ymdDialog.setPointTimeMills(
                    DateChangeUtils.transForMills(
                        "${
                            DateChangeUtils.getLatestTimeString(
                                DateChangeUtils.DateStyle.YYYY_MM_DD
                            )
                        } ${mTimingAdapter.mList[position].endTime}:00"
                    )
                )
            }
        }
        ymdDialog.show()
    }

    /**
     * Adds one overlay per stored area. detectAreaInfo takes precedence over deviceAreaList, and
     * with neither, a single default rectangle is added. Before each add, the circle handles on
     * existing overlays are turned off so only the newest can show them.
     */
    fun addZoomView1(labelBean: AiTaskAlgo, isShow: Boolean = true) {
        // Frame size in pixels: the screen width and its 16:9 height. For example, 1080 gives
        // [1080, 607.5].
        val wh = floatArrayOf(screenWidth.toFloat(), screenWidth * 9 / 16f)
        if (!labelBean.detectAreaInfo.isNullOrEmpty()) {
            labelBean.detectAreaInfo?.forEach {
                for (i in 0 until binding.flMark.childCount) {
                    val child = binding.flMark.getChildAt(i)
                    if (child is NewDragPointView) {
                        child.setEnableCircular(false)
                    }
                }
                addDragPoint(wh, labelBean, isShow, it, null)
            }
        } else if (!labelBean.deviceAreaList.isNullOrEmpty()) {
            labelBean.deviceAreaList?.forEach {
                for (i in 0 until binding.flMark.childCount) {
                    val child = binding.flMark.getChildAt(i)
                    if (child is NewDragPointView) {
                        child.setEnableCircular(false)
                    }
                }
                addDragPoint(wh, labelBean, isShow, null, it)
            }
        } else {
            for (i in 0 until binding.flMark.childCount) {
                val child = binding.flMark.getChildAt(i)
                if (child is NewDragPointView) {
                    child.setEnableCircular(false)
                }
            }
            addDragPoint(wh, labelBean, isShow, null, null)
        }
    }

    /**
     * Creates one NewDragPointView from whichever area source is given: a Config area, a cloud
     * area, or else the item's own or default points. The view is appended to flMark, whose
     * children the getters later read back.
     */
    private fun addDragPoint(
        wh: FloatArray,
        labelBean: AiTaskAlgo,
        isShow: Boolean,
        nvrArea: DetectAreaInfo?,
        cloudArea: DeviceArea?
    ) {
        val dragPointView = NewDragPointView(
            mActivity, null, 0, 0,
            wh,
            if (nvrArea != null) {
                getNvrContourEdgePoints(nvrArea)
            } else if (cloudArea != null) {
                getCloudContourEdgePoints(cloudArea)
            } else {
                getContourEdgePoints(labelBean)
            },
            labelBean,
            object : NewDragPointView.CallBack {
                // Only the touched overlay gets its circle handles. Every other overlay has them
                // switched off.
                override fun onDownClick(drawView: View) {
                    for (i in 0 until binding.flMark.childCount) {
                        val child = binding.flMark.getChildAt(i)
                        if (child is NewDragPointView) {
                            child.setEnableCircular(child == drawView)
                        }
                    }
                }

                // Copying ignores the tapped overlay and duplicates the first visible one through
                // addNewMark.
                override fun onCopyClick(drawView: View) {
                    addNewMark()
                }

                // Returns right after removeView, so the loop never reads children whose indexes
                // shifted after the removal.
                override fun onDelectClick(drawView: View) {
                    for (i in 0 until binding.flMark.childCount) {
                        val child = binding.flMark.getChildAt(i)
                        if (child is NewDragPointView) {
                            if (child == drawView) {
                                binding.flMark.removeView(child)
                                return
                            }
                        }
                    }
                }

                override fun onSwitchClick(drawView: View) {
                }
            })
        // addView之前调用的相应方法
        dragPointView.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        // Visibility is set before the view is added. Hidden overlays are skipped by both getters,
        // so they are not saved.
        binding.flMark.addView(dragPointView)
    }

    /**
     * Turns normalised corners back into frame pixels, the reverse of getTembAlgoConfig. For
     * example, on a 1080 px screen, (0.5, 0.5) becomes (540, 303.75).
     */
    fun getNvrContourEdgePoints(bean: DetectAreaInfo): MutableList<PointF> {
        val pointFS = mutableListOf<PointF>()
        pointFS.add(
            PointF(
                bean.pointAX * screenWidth,
                bean.pointAY * screenWidth * 9 / 16f
            )
        )
        pointFS.add(
            PointF(
                bean.pointBX * screenWidth,
                bean.pointBY * screenWidth * 9 / 16f
            )
        )
        pointFS.add(
            PointF(
                bean.pointCX * screenWidth,
                bean.pointCY * screenWidth * 9 / 16f
            )
        )
        pointFS.add(
            PointF(
                bean.pointDX * screenWidth,
                bean.pointDY * screenWidth * 9 / 16f
            )
        )
        return pointFS
    }

    /**
     * Parses the stored JSON points and scales each axis by width / 640, the reverse of
     * getTembCloudAlgoConfig. For example, (320, 180) on a 1080 px screen gives (540, 303.75). A
     * null parse result yields an empty list.
     */
    fun getCloudContourEdgePoints(bean: DeviceArea): MutableList<PointF> {
        val pointFS = mutableListOf<PointF>()
        val modelList: MutableList<CloudAlgoArea>? =
            GsonUtils.fromJson<MutableList<CloudAlgoArea>>(
                bean.pointInfo,
                object : TypeToken<MutableList<CloudAlgoArea>>() {}.type
            )
        modelList?.forEach {
            pointFS.add(PointF(it.x.toFloat() * screenWidth / 640, it.y.toFloat() * screenWidth / 640))
        }
        return pointFS
    }

    /**
     * Uses the item's own areas, flattened into one list of four points per area. With none, it
     * returns a centred default rectangle. For example, on a 1080 px screen the integer height 607
     * and the 360 px side give corners at x 360 and 720 and at y 123.5 and 483.5.
     */
    fun getContourEdgePoints(labelBean: AiTaskAlgo): MutableList<PointF> {
        val pointFS = mutableListOf<PointF>()
        if (!labelBean.detectAreaInfo.isNullOrEmpty()) {
            labelBean.detectAreaInfo?.forEach {
                pointFS.add(PointF(it.pointAX * screenWidth, it.pointAY * screenWidth * 9 / 16f))
                pointFS.add(PointF(it.pointBX * screenWidth, it.pointBY * screenWidth * 9 / 16f))
                pointFS.add(PointF(it.pointCX * screenWidth, it.pointCY * screenWidth * 9 / 16f))
                pointFS.add(PointF(it.pointDX * screenWidth, it.pointDY * screenWidth * 9 / 16f))
            }
        } else if (!labelBean.deviceAreaList.isNullOrEmpty()) {
            labelBean.deviceAreaList?.forEach {
                val modelList: MutableList<CloudAlgoArea>? =
                    GsonUtils.fromJson<MutableList<CloudAlgoArea>>(
                        it.pointInfo,
                        object : TypeToken<MutableList<CloudAlgoArea>>() {}.type
                    )
                modelList?.forEach {
                    pointFS.add(PointF(it.x.toFloat() * screenWidth / 640, it.y.toFloat() * screenWidth / 640))
                }
            }
        } else {
            // 默认矩形四点连线
            pointFS.add(PointF((screenWidth - mRectHorLength) / 2, (screenWidth * 9 / 16 - mRectVerLength) / 2))
            pointFS.add(PointF((screenWidth + mRectHorLength) / 2, (screenWidth * 9 / 16 - mRectVerLength) / 2))
            pointFS.add(PointF((screenWidth + mRectHorLength) / 2, (screenWidth * 9 / 16 + mRectVerLength) / 2))
            pointFS.add(PointF((screenWidth - mRectHorLength) / 2, (screenWidth * 9 / 16 + mRectVerLength) / 2))
        }
        return pointFS
    }

    /**
     * Adds a copy based on the first visible overlay. The copy carries only its code, label list,
     * name and type, with no areas, so addZoomView1 draws it from getContourEdgePoints. A repeat
     * within CommonUtils.isFastRepeatClick(600) is ignored.
     */
    fun addNewMark() {
        if (!CommonUtils.isFastRepeatClick(600)) {
            if (binding.flMark.childCount > 0) {
                for (i in 0 until binding.flMark.childCount) {
                    val child = binding.flMark.getChildAt(i)
                    if (child is NewDragPointView) {
                        if (child.visibility == View.VISIBLE) {
                            val labelBean = AiTaskAlgo()
                            labelBean.algoCode = child.labelName.algoCode
                            labelBean.algoLabelList = child.labelName.algoLabelList
                            labelBean.algoName = child.labelName.algoName
                            labelBean.algoType = child.labelName.algoType
                            addZoomView1(labelBean)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports whether the update methods left the detection section visible, which they do only
     * when the model has test items.
     */
    fun isShowAiDetection(): Boolean {
        return binding.llAiDetection.visibility == View.VISIBLE
    }

    /**
     * Lets the host react to a delete, which receives the code, the cloud id and whether algoType
     * is 2, and to a re-edit request.
     */
    interface DetectionConfigCallback {
        fun deleteClick(algoCode: String?, id: String?, isClound: Boolean)
        fun reEditClick(algoCode: String?)
    }
}
