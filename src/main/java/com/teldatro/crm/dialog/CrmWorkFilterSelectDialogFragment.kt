/*
 * Shows a bottom sheet where the user can pick several options from a list, each selected row
 * marked with a check icon. The selection is kept as a set of option values, seeded from
 * selectedValues and shared by reference with the adapter, which reads it whenever a row is bound.
 * When enableAllLogic is on and an option has isAll set, that entry is kept in step with the
 * regular options. Confirm returns the selected options in their original order. Cancel closes the
 * sheet without calling the callback.
 */
package com.teldatro.crm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemTextOkRightBinding
import com.teldatro.utils.DensityUtils
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class CrmWorkFilterSelectDialogFragment(
    private val title: String,
    private val options: List<Option>,
    selectedValues: List<String>,
    private val enableAllLogic: Boolean,
    private val callback: (List<Option>) -> Unit,
) : TeldaTroBottomSheetDialogFragment() {

    /**
     * value identifies an option in the selection set, so two options sharing a value select and
     * deselect together.
     */
    data class Option(
        val label: String,
        val value: String,
        val isAll: Boolean = false,
    )

    /**
     * A fresh mutable copy, so toggling never changes the caller's list; duplicate values collapse
     * into one.
     */
    private val selectedValueSet = selectedValues.toMutableSet()
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: FilterOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelable off, back press and outside taps do not close the sheet; only the cancel
        // and confirm handlers dismiss it.
        isCancelable = false
    }

    override fun getDialogContentResId(): Int = -1

    override fun getDialogContentView(): View {
        // The list takes 60% of the display height; e.g. a 2000px display gives 2000 * 60 / 100 =
        // 1200px.
        recyclerView = RecyclerView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.getDisplayHeightInPx(requireContext()) * 60 / 100
            )
        }
        return recyclerView
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        callback.invoke(
            options.filter { selectedValueSet.contains(it.value) }
        )
        dismiss()
    }

    override fun setTitle(): String = title

    override fun setSubTitle(): String = getString(R.string.problem_select_multi)

    override fun setSubTitleBtnVisible(): Boolean = true

    override fun initContentView(view: View) = Unit

    override fun initContentBindingView() {
        // Runs before the adapter is built, so the first bind already shows a consistent "all"
        // state.
        normalizeInitialAllSelection()
        adapter = FilterOptionAdapter(options, selectedValueSet) { option ->
            onOptionClick(option)
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    /**
     * Example with options All, A, B: a start of [A, B] adds All; a start of [All, A] removes All
     * because B is missing. With no regular options, All is removed.
     */
    private fun normalizeInitialAllSelection() {
        if (!enableAllLogic) {
            return
        }
        val optionList = options.filterNot { it.isAll }
        if (optionList.isNotEmpty() && optionList.all { selectedValueSet.contains(it.value) }) {
            options.firstOrNull { it.isAll }?.value?.let(selectedValueSet::add)
        } else {
            options.firstOrNull { it.isAll }?.value?.let(selectedValueSet::remove)
        }
    }

    private fun onOptionClick(option: Option) {
        // Only the first isAll entry is treated as the "all" option.
        val allOption = options.firstOrNull { it.isAll }
        // Without an "all" entry every option is toggled on its own
        if (!enableAllLogic || allOption == null) {
            toggle(option.value)
            adapter.notifyDataSetChanged()
            return
        }

        if (option.isAll) {
            // Tapping "all" while it is selected clears everything. Otherwise every value, "all"
            // included, is selected.
            val currentlyAllSelected = selectedValueSet.contains(option.value)
            selectedValueSet.clear()
            if (!currentlyAllSelected) {
                selectedValueSet.addAll(options.map { it.value })
            }
        } else {
            toggle(option.value)
            // After a regular toggle, "all" follows whether every regular option is selected. With
            // All, A, B and only A set, tapping B also sets All.
            val rawOptions = options.filterNot { it.isAll }
            val allChecked = rawOptions.all { selectedValueSet.contains(it.value) }
            if (allChecked) {
                selectedValueSet.add(allOption.value)
            } else {
                selectedValueSet.remove(allOption.value)
            }
        }
        // The whole list is redrawn because a single tap can change the "all" row as well as the
        // tapped row.
        adapter.notifyDataSetChanged()
    }

    private fun toggle(value: String) {
        if (selectedValueSet.contains(value)) {
            selectedValueSet.remove(value)
        } else {
            selectedValueSet.add(value)
        }
    }

    private class FilterOptionAdapter(
        private val options: List<CrmWorkFilterSelectDialogFragment.Option>,
        private val selectedValueSet: Set<String>,
        private val callback: (CrmWorkFilterSelectDialogFragment.Option) -> Unit,
    ) : RecyclerView.Adapter<FilterOptionAdapter.ViewHolder>() {

        class ViewHolder(
            val binding: ItemTextOkRightBinding,
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemTextOkRightBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val option = options[position]
            // Selected rows show the check icon and the highlight text colour; unselected rows
            // revert, which matters when rows are reused.
            val selected = selectedValueSet.contains(option.value)
            holder.binding.nameTv.text = option.label
            holder.binding.rightIv.isVisible = selected
            holder.binding.nameTv.setTextColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    if (selected) R.color.color_ff9900 else R.color.text_333333
                )
            )
            // The listener is set again on every bind, so a reused holder always reports the
            // option it now shows.
            holder.binding.root.setOnClickListener {
                callback.invoke(option)
            }
        }

        override fun getItemCount(): Int = options.size
    }
}
