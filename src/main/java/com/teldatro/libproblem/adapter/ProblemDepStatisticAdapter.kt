/*
 * Lists one row per department from ProblemStatisticResult, and each row holds a nested
 * four-column grid of status tiles built by ProblemDepStatisticFlowAdapter. getStatisticFlowList
 * turns a result into tiles: it reads the status order from problemStatuses or a fixed default,
 * maps each known code to a label and one count field, and appends a final all tile. Tapping a
 * tile opens ProblemActivity for that row's deptId with the tile's status and the shared
 * searchInfoBean. flowList and statuses are adapter-wide state that each build overwrites, so a
 * built list is only valid until the next call.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemActivity
import com.teldatro.libproblem.activity.ProblemChangeActivity
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.databinding.ItemProblemStatisticsBinding
import com.teldatro.model.problem.ProblemStatisticResult
import com.teldatro.model.problem.SearchInfo
import com.teldatro.model.problem.StatisticFlow
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils

/**
 * @name 问题概览数据统计适配器
 */
class ProblemDepStatisticAdapter(
    activity: Activity?,
    var problemStatuses: String?,
    var searchInfoBean: SearchInfo?
) :
    BaseRecyclerViewAdapter<ProblemStatisticResult>(activity) {
    var activity = activity
    //流程状态集合
    var statuses: List<String> = ArrayList()
    /**
     * Reused buffer that getStatisticFlowList returns, cleared at the start of each call.
     */
    var flowList: MutableList<StatisticFlow> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProblemViewHolder(
            ItemProblemStatisticsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ProblemViewHolder
        val problemStatistic = mList[position]
        // A fresh inner adapter and grid layout manager are created on every bind. The click
        // lambda captures this row's problemStatistic, so the deptId sent is that of the row the
        // tile belongs to.
        var flowAdapter = ProblemDepStatisticFlowAdapter(mActivity){ tab ->
            val intent = Bundle().apply {
                putInt("id",problemStatistic.deptId)
                // tab is the tapped tile's status code, for example "5", or "" for the all tile.
                putString("tab_message", tab)
                putSerializable("list", searchInfoBean)
                putBoolean("boolean",true)
            }
            IntentUtils.readyGo(this@ProblemDepStatisticAdapter.mActivity,ProblemActivity::class.java,intent)
        }
        viewHolder.binding.recycle.layoutManager = GridLayoutManager(mActivity,4)
        viewHolder.binding.recycle.adapter = flowAdapter
        // The returned list is this adapter's own flowList, which the next call to
        // getStatisticFlowList clears and refills, so each row's inner adapter keeps a copy.
        flowAdapter.mList = ArrayList(getStatisticFlowList(problemStatistic))
        flowAdapter.notifyDataSetChanged()
        // An empty deptName clears tvProblemDep.
        if (!TextUtils.isEmpty(problemStatistic.deptName))
            viewHolder.binding.tvProblemDep.text = problemStatistic.deptName
        else viewHolder.binding.tvProblemDep.text = ""
    }

    private fun dataTrans(data: Int): String {
        return data.toString()
    }


    /**
     * 点击事件转换
     */
    private fun startProblem(id: String, depName: String, clickType: Int) {
        var intent = Intent(mActivity, ProblemDetailNewActivity::class.java)
        var bundle = Bundle()
        bundle.putInt("type", clickType)
        bundle.putString("id", id)
        bundle.putString("data", depName)
        intent.putExtras(bundle)
        IntentUtils.readyGo(mActivity,ProblemChangeActivity::class.java, bundle)
    }

    /**
     * 构建流程信息集合
     */
    fun getStatisticFlowList(bean: ProblemStatisticResult): List<StatisticFlow> {
        // Clearing first drops the previous bean's tiles from the shared buffer.
        flowList.clear()
        //获取传过来的流程状态数组
        if (!TextUtils.isEmpty(problemStatuses))
            // TextUtils.isEmpty is true for null, so problemStatuses is non-null here. Entries are
            // not trimmed: "5, 7" gives "5" and " 7", and " 7" matches no case below.
            statuses = problemStatuses!!.split(",")
        else statuses = "3,4,5,2,-3,-4,-5,-6,7,9".split(",")
        for (status in statuses) {
            var flowName: String? = null
            var num = 0
            // Each code picks a localized label and the count field of bean that belongs to it;
            // for example "5" gives the pending-rectification label with reformNum. A code
            // repeated in problemStatuses yields a repeated tile.
            when (status) {
                "7" -> {
                    flowName = mActivity.getString(R.string.problem_overdue)
                    num = bean.problemOverdueNum
                }
                "9" -> {
                    flowName = mActivity.getString(R.string.problem_terminate)
                    num = bean.expNum
                }
                "-3" -> {
                    flowName = mActivity.getString(R.string.homev2_problem_needcheek_revert)
                    num = bean.reviewNum
                }
                "-4" -> {
                    flowName = mActivity.getString(R.string.completion_of_rectification_revert)
                    num = bean.claimPassNum
                }
                "-5" -> {
                    flowName = mActivity.getString(R.string.homev2_problem_unresolve_revert)
                    num = bean.claimNum
                }
                "-6" -> {
                    flowName = mActivity.getString(R.string.homev2_problem_revert_failed)
                    num = bean.claimNotPassNum
                }
                "2" -> {
                    flowName = mActivity.getString(R.string.cruise_unqualified)
                    num = bean.unqualifiedNum
                }
                "3" -> {
                    flowName = mActivity.getString(R.string.to_be_reviewed)
                    num = bean.checkNum
                }
                "4" -> {
                    flowName = mActivity.getString(R.string.complete_already)
                    num = bean.completedNum
                }
                "5" -> {
                    flowName = mActivity.getString(R.string.static_pending_rectification)
                    num = bean.reformNum
                }
                // 未知状态不加入列表
                else -> continue
            }
            // Tiles keep the order of statuses, so problemStatuses "7,5" puts the overdue tile
            // before the pending-rectification tile.
            flowList.add(
                StatisticFlow(
                    status,
                    flowName,
                    num
                )
            )
        }
        //处理全部的数据
        val name = mActivity.getString(R.string.problem_item_all)
        val value = bean.allNum
        // The all tile is always last and carries an empty status, which the tile click passes on
        // as the tab.
        flowList.add(
            StatisticFlow(
                "",
                name,
                value
            )
        )
        return flowList
    }

    inner class ProblemViewHolder(var binding: ItemProblemStatisticsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
