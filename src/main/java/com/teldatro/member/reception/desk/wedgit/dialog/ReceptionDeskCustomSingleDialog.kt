/*
 * Bottom sheet of checkboxes for a single-choice custom field. A tap clears every option and
 * checks only the tapped one, so the checkboxes behave like radio buttons. Confirm reports the
 * first checked option's name and dismisses. setDefaultId can preselect an option by id before the
 * user interacts.
 */
package com.teldatro.member.reception.desk.wedgit.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.CustomerCustomInfoOptionBean
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.widget.member.dialog.CustomListBottomDialog

class ReceptionDeskCustomSingleDialog(context: Context, options: List<CustomerCustomInfoOptionBean>, private val mCallBack: CustomSingleItemClickCallBack) : CustomListBottomDialog<CustomerCustomInfoOptionBean>(context) {

    init {
        mAdapter.updata(options)
    }

    override fun getRecyclerLayoutId(): Int = R.layout.item_reception_desk_custom_single

    override fun bindAdapterData(holder: BaseRecyclerViewHolder, bean: CustomerCustomInfoOptionBean, position: Int) {
        val checkBox = holder.getView<CheckBox>(R.id.item_reception_desk_custom_single_name_cb)
        checkBox.text = bean.name
        checkBox.isChecked = bean.checked
        checkBox.setOnClickListener {
            // All flags are cleared first, so at most one bean stays checked. Tapping a checked
            // box re-checks it rather than clearing it.
            for (model in mAdapter.data) {
                model.checked = false
            }
            mAdapter.data.get(position)!!.checked = true
            // A full refresh is needed because other visible rows must redraw as unchecked.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun clickCancel() {
        dismiss()
    }

    /**
     * If no bean is checked, no callback runs and the dialog stays open.
     */
    override fun clickConfirm() {
        if (mCallBack != null) {
            for (bean in mAdapter.data) {
                if (bean.checked) {
                    mCallBack.itemClick(bean.name)
                    dismiss()
                    return
                }
            }
        }
    }

    fun setDefaultId(id: Int) {
        for (bean in mAdapter.data) {
            // With no matching id, every option ends up unchecked. With duplicate ids, all of them
            // become checked.
            bean.checked = bean.id == id
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT


    interface CustomSingleItemClickCallBack {
        fun itemClick(content: String)
    }

    /**
     * Returns the live adapter list, so callers see the current selection flags.
     */
    fun getData(): MutableList<CustomerCustomInfoOptionBean> = mAdapter.data
}
