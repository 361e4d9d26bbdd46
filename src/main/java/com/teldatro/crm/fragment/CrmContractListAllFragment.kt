/*
 * Hosts two contract list pages in a ViewPager with a matching tab bar, and keeps the search
 * keyword and filter values that both pages query with. Each child list fragment gets a listener
 * whose refresh and load-more calls come back here and add the shared criteria plus a fixed type
 * code, "1" for the first page and "2" for the second. The keyword arrives through refreshData and
 * the filters through the filter dialog's confirm callback; both re-query both pages, while
 * refreshContractList re-queries only the visible page. Count events received over EventBus set
 * badges on the tabs, between registration in initView and unregistration in onDestroy.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmSearchActivity
import com.teldatro.crm.dialog.CrmFilterDialog
import com.teldatro.crm.event.UpdateContractListCountEvent
import com.teldatro.crm.iview.ICrmUnDoneView
import com.teldatro.crm.listener.ICrmContractUpdateListener
import com.teldatro.crm.presenter.CrmUnDonePresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CrmContractListAllFragment : BaseRefreshMvpFragment<ICrmUnDoneView, CrmUnDonePresenter>(), ICrmUnDoneView {

    companion object {
        fun getInstance(): CrmContractListAllFragment {
            return CrmContractListAllFragment()
        }
    }

    private lateinit var myRespFragment: CrmContractListFragment
    private lateinit var mySubFragment: CrmContractListFragment
    private lateinit var searchLayout: LinearLayout
    private lateinit var vpList: ViewPager
    private lateinit var ctlTab: CommonTabLayout
    private lateinit var ivSearch: ImageView
    private lateinit var tvFilter: TextView
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    /**
     * The keyword and filter strings start empty and are passed to the child fragments as they
     * are. The keyword changes only in refreshData, and the other fields change only in the filter
     * dialog's confirm callback.
     */
    private var mKeyWord: String = ""
    private var mSaleRemark: String = ""
    private var mSaleCharges: String = ""
    private var mStartCheckTime: String = ""
    private var mEndCheckTime: String = ""
    private var mStartCreateTime: String = ""
    private var mEndCreateTime: String = ""
    private var mContractStatus: String = ""
    private var mContractType: String = ""
    private var mChannel: String = ""
    private var mCreator: String = ""
    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_crm_un_done
    }

    override fun createPresenter(): CrmUnDonePresenter? {
        return CrmUnDonePresenter()
    }

    /**
     * Index of the visible page. Both the tab listener and the pager listener update it, so it
     * stays correct whether the user taps a tab or swipes, and refreshContractList reads it.
     */
    private var curTab = 0
    override fun initView() {
        // The subscription lasts until onDestroy, which unregisters it.
        EventBus.getDefault().register(this)
        searchLayout = rootView.findViewById(R.id.crm_search_layout)
        ctlTab = rootView.findViewById(R.id.ctl_tab)
        vpList = rootView.findViewById(R.id.vp_list)
        ivSearch = rootView.findViewById(R.id.iv_search)
        tvFilter = rootView.findViewById(R.id.tv_filter)
        ivBack = rootView.findViewById(R.id.iv_back)
        tvTitle = rootView.findViewById(R.id.tv_title)
        // The listener reads the fields only when it is called, so a later keyword or filter
        // change applies to the next refresh or page load. It refers to myRespFragment, which is
        // assigned on the next statement, so it must not be called before then.
        val single: ICrmContractUpdateListener = object : ICrmContractUpdateListener {
            override fun onRefresh() {
                myRespFragment.refreshListData(this@CrmContractListAllFragment, mKeyWord, mSaleRemark, mSaleCharges, mStartCheckTime, mEndCheckTime, mStartCreateTime, mEndCreateTime, mContractStatus, mContractType, "1", mChannel, mCreator)
            }

            override fun onLoadMore() {
                myRespFragment.loadMoreListData(this@CrmContractListAllFragment, mKeyWord, mSaleRemark, mSaleCharges, mStartCheckTime, mEndCheckTime, mStartCreateTime, mEndCreateTime, mContractStatus, mContractType, "1", mChannel, mCreator)
            }
        }
        myRespFragment = CrmContractListFragment(single, 0)
        // Same routing as the first listener, but for the second page, with type code "2".
        val currentSingle: ICrmContractUpdateListener = object : ICrmContractUpdateListener {
            override fun onRefresh() {
                mySubFragment.refreshListData(this@CrmContractListAllFragment, mKeyWord, mSaleRemark, mSaleCharges, mStartCheckTime, mEndCheckTime, mStartCreateTime, mEndCreateTime, mContractStatus, mContractType, "2", mChannel, mCreator)
            }

            override fun onLoadMore() {
                mySubFragment.loadMoreListData(this@CrmContractListAllFragment, mKeyWord, mSaleRemark, mSaleCharges, mStartCheckTime, mEndCheckTime, mStartCreateTime, mEndCreateTime, mContractStatus, mContractType, "2", mChannel, mCreator)
            }
        }
        mySubFragment = CrmContractListFragment(currentSingle, 1)
        // The order in which pages are added fixes their indices: 0 is the "1" page and 1 is the
        // "2" page. curTab and refreshContractList depend on this order.
        fragments.add(this.myRespFragment)
        fragments.add(this.mySubFragment)
        // Each title entry becomes one tab. The same array goes to the pager adapter, so tabs,
        // titles and pages pair up by index.
        val titles = resources.getStringArray(R.array.crm_contract_my_tab_title)
        val tabEntities: ArrayList<CustomTabEntity> = ArrayList()
        titles.forEach {
            tabEntities.add(TabEntity(it))
        }
        ctlTab.setTabData(tabEntities)
        ctlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vpList.setCurrentItem(position)
                curTab = position
            }

            override fun onTabReselect(position: Int) {}
        })
        vpList.adapter = TabPagerAdapter(childFragmentManager, fragments, titles)
        vpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                ctlTab.currentTab = position
                curTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        ivBack.setOnClickListener { mActivity.finish() }
        // The search screen is started from the host activity, so its result goes to that
        // activity's onActivityResult and not to this fragment.
        ivSearch.setOnClickListener { mActivity.startActivityForResult(Intent(mActivity, CrmSearchActivity::class.java), 901) }
        tvFilter.setOnClickListener { showFilterDialog() }
        // The dialog is built once and reused. On confirm it replaces all ten filter fields but
        // leaves the keyword as it was, then refreshes both pages so each shows the new filter.
        // Note that the saleMan value is stored in mSaleCharges.
        crmFilterDialog = CrmFilterDialog(mActivity as AppCompatActivity, object : CrmFilterDialog.CrmFilterCallback {
            override fun onConfirmClick(saleRemark: String, saleMan: String, startCheckTime: String,
                                        endCheckTime: String, startCreateTime: String, endCreateTime: String, contractStatus: String,
                                        contractType: String, channel: String, creator: String) {
                mSaleRemark = saleRemark
                mSaleCharges = saleMan
                mStartCheckTime = startCheckTime
                mEndCheckTime = endCheckTime
                mStartCreateTime = startCreateTime
                mEndCreateTime = endCreateTime
                mContractStatus = contractStatus
                mContractType = contractType
                mChannel = channel
                mCreator = creator
                myRespFragment.refreshListData(this@CrmContractListAllFragment, mKeyWord, mSaleRemark, mSaleCharges, mStartCheckTime, mEndCheckTime, mStartCreateTime, mEndCreateTime, mContractStatus, mContractType, "1", mChannel, mCreator)
                mySubFragment.refreshListData(this@CrmContractListAllFragment, mKeyWord, mSaleRemark, mSaleCharges, mStartCheckTime, mEndCheckTime, mStartCreateTime, mEndCreateTime, mContractStatus, mContractType, "2", mChannel, mCreator)
            }
        })
    }

    /**
     * Assigned only in initView, so calling showFilterDialog before initView would throw for an
     * uninitialised lateinit.
     */
    private lateinit var crmFilterDialog: CrmFilterDialog
    private fun showFilterDialog() {
        crmFilterDialog.showDialog()
    }

    /**
     * Created when the fragment is constructed, so it already exists when initView adds the pages.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * These base-class loading hooks do nothing here, because the child fragments load their own
     * data through the listeners.
     */
    override fun requestDataRefresh() {}

    override fun fetchData() {
    }

    override fun loadMoreData() {}
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {}

    override fun dealClickAction(v: View) {}

    /**
     * Replaces only the keyword, keeps the current filters, and refreshes both pages. An empty
     * keyword is sent unchanged.
     */
    fun refreshData(keyWord: String) {
        this.mKeyWord = keyWord
        this.myRespFragment.refreshListData(this, mKeyWord, mSaleRemark, mSaleCharges, mStartCheckTime, mEndCheckTime, mStartCreateTime, mEndCreateTime, mContractStatus, mContractType, "1", mChannel, mCreator)
        this.mySubFragment.refreshListData(this, mKeyWord, mSaleRemark, mSaleCharges, mStartCheckTime, mEndCheckTime, mStartCreateTime, mEndCreateTime, mContractStatus, mContractType, "2", mChannel, mCreator)
    }

    /**
     * Refreshes only the visible page. For example, curTab 1 refreshes the second page with "2",
     * and any value other than 0 takes the else branch.
     */
    fun refreshContractList() {
        if (curTab == 0) {
            myRespFragment.refreshListData(this, mKeyWord, mSaleRemark, mSaleCharges, mStartCheckTime, mEndCheckTime, mStartCreateTime, mEndCreateTime, mContractStatus, mContractType, "1", mChannel, mCreator)
        } else {
            mySubFragment.refreshListData(this, mKeyWord, mSaleRemark, mSaleCharges, mStartCheckTime, mEndCheckTime, mStartCreateTime, mEndCreateTime, mContractStatus, mContractType, "2", mChannel, mCreator)
        }
    }

    /**
     * A position of -1 or lower is ignored. A count of 0 or less hides the badge, and a positive
     * count shows it. Counts above 9 get a -20 horizontal margin and smaller counts get -5, so 12
     * uses -20 and 5 uses -5. Any exception from the tab layout is printed and swallowed.
     */
    private fun setTagMsg(mTabGroup: CommonTabLayout, position: Int, num: Int) {
        if (position > -1) {
            try {
                if (num < 1) {
                    mTabGroup.hideMsg(position)
                }
                if (num > 0) {
                    mTabGroup.showMsg(position, num)
                    mTabGroup.setMsgMargin(position, if (num > 9) -20f else -5f, 3f)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription made in initView, so no more count events reach this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler changes tab views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateContractListCountEvent) {
        setTagMsg(ctlTab, event.position, event.count)
    }

}
