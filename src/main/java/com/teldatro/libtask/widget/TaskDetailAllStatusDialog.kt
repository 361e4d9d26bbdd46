/*
 * A title-less bottom sheet holding a close button and a vertical list backed by
 * SingleSelectAdapter. The close button dismisses the sheet, and the adapter's selection callback
 * takes no action here.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.adapter.SingleSelectAdapter
import com.teldatro.libtask.databinding.DialogTaskDetailAllStatusBinding
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment

class TaskDetailAllStatusDialog(private val activity: Activity) :
    TeldatroBottomSheetNoTitleDialogFragment() {
    private lateinit var viewBinding: DialogTaskDetailAllStatusBinding
    override fun getViewBindingView(): View {
        // viewBinding is assigned here, so this must run before initContentView uses it.
        viewBinding = DialogTaskDetailAllStatusBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        val layoutManager = LinearLayoutManager(activity)
        val adapter = SingleSelectAdapter { singleSelectModel, i ->
        }
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = adapter
    }
}
