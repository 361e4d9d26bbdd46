/*
 * Hosts the task centre screen. A top tab group switches between a task list, an overview, a
 * picture feed and a summary report, and these are shown by up to three fragments stacked in one
 * container, with the list and the overview sharing one fragment. Status and role radio groups
 * feed filter codes into the list fragment and save the choice per user through SPUtils, and
 * addEvents restores the saved values on start. TaskListPresenter answers through the
 * ITaskListView callbacks with the task configuration, the draft count and paged picture lists;
 * these build the search popup, update the draft badge and hand pictures to the picture fragment
 * and the picture filter view. Filter popups are built once, on the first window focus, and pass
 * their results back through listeners.
 */
package com.teldatro.libtask.activity

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.FilterTaskPicView
import com.teldatro.libtask.customview.FilterTaskSimpleView
import com.teldatro.libtask.customview.FilterTaskSummarizeView
import com.teldatro.libtask.databinding.ActivityCalendarListNewSimpleBinding
import com.teldatro.libtask.event.CreateTaskEvent
import com.teldatro.libtask.event.ReLoadTaskEvent
import com.teldatro.libtask.fragment.TaskPicFragment
import com.teldatro.libtask.fragment.TaskSimpleFragment
import com.teldatro.libtask.fragment.TaskSummarizeFragment
import com.teldatro.libtask.iview.ITaskListMoreCallback
import com.teldatro.libtask.iview.ITaskListView
import com.teldatro.libtask.presenter.TaskListPresenter
import com.teldatro.libtask.widget.TaskDraftListDialog
import com.teldatro.libtask.widget.TaskListMorePopView
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDraftModel
import com.teldatro.model.calendar.TaskPeriod
import com.teldatro.model.calendar.TaskPicDetailBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.WaterMarkBg
import com.socks.library.KLog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the MVP view for TaskListPresenter and as the listener of the list filter popup, so that
 * popup calls onPopDismiss and onFilterTask below.
 */
class TaskListSimpleActivity : BaseMvpBindingActivity<ITaskListView, TaskListPresenter, ActivityCalendarListNewSimpleBinding>(), ITaskListView, FilterTaskSimpleView.OnPopDismissListener, FilterTaskSimpleView.OnFilterTaskListener {

    private lateinit var llPopRootView: LinearLayout
    /**
     * Role filter group. The listeners hide it on every page except the list, and also while the
     * status is reject (4).
     */
    lateinit var rgTaskExecuteType: RadioGroup
    private lateinit var llTaskExecuteType: LinearLayout
    private lateinit var ivBack: ImageView
    private lateinit var ivSearch: ImageView
    private lateinit var rgTitle: RadioGroup
    private lateinit var rgStatus: RadioGroup
    private lateinit var mUser: TextView
    private lateinit var mSort: TextView
    private lateinit var mCreate: ImageView
    private lateinit var mContainer: FrameLayout
    private lateinit var rbList: RadioButton
    private lateinit var rbOverview: RadioButton
    private lateinit var rbDoing: RadioButton
    private lateinit var rbNotwork: RadioButton
    private lateinit var rbFinish: RadioButton
    private lateinit var rbReject: RadioButton
    private lateinit var rbAll: RadioButton
    private lateinit var rbPic: RadioButton

    private lateinit var rbWaitingForMe: RadioButton
    private lateinit var rbMyFinished: RadioButton
    private lateinit var rbMyCheck: RadioButton
    private lateinit var rbCopyToMe: RadioButton
    private lateinit var rbMyAll: RadioButton

    /**
     * Read from and written to SPUtils under SP_KEY_TASK_ROLE_TYPE plus the current user id.
     */
    private var taskRoleType: Int = -1 //任务 1 待我执行 13 我已完成 2 我检查的 3 抄送到我的 -1 全部
    //当前选中的页面：0 列表，1 总览，2 图片，3 巡店报告
    private var mPageType: Int = 0

    //过滤条件
    private var isInitFilterView = false
    /**
     * Created in initFilterPopupWindow, so these stay null until the window first gains focus, and
     * calls made through ?. do nothing before that.
     */
    private var mFilterPopupWindow: CommonPopupWindow? = null
    private var mFilterPopupWindowPic: CommonPopupWindow? = null
    private var mFilterPopupWindowSummarize: CommonPopupWindow? = null
    private var filterTaskView: FilterTaskSimpleView? = null
    private var filterTaskViewPic: FilterTaskPicView? = null
    private var filterTaskViewSummarize: FilterTaskSummarizeView? = null
    /**
     * Whose tasks are shown. initViews sets it from the intent or from the cached login user, and
     * the contact picker replaces it later.
     */
    lateinit var user: User
    /**
     * Passed to the contact picker; after a choice it holds only the chosen user.
     */
    private val users = ArrayList<User>()
    /**
     * Parses the single-day date in onFilterTask.
     */
    private val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())

    /**
     * Summary report grouping, 0, 1 or 2 from the rgMode buttons, passed to
     * TaskSummarizeFragment.refresh.
     */
    private var mCurSummerizeType: Int = 0

    /**
     * Last keyword returned by TaskSearchActivity; it is sent back as Constants.SEARCH_CONTENT
     * when search is opened again.
     */
    private var searchContent: String = ""

    private var pageNum: Int = 0

    /**
     * Saved per user under SP_KEY_TASK_STATUS_TYPE and also sent with every picture request.
     */
    private var mTaskStatus = 1 //0全部 1进行中 3已完成 4驳回 5未完成

    /**
     * Total picture count from the last successful page. loadMorePicData stops once the picture
     * filter adapter holds this many items.
     */
    private var mPicTotalCount = 0
    /**
     * One-based page of the picture list. A refresh resets it to 1, load more increments it, and
     * an error on a later page steps it back.
     */
    private var mPicNowPage = 1
    /**
     * Picture date range in the YYYY_MM_DD style. initViews sets it to the last seven days, and
     * refresh or load more may replace it.
     */
    private var mPicStartTime = ""
    private var mPicEndTime = ""
    /**
     * Lets the first picture refresh run without the waiting dialog.
     */
    private var isFirstLoadPic = true

    /**
     * Holds the default until onGetTaskConfiguration replaces it; initFilterPopupWindow reads
     * limitSelectionRange from it.
     */
    private var mTaskConfig = TaskConfiguration()

    /**
     * Always added in initFragments; the picture and summary fragments below exist only when the
     * user has the matching privilege.
     */
    private lateinit var dayTaskListFragment: TaskSimpleFragment
    private var taskPicVideoFragment: TaskPicFragment? = null
    private var taskSummarizeListFragment: TaskSummarizeFragment? = null

    /**
     * Built in onGetTaskConfiguration; until then a tap on the search icon does nothing because
     * popupWindow is null.
     */
    private var builder: CommonPopupWindow.Builder? = null
    private var popupWindow: CommonPopupWindow? = null
    private var taskListMorePopView: TaskListMorePopView? = null

    /**
     * Built in findView, and its own callbacks refer back to this field to dismiss it.
     */
    private lateinit var taskDraftListDialog: TaskDraftListDialog
    /**
     * Last draft page from the presenter; while it is null the draft button shows a toast.
     */
    private var taskDraftModel: TaskDraftModel? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_calendar_list_new_simple
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    /**
     * Wires every listener and restores the saved filters. findView and initFragments must run
     * first, because the listeners and restore steps below touch the lateinit views and
     * dayTaskListFragment.
     */
    override fun addEvents() {
        findView()
        initFragments()

        //选择用户
        mUser.setOnClickListener {
            // Opens a single contact choice seeded with the current users list; a null or empty
            // result changes nothing.
            ContactManager.openContact(
                this@TaskListSimpleActivity,
                "CONTACT_SINGLE",
                false,
                false,
                false,
                users,
                object : OnContactResultCallback {
                    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                        val contacts = userList ?: emptyList()
                        if (contacts.isNotEmpty()) {
                            users.clear()
                            user = contacts[0]
                            mUser.text = user.showName
                            // Ids are compared as strings with the cached login id. Only the
                            // user's own tasks get the create and search icons, plus a fixed label
                            // shown in place of the name.
                            if (user.id.toString() == LoginUtils.getCachedUserId()) {
                                mUser.text = "我的任务"
                                mCreate.visibility = View.VISIBLE
                                ivSearch.visibility = View.VISIBLE

                            } else {
                                mCreate.visibility = View.GONE
                                ivSearch.visibility = View.GONE
                            }
                            //准备下一个用户输入
                            users.add(user)
                            // Reloads the current list or overview page for the newly chosen user.
                            dayTaskListFragment.findTaskByPageType(mPageType)
                        }
                    }
                })
        }

        //返回
        ivBack.setOnClickListener { ActivityCompat.finishAfterTransition(this@TaskListSimpleActivity) }
        //search
        ivSearch.setOnClickListener { popupWindow?.showAsDropDown(ivSearch) }
        //标签切换
        rgTitle.setOnCheckedChangeListener { group, _ ->
            val selected = group.checkedRadioButtonId
            // Maps the checked tab to mPageType (list 0, overview 1, summary 3, picture 2) and
            // sets which filter bar is visible. showFragment and setWaterMark then run for every
            // tab.
            if (selected == R.id.rb_list) {
                mPageType = 0
                dayTaskListFragment.hideShrinkButton()
                dayTaskListFragment.findTaskByPageType(mPageType)
                ivSearch.visibility = if (user.id.toString() == LoginUtils.getCachedUserId()) View.VISIBLE else View.GONE
                binding.hsvStatus.visibility = View.VISIBLE
                binding.hsvSummarize.visibility = View.GONE
                // The role group comes back on the list page only when the status is not reject.
                rgTaskExecuteType.visibility = if (mTaskStatus != 4) View.VISIBLE else View.GONE
            } else if (selected == R.id.rb_overview) {
                mPageType = 1
                dayTaskListFragment.findTaskByPageType(mPageType)
                ivSearch.visibility = if (user.id.toString() == LoginUtils.getCachedUserId()) View.VISIBLE else View.GONE
                binding.hsvStatus.visibility = View.VISIBLE
                binding.hsvSummarize.visibility = View.GONE
                rgTaskExecuteType.visibility = View.GONE
            } else if (selected == R.id.rb_summarize) {
                mPageType = 3
                ivSearch.visibility = View.GONE
                binding.hsvStatus.visibility = View.GONE
                binding.hsvSummarize.visibility = View.VISIBLE
                rgTaskExecuteType.visibility = View.GONE
            } else if (selected == R.id.rb_pic) {
                mPageType = 2
                // Empty dates keep mPicStartTime and mPicEndTime, so switching to pictures reuses
                // the last range. fromFragment true routes the result to TaskPicFragment.
                refreshPicData(true, "", "")
                ivSearch.visibility = View.GONE
                binding.hsvStatus.visibility = View.VISIBLE
                binding.hsvSummarize.visibility = View.GONE
                rgTaskExecuteType.visibility = View.GONE
            }
            showFragment()
            setWaterMark()
        }


        //切换任务状态
        rgStatus.setOnCheckedChangeListener { group, checkedId ->
            if (!findViewById<RadioButton>(checkedId).isPressed) {
                // Only a press by the user goes on. Checks set from code, such as the restore
                // below, return here, so they trigger no query and no save.
                return@setOnCheckedChangeListener
            }
            val status = group.checkedRadioButtonId
            // Status 5 hides the my-finished role and status 3 hides waiting-for-me. Both force
            // the role group back to all, the only visible role option that always fits.
            if (status == R.id.pop_filter_task_rb_notwork) {
                mTaskStatus = 5
                rbWaitingForMe.visibility = View.VISIBLE
                rbMyFinished.visibility = View.GONE
                rbMyCheck.visibility = View.VISIBLE
                rbCopyToMe.visibility = View.VISIBLE
                rbMyAll.visibility = View.VISIBLE
                rbWaitingForMe.isChecked = false
                rbMyFinished.isChecked = false
                rbMyCheck.isChecked = false
                rbCopyToMe.isChecked = false
                rbMyAll.isChecked = true
                showRbTypeBold(rbMyAll)
                showRbStatusBold(rbNotwork)
            } else if (status == R.id.pop_filter_task_rb_finish) {
                mTaskStatus = 3
                rbWaitingForMe.visibility = View.GONE
                rbMyFinished.visibility = View.VISIBLE
                rbMyCheck.visibility = View.VISIBLE
                rbCopyToMe.visibility = View.VISIBLE
                rbMyAll.visibility = View.VISIBLE
                rbWaitingForMe.isChecked = false
                rbMyFinished.isChecked = false
                rbMyCheck.isChecked = false
                rbCopyToMe.isChecked = false
                rbMyAll.isChecked = true
                showRbTypeBold(rbMyAll)
                showRbStatusBold(rbFinish)
            } else if (status == R.id.pop_filter_task_rb_reject) {
                // Reject only moves the bold; the role buttons keep their state, and the group is
                // hidden further down.
                mTaskStatus = 4
                showRbStatusBold(rbReject)
            } else if (status == R.id.pop_filter_task_rb_all) {
                mTaskStatus = 0
                rbWaitingForMe.visibility = View.VISIBLE
                rbMyFinished.visibility = View.VISIBLE
                rbMyCheck.visibility = View.VISIBLE
                rbCopyToMe.visibility = View.VISIBLE
                rbMyAll.visibility = View.VISIBLE
                showRbStatusBold(rbAll)
            } else if (status == R.id.pop_filter_task_rb_doing) {
                mTaskStatus = 1
                rbWaitingForMe.visibility = View.VISIBLE
                rbMyFinished.visibility = View.VISIBLE
                rbMyCheck.visibility = View.VISIBLE
                rbCopyToMe.visibility = View.VISIBLE
                rbMyAll.visibility = View.VISIBLE
                showRbStatusBold(rbDoing)
            }
            //这里判断一下 ，为驳回就不展示按钮了
            if (mTaskStatus != 4 && mPageType == 0) {
                rgTaskExecuteType.visibility = View.VISIBLE
            } else {
                rgTaskExecuteType.visibility = View.GONE
            }

            dayTaskListFragment.setTaskStatus(mTaskStatus)

            // On the picture tab the status is applied through a fresh picture request, since
            // getPicListV2 takes mTaskStatus; on other tabs the list fragment queries instead.
            if (rbPic.isChecked) {
                refreshPicData(true, "", "")
            } else {
                //未完成和已完成时重置角色类型
                if (mTaskStatus == 5 || mTaskStatus == 3) {
                    // Example: the status switches to 3 while the role is 2. The role becomes -1,
                    // is saved for this user and is passed to the fragment before the status
                    // query.
                    taskRoleType = -1
                    SPUtils.getInstance(this@TaskListSimpleActivity)
                        .put(SP_KEY_TASK_ROLE_TYPE + cachedUser.id, taskRoleType)
                    dayTaskListFragment.findTaskByTaskRoleType(-1)
                }
                dayTaskListFragment.findTaskByTaskStatus(mTaskStatus)
            }
            // Saved after every change the user makes, including changes made on the picture tab.
            SPUtils.getInstance(this@TaskListSimpleActivity)
                .put(SP_KEY_TASK_STATUS_TYPE + cachedUser.id, mTaskStatus)
        }
        // Adds click handlers that bold the tapped button in its group; they run apart from the
        // checked-change listeners.
        setRbTextBold()

        //读取缓存任务状态写入
        taskRoleType = SPUtils.getInstance(this).getInt(SP_KEY_TASK_ROLE_TYPE + cachedUser.id, -1)
        // Restores the per-user status, which defaults to 0 when nothing was saved (the role
        // defaults to -1). The fragment receives both values before the radio state is set.
        mTaskStatus = SPUtils.getInstance(this).getInt(SP_KEY_TASK_STATUS_TYPE + cachedUser.id, 0)
        dayTaskListFragment.setDefaultTaskByTaskStatus(mTaskStatus)
        dayTaskListFragment.setTaskRoleType(taskRoleType)
        //默认选中
        when (taskRoleType) {
            -1 -> {
                // binding.rbAll is the role button held as rbMyAll. The role listener is attached
                // only after this block, so this check triggers nothing.
                binding.rbAll.isChecked = true
                showRbTypeBold(rbMyAll)
            }
            1 -> {
                binding.rbWaitingForMe.isChecked = true
                showRbTypeBold(rbWaitingForMe)
            }
            13 -> {
                binding.rbMyFinished.isChecked = true
                showRbTypeBold(rbMyFinished)
            }
            2 -> {
                binding.rbMyCheck.isChecked = true
                showRbTypeBold(rbMyCheck)
            }
            3 -> {
                binding.rbCopyToMe.isChecked = true
                showRbTypeBold(rbCopyToMe)
            }
        }
        when (mTaskStatus) {
            0 -> {
                // Status buttons are checked from code here, so the isPressed guard in the
                // rgStatus listener returns and nothing is reloaded or saved.
                rbAll.isChecked = true
                rbWaitingForMe.visibility = View.VISIBLE
                rbMyFinished.visibility = View.VISIBLE
                rbMyCheck.visibility = View.VISIBLE
                rbCopyToMe.visibility = View.VISIBLE
                rbMyAll.visibility = View.VISIBLE
                showRbStatusBold(rbAll)
            }
            1 -> {
                rbDoing.isChecked = true
                rbWaitingForMe.visibility = View.VISIBLE
                rbMyFinished.visibility = View.VISIBLE
                rbMyCheck.visibility = View.VISIBLE
                rbCopyToMe.visibility = View.VISIBLE
                rbMyAll.visibility = View.VISIBLE
                showRbStatusBold(rbDoing)
            }
            3 -> {
                rbFinish.isChecked = true
                rbWaitingForMe.visibility = View.GONE
                rbMyFinished.visibility = View.VISIBLE
                rbMyCheck.visibility = View.VISIBLE
                rbCopyToMe.visibility = View.VISIBLE
                rbMyAll.visibility = View.VISIBLE
                showRbStatusBold(rbFinish)
            }
            4 -> {
                // A restored reject status hides the role group and leaves the visibility of the
                // role buttons unchanged.
                binding.popFilterTaskRbReject.isChecked = true
                rgTaskExecuteType.visibility = View.GONE
                showRbStatusBold(rbReject)
            }
            5 -> {
                rbNotwork.isChecked = true
                rbWaitingForMe.visibility = View.VISIBLE
                rbMyFinished.visibility = View.GONE
                rbMyCheck.visibility = View.VISIBLE
                rbCopyToMe.visibility = View.VISIBLE
                rbMyAll.visibility = View.VISIBLE
                showRbStatusBold(rbNotwork)
            }
        }


        rgTaskExecuteType.setOnCheckedChangeListener { radioGroup, checkedId ->

            if (!findViewById<RadioButton>(checkedId).isPressed) {
                // Same press guard as the status group, so only taps change the role.
                return@setOnCheckedChangeListener
            }
            val checkedRadioButtonId = radioGroup.checkedRadioButtonId
            // Maps the buttons to role codes 1, 13, 2, 3 and -1, saves the code for this user,
            // then asks the fragment to query with it.
            if (checkedRadioButtonId == R.id.rb_waiting_for_me) { //待我执行
                taskRoleType = 1
                showRbTypeBold(rbWaitingForMe)
            } else if (checkedRadioButtonId == R.id.rb_my_finished) {
                taskRoleType = 13
                showRbTypeBold(rbMyFinished)
            } else if (checkedRadioButtonId == R.id.rb_my_check) { //我检查
                taskRoleType = 2
                showRbTypeBold(rbMyCheck)
            } else if (checkedRadioButtonId == R.id.rb_copy_to_me) { //抄送
                taskRoleType = 3
                showRbTypeBold(rbCopyToMe)
            } else if (checkedRadioButtonId == R.id.rb_all) { //全部
                taskRoleType = -1
                showRbTypeBold(rbMyAll)
            }
            SPUtils.getInstance(this@TaskListSimpleActivity)
                .put(SP_KEY_TASK_ROLE_TYPE + cachedUser.id, taskRoleType)
            dayTaskListFragment.findTaskByTaskRoleType(taskRoleType)
        }
        //创建任务
        mCreate.setOnClickListener { createTask() }

        //add create
        binding.llAddCreate.setOnClickListener {
            // Hides the create-or-draft chooser and opens TaskCreateActivity with id 1 under
            // request 10001; an OK result for that request reloads the draft count.
            binding.llCreateOrDraft.visibility = View.GONE
            val bundle = Bundle()
            bundle.putInt("id", 1)
            readyGoForResult(TaskCreateActivity::class.java, 10001, bundle)
        }
        //add draft
        binding.llAddDraft.setOnClickListener {
            binding.llCreateOrDraft.visibility = View.GONE
            // Compares the badge text, which getDraftListSuccess sets from totalCount, so a zero
            // count or a missing model gives the toast instead of the dialog.
            if (binding.tvDraftCount.text == "0" || taskDraftModel == null) {
                ToastUtil.showToast(this@TaskListSimpleActivity, R.string.lib_task_shop_report_no_history)
            } else {
                taskDraftListDialog.show(getSupportFragmentManager(), "TASK_DRAFT_LIST_DIALOG")
            }
        }
        //过滤
        mSort.setOnClickListener {
            // The filter popup follows the active tab. Before the first window focus the popups
            // are null and the tap does nothing.
            if (rbPic.isChecked) {
                showPicPopView()
            } else if (binding.rbSummarize.isChecked) {
                // Gives the summary filter view the current grouping before showing it.
                filterTaskViewSummarize?.setPageType(mCurSummerizeType)
                mFilterPopupWindowSummarize?.showAsDropDown(llPopRootView)
            } else {
                showPopView()
            }
        }

        // Typeface style 1 is bold and 0 is normal. These listeners fire for checks made from code
        // too, unlike the guarded group listeners.
        rbList.setOnCheckedChangeListener { buttonView, isChecked ->
            rbList.setTypeface(null, if (isChecked) 1 else 0 )
        }
        rbOverview.setOnCheckedChangeListener { buttonView, isChecked ->
            rbOverview.setTypeface(null, if (isChecked) 1 else 0 )
        }
        rbPic.setOnCheckedChangeListener { buttonView, isChecked ->
            rbPic.setTypeface(null, if (isChecked) 1 else 0 )
        }
        rbDoing.setOnCheckedChangeListener { buttonView, isChecked ->
            rbDoing.setTypeface(null, if (isChecked) 1 else 0 )
        }
        rbNotwork.setOnCheckedChangeListener { buttonView, isChecked ->
            rbNotwork.setTypeface(null, if (isChecked) 1 else 0 )
        }
        rbFinish.setOnCheckedChangeListener { buttonView, isChecked ->
            rbFinish.setTypeface(null, if (isChecked) 1 else 0 )
        }
        rbAll.setOnCheckedChangeListener { buttonView, isChecked ->
            rbAll.setTypeface(null, if (isChecked) 1 else 0 )
        }

        // Bolds only the checked mode button, then sets the grouping and restarts the summary list
        // from page 1. Without a summary fragment only the bold changes.
        binding.rgMode.setOnCheckedChangeListener { radioGroup, checkedId ->
            binding.rbPersonMode.setTypeface(null, if (checkedId == R.id.rb_person_mode) 1 else 0)
            binding.rbStoreMode.setTypeface(null, if (checkedId == R.id.rb_store_mode) 1 else 0)
            binding.rbCooperationMode.setTypeface(null, if (checkedId == R.id.rb_cooperation_mode) 1 else 0)

            if (checkedId == R.id.rb_person_mode) {
                mCurSummerizeType = 0
                taskSummarizeListFragment?.pageNum = 1
                taskSummarizeListFragment?.refresh(mCurSummerizeType, true)
            } else if (checkedId == R.id.rb_store_mode) {
                mCurSummerizeType = 1
                taskSummarizeListFragment?.pageNum = 1
                taskSummarizeListFragment?.refresh(mCurSummerizeType, true)
            } else if (checkedId == R.id.rb_cooperation_mode) {
                mCurSummerizeType = 2
                taskSummarizeListFragment?.pageNum = 1
                taskSummarizeListFragment?.refresh(mCurSummerizeType, true)
            }
        }
    }

    /**
     * Each tap bolds its own button through the two helpers below.
     */
    private fun setRbTextBold() {
        rbDoing.setOnClickListener { showRbStatusBold(rbDoing) }
        rbNotwork.setOnClickListener { showRbStatusBold(rbNotwork) }
        rbFinish.setOnClickListener { showRbStatusBold(rbFinish) }
        rbReject.setOnClickListener { showRbStatusBold(rbReject) }
        rbAll.setOnClickListener { showRbStatusBold(rbAll) }
        rbWaitingForMe.setOnClickListener { showRbTypeBold(rbWaitingForMe) }
        rbMyFinished.setOnClickListener { showRbTypeBold(rbMyFinished) }
        rbMyCheck.setOnClickListener { showRbTypeBold(rbMyCheck) }
        rbCopyToMe.setOnClickListener { showRbTypeBold(rbCopyToMe) }
        rbMyAll.setOnClickListener { showRbTypeBold(rbMyAll) }
    }

    /**
     * Compares by identity, so exactly the given button in the status group turns bold and the
     * other four return to normal.
     */
    private fun showRbStatusBold(rb: RadioButton) {
        val rbStatusArr =
                arrayOf(rbDoing, rbNotwork, rbFinish, rbReject, rbAll)
        for (rbStatus in rbStatusArr) {
            if (rbStatus === rb) {
                rbStatus.typeface = Typeface.DEFAULT_BOLD
            } else {
                rbStatus.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Works like showRbStatusBold for the five role buttons, whether or not they are visible.
     */
    private fun showRbTypeBold(rb: RadioButton) {
        val rbTypeArr =
                arrayOf(rbWaitingForMe, rbMyFinished, rbMyCheck, rbCopyToMe, rbMyAll)
        for (rbStatus in rbTypeArr) {
            if (rbStatus === rb) {
                rbStatus.typeface = Typeface.DEFAULT_BOLD
            } else {
                rbStatus.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Binds the views by id and builds the draft dialog; it must run before any listener in
     * addEvents.
     */
    private fun findView() {
        llPopRootView = findViewById(R.id.calendar_list_ll_poproot)
        llTaskExecuteType = findViewById(R.id.ll_task_execute_type)
        ivBack = findViewById(R.id.iv_back)
        ivSearch = findViewById(R.id.iv_more)
        rgTitle = findViewById(R.id.rg_top_title)
        rgStatus = findViewById(R.id.pop_filter_rg_status)
        mUser = findViewById(R.id.calendar_list_user)
        mSort = findViewById(R.id.calendar_list_tv_sort)
        mCreate = findViewById(R.id.calendar_list_create)
        mContainer = findViewById(R.id.calendar_month_container)
        rbList = findViewById(R.id.rb_list)
        rbOverview = findViewById(R.id.rb_overview)
        rbDoing = findViewById(R.id.pop_filter_task_rb_doing)
        rbNotwork = findViewById(R.id.pop_filter_task_rb_notwork)
        rbFinish = findViewById(R.id.pop_filter_task_rb_finish)
        rbReject = findViewById(R.id.pop_filter_task_rb_reject)
        rbAll = findViewById(R.id.pop_filter_task_rb_all)
        rbPic = findViewById(R.id.rb_pic)
        rgTaskExecuteType = findViewById(R.id.rg_task_execute_type)
        rbWaitingForMe = findViewById(R.id.rb_waiting_for_me)
        rbMyFinished = findViewById(R.id.rb_my_finished)
        rbMyCheck = findViewById(R.id.rb_my_check)
        rbCopyToMe = findViewById(R.id.rb_copy_to_me)
        // rbMyAll uses R.id.rb_all, the id the role listener matches for role -1, while rbAll is
        // the status button pop_filter_task_rb_all.
        rbMyAll = findViewById(R.id.rb_all)

        // The first callback dismisses the dialog. The second dismisses it and opens
        // TaskCreateActivity with the draft flag and it.id under request 10001. The last two
        // reload the draft count.
        taskDraftListDialog = TaskDraftListDialog(
            this
            , this
            ,
            { taskDraftListDialog.dismiss() },
            {
                taskDraftListDialog.dismiss()
                val bundle = Bundle()
                bundle.putBoolean("INTENT_TASK_FROM_DRAFT_LIST", true)
                bundle.putInt("INTENT_TASK_DRAFT_ID", it.id)
                readyGoForResult(
                    TaskCreateActivity::class.java,
                    10001,
                    bundle
                )
            },
            { getDraftList() },
            { getDraftList() }
        )
        // Not cancelable, so the dialog closes only through its own callbacks.
        taskDraftListDialog.isCancelable = false
    }

    /**
     * Sets the shown user, the watermark, the default picture range and the storage permission
     * request, then asks the presenter for the configuration and the draft count.
     */
    override fun initViews() {
        //获取用户名
        user = if (intent.getSerializableExtra("data") == null) {
            // Without a User extra under data, a fresh User copies only showName and id from the
            // cached login user.
            val user = User()
            user.showName = cachedUser.showName
            user.id = cachedUser.id
            user
        } else {
            intent.getSerializableExtra("data") as User
        }
        // Seeds the list handed to the contact picker.
        users.add(user)

        title = resources.getString(R.string.lib_task_task_title)

        //设置水印背景
        setWaterMark()
        // Animates the role buttons as status changes show or hide them.
        llTaskExecuteType.layoutTransition = LayoutTransition()

        val simpleDateFormat = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
        val date = Date()
        // The range runs from seven days before now to today, both formatted in the YYYY_MM_DD
        // style.
        mPicStartTime = simpleDateFormat.format(DateChangeUtils.addDay(date, -7))
        mPicEndTime = simpleDateFormat.format(date)

        //申请存储权限
        PermissionUtil.getInstance()?.requestStorageComm(this)

        // The configuration arrives in onGetTaskConfiguration and the draft count in
        // getDraftListSuccess.
        presenter?.getConfig(this)
        getDraftList()
    }

    /**
     * 初始化下面包含的碎片
     */
    private fun initFragments() {
        //任务列表
        dayTaskListFragment = TaskSimpleFragment.instance
        // taskRoleType still holds -1 here; addEvents replaces it with the saved value afterwards.
        dayTaskListFragment.setTaskRoleType(taskRoleType)
        // The further list filters come from EasyDataStore under keys suffixed with the cached
        // user id, each with its own default.
        dayTaskListFragment.setTaskObject(EasyDataStore.getData(this, "PREF_KEY_INT_TASK_OBJ" + LoginUtils.getCachedUserId(), 2) as Int)
        dayTaskListFragment.setTaskOverdueType(EasyDataStore.getData(this, "PREF_KEY_INT_TASK_OVERDUE_STATUS" + LoginUtils.getCachedUserId(), -1) as Int)
        dayTaskListFragment.setTaskStopStatus(EasyDataStore.getData(this, "PREF_KEY_INT_TASK_STOP_STATUS" + LoginUtils.getCachedUserId(), 0) as Int)
        dayTaskListFragment.setTaskOrderByType(EasyDataStore.getData(this, "PREF_KEY_INT_TASK_SORT_TYPE" + LoginUtils.getCachedUserId(), 1) as Int)
        dayTaskListFragment.setTaskType(EasyDataStore.getData(this, "PREF_KEY_INT_TASK_TYPE" + LoginUtils.getCachedUserId(), -1) as Int)
        // The list fragment is added shown; the optional fragments below are added hidden in the
        // same container.
        supportFragmentManager.beginTransaction().add(R.id.calendar_month_container, dayTaskListFragment).commit()

        //无权限时隐藏总览
        if (!LoginUtils.isPrivileges("TASK_CENTRE_DETAIS")) {
            rbOverview.visibility = View.GONE
        }
        //图片列表权限
        if (LoginUtils.isPrivileges("TASK_PHOTO")) {
            // Created only with the privilege. Without it the tab is hidden, so page 2 is reached
            // only when this fragment exists.
            taskPicVideoFragment = TaskPicFragment.getInstance()
            supportFragmentManager.beginTransaction().add(R.id.calendar_month_container, taskPicVideoFragment!!).hide(taskPicVideoFragment!!).commit()
        } else {
            rbPic.visibility = View.GONE
        }
        //处理巡店报告按钮展示权限
        if (LoginUtils.isPrivileges("TASK_DATA_SUM_REPORT")) {
            // Same pattern for the summary report: created with the privilege; otherwise its tab
            // is hidden and page 3 cannot be chosen.
            taskSummarizeListFragment = TaskSummarizeFragment()
            supportFragmentManager.beginTransaction().add(R.id.calendar_month_container, taskSummarizeListFragment!!).hide(taskSummarizeListFragment!!).commit()
        } else {
            binding.rbSummarize.visibility = View.GONE
        }
    }

    /**
     * 根据类型展示及隐藏响应碎片
     */
    private fun showFragment() {
        // Hides the fragments that mPageType does not use and shows the one it does; list and
        // overview share dayTaskListFragment. Each step commits its own transaction.
        when (mPageType) {
            0, 1 -> {
                if (taskPicVideoFragment != null) supportFragmentManager.beginTransaction().hide(taskPicVideoFragment!!).commit()
                if (taskSummarizeListFragment != null) supportFragmentManager.beginTransaction().hide(taskSummarizeListFragment!!).commit()
                supportFragmentManager.beginTransaction().show(dayTaskListFragment).commit()
            }
            2 -> {
                supportFragmentManager.beginTransaction().hide(dayTaskListFragment).commit()
                if (taskSummarizeListFragment != null) supportFragmentManager.beginTransaction().hide(taskSummarizeListFragment!!).commit()
                supportFragmentManager.beginTransaction().show(taskPicVideoFragment!!).commit()
            }
            3 -> {
                supportFragmentManager.beginTransaction().hide(dayTaskListFragment).commit()
                if (taskPicVideoFragment != null) supportFragmentManager.beginTransaction().hide(taskPicVideoFragment!!).commit()
                supportFragmentManager.beginTransaction().show(taskSummarizeListFragment!!).commit()
                // Reloads the summary with the current grouping each time the tab is shown.
                taskSummarizeListFragment?.refresh(mCurSummerizeType, true)
            }
        }
    }

    /**
     * Delivered on the main thread; a create event toggles the chooser just like the create icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: CreateTaskEvent) {
        createTask()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: ReLoadTaskEvent) {
        dayTaskListFragment.reloadTask()
    }

    override fun createPresenter(): TaskListPresenter {
        return TaskListPresenter()
    }

    /**
     * 初始化任务过滤弹出框
     */
    private fun initFilterPopupWindow() {
        //初始化popupwindow，用于筛选
        filterTaskView = FilterTaskSimpleView.Builder(this)
            .setOnPopDismissListener(this)
            .setOnFilterTaskListener(this).build()
        // Builds three full-screen popups, one per filter view, all sliding in with AnimRightin
        // and closing on outside touch. This one wraps the list filter, whose listeners are this
        // activity.
        mFilterPopupWindow = CommonPopupWindow.Builder(this)
            .setView(filterTaskView)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.AnimRightin)
            .setOutsideTouchable(true)
            .create()

        //初始化图片筛选
        filterTaskViewPic = FilterTaskPicView(this, object : FilterTaskPicView.FilterCallBackListener {
            // Picture filter callbacks: dismiss, hand confirmed items to TaskPicFragment, and
            // request pages with fromFragment false so results go only to this filter view.
            override fun onPopDismiss() {
                mFilterPopupWindowPic?.dismiss()
            }

            override fun onConfirmData(dataList: MutableList<TaskPicDetailBean>) {
                taskPicVideoFragment?.updateData(dataList)
            }

            override fun onRefreshData(starTime: String, endTime: String) {
                refreshPicData(false, starTime, endTime)
            }

            override fun onLoadMoreData(starTime: String, endTime: String) {
                loadMorePicData(false, starTime, endTime)
            }
        })
        mFilterPopupWindowPic = CommonPopupWindow.Builder(this)
            .setView(filterTaskViewPic)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.AnimRightin)
            .setOutsideTouchable(true)
            .create()


        //初始化巡店报告筛选
        filterTaskViewSummarize = FilterTaskSummarizeView.Builder(this, mTaskConfig.limitSelectionRange == 1)
            .setOnPopDismissListener(object : FilterTaskSummarizeView.OnPopDismissListener {
                // The builder flag above is mTaskConfig.limitSelectionRange == 1 as held when this
                // runs; a configuration that arrives later does not rebuild the view.
                override fun onPopDismiss() {
                    mFilterPopupWindowSummarize?.dismiss()
                }
            })
            .setOnFilterTaskListener(object : FilterTaskSummarizeView.OnFilterTaskListener {
                // A filter result closes the popup, stores the ranges and the people and
                // department ids in the summary fragment, and reloads it from page 1.
                override fun onFilterTask(createStartTime: String, createEndTime: String, startDateStr: String, endDateStr: String,
                                          userIds: String, creatorIds: String, depIds: String) {
                    mFilterPopupWindowSummarize?.dismiss()
                    taskSummarizeListFragment?.setFilterData(createStartTime, createEndTime, startDateStr, endDateStr, userIds, creatorIds, depIds)
                    taskSummarizeListFragment?.pageNum = 1
                    taskSummarizeListFragment?.refresh(mCurSummerizeType, true)
                }
            })
            .setPageType(0)
            .build()
        mFilterPopupWindowSummarize = CommonPopupWindow.Builder(this)
            .setView(filterTaskViewSummarize)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.AnimRightin)
            .setOutsideTouchable(true)
            .create()
    }

    /**
     * Dismiss request from the list filter view.
     */
    override fun onPopDismiss() {
        mFilterPopupWindow?.dismiss()
    }

    private fun showPopView() {
        // Copies the fragment's current dates and filter codes into the view so the popup reopens
        // with them; null dates become empty strings.
        if (null != filterTaskView) {
            val startDate = dayTaskListFragment.startData ?: ""
            val endDate = dayTaskListFragment.endData ?: ""
            val taskType = dayTaskListFragment.mTaskObj //任务对象
            val taskPeriodType = dayTaskListFragment.mTaskPeriodType //任务期限
            val mTaskOverdueType = dayTaskListFragment.mTaskOverdueType //逾期
            val mTaskCloseStatus = dayTaskListFragment.mTaskCloseStatus //关闭
            val mOrderByType = dayTaskListFragment.mOrderByType //排序
            filterTaskView!!.updateSelectDate(startDate, endDate, taskType, taskPeriodType, mTaskOverdueType, mTaskCloseStatus, mOrderByType, dayTaskListFragment.mTaskType, mPageType)
        }
        mFilterPopupWindow?.showAsDropDown(llPopRootView)
    }

    fun showPicPopView() {
        mFilterPopupWindowPic?.showAsDropDown(llPopRootView)
    }

    /**
     * Asks the picture filter adapter to redraw all rows.
     */
    fun updateFilterData() {
        filterTaskViewPic?.mAdapter?.notifyDataSetChanged()
    }

    private fun createTask() {
        // Needs TASK_CREATE plus either personnel or store creation. Each call then flips the
        // chooser between shown and hidden.
        if (LoginUtils.isPrivileges("TASK_CREATE")) {
            if (LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL") || LoginUtils.isPrivileges("TASK_CREATE_STORE")) {
                if (binding.llCreateOrDraft.visibility == View.VISIBLE) {
                    binding.llCreateOrDraft.visibility = View.GONE
                } else {
                    binding.llCreateOrDraft.visibility = View.VISIBLE
                }
            } else {
                ToastUtil.showToast(this@TaskListSimpleActivity, getString(R.string.lib_task_task_pls_get_person_or_store_mode_privilege))
            }
        } else {
            ToastUtil.showToast(this@TaskListSimpleActivity, getString(R.string.lib_task_privileges_none))
        }
    }

    /**
     * Closes the popup, then applies the chosen dates and filters to the list fragment; the status
     * comes from mTaskStatus, not from the popup.
     */
    override fun onFilterTask(taskObject: Int, startDateStr: String, endDateStr: String, taskPeriodType: Int, taskOverdue: Int,
                              taskCloseStatus: Int, orderByType: Int, taskType: Int) {
        mFilterPopupWindow?.dismiss()

        val taskPeriod = TaskPeriod()
        // Equal dates fill one day and its weekday, and a parse failure leaves the weekday unset.
        // Different dates fill weekBeginDate and weekEndDate.
        if (startDateStr == endDateStr) {
            taskPeriod.date = startDateStr
            try {
                val c = Calendar.getInstance()
                c.time = sdf.parse(startDateStr)
                val weekDay = DateChangeUtils.getWeekDayCn(c)
                taskPeriod.weekDay = weekDay
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        } else {
            taskPeriod.weekBeginDate = startDateStr
            taskPeriod.weekEndDate = endDateStr
        }
        dayTaskListFragment.setTaskDate(startDateStr, endDateStr)

        dayTaskListFragment.findTaskByFilter(taskObject, mTaskStatus, taskPeriodType, taskOverdue, taskCloseStatus, orderByType, taskType)
    }

    /**
     * Builds the filter popups once, on the first focus change; later focus changes skip this.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!isInitFilterView) {
            initFilterPopupWindow()
            isInitFilterView = true
        }
    }

    /**
     * 获取草稿数量
     */
    private fun getDraftList() {
        // Asks for page 1 with 10 items; only totalCount is shown.
        presenter?.getDraftList(this, 1, 10)
    }

    /**
     * 刷新图片数据
     *
     * @param starTime 开始时间，为空时沿用上次的时间
     * @param endTime  结束时间，为空时沿用上次的时间
     */
    fun refreshPicData(fromFragment: Boolean, starTime: String, endTime: String) {
        // Every refresh except the first shows the waiting dialog, which either result callback
        // closes.
        if (isFirstLoadPic) {
            isFirstLoadPic = false
        } else {
            startDialog(getString(R.string.lib_task_waitting_tips))
        }

        mPicNowPage = 1
        // Both dates must be non-empty to replace the range; if either is empty, both old values
        // stay.
        if (!StringUtils.isEmpty(starTime) && !StringUtils.isEmpty(endTime)) {
            mPicStartTime = starTime
            mPicEndTime = endTime
        }
        //网络请求获取图片列表
        presenter?.getPicListV2(this, mPicNowPage, PIC_MAX_PAGE_SIZE, mPicStartTime, mPicEndTime, fromFragment, mTaskStatus)
    }

    /**
     * 加载更多图片数据
     */
    fun loadMorePicData(fromFragment: Boolean, starTime: String, endTime: String) {
        //判断图片列表里的数量加载是否大于总数，大于直接提示不要再加载
        if (filterTaskViewPic!!.mAdapter.getItemCount() >= mPicTotalCount) {
            // Stops when the filter adapter already holds mPicTotalCount items, for example 40 of
            // 40. Both loading indicators end and no request goes out.
            ToastUtil.showToast(this, getString(R.string.lib_task_no_more))
            taskPicVideoFragment?.finishLoading()
            filterTaskViewPic?.finishLoading()
            return
        }
        //页码加一
        mPicNowPage++
        if (!fromFragment) {
            // Requests from the filter view bring their own range; requests from the fragment keep
            // the stored range.
            mPicStartTime = starTime
            mPicEndTime = endTime
        }
        //网络请求获取图片列表
        presenter?.getPicListV2(this, mPicNowPage, PIC_MAX_PAGE_SIZE, mPicStartTime, mPicEndTime, fromFragment, mTaskStatus)
    }


    /**
     * Stores the total. For fragment requests, page 1 goes to the fragment as a refresh and later
     * pages as load more. The filter view always gets the page along with its number.
     */
    override fun getPicListSuccess(fromFragment: Boolean, picturesList: List<TaskPicDetailBean>, totalNum: Int) {
        closeDialog()
        mPicTotalCount = totalNum
        if (fromFragment) {
            if (mPicNowPage == 1) {
                taskPicVideoFragment?.refreshDataSuccess(picturesList.toMutableList())
            } else {
                taskPicVideoFragment?.loadMoreDataSuccess(picturesList.toMutableList())
            }
        }
        filterTaskViewPic?.updateData(mPicNowPage, picturesList.toMutableList())
    }

    override fun getPicListError(msg: String?) {
        closeDialog()
        // Undoes the load-more increment, so a failed page 3 returns to 2 and the next load asks
        // for 3 again; page 1 stays at 1.
        if (mPicNowPage > 1) mPicNowPage--
        taskPicVideoFragment?.getPicListError(msg)
        filterTaskViewPic?.finishLoading()
    }

    /**
     * Applies the configuration to the list fragment and builds the more popup. Its actions open
     * search, agent handover or the temporary gallery, then dismiss the popup.
     */
    override fun onGetTaskConfiguration(config: TaskConfiguration) {
        mTaskConfig = config
        dayTaskListFragment.setStartAndEndTime(config)
        dayTaskListFragment.updateSideBarFilter(config.sidebarEffectClassification)
        builder = CommonPopupWindow.Builder(this)
            .setAnimationStyle(R.style.AnimDown)
            .setOutsideTouchable(true)
        taskListMorePopView = TaskListMorePopView(this, config, object : ITaskListMoreCallback {
            override fun onSearch() {
                val bundle = Bundle()
                bundle.putString(Constants.SEARCH_CONTENT, searchContent)
                // Request 37 brings back the keyword handled in onActivityResult.
                readyGoForResult(TaskSearchActivity::class.java, 37, bundle)
                popupWindow?.dismiss()
            }

            override fun onAgentHandover() {
                val bundle = Bundle()
                // Configuration values are passed on as extras.
                bundle.putInt("INSPECTOR_HANDOVER_TYPE", config.inspectorHandoverType)
                readyGo(TaskAgentActivity::class.java, bundle)
                popupWindow?.dismiss()
            }

            override fun onTempGallery() {
                val bundle = Bundle()
                bundle.putInt("TASK_SHOOTING_DURATION", config.shootingDuration)
                readyGo(TaskTempGalleryActivity::class.java, bundle)
                popupWindow?.dismiss()
            }

        })
        builder?.setView(taskListMorePopView)
        popupWindow = builder?.create()
    }

    /**
     * 设置当前页面的水印背景
     */
    private fun setWaterMark() {
        //设置水印
        var type = 0
        // Every page type from 0 to 3 uses type 71; any other value leaves 0.
        when (mPageType) {
            0, 1, 2, 3 -> type = 71
        }
        if (WaterMarkUtils.getChildrenBean(type, AppDataAttach.cacheWatermark) != null) {
            // Transparency is a percent mapped to 0..255 and then halved for the alpha: the
            // fallback 6 gives 6 * 255 / 100 = 15, and alpha 7 in integer math.
            val aa =
                    (WaterMarkUtils.getChildrenBean(type, AppDataAttach.cacheWatermark)?.whiteTransparency ?: 6) * 255 / 100
            val markName = WaterMarkUtils.getMarkName(WaterMarkUtils.getChildrenBean(type, AppDataAttach.cacheWatermark),
                                                      LoginUtils.getCachedUser()?.groupName,
                                                      LoginUtils.getCachedUser()?.userName,
                                                      LoginUtils.getCachedUser()?.showName,
                                                      LoginUtils.getCachedUser()?.tel)
            // Draws the mark text over the whole frame with arguments -15 and 14 in bold type.
            // Without a matching entry, a transparent drawable clears any earlier mark.
            binding.flBg.foreground = WaterMarkBg(this, markName,   -15, 14,
                                  Color.argb(aa / 2, 0, 0, 0), Typeface.DEFAULT_BOLD)
        } else {
            binding.flBg.foreground = ContextCompat.getDrawable(this, R.drawable.transparent)
        }

    }

    override fun dealClickAction(v: View) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Only organization choices update the summary filter's departments, and only once that
        // view exists.
        if(event.type == "ORGANIZATION"){
            if(filterTaskViewSummarize != null){
                // Names and ids are passed as the toString of the event fields.
                val organizationName: String = event.names.toString()
                val organizationIds: String = event.ids.toString()
                filterTaskViewSummarize?.setDeptData(organizationName, organizationIds)
            }
        }
    }

    /**
     * The draft button reads the badge text, so a null model shows 0 and leads to the no-history
     * toast.
     */
    override fun getDraftListSuccess(data: TaskDraftModel?) {
        taskDraftModel = data
        if (data != null) {
            binding.tvDraftCount.text = data.totalCount.toString()
        } else {
            binding.tvDraftCount.text = "0"
        }
    }

    /**
     * A failure only logs; the badge keeps its last value.
     */
    override fun getDraftListError(msg: String?) {
        KLog.e("ToolbarActivity", "获取草稿失败")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only OK results: 37 carries a search keyword, and 10001 follows task creation or
        // draft editing and refreshes the draft count.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                37 -> {
                    try {
                        // The keyword is kept as searchContent for the next search and filters the
                        // list by name.
                        searchContent = data?.extras?.getString("SEARCH_KEYWORD").toString()
                        pageNum = 1
                        //进行筛选
                        dayTaskListFragment.findTaskByName(searchContent)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                10001 -> {
                    try {
                        getDraftList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
    }

    override fun getIntentData(bundle: Bundle) {

    }

    companion object {

        /**
         * Keys get the user id appended, so each login keeps its own saved role and status.
         */
        const val SP_KEY_TASK_ROLE_TYPE = "SP_KEY_TASK_ROLE_TYPE"
        const val SP_KEY_TASK_STATUS_TYPE = "SP_KEY_TASK_STATUS_TYPE"

        /**
         * Same values as mPageType.
         */
        const val PAGE_TYPE_LIST = 0
        const val PAGE_TYPE_OVERVIEW = 1
        const val PAGE_TYPE_PIC = 2
        const val PAGE_TYPE_SUMMARIZE = 3

        /**
         * Picture page size sent with every getPicListV2 request.
         */
        private const val PIC_MAX_PAGE_SIZE = 20
    }
}
