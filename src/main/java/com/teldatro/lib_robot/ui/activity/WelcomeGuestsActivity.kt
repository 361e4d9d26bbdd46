/*
 * Loads, edits and saves the guest-welcoming task of one robot, identified by the MAC taken from
 * the intent. initViews builds the weekday and repeat-type lists, the day grid and the time
 * picker, then asks the presenter for the saved task. The reply is copied into
 * createTaskUpLoadInfo, the one mutable object that every editor on the screen changes in place
 * and re-posts, so the observer set in addEvents can redraw the labels, grid, picture, switch and
 * time from it. Point settings come back through an EventBus event, and the confirm button checks
 * the object before calling create or update. dateAdapter and dayPeriodDialogEnd are lateinit, so
 * they must be assigned before the observer first runs or the time row is tapped.
 */
package com.teldatro.lib_robot.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.WelcomeGuestsPointSettingsEvent
import com.teldatro.lib_robot.databinding.ActivityWelcomeGuestsBinding
import com.teldatro.lib_robot.databinding.ItemChooseWeekAndMonthBinding
import com.teldatro.lib_robot.iview.IWelcomeGuestsView
import com.teldatro.lib_robot.presenter.WelcomeGuestsPresenter
import com.teldatro.lib_robot.ui.activity.task.CreateTaskV2Activity.ChooseBean
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.BetweenTimeDialog
import com.teldatro.lib_robot.wiget.RobotListChooseInfoCommonDialog
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.DetectAreaInfo
import com.teldatro.model.robot.RobotCommonChoose
import com.teldatro.model.robot.TaskWelcomeModeDto
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WelcomeGuestsActivity :
    BaseMvpBindingActivity<IWelcomeGuestsView, WelcomeGuestsPresenter, ActivityWelcomeGuestsBinding>(),
    IWelcomeGuestsView {


    /**
     * Range picker built in initTimeDialog; its callback writes executeTime into the shared
     * object.
     */
    private lateinit var dayPeriodDialogEnd: BetweenTimeDialog
    /**
     * -200 marks an id that could not be read; the same value is sent to changeRobotTaskEnable
     * when there is no taskId.
     */
    private var deviceId: Int = -200
    private var deviceIdFun: Int = -200
    /**
     * The MAC is the key for loading the task, and on save it is written into both mac and
     * robotName.
     */
    private var deviceMac: String = ""
    private var shopName: String = ""
    private var depId: Int = -1


    /**
     * Filled in initViews with seven entries, Sunday first; positions 0 to 6 match the day names
     * matched in onGetWelcomeGuestsDetailSuccess, and desc holds the uppercase name that is joined
     * into daysOfWeek.
     */
    private val weekDataList = mutableListOf<ChooseBean>()
    private lateinit var dateAdapter: BaseBindingAdapter<ItemChooseWeekAndMonthBinding, ChooseBean>

    /**
     * Days 1 to 31 with zero-padded names, e.g. 5 becomes "05"; a saved day is restored at index
     * number minus one.
     */
    private val monthDataList = (1..31).map { ChooseBean(it, it.formatNumber(), false) }
    /**
     * Holds the weekly and monthly choices in that order, so the dialog's result index picks the
     * schedule type.
     */
    private val repeatList = mutableListOf<RepeatType>()


    /**
     * Starts with an empty CreateTaskUpLoadInfo, so the value!! reads in the handlers find a
     * non-null object before the server reply arrives.
     */
    private var createTaskUpLoadInfo = MutableLiveData<CreateTaskUpLoadInfo>(CreateTaskUpLoadInfo())


    override fun addEvents() {

        binding.rlGuiderPointConfig.setOnClickListener {
            // Only the first detect area is forwarded; if detectAreaInfos is null, null is passed,
            // and get(0) needs at least one entry. The chosen settings return through
            // onGetWelcomeGuestsPointSettingsEvent.
            OvoRouter.build("/lib_robot/WelcomeGuestsPointSettingsActivity")
                .withString("ROBOT_MAC", deviceMac)
                .withString("ROBOT_NAME", deviceMac)
                .withInt("DEP_ID", depId)
                .withInt("DEVICE_ID", deviceId)
                .withString("SHOP_NAME", shopName)
                .withSerializable(
                    "DETECT_AREA_INFO",
                    createTaskUpLoadInfo.value?.taskWelcomeModeDto?.detectAreaInfos?.get(0)
                )
                .navigation()
        }

        binding.conActionRepeat.setOnClickListener {
            val chooseTimeChooseDialog = RobotListChooseInfoCommonDialog(
                this@WelcomeGuestsActivity,
                getString(R.string.str_floor),
                false
            )
            chooseTimeChooseDialog.builder()
            chooseTimeChooseDialog.dateList = repeatList as MutableList<RobotCommonChoose>
            chooseTimeChooseDialog.show()
            // Index 0 gives weekly and 1 gives monthly; posting makes the observer swap the grid
            // between the week and month lists.
            chooseTimeChooseDialog.onResult = { index ->
                val result = createTaskUpLoadInfo.value!!
                result.scheduleType = repeatList[index].type
                createTaskUpLoadInfo.postValue(result)
            }
        }

        binding.conActionTime.setOnClickListener {
            // The picker is reset to 00:00 for both ends on every opening rather than showing the
            // saved executeTime.
            dayPeriodDialogEnd.show(supportFragmentManager, "monthPeriodDialog")
            dayPeriodDialogEnd.setCurrentSelect(0, 0, 0, 0)
        }


        /**
         * 确认修改
         */
        binding.tvChooseRepeatConfirm.setOnClickListener {
            // Checks run in order: days for the chosen schedule, then execute time, then a
            // configured point (mapVersion is set by the point settings event); the first failure
            // shows a toast and returns without saving.
            createTaskUpLoadInfo.value?.apply {

                if (scheduleType == "weekly") {
                    if (this.daysOfWeek.isNullOrBlank()) {
                        ToastUtil.showToast(
                            this@WelcomeGuestsActivity,
                            getString(R.string.robot_choose_time_repeat_tips_2)
                        )
                        return@setOnClickListener
                    }

                }

                if (scheduleType == "monthly") {
                    if (this.daysOfMonth.isNullOrBlank()) {
                        ToastUtil.showToast(
                            this@WelcomeGuestsActivity,
                            getString(R.string.robot_choose_time_repeat_tips_2)
                        )
                        return@setOnClickListener
                    }
                }

                if (this.executeTime.isNullOrBlank()) {
                    ToastUtil.showToast(
                        this@WelcomeGuestsActivity,
                        getString(R.string.robot_choose_time_tips)
                    )
                    return@setOnClickListener
                }


                if (this.taskWelcomeModeDto?.mapVersion.isNullOrBlank()) {
                    ToastUtil.showToast(
                        this@WelcomeGuestsActivity,
                        getString(R.string.robot_guider_point_config_tips)
                    )
                    return@setOnClickListener
                }

                // Drops the other schedule's days so only the active type's selection is sent,
                // e.g. a task switched from weekly to monthly loses daysOfWeek.
                if (scheduleType == "monthly") {
                    this.daysOfWeek = null
                }

                if (scheduleType == "weekly") {
                    this.daysOfMonth = null
                }


                // Name and type 6 are fixed for this mode whatever the loaded task held.
                this.taskName = getString(R.string.robot_guider_mode)
                this.taskType = 6

                mac = deviceMac
                robotName = deviceMac

                // A null taskId means the robot has no such task yet, so it is created; otherwise
                // the existing one is updated.
                if (this.taskId == null) {
                    presenter.createTask(this@WelcomeGuestsActivity, this)
                } else {
                    presenter.updateTask(this@WelcomeGuestsActivity, this)
                }
            }
        }


        // Runs on every post; the whole view is redrawn from the same object each time.
        createTaskUpLoadInfo.observe(this) {


            val typeStr = when (it.scheduleType) {
                "weekly" -> getString(R.string.robot_weekly)
                "monthly" -> getString(R.string.robot_monthly)
                else -> null
            }
            binding.tvChooseRepeat.text = typeStr


            // For any other scheduleType the grid keeps its previous visibility and list.
            when (it.scheduleType) {
                "weekly" -> {
                    binding.recRepeat.visibility = View.VISIBLE
                    dateAdapter.setList(weekDataList)
                }

                "monthly" -> {
                    binding.recRepeat.visibility = View.VISIBLE
                    dateAdapter.setList(monthDataList)
                }
            }

            // The picture is shown directly, and also downloaded as a bitmap so the detect-area
            // overlay can be scaled to the picture's pixel width and height.
            if (it.taskWelcomeModeDto?.img != null) {
                binding.imRobotAvatar.loadImage(it.taskWelcomeModeDto?.img)
            } else {
                binding.imRobotAvatar.setImageResource(R.mipmap.robot_point_def)
            }

            it.taskWelcomeModeDto?.img?.let { imgUrl ->
                if (imgUrl.isNotEmpty()) {
                    ImageLoader.download(this@WelcomeGuestsActivity, imgUrl, object : ImageDownloadCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            if (bitmap == null) {
                                return
                            }
                            binding.configFlowRangeWithOutPicView.setData(
                                it.taskWelcomeModeDto?.detectAreaInfos?.get(0),
                                bitmap.width,
                                bitmap.height
                            )
                        }
                    })
                }
            }

            // The listener is removed before isChecked is set, so restoring the saved state does
            // not send an enable request; it is attached again only when a taskId exists, since
            // the request needs one.
            binding.switchTask.setOnCheckedChangeListener(null)
            binding.switchTask.isChecked = it.enable ?: false
            if (it.taskId != null) {
                binding.switchTask.setOnCheckedChangeListener { _, isChecked ->
                    presenter?.changeRobotTaskEnable(this@WelcomeGuestsActivity, createTaskUpLoadInfo.value?.taskId ?: -200, isChecked)

                    // The change is written into the shared object and posted, which re-runs this
                    // observer and re-attaches the listener.
                    val result = createTaskUpLoadInfo.value!!
                    result.enable = isChecked
                    createTaskUpLoadInfo.postValue(result)
                }
            }



            binding.tvChooseTime.text = it.executeTime

        }

    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        setTitle(getString(R.string.robot_guider_mode))
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)

        // Ids run 1 to 7 from Sunday; the labels come from resources while desc carries the fixed
        // day name.
        weekDataList.add(ChooseBean(1, getString(R.string.robot_shelf_position_week_7), false, "SUNDAY"))
        weekDataList.add(ChooseBean(2, getString(R.string.robot_shelf_position_week_1), false, "MONDAY"))
        weekDataList.add(ChooseBean(3, getString(R.string.robot_shelf_position_week_2), false, "TUESDAY"))
        weekDataList.add(ChooseBean(4, getString(R.string.robot_shelf_position_week_3), false, "WEDNESDAY"))
        weekDataList.add(ChooseBean(5, getString(R.string.robot_shelf_position_week_4), false, "THURSDAY"))
        weekDataList.add(ChooseBean(6, getString(R.string.robot_shelf_position_week_5), false, "FRIDAY"))
        weekDataList.add(ChooseBean(7, getString(R.string.robot_shelf_position_week_6), false, "SATURDAY"))

        repeatList.add(RepeatType("weekly", getString(R.string.robot_weekly), false))
        repeatList.add(RepeatType("monthly", getString(R.string.robot_monthly), false))

        initRecyclerView()
        initTimeDialog()
        // The waiting dialog is closed by both the success and the error callback of the detail
        // request.
        startDialog(getString(R.string.waitting_tips))
        presenter?.postGetWelcomeGuestsDetail(this@WelcomeGuestsActivity, deviceMac)
    }


    /**
     * 时间选择
     */
    private fun initTimeDialog() {

        // Hours and minutes are padded to HH:mm, e.g. 9, 5, 18, 0 gives "09:05-18:00" as
        // executeTime.
        dayPeriodDialogEnd = BetweenTimeDialog(this) { startHour, startMinute, endHour, endMinute ->
            val startTime = "${startHour.toString().padStart(2, '0')}:${startMinute.toString().padStart(2, '0')}"
            val endTime = "${endHour.toString().padStart(2, '0')}:${endMinute.toString().padStart(2, '0')}"

            // The dialog is not cancelable and stays open after a rejected range, so it is
            // dismissed only after a valid choice.
            if (!compareTimes(startTime, endTime)) {
                ToastUtil.showToast(this, getString(R.string.str_robot_time_error))
            } else {
                val result = "$startTime-$endTime"

                var result1 = createTaskUpLoadInfo.value!!
                result1.executeTime = result
                createTaskUpLoadInfo.postValue(result1)
                dayPeriodDialogEnd.dismiss()
            }
        }.apply { setCancelable(false) }


    }

    private fun initRecyclerView() {
        dateAdapter = object : BaseBindingAdapter<ItemChooseWeekAndMonthBinding, ChooseBean>() {
            override fun convert(holder: VBViewHolder<ItemChooseWeekAndMonthBinding>, item: ChooseBean) {
                holder.vb.tvData.text = item.name

                // Selected days are white on an orange background; unselected ones are grey with
                // no background.
                if (item.appIsChoose) {
                    holder.vb.tvData.setTextColor(ContextCompat.getColor(this@WelcomeGuestsActivity, R.color.white))
                    holder.vb.tvData.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
                } else {
                    holder.vb.tvData.setTextColor(ContextCompat.getColor(this@WelcomeGuestsActivity, R.color.color_FFCCCCCC))
                    holder.vb.tvData.background = null
                }

                holder.vb.tvData.setOnClickListener {
                    // After the flip the whole string is rebuilt from the list, e.g. Monday and
                    // Friday give "MONDAY,FRIDAY" and days 3 and 15 give "03,15". The object is
                    // changed in place without posting, so the confirm button sees the new days
                    // without an observer run.
                    item.appIsChoose = !item.appIsChoose

                    var result = createTaskUpLoadInfo.value!!
                    if (result.scheduleType == "weekly") {
                        result.daysOfWeek = weekDataList.filter { it.appIsChoose }.joinToString(",") { it.desc ?: "" }.trim()
                    } else if (result.scheduleType == "monthly") {
                        result.daysOfMonth = monthDataList.filter { it.appIsChoose }.joinToString(",") { it.name }.trim()
                    }

                    // Redraws every cell so the colours follow the toggled flags.
                    notifyDataSetChanged()
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<ItemChooseWeekAndMonthBinding> {
                val holder = super.onCreateViewHolder(parent, viewType)

                holder.vb.tvData.layoutParams = (holder.vb.tvData.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Square cells sized to seven per row: screen width minus 69 dp, divided by 7;
                    // e.g. 1080 px with 69 dp at density 3 (207 px) gives 873 / 7 = 124 px.
                    this.width = (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 69F)) / 7
                    this.height = width
                }

                return holder
            }
        }
        binding.recRepeat.adapter = dateAdapter
        // Seven columns put the week on one row and the 31 month days on five rows.
        binding.recRepeat.layoutManager = GridLayoutManager(this, 7)
    }


    override fun createPresenter(): WelcomeGuestsPresenter {
        return WelcomeGuestsPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the -200 and -1 fallbacks apply only when
        // the bundle itself is null.
        deviceId = bundle?.getInt("DEVICE_ID") ?: -200
        shopName = bundle?.getString("SHOP_NAME") ?: ""
        depId = bundle?.getInt("DEP_ID") ?: -1
        deviceIdFun = bundle?.getInt("DEVICE_ID_FUN") ?: -200
        deviceMac = bundle?.getString("ROBOT_MAC") ?: ""
    }

    /**
     * Pads to two digits, e.g. 7 becomes "07", matching the day names joined into daysOfMonth.
     */
    private fun Int.formatNumber(): String {
        return toString().padStart(2, '0')
    }


    override fun dealClickAction(v: View) {
    }

    override fun onCreateTaskSuccess() {
        ToastUtil.showToast(this, getString(R.string.robot_guider_task_edit_success))
        finish()
    }

    override fun onCreateTaskError(errorMessage: String?) {
        errorMessage?.let { ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }

    /**
     * The switch listener is attached here as well, since the observer only runs after the post at
     * the end.
     */
    override fun onGetWelcomeGuestsDetailSuccess(info: CreateTaskUpLoadInfo?) {
        closeDialog()
        info?.let { it ->

            if (it.taskId != null) {
                binding.switchTask.setOnCheckedChangeListener { _, isChecked ->
                    presenter?.changeRobotTaskEnable(this@WelcomeGuestsActivity, createTaskUpLoadInfo.value?.taskId ?: -200, isChecked)

                    val result = createTaskUpLoadInfo.value!!
                    result.enable = isChecked
                    createTaskUpLoadInfo.postValue(result)
                }
            }

            // result is the same object as it; missing fields get defaults: type 6, the mode name,
            // and weekly when scheduleType is blank. welcomeMode mirrors taskWelcomeModeDto.
            var result = it
            result.taskType = it.taskType ?: 6
            result.taskName = it.taskName ?: getString(R.string.robot_guider_mode)
            result.welcomeMode = it.taskWelcomeModeDto
            result.scheduleType = if (it.scheduleType.isNullOrBlank()) "weekly" else it.scheduleType
            // Saved day names set the matching grid flags; unknown names are ignored.
            if (!it.daysOfWeek.isNullOrEmpty()) {
                it.daysOfWeek!!.split(",").forEach {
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
            if (!it.daysOfMonth.isNullOrEmpty()) {
                it.daysOfMonth!!.split(",").forEach {
                    // "15" selects index 14; a non-number becomes 0, giving index -1, and numbers
                    // above 31 fall outside the list, so getOrNull skips both.
                    monthDataList.getOrNull((it.toIntOrNull() ?: 0) - 1)?.appIsChoose = true
                }
            }
            result.apply {
                // The flags are set before posting, so the first observer run for the loaded task
                // already shows the saved days.
                createTaskUpLoadInfo.postValue(this)
            }
        }
    }

    override fun onGetWelcomeGuestsDetailError(errorMessage: String?) {
        closeDialog()
        errorMessage?.let { ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }

    override fun changeRobotTaskEnableSuccess() {
        ToastUtil.showToast(this, getString(R.string.modify_success))
    }

    override fun changeRobotTaskEnableError(errorMessage: String?) {
        errorMessage?.let { ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }


    /**
     * 比较两个时间是否合理：开始时间是否不晚于结束时间
     * @param resultStart 开始时间，格式为"HH:mm"
     * @param result 结束时间，格式为"HH:mm"
     * @return 如果开始时间不晚于结束时间则返回true，否则返回false
     */
    fun compareTimes(resultStart: String, result: String): Boolean {
        // Both strings must split into exactly two parts or an IllegalArgumentException is thrown;
        // toInt throws on non-digits.
        val start = resultStart.split(":")
        val end = result.split(":")

        if (start.size != 2 || end.size != 2) {
            throw IllegalArgumentException("时间格式应为 HH:mm")
        }

        val startHour = start[0].toInt()
        val startMinute = start[1].toInt()
        val endHour = end[0].toInt()
        val endMinute = end[1].toInt()

        // 比较开始时间是否不晚于结束时间
        return when {
            // Hours are compared first and minutes only on a tie, so equal times pass (09:00 to
            // 09:00 is true) while 18:00 to 09:00 is false; a range over midnight is always
            // rejected.
            endHour < startHour -> {
                false
            }

            endHour == startHour -> {
                endMinute >= startMinute
            }

            else -> {
                true
            }
        }
    }


    /**
     * Delivered on the main thread with the point chosen in the settings screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetWelcomeGuestsPointSettingsEvent(event: WelcomeGuestsPointSettingsEvent) {
        // The event replaces the single detect area and the camera and map position; missing PTZ
        // values become 0.0, missing coordinates 0f, and a missing mapVersion becomes "", which
        // the confirm check then rejects.
        createTaskUpLoadInfo.postValue(createTaskUpLoadInfo.value?.apply {
            taskWelcomeModeDto = taskWelcomeModeDto ?: TaskWelcomeModeDto()
            taskWelcomeModeDto?.apply {
                img = event.pic
                detectAreaInfos = detectAreaInfos ?: mutableListOf()
                detectAreaInfos?.clear()
                detectAreaInfos?.add(event.detectAreaInfo ?: DetectAreaInfo())

                posPan = event.currentPTZInfo?.posPan ?: 0.0
                posTilt = event.currentPTZInfo?.posTilt ?: 0.0
                posZoom = event.currentPTZInfo?.posZoom ?: 0.0

                mapVersion = event.currentPosInfo?.mapVersion ?: ""
                x = (event.currentPosInfo?.position?.x ?: 0f)
                y = (event.currentPosInfo?.position?.y ?: 0f)
                z = (event.currentPosInfo?.position?.z ?: 0f)

            }

            // welcomeMode is kept equal to taskWelcomeModeDto, as done when the task is loaded.
            welcomeMode = taskWelcomeModeDto
        })
    }
}
