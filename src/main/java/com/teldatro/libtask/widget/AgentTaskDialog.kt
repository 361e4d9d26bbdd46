/*
 * Shows a bottom sheet that lists the given TaskVo items under a title. Tapping an item passes it
 * to callback and then closes the sheet; the close icon only closes it. initContentView uses
 * viewBinding, which getViewBindingView assigns, so the binding must be inflated before the
 * content is set up.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.DialogAgentTaskBinding
import com.teldatro.libtask.adapter.AgentTaskAdapter
import com.teldatro.model.calendar.TaskVo
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment

class AgentTaskDialog(
    val hostActivity: Activity,
    val title: String,
    val list: List<TaskVo>,
    val callback: (TaskVo) -> Unit = {}
) : TeldatroBottomSheetNoTitleDialogFragment() {
    private lateinit var adapter: AgentTaskAdapter
    private lateinit var viewBinding: DialogAgentTaskBinding

    override fun getViewBindingView(): View {
        viewBinding = DialogAgentTaskBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        viewBinding.apply {
            tvTitle.text = title
            ivClose.setOnClickListener { dismiss() }
            recyclerview.layoutManager = LinearLayoutManager(hostActivity)
            // The callback runs before dismiss. With the default empty callback, a tap just closes
            // the sheet.
            adapter = AgentTaskAdapter(hostActivity) { callback(it); dismiss() }
            recyclerview.adapter = adapter
            adapter.submitList(list)
        }
    }

}
