/*
 * Builds a filter panel from an inflated binding and edits a single shared OpenShopFilterModel as
 * the user chooses options. Radio groups show or hide the custom date rows, and clearing a row
 * also clears its dates in the model. Tapping a date label opens a calendar dialog that writes a
 * "yyyy-MM-dd" value into the model and a "yyyy/MM/dd" value into the label. The product and
 * template pickers open other activities, and their choices come back as EventBus events handled
 * on the main thread. The view registers with EventBus when it is constructed, so the owner must
 * call onDestroy to unregister it.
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
import com.teldatro.lib_new_product.databinding.DrawerNewProductStaticDataFilterBinding
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * dataType 0 turns on the open-time section and its checks, and any other value hides them. If
 * listener is null, commit still validates but delivers nothing.
 */
class OpenShopStaticDataListFilterView(val mActivity: Activity, private val dataType: Int, val listener: PressCommitListener?) : View(mActivity), View.OnClickListener {

    /**
     * Assigned in initialize, which init runs, so it is set before any click or event handler can
     * use it.
     */
    lateinit var binding: DrawerNewProductStaticDataFilterBinding
    /**
     * Commit passes this same instance to the listener, so edits made later also change the object
     * the listener received.
     */
    internal var filterModel = OpenShopFilterModel()
    /**
     * Holds the products chosen in the last NewProductEvent whose from is 4. It is sent back to
     * the selector so it can preselect them, and reset clears it.
     */
    private var templateIds = mutableListOf<NewProductModel>()

    init {
        // Events can arrive at any point from here until onDestroy unregisters this view.
        EventBus.getDefault().register(this)
        initialize()
    }

    fun initialize() {
        binding = DrawerNewProductStaticDataFilterBinding.inflate(LayoutInflater.from(context))
        //准备阶段
        binding.rgPrepareTime.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Clearing both model times here keeps stale custom dates from reaching commit
                // once "all" is chosen again.
                R.id.rb_prepare_time_all -> {
                    binding.llPrepareTimeCustomLayout.visibility = View.GONE
                    filterModel.prepareStartTime = ""
                    filterModel.prepareEndTime = ""
                    binding.tvPrepareTimeCustomStartTime.text = ""
                    binding.tvPrepareTimeCustomEndTime.text = ""
                }
                // The custom option only shows the row. The times stay empty until they are
                // picked, and commit rejects them while empty.
                R.id.rb_prepare_time_custom -> binding.llPrepareTimeCustomLayout.visibility = View.VISIBLE
                else -> {
                }
            }
        }
        // When dataType is not 0, rgOpenTime gets no listener, so its radio buttons change no
        // model fields.
        if (dataType == 0) {
            binding.llOpenTimeSelectLayout.visibility = View.VISIBLE
            //开店阶段
            binding.rgOpenTime.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_open_time_all -> {
                        binding.llOpenTimeCustomLayout.visibility = View.GONE
                        filterModel.openStartTime = ""
                        filterModel.openEndTime = ""
                        binding.tvOpenTimeCustomStartTime.text = ""
                        binding.tvOpenTimeCustomEndTime.text = ""
                    }
                    R.id.rb_open_time_custom -> binding.llOpenTimeCustomLayout.visibility = View.VISIBLE
                    else -> {
                    }
                }
            }
        } else {
            binding.llOpenTimeSelectLayout.visibility = View.GONE
        }

        //选择新品名称
        binding.tvNewProductNames.setOnClickListener(this)
        // The open-time labels get listeners even when their row is hidden. They only receive taps
        // when dataType is 0.
        binding.tvOpenTimeCustomEndTime.setOnClickListener(this)
        binding.tvOpenTimeCustomStartTime.setOnClickListener(this)
        binding.tvPrepareTimeCustomStartTime.setOnClickListener(this)
        binding.tvPrepareTimeCustomEndTime.setOnClickListener(this)
        binding.tvTaskTemplate.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        // Runs after every listener is attached, so checking the "all" buttons also fires the
        // group listeners.
        reset()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_new_product_names -> {
                val bundle = Bundle()
                // fromType 4 matches the from == 4 check in the NewProductEvent handler, so only
                // replies to this request update the filter.
                bundle.putInt("fromType", 4)
                bundle.putSerializable("TEMPLATE_ID", templateIds as ArrayList<*>)
                IntentUtils.readyGo(mActivity, NewProductSelectActivity::class.java, bundle)
            }
            R.id.tv_prepare_time_custom_start_time -> selectTimeDialog(binding.tvPrepareTimeCustomStartTime)
            R.id.tv_prepare_time_custom_end_time -> selectTimeDialog(binding.tvPrepareTimeCustomEndTime)
            R.id.tv_open_time_custom_start_time -> selectTimeDialog(binding.tvOpenTimeCustomStartTime)
            R.id.tv_open_time_custom_end_time -> selectTimeDialog(binding.tvOpenTimeCustomEndTime)
            R.id.btn_reset -> reset()
            R.id.btn_commit -> {
                // The checks run in order: prepare start, prepare end, prepare order, and then the
                // same three for open time. The first failure shows a toast and returns without
                // calling the listener.
                if (binding.rbPrepareTimeCustom.isChecked) {
                    if (TextUtils.isEmpty(filterModel.prepareStartTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_develop_start_time)
                        return
                    }
                    if (TextUtils.isEmpty(filterModel.prepareEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.select_develop_end_time)
                        return
                    }
                    // This passes unless DateChangeUtils.compareTwoDate returns 1 for the pair.
                    if (!compareDate(filterModel.prepareStartTime, filterModel.prepareEndTime)) {
                        ToastUtil.showToast(mActivity, R.string.develop_problem_time_error)
                        return
                    }
                }

                // Open-time values are checked only when that section exists, which is when
                // dataType is 0.
                if (binding.rbOpenTimeCustom.isChecked && dataType == 0) {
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
                listener?.pressCommit(filterModel)

            }
            R.id.tv_task_template -> {
                val bundle = Bundle()
                // Sends the current templateId, which is empty after a reset, so the picker can
                // mark the current choice.
                bundle.putString("TEMPLATE_ID", filterModel.templateId)
                IntentUtils.readyGo(mActivity, NewProductTemplateSelectActivity::class.java, bundle)
            }
        }

    }

    /**
     * 重置
     */
    private fun reset() {
        // The model is cleared first, and then the UI is put back to the "all" state to match it.
        resetData()
        binding.rbOpenTimeAll.isChecked = true
        binding.rbPrepareTimeAll.isChecked = true
        binding.tvPrepareTimeCustomStartTime.text = ""
        binding.tvPrepareTimeCustomEndTime.text = ""
        binding.tvOpenTimeCustomStartTime.text = ""
        binding.tvOpenTimeCustomEndTime.text = ""
        binding.tvNewProductNames.text = mActivity.getString(R.string.all)
        binding.tvTaskTemplate.text = mActivity.getString(R.string.all)
    }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(model: TemplateModel) {
        // Any TemplateModel posted to the bus replaces the template. Unlike the product event, no
        // source check applies here.
        binding.tvTaskTemplate.text = model.name
        filterModel.templateId = model.id

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(newProductEvent: NewProductEvent) {
        if (newProductEvent.from == 4) {
            templateIds = newProductEvent.selectList.toMutableList()
            // Ids and names are joined with ", ". For example, ids 3 and 7 become "3, 7". An empty
            // list gives an empty objectIds and a blank label.
            filterModel.objectIds = newProductEvent.selectList.joinToString(", ") { it.id.toString() }
            binding.tvNewProductNames.text = newProductEvent.selectList.joinToString(", ") { it.objectName }
        }

    }

    /**
     * 选择时间
     */
    private fun selectTimeDialog(textView: TextView) {
        val dialog = TeldaTroCalendarSelectDialog()
        // Reads back the "yyyy/MM/dd" label written on confirm and presets the dialog to that day.
        // If parsing fails, the dialog opens with no preset day.
        if (!StringUtils.isBlank(textView.text.toString())) {
            val strings = textView.text.split("/")
            try {
                dialog.setDefaultDay(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]), Integer.valueOf(strings[2]))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                // Month and day are zero-padded. For example, year Y, month 3 and day 9 give
                // "Y-03-09" in the model and "Y/03/09" on the label.
                val m = if (month < 10) "0$month" else month.toString()
                val d = if (day < 10) "0$day" else day.toString()
                val date = "$year-$m-$d"
                val dateStr = "$year/$m/$d"
                // Identity comparison picks the model field. Any other TextView would only get its
                // label updated.
                if (textView === binding.tvPrepareTimeCustomStartTime) {
                    filterModel.prepareStartTime = date
                } else if (textView === binding.tvPrepareTimeCustomEndTime) {
                    filterModel.prepareEndTime = date
                } else if (textView === binding.tvOpenTimeCustomStartTime) {
                    filterModel.openStartTime = date
                } else if (textView === binding.tvOpenTimeCustomEndTime) {
                    filterModel.openEndTime = date
                }
                textView.text = dateStr
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        // Requires mActivity to be a BaseActivity, because the cast throws for any other Activity.
        dialog.show((mActivity as BaseActivity).supportFragmentManager, "Dialog")
    }

    /**
     * 比较两个时间大小
     */
    private fun compareDate(startTime: String, endTime: String): Boolean {
        return DateChangeUtils.compareTwoDate(startTime, endTime) != 1
    }


    /**
     * The owner has to call this. The isRegistered check makes any repeated call do nothing.
     */
    fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    interface PressCommitListener {
        fun pressCommit(filterModel: OpenShopFilterModel)
    }
}
