/*
 * Builds and submits the form for creating or editing an attendance group, with one tab per shift
 * type (fixed, array, flexible). Passing an AttendanceGroupDetailBean under the "data" key
 * switches to edit mode. initViews then fills the form from it, and only the fragment for its
 * shiftType is created. Contact pickers, a store chooser (its result arrives as an EventBus event)
 * and the date-removal switch with its three checkboxes fill the shared fields. On commit the form
 * is checked, the tab's fields are packed into a save bean and serialised to JSON, and that JSON
 * goes to the presenter with comma-joined joiner and charger ids. The presenter answers through
 * addShiftGroupResult and userIsGroup.
 */
package com.teldatro.scheduling.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.scheduling.AttendanceGroupDetailBean
import com.teldatro.model.scheduling.GroupCycleBean
import com.teldatro.model.scheduling.SaveArrayAttendanceBean
import com.teldatro.model.scheduling.SaveFixAttendanceBean
import com.teldatro.model.ungroup.User
import com.teldatro.scheduling.R
import com.teldatro.scheduling.databinding.ActivitySchedulingCreateModifyGroupBinding
import com.teldatro.scheduling.fragment.ChangeAttendanceTypeArrayFragment
import com.teldatro.scheduling.fragment.ChangeAttendanceTypeFixFragment
import com.teldatro.scheduling.fragment.ChangeAttendanceTypeFlexibleFragment
import com.teldatro.scheduling.iview.ISchedulingCreateModifyAttendanceGroupView
import com.teldatro.scheduling.presenter.SchedulingCreateModifyAttendanceGroupPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.FragmentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SchedulingCreateModifyAttendanceGroupActivity : BaseMvpActivity<ISchedulingCreateModifyAttendanceGroupView?, SchedulingCreateModifyAttendanceGroupPresenter?>(), ISchedulingCreateModifyAttendanceGroupView {
    /**
     * True only when getIntentData received a detail bean. It decides whether all three fragments
     * exist or just one, whether tab switching is allowed, and whether the saved bean carries the
     * group id.
     */
    private var isModify = false
    var mBinding: ActivitySchedulingCreateModifyGroupBinding? = null
    private var fixShiftFragment: ChangeAttendanceTypeFixFragment? = null
    private var arrayShiftFragment: ChangeAttendanceTypeArrayFragment? = null
    private var flexibleShiftFragment: ChangeAttendanceTypeFlexibleFragment? = null
    /**
     * Participants of the group. Filled from the detail bean in edit mode and replaced by
     * setJoinerFlData after a contact pick. The commit handler turns it into the comma-joined id
     * string.
     */
    private val selectJoinersList: MutableList<User> = ArrayList()
    /**
     * Group chargers. Filled the same way as the joiners, but a contact pick replaces it at once
     * with no group-membership check.
     */
    val selectchargersList: MutableList<User> = ArrayList()
    /**
     * Id of the chosen store or department as text. It comes from the detail bean in edit mode or
     * from a ChooseStoreEvent, and is copied into every save bean as depId.
     */
    private var deptId: String? = null
    private var deptName: String? = null
    /**
     * Non-null only in edit mode. Its id is attached to the saved bean so the presenter call
     * updates the existing group.
     */
    var attendanceGroupDetailBean: AttendanceGroupDetailBean? = null
    override fun createPresenter(): SchedulingCreateModifyAttendanceGroupPresenter {
        return SchedulingCreateModifyAttendanceGroupPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // A missing or null "data" entry leaves the bean null, which means create mode.
        attendanceGroupDetailBean = bundle.getSerializable("data") as AttendanceGroupDetailBean?
        isModify = attendanceGroupDetailBean != null
    }

    override fun provideViewBindingView(): View {
        // Every other method reads mBinding through safe calls, so they do nothing while it is
        // still null.
        mBinding = ActivitySchedulingCreateModifyGroupBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun addEvents() {
        if (mBinding?.tvSchedulingCommitGroup != null) {
            // Commit handler. It runs the checks in order and stops at the first failure with a
            // toast: name, joiners, chargers, date-removal choice, then the tab-specific data.
            // Only after that does it build the JSON for the current tab.
            mBinding?.tvSchedulingCommitGroup?.setOnClickListener(View.OnClickListener {
                if (StringUtils.isBlank(mBinding?.etSchedulingNameInput?.text.toString())) {
                    ToastUtil.showToast(
                        this@SchedulingCreateModifyAttendanceGroupActivity, getString(R.string.please_input)
                                + getString(R.string.scheduling_attendance_group_name)
                    )
                    return@OnClickListener
                }
                // This check guarantees the joiner id string built below has at least one trailing
                // comma for the final substring to cut off.
                if (ListUtils.isEmpty(selectJoinersList)) {
                    ToastUtil.showToast(
                        this@SchedulingCreateModifyAttendanceGroupActivity, getString(R.string.please_select)
                                + getString(R.string.scheduling_join_person)
                    )
                    return@OnClickListener
                }
                // Same guarantee for the charger id string. Without these two checks, substring(0,
                // -1) on an empty builder would throw.
                if (ListUtils.isEmpty(selectchargersList)) {
                    ToastUtil.showToast(
                        this@SchedulingCreateModifyAttendanceGroupActivity, getString(R.string.please_select)
                                + getString(R.string.scheduling_group_charger)
                    )
                    return@OnClickListener
                }
                if (mBinding != null && mBinding?.switchDateRemoval != null) {
                    // If date removal is switched on, at least one of Saturday, Sunday or holiday
                    // must be checked. With the switch off, the switch listener clears all three
                    // boxes anyway.
                    if (mBinding?.switchDateRemoval!!.isChecked && mBinding?.cbSaturday?.isChecked != true
                        && mBinding?.cbSunday?.isChecked != true
                        && mBinding?.cbHoliday?.isChecked != true
                    ) {
                        ToastUtil.showToast(
                            this@SchedulingCreateModifyAttendanceGroupActivity,
                            getString(R.string.date_removal_null)
                        )
                        return@OnClickListener
                    }
                }

                // Each id is followed by a comma. For example, ids 12 and 34 give "12,34,", and
                // the presenter call trims this to "12,34".
                val stringBuilder_store = StringBuilder()
                for (i in selectJoinersList.indices) {
                    stringBuilder_store.append(selectJoinersList[i].id).append(",")
                }
                val stringBuilder_gwner = StringBuilder()
                for (i in selectchargersList.indices) {
                    stringBuilder_gwner.append(selectchargersList[i].id).append(",")
                }
                var jsonString = ""
                // Tab indices follow the title order set in initViews: 0 fixed, 1 array, any other
                // value flexible. Each branch writes the matching shiftType 0, 1 or 2.
                when (mBinding?.tabSchedulingGroup?.getCurrentTab()) {
                    0 -> {
                        val saveFixAttendanceBean = SaveFixAttendanceBean()
                        saveFixAttendanceBean.setGroupName(mBinding?.etSchedulingNameInput?.text.toString())
                        saveFixAttendanceBean.setShiftType(0)
                        saveFixAttendanceBean.setDepId(deptId)
                        // The fixed type needs at least one entry in the fragment's selectLists.
                        // Those entries are copied unchanged into groupWeeks.
                        if (ListUtils.isEmpty(fixShiftFragment?.selectLists)) {
                            ToastUtil.showToast(
                                this@SchedulingCreateModifyAttendanceGroupActivity,
                                getString(R.string.scheduling_time)
                            )
                            return@OnClickListener
                        }
                        saveFixAttendanceBean.setGroupWeeks(fixShiftFragment?.selectLists)
                        // Checked boxes map to codes: Saturday "1", Sunday "2", holiday "0",
                        // appended in that order with commas. For example, Saturday and holiday
                        // give "1,0,", trimmed below to "1,0".
                        var festivalState = ""
                        if (mBinding?.cbSaturday != null && mBinding?.cbSaturday!!.isChecked) {
                            festivalState += "1,"
                        }
                        if (mBinding?.cbSunday != null && mBinding?.cbSunday!!.isChecked) {
                            festivalState += "2,"
                        }
                        if (mBinding?.cbHoliday != null && mBinding?.cbHoliday!!.isChecked) {
                            festivalState += "0,"
                        }
                        // festivalState is set only when at least one box is checked; otherwise
                        // the bean keeps whatever default it has.
                        if (!StringUtils.isBlank(festivalState)) {
                            festivalState = festivalState.substring(0, festivalState.length - 1)
                            saveFixAttendanceBean.setFestivalState(festivalState)
                        }
                        // isFestival mirrors the switch, 1 when on and 0 otherwise. It is written
                        // even when no day codes were added.
                        saveFixAttendanceBean.setIsFestival(if (mBinding?.switchDateRemoval != null && mBinding?.switchDateRemoval!!.isChecked) 1 else 0)
                        if (isModify) {
                            // Only edit mode sends the id, so a create request carries no id.
                            saveFixAttendanceBean.setId(if (attendanceGroupDetailBean != null) attendanceGroupDetailBean!!.id else null)
                        }
                        jsonString = JSON.toJSONString(saveFixAttendanceBean)
                    }
                    1 -> {
                        // The array type needs at least one selected shift. Festival fields are
                        // not written for this type, which matches the date-removal section being
                        // hidden on tab 1.
                        if (ListUtils.isEmpty(arrayShiftFragment?.selectShiftList)) {
                            ToastUtil.showToast(
                                this@SchedulingCreateModifyAttendanceGroupActivity,
                                getString(R.string.scheduling_shift)
                            )
                            return@OnClickListener
                        }
                        val saveArrayAttendanceBean = SaveArrayAttendanceBean()
                        saveArrayAttendanceBean.setGroupName(mBinding?.etSchedulingNameInput?.text.toString())
                        saveArrayAttendanceBean.setShiftType(1)
                        saveArrayAttendanceBean.setDepId(deptId)
                        // Template ids are joined with commas. Unlike the two user id strings,
                        // this string is stored without trimming the last comma.
                        val stringBuilder = StringBuilder()
                        for (i in arrayShiftFragment?.selectShiftList!!.indices) {
                            stringBuilder.append(arrayShiftFragment?.selectShiftList?.get(i)?.getTemplateId())
                                .append(",")
                        }
                        saveArrayAttendanceBean.setTemplateIds(stringBuilder.toString())
                        // The fragment holds at most one cycle, so it is sent as a one-element
                        // list, or as null when no cycle is set.
                        saveArrayAttendanceBean.setShiftGroupCycleVos(if (arrayShiftFragment?.groupCycleBean != null) arrayListOf<GroupCycleBean?>(
                            arrayShiftFragment?.groupCycleBean
                        ) else null)
                        if (isModify) {
                            saveArrayAttendanceBean.setId(if (attendanceGroupDetailBean != null) attendanceGroupDetailBean!!.id else null)
                        }
                        jsonString = JSON.toJSONString(saveArrayAttendanceBean)
                    }
                    else -> {
                        // A start time without an end time is rejected. Both blank is accepted, as
                        // is an end time alone.
                        if (!StringUtils.isBlank(flexibleShiftFragment?.tvStartTime?.getText().toString())
                            && StringUtils.isBlank(flexibleShiftFragment?.tvEndTime?.getText().toString())
                        ) {
                            ToastUtil.showToast(
                                this@SchedulingCreateModifyAttendanceGroupActivity,
                                getString(R.string.scheduling_full_rest_time)
                            )
                            return@OnClickListener
                        }
                        val saveArrayAttendanceBean_1 = SaveArrayAttendanceBean()
                        saveArrayAttendanceBean_1.setGroupName(mBinding?.etSchedulingNameInput?.text.toString())
                        saveArrayAttendanceBean_1.setShiftType(2)
                        saveArrayAttendanceBean_1.setDepId(deptId)
                        // The texts of the time views go into the bean as they are, so blank
                        // fields are sent as empty strings.
                        saveArrayAttendanceBean_1.setStartTime(flexibleShiftFragment?.tvStartTime?.getText().toString())
                        saveArrayAttendanceBean_1.setEndTime(flexibleShiftFragment?.tvEndTime?.getText().toString())
                        // The work time is parsed as an integer only when its field is not blank.
                        if (!StringUtils.isBlank(flexibleShiftFragment?.tvAttendanceTime?.getText().toString())) {
                            saveArrayAttendanceBean_1.setWorkTime(
                                Integer.parseInt(
                                    flexibleShiftFragment?.tvAttendanceTime?.getText().toString()
                                )
                            )
                        }
                        // Same day-code encoding as the fixed branch.
                        var festivalState_1 = ""
                        if (mBinding?.cbSaturday != null && mBinding?.cbSaturday!!.isChecked) {
                            festivalState_1 += "1,"
                        }
                        if (mBinding?.cbSunday != null && mBinding?.cbSunday!!.isChecked) {
                            festivalState_1 += "2,"
                        }
                        if (mBinding?.cbHoliday != null && mBinding?.cbHoliday!!.isChecked) {
                            festivalState_1 += "0,"
                        }
                        if (!StringUtils.isBlank(festivalState_1)) {
                            festivalState_1 = festivalState_1.substring(0, festivalState_1.length - 1)
                            saveArrayAttendanceBean_1.setFestivalState(festivalState_1)
                        }
                        saveArrayAttendanceBean_1.setIsFestival(if (mBinding?.switchDateRemoval != null && mBinding?.switchDateRemoval!!.isChecked) 1 else 0)
                        if (isModify) {
                            saveArrayAttendanceBean_1.setId(if (attendanceGroupDetailBean != null) attendanceGroupDetailBean!!.id else null)
                        }
                        jsonString = JSON.toJSONString(saveArrayAttendanceBean_1)
                    }
                }
                // Both id strings drop their final comma here. The presenter gets the activity
                // twice, presumably once as context and once as view callback, along with the
                // serialised bean.
                presenter?.addShiftGroup(
                    this@SchedulingCreateModifyAttendanceGroupActivity,
                    this@SchedulingCreateModifyAttendanceGroupActivity,
                    stringBuilder_store.substring(0, stringBuilder_store.length - 1)
                        .toString(), stringBuilder_gwner.substring(0, stringBuilder_gwner.length - 1)
                        .toString(), jsonString
                )
            })
        }
        if (mBinding?.tabSchedulingGroup != null) {
            mBinding?.tabSchedulingGroup?.setOnTabSelectListener(object :
                OnTabSelectListener {
                // In create mode, switching tabs shows the chosen fragment, hides the other two,
                // and hides date removal only for the array tab. The !! calls rely on initViews
                // having created all three fragments in create mode.
                override fun onTabSelect(position: Int) {
                    if (!isModify) {
                        when (position) {
                            0 -> {
                                FragmentUtils.hide(flexibleShiftFragment!!)
                                FragmentUtils.hide(arrayShiftFragment!!)
                                FragmentUtils.show(fixShiftFragment!!)
                                if (mBinding != null && mBinding?.clDateRemovalContainer != null) {
                                    mBinding?.clDateRemovalContainer?.setVisibility(View.VISIBLE)
                                }
                            }

                            1 -> {
                                FragmentUtils.hide(fixShiftFragment!!)
                                FragmentUtils.hide(flexibleShiftFragment!!)
                                FragmentUtils.show(arrayShiftFragment!!)
                                if (mBinding != null && mBinding?.clDateRemovalContainer != null) {
                                    mBinding?.clDateRemovalContainer?.setVisibility(View.GONE)
                                }
                            }

                            else -> {
                                FragmentUtils.hide(arrayShiftFragment!!)
                                FragmentUtils.hide(fixShiftFragment!!)
                                FragmentUtils.show(flexibleShiftFragment!!)
                                if (mBinding != null && mBinding?.clDateRemovalContainer != null) {
                                    mBinding?.clDateRemovalContainer?.setVisibility(View.VISIBLE)
                                }
                            }
                        }
                        return
                    }
                    // In edit mode only the stored type's fragment exists. The tab is forced back
                    // to that type and a toast explains the type cannot change.
                    when (attendanceGroupDetailBean?.shiftType) {
                        0 -> if (mBinding != null) mBinding?.tabSchedulingGroup?.setCurrentTab(
                            0
                        )

                        1 -> {
                            if (mBinding != null) {
                                mBinding?.tabSchedulingGroup?.setCurrentTab(1)
                            }
                            if (mBinding != null && mBinding?.clDateRemovalContainer != null) {
                                mBinding?.clDateRemovalContainer?.setVisibility(View.GONE)
                            }
                        }

                        else -> {
                            if (mBinding != null) {
                                mBinding?.tabSchedulingGroup?.setCurrentTab(2)
                            }
                        }
                    }
                    ToastUtil.showToast(
                        this@SchedulingCreateModifyAttendanceGroupActivity,
                        getString(R.string.scheduling_rule10)
                    )
                }

                override fun onTabReselect(position: Int) {}
            })
        }
        if (mBinding != null) {
            if (mBinding?.flSchedulingJoiner != null) {
                mBinding?.flSchedulingJoiner?.setOnClickListener(View.OnClickListener {
                    // Opens the multi-select contact picker with the current joiners passed in.
                    // The picked users are not stored here but sent to the presenter first.
                    ContactManager.openContact(
                        this@SchedulingCreateModifyAttendanceGroupActivity,
                        "CONTACT_MUTI",
                        null,
                        null,
                        false,
                        true,
                        false,
                        false,
                        -1,
                        selectJoinersList,
                        null,
                        false,
                        0,
                        object : OnContactResultCallback {
                            // The group id, or "" for a new group, lets the presenter check
                            // whether the picked users already belong to a group. Its answer comes
                            // back through userIsGroup.
                            override fun onResult(type: String?, list: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                                //判断是否是选中的分组
                                presenter?.userIsGroup(
                                    this@SchedulingCreateModifyAttendanceGroupActivity,
                                    this@SchedulingCreateModifyAttendanceGroupActivity,
                                    if (attendanceGroupDetailBean == null) "" else attendanceGroupDetailBean?.id.toString(),
                                    list?.toMutableList()
                                )
                            }
                        })
                })
            }
        }
        if (mBinding != null) {
            if (mBinding?.flSchedulingCharger != null) {
                mBinding?.flSchedulingCharger?.setOnClickListener(View.OnClickListener {
                    // Charger picker. Unlike joiners, the result replaces selectchargersList
                    // directly in onResult.
                    ContactManager.openContact(
                        this@SchedulingCreateModifyAttendanceGroupActivity,
                        "CONTACT_MUTI",
                        null,
                        null,
                        false,
                        true,
                        false,
                        false,
                        -1,
                        selectchargersList,
                        null,
                        false,
                        0,
                        object : OnContactResultCallback {
                            override fun onResult(type: String?, list: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                                // A null result empties the list, so cancelling clears the
                                // chargers and the label.
                                selectchargersList.clear()
                                if (list != null) {
                                    selectchargersList.addAll(list)
                                }
                                // One charger shows its showName. Several use
                                // scheduling_select_users_num with the first name and the count,
                                // for example the first of 3 users and "3".
                                if (!ListUtils.isEmpty(selectchargersList)) {
                                    if (selectchargersList.size == 1) {
                                        mBinding?.tvSchedulingCharger?.setText(selectchargersList[0].showName)
                                    } else {
                                        mBinding?.tvSchedulingCharger?.setText(
                                            getString(
                                                R.string.scheduling_select_users_num,
                                                selectchargersList[0].showName, selectchargersList.size.toString()
                                            )
                                        )
                                    }
                                } else {
                                    mBinding?.tvSchedulingCharger?.setText("")
                                }
                            }
                        })
                })
            }
        }
        if (mBinding != null) {
            if (mBinding?.flSchedulingShop != null) {
                mBinding?.flSchedulingShop?.setOnClickListener(View.OnClickListener {
                    // The chosen store does not come back as an activity result. It arrives
                    // through the ChooseStoreEvent handler onEventMainThread.
                    CommonIntentUtils.goToStoreChoose(
                        this@SchedulingCreateModifyAttendanceGroupActivity,
                        99,
                        "SchedulingCreateModifyAttendanceGroupActivity"
                    )
                })
            }
        }
        if (mBinding?.switchDateRemoval != null) {
            mBinding?.switchDateRemoval?.setOnCheckedChangeListener(object :
                CompoundButton.OnCheckedChangeListener {
                // On shows the tip and the day checkboxes. Off hides them and unchecks all three
                // days, so festivalState can only hold codes while the switch is on.
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    if (isChecked) {
                        if (mBinding != null && mBinding?.tvDateRemovalTip != null) {
                            mBinding?.tvDateRemovalTip?.setVisibility(View.VISIBLE)
                        }
                        if (mBinding != null && mBinding?.llDateRemoval != null) {
                            mBinding?.llDateRemoval?.setVisibility(View.VISIBLE)
                        }
                    } else {
                        if (mBinding != null && mBinding?.tvDateRemovalTip != null) {
                            mBinding?.tvDateRemovalTip?.setVisibility(View.GONE)
                        }
                        if (mBinding != null && mBinding?.llDateRemoval != null) {
                            mBinding?.llDateRemoval?.setVisibility(View.GONE)
                        }
                        if (mBinding != null && mBinding?.cbSaturday != null) {
                            mBinding?.cbSaturday?.setChecked(false)
                        }
                        if (mBinding != null && mBinding?.cbSunday != null) {
                            mBinding?.cbSunday?.setChecked(false)
                        }
                        if (mBinding != null && mBinding?.cbHoliday != null) {
                            mBinding?.cbHoliday?.setChecked(false)
                        }
                    }
                }
            })
        }
        if (mBinding?.cbSaturday != null) {
            // The three day checkboxes share updateTextStyle, so checked days look highlighted and
            // unchecked days look plain.
            mBinding?.cbSaturday?.setOnCheckedChangeListener { buttonView, isChecked ->
                updateTextStyle(
                    mBinding?.cbSaturday,
                    isChecked
                )
            }
        }
        if (mBinding?.cbSunday != null) {
            mBinding?.cbSunday?.setOnCheckedChangeListener { buttonView, isChecked ->
                updateTextStyle(
                    mBinding?.cbSunday,
                    isChecked
                )
            }
        }
        if (mBinding?.cbHoliday != null) {
            mBinding?.cbHoliday?.setOnCheckedChangeListener { buttonView, isChecked ->
                updateTextStyle(
                    mBinding?.cbHoliday,
                    isChecked
                )
            }
        }
        if (mBinding?.tvDateRemovalTitle != null) {
            mBinding?.tvDateRemovalTitle?.setOnClickListener(View.OnClickListener {
                // Tapping the date-removal title inflates a small tip layout and shows it under
                // the title in a focusable popup.
                val view = LayoutInflater.from(this@SchedulingCreateModifyAttendanceGroupActivity)
                    .inflate(R.layout.pop_window_textview, null)
                val popupWindow = PopupWindow(
                    view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                (view.findViewById<View>(R.id.tv_tip) as TextView).setText(getString(R.string.date_removal_tip))
                popupWindow.showAsDropDown(mBinding?.tvDateRemovalTitle, 0, 0)
                // close the tip popup again after a short while
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        popupWindow.dismiss()
                    }
                }
            })
        }
    }

    /**
     * Checked boxes get the color_FF9900 resource and bold type; unchecked boxes get color_7F7F7F
     * and normal type.
     */
    private fun updateTextStyle(tv: CheckBox?, isSelected: Boolean) {
        if (isSelected) {
            tv?.setTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
            tv?.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            tv?.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
            tv?.setTypeface(Typeface.DEFAULT)
        }
    }

    override fun initViews() {
        // Title order fixes the tab indices that the commit handler and the tab listener map to
        // shift types 0, 1 and 2.
        var titles = arrayOf(
            getString(R.string.scheduling_shift_type_fixed),
            getString(R.string.scheduling_shift_type_array),
            getString(R.string.scheduling_shift_type_flexible)
        )
        if (mBinding != null) {
            mBinding?.tabSchedulingGroup?.setTabData(titles)
        }
        // Create mode builds all three fragments into one container and shows only the fixed one.
        // This means both onTabSelect and the commit handler can reach any fragment.
        if (!isModify) {
            setTitle(getString(R.string.scheduling_add_attendance_group))
            fixShiftFragment = ChangeAttendanceTypeFixFragment.getInstance(0)
            arrayShiftFragment = ChangeAttendanceTypeArrayFragment.getInstance(1)
            flexibleShiftFragment = ChangeAttendanceTypeFlexibleFragment.getInstance(2)
            FragmentUtils.add(supportFragmentManager, fixShiftFragment!!, R.id.fl_scheduling_type_container)
            FragmentUtils.add(supportFragmentManager, arrayShiftFragment!!, R.id.fl_scheduling_type_container)
            FragmentUtils.add(supportFragmentManager, flexibleShiftFragment!!, R.id.fl_scheduling_type_container)
            FragmentUtils.show(fixShiftFragment!!)
            FragmentUtils.hide(arrayShiftFragment!!)
            FragmentUtils.hide(flexibleShiftFragment!!)
        } else {
            // Edit mode fills every field from the detail bean and builds only the fragment for
            // its shiftType. The other two fragment fields stay null.
            setTitle(getString(R.string.scheduling_modify_attendance_group))
            if (mBinding != null) {
                mBinding?.etSchedulingNameInput?.setText(attendanceGroupDetailBean?.groupName)
            }
            if (mBinding != null && mBinding?.etSchedulingNameInput != null) {
                // Moves the cursor to the end of the restored name.
                mBinding?.etSchedulingNameInput?.setSelection(mBinding?.etSchedulingNameInput?.text?.length!!)
            }
            // The depId is turned into text here. Unless a new store is chosen, this is the depId
            // that every save sends.
            deptId = attendanceGroupDetailBean?.depId.toString()
            deptName = attendanceGroupDetailBean?.depName
            if (mBinding != null) {
                mBinding?.tvSchedulingShop?.setText(deptName)
            }
            // Stored users are copied into new User objects with only id, userName and showName.
            // The label uses the same single-name or name-plus-count format as the pickers.
            if (!ListUtils.isEmpty(attendanceGroupDetailBean?.shiftUsers)) {
                selectJoinersList.clear()
                for (i in attendanceGroupDetailBean?.shiftUsers!!.indices) {
                    val user = User()
                    user.id = attendanceGroupDetailBean?.shiftUsers?.get(i)?.id
                    user.userName = attendanceGroupDetailBean?.shiftUsers?.get(i)?.userName
                    user.showName = attendanceGroupDetailBean?.shiftUsers?.get(i)?.showName
                    selectJoinersList.add(user)
                }
                if (!ListUtils.isEmpty(selectJoinersList)) {
                    if (selectJoinersList.size == 1) {
                        if (mBinding != null) {
                            mBinding?.tvSchedulingJoiner?.setText(selectJoinersList[0].showName)
                        }
                    } else {
                        if (mBinding != null) {
                            mBinding?.tvSchedulingJoiner?.setText(
                                getString(
                                    R.string.scheduling_select_users_num,
                                    selectJoinersList[0].showName, selectJoinersList.size.toString()
                                )
                            )
                        }
                    }
                } else {
                    if (mBinding != null) {
                        mBinding?.tvSchedulingJoiner?.setText("")
                    }
                }
            }
            // Stored directors become the chargers in the same way.
            if (!ListUtils.isEmpty(attendanceGroupDetailBean?.director)) {
                selectchargersList.clear()
                for (i in attendanceGroupDetailBean?.director!!.indices) {
                    val user = User()
                    user.id = attendanceGroupDetailBean?.director?.get(i)?.id
                    user.userName = attendanceGroupDetailBean?.director?.get(i)?.userName
                    user.showName = attendanceGroupDetailBean?.director?.get(i)?.showName
                    selectchargersList.add(user)
                }
                if (!ListUtils.isEmpty(selectchargersList)) {
                    if (selectchargersList.size == 1) {
                        if (mBinding != null) {
                            mBinding?.tvSchedulingCharger?.setText(selectchargersList[0].showName)
                        }
                    } else {
                        if (mBinding != null) {
                            mBinding?.tvSchedulingCharger?.setText(
                                getString(
                                    R.string.scheduling_select_users_num,
                                    selectchargersList[0].showName, selectchargersList.size.toString()
                                )
                            )
                        }
                    }
                } else {
                    if (mBinding != null) {
                        mBinding?.tvSchedulingJoiner?.setText("")
                    }
                }
            }
            // The type is chosen from the stored shiftType: 0 fixed, 1 array, anything else
            // flexible. The matching tab is selected before its fragment is added.
            when (attendanceGroupDetailBean?.shiftType) {
                0 -> {
                    if (mBinding != null) {
                        mBinding?.tabSchedulingGroup?.setCurrentTab(0)
                    }
                    fixShiftFragment = ChangeAttendanceTypeFixFragment.getInstance(0)
                    FragmentUtils.add(supportFragmentManager, fixShiftFragment!!, R.id.fl_scheduling_type_container)
                    FragmentUtils.show(fixShiftFragment!!)
                    if (fixShiftFragment != null) {
                        // Hands the stored weeks to the fixed fragment. The !! assumes groupWeeks
                        // is present for a stored fixed-type group.
                        fixShiftFragment!!.setSelectLists(attendanceGroupDetailBean?.groupWeeks!!)
                    }
                    if (mBinding != null && mBinding?.clDateRemovalContainer != null) {
                        mBinding?.clDateRemovalContainer?.setVisibility(View.VISIBLE)
                    }
                }

                1 -> {
                    if (mBinding != null) {
                        mBinding?.tabSchedulingGroup?.setCurrentTab(1)
                    }
                    // For the array type, stored templates and the first stored cycle are set on
                    // the fragment before it is added to the container.
                    arrayShiftFragment = ChangeAttendanceTypeArrayFragment.getInstance(1)
                    if (!ListUtils.isEmpty(attendanceGroupDetailBean?.shiftTemplates)) {
                        if (arrayShiftFragment != null) {
                            arrayShiftFragment!!.setSelectShiftList(attendanceGroupDetailBean?.shiftTemplates!!)
                        }
                    }
                    if (!ListUtils.isEmpty(attendanceGroupDetailBean?.shiftGroupCycleVos)) {
                        if (arrayShiftFragment != null) {
                            // Only the first element of shiftGroupCycleVos is used, matching the
                            // one-element list built on save.
                            arrayShiftFragment!!.groupCycleBean = attendanceGroupDetailBean!!.shiftGroupCycleVos.get(0)
                        }
                    }
                    FragmentUtils.add(supportFragmentManager, arrayShiftFragment!!, R.id.fl_scheduling_type_container)
                    FragmentUtils.show(arrayShiftFragment!!)
                    if (mBinding != null && mBinding?.clDateRemovalContainer != null) {
                        mBinding?.clDateRemovalContainer?.setVisibility(View.GONE)
                    }
                }

                else -> {
                    if (mBinding != null) {
                        mBinding?.tabSchedulingGroup?.setCurrentTab(2)
                    }
                    flexibleShiftFragment = ChangeAttendanceTypeFlexibleFragment.getInstance(2)
                    // First case: a non-zero work time with no start time gives work time only,
                    // with empty start and end. For example, workTime 8 with a null startTime
                    // gives setData("", "", 8). Second case: start, end and work time all present
                    // are passed as they are. In any other case the fragment gets no data.
                    if (attendanceGroupDetailBean?.workTime != null && !StringUtils.isBlank(attendanceGroupDetailBean?.workTime.toString()) && (attendanceGroupDetailBean == null || attendanceGroupDetailBean!!.workTime != 0) && StringUtils.isBlank(
                            attendanceGroupDetailBean?.startTime
                        )
                    ) {
                        if (flexibleShiftFragment != null) {
                            flexibleShiftFragment!!.setData(
                                "",
                                "",
                                attendanceGroupDetailBean?.workTime!!
                            )
                        }
                    } else if (attendanceGroupDetailBean != null && attendanceGroupDetailBean!!.startTime != null && attendanceGroupDetailBean != null && attendanceGroupDetailBean!!.endTime != null && attendanceGroupDetailBean != null && attendanceGroupDetailBean!!.workTime != null) {
                        if (flexibleShiftFragment != null) {
                            flexibleShiftFragment!!.setData(
                                attendanceGroupDetailBean!!.startTime,
                                attendanceGroupDetailBean!!.endTime,
                                attendanceGroupDetailBean!!.workTime
                            )
                        }
                    }
                    FragmentUtils.add(supportFragmentManager, flexibleShiftFragment!!, R.id.fl_scheduling_type_container)
                    FragmentUtils.show(flexibleShiftFragment!!)
                    if (mBinding != null && mBinding?.clDateRemovalContainer != null) {
                        mBinding?.clDateRemovalContainer?.setVisibility(View.VISIBLE)
                    }
                }
            }
            // Date removal is restored only when isFestival is 1. The switch is turned on, and
            // each box is checked if its code appears in festivalState. For example, "1,0" checks
            // Saturday and holiday.
            if (attendanceGroupDetailBean != null && attendanceGroupDetailBean!!.isFestival == 1) {
                if (mBinding != null && mBinding?.switchDateRemoval != null) {
                    mBinding?.switchDateRemoval?.setChecked(true)
                }
                // The check is a substring test on the comma-joined codes, which works because
                // every code is a single digit.
                if (attendanceGroupDetailBean!!.festivalState != null && attendanceGroupDetailBean!!.festivalState
                        .contains("1")
                ) {
                    if (mBinding != null && mBinding?.cbSaturday != null) {
                        mBinding?.cbSaturday?.setChecked(true)
                    }
                }
                if (attendanceGroupDetailBean!!.festivalState != null && attendanceGroupDetailBean!!.festivalState
                        .contains("2")
                ) {
                    if (mBinding != null && mBinding?.cbSunday != null) {
                        mBinding?.cbSunday?.setChecked(true)
                    }
                }
                if (attendanceGroupDetailBean!!.festivalState != null && attendanceGroupDetailBean!!.festivalState
                        .contains("0")
                ) {
                    if (mBinding != null && mBinding?.cbHoliday != null) {
                        mBinding?.cbHoliday?.setChecked(true)
                    }
                }
            }
        }
    }

    override fun dealClickAction(view: View) {}
    /**
     * EventBus delivers the store choice on the main thread. An event without favorShop leaves
     * deptId and the label unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(moduleEvent: ChooseStoreEvent?) {
        if (moduleEvent?.favorShop != null) {
            deptId = "" + moduleEvent.favorShop?.id
            deptName = moduleEvent.favorShop?.name
            if (mBinding != null) {
                mBinding?.tvSchedulingShop?.setText(deptName)
            }
        }
    }

    /**
     * On success the result is RESULT_OK and the screen closes. A failure with code "JUST_ONE"
     * gets its own message; any other failure shows the generic failure toast.
     */
    override fun addShiftGroupResult(isSuc: Boolean, code: String?) {
        if (isSuc) {
            ToastUtil.showToast(this@SchedulingCreateModifyAttendanceGroupActivity, getString(R.string.success))
            setResult(RESULT_OK)
            finish()
        } else {
            if ("JUST_ONE" == code) {
                ToastUtil.showToast(
                    this@SchedulingCreateModifyAttendanceGroupActivity,
                    getString(R.string.scheduling_group_has_exist)
                )
            } else {
                ToastUtil.showToast(this@SchedulingCreateModifyAttendanceGroupActivity, getString(R.string.failed))
            }
        }
    }

    /**
     * The presenter reports the group-membership check for picked joiners. When data is 1, the
     * user must confirm before the joiners are replaced, and cancelling keeps the old list. Any
     * other value replaces them at once.
     */
    override fun userIsGroup(users: MutableList<User>?, data: Int) {
        if (data == 1) {
            SweetAlertDialog(this@SchedulingCreateModifyAttendanceGroupActivity)
                .setContentText(this@SchedulingCreateModifyAttendanceGroupActivity.getString(R.string.scheduling_rule11))
                .setConfirmText(this@SchedulingCreateModifyAttendanceGroupActivity.getString(R.string.confirm))
                .setConfirmClickListener { sDialog ->
                    setJoinerFlData(users!!)
                    sDialog.dismiss()
                }
                .setCancelText(this@SchedulingCreateModifyAttendanceGroupActivity.getString(R.string.cancel))
                .setCancelClickListener { sDialog -> sDialog.dismiss() }
                .show()
        } else {
            setJoinerFlData(users!!)
        }
    }

    /**
     * Replaces the joiner list and updates the label. No users clears it; one shows that user's
     * showName; more show the first name with the count.
     */
    private fun setJoinerFlData(users: List<User>) {
        selectJoinersList.clear()
        selectJoinersList.addAll(users)
        if (!ListUtils.isEmpty(selectJoinersList)) {
            if (selectJoinersList.size == 1) {
                if (mBinding != null && mBinding?.tvSchedulingJoiner != null) {
                    mBinding?.tvSchedulingJoiner?.setText(selectJoinersList[0].showName)
                }
            } else {
                if (mBinding != null && mBinding?.tvSchedulingJoiner != null) {
                    mBinding?.tvSchedulingJoiner?.setText(
                        getString(
                            R.string.scheduling_select_users_num,
                            selectJoinersList[0].showName, selectJoinersList.size.toString()
                        )
                    )
                }
            }
        } else {
            if (mBinding != null && mBinding?.tvSchedulingJoiner != null) {
                mBinding?.tvSchedulingJoiner?.setText("")
            }
        }
    }
}
