/*
 * Shows a paged list of reward and punishment records for filter criteria passed in the launching
 * intent, and opens a record's detail page in a web view when a row is clicked. The filter list,
 * status, title and record count all come from intent extras. Refreshes and load-mores both ask
 * the presenter for one page; the result comes back through getRPListSuccess or getRPListFailure.
 * pageNumber is the state shared by these paths: page 1 clears the adapter before adding rows,
 * later pages add to the existing rows, and a failed later page lowers the counter again. A delete
 * event posted on the main thread reloads from page 1.
 */
package com.teldatro.lib_reward_punishment.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.event.cruiseshop.RPDeleteEvent
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.adapter.RewardPunishmentAdapter
import com.teldatro.lib_reward_punishment.databinding.ActivityRewardPunishmentRecordBinding
import com.teldatro.lib_reward_punishment.iview.IRewardPunishmentFragementView
import com.teldatro.lib_reward_punishment.presenter.RewardPunishmentFragmentPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.rewardpunishment.RPListBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RewardPunishmentRecordActivity : BaseMvpBindingActivity<IRewardPunishmentFragementView, RewardPunishmentFragmentPresenter, ActivityRewardPunishmentRecordBinding>(), IRewardPunishmentFragementView {

    lateinit var adapter: RewardPunishmentAdapter
    var status: Int = 0
    var times: Int = 0
    /**
     * Sent unchanged with every page request; replaced only when the intent carries a "list"
     * extra, otherwise it stays an empty list.
     */
    var allList: MutableList<ProblemFilterResult>? = mutableListOf()
    /**
     * Page counter starting at 1. It is reset to 1 on refresh, raised before each load-more
     * request and lowered after a failed page above 1.
     */
    var pageNumber = 1
    var pageSize = 20
    var titleName: String? = ""

    override fun addEvents() {

    }

    override fun initViews() {
        setTitle(titleName)
        // Shows the count from the intent until the first successful response replaces it with
        // bean.total.
        binding.tvRecordTimes.text = getString(R.string.total_record, times)
        adapter = RewardPunishmentAdapter(this) {
            // The value the adapter passes on click becomes the id query parameter of the detail
            // path.
            WebViewIntentUtils.startNewWebView(86, null, null, "webview/reward-penalty/detail?id=$it&share=1", "")
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        setRefresh(true)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter() = RewardPunishmentFragmentPresenter()

    override fun getIntentData(bundle: Bundle?) {
        intent.getSerializableExtra("list")?.let {
            allList = it as MutableList<ProblemFilterResult>
        }
        status = intent.getIntExtra("type", 0)
        titleName = intent.getStringExtra("title")
        times = intent.getIntExtra("pic_num", 0)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNumber = 1
        // Refresh and load-more send identical arguments except for pageNumber, so the page
        // counter alone decides which page is fetched.
        presenter.getRPList(this, allList, status, 1, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        pageNumber++
        presenter.getRPList(this, allList, status, 1, pageNumber, pageSize)
    }

    override fun getRPListSuccess(bean: RPListBean) {
        binding.tvRecordTimes.text = getString(R.string.total_record, bean.total)
        setRefresh(false)
        if (!ListUtils.isEmpty(bean.records)) {
            binding.stateview.showContent()
            // Clearing only on page 1 lets a refresh replace the list, while later pages keep the
            // rows already shown.
            if (pageNumber == 1)
                adapter.clearList()
            adapter.setList(bean.records)
            adapter.notifyDataSetChanged()
        } else {
            // An empty later page changes nothing, for example page 3 returning no records after
            // two full pages. Only an empty first page clears the rows and shows the empty state.
            if (pageNumber == 1) {
                adapter.clearList()
                adapter.notifyDataSetChanged()
                binding.stateview.showEmpty()
            }
        }
    }

    override fun getRPListFailure(msg: String?) {
        setRefresh(false)
        // A failed later page is requested again on the next load-more.
        if (pageNumber > 1) pageNumber--
        ToastUtil.showToast(this, msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RPDeleteEvent?){
        // A null event is ignored; any delete event restarts the list from page 1.
        event?.let {
            requestDataRefresh()
        }
    }


}
