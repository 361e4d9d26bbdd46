/*
 * Bottom sheet that lets the user pick entries from chooseAllList and reports the choice through
 * OnConfirmClickListener. mode 0 shows no subtitle and no subtitle button, while any other mode
 * shows the multi-select subtitle; mode is also passed on to BottomSelectAdapter. The adapter
 * keeps the working selection, starting from selectedList, and onSureClick reads it back from the
 * adapter, so initContentView must have run before confirm is pressed.
 */
package com.teldatro.widget.dialog

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.R
import com.teldatro.utils.StringUtils

/**
 * @describe 底部弹出 选择dialog
 */
class TeldaTroBottomSelectDialogFragment(
    var chooseAllList: List<String>?,
    var selectedList: List<String>,
    var mode: Int,
    var keyName: String?,
    var callback: OnConfirmClickListener?
) : TeldaTroBottomSheetDialogFragment() {

    private lateinit var rvConfigList: RecyclerView
    /**
     * Assigned only in initContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BottomSelectAdapter

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_select
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // With a null callback the selection is dropped, but the sheet still closes.
        callback?.onConfirm(adapter.selectedList, mode)
        dismiss()
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return mode != 0
    }

    override fun setTitle(): String {
        // A null or blank keyName gives an empty title.
        return if(StringUtils.isBlank(keyName)) "" else keyName!!
    }

    override fun setSubTitle(): String {
        return if (mode == 0) "" else getString(R.string.problem_select_multi)
    }

    override fun initContentView(view: View) {
        rvConfigList = view.findViewById(R.id.rv_config_list)

        // The adapter gets the caller's selectedList list itself and is then filled with
        // chooseAllList, which may be null.
        adapter = BottomSelectAdapter(requireActivity() ,mode, selectedList as MutableList<String>).apply { setList(chooseAllList) }


        rvConfigList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvConfigList.adapter = adapter
    }

    interface OnConfirmClickListener {
        fun onConfirm(chooseAllList: List<String>, mode: Int)
    }
}
