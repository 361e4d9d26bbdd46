/*
 * Shows a bottom-sheet list of the options in chooseAllList for one setting, with selectedList
 * given to the adapter as the current choice. Confirming passes the adapter's selected list and
 * the mode to callback. initContentView creates the adapter, so onSureClick depends on it having
 * run first. The mode "SINGLE" hides the subtitle button and blanks the subtitle. Any other mode
 * shows both, with the multi-select hint as the subtitle.
 */
package com.teldatro.lib_certificates.fragment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.adapetr.ChooseAdapter
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

/**
 *@Description :选择模式
 */
class ModeSelectFragment(
    var chooseAllList: List<String>?,
    var selectedList: List<String>,
    var mode: String,
    var keyName: String,
    var callback: OnConfirmClickListener?
) : TeldaTroBottomSheetDialogFragment() {

    private lateinit var rvConfigList: RecyclerView
    private lateinit var adapter: ChooseAdapter

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_setting_config
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // Confirming sends the adapter's list, not the selectedList field; callback may be null,
        // and the sheet is dismissed either way.
        callback?.onConfirm(adapter.selectedList, mode)
        dismiss()
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return mode != "SINGLE"
    }

    override fun setTitle(): String {
        // The title is the choose string followed directly by keyName, with no separator added.
        return getString(R.string.str_recorder_setting_choose) + keyName
    }

    override fun setSubTitle(): String {
        return if (mode == "SINGLE") {
            ""
        } else {
            getString(R.string.problem_select_multi)
        }
    }

    override fun initContentView(view: View) {
        rvConfigList = view.findViewById(R.id.rv_config_list)
        // The adapter receives selectedList cast to a mutable list, along with the mode that
        // decides how selection behaves.
        adapter = ChooseAdapter(requireActivity() as Activity, mode, selectedList as MutableList<String>)
        adapter.setList(chooseAllList)
        rvConfigList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvConfigList.adapter = adapter
    }

    interface OnConfirmClickListener {
        fun onConfirm(chooseAllList: List<String>?, mode: String)
    }

}
