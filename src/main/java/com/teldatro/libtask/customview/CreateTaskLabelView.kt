/*
 * Shows a title and a comma-separated set of task labels in one of two horizontal RecyclerView
 * lists. setContent splits the string and sends it either to the removable list or, with show
 * true, to the display-only list. Clicking a label in the removable list reports the remaining
 * labels through OnDeleteCallback as one joined string, and the displayed list stays the same
 * until setContent is called again.
 */
package com.teldatro.libtask.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.libtask.adapter.TaskLabelTextAdapter
import com.teldatro.libtask.adapter.TaskLabelTextShowAdapter
import com.teldatro.libtask.databinding.LayoutCreateTaskLabelViewBinding

class CreateTaskLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so it is available right after construction.
     */
    lateinit var binding: LayoutCreateTaskLabelViewBinding
    private var adapter: TaskLabelTextAdapter? = null
    private var adapterShow: TaskLabelTextShowAdapter? = null
    private var onDeleteCallback: OnDeleteCallback? = null

    init {
        binding = LayoutCreateTaskLabelViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Drops the clicked label and reports the remaining labels as a comma-separated string
        adapter = TaskLabelTextAdapter {
            // Works on a copy, so the adapter's own list is not changed by the removal.
            val list = adapter?.currentList?.toMutableList()
            // The click value is used as the index; a value outside the list's range makes
            // removeAt throw.
            list?.removeAt(it.toInt())
            if (!list.isNullOrEmpty()) {
                // With labels [x, y], clicking index 0 reports "y"; removing the only label
                // reports "".
                onDeleteCallback?.onDelete(list.joinToString(","))
            } else {
                onDeleteCallback?.onDelete("")
            }
        }
        binding.rvContent.adapter = adapter
        binding.rvContent.layoutManager = linearLayoutManager

        val linearLayoutManager2 = LinearLayoutManager(context)
        linearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        adapterShow = TaskLabelTextShowAdapter(context)
        binding.rvContentShow.adapter = adapterShow
        binding.rvContentShow.layoutManager = linearLayoutManager2
    }

    val title: String
        get() = binding.createTaskItemTvName.text.toString()

    fun setTitle(title: String?) {
        binding.createTaskItemTvName.text = title
    }

    fun setContent(str: String, show: Boolean? = false) {
        // There is no check for an empty string, so "a,b" gives [a, b] and every call gives at
        // least one entry.
        val split = str.split(",")
        // Only true goes to the display-only list; null and false fill the removable list.
        if (show == true) {
            adapterShow?.submitList(split)
        } else {
            adapter?.submitList(split)
        }

    }


    fun setOnDeleteCallback(onDeleteCallback: OnDeleteCallback) {
        this.onDeleteCallback = onDeleteCallback
    }

    /**
     * Receives the remaining labels joined with commas, or "" when none are left.
     */
    interface OnDeleteCallback {
        fun onDelete(str: String)
    }
}
