/*
 * Shows a bottom-sheet list of dictionary items in which each item's isDefault flag serves as its
 * selection state. A checkbox click clears the flag on every item, sets it on the clicked one and
 * redraws the list, so after any click exactly one item is marked. Confirming reports the name of
 * the first item whose flag is 1 through the callback and closes the dialog.
 */
package com.teldatro.librealproperty.wigets.custom

import android.content.Context
import android.widget.CheckBox

import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.DictionaryItems
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.widget.member.dialog.CustomListBottomDialog

class RealPropertyCustomSingleDialog(
        context: Context,
        linkDictionaryVos: List<DictionaryItems>,
        private val mCallBack: CustomSingleItemClickCallBack
): CustomListBottomDialog<DictionaryItems>(context) {
    init {
        // The items are loaded once at construction, and getData returns this same adapter data,
        // so the owner reads back the flags that clicks changed.
        mAdapter.updata(linkDictionaryVos)
    }
    override fun getRecyclerLayoutId(): Int {
        return R.layout.item_reception_desk_custom_single
    }

    override fun bindAdapterData(holder: BaseRecyclerViewHolder, bean: DictionaryItems?, position: Int) {
        val checkBox = holder.getView<CheckBox>(com.teldatro.member.reception.desk.R.id.item_reception_desk_custom_single_name_cb)
        checkBox.text = bean?.name
        // The checked state comes only from the bean's isDefault and is not kept in the view, so
        // rows redrawn after notifyDataSetChanged show the current selection.
        checkBox.isChecked = bean != null && 1 == bean.isDefault
        checkBox.setOnClickListener {
            // Clearing every flag before setting one keeps the selection single; without this
            // loop, earlier picks would stay marked.
            for (t in mAdapter.data) {
                t.isDefault = 0
            }
            mAdapter.data[position]!!.isDefault = 1
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun clickCancel() {
        dismiss()
    }

    fun getData(): MutableList<DictionaryItems> {
        return mAdapter.data
    }

    override fun clickConfirm() {
        if (mCallBack != null) {
            // If no item has isDefault equal to 1, nothing is reported and the dialog stays open.
            for (t in mAdapter.data) {
                if (1 == t.isDefault) {
                    mCallBack.itemClick(t.name)
                    dismiss()
                    break
                }
            }
        }
    }

    interface CustomSingleItemClickCallBack {
        fun itemClick(name: String)
    }
}
