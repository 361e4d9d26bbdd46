/*
 * Lists the problems returned for the id and problemIds extras so the user can select them, either
 * one by one or all at once. Each refresh or load-more goes to the presenter with a start offset
 * and a page size of num. getMergeProblemSuccess gathers every page in problemBeanList and shows
 * that list. The ingRefresh flag, set before each request, decides whether an empty reply clears
 * the screen.
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemChangeOAdapter
import com.teldatro.libproblem.databinding.ActivityProbelmStatisticsBinding
import com.teldatro.libproblem.iview.IProblemMergeView
import com.teldatro.libproblem.presenter.ProblemMergePresenter
import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class MergeProblemActivity : BaseMvpBindingActivity<IProblemMergeView, ProblemMergePresenter, ActivityProbelmStatisticsBinding>(),IProblemMergeView {
    
    lateinit var adapter: ProblemChangeOAdapter

    /**
     * True for a refresh request and false for a load-more. An empty reply resets the view only
     * when it is true.
     */
    private var ingRefresh = false
    var id: String? = ""
    var problemIds: String? = ""

    /**
     * Zero-based page index. The offset sent is pageNum times num, so the second load-more asks
     * for offset 40.
     */
    private var pageNum: Int = 0
    private val num: Int = 20

    /**
     * Holds every page fetched since the last refresh. It is cleared in requestDataRefresh before
     * the first page is requested.
     */
    private var problemBeanList: MutableList<ProblemBean> = arrayListOf()

    override fun addEvents() {
        // Select all items, or clear the selection when everything is already selected
        binding!!.tvAllSelect.setOnClickListener {
            // Computed once before the loop, so every item is set to the same value. One
            // unselected item makes the tap select all.
            val allSelect = adapter.isAllSelect()
            for(i in adapter.mList.indices){
                adapter.mList[i].isClick = !allSelect
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun initViews() {
        id = intent.getStringExtra("id")
        problemIds = intent.getStringExtra("extra_id")
        title = getString(R.string.btn_manage_problem)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding!!.recycleview.layoutManager = manager
        binding!!.recycleview.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Tapping a row flips that item's selection and redraws the whole list.
        adapter = ProblemChangeOAdapter(this, 0, 0) { position ->
            adapter.mList[position.toInt()].isClick = !adapter.mList[position.toInt()].isClick
            adapter.notifyDataSetChanged()
        }
        binding!!.recycleview.adapter = adapter
        // Starts the first load while the refresh indicator is showing.
        setRefresh(true, 400)
    }

    override fun dealClickAction(v: View) {
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun createPresenter(): ProblemMergePresenter {
        return ProblemMergePresenter()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 0
        ingRefresh = true
        problemBeanList.clear()
        // A refresh always sends offset 0 because pageNum was just reset.
        presenter.getMergeProblems(this, this, id, problemIds, pageNum, num)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        ingRefresh = false
        pageNum++
        // The presenter takes the start offset of the page
        presenter.getMergeProblems(this, this, id, problemIds, pageNum*num, num)
    }

    /**
     * Rows are added to the collected list and the full list is set on the adapter. After a
     * refresh, the adapter is cleared first. An empty load-more leaves the current rows in place.
     */
    override fun getMergeProblemSuccess(problemBeans: List<ProblemBean>?) {
        setRefresh(false)
        if (problemBeans?.isNotEmpty() == true) {
            problemBeanList.addAll(problemBeans)
            if (ingRefresh) {
                binding!!.stateview.showContent()
                adapter.clearList()
            }
            adapter.setList(problemBeanList)
            adapter.notifyDataSetChanged()
        } else {
            if (ingRefresh) {
                binding!!.stateview.showEmpty()
                adapter.clearList()
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun onClick(v: View) {
    }

}
