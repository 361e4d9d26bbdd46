/*
 * Shows a paged, pull-to-refresh list of reward and penalty records under a header of totals, with
 * RewardPunishmentFragmentPresenter doing the loading. A refresh resets the page to 1, and
 * load-more advances it. Both send the current status, filter list, amount sort and page to the
 * presenter, which answers through getRPListSuccess or getRPListFailure. Those callbacks fill the
 * header, then either replace the rows (page 1) or hand a later page to the adapter. A failure
 * steps the page counter back. The refreshData overloads change the filter or the sort and then
 * call setRefresh(true).
 */
package com.teldatro.lib_reward_punishment.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.adapter.RewardPunishmentAdapter
import com.teldatro.lib_reward_punishment.databinding.FragmentRewardPunishmentBinding
import com.teldatro.lib_reward_punishment.iview.IRewardPunishmentFragementView
import com.teldatro.lib_reward_punishment.presenter.RewardPunishmentFragmentPresenter
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackReward
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.rewardpunishment.RPListBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import java.text.DecimalFormat

class RewardPunishmentFragment : BaseRefreshMvpFragment<IRewardPunishmentFragementView, RewardPunishmentFragmentPresenter>(), IRewardPunishmentFragementView {
    /**
     * Sent unchanged to the presenter with every request; only getInstance sets it.
     */
    private var status = 0
    /**
     * Sort value sent with each request; refreshData(Int) replaces it.
     */
    var amountSort = 0
    var allList: List<ProblemFilterResult>? = ArrayList()
    /**
     * Page last requested, starting at 1; success handling compares it with 1 to tell a fresh load
     * from a later page.
     */
    private var pageNumber = 1
    private var pageSize = 20
    private lateinit var binding: FragmentRewardPunishmentBinding
    lateinit var adapter: RewardPunishmentAdapter

    /**
     * Builds a new fragment that carries the status and filter list; this instance's own fields
     * are left as they are.
     */
    fun getInstance(status: Int, allList: List<ProblemFilterResult>?): RewardPunishmentFragment {
        val fragment = RewardPunishmentFragment()
        fragment.status = status
        fragment.allList = allList
        return fragment
    }

    /**
     * The view is inflated only while rootView is null, so later calls return the cached root and
     * keep the same binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            binding = FragmentRewardPunishmentBinding.inflate(inflater, container, false);
            rootView = binding.root;
        }
        return rootView
    }

    override fun initView() {
        enableRefresh(true, true)
        // Tapping a row opens the detail web page for the id the adapter passes back, with
        // share=1, and records a tracking point for the detail page.
        adapter = RewardPunishmentAdapter(mActivity) {
            WebViewIntentUtils.startNewWebView(86, null, null, "webview/reward-penalty/detail?id=$it&share=1", "")
            WDZBuriedPointManager.getInstance().addPoint(mActivity, EventTrackReward.BP_REWARD_DETAIL_PAGE.pageId, EventTrackReward.BP_REWARD_DETAIL_PAGE.pageName, BuriedPointEventType.Common)
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerview.adapter = adapter
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        // Restarting at page 1 makes getRPListSuccess take its replace-the-list path.
        pageNumber = 1
        presenter.getRPList(this, allList, status, amountSort, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        // The counter advances before the request is sent; getRPListFailure steps it back, so a
        // failed load of page 3 leaves it at 2.
        pageNumber++
        presenter.getRPList(this, allList, status, amountSort, pageNumber, pageSize)
    }

    override fun createPresenter(): RewardPunishmentFragmentPresenter {
        return RewardPunishmentFragmentPresenter()
    }

    override fun dealClickAction(v: View?) {}
    override fun fetchData() {}
    override fun onRetry() {}
    /**
     * Each overload changes at most one request parameter (filter list or amount sort) and then
     * calls setRefresh(true).
     */
    fun refreshData(allList: List<ProblemFilterResult>?) {
        this.allList = allList
        setRefresh(true)
    }

    fun refreshData(amountSort: Int) {
        this.amountSort = amountSort
        setRefresh(true)
    }

    fun refreshData() {
        setRefresh(true)
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun getRPListSuccess(bean: RPListBean) {
        // The totals are rewritten on every response, including an empty later page; the net box
        // shows totalReward + totalPenalty, e.g. 120.0 and 30.0 give 150.0.
        setRefresh(false)
        binding.btvReward.text = Html.fromHtml(htmlStr(bean.totalReward, 0))
        binding.btvPunishment.text = Html.fromHtml(htmlStr(bean.totalPenalty, 1))
        binding.btvAmount.text = Html.fromHtml(htmlStr((bean.totalReward + bean.totalPenalty), 2))
        binding.llTop.visibility = View.VISIBLE
        if (!ListUtils.isEmpty(bean.records)) {
            mStateView.showContent()
            // Page 1 goes through refreshList; for later pages the adapter's list property is
            // assigned and notifyDataSetChanged redraws.
            if (pageNumber == 1) adapter.refreshList(bean.records) else {
                adapter.list = bean.records
                adapter.notifyDataSetChanged()
            }
        } else {
            // An empty first page switches to the reward_punishment_empty layout; an empty later
            // page leaves the rows already shown in place.
            if (pageNumber == 1) {
                mStateView.setEmptyResource(R.layout.reward_punishment_empty)
                mStateView.showEmpty()
            }
        }
    }

    override fun getRPListFailure(msg: String?) {
        // Page 1 is never decremented, so the counter stays at 1 or above.
        if (pageNumber > 1) pageNumber--
        setRefresh(false)
        ToastUtil.showToast(mActivity, msg)
    }

    /**
     * status: 0 accumulated bonus, 1 accumulated penalty, anything else net amount
     */
    fun htmlStr(amount: Float, status: Int): String {
        var str = ""
        // Each branch builds a coloured number with one decimal place, e.g. 5f becomes "5.0", then
        // a line break and the matching string resource as the label.
        when (status) {
            0 -> {
                str = "<font color=${ContextCompat.getColor(mActivity, R.color.color_FF1CBB61)}>${
                    DecimalFormat("0.0").format(amount)
                }</font><br/>"
                str += mActivity.getString(R.string.accumulated_bonus)
            }
            1 -> {
                str = "<font color=${ContextCompat.getColor(mActivity, R.color.color_FFFF1111)}>${
                    DecimalFormat("0.0").format(amount)
                }</font><br/>"
                str += mActivity.getString(R.string.accumulated_penalty)
            }
            else -> {
                str = "<font color=${ContextCompat.getColor(mActivity, R.color.color_FF333333)}>${
                    DecimalFormat("0.0").format(amount)
                }</font><br/>"
                str += mActivity.getString(R.string.net_reward_punishment)
            }
        }
        return str
    }
}
