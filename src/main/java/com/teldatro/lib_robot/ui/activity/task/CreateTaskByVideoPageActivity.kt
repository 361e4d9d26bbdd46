/*
 * Builds and submits a robot task form whose whole state lives in one CreateTaskUpLoadInfo held by
 * a LiveData. Intent extras, the presenter's detail query, picker dialogs, the contact picker and
 * a time result each change that object in place and then post it, and a single observer redraws
 * the form from it. The presenter fills the robot, path, shelf and point lists that the pickers
 * use, and chosen entries are read back into the form as names and ids. On submit, the form is
 * checked for the fields its task type and schedule need, fields of other types are cleared, and a
 * create or an update is sent depending on whether a task id exists.
 */
package com.teldatro.lib_robot.ui.activity.task

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.DeleteTaskSuccessEvent
import com.teldatro.lib_robot.databinding.ActivityCreateTaskByVideoPageBinding
import com.teldatro.lib_robot.iview.ICreateTaskByVideoPageView
import com.teldatro.lib_robot.presenter.CreateTaskByVideoPagePresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.RobotCreateTaskChooseDialog
import com.teldatro.lib_robot.wiget.RobotListChooseInfoCommonDialog
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.EditTaskInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotCommonChoose
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.model.robot.RobotTaskTypeInfo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the view for CreateTaskByVideoPagePresenter, which reports list loads, the detail query
 * and task results through the success and error callbacks below.
 */
class CreateTaskByVideoPageActivity : BaseMvpBindingActivity<ICreateTaskByVideoPageView, CreateTaskByVideoPagePresenter,
        ActivityCreateTaskByVideoPageBinding>(), ICreateTaskByVideoPageView,
    TextWatcher {

    /**
     * Built lazily on the first path or shelf click and reused for both rows, switched by
     * setModel(1) for paths or setModel(2) for shelves.
     */
    private lateinit var robotCreateTaskChooseDialog: RobotCreateTaskChooseDialog
    /**
     * Department id from the intent bundle; passed to every presenter list query and to the
     * contact picker.
     */
    private var depId: Int = -1
    private var shopName = ""
    /**
     * Starts with a fresh CreateTaskUpLoadInfo, so the value!! reads below do not meet null.
     */
    val createTaskUpLoadInfo = MutableLiveData<CreateTaskUpLoadInfo>(CreateTaskUpLoadInfo())
    /**
     * Refilled in place by the presenter callbacks with clear then addAll, so the list objects
     * handed to the reused dialog stay the same ones read back after a selection.
     */
    private val pathDataList = arrayListOf<DepPathListInfo>()
    private val shelfDataList = arrayListOf<Obstacle>()
    private val listRobotListModel = arrayListOf<RobotListModel>()
    /**
     * Replaced rather than refilled on each load; the point dialog is rebuilt per click, so it
     * gets whatever list is current then.
     */
    private var listRobotPosInfo = mutableListOf<RobotPosInfo>()
    private var listTaskType = listOf<RobotTaskTypeInfo>()
    /**
     * Seven weekday entries, index 0 for SUNDAY through 6 for SATURDAY, added in initViews;
     * queryDetailByIdSuccess indexes them by that order.
     */
    private val weekDataList = arrayListOf<ChooseBean>()
    /**
     * Entries for days 1 to 31, with id equal to the day and a zero-padded name.
     */
    private val monthDataList = arrayListOf<ChooseBean>()

    /**
     * Uses no string resources, so unlike the weekday list it can be filled at construction; day 5
     * gets the name "05", while day 12 stays "12".
     */
    init {
        for (index in 1..31) {
            monthDataList.add(ChooseBean(index, formatNumber(index)))
        }
    }


    /**
     * Pairs each task type id with its label; ids 1 to 4 are the same ones finalSubmitData maps
     * back to names.
     */
    private fun initChooseType() {
        listTaskType = mutableListOf<RobotTaskTypeInfo>().apply {
            add(RobotTaskTypeInfo(1, getString(R.string.robot_quick_start_content)))
            add(RobotTaskTypeInfo(2, getString(R.string.robot_shelf_empty_check)))
            add(RobotTaskTypeInfo(3, getString(R.string.robot_active_sales_mode_tips)))
            add(RobotTaskTypeInfo(4, getString(R.string.str_robot_flow_detect)))
        }

    }

    /**
     * Left-pads to two characters; numbers with two or more digits come back unchanged.
     */
    private fun formatNumber(number: Int): String {
        val string = number.toString()

        return string.padStart(2, '0')
    }

    /**
     * A selectable entry: appIsChoose marks it as chosen, and desc holds the weekday token that
     * daysOfWeek uses.
     */
    data class ChooseBean(
        var id: Int,
        var name: String,
        var appIsChoose: Boolean = false,
        var desc: String? = null
    )

    override fun addEvents() {

    }

    /**
     * The TextWatcher callbacks are left empty, so text changes have no effect here.
     */
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun initViews() {
        // Lays content under the status bar with dark icons; the visible title comes from the
        // custom toolbar view, so the activity title is blanked.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        title = ""
        binding.inTitleBar.toolbarTitle1.text = getString(R.string.robot_create_task_title)
        // Clears all four compound drawables of the toolbar title.
        binding.inTitleBar.toolbarTitle1
            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

        weekDataList.add(ChooseBean(1, getString(R.string.robot_shelf_position_week_7), desc = "SUNDAY"))
        weekDataList.add(ChooseBean(2, getString(R.string.robot_shelf_position_week_1), desc = "MONDAY"))
        weekDataList.add(ChooseBean(3, getString(R.string.robot_shelf_position_week_2), desc = "TUESDAY"))
        weekDataList.add(ChooseBean(4, getString(R.string.robot_shelf_position_week_3), desc = "WEDNESDAY"))
        weekDataList.add(ChooseBean(5, getString(R.string.robot_shelf_position_week_4), desc = "THURSDAY"))
        weekDataList.add(ChooseBean(6, getString(R.string.robot_shelf_position_week_5), desc = "FRIDAY"))
        weekDataList.add(ChooseBean(7, getString(R.string.robot_shelf_position_week_6), desc = "SATURDAY"))

        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        binding.tvCreate.text = (getString(R.string.robot_create_task_title))
        // The only place the form widgets are refreshed, so every postValue in this class re-runs
        // it. Rows show by task type: 1 and 3 show the path row, 2 the shelf row and 4 the point
        // row.
        createTaskUpLoadInfo.observe(this) {
            it ?: return@observe
            binding.switchOpenPush.isChecked = it.isRemind ?: false
            binding.conChoosePath.visibility =
                if (it.taskType == 1 || it.taskType == 3) View.VISIBLE else View.GONE
            binding.conChooseShelf.visibility = if (it.taskType == 2) View.VISIBLE else View.GONE
            binding.conChoosePoint.visibility = if (it.taskType == 4) View.VISIBLE else View.GONE
            binding.tvChooseType.text = it.taskName
            binding.tvChooseRobot.text = it.robotName
            // Lists show comma-joined; a null list sets the text to null and clears the field.
            binding.tvChoosePath.text = it.pathNames?.joinToString(",")?.trim()
            binding.tvChooseShelf.text = it.obstacleNames?.joinToString(",")?.trim()
            binding.tvSelectRemindPerson.text = it.remindPeopleName?.joinToString(",")?.trim()
            binding.tvChoosePoint.text = it.positionName
            // This runs on every emission. A new task (no taskId) reads "immediately" after each
            // post, while a task loaded for editing keeps the schedule type it was loaded with.
            if (it.taskId == null) it.scheduleType = "immediately"
        }
        // The four lists load asynchronously; a picker opened before its load arrives gets the
        // list as it stands then, which starts empty.
        presenter.getRobotList(this, depId)
        presenter.getDepPathList(this, depId)
        presenter.getShelfList(this, depId)
        presenter.getRobotPointPositionPageList(this, depId, 1)
        initChooseType()

        binding.conChoosePath.setOnClickListener {
            // The dialog is shared with the shelf row, so whichever row is clicked first builds it
            // with all three lists.
            if (!this@CreateTaskByVideoPageActivity::robotCreateTaskChooseDialog.isInitialized) {
                robotCreateTaskChooseDialog = RobotCreateTaskChooseDialog(this).apply {
                    builder()
                    setRobotList(listRobotListModel)
                    setRecPathList(pathDataList)
                    setShelfList(shelfDataList)
                }
            }
            robotCreateTaskChooseDialog.setModel(1)
            robotCreateTaskChooseDialog.show()
            // onResult is reassigned on each click, so the row clicked last decides which fields
            // the shared dialog's result updates.
            robotCreateTaskChooseDialog.onResult = {
                createTaskUpLoadInfo.value!!.apply {
                    // The selection is read from appIsChoose flags on pathDataList rather than
                    // from the callback; a null name becomes "" and a null id -200, so names and
                    // ids keep the same length and order.
                    pathNames = pathDataList.filter { it.appIsChoose }.map { it.name ?: "" }.toMutableList()
                    pathIds =
                        pathDataList.filter { it.appIsChoose }.map { it.pathId ?: -200 }
                            .toMutableList()
                }.let {
                    // apply has already changed the held value in place; posting it is what makes
                    // the observer redraw.
                    createTaskUpLoadInfo.postValue(it)
                }
            }

        }

        binding.conChooseShelf.setOnClickListener {
            if (!this@CreateTaskByVideoPageActivity::robotCreateTaskChooseDialog.isInitialized) {
                robotCreateTaskChooseDialog = RobotCreateTaskChooseDialog(this).apply {
                    builder()
                    setRobotList(listRobotListModel)
                    setRecPathList(pathDataList)
                    setShelfList(shelfDataList)
                }
            }
            robotCreateTaskChooseDialog.setModel(2)
            robotCreateTaskChooseDialog.show()
            robotCreateTaskChooseDialog.onResult = {
                createTaskUpLoadInfo.value!!.apply {
                    // Same pattern as paths, reading shelfDataList flags into obstacle names and
                    // ids.
                    obstacleNames = shelfDataList.filter { it.appIsChoose }.map { it.obstacleName ?: "" }.toMutableList()
                    obstacleIds =
                        shelfDataList.filter { it.appIsChoose }.map { it.obstacleId ?: -200 }
                            .toMutableList()
                }.let {
                    createTaskUpLoadInfo.postValue(it)
                }

            }
        }
        binding.conChoosePoint.setOnClickListener {
            val robotListChooseInfoCommonDialog = RobotListChooseInfoCommonDialog(
                this@CreateTaskByVideoPageActivity,
                getString(R.string.str_robot_flow_point), false
            )
            robotListChooseInfoCommonDialog.builder()
            @Suppress("UNCHECKED_CAST")
            robotListChooseInfoCommonDialog.dateList = listRobotPosInfo as MutableList<RobotCommonChoose>
            robotListChooseInfoCommonDialog.show()
            // index is the picked position; with an empty list nothing is set, but the unchanged
            // value is still posted.
            robotListChooseInfoCommonDialog.onResult = { index ->
                createTaskUpLoadInfo.postValue(createTaskUpLoadInfo.value?.apply {
                    if (listRobotPosInfo.isNotEmpty()) {
                        positionId = listRobotPosInfo[index].id
                        positionName = listRobotPosInfo[index].name
                    }
                })
            }

        }

        // Changes the field in place without posting, so the observer, which sets isChecked
        // itself, is not re-run; finalSubmitData reads the switch again before sending.
        binding.switchOpenPush.setOnCheckedChangeListener { _, _ ->
            createTaskUpLoadInfo.value?.isRemind = binding.switchOpenPush.isChecked
        }


        binding.conSelectRemindPerson.setOnClickListener {
            // Passes depId and, as the preselection, the current remind ids, each wrapped as a
            // User with only its id set; this is null while no one is chosen yet.
            ContactManager.openContact(
                this, "CONTACT_MUTI", null, "",
                false, false, false, false,
                createTaskUpLoadInfo.value?.remindPeople?.map { User().apply { id = it } },
                true, depId, false, false,
                object : OnContactResultCallback {
                    override fun onResult(
                        selectedType: String?,
                        selectList: List<User>?,
                        isSelectAll: Boolean,
                        requestCode: Int,
                    ) {
                        // Replaces both remind lists from the picker result; a null selection sets
                        // both to null, and a missing id becomes -200.
                        createTaskUpLoadInfo.postValue(createTaskUpLoadInfo.value?.apply {
                            remindPeople = selectList?.map { it.id ?: -200 }?.toMutableList()
                            remindPeopleName = selectList?.map { it.showName ?: "" }?.toMutableList()
                        })
                    }

                })

        }

        binding.tvCreate.setOnClickListener {
            finalSubmitData()

        }


    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: robot mac, then the
     * type's target (paths for 1 and 3, shelves for 2, a point for 4), then days for weekly or
     * monthly schedules. A weekly type-2 task with shelves but an empty daysOfWeek stops at the
     * weekly check.
     */
    private fun finalSubmitData() {

        val info = createTaskUpLoadInfo.value!!
        if (info.mac.isNullOrBlank()) {
            ToastUtil.showToast(this@CreateTaskByVideoPageActivity, getString(R.string.robot_choose_robot_dialog))
            return
        }


        if (info.taskType == 1 || info.taskType == 3) {
            if (info.pathIds.isNullOrEmpty()) {
                ToastUtil.showToast(this@CreateTaskByVideoPageActivity, getString(R.string.robot_choose_path_dialog))
                return
            }
        }
        if (info.taskType == 2) {
            if (info.obstacleIds.isNullOrEmpty()) {
                ToastUtil.showToast(this@CreateTaskByVideoPageActivity, getString(R.string.robot_choose_shelf_dialog))
                return
            }
        }

        if (info.taskType == 4) {
            if (info.positionId == null) {
                ToastUtil.showToast(
                    this@CreateTaskByVideoPageActivity,
                    getString(R.string.robot_choose_select_the_passenger_flow_points)
                )
                return
            }

        }

        if (info.scheduleType == "weekly") {
            if (info.daysOfWeek.isNullOrBlank()) {
                ToastUtil.showToast(
                    this@CreateTaskByVideoPageActivity,
                    getString(R.string.robot_choose_time_repeat_tips_2)
                )
                return
            }
        }

        if (info.scheduleType == "monthly") {
            if (info.daysOfMonth.isNullOrBlank()) {
                ToastUtil.showToast(
                    this@CreateTaskByVideoPageActivity,
                    getString(R.string.robot_choose_time_repeat_tips_2)
                )
                return
            }
        }

        // The switch state overrides the stored flag, whichever path last changed it.
        info.isRemind = binding.switchOpenPush.isChecked

        //过滤数据
        if (info.taskType == 1 || info.taskType == 3) {
            // Clears the targets that belong to other task types, so only the chosen type's ids
            // are sent; the edits go into the LiveData's own object.
            info.apply {
                obstacleIds = null
                obstacleNames = null
                positionId = null
                positionName = null
            }
        }

        if (info.taskType == 2) {
            info.apply {
                pathIds = null
                pathNames = null
                positionId = null
                positionName = null
            }
        }

        if (info.taskType == 4) {
            info.apply {
                pathIds = null
                pathNames = null
                obstacleIds = null
                obstacleNames = null
                // Type 4 also turns off the current-day loop and drops its predicted count.
                enableCurrDayLoop = false
                currDayPredictLoopTimes = null
            }
        }

        // Keeps only the day list that matches the schedule; one_time drops both, and any other
        // value, such as "immediately", leaves both as they are.
        if (info.scheduleType == "monthly") {
            info.apply { daysOfWeek = null }
        }
        if (info.scheduleType == "weekly") {
            info.apply { daysOfMonth = null }
        }

        if (info.scheduleType == "one_time") {
            info.apply {
                daysOfWeek = null
                daysOfMonth = null
            }
        }

        // Recomputes the name from the type, overriding any name from the intent or the detail
        // query; a type outside 1 to 4 gets "".
        info.taskName = when (info.taskType) {
            1 -> getString(R.string.robot_quick_start_content)
            2 -> getString(R.string.robot_shelf_empty_check)
            3 -> getString(R.string.robot_active_sales_mode_tips)
            4 -> getString(R.string.str_robot_flow_detect)
            else -> ""
        }

        // taskId is set here only by queryDetailByIdSuccess, which turns the submit into an
        // update.
        if (info.taskId == null) {
            presenter.createTask(this, info)
        } else {
            presenter.updateTask(this, info)
        }
    }

    override fun createPresenter(): CreateTaskByVideoPagePresenter {
        return CreateTaskByVideoPagePresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so a bundle without DEP_ID gives 0, and -1
        // appears only when the bundle itself is null; taskType likewise falls to 1 only for a
        // null bundle.
        depId = bundle?.getInt("DEP_ID") ?: -1
        shopName = bundle?.getString("SHOP_NAME") ?: ""
        // Writes into the existing value and posts it, so the observer shows the robot and type
        // right away.
        createTaskUpLoadInfo.value!!.apply {
            robotName = bundle?.getString("ROBOT_NAME") ?: ""
            mac = bundle?.getString("ROBOT_MAC") ?: ""
            taskType = bundle?.getInt("ROBOT_TASK_TYPE") ?: 1
            taskName = bundle?.getString("ROBOT_TASK_NAME") ?: ""
        }.let {
            createTaskUpLoadInfo.postValue(it)
        }
    }

    /**
     * ------ override impl --------------------------------
     */
    override fun getDepPathListError(errorMessage: String?) {

    }

    /**
     * A null result leaves the list empty.
     */
    override fun getDepPathListSuccess(data: MutableList<DepPathListInfo>?) {
        pathDataList.clear()
        pathDataList.addAll(data ?: arrayListOf())
    }

    override fun getRobotListSuccess(data: MutableList<RobotListModel>?) {
        listRobotListModel.clear()
        listRobotListModel.addAll(data ?: arrayListOf())
    }

    override fun getRobotListError(errorMessage: String?) {

    }

    override fun getShelfListError(errorMessage: String?) {
    }

    override fun getShelfListSuccess(data: MutableList<Obstacle>?) {
        shelfDataList.clear()
        shelfDataList.addAll(data ?: arrayListOf())
    }


    /**
     * Posts a DeleteTaskSuccessEvent(true) on the default bus, then closes the screen.
     */
    override fun onCreateTaskSuccess() {
        EventBus.getDefault().post(DeleteTaskSuccessEvent(true))
        finish()
    }

    /**
     * A null message shows nothing; otherwise the server text goes through
     * ServerResponseUtil.getRobotServerMsg before the toast.
     */
    override fun onCreateTaskError(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    /**
     * Loads an existing task into the form, setting taskId so the later submit becomes an update.
     * A null result is ignored, missing path or obstacle ids become 0, and an unknown schedule
     * string falls back to "one_time".
     */
    override fun queryDetailByIdSuccess(data: EditTaskInfo?) {
        if (data == null) return

        createTaskUpLoadInfo.value!!.apply {
            taskId = data.taskId
            daysOfMonth = data.daysOfMonth
            daysOfWeek = data.daysOfWeek
            executeTime = data.executeTime
            mac = data.mac
            robotName = data.deviceName
            pathIds = data.pathList?.map { it.pathId ?: 0 }?.toMutableList()
            pathNames = data.pathList?.map { it.name ?: "" }?.toMutableList()
            scheduleType = when (data.scheduleType) {
                "one_time" -> "one_time"
                "weekly" -> "weekly"
                "monthly" -> "monthly"
                else -> "one_time"
            }
            taskName = data.taskName
            taskType = data.taskType
            obstacleIds = data.obstacleList?.map { it.obstacleId ?: 0 }?.toMutableList()
            obstacleNames = data.obstacleList?.map { it.obstacleName ?: "" }?.toMutableList()
            // Marks the weekday entry for each comma-separated token. Tokens must match exactly,
            // so "MONDAY, TUESDAY" with a space marks only Monday. Flags are only set, never
            // cleared, and the fixed indexes need weekDataList filled by initViews first.
            daysOfWeek?.apply {
                if (isNotEmpty()) {
                    val split = split(",")
                    split.forEach {
                        when (it) {
                            "SUNDAY" -> weekDataList[0].appIsChoose = true
                            "MONDAY" -> weekDataList[1].appIsChoose = true
                            "TUESDAY" -> weekDataList[2].appIsChoose = true
                            "WEDNESDAY" -> weekDataList[3].appIsChoose = true
                            "THURSDAY" -> weekDataList[4].appIsChoose = true
                            "FRIDAY" -> weekDataList[5].appIsChoose = true
                            "SATURDAY" -> weekDataList[6].appIsChoose = true
                        }
                    }
                }
            }


            daysOfMonth?.apply {
                if (isNotEmpty()) {
                    val split = split(",")
                    split.forEach {
                        // Each token is a day number mapped to index day minus 1: "3,15" marks
                        // entries 2 and 14. A non-numeric token becomes 0, giving index -1, which
                        // getOrNull skips, as it does for days above 31.
                        monthDataList.getOrNull((it.toIntOrNull() ?: 0) - 1)?.appIsChoose = true
                    }
                }
            }
            enableCurrDayLoop = data.enableCurrDayLoop ?: false
            currDayPredictLoopTimes = data.currDayPredictLoopTimes
            isActiveSellingModel = data.isActiveSellingModel ?: false
            positionName = data.positionName
            positionId = data.positionId
            isRemind = data.isRemind ?: false
            remindPeople = data.remindUserList?.map { it.id ?: -200 }?.toMutableList()
            remindPeopleName = data.remindUserList?.map { it.showName ?: "" }?.toMutableList()
        }.let { createTaskUpLoadInfo.postValue(it) }



    }

    override fun queryDetailByIdError(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    override fun getRobotPointPositionPageListFail(errorMessage: String?) {

    }

    override fun getRobotPointPositionPageListSuccess(data: MutableList<RobotPosInfo>?) {
        // Keeps only entries with positionType 1; a null result gives an empty list.
        listRobotPosInfo = data?.filter { it.positionType == 1 }?.toMutableList() ?: mutableListOf()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK is handled; executeTime becomes the
        // ROBOT_TASK_TIME_STR extra, or null when the intent or the extra is missing.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            createTaskUpLoadInfo.value!!.apply {
                executeTime = data?.getStringExtra("ROBOT_TASK_TIME_STR")
            }.let {
                createTaskUpLoadInfo.postValue(it)
            }
        }
    }


}
