/*
 * Shows the user's inspection checks in two switchable views: a tabbed pager of three list
 * fragments, one per check state, and a pull-to-refresh list of scenes loaded from the server. The
 * two menu items switch views through switchModelScene and switchModelTask. Both share switchModel
 * for visibility and save the choice, so initViews can restore it on the next launch. A title-bar
 * drop-down works only with the CHECK_MANAGE privilege; the category id it picks goes to the three
 * fragments, or is sent as checkMyself in the scene request. Scene results pass from
 * getCheckTaskScene into mListData; updateScenery then fills the adapter, and showNoneData chooses
 * between the list and the empty state.
 */
package com.teldatro.lib_checkcenter.activity

import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.framework.abslist.ViewHolderCreator
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.p2r.PullToRefreshBase
import com.teldatro.framework.xpager.indicator.IndicatorPager
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_checkcenter.adapter.MyCategoryListAdapter
import com.teldatro.lib_checkcenter.databinding.ActivityCheckCenterBinding
import com.teldatro.lib_checkcenter.event.CheckOperateResultEvent
import com.teldatro.lib_checkcenter.fragment.FragmentCheckCenterList
import com.teldatro.lib_checkcenter.widgets.ScenerySearchWindow
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.Category
import com.teldatro.model.ungroup.CheckingScenery
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TLog
import com.socks.library.KLog

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CheckCenterActivity : ToolbarActivity() {

    companion object {
        const val INTENT_POSITION_TAG = "INTENT_POSITION_TAG"
        /**
         * These values are saved under the CHECK_CENTER_MODEL key to record which view was shown
         * last.
         */
        const val SCAN_MODEL_TASK = "task"
        const val SCAN_MODEL_SCENE = "scene"
    }
    private lateinit var binding: ActivityCheckCenterBinding
    internal val TAG: String = CheckCenterActivity::class.java.simpleName
    private var hasPageLoaded = false
    /**
     * The tab to open first, taken from the INTENT_POSITION_TAG extra; 0 when the extra is absent.
     */
    private var mCurrentPos: Int = 0
    private var mTitles: Array<String>? = null
    private var mPopupWindow: PopupWindow? = null
    private var mPopupView: View? = null
    private var mPopupListView: ListView? = null
    /**
     * True when the user has CHECK_MANAGE; it enables the title drop-down and adds the second
     * category.
     */
    private var mCheckAll = false
    private val mCategoryListData = ArrayList<Category>()
    private var mCategoryListAdapter: MyCategoryListAdapter? = null
    /**
     * The category picked in the drop-down; it starts at 0, the id of the entry that
     * initPopupWindow always adds first.
     */
    private var mCategoryId: Int = 0
    private val mCheckFragmentList = ArrayList<FragmentCheckCenterList>()

    /**
     * True while the scene list is shown; switchModel and the menu highlighting read it, while
     * scanModel holds the same choice as the saved string.
     */
    private var isModelSce = false
    internal var mListAdapter: ListViewDataAdapter<CheckingScenery>? = null
    private var mListView: ListView? = null
    /**
     * The last scene list parsed from the server. It starts empty, and switchModel treats an empty
     * list as not yet loaded, so scenes are fetched on the first entry to scene mode.
     */
    private var mListData: List<CheckingScenery>? = ArrayList()
    /**
     * The size of the last response; updateScenery compares it with the adapter count to choose
     * the pull mode.
     */
    private var mTotalCount: Int = 0

    var firstMenuItem: MenuItem?=null
    var secondMenuItem:MenuItem?=null
    var scanModel = SCAN_MODEL_TASK

    override fun hasDropDown(): Boolean = mCheckAll

    override fun provideViewBindingView(): View {
        binding = ActivityCheckCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun canBack(): Boolean = true

    override fun titleMiddle(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both fields are set before super.onCreate, so any override the base class calls during
        // its setup, such as hasDropDown, already sees the final values.
        this.mCheckAll = LoginUtils.isPrivileges("CHECK_MANAGE")
        this.mCurrentPos = this.intent.getIntExtra(INTENT_POSITION_TAG, 0)
        super.onCreate(savedInstanceState)
    }

    override fun addEvents() {
        // Opens or closes the category drop-down below the toolbar; without the privilege the tap
        // does nothing. mPopupWindow is built in initPopupWindow, which must have run before the
        // first tap.
        mTitleLayout?.setOnClickListener {
            if (!mCheckAll) {
                return@setOnClickListener
            }
            if (this.mPopupWindow!!.isShowing) {
                this.mPopupWindow!!.dismiss()
            } else {
                setExpandView()
                this.mPopupWindow!!.showAsDropDown(this.mToolbar, 0, 0)
                this.mPopupWindow!!.update()
            }
        }

        // The list is shown again before it is asked to refresh, so the reload is visible instead
        // of the empty state.
        binding.stateView.setOnRetryClickListener {
            showNoneData(false)
            hasPageLoaded = true
            binding.listview.setRefreshing()
        }


        binding.listview.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<ListView> {
            // Pull-down empties the adapter at once, then fetches the scenes again.
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>) {
                mListAdapter!!.dataList.clear()
                mListAdapter!!.notifyDataSetChanged()
                binding.listview.loadingLayoutProxy.setLastUpdatedLabel(DateFormatUtil.getLatestTime())

                getCheckTaskScene(true)
            }

            // Pull-up sends the same request. updateScenery replaces the rows rather than
            // appending, so the result is the full server list again.
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>) {
                getCheckTaskScene(false)
            }
        })


        binding.searchLinearLayout?.setOnClickListener {
            showSearchPopup()
        }

    }

    override fun initViews() {
        setTitle(R.string.title_minecheck)
        // Three states give three fragments and three tabs. The drop-down click handler addresses
        // fragments 0 to 2 directly, so this count has to stay at three.
        mTitles = arrayOf<String>(getString(R.string.no_inspection),getString(R.string.complete_already),getString(R.string.expired))


        // one list fragment and one tab per state
        for (i in mTitles!!.indices) {
            val fragmentCheckCenterList = FragmentCheckCenterList.getInstance(this, i)
            mCheckFragmentList.add(fragmentCheckCenterList)
            tabs.add(TabEntity(mTitles!![i]))
        }

        binding.checkCenterPager.offscreenPageLimit =mTitles!!.size
        binding.checkCenterPager.adapter = MyPagerAdapter(supportFragmentManager)
        binding.checkCenterIndicator.setTabData(tabs)
        // A tab tap moves the pager, and onPageSelected moves the indicator, so the two stay in
        // step whichever one the user touches.
        binding.checkCenterIndicator.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                binding.checkCenterPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }

        })

        binding.checkCenterPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                binding.checkCenterIndicator.currentTab = position
            }

        })

        // Opens on the tab passed in the intent.
        binding.checkCenterPager.currentItem = mCurrentPos

        binding.checkCenterPager.offscreenPageLimit = 3

        this.initPopupWindow()

        binding.listview.loadingLayoutProxy.setLastUpdatedLabel(DateFormatUtil.getLatestTime())
        binding.listview.setPullToRefreshOverScrollEnabled(false)
        // Styles the inner ListView of the pull-to-refresh wrapper and attaches the scene adapter;
        // CheckSceneViewHolder builds its rows.
        mListView = binding.listview.refreshableView
        mListView?.cacheColorHint = resources.getColor(android.R.color.transparent)
        mListView?.setSelector(android.R.color.transparent)
        mListView?.overScrollMode  = View.OVER_SCROLL_NEVER
        mListView?.setFadingEdgeLength(0)
        mListView?.setDivider(resources.getDrawable(R.drawable.divider))
        mListAdapter = ListViewDataAdapter(ViewHolderCreator { CheckSceneViewHolder(this) }, this)
        mListView?.adapter = mListAdapter

        // Restores the last chosen view, with task, the current scanModel, as the default when
        // nothing is stored. If the menu does not exist yet, the menu-item calls in
        // switchModelScene do nothing, and onCreateOptionsMenu later sets icons and titles from
        // isModelSce.
        val data = EasyDataStore.getData(this, "CHECK_CENTER_MODEL", scanModel) as String

        scanModel = data

        if(scanModel == SCAN_MODEL_SCENE){
            switchModelScene()
        }
    }

    /**
     * The search window is created once and reused; each time it opens it gets the latest
     * mListData.
     */
    private fun showSearchPopup(){
        KLog.i(TAG,"showSearchPopup()~")

        if(popupWindow==null){
            popupWindow = ScenerySearchWindow(this)
        }

        mListData?.let{
            popupWindow?.setList(it)
        }
        popupWindow?.show(mToolbar!!)
    }
    var popupWindow : ScenerySearchWindow? = null


    val tabs = ArrayList<CustomTabEntity>()

    override fun handlerLocalMessage(msg: Message?) {
    }

    /**
     * The active view's item gets the color_ff9900 title span and the ico_choice icon; the other
     * item stays plain with ico_white_standby. This repeats what switchModelTask and
     * switchModelScene do, so a menu built after a switch matches the current mode.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        KLog.i(TAG,"onCreateOptionsMenu()~")
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_two_item_to_one, menu)
        firstMenuItem =   menu?.findItem(R.id.action_filter)
        secondMenuItem = menu?.findItem(R.id.action_setting)


        firstMenuItem?.setTitle(getString(R.string.check_center_scene))
        val secondStr = SpannableString(getString(R.string.check_center_task))
        secondStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_ff9900)),
            0,
            secondStr.length,
            0
        )
        secondMenuItem?.setTitle(secondStr)
        if(!isModelSce){
            secondMenuItem?.setIcon(R.drawable.ico_choice)
            firstMenuItem?.setIcon(R.drawable.ico_white_standby)
        }else{
            firstMenuItem?.setIcon(R.drawable.ico_choice)
            secondMenuItem?.setIcon(R.drawable.ico_white_standby)

            val firstStr = SpannableString(getString(R.string.check_center_scene))
            firstStr.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_ff9900)),
                0,
                firstStr.length,
                0
            )
            firstMenuItem?.setTitle(firstStr)
            secondMenuItem?.setTitle(getString(R.string.check_center_task))
        }
        return true
    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * action_filter selects scene mode and action_setting selects task mode; true is returned for
     * every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        KLog.i(TAG,"onOptionsItemSelected~:${item.title} ,${item.itemId}")
        when (item.itemId) {
            R.id.action_filter -> {
                switchModelScene()
            }
            R.id.action_setting -> {
                switchModelTask()
            }
        }
        return true
    }

    /**
     * Shows the tabbed pager, highlights the task item and saves task as the mode that initViews
     * reads back.
     */
    private fun switchModelTask(){
        isModelSce = false
        switchModel()
        secondMenuItem?.setIcon(R.drawable.ico_choice)
        firstMenuItem?.setIcon(R.drawable.ico_white_standby)
        firstMenuItem?.setTitle(getString(R.string.check_center_scene))
        val secondStr = SpannableString(getString(R.string.check_center_task))
        secondStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_ff9900)),
            0,
            secondStr.length,
            0
        )
        secondMenuItem?.setTitle(secondStr)
        scanModel = SCAN_MODEL_TASK
        EasyDataStore.putData(this, "CHECK_CENTER_MODEL", scanModel)
    }

    /**
     * Does for the scene list what switchModelTask does for the pager; switchModel may start the
     * first scene fetch.
     */
    private fun switchModelScene(){
        KLog.i(TAG,"switchModelScene()~")
        isModelSce = true

        switchModel()

        firstMenuItem?.setIcon(R.drawable.ico_choice)
        secondMenuItem?.setIcon(R.drawable.ico_white_standby)

        val firstStr = SpannableString(getString(R.string.check_center_scene))
        firstStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_ff9900)),
            0,
            firstStr.length,
            0
        )
        firstMenuItem?.setTitle(firstStr)
        secondMenuItem?.setTitle(getString(R.string.check_center_task))
        scanModel = SCAN_MODEL_SCENE
        EasyDataStore.putData(this, "CHECK_CENTER_MODEL", scanModel)
    }

    /**
     * Only swaps visibility between sceneLayout and the tabs with the pager. A request starts only
     * while mListData is empty, so after a non-empty load, switching back and forth reuses the old
     * data, while an empty response leads to another request on the next switch.
     */
    private fun switchModel(){
        KLog.i(TAG,"switchModel~isModelSce:$isModelSce ")
        if(isModelSce){
            binding.sceneLayout.visibility = View.VISIBLE
            binding.checkCenterIndicator.visibility = View.GONE
            binding.checkCenterPager.visibility = View.GONE
            if(mListData!=null && mListData!!.size ==0){
                binding.stateView.showLoading()
                getCheckTaskScene(true)
            }
        }else{
            binding.sceneLayout.visibility = View.GONE
            binding.checkCenterIndicator.visibility = View.VISIBLE
            binding.checkCenterPager.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the fragments built in initViews instead of creating new ones, so the instances in
     * mCheckFragmentList are the ones that are shown and refreshed.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return mCheckFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles!![position]
        }

        override fun getItem(position: Int): Fragment {
            return mCheckFragmentList[position]
        }

    }

    private inner class IndicatorPagerAdapter(fm: FragmentManager) : IndicatorPager.IndicatorFragmentPagerAdapter(fm) {
        private val mLayoutInflater: LayoutInflater

        init {
            this.mLayoutInflater = LayoutInflater.from(this@CheckCenterActivity)
        }

        override fun getCount(): Int {
            return mTitles!!.size
        }

        /**
         * A recycled view is only given a new label; the root of indicator_text has to be a
         * TextView for the cast below.
         */
        override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.indicator_text, container, false)
            }
            val textView = convertView as TextView?
            textView!!.text = mTitles!![position]
            return convertView
        }

        override fun getFragmentForPage(position: Int): Fragment {
            return mCheckFragmentList[position]
        }
    }

    /**
     * Builds the drop-down list for choosing between own and all checks.
     */
    private fun initPopupWindow() {
        // The entry with id 0 always exists; the entry with id 1 is added only with CHECK_MANAGE.
        // These ids are what getCheckTaskScene sends as checkMyself and what the fragments receive
        // through setTitle.
        if (mCheckAll) {
            mCategoryListData.add(0, Category(0, getString(R.string.title_minecheck)))
            mCategoryListData.add(1, Category(1, getString(R.string.title_allcheck)))
        } else {
            mCategoryListData.add(0, Category(0, getString(R.string.title_minecheck)))
        }

        val inflater = LayoutInflater.from(this)
        mPopupView = inflater.inflate(R.layout.pop_window_shop, null)
        mPopupListView = mPopupView!!.findViewById<View>(R.id.shop_enterprise_category_list_view) as ListView

        mCategoryListAdapter = MyCategoryListAdapter()
        mCategoryListAdapter!!.refreshList(mCategoryListData)
        mCategoryListAdapter!!.setSelection(0)
        mPopupListView!!.adapter = mCategoryListAdapter

        // A pick stores the id and title, then reloads the active view: in task mode the id goes
        // to all three fragments, and in scene mode the scene list is fetched again.
        mPopupListView?.setOnItemClickListener { adapterView, view, i, l ->
            mCategoryListAdapter!!.setSelection(i)
            mCategoryListAdapter!!.notifyDataSetChanged()
            mPopupWindow!!.dismiss()
            mCategoryId = mCategoryListData[i].id
            title = mCategoryListData[i].name

           if(!isModelSce){
               mCheckFragmentList[0].setTitle(mCategoryId)
               mCheckFragmentList[1].setTitle(mCategoryId)
               mCheckFragmentList[2].setTitle(mCategoryId)
           }else{
               binding.stateView.showLoading()
               getCheckTaskScene(true)
           }

        }

        val width = resources.displayMetrics.widthPixels
        // The height is measured from the list after its adapter is set, so this has to come after
        // the adapter is attached above.
        val height = CommonUtils.getTotalHeightofListView(mPopupListView!!)
        mPopupWindow = PopupWindow(mPopupView, width, height)
        mPopupWindow!!.animationStyle = R.style.PopupAnimation
        mPopupWindow!!.isOutsideTouchable = true
        mPopupWindow!!.isFocusable = true
        mPopupWindow!!.isTouchable = true
        mPopupWindow!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
        // Every dismissal, including an outside touch, runs setExpandView, the same call made
        // before the drop-down is shown.
        mPopupWindow!!.setOnDismissListener { setExpandView() }
    }


    private fun getCheckTaskScene(isRefresh: Boolean) {
        val params = OkHttpRequestParams()
        // mCategoryId comes from the drop-down ids 0 or 1 and is sent as checkMyself; state is
        // always sent as 0.
        if (mCategoryId != -1) {
            params.addBodyParameter("checkMyself", mCategoryId)
        }
        params.addBodyParameter("state", "0")

        OkHttpRequest.post(false,"shopweb-check/checkTask/getCheckTaskRecordScene", params, object : StringHttpRequestCallback() {
            override fun onFailure(failureCode: Int, msg: String?) {
                TLog.d(TAG, "code --> $failureCode msg --> $msg")
                binding.listview.onRefreshComplete()
                showNoneData(true)
            }

            override fun onStart() {
            }

            // Only the data field of the response is parsed, as an array of CheckingScenery. A
            // null body or malformed JSON throws and goes to the catch block, which ends the
            // refresh and shows the empty state.
            override fun onSuccess(result: String?) {
                try {
                    val nResult = JSONObject(result).optString("data");
                    if (!TextUtils.isEmpty(nResult)) {
                        mListData = JSON.parseArray(nResult, CheckingScenery::class.java)
                        mTotalCount = mListData?.size?:0
                        updateScenery(isRefresh)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.listview.onRefreshComplete()
                    showNoneData(true)
                }
            }
        })
    }

    /**
     * Replaces the adapter rows with mListData whatever isRefresh is, then sets the pull mode.
     * Example: a response with 5 scenes gives mTotalCount 5 and an adapter count of 5, so only
     * pull-from-start stays enabled.
     */
    private fun updateScenery(isRefresh: Boolean) {
        KLog.i(TAG,"updateScenery($isRefresh)~")
        if (mListAdapter?.dataList != null &&  !mListAdapter!!.dataList.isEmpty()) {
            mListAdapter?.dataList?.clear()
        }
        if (mListData != null) {
            mListAdapter?.dataList?.addAll(mListData!!)
            mListAdapter?.notifyDataSetChanged()
        }

        binding.listview.onRefreshComplete()
        // allow loading more only while not everything is shown
        if (mListAdapter!!.count >= mTotalCount) {
            binding.listview.mode = PullToRefreshBase.Mode.PULL_FROM_START
        } else {
            binding.listview.mode = PullToRefreshBase.Mode.BOTH
        }
        showNoneData(mListAdapter!= null && mListAdapter!!.count == 0)
    }

    /**
     * Switches between the state view's empty screen, with the list hidden, and its content
     * screen, with the list shown.
     */
    private fun showNoneData(isShow: Boolean) {
        if (isShow) {
            binding.stateView.showEmpty()
            if (binding.listview.visibility == View.VISIBLE) {
                binding.listview.visibility = View.GONE
            }
        } else {
            binding.stateView.showContent()
            if (binding.listview.visibility == View.GONE) {
                binding.listview.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Any non-null operation result reloads all three tab fragments; the scene list is not
     * reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CheckOperateResultEvent?) {
        if (event != null) {
            for (fragment in mCheckFragmentList) {
                fragment.refreshList()
            }
        }
    }
}
