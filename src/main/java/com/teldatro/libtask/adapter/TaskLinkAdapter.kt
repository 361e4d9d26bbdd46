/*
 * Edits a list of link strings in EditText rows and writes each row's text back into mList when
 * that field loses focus. contentMap remembers the field bound at each position, so
 * saveEditTextValue can clear focus and flush a pending edit before the caller reads mList. A
 * delete tap empties the field and passes the position to taskCallback.onDelete.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libtask.R
import com.teldatro.libtask.iview.ITaskLinkCallback
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class TaskLinkAdapter(activity: Activity, private val taskCallback: ITaskLinkCallback) :
    BaseRecyclerViewHolderAdapter<String, TaskLinkAdapter.TaskChildListHolder>(activity) {

    /**
     * Keyed by the adapter position at bind time; binding the same position again replaces its
     * entry.
     */
    private val contentMap = hashMapOf<Int, EditText>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskChildListHolder {
        val mView = LayoutInflater.from(mActivity).inflate(R.layout.item_task_link_list, parent, false)
        return TaskChildListHolder(mView)
    }

    override fun onBindViewHolder(holder: TaskChildListHolder, position: Int) {
        val data = mList[position]!!
        try {
            contentMap[position] = holder.etContent
            holder.etContent.setText(data)
            holder.etContent.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Skips the write when mList has shrunk so that this row's bound position no
                    // longer exists.
                    if (mList.size > position) {
                        mList[position] = holder.etContent.text.toString()
                    }
                }
            }
            holder.bottomDelete.setOnClickListener {
                holder.etContent.text.clear()
                taskCallback.onDelete(position)
            }
        } catch (e: Exception) {
            Log.e("TaskLinkAdapter", e.toString())
        }
    }

    /**
     * 保存输入内容 清除焦点触发 EditText监听来存入数据
     */
    fun saveEditTextValue() {
        contentMap.entries.forEach {
            it.value.clearFocus()
        }
    }

    inner class TaskChildListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var etContent: EditText = itemView.findViewById(R.id.et_task_link)
        var bottomDelete: LinearLayout = itemView.findViewById(R.id.ll_delete)
    }
}
