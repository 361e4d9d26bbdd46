/*
 * Renders the filter row for ProblemFilterResult items of type 3, with the current check item, up
 * to two history entries as check boxes, and a pair of "all" and "select" toggles. Choosing a
 * history box or "all" writes directly into result.checkItem, which is the state the caller reads
 * back. Taps on the selected text, on "select" and on the clean icon go to callback instead.
 * historyList and the flag set by resetCheck are read only inside convert, so they must be set
 * before the row is bound.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.problem.ProblemFilterObj
import com.teldatro.model.problem.ProblemFilterResult
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

/**
 * isHasClean decides whether the clean icon is shown; with a null callback, taps that delegate to
 * it do nothing.
 */
class ProblemCheckDelegate(
    private val activity: Activity,
    private val isHasClean: Boolean,
    private val callback: IProblemFilterCallback?
) : ItemViewDelegate<ProblemFilterResult> {

    /**
     * Applied to both history boxes on every bind, which overrides any state they kept from a
     * previous bind.
     */
    private var isChecked = false

    /**
     * Only the first two entries are ever shown, one per check box.
     */
    var historyList: List<ProblemFilterObj> = arrayListOf()

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_problem_filter_check
    }

    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        return (3 == item.type)
    }

    /**
     * All click subscriptions are created again on every bind, and each one closes over this
     * bind's views and result.
     */
    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        val selectedText = holder.getView<TextView>(R.id.problem_filter_check_selected)
        val history1 = holder.getView<AppCompatCheckBox>(R.id.problem_filter_check_history_1)
        val history2 = holder.getView<AppCompatCheckBox>(R.id.problem_filter_check_history_2)
        val tvAll = holder.getView<TextView>(R.id.tv_all)
        val tvSelect = holder.getView<TextView>(R.id.tv_select)
        val title = result.checkItem?.name
        val filterClean = holder.getView<ImageView>(R.id.filter_clean)
        if (isHasClean) {
            filterClean.visibility = View.VISIBLE
        } else {
            filterClean.visibility = View.GONE
        }
        // The title is rendered as HTML in both views. A null or empty title makes tvSelect show
        // the problem_audit_select placeholder instead.
        selectedText.text = if (null == title) "" else Html.fromHtml(title)
        tvSelect.text =
            if (null == title || title == "") activity.getString(R.string.problem_audit_select) else Html.fromHtml(
                title
            )
        // tvSelect and tvAll are styled as an exclusive pair: the active one gets
        // problem_common_tv_bg and the highlight color, and the other gets the unselect background
        // and the dim color.
        if (!TextUtils.isEmpty(title)) {
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvSelect.setTextColor(0xffff9900.toInt())
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvAll.setTextColor(0x66000000)
        } else {
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvSelect.setTextColor(0x66000000)
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(0xffff9900.toInt())
        }
        // A box is only relabelled when a matching entry exists. With a single entry, history2
        // keeps the text and tag it was given on an earlier bind.
        if (!ListUtils.isEmpty(historyList)) {
            if (historyList.size > 0) {
                history1.text = Html.fromHtml(historyList[0].name)
                history1.tag = historyList[0].id
            }
            if (historyList.size > 1) {
                history2.text = Html.fromHtml(historyList[1].name)
                history2.tag = historyList[1].id
            }
        }
        history1.isChecked = isChecked
        history2.isChecked = isChecked
        // throttleFirst drops further taps on the selected text within 300 ms of one that got
        // through; none of the other clicks are throttled.
        RxView.clicks(selectedText).throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                callback?.onItemClick(result.id, 0)
            }
        // Each box passes itself as item1, the other box as item2, and its own index into
        // historyList, so tapping history2 calls setData with history2, history1 and index 1.
        RxView.clicks(history1).subscribe { setData(selectedText, history1, history2, result, 0) }
        RxView.clicks(history2).subscribe { setData(selectedText, history2, history1, result, 1) }
        // "All" clears checkItem to empty strings rather than null and unchecks both boxes without
        // notifying callback.
        RxView.clicks(tvAll).subscribe {
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(0xffff9900.toInt())
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvSelect.setTextColor(0x66000000)
            selectedText.text = ""
            tvSelect.text = activity.getString(R.string.problem_audit_select)
            result.checkItem?.name = ""
            result.checkItem?.id = ""
            history1.isChecked = false
            history2.isChecked = false
        }
        // "Select" only restyles the pair and asks callback to open the choice; checkItem is not
        // changed here.
        RxView.clicks(tvSelect).subscribe {
            tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvSelect.setTextColor(0xffff9900.toInt())
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvAll.setTextColor(0x66000000)
            callback?.onItemClick(result.id, 0)
        }
        // The clean icon reports onTimeClick with the row id, true and an empty string.
        RxView.clicks(filterClean).subscribe { callback?.onTimeClick(result.id, true, "") }
    }

    private fun setData(
        selectItem: TextView,
        item1: AppCompatCheckBox,
        item2: AppCompatCheckBox,
        result: ProblemFilterResult,
        position: Int
    ) {
        // The check box has already toggled when its click is delivered. Checked means it was just
        // selected, and the other box is then unchecked so at most one stays on. The stored name
        // is the box's rendered text, while the shown text is re-rendered from historyList. A box
        // with no history entry behind it is unchecked again and selects nothing.
        if (item1.isChecked && position >= historyList.size) {
            item1.isChecked = false
            return
        }
        if (item1.isChecked) {
            selectItem.text = Html.fromHtml(historyList[position].name)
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
     * Only the stored flag changes here; the boxes take the new value the next time convert binds
     * the row.
     */
    fun resetCheck(isChecked: Boolean) {
        this.isChecked = isChecked
    }
}
