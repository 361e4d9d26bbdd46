/*
 * Shows one problem statistics record as a four-column grid of per-status counts, plus the
 * department and task details. initViews reads the record id from the intent, builds the adapter
 * and asks the presenter to load the data. The presenter answers through getTaskInfo, which stores
 * the first record in itemData and turns it into the cells with getStatisticFlowList. Tapping a
 * cell opens ProblemActivity using the stored itemData, so cells tapped before data arrives carry
 * a department id of 0.
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemDepStatisticFlowAdapter
import com.teldatro.libproblem.databinding.ActivityProblemTaskModelBinding
import com.teldatro.libproblem.iview.IProblemTaskView
import com.teldatro.libproblem.presenter.ProblemTaskPresenter
import com.teldatro.model.problem.ProblemStatisticResult
import com.teldatro.model.problem.StatisticFlow
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

/**
 * Answers the presenter's callbacks from IProblemTaskView, on success with getTaskInfo and on
 * error with onFailure.
 */
class ProblemTaskModelActivity : BaseMvpBindingActivity<IProblemTaskView, ProblemTaskPresenter, ActivityProblemTaskModelBinding>(),
    IProblemTaskView {

    /**
     * Holds the first record from the last successful load; stays null until then, and the cell
     * click handler reads it.
     */
    var itemData: ProblemStatisticResult? = null

    /**
     * Set from the intent extra "id"; passed to the presenter as the record id and to
     * ProblemActivity as a number.
     */
    var historyId: String? = ""

    lateinit var mAdapter: ProblemDepStatisticFlowAdapter

    var flowList = mutableListOf<StatisticFlow>()

    override fun initViews() {
        historyId = intent.getStringExtra("id")
        setTitle(getString(R.string.btn_manage_problem))

        // The click callback gets the tapped cell's status code as a string, and the "all" cell
        // gives an empty string.
        mAdapter = ProblemDepStatisticFlowAdapter(this) {
            val bundle = Bundle()
            bundle.putInt("id", itemData?.deptId ?: 0)
            bundle.putString("tab_message", it)
            bundle.putInt("type", 0)
            // The id string is parsed to an int. For example "12" gives 12, while null or "abc"
            // gives -1.
            bundle.putInt("template_id", historyId?.toIntOrNull() ?: -1)
            IntentUtils.readyGo(this, ProblemActivity::class.java, bundle)
        }

        binding.itemProblemLayout.recycle.layoutManager = GridLayoutManager(this, 4)
        binding.itemProblemLayout.recycle.adapter = mAdapter

        presenter.getProblemList(this, historyId)
    }

    override fun createPresenter() = ProblemTaskPresenter()

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    /**
     * Fills the shared flowList and returns that same instance. The adapter then holds this list,
     * so any later call rewrites the adapter's data in place.
     */
    fun getStatisticFlowList(bean: ProblemStatisticResult?): MutableList<StatisticFlow> {
        flowList.clear()
        // Status codes in the order they are shown
        val codeList = "3,4,5,2,-3,-4,-5,-6,7,9".split(",")

        // Every code in codeList has a branch, so each call produces exactly ten status cells.
        // With the "all" cell that makes eleven, which is three rows in the four-column grid.
        for (item in codeList) {
            when (item) {
                "2" -> flowList.add(StatisticFlow(item, getString(R.string.cruise_unqualified), bean?.unqualifiedNum ?: 0))
                "3" -> flowList.add(StatisticFlow(item, getString(R.string.to_be_reviewed), bean?.checkNum ?: 0))
                "4" -> flowList.add(StatisticFlow(item, getString(R.string.complete_already), bean?.completedNum ?: 0))
                "5" -> flowList.add(StatisticFlow(item, getString(R.string.static_pending_rectification), bean?.reformNum ?: 0))
                "-3" ->flowList.add(StatisticFlow(item, getString(R.string.homev2_problem_needcheek_revert), bean?.reviewNum ?: 0))
                "-4" -> flowList.add(StatisticFlow(item, getString(R.string.completion_of_rectification_revert), bean?.claimPassNum ?: 0))
                "-5" -> flowList.add(StatisticFlow(item, getString(R.string.homev2_problem_unresolve_revert), bean?.claimNum ?: 0))
                "-6" -> flowList.add(StatisticFlow(item, getString(R.string.homev2_problem_revert_failed), bean?.claimNotPassNum ?: 0))
                "9" -> flowList.add(StatisticFlow(item, getString(R.string.problem_terminate), bean?.expNum ?: 0))
                "7" -> flowList.add(StatisticFlow(item, getString(R.string.problem_overdue), bean?.problemOverdueNum ?: 0))
            }
        }

        // The total cell has an empty code and always comes last.
        flowList.add(StatisticFlow("", getString(R.string.problem_item_all), bean?.allNum ?: 0))

        return flowList
    }

    override fun getTaskInfo(list: MutableList<ProblemStatisticResult>?) {
        // A null or empty list leaves the current grid and details untouched.
        if (list.isNullOrEmpty())
            return
        val itemData: ProblemStatisticResult? = list[0]
        this.itemData = itemData

        mAdapter.mList = getStatisticFlowList(itemData)
        mAdapter.notifyDataSetChanged()

        // The department label keeps its old text when the name is missing.
        if (itemData != null && !TextUtils.isEmpty(itemData.deptName)) {
            binding.itemProblemLayout.tvProblemDep.text = itemData.deptName
        }
        // An empty or missing creator name hides the whole task card; otherwise the card is shown
        // and all four fields are filled.
        if (TextUtils.isEmpty(itemData?.creatorName)) {
            binding.itemProblemLayout.cardViewTask.visibility = View.GONE
        } else {
            binding.itemProblemLayout.cardViewTask.visibility = View.VISIBLE
            binding.itemProblemLayout.tvCruisePerson.text = itemData?.creatorName
            binding.itemProblemLayout.tvCruiseTemplate.text = itemData?.templateName
            binding.itemProblemLayout.tvCruiseInspectionMode.text = itemData?.sourceTypeName
            binding.itemProblemLayout.tvCruiseCreateTime.text = itemData?.taskCreateTime ?: null
        }
    }

    override fun onFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }
}
