/*
 * Shows a paged list of problems awaiting recheck, lets the user pick rows, and sends the picked
 * ids as one batch pass or reject through a bottom dialog. Requests start in requestDataRefresh or
 * loadMoreData and go to the presenter, which answers through getProblemList with rows to replace
 * or append, or through showDetailsError. mPage, mTotalCount and mLoadingNext are shared by the
 * request and answer sides, and mPage being 0 decides whether rows are replaced or appended. Every
 * change to the rows or the selection ends in updateSelect, which keeps the select-all label and
 * both batch buttons in step with the adapter.
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemRecheckAdapter
import com.teldatro.libproblem.databinding.ActivityProblemReviewBinding
import com.teldatro.libproblem.iview.IProblemRecheckView
import com.teldatro.libproblem.presenter.ProblemRecheckPresenter
import com.teldatro.libproblem.widgets.ProblemRecheckDialog
import com.teldatro.model.problem.NewProblemChangeResult
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

class ProblemRecheckActivity : BaseRefreshMvpActivity<IProblemRecheckView, ProblemRecheckPresenter>(), IProblemRecheckView {

    private lateinit var binding: ActivityProblemReviewBinding

    private lateinit var adapter: ProblemRecheckAdapter

    private var bottomRecheckDialog: ProblemRecheckDialog? = null

    /**
     * Zero-based page index; set to 0 by a refresh and raised only when no next-page request is
     * pending.
     */
    private var mPage = 0
    /**
     * Total reported by the last answer; compared with adapter.itemCount to tell whether more
     * pages remain.
     */
    private var mTotalCount = 0
    private val mLimit = 20
    /**
     * True while a next-page request is outstanding; cleared by any list answer or by a refresh,
     * but not by an error.
     */
    private var mLoadingNext = false

    override fun addEvents() {
        binding.tvAllSelect.setOnClickListener {

            // If every row is already picked, the tap clears all of them; otherwise it picks all
            // of them. For example, 3 of 5 picked becomes 5 of 5.
            val allSelect = adapter.isAllSelect()
            for (i in adapter.mList.indices) {
                adapter.mList?.get(i)!!.isClick = !allSelect
            }

            // A full notify is used because any row may have changed.
            adapter.notifyDataSetChanged()

            updateSelect()
        }
        binding.tvAllReject.setOnClickListener {
            //批量驳回
            if (bottomRecheckDialog != null) {
                // The dialog is created in initViews, so this runs after setup; the text shows the
                // count from adapter.selectNum() at the moment of the tap.
                val string =
                    getString(R.string.batch_recheck_select_str, adapter.selectNum(), getString(R.string.problem_reject))
                bottomRecheckDialog?.setSelect(
                    string, getString(R.string.problem_reject),
                    bottomRecheckDialog?.PROBLEMREJECT!!
                )
            }
            bottomRecheckDialog?.showDialog()
        }
        binding.tvAllPass.setOnClickListener {
            //批量通过
            if (bottomRecheckDialog != null) {
                val string =
                    getString(R.string.batch_recheck_select_str, adapter.selectNum(), getString(R.string.problem_pass))
                bottomRecheckDialog?.setSelect(
                    string, getString(R.string.problem_pass),
                    bottomRecheckDialog?.PROBLEMPASS!!
                )
            }
            bottomRecheckDialog?.showDialog()
        }
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.batch_recheck))

        bottomRecheckDialog = ProblemRecheckDialog(
            this, object : ProblemRecheckDialog.OnDialogClickListener {
                override fun onConfirmClick(result: Int) {
                    // The picked ids and the dialog's result code go out as one request; success
                    // comes back through dealCheckBatchSuccess.
                    presenter?.dealWaitCheckBatch(
                        this@ProblemRecheckActivity, this@ProblemRecheckActivity,
                        adapter.selectIds(), result
                    )
                }

                override fun onCancelClick() {
                }
            })
        // A row tap flips isClick on that one item and redraws only that row.
        adapter = ProblemRecheckAdapter(this) { i ->
            adapter.mList[i]!!.isClick = !adapter.mList[i]!!.isClick
            adapter.notifyItemChanged(i)

            updateSelect()
        }

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        setRefresh(true)
    }


    override fun requestDataRefresh() {
        // Resetting to page 0 makes the next answer replace the list instead of appending to it.
        mPage = 0
        mLoadingNext = false
        presenter?.getProblemList(this, this, true, mPage, mLimit)
    }

    override fun loadMoreData() {
        // More pages remain only while the total exceeds the loaded rows: a total of 45 with 40
        // loaded fetches page 2, while a total of 40 with 40 loaded only stops the indicator.
        if (mTotalCount > adapter.itemCount) {
            getProblemsNext()
        } else {
            setRefresh(false);
        }
    }

    /**
     * 分页请求数据下一页
     */
    private fun getProblemsNext(): Unit? {
        // Pages are zero-based, so page 2 with a limit of 20 asks for rows 40 to 59.
        // The presenter reports no failure of a later page, so a page that never came back is
        // asked for again instead of being skipped.
        if (!mLoadingNext) mPage++
        mLoadingNext = true
        return presenter?.getProblemList(this, this, true, mPage, mLimit)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun provideViewBindingView(): View {
        binding = ActivityProblemReviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): ProblemRecheckPresenter {
        return ProblemRecheckPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun onClick(v: View) {
    }

    override fun onRetry() {
    }

    override fun getProblemList(mTotalCount: Int, mListData: List<NewProblemChangeResult.DataBean.ProblemBean>?) {
        setRefresh(false)
        mLoadingNext = false
        this.mTotalCount = mTotalCount;
        // Page 0 replaces the adapter's rows, and any later page appends to them.
        if (mPage == 0) {
            enableRefresh(true, true)
            if (!ListUtils.isEmpty(mListData)) {
                binding.stateview.showContent();

                adapter.clearList()
                adapter.setList(mListData)
                adapter.notifyDataSetChanged()
            } else {
                adapter.clearList()
                adapter.notifyDataSetChanged()
                binding.stateview.showEmpty();
            }

            // Once the loaded rows reach the total, for example a total of 12 with a limit of 20,
            // the second flag is turned off after the first page.
            if (mTotalCount <= adapter.itemCount) {
                enableRefresh(true, false)
            }
        } else {
            // An empty later page leaves both the rows and the load-more flag as they were.
            if (!ListUtils.isEmpty(mListData)) {
                adapter.list.addAll(mListData!!)
                adapter.notifyDataSetChanged()

                if (mTotalCount <= adapter.itemCount) {
                    enableRefresh(true, false)
                }
            }
        }
        // Replaced or added rows can change whether all rows or any rows are picked.
        updateSelect()
    }

    override fun showDetailsError(errorMsg: String?) {
        // Only the indicator is stopped; the rows, mPage and mLoadingNext keep their values.
        setRefresh(false)
        ToastUtil.showToast(this, errorMsg)
    }

    override fun dealCheckBatchSuccess() {
        // The dialog is closed before setRefresh(true) is called.
        bottomRecheckDialog?.dismissDialog()

        setRefresh(true)
    }


    fun updateSelect() {
        // The label offers cancel-all only when every row is picked.
        if (adapter.isAllSelect()) {

            binding.tvAllSelect.text = getString(R.string.contact_cancel_select_all)

        } else {

            binding.tvAllSelect.text = getString(R.string.contact_select_all)


        }

        // With nothing picked, both batch buttons stop taking clicks and switch to the faded color
        // and transparent icon resources, so an empty batch cannot be started from them.
        if (adapter.isHaveSelect()) {

            binding.tvAllReject.isClickable = true
            binding.tvAllPass.isClickable = true

            binding.tvAllReject.setTextColor(ContextCompat.getColor(this, R.color.color_FFFF1111))
            binding.tvAllReject.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_refuse, 0, 0, 0)
            binding.tvAllPass.setTextColor(ContextCompat.getColor(this, R.color.color_FF1CBB61))
            binding.tvAllPass.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_rectified_ok, 0, 0, 0)

        } else {
            binding.tvAllReject.isClickable = false
            binding.tvAllPass.isClickable = false
            binding.tvAllReject.setTextColor(ContextCompat.getColor(this, R.color.color_80FF1111))
            binding.tvAllReject.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_refuse_transparent, 0, 0, 0)
            binding.tvAllPass.setTextColor(ContextCompat.getColor(this, R.color.color_801CBB61))
            binding.tvAllPass.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_rectified_ok_transparent, 0, 0, 0)
        }
    }
}
