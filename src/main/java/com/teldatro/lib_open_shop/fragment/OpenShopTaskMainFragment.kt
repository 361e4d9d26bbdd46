/*
 * Hosts a two-page task screen: a tab bar with list and calendar tabs drives a ViewPager2 whose
 * pages are a ShopTaskFragment and a ShopTaskCalendarFragment. Both child fragments get the same
 * listener. Through it they can open a shared executor dialog and read which tab is selected.
 * initialize builds the tabs, pages and dialog, so it must run after onCreateView has set
 * mBinding.
 */
package com.teldatro.lib_open_shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.activity.OpenShopMainNewActivity
import com.teldatro.lib_open_shop.bean.ExecuteUser
import com.teldatro.lib_open_shop.databinding.FragmentShopMainTaskBinding
import com.teldatro.lib_open_shop.widget.ContractExecuteDialog
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.fragment.BaseToolbarFragment

class OpenShopTaskMainFragment : BaseToolbarFragment() {

    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private val tabs: ArrayList<CustomTabEntity> = ArrayList()

    private val mReportFragment by lazy { ShopTaskFragment() }
    private val mCalendarFragment by lazy { ShopTaskCalendarFragment() }

    private var executeDialog: ContractExecuteDialog? = null
    /**
     * Index of the selected tab and page, 0 for the list and 1 for the calendar; the children read
     * it through getParentIndex.
     */
    var currentPosition = 0

    private lateinit var mBinding: FragmentShopMainTaskBinding

    /**
     * Shared by both child fragments, so an executor list from either page opens the same dialog
     * instance.
     */
    private var callback = object: OnContractExecuteListener{
        override fun onContractExecuteList(executorList: List<ExecuteUser>) {
            showContractExecuteList(executorList)
        }

        override fun getParentIndex(): Int {
            return currentPosition
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only on the first call; later calls return the cached rootView.
        if (rootView == null) {
            mBinding = FragmentShopMainTaskBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun initialize() {

        // Tab order must match the order in which pages are added to fragmentList below, because a
        // selected tab position is used directly as the page index.
        tabs.add(TabEntity(getString(R.string.tab_list)))
        tabs.add(TabEntity(getString(R.string.tab_calendar)))
        mBinding.clTaskMainTabLayout.setTabData(tabs)
        mBinding.clTaskMainTabLayout.currentTab = 0
        mBinding.clTaskMainTabLayout.setOnTabSelectListener(object: OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                currentPosition = position
                mBinding.vpShopMainTaskContainer.setCurrentItem(currentPosition, false)
                (mActivity as OpenShopMainNewActivity).updateMenu(position = 1)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        mReportFragment.setOnContractExecuteListener(callback)
        mCalendarFragment.setOnContractExecuteListener(callback)
        fragmentList.add(mReportFragment)
        fragmentList.add(mCalendarFragment)

        // Swiping is turned off, so the tab bar is the only way to switch pages, which keeps
        // currentPosition in step with the visible page.
        mBinding.vpShopMainTaskContainer.isUserInputEnabled = false
        mBinding.vpShopMainTaskContainer.adapter = CommonPage2FragmentAdapter(mActivity as FragmentActivity, fragmentList)
        // Keeps every page (two here) alive off screen, so switching tabs does not recreate the
        // list or calendar fragment.
        mBinding.vpShopMainTaskContainer.offscreenPageLimit = fragmentList.size
        mBinding.vpShopMainTaskContainer.setCurrentItem(currentPosition, false)

        executeDialog = ContractExecuteDialog(mActivity)

    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    fun showTaskSortDialog() {
        // Sorting applies to the list page only; the call is forwarded even while the calendar tab
        // is showing.
        mReportFragment.showTaskSortDialog()
    }

    fun showContractExecuteList(executorList: List<ExecuteUser>) {
        // Does nothing if initialize has not yet created the dialog.
        executeDialog?.showDialog(executorList)
    }

    interface OnContractExecuteListener{
        fun onContractExecuteList(executorList: List<ExecuteUser>)
        fun getParentIndex(): Int
    }
}
