/*
 * Shows a bottom sheet that lists the given TaskProjectModel items through ChooseUrgingAdapter and
 * lets the user pick some or all of them. initContentView wires up the list, the select-all row
 * and its icon. It must run before the confirm button is pressed, because onSureClick reads the
 * lateinit adapter. The icon shows whether the adapter's selected count equals its item count, and
 * both the adapter's change callback and the select-all click update it. Confirm passes the
 * selected items to callback only when there are some, then closes the dialog.
 */
package com.teldatro.lib_open_shop.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.ChooseUrgingAdapter
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class UrgingSelectFragment(private val chooseAllList: List<TaskProjectModel>?, var callback: OnConfirmClickListener?) : TeldaTroBottomSheetDialogFragment() {

    private lateinit var rvConfigList: RecyclerView
    private lateinit var adapter: ChooseUrgingAdapter
    private lateinit var llSelectAll: LinearLayout
    private lateinit var ivSelect: ImageView

    interface OnConfirmClickListener {
        fun onConfirm(chooseAllList: List<TaskProjectModel>)
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // With nothing selected, the callback is skipped, but the dialog still closes.
        if (!ListUtils.isEmpty(adapter.selectedList)) {
            callback?.onConfirm(adapter.selectedList as List<TaskProjectModel>)
        }
        dismiss()
    }

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_urging_task_select_config
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun setTitle(): String = getString(R.string.select_urging_task)

    override fun initContentView(view: View) {
        rvConfigList = view.findViewById(R.id.rv_config_list)
        llSelectAll = view.findViewById(R.id.ll_select_all)
        ivSelect = view.findViewById(R.id.iv_selected)
        adapter = ChooseUrgingAdapter(requireActivity(), object : ChooseUrgingAdapter.CallBack {
            override fun change() {
                if (adapter.selectedList.size == adapter.mList.size) {
                    ivSelect.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ico_selected_cart)
                } else {
                    ivSelect.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ico_unselect_cart)
                }
            }
        })
        adapter.setList(chooseAllList)
        rvConfigList.layoutManager = LinearLayoutManager(requireActivity())
        rvConfigList.adapter = adapter

        llSelectAll.setOnClickListener {
            // The icon is chosen from the state before selectAllOrNot runs, so when every item is
            // selected the row switches to the unselected icon.
            if (adapter.selectedList.size == adapter.mList.size) {
                ivSelect.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ico_unselect_cart)
            } else {
                ivSelect.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ico_selected_cart)
            }
            adapter.selectAllOrNot()
        }
        // With no items, both counts are zero and the all-selected test would pass, so the row is
        // hidden instead.
        if (adapter.itemCount == 0) {
            llSelectAll.visibility = View.GONE
        } else {
            llSelectAll.visibility = View.VISIBLE
        }
    }
}
