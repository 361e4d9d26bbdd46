/*
 * A bottom sheet where the user picks several related tasks from a list. Taps from the adapter
 * toggle entries in selectedRelations, keyed by taskId. Confirm hands a copy of that list to
 * onConfirm and dismisses the sheet. A task list supplied before the view exists is held in
 * pendingTaskList and applied in onViewCreated.
 */
package com.teldatro.libtask.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.libtask.adapter.TaskRelationSelectAdapter
import com.teldatro.libtask.databinding.DialogTaskRelationSelectBinding
import com.teldatro.model.calendar.TaskRelationModel

/**
 * 选择关联的任务
 */
class TaskRelationSelectDialog : BottomSheetDialogFragment() {


    /**
     * This is nulled in onDestroyView, so every view access goes through ?. and is skipped while
     * no view exists.
     */
    private var binding: DialogTaskRelationSelectBinding? = null
    private var adapter: TaskRelationSelectAdapter? = null
    private val selectedRelations = mutableListOf<TaskRelationModel>()

    var onConfirm: ((List<TaskRelationModel>) -> Unit)? = null
    /**
     * Holds a list given to setTaskList while adapter is still null, so it can be shown once
     * onViewCreated builds the adapter.
     */
    private var pendingTaskList: List<TaskRelationModel>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTaskRelationSelectBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = TaskRelationSelectAdapter { relation -> toggleRelation(relation) }
        binding?.rvRelationTask?.layoutManager = LinearLayoutManager(context)
        binding?.rvRelationTask?.adapter = adapter
        binding?.tvConfirm?.setOnClickListener {
            // toList gives the callback a snapshot, so later toggles do not change the list it
            // received.
            onConfirm?.invoke(selectedRelations.toList())
            dismiss()
        }
        // Applies selections set through setSelectedRelations before the view was created.
        adapter?.setSelected(selectedRelations)
        pendingTaskList?.let {
            setTaskList(it)
        }

    }

    override fun onStart() {
        super.onStart()
        // Clears both the window background and the Material bottom sheet container background,
        // leaving only the inflated layout's own drawing.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.background = ColorDrawable(Color.TRANSPARENT)
    }

    fun setSelectedRelations(list: List<TaskRelationModel>) {
        selectedRelations.clear()
        selectedRelations.addAll(list)
        adapter?.setSelected(selectedRelations)
    }

    fun setTaskList(list: List<TaskRelationModel>?) {
        val currentAdapter = adapter
        // Before onViewCreated, adapter is null. A call here only stores the list, and a later
        // call replaces it.
        if (currentAdapter == null) {
            pendingTaskList = list
            return
        }
        pendingTaskList = null
        currentAdapter.setData(list)
        // A null or empty list shows tvEmpty and hides the RecyclerView. A list with one task does
        // the reverse.
        binding?.tvEmpty?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding?.rvRelationTask?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun toggleRelation(relation: TaskRelationModel) {
        // A relation without taskId is ignored. Matching is by taskId, so tapping task 5 again
        // removes the stored entry even if it is a different object.
        val relationId = relation.taskId ?: return
        val index = selectedRelations.indexOfFirst { it.taskId == relationId }
        if (index >= 0) {
            selectedRelations.removeAt(index)
        } else {
            selectedRelations.add(relation)
        }
    }

    override fun onDestroyView() {
        // The binding is dropped before super so the destroyed view hierarchy is not kept alive by
        // this fragment.
        binding = null
        super.onDestroyView()
    }
}
