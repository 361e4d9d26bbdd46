/*
 * Shows the appendix fields of a cruise check configuration and picks the view type from each
 * bean's appendixType. Type 1 is a free-text field, types 2 and 3 (TYPE_CHOICE and TYPE_MULTIPLE)
 * share the choice layout, and any other value falls back to the text layout. Edits are written
 * back into the adapter's own beans. Text rows store the filtered input in contentVos[0].value,
 * and choice rows replace contentVos with the list the nested ItemChoiceAdapter reports. Callers
 * therefore read results from the list after editing, and isEdit controls whether the fields
 * accept input.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemAppendixChoiceBinding
import com.teldatro.lib_patrol_shop.databinding.ItemAppendixTextBinding
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.EmojiFilter
import io.reactivex.disposables.Disposable

class TextAppendixAdapter(activity: Activity?, var isEdit: Boolean) : BaseRecyclerViewAdapter<CruiseCheckConfigBean>(activity) {
    private val TYPE_TEXT = 1
    private val TYPE_CHOICE = 2
    private val TYPE_MULTIPLE = 3
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TEXT) {
            val viewBind = ItemAppendixTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TextViewHolder(viewBind)
        } else if (viewType == TYPE_CHOICE || viewType == TYPE_MULTIPLE) {
            val viewBind = ItemAppendixChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChoiceViewHolder(viewBind)
        } else {
            val viewBind = ItemAppendixTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TextViewHolder(viewBind)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is TextViewHolder) {
            val bean: CruiseCheckConfigBean = list[position]
            viewHolder.binding.tvTitle.text = bean.title
            // The old subscription is disposed before the text is reset, so the setText for this
            // row is not written into the bean the holder was bound to before.
            viewHolder.disposable?.dispose()
            // Text rows expect contentVos to have at least one entry; only index 0 supplies the
            // hint, the value and the required flag.
            viewHolder.binding.setText.hint = bean.contentVos[0].tip
            if (!TextUtils.isEmpty(bean.contentVos[0].value)) {
                viewHolder.binding.setText.text = Editable.Factory.getInstance().newEditable(bean.contentVos[0].value)
            } else {
                viewHolder.binding.setText.setText("")
            }
            if (bean.contentVos[0].isRequired == 1) {
                viewHolder.binding.tvStatus.visibility = View.VISIBLE
            } else {
                viewHolder.binding.tvStatus.visibility = View.GONE
            }
            // In read-only mode the field cannot take focus, either directly or by touch.
            if (!isEdit) {
                viewHolder.binding.setText.isFocusable = false
                viewHolder.binding.setText.isFocusableInTouchMode = false
            }
            // RxBinding emits the current text when subscribed, so tvNum is filled right after
            // binding. Each change stores the emoji-filtered text into the bean at the position
            // captured at bind time and shows its length.
            viewHolder.disposable = RxTextView.afterTextChangeEvents(viewHolder.binding.setText).subscribe {
                var content = it.editable()?.let { it1 -> EmojiFilter.convertToMsg(it1) }
                viewHolder.binding.tvNum.text = java.lang.String.format(mActivity.getString(R.string.introspection_edit_text_num), content?.length)
                mList[position].contentVos[0].value = content;
            }
        } else if (viewHolder is ChoiceViewHolder) {
            val bean: CruiseCheckConfigBean = list[position]
            if (bean.appendixType == 3) {
                viewHolder.binding.tvMulti.visibility = View.VISIBLE
            } else {
                viewHolder.binding.tvMulti.visibility = View.GONE
            }
            viewHolder.binding.tvTitle.text = bean.title
            // The callback replaces the bean's whole contentVos with the nested adapter's list,
            // using the position captured at bind time.
            val itemChoiceAdapter = ItemChoiceAdapter(mActivity,bean.appendixType,isEdit) { contentVoList ->
                list[position].contentVos = contentVoList
            }
            viewHolder.binding.recycle.layoutManager = LinearLayoutManager(mActivity)
            viewHolder.binding.recycle.adapter = itemChoiceAdapter
            itemChoiceAdapter.refreshList(bean.contentVos)
        }
    }

    /**
     * appendixType doubles as the view type and is matched against the TYPE_ constants.
     */
    override fun getItemViewType(position: Int): Int {
        val data: CruiseCheckConfigBean = list[position]
        return data.appendixType
    }

    private inner class ChoiceViewHolder(var binding: ItemAppendixChoiceBinding) : RecyclerView.ViewHolder(
            binding.root
    )

    private inner class TextViewHolder(var binding: ItemAppendixTextBinding) : RecyclerView.ViewHolder(
            binding.root
    ) {
        /**
         * Holds the text-change subscription so the next bind of this holder can dispose it.
         */
        var disposable: Disposable? = null
    }

}
