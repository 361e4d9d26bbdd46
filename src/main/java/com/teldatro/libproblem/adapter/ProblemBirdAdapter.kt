/*
 * Renders Subject choices as rows with a description and a score. Each row's background, marker
 * visibility and marker image are picked from three inputs: choiceQuestionType, editable, and the
 * subject's choiceStatus. Type 0 uses the single_check images plus a shaded background for a
 * chosen row. Any other type only swaps between selected and unselected images. Taps reach
 * callback with the row position only when editable is true, and the caller is left to change
 * choiceStatus and rebind.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemBirdSelectBinding
import com.teldatro.model.problem.Subject
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 选项的适配器
 *
 */
class ProblemBirdAdapter(
    activity: Activity,
    private val choiceQuestionType: Int,
    private val editable: Boolean,
    private val callback: (position: Int) -> Unit
) : BaseRecyclerViewAdapter<Subject>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBirdSelectBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val subject: Subject = mList[position]
        viewHolder.binding.tvBirdName.text = subject.choiceQuestionDescr
        viewHolder.binding.btvScore.text = subject.choiceQuestionMark
        // For example, type 0 with editable true and choiceStatus true gives the
        // bg_f7f7f7_radius_4 background and a visible ico_single_check. An unchosen row gets a
        // transparent background and an INVISIBLE marker, which still keeps its space in the
        // layout.
        if (choiceQuestionType == 0) {
            if (editable) {
                if (subject.choiceStatus) {
                    viewHolder.binding.root.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
                    viewHolder.binding.ivSelect.visibility = View.VISIBLE
                    viewHolder.binding.ivSelect.setImageResource(R.drawable.ico_single_check)
                } else {
                    viewHolder.binding.root.setBackgroundResource(android.R.color.transparent)
                    viewHolder.binding.ivSelect.visibility = View.INVISIBLE
                }
            } else {
                if (subject.choiceStatus) {
                    viewHolder.binding.root.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
                    viewHolder.binding.ivSelect.visibility = View.VISIBLE
                    viewHolder.binding.ivSelect.setImageResource(R.drawable.ico_single_unedit_check)
                } else {
                    viewHolder.binding.root.setBackgroundResource(android.R.color.transparent)
                    viewHolder.binding.ivSelect.visibility = View.INVISIBLE
                }
            }
        } else {
            if (editable) {
                if (subject.choiceStatus) {
                    viewHolder.binding.ivSelect.setImageResource(R.drawable.ico_selected)
                } else {
                    viewHolder.binding.ivSelect.setImageResource(R.drawable.ico_unselect_cart)
                }
            } else {
                if (subject.choiceStatus) {
                    viewHolder.binding.ivSelect.setImageResource(R.drawable.ico_unedit_selected)
                } else {
                    viewHolder.binding.ivSelect.setImageResource(R.drawable.ico_unselect_circle_dark)
                }
            }
        }
        // The listener is attached even when editable is false but then does nothing, so a
        // read-only list takes taps without reporting them.
        viewHolder.binding.root.setOnClickListener {
            if (editable) {
                callback.invoke(position)
            }
        }
    }

    private inner class ViewHolder(var binding: ItemBirdSelectBinding) :
        RecyclerView.ViewHolder(binding.root)

}
