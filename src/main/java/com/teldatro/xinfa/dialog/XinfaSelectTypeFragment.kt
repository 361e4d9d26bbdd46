/*
 * A bottom-sheet dialog that shows chooseAllList as a vertical list, lets the user pick entries
 * and reports the picks through callback. The constructor properties set it up: keyName is the
 * title, sureName replaces the confirm label, and mode controls the subtitle text and button.
 * initContentView builds the adapter, and onSureClick reads its selection, so confirm depends on
 * the content view having been built first. Confirming with nothing picked shows a toast and keeps
 * the dialog open, while cancel dismisses it and calls onCancel.
 */
package com.teldatro.xinfa.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.teldatro.xinfa.R
import com.teldatro.xinfa.adapter.XinfaSelectAdapter

class XinfaSelectTypeFragment(
    var chooseAllList: MutableList<String>? = null, var selectedList: MutableList<String> = mutableListOf(), var mode: String = SINGLE,
    var keyName: String = "", var sureName: String? = null, var callback: OnConfirmClickListener? = null
) : TeldaTroBottomSheetDialogFragment() {

    /**
     * Assigned in initContentView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: XinfaSelectAdapter
    private lateinit var rvConfigList: RecyclerView

    companion object {
        /**
         * Any mode other than SINGLE, including TIME, shows the subtitle button and the
         * multi-select hint here.
         */
        const val TIME = "TIME"
        const val SINGLE = "SINGLE"
        const val MULTIPLE = "MULTIPLE"
    }

    override fun getDialogContentResId(): Int =
        R.layout.dialog_fragment_xinfa_type_select

    override fun onCancelClick() {
        dismiss()
        callback?.onCancel()
    }

    override fun onSureClick() {
        if (adapter.selectedList.isNotEmpty()) {
            // The dialog is dismissed after the callback runs, whereas onCancelClick dismisses
            // before calling onCancel.
            callback?.onConfirm(adapter.selectedList, mode)
            dismiss()
        } else {
            // An empty selection sends nothing to callback and leaves the dialog showing.
            ToastUtil.showToast(requireContext(), getString(R.string.str_recorder_select_first))
        }
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return mode != SINGLE
    }

    override fun setTitle(): String {
        return keyName
    }

    override fun setSubTitle(): String {
        if (mode == SINGLE) {
            return ""
        } else {
            return getString(R.string.problem_select_multi)
        }
    }

    override fun setSureBtnText(): String {
        // Only a null sureName falls back to str_completed; an empty string is used as the label.
        return sureName ?: getString(R.string.str_completed)
    }

    override fun initContentView(view: View) {
        rvConfigList = view.findViewById(R.id.rv_config_list)

        // The adapter works directly on the caller's selected list
        adapter = XinfaSelectAdapter(requireActivity(), mode, selectedList)
        // chooseAllList is passed to setList unchanged, even when it is null.
        adapter.setList(chooseAllList)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        rvConfigList.layoutManager = layoutManager
        rvConfigList.adapter = adapter
    }

    override fun setNeedTopBlank(): Boolean {
        return false
    }


    /**
     * Despite its parameter name, onConfirm receives the adapter's selection, not the full list of
     * choices.
     */
    interface OnConfirmClickListener {
        fun onConfirm(chooseAllList: List<String>, mode: String)
        fun onCancel()
    }
}
