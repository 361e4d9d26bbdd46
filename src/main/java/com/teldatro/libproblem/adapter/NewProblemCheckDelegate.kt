/*
 * Binds the type-3 filter row that picks one check item. It shows the current selection from
 * result.checkItem, up to two history shortcuts as checkboxes, and an "all"/"select" pair of
 * toggles. Choices made here are written straight into result.checkItem (name and id), so the
 * bound result object carries the state. Requests to open a picker or to clear go out through
 * IProblemFilterCallback, keyed by result.id. historyList and resetCheck only affect what the next
 * bind shows.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.problem.ProblemFilterObj
import com.teldatro.model.problem.ProblemFilterResult
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class NewProblemCheckDelegate(
    private val activity: Activity,
    private val isHasClean: Boolean,
    private val callback: IProblemFilterCallback?
) :
    ItemViewDelegate<ProblemFilterResult> {
    /**
     * This value is applied to both history boxes on every bind. Only resetCheck changes it;
     * clicks handled in setData leave it as it is.
     */
    private var isChecked = false
    /**
     * Only entries 0 and 1 are shown, feeding item1 and item2 by position. setData reads the same
     * indices when a click happens.
     */
    var historyList: List<ProblemFilterObj> = ArrayList<ProblemFilterObj>()

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_problem_filter_check_new
    }

    /**
     * Only results whose type is 3 use this layout.
     */
    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        return item.type == 3
    }

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        val selectItem: TextView = holder.getView(R.id.problem_filter_check_selected)
        val item1: AppCompatCheckBox = holder.getView(R.id.problem_filter_check_history_1)
        val item2: AppCompatCheckBox = holder.getView(R.id.problem_filter_check_history_2)
        val tvAll = holder.getView<TextView>(R.id.tv_all)
        val tvSelect = holder.getView<TextView>(R.id.tv_select)
        val name = result.checkItem?.name
        holder.getView<ImageView>(R.id.filter_clean).apply {
            if (isHasClean) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // selectItem shows a null name as empty text. tvSelect, next, treats both null and "" as
        // no selection and falls back to the prompt string.
        selectItem.text = if (name != null) Html.fromHtml(name) else ""
        tvSelect.text =
            if (name != null && name != "") Html.fromHtml(name) else activity.getString(R.string.problem_audit_select)
        // The two toggles are styled as a pair. A non-empty name highlights tvSelect and dims
        // tvAll; null or "" does the reverse.
        if (!TextUtils.isEmpty(name)) {
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvSelect.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.main_text_yellow_color
                )
            )
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvAll.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_FF333333
                )
            )
        } else {
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvSelect.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_FF333333
                )
            )
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.main_text_yellow_color
                )
            )
        }
        // With a single history entry, only item1 gets text and a tag, and item2 is left
        // untouched. The tag holds the entry id that setData later copies into checkItem.
        if (!ListUtils.isEmpty(historyList)) {
            if (historyList.size > 0) {
                item1.text = Html.fromHtml(historyList[0].name)
                item1.tag = historyList[0].id
            }
            if (historyList.size > 1) {
                item2.text = Html.fromHtml(historyList[1].name)
                item2.tag = historyList[1].id
            }
        }
        item1.isChecked = isChecked
        item2.isChecked = isChecked
        // throttleFirst drops repeat taps within 300 ms, so a quick double tap sends one
        // onItemClick. The other click streams here have no throttle.
        RxView.clicks(selectItem).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            callback?.onItemClick(result.id, 0)
        }
        // item1 passes history index 0 and item2 passes index 1. Each names the other box as the
        // one to uncheck.
        RxView.clicks(item1).subscribe {
            setData(selectItem, item1, item2, result, 0)
        }
        RxView.clicks(item2).subscribe {
            setData(selectItem, item2, item1, result, 1)
        }
        // "All" clears the selection locally: it empties checkItem's name and id and unchecks both
        // history boxes, without calling the callback.
        RxView.clicks(tvAll).subscribe {
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvSelect.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
            selectItem.text = ""
            tvSelect.text = activity.getString(R.string.problem_audit_select)
            result.checkItem?.name = ""
            result.checkItem?.id = ""
            item1.isChecked = false
            item2.isChecked = false
        }
        // This only restyles the toggles and asks the callback for a choice. Any chosen value
        // arrives outside this delegate.
        RxView.clicks(tvSelect).subscribe {
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvSelect.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvAll.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
            callback?.onItemClick(result.id, 0)
        }
        // The clean icon forwards result.id, true and an empty string to onTimeClick.
        RxView.clicks(holder.getView<ImageView>(R.id.filter_clean)).subscribe {
            callback?.onTimeClick(result.id, true, "")
        }
    }

    /**
     * Applies the clicked history entry [item1] (at [position] in the history list) as the
     * selection and unchecks the other one, or clears the selection when it was unchecked.
     */
    private fun setData(
        selectItem: TextView,
        item1: AppCompatCheckBox,
        item2: AppCompatCheckBox,
        result: ProblemFilterResult,
        position: Int
    ) {
        // Covers a box that is checked but has no history entry at its index. For example, with
        // one entry and item2 tapped, position 1 >= size 1, so the check is undone and nothing
        // else changes.
        if (item1.isChecked && position >= historyList.size) {
            item1.isChecked = false
            return
        }
        // A CompoundButton toggles itself before its click listener runs, so isChecked here is
        // already the new state. The stored name is the box's rendered text, so any HTML markup is
        // already stripped. The id is the tag set during bind.
        if (item1.isChecked) {
            selectItem.text = Html.fromHtml((historyList[position].name))
            result.checkItem?.name = item1.text.toString()
            result.checkItem?.id = item1.tag.toString()
            item2.isChecked = false
        } else {
            selectItem.text = ""
            result.checkItem?.name = ""
            result.checkItem?.id = ""
        }
    }

    /**
     * This only stores the flag. The boxes change when rows are rebound.
     */
    fun resetCheck(isChecked: Boolean) {
        this.isChecked = isChecked
    }
}
