/*
 * Shows dictionary options as a bottom sheet of checkboxes and returns the names that are checked.
 * Each row reads and writes its item's isDefault flag, where 1 means checked, so the item objects
 * themselves hold the selection. Confirm joins the checked names for the callback, and both
 * buttons dismiss the dialog.
 */
package com.teldatro.librealproperty.wigets.custom

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.DictionaryItems
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.StringUtils
import com.teldatro.widget.member.dialog.CustomListBottomDialog

class RealPropertyCustomMultiDialog(context: Context, options: List<DictionaryItems>, callback: CustomMultiDialogClickItemCallback) : CustomListBottomDialog<DictionaryItems>(context) {
    private val mCallback: CustomMultiDialogClickItemCallback?

    override fun getRecyclerLayoutId(): Int {
        return R.layout.item_reception_desk_custom_single
    }

    override fun bindAdapterData(holder: BaseRecyclerViewHolder, bean: DictionaryItems?, position: Int) {
        val view: CheckBox = holder.getView(R.id.item_reception_desk_custom_single_name_cb) as CheckBox
        view.setText(bean?.name)
        view.isChecked = bean != null && 1 == bean.isDefault
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (bean != null) {
                    // The flag changes on every tap, so cancelling does not undo toggles already
                    // made.
                    bean.isDefault = if (view.isChecked) 1 else 0
                }
            }
        })
    }

    override fun clickCancel() {
        dismiss()
    }

    /**
     * Items A, B and C with isDefault 1, 0 and 1 give "A,C"; with nothing checked the callback
     * still receives an empty string.
     */
    override fun clickConfirm() {
        if (mCallback != null) {
            val builder = StringBuilder()
            val options: List<DictionaryItems> = mAdapter.getData() as List<DictionaryItems>
            for (items in options) {
                if (1 == items.isDefault) {
                    // A comma is added only once something precedes the name, so the result never
                    // starts with a comma.
                    if (!StringUtils.isEmpty(builder.toString())) {
                        builder.append(",")
                    }
                    builder.append(items.name)
                }
            }
            mCallback.itemClick(builder.toString().trim { it <= ' ' })
        }
        dismiss()
    }

    interface CustomMultiDialogClickItemCallback {
        fun itemClick(option: String?)
    }

    init {
        mAdapter.updata(options)
        mCallback = callback
    }

    val data: List<DictionaryItems>
        get() = mAdapter.getData() as List<DictionaryItems>

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
