/*
 * Shows appendix configuration items as editable rows. getItemViewType routes each item by its
 * appendixType, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * Text items get an input field whose edits are written back into the item's first content entry.
 * Choice and multiple-choice items host a nested ItemChoiceAdapter that replaces the item's
 * contentVos when it changes. A single TxtWatcher is shared by all text rows; it is attached to a
 * field only while that field has focus, so edits go to one item at a time.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.ItemAppendixChoiceBinding
import com.teldatro.lib_patrol_shop.databinding.ItemAppendixTextBinding
import com.teldatro.libproblem.R
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.EmojiFilter

class AppendixAdapter(activity: Activity, var isEdit: Boolean) : BaseRecyclerViewAdapter<CruiseCheckConfigBean>(activity) {

    private val TYPE_TEXT = 1
    private val TYPE_CHOICE = 2
    private val TYPE_MULTIPLE = 3

    /**
     * Created on the first text-row bind and then reused; buildWatcher re-targets it at whichever
     * row gained focus.
     */
    private var mTxtWatcher: TxtWatcher? = null
    inner class TxtWatcher : TextWatcher {

        private var mPosition: Int = 0
        lateinit var mViewHolder: RecyclerView.ViewHolder

        /**
         * Must be called before the watcher is attached, because afterTextChanged reads both the
         * stored position and the holder.
         */
        fun buildWatcher(position: Int, viewType: RecyclerView.ViewHolder) {
            mPosition = position
            mViewHolder = viewType
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            var message: String? = null
            if (s != null) {
                // The counter and the stored value both use the filtered text, so each shows the
                // length after EmojiFilter has run.
                message = EmojiFilter.convertToMsg(s)
            }
            (mViewHolder as TextViewHolder)
                    .binding.tvNum.text = String.format(mActivity.getString(R.string.introspection_edit_text_num), message?.length ?: 0)
            // Expects a text item to have at least one contentVos entry; binding also indexes
            // entry 0 unconditionally.
            mList[mPosition].contentVos[0].value = message
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_TEXT) {
            val binding = ItemAppendixTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextViewHolder(binding)
        } else if (viewType == TYPE_CHOICE || viewType == TYPE_MULTIPLE) {
            val binding = ItemAppendixChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChoiceViewHolder(binding)
        }
        // Any appendixType other than 1, 2 or 3 falls back to the text layout, and
        // onBindViewHolder then treats it as a text row.
        val binding = ItemAppendixTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is TextViewHolder) {
            // Lazily creates the shared watcher only once; later binds keep the same instance.
            mTxtWatcher ?: kotlin.run { mTxtWatcher = TxtWatcher() }
            val bean = list[position]
            viewHolder.binding.tvNum.text = String.format(mActivity.getString(R.string.introspection_edit_text_num), bean.contentVos[0].value?.length ?: 0)
            viewHolder.binding.tvTitle.text = bean.title
            viewHolder.binding.setText.hint = bean.contentVos[0].tip
            // The field is filled before the focus listener is set, and the watcher is only added
            // on focus gain, so this initial fill is not meant to pass through afterTextChanged.
            viewHolder.binding.setText.text = Editable.Factory.getInstance().newEditable(bean.contentVos[0].value ?: "")
            if (bean.contentVos[0].isRequired == 1)
                viewHolder.binding.tvStatus.visibility = View.VISIBLE
            else
                viewHolder.binding.tvStatus.visibility = View.GONE
            // Only the read-only case sets focusability; when isEdit is true nothing here turns it
            // back on, so the field keeps whatever the layout or an earlier bind left.
            if (!isEdit) {
                viewHolder.binding.setText.isFocusable = false
                viewHolder.binding.setText.isFocusableInTouchMode = false
            }
            viewHolder.binding.setText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Captures the position from this bind, so the write-back goes to the item
                    // that was at this position when the row was bound.
                    mTxtWatcher?.buildWatcher(position, viewHolder)
                    (viewHolder as TextViewHolder).binding.setText.addTextChangedListener(mTxtWatcher)
                } else {
                    (viewHolder as TextViewHolder).binding.setText.removeTextChangedListener(mTxtWatcher)
                }
            }
        } else if (viewHolder is ChoiceViewHolder) {
            val bean = list[position]
            if (bean.isRequired == 1)
                viewHolder.binding.tvStatus.visibility = View.VISIBLE
            else
                viewHolder.binding.tvStatus.visibility = View.GONE

            // Mirrors TYPE_MULTIPLE: only value 3 shows the multi-select marker.
            if (bean.appendixType == 3)
                viewHolder.binding.tvMulti.visibility = View.VISIBLE
            else
                viewHolder.binding.tvMulti.visibility = View.GONE

            viewHolder.binding.tvTitle.text = bean.title

            // The callback swaps the whole contentVos list of the bound item for the nested
            // adapter's result.
            val adapter = ItemChoiceAdapter(mActivity, bean.appendixType, isEdit) {
                list[position].contentVos = it
            }
            // A fresh layout manager and nested adapter are created on every bind rather than
            // reused from the holder.
            viewHolder.binding.recycle.layoutManager = LinearLayoutManager(mActivity)
            viewHolder.binding.recycle.adapter = adapter
            adapter.refreshList(bean.contentVos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val bean = list[position]
        return bean.appendixType
    }

    private class TextViewHolder(var binding: ItemAppendixTextBinding) : RecyclerView.ViewHolder(binding.root)

    private class ChoiceViewHolder(var binding: ItemAppendixChoiceBinding) : RecyclerView.ViewHolder(binding.root)
}
