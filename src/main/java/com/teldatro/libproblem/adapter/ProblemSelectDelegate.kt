/*
 * Binds one filter row for each ProblemFilterResult of type 0 into a GridSelectLayout and rewrites
 * check states on every tap. convert fills in missing option names from dataList and translates
 * them. It then hands the filtered, padded list from getNewList to initSingleRow. Taps change
 * isChecked on the same option objects that result.list holds, so check state survives rebinding,
 * and the updated list goes back through refreshData. The list reaches callback only for three
 * rows, recognised by the name at index 0, and clean events from the grid are forwarded to
 * cleanCallback.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.View
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.listener.IDataManageCallback
import com.teldatro.listener.IOnItemClickCheckCallback
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.widget.GridSelectLayout
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class ProblemSelectDelegate(
    val activity: Activity,
    var dataList: List<String>,
    private val width: Int,
    var isAdaptation: Boolean,
    var isHaveClose: Boolean,
    var isFromCruise: Boolean = false,
    val callback: (list: MutableList<ProblemFilterData>) -> Unit,
    private val cleanCallback: (id: Int) -> Unit
) : ItemViewDelegate<ProblemFilterResult> {

    companion object {
        private const val TAG = "ProblemSelectDelegate"
    }


    /**
     * Reused buffer for getNewList: each call clears and refills this same instance, so any list
     * that method returned earlier, including the one given to initSingleRow, changes along with
     * it.
     */
    var newList = mutableListOf<ProblemFilterData>()

    override fun getItemViewLayoutId(): Int = R.layout.item_problem_filter_select

    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean = item.type == 0

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        val selectLayout = holder.getView<GridSelectLayout>(R.id.item_problem_filter_select_grid)
        val list = result.list
        KLog.i(
            TAG,
            "convert update:" + position + " list:" + list.size + " dataList:" + dataList.size + " selectLayout.isLoad():" + selectLayout.isLoad
        )

        // If either list is empty, nothing is bound, no listeners are set and the grid is hidden.
        if (!ListUtils.isEmpty(list) && !ListUtils.isEmpty(dataList)) {
            selectLayout.visibility = View.VISIBLE
            // 宽度
            selectLayout.width = width

            // 设置name
            for (data in list) {
                // A name that is already set is kept; otherwise nameId indexes into dataList and
                // must be below its size. The alias translation below runs again on every bind.
                data.name = data.name ?: dataList[data.nameId]
                data.name = CompanyConfigUtils.translateAlias(activity, data.name)
            }
            result.desc = CompanyConfigUtils.translateAlias(activity, result.desc)

            KLog.i(TAG, "initSingleRow()~" + list)
            // subDesc wins when present; otherwise the hint text depends on whether the row is
            // multi-select.
            val desc = result.subDesc ?: activity.resources.getString(
                if (result.isMultiSelect) R.string.problem_select_multi else R.string.problem_select_single
            )

            // Non-CJK passes 1 and CJK passes 4; the 4 matches the CJK-only padding in getNewList,
            // which completes groups of four after the first item.
            if (!LanguageUtils.isCJK(activity)) {
                selectLayout.initSingleRow(
                    activity,
                    getNewList(list),
                    desc,
                    activity.resources.getColor(R.color.color_FF000000),
                    activity.resources.getDimensionPixelSize(R.dimen.medium_text),
                    1,
                    isAdaptation,
                    isHaveClose,
                    result.id
                )
            } else {
                selectLayout.initSingleRow(
                    activity,
                    getNewList(list),
                    desc,
                    activity.resources.getColor(R.color.color_FF000000),
                    activity.resources.getDimensionPixelSize(R.dimen.medium_text),
                    4,
                    isAdaptation,
                    isHaveClose,
                    result.id
                )
            }
            selectLayout.setCleanCallback(object : IDataManageCallback {
                override fun onClean(type: Int) {
                    cleanCallback.invoke(type)
                }
            })

            selectLayout.callback = object : IOnItemClickCheckCallback {
                override fun onItemSelected(itemData: ProblemFilterData) {
                }

                override fun onItemClick(v: View?, postion: Int, isCheck: Boolean) {
                    KLog.i(
                        TAG,
                        "onItemClick:" + postion + " ischeck:" + isCheck + " result.isMultiSelect():" + result.isMultiSelect
                    )
                    // Re-filtering result.list yields the same option objects, so setting
                    // isChecked below also updates result.list; only the padding blanks are new
                    // objects.
                    val shownList = getNewList(result.list)
                    if (result.isMultiSelect) {
                        if (postion != 1) {
                            shownList[postion].isChecked = isCheck
                            // Index 1 ends up checked only when nothing from index 2 on is
                            // checked, because each pass re-checks it and the first checked option
                            // clears it and stops. Example: [title, X, A, B] with A just checked
                            // clears X at i=2. With two or fewer items the loop does not run and
                            // index 1 keeps its state.
                            for (i in 2 until shownList.size) {
                                if (shownList[i].isChecked) {
                                    shownList[1].isChecked = false
                                    break
                                }
                                shownList[1].isChecked = true
                            }
                            // In cruise mode, checking the option named complete_already leaves
                            // checked exactly those options from index 2 whose names contain that
                            // text, and clears the rest.
                            if (shownList[postion].name == activity.getString(R.string.complete_already) &&
                                isCheck && isFromCruise
                            ) {
                                for (i in 2 until shownList.size) {
                                    shownList[i].isChecked =
                                        shownList[i].name?.contains(activity.getString(R.string.complete_already)) == true
                                }
                            }
                        } else {
                            // Tapping index 1 checks it and clears every option from index 2; with
                            // fewer than two items repeat gets a non-positive count and does
                            // nothing.
                            shownList[postion].isChecked = true
                            repeat(shownList.size - 2) { shownList[it + 2].isChecked = false }
                        }

                        selectLayout.refreshData(shownList)
                    } else {
                        // Single-select: the tapped item is checked and every other item from
                        // index 1 is cleared, so index 0 keeps its state unless it was the one
                        // tapped.
                        shownList[postion].isChecked = true
                        KLog.i(TAG, "postion : $postion setChecked(true)")
                        for (i in 1 until shownList.size) {
                            if (i != postion) {
                                shownList[i].isChecked = false
                                KLog.i(TAG, "item $i setChecked(false)")
                            }
                        }
                        selectLayout.refreshData(shownList)
                    }

                    // The caller is notified only when the row's first item is one of these three
                    // titles; taps on other rows change state without any callback.
                    if (shownList[0].name == activity.getString(R.string.plan_type) ||
                        shownList[0].name == activity.getString(R.string.str_cruise_filter_state) ||
                        shownList[0].name == activity.getString(R.string.whether_to_add_comments_or_not)
                    ) {
                        callback.invoke(shownList)
                    }
                }
            }
        } else {
            selectLayout.visibility = View.GONE
        }
    }

    fun getNewList(list: MutableList<ProblemFilterData>): MutableList<ProblemFilterData> {
        newList.clear()
        repeat(list.size) {
            // Only items with an id of 0 or more that are not hidden are kept, in their original
            // order.
            if (list[it].id >= 0 && !list[it].isHide) {
                KLog.i(TAG, "getNewList()~" + list[it].name + " isHide:" + list[it].isHide)
                newList.add(list[it])
            }
        }
        // Pad the row with empty placeholders so the grid stays aligned to 4 columns
        if (LanguageUtils.isCJK(activity) && newList.size > 1) {
            // Example: 6 kept items give (6-1)%4 = 1, so 3 blanks are added and the 8 items after
            // the first fill two groups of four. 5 kept items give 0 and get no blanks, and a
            // single item is never padded.
            val size = (newList.size - 1) % 4
            when (size) {
                1 -> repeat(3) { newList.add(ProblemFilterData("", -1, false)) }
                2 -> repeat(2) { newList.add(ProblemFilterData("", -1, false)) }
                3 -> {
                    newList.add(ProblemFilterData("", -1, false))
                }
            }
        }
        return newList
    }

}
