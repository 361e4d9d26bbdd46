/*
 * Builds a filter panel for an open-shop list. Radio groups pick a shop state and whether the
 * preparation and opening date ranges are unrestricted or custom; text fields open date dialogs or
 * selection screens; Commit hands the result to a listener. Every choice is written into one
 * shared OpenShopFilterModel, which the click handlers, the EventBus subscribers and reset all
 * change in place. Selections made on other screens come back as EventBus events, so the view
 * registers itself when it is built, and onDestroy must be called to unregister it.
 */
package com.teldatro.lib_new_product.widget

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.activity.NewProductSelectActivity
import com.teldatro.lib_new_product.activity.NewProductTemplateSelectActivity
import com.teldatro.lib_new_product.bean.NewProductEvent
import com.teldatro.lib_new_product.bean.NewProductModel
import com.teldatro.lib_new_product.bean.OpenShopFilterModel
import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.lib_new_product.databinding.DrawerNewProductFilterBinding
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenShopListFilterView(mActivity: Activity, listener: PressCommitListener?) : View(mActivity), View.OnClickListener {
    lateinit var binding: DrawerNewProductFilterBinding
    val mActivity = mActivity
    val listener = listener
    /**
     * One instance is kept for the view's whole life and is passed to pressCommit as is, so a
     * listener that holds on to it will see later edits.
     */
    private var filterModel = OpenShopFilterModel()

    /**
     * The current product selection, sent back to the product selection screen under the key
     * TEMPLATE_ID each time it opens.
     */
    private var templateIds: MutableList<NewProductModel> = mutableListOf()

    /**
     * Registration comes before initialize, so both event handlers are live by the time the layout
     * exists.
     */
    init {
        EventBus.getDefault().register(this)

        initialize()
    }

    fun initialize() {
        binding = DrawerNewProductFilterBinding.inflate(LayoutInflater.from(context))
        // Each radio button maps to a state code from "0" to "3". The listener only fires on a
        // change, which is why resetData also sets "0" directly.
        binding.rgShopStatus.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_shop_status_prepare -> {//筹备中
                    filterModel.state = "0"
                }
                R.id.rb_shop_status_opened -> {//已开业
                    filterModel.state = "1"
                }
                R.id.rb_shop_status_closed -> {//已搁置
                    filterModel.state = "2"
                }
                R.id.rb_shop_status_stopped -> {//已关闭
                    filterModel.state = "3"
                }
            }
        }

        // Choosing "all" clears both the stored dates and the shown dates, so a custom range left
        // behind never reaches the model that Commit hands over.
        binding.rgPrepareTime.setOnCheckedChangeListener { radioGroup, checkId ->
            when (checkId) {
                R.id.rb_prepare_time_all -> {
                    binding.llPrepareTimeCustomLayout.visibility = GONE
                    filterModel.prepareStartTime = ""
                    filterModel.prepareEndTime = ""
                    binding.tvPrepareTimeCustomStartTime.text = ""
                    binding.tvPrepareTimeCustomEndTime.text = ""
                }
                R.id.rb_prepare_time_custom -> binding.llPrepareTimeCustomLayout.visibility = VISIBLE
            }
        }

        binding.rgOpenTime.setOnCheckedChangeListener { radioGroup, checkId ->
            when (checkId) {
                R.id.rb_open_time_all -> {
                    binding.llOpenTimeCustomLayout.visibility = GONE
                    filterModel.openStartTime = ""
                    filterModel.openEndTime = ""
                    binding.tvOpenTimeCustomStartTime.text = ""
                    binding.tvOpenTimeCustomEndTime.text = ""
                }
                R.id.rb_open_time_custom -> binding.llOpenTimeCustomLayout.visibility = VISIBLE
            }
        }

        binding.tvNewProductNames.setOnClickListener(this)
        binding.tvOpenTimeCustomEndTime.setOnClickListener(this)
        binding.tvOpenTimeCustomStartTime.setOnClickListener(this)
        binding.tvPrepareTimeCustomStartTime.setOnClickListener(this)
        binding.tvPrepareTimeCustomEndTime.setOnClickListener(this)
        binding.tvTaskTemplate.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)

        // Runs last, because it writes to views and needs binding inflated and the listeners above
        // attached.
        reset()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_new_product_names -> {
                val bundle = Bundle()
                bundle.putInt("fromType", 1)
                // fromType 1 is the value that the NewProductEvent handler checks before it
                // accepts a result.
                bundle.putSerializable("TEMPLATE_ID", templateIds as ArrayList<NewProductModel>)
                IntentUtils.readyGo(mActivity, NewProductSelectActivity::class.java, bundle)
            }
            R.id.tv_prepare_time_custom_start_time -> {
                selectTimeDialog(binding.tvPrepareTimeCustomStartTime)
            }
            R.id.tv_prepare_time_custom_end_time -> {
                selectTimeDialog(binding.tvPrepareTimeCustomEndTime)
            }
            R.id.tv_open_time_custom_start_time -> {
                selectTimeDialog(binding.tvOpenTimeCustomStartTime)
            }
            R.id.tv_open_time_custom_end_time -> {
                selectTimeDialog(binding.tvOpenTimeCustomEndTime)
            }
            R.id.tv_task_template -> {
                val bundle = Bundle()
                // Passes the current template id so the picker opens on the existing choice. Its
                // answer comes back through the TemplateModel handler.
                bundle.putString("TEMPLATE_ID", filterModel.templateId)
                IntentUtils.readyGo(mActivity, NewProductTemplateSelectActivity::class.java, bundle)
            }
            R.id.btn_reset -> {
                reset()
            }
            R.id.btn_commit -> {
                // A custom range must have both ends set, and its start must not come after its
                // end. The first failed check shows a toast and returns, so the listener is not
                // called.
                if (binding.rbPrepareTimeCustom.isChecked) {
                    if (TextUtils.isEmpty(filterModel.prepareStartTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_develop_start_time)
                        return
                    }
                    if (TextUtils.isEmpty(filterModel.prepareEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_develop_end_time)
                        return
                    }
                    if (!compareDate(filterModel.prepareStartTime, filterModel.prepareEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.develop_problem_time_error)
                        return
                    }
                }

                if (binding.rbOpenTimeCustom.isChecked) {
                    if (TextUtils.isEmpty(filterModel.openStartTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_publish_start_time)
                        return
                    }
                    if (TextUtils.isEmpty(filterModel.openEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_publish_end_time)
                        return
                    }
                    if (!compareDate(filterModel.openStartTime, filterModel.openEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.publish_problem_time_error)
                        return
                    }
                }
                // If no listener was given, Commit passes every check and then does nothing.
                listener?.pressCommit(filterModel)

            }
        }
    }


    /**
     * The model is cleared first. Setting the radio buttons may not fire their listeners when they
     * are already checked, so the text fields are also cleared here by hand.
     */
    private fun reset() {
        resetData()
        binding.rbShopStatusPrepare.isChecked = true
        binding.rbOpenTimeAll.isChecked = true
        binding.rbPrepareTimeAll.isChecked = true
        binding.tvPrepareTimeCustomStartTime.text = ""
        binding.tvPrepareTimeCustomEndTime.text = ""
        binding.tvOpenTimeCustomStartTime.text = ""
        binding.tvOpenTimeCustomEndTime.text = ""
        binding.tvNewProductNames.text = mActivity.getString(R.string.all)
        binding.tvTaskTemplate.text = mActivity.getString(R.string.all)
    }

    /**
     * Clears the product selection list and every model field back to its default, leaving the
     * views to reset.
     */
    private fun resetData() {
        templateIds.clear()
        filterModel.state = "0"
        filterModel.templateId = ""
        filterModel.objectIds = ""
        filterModel.prepareStartTime = ""
        filterModel.prepareEndTime = ""
        filterModel.openStartTime = ""
        filterModel.openEndTime = ""
    }

    /**
     * Fires when the template picker posts its choice. Both the label and the id in the model are
     * replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(model: TemplateModel) {
        binding.tvTaskTemplate.text = model.name
        filterModel.templateId = model.id
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(newProductEvent: NewProductEvent) {
        // Only events with from equal to 1 belong to this panel, matching the fromType sent when
        // the picker is opened.
        if (newProductEvent.from == 1) {
            templateIds = newProductEvent.selectList.toMutableList()
            // Ids are joined with joinToString's default ", " separator. For example, ids 5 and 9
            // give "5, 9".
            filterModel.objectIds = newProductEvent.selectList.joinToString { it.id.toString() }
            binding.tvNewProductNames.text = newProductEvent.selectList.joinToString { it.objectName }
        }
    }

    /**
     * 筛选日期
     */
    private fun selectTimeDialog(tv: TextView) {
        val dialog = TeldaTroCalendarSelectDialog()
        // The shown text uses "/" separators, so splitting it gives year, month and day to
        // preselect. If parsing fails, the stack trace is printed and the dialog opens without a
        // default day.
        if (!StringUtils.isBlank(tv.text.toString())) {
            val dateTime = tv.text.split("/")
            try {
                dialog.setDefaultDay(Integer.parseInt(dateTime[0]), Integer.parseInt(dateTime[1]), Integer.parseInt(dateTime[2]))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {

                // Month and day are padded to two digits. For example, month 3 and day 7 become
                // "03" and "07". The model stores them dash-separated for the query, and the label
                // shows them slash-separated so the split above can read them back.
                val monthStr = if (month < 10) "0$month" else month.toString()
                val dayStr = if (day < 10) "0$day" else day.toString()
                val date = "$year-$monthStr-$dayStr"
                val date2 = "$year/$monthStr/$dayStr"
                // Matches the passed TextView against the four date fields to choose which model
                // field receives the date.
                when (tv) {
                    binding.tvPrepareTimeCustomStartTime -> filterModel.prepareStartTime = date
                    binding.tvPrepareTimeCustomEndTime -> filterModel.prepareEndTime = date
                    binding.tvOpenTimeCustomStartTime -> filterModel.openStartTime = date
                    binding.tvOpenTimeCustomEndTime -> filterModel.openEndTime = date
                }
                tv.text = date2
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        // The cast requires the host activity to be a BaseActivity, because the dialog needs its
        // supportFragmentManager.
        dialog.show((mActivity as BaseActivity).supportFragmentManager, "Dialog")
    }


    /**
     * 比较两个日期大小
     *
     * @return 小于返回true , 大于返回false
     */
    private fun compareDate(startTime: String, endTime: String): Boolean {
        // Any result from compareTwoDate other than 1 counts as a valid order, so equal start and
        // end dates pass.
        return DateChangeUtils.compareTwoDate(startTime, endTime) != 1
    }

    /**
     * Unregisters from EventBus only if the view is still registered, so calling this twice does
     * no harm.
     */
    fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives the filter model only after Commit's range checks have passed.
     */
    fun interface PressCommitListener {
        fun pressCommit(filterModel: OpenShopFilterModel)
    }

}
