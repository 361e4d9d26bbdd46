/*
 * Builds a quick-start robot task from a task type, a robot, a target (paths, shelves or a flow
 * point), optional loop, selling and reminder settings, then submits it through the presenter.
 * Setup runs in initViews: it fills the task-type list, wires the choosers, starts four presenter
 * requests and seeds createTaskUpLoadInfo with the first task type. Every chooser dialog and the
 * contact picker writes its choice into that one LiveData object and re-posts it. Its observer
 * then redraws the labels, the target title and the drawn areas. The save button checks the
 * choices for the current type and copies only the fields that type uses into a new upload object.
 */
package com.teldatro.lib_robot.ui.activity.task

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityQuickStartBinding
import com.teldatro.lib_robot.iview.IQuickStartView
import com.teldatro.lib_robot.presenter.QuickStartPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.RobotListChooseInfoCommonDialog
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotCommonChoose
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.model.robot.RobotTaskTypeInfo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen for creating and starting a robot task at once. It implements IQuickStartView, so the
 * presenter reports the four list loads and the final submit back through the callbacks near the
 * end of the class.
 */
class QuickStartActivity :
        BaseMvpBindingActivity<IQuickStartView, QuickStartPresenter, ActivityQuickStartBinding>(),
        IQuickStartView {

    private lateinit var shopName: String
    /**
     * Department id sent with every list request and to the contact picker; it stays -200 unless
     * getIntentData reads a bundle.
     */
    var depId: Int = -200
    private var pathDataList: List<DepPathListInfo> = arrayListOf()
    private var shelfDataList: List<Obstacle> = arrayListOf()
    private var listRobotListModel: List<RobotListModel> = arrayListOf()
    private var listTaskType: List<RobotTaskTypeInfo> = arrayListOf()
    private var listRobotPosInfo: List<RobotPosInfo> = arrayListOf()
    /**
     * Current draft shared by all choosers and the save button. Each chooser changes the object in
     * place and then posts it again, so the observer in initViews re-renders.
     */
    val createTaskUpLoadInfo = MutableLiveData<CreateTaskUpLoadInfo?>(null)
    /**
     * Backs the expand/collapse toggle; the task observer also reads it so that switching type
     * keeps the panel in its current state.
     */
    private val isShowMoreConfig = MutableLiveData<Boolean>(false) // 是否展开更多配置信息
    /**
     * Created in getNetData with a count of four; each success or error callback of the four list
     * requests counts it down once.
     */
    private lateinit var countDownLatch: CountDownLatch

    /**
     * A null bundle leaves both fields unchanged. A missing SHOP_NAME gives an empty title, and a
     * missing DEP_ID gives 0, the default of Bundle.getInt.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            shopName = it.getString("SHOP_NAME") ?: ""
            depId = it.getInt("DEP_ID")
        }
    }

    override fun initViews() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init()
        setTitle("")
        binding.inTitleBar.toolbarTitle1.text = shopName
        binding.inTitleBar.toolbarTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        setSupportActionBar(mToolbar)
        // initChooseType must run before the draft is seeded below, because the seed reads
        // listTaskType[0].
        initChooseType()
        initPushPerson()
        initChoosePathOrShelfOrPoint()
        getNetData()
        // Seeds the draft with the first task type, type 1, with its localized name, scheduled
        // immediately. The observer registered further down still receives this value on its first
        // activation.
        createTaskUpLoadInfo.value = CreateTaskUpLoadInfo().apply {
            scheduleType = "immediately"
            taskType = listTaskType[0].taskType
            taskName = listTaskType[0].taskTypeName
        }
        // When true, shows the extra config panel with a down arrow; when false, hides it with an
        // up arrow.
        isShowMoreConfig.observe(this) {
            if (it == true) {
                binding.conMarketingMoreConfig.visibility = View.VISIBLE
                binding.icoShowHideInfo.setImageResource(R.mipmap.ic_arrow_down)
            } else {
                binding.conMarketingMoreConfig.visibility = View.GONE
                binding.icoShowHideInfo.setImageResource(R.mipmap.ic_arrow_up)
            }
        }
        binding.conActionChooseShow.setOnClickListener {
            // Flips the current flag; a null value counts as false, so the first tap expands the
            // panel.
            isShowMoreConfig.postValue(!(isShowMoreConfig.value ?: false))
        }
        // The loop count field and its unit show only while looping is checked; the save step also
        // ignores the count when unchecked.
        binding.cbLoopConfig.setOnCheckedChangeListener { _, isChecked ->
            binding.etLoopCount.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.tvLoopUnit.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // Validates the draft for its task type, then sends a fresh object that holds only the
        // fields that type needs, so targets left over from an earlier type are not uploaded.
        binding.btnSavePath.setOnClickListener {
                val info = createTaskUpLoadInfo.value ?: return@setOnClickListener
                // 检查选择是否完整及合法
                if (info.mac.isNullOrEmpty()) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.robot_choose_robot_dialog)
                    )
                    return@setOnClickListener
                }
                // Type 2 needs at least one shelf, types 1 and 3 need at least one path, and type
                // 4 needs a flow point. Each failed check shows a toast and stops.
                if (info.taskType == 2) {
                    if (info.obstacleIds.isNullOrEmpty()) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.robot_choose_shelf_dialog)
                        )
                        return@setOnClickListener
                    }
                }
                if (info.taskType == 1 || info.taskType == 3) {
                    if (info.pathIds.isNullOrEmpty()) {
                        ToastUtil.showToast(this, getString(R.string.robot_choose_path_dialog))
                        return@setOnClickListener
                    }
                }
                if (info.taskType == 4) {
                    if (info.positionId == null) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.robot_choose_select_the_passenger_flow_points)
                        )
                        return@setOnClickListener
                    }
                }
            val taskUpLoadModel = CreateTaskUpLoadInfo().apply {
                mac = info.mac
                taskType = info.taskType
                // The name is re-derived from the type rather than copied from the draft; any type
                // outside 1 to 4 gets an empty name.
                taskName = when (info.taskType) {
                    1 -> getString(R.string.robot_quick_start_content)
                    2 -> getString(R.string.robot_shelf_empty_check)
                    3 -> getString(R.string.robot_active_sales_mode_tips)
                    4 -> getString(R.string.str_robot_flow_detect)
                    else -> ""
                }
                scheduleType = info.scheduleType
                // 循环配置（流量检测模式下禁用）
                enableCurrDayLoop = if (info.taskType == 4) {
                    false
                } else {
                    binding.cbLoopConfig.isChecked
                }
                currDayPredictLoopTimes = if (binding.cbLoopConfig.isChecked && info.taskType != 4) {
                    binding.etLoopCount.text.toString().toIntOrNull() ?: 0
                } else {
                    0
                }
                // 营销模式
                isActiveSellingModel = binding.switchTask.isChecked && info.taskType != 4
                // 执行目标（货架检测传货架，流量检测传点位，其他传路径）
                if (info.taskType == 2) {
                    obstacleIds = info.obstacleIds
                } else if (info.taskType == 4) {
                    positionId = info.positionId
                    // For type 4 the window runs from now until the end of the day, for example
                    // "14:05-23:59" when saved at 14:05.
                    executeTime = getTimeString()
                } else {
                    pathIds = info.pathIds
                }
                // Reminding is turned on only when at least one person was picked; an empty or
                // null list sends false.
                isRemind = !info.remindPeople.isNullOrEmpty()
                remindPeople = info.remindPeople
            }
            presenter.createTaskQuickStart(
                this,
                taskUpLoadModel
            )
        }


        // Re-renders the form on each posted draft; null values, such as the LiveData's initial
        // value, are skipped.
        createTaskUpLoadInfo.observe(this) { info ->
            if (info == null) return@observe
            binding.tvChooseType.text = info.taskName
            binding.tvChooseRobot.text = info.robotName
            // 显示点检区域
            binding.quadrilateralView.useModel = 2
            // The drawing view works in shelf mode only for type 2.
            binding.quadrilateralView.isStorageRacksModel = info.taskType == 2
            // Reminder names are joined with "、"; if none were picked the label gets null.
            binding.tvChoosePushPerson.text = info.remindPeopleName?.joinToString("、")
            when (info.taskType) {
                // Types 1 and 3 label the target as paths and redraw the paths whose appIsChoose
                // is set, using an empty point list for any path without points.
                1 -> {
                    binding.tvQuickStartChooseShelfOrPathTitle.text =
                        getString(R.string.robot_choose_path_dialog)
                    binding.tvChooseShelfOrPath.text = info.pathNames?.joinToString("、")
                    binding.conMarketingMoreConfig.visibility =
                        if (isShowMoreConfig.value == true) View.VISIBLE else View.GONE
                    binding.icoShowHideInfo.setImageResource(
                        if (isShowMoreConfig.value == true) R.mipmap.ic_arrow_down else R.mipmap.ic_arrow_up
                    )
                    binding.conActionChooseShow.visibility = View.VISIBLE
                    // 绘制已选择的区域
                    binding.quadrilateralView.setCurrentPointDataListBatch(
                        pathDataList.filter { it.appIsChoose }.map { it.pointList ?: mutableListOf() }
                            .toMutableList()
                    )
                }
                // Type 2 labels the target as shelves and shows the more-config toggle, but does
                // not redraw areas here.
                2 -> {
                    binding.tvQuickStartChooseShelfOrPathTitle.text =
                        getString(R.string.select_shelf)
                    binding.tvChooseShelfOrPath.text = info.obstacleNames?.joinToString("、")
                    binding.conMarketingMoreConfig.visibility =
                        if (isShowMoreConfig.value == true) View.VISIBLE else View.GONE
                    binding.icoShowHideInfo.setImageResource(
                        if (isShowMoreConfig.value == true) R.mipmap.ic_arrow_down else R.mipmap.ic_arrow_up
                    )
                    binding.conActionChooseShow.visibility = View.VISIBLE
                }
                3 -> {
                    binding.tvQuickStartChooseShelfOrPathTitle.text =
                        getString(R.string.robot_choose_path_dialog)
                    binding.tvChooseShelfOrPath.text = info.pathNames?.joinToString("、")
                    binding.conMarketingMoreConfig.visibility =
                        if (isShowMoreConfig.value == true) View.VISIBLE else View.GONE
                    binding.icoShowHideInfo.setImageResource(
                        if (isShowMoreConfig.value == true) R.mipmap.ic_arrow_down else R.mipmap.ic_arrow_up
                    )
                    binding.conActionChooseShow.visibility = View.VISIBLE
                    // 绘制已选择的区域
                    binding.quadrilateralView.setCurrentPointDataListBatch(
                        pathDataList.filter { it.appIsChoose }.map { it.pointList ?: mutableListOf() }
                            .toMutableList()
                    )
                }
                // Type 4 shows the chosen point name and hides both the toggle and the extra
                // config panel, whatever isShowMoreConfig holds.
                4 -> {
                    binding.tvQuickStartChooseShelfOrPathTitle.text =
                        getString(R.string.str_robot_flow_point)
                    binding.tvChooseShelfOrPath.text = info.positionName
                    binding.conActionChooseShow.visibility = View.GONE
                    binding.conMarketingMoreConfig.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Returns the local time from now to 23:59 in HH:mm form; if formatting throws, it returns an
     * empty string.
     */
    fun getTimeString(): String {
        return try {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val currentTime = sdf.format(Date())
            "${currentTime}-23:59"
        } catch (e: Exception) {
            ""
        }
    }



    /**
     * Opens the multi-select contact picker within depId, preselecting the people already in the
     * draft by id only.
     */
    private fun initPushPerson() {
        binding.tvChoosePushPerson.setOnClickListener {
            ContactManager.openContact(
                    this, "CONTACT_MUTI", null, "", false, false, false, false,
                    createTaskUpLoadInfo.value?.remindPeople?.map { id ->
                        User().apply { this.id = id }
                    }, true, depId, false, false,
                    object : OnContactResultCallback {
                        override fun onResult(
                                type: String?,
                                list: List<User>?,
                                isAtAll: Boolean,
                                RequestViewIndex: Int
                        ) {
                            // Replaces both reminder lists with the picker result; a null result
                            // clears them. Users without an id become -200 and users without a
                            // name become an empty string, so ids and names stay index-aligned.
                            val value = createTaskUpLoadInfo.value
                            value?.remindPeople = list?.map { it.id ?: -200 }?.toMutableList()
                            value?.remindPeopleName = list?.map { it.showName ?: "" }?.toMutableList()
                            createTaskUpLoadInfo.postValue(value)
                        }
                    }
            )
        }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): QuickStartPresenter {
        return QuickStartPresenter()
    }

    private fun getNetData() {
        // Runs on the IO dispatcher so that waiting on the latch does not block the main thread;
        // the dialog and the presenter calls switch to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            // 显示加载对话框
            withContext(Dispatchers.Main) {
                startDialog(getString(R.string.loading))
            }
            // The latch must exist before the requests start, because their callbacks count it
            // down. The count of 4 matches the four requests below, and each request's success or
            // error callback counts down once.
            countDownLatch = CountDownLatch(4)
            withContext(Dispatchers.Main) {
                // 获取路径列表
                presenter.getDepPathList(
                        this@QuickStartActivity,
                        depId,
                        false
                )
                // 获取机器人列表
                presenter.getRobotList(
                        this@QuickStartActivity,
                        depId,
                        true
                )
                // 获取货架列表
                presenter.getShelfList(
                        this@QuickStartActivity,
                        depId)
                // 获取点位列表
                presenter.getRobotPointPositionPageList(
                    this@QuickStartActivity,
                    depId,
                    1,
                )
            }
            // 等待所有请求完成
            countDownLatch.await()
            // 关闭加载对话框
            withContext(Dispatchers.Main) {
                closeDialog()
            }
        }
    }

    /**
     * 路径/货架/点位选择框
     */
    private fun initChoosePathOrShelfOrPoint() {
        binding.tvChooseShelfOrPath.setOnClickListener {
            // Picks the chooser by the draft's current task type; the draft is seeded in initViews
            // before any click can happen.
            when (createTaskUpLoadInfo.value!!.taskType) {
                1,
                3 -> {
                    // Paths use a multi-select dialog. After it closes, the ids and names are
                    // rebuilt from the items whose appIsChoose is set, with -200 and an empty
                    // string for missing values.
                    val dialog = RobotListChooseInfoCommonDialog(
                        this,
                        getString(R.string.robot_choose_path_dialog),
                        true
                    )
                    dialog.builder()
                    dialog.dateList = pathDataList as MutableList<RobotCommonChoose>
                    dialog.show()
                    dialog.onResult = {
                        val info = createTaskUpLoadInfo.value
                        info?.pathIds =
                            pathDataList.filter { it.appIsChoose }.map { it.pathId ?: -200 }
                                .toMutableList()
                        info?.pathNames =
                            pathDataList.filter { it.appIsChoose }.map { it.name ?: "" }
                                .toMutableList()
                        createTaskUpLoadInfo.postValue(info)
                    }
                }
                // Shelves follow the same multi-select flow, reading obstacleId and obstacleName
                // from the flagged shelves.
                2 -> {
                    val dialog = RobotListChooseInfoCommonDialog(
                        this,
                        getString(R.string.select_shelf),
                        true
                    )
                    dialog.builder()
                    dialog.dateList = shelfDataList as MutableList<RobotCommonChoose>
                    dialog.show()
                    dialog.onResult = {
                        val info = createTaskUpLoadInfo.value
                        info?.obstacleIds =
                            shelfDataList.filter { it.appIsChoose }.map { it.obstacleId ?: -200 }
                                .toMutableList()
                        info?.obstacleNames =
                            shelfDataList.filter { it.appIsChoose }.map { it.obstacleName ?: "" }
                                .toMutableList()
                        createTaskUpLoadInfo.postValue(info)
                    }
                }
                // Flow points use a single-select dialog; the callback gets an index into
                // listRobotPosInfo and is applied only when that list is not empty.
                4 -> {
                    val dialog = RobotListChooseInfoCommonDialog(
                        this,
                        getString(R.string.str_robot_flow_point),
                        false
                    )
                    dialog.builder()
                    dialog.dateList = listRobotPosInfo as MutableList<RobotCommonChoose>
                    dialog.show()
                    dialog.onResult = {
                        val info = createTaskUpLoadInfo.value
                        if (listRobotPosInfo.isNotEmpty()) {
                            info?.positionId = listRobotPosInfo[it].id
                            info?.positionName = listRobotPosInfo[it].name
                        }
                        createTaskUpLoadInfo.postValue(info)
                    }
                }
            }
        }
    }

    /**
     * The four entries are types 1 to 4 in order, so a dialog index of 0 to 3 maps straight to a
     * type. The chooser changes only type and name and keeps the other choices in the draft.
     */
    private fun initChooseType() {
        listTaskType = mutableListOf(
            RobotTaskTypeInfo(
                1,
                getString(R.string.robot_quick_start_content)
            ),
            RobotTaskTypeInfo(
                2,
                getString(R.string.robot_shelf_empty_check)
            ),
            RobotTaskTypeInfo(
                3,
                getString(R.string.robot_active_sales_mode_tips)
            ),
            RobotTaskTypeInfo(
                4,
                getString(R.string.str_robot_flow_detect)
            )
        )
        binding.tvChooseType.setOnClickListener {
            val dialog = RobotListChooseInfoCommonDialog(
                    this, getString(R.string.membership_blacklist_kinds), false
            )
            dialog.builder()
            dialog.dateList = listTaskType as MutableList<RobotCommonChoose>
            dialog.show()
            dialog.onResult = {
                val info = createTaskUpLoadInfo.value
                info?.taskType = listTaskType[it].taskType
                info?.taskName = listTaskType[it].taskTypeName
                createTaskUpLoadInfo.postValue(info)
            }
        }
    }

    /**
     * An empty list stands in for null data; the count-down runs on success and on error so that
     * getNetData always reaches four.
     */
    override fun getDepPathListSuccess(
            data: MutableList<DepPathListInfo>?,
            needShowDialog: Boolean
    ) {
        pathDataList = data ?: arrayListOf()
        countDownLatch.countDown()
    }


    override fun getDepPathListError(errorMessage: String?) {
        countDownLatch.countDown()
    }

    /**
     * The robot chooser is wired only here, after the list arrives. The single-select index picks
     * the name and mac, and an empty list leaves the draft unchanged but still re-posts it.
     */
    override fun getRobotListSuccess(data: MutableList<RobotListModel>?, needShowDialog: Boolean) {
        listRobotListModel = data?.toMutableList() ?: arrayListOf()
        binding.tvChooseRobot.setOnClickListener {
            val dialog = RobotListChooseInfoCommonDialog(
                    this,
                    getString(R.string.robot_choose_robot),
                    false
            )
            dialog.builder()
            dialog.dateList = listRobotListModel as MutableList<RobotCommonChoose>
            dialog.show()
            dialog.onResult = {
                val info = createTaskUpLoadInfo.value
                if(listRobotListModel.isNotEmpty()) {
                    info?.robotName = listRobotListModel[it].name
                    info?.mac = listRobotListModel[it].mac
                }
                createTaskUpLoadInfo.postValue(info)
            }
        }
        countDownLatch.countDown()
    }

    override fun getRobotListError(errorMessage: String?) {
        countDownLatch.countDown()
    }

    /**
     * A successful submit shows a toast and closes the screen.
     */
    override fun onQuickStartSuccess() {
        ToastUtil.showToast(this, getString(R.string.str_create_task_success))
        finish()
    }

    /**
     * Server errors are turned into a message by ServerResponseUtil; a null message shows nothing.
     */
    override fun onQuickStartError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this,errorMessage))
        }
    }

    override fun getRobotPointPositionPageListSuccess(data: MutableList<RobotPosInfo>?) {
        // Keeps only points whose positionType is 1; the flow-point chooser indexes into this
        // filtered list.
        listRobotPosInfo = data?.filter { it.positionType == 1 }?.toMutableList() ?: arrayListOf()
        countDownLatch.countDown()
    }

    override fun getRobotPointPositionPageListFail(errorMessage: String?) {
        countDownLatch.countDown()
    }

    /**
     * Replaces the shelf list that the shelf chooser shows; null data becomes an empty list.
     */
    override fun getShelfListSuccess(data: MutableList<Obstacle>?) {
        shelfDataList = data ?: arrayListOf()
        countDownLatch.countDown()
    }

    override fun getShelfListError(errorMessage: String?) {
        countDownLatch.countDown()
    }


}
