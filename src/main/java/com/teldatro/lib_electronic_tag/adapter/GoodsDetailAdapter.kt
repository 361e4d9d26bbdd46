/*
 * Shows FieldBean properties as editable rows and writes typed text back into each bean's value.
 * setEdiTMode switches every row between read-only and editable by redrawing the list. Each bind
 * builds a TextWatcher for its bean but attaches it only while the EditText has focus, and first
 * drops the previous bind's watcher. This keeps text set during binding, or typed into a recycled
 * row, from landing on the wrong bean. currentEditText tracks the last focused field so
 * closeGlobeEditText can hide the keyboard for it.
 */
package com.teldatro.lib_electronic_tag.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.model.electronictag.FieldBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.KeyboardUtils

class GoodsDetailAdapter(val activity: Activity) :
    BaseRecyclerViewAdapter<FieldBean>(activity) {
    // 是否编辑，如果编辑，edittext 可以编辑
    private var isEditMode: Boolean = false
    /**
     * Set when a row's field gains focus and null until then, so closeGlobeEditText gets null
     * before any field is focused.
     */
    private var currentEditText: EditText? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_detail, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        val bean: FieldBean = list.get(position)
        holder.updateDetail(bean)
    }

    fun setEdiTMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        this.notifyDataSetChanged()
    }

    fun closeGlobeEditText() {
        KeyboardUtils.hideSoftKeyBoard(mActivity, currentEditText)
    }

    inner class ViewHolder : RecyclerView.ViewHolder {

        private var tvGoodsDisplayProperty: TextView? = null // 陈列商品 信息
        private var etGoodsDisplayPropertyValue: EditText? = null // 陈列商品 信息
        private var currentWatcher: TextWatcher? = null

        constructor(itemView: View) : super(itemView) {
            tvGoodsDisplayProperty = itemView.findViewById(R.id.tv_goods_property)
            etGoodsDisplayPropertyValue = itemView.findViewById(R.id.et_goods_property_value)
        }

        fun updateDetail(bean: FieldBean) {
            tvGoodsDisplayProperty?.setText(bean.name)
            // Removing the old watcher before setText keeps the new text from being written into
            // the bean this row showed before.
            currentWatcher?.let { etGoodsDisplayPropertyValue?.removeTextChangedListener(it) }
            currentWatcher = null
            etGoodsDisplayPropertyValue?.setText(bean.value)
            etGoodsDisplayPropertyValue?.setEnabled(isEditMode)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change stores the field's full current text, so the bean holds exactly
                    // what the field shows.
                    bean.value = s.toString()
                }

                override fun afterTextChanged(s: Editable) {

                }
            }
            currentWatcher = watcher
            val adapter = this@GoodsDetailAdapter
            etGoodsDisplayPropertyValue?.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    adapter.currentEditText = etGoodsDisplayPropertyValue
                    etGoodsDisplayPropertyValue?.addTextChangedListener(watcher)
                } else {
                    etGoodsDisplayPropertyValue?.removeTextChangedListener(watcher)
                    etGoodsDisplayPropertyValue?.clearFocus()
                }
            });
            // A field that already has focus gets no new focus event, so the watcher is attached
            // here to keep edits flowing to the newly bound bean.
            if (etGoodsDisplayPropertyValue?.hasFocus() == true) {
                etGoodsDisplayPropertyValue?.addTextChangedListener(watcher)
            }
        }
    }
}
