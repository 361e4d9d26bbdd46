/*
 * Shows a paged, pull-to-refresh ranking of reward and punishment data, fetched through
 * RPRankPresenter with the current filter list, mode, sort index, sort order and page. The
 * refreshData variants and refreshOrderData change those inputs and then call setRefresh(true).
 * requestDataRefresh starts again at page 1 and loadMoreData moves to the next page. The presenter
 * answers through getRPRankSuccess, which fills the adapter, or getRPRankFailure, which rolls the
 * page back. Tapping a row builds a filter list from that row and opens the record screen through
 * the router.
 */
package com.teldatro.lib_reward_punishment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.adapter.RPRankAdapter
import com.teldatro.lib_reward_punishment.databinding.FragmentItemRankBinding
import com.teldatro.lib_reward_punishment.iview.IRPRankView
import com.teldatro.lib_reward_punishment.presenter.RPRankPresenter
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackReward
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.rewardpunishment.RPRankBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import java.io.Serializable
import java.util.ArrayList

class ItemRankFragment : BaseRefreshMvpFragment<IRPRankView, RPRankPresenter>(),
    IRPRankView {

    /**
     * Sort column and direction are passed to the presenter as they stand; refreshOrderData
     * changes only sortOrder, while refreshData(sortType, order) changes both.
     */
    var sortIndex: Int = 0
    var sortOrder: Int = 0
    var allList: List<ProblemFilterResult>? = ArrayList()
    /**
     * Ranking mode, 3 by default and when the saved state holds none; it is the only field that
     * onSaveInstanceState writes, and it is stored as a string.
     */
    private var mode = 3

    /**
     * Called on an existing instance: the new fragment takes the given mode and filter list, plus
     * the sortIndex of the instance this is called on.
     */
    fun getInstance(mode: Int, allList: List<ProblemFilterResult>?): ItemRankFragment {
        val fragment = ItemRankFragment()
        fragment.mode = mode
        fragment.sortIndex = sortIndex
        fragment.allList = allList
        return fragment
    }

    /**
     * Page that the next response belongs to; getRPRankSuccess compares it with 1 to choose
     * between replacing and appending rows.
     */
    private var pageNumber = 1
    private var pageSize = 20
    
    lateinit var adapter: RPRankAdapter
    private lateinit var binding: FragmentItemRankBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Read back as a string because onSaveInstanceState stores it with putString.
            mode = savedInstanceState.getString("mode")?.toInt() ?: 3
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view and its binding are inflated only on the first call; later calls return the
        // same root view, so binding keeps pointing at it.
        if (rootView == null) {
            binding = FragmentItemRankBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun dealClickAction(v: View) {
    }

    override fun createPresenter(): RPRankPresenter {
        return RPRankPresenter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mode", mode.toString())
    }

    override fun initView() {
        enableRefresh(true, true)
        // The second callback gets the row's mode, position, a times value and whether it is the
        // reward (statistic true) or fine column. It opens the record screen, then logs a click
        // under the matching reward or fine tracking page.
        adapter = RPRankAdapter(mActivity, mode, {},
            { mode, position, times, statistic ->
                goToRecordActivity(mode, position, times, statistic)
                if (statistic) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mActivity,
                        EventTrackReward.BP_REWARD_RANKING_REWARD.pageId,
                        EventTrackReward.BP_REWARD_RANKING_REWARD.pageName,
                        BuriedPointEventType.Click
                    )
                } else {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mActivity,
                        EventTrackReward.BP_REWARD_RANKING_FINE.pageId,
                        EventTrackReward.BP_REWARD_RANKING_FINE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            })
        binding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerview.adapter = adapter
        // Asks for the first load with the same setRefresh(true) call that the refreshData methods
        // use.
        setRefresh(true)
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    fun goToRecordActivity(mode: Int, position: Int, times: Int, statistic: Boolean) {
        val bundle = Bundle()
        // Starts from the filter template in the assets file on each tap, so changes made here
        // never carry over to the next tap.
        val list = JSON.parseArray(
            AssetsUtils.loadText(mActivity, "reward_punishment_filter.json"),
            ProblemFilterResult::class.java
        )
        // With no chosen filters, the first entry gets the last 30 days: today minus 29 as start
        // and today as end. Otherwise the chosen first entry replaces it whole.
        if (ListUtils.isEmpty(allList)) {
            list[0].startTime =
                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
            list[0].endTime =
                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
        } else {
            list[0] = allList!![0]
        }

        // 1: 门店, 2: 创建人, 3: 收款人
        when (mode) {
            1 -> {
                val shopTitle = getString(R.string.shop_or_organization_scope)
                val shopTitleIndex = getTitleIndex(shopTitle, list)
                // A group is found when its desc equals the localized title; if no group matches,
                // or shop is null, the row's values are not set. The shop id gets an S_ prefix, so
                // deptId 12 gives S_12.
                if (shopTitleIndex != -1) {
                    list[shopTitleIndex].shop?.id =
                        "S_" + adapter.mList.get(position).deptId
                    list[shopTitleIndex].shop?.name = adapter.mList.get(position).deptName.toString()
                }
            }

            2 -> {
                val userTitle = getString(R.string.problem_operate_create)
                val userTitleIndex = getTitleIndex(userTitle, list)
                // Creator mode fills the creator group's contact with the row's creator id and
                // name.
                if (userTitleIndex != -1) {
                    list[userTitleIndex].contact?.id =
                        adapter.mList.get(position).creator.toString()
                    list[userTitleIndex].contact?.name = adapter.mList.get(position).creatorName.toString()
                }
            }

            3 -> {
                val userTitle = getString(R.string.payee)
                val userTitleIndex = getTitleIndex(userTitle, list)
                // Payee mode fills the payee group's contact with the row's target id and name.
                if (userTitleIndex != -1) {
                    list[userTitleIndex].contact?.id =
                        adapter.mList.get(position).targetId.toString()
                    list[userTitleIndex].contact?.name = adapter.mList.get(position).targetName.toString()
                }
            }
        }

        // The type group must hold at least four options. Reward ticks only option 2 and fine
        // ticks only option 3; options 0 and 1 are cleared in both cases.
        if (statistic) {
            val typeTitle = getString(R.string.reward_punishment_type)
            val typeIndex = getTitleIndex(typeTitle, list)
            if (typeIndex != -1) {
                list[typeIndex].list[0].isChecked = false
                list[typeIndex].list[1].isChecked = false
                list[typeIndex].list[2].isChecked = true
                list[typeIndex].list[3].isChecked = false
            }
        } else {
            val typeTitle = getString(R.string.reward_punishment_type)
            val typeIndex = getTitleIndex(typeTitle, list)
            if (typeIndex != -1) {
                list[typeIndex].list[0].isChecked = false
                list[typeIndex].list[1].isChecked = false
                list[typeIndex].list[2].isChecked = false
                list[typeIndex].list[3].isChecked = true
            }
        }
        // Passed to the record screen with an award or penalty record title and the tapped row's
        // times value as pic_num.
        bundle.putSerializable("list", list as Serializable)
        bundle.putString(
            "title",
            mActivity.getString(if (statistic) R.string.award_record else R.string.penalty_record)
        )
        bundle.putInt("pic_num", times)
        OvoRouter.build("/lib_reward_punishment/RewardPunishmentRecordActivity").with(bundle).navigation()
    }

    override fun requestDataRefresh() {
        // Back to page 1 so the response replaces the rows instead of adding to them.
        pageNumber = 1
        getPresenter().getRPRankList(
            this,
            allList,
            mode,
            sortIndex,
            sortOrder,
            pageNumber,
            pageSize
        )
    }

    override fun onRetry() {
    }

    override fun loadMoreData() {
        // The page number moves forward before the request, and a failure moves it back.
        pageNumber++
        getPresenter().getRPRankList(
            this,
            allList,
            mode,
            sortIndex,
            sortOrder,
            pageNumber,
            pageSize
        )
    }

    //筛选重选
    fun refreshData(selectList: List<ProblemFilterResult>?) {
        allList = selectList
        setRefresh(true)
    }

    fun refreshData() {
        setRefresh(true)
    }

    fun refreshData(mode: Int) {
        this.mode = mode
        // The adapter gets the new mode before the reload, so the rows are drawn for that mode.
        this.adapter.setModel(mode)
        setRefresh(true)
    }

    fun refreshOrderData(order: Int) {
        sortOrder = order
        setRefresh(true)
    }

    fun refreshData(sortType: Int, order: Int) {
        this.sortIndex = sortType
        this.sortOrder = order
        setRefresh(true)
    }

    override fun getRPRankSuccess(result: RPRankBean?) {
        setRefresh(false)
        // Page 1 with rows replaces the list through refreshList; a later page goes through
        // setList and a full notify. An empty page 1 shows the empty layout, while an empty later
        // page leaves the list as it is.
        if (!ListUtils.isEmpty(result!!.records)) {
            mStateView.showContent()
            if (pageNumber == 1) {
                adapter.refreshList(result!!.records)
            } else {
                adapter.setList(result!!.records)
                adapter.notifyDataSetChanged()
            }
        } else if (pageNumber == 1) {
            mStateView.setEmptyResource(R.layout.reward_punishment_empty)
            mStateView.showEmpty()
        }
    }

    override fun getRPRankFailure(error: String?) {
        setRefresh(false)
        // Page 1 is never rolled back, so a failed refresh still retries from page 1.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(mActivity, error)
    }

    /**
     * Linear scan that returns the first index whose desc exactly equals title, or -1 if none
     * does. The asset's desc values must match the current locale's strings for the groups above
     * to be found.
     */
    fun getTitleIndex(title: String, list: List<ProblemFilterResult>): Int {
        list.forEachIndexed { index, problemFilterResult ->
            if (problemFilterResult.desc == title) {
                return index
            }
        }
        return -1
    }
}
