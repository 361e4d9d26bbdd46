/*
 * Builds a filter panel for store change records from an inflated layout: a time choice of all or
 * a custom start and end date, a three-column grid of change types and a three-column grid of
 * change sources. Date fields open a picker dialog and show the chosen day as year/month/day.
 * Commit validates the time range and requires at least one checked change type. It then copies
 * the texts, the checked type ids and names, and the checked source values and labels into one
 * reused model handed to the listener. Callers fill both grids through the two update methods.
 */
package com.teldatro.lib_store_home.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_common.databinding.ItemRadiobuttonBinding
import com.teldatro.lib_common.databinding.StoreChangeFilterBinding
import com.teldatro.lib_open_shop.R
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

import java.util.ArrayList
import java.util.Calendar

@SuppressLint("ViewConstructor")
class StoreChangeFilterView(val mActivity: Activity, val listener: PressCommitListener?) : View(mActivity), View.OnClickListener {
    /**
     * Set by initialize, which the init block runs at construction, so it is ready before any
     * other member is used.
     */
    lateinit var binding: StoreChangeFilterBinding
    private var changeSourceAdapter: BaseBindingAdapter<ItemRadiobuttonBinding, LabelItem>? = null
    private var mAdapter: StoreChangeFilterAdapter? = null
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null
    /**
     * One instance is filled and passed on every commit, so the listener receives the same object
     * each time and later commits or resets change it.
     */
    private var filterModel: StoreChangeFilterModel = StoreChangeFilterModel()
    private val minGranularity = 1
    private val mCalendar: Calendar = Calendar.getInstance()
    /**
     * Backing list for the change type grid, refilled in place by updateOperationTypes.
     */
    private var storeChangeOperations: MutableList<NameItemEntity> = ArrayList()
    /**
     * Read by the source adapter and by the click, reset and getCheckedSource code; index 0 is
     * treated as the all option.
     */
    private var operationsChangeSource: MutableList<LabelItem> = ArrayList()

    init {
        initialize()
    }
    fun initialize() {
        binding = StoreChangeFilterBinding.inflate(LayoutInflater.from(context))
        // Only the custom choice shows the start and end date row; hiding the row leaves the texts
        // in place, and commit blanks them.
        binding.rgChangeTime.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            if (checkedId == binding.rbChangeTimeAll.id) {
                binding.llChangeTimeCustomLayout.visibility = GONE
            } else if (checkedId == binding.rbChangeTimeCustom.id) {
                binding.llChangeTimeCustomLayout.visibility = VISIBLE
            }
        }

        binding.rvChangeOperations.layoutManager = GridLayoutManager(mActivity, 3)
        mAdapter = StoreChangeFilterAdapter(mActivity)
        binding.rvChangeOperations.adapter = mAdapter
        binding.rvChangeOperations.addItemDecoration(SpacesItemDecoration(DensityUtil.dip2px(mActivity, 8f), null))

        changeSourceAdapter = object : BaseBindingAdapter<ItemRadiobuttonBinding, LabelItem>() {
            override fun convert(holder: VBViewHolder<ItemRadiobuttonBinding>, item: LabelItem) {
                holder.vb.rbItem.text = item.label
                holder.vb.rbItem.isChecked = item.isChecked == true
                holder.vb.rbItem.setOnClickListener {
                    // A null flag counts as unchecked, so the first tap checks the item; otherwise
                    // the tap flips it.
                    if (item.isChecked == null) {
                        item.isChecked = true
                    } else {
                        item.isChecked = item.isChecked == false
                    }
                    // The first source means "all": choosing it clears the others, choosing any other clears it
                    if (holder.bindingAdapterPosition == 0) {
                        for (i in 1 until operationsChangeSource.size) {
                            operationsChangeSource[i].isChecked = false
                        }
                        // Forcing true means tapping an already checked first item cannot uncheck
                        // it.
                        item.isChecked = true
                    } else {
                        // Unchecking every other item this way can leave no source checked, and
                        // getCheckedSource then returns an empty string.
                        operationsChangeSource[0].isChecked = false
                    }
                    // A full refresh is needed because items other than the tapped one may have
                    // changed.
                    notifyDataSetChanged()
                }
            }
        }
        binding.rvChangeSource.layoutManager = GridLayoutManager(mActivity, 3)
        binding.rvChangeSource.adapter = changeSourceAdapter
        binding.rvChangeSource.addItemDecoration(SpacesItemDecoration(DensityUtil.dip2px(mActivity, 8f), null))
        changeSourceAdapter?.setNewInstance(operationsChangeSource)

        binding.tvChangeStartTime.setOnClickListener(this)
        binding.tvChangeEndTime.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
    }



    /**
     * Zero-pads a month or day below 10, so month 5 and day 12 end in /05/12.
     */
    private fun modifyOpenDate(year: Int, month: Int, date: Int): String {
        return StringBuilder().append(year).append("/").append(if (month < 10) "0$month" else month)
            .append("/").append(if (date < 10) "0$date" else date).toString()
    }

    override fun onClick(view: View?) {
        if (view === binding.tvChangeStartTime) {
            selectTimeDialog(binding.tvChangeStartTime)
        } else if (view === binding.tvChangeEndTime) {
            selectTimeDialog(binding.tvChangeEndTime)
        } else if (view === binding.btnReset) {
            reset()
        } else if (view === binding.btnCommit) {
            // Checks run in order and stop at the first failure with a toast: missing start,
            // missing end, then a range that compareDate rejects.
            if (binding.rbChangeTimeCustom.isChecked) {
                if (TextUtils.isEmpty(binding.tvChangeStartTime.text.toString())) {
                    ToastUtil.showToast(mActivity, R.string.start_date_null_tip)
                    return
                }
                if (TextUtils.isEmpty(binding.tvChangeEndTime.text.toString())) {
                    ToastUtil.showToast(mActivity, R.string.end_date_null_tip)
                    return
                }
                if (!compareDate(binding.tvChangeStartTime.text.toString(), binding.tvChangeEndTime.text.toString())) {
                    ToastUtil.showToast(mActivity, R.string.select_date_tip)
                    return
                }
            } else {
                // With the all choice, blanking both texts makes the model carry empty times
                // instead of dates left from an earlier custom pick.
                binding.tvChangeStartTime.text = ""
                binding.tvChangeEndTime.text = ""
            }
            // A type selection is required whichever time choice is made.
            if (StringUtils.isBlank(mAdapter?.getCheckedIds())) {
                ToastUtil.showToast(mActivity, R.string.no_select_change_type)
                return
            }
            filterModel!!.changeEndTime = binding.tvChangeEndTime.text.toString()
            filterModel!!.changeStartTime = binding.tvChangeStartTime.text.toString()
            filterModel!!.changeTypes = mAdapter?.getCheckedIds()!!
            filterModel!!.changeTypesName = mAdapter?.getCheckedNames()!!
            // Argument 1 collects the item values and 0 the visible labels.
            filterModel!!.changeSources = getCheckedSource(1)
            filterModel!!.changeSourcesName = getCheckedSource(0)
            listener?.pressCommit(filterModel)
        }
    }

    /**
     * Joins the chosen field of every checked source with commas and drops the trailing comma, so
     * checked labels A and B give "A,B"; with none checked it returns the empty string.
     */
    private fun getCheckedSource(type: Int): String {
        var name = ""
        for (labelItem: LabelItem in operationsChangeSource) {
            if (labelItem.isChecked == true) {
                name += (if (type == 0) labelItem.label else labelItem.value) + ","
            }
        }
        return if (StringUtils.isBlank(name)) {
            name
        } else name.substring(0, name.length - 1)

    }

    /**
     * Returns the time choice to all and clears both dates, the type selection and the model's
     * time and type fields; the model's source fields keep their values until the next commit.
     */
    private fun reset() {
        binding. rbChangeTimeCustom.setChecked(false)
        binding. rbChangeTimeAll.setChecked(true)
        binding.tvChangeStartTime.text = ""
        binding.tvChangeEndTime.text = ""
        mAdapter?.reset()
        filterModel.changeStartTime = ""
        filterModel.changeEndTime = ""
        filterModel.changeTypes = ""
        filterModel.changeTypesName = ""
        for (labelItem in operationsChangeSource) {
            labelItem.isChecked = false
        }
        // The first source item, when there is one, becomes the only checked one.
        operationsChangeSource.firstOrNull()?.isChecked = true
        changeSourceAdapter?.notifyDataSetChanged()
    }

    private fun selectTimeDialog(textView: TextView) {
        // A new dialog is built on each open and kept in the field so its callbacks can dismiss
        // it.
        mSweetYMDHMDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                // Calendar months start at 0, hence month - 1; the indexed assignment calls
                // Calendar.set with year, month, day, hour, minute and second.
                mCalendar[year, month - 1, date, hour, min] = second
                // Only year, month and day reach the text, so the picked hour and minute are not
                // shown.
                textView.text = modifyOpenDate(year, month, date)
                if (mSweetYMDHMDialog != null) mSweetYMDHMDialog!!.dismiss()
            }

            override fun cancel() {
                if (mSweetYMDHMDialog != null) mSweetYMDHMDialog!!.dismiss()
            }
        }, 7, minGranularity)
        mSweetYMDHMDialog!!.show()
    }

    private fun compareDate(startTime: String, endTime: String): Boolean {
        // Only a result of 1 from DateChangeUtils.compareTwoDate makes this false and blocks the
        // commit; any other result is accepted.
        return DateChangeUtils.compareTwoDate(startTime, endTime) != 1
    }

    /**
     * A null argument clears the local list without calling refreshList, so the grid is not told
     * of the change.
     */
    fun updateOperationTypes(operationTypes: List<NameItemEntity>?) {
        storeChangeOperations.clear()
        operationTypes?.let {
            storeChangeOperations.addAll(it)
            mAdapter?.refreshList(storeChangeOperations)
        }
    }

    /**
     * Refills the list in place, keeping the object that the click and reset code read; a null
     * argument empties it without calling setList.
     */
    fun updateOperationSource(operationSource: List<LabelItem>?) {
        operationsChangeSource.clear()
        operationSource?.let {
            operationsChangeSource.addAll(it)
            changeSourceAdapter?.setList(operationsChangeSource)
        }

    }
    /**
     * Receives the shared filter model after a commit passes validation.
     */
    interface PressCommitListener {
        fun pressCommit(filterModel: StoreChangeFilterModel)
    }
}
