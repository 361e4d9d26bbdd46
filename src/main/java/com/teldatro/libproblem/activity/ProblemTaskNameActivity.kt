/*
 * Shows a searchable, paged list of problem tasks and returns the picked one by posting it on
 * EventBus, then closes. Typing or clearing the search box stores the department filter in
 * deptName and starts a refresh. requestDataRefresh always asks for page 1, and loadMoreData asks
 * for the next page. Both use the same presenter call, which replies through getTaskInfo or
 * onFailure. pageNumber is the shared state that tells these replies which page they belong to.
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemTaskNameAdapter
import com.teldatro.libproblem.databinding.ActivityProblemTaskNameBinding
import com.teldatro.libproblem.iview.IProblemTaskNameView
import com.teldatro.libproblem.presenter.ProblemTaskNamePresenter
import com.teldatro.model.cruise.ProblemTaskNameBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

import org.greenrobot.eventbus.EventBus

class ProblemTaskNameActivity : BaseRefreshMvpActivity<IProblemTaskNameView, ProblemTaskNamePresenter>(), IProblemTaskNameView {

    var deptName: String? = ""

    var pageNumber = 1

    var pageSize = 20

    lateinit var binding: ActivityProblemTaskNameBinding

    lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding

    lateinit var adapter: ProblemTaskNameAdapter

    override fun provideViewBindingView(): View {
        binding = ActivityProblemTaskNameBinding.inflate(layoutInflater)
        // The pull-to-refresh views are bound to the same root view, so both bindings point at one
        // view tree.
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun addEvents() {
        binding.xetSearchEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            // Every text change starts a new page-1 request with the current text as the filter.
            override fun afterTextChanged(s: Editable) {
                deptName = s.toString()
                setRefresh(true)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Clearing with the delete control resets the filter to empty before reloading.
        binding.xetSearchEdit.setOnXEditTextDeleteListener(object : XEditText.onXEditTextDeleteListener {
            override fun onTextDelete() {
                deptName = ""
                setRefresh(true)
            }
        })
    }

    override fun initViews() {
        super.initViews()
        setTitle(R.string.please_select_problem_task)

        // A tapped item closes the screen, and the item object is posted to whoever subscribes to
        // its type.
        adapter = ProblemTaskNameAdapter(this) {
            finish()
            EventBus.getDefault().post(it)
        }
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(this)
        pullRefreshBinding.recycleview.adapter = adapter

        setRefresh(true)
    }

    override fun onRetry() {

    }

    override fun createPresenter() = ProblemTaskNamePresenter()

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // A refresh always starts over from page 1, whatever was loaded before.
        pageNumber = 1
        presenter.getTaskInfo(this, this, deptName, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is raised before the request is made. If the request fails, onFailure lowers it
        // again.
        pageNumber++
        presenter.getTaskInfo(this, this, deptName, pageNumber, pageSize)
    }

    override fun getTaskInfo(list: List<ProblemTaskNameBean>?) {
        // Every reply stops the refresh indicator.
        setRefresh(false)
        // Page 1 replaces the list and switches between the empty and content states. For example,
        // searching for a department with no tasks shows the empty view.
        if (pageNumber == 1) {
            adapter.refreshList(list)
            if (ListUtils.isEmpty(list)) {
                pullRefreshBinding.stateview.showEmpty()
            } else
                pullRefreshBinding.stateview.showContent()
        } else {
            adapter.list = list
            adapter.notifyDataSetChanged()
        }
    }

    override fun onFailure(msg: String?) {
        setRefresh(false)
        // Stepping back one page means the next load-more asks for the failed page again. Page 1
        // is never lowered below 1.
        if (pageNumber > 1) pageNumber--
        ToastUtil.showToast(this, msg)
    }
}
