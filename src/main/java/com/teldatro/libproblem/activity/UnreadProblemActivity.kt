package com.teldatro.libproblem.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemMsgAdapter
import com.teldatro.libproblem.iview.UnreadProblemView
import com.teldatro.libproblem.presenter.UnreadProblemPresenter
import com.teldatro.model.cruise.WdzMsgBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The unread problem messages (category OPERATION_PROBLEM), paged by 20. A tap marks the message
 * read, asks for the problem's source type and opens its detail: AI checks (types 10 and 11) in
 * ProblemAiCheckDetailActivity, every other problem in the problem detail.
 */
class UnreadProblemActivity : BaseRefreshMvpActivity<UnreadProblemView, UnreadProblemPresenter>(), UnreadProblemView {

    private var index = 0 //分页索引
    private var isrefresh = false

    private lateinit var binding: ActivityBasePullRefreshBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    private lateinit var adapter: ProblemMsgAdapter

    private val num = 20 //每一页的数据项

    override fun provideViewBindingView(): View {
        binding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun createPresenter(): UnreadProblemPresenter {
        return UnreadProblemPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.unread_problem_title))
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(mContext)
        pullRefreshBinding.recycleview.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        adapter = ProblemMsgAdapter(this) { id, objectId, _, _ ->
            presenter.updateMsg(this, id.toString())
            presenter.getProblemSorceType(this, objectId)
        }
        pullRefreshBinding.recycleview.adapter = adapter
        setRefresh(true)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun requestDataRefresh() {
        isrefresh = true
        index = 0
        presenter?.getMessageByClassify(this, CATEGORY, index, num)
    }

    override fun loadMoreData() {
        isrefresh = false
        // index counts pages; the request offset is index * num.
        index++
        presenter?.getMessageByClassify(this, CATEGORY, index * num, num)
    }

    /**
     * A problem handled or commented on elsewhere reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WdzReadMsgEvent?) {
        if (event != null) {
            requestDataRefresh()
        }
    }

    override fun getMsgSuccess(list: List<WdzMsgBean>) {
        setRefresh(false)
        pullRefreshBinding.stateview.showContent()
        if (isrefresh) {
            adapter.clearList()
        }
        // A page shorter than num means there is nothing more to load.
        enableRefresh(true, list.size >= num)
        adapter.setList(list)
        adapter.notifyDataSetChanged()
        if (ListUtils.isEmpty(adapter.list)) {
            pullRefreshBinding.stateview.showEmpty()
        }
    }

    override fun getFailure(msg: String?) {
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }

    override fun getSorceType(type: Int, problemId: Int) {
        if (type == 10 || type == 11) {
            //智能AI核查
            val intent = Intent(this, ProblemAiCheckDetailActivity::class.java)
            intent.putExtra("INTENT_ROOT_ID_TAG", problemId.toString())
            startActivity(intent)
        } else {
            CommonIntentUtils.goToProblemDetailActivity(problemId.toString())
        }
    }

    override fun onRetry() {
        setRefresh(true)
    }

    companion object {
        private const val CATEGORY = "OPERATION_PROBLEM"
    }
}
