/*
 * Collects one cost-share entry, either a department share or a project share, and returns it to
 * the calling screen as JSON. getIntentData fills the mode, the remaining amount, the entries
 * already chosen and any entry being edited. initViews reads those fields to build the form, so it
 * depends on them being set first. The department or project is picked on another screen and comes
 * back through an EventBus event or onActivityResult. Both paths reject an id that is already in
 * hasSelectList. Confirm validates the form and returns the entry with an edit flag and a list
 * position.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.alibaba.fastjson.JSON
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ActivityAddShareCostBinding
import com.teldatro.lib_crm_work_order.presenter.CrmAddShareCostPresenter
import com.teldatro.lib_crm_work_order.view.ICrmAddShareCostView
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.ui.StoreOrgActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libformwidget.widgets.FormInputSingleView
import com.teldatro.libformwidget.widgets.FormSelectDateView
import com.teldatro.model.crm.CrmAreaInfo
import com.teldatro.model.crmworkorder.CrmPartModelInfo
import com.teldatro.model.crmworkorder.CrmReimbursementListData
import com.teldatro.model.crmworkorder.CrmShareProjectInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc 添加分摊
 */
class CrmAddShareCostActivity :
    BaseMvpBindingActivity<ICrmAddShareCostView, CrmAddShareCostPresenter, ActivityAddShareCostBinding>(),
    ICrmAddShareCostView {

    /**
     * True means department mode and false means project mode. The mode decides the titles, which
     * picker opens and the type written into the result (0 for a department, 1 for a project).
     */
    private var isSelectDep = false
    private var defaultDeptId = 0
    private var defaultDeptName = ""
    private var organizeId = 0
    /**
     * Acts as the upper limit for the amount field. It is also the default amount when a new entry
     * is added.
     */
    private var leftShareAmount = 0f
    /**
     * Entries already on the caller's list, used only to reject duplicate refIds.
     */
    private var hasSelectList: List<CrmPartModelInfo> = ArrayList()
    /**
     * A non-null value means an existing entry is being edited. Its presence is returned as
     * INTENT_KEY_BOOLEAN_IS_EDIT.
     */
    private var modifyBean: CrmPartModelInfo? = null
    private var modifyPosition = 0
    private var selectProject: CrmShareProjectInfo? = null
    private var userCode = ""


    // 金额输入框
    private lateinit var totalCountView:FormInputSingleView

    // 申请人
    private lateinit var userView:FormInputSingleView

    // 提审时间
    private lateinit var timeView:FormSelectDateView

    override fun initViews() {
        if (isSelectDep) {
            binding.tvTitle.text = getString(R.string.crm_department_share)
            binding.tvTypeTitle.text = getString(R.string.crm_department_share)
        } else {
            binding.tvTitle.text = getString(R.string.crm_project_share)
            binding.tvTypeTitle.text = getString(R.string.crm_project_share)
        }

        // When editing, the existing entry's name and refId are copied into the selection state.
        // Confirming without picking again then returns the same target.
        if (modifyBean != null) {
            modifyBean?.run {
                binding.tvTypeName.text = name
                if (isSelectDep) {
                    organizeId = refId ?: 0
                } else {
                    selectProject = CrmShareProjectInfo().apply {
                        name = this@run.name
                        refId = this@run.refId
                    }
                }
            }
        } else {
            // The default department is filled in only when nothing has been shared yet. Otherwise
            // the label stays empty and the user must pick one.
            if (isSelectDep && ListUtils.isEmpty(hasSelectList)) {
                binding.tvTypeName.text = defaultDeptName
                organizeId = defaultDeptId
            }
        }

        var builder = FormInputSingleView.Builder(this)
            .setContext(this)
            .setInputType_2("numberDecimal")
            .setTitle_2(getString(R.string.crm_share_amount))
            .setDefaultValue_2(if (modifyBean == null) leftShareAmount.toString() else modifyBean?.money?.toString())
            .setRequire(true)
            .setOnlyShow(false)

        totalCountView = builder.build()
        totalCountView.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any value above leftShareAmount is replaced by it. For example, with 50.0 remaining,
            // typing 60 resets the field to the remaining amount. setText fires this watcher
            // again, but the new value equals the limit, so it stops there. Text that does not
            // parse as a float, such as ".", is left as typed.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    val totalCount = s.toString().toFloatOrNull() ?: return
                    if (totalCount > leftShareAmount) {
                        totalCountView.getEditText().setText(
                            StringUtils.deleteRedundancyZero(
                                leftShareAmount.toString()
                            )
                        )
                    }
                }
            }
        })

        binding.llShareCost.addView(totalCountView)

        builder = FormInputSingleView.Builder(this)
            .setContext(this)
            .setInputType_2("string")
            .setDefaultValue_2(getCachedUser().showName)
            .setTitle_2(getString(R.string.submitter))
            .setRequire(true)
            .setOnlyShow(true)

        userView = builder.build()
        binding.llUser.addView(userView)

        // The current time is shown read-only as the commit time.
        val timeStr = SimpleDateFormat(
            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, Locale.getDefault()
        ).format(
            Date()
        )
        val timeBuilder = FormSelectDateView.Builder(this)
            .setContext(this)
            .setDefaultValue_2(timeStr)
            .setTitle_2(getString(R.string.commit_time))
            .setDateType_2("DATA_TIME")
            .setRequire(true)
            .setOnlyShow(true)

        timeView = timeBuilder.build()
        binding.llTime.addView(timeView)
    }

    override fun addEvents() {

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Department mode configures the shared StoreIntentManager singleton and then opens
        // StoreOrgActivity; the choice comes back as a MultipleStoreChooseEvent. Project mode
        // opens the project list with request code 100, which onActivityResult handles.
        binding.llShareType.setOnClickListener {
            if (isSelectDep) { // 选范围节点
                StoreIntentManager.getInstance().setmCurrentConfig(99)
                StoreIntentManager.getInstance().setmClassName(this.javaClass.simpleName)
                val bundle = Bundle()
                bundle.putInt("INTENT_MODEL_TYPE", 106)
                bundle.putBoolean("INTENT_BOOLEAN_SHOW_ALL_TREE", true)
                readyGo(
                    StoreOrgActivity::class.java, bundle
                )
            } else { // 项目
                startActivityForResult(
                    Intent(this, CrmSelectShareCostActivity::class.java)
                        .putExtra("INTENT_KEY_STRING_USER_CODE", userCode),
                    100
                )
            }
        }

        binding.tvCancel.setOnClickListener {
            finish()
        }

        binding.tvConfirm.setOnClickListener {
            // Checks run in order: a target is chosen, an amount is entered, then the amount is
            // positive. The first failure shows a toast and keeps the screen open.
            if (StringUtils.isEmpty(binding.tvTypeName.text)) {
                ToastUtil.showToast(
                    this,
                    getString(
                        R.string.crm_pls_select,
                        binding.tvTypeTitle.text
                    )
                )
                return@setOnClickListener
            }

            if (StringUtils.isEmpty(totalCountView.value)) {
                ToastUtil.showToast(
                    this,
                    getString(R.string.crm_pls_input, totalCountView.title)
                )
                return@setOnClickListener
            }

            // An amount of zero or less gets the same prompt as an empty field.
            if (totalCountView.value.toFloat() <= 0) {
                ToastUtil.showToast(
                    this,
                    getString(R.string.crm_pls_input, totalCountView.title)
                )
                return@setOnClickListener
            }

            // In department mode the name comes from the on-screen label and the refId from
            // organizeId. In project mode both come from selectProject.
            val data = CrmPartModelInfo()
            data.money = totalCountView.value.toFloat()
            data.type = if (isSelectDep) 0 else 1
            data.name = if (isSelectDep) binding.tvTypeName.text.toString() else selectProject?.name
                ?: ""
            data.refId = if (isSelectDep) organizeId else selectProject?.refId
            // The caller receives the entry JSON, whether this was an edit, and the position it
            // should replace.
            this.setResult(
                RESULT_OK, Intent()
                    .putExtra(
                        "INTENT_KEY_STRING_PART_MODEL_JSON",
                        JSON.toJSONString(data)
                    )
                    .putExtra("INTENT_KEY_BOOLEAN_IS_EDIT", modifyBean != null)
                    .putExtra("INTENT_KEY_INT_POSITION", modifyPosition)
            )
            finish()
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): CrmAddShareCostPresenter {
        return CrmAddShareCostPresenter()
    }

    /**
     * The department defaults are read only in department mode. Missing or empty JSON extras leave
     * hasSelectList empty and modifyBean null, which means add mode.
     */
    override fun getIntentData(bundle: Bundle?) {
        isSelectDep = bundle?.getBoolean("INTENT_KEY_BOOLEAN_SELECT_SHARE_DEPT", false)
            ?: false
        if (isSelectDep) {
            defaultDeptId = bundle?.getInt("INTENT_KEY_INT_DEPT_ID", 0) ?: 0
            defaultDeptName = bundle?.getString("INTENT_KEY_INT_DEPT_NAME", "") ?: ""
        }

        leftShareAmount = bundle?.getFloat("INTENT_KEY_FLOAT_LEFT_SHARE_AMOUNT", 0f) ?: 0f

        val alreadySelectList: String? =
            bundle?.getString("INTENT_KEY_STRING_PART_MODEL_LIST_JSON", "")
        if (!StringUtils.isEmpty(alreadySelectList)) {
            hasSelectList =
                JSON.parseArray(alreadySelectList, CrmPartModelInfo::class.java)
        }

        val modifyJson: String? =
            bundle?.getString("INTENT_KEY_STRING_PART_MODEL_JSON", "")
        if (!StringUtils.isEmpty(modifyJson)) {
            modifyBean = JSON.parseObject(
                modifyJson,
                CrmPartModelInfo::class.java
            )
        }
        modifyPosition = bundle?.getInt("INTENT_KEY_INT_POSITION", 0) ?: 0
        userCode = bundle?.getString("INTENT_KEY_STRING_USER_CODE", "") ?: ""
    }

    override fun onError(msg: String) {

    }

    override fun getProvinceAndCity(data: MutableList<CrmAreaInfo>) {
    }

    override fun getReimbursementTypeList(data: CrmReimbursementListData) {
    }

    /**
     * Receives the choice made in StoreOrgActivity. The "O_" and "S_" prefixes are removed from
     * the ids text and the rest is parsed as an int, so "O_12" becomes 12.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(multipleStoreChooseEvent: MultipleStoreChooseEvent?) {
        if (multipleStoreChooseEvent != null) {
            val id: String = multipleStoreChooseEvent.ids.toString()
            // This local shadows the field. The field is assigned only after the duplicate check
            // passes.
            var organizeId = id.replace("O_", "").replace("S_", "").toInt()
            // When editing and the picked id equals the edited entry's own refId, every pass
            // skips, so picking the same department again is allowed. Otherwise any match shows a
            // toast and keeps the previous selection.
            for (item in hasSelectList) {
                if (modifyBean != null && modifyBean?.refId == organizeId) {
                    continue
                }

                if (organizeId == item.refId) {
                    ToastUtil.showToast(this, getString(R.string.crm_repetition_dep_pls_select_again))
                    return
                }
            }
            binding.tvTypeName.text = multipleStoreChooseEvent.names
            this.organizeId = organizeId
        }
    }

    /**
     * Handles the project picker's result under the same duplicate rule as departments. An empty
     * or missing JSON extra changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 100) {
            val projectJson =
                data?.getStringExtra("INTENT_KEY_STRING_SELECT_SHARE_PROJECT_JSON")
            if (!StringUtils.isEmpty(projectJson)) {
                val info = JSON.parseObject(projectJson, CrmShareProjectInfo::class.java)
                for (item in hasSelectList) {
                    if (modifyBean != null && modifyBean?.refId == info.refId) {
                        continue
                    }
                    if (item.refId == info.refId) {
                        ToastUtil.showToast(this, getString(R.string.crm_repetition_project_pls_select_again))
                        return
                    }
                }
                selectProject = info
                binding.tvTypeName.text = selectProject!!.name
            }
        }
    }
}
