/*
 * Builds a filter panel for change records, with a time choice, a three-column grid of change
 * types and a three-column grid of change sources. The change types live in
 * StoreChangeFilterAdapter, and the change sources live in operationsChangeSource, which the
 * second grid displays. Callers fill both grids after construction through updateOperationTypes
 * and updateOperationSource. Start and end dates are picked in SweetYMDHMDialog and kept only as
 * text views' contents. On commit, the code checks the inputs, copies them into one
 * StoreChangeFilterModel and passes it to the listener; reset restores the defaults.
 */
package com.teldatro.lib_contacts.ui

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_common.databinding.ItemRadiobuttonBinding
import com.teldatro.lib_common.databinding.StoreChangeFilterBinding
import com.teldatro.lib_contacts.R
import com.teldatro.model.LabelItem
import com.teldatro.model.NameItemEntity
import com.teldatro.model.StoreChangeFilterModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.StoreChangeFilterAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.util.Calendar

class UserChangeFilterView(val mActivity: Activity, val listener: PressCommitListener?): View(mActivity),View.OnClickListener {

    lateinit var binding: StoreChangeFilterBinding
    private var changeSourceAdapter: BaseBindingAdapter<ItemRadiobuttonBinding, LabelItem>? = null
    private val storeChangeOperations = mutableListOf<NameItemEntity>()
    private val operationsChangeSource = mutableListOf<LabelItem>()
    private var mAdapter: StoreChangeFilterAdapter? = null
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null
    /**
     * One model instance is reused for every commit, so the listener receives the same object that
     * later commits and reset overwrite.
     */
    private var filterModel = StoreChangeFilterModel()
    private val minGranularity = 1
    private val mCalendar: Calendar = Calendar.getInstance()
    init {
        initialize()
    }
    fun initialize(){
        binding = StoreChangeFilterBinding.inflate(LayoutInflater.from(context))
        // Only the custom choice shows the start/end date row; choosing all hides it, but the
        // texts are cleared only later, on commit or reset.
        binding.rgChangeTime.setOnCheckedChangeListener { _, checkedId ->
            if(checkedId == binding.rbChangeTimeAll.id){
                binding.llChangeTimeCustomLayout.visibility = GONE
            } else if (checkedId == binding.rbChangeTimeCustom.id){
                binding.llChangeTimeCustomLayout.visibility = VISIBLE
            }
        }
        binding.rvChangeOperations.layoutManager = GridLayoutManager(mActivity, 3)
        mAdapter = StoreChangeFilterAdapter(mActivity)
        binding.rvChangeOperations.adapter = mAdapter
        binding.rvChangeOperations.addItemDecoration(SpacesItemDecoration(DensityUtil.dip2px(mActivity, 8f)))

        // Renders each source as a radio button whose click toggles its own LabelItem, treating
        // position 0 as the exclusive "all" entry.
        changeSourceAdapter = object : BaseBindingAdapter<ItemRadiobuttonBinding, LabelItem>() {
            override fun convert(holder: VBViewHolder<ItemRadiobuttonBinding>, item: LabelItem) {
                holder.vb.rbItem.text = item.label
                holder.vb.rbItem.isChecked = item.isChecked == true

                holder.vb.rbItem.setOnClickListener { _ ->
                    if (item.isChecked == null) {
                        item.isChecked = true
                    } else {
                        item.isChecked = !item.isChecked!!
                    }

                    // The first entry stands for "all" and excludes the other entries
                    if (holder.bindingAdapterPosition == 0) {
                        for (i in 1 until operationsChangeSource.size) {
                            operationsChangeSource[i].isChecked = false
                        }

                        // Clicking "all" clears every other entry and keeps "all" checked even
                        // when the toggle above just unchecked it, so "all" cannot be turned off
                        // by clicking it.
                        item.isChecked = true
                    } else {
                        // Any other entry can be combined with others but unchecks "all";
                        // unchecking the last such entry leaves nothing checked, which
                        // getCheckedSource turns into an empty string.
                        operationsChangeSource[0].isChecked = false
                    }

                    notifyDataSetChanged()
                }
            }
        }
        binding.rvChangeSource.layoutManager = GridLayoutManager(mActivity, 3)
        binding.rvChangeSource.adapter = changeSourceAdapter
        binding.rvChangeSource.addItemDecoration(SpacesItemDecoration(DensityUtil.dip2px(mActivity, 8f)))
        // The adapter is given the same list object that updateOperationSource later clears and
        // refills.
        changeSourceAdapter?.setNewInstance(operationsChangeSource)
        binding.tvChangeStartTime.setOnClickListener(this)
        binding.tvChangeEndTime.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
    }

    private fun modifyOpenDate(year: Int, month: Int, date: Int): String {
        // Pads month and day to two digits, so month 3, day 7 become "/03/07"; the year is written
        // as given.
        return "$year/${if (month < 10) "0$month" else month}/${if (date < 10) "0$date" else date}"
    }

    override fun onClick(v: View?) {
        if(v == binding.tvChangeStartTime){
            selectTimeDialog(binding.tvChangeStartTime)
        } else if(v == binding.tvChangeEndTime){
            selectTimeDialog(binding.tvChangeEndTime)
        } else if(v == binding.btnReset){
            reset()
        } else if(v == binding.btnCommit){
            // With a custom range, both dates must be set, and the pair is rejected when
            // DateChangeUtils.compareTwoDate returns 1.
            if(binding.rbChangeTimeCustom.isChecked){
                if(TextUtils.isEmpty(binding.tvChangeStartTime.text.toString())){
                    ToastUtil.showToast(mActivity, R.string.start_date_null_tip)
                    return
                }
                if(TextUtils.isEmpty(binding.tvChangeEndTime.text.toString())){
                    ToastUtil.showToast(mActivity, R.string.end_date_null_tip)
                    return
                }
                if(!compareDate(binding.tvChangeStartTime.text.toString(),binding.tvChangeEndTime.text.toString())){
                    ToastUtil.showToast(mActivity,R.string.select_date_tip)
                    return
                }
            } else {
                // With "all" time selected, the texts are emptied so the model receives empty
                // start and end times.
                binding.tvChangeStartTime.text = ""
                binding.tvChangeEndTime.text = ""
            }
            // At least one change type must be checked; change sources are not required, so an
            // empty source string can reach the listener.
            if(StringUtils.isBlank(mAdapter?.getCheckedIds())){
                ToastUtil.showToast(mActivity, R.string.no_select_change_type)
                return
            }
            filterModel.changeEndTime = binding.tvChangeEndTime.text.toString()
            filterModel.changeStartTime = binding.tvChangeStartTime.text.toString()
            filterModel.changeTypes = mAdapter?.getCheckedIds()!!
            filterModel.changeTypesName = mAdapter?.getCheckedNames()!!
            // Type 1 collects the values sent as filters, and type 0 collects the labels used for
            // display.
            filterModel.changeSources = getCheckedSource(1)
            filterModel.changeSourcesName = getCheckedSource(0)
            listener?.pressCommit(filterModel)
        }
    }

    private fun getCheckedSource(type: Int): String {
        // Appends each checked item followed by a comma, then drops the trailing comma: checked
        // labels A and C give "A,C," and then "A,C", while no checked items return "".
        var result = ""
        for (item in operationsChangeSource) {
            if (item.isChecked == true) {
                result += (if (type == 0) item.label else item.value) + ","
            }
        }

        if (StringUtils.isBlank(result)) {
            return result
        }

        result = result.substring(0, result.length - 1)

        return result
    }

    /**
     * Resets the time choice, dates, change-type selection and the model's time and type fields;
     * the model's source fields keep their last committed values until the next commit.
     */
    private fun reset(){
        binding.rbChangeTimeCustom.isChecked = false
        binding.rbChangeTimeAll.isChecked = true
        binding.tvChangeStartTime.text = ""
        binding.tvChangeEndTime.text = ""
        mAdapter?.reset()
        filterModel.changeStartTime = ""
        filterModel.changeEndTime = ""
        filterModel.changeTypes = ""
        filterModel.changeTypesName = ""

        operationsChangeSource.forEach {
            it.isChecked = false
        }

        // Reset restores the "all" source as the only checked one, when the source list has one.
        operationsChangeSource.firstOrNull()?.isChecked = true

        changeSourceAdapter?.notifyDataSetChanged()
    }
    /**
     * Each call builds a new dialog and replaces the stored reference; confirm writes the chosen
     * date into whichever text view opened it, and both callbacks close the dialog.
     */
    private fun selectTimeDialog(textView: TextView){
        mSweetYMDHMDialog = SweetYMDHMDialog(mActivity, object :MonthSelectView.CallBack{
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int,millSecond: Int) {
                mCalendar[year, month - 1, date, hour, min] = second
                textView.text = modifyOpenDate(year, month, date)
                mSweetYMDHMDialog?.dismiss()
            }

            override fun cancel() {
                mSweetYMDHMDialog?.dismiss()
            }

        }, 7, minGranularity)
        mSweetYMDHMDialog?.show()
    }
    private fun compareDate(startDate: String, endDate: String): Boolean{
        return DateChangeUtils.compareTwoDate(startDate, endDate) != 1
    }

    /**
     * A null argument still empties the held list, but refreshList is called only for a non-null
     * list.
     */
    fun updateOperationTypes(operationTypes: List<NameItemEntity>?) {
        storeChangeOperations.clear()
        if (operationTypes != null) {
            storeChangeOperations.addAll(operationTypes)
            mAdapter?.refreshList(storeChangeOperations)
        }
    }

    /**
     * A null argument still empties the source list, but setList is called only for a non-null
     * list; both paths keep the index-0 "all" rule tied to whatever item comes first.
     */
    fun updateOperationSource(operationSource: List<LabelItem>?) {
        operationsChangeSource.clear()
        if (operationSource != null) {
            operationsChangeSource.addAll(operationSource)
            changeSourceAdapter?.setList(operationsChangeSource)
        }
    }

    /**
     * Receives the shared filter model once the commit checks pass.
     */
    interface PressCommitListener{
        fun pressCommit(filterModel: StoreChangeFilterModel)
    }
}
