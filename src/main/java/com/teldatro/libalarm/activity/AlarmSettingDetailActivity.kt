/*
 * Edits the alarm schedule of one department: a validity date range, a daily watch time, the
 * repeat weekdays, the people to remind and the devices to arm. initViews builds the setting rows
 * and asks the presenter for device status for the department that getIntentData loaded. The
 * presenter's callbacks post handler messages, and handlerLocalMessage fills the rows and the
 * device list from them. Dialog picks are written into the string fields from startDate to
 * weekIds, which the commit button checks and sends through presenter.setConfigInfo. After a
 * successful save, hasChanged makes back navigation return the updated AlarmDepInfo.
 */
package com.teldatro.libalarm.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.teldatro.enums.WeekEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.libalarm.R
import com.teldatro.libalarm.adapter.AlarmDeviceAdapter
import com.teldatro.libalarm.databinding.ActivityAlarmSettingDetailBinding
import com.teldatro.libalarm.iview.IAlarmSettingShopView
import com.teldatro.libalarm.presenter.AlarmSettingShopPresenter
import com.teldatro.libalarm.widget.StartEndDateView
import com.teldatro.libalarm.widget.WeekdayView
import com.teldatro.model.alarm.AlarmDepDevice
import com.teldatro.model.alarm.AlarmDepInfo
import com.teldatro.model.alarm.AlarmDepSettingResult
import com.teldatro.model.alarm.AlarmDeviceStatus
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.AlarmResultView
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.SelectStartEndTimeView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class AlarmSettingDetailActivity : BaseMvpActivity<IAlarmSettingShopView, AlarmSettingShopPresenter>(), IAlarmSettingShopView {
    /**
     * The schedule values come either from the server config in handlerLocalMessage or from a
     * dialog commit in initDialog, and they stay null until then; the commit button refuses any
     * that are blank.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * weeks is the readable text made from weekIds by WeekEnum.getWeekString and is used for
     * display and the blank check; weekIds is the value sent to the presenter.
     */
    private var weeks: String? = null
    private var weekIds: String? = null
    /**
     * These are scratch holders reused by initViews for each row; mSettingList is a shared buffer
     * passed to one setting view's adapter and then cleared for the next.
     */
    private lateinit var mSettingData: SettingData
    private lateinit var mSettingViewItemData: SettingViewItemData
    private val mSettingList: MutableList<SettingViewItemData> = ArrayList()
    lateinit var binding: ActivityAlarmSettingDetailBinding
    private lateinit var mMaterialDialog: MaterialDialog
    private lateinit var mWeekdayView: WeekdayView
    private lateinit var selectStartEndTimeView: SelectStartEndTimeView
    /**
     * Tag of the middle row tapped last (1 date, 2 time, 3 repeat); the commit handler built in
     * initDialog branches on it to know which picker view to read.
     */
    private var selectTagId: Int = 0
    private lateinit var mDateView: StartEndDateView
    private lateinit var mAlarmDepInfo: AlarmDepInfo
    private lateinit var mResultView: AlarmResultView
    private lateinit var mSettingResult: AlarmDepSettingResult
    private lateinit var mDeviceAdapter: AlarmDeviceAdapter
    /**
     * allDeviceNum counts devices with status 0 or 1 and selectDeviceNum counts checked ones; the
     * select-all box is set checked whenever the two are equal.
     */
    private var allDeviceNum: Int = 0
    private var selectDeviceNum: Int = 0
    private var mDataList: List<AlarmDepDevice> = emptyList()
    /**
     * Comma-joined ids of the chosen reminder users, set by the contact picker callback and sent
     * with mIsAtAll to setConfigInfo.
     */
    var contactIds: String? = null
    var mIsAtAll = false
    var selectUsers = mutableListOf<User>()
    /**
     * Set only by setData after a successful save, and read by onNavigationClick.
     */
    private var hasChanged = false

    /**
     * Returns true in both cases; only after a save does it attach the department under "data"
     * with RESULT_OK, so the caller sees depStatus already set to 1 by setData.
     */
    override fun onNavigationClick(): Boolean {
        if (!hasChanged) {
            return true
        }
        val intent = Intent()
        intent.putExtra("data", mAlarmDepInfo)
        setResult(Activity.RESULT_OK, intent)
        return true
    }

    /**
     * Uses the same "tab_message" key that getIntentData reads, so the launch path and the restore
     * path share one format.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("tab_message", mAlarmDepInfo)
    }

    /**
     * Expects the bundle to hold the entry written by onSaveInstanceState; the non-null cast
     * throws if the bundle is null or the entry is absent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        mAlarmDepInfo = savedInstanceState
            ?.getSerializable("tab_message") as AlarmDepInfo
    }

    /**
     * binding is lateinit, so any view access before this call throws.
     */
    override fun addContentView() {
        binding = ActivityAlarmSettingDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Receives the codes posted by the presenter callbacks: 4096 from getAllDeviceStatusSuccess
     * with a result, 4105 from getAllDeviceStatusError or a null result.
     */
    override fun handlerLocalMessage(msg: Message?) {
        val what = msg?.what
        when (what) {
            // device status loaded
            4096 -> try {
                // Each pair is shown only when both ends are non-null; subtitle indexes 0, 1 and 2
                // match the order in which initViews added the date, time and repeat rows. A start
                // A and end B show as "A~B".
                if (mSettingResult.config != null) {
                    val mSettingResultConfig = mSettingResult.config
                    startDate = mSettingResultConfig?.startDateDep
                    endDate = mSettingResultConfig?.stopDateDep
                    startTime = mSettingResultConfig?.startTimeDep
                    endTime = mSettingResultConfig?.stopTimeDep
                    weekIds = mSettingResultConfig?.weeksDep
                    if (startDate != null && endDate != null) {
                        binding.settingviewMiddle
                                .modifySubTitle("$startDate~$endDate", 0)
                    }
                    if (startTime != null && endTime != null) {
                        binding.settingviewMiddle
                                .modifySubTitle("$startTime~$endTime", 1)
                    }
                    if (weekIds != null) {
                        // Turns the stored weekday ids into readable text, which also fills weeks
                        // so the commit check passes without opening the repeat dialog.
                        weeks = WeekEnum.getWeekString(this, weekIds!!)
                        binding.settingviewMiddle.modifySubTitle(weeks, 2)
                    }
                    setSettingViewBottom(mSettingResultConfig)
                }
                // With no devices it shows the placeholder, hides and disables select-all and
                // returns before counting, so the counters keep their earlier values.
                mDataList = mSettingResult.data
                if (ListUtils.isEmpty(mDataList)) {
                    binding.alarmSettingDeviceList
                            .visibility = View.GONE
                    binding.alarmSettingNoneDevice
                            .visibility = View.VISIBLE
                    binding.alarmSettingSelectAll
                            .visibility = View.GONE
                    binding.alarmSettingSelectAll.isEnabled = false
                    return
                }
                // Counters are reset before each load. Only status 0 or 1 is counted, so statuses
                // [0, 1, 2] give allDeviceNum 2 while the list still shows three devices.
                allDeviceNum = 0
                selectDeviceNum = 0
                // Counting runs on the computation scheduler; the adapter and visibility updates
                // wait for the main thread.
                Flowable.just(mDataList)
                        .subscribeOn(Schedulers.computation())
                        .doOnNext {
                            for (d in it) {
                                if (d.status == 0 || d.status == 1) {
                                    allDeviceNum++
                                }
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            binding.alarmSettingSelectAll.isEnabled = true
                            binding.alarmSettingSelectAll.visibility = View.VISIBLE
                            // The adapter gets the full list, including devices not counted above,
                            // and the scroll view jumps back to the top.
                            mDeviceAdapter.clearList()
                            mDeviceAdapter.list = mDataList
                            mDeviceAdapter.notifyDataSetChanged()
                            binding.alarmSettingDeviceList.visibility = View.VISIBLE
                            binding.alarmSettingDetailScrollLayout.scrollTo(0, 0)
                            binding.alarmSettingNoneDevice.visibility = View.GONE
                        }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // device status could not be loaded
            4105 -> {
                // Unlike the empty-list branch, this leaves the device list and select-all
                // visibility as they were.
                ToastUtil.showToast(this, R.string.no_access_device_information)
                binding.alarmSettingNoneDevice.visibility = View.VISIBLE
            }
        }
    }

    override fun addEvents() {
        // The empty listener leaves the alarm type row as display only.
        binding.settingviewTop.setOnSettingViewItemClickListener { position, tagId -> }
        binding.settingviewMiddle
                .setOnSettingViewItemClickListener { position, tagId ->
                    if (CommonUtils.isFastRepeatClick(600)) {
                        return@setOnSettingViewItemClickListener
                    }
                    // Stored before the dialog opens, because the commit handler reads it later to
                    // pick which view's values to keep.
                    selectTagId = tagId
                    when (tagId) {
                        1 -> showSelectDateDialog()
                        2 -> showSelectTimeDialog()
                        3 -> showWeekDialog()
                    }
                }
        // Opens the multi-select contact picker seeded with the current at-all flag and selection;
        // the callback rewrites mIsAtAll, selectUsers, contactIds and the subtitle.
        binding.settingviewBottom
                .setOnSettingViewItemClickListener { position, tagId ->
                    ContactManager.openContact(
                            this@AlarmSettingDetailActivity,
                            "CONTACT_MUTI",
                            mIsAtAll, true, false, selectUsers, object : OnContactResultCallback {
                        override fun onResult(type: String?,
                                              userList: List<User>?,
                                              isAtAll: Boolean, requestViewIndex: Int) {
                            mIsAtAll = isAtAll
                            // When "all" is chosen, selectUsers and contactIds keep their previous
                            // values and only the flag and subtitle change.
                            if (isAtAll) {
                                binding.settingviewBottom
                                        .modifySubTitle(getString(R.string.all), 0)
                            } else {
                                if (!ListUtils.isEmpty(userList)) {
                                    selectUsers.clear()
                                    // The returned list replaces the selection. Names are joined
                                    // by ";" and ids by ","; users 7 (A) and 9 (B) give "A;B" and
                                    // "7,9".
                                    selectUsers = userList as MutableList<User>
                                    val showName = StringBuilder()
                                    val ids = StringBuilder()
                                    for (i in selectUsers.indices) {
                                        showName.append(selectUsers[i].showName)
                                        ids.append(selectUsers[i].id)
                                        if (i != selectUsers.size - 1) {
                                            showName.append(";")
                                            ids.append(",")
                                        }
                                    }
                                    contactIds = ids.toString()
                                    binding.settingviewBottom
                                            .modifySubTitle(showName
                                                    .toString(), 0)
                                } else {
                                    // An empty pick clears the selection and sets contactIds to an
                                    // empty string rather than null.
                                    selectUsers.clear()
                                    contactIds = ""
                                    binding.settingviewBottom
                                            .modifySubTitle("", 0)
                                }
                            }
                        }
                    })
                }
        // toggle flips the box first, then the counter and adapter follow its new state: checked
        // selects all countable devices, unchecked clears them.
        binding.alarmSettingSelectAll.setOnClickListener({
            binding.alarmSettingSelectAll.toggle()
            if (binding.alarmSettingSelectAll.isChecked) {
                selectDeviceNum = allDeviceNum
                mDeviceAdapter.refreshSelectData(true)
            } else {
                selectDeviceNum = 0
                mDeviceAdapter.refreshSelectData(false)
            }
        })
    }

    /**
     * Builds one top row (tag 0), three middle rows (tags 1–3) and one bottom row (tag 4). Each
     * row is filled in mSettingData and then appended by initSettingViewData.
     */
    override fun initViews() {
        mSettingData = SettingData()
        mSettingData.drawable = null
        mSettingData.title = getString(R.string.alarm_type_s)
        mSettingData.tagId = 0
        initSettingViewData()
        mSettingData.subTitle = getString(R.string.alarm_type_move)
        mSettingData.subTitleColor = resources.getColor(R.color.main_text_gray_color)
        binding.settingviewTop.setAdapter(mSettingList)
        mSettingList.clear()
        // A fresh SettingData per row keeps the rows from sharing one object.
        mSettingData = SettingData()
        mSettingData.drawable = resources.getDrawable(R.drawable.gj_icon_date)
        mSettingData.title = getString(R.string.validity_date)
        mSettingData.subTitleColor = resources.getColor(R.color.main_text_gray_color)
        mSettingData.subTitleSize = 14
        mSettingData.tagId = 1
        initSettingViewData()
        mSettingData = SettingData()
        mSettingData.drawable = resources.getDrawable(R.drawable.gj_icon_time)
        mSettingData.title = getString(R.string.alarm_watching_time)
        mSettingData.subTitleColor = resources.getColor(R.color.main_text_gray_color)
        mSettingData.subTitleSize = 14
        mSettingData.tagId = 2
        initSettingViewData()
        mSettingData = SettingData()
        mSettingData.drawable = resources.getDrawable(R.drawable.gj_icon_repeat)
        mSettingData.title = getString(R.string.repeat)
        mSettingData.subTitleColor = resources.getColor(R.color.main_text_gray_color)
        mSettingData.subTitleSize = 14
        mSettingData.tagId = 3
        initSettingViewData()
        // The middle view gets the three rows in tag order 1, 2, 3, which is why subtitle indexes
        // 0, 1 and 2 address date, time and repeat.
        binding.settingviewMiddle.setAdapter(mSettingList)
        mSettingList.clear()
        mSettingData = SettingData()
        mSettingData.drawable = null
        mSettingData.title = getString(R.string.handover_people_to_remind)
        mSettingData.subTitleColor = resources.getColor(R.color.main_text_gray_color)
        mSettingData.tagId = 4
        initSettingViewData()
        mSettingData.subTitleSize = 14
        binding.settingviewBottom.setAdapter(mSettingList)
        mSettingList.clear()
        mDeviceAdapter = AlarmDeviceAdapter(this)
        binding.alarmSettingDeviceList.adapter = mDeviceAdapter
        // Keeps selectDeviceNum in step with each checkbox. With allDeviceNum 3 and all checked,
        // unchecking one gives 2 and clears the select-all box.
        mDeviceAdapter.setCallback { view, position, id, isChecked ->
            if (isChecked) {
                selectDeviceNum++
            } else {
                selectDeviceNum--
            }
            binding.alarmSettingSelectAll
                    .isChecked = (allDeviceNum == selectDeviceNum)
        }
        // Checks run in order: dates, times, times not equal, weekdays, a non-empty device list,
        // at least one selected device. Each failure shows a toast and stops.
        binding.alarmSettingCommit.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            if (StringUtils.isBlank(startDate) || StringUtils.isBlank(endDate)) {
                ToastUtil.showToast(this@AlarmSettingDetailActivity, R.string.alarm_setting_validity_date)
                return@setOnClickListener
            }
            if (StringUtils.isBlank(startTime) || StringUtils.isBlank(endTime)) {
                ToastUtil.showToast(this@AlarmSettingDetailActivity, R.string.alarm_setting_watch_time)
                return@setOnClickListener
            }

            // Compares the two times in HH_MM style; only a result of 0 is rejected here.
            val compareTwoDate = DateChangeUtils.compareTwoDate(startTime, endTime, DateChangeUtils.DateStyle.HH_MM)
            if (compareTwoDate == 0) {
                ToastUtil.showToast(this@AlarmSettingDetailActivity, R.string.alarm_setting_right_watch_time)
                return@setOnClickListener
            }
            if (StringUtils.isBlank(weeks)) {
                ToastUtil.showToast(this@AlarmSettingDetailActivity, R.string.alarm_setting_repeat_time)
                return@setOnClickListener
            }
            if (mDeviceAdapter.count <= 0) {
                ToastUtil.showToast(this@AlarmSettingDetailActivity, R.string.alarm_setting_choose_devices)
                return@setOnClickListener
            }
            // Builds comma-terminated lists: each selected device's deviceStatusId and a "1" for
            // each. Selected ids 5 and 8 give "5,8," and "1,1,", which are trimmed to "5,8" and
            // "1,1" below.
            val datas = mDeviceAdapter.list
            val deviceIds = StringBuilder()
            val connects = StringBuilder()
            for (i in 0..datas.size - 1) {
                if (datas[i].isSelected) {
                    deviceIds.append(datas[i].deviceStatusId)
                    connects.append("1")
                    deviceIds.append(",")
                    connects.append(",")
                }
            }
            val ids = deviceIds.toString()
            val connect = connects.toString()
            // With nothing selected both builders stay empty, so this catches a non-empty list
            // with no checked device.
            if (StringUtils.isBlank(ids) || StringUtils.isBlank(connect)) {
                ToastUtil.showToast(this@AlarmSettingDetailActivity, R.string.alarm_setting_choose_devices)
                return@setOnClickListener
            }
            // drop the trailing separator
            presenter.setConfigInfo(
                    this@AlarmSettingDetailActivity,
                    this@AlarmSettingDetailActivity,
                    ids.subSequence(0, ids.length - 1).toString(),
                    mAlarmDepInfo.depId,
                    connect.subSequence(0, connect.length - 1).toString(),
                    contactIds,
                    mIsAtAll,
                    weekIds,
                    startTime,
                    endTime,
                    startDate,
                    endDate)
        }
        // Needs mAlarmDepInfo already set; the answer arrives through getAllDeviceStatusSuccess or
        // getAllDeviceStatusError.
        presenter.getAllDeviceStatus(this, this, mAlarmDepInfo.depId)
    }

    override fun onClick(v: View) {

    }

    override fun createPresenter(): AlarmSettingShopPresenter {
        return AlarmSettingShopPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // The department arrives under "tab_message"; its name becomes the screen title only when
        // it is not empty.
        mAlarmDepInfo = bundle.getSerializable("tab_message") as AlarmDepInfo
        if (!TextUtils.isEmpty(mAlarmDepInfo.depName)) {
            title = mAlarmDepInfo.depName
        }
    }

    /**
     * Wraps the current mSettingData in a new clickable item with its own BasicItemViewH and
     * appends it to mSettingList, so callers must fill mSettingData first.
     */
    private fun initSettingViewData() {
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData.data = mSettingData
        mSettingViewItemData.setClickable(true)
        mSettingViewItemData.itemView = BasicItemViewH(this)
        mSettingList.add(mSettingViewItemData)
    }

    private fun showSelectTimeDialog() {
        // Each opening builds a fresh picker seeded with the current values. The !! needs
        // startTime and endTime to be non-null, which happens once config or an earlier commit set
        // them.
        selectStartEndTimeView = SelectStartEndTimeView(this)
        selectStartEndTimeView.setLayoutTime(startTime!!, endTime!!)
        initDialog()
        mMaterialDialog.setNegativeButton(R.string.cancel
        ) { mMaterialDialog.dismiss() }
        mMaterialDialog.setView(selectStartEndTimeView)
        mMaterialDialog.show()
    }

    private fun showSelectDateDialog() {
        // Builds the date picker before initDialog, so the commit handler reads this instance
        // through mDateView.
        mDateView = StartEndDateView(this)
        mDateView.setStartDate(startDate)
        mDateView.setEndDate(endDate)
        initDialog()
        mMaterialDialog.setNegativeButton(R.string.cancel
        ) { mMaterialDialog.dismiss() }
        mMaterialDialog.setView(mDateView)
        mMaterialDialog.show()
    }

    private fun showWeekDialog() {
        mWeekdayView = WeekdayView(this)
        // The !! needs weekIds to be non-null, as set from the loaded config or an earlier commit.
        mWeekdayView.setWeekDays(weekIds!!)
        initDialog()
        mMaterialDialog.setNegativeButton(R.string.cancel
        ) { mMaterialDialog.dismiss() }
        mMaterialDialog.setView(mWeekdayView)
        mMaterialDialog.show()
    }

    /**
     * "Back to list" returns the department as "data" with RESULT_OK and finishes; "continue" only
     * dismisses, leaving the screen open for another save.
     */
    private fun showResultDialog(datas: List<AlarmDeviceStatus>) {
        mResultView = AlarmResultView(this)
        mResultView.setData(datas)
        val builder = AlertDialog.Builder(this)
        builder.setView(mResultView)
                .setNegativeButton(R.string.alarm_setting_back_to_list
                ) { dialog, which ->
                    val i = Intent()
                    i.putExtra("data", mAlarmDepInfo)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
                .setPositiveButton(R.string.alarm_setting_continue
                ) { dialog, which -> dialog.dismiss() }
                .show()
    }

    /**
     * A new dialog is made each time. Its commit handler branches on selectTagId; when a check
     * fails it returns from the lambda without dismissing, so the user can correct the values.
     */
    private fun initDialog() {
        mMaterialDialog = MaterialDialog(this)
        mMaterialDialog.setCancelable(true)
        mMaterialDialog.setCanceledOnTouchOutside(true)
        mMaterialDialog.setPositiveButton(R.string.commit
        ) {
            if (selectTagId == 3) {
                // Reads the picked weekday ids and refreshes both weekIds and the display text in
                // weeks, which the commit check uses.
                weekIds = mWeekdayView.getSelectedDayIds()
                weeks = WeekEnum.getWeekString(this@AlarmSettingDetailActivity, weekIds!!)
                binding.settingviewMiddle.modifySubTitle(weeks, 2)
            } else if (selectTagId == 1) {
                if (mDateView.compareStartEndData()) {
                    ToastUtil.showToast(this@AlarmSettingDetailActivity, R.string.alarm_setting_right_validity_date)
                    return@setPositiveButton
                }
                startDate = mDateView.startDate
                endDate = mDateView.endDate
                binding.settingviewMiddle.modifySubTitle("$startDate~$endDate", 0)
            } else if (selectTagId == 2) {
                if (selectStartEndTimeView.compareStartEndTime()) {
                    ToastUtil.showToast(this@AlarmSettingDetailActivity, R.string.alarm_setting_right_validity_date)
                    return@setPositiveButton
                }
                startTime = selectStartEndTimeView.startTime
                endTime = selectStartEndTimeView.endTime
                binding.settingviewMiddle.modifySubTitle("$startTime~$endTime", 1)
            }
            mMaterialDialog.dismiss()
        }
    }


    override fun dealClickAction(clickAction: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun getAllDeviceStatusError(errorMsg: String?) {
        // Turns the error into message 4105 so all UI changes happen in handlerLocalMessage.
        mHandler.sendEmptyMessage(4105)
    }

    override fun getAllDeviceStatusSuccess(result: AlarmDepSettingResult?) {
        if (result != null) {
            // Stored before posting 4096, because handlerLocalMessage reads mSettingResult when
            // the message arrives.
            mSettingResult = result
            mDataList = result.data
            mHandler.sendEmptyMessage(4096)
        } else {
            mHandler.sendEmptyMessage(4105)
        }
    }

    override fun setConfigInfoError(resultCode: String?, errorMsg: String?) {
        SnackbarUtils.showCommit(mToolbar, R.string.alarm_open_failed)
    }

    /**
     * Shows the snackbar, then the per-device result dialog (an empty list when datas is null),
     * then resets the selection state.
     */
    override fun setConfigInfoSuccess(datas: List<AlarmDeviceStatus>?) {
        SnackbarUtils.showCommit(mToolbar, R.string.alarm_setting_open_success)
        showResultDialog(datas ?: emptyList())
        setData()

    }

    /**
     * Marks the screen as changed, clears every device checkbox and sets depStatus to 1, so the
     * AlarmDepInfo returned to the caller reflects the save.
     */
    private fun setData() {
        hasChanged = true
        selectDeviceNum = 0
        mDeviceAdapter.refreshSelectData(false)
        mAlarmDepInfo.depStatus = 1
        binding.alarmSettingSelectAll.isEnabled = true
        binding.alarmSettingSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.check_box_selector, 0, 0, 0)
        binding.alarmSettingSelectAll.isChecked = false
    }

    /**
     * A config "all" value of 1 sets the at-all flag and the "all" subtitle and skips the target
     * list. Otherwise each target becomes a User appended to selectUsers off the main thread, and
     * the names joined by ";" reach the subtitle on the main thread.
     */
    private fun setSettingViewBottom(mSettingResultConfig: AlarmDepSettingResult.ConfigBean) {
        val all = mSettingResultConfig.all
        if (all != null && all == 1) {
            mIsAtAll = true
            binding.settingviewBottom
                    .modifySubTitle(getString(R.string.all), 0)
            return
        }
        val targets = mSettingResultConfig.targetUserList
        if (!ListUtils.isEmpty(targets)) {
            Flowable.just<List<AlarmDepSettingResult.ConfigBean.TargetUserListBean>>(targets)
                    .subscribeOn(Schedulers.computation())
                    .map {
                        val showName = StringBuilder()
                        for (i in it.indices) {
                            val user = User()
                            user.id = it[i].userId
                            user.showName = it[i].userName
                            selectUsers.add(user)
                            showName.append(user.showName)
                            if (i != it.size - 1) {
                                showName.append(";")
                            }
                        }
                        showName.toString()
                    }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binding.settingviewBottom
                                .modifySubTitle(it,
                                        0)
                    }
        }
    }

}
