/*
 * Hosts a tabbed screen whose pages are fragments added according to the user's privileges, with a
 * search bar that keeps a separate keyword per tab and a panel of force-remind messages loaded
 * page by page. initViews builds the pages and the titles, restores the last tab from
 * EasyDataStore and any cached search, wires the listeners in addMyEvents, and asks the presenter
 * for messages and the topic role. The presenter answers through getMsgListSuccess,
 * getHasTopicRole and createHandoverBookResult. Tab logic compares titles[position] with string
 * resources, because positions change when the user lacks a privilege. Search, create and detail
 * screens report back through request codes 37, 22 and 49.
 */
package com.teldatro.libworkgroup.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.api.data.AppDataAttach
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.ForceRemindMsgListAdapter
import com.teldatro.libworkgroup.databinding.ActivityWorkgroupMainBinding
import com.teldatro.libworkgroup.fragment.WorkGroupCircleFragment
import com.teldatro.libworkgroup.fragment.WorkGroupMainFragment
import com.teldatro.libworkgroup.fragment.WorkGroupTalkFragment
import com.teldatro.libworkgroup.iview.IWorkGroupMainView
import com.teldatro.libworkgroup.presenter.WorkGroupMainPresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.handover.ForceRemindMsgData
import com.teldatro.model.handover.ForceRemindMsgInfo
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.WorkCircleCache
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.NoScrollViewPager
import com.teldatro.widget.WaterMarkBg
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 功能概述: 工作圈分组件
 */
class WorkGroupMainActivity : BaseMvpActivity<IWorkGroupMainView, WorkGroupMainPresenter>(), IWorkGroupMainView {

    /**
     * Set by getHasTopicRole from the presenter's answer; setToolbarLayout reads it to decide
     * whether the create item shows on the topic tab.
     */
    private var canCreateTopic = false
    /**
     * Total message count from the last page received; load-more stops asking once the adapter
     * holds this many items.
     */
    private var total = 0
    private var shopName = ""
    /**
     * Read from the intent extras; any value above 0 makes currentPageIndex return 0, and it is
     * passed to WorkGroupMainFragment.newInstance.
     */
    private var shopId = 0

    //title start
    private lateinit var commonTabLayout: CommonTabLayout
    private lateinit var viewPager: NoScrollViewPager
    private lateinit var searchTv: TextView
    private lateinit var searchClearIv: ImageView
    /**
     * Each tab has its own keyword field, so setToolbarLayout can show that tab's own text again
     * when the user switches back to it.
     */
    private var searchContent: String? = ""
    private var searchCircleContent: String? = ""
    private var searchTopicContent: String? = ""
    /**
     * Stays null until onCreateOptionsMenu runs, which is why every use in setToolbarLayout checks
     * for null first.
     */
    private var createMenu: MenuItem? = null
    /**
     * A single value shared by all tabs; clearing any tab's search sets it back to 0, and a search
     * result overwrites it.
     */
    private var searchType = 0
    /**
     * Built lazily by showMenuItem and dismissed before either popup row starts a new screen.
     */
    private var popupWindow: CommonPopupWindow? = null
    /**
     * Filled from the popup layout each time the popup is built; dealClickAction matches clicks
     * against these exact View references.
     */
    private var addTopicLl: View? = null
    private var addDiscussionLl: View? = null
    /**
     * Kept parallel to fragmentList and tabsList, so one position means the same tab in all three
     * lists.
     */
    private val titles: MutableList<String> = mutableListOf()
    private val tabsList = ArrayList<CustomTabEntity>()
    //title end

    private lateinit var llForceRemind: LinearLayout
    private lateinit var ivBackForce: ImageView
    private lateinit var llFakeBar: LinearLayout
    private lateinit var smrMsgList: SmartRefreshLayout
    private lateinit var rcyMsgList: RecyclerView
    private lateinit var msgAdapter: ForceRemindMsgListAdapter
    private lateinit var cvFirstMsg: CardView
    private lateinit var ivHead: ImageView
    private lateinit var tvTime: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var llMore: LinearLayout
    private lateinit var tvMoreMsg: TextView
    private lateinit var llClose: LinearLayout
    /**
     * Page of force-remind messages to request; refresh resets it to 0, load-more increments it,
     * and getMsgListSuccess replaces the list when it is 0 and appends otherwise.
     */
    private var index = 0
    /**
     * Page size sent with every message request.
     */
    private var num = 10

    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Each fragment reference stays null when its privilege is missing, so search and refresh
     * calls use null checks or safe calls.
     */
    private var workGroupMainFragment: WorkGroupMainFragment? = null
    private var workGroupCircleFragment: WorkGroupCircleFragment? = null
    private var workGroupTalkFragment: WorkGroupTalkFragment? = null

    private lateinit var binding: ActivityWorkgroupMainBinding

    override fun provideViewBindingView(): View {
        binding = ActivityWorkgroupMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): WorkGroupMainPresenter {
        return WorkGroupMainPresenter()
    }

    override fun getIntentData(extras: Bundle) {
        // Missing keys fall back to 0 and "", so without a store id the last saved tab is
        // restored.
        shopId = extras.getInt("INTENT_KEY_INT_STORE_ID", 0)
        shopName = extras.getString("INTENT_KEY_STRING_STORE_NAME", "")
    }

    override fun addEvents() {

    }

    /**
     * Both branches dismiss any open popup before navigating, so the menu does not stay on screen
     * over the new screen.
     */
    override fun dealClickAction(view: View) {
        if (view === addTopicLl) {
            if (popupWindow != null) {
                popupWindow!!.dismiss()
            }
            IntentUtils.readyGo(this, WorkGroupNewTopicActivity::class.java)
        }
        if (view === addDiscussionLl) {
            if (popupWindow != null) {
                popupWindow!!.dismiss()
            }
            val extras = Bundle()
            extras.putInt("from", 9)
            IntentUtils.readyGo(this, WorkGroupTopicAddDiscussionActivity::class.java, extras)
        }
    }

    private fun showMenuItem() {
        // A new popup is built when none exists or the old one is hidden, so the two row
        // references are reassigned to the views of the new popup.
        if (popupWindow == null || !popupWindow!!.isShowing()) {
            popupWindow = CommonPopupWindow.Builder(this)
                .setView(R.layout.item_work_group_topic_menu)
                .setWidthAndHeight(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener { view: View, _: Int ->
                    addTopicLl = view.findViewById(R.id.ll_menu_add_topic)
                    addDiscussionLl = view.findViewById(R.id.ll_topic_add_discussion)
                    setSomeOnClickListeners(addTopicLl, addDiscussionLl)
                }
                .setOutsideTouchable(true)
                .create()
        }
    }

    /**
     * Order matters: the fragments and titles must exist before currentPageIndex is read, because
     * it searches titles, and the adapter must exist before the first page of messages arrives.
     */
    override fun initViews() {
        commonTabLayout = findViewById(R.id.tablayout_workgroup_tab)
        viewPager = findViewById(R.id.viewpager_workgroup_content)
        searchTv = findViewById(R.id.tv_handover_search)
        searchClearIv = findViewById(R.id.iv_handover_search_clear)
        llForceRemind = findViewById(R.id.ll_force_remind)
        ivBackForce = findViewById(R.id.iv_back_force_remind)
        llFakeBar = findViewById(R.id.ll_fake_bar)
        smrMsgList = findViewById(R.id.srf_msg_list)
        rcyMsgList = findViewById(R.id.rcy_msg_list)
        cvFirstMsg = findViewById(R.id.cv_msg)
        ivHead = findViewById(R.id.iv_head)
        tvTime = findViewById(R.id.tv_msg_time)
        tvTitle = findViewById(R.id.tv_msg_title)
        tvContent = findViewById(R.id.tv_msg_content)
        llMore = findViewById(R.id.ll_more_msg)
        tvMoreMsg = findViewById(R.id.tv_more_msg)
        llClose = findViewById(R.id.ll_close_list)

        // 设置水印
        val bgLayout = findViewById<FrameLayout>(R.id.fl_bg)
        // The watermark is drawn only when getChildrenBean returns a bean. Its whiteTransparency
        // is read as a percentage and scaled to 0–255, then halved for the alpha of a black
        // colour. For example, 40 gives 40*255/100 = 102 and alpha 51; the default of 6 gives 15
        // and then 7.
        if (WaterMarkUtils.getChildrenBean(7, AppDataAttach.cacheWatermark) != null) { // 有水印需求
            val whiteTransparency: Int = (WaterMarkUtils.getChildrenBean(
                7,
                AppDataAttach.cacheWatermark
            )?.whiteTransparency ?: 6) * 255 / 100
            bgLayout.foreground = WaterMarkBg(
                this, WaterMarkUtils.getMarkName(
                    WaterMarkUtils.getChildrenBean(
                        7,
                        AppDataAttach.cacheWatermark
                    ),
                    LoginUtils.getCachedUser()?.groupName,
                    LoginUtils.getCachedUser()?.userName,
                    LoginUtils.getCachedUser()?.showName,
                    LoginUtils.getCachedUser()?.tel
                ), -15, 14, Color.argb(whiteTransparency / 2, 0, 0, 0), Typeface.DEFAULT_BOLD
            )
        }

        // Clears the default activity title so the toolbar does not show it next to the tabs and
        // search bar.
        title = ""

        //作为模块化组件，通过权限判断显示
        if (LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")) {
            workGroupMainFragment = WorkGroupMainFragment.newInstance(shopId, shopName)
            fragmentList.add(workGroupMainFragment!!)
            titles.add(resources.getString(R.string.btn_manage_jiaojieben))
        }
        if (LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_CIRCLES")) {
            workGroupCircleFragment = WorkGroupCircleFragment.getInstance()
            fragmentList.add(workGroupCircleFragment!!)
            titles.add(resources.getString(R.string.workgroup_circle))
        }
        if (LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TOPIC")) {
            workGroupTalkFragment = WorkGroupTalkFragment.getInstance()
            fragmentList.add(workGroupTalkFragment!!)
            titles.add(resources.getString(R.string.workgroup_topic))
        }

        // One TabEntity per title, in the same order, so tab positions match pager positions.
        for (title in titles) {
            tabsList.add(TabEntity(title))
        }
        commonTabLayout.setTabData(tabsList)
        // The isMiniSo and isTaiJi variants hide the tab strip, and below they also disable
        // swiping; currentPageIndex returns 0 for them, so they stay on the first page.
        if (VersionUtil.getInstance(mContext)?.isMiniSo == true) {
            commonTabLayout.visibility = View.GONE
        } else if (VersionUtil.getInstance(mContext)?.isTaiJi == true) {
            commonTabLayout.visibility = View.GONE
        } else {
            commonTabLayout.visibility = View.VISIBLE
        }

        // Read once here after titles is filled; the getter looks up EasyDataStore on each access.
        val currentPageIndex: Int = this.currentPageIndex
        commonTabLayout.currentTab = currentPageIndex
        viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragmentList, titles.toTypedArray())
        viewPager.currentItem = currentPageIndex
        // With at most three pages, a limit of 3 keeps every fragment alive, so search calls reach
        // pages that are not on screen.
        viewPager.offscreenPageLimit = 3
        if (VersionUtil.getInstance(mContext)?.isMiniSo == true) {
            viewPager.setScroll(false)
        } else if (VersionUtil.getInstance(mContext)?.isTaiJi == true) {
            viewPager.setScroll(false)
        } else {
            viewPager.setScroll(true)
        }

        // A cached search is restored when the cache holds handover books and either has a
        // positive search type or has a non-blank keyword while page 0 is restored. Here the third
        // argument of setSearchContent is false, while the clear and search-result paths pass
        // true.
        if (!ListUtils.isEmpty(WorkCircleCache.getInstance()?.handoverBookBos)) {
            if ((WorkCircleCache.getInstance()?.searchType ?: 0) > 0 || (!StringUtils.isBlank(
                    WorkCircleCache.getInstance()?.searchContent
                ) && currentPageIndex == 0)
            ) {
                searchTv.text = WorkCircleCache.getInstance()?.searchContent
                searchType = WorkCircleCache.getInstance()?.searchType ?: 0
                searchContent = WorkCircleCache.getInstance()?.searchContent
                WorkCircleCache.getInstance()?.let { cache ->
                    workGroupMainFragment?.setSearchContent(WorkCircleCache.getInstance()?.searchContent, cache.searchType, false)
                }
            }
        }

        // 强提醒消息列表
        msgAdapter = ForceRemindMsgListAdapter(this)
        rcyMsgList.adapter = msgAdapter
        rcyMsgList.layoutManager = LinearLayoutManager(this)
        addMyEvents()
        // Results come back asynchronously through getMsgListSuccess and getHasTopicRole.
        if (presenter != null) {
            presenter.getForceRemindMsg(this, index, num)
        }
        if (presenter != null) {
            presenter.getHasTopicRole(this)
        }
    }

    private fun addMyEvents() {
        ivBackForce.setOnClickListener { finish() }
        searchClearIv.setOnClickListener {
            // The clear button puts the current tab's hint back. Only when that tab has a
            // non-blank keyword does it reset searchType and send an empty search to the fragment,
            // so clearing an empty bar does not reload the list.
            when (titles[viewPager.currentItem]) {
                getString(R.string.btn_manage_jiaojieben) -> {
                    searchTv.text = getString(R.string.handover_search_hint)
                    if (!StringUtils.isBlank(searchContent)) {
                        searchType = 0
                        searchContent = ""
                        if (workGroupMainFragment != null) {
                            workGroupMainFragment?.setSearchContent("", 0, true)
                        }
                    }
                }
                getString(R.string.workgroup_circle) -> {
                    searchTv.text = getString(R.string.handover_search_group_circle_hint)
                    if (!StringUtils.isBlank(searchCircleContent)) {
                        searchType = 0
                        searchCircleContent = ""
                        if (workGroupCircleFragment != null) {
                            workGroupCircleFragment!!.searchContent("")
                        }
                    }
                }
                getString(R.string.workgroup_topic) -> {
                    searchTv.text = getString(R.string.workgroup_search_topic_hint)
                    if (!StringUtils.isBlank(searchTopicContent)) {
                        searchType = 0
                        searchTopicContent = ""
                        if (workGroupTalkFragment != null) {
                            workGroupTalkFragment!!.searchContent("")
                        }
                    }
                }
            }
        }
        // Sends tag 0, 1 or 2 for the current tab together with its hint. WorkCircleSearchActivity
        // is expected to return the tag under the same key, and onActivityResult uses it to pick
        // which keyword to update. The old keyword is passed only when it is not blank.
        searchTv.setOnClickListener {
            val extras = Bundle()
            when (titles[viewPager.currentItem]) {
                getString(R.string.btn_manage_jiaojieben) -> {
                    extras.putInt("tag", 0)
                    extras.putBoolean("isCircle", false)
                    extras.putString("searchContent", getString(R.string.handover_search_hint))
                    if (!StringUtils.isBlank(searchContent)) {
                        extras.putString("SEARCH_KEYWORD", searchContent)
                    }
                }
                getString(R.string.workgroup_circle) -> {
                    extras.putInt("tag", 1)
                    extras.putBoolean("isCircle", true)
                    extras.putString("searchContent", getString(R.string.handover_search_group_circle_hint))
                    if (!StringUtils.isBlank(searchCircleContent)) {
                        extras.putString("SEARCH_KEYWORD", searchCircleContent)
                    }
                }
                getString(R.string.workgroup_topic) -> {
                    extras.putInt("tag", 2)
                    extras.putBoolean("isTopic", true)
                    extras.putString("searchContent", getString(R.string.workgroup_search_topic_hint))
                    if (!StringUtils.isBlank(searchTopicContent)) {
                        extras.putString("SEARCH_KEYWORD", searchTopicContent)
                    }
                }
            }
            readyGoForResult(WorkCircleSearchActivity::class.java, 37, extras)
        }
        // The tab and pager listeners mirror each other: each moves the other view, updates the
        // toolbar and saves the tab title, so the choice survives restarts.
        commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager.currentItem = position
                setToolbarLayout(position)
                saveCurrentPageTag(titles[position])
            }

            override fun onTabReselect(position: Int) {

            }
        })
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                commonTabLayout.currentTab = position
                setToolbarLayout(position)
                saveCurrentPageTag(titles[position])
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Expands the message panel to full height with a dim background, swapping the single card
        // for the scrollable list and its close button.
        llMore.setOnClickListener {
            cvFirstMsg.visibility = View.GONE
            rcyMsgList.visibility = View.VISIBLE
            llClose.visibility = View.VISIBLE
            llForceRemind.setBackgroundColor(ContextCompat.getColor(this, R.color.black_40))
            llFakeBar.visibility = View.INVISIBLE
            val params: ViewGroup.LayoutParams = llForceRemind.getLayoutParams()
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            llForceRemind.setLayoutParams(params)
        }
        // Undoes the expansion and shows the first adapter item on the card again, so the card
        // matches the list head after a refresh or load-more.
        llClose.setOnClickListener {
            setFirstMsg(msgAdapter.list[0] as ForceRemindMsgInfo)
            cvFirstMsg.visibility = View.VISIBLE
            rcyMsgList.visibility = View.GONE
            llClose.visibility = View.GONE
            llForceRemind.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            llFakeBar.visibility = View.VISIBLE
            val params: ViewGroup.LayoutParams = llForceRemind.getLayoutParams()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            llForceRemind.setLayoutParams(params)
        }
        smrMsgList.setRefreshHeader(MaterialHeader(mContext).setShowBezierWave(false))
        // Resetting index to 0 makes getMsgListSuccess replace the adapter contents instead of
        // appending to them.
        smrMsgList.setOnRefreshListener {
            index = 0
            if (presenter != null) {
                presenter.getForceRemindMsg(
                    this@WorkGroupMainActivity,
                    index,
                    num
                )
            }
        }
        smrMsgList.setOnLoadMoreListener {
            // The adapter count, which includes the item on the card, is compared with total. With
            // total 25 and num 10, after pages 0 and 1 the adapter holds 20, so page 2 is
            // requested; at 25 the indicator stops and a toast says there is no more.
            if (msgAdapter.list.size < total) {
                index++
                if (presenter != null) {
                    presenter.getForceRemindMsg(
                        this@WorkGroupMainActivity,
                        index,
                        num
                    )
                }
            } else {
                smrMsgList.finishLoadMore()
                ToastUtil.showToast(this@WorkGroupMainActivity, getString(R.string.no_more))
            }
        }
        // When the panel is expanded to full height, taps on its dim area are consumed here
        // instead of reaching the pager behind it.
        llForceRemind.setOnClickListener {
            //拦截点击事件
        }
    }

    /**
     * Shows the tab's keyword, or its hint when the keyword is blank, and sets up createMenu for
     * that tab. The first tab shows the item only with HANDOVER_BOOK_DETAILS_CREATE, as text with
     * no icon; the circle tab hides it; the topic tab asks the presenter for its index count and
     * shows the item with an icon only when canCreateTopic is true.
     */
    private fun setToolbarLayout(position: Int) {
        when (titles[position]) {
            getString(R.string.btn_manage_jiaojieben) -> {
                if (StringUtils.isBlank(searchContent)) {
                    searchTv.text = getString(R.string.handover_search_hint)
                } else {
                    searchTv.text = searchContent
                }
                if (createMenu != null) {
                    createMenu!!.isVisible = LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_CREATE")
                }
                if (createMenu != null) {
                    createMenu!!.setTitle(R.string.problem_edit_create)
                }
                if (createMenu != null) {
                    createMenu!!.setIcon(null)
                }
            }
            getString(R.string.workgroup_circle) -> {
                if (StringUtils.isBlank(searchCircleContent)) {
                    searchTv.text = getString(R.string.handover_search_group_circle_hint)
                } else {
                    searchTv.text = searchCircleContent
                }
                if (createMenu != null) {
                    createMenu!!.isVisible = false
                }
            }
            getString(R.string.workgroup_topic) -> {
                presenter?.getIndexCount(this)
                if (StringUtils.isBlank(searchTopicContent)) {
                    searchTv.text = getString(R.string.workgroup_search_topic_hint)
                } else {
                    searchTv.text = searchTopicContent
                }
                if (canCreateTopic) {
                    if (createMenu != null) {
                        createMenu!!.isVisible = true
                    }
                    if (createMenu != null) {
                        createMenu!!.setIcon(R.drawable.gzq_bj)
                    }
                } else {
                    if (createMenu != null) {
                        createMenu!!.isVisible = false
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun saveCurrentPageTag(tag: String) {
        // Saved as "userId:title", for example "42:" followed by the tab title, so another user on
        // the same device does not inherit this tab.
        EasyDataStore.putData(this, "SP_KEY_CURRENT_TAB_TAG", cachedUser.id.toString() + ":" + tag)
    }

    /**
     * Returns 0 when a store id was passed, when nothing is saved, when the saved user id differs,
     * or for the isMiniSo and isTaiJi variants. Otherwise it returns the position of the saved
     * title in titles. For saved "42:B" with titles [A, B], it returns 1; if B's privilege was
     * removed, it returns 0.
     */
    private val currentPageIndex: Int
        get() {
            if (shopId > 0) {
                return 0
            }
            val tag = EasyDataStore.getData(this, "SP_KEY_CURRENT_TAB_TAG", "")
            if (!StringUtils.isEmpty(tag)) {
                val infos = tag.split(":".toRegex()).toTypedArray()
                if (cachedUser!!.id.toString() != infos[0]) {
                    return 0
                }
                if (VersionUtil.getInstance(mContext)?.isMiniSo == true) {
                    return 0
                } else if (VersionUtil.getInstance(mContext)?.isTaiJi == true) {
                    return 0
                } else {
                    var index = 0
                    for (item in titles) {
                        if (item == infos[1]) {
                            return index
                        }
                        index++
                    }
                    return 0
                }
            }
            return 0
        }

    /**
     * Code 22 returns from the create screen and refreshes the first tab. Code 37 carries search
     * results, where the returned tag picks the tab and a missing tag falls back to -1, which
     * matches no tab. Code 49 returns from a message detail and pulls the message list again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                22 -> {
                    if (workGroupMainFragment != null) {
                        workGroupMainFragment!!.startRefresh(true)
                    }
                }
                37 -> {
                    val titleIndex = data?.extras?.getInt("tag", -1)
                    // Taken from the result before the tab is known, so it is overwritten even
                    // when the returned keyword turns out blank.
                    searchType = data?.extras?.getInt("SEARCH_TYPE", 0) ?: 0
                    if (titleIndex == 0) {
                        searchContent = data?.extras?.getString("SEARCH_KEYWORD")
                        // A blank keyword is still stored, but the bar text and the fragment are
                        // left unchanged.
                        if (!StringUtils.isBlank(searchContent)) {
                            searchTv.text = searchContent
                            workGroupMainFragment?.setSearchContent(searchContent, searchType, true)
                        }
                    }
                    if (titleIndex == 1) {
                        searchCircleContent = data?.extras?.getString("SEARCH_KEYWORD")
                        if (!StringUtils.isBlank(searchCircleContent)) {
                            searchTv.text = searchCircleContent
                            workGroupCircleFragment?.searchContent(searchCircleContent)
                        }
                    }
                    if (titleIndex == 2) {
                        searchTopicContent = data?.extras?.getString("SEARCH_KEYWORD")
                        if (!StringUtils.isBlank(searchTopicContent)) {
                            searchTv.text = searchTopicContent
                            workGroupTalkFragment?.searchContent(searchTopicContent)
                        }
                    }
                }
                // autoRefresh fires the refresh listener above, which resets index to 0 and
                // reloads the first page.
                49 -> smrMsgList.autoRefresh()
                else -> {
                }
            }
        }
    }

    override fun onNetDisconnected() {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    /**
     * The menu may be created before or after getHasTopicRole arrives; both call setToolbarLayout,
     * so the item's state reflects whichever arrives last. This call uses the saved tab from
     * currentPageIndex rather than the pager position.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        createMenu = menu.findItem(R.id.action_commit)
        setToolbarLayout(currentPageIndex)
        return true
    }

    /**
     * On the first tab the presenter prepares a handover book and replies through
     * createHandoverBookResult. On the circle tab nothing happens. On the topic tab the popup is
     * built if needed and shown at the top right, one toolbar height plus 15dp down.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            when (titles[viewPager.currentItem]) {
                getString(R.string.btn_manage_jiaojieben) -> if (presenter != null) {
                    presenter.createHandoverBook(this)
                }
                getString(R.string.workgroup_circle) -> {
                }
                getString(R.string.workgroup_topic) -> {
                    showMenuItem()
                    if (mToolbar != null) {
                        if (popupWindow != null) {
                            popupWindow!!.showAtLocation(
                                mToolbar,
                                Gravity.RIGHT or Gravity.TOP,
                                0,
                                mToolbar!!.getHeight() + DensityUtils.dip2px(this, 15.0f)
                            )
                        }
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The draft is added only when the presenter returns one, while the draft flag is set to true
     * in both cases. Request code 22 makes the first tab refresh when the create screen returns
     * OK.
     */
    override fun createHandoverBookResult(draftBo: HandoverBookBo?) {
        val b = Bundle()
        if (draftBo != null) {
            b.putSerializable("HANDBOOK_MODEL", draftBo)
        }
        b.putBoolean("transit_BOOLEAN_is_usedraft", true)
        readyGoForResult(
            WorkCircleCreateNewActivity::class.java,
            22,
            b
        )
    }

    override fun getMsgListSuccess(msgData: ForceRemindMsgData?) {
        // Both indicators are stopped first, because this callback serves refresh and load-more
        // alike.
        smrMsgList.finishRefresh()
        smrMsgList.finishLoadMore()
        // A null result or an empty record list hides the whole panel; otherwise the first record
        // always goes on the card.
        if (msgData == null) llForceRemind.visibility = View.GONE
        if (msgData != null) {
            total = msgData.total
            if (!ListUtils.isEmpty(msgData.records)) {
                llForceRemind.visibility = View.VISIBLE
                setFirstMsg(msgData.records[0] as ForceRemindMsgInfo)
                // With exactly one record, only the card is shown and the adapter is left as it
                // is; with more, the "more" row appears and the adapter is filled.
                if (msgData.records.size == 1) {
                    cvFirstMsg.visibility = View.VISIBLE
                    llMore.visibility = View.GONE
                    llClose.visibility = View.GONE
                    rcyMsgList.visibility = View.GONE
                    llForceRemind.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                } else {
                    llMore.visibility = View.VISIBLE
                    if (index == 0) {
                        msgAdapter.refreshList(msgData.records.toList())
                    } else {
                        msgAdapter.list.addAll(msgData.records)
                        msgAdapter.notifyDataSetChanged()
                    }
                    // The count excludes the record already on the card; with total 5 the text
                    // receives 4.
                    tvMoreMsg.text = getString(R.string.workgroup_has_message, total - 1)
                }
            } else {
                llForceRemind.visibility = View.GONE
            }
        }
    }

    /**
     * Applies the toolbar again for the visible tab, so the create item reflects the role even if
     * the menu was built before this answer came.
     */
    override fun getHasTopicRole(has: Boolean) {
        canCreateTopic = has
        setToolbarLayout(commonTabLayout.currentTab)
    }

    /**
     * Fills the collapsed card from one record: a round avatar with radius 12, the time, a title
     * built from the sender name, and the content.
     */
    private fun setFirstMsg(recordsBean: ForceRemindMsgInfo) {
        ImageLoader.loadRound(
            this,
            recordsBean.userPicture,
            ivHead,
            12
        )
        // Each "T" in the timestamp is replaced by a space before display.
        tvTime.text = recordsBean.createTime.replace("T".toRegex(), " ")
        tvTitle.text = getString(R.string.workgroup_send_one_message_to_you, recordsBean.userName)
        // An empty content shows moduleContent alone; otherwise the two are joined with one space.
        tvContent.text = if (StringUtils.isEmpty(recordsBean.content)) recordsBean.moduleContent else recordsBean.content + " " + recordsBean.moduleContent
        // Opens the detail screen for this record with CHECKER_ID 0 and request code 49, so
        // returning OK reloads the message list.
        cvFirstMsg.setOnClickListener {
            OvoRouter.build("/lib_workgroup/WorkCircleDetailActivity")
                .withInt(
                    "HANDOVER_BOOK_ID",
                    recordsBean.id
                )
                .withInt("CHECKER_ID", 0)
                .navigation(
                    this,
                    49
                )
        }
    }
}
