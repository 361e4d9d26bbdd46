/*
 * Bottom sheet of checkboxes for a multi-select custom field. Each tap writes the checkbox state
 * straight into its option bean. On confirm the names of all checked beans are joined with commas
 * in list order, passed to the callback, and the sheet is dismissed. Cancel only dismisses it.
 */
package com.teldatro.member.reception.desk.wedgit.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.CustomerCustomInfoOptionBean
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.StringUtils
import com.teldatro.widget.member.dialog.CustomListBottomDialog

class ReceptionDeskCustomMultiDialog(context: Context, options: List<CustomerCustomInfoOptionBean>, private val mCallback: CustomMultiDialogClickItemCallback) : CustomListBottomDialog<CustomerCustomInfoOptionBean>(context) {

    init {
        // The option beans themselves are shown and mutated, so their checked flags persist after
        // the dialog closes.
        mAdapter.updata(options)
    }

    override fun getRecyclerLayoutId(): Int = R.layout.item_reception_desk_custom_single

    override fun bindAdapterData(holder: BaseRecyclerViewHolder, bean: CustomerCustomInfoOptionBean, position: Int) {
        val checkBox = holder.getView<CheckBox>(R.id.item_reception_desk_custom_single_name_cb)
        checkBox.text = bean.name
        checkBox.isChecked = bean.checked
        checkBox.setOnClickListener {
            // A CheckBox toggles before its click listener runs, so isChecked already holds the
            // new state here.
            bean.checked = checkBox.isChecked
        }
    }

    override fun clickCancel() {
        dismiss()
    }

    override fun clickConfirm() {
        if (mCallback != null) {
            var sb = StringBuilder()
            // If A and C are checked, the callback receives "A,C". If none are checked, it still
            // receives an empty string.
            for (bean in mAdapter.data) {
                if (bean.checked) {
                    // A comma is added only once sb already holds text, so no leading comma
                    // appears.
                    if (!StringUtils.isEmpty(sb.toString()))
                        sb.append(",")
                    sb.append(bean.name)
                }
            }
            mCallback.itemClick(sb.toString().trim { it <= ' ' })
        }
        dismiss()
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    interface CustomMultiDialogClickItemCallback {
        fun itemClick(content: String)
    }

    /**
     * Returns the live adapter list, including the checked flags the user has changed.
     */
    fun getData(): MutableList<CustomerCustomInfoOptionBean> = mAdapter.data
}
