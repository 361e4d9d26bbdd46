/*
 * Shows supported formats as a bottom sheet with a RecyclerView. The caller sets the entries with
 * setList before the sheet builds its content, and initContentBindingView then gives the adapter
 * copies of them. Each list the adapter reports replaces list. The sure button passes the latest
 * list to callback, and cancel only runs cancelCallback.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskSupportFormatsAdapter
import com.teldatro.libtask.databinding.DialogTaskSupportFormatsBinding
import com.teldatro.model.calendar.TaskSupportFormatsItemEntity
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class TaskSupportFormatsDialog(
    private val activity: Activity,
    val cancelCallback: () -> Unit = {},
    val callback: (List<TaskSupportFormatsItemEntity>) -> Unit = {}
) : TeldaTroBottomSheetDialogFragment() {

    private lateinit var viewBinding: DialogTaskSupportFormatsBinding
    // Holds the entries from setList until the adapter reports a new list; onSureClick returns
    // this, so if the adapter never reports, the caller gets the unchanged list back.
    private var list: List<TaskSupportFormatsItemEntity> = ArrayList()

    override fun getDialogContentResId(): Int = -1

    override fun getDialogContentView(): View {
        viewBinding = DialogTaskSupportFormatsBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentView(view: View) { }

    override fun initContentBindingView() {
        super.initContentBindingView()
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.layoutManager = layoutManager
        // The adapter's callback swaps the whole list reference rather than editing it.
        val adapter = TaskSupportFormatsAdapter(activity) { list ->
            this.list = list
        }
        viewBinding.recyclerView.adapter = adapter
        // 提交副本，避免适配器直接修改当前列表中的对象
        adapter.submitList(list.map { it.copy() })
    }

    override fun onCancelClick() {
        cancelCallback()
    }

    override fun onSureClick() {
        callback(list)
    }

    override fun setTitle(): String {
        return getString(R.string.lib_task_str_support_formats)
    }

    // Affects the shown rows only if called before initContentBindingView, because the adapter
    // receives its snapshot there.
    fun setList(list: List<TaskSupportFormatsItemEntity>) {
        this.list = list
    }
}
