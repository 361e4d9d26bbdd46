/*
 * Builds the create-or-edit screen for a robot task. The user picks a task type, a robot, and
 * paths, shelves or a flow point, then an immediate or scheduled run, repeat days, reminders and
 * loop settings, and the screen submits them through the presenter. All choices live in one
 * CreateTaskUpLoadInfo held by createTaskUpLoadInfo. Click handlers and dialog callbacks change
 * that object in place and re-post it, and one observer redraws the labels and sections from it.
 * initViews starts four list requests, and each success or failure callback counts down the latch.
 * A coroutine waits on the latch and then runs QueryTaskDetailAction on the main thread, and
 * finalSubmitData validates the fields and sends them.
 */
package com.teldatro.lib_robot.ui.activity.task

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.DeleteTaskSuccessEvent
import com.teldatro.lib_robot.databinding.ActivityCreateTaskV2Binding
import com.teldatro.lib_robot.databinding.ItemChooseWeekAndMonthBinding
import com.teldatro.lib_robot.iview.ICreateTaskV2View
import com.teldatro.lib_robot.presenter.CreateTaskV2Presenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.RobotCreateTaskChooseDialog
import com.teldatro.lib_robot.wiget.RobotListChooseInfoCommonDialog
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.EditTaskInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotCommonChoose
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.model.robot.RobotTaskTypeInfo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * V2 版创建任务
 */
class CreateTaskV2Activity: BaseMvpBindingActivity<ICreateTaskV2View, CreateTaskV2Presenter, ActivityCreateTaskV2Binding>(),
    ICreateTaskV2View, TextWatcher, TabLayout.OnTabSelectedListener {

    /**
     * Department id from the intent, passed to every list request and to the contact picker. It
     * stays -1 only when the bundle is null; a bundle without DEP_ID yields 0, since Bundle.getInt
     * defaults to 0.
     */
    private var depId = -1
    private var shopName = ""
    /**
     * Both 0 and -200 make the title and the submit button read as create; any other value reads
     * as edit. getIntentData leaves -200 only for a null bundle; a bundle without ROBOT_TASK_ID
     * yields 0.
     */
    var robotTaskId = -200
    /**
     * Created on the first click of the robot, path, shelf or repeat row and then reused for all
     * four; setModel picks which list it shows. The three data lists are handed to it only when it
     * is created.
     */
    private lateinit var robotCreateTaskChooseDialog: RobotCreateTaskChooseDialog
    /**
     * Each of the four list requests (robots, paths, shelves, points) calls countDown exactly
     * once, on success or on failure. A fifth request would need the count raised. A request that
     * never reports back would keep the page data from ever loading.
     */
    private val countDownLatch = CountDownLatch(4)
    /**
     * 是否展示营销模式配置
     */
    private val isShowMarketConfig = MutableLiveData<Boolean>(false)
    /**
     * It starts with an empty instance, and every later post re-posts that same object, which the
     * !! reads across the class rely on. Most handlers change fields in place and call postValue
     * only to make the observer redraw.
     */
    val createTaskUpLoadInfo = MutableLiveData<CreateTaskUpLoadInfo>(CreateTaskUpLoadInfo())
    /**
     * Filled by the list callbacks with clear plus addAll, so this list object keeps its identity
     * after it is handed to the choose dialog. Picks are kept as appIsChoose flags on its items
     * and are read back from here.
     */
    private val pathDataList: ArrayList<DepPathListInfo> = ArrayList()
    private val shelfDataList: ArrayList<Obstacle> = ArrayList()
    private val listRobotListModel: ArrayList<RobotListModel> = ArrayList()
    /**
     * Holds only points whose positionType is 1 and is replaced as a whole by the point-list
     * callback. The point dialog returns an index into this list.
     */
    private var listRobotPosInfo :List<RobotPosInfo> = ArrayList()
    /**
     * Rebuilt by initChooseType with taskType codes 1 to 5; the type dialog's result is an index
     * into it.
     */
    private var listTaskType: List<RobotTaskTypeInfo> = ArrayList()
    /**
     * One cell of the repeat grid. id is the position number, name is the label shown, appIsChoose
     * is the toggle state, and desc is the weekday token written into daysOfWeek; only week cells
     * set desc.
     */
    data class ChooseBean(var id: Int,var name: String,var appIsChoose: Boolean = false,var desc: String? = null)
    private lateinit var dateAdapter: BaseBindingAdapter<ItemChooseWeekAndMonthBinding, ChooseBean>
    /**
     * Seven week cells in Sunday-first order, filled in initViews. queryDetailByIdSuccess relies
     * on this order when it maps SUNDAY to index 0 through SATURDAY to index 6.
     */
    private val weekDataList: ArrayList<ChooseBean> = ArrayList()
    /**
     * Thirty-one day cells whose id is the day number and whose name is the zero-padded label,
     * e.g. day 5 is named 05. That label is what gets joined into daysOfMonth.
     */
    private val monthDataList: ArrayList<ChooseBean> = ArrayList<ChooseBean>().apply {
        for (i in 1..31) {
            this.add(ChooseBean(i, i.formatNumber(), false,null))
        }
    }
    //初始选中的执行方式标签下标
    private var comeForm: Int = 1
    /**
     * Left-pads to two digits: 7 becomes 07, 12 stays 12, and 100 stays 100.
     */
    private fun Int.formatNumber(): String {
        return this.toString().padStart(2, '0')
    }

    /**
     * Fills the type list and wires the type row to a single-choice dialog. Picking a different
     * type clears executeTime unless the old type was 4: going from 1 to 4 clears it, from 4 to 2
     * keeps it, and picking the same type keeps it. The type code and name are then written and
     * the object re-posted, so the observer swaps the target sections.
     */
    private fun initChooseType() {
        listTaskType = ArrayList()
        (listTaskType as ArrayList<RobotTaskTypeInfo>).apply {
            this.add(
                RobotTaskTypeInfo(1,getString(R.string.robot_quick_start_content))
            )
            this.add(RobotTaskTypeInfo(2,getString(R.string.robot_shelf_empty_check)))
            this.add(RobotTaskTypeInfo(3,getString(R.string.robot_active_sales_mode_tips)))
            this.add(RobotTaskTypeInfo(4,getString(R.string.str_robot_flow_detect)))
            this.add(RobotTaskTypeInfo(5,getString(R.string.robot_shelf_empty_check_s)))
        }
        binding.tvChooseType.setOnClickListener {
            // A new dialog instance is built on every click of the type row.
            val robotListChooseInfoCommonDialog =
                RobotListChooseInfoCommonDialog(this, getString(R.string.membership_blacklist_kinds), false)
            robotListChooseInfoCommonDialog.apply {
                this.builder()
                this.dateList = listTaskType as MutableList<RobotCommonChoose>
                this.show()
            }
            robotListChooseInfoCommonDialog.onResult = {
                val tmp = createTaskUpLoadInfo.value
                if (tmp?.taskType == listTaskType[it].taskType) {
                    //选择一样的类型 不用清空
                } else {
                    //选择不一样的类型 需要清空
                    //从客流检测换成其他类型时保留执行时间 其余情况清除执行时间
                    if (!(tmp?.taskType == 4 && listTaskType[it].taskType != 4)) {
                        tmp?.executeTime = null
                    }
                }
                tmp?.taskType = listTaskType[it].taskType
                tmp?.taskName = listTaskType[it].taskTypeName
                createTaskUpLoadInfo.postValue(tmp)
            }
        }
    }

    /**
     * Sets up the title, the tabs, the observers and every click handler, and starts the four list
     * requests that release the detail load.
     */
    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
        setTitle("")
        binding.inTitleBar.toolbarTitle1.text = getString(
            if (robotTaskId == 0 || robotTaskId == -200)
                R.string.robot_create_task_title else R.string.robot_edit_task_title
        )
        binding.inTitleBar.toolbarTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null)

        // The desc tokens are what daysOfWeek is built from and parsed back into; the labels come
        // from resource strings.
        weekDataList.add(ChooseBean(1,getString(R.string.robot_shelf_position_week_7), desc = "SUNDAY"))
        weekDataList.add(ChooseBean(2,getString(R.string.robot_shelf_position_week_1), desc = "MONDAY"))
        weekDataList.add(ChooseBean(3,getString(R.string.robot_shelf_position_week_2), desc = "TUESDAY"))
        weekDataList.add(ChooseBean(4,getString(R.string.robot_shelf_position_week_3), desc = "WEDNESDAY"))
        weekDataList.add(ChooseBean(5,getString(R.string.robot_shelf_position_week_4), desc = "THURSDAY"))
        weekDataList.add(ChooseBean(6,getString(R.string.robot_shelf_position_week_5), desc = "FRIDAY"))
        weekDataList.add(ChooseBean(7,getString(R.string.robot_shelf_position_week_6), desc = "SATURDAY"))

        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        binding.tabChooseType.setTabRippleColor(null)
        binding.tabChooseType.addTab(
            binding.tabChooseType.newTab().setText(getString(R.string.robot_message_task_execute_type_immediate))
        )
        binding.tabChooseType.addTab(
            binding.tabChooseType.newTab().setText(getString(R.string.robot_message_task_execute_type_schedule))
        )
        // The listener is not attached yet, so select does not reach onTabSelected, and the direct
        // call below applies the first tab once. With scheduleType and appLastScheduleType both
        // unset, tab 0 yields immediately and tab 1 yields weekly.
        binding.tabChooseType.getTabAt(comeForm)?.select()
        onTabSelected(binding.tabChooseType.getTabAt(comeForm))
        // Attached after the initial call, so from here on only user taps drive onTabSelected.
        binding.tabChooseType.addOnTabSelectedListener(this)
        binding.tvCreate.text = getString(
            if (robotTaskId == 0 || robotTaskId == -200)
                R.string.robot_create_task_title else R.string.robot_edit_task_title
        )
        // Redraws the screen from the posted object. Visibility follows taskType: paths show for 1
        // and 3, shelves for 2 and 5, and the flow point for 4. Price-tag inspection shows only
        // for 2, and the marketing config block is hidden only for 4.
        createTaskUpLoadInfo.observe(this) {
            it ?: return@observe
            binding.switchPriceTagInspection.setChecked(it.isPriceTagCheckOpen ?: false)
            binding.switchOpenPush.setChecked(it.isRemind ?: false)
            binding.switchOpenPushFinish.setChecked(it.isFinishRemind ?: false)
            binding.conChoosePath.visibility = if (it.taskType == 1 || it.taskType == 3) View.VISIBLE else View.GONE
            binding.conChooseShelf.visibility = if (it.taskType == 2 || it.taskType == 5) View.VISIBLE else View.GONE
            binding.conChoosePoint.visibility = if (it.taskType == 4) View.VISIBLE else View.GONE
            binding.conActionChooseMarketConfig.visibility = if (it.taskType == 4) View.GONE else View.VISIBLE
            binding.conPriceTagInspection.visibility = if (it.taskType == 2) View.VISIBLE else View.GONE
            binding.line4.visibility = if (it.taskType == 4) View.GONE else View.VISIBLE
            binding.tvChooseType.text = it.taskName
            binding.tvChooseRobot.text = it.robotName
            binding.tvChoosePath.text = it.pathNames?.joinToString(",")?.trim()
            binding.tvChooseShelf.text = it.obstacleNames?.joinToString(",")?.trim()
            binding.tvSelectRemindPerson.text = it.remindPeopleName?.joinToString(",")?.trim()
            binding.tvSelectRemindPersonFinish.text = it.finishRemindPeopleName?.joinToString(",")?.trim()
            binding.tvChoosePoint.text = it.positionName
            binding.tvChooseTime.text = it.executeTime
            // Any scheduleType other than the three repeat values, immediately included, leaves
            // the repeat label empty.
            binding.tvChooseRepeat.text = when(it.scheduleType) {
                "weekly" -> {
                    //每周
                    getString(R.string.robot_weekly)
                }

                "monthly" -> {
                    //每月
                    getString(R.string.robot_monthly)
                }

                "one_time" -> {
                    //单次
                    getString(R.string.robot_one_time)
                }
                else -> {
                    null
                }
            }
            // Weekly and monthly share one adapter by swapping its list. The cell objects keep
            // their appIsChoose flags across swaps, so ticks made under one schedule are still
            // there after switching back.
            when(it.scheduleType) {
                "weekly" -> {
                    binding.recRepeat.visibility = View.VISIBLE
                    dateAdapter.setNewInstance(weekDataList)
                }
                "monthly" -> {
                    binding.recRepeat.visibility = View.VISIBLE
                    dateAdapter.setNewInstance(monthDataList)
                }
                else -> {
                    binding.recRepeat.visibility = View.GONE
                }
            }
        }
        // Only the arrow icon and the content visibility react; the advanced-config toggle flips
        // the stored Boolean.
        isShowMarketConfig.observe(this) {
            binding.imMarketConfig.setImageResource(if (it == true) R.drawable.ico_arrow_down_new else R.drawable.ico_right_arrow)
            binding.conMarketConfigContent.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // 等待机器人、路线、货架、点位四个列表都返回后再处理页面数据
        lifecycleScope.launch(Dispatchers.IO) {
            countDownLatch.await()
            withContext(Dispatchers.Main) {
                QueryTaskDetailAction(this@CreateTaskV2Activity).run { invoke() }
            }
        }
        presenter.getRobotList(this@CreateTaskV2Activity, depId)
        presenter.getDepPathList(this@CreateTaskV2Activity, depId)
        presenter.getShelfList(this@CreateTaskV2Activity, depId)
        presenter.getRobotPointPositionPageList(this,depId,1)
        initChooseType()
        // Robot row, using the shared dialog in mode 0. The first robot with appIsChoose set
        // becomes the task's robot. If none is flagged, robotName and mac are both cleared, and
        // finalSubmitData then refuses to submit.
        binding.conActionContent.setOnClickListener {
            if (!this::robotCreateTaskChooseDialog.isInitialized) {
                robotCreateTaskChooseDialog = RobotCreateTaskChooseDialog(this)
                robotCreateTaskChooseDialog.builder()
                robotCreateTaskChooseDialog.setRobotList(listRobotListModel)
                robotCreateTaskChooseDialog.setRecPathList(pathDataList)
                robotCreateTaskChooseDialog.setShelfList(shelfDataList)
            }
            robotCreateTaskChooseDialog.apply {
                this.setModel(0)
                this.show()
                // onResult is reassigned on every open, so the dialog's result always goes to the
                // row that opened it last.
                this.onResult = {
                    val tmp = listRobotListModel.firstOrNull { it.appIsChoose }
                    createTaskUpLoadInfo.value!!.let {
                        if (tmp == null) {
                            it.robotName = null
                            it.mac = null
                        } else {
                            it.robotName = tmp.name
                            it.mac = tmp.mac
                        }
                        createTaskUpLoadInfo.postValue(it)
                    }
                }
            }
        }
        // Path row, mode 1. Names and ids come from two passes over the same flagged items in list
        // order, so index i of pathNames matches index i of pathIds. A null pathId is stored as
        // -200 and a null name as an empty string.
        binding.conChoosePath.setOnClickListener {
            if (!this::robotCreateTaskChooseDialog.isInitialized) {
                robotCreateTaskChooseDialog = RobotCreateTaskChooseDialog(this)
                robotCreateTaskChooseDialog.builder()
                robotCreateTaskChooseDialog.setRobotList(listRobotListModel)
                robotCreateTaskChooseDialog.setRecPathList(pathDataList)
                robotCreateTaskChooseDialog.setShelfList(shelfDataList)
            }
            robotCreateTaskChooseDialog.apply {
                this.setModel(1)
                this.show()
                this.onResult = {
                    createTaskUpLoadInfo.value!!.let {
                        it.pathNames = pathDataList.filter { it.appIsChoose }.map { it.name ?: "" }.toMutableList()
                        it.pathIds = pathDataList.filter { it.appIsChoose }.map { it.pathId ?: -200 }.toMutableList()
                        createTaskUpLoadInfo.postValue(it)
                    }
                }
            }
        }
        // Shelf row, mode 2. Both passes sort by obstacleId so names stay paired with ids; e.g.
        // flagged ids 7 and 3 give obstacleIds [3, 7] with their names in the same order. A null
        // id is stored as -200.
        binding.conChooseShelf.setOnClickListener {
            if (!this::robotCreateTaskChooseDialog.isInitialized) {
                robotCreateTaskChooseDialog = RobotCreateTaskChooseDialog(this)
                robotCreateTaskChooseDialog.builder()
                robotCreateTaskChooseDialog.setRobotList(listRobotListModel)
                robotCreateTaskChooseDialog.setRecPathList(pathDataList)
                robotCreateTaskChooseDialog.setShelfList(shelfDataList)
            }
            robotCreateTaskChooseDialog.apply {
                this.setModel(2)
                this.show()
                this.onResult = {
                    createTaskUpLoadInfo.value!!.let {
                        it.obstacleNames = shelfDataList.filter { it.appIsChoose }
                            .sortedBy { it.obstacleId }
                            .map { it.obstacleName ?: "" }.toMutableList()
                        it.obstacleIds = shelfDataList.filter { it.appIsChoose }
                            .sortedBy { it.obstacleId }
                            .map { it.obstacleId ?: -200 }.toMutableList()
                        createTaskUpLoadInfo.postValue(it)
                    }
                }
            }
        }
        // Flow point row. The result index is used only when the filtered point list is not empty.
        // The object is re-posted either way, so an empty list leaves the previous point in place.
        binding.conChoosePoint.setOnClickListener {
            val robotListChooseInfoCommonDialog =
                RobotListChooseInfoCommonDialog(this, this.getString(R.string.str_robot_flow_point), false)
            robotListChooseInfoCommonDialog.apply {
                this.builder()
                this.dateList = listRobotPosInfo as MutableList<RobotCommonChoose>
                this.show()
            }
            robotListChooseInfoCommonDialog.onResult = {
                createTaskUpLoadInfo.value.let { tmp ->
                    if (listRobotPosInfo.isNotEmpty()) {
                        tmp?.positionId = listRobotPosInfo[it].id
                        tmp?.positionName = listRobotPosInfo[it].name
                    }
                    createTaskUpLoadInfo.postValue(tmp)
                }
            }
        }
        // The three switches write their state into the current object without posting, because
        // the switch already shows it. finalSubmitData reads the switches again before sending.
        binding.switchOpenPush.setOnCheckedChangeListener { buttonView, isChecked ->
            createTaskUpLoadInfo.value?.let {
                it.isRemind = binding.switchOpenPush.isChecked
            }
        }
        binding.switchPriceTagInspection.setOnCheckedChangeListener { buttonView, isChecked ->
            createTaskUpLoadInfo.value?.let {
                it.isPriceTagCheckOpen = binding.switchPriceTagInspection.isChecked
            }
        }
        binding.switchOpenPushFinish.setOnCheckedChangeListener { buttonView, isChecked ->
            createTaskUpLoadInfo.value?.let {
                it.isFinishRemind = binding.switchOpenPushFinish.isChecked
            }
        }
        // Finish-reminder contacts. The current finishRemindPeople ids are wrapped in bare User
        // objects that carry only an id and are passed to the picker as the users already chosen.
        // A null id list passes null rather than an empty list, and the picked users go to
        // FinishRemindContactCallback.
        binding.conSelectRemindPersonFinish.setOnClickListener {
            ContactManager.openContact(
                this, "CONTACT_MUTI",null,
                "",false,false,false, false,createTaskUpLoadInfo.value?.finishRemindPeople?.let {
                    val arrayList = ArrayList<User>()
                    it.forEach {
                        val tmp = User()
                        tmp.id = it
                        arrayList.add(tmp)
                    }
                    arrayList
                },
                true,depId,false, false,
                FinishRemindContactCallback(this)
            )
        }
        // Same as the finish-reminder row, but built from remindPeople, with the result delivered
        // to RemindContactCallback.
        binding.conSelectRemindPerson.setOnClickListener {
            ContactManager.openContact(
                this, "CONTACT_MUTI",null,
                "",false,false,false, false,createTaskUpLoadInfo.value?.remindPeople?.let {
                    val arrayList = ArrayList<User>()
                    it.forEach {
                        val tmp = User()
                        tmp.id = it
                        arrayList.add(tmp)
                    }
                    arrayList
                },
                true,depId,false, false,
                RemindContactCallback(this)
            )
        }
        // Opens the time editor with request code 200, which onActivityResult matches.
        // ROBOT_TASK_TIME_MUT is true for type 4, false when same-day looping is on, and true
        // otherwise, while ROBOT_TASK_TIME_RANGE is true only for type 4. For example, type 1 with
        // enableCurrDayLoop true sends MUT false and RANGE false.
        binding.conActionChooseTime.setOnClickListener {
            OvoRouter.build("/lib_robot/EditTimeActivity")
                .withString("ROBOT_TASK_TIME_STR", createTaskUpLoadInfo.value?.executeTime)
                .withBoolean("ROBOT_TASK_TIME_MUT",  if (createTaskUpLoadInfo.value?.taskType != null && createTaskUpLoadInfo.value?.taskType == 4) {
                    true
                } else if (createTaskUpLoadInfo.value?.enableCurrDayLoop == true) {
                    false
                } else {
                    true
                })
                .withBoolean("ROBOT_TASK_TIME_RANGE", createTaskUpLoadInfo.value?.taskType != null && createTaskUpLoadInfo.value?.taskType == 4)
                .navigation(this, 200)
        }
        // The !! holds because isShowMarketConfig starts as false and only Booleans are posted to
        // it.
        binding.tvRobotAdvancedConfig.setOnClickListener {
            isShowMarketConfig.postValue(!isShowMarketConfig.value!!)
        }
        // Attaches the loop checkbox, the active-selling switch and the loop-count watcher.
        // queryDetailByIdSuccess detaches and reattaches them around its own writes.
        marketConfigListener()
        // Repeat grid adapter. Tapping a cell flips its flag and rebuilds the whole day string, in
        // list order, from the list that matches scheduleType. Ticking Monday and Friday gives
        // MONDAY,FRIDAY, and ticking days 1 and 15 gives 01,15. The string is written in place
        // without a post, and notifyDataSetChanged alone redraws the cells.
        dateAdapter = object : BaseBindingAdapter<ItemChooseWeekAndMonthBinding, ChooseBean>() {
            override fun convert(
                holder: VBViewHolder<ItemChooseWeekAndMonthBinding>,
                item: ChooseBean
            ) {
                holder.vb.tvData.text = item.name
                if (item.appIsChoose) {
                    holder.vb.tvData.setTextColor(ContextCompat.getColor(this@CreateTaskV2Activity, R.color.white))
                    holder.vb.tvData.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
                } else {
                    holder.vb.tvData.setTextColor(ContextCompat.getColor(this@CreateTaskV2Activity, R.color.color_FFCCCCCC))
                    holder.vb.tvData.background = null
                }
                holder.vb.tvData.setOnClickListener {
                    item.appIsChoose = !item.appIsChoose
                    createTaskUpLoadInfo.value!!.let {
                        if (it.scheduleType == "weekly") {
                            it.daysOfWeek = weekDataList.filter { it.appIsChoose }.joinToString(",") { it.desc ?: "" }.trim()
                        } else if (it.scheduleType == "monthly") {
                            it.daysOfMonth = monthDataList.filter { it.appIsChoose }.joinToString(",") { it.name }.trim()
                        }
                    }
                    notifyDataSetChanged()
                }
            }

            // Cells are square and sized so that seven fit across: the screen width minus 69 dp,
            // divided by 7 with integer division. At 1080 px wide and 3x density this gives (1080
            // - 207) / 7 = 124 px.
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): VBViewHolder<ItemChooseWeekAndMonthBinding> {
                val holder = super.onCreateViewHolder(parent, viewType)
                val layoutParams = holder.vb.tvData.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context,
                    69f)) / 7
                layoutParams.height = layoutParams.width
                holder.vb.tvData.layoutParams = layoutParams
                return holder
            }
        }
        binding.recRepeat.adapter = dateAdapter
        // Seven columns match the seven weekdays; the 31 month cells wrap over five rows.
        binding.recRepeat.layoutManager = GridLayoutManager(this,7)
        // Repeat row, mode 3. The first flagged entry of the dialog's dataRepeatList sets the
        // schedule: id 1 is weekly, 2 is monthly and 3 is one_time. If no entry is flagged, or the
        // id is anything else, scheduleType stays as it was.
        binding.conActionChooseRepeat.setOnClickListener {
            if (!this::robotCreateTaskChooseDialog.isInitialized) {
                robotCreateTaskChooseDialog = RobotCreateTaskChooseDialog(this)
                robotCreateTaskChooseDialog.builder()
                robotCreateTaskChooseDialog.setRobotList(listRobotListModel)
                robotCreateTaskChooseDialog.setRecPathList(pathDataList)
                robotCreateTaskChooseDialog.setShelfList(shelfDataList)
            }
            robotCreateTaskChooseDialog.apply {
                this.setModel(3)
                this.show()
                this.onResult = {
                    val dataBean = this.dataRepeatList.firstOrNull { it.appIsChoose }
                    when(dataBean?.id) {
                        1 -> {
                            //每周
                            createTaskUpLoadInfo.value!!.let {
                                it.scheduleType = "weekly"
                                createTaskUpLoadInfo.postValue(it)
                            }
                        }
                        2 -> {
                            //每月
                            createTaskUpLoadInfo.value!!.let {
                                it.scheduleType = "monthly"
                                createTaskUpLoadInfo.postValue(it)
                            }
                        }
                        3 -> {
                            //单次
                            createTaskUpLoadInfo.value!!.let {
                                it.scheduleType = "one_time"
                                createTaskUpLoadInfo.postValue(it)
                            }
                        }
                    }
                }
            }
        }

        binding.tvCreate.setOnClickListener {
            finalSubmitData()
        }
    }
    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops. The order is
     * robot mac, then paths for types 1 and 3, shelves for 2 and 5, a point for 4, an execute time
     * for every schedule except immediately, and last the repeat days for weekly or monthly. Only
     * after all checks pass are fields that do not fit the type or schedule set to null.
     */
    private fun finalSubmitData() {
        createTaskUpLoadInfo.value!!.let {
            if (it.mac.isNullOrBlank()) {
                ToastUtil.showToast(this,getString(R.string.robot_choose_robot_dialog))
                return
            }
            if (it.taskType == 1 || it.taskType == 3) {
                if (it.pathIds.isNullOrEmpty()) {
                    ToastUtil.showToast(this,getString(R.string.robot_choose_path_dialog))
                    return
                }
            }
            if (it.taskType == 2 || it.taskType == 5) {
                if (it.obstacleIds.isNullOrEmpty()) {
                    ToastUtil.showToast(this,getString(R.string.robot_choose_shelf_dialog))
                    return
                }
            }
            if (it.taskType == 4 && it.positionId == null) {
                ToastUtil.showToast(this,getString(R.string.robot_choose_select_the_passenger_flow_points))
                return
            }
            if (it.scheduleType != "immediately") {
                if (it.executeTime.isNullOrBlank()) {
                    ToastUtil.showToast(this,getString(R.string.robot_choose_time_tips))
                    return
                }
            }
            if (it.scheduleType == "weekly") {
                if (it.daysOfWeek.isNullOrBlank()) {
                    ToastUtil.showToast(this,getString(R.string.robot_choose_time_repeat_tips_2))
                    return
                }
            }
            if (it.scheduleType == "monthly") {
                if (it.daysOfMonth.isNullOrBlank()) {
                    ToastUtil.showToast(this,getString(R.string.robot_choose_time_repeat_tips_2))
                    return
                }
            }
            // Switch states are read from the views instead of the copies stored by the listeners.
            // Price-tag inspection is forced off unless the type is 2.
            it.isPriceTagCheckOpen = if (it.taskType == 2) binding.switchPriceTagInspection.isChecked else false
            it.isRemind = binding.switchOpenPush.isChecked
            it.isFinishRemind = binding.switchOpenPushFinish.isChecked
            // Each type keeps only its own target: 1 and 3 keep paths, 2 and 5 keep shelves, and 4
            // keeps the point and also drops same-day looping. A type code outside 1 to 5 keeps
            // all three.
            if (it.taskType == 1 || it.taskType == 3) {
                it.obstacleIds = null
                it.obstacleNames = null
                it.positionId = null
                it.positionName = null
            }
            if (it.taskType == 2 || it.taskType == 5) {
                it.pathIds = null
                it.pathNames = null
                it.positionId = null
                it.positionName = null
            }
            if (it.taskType == 4) {
                it.pathIds = null
                it.pathNames = null
                it.obstacleIds = null
                it.obstacleNames = null
                it.enableCurrDayLoop = false
                it.currDayPredictLoopTimes = null
            }
            // Repeat days that do not match the schedule are dropped, so a task switched from
            // weekly to monthly does not send its earlier weekdays.
            if (it.scheduleType == "monthly") {
                it.daysOfWeek = null
            }
            if (it.scheduleType == "weekly") {
                it.daysOfMonth = null
            }
            if (it.scheduleType == "one_time") {
                it.daysOfMonth = null
                it.daysOfWeek = null
            }
            if (it.scheduleType == "immediately") {
                it.daysOfMonth = null
                it.daysOfWeek = null
                // An immediate type 4 task gets a window from now until 23:59, e.g. 14:05-23:59.
                // The time check above was skipped for immediately, so this is where its
                // executeTime is set.
                if (it.taskType == 4) {
                    it.executeTime = getTimeString()
                }
            }
            // The name is always recomputed from the type code, overwriting the value set by the
            // detail load or the type dialog; an unknown code gives an empty name.
            it.taskName = when(it.taskType) {
                1 -> { getString(R.string.robot_quick_start_content) }
                2 -> { getString(R.string.robot_shelf_empty_check) }
                3 -> { getString(R.string.robot_active_sales_mode_tips) }
                4 -> { getString(R.string.str_robot_flow_detect) }
                5 -> { getString(R.string.robot_shelf_empty_check_s) }
                else -> {""}
            }
            // Within this class, taskId is set only by queryDetailByIdSuccess, so a screen with no
            // loaded detail creates a new task.
            if (it.taskId == null) {
                //新增
                presenter.createTask(this, it)
            } else {
                presenter.updateTask(this, it)
            }
        }
    }

    /**
     * Returns the current local time as HH:mm joined to the fixed end 23:59, e.g. 09:30-23:59 at
     * half past nine. Any exception yields an empty string.
     */
    fun getTimeString(): String {
        return try {
            // 时分格式化器（如：09:30）
            val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            // 获取当前时间
            val currentDate = Date()
            // 格式化当前时间为字符串
            val formattedTime = dateFormat.format(currentDate)
            "$formattedTime-23:59"
        } catch (e: Exception) {
            ""
        }
    }


    override fun createPresenter(): CreateTaskV2Presenter {
        return CreateTaskV2Presenter()
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the fallbacks -1, -200 and 1 apply only when
     * the bundle itself is null.
     */
    override fun getIntentData(bundle: Bundle?) {
        depId = bundle?.getInt("DEP_ID") ?: -1
        shopName = bundle?.getString("SHOP_NAME") ?: ""
        robotTaskId = bundle?.getInt("ROBOT_TASK_ID") ?: -200
        comeForm = bundle?.getInt("COME_FORM") ?: 1
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Success callbacks replace the list contents in place and count down once. Error callbacks
     * only count down, which leaves the list as it was.
     */
    override fun getDepPathListSuccess(data: List<DepPathListInfo>?) {
        pathDataList.clear()
        pathDataList.addAll(data ?: ArrayList())
        countDownLatch.countDown()
    }

    override fun getDepPathListError(errorMessage: String?) {
        countDownLatch.countDown()
    }

    override fun getRobotListSuccess(data: List<RobotListModel>?) {
        listRobotListModel.clear()
        listRobotListModel.addAll(data ?: ArrayList())
        countDownLatch.countDown()
    }

    override fun getRobotListError(errorMessage: String?) {
        countDownLatch.countDown()
    }

    override fun getShelfListSuccess(data: List<Obstacle>?) {
        shelfDataList.clear()
        shelfDataList.addAll(data ?: ArrayList())
        countDownLatch.countDown()
    }

    override fun getShelfListError(errorMessage: String?) {
        countDownLatch.countDown()
    }

    /**
     * Posts DeleteTaskSuccessEvent(true) on the default EventBus, so its subscribers are told
     * before the screen closes.
     */
    override fun onCreateTaskSuccess() {
        EventBus.getDefault().post(DeleteTaskSuccessEvent(true))
        finish()
    }

    /**
     * A null message shows nothing; any other message goes through ServerResponseUtil before it is
     * shown.
     */
    override fun onCreateTaskError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this,ServerResponseUtil.getRobotServerMsg(this,it))
        }
    }

    /**
     * Copies a loaded task into the shared object and the views; a null result changes nothing.
     * The tab listener is detached while the tab is selected, so onTabSelected does not rewrite
     * scheduleType and appLastScheduleType. The market-config listeners are detached while their
     * views are set, so the loop checkbox handler does not clear executeTime or reset the loop
     * count.
     */
    override fun queryDetailByIdSuccess(data: EditTaskInfo?) {
        data ?: return
        createTaskUpLoadInfo.value!!.let {
            it.taskId = data.taskId
            it.daysOfMonth = data.daysOfMonth
            it.daysOfWeek = data.daysOfWeek
            it.executeTime = data.executeTime
            it.mac = data.mac
            it.robotName = data.deviceName
            it.pathIds = data.pathList?.map { it.pathId ?: 0 }?.toMutableList()
            it.pathNames = data.pathList?.map { it.name ?: "" }?.toMutableList()
            // Any schedule value other than immediately, weekly or monthly is treated as one_time.
            it.scheduleType = when(data.scheduleType) {
                "immediately" -> { "immediately" }
                "weekly" -> { "weekly" }
                "monthly" -> { "monthly" }
                else -> { "one_time" }
            }
            //处理执行类型 设置对应的页面
            binding.tabChooseType.removeOnTabSelectedListener(this)
            // Every non-immediate schedule selects tab 1. This branch shows recRepeat for every
            // scheduled type, but the observer, run after the final post, hides it again for
            // one_time.
            binding.tabChooseType.getTabAt(if (it.scheduleType != "immediately") 1 else 0)?.select()
            if (it.scheduleType == "immediately") {
                binding.conActionChooseTime.visibility = View.GONE
                binding.line2.visibility = View.GONE
                binding.conActionChooseRepeat.visibility = View.GONE
                binding.line3.visibility = View.GONE
                binding.recRepeat.visibility = View.GONE
                binding.tvTaskStartTypeQa.text = getString(R.string.robot_message_task_execute_type_desc)
            } else {
                binding.conActionChooseTime.visibility = View.VISIBLE
                binding.line2.visibility = View.VISIBLE
                binding.conActionChooseRepeat.visibility = View.VISIBLE
                binding.line3.visibility = View.VISIBLE
                binding.recRepeat.visibility = View.VISIBLE
                binding.tvTaskStartTypeQa.text = getString(R.string.robot_message_task_execute_type_schedule_desc)
            }
            binding.tabChooseType.addOnTabSelectedListener(this)
            it.taskName = data.taskName
            it.taskType = data.taskType
            it.obstacleIds = data.obstacleList?.map { it.obstacleId ?: 0 }?.toMutableList()
            it.obstacleNames = data.obstacleList?.map { it.obstacleName ?: "" }?.toMutableList()
            //勾选周几或者哪天 给bean的选中状态设置为true
            if (!it.daysOfWeek.isNullOrEmpty()) {
                // Tokens are matched exactly after splitting on commas, so a token with spaces or
                // in lower case is ignored. Matched cells are flagged by their place in the
                // Sunday-first weekDataList.
                it.daysOfWeek!!.let {
                    it.split(",").forEach {
                        when(it) {
                            "MONDAY" -> { weekDataList[1].appIsChoose = true }
                            "THURSDAY" -> { weekDataList[4].appIsChoose = true }
                            "SUNDAY" -> { weekDataList[0].appIsChoose = true }
                            "SATURDAY" -> { weekDataList[6].appIsChoose = true }
                            "TUESDAY" -> { weekDataList[2].appIsChoose = true }
                            "WEDNESDAY" -> { weekDataList[3].appIsChoose = true }
                            "FRIDAY" -> { weekDataList[5].appIsChoose = true }
                        }
                    }
                }
            }
            // Each token is parsed to a day number and flags the cell at day minus one, e.g. 03
            // flags index 2. A non-number becomes 0 and so index -1, which getOrNull skips, and
            // the same happens for any day above 31.
            if (!it.daysOfMonth.isNullOrEmpty()) {
                it.daysOfMonth!!.let {
                    it.split(",").forEach {
                        monthDataList.getOrNull((it.toIntOrNull() ?: 0) - 1)?.appIsChoose = true
                    }
                }
            }
            // Nullable flags default to false here, and the !! reads a few steps below rely on
            // that.
            it.enableCurrDayLoop = data.enableCurrDayLoop ?: false
            it.currDayPredictLoopTimes = data.currDayPredictLoopTimes
            it.isActiveSellingModel = data.isActiveSellingModel ?: false
            it.positionName = data.positionName
            it.positionId = data.positionId
            it.isRemind = data.isRemind ?: false
            // Missing user ids are stored as -200 and missing names as empty strings, so the id
            // and name lists keep the same length.
            it.remindPeople = data.remindUserList?.map { it.id ?: -200 }?.toMutableList()
            it.remindPeopleName = data.remindUserList?.map { it.showName ?: "" }?.toMutableList()
            it.isPriceTagCheckOpen = data.isPriceTagCheckOpen ?: false
            it.isFinishRemind = data.isFinishRemind ?: false
            it.finishRemindPeople = data.finishRemindUserList?.map { it.id ?: -200 }?.toMutableList()
            it.finishRemindPeopleName = data.finishRemindUserList?.map { it.showName ?: "" }?.toMutableList()
            // Listeners are removed before the checkbox, switch and loop text are set and restored
            // afterwards, so these writes from code do not run the user handlers.
            removeMarketConfigListener()
            binding.cbLoopConfig.isChecked = it.enableCurrDayLoop!!
            binding.etLoopCount.visibility = if (it.enableCurrDayLoop == true) View.VISIBLE else View.GONE
            binding.tvLoopUnit.visibility = if (it.enableCurrDayLoop == true) View.VISIBLE else View.GONE
            binding.etLoopCount.setText(it.currDayPredictLoopTimes.toString())
            binding.switchTask.setChecked(it.isActiveSellingModel!!)
            // Notifies only once the adapter exists; the refresh shows the cells flagged above.
            if (this::dateAdapter.isInitialized) {
                dateAdapter.notifyDataSetChanged()
            }
            marketConfigListener()
            createTaskUpLoadInfo.postValue(it)
        }
    }

    override fun queryDetailByIdError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this,ServerResponseUtil.getRobotServerMsg(this,it))
        }
    }

    /**
     * Keeps only points with positionType 1, and a null list becomes empty. Either way the latch
     * counts down once.
     */
    override fun getRobotPointPositionPageListSuccess(data: List<RobotPosInfo>?) {
        if (data != null) {
            listRobotPosInfo = data.filter { it.positionType == 1 }.toMutableList()
            countDownLatch.countDown()
        } else {
            listRobotPosInfo = ArrayList()
            countDownLatch.countDown()
        }
    }

    override fun getRobotPointPositionPageListFail(errorMessage: String?) {
        countDownLatch.countDown()
    }

    /**
     * Tab 0 always sets immediately, and tab 1 restores appLastScheduleType, or weekly when that
     * is unset. The schedule in force before the tap is then saved as appLastScheduleType. For
     * example, from monthly, tapping tab 0 gives immediately with monthly saved, and tapping tab 1
     * again brings back monthly. Nothing is posted, so only the sections set here change at once.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val oldScheduleType = createTaskUpLoadInfo.value?.scheduleType ?: "weekly"
        createTaskUpLoadInfo.value?.let { it.scheduleType = if (tab?.position == 0) {"immediately"} else createTaskUpLoadInfo.value?.appLastScheduleType ?: "weekly" }
        createTaskUpLoadInfo.value?.appLastScheduleType = oldScheduleType
        if (createTaskUpLoadInfo.value?.scheduleType == "immediately") {
            binding.conActionChooseTime.visibility = View.GONE
            binding.line2.visibility = View.GONE
            binding.conActionChooseRepeat.visibility = View.GONE
            binding.line3.visibility = View.GONE
            binding.recRepeat.visibility = View.GONE
            binding.tvTaskStartTypeQa.text = getString(R.string.robot_message_task_execute_type_desc)
        } else {
            binding.conActionChooseTime.visibility = View.VISIBLE
            binding.line2.visibility = View.VISIBLE
            binding.conActionChooseRepeat.visibility = View.VISIBLE
            binding.line3.visibility = View.VISIBLE
            val repeatType = createTaskUpLoadInfo.value?.scheduleType
            // The day grid shows only for weekly or monthly; one_time keeps the time and repeat
            // rows but no grid.
            binding.recRepeat.visibility = if (repeatType == "weekly" || repeatType == "monthly") View.VISIBLE else View.GONE
            binding.tvTaskStartTypeQa.text = getString(R.string.robot_message_task_execute_type_schedule_desc)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Only the time editor's result, with request code 200 and RESULT_OK, is used. A missing extra
     * sets executeTime to null.
     */
    override fun onActivityResult(requestCode: Int,resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == RESULT_OK) {
            createTaskUpLoadInfo.value!!.let {
                it.executeTime = data?.getStringExtra("ROBOT_TASK_TIME_STR")
                createTaskUpLoadInfo.postValue(it)
            }
        }
    }

    /**
     * Detaches exactly what marketConfigListener attaches. The two are called as a pair, so the
     * text watcher is not added twice.
     */
    private fun removeMarketConfigListener() {
        binding.cbLoopConfig.setOnCheckedChangeListener(null)
        binding.switchTask.setOnCheckedChangeListener(null)
        binding.etLoopCount.removeTextChangedListener(this)

    }
    /**
     * Toggling the loop checkbox clears executeTime and posts the object. postValue delivers later
     * on the main thread, so the observer also sees the loop fields set in the lines after the
     * post. Checking sets the loop count to 0 and shows the input, and unchecking sets it to null
     * and hides it. The watcher is detached around setText, because the empty text would otherwise
     * make afterTextChanged store 0 over that null.
     */
    private fun marketConfigListener() {
        binding.cbLoopConfig.setOnCheckedChangeListener { buttonView, isChecked ->
            createTaskUpLoadInfo.value!!.let { it.executeTime = null }
            createTaskUpLoadInfo.value!!.let {
                createTaskUpLoadInfo.postValue(createTaskUpLoadInfo.value)
            }
            createTaskUpLoadInfo.value!!.let { it.enableCurrDayLoop = isChecked }
            createTaskUpLoadInfo.value!!.let { it.currDayPredictLoopTimes = if (isChecked) 0 else null }
            binding.etLoopCount.removeTextChangedListener(this@CreateTaskV2Activity)
            binding.etLoopCount.setText(if (isChecked) "0" else "")
            binding.etLoopCount.addTextChangedListener(this@CreateTaskV2Activity)
            binding.etLoopCount.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.tvLoopUnit.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // The active-selling switch only stores its state; the observer does not read it back.
        binding.switchTask.setOnCheckedChangeListener { buttonView, isChecked ->
            createTaskUpLoadInfo.value!!.let { it.isActiveSellingModel = isChecked }
        }
        binding.etLoopCount.addTextChangedListener(this)
    }

    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {

    }

    override fun onTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {

    }

    /**
     * Every change to the loop count text stores its integer value. Empty or non-numeric text,
     * such as a cleared field, stores 0.
     */
    override fun afterTextChanged(p0: Editable?) {
        createTaskUpLoadInfo.value!!.apply {
            this.currDayPredictLoopTimes = binding.etLoopCount.text.toString().toIntOrNull() ?: 0
        }
    }
}
