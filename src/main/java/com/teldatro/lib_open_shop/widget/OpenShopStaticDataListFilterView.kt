/*
 * A filter drawer that gathers store, region, preparation-time, opening-time, timeout-status and
 * template choices into one shared OpenShopFilterModel, then hands it to a PressCommitListener
 * once the commit checks pass. Construction registers with EventBus and inflates and wires the
 * layout. Store and template picks made on other screens come back later as EventBus events. The
 * region picker and the calendar dialog write straight into the model through callbacks. The owner
 * must call onDestroy to unregister from EventBus and release the picker.
 */
package com.teldatro.lib_open_shop.widget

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
import com.teldatro.lib_open_shop.databinding.DrawerOpenShopStaticDataFilterBinding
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
 * dataType picks the sections shown: the opening-time section appears only for 0, and the
 * timeout-status section is hidden only for 3. A null listener lets commit validate but deliver
 * nothing.
 */
class OpenShopStaticDataListFilterView(val mActivity: Activity, private val dataType: Int, val listener: PressCommitListener?) : View(mActivity), View.OnClickListener {

    /**
     * Assigned in initialize, which runs from init, so every public method can use it after
     * construction.
     */
    lateinit var binding: DrawerOpenShopStaticDataFilterBinding

    /**
     * 封装一个自定义 的地区选择器(自己封装的)
     */
    private lateinit var pczAreaFragment: PCALocationNewPicker

    /**
     * A single instance is mutated in place for the life of the view, and that same reference is
     * passed to the listener on every commit.
     */
    val filterModel: OpenShopFilterModel = OpenShopFilterModel()

    /**
     * Comma-separated store ids without the "S_" prefix, used only to preselect stores in the
     * picker. It is kept apart from filterModel.depIds because choosing "all" clears depIds but
     * leaves this list intact.
     */
    private var storeIds: String = ""

    init {
        // Registration happens before the layout exists, but events are delivered on the main
        // thread and so cannot arrive before initialize finishes inside this same constructor.
        EventBus.getDefault().register(this)
        initialize()
    }

    /**
     * Sets a preselection from outside. A later reset clears it again.
     */
    fun insertShopInfo(storeIds: String, shopNames: String) {
        this.storeIds = storeIds

        filterModel.depIds = storeIds

        binding.tvShopNames.text = shopNames
    }

    /**
     * Writes only the model; the date labels and the radio group are not updated. The values stay
     * until reset or until the opening-time group switches to "all".
     */
    fun insertOpenTime(startTime: String, endTime: String) {
        filterModel.openStartTime = startTime
        filterModel.openEndTime = endTime
    }

    fun initialize() {
        // context here is mActivity, passed to the View constructor.
        binding = DrawerOpenShopStaticDataFilterBinding.inflate(LayoutInflater.from(context))
        // The callback joins the non-empty parts with "/", so province "A", empty city and area
        // "C" gives "A/C". depCode is assigned only when non-null, so a null code keeps the
        // previous one.
        this.pczAreaFragment = PCALocationNewPicker(mActivity, true, { province, city, area, depCode, regionCode ->
            val items = java.lang.StringBuilder()
            items.append(province)
            if (!TextUtils.isEmpty(city)) {
                items.append("/").append(city)
            }
            if (!TextUtils.isEmpty(area)) {
                items.append("/").append(area)
            }

            binding.tvCustomShopArea.text = items.toString()

            depCode?.let {
                filterModel.depCode = it
            }
        })

        // Switching back to "all" clears both the label and depCode. Switching to custom only
        // reveals the label, and commit then refuses an empty depCode.
        binding.rgShopArea.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_shop_area_all) {
                binding.tvCustomShopArea.visibility = GONE
                binding.tvCustomShopArea.text = ""
                filterModel.depCode = ""
            } else if (checkedId == R.id.rb_shop_area_custom) {
                binding.tvCustomShopArea.visibility = VISIBLE
            }
        }

        // Returning to "all" wipes both custom dates from the UI and the model, so stale dates are
        // never submitted.
        binding.rgPrepareTime.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_prepare_time_all) {
                binding.llPrepareTimeCustomLayout.visibility = GONE
                binding.tvPrepareTimeCustomStartTime.text = ""
                binding.tvPrepareTimeCustomEndTime.text = ""
                filterModel.prepareStartTime = ""
                filterModel.prepareEndTime = ""
            } else if (checkedId == R.id.rb_prepare_time_custom) {
                binding.llPrepareTimeCustomLayout.visibility = VISIBLE
            }
        }

        // For any other dataType this listener is never attached, and commit skips the
        // opening-time checks because it also requires dataType 0.
        if (dataType == 0) {
            //开业时间
            binding.llOpenTimeSelectLayout.visibility = VISIBLE
            binding.rgOpenTime.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == R.id.rb_open_time_all) {
                    binding.llOpenTimeCustomLayout.visibility = GONE
                    binding.tvOpenTimeCustomStartTime.text = ""
                    binding.tvOpenTimeCustomEndTime.text = ""
                    filterModel.openStartTime = ""
                    filterModel.openEndTime = ""
                } else if (checkedId == R.id.rb_open_time_custom) {
                    binding.llOpenTimeCustomLayout.visibility = VISIBLE
                }
            }
        } else {
            binding.llOpenTimeSelectLayout.visibility = GONE
        }

        //dataType 为 3 时不显示超时状态 默认全部
        if (dataType != 3) {
            binding.llShopOverTimeStatus.visibility = VISIBLE
            binding.rgShopOverTimeStatus.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == R.id.rb_shop_over_time_all_status) {
                    //全部
                    filterModel.isTimeOut = ""
                } else if (checkedId == R.id.rb_shop_over_time_already_status) {
                    //已超时
                    filterModel.isTimeOut = "1"
                } else if (checkedId == R.id.rb_shop_over_time_not_yet_status) {
                    //未超时
                    filterModel.isTimeOut = "0"
                }
            }
        } else {
            binding.llShopOverTimeStatus.visibility = GONE
            //默认全部 不传即可
        }

        binding.tvShopNames.setOnClickListener(this)
        binding.tvCustomShopArea.setOnClickListener(this)
        binding.tvOpenTimeCustomEndTime.setOnClickListener(this)
        binding.tvOpenTimeCustomStartTime.setOnClickListener(this)
        binding.tvPrepareTimeCustomStartTime.setOnClickListener(this)
        binding.tvPrepareTimeCustomEndTime.setOnClickListener(this)
        binding.tvTaskTemplate.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        // Runs after every listener is attached, so any radio state change that reset causes also
        // goes through those listeners.
        reset()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_shop_names -> {
                getShopNames()
            }

            R.id.tv_custom_shop_area -> {
                //自定义
                requestLocation(mActivity)
            }

            R.id.tv_prepare_time_custom_start_time -> {
                //准备工作 开始时间
                selectTimeDialog(binding.tvPrepareTimeCustomStartTime)
            }

            R.id.tv_prepare_time_custom_end_time -> {
                //准备工作 结束时间
                selectTimeDialog(binding.tvPrepareTimeCustomEndTime)
            }

            R.id.tv_open_time_custom_start_time -> {
                //开业时间 开始时间
                selectTimeDialog(binding.tvOpenTimeCustomStartTime)
            }

            R.id.tv_open_time_custom_end_time -> {
                //开业时间 结束时间
                selectTimeDialog(binding.tvOpenTimeCustomEndTime)
            }

            R.id.tv_task_template -> {
                // No result is read here; the chosen template comes back as a TemplateModel event
                // handled below.
                mActivity.startActivity(Intent(mActivity, TemplateSelectActivity::class.java))
            }

            R.id.btn_reset -> {
                reset()
            }

            R.id.btn_commit -> {
                //提交事件
                //自定义店铺区域 判空
                if (binding.rbShopAreaCustom.isChecked && TextUtils.isEmpty(filterModel.depCode)) {
                    ToastUtil.showToast(mActivity, R.string.select_open_shop_area)
                    return
                }

                if (binding.rbPrepareTimeCustom.isChecked) {
                    //自定义准备时间 判断开始 判断结束
                    if (TextUtils.isEmpty(filterModel.prepareStartTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_prepare_start_time)
                        return
                    }

                    if (TextUtils.isEmpty(filterModel.prepareEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_prepare_end_time)
                        return
                    }

                    //准备时间的开始时间和结束时间进行判断  startTime的时间需要小等于endTime
                    if (!compareDate(filterModel.prepareStartTime, filterModel.prepareEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.prepare_problem_time_error)
                        return
                    }
                }

                if (binding.rbOpenTimeCustom.isChecked && dataType == 0) {
                    //自定义开业时间 判断开始  判断结束
                    if (TextUtils.isEmpty(filterModel.openStartTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_open_start_time)
                        return
                    }

                    if (TextUtils.isEmpty(filterModel.openEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_open_end_time)
                        return
                    }

                    //开业时间的 开始时间和结束时间进行判断  startTime的时间需要小等于endTime
                    if (!compareDate(filterModel.openStartTime, filterModel.openEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.open_problem_time_error)
                        return
                    }
                }

                // Passes the live model, so any change the view makes later is also visible to a
                // receiver that keeps this reference.
                listener?.pressCommit(filterModel)



            }
        }
    }

    /**
     * Clears the model first, then puts the radios and labels back to their defaults.
     * rbOpenTimeAll is checked even when its section is hidden.
     */
    private fun reset() {
        //重置
        resetData()

        binding.rbShopOverTimeAllStatus.isChecked = true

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
     * Every field returns to an empty string except state, which is set to "0".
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

    private fun getShopNames() {
        // With no preselection the store picker opens with nothing selected. Otherwise each id
        // becomes both key and value of the map, so "12,34" gives {12=12, 34=34}, and every piece
        // must parse as an integer.
        if (TextUtils.isEmpty(storeIds)) {
            IntentUtils.Builder(mActivity)
                    .setAllSelect(false)
                    .setWhateverSelectAllMode(true)
                    .setClassName("ShopOpenMoreShopActivity")
                    .setIntentType(15)
                    .build()
                    .goToStoreSelect();
        } else {
            //有数据 带过去
            val map: MutableMap<Int, Int> = HashMap()
            for (id in storeIds.split(",").toTypedArray()) {
                map[Integer.valueOf(id)] = Integer.valueOf(id)
            }
            IntentUtils.Builder(mActivity)
                    .setIntentType(15)
                    .setWhateverSelectAllMode(true)
                    .setClassName("ShopOpenMoreShopActivity")
                    .setShopList(map)
                    .build()
                    .goToStoreSelect()
        }
    }

    /**
     * storeIds takes the text of event.ids with each "S_" removed, so "S_3,S_7" becomes "3,7".
     * When all stores are checked, the label shows "all" and depIds is left empty, but storeIds
     * still holds the ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        val storeNames = event.names.toString()
        storeIds = event.ids.toString().replace("S_", "")
        if (event.isAllChecked) {
            binding.tvShopNames.text = mActivity.getString(R.string.all)
            filterModel.depIds = ""
        } else {
            binding.tvShopNames.text = storeNames
            filterModel.depIds = storeIds
        }
    }

    /**
     * Any TemplateModel posted while the view is registered updates the filter, not only one sent
     * from TemplateSelectActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(model: TemplateModel) {
        binding.tvTaskTemplate.text = model.name
        filterModel.templateId = model.id
    }

    private fun selectTimeDialog(textView: TextView) {
        val dialog = TeldaTroCalendarSelectDialog()
        // Prefills the calendar from a label in year/month/day form. A label that does not split
        // into three integers is logged, and the dialog opens with no default.
        if (!StringUtils.isBlank(textView.text.toString())) {
            val time = textView.text.split("/")
            try {
                dialog.setDefaultDay(time[0].toInt(), time[1].toInt(), time[2].toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                var monthNum: String
                // Month and day are padded to two digits, so month 3 and day 5 become "03" and
                // "05". The model gets the "-" form used by compareDate, and the label gets the
                // "/" form that the prefill above parses.
                monthNum = if (month < 10) {
                    "0$month"
                } else {
                    month.toString()
                }
                var dayNum: String
                dayNum = if (day < 10) {
                    "0$day"
                } else {
                    day.toString()
                }
                val date = "$year-$monthNum-$dayNum"
                val text = "$year/$monthNum/$dayNum"
                // Identity checks pick the model field from the exact TextView passed in. Any
                // other view would change only its own text.
                if (textView === binding.tvPrepareTimeCustomStartTime) {
                    //准备时间 自定义 开始时间
                    filterModel.prepareStartTime = date
                } else if (textView === binding.tvPrepareTimeCustomEndTime) {
                    //准备时间 自定义 结束时间
                    filterModel.prepareEndTime = date
                } else if (textView === binding.tvOpenTimeCustomStartTime) {
                    //开业时间 自定义 开始时间
                    filterModel.openStartTime = date
                } else if (textView === binding.tvOpenTimeCustomEndTime) {
                    //开业时间 自定义 结束时间
                    filterModel.openEndTime = date
                }
                textView.text = text
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        // Requires mActivity to be a BaseActivity in order to reach its supportFragmentManager.
        dialog.show((mActivity as BaseActivity).supportFragmentManager, "Dialog")
    }

    private fun compareDate(startTime: String, endTime: String): Boolean {
        // Any result from compareTwoDate other than 1 counts as a valid order.
        return DateChangeUtils.compareTwoDate(startTime, endTime) != 1
    }

    private fun requestLocation(activity: Activity) {
        val tip = activity.getString(com.teldatro.lib_common.R.string.request_access_location_reason)
        // The picker opens only after the permission is granted. On refusal, the entity is saved
        // as JSON under its permissionType key, and a toast appears only when permissionStatus is
        // 1. Cancelling does nothing.
        PermissionUtil.getInstance()!!.requestPermissionAndShowDialog(activity, tip, "LOCATION", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                pczAreaFragment.show()
            }

            override fun permissionRequestRefuse(entity: PermissionEntity?) {
                val permissionType = entity!!.permissionType
                val json = JsonUtil.objectToJson(entity)
                if (null != permissionType) {
                    EasyDataStore.putData(activity, permissionType, json)
                }
                if (1 == entity.permissionStatus) {
                    CommonUtils.showToast(activity, activity.getString(com.teldatro.lib_common.R.string.download_pdf_no_permission))
                }
            }

            override fun permissionRequestCancel() {}
        }, "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    }

    fun onDestroy() {
        // The isRegistered check lets onDestroy run more than once without unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        pczAreaFragment.onDestroy()
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface PressCommitListener {
        fun pressCommit(filterModel: OpenShopFilterModel)
    }
}
