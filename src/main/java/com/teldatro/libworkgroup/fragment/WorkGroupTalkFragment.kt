/*
 * Runs a four-tab topic browser in which a radio group and a pager are kept in sync, with each
 * page being a child fragment and four buttons carrying count badges. Checking a radio button
 * moves the pager. Selecting a page checks the matching button, asks the presenter for fresh
 * counts, and loads the attend and publish lists only on their first visit. Counts reach
 * getIndexCount, which fills the badges and posts an IndexCountEvent that this fragment also
 * receives, while a RefreshEvent reloads the list on the current page. initialize registers with
 * EventBus and onDestroyView unregisters.
 */
package com.teldatro.libworkgroup.fragment

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.event.IndexCountEvent
import com.teldatro.libworkgroup.event.RefreshEvent
import com.teldatro.libworkgroup.iview.IWorkGroupTalkView
import com.teldatro.libworkgroup.presenter.WorkGroupTalkPresenter
import com.teldatro.libworkgroup.widgets.BadgeView
import com.teldatro.model.workgroup.IndexCountBean
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.widget.NoScrollViewPager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkGroupTalkFragment : BaseMvpFragment<IWorkGroupTalkView, WorkGroupTalkPresenter>(), IWorkGroupTalkView{
    private lateinit var topicVp : NoScrollViewPager
    private val fragmentList : MutableList<Fragment> = ArrayList()
    private lateinit var selectRadioGroup: RadioGroup
    private lateinit var allBtn:RadioButton
    private lateinit var attendBtn: RadioButton
    private lateinit var publishBtn: RadioButton
    private lateinit var tipRadioButton: RadioButton
    private lateinit var workGroupTopicAllFragment: WorkGroupTopicAllFragment
    private lateinit var workGroupTopicAttendFragment: WorkGroupTopicAllFragment
    private lateinit var workGroupTopicPublishFragment: WorkGroupTopicAllFragment
    private lateinit var workGroupTopicMessageFragment: WorkGroupTopicMessageFragment
    private lateinit var all: Button
    private lateinit var attend: Button
    private lateinit var publish: Button
    private lateinit var message: Button
    private lateinit var allBadge : BadgeView
    private lateinit var attendBadge : BadgeView
    private lateinit var publishBadge: BadgeView
    private lateinit var messageBadge:BadgeView
    /**
     * These flags start false and are set true after the first initData call on page 1 or page 3;
     * nothing in this class resets them.
     */
    private var attendFragmentIsInit: Boolean = false
    private var publishFragmentIsInit: Boolean = false
    /**
     * Holds the pager index from 0 to 3, where 2 is the message page and 3 the publish page; the
     * RefreshEvent handler reads it to choose which list to reload.
     */
    private var currentPage: Int = 0
    /**
     * Passes the text to the three list fragments but not to the message fragment; calling it
     * before initialize throws, since those fields are still unset.
     */
    fun searchContent(searchContent: String?){
        workGroupTopicAllFragment.setSearchContent(searchContent)
        workGroupTopicAttendFragment.setSearchContent(searchContent)
        workGroupTopicPublishFragment.setSearchContent(searchContent)
    }
    override fun createPresenter(): WorkGroupTalkPresenter {
        return WorkGroupTalkPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_workgroup_talk
    }

    override fun initialize() {
        findViews()
        EventBus.getDefault().register(this)

        // Each badge is attached to a button that findViews has just looked up, so findViews must
        // run first.
        allBadge = BadgeView(mActivity, all)
        attendBadge = BadgeView(mActivity, attend)
        messageBadge = BadgeView(mActivity, message)
        publishBadge = BadgeView(mActivity, publish)
        topicVp.setScroll(true)
        // The checked ids map to the indexes of fragmentList (all 0, attend 1, message 2, publish
        // 3), so reordering either side breaks the mapping.
        selectRadioGroup.setOnCheckedChangeListener { _, checkId ->
            when(checkId){
                R.id.btn_topic_all -> {
                    currentPage =0
                    topicVp.setCurrentItem(0,false)
                }
                R.id.btn_topic_attend -> {
                    currentPage = 1
                    topicVp.setCurrentItem(1, false) }
                R.id.tip_btn_message -> {
                    currentPage =2
                    topicVp.setCurrentItem(2, false) }
                R.id.btn_topic_publish -> {
                    currentPage = 3
                    topicVp.setCurrentItem(3, false)
                }
            }
        }
        // The same fragment class is created three times with different getInstance arguments.
        workGroupTopicAllFragment = WorkGroupTopicAllFragment.getInstance(-1)
        workGroupTopicAttendFragment = WorkGroupTopicAllFragment.getInstance(1)
        workGroupTopicMessageFragment = WorkGroupTopicMessageFragment.getInstance()
        workGroupTopicPublishFragment = WorkGroupTopicAllFragment.getInstance(2)
        fragmentList.add(workGroupTopicAllFragment)
        fragmentList.add(workGroupTopicAttendFragment)
        fragmentList.add(workGroupTopicMessageFragment)
        fragmentList.add(workGroupTopicPublishFragment)
        // The adapter serves fragmentList in order.
        topicVp.adapter = ViewPagerAdapter(childFragmentManager,fragmentList)
        // The page listener is added only after this call, so this first selection triggers no
        // count request and no lazy load.
        topicVp.setCurrentItem(0, false)
        // With the limit equal to the list size (4), every page stays alive, so the fields above
        // keep referring to the live page fragments.
        topicVp.offscreenPageLimit = fragmentList.size
        topicVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
            // Every page change requests counts. Setting isChecked fires the radio listener, which
            // sets the pager to the page already showing.
            override fun onPageSelected(position: Int) {
                presenter.getIndexCount(this@WorkGroupTalkFragment)
                when (position) {
                    0 -> {
                        currentPage = 0
                        allBtn.isChecked = true
                    }
                    1 -> {
                        currentPage = 1
                        attendBtn.isChecked = true
                        if (!attendFragmentIsInit) { // 保证在切换到指定Tab才加载对应的数据
                            workGroupTopicAttendFragment.initData()
                            attendFragmentIsInit = true
                        }
                    }
                    2 -> {
                        currentPage = 2
                        tipRadioButton.isChecked = true
                    }
                    else -> {
                        currentPage = 3
                        publishBtn.isChecked = true
                        if (!publishFragmentIsInit) { // 保证在切换到指定Tab才加载对应的数据
                            workGroupTopicPublishFragment.initData()
                            publishFragmentIsInit = true
                        }
                    }
                }
            }
        })
    }

    private fun findViews(){
        tipRadioButton = rootView.findViewById(R.id.tip_btn_message)
        allBtn = rootView.findViewById(R.id.btn_topic_all)
        attendBtn = rootView.findViewById(R.id.btn_topic_attend)
        publishBtn = rootView.findViewById(R.id.btn_topic_publish)
        selectRadioGroup = rootView.findViewById(R.id.group_topic_select)
        all = rootView.findViewById(R.id.btn_all)
        attend = rootView.findViewById(R.id.btn_attend)
        message = rootView.findViewById(R.id.btn_message)
        publish = rootView.findViewById(R.id.btn_publish)
        topicVp = rootView.findViewById(R.id.vp_topic_fragment)
    }
    /**
     * Returns the given fragments by position; the FragmentManager argument must be non-null, or
     * the !! throws.
     */
    class ViewPagerAdapter(
        fm: FragmentManager?,
        private val items: List<Fragment>
    ) : FragmentPagerAdapter(fm!!) {

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Fragment {
            return items[position]
        }
    }
    /**
     * A null bean is ignored here, whereas getIndexCount shows zeros for it. Because getIndexCount
     * posts this event, badges are set twice for this fragment's own fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainThread(countEvent : IndexCountEvent){
        val countBean = countEvent.countBean
        if(countBean!=null){
            allBadge.showBadgeViewWithNum(countBean.all)
            attendBadge.showBadgeViewWithNum(countBean.join)
            messageBadge.showBadgeViewWithNum(countBean.message)
            publishBadge.showBadgeViewWithNum(countBean.create)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainThread(event: RefreshEvent){
        if (event.isRefresh){
            when(currentPage){
                0-> workGroupTopicAllFragment.initData()
                1-> workGroupTopicAttendFragment.initData()
                3->workGroupTopicPublishFragment.initData()
            }
        }
    }

    /**
     * Pairs with the register call in initialize so the fragment stops getting events once its
     * views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun dealClickAction(v: View) {
    }

    override fun fetchData() {
    }

    /**
     * When the bean is null, all four badges show 0. The bean, null or not, is then posted so
     * every IndexCountEvent subscriber, this fragment included, gets the same counts.
     */
    override fun getIndexCount(bean: IndexCountBean?) {
        allBadge.showBadgeViewWithNum((if (bean == null) 0 else bean.all)!!)
        attendBadge.showBadgeViewWithNum((if (bean == null) 0 else bean.join)!!)
        messageBadge.showBadgeViewWithNum((if (bean == null) 0 else bean.message)!!)
        publishBadge.showBadgeViewWithNum((if (bean == null) 0 else bean.create)!!)
        EventBus.getDefault().post(IndexCountEvent(bean))
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    companion object {
        /**
         * Returns a new instance with no arguments set.
         */
        fun getInstance(): WorkGroupTalkFragment {
            return WorkGroupTalkFragment()
        }
    }
}
