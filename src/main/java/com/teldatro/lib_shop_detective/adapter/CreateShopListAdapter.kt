/*
 * Binds editable shop rows to TaskCreateShopBean items, so typing in the name and address fields
 * writes straight back into the bound bean, while taps on the remove icon, the area label and the
 * location icon go to OnCreateShopCallback. Each bind makes fresh text watchers, but a watcher is
 * attached only while its field has focus, so the setText calls made during binding do not write
 * into any bean. Every field that gains focus is recorded in currentEditTextList. clearFocus drops
 * focus from all of them, which makes the focus listeners detach their watchers, and then empties
 * the list.
 */
package com.teldatro.lib_shop_detective.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_shop_detective.R
import com.teldatro.model.detective.TaskCreateShopBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

import java.util.ArrayList
import java.util.Collections

class CreateShopListAdapter(activity: Activity, val callback: OnCreateShopCallback?) : BaseRecyclerViewAdapter<TaskCreateShopBean>(activity) {

    /**
     * Fields that have gained focus since the last clearFocus; a field is added again on each
     * focus gain, so it can appear more than once.
     */
    var currentEditTextList: MutableList<EditText?> = Collections.synchronizedList(ArrayList())

    /**
     * Row actions reported to the host: onDelete gets the row's bean, and the other two get the
     * adapter position captured when the row was bound.
     */
    interface OnCreateShopCallback {
        fun onDelete(bean: TaskCreateShopBean?)
        fun onChooseArea(position: Int)
        fun onChooseLocation(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_shop_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]
        holder.updateDetail(bean, position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivRemoveShop: ImageView = itemView.findViewById(R.id.iv_remove_shop)
        private val etShopArea: TextView = itemView.findViewById(R.id.et_shop_area)
        val etShopName: EditText = itemView.findViewById(R.id.et_shop_name)
        val etShopAddress: EditText = itemView.findViewById(R.id.et_shop_address)
        private val ivAddDetailAddress: ImageView = itemView.findViewById(R.id.iv_add_detail_address)
        /**
         * The watchers from this holder's previous bind, kept so they can be detached before a
         * recycled row is rebound to another bean.
         */
        private var nameWatcher: TextWatcher? = null
        private var addressWatcher: TextWatcher? = null
        fun updateDetail(bean: TaskCreateShopBean, position: Int) {
            ivRemoveShop.setOnClickListener { callback?.onDelete(bean) }

            val textWatchName = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    bean.shopName = s.toString()
                }
            }
            // Without this, a watcher still holding the old bean would copy the new bean's name
            // into it when setText runs below.
            nameWatcher?.let { etShopName.removeTextChangedListener(it) }
            nameWatcher = textWatchName
            // Setting a listener replaces the one from the earlier bind, so only this bind's
            // watcher is added or removed on focus changes.
            etShopName.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    currentEditTextList.add(etShopName)
                    etShopName.addTextChangedListener(textWatchName)
                } else {
                    etShopName.removeTextChangedListener(textWatchName)
                }
            }

            val textWatchAddress = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    bean.address = s.toString()
                }
            }
            addressWatcher?.let { etShopAddress.removeTextChangedListener(it) }
            addressWatcher = textWatchAddress
            etShopAddress.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    currentEditTextList.add(etShopAddress)
                    etShopAddress.addTextChangedListener(textWatchAddress)
                } else {
                    etShopAddress.removeTextChangedListener(textWatchAddress)
                }
            }

            // These writes reach no bean, because at this point no watcher is attached to either
            // field.
            etShopName.setText(bean.shopName)
            etShopAddress.setText(bean.address)
            // A field that already has focus will not fire its focus listener again, so its
            // watcher is attached here, after setText, to keep later edits flowing into the bean.
            if (etShopName.hasFocus()) etShopName.addTextChangedListener(textWatchName)
            if (etShopAddress.hasFocus()) etShopAddress.addTextChangedListener(textWatchAddress)
            // The label is filled only when province, city and area are all non-empty, e.g. A, B
            // and C become A/B/C; otherwise its text is left as it was.
            if (!TextUtils.isEmpty(bean.province) && !TextUtils.isEmpty(bean.city) && !TextUtils.isEmpty(bean.area))
                etShopArea.text = "${bean.province}/${bean.city}/${bean.area}"
            etShopArea.setOnClickListener { callback?.onChooseArea(position) }
            ivAddDetailAddress.setOnClickListener { callback?.onChooseLocation(position) }
        }
    }

    fun clearFocus() {
        if (0 == currentEditTextList.size) return
        for (editText in currentEditTextList) {
            editText?.clearFocus()
        }
        // Emptying the list means the next call only touches fields focused after this one.
        currentEditTextList.clear()
    }
}
