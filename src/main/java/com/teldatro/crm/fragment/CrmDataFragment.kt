/*
 * Shows a person sales view and an enterprise sales view in one container and switches between
 * them with a segment tab bar. On initialize it first binds the tab bar, then hands itself to the
 * presenter as the view, and creates or reuses the two child fragments. It adds both to the
 * container, showing the person view and hiding the enterprise one. mCurrentFragment records which
 * child is visible so that each tab tap becomes a single show/hide swap. setHeadTitle fills in the
 * tab labels and passes the user name down to the person fragment.
 */
package com.teldatro.crm.fragment

import android.view.View

import androidx.fragment.app.Fragment

import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.R
import com.teldatro.crm.iview.ICrmView
import com.teldatro.crm.presenter.CrmPresenter
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.ToastUtil

/**
 * Implements ICrmView so the presenter can call back with tab titles, toasts and the other view
 * events; most of these callbacks are left empty here.
 */
class CrmDataFragment : BaseMvpFragment<ICrmView, CrmPresenter>(), ICrmView {
    private lateinit var switchTabLayout: SegmentTabLayout

    private var crmPersonFragment: CrmPersonFragment? = null
    private var crmEnterpriseFragment: CrmEnterpriseFragment? = null
    /**
     * Filled with the two fields before they are assigned, so both entries stay null; tab
     * switching uses the fields and never reads this list.
     */
    var fragments: MutableList<Fragment?> = ArrayList()//存放所有的fragment

    private var mCurrentFragment: Fragment? = null//当前显示的Fragment

    override fun provideLayoutResourceID(): Int {
        return R.layout.activity_crm
    }

    override fun createPresenter(): CrmPresenter {
        return CrmPresenter()
    }

    override fun initialize() {
        // Must run before setOnTabSelectListener below, because switchTabLayout is lateinit and is
        // assigned only inside addEvent.
        addEvent()

        presenter?.initialize()
        presenter?.getCrmPersonInfo(activity, this)

        val transaction = childFragmentManager.beginTransaction()

        // 此时两个子Fragment尚未创建，加入的是null
        fragments.add(crmPersonFragment)
        fragments.add(crmEnterpriseFragment)

        // After the host is recreated, the child manager already holds restored children; reusing
        // them instead of building new ones keeps two copies of each view out of fl_crm_content.
        val restoredFragments = childFragmentManager.fragments
        crmPersonFragment = restoredFragments.filterIsInstance<CrmPersonFragment>().firstOrNull() ?: CrmPersonFragment()
        crmEnterpriseFragment = restoredFragments.filterIsInstance<CrmEnterpriseFragment>().firstOrNull() ?: CrmEnterpriseFragment()

        // Adding a fragment that is already added throws IllegalStateException, so only new
        // instances are added.
        if (!crmPersonFragment!!.isAdded) transaction.add(R.id.fl_crm_content, crmPersonFragment!!)
        if (!crmEnterpriseFragment!!.isAdded) transaction.add(R.id.fl_crm_content, crmEnterpriseFragment!!)

        transaction.show(crmPersonFragment!!)
        transaction.hide(crmEnterpriseFragment!!)

        // Unlike commit, this does not throw if the state has already been saved, but the change
        // can be lost if the host is later restored.
        transaction.commitAllowingStateLoss()
        mCurrentFragment = crmPersonFragment

        //点击事件
        switchTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Position 0 is the person view and 1 the enterprise view; any other position is
                // ignored.
                if (position == 0) {
                    showFragment(crmPersonFragment!!)
                } else if (position == 1) {
                    showFragment(crmEnterpriseFragment!!)
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }


    private fun addEvent() {
        switchTabLayout = rootView.findViewById(R.id.tablayout_crm_switch)
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        // Without this identity check, selecting the visible child would show it and then hide it
        // in the same transaction, leaving the container blank.
        if (mCurrentFragment !== fragment) {
            transaction.show(fragment)// 显示新的Fragment
            transaction.hide(mCurrentFragment!!)// 隐藏当前Fragment
            transaction.commitAllowingStateLoss()
            mCurrentFragment = fragment//赋值当前Fragment
        }
    }


    override fun setHeadTitle(headStrs: Array<String>?, userName: String?) {
        // When headStrs is null, both the tab labels and the user name are left unchanged.
        if (headStrs != null) {
            switchTabLayout.setTabData(headStrs)
            crmPersonFragment?.setUserName(userName!!)
        }
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
    }

    override fun startLoadingDialog(msg: String?) {

    }

    override fun closeLoadingDialog() {

    }

    // The sales screen asks for neither the open id nor spy counts.
    override fun onGetOpenId(success: Boolean) {
    }

    override fun getUnReadSpyCount(count: Int) {
    }

    override fun dealClickAction(v: View) {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }
}
