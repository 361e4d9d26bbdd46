/*
 * Binds a grid of filter options for rows of type 0 and keeps the grid's check states consistent.
 * On each bind, missing option names are filled from dataList by nameId and then translated. The
 * options are filtered and padded through getNewList and handed to GridSelectLayout. On each tap
 * the handler rebuilds the list from result.list and applies single- or multi-select rules, where
 * index 0 is a header and index 1 is "all". It then refreshes the grid. Only three header names
 * push the new selection to callback immediately. newList is one shared buffer, so every
 * getNewList call replaces what earlier callers received.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.View

import androidx.core.content.ContextCompat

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

import java.util.ArrayList

/**
 * @desc 代理
 **/
class ProblemThreeSelectDelegate constructor(
        private val activity: Activity,
        var dataList: List<String>,
        private val width: Int,
        var isAdaptation: Boolean,
        var isHaveClose: Boolean,
        // 指明是否从巡店跳转而来
        var isFromCruise: Boolean = false,
        private val callback: (List<ProblemFilterData>) -> Unit,
        private val cleanCallback: (Int) -> Unit) : ItemViewDelegate<ProblemFilterResult> {

    /**
     * Reused by every getNewList call. Grid contents and callback arguments all point at this same
     * list, which is cleared and refilled on each call.
     */
    var newList: MutableList<ProblemFilterData> = ArrayList()

    companion object {
        private const val TAG = "ProblemSelectDelegate"
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_problem_filter_select
    }

    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        return item.type == 0
    }

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        val selectLayout = holder.getView<GridSelectLayout>(R.id.item_problem_filter_select_grid);
        val list = result.list;
        KLog.i(TAG, "convert update:${position} list:${list.size} dataList:${dataList.size} selectLayout.isLoad():${selectLayout.isLoad}")
        // With no options or no name table, nothing is bound and the grid is hidden.
        if (ListUtils.isEmpty(list) || ListUtils.isEmpty(dataList)) {
            selectLayout.visibility = View.GONE
            return
        }
        selectLayout.visibility = View.VISIBLE
        selectLayout.width = width

        // Names are filled and translated again on every bind, and the translated value overwrites
        // the stored name.
        list.forEach {
            if (it.name == null) {
                it.name = dataList[it.nameId]
            }
            //翻译
            it.name = CompanyConfigUtils.translateAlias(activity, it.name)
        }
        //翻译
        result.desc = CompanyConfigUtils.translateAlias(activity, result.desc)
        KLog.i(TAG, "initSingleRow()~$list")
        // An explicit subDesc wins; otherwise a parenthesized single- or multi-select hint is
        // used.
        val selectMultiTips = if (result.isMultiSelect) "(" + activity.resources.getString(R.string.problem_select_multi) + ")" else "(" + activity.resources.getString(R.string.problem_select_single) + ")"
        val selectTips = result.subDesc ?: selectMultiTips

        // Both calls pass the same arguments except the fifth numeric one, which is 1 for non-CJK
        // locales and 3 for CJK ones.
        if (!LanguageUtils.isCJK(activity)) {
            selectLayout.initSingleRow(
                    activity, getNewList(list), selectTips,
                    ContextCompat.getColor(activity, R.color.color_FF000000),
                    activity.resources.getDimensionPixelSize(R.dimen.sp_13),
                    1,
                    isAdaptation, isHaveClose,
                    result.id)
        } else {
            selectLayout.initSingleRow(
                    activity, getNewList(list), selectTips,
                    ContextCompat.getColor(activity, R.color.color_FF000000),
                    activity.resources.getDimensionPixelSize(R.dimen.sp_13),
                    3,
                    isAdaptation, isHaveClose,
                    result.id)
        }

        selectLayout.setCleanCallback(object : IDataManageCallback {
            override fun onClean(position: Int) {
                cleanCallback.invoke(position)
            }
        })

        // onItemSelected is intentionally empty; all selection handling happens in onItemClick.
        selectLayout.callback = object : IOnItemClickCheckCallback {
            override fun onItemSelected(name: ProblemFilterData) {
            }

            override fun onItemClick(v: View?, position: Int, isChecked: Boolean) {
                KLog.i(TAG, "onItemClick:${position} ischeck:${isChecked} result.isMultiSelect():${result.isMultiSelect}")
                // Rebuilt from result.list so padding is recomputed. The entries are the same
                // objects as in result.list, so the check changes below persist on the bound data.
                val list = getNewList(result.list)
                if (result.isMultiSelect) {
                    if (position != 1) {
                        //多选 1代表全部
                        list[position].isChecked = isChecked
                        // Net effect: "all" is cleared if any later option is checked, and set
                        // otherwise. Example: with checks at indices 2 and 3 off and 4 on, index 1
                        // is set true at 2 and 3, then false at 4. If the list has only two
                        // entries, the loop does not run and "all" keeps its state.
                        for (i in 2 until list.size) {
                            if (list[i].isChecked) {
                                list[1].isChecked = false
                                break
                            }
                            list[1].isChecked = true
                        }
                        // 选中已完成后，其余状态取消选中
                        if (list[position].name == activity.getString(R.string.complete_already)
                                && isChecked
                                && isFromCruise) {//来源巡店 && 选中已完成
                            for (i in 2 until list.size) {
                                // The other options are kept checked only if their name contains
                                // the completed text, so the tapped entry stays checked.
                                list[i].isChecked = list[i].name?.contains(activity.getString(R.string.complete_already)) == true
                            }
                        }
                    } else {
                        // Tapping "all" checks it and clears every option after it.
                        list[position].isChecked = true
                        for (i in 2 until list.size) {
                            list[i].isChecked = false
                        }
                    }
                    selectLayout.refreshData(list)
                } else {
                    // In single-select mode, every entry from index 1 on except the tapped one is
                    // unchecked; the header at 0 is never touched.
                    list[position].isChecked = true
                    KLog.i(TAG, "postion : $position setChecked(true)");
                    for (i in 1 until list.size) {
                        if (i != position) {
                            list[i].isChecked = false
                            KLog.i(TAG, "item $i setChecked(false)");
                        }
                    }
                    selectLayout.refreshData(list)
                }

                // 仅计划类型、巡店状态、是否添加批注这几类筛选项立即回调
                if (list[0].name == activity.getString(R.string.plan_type) ||
                        list[0].name == activity.getString(R.string.str_cruise_filter_state) ||
                        list[0].name == activity.getString(R.string.whether_to_add_comments_or_not))
                    // The list passed out is the shared newList buffer, not a copy.
                    callback.invoke(list)
            }
        }
    }

    /**
     * Keeps only entries with a non-negative id that are not hidden. After the first entry, it
     * pads the rest to a multiple of 3 with blank entries of id -1. Example: 5 kept entries leave
     * 4 after the first, and 4 % 3 = 1, so two blanks are added, giving 7. The blanks have id -1,
     * so the next call filters them out again.
     */
    fun getNewList(list: List<ProblemFilterData>): MutableList<ProblemFilterData> {
        newList.clear()
        for (i in 0 until list.size) {
            val data = list[i]
            if (data.id >= 0 && !data.isHide) {
                KLog.i(TAG, "getNewList()~${data.name} isHide:${data.isHide}")
                newList.add(data)
            }
        }
        // With zero or one kept entry, no padding is added.
        if (newList.size > 1) {
            when ((newList.size - 1) % 3) {
                1 -> {
                    for (i in 1..2) {
                        newList.add(ProblemFilterData("", -1, false))
                    }
                }

                2 ->
                    newList.add(ProblemFilterData("", -1, false))

            }
        }
        return newList
    }
}
