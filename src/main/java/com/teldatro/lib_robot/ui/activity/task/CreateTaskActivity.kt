/*
 * Collects the fields of a robot inspection task through a chain of dialogs and submits them
 * through the presenter. A row click either opens a local picker dialog or asks the presenter for
 * a list. The matching success callback filters that list and opens a selection dialog. Each
 * dialog callback writes the choice into the shared fields, updates the row label and calls
 * checkEnable, which enables the create button only when every required label is filled. The order
 * is enforced: check type before robot and map, map before objects, and changing an earlier choice
 * clears the later ones.
 */
package com.teldatro.lib_robot.ui.activity.task

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.DeleteTaskSuccessEvent
import com.teldatro.lib_robot.databinding.ActivityCreateTaskBinding
import com.teldatro.lib_robot.iview.ICreateTaskView
import com.teldatro.lib_robot.presenter.ICreateTaskPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.AssociateMapDialog
import com.teldatro.lib_robot.wiget.AssociateObjectDialog
import com.teldatro.lib_robot.wiget.CheckTypeDialog
import com.teldatro.lib_robot.wiget.MonthPeriodDialog
import com.teldatro.lib_robot.wiget.SelectRobotDialog
import com.teldatro.lib_robot.wiget.TaskCircleDialog
import com.teldatro.lib_robot.wiget.WeekPeriodDialog
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.robot.AlgoSupportListModel
import com.teldatro.model.robot.DepRobotObjMapListModel
import com.teldatro.model.robot.DepRobotObjMapModel
import com.teldatro.model.robot.QuadrilateralsModel
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.RobotObjMapInfoBeforeUpdateModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * 创建任务
 */
@Deprecated("unused")
class CreateTaskActivity : BaseMvpActivity<ICreateTaskView, ICreateTaskPresenter>(),
    ICreateTaskView {
    /**
     * Assigned in provideViewBindingView; every other member reads it, so it has to be inflated
     * before initViews runs.
     */
    private lateinit var viewBinding: ActivityCreateTaskBinding
    /**
     * All dialogs are built once in initDialog and reused; each reopen shows the stored selection
     * again instead of creating a new dialog.
     */
    private lateinit var taskTCircleDialog: TaskCircleDialog
    private lateinit var startTimeDialog: MonthPeriodDialog
    private lateinit var dayPeriodDialog: MonthPeriodDialog //自定义时段
    private lateinit var weekPeriodDialog: WeekPeriodDialog
    private lateinit var monthPeriodDialog: MonthPeriodDialog
    private lateinit var checkTypeDialog: CheckTypeDialog
    private lateinit var associateMapDialog: AssociateMapDialog //关联地图弹框
    private lateinit var associateObjectDialog: AssociateObjectDialog //关联物件弹框
    private lateinit var selectRobotDialog: SelectRobotDialog

    /**
     * Parts of the last picked start time, kept so the start-time dialog reopens preselected; all
     * stay 0 until the first pick.
     */
    private var startTimeYear = 0
    private var startTimeMonth = 0
    private var startTimeDay = 0
    private var startTimeHour = 0
    private var startTimeMin = 0

    /**
     * Period choices for the daily, weekly and monthly cycles; weekPeriodType is the dialog's type
     * value and is sent to the server as type + 1.
     */
    private var dayPeriodH = 0
    private var dayPeriodM = 0
    private var weekPeriodType = 0
    private var monthPeriodDay = 0

    /**
     * Read from the intent bundle in getIntentData; passed to every robot and map request, and is
     * 0 when the bundle lacks it.
     */
    private var depId = 0
    private var shopName = ""

    /**
     * Values used by dealClickAction: 0 one-time, 1 daily, 2 weekly, 3 monthly.
     */
    private var circleType = 0 //任务周期
    /**
     * -1 means no robot chosen; reset to -1 whenever the check type changes.
     */
    private var robotId = -1 //关联设备id
    private var startTime = "" //开始时间
    /**
     * Empty means no check type chosen; the robot and map rows refuse to load while it is empty.
     */
    private var checkTypeCode = "" //巡检类型编码
    /**
     * -1 blocks the object row; reset when the check type changes.
     */
    private var associateMapId = -1 //关联地图id
    /**
     * Passed to associateObjectDialog together with the map model.
     */
    private var mapType = -1 //地图类型
    /**
     * The index list is handed back to the object dialog to preselect earlier picks, while the
     * object list is what createRobotTask sends.
     */
    private var associateIndexList = mutableListOf<Int>() //物件序号列表
    private var associateObjectList = mutableListOf<QuadrilateralsModel>() //关联物件列表

    override fun createPresenter(): ICreateTaskPresenter? {
        return ICreateTaskPresenter()
    }

    override fun provideViewBindingView(): View? {
        viewBinding = ActivityCreateTaskBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The shop name shown is whatever getIntentData stored in shopName by the time this runs.
     */
    override fun initViews() {
        title = getString(com.teldatro.lib_robot.R.string.detective_task_create)
        mToolbar?.setNavigationIcon(com.teldatro.lib_robot.R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        viewBinding.tvShopName.text = shopName
        initDialog()
        // The button starts disabled and dimmed; only checkEnable turns it on.
        viewBinding.tvCreateTask.isEnabled = false
        viewBinding.tvCreateTask.alpha = 0.3f
    }

    override fun addEvents() {
        // The text, icon and container of each row are all registered, so a tap anywhere on a row
        // reaches the same branch in dealClickAction.
        setSomeOnClickListeners(
            viewBinding.tvCircleTask,
            viewBinding.ivCircleTask,
            viewBinding.llCircleTask,
            viewBinding.tvCircleTaskPeriod,
            viewBinding.ivCircleTaskPeriod,
            viewBinding.llCircleTaskPeriod,
            viewBinding.tvStartTime,
            viewBinding.ivStartTime,
            viewBinding.llStartTime,
            viewBinding.tvType,
            viewBinding.ivType,
            viewBinding.llType,
            viewBinding.tvAssociateDevice,
            viewBinding.ivAssociateDevice,
            viewBinding.llAssociateDevice,
            viewBinding.tvAssociateMap,
            viewBinding.ivAssociateMap,
            viewBinding.llAssociateMap,
            viewBinding.tvAssociateObject,
            viewBinding.ivAssociateObject,
            viewBinding.llAssociateObject,
            viewBinding.tvCreateTask
        )
        // The task name is one of the required fields, so every edit re-evaluates the create
        // button.
        viewBinding.etTaskName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkEnable()
            }
        })
    }

    /**
     * Dispatches row taps. Local choices (cycle, period, start time) open dialogs directly.
     * Server-backed choices (check type, robot, map, objects) go through the presenter, and the
     * answer comes back in the matching success or error callback.
     */
    override fun dealClickAction(v: View) {
        when (v) {
            viewBinding.tvCircleTask, viewBinding.ivCircleTask, viewBinding.llCircleTask -> {
                taskTCircleDialog.show(supportFragmentManager, "taskTCircleDialog")
                // Called after show so the dialog highlights the current circleType.
                taskTCircleDialog.setSelect(circleType)
                checkEnable()
            }
            viewBinding.tvCircleTaskPeriod, viewBinding.ivCircleTaskPeriod, viewBinding.llCircleTaskPeriod -> {
                //任务周期
                when (circleType) {
                    1 -> {
                        //自定义时段
                        dayPeriodDialog.show(supportFragmentManager, "monthPeriodDialog")
                        // Only the hour and minute slots matter for a daily period, so the date
                        // slots are passed as 0.
                        dayPeriodDialog.setCurrentSelect(0, 0, 0, dayPeriodH, dayPeriodM)
                    }
                    2 -> {
                        //自定义每周的哪一天
                        weekPeriodDialog.show(supportFragmentManager, "weekPeriodDialog")
                        weekPeriodDialog.setCurrentSelect(weekPeriodType)
                    }
                    3 -> {
                        //自定义每月的哪一天
                        monthPeriodDialog.show(supportFragmentManager, "monthPeriodDialog")
                        // Only the day slot matters for a monthly period.
                        monthPeriodDialog.setCurrentSelect(
                            0,
                            0,
                            monthPeriodDay,
                            0,
                            0
                        )
                    }
                    else -> {
                        ToastUtil.showToast(
                            this,
                            getString(com.teldatro.lib_robot.R.string.str_please_select_task_circle)
                        )
                    }
                }
                checkEnable()
            }
            viewBinding.tvStartTime, viewBinding.ivStartTime, viewBinding.llStartTime -> {
                //选择开始时间
                startTimeDialog.show(supportFragmentManager, "startTimeDialog")
                startTimeDialog.setCurrentSelect(
                    startTimeYear,
                    startTimeMonth,
                    startTimeDay,
                    startTimeHour,
                    startTimeMin
                )
                checkEnable()
            }
            viewBinding.tvType, viewBinding.ivType, viewBinding.llType -> {
                //获取企业配置算法
                presenter.getEnterpriseRobotCheckAlgoList(
                    this, LoginUtils.getCachedUser()?.groupId
                )
            }
            viewBinding.tvAssociateDevice, viewBinding.ivAssociateDevice, viewBinding.llAssociateDevice -> {
                // Robots are filtered by check type in getRobotListSuccess, so the type must be
                // chosen first.
                if (checkTypeCode.isEmpty()) {
                    ToastUtil.showToast(this, getString(R.string.str_please_select_check_type_first))
                } else {
                    presenter.getRobotList(this, depId, checkTypeCode)
                }
            }
            viewBinding.tvAssociateMap, viewBinding.ivAssociateMap, viewBinding.llAssociateMap -> {
                if (checkTypeCode.isEmpty()) {
                    ToastUtil.showToast(this, getString(R.string.str_please_select_check_type_first))
                } else {
                    // The result arrives in getDepRobotObjMapPageListSuccess.
                    presenter.getDepRobotObjMapPageList(this, depId, checkTypeCode)
                }
            }
            viewBinding.tvAssociateObject, viewBinding.ivAssociateObject, viewBinding.llAssociateObject -> {
                // Objects belong to a map, so a map must be chosen first; the result arrives in
                // getRobotObjMapInfoBeforeUpdateSuccess.
                if (associateMapId == -1) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.str_please_select_associate_map_first)
                    )
                } else {
                    presenter.getRobotObjMapInfoBeforeUpdate(this, associateMapId, depId)
                }
            }
            viewBinding.tvCreateTask -> {
                // Turns the cycle into the server's circle name, circleValue and a time-of-day
                // string. startTime has the form date + space + "HH:mm:00", so split index 0 is
                // the date and index 1 the time, e.g. "08:05:00". The button is enabled only when
                // tvStartTime is filled, and that label is set together with startTime, so a space
                // is present whenever this runs.
                var finalStartTime = ""
                var circle = "one_time"
                var circleValue = ""
                when (circleType) {
                    0 -> {
                        // A one-time task sends its date as circleValue.
                        circle = "one_time"
                        circleValue = startTime.split(" ")[0]
                        finalStartTime = startTime.split(" ")[1]
                    }
                    1 -> {
                        circle = "dayly"
                        // Daily tasks send only hour and minute, and circleValue stays empty. With
                        // dayPeriodH = 9 and dayPeriodM = 30 this is "09:30:00".
                        finalStartTime = "${dayPeriodH.toString().padStart(2, '0')}:${dayPeriodM.toString().padStart(2, '0')}:00"
                    }
                    2 -> {
                        circle = "weekly"
                        // For example, a dialog type of 2 is sent as "3".
                        circleValue = (weekPeriodType + 1).toString()
                        finalStartTime = startTime.split(" ")[1]
                    }
                    3 -> {
                        circle = "monthly"
                        // The day number is sent as is, e.g. 15 becomes "15".
                        circleValue = (monthPeriodDay).toString()
                        finalStartTime = startTime.split(" ")[1]
                    }
                }
                // Arguments are positional. The full startTime string is sent beside
                // finalStartTime, and the four blank strings are sent empty. The outcome arrives
                // in createRobotTaskSuccess or createRobotTaskError.
                presenter.createRobotTask(
                    this,
                    viewBinding.etTaskName.text.toString(),
                    startTime,
                    "",
                    circle,
                    "",
                    "",
                    "",
                    "",
                    finalStartTime,
                    circleValue,
                    robotId,
                    associateMapId,
                    checkTypeCode,
                    associateObjectList
                )
            }
        }
    }

    /**
     * Builds every dialog with its callback. Each callback stores the choice, updates the row
     * label, dismisses the dialog and calls checkEnable, so the button state follows every
     * selection.
     */
    private fun initDialog() {
        // Switching to a different cycle type blanks the period label, so a period picked for
        // another cycle cannot satisfy checkEnable. The stored period numbers themselves are kept.
        taskTCircleDialog = TaskCircleDialog(this) { type, content ->
            if (circleType != type) viewBinding.tvCircleTaskPeriod.text = ""
            circleType = type
            viewBinding.tvCircleTask.text = content
            // The period row is hidden for one-time tasks, and checkEnable likewise skips the
            // period check when circleType is 0.
            if (circleType == 0) {
                viewBinding.llCircleTaskPeriod.visibility = View.GONE
                viewBinding.ivCircleTaskPeriodLine.visibility = View.GONE
            } else {
                viewBinding.llCircleTaskPeriod.visibility = View.VISIBLE
                viewBinding.ivCircleTaskPeriodLine.visibility = View.VISIBLE
            }
            taskTCircleDialog.dismiss()
            checkEnable()
        }
        startTimeDialog =
            MonthPeriodDialog(this, 2) { year, month, day, hour, min ->
                startTimeYear = year
                startTimeMonth = month
                startTimeDay = day
                startTimeHour = hour
                startTimeMin = min
                // Zero-pads every part but the year: month 3, day 7, hour 8, minute 5 gives year +
                // "-03-07 08:05:00".
                startTime =
                    "$year-${(if (month < 10) "0$month" else "$month")}-${(if (day < 10) "0$day" else "$day")} ${(if (hour < 10) "0$hour" else "$hour")}" +
                            ":${(if (min < 10) "0$min" else "$min")}:00"
                viewBinding.tvStartTime.text = startTime
                startTimeDialog.dismiss()
                checkEnable()
            }
        // Non-cancelable dialogs cannot be closed by back or an outside tap; they close through
        // their own controls.
        startTimeDialog.setCancelable(false)

        dayPeriodDialog =
            MonthPeriodDialog(this, 8) { _, _, _, h, m ->
                dayPeriodH = h
                dayPeriodM = m
                var hourText = h.toString()
                var minuteText = m.toString()
                // Pads by hand, e.g. 9 and 5 become "09:05".
                if (h < 10) hourText = "0$hourText"
                if (m < 10) minuteText = "0$minuteText"
                viewBinding.tvCircleTaskPeriod.text = "$hourText:$minuteText"
                dayPeriodDialog.dismiss()
                checkEnable()
            }
        dayPeriodDialog.setCancelable(false)

        weekPeriodDialog = WeekPeriodDialog(this) { type, content ->
            weekPeriodType = type
            viewBinding.tvCircleTaskPeriod.text = content
            weekPeriodDialog.dismiss()
            checkEnable()
        }

        monthPeriodDialog =
            MonthPeriodDialog(this, 7) { _, _, day, _, _ ->
                monthPeriodDay = day
                // The day is shown unpadded, e.g. "7".
                viewBinding.tvCircleTaskPeriod.text = "$day"
                monthPeriodDialog.dismiss()
                checkEnable()
            }
        monthPeriodDialog.setCancelable(false)
        checkTypeDialog = CheckTypeDialog(this) {
            // Only a different code resets the robot, map, map type and object choices, because
            // those were picked for the old check type; choosing the same type keeps them.
            if (it.code != checkTypeCode) {
                viewBinding.tvType.text = it.name
                // A null code becomes empty, which keeps the robot and map rows locked.
                checkTypeCode = it.code ?: ""
                viewBinding.tvAssociateDevice.setText("")
                robotId = -1
                viewBinding.tvAssociateMap.setText("")
                associateMapId = -1
                mapType = -1
                viewBinding.tvAssociateObject.text = ""
                // Fresh lists are assigned here, while the map callback clears the existing lists
                // in place.
                associateIndexList = mutableListOf()
                associateObjectList = mutableListOf()
            }
            checkTypeDialog.dismiss()
            checkEnable()
        }
        selectRobotDialog = SelectRobotDialog(this) {
            viewBinding.tvAssociateDevice.setText(it.name)
            robotId = it.id
            selectRobotDialog.dismiss()
            checkEnable()
        }
        associateMapDialog = AssociateMapDialog(this) {
            // A different map invalidates the chosen object indices, so they are cleared;
            // reselecting the same map keeps them.
            if (it.id != associateMapId) {
                associateIndexList.clear()
                associateObjectList.clear()
                viewBinding.tvAssociateObject.text = ""
            }
            associateMapId = it.id
            mapType = it.type
            viewBinding.tvAssociateMap.setText(it.name)
            // Loads the chosen map's picture into the preview image.
            ImageLoader.load(this, it.picUrl, viewBinding.ivAssociateMapImg)
            associateMapDialog.dismiss()
            checkEnable()
        }
        // Copies both lists. The label joins the names with commas and appends the count: objects
        // A and B give "A,B(2)". An empty list gives "(0)".
        associateObjectDialog = AssociateObjectDialog(this) { list, indexList ->
            associateIndexList = indexList.toMutableList()
            associateObjectList = list.toMutableList()
            var name = ""
            list.forEach {
                name += it.name + ","
            }
            // Removes the trailing comma left by the loop.
            if (name.isNotEmpty()) {
                name = name.substring(0, name.length - 1)
            }
            name += "(${list.size})"
            viewBinding.tvAssociateObject.text = name
            associateObjectDialog.dismiss()
            checkEnable()
        }
    }

    /**
     * Checks the labels in order: name, start time, period (only when circleType is not 0), check
     * type, device, map, objects. The first empty one disables and dims the button and returns; if
     * all pass, the button is enabled at full opacity. It reads label text rather than the id
     * fields, so blanking a label is how a reset disables the button.
     */
    private fun checkEnable() {
        val name = viewBinding.etTaskName.text
        if (name == null || name.isEmpty()) {
            viewBinding.tvCreateTask.isEnabled = false
            viewBinding.tvCreateTask.alpha = 0.3f
            return
        }
        val startTime = viewBinding.tvStartTime.text
        if (startTime == null || startTime.isEmpty()) {
            viewBinding.tvCreateTask.isEnabled = false
            viewBinding.tvCreateTask.alpha = 0.3f
            return
        }

        if (circleType != 0) {
            val circleTime = viewBinding.tvCircleTaskPeriod.text
            if (circleTime == null || circleTime.isEmpty()) {
                viewBinding.tvCreateTask.isEnabled = false
                viewBinding.tvCreateTask.alpha = 0.3f
                return
            }
        }

        val checkType = viewBinding.tvType.text
        if (checkType == null || checkType.isEmpty()) {
            viewBinding.tvCreateTask.isEnabled = false
            viewBinding.tvCreateTask.alpha = 0.3f
            return
        }
        val device = viewBinding.tvAssociateDevice.text
        if (device == null || device.isEmpty()) {
            viewBinding.tvCreateTask.isEnabled = false
            viewBinding.tvCreateTask.alpha = 0.3f
            return
        }
        val map = viewBinding.tvAssociateMap.text
        if (map == null || map.isEmpty()) {
            viewBinding.tvCreateTask.isEnabled = false
            viewBinding.tvCreateTask.alpha = 0.3f
            return
        }
        val obj = viewBinding.tvAssociateObject.text
        if (obj == null || obj.isEmpty()) {
            viewBinding.tvCreateTask.isEnabled = false
            viewBinding.tvCreateTask.alpha = 0.3f
            return
        }
        viewBinding.tvCreateTask.isEnabled = true
        viewBinding.tvCreateTask.alpha = 1f
    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle or key gives 0 and an empty name.
        depId = bundle?.getInt("DEP_ID") ?: 0
        shopName = bundle?.getString("SHOP_NAME") ?: ""
    }

    /**
     * Keeps only robots whose algoSupportList contains a code equal to checkTypeCode. Robots with
     * a null list are skipped. If none remain, a toast says no robot supports the type and no
     * dialog opens.
     */
    override fun getRobotListSuccess(list: List<RobotListModel>?) {
        if (list != null && list.isNotEmpty()) {
            val temp = mutableListOf<RobotListModel>()
            list.forEach {
                val algoSupportList = it.algoSupportList
                if (algoSupportList != null) {
                    algoSupportList.forEach { algo ->
                        if (algo.code == checkTypeCode) {
                            temp.add(it)
                        }
                    }
                }
            }
            if (temp.isEmpty()) {
                ToastUtil.showToast(
                    this,
                    getString(com.teldatro.lib_robot.R.string.str_no_robot_support_check_type)
                )
                return
            }
            selectRobotDialog.show(supportFragmentManager, "SELECT_ROBOT_DIALOG")
            // The data is supplied right after show, the same order used for the other list
            // dialogs.
            selectRobotDialog.setData(temp)
        } else {
            ToastUtil.showToast(
                this,
                getString(com.teldatro.lib_robot.R.string.str_no_robot_tips).replace("\n", "")
            )
        }
    }

    /**
     * A null message shows nothing. Otherwise the text goes through
     * ServerResponseUtil.getRobotServerMsg before the toast, the same handling used by the other
     * error callbacks.
     */
    override fun getRobotListError(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(
                this,
                ServerResponseUtil.getRobotServerMsg(this, errorMessage)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the shared right-side menu and swaps the icon of the action_commit item when
        // the item is present.
        menuInflater.inflate(com.teldatro.lib_robot.R.menu.menu_right, menu)
        val item = menu.findItem(com.teldatro.lib_robot.R.id.action_commit)
        item?.setIcon(com.teldatro.lib_robot.R.mipmap.ico_robot_more1)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            com.teldatro.lib_robot.R.id.action_commit -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Drops maps whose type is 1 and marks the current map as checked so the dialog preselects it.
     * A null response, or a list empty after filtering, shows the no-map toast.
     */
    override fun getDepRobotObjMapPageListSuccess(data: DepRobotObjMapModel?) {
        if (data == null) {
            ToastUtil.showToast(this, getString(R.string.str_no_map_tips))
            return
        }
        val temp = mutableListOf<DepRobotObjMapListModel>()
        data.list.forEach {
            if (it.type != 1) {
                it.isCheck = associateMapId == it.id
                temp.add(it)
            }
        }
        if (temp.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.str_no_map_tips))
            return
        }
        associateMapDialog.show(supportFragmentManager, "associateMapDialog")
        associateMapDialog.setData(temp)
    }

    override fun getDepRobotObjMapPageListError(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(
                this,
                ServerResponseUtil.getRobotServerMsg(this, errorMessage)
            )
        }
    }

    /**
     * A null model, a null list or an empty quadrilateral list shows a toast. Otherwise the dialog
     * gets the whole model, the map type and the current indices so earlier picks stay selected.
     */
    override fun getRobotObjMapInfoBeforeUpdateSuccess(robotObjMapInfoBeforeUpdateModel: RobotObjMapInfoBeforeUpdateModel?) {
        val list = robotObjMapInfoBeforeUpdateModel?.quadrilaterals
        if (list == null || list.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.str_no_associate_object_tips))
            return
        }
        associateObjectDialog.show(supportFragmentManager, "associateObjectDialog")
        associateObjectDialog.setData(
            robotObjMapInfoBeforeUpdateModel,
            mapType,
            associateIndexList
        )
    }

    override fun getRobotObjMapInfoBeforeUpdateError(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(
                this,
                ServerResponseUtil.getRobotServerMsg(this, errorMessage)
            )
        }
    }

    override fun createRobotTaskSuccess(data: BaseDataObject?) {
        ToastUtil.showToast(
            this,
            getString(com.teldatro.lib_robot.R.string.str_create_task_success)
        )
        // RESULT_OK goes to the caller, and the event posted on the default EventBus reaches any
        // subscriber of DeleteTaskSuccessEvent before the screen closes.
        setResult(RESULT_OK)
        EventBus.getDefault().post(DeleteTaskSuccessEvent(true))
        finish()
    }

    override fun createRobotTaskError(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(
                this,
                ServerResponseUtil.getRobotServerMsg(this, errorMessage)
            )
        }
    }

    /**
     * Marks the entry whose code matches the current check type so the dialog opens with it
     * selected. A null or empty list only shows a toast.
     */
    override fun getEnterpriseRobotCheckAlgoListSuccess(list: List<AlgoSupportListModel>?) {
        if (list != null && list.isNotEmpty()) {
            val temp = mutableListOf<AlgoSupportListModel>()
            list.forEach {
                it.isCheck = checkTypeCode == it.code
                temp.add(it)
            }
            checkTypeDialog.show(supportFragmentManager, "CHECK_TYPE_DIALOG")
            checkTypeDialog.setSelect(temp)
        } else {
            ToastUtil.showToast(this, getString(R.string.str_no_check_type_algo))
        }
    }

    override fun getEnterpriseRobotCheckAlgoListError(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(
                this,
                ServerResponseUtil.getRobotServerMsg(this, errorMessage)
            )
        }
    }


}
