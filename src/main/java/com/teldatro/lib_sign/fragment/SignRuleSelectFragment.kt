/*
 * Shows a bottom-sheet dialog that lists SignRuleEntity rules in a vertical RecyclerView and hands
 * the tapped rule to the OnConfirmClickListener before closing. Rules arrive through refreshData
 * into selectedRuleList, and initContentView passes that list to SignRuleSelectListAdapter, so
 * refreshData has to run before the content view is built for the rows to reach the adapter there.
 * The title is hidden and the title and subtitle are empty, and the cancel and confirm buttons
 * only dismiss.
 */
package com.teldatro.lib_sign.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.adapter.SignRuleSelectListAdapter
import com.teldatro.lib_sign.data.SignRuleEntity
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class SignRuleSelectFragment(var callback: OnConfirmClickListener? = null) :
    TeldaTroBottomSheetDialogFragment() {

    private lateinit var rvConfigList: RecyclerView
    private var adapter: SignRuleSelectListAdapter? = null

    private val selectedRuleList: MutableList<SignRuleEntity> = mutableListOf()
    override fun getDialogContentResId(): Int {
        return R.layout.dialog_sign_rule_select
    }

    override fun initContentView(view: View) {
        rvConfigList = view.findViewById(R.id.rv_rule_list)
        adapter = SignRuleSelectListAdapter(requireActivity(), object : SignRuleSelectListAdapter.OnItemClickListener {
            override fun onItem(selectedRule: SignRuleEntity) {
                //选中后直接关闭页面
                callback?.onConfirm(selectedRule)
                // Dismissal follows the callback, so the listener receives the rule while the
                // dialog is still showing.
                dismiss()
            }
        })
        rvConfigList.layoutManager = LinearLayoutManager(context)
        rvConfigList.adapter = adapter
        adapter?.refreshList(selectedRuleList)
    }

    /**
     * Replaces the list contents in place and does not call the adapter, so rows already on screen
     * are not redrawn by this call.
     */
    fun refreshData(list: List<SignRuleEntity>) {
        selectedRuleList.clear()
        selectedRuleList.addAll(list)
    }

    override fun setTitle(): String {
        return ""
    }

    override fun setTitleInVisible(): Boolean {
        return true
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        dismiss()
    }


    interface OnConfirmClickListener {
        fun onConfirm(selectedRule: SignRuleEntity)
    }
}
