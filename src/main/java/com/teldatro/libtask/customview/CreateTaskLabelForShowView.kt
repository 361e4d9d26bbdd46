/*
 * Shows a title and a comma-separated set of task labels, either as a horizontal list where
 * clicking a label removes it or, when setContent gets show true, as chips in a flow layout.
 * initView wires the removable list, whose click handler works out the remaining labels and passes
 * them to the callback set by setOnDeleteCallback. The view never applies a removal itself, so the
 * labels on screen change only when setContent is called again.
 */
package com.teldatro.libtask.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskLabelTextAdapter
import com.teldatro.libtask.adapter.TaskLabelTextShow2Adapter
import com.teldatro.libtask.databinding.LayoutCreateTaskLabelViewBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class CreateTaskLabelForShowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before initView runs, so it is ready as soon as the constructor returns.
     */
    lateinit var binding: LayoutCreateTaskLabelViewBinding
    private var adapter: TaskLabelTextAdapter? = null
    private var adapterShow: TaskLabelTextShow2Adapter? = null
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
            // Copies the adapter's list so that removing an entry here leaves the displayed list
            // untouched.
            val list = adapter?.currentList?.toMutableList()
            // The click value is used as the index; a value outside the list's range makes
            // removeAt throw.
            list?.removeAt(it.toInt())
            if (!list.isNullOrEmpty()) {
                // With labels [a, b, c], clicking index 1 reports "a,c"; removing the last
                // remaining label takes the else branch and reports "".
                onDeleteCallback?.onDelete(list.joinToString(","))
            } else {
                onDeleteCallback?.onDelete("")
            }
        }
        binding.rvContent.adapter = adapter
        binding.rvContent.layoutManager = linearLayoutManager

        val linearLayoutManager2 = LinearLayoutManager(context)
        linearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        adapterShow = TaskLabelTextShow2Adapter(context)
        binding.rvContentShow.adapter = adapterShow
        binding.rvContentShow.layoutManager = linearLayoutManager2
    }

    val title: String
        get() = binding.createTaskItemTvName.text.toString()

    /**
     * A null title clears the text.
     */
    fun setTitle(title: String?) {
        binding.createTaskItemTvName.text = title
    }

    fun setContent(str: String, show: Boolean? = false) {
        // An empty str gives no labels, and "a,b" gives [a, b].
        val ls = if (str.isEmpty()) emptyList<String>() else str.split(",")
        // show is nullable, and only true picks the flow layout; null and false go to the
        // removable list.
        if (show == true) {
            // Inflates a new chip for each label from item_task_label_text_show2.
            val tagAdapter = object : TagAdapter<String>(ls) {
                override fun getView(parent: FlowLayout, position: Int, label: String): View {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_task_label_text_show2, parent, false)
                    view.findViewById<TextView>(R.id.tv_label).text = label
                    return view
                }
            }
            binding.flowLayout.adapter = tagAdapter
            // Makes the flow layout redraw its chips from the new list.
            tagAdapter.notifyDataChanged()
        } else {
            // This becomes the currentList that the delete handler later copies.
            adapter?.submitList(ls)
        }

    }


    fun setOnDeleteCallback(onDeleteCallback: OnDeleteCallback) {
        this.onDeleteCallback = onDeleteCallback
    }

    /**
     * Receives the labels left after a deletion, joined with commas, or "" when none are left.
     */
    interface OnDeleteCallback {
        fun onDelete(str: String)
    }
}
