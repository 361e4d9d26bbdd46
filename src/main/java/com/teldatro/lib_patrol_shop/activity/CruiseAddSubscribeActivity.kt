/*
 * Runs the Android screen that creates or edits a store-patrol subscription by collecting a task
 * type, a name, recipients, stores and a time window. Launch extras choose add or edit mode; when
 * a task id is present, initViews asks the presenter for the saved subscription and
 * onSelectSubscribe copies it into the form. The type dialog, the contact chooser callback, an
 * EventBus store event and two date-time dialog listeners each write into shared string fields
 * such as mUserId, mDeptIds, mStartTimeStr and mEndTimeStr. sendChangeSubscribe checks those
 * fields and submits them; onSuccess posts a list event and finishes, while onError only shows a
 * toast.
 */
package com.teldatro.lib_patrol_shop.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.DialogCruiseTypeAdapter
import com.teldatro.lib_patrol_shop.databinding.AyCruiseAddSubscribeBinding
import com.teldatro.lib_patrol_shop.event.CruiseAddSubscribeListEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseAddSubscribeView
import com.teldatro.lib_patrol_shop.presenter.CruiseAddSubscribePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.ungroup.User
import com.teldatro.result.CruiseSelectSubscribeBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.calendar.CruiseAddSubscribeCalendarUtils
import com.teldatro.widget.dialog.SweetYMDHMDialog

import java.text.ParseException
import java.util.Calendar
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the MVP view for CruiseAddSubscribePresenter; each presenter result (onSuccess,
 * onError, onSelectSubscribe) first closes the waiting dialog that was opened before the request.
 */
class CruiseAddSubscribeActivity :
    BaseMvpBindingActivity<ICruiseAddSubscribeView, CruiseAddSubscribePresenter, AyCruiseAddSubscribeBinding>()
    , ICruiseAddSubscribeView {
    /**
     * Launch mode, -1 until getIntentData reads it; initViews treats every value other than
     * TYPE_ADD as edit mode.
     */
    private var type = -1

    private var taskId: String? = ""
    /**
     * Set only in onSelectSubscribe, so in add mode the empty string is what reaches the presenter
     * as the task id.
     */
    private var mTaskId: String? = ""
    /**
     * Type code handled by showTypeView: 0 and 1 use a single deadline, and 2 uses a start and end
     * time and is the only type that requires a start time on submit.
     */
    private var mTaskType = 0
    private var mTaskName = ""
    /**
     * Either a comma-separated id list, the SELECT_IS_ALL marker for everyone, or empty when
     * nothing is chosen; an empty value blocks submission.
     */
    private var mUserId = SELECT_IS_ALL
    private var orgNamesTemp = ""
    /**
     * Same encoding as mUserId but for stores: a comma-separated id list, SELECT_IS_ALL, or empty,
     * which blocks submission.
     */
    private var mDeptIds = SELECT_IS_ALL
    private var mIsAllSelectStore = false
    /**
     * Maps each selected store id to itself; it is handed to the store picker as the preselection
     * and rebuilt from every store event.
     */
    private val mStoreMap: MutableMap<Int, Int> = HashMap()
    private var mStartTimeStr = ""
    private var mEndTimeStr = ""
    private var mDilaog: Dialog? = null
    /**
     * Instant captured in initViews; picked start and end times later than this are rejected, and
     * it is the picker's starting point when a stored time cannot be parsed.
     */
    private var mNewTime: Long = 0
    private var mDialogAdapter: DialogCruiseTypeAdapter? = null
    private var mYMDDialog: SweetYMDHMDialog? = null

    // 选择的人员
    private val mSelectUser: MutableList<User> = mutableListOf()

    /**
     * Marks the type argument of launchActivity; it declares no allowed values of its own.
     */
    @Retention(AnnotationRetention.RUNTIME)
    private annotation class Type

    companion object {

        private const val TAG = "CruiseAddSubscribeActivity"
        private const val EDIT_TYPE = "edit_type"
        const val TYPE_ADD = 1
        const val TYPE_EDIT = 2

        //任务id
        private const val TASK_ID = "TASK_ID"
        /**
         * Sent instead of an id list to mean every user or every store.
         */
        private const val SELECT_IS_ALL = "isAtAll"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context.
         */
        fun launchActivity(context: Context, @Type type: Int, taskId: String?) {
            val intent = Intent(context, CruiseAddSubscribeActivity::class.java)
            intent.putExtra(EDIT_TYPE, type)
            intent.putExtra(TASK_ID, taskId)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun getIntentData(bundle: Bundle) {
        val intent = intent
        if (null != intent) {
            // A missing extra falls back to add mode.
            type = intent.getIntExtra(EDIT_TYPE, TYPE_ADD)
            taskId = intent.getStringExtra(TASK_ID)
        } else {
            finish()
            return
        }
    }

    override fun initViews() {
        if (type == TYPE_ADD) {
            setTitle(R.string.cruise_add_subscribe_title_add)
            binding.ayCruiseAddSubscribeSendTv.setText(R.string.cruise_add_subscribe)
        } else {
            setTitle(R.string.cruise_add_subscribe_title_edit)
            binding.ayCruiseAddSubscribeSendTv.setText(R.string.cruise_edit_subscribe)
        }
        initCruiseTypeDialog()
        // The fetch depends only on taskId being non-null, not on the mode; its waiting dialog is
        // closed by onSelectSubscribe or onError.
        if (taskId != null) {
            startDialog(getString(R.string.waiting))
            presenter?.selectSubscribe(this, taskId)
        }

        // Taken after the views are set up, so it is the upper bound that both time listeners
        // compare against.
        mNewTime = System.currentTimeMillis()
    }

    /**
     * init dialog 【选择巡店计划类型】
     */
    private fun initCruiseTypeDialog() {
        // init dialog adapter
        mDialogAdapter = DialogCruiseTypeAdapter(this)
        // Makes the list single-choice: every item is unchecked first, then the tapped one is
        // marked, its name shown, the dialog closed and the form reset for that type.
        mDialogAdapter!!.setmListener(object : DialogCruiseTypeAdapter.ItemClickListener {
            override fun onItemClick(v: View, checkBox: CheckBox, item: ProblemFilterData?) {
                if (null != mDialogAdapter) {
                    val list = mDialogAdapter!!.list
                    if (null != list) {
                        for (data in list) {
                            data?.setChecked(false)
                        }
                    }
                }
                if (null != mDialogAdapter) {
                    mDialogAdapter!!.notifyDataSetChanged()
                }
                if (null != item && item.isChecked) {
                    item.setChecked(false)
                    checkBox?.setChecked(false)
                } else {
                    item?.setChecked(true)
                    checkBox?.setChecked(true)
                }
                mTaskType = if (null != item) item.id else null!!
                binding.ayCruiseAddSubscribeCruiseTypeTv.text = item!!.name
                if (null != mDilaog) {
                    if (null != mDilaog) {
                        mDilaog!!.dismiss()
                    }
                }
                // showTypeView clears the time and store fields for the new type, so switching
                // types discards earlier time and store choices.
                showTypeView(item.id)
            }
        })
        if (null != mDialogAdapter) {
            // The type entries come from the presenter, so the dialog lists whatever that list
            // holds at this moment.
            mDialogAdapter!!.list = presenter?.getmCruiseTypeList()
        }

        // init dialog view
        mDilaog = Dialog(mContext, R.style.ShareModeBar)
        val inflater: LayoutInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(R.layout.dialog_cruise_add_subscribe_cruise_type, null)
        val ll: LinearLayout = root as LinearLayout
        val dialogTvLayout: TextView = ll.findViewById(R.id.dialog_cruise_add_subscribe_cancel_tv)
        val dialogRv: RecyclerView = ll.findViewById(R.id.dialog_cruise_cruise_type_rv)
        dialogRv.setLayoutManager(LinearLayoutManager(mContext))
        dialogRv.setAdapter(mDialogAdapter)
        // Cancelling the dialog also clears the deadline and restores its hint, so an end time has
        // to be picked again before submitting.
        dialogTvLayout.setOnClickListener {
            if (null != mDilaog) {
                if (null != mDilaog) {
                    mDilaog!!.dismiss()
                }
                binding.ayCruiseAddSubscribeStopTimeTv
                    .setText(getString(R.string.str_cruise_add_subscribe_deadline))
                mEndTimeStr = ""
            }
        }
        // A minimum width larger than any screen makes the content fill the dialog window
        // horizontally.
        ll.minimumWidth = 10000
        val mDilogWindow = mDilaog?.window
        val lp = mDilogWindow!!.attributes
        lp.x = 0 // 新位置X坐标
        lp.y = -1000 // 新位置Y坐标
        // Bottom gravity anchors the dialog to the lower edge; the attributes are applied before
        // the content view is set.
        lp.gravity = Gravity.BOTTOM
        mDilaog?.onWindowAttributesChanged(lp)
        mDilaog?.setCanceledOnTouchOutside(true)
        mDilaog?.setContentView(ll)
    }

    /**
     * The form is left unchanged, so the user can correct it and submit again.
     */
    override fun onError(errorMsg: String) {
        closeDialog()
        CommonUtils.showToast(this, resources.getString(R.string.handover_submit_fail))
    }

    override fun onSuccess(result: String) {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.tips_subscribe_success))
        // Any EventBus subscriber to CruiseAddSubscribeListEvent is notified before this screen
        // finishes.
        EventBus.getDefault().post(CruiseAddSubscribeListEvent())
        finish()
    }

    /**
     * 编辑的时候用
     */
    override fun onSelectSubscribe(bean: CruiseSelectSubscribeBean?) {
        closeDialog()
        if (null != bean) {
            showTypeView(bean.taskType)
            binding.ayCruiseAddSubscribeNameEt.setText(bean.taskName)
            mTaskName = bean.taskName
            if (SELECT_IS_ALL == bean.userIds) {
                binding.ayCruiseAddSubscribeSelectUserTv.text = getString(R.string.str_cruise_add_subscribe_all_people)
                mUserId = SELECT_IS_ALL
            } else {
                //显示名字
                val selectPeople = StringBuffer()
                // Names are joined with 、, so users A and B show as "A、B".
                val selectSize = bean.userBoList.size
                for (i in 0 until selectSize) {
                    selectPeople.append(bean.userBoList[i].showName)
                    if (selectSize - 1 != i) selectPeople.append("、")
                }
                binding.ayCruiseAddSubscribeSelectUserTv.text = selectPeople.toString()

                //实际使用的用户
                val selectPeopleId = bean.userIds
                // Builds id-only User objects that preselect the contact picker; "12,34" gives
                // users 12 and 34, and each piece must be an integer string because toInt throws
                // NumberFormatException otherwise.
                for (i in selectPeopleId.split(",")) {
                    val user = User()
                    user.id = i.toInt()
                    mSelectUser.add(user)
                }
                mUserId = bean.userIds
            }
            // When deptIds is null or the all marker, the all-stores state that showTypeView just
            // set stays in place.
            if (null != bean.deptIds && bean.deptIds != SELECT_IS_ALL) {
                mStoreMap.clear()
                val deptIds: String = bean.deptIds
                mDeptIds = deptIds
                for (s: String in deptIds.split(",")) {
                    mStoreMap[s.toInt()] = s.toInt()
                    mIsAllSelectStore = false
                }
                if (null != bean.deptNames) {
                    binding.ayCruiseAddSubscribeSelectShopTv.text = bean.deptNames
                }
            }
            // Copies the loaded id so sendChangeSubscribe submits it instead of the empty add-mode
            // default.
            mTaskId = taskId
            mStartTimeStr = bean.startTime
            mEndTimeStr = bean.endTime
            binding.ayCruiseAddSubscribeStartTimeTv.text = mStartTimeStr
            binding.ayCruiseAddSubscribeEndTimeTv.text = mEndTimeStr
            // The deadline label of types 0 and 1 shows the same saved end time as the end-time
            // row.
            binding.ayCruiseAddSubscribeStopTimeTv.text = mEndTimeStr
        }
    }

    /**
     * Every branch resets stores to all and clears the end time. Types 0 and 1 show the deadline
     * layout; type 2 shows the start and end rows filled with today's window. Any other code only
     * shows a toast, although mTaskType has already been assigned.
     */
    private fun showTypeView(type: Int) {
        mTaskType = type
        when (type) {
            0 -> {
                binding.ayCruiseAddSubscribeTimelyLl.visibility = View.GONE
                binding.ayCruiseAddSubscribeOtherLl.visibility = View.VISIBLE
                mEndTimeStr = ""
                mDeptIds = SELECT_IS_ALL
                orgNamesTemp = getString(R.string.all)
                mIsAllSelectStore = true
                binding.ayCruiseAddSubscribeStopTimeTv.text =
                    getString(R.string.ticket_member_select_date_hint)
                binding.ayCruiseAddSubscribeCruiseTypeTv.text = getString(R.string.cruise_add_subscribe_task_type_week)
            }
            1 -> {
                binding.ayCruiseAddSubscribeTimelyLl.visibility = View.GONE
                binding.ayCruiseAddSubscribeOtherLl.visibility = View.VISIBLE
                mEndTimeStr = ""
                mDeptIds = SELECT_IS_ALL
                orgNamesTemp = getString(R.string.all)
                mIsAllSelectStore = true
                binding.ayCruiseAddSubscribeStopTimeTv.text =
                    getString(R.string.ticket_member_select_date_hint)
                binding.ayCruiseAddSubscribeCruiseTypeTv.text = getString(R.string.cruise_add_subscribe_task_type_month)
            }
            2 -> {
                mStartTimeStr = ""
                mEndTimeStr = ""
                binding.ayCruiseAddSubscribeStartTimeTv.text = getString(R.string.please_select_start_time)
                binding.ayCruiseAddSubscribeEndTimeTv.text = getString(R.string.please_select_end_time)
                binding.ayCruiseAddSubscribeTimelyLl.visibility = View.VISIBLE
                mDeptIds = SELECT_IS_ALL
                orgNamesTemp = getString(R.string.all)
                mIsAllSelectStore = true
                binding.ayCruiseAddSubscribeOtherLl.visibility = View.GONE
                // Both strings were cleared just above, so this block runs on every switch to type
                // 2.
                if (mStartTimeStr == "" && mEndTimeStr == "") {
                    val c = Calendar.getInstance()
                    // Calendar months are zero-based, hence the +1. Month index 2 becomes "3", and
                    // month and day are not zero-padded, while hour 9 becomes "09". The start is
                    // today at midnight and the end is the current minute.
                    mStartTimeStr = String.format(
                        "%s-%s-%s 00:00:00",
                        c.get(Calendar.YEAR), c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH]
                    )
                    mEndTimeStr = String.format(
                        "%s-%s-%s %s:%s:00", c[Calendar.YEAR], c[Calendar.MONTH] + 1,
                        c[Calendar.DAY_OF_MONTH],
                        formatNumber(c[Calendar.HOUR_OF_DAY].toString()),
                        formatNumber(c[Calendar.MINUTE].toString())
                    )
                }
                binding.ayCruiseAddSubscribeStartTimeTv.text = mStartTimeStr
                binding.ayCruiseAddSubscribeEndTimeTv.text = mEndTimeStr
                mIsAllSelectStore = true
                binding.ayCruiseAddSubscribeSelectShopTv.text = getString(R.string.all)
                mDeptIds = SELECT_IS_ALL
                binding.ayCruiseAddSubscribeCruiseTypeTv.text = getString(R.string.str_crusie_timely_report)
            }
            else -> {
                CommonUtils.showToast(mContext, getString(R.string.error_please_again))
            }
        }
    }

    /**
     * Three rows are found with a nullable lookup, so a layout without one of those ids simply
     * gets no listener.
     */
    override fun addEvents() {
        binding.ayCruiseAddSubscribeSelectUserTv.setOnClickListener { onViewClicked(it) }
        binding.ayCruiseAddSubscribeCruiseTypeTv.setOnClickListener { onViewClicked(it) }
        binding.ayCruiseAddSubscribeStopTimeTv.setOnClickListener { onViewClicked(it) }
        binding.ayCruiseAddSubscribeSendTv.setOnClickListener { onViewClicked(it) }
        findViewById<View>(R.id.ay_cruise_add_subscribe_select_shop_ll)?.setOnClickListener { onViewClicked(it) }
        findViewById<View>(R.id.ay_cruise_add_subscribe_start_time_ll)?.setOnClickListener { onViewClicked(it) }
        findViewById<View>(R.id.ay_cruise_add_subscribe_end_time_ll)?.setOnClickListener { onViewClicked(it) }
    }

    fun onViewClicked(view: View) {
        if (view.id == R.id.ay_cruise_add_subscribe_select_user_tv) {
            getContent()
        } else if (view.id == R.id.ay_cruise_add_subscribe_cruise_type_tv) { // show type dialog
            if (null != mDilaog) {
                if (null != mDilaog) {
                    mDilaog!!.show()
                }
            }
        } else if (view.id == R.id.ay_cruise_add_subscribe_stop_time_tv) {
            // The calendar receives mTaskType, and the returned string is stored as the end time
            // unchanged.
            CruiseAddSubscribeCalendarUtils.showCalendar(
                mContext,
                mTaskType,
                object : CruiseAddSubscribeCalendarUtils.SelectDataListener {
                    override fun selectData(data: String) {
                        mEndTimeStr = data
                        binding.ayCruiseAddSubscribeStopTimeTv.text = mEndTimeStr
                    }
                })
        } else if (view.id == R.id.ay_cruise_add_subscribe_send_tv) {
            sendChangeSubscribe()
        } else if (view.id == R.id.ay_cruise_add_subscribe_select_shop_ll) {
            // Opens the store picker with the current preselection and the all flag. The chosen
            // stores are applied in onEventMainThread when a MultipleStoreChooseEvent is posted.
            IntentUtils.Builder(this)
                .setAllSelect(mIsAllSelectStore)
                .setClassName(TAG)
                .setIntentType(100)
                .setShopList(mStoreMap)
                .build()
                .goToStoreSelect()
        } else if (view.id == R.id.ay_cruise_add_subscribe_start_time_ll) {
            // Opens the picker at the current start time; an unparseable value, such as the empty
            // string after cancel, falls back to mNewTime.
            mYMDDialog = SweetYMDHMDialog(this, startTimeListener(), 2)
            var currentTime: Long = 0
            try {
                currentTime = TimeUtil.dateToStamp(mStartTimeStr)
            } catch (e: ParseException) {
                e.printStackTrace()
                currentTime = mNewTime
            }
            mYMDDialog?.setPointTimeMills(currentTime)
            mYMDDialog?.show()
        } else if (view.id == R.id.ay_cruise_add_subscribe_end_time_ll) {
            // Same as the start picker, but it starts at the current end time.
            mYMDDialog = SweetYMDHMDialog(this, endTimeListener(), 2)
            var currentTime: Long = 0
            try {
                currentTime = TimeUtil.dateToStamp(mEndTimeStr)
            } catch (e: ParseException) {
                e.printStackTrace()
                currentTime = mNewTime
            }
            mYMDDialog?.setPointTimeMills(currentTime)
            mYMDDialog?.show()
        }
    }

    /**
     * These overrides do nothing on this screen.
     */
    override fun dealClickAction(v: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    /**
     * 巡店计划选择的门店
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // The map is cleared before the type check, so it is refilled only from an organization
        // event.
        mStoreMap.clear()
        if (event.type === "ORGANIZATION") {
            if (!event.isAllChecked) {
                mIsAllSelectStore = false
                // Empty names set the hint text and an empty mDeptIds, which sendChangeSubscribe
                // rejects.
                if ("" == event.names.toString()) {
                    orgNamesTemp = getString(R.string.problem_edit_shop_name_hint)
                    mDeptIds = ""
                }

                //取出多选门店名称
                val orgNames = event.names.toString().trim { it <= ' ' }
                if (!StringUtils.isBlank(orgNames)) {
                    orgNamesTemp = orgNames

                    //门店id(多选)
                    mDeptIds = event.ids.toString().trim { it <= ' ' }
                }

                //构建用于回显的map
                val mDeptIdsList: List<String> = mDeptIds.split(",")
                // Pieces that are not integers are skipped: "5,x,9" yields keys 5 and 9, and an
                // empty mDeptIds yields a single empty piece that is dropped.
                for (id: String in mDeptIdsList) {
                    val storeId = id.toIntOrNull() ?: continue
                    mStoreMap[storeId] = storeId
                }
            } else {
                // With all stores chosen, the map stays empty and only the marker is sent.
                mDeptIds = SELECT_IS_ALL
                orgNamesTemp = getString(R.string.all)
                mIsAllSelectStore = true
            }
            binding.ayCruiseAddSubscribeSelectShopTv.text = orgNamesTemp
        }
    }

    /**
     * 更改计划（新建）
     */
    private fun sendChangeSubscribe() {
        // Fields are checked in order: users, start time (type 2 only), end time, then stores. The
        // first failure shows a toast and returns. The name itself is not checked. In add mode
        // mTaskId is still the empty string here.
        mTaskName = binding.ayCruiseAddSubscribeNameEt.getText().toString()
        if (mUserId.isEmpty()) {
            CommonUtils.showToast(mContext, getString(R.string.workcirclereport_filter_chooseuser))
            return
        }
        if (mTaskType == 2 && TextUtils.isEmpty(mStartTimeStr)) {
            CommonUtils.showToast(mContext, getString(R.string.please_select_start_time))
            return
        }
        if (TextUtils.isEmpty(mEndTimeStr)) {
            CommonUtils.showToast(mContext, getString(R.string.please_select_end_time))
            return
        }
        if (mDeptIds.isEmpty()) {
            CommonUtils.showToast(mContext, getString(R.string.problem_edit_shop_name_hint))
            return
        }
        startDialog(getString(R.string.waiting))
        presenter?.addSubscribe(
            this,
            mTaskId,
            mTaskName,
            mUserId,
            mTaskType,
            mEndTimeStr,
            mStartTimeStr,
            mDeptIds
        )
    }

    /**
     * 打开联系人选择
     */
    fun getContent() {

        val isSelectAll: Boolean = mUserId == SELECT_IS_ALL

        ContactManager.openContact( // open contact activity
            mContext,
            "CONTACT_MUTI",
            isSelectAll,
            true,
            false,
            mSelectUser,
            object : OnContactResultCallback {
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    // A null result keeps the previous selection list, but the checks below still
                    // treat it as nothing chosen and clear mUserId.
                    if (userList != null) {
                        mSelectUser.clear()
                        mSelectUser.addAll(userList)
                    }
                    if (ListUtils.isEmpty(userList)) {
                        //未选择
                        mUserId = ""
                        binding.ayCruiseAddSubscribeSelectUserTv
                            .text = getString(R.string.workcirclereport_filter_chooseuser)
                    } else {
                        //全员
                        if (isAtAll) {
                            // Selecting everyone stores only the marker, not the individual ids.
                            mUserId = SELECT_IS_ALL
                            binding.ayCruiseAddSubscribeSelectUserTv
                                .text = getString(R.string.all)
                        } else {
                            val ids: StringBuffer = StringBuffer()
                            val names: StringBuffer = StringBuffer()
                            val size = userList!!.size
                            for (i in 0 until size) {
                                val user: User = userList.get(i)
                                names.append(user.showName)
                                ids.append(user.id)
                                if (size - 1 != i) {
                                    names.append("、")
                                    ids.append(",")
                                }
                            }
                            mUserId = ids.toString()
                            binding.ayCruiseAddSubscribeSelectUserTv.text = names.toString()
                        }
                    }
                }
            })
    }

    /**
     * 判断两个时间哪个在前 为true 说明前边的时间在后边的时间之前 为false 说明前边的时间在后边的时间之后
     *
     * @param str1
     * 第一个时间
     * @param str2
     * 第二个时间
     */
    private fun dateAfter(str1: String, str2: String): Boolean {
        var time1: Long = 0
        var time2: Long = 0
        try {
            time1 = TimeUtil.dateToStamp(str1)
            time2 = TimeUtil.dateToStamp(str2)
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
        return time1 < time2
    }

    /**
     * Pads any one-character string with a leading zero, so "7" becomes "07" while "12" and "" are
     * returned unchanged.
     */
    fun formatNumber(num: String): String {
        var newNum = num
        if (newNum.length == 1) {
            newNum = String.format("0%s", num)
        }
        return newNum
    }

    /**
     * Builds a string with unpadded month and day, padded hour and minute, and seconds fixed at
     * 00. A time after mNewTime is refused; if parsing fails, that check is skipped. If the end is
     * no longer strictly after the new start, the end moves to the start, so an 08:00 end with a
     * 09:00 start becomes 09:00.
     */
    inner class startTimeListener ://开始时间选择监听
        MonthSelectView.CallBack {
        override fun confirm(
            year: Int,
            month: Int,
            data: Int,
            hour: Int,
            min: Int,
            second: Int,
            millisecond: Int
        ) {
            val startTimeStr = String.format(
                "%s-%s-%s %s:%s:00",
                year, month, data,
                formatNumber(hour.toString()),
                formatNumber(min.toString())
            )
            try {
                if (TimeUtil.dateToStamp(startTimeStr) > mNewTime) {
                    CommonUtils.showToast(
                        mContext,
                        getString(R.string.please_select_before_today_time)
                    )
                    // Returns before dismissing, so the picker stays open for another choice.
                    return
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            mStartTimeStr = startTimeStr
            binding.ayCruiseAddSubscribeStartTimeTv.text = mStartTimeStr

            //用于判断开始是否在结束之前，不在则重置
            if (!TextUtils.isEmpty(mStartTimeStr) && !TextUtils.isEmpty(mEndTimeStr)) {
                if (!dateAfter(mStartTimeStr, mEndTimeStr)
                ) {
                    mEndTimeStr = mStartTimeStr
                    binding.ayCruiseAddSubscribeStartTimeTv.text = mStartTimeStr
                    binding.ayCruiseAddSubscribeEndTimeTv.text = mEndTimeStr
                }
            }
            if (null != mYMDDialog) {
                if (null != mYMDDialog) {
                    mYMDDialog!!.dismiss()
                }
            }
        }

        /**
         * Clearing the start sends the next picker back to mNewTime, and it blocks a type 2
         * submission until a start is chosen again.
         */
        override fun cancel() {
            if (null != mYMDDialog) {
                if (null != mYMDDialog) {
                    mYMDDialog!!.dismiss()
                }
            }
            mStartTimeStr = ""
            binding.ayCruiseAddSubscribeStartTimeTv
                .text = getString(R.string.please_select_start_time)
        }
    }

    /**
     * Uses the same format and future-time check as the start listener. When a start exists, an
     * end that is not strictly after it triggers a toast and an early return, which leaves the
     * picker open and the previous end kept.
     */
    inner class endTimeListener :// 结束时间选择监听
        MonthSelectView.CallBack {
        override fun confirm(
            year: Int,
            month: Int,
            data: Int,
            hour: Int,
            min: Int,
            second: Int,
            millisecond: Int
        ) {
            //只取时分，秒固定为0
            val endTimeStr = String.format(
                "%s-%s-%s %s:%s:00",
                year, month, data,
                formatNumber(hour.toString()),
                formatNumber(min.toString())
            )
            try {
                if (TimeUtil.dateToStamp(endTimeStr) > mNewTime) {
                    CommonUtils.showToast(
                        mContext, getString(R.string.please_select_before_today_time)
                    )
                    return
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (!TextUtils.isEmpty(mStartTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
                if (!dateAfter(mStartTimeStr, endTimeStr)
                ) {
                    CommonUtils.showToast(
                        mContext, getString(R.string.start_end_date_compare)
                    )
                    return
                } else {
                    mEndTimeStr = endTimeStr
                    binding.ayCruiseAddSubscribeEndTimeTv.text = mEndTimeStr
                }
            }
            mEndTimeStr = endTimeStr
            binding.ayCruiseAddSubscribeEndTimeTv.text = mEndTimeStr
            if (null != mYMDDialog) {
                if (null != mYMDDialog) {
                    mYMDDialog!!.dismiss()
                }
            }
        }

        /**
         * Clearing the end time blocks submission for every type until a new one is picked.
         */
        override fun cancel() {
            if (null != mYMDDialog) {
                if (null != mYMDDialog) {
                    mYMDDialog!!.dismiss()
                }
            }
            mEndTimeStr = ""
            binding.ayCruiseAddSubscribeEndTimeTv
                .setText(getString(R.string.please_select_end_time))
        }
    }

    /**
     * A fresh presenter is created for each screen instance.
     */
    override fun createPresenter(): CruiseAddSubscribePresenter {
        return CruiseAddSubscribePresenter()
    }
}
