/*
 * Collects the fields of a new detective task (a name, shops, check items, a date range, a daily
 * time window, a deadline and optional rules) and submits them through the presenter. Shops and
 * check items live in shopShowList and checkShowList. Adapter callbacks, picker dialogs and
 * EventBus events change these lists, and each change ends with the matching adapter's
 * refreshList. The five optional rules are layout rows kept in formMap under keys 0 to 4, and a
 * row's visibility alone decides whether its rule is switched on in the request. On commit,
 * doCreateTask checks the form in a fixed order, opens a progress dialog and hands a JSON body to
 * the presenter; the presenter's success or failure callback closes that dialog.
 */
package com.teldatro.lib_shop_detective.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.google.gson.JsonArray
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_shop_detective.R
import com.teldatro.lib_shop_detective.adapter.CreateCheckListAdapter
import com.teldatro.lib_shop_detective.adapter.CreateShopListAdapter
import com.teldatro.lib_shop_detective.fragment.RuleSelectFragment
import com.teldatro.lib_shop_detective.presenter.AddDetectiveTaskPresenter
import com.teldatro.lib_shop_detective.view.AddDetectiveTaskView
import com.teldatro.lib_shop_detective.view.IDetectiveChildRoute
import com.teldatro.model.detective.DetectiveRule
import com.teldatro.model.detective.TaskCreateCheckBean
import com.teldatro.model.detective.TaskCreateShopBean
import com.teldatro.model.detective.TaskTemplateCheck
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.RegularUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.XEditText
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.picker.PCALocationPicker

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddDetectiveTaskActivity : BaseMvpActivity<AddDetectiveTaskView, AddDetectiveTaskPresenter>(), AddDetectiveTaskView {
    private lateinit var llAddShop: LinearLayout
    private lateinit var llImportShop: LinearLayout
    private lateinit var llAddCheck: LinearLayout
    private lateinit var llImportCheck: LinearLayout
    private lateinit var tvStartCheckTime: TextView
    private lateinit var tvEndCheckTime: TextView
    private lateinit var llRuleAdd: LinearLayout
    private lateinit var tvCommitCreate: TextView
    private lateinit var xetTaskName: XEditText
    private lateinit var rvShopList: RecyclerView
    private lateinit var rvCheckList: RecyclerView
    private lateinit var shopAdapter: CreateShopListAdapter
    private lateinit var checkAdapter: CreateCheckListAdapter
    private lateinit var pczAreaFragment: PCALocationPicker
    private lateinit var ruleFragmentSelect: RuleSelectFragment
    /**
     * Holds manually added shops (isSystem false) and shops imported from the store picker
     * (isSystem true), in display order.
     */
    private var shopShowList: MutableList<TaskCreateShopBean> = mutableListOf()
    private var checkShowList: MutableList<TaskCreateCheckBean> = mutableListOf()
    /**
     * Starts empty and is replaced by the rule picker's confirmed list; entry i belongs to the row
     * stored under formMap key i.
     */
    private var ruleSelectList: List<DetectiveRule> = mutableListOf()
    private lateinit var mSweetStartYMDDialog: SweetYMDHMDialog
    private lateinit var mSweetEndYMDDialog: SweetYMDHMDialog
    private lateinit var mSweetDeadLineYMDHMDialog: SweetYMDHMDialog
    private lateinit var tvDeadlineTask: TextView
    private lateinit var mSweetDetectiveYMDStartDialog: SweetYMDHMDialog
    private lateinit var mSweetDetectiveYMDEndDialog: SweetYMDHMDialog
    private lateinit var tvDetectiveStartDataTime: TextView
    private lateinit var tvDetectiveEndDataTime: TextView
    private lateinit var rlMinConsumption: RelativeLayout
    private lateinit var rlNeedTicket: RelativeLayout
    private lateinit var rlRuleSex: RelativeLayout
    private lateinit var rlNeedAge: RelativeLayout
    private lateinit var rlNeedUploadRecorder: RelativeLayout
    private lateinit var ivRemoveRuleMinConsumption: ImageView
    private lateinit var ivRemoveRuleNeedTicket: ImageView
    private lateinit var ivRemoveRuleSex: ImageView
    private lateinit var ivRemoveRuleAge: ImageView
    private lateinit var ivRemoveRuleRecorder: ImageView
    /**
     * Keys 0 to 4 map to minimum charge, ticket upload, sex, age and recording; the same numbers
     * are used by changeRuleItemStatus and the remove icons.
     */
    private var formMap: HashMap<Int, RelativeLayout> = HashMap()
    private lateinit var etConsumption: EditText
    private lateinit var etStartCheckAge: EditText
    private lateinit var etEndCheckAge: EditText
    private lateinit var rgSexChoice: RadioGroup
    private lateinit var rbMale: RadioButton
    private lateinit var rbFemale: RadioButton
    /**
     * Template id taken from CruiseSubscribeEvent; getCheckItemListSuccess compares it with
     * template ids, and it is sent back to the template chooser.
     */
    private var currentTemplateId = "";
    /**
     * Daily window as zero-padded "HH:mm" strings, so plain string comparison gives chronological
     * order, e.g. "08:30" < "23:59".
     */
    private var startTime: String = "00:00"
    private var endTime: String = "23:59"
    /**
     * Dates are held as "yyyy-MM-dd" once the user picks them, which keeps string comparison in
     * date order and is the form that is submitted.
     */
    private var deadLineStr: String = TimeUtil.get7DaysYMD()
    private var detectiveStartStr: String = TimeUtil.getYMD2()
    private var detectiveEndStr: String = TimeUtil.get7DaysYMD()
    /**
     * 1 while the male button is checked and 0 while the female button is checked; the default of
     * 1 matches the reset done when the sex rule is removed.
     */
    private var detectorSexLimit = 1

    override fun provideContentViewId(): Int {
        return R.layout.activity_add_task
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): AddDetectiveTaskPresenter {
        return AddDetectiveTaskPresenter()
    }

    /**
     * Binds every view first, because viewMatchData writes to the text views and attaches adapters
     * that would otherwise hit uninitialised lateinit fields.
     */
    override fun initViews() {
        setTitle(getString(R.string.task_name_create))
        xetTaskName = findViewById(R.id.xet_task_name)
        rvShopList = findViewById(R.id.rv_shop_list)
        llAddShop = findViewById(R.id.ll_add_shop)
        llImportShop = findViewById(R.id.ll_import_shop)
        rvCheckList = findViewById(R.id.rv_check_list)
        llAddCheck = findViewById(R.id.ll_add_check)
        llImportCheck = findViewById(R.id.ll_import_check)
        tvDetectiveStartDataTime = findViewById(R.id.tv_start_detect_start_time)
        tvDetectiveEndDataTime = findViewById(R.id.tv_start_detect_end_time)
        tvStartCheckTime = findViewById(R.id.tv_start_check_time)
        tvEndCheckTime = findViewById(R.id.tv_end_check_time)
        tvDeadlineTask = findViewById(R.id.tv_deadline_task)
        llRuleAdd = findViewById(R.id.ll_rule_add)
        tvCommitCreate = findViewById(R.id.tv_commit_create)
        rlMinConsumption = findViewById(R.id.rl_min_consumption)
        rlNeedTicket = findViewById(R.id.rl_need_ticket)
        rlRuleSex = findViewById(R.id.rl_rule_sex)
        rlNeedAge = findViewById(R.id.rl_need_age)
        rlNeedUploadRecorder = findViewById(R.id.rl_need_upload_recorder)
        ivRemoveRuleMinConsumption = findViewById(R.id.iv_remove_rule_min_consumption)
        ivRemoveRuleNeedTicket = findViewById(R.id.iv_remove_rule_need_ticket)
        ivRemoveRuleSex = findViewById(R.id.iv_remove_rule_sex)
        ivRemoveRuleAge = findViewById(R.id.iv_remove_rule_age)
        ivRemoveRuleRecorder = findViewById(R.id.iv_remove_rule_recorder)
        etConsumption = findViewById(R.id.et_consumption)
        etStartCheckAge = findViewById(R.id.et_start_check_age)
        etEndCheckAge = findViewById(R.id.et_end_check_age)
        rgSexChoice = findViewById(R.id.rg_sex_choice)
        rbMale = findViewById(R.id.rb_male)
        rbFemale = findViewById(R.id.rb_female)
        // Registers the rule rows in the fixed order that ruleSelectList positions and the remove
        // handlers rely on.
        formMap[0] = rlMinConsumption
        formMap[1] = rlNeedTicket
        formMap[2] = rlRuleSex
        formMap[3] = rlNeedAge
        formMap[4] = rlNeedUploadRecorder
        setSomeOnClickListeners(llAddShop, llImportShop, llAddCheck, llImportCheck, tvStartCheckTime, tvEndCheckTime, tvDeadlineTask, llRuleAdd, tvCommitCreate, ivRemoveRuleMinConsumption, ivRemoveRuleNeedTicket, ivRemoveRuleSex, ivRemoveRuleAge, ivRemoveRuleRecorder, tvDetectiveStartDataTime, tvDetectiveEndDataTime)
        viewMatchData()
    }

    /**
     * Shows the current default strings, then builds both adapters with callbacks that edit the
     * backing lists owned by this activity.
     */
    private fun viewMatchData() {
        tvDeadlineTask.text = deadLineStr
        tvDetectiveStartDataTime.text = detectiveStartStr
        tvDetectiveEndDataTime.text = detectiveEndStr
        tvStartCheckTime.text = startTime
        tvEndCheckTime.text = endTime
        shopAdapter = CreateShopListAdapter(this, object : CreateShopListAdapter.OnCreateShopCallback {
            override fun onDelete(bean: TaskCreateShopBean?) {
                shopAdapter.clearFocus()
                shopShowList.remove(bean)
                shopAdapter.refreshList(shopShowList)
                // The task-name field only supplies the view that the keyboard is hidden from.
                KeyboardUtils.hideSoftKeyBoard(this@AddDetectiveTaskActivity, xetTaskName.xEditText)
            }

            // The position comes from the adapter and indexes shopShowList directly, so the list
            // and the adapter must stay in the same order.
            override fun onChooseArea(position: Int) {
                chooseAreaInfo(position)
            }

            override fun onChooseLocation(position: Int) {
                chooseLocationInfo(position)
            }

        })
        rvShopList.layoutManager = LinearLayoutManager(this)
        rvShopList.adapter = shopAdapter
        checkAdapter = CreateCheckListAdapter(this, object : CreateCheckListAdapter.OnCreateCheckCallback {
            override fun onDelete(bean: TaskCreateCheckBean) {
                checkAdapter.clearFocus()
                checkShowList.remove(bean)
                checkAdapter.refreshList(checkShowList)
                KeyboardUtils.hideSoftKeyBoard(this@AddDetectiveTaskActivity, xetTaskName.xEditText)
            }
        })
        rvCheckList.layoutManager = LinearLayoutManager(this)
        rvCheckList.adapter = checkAdapter
        // Any other checked id, such as the cleared state, leaves detectorSexLimit unchanged.
        rgSexChoice.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_female) {
                detectorSexLimit = 0
            } else if (checkedId == R.id.rb_male) {
                detectorSexLimit = 1
            }
        }
    }

    /**
     * Picks the action by comparing the clicked view with the bound fields.
     */
    override fun dealClickAction(v: View) {
        when (v) {
            llAddShop -> {
                shopAdapter.clearFocus()
                KeyboardUtils.hideSoftKeyBoard(this, xetTaskName.xEditText)
                // A blank manual shop with no depId and 0.0 coordinates; its name, address and
                // area must be filled in before doCreateTask will accept it.
                shopShowList.add(TaskCreateShopBean(null, "", "", "", "", "", 0.0, 0.0, false))
                shopAdapter.refreshList(shopShowList)
            }
            llImportShop -> {
                // With no imported shop, the store picker opens with no preselection; otherwise
                // the depIds of imported shops are passed as a preselection map.
                if (!checkIsHaveSystemShop()) {
                    IntentUtils.Builder(this).
                    setAllSelect(false).
                    setWhateverSelectAllMode(true).
                    setClassName(AddDetectiveTaskActivity::class.java.simpleName).
                    setIntentType(13).
                    build().goToStoreSelect()
                } else {
                    // Key and value are both the depId, e.g. imported shops 5 and 9 give {5=5,
                    // 9=9}; a null depId becomes 0.
                    var shopMap = mutableMapOf<Int, Int>()
                    for (i in 0..shopShowList.size - 1) {
                        if (shopShowList[i].isSystem) {
                            shopMap[shopShowList[i].depId ?: 0] = shopShowList[i].depId ?: 0
                        }
                    }
                    IntentUtils.Builder(this).
                    setIntentType(13).
                    setWhateverSelectAllMode(true).
                    setClassName(AddDetectiveTaskActivity::class.java.simpleName).
                    setShopList(shopMap).
                    build().goToStoreSelect()

                }
            }
            llAddCheck -> {
                KeyboardUtils.hideSoftKeyBoard(this, xetTaskName.xEditText)
                checkAdapter.clearFocus()
                // The false flag marks a typed item; items added from a template get true.
                checkShowList.add(TaskCreateCheckBean("", false))
                checkAdapter.refreshList(checkShowList)
            }
            llImportCheck -> {
                val bundle = Bundle()
                // Passes the current template id to the chooser route; a template id reaches this
                // screen only through the CruiseSubscribeEvent handler.
                bundle.putString("id", currentTemplateId)
                bundle.putInt("isCruiseOrCate", 0)
                ARouter.getInstance().build("/lib_patrol_shop/CruiseChooseTemplateActivity").with(bundle).navigation()
            }
            tvStartCheckTime -> {
                showDateStartDialog()
            }
            tvEndCheckTime -> {
                showDateEndDialog()
            }
            tvDeadlineTask -> {
                showDateDeadlineDialog()
            }
            llRuleAdd -> {
                // A new fragment is built on each tap and seeded with the last confirmed list, so
                // earlier choices show as ticked.
                ruleFragmentSelect = RuleSelectFragment(object : RuleSelectFragment.OnConfirmClickListener {
                    override fun onConfirm(selectedRuleList: MutableList<DetectiveRule>) {
                        ruleSelectList = selectedRuleList
                        for (i in 0..ruleSelectList.size - 1) {
                            // Shows row i only if rule i is selected; only indices that exist in
                            // the list are visited, and indices without a formMap entry are
                            // ignored by the safe call.
                            formMap[i]?.visibility = if (ruleSelectList[i].isSelected) View.VISIBLE else View.GONE
                        }
                    }
                }, ruleSelectList)
                ruleFragmentSelect.show(this.supportFragmentManager, "ADD_RULE_SELECT_FRAGMENT")
            }
            // Hiding a rule also clears its inputs, so adding it again starts from an empty field.
            ivRemoveRuleMinConsumption -> {
                changeRuleItemStatus(0)
                etConsumption.setText("")
            }
            ivRemoveRuleNeedTicket -> {
                changeRuleItemStatus(1)
            }
            ivRemoveRuleSex -> {
                changeRuleItemStatus(2)
                rbFemale.isChecked = false
                // Resets to male so the view matches detectorSexLimit = 1.
                rbMale.isChecked = true
                detectorSexLimit = 1
            }
            ivRemoveRuleAge -> {
                changeRuleItemStatus(3)
                etStartCheckAge.setText("")
                etEndCheckAge.setText("")
            }
            ivRemoveRuleRecorder -> {
                changeRuleItemStatus(4)
            }
            tvDetectiveStartDataTime -> {
                showDateStartDetectiveDialog()
            }
            tvDetectiveEndDataTime -> {
                showDateEndDetectiveDialog()
            }
            tvCommitCreate -> {
                checkAdapter.clearFocus()
                shopAdapter.clearFocus()
                // Focus is cleared first. If CommonUtils.isFastRepeatClick(800) reports a repeat
                // tap, the tap is dropped so only one create request is started.
                if (CommonUtils.isFastRepeatClick(800)) {
                    return
                }
                doCreateTask()
            }
        }
    }

    /**
     * Closes the progress dialog opened by doCreateTask, confirms, and leaves the screen.
     */
    override fun createDetectiveTaskSuccess() {
        closeDialog()
        ToastUtil.showToast(this, getString(R.string.create_success))
        finish()
    }

    /**
     * Only the dialog is closed; the form keeps its contents so the user can submit again.
     */
    override fun createDetectiveTaskFail(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    /**
     * Appends the item names of the template whose id equals currentTemplateId, marking them as
     * imported. Items already in the list are kept, so importing the same template again adds its
     * items again. A null list changes nothing.
     */
    override fun getCheckItemListSuccess(checkList: MutableList<TaskTemplateCheck>?) {
        if (checkList != null) {
            checkList.forEach {
                if (it.id == currentTemplateId.toInt()) {
                    for (data in it.dbViewShops) {
                        checkShowList.add(TaskCreateCheckBean(data.name, true))
                    }
                }
            }
            checkAdapter.refreshList(checkShowList)
        }
    }

    override fun getCheckItemListFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Replaces all imported shops with the new selection and keeps manual ones. The event carries
     * comma-joined strings that are split in parallel, and entry i of each becomes one shop.
     * Example: ids "3,7", names "A,B" give shop 3 named A and shop 7 named B.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        val iterator = shopShowList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isSystem) {
                iterator.remove()
            }
        }
        var names = event.names.toString()
        var ids = event.ids.toString()
        var address = event.address.toString()
        var latitude = event.latitude.toString()
        var longitude = event.longitude.toString()
        val idList = ids.split(",")
        val nameList = names.split(",")
        val addressList = address.split(",")
        val latitudeList = latitude.split(",")
        val longitudeList = longitude.split(",")
        for (i in 0..idList.size - 1) {
            // Province, city and area start empty, so each imported shop still needs an area
            // chosen before doCreateTask passes.
            shopShowList.add(TaskCreateShopBean(idList[i].toInt(), nameList[i], addressList[i], "", "", "", latitudeList[i].toDouble(), longitudeList[i].toDouble(), true))
        }
        shopAdapter.refreshList(shopShowList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseSubscribeEvent) {
        // A null id is stored as an empty string.
        currentTemplateId = event.parentViewShopIds ?: ""
        // Requests check items for the cached user's enterprise; the result comes back through
        // getCheckItemListSuccess. Without a cached user or enterprise id, no request is made.
        LoginUtils.getCachedUser()?.enterpriseId?.let {
            presenter.getCheckItemsById(this, it.toString())
        }
    }

    /**
     * Returns true if at least one shop in the list is imported.
     */
    private fun checkIsHaveSystemShop(): Boolean {
        var result = false
        if (shopShowList.isNotEmpty()) {
            for (bean in shopShowList) {
                if (bean.isSystem) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Only hour and minute are used. A time not strictly before endTime is refused with a toast
     * and the dialog stays open.
     */
    private fun showDateStartDialog() {
        mSweetStartYMDDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Example: with endTime "23:59", picking 08:30 compares "23:59" with "08:30",
                // which is greater, so 08:30 is accepted; picking 23:59 is refused.
                if (endTime.compareTo(String.format("%02d:%02d", hour, min)) <= 0) {
                    ToastUtil.showToast(mContext, getString(R.string.time_select_detect_start))
                } else {
                    startTime = String.format("%02d:%02d", hour, min)
                    tvStartCheckTime.text = String.format("%02d:%02d", hour, min)
                    mSweetStartYMDDialog.dismiss()
                }
            }

            override fun cancel() {
                mSweetStartYMDDialog.dismiss()
            }


        }, 6)
        mSweetStartYMDDialog.show()
    }

    private fun showDateEndDialog() {
        mSweetEndYMDDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // The end time must be strictly later than startTime; equal times are refused.
                if (String.format("%02d:%02d", hour, min).compareTo(startTime) <= 0) {
                    ToastUtil.showToast(mContext, getString(R.string.time_select_detect_start))
                } else {
                    endTime = String.format("%02d:%02d", hour, min)
                    tvEndCheckTime.text = String.format("%02d:%02d", hour, min)
                    mSweetEndYMDDialog.dismiss()
                }
            }

            override fun cancel() {
                mSweetEndYMDDialog.dismiss()
            }


        }, 6)
        mSweetEndYMDDialog.show()
    }

    /**
     * Only the date parts are used. The start must be strictly before detectiveEndStr; the value
     * is stored with dashes and shown with slashes.
     */
    private fun showDateStartDetectiveDialog() {
        mSweetDetectiveYMDStartDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Example: with end "2024-05-10", picking 2024-05-10 compares equal and is
                // refused, while 2024-05-09 is accepted.
                if (detectiveEndStr.compareTo(String.format("%04d-%02d-%02d", year, month, date)) <= 0) {
                    ToastUtil.showToast(mContext, getString(R.string.time_select_detect_ymd_start))
                } else {
                    detectiveStartStr = String.format("%04d-%02d-%02d", year, month, date)
                    tvDetectiveStartDataTime.text = String.format("%04d/%02d/%02d", year, month, date)
                    mSweetDetectiveYMDStartDialog.dismiss()
                }
            }

            override fun cancel() {
                mSweetDetectiveYMDStartDialog.dismiss()
            }


        }, 7, 1, true)
        mSweetDetectiveYMDStartDialog.show()
    }

    private fun showDateEndDetectiveDialog() {
        mSweetDetectiveYMDEndDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // The end must be strictly after the stored start; the same zero-padded format
                // keeps string order equal to date order.
                if (String.format("%04d-%02d-%02d", year, month, date).compareTo(detectiveStartStr) <= 0) {
                    ToastUtil.showToast(mContext, getString(R.string.time_select_detect_start))
                } else {
                    detectiveEndStr = String.format("%04d-%02d-%02d", year, month, date)
                    tvDetectiveEndDataTime.text = String.format("%04d/%02d/%02d", year, month, date)
                    mSweetDetectiveYMDEndDialog.dismiss()
                }
            }

            override fun cancel() {
                mSweetDetectiveYMDEndDialog.dismiss()
            }


        }, 7, 1, true)
        mSweetDetectiveYMDEndDialog.show()
    }

    /**
     * The deadline is taken as picked, with no check against the other dates.
     */
    private fun showDateDeadlineDialog() {
        mSweetDeadLineYMDHMDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                deadLineStr = String.format("%04d-%02d-%02d", year, month, date)
                tvDeadlineTask.text = String.format("%04d/%02d/%02d", year, month, date)
                mSweetDeadLineYMDHMDialog.dismiss()
            }

            override fun cancel() {
                mSweetDeadLineYMDHMDialog.dismiss()
            }
        }, 7, 1, true)
        mSweetDeadLineYMDHMDialog.show()
    }

    /**
     * Checks run in this order and stop at the first failure with a toast; the progress dialog
     * opens only after every check passes.
     */
    private fun doCreateTask() {
        if (TextUtils.isEmpty(xetTaskName.xEditTextContent)) {
            ToastUtil.showToast(this, getString(R.string.info_task_name_not_match))
            return
        }
        // Names of 51 or more characters are refused; 50 is allowed.
        if(xetTaskName.xEditTextContent.length>50){
            ToastUtil.showToast(this, getString(R.string.info_task_name_size__not_match))
            return
        }
        if (shopShowList.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.info_task_shop_not_match))
            return
        }
        for (bean in shopShowList) {
            // Every shop needs a name, address, province, city and area; coordinates are not
            // checked.
            if (TextUtils.isEmpty(bean.shopName) || TextUtils.isEmpty(bean.address) || TextUtils.isEmpty(bean.province) || TextUtils.isEmpty(bean.city) || TextUtils.isEmpty(bean.area)) {
                ToastUtil.showToast(this, getString(R.string.info_task_shop_not_match))
                return
            }
        }
        if (checkShowList.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.info_task_check_not_match))
            return
        }
        for (bean in checkShowList) {
            if (TextUtils.isEmpty(bean.checkItem)) {
                ToastUtil.showToast(this, getString(R.string.info_task_check_not_match))
                return
            }
        }
        //规则组装之后提交
        val ruleMap = HashMap<String, Any>()
        // Each rule writes a switch of 1 or 0 from its row's visibility. Values are added only for
        // visible rows, except sex, which always sends detectorSexLimit.
        if (formMap[0]?.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(etConsumption.text)) {
                ToastUtil.showToast(this, getString(R.string.min_consumption_text))
                return
            }
            // The trimmed text must pass RegularUtils.isPositiveNumber, and that trimmed text is
            // sent as given.
            if (!RegularUtils.isPositiveNumber(etConsumption.text.trim().toString())) {
                ToastUtil.showToast(this, getString(R.string.min_consumption_format_error))
                return
            }
            ruleMap["minimumChargeSwitch"] = 1
            ruleMap["minimumCharge"] = etConsumption.text.trim().toString()
        } else {
            ruleMap["minimumChargeSwitch"] = 0
        }
        if (formMap[1]?.visibility == View.VISIBLE) {
            ruleMap["isNeedUploadTicket"] = 1
        } else {
            ruleMap["isNeedUploadTicket"] = 0
        }
        if (formMap[2]?.visibility == View.VISIBLE) {
            ruleMap["detectRoleSexSwitch"] = 1
            ruleMap["detectRoleSex"] = detectorSexLimit
        } else {
            ruleMap["detectRoleSexSwitch"] = 0
            ruleMap["detectRoleSex"] = detectorSexLimit
        }
        if (formMap[3]?.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(etStartCheckAge.text.toString())) {
                ToastUtil.showToast(this, getString(R.string.start_check_time_empty))
                return
            }
            if (TextUtils.isEmpty(etEndCheckAge.text.toString())) {
                ToastUtil.showToast(this, getString(R.string.end_check_time_empty))
                return
            }
            if (!RegularUtils.isNumber(etStartCheckAge.text.trim().toString())) {
                ToastUtil.showToast(this, getString(R.string.start_check_time_error))
                return
            }
            if (!RegularUtils.isNumber(etEndCheckAge.text.trim().toString())) {
                ToastUtil.showToast(this, getString(R.string.end_check_time_error))
                return
            }
            // Converting to Int follows the isNumber checks above. Equal bounds pass, so "18" and
            // "18" give "18-18"; a start above the end is refused.
            val startAge = etStartCheckAge.text.trim().toString().toInt()
            val endAge = etEndCheckAge.text.trim().toString().toInt()
            if(startAge>endAge){
                ToastUtil.showToast(this, getString(R.string.rank_level_error))
                return
            }
            ruleMap["detectRoleAgeRestrict"] = 1
            // Sent as "start-end" from the trimmed text, e.g. "20-35".
            ruleMap["detectRoleAgeRange"] = "${etStartCheckAge.text.trim()}-${etEndCheckAge.text.trim()}"
        } else {
            ruleMap["detectRoleAgeRestrict"] = 0
        }
        if (formMap[4]?.visibility == View.VISIBLE) {
            ruleMap["isNeedUploadRecord"] = 1
        } else {
            ruleMap["isNeedUploadRecord"] = 0
        }
        // From here on the request is sent, and the presenter's callbacks are what close this
        // dialog.
        startDialog(getString(R.string.detective_task_creating))
        val createMap = HashMap<String, Any>()
        createMap["title"] = xetTaskName.xEditTextContent
        createMap["agentShopStartDate"] = detectiveStartStr
        createMap["agentShopEndDate"] = detectiveEndStr
        createMap["detectAfterTime"] = endTime
        createMap["detectStartTime"] = startTime
        createMap["deadline"] = deadLineStr
        createMap["shopDetectRule"] = ruleMap
        // Shops are turned into a JSON array with fastjson before the whole map is turned into
        // JSON with GsonUtils.
        val jsonElement = JSONArray.parseArray(JSON.toJSONString(shopShowList))
        createMap["shopDetectShopnames"] = jsonElement
        // Only the item text is sent for each check item; the imported flag is left out.
        val checkArray = JsonArray()
        for (bean in checkShowList) {
            checkArray.add(bean.checkItem)
        }
        createMap["templates"] = checkArray
        Log.i("tab", GsonUtils.toJson(createMap))
        presenter.createTask(this, GsonUtils.toJson(createMap))
    }

    /**
     * Hides the row and deselects the rule at the same index, so the picker reopens with it
     * unticked.
     */
    private fun changeRuleItemStatus(position: Int) {
        formMap[position]?.visibility = View.GONE
        ruleSelectList[position].isSelected = false
    }

    /**
     * The picker opens with the row's current values; on confirm, the values are written back to
     * the shop at that position and the list is redrawn.
     */
    private fun chooseAreaInfo(position: Int) {
        pczAreaFragment = PCALocationPicker(object : PCALocationPicker.OnConfirmClickListener {
            override fun onConfirm(province: String, city: String, area: String) {
                shopShowList[position].province = province
                shopShowList[position].city = city
                shopShowList[position].area = area
                shopAdapter.refreshList(shopShowList)
            }
        }, shopShowList[position].province, shopShowList[position].city, shopShowList[position].area)
        pczAreaFragment.show(this.supportFragmentManager, "PCA")
    }

    /**
     * Gets the route service by its ARouter path and casts it. The location it returns updates
     * that shop's address and coordinates. With a null location, the address becomes the text
     * "null" and the coordinates become null.
     */
    private fun chooseLocationInfo(position: Int) {
        val service = ARouter.getInstance().build("/app/detecttive_child_route_parent").navigation() as IDetectiveChildRoute
        service.goToFindAddress(this, object : CallBack {
            override fun getLocation(location: DefLocation?) {
                shopShowList[position].address = location?.address.toString()
                shopShowList[position].latitude = location?.latitude
                shopShowList[position].longitude = location?.longitude
                shopAdapter.refreshList(shopShowList)
            }

        })
    }

    /**
     * Lets the location route pass the chosen DefLocation back to this screen.
     */
    interface CallBack {
        fun getLocation(location: DefLocation?)
    }
}
