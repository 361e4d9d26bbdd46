/*
 * Draws one filter section as a grid of checkable options and keeps their check states consistent
 * when an option is clicked. convert picks a subtitle, builds a display list through getNewList
 * and passes it to GridSelectLayout. Each click rebuilds that list from the result's data, changes
 * isChecked on the shared entry objects and pushes the list back with refreshData. Entries from
 * index 1 onward follow a single-select or multi-select rule, and index 0 is left out of both
 * rules.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_store_choose.R
import com.teldatro.listener.IOnItemClickCheckCallback
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.utils.LanguageUtils
import com.teldatro.widget.GridSelectLayout
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class StoreFilterSelectDelegate(private val activity: Activity, private val width: Int) :
    ItemViewDelegate<ProblemFilterResult> {
    /**
     * Reused by every getNewList call, which clears and refills it, so every list this delegate
     * returns is this same object.
     */
    var newList: MutableList<ProblemFilterData> = mutableListOf()

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_store_filter_select
    }

    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        // This delegate takes only results whose type is 0.
        return item.type == 0
    }

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        val selectLayout = holder.getView<GridSelectLayout>(R.id.item_problem_filter_select_grid)
        val list = result.list
        selectLayout.width = width
        // A non-empty subDesc wins; otherwise the hint depends on whether several choices are
        // allowed.
        val subDesc = if (!TextUtils.isEmpty(result.subDesc)) {
            result.subDesc!!
        } else {
            if (result.isMultiSelect) activity.resources.getString(R.string.problem_select_multi) else activity.resources.getString(
                R.string.problem_select_single,
            )
        }
        // CJK locales get a grid FILTER_COLUMNS wide and other languages a single column;
        // getNewList pads with blanks only for CJK.
        if (LanguageUtils.isCJK(activity)) {
            selectLayout.initSingleRow(
                activity,
                getNewList(list),
                subDesc,
                ContextCompat.getColor(activity, R.color.color_FF000000),
                activity.resources.getDimensionPixelSize(R.dimen.medium_text),
                FILTER_COLUMNS,
                false,
                false,
                result.id
            )
        } else {
            selectLayout.initSingleRow(
                activity,
                getNewList(list),
                subDesc,
                ContextCompat.getColor(activity, R.color.color_FF000000),
                activity.resources.getDimensionPixelSize(R.dimen.medium_text),
                1,
                false,
                false,
                result.id
            )
        }
        selectLayout.setCallback(object : IOnItemClickCheckCallback {
            override fun onItemClick(v: View?, i: Int, isChecked: Boolean) {
                // The entries are the same objects held in result.list, so the isChecked changes
                // below stay in the bound data.
                val newList = getNewList(result.list)
                if (result.isMultiSelect) {
                    // Item 1 is checked only while none of the items after it are checked
                    if (i == 1) {
                        newList[i].isChecked = true
                        for (j in 2 until newList.size) {
                            newList[j].isChecked = false
                        }
                    } else {
                        newList[i].isChecked = isChecked
                        // Example with entries 1 to 4: checking entry 3 unchecks entry 1, and
                        // unchecking it again while 2 and 4 are off lets the loop reach the end
                        // and recheck entry 1. With two or fewer entries the loop is empty and
                        // entry 1 keeps its state.
                        for (j in 2 until newList.size) {
                            if (newList[j].isChecked) {
                                newList[1].isChecked = false
                                break
                            } else newList[1].isChecked = true
                        }
                    }
                    selectLayout.refreshData(newList)
                } else {
                    // Single select checks the clicked entry and clears every other entry from
                    // index 1 up; index 0 is never changed.
                    newList[i].isChecked = true
                    for (j in 1 until newList.size) {
                        if (j != i) newList[j].isChecked = false
                    }
                    selectLayout.refreshData(newList)
                }
            }

            override fun onItemSelected(data: ProblemFilterData) {
            }
        })
    }

    fun getNewList(list: MutableList<ProblemFilterData>): MutableList<ProblemFilterData> {
        newList.clear()
        for (i in list.indices) {
            // Entries with a negative id are dropped.
            if (list[i].id >= 0) newList.add(list[i])
        }
        // Pad with blank entries so the items after the first fill complete rows
        if (LanguageUtils.isCJK(activity)) for (i in 1..FILTER_COLUMNS - ((newList.size - 1) % FILTER_COLUMNS)) {
            // The size is read again on each pass. Example: 6 entries leave remainder 1, so the
            // loop runs 3 times and adds 3 blanks, giving 9 entries (the first entry plus two full
            // rows). A remainder of 0, or a single entry, adds none.
            if (newList.size > 1 && ((newList.size - 1) % FILTER_COLUMNS in 1..3)) {
                newList.add(ProblemFilterData("", -1, false))
            }
        }
        return newList
    }

    companion object {
        const val FILTER_COLUMNS: Int = 4
    }
}
