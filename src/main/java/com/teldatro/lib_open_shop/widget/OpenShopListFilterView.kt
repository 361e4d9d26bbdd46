/*
 * Builds a filter panel for an open-shop list in which every radio group, date field, area picker
 * and selection event writes into one shared OpenShopFilterModel. Commit checks that each custom
 * area or date range is complete and ordered, then hands that model to PressCommitListener. Store
 * and template choices arrive later as EventBus events on the main thread, so registration in init
 * must be paired with a host call to onDestroy. Reset restores both the model fields and the
 * widgets to the "all" defaults, with shop state "0".
 */
package com.teldatro.lib_open_shop.widget

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.activity.TemplateSelectActivity
import com.teldatro.lib_open_shop.bean.OpenShopFilterModel
import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.lib_open_shop.databinding.DrawerOpenShopFilterBinding
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog
import com.teldatro.widget.picker.PCALocationNewPicker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The widgets live in binding rather than in this View's own drawing, and mActivity is kept for
 * starting screens, showing dialogs and requesting permissions.
 */
class OpenShopListFilterView(val mActivity: Activity, val listener: PressCommitListener?) :
        View(mActivity), View.OnClickListener {

    /**
     * Assigned in initialize, which init calls, so it is set before any public method can run.
     */
    lateinit var binding: DrawerOpenShopFilterBinding

    /**
     * Created once in initialize, shown only after location permission is granted, and released in
     * onDestroy.
     */
    private lateinit var pczAreaFragment: PCALocationNewPicker

    /**
     * The same instance is mutated in place and passed to the listener on every commit, so later
     * edits also change the object the listener received.
     */
    val filterModel = OpenShopFilterModel()

    /**
     * Comma-separated ids used to preselect stores in the selection screen; kept apart from depIds
     * because choosing all stores clears depIds but keeps these ids.
     */
    private var storeIds = ""

    /**
     * Registration happens before initialize, so event handlers exist from construction;
     * initialize then calls reset, which empties storeIds.
     */
    init {
        EventBus.getDefault().register(this)
        initialize()
    }

    /**
     * Sets both the preselection ids and the filter ids, so the next store dialog is preselected
     * and a commit filters by these stores; the names are shown exactly as given.
     */
    fun insertShopInfo(storeIds: String, shopNames: String){
        this.storeIds = storeIds
        filterModel.depIds = storeIds
        binding.tvShopNames.text = shopNames
    }

    /**
     * 初始化控件
     */
    fun initialize(){
        binding = DrawerOpenShopFilterBinding.inflate(LayoutInflater.from(context))

        // Joins the non-empty parts with slashes, for example province "A", empty city and area
        // "C" give "A/C". depCode changes only when cityCode is non-null, so a null code keeps the
        // previous one.
        pczAreaFragment = PCALocationNewPicker(mActivity,true,object : PCALocationNewPicker.OnConfirmClickListener {
            override fun onConfirm(province: String?, city: String?, area: String?, cityCode: String?, cityName: String?) {
                val builder = StringBuilder()
                builder.append(province)
                if (!TextUtils.isEmpty(city)) {
                    builder.append("/").append(city)
                }
                if (!TextUtils.isEmpty(area)) {
                    builder.append("/").append(area)
                }
                binding.tvCustomShopArea.text = builder.toString()
                cityCode?.run { filterModel.depCode = this }
            }
        })

        // Maps each status button to a state code; reset checks the prepare button, matching the
        // "0" set in resetData.
        binding.rgShopStatus.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rb_shop_status_prepare -> filterModel.state = "0"
                R.id.rb_shop_status_opened -> filterModel.state = "1"
                R.id.rb_shop_status_closed -> filterModel.state = "2"
                R.id.rb_shop_status_stopped -> filterModel.state = "3"
                R.id.rb_shop_status_will_prepare -> filterModel.state = "4"
            }
        }

        // An empty isTimeOut means no overtime filter, "1" means already overtime and "0" means
        // not yet.
        binding.rgShopOverTimeStatus.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rb_shop_over_time_all_status -> filterModel.isTimeOut = ""
                R.id.rb_shop_over_time_already_status -> filterModel.isTimeOut = "1"
                R.id.rb_shop_over_time_not_yet_status -> filterModel.isTimeOut = "0"
            }
        }

        // Choosing "all" clears the text and depCode so an old custom area cannot leak into the
        // filter; choosing custom only shows the field, and depCode stays empty until the picker
        // confirms, which commit checks.
        binding.rgShopArea.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rb_shop_area_all -> {
                    binding.tvCustomShopArea.visibility = View.GONE
                    binding.tvCustomShopArea.text = ""
                    filterModel.depCode = ""
                }
                R.id.rb_shop_area_custom -> binding.tvCustomShopArea.visibility = View.VISIBLE
            }
        }

        // Same pattern as the area group: "all" hides the custom range and empties both the shown
        // dates and the model dates.
        binding.rgPrepareTime.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rb_prepare_time_all -> {
                    binding.llPrepareTimeCustomLayout.visibility = View.GONE
                    binding.tvPrepareTimeCustomStartTime.text = ""
                    binding.tvPrepareTimeCustomEndTime.text = ""
                    filterModel.prepareStartTime = ""
                    filterModel.prepareEndTime = ""
                }
                R.id.rb_prepare_time_custom -> binding.llPrepareTimeCustomLayout.visibility = View.VISIBLE
            }
        }

        binding.rgOpenTime.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rb_open_time_all -> {
                    binding.llOpenTimeCustomLayout.visibility = View.GONE
                    binding.tvOpenTimeCustomStartTime.text = ""
                    binding.tvOpenTimeCustomEndTime.text = ""
                    filterModel.openStartTime = ""
                    filterModel.openEndTime = ""
                }
                R.id.rb_open_time_custom -> binding.llOpenTimeCustomLayout.visibility = View.VISIBLE
            }
        }

        // Every click below is routed through onClick by view id.
        binding.tvShopNames.setOnClickListener(this)
        binding.tvCustomShopArea.setOnClickListener(this)
        binding.tvOpenTimeCustomEndTime.setOnClickListener(this)
        binding.tvOpenTimeCustomStartTime.setOnClickListener(this)
        binding.tvPrepareTimeCustomStartTime.setOnClickListener(this)
        binding.tvPrepareTimeCustomEndTime.setOnClickListener(this)
        binding.tvTaskTemplate.setOnClickListener(this)

        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        // Runs after the listeners are attached, so any checked-state change it causes goes
        // through the same handlers.
        reset()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_shop_names -> getShopNames()
            R.id.tv_custom_shop_area -> requestLocation(mActivity)
            R.id.tv_prepare_time_custom_start_time -> selectTimeDialog(binding.tvPrepareTimeCustomStartTime)
            R.id.tv_prepare_time_custom_end_time -> selectTimeDialog(binding.tvPrepareTimeCustomEndTime)
            R.id.tv_open_time_custom_start_time -> selectTimeDialog(binding.tvOpenTimeCustomStartTime)
            R.id.tv_open_time_custom_end_time -> selectTimeDialog(binding.tvOpenTimeCustomEndTime)
            // The chosen template comes back through the TemplateModel event handler, not through
            // an activity result.
            R.id.tv_task_template -> mActivity.startActivity(Intent(mActivity,TemplateSelectActivity::class.java))
            R.id.btn_reset -> reset()
            R.id.btn_commit ->{
                // Checks run in order: area, then prepare start, end and order, then open start,
                // end and order. The first failure shows a toast and returns without calling the
                // listener.
                if (binding.rbShopAreaCustom.isChecked && TextUtils.isEmpty(filterModel.depCode)){
                    ToastUtil.showToast(mActivity, R.string.select_open_shop_area)
                    return
                }
                if (binding.rbPrepareTimeCustom.isChecked) {
                    if (TextUtils.isEmpty(filterModel.prepareStartTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_prepare_start_time)
                        return
                    }
                    if (TextUtils.isEmpty(filterModel.prepareEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_prepare_end_time)
                        return
                    }
                    // Only a pair that compareTwoDate rates as 1 is rejected here.
                    if (!compareDate(filterModel.prepareStartTime, filterModel.prepareEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.prepare_problem_time_error)
                        return
                    }
                }
                if (binding.rbOpenTimeCustom.isChecked) {
                    if (TextUtils.isEmpty(filterModel.openStartTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_open_start_time)
                        return
                    }
                    if (TextUtils.isEmpty(filterModel.openEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_open_end_time)
                        return
                    }
                    if (!compareDate(filterModel.openStartTime, filterModel.openEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.open_problem_time_error)
                        return
                    }
                }
                // With a null listener, a valid commit does nothing.
                listener?.pressCommit(filterModel)
            }
        }
    }

    /**
     * Clears the model first, then restores the widgets; checking the "all" buttons also triggers
     * their clearing branches if the checked state changes.
     */
    private fun reset() {
        resetData()
        binding.rbShopOverTimeAllStatus.isChecked = true
        binding.rbShopStatusPrepare.isChecked = true
        binding.rbShopAreaAll.isChecked = true
        binding.rbOpenTimeAll.isChecked = true
        binding.rbPrepareTimeAll.isChecked = true
        binding.tvPrepareTimeCustomStartTime.text = ""
        binding.tvPrepareTimeCustomEndTime.text = ""
        binding.tvOpenTimeCustomStartTime.text = ""
        binding.tvOpenTimeCustomEndTime.text = ""
        binding.tvCustomShopArea.text = ""
        binding.tvShopNames.text = mActivity.getString(R.string.all)
        binding.tvTaskTemplate.text = mActivity.getString(R.string.all)
    }

    /**
     * state "0" matches the prepare button that reset checks, and empty strings mean no filter for
     * the other fields.
     */
    private fun resetData() {
        storeIds = ""
        filterModel.depIds = ""
        filterModel.prepareStartTime = ""
        filterModel.prepareEndTime = ""
        filterModel.openStartTime = ""
        filterModel.openEndTime = ""
        filterModel.state = "0"
        filterModel.isTimeOut = ""
        filterModel.depCode = ""
        filterModel.templateId = ""
    }

    /**
     * With no stored ids the selection opens with nothing preselected. Otherwise "12,34" becomes
     * the map {12=12, 34=34} for preselection, and a non-numeric entry throws
     * NumberFormatException from toInt.
     */
    private fun getShopNames() {
        if (TextUtils.isEmpty(storeIds)) {
            IntentUtils.Builder(mActivity)
                    .setAllSelect(false)
                    .setWhateverSelectAllMode(true)
                    .setClassName("OpenShopMainNewActivity")
                    .setIntentType(15)
                    .build().goToStoreSelect()
        } else {
            val storeIdMap = HashMap<Int, Int>()
            val storeList = storeIds.split(",".toRegex()).toTypedArray()
            for (i in storeList.indices) {
                storeIdMap[storeList[i].toInt()] = storeList[i].toInt()
            }
            IntentUtils.Builder(mActivity)
                    .setIntentType(15)
                    .setWhateverSelectAllMode(true)
                    .setClassName("OpenShopMainNewActivity")
                    .setShopList(storeIdMap)
                    .build().goToStoreSelect()
        }
    }

    /**
     * Every "S_" in the ids is removed, so "S_12,S_34" becomes "12,34". When all stores are
     * checked, the label shows "all" and depIds is empty, while storeIds still keeps the ids for
     * the next preselection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(entEvent: MultipleStoreChooseEvent) {
        val names = entEvent.names.toString()
        val ids = entEvent.ids.toString()
        storeIds = ids.replace("S_", "")
        if (entEvent.isAllChecked) {
            binding.tvShopNames.text = mActivity.getString(R.string.all)
            filterModel.depIds = ""
        } else {
            binding.tvShopNames.text = names
            filterModel.depIds = storeIds
        }
    }

    /**
     * Updates the shown template name and the template id used by the filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(model: TemplateModel) {
        binding.tvTaskTemplate.text = model.name
        filterModel.templateId = model.id
    }

    /**
     * 选择时间
     */
    private fun selectTimeDialog(textView: TextView) {
        // The field shows dates as year/month/day with slashes, and this parses that text back to
        // preselect the calendar; a parse failure is caught and the dialog opens without a default
        // day.
        val dialog = TeldaTroCalendarSelectDialog()
        if (!StringUtils.isBlank(textView.text.toString())) {
            val dateSet = textView.text.split("/")
            try {
                dialog.setDefaultDay(dateSet[0].toInt(), dateSet[1].toInt(), dateSet[2].toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                // Pads to two digits, so month 3 and day 7 give "-03-07" for the model and
                // "/03/07" for display; the display form is what this method parses on the next
                // open.
                val monthText = if (month < 10) "0$month" else month.toString()
                val dayText = if (day < 10) "0$day" else day.toString()
                val time = "$year-$monthText-$dayText"
                val view = "$year/$monthText/$dayText"
                // Matches the clicked field by equality to choose which model date to set.
                when (textView) {
                    binding.tvPrepareTimeCustomStartTime -> filterModel.prepareStartTime = time
                    binding.tvPrepareTimeCustomEndTime -> filterModel.prepareEndTime = time
                    binding.tvOpenTimeCustomStartTime -> filterModel.openStartTime = time
                    binding.tvOpenTimeCustomEndTime -> filterModel.openEndTime = time
                }
                textView.text = view
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        // Requires mActivity to be a BaseActivity, or the cast throws ClassCastException.
        dialog.show((mActivity as BaseActivity).supportFragmentManager, "Dialog")
    }

    /**
     * 判断两个日期的先后
     */
    private fun compareDate(startTime: String?, endTime: String?): Boolean = DateChangeUtils.compareTwoDate(startTime, endTime) != 1

    /**
     * The area picker opens only on grant. On refusal, the permission entity is stored as JSON
     * under its type, and a toast is shown when its status is 1; a cancel does nothing.
     */
    private fun requestLocation(activity: Activity){
        val shortTime = activity.getString(com.teldatro.lib_common.R.string.request_access_location_reason)
        val permissionUtil = PermissionUtil.getInstance()!!
        permissionUtil.requestPermissionAndShowDialog(activity, shortTime,
                "LOCATION", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                pczAreaFragment.show()
            }

            override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                val permissionType = permissionEntity!!.permissionType
                val permissionData = JsonUtil.objectToJson(permissionEntity)
                if (null != permissionType) {
                    EasyDataStore.putData(activity, permissionType, permissionData)
                }
                val permissionStatusType = permissionEntity.permissionStatus
                if (1 == permissionStatusType) {
                    CommonUtils.showToast(activity, activity.getString(com.teldatro.lib_common.R.string.download_pdf_no_permission))
                }
            }

            override fun permissionRequestCancel() {}
        }, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Must be called by the host to pair with the registration in init; the isRegistered check
     * keeps a second call from unregistering twice.
     */
    fun onDestroy(){
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        pczAreaFragment.onDestroy()
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface PressCommitListener{
        fun pressCommit(filterModel: OpenShopFilterModel)
    }
}
