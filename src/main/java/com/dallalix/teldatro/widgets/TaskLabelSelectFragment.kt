/*
 * Lists label choices in a RecyclerView bottom sheet and returns the selection through
 * OnConfirmClickListener. The mode is passed to the adapter, and any mode other than SINGLE also
 * shows a multi-select subtitle and the subtitle button. Confirming with nothing selected shows a
 * toast and leaves the sheet open.
 */
package com.dallalix.teldatro.widgets

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.teldatro.libtask.adapter.TaskLabelAdapter
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class TaskLabelSelectFragment(
    var chooseAllList: List<String>?,
    var selectedList: List<String>,
    var mode: String,
    var keyName: String,
    var sureName: String?,
    var callback: OnConfirmClickListener?
) :
    TeldaTroBottomSheetDialogFragment() {

    companion object {
        const val SINGLE = "SINGLE"
        const val MULTIPLE = "MULTIPLE"
        const val TIME = "TIME"
    }

    private lateinit var adapter: TaskLabelAdapter

    override fun setTitle(): String {
        return keyName
    }

    override fun setSubTitle(): String {
        // MULTIPLE and TIME both count as not SINGLE here, so both get the subtitle and the
        // button.
        return if (mode != SINGLE) {
            getString(R.string.problem_select_multi)
        } else {
            ""
        }
    }

    override fun setNeedTopBlank(): Boolean {
        return false
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return mode != SINGLE
    }

    override fun setSureBtnText(): String {
        // Only a null sureName falls back to the default text; an empty string is shown as it is.
        return sureName ?: getString(R.string.str_completed)
    }

    private lateinit var rvConfigList: RecyclerView
    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_label_select
    }

    override fun initContentView(view: View) {
        rvConfigList = view.findViewById(R.id.rv_config_list)
        // The adapter works directly on the caller's selection list
        adapter = TaskLabelAdapter(requireActivity(), mode, selectedList as MutableList<String>)
        adapter.setList(chooseAllList)
        rvConfigList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvConfigList.adapter = adapter
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // Because the check runs on the adapter's selectedList, the callback never receives an
        // empty selection.
        if (adapter.selectedList.isNotEmpty()) {
            callback?.onConfirm(adapter.selectedList, mode)
        } else {
            ToastUtil.showToast(requireContext(), getString(R.string.str_recorder_select_first))
            return
        }
        dismiss()
    }

    fun interface OnConfirmClickListener {
        fun onConfirm(chooseAllList: List<String>, mode: String)
    }
}
