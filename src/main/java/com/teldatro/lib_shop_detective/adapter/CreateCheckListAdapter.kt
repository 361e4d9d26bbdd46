/*
 * Binds a list of editable check items, each tied to a TaskCreateCheckBean, for task creation.
 * Typed text is written into the row's bean only while its field has focus, and tapping the remove
 * icon hands that bean to the callback. Focused fields are recorded so that clearFocus can take
 * focus from all of them at once.
 */
package com.teldatro.lib_shop_detective.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_shop_detective.R
import com.teldatro.model.detective.TaskCreateCheckBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.util.ArrayList
import java.util.Collections

class CreateCheckListAdapter(activity: Activity, var callback: OnCreateCheckCallback?) : BaseRecyclerViewAdapter<TaskCreateCheckBean>(activity) {

    /**
     * Filled each time a row's field gains focus, so the same EditText can appear more than once;
     * clearFocus empties it.
     */
    internal var currentEditTextList =
            Collections.synchronizedList(ArrayList<EditText>())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_check_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val checkBean = mList[position]
        holder.updateDetail(checkBean)
    }

    /**
     * Clearing focus fires each row's focus listener, which detaches that row's watcher.
     */
    fun clearFocus() {
        if (currentEditTextList.size == 0) {
            return
        }
        for (et in currentEditTextList) {
            et?.clearFocus()
        }
        currentEditTextList.clear()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var ivRemoveCheck: ImageView = itemView.findViewById(R.id.iv_remove_check)

        var etCheckItemName: EditText = itemView.findViewById(R.id.et_check_item_name)

        /**
         * Keeps the watcher from the previous bind, so a recycled holder can detach it.
         */
        private var boundWatcher: TextWatcher? = null

        fun updateDetail(bean: TaskCreateCheckBean) {
            ivRemoveCheck.setOnClickListener {
                callback?.onDelete(bean)
            }

            // A new watcher per bind captures the bean now shown, so edits go into the current
            // item.
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    bean.checkItem = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }
            // Without this, typing in a recycled row could still write into the bean it showed
            // before.
            boundWatcher?.let { etCheckItemName.removeTextChangedListener(it) }
            boundWatcher = textWatcher
            // Attaching the watcher only on focus keeps setText and other text changes made in
            // code from being written back.
            etCheckItemName.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
                if (isFocus) {
                    currentEditTextList.add(etCheckItemName)
                    etCheckItemName.addTextChangedListener(textWatcher)
                } else {
                    etCheckItemName.removeTextChangedListener(textWatcher)
                }
            }
            // No watcher for this bean is attached yet, so setting the text does not echo into the
            // bean.
            etCheckItemName.setText(bean.checkItem)
            // A recycled field that already has focus gets no new focus event, so its watcher is
            // attached here directly.
            if (etCheckItemName.hasFocus()) etCheckItemName.addTextChangedListener(textWatcher)
        }
    }

    /**
     * The adapter does not remove the item itself; the implementer must update the list.
     */
    interface OnCreateCheckCallback {
        fun onDelete(bean: TaskCreateCheckBean)
    }
}
