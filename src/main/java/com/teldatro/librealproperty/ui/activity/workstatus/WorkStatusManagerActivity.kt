/*
 * Shows the work status of one shop on two tabbed pages, one for the user and one for colleagues.
 * initViews asks the presenter for the shop list, and the success callback picks the first shop,
 * builds the tabs and a two-page ViewPager2, and gives the shop id to both fragments. Tapping the
 * title opens a shop picker, and its result resets the id, the title and both fragments. A tab
 * listener and PageChangeCallback keep the tab bar and the pager on the same position.
 */
package com.teldatro.librealproperty.ui.activity.workstatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.iview.IWorkStatusManagerView
import com.teldatro.librealproperty.presenter.IWorkStatusManagerPresenter
import com.teldatro.librealproperty.ui.fragment.MyColleagueWorkStatusFragment
import com.teldatro.librealproperty.ui.fragment.MyWorkStatusFragment
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskSelectShopActivity
import com.teldatro.model.base.TabEntity
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil

class WorkStatusManagerActivity: BaseMvpActivity<IWorkStatusManagerView,IWorkStatusManagerPresenter>(),IWorkStatusManagerView {
    /**
     * Id of the selected shop; stays 0 until the shop list arrives or a shop is picked.
     */
    private var mDepId: Int = 0
    private val tabs: ArrayList<CustomTabEntity> = ArrayList()
    /**
     * Both fragment fields are set only in getShopListSuccess, so onActivityResult checks
     * isInitialized before using them.
     */
    private lateinit var myWorkStatusFragment: MyWorkStatusFragment
    private lateinit var myColleagueWorkStatusFragment: MyColleagueWorkStatusFragment
    /**
     * Both views are found in initViews and used later by getShopListSuccess and the page
     * callback.
     */
    lateinit var tabLayout: CommonTabLayout
    lateinit var viewPager2: ViewPager2
    override fun provideContentViewId(): Int {
       return R.layout.activity_work_status
    }

    override fun createPresenter(): IWorkStatusManagerPresenter {
        return IWorkStatusManagerPresenter()
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        initFirstShop()
        viewPager2 = findViewById(R.id.viewPager2)
        tabLayout = findViewById(R.id.tab_layout)

    }

    private fun initFirstShop() {
        // The answer comes back through getShopListSuccess or getShopListError.
        presenter!!.getShopList(this)

    }

    override fun dealClickAction(v: View) {
        when(v){
            mTitleLayout->{
                goSelectStore()
            }
        }
    }

    private fun goSelectStore() {
        val bundle = Bundle()
        //2 = 员工工作状态
        bundle.putInt("SHOP_FROM", 2)
        // Request code 7000 is the one onActivityResult matches.
        readyGoForResult(MemberReceptionDeskSelectShopActivity::class.java, 7000, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (7000 == requestCode && Activity.RESULT_OK == resultCode && ::myWorkStatusFragment.isInitialized) {
           // The picker returns the chosen shop as a Serializable ShopListObj under "SHOP_OBJ".
           val shopListObj= data!!.getSerializableExtra("SHOP_OBJ") as ShopListObj
           mDepId = shopListObj.id
            title = shopListObj.name
            // Both pages reload for the new shop id.
            myWorkStatusFragment.setRefresh(mDepId)
            myColleagueWorkStatusFragment.setRefresh(mDepId)
        }
    }

    override fun hasDropDown(): Boolean {
        return true
    }

    override fun addEvents() {
        // Clicks on the title layout are routed to dealClickAction, which opens the shop picker.
        setSomeOnClickListeners(mTitleLayout)
    }


    override fun getShopListSuccess(shopListObjs: List<ShopListObj>) {
        // The first shop is the default selection; an empty list leaves the page empty. work_status_array
        // needs at least two entries.
        if (shopListObjs.isEmpty()) {
            return
        }
        title = shopListObjs[0].name
        mDepId = shopListObjs[0].id
        val stringArray = resources.getStringArray(R.array.work_status_array)
        tabs.add(TabEntity(stringArray[0]))
        tabs.add(TabEntity(stringArray[1]))
        tabLayout.setTabData(tabs)
        val fragments = ArrayList<Fragment>()
        // Reuses a fragment the fragment manager already holds, else makes a new one.
        myWorkStatusFragment = supportFragmentManager.fragments.filterIsInstance<MyWorkStatusFragment>().firstOrNull() ?: MyWorkStatusFragment()
        myColleagueWorkStatusFragment = supportFragmentManager.fragments.filterIsInstance<MyColleagueWorkStatusFragment>().firstOrNull() ?: MyColleagueWorkStatusFragment()
        fragments.add(myWorkStatusFragment)
        fragments.add(myColleagueWorkStatusFragment)
        // The fields hold the restored fragments when the activity is recreated, else the ones the
        // adapter hands back, so the setDepId and setRefresh calls reach the fragments that are shown.
        val adapter = FragmentAdapter2(this, fragments)
        viewPager2.adapter = adapter
        // With only two pages, a limit of 1 keeps the page that is not shown alive as well.
        viewPager2.offscreenPageLimit = 1
        // Swiping is turned off, so pages change only through the tabs.
        viewPager2.isUserInputEnabled = false
        myWorkStatusFragment.setDepId(mDepId)
        myColleagueWorkStatusFragment.setDepId(mDepId)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tapping tab 1 sets page 1; onPageSelected(1) then sets tab 1, which is already
                // current.
                viewPager2.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        viewPager2.registerOnPageChangeCallback(PageChangeCallback())


    }

    override fun getShopListError(errorMessage: String) {
        // The same network message is shown whatever errorMessage says.
        ToastUtil.showToast(this,R.string.network_connection_exception)
    }
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            tabLayout.currentTab = position
        }
    }
    /**
     * Returns the given fragment instances by position rather than creating new ones. The item
     * count is the list size, which is 2 here.
     */
    class FragmentAdapter2(fragmentActivity: FragmentActivity, private val mFragmentList: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getItemCount(): Int {
            return mFragmentList.size
        }

    }
}
