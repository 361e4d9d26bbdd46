/*
 * Shows a store ranking and a person ranking as two ItemRankFragment pages in a ViewPager2 kept in
 * step with a tab bar. It forwards list refreshes, sort choices and the creator/payee mode to
 * those children. initViews builds the children, tabs, page callbacks and sort dialog, and
 * registers for EventBus. addEvents wires the mode and sort buttons, and their handlers use the
 * lateinit children and dialog that initViews assigns. Tab changes go to callBack and to
 * analytics, and reward or penalty add and delete events make every child reload.
 */
package com.teldatro.lib_reward_punishment.fragment

import android.os.Message
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.event.cruiseshop.RPDeleteEvent
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.databinding.FragmentReceiptsDetailBinding
import com.teldatro.lib_reward_punishment.event.AddRPSuccess
import com.teldatro.lib_reward_punishment.widget.BottomSortPickerDialog
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackReward
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.base.TabEntity
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.BaseChangeFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankFragment : BaseChangeFragment() {
    private lateinit var binding: FragmentReceiptsDetailBinding
    /**
     * Handed to both children when initViews creates them; refreshData takes its own list and does
     * not change this field.
     */
    var allList: MutableList<ProblemFilterResult>? = mutableListOf()

    /**
     * Index of the selected page (0 store, 1 person); it picks which child refreshData reaches and
     * whether tvMode is shown.
     */
    var mCurrentPosition = 0
    var callBack: TabCallback? = null
    /**
     * Stays true until the Runnable posted at the end of initViews runs, so page selections fired
     * during setup are not reported to callBack.
     */
    private var isInitializing = true // 标记是否在初始化阶段
    /**
     * mTabs and mFragments are filled in the same order, so tab i and page i name the same
     * ranking.
     */
    val mTabs = ArrayList<CustomTabEntity>()
    var mFragments: MutableList<Fragment> = mutableListOf()
    /**
     * The sort dialog returns a position in this list; the entry's id at that position is the sort
     * key sent to the children.
     */
    var exhibitPickerBeans = mutableListOf<ExhibitPickerBean>()

    lateinit var fragmentShopRank: ItemRankFragment
    lateinit var fragmentPersonRank: ItemRankFragment

    lateinit var bottomDialog: BottomSortPickerDialog

    /**
     * An instance method, so it is called on a throwaway RankFragment and returns a new one with
     * the list and callback set on its fields.
     */
    fun getInstance(
        allList: MutableList<ProblemFilterResult>?,
        callback: TabCallback
    ): RankFragment {
        val fragment = RankFragment()
        fragment.allList = allList
        fragment.callBack = callback
        return fragment
    }

    /**
     * Receives the index of the newly selected page.
     */
    interface TabCallback {
        fun onChangeTab(status: Int)
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated only once; later calls return the cached rootView and keep the
        // first binding.
        if (rootView == null) {
            binding = FragmentReceiptsDetailBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun getLayoutId(): Int {
        // -1 because the view comes from view binding in onCreateView, not from a layout id.
        return -1
    }

    override fun handlerMessage(message: Message) {

    }

    override fun addEvents() {

        // Switches the person ranking between two modes: if the label reads creator it becomes
        // payee and the child reloads with 2, otherwise it goes back to creator with 3, the type
        // the person child was created with.
        binding.tvMode.setOnClickListener { view: View? ->
            if (binding.tvMode.text == getString(R.string.str_creator)) {
                binding.tvMode.text = getString(R.string.payee)
                fragmentPersonRank.refreshData(2)
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackReward.BP_REWARD_RANKING_PERSON_ACCEPT.pageId,
                    EventTrackReward.BP_REWARD_RANKING_PERSON_ACCEPT.pageName,
                    BuriedPointEventType.Click
                )
            } else {
                binding.tvMode.text = getString(R.string.str_creator)
                fragmentPersonRank.refreshData(3)
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackReward.BP_REWARD_RANKING_PERSON_CREATE.pageId,
                    EventTrackReward.BP_REWARD_RANKING_PERSON_CREATE.pageName,
                    BuriedPointEventType.Click
                )
            }
        }

        // Opens the sort picker; the choice is applied in the callback built in initViews.
        binding.tvSort.setOnClickListener { view: View? ->
            bottomDialog.showDialog()
            WDZBuriedPointManager.getInstance().addPoint(
                mContext,
                EventTrackReward.BP_REWARD_RANKING_SORT.pageId,
                EventTrackReward.BP_REWARD_RANKING_SORT.pageName,
                BuriedPointEventType.Click
            )
        }

    }

    /**
     * Paired with the unregister in onDestroy so events stop arriving once the fragment is gone.
     */
    override fun initViews() {
        //注册EventBus事件，可接收新增的奖励罚款
        EventBus.getDefault().register(this)

        // Starts in descending order, the same look as the isAsc 0 branch of the sort callback.
        binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_sort_roll_drop, 0, 0, 0)
        binding.tvSort.text = getString(R.string.manage_descending_order)
        // The store child is created with type 1 and the person child with type 3; both share the
        // same allList.
        fragmentShopRank = ItemRankFragment().getInstance(1, allList = allList)
        mFragments.add(fragmentShopRank)

        var shopRank = TabEntity(getString(R.string.store_rank))
        mTabs.add(shopRank)
        fragmentPersonRank = ItemRankFragment().getInstance(3, allList = allList)
        mFragments.add(fragmentPersonRank)

        var personRank = TabEntity(getString(R.string.person_rank))
        mTabs.add(personRank)

        binding.ctlTabLayout.setTabData(mTabs)


        binding.viewPager.isEnabled = true
        binding.viewPager.currentItem = mCurrentPosition
        // A limit of 3 is more than the one other page, so both children stay created and every
        // refresh can reach them.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = CommonPage2FragmentAdapter(mContext as FragmentActivity, mFragments)
        // Keeps the tab highlight, mCurrentPosition and tvMode (shown only on the person page) in
        // line with swipes, then reports the page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.ctlTabLayout.currentTab = position
                mCurrentPosition = position
                binding.tvMode.visibility = if (mCurrentPosition == 0) View.GONE else View.VISIBLE
                if (!isInitializing) {
                    callBack?.onChangeTab(position)
                }
                when (position) {
                    0 -> {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            EventTrackReward.BP_REWARD_RANKING_SHOP.pageId,
                            EventTrackReward.BP_REWARD_RANKING_SHOP.pageName,
                            BuriedPointEventType.Click
                        )
                    }

                    1 -> {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            EventTrackReward.BP_REWARD_RANKING_PERSON.pageId,
                            EventTrackReward.BP_REWARD_RANKING_PERSON.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                }
            }
        })
        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // setCurrentItem also fires onPageSelected when the page changes, which then
                // reports the tab, so the report below runs only when the page stays the same.
                val pageChanged = binding.viewPager.currentItem != position
                binding.viewPager.setCurrentItem(position)
                mCurrentPosition = position
                binding.tvMode.visibility = if (mCurrentPosition == 0) View.GONE else View.VISIBLE
                // Example: on page 0, tapping tab 1 gives pageChanged true and returns here, so
                // onPageSelected reports once; tapping tab 0 again gives false and the report
                // happens below.
                if (pageChanged) return
                callBack?.onChangeTab(position)
                when (position) {
                    0 -> {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            EventTrackReward.BP_REWARD_RANKING_SHOP.pageId,
                            EventTrackReward.BP_REWARD_RANKING_SHOP.pageName,
                            BuriedPointEventType.Click
                        )
                    }

                    1 -> {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            EventTrackReward.BP_REWARD_RANKING_PERSON.pageId,
                            EventTrackReward.BP_REWARD_RANKING_PERSON.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // The order here is the order of the dialog list, not of the ids: position 0 has id 4,
        // position 2 has id 0 (net reward/punishment).
        exhibitPickerBeans.add(
            ExhibitPickerBean(
                4, mContext.getString(
                    R.string.receive_penalty_times
                )
            )
        )
        exhibitPickerBeans.add(
            ExhibitPickerBean(
                2, mContext.getString(
                    R.string.receive_reward_times
                )
            )
        )
        exhibitPickerBeans.add(
            ExhibitPickerBean(
                0, mContext.getString(
                    R.string.net_reward_punishment
                )
            )
        )
        exhibitPickerBeans.add(
            ExhibitPickerBean(
                1, mContext.getString(
                    R.string.accumulated_bonus
                )
            )
        )
        exhibitPickerBeans.add(
            ExhibitPickerBean(
                3, mContext.getString(
                    R.string.accumulated_penalty
                )
            )
        )
        // longId is a position in exhibitPickerBeans and isAsc is 0 for descending or 1 for
        // ascending; any other isAsc leaves the label as it is but still refreshes.
        bottomDialog = BottomSortPickerDialog(mContext) { longId, isAsc ->
            when (isAsc) {
                0 -> {
                    binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_sort_roll_drop, 0, 0, 0)
                    binding.tvSort.text = getString(R.string.manage_descending_order)
                }

                1 -> {
                    binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_sort_roll_ascend, 0, 0, 0)
                    binding.tvSort.text = getString(R.string.manage_ascending_order)
                }
            }
            // Both children get the same key and direction, so switching tabs shows the same
            // ordering. Example: longId 0 sends id 4, the penalty-count option.
            fragmentShopRank.refreshData(exhibitPickerBeans[longId.toInt()].id, isAsc)
            fragmentPersonRank.refreshData(exhibitPickerBeans[longId.toInt()].id, isAsc)
        }
        // Preselects the net reward/punishment entry, and 2 equals that entry's position in the
        // list.
        bottomDialog.setSingleData(exhibitPickerBeans, mContext.getString(R.string.net_reward_punishment), 2)

        // The posted Runnable runs only after work already queued on the pager, so the selections
        // fired by the setup above still see isInitializing as true.
        binding.viewPager.post(Runnable { isInitializing = false })

    }

    /**
     * Only the child on the current page gets the new list; the other keeps its old data until it
     * is refreshed again. Positions other than 0 and 1 do nothing.
     */
    fun refreshData(allList: List<ProblemFilterResult>?) {
        when (mCurrentPosition) {
            0 -> {
                fragmentShopRank.refreshData(allList)
            }

            1 -> {
                fragmentPersonRank.refreshData(allList)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        //反注册EventBus
        EventBus.getDefault().unregister(this)
    }


    /***
     * 接收增加奖励完成的事件，触发数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddRPSuccess?) {
        // A null event is ignored; otherwise every child reloads with its own current settings.
        // The cast holds because only ItemRankFragment instances are added to mFragments.
        event?.apply {
            mFragments.forEach {
                (it as ItemRankFragment).refreshData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RPDeleteEvent?) {
        // Deletions reload every child in the same way as additions.
        event?.apply {
            mFragments.forEach {
                (it as ItemRankFragment).refreshData()
            }
        }
    }

}
