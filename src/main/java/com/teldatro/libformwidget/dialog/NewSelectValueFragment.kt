/*
 * Bottom-sheet dialog that lists chooseAllList vertically through NewLabelAdapter, which is seeded
 * with selectedList and the mode string. Confirming passes the adapter's selectedList and mode to
 * the callback and closes the dialog, but only when something is selected. With nothing selected,
 * a toast asks for a selection and the dialog stays open. A mode of "single" hides the subtitle
 * button and blanks the subtitle, and any other value shows the multi-select hint.
 */
package com.teldatro.libformwidget.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.adapter.NewLabelAdapter
import com.teldatro.libformwidget.common.DynamicDictBean
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class NewSelectValueFragment(
    var chooseAllList: List<DynamicDictBean>?,
    var selectedList: List<DynamicDictBean>,
    var mode: String,
    var titleName: String,
    var sureName: String?,
    var callback: OnConfirmClickListener?
) : TeldaTroBottomSheetDialogFragment() {
    private lateinit var rvConfigList: RecyclerView
    private lateinit var adapter: NewLabelAdapter

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_new_select_value
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        if (adapter.selectedList.isNotEmpty()) {
            callback?.onConfirm(adapter.selectedList, mode)
            dismiss()
        } else {
            ToastUtil.showToast(
                requireContext(),
                getString(com.teldatro.libformwidget.R.string.str_recorder_select_first)
            )
        }
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return "single" != mode
    }

    override fun setTitle(): String {
        return titleName
    }

    override fun setSubTitle(): String {
        return if ("single" == mode) {
            ""
        } else {
            getString(com.teldatro.libformwidget.R.string.problem_select_multi)
        }
    }

    override fun setSureBtnText(): String {
        // A null sureName falls back to the completed-string resource.
        return sureName ?: getString(com.teldatro.libformwidget.R.string.str_completed)
    }

    override fun initContentView(view: View) {
        rvConfigList = view.findViewById(R.id.rv_config_list)
        // The adapter keeps this selectedList, which onSureClick later reads; adapter is lateinit,
        // so this must run before any sure click.
        adapter = NewLabelAdapter(requireActivity(), mode, selectedList as MutableList<DynamicDictBean>)
        adapter.setList(chooseAllList)
        rvConfigList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvConfigList.adapter = adapter
    }

    interface OnConfirmClickListener {
        fun onConfirm(chooseAllList: List<DynamicDictBean>, mode: String)
    }
}
