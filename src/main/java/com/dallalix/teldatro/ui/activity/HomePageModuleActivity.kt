/*
 * Hosts two settings pages, a module-setting fragment and a label-subscription fragment, in a view
 * pager that changes page when the tab bar is tapped. Back navigation reads each fragment's
 * isChanged and isHasChanged flags. If either fragment reports isChanged, a save-or-cancel dialog
 * appears. Otherwise, if either reports isHasChanged, the activity finishes with RESULT_OK, and if
 * neither does, true is returned to the base class. The module fragment gets a callback that makes
 * the label fragment save its list too.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.fragment.HomePageLabelSubscribeFragment
import com.dallalix.teldatro.ui.fragment.HomePageModuleSettingFragment
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.ActivityCruiseShopSubscribeBinding
import com.teldatro.listener.IOnClickCallback
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.dialog.SweetAlertDialog

class HomePageModuleActivity : ToolbarActivity() {



    private var mModuleSettingFragment: HomePageModuleSettingFragment? = null
    private var mLabelSubscribeFragment: HomePageLabelSubscribeFragment? = null

    private var mBinding: ActivityCruiseShopSubscribeBinding? = null


    private val fragments = ArrayList<Fragment?>()

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onNavigationClick(): Boolean {
        // The dialog is reached when the label fragment or the module fragment reports isChanged.
        // Only when neither does are the isHasChanged flags checked.
        if (mLabelSubscribeFragment == null || !mLabelSubscribeFragment!!.isChanged) {
            if (null == mModuleSettingFragment || !mModuleSettingFragment!!.isChanged) {
                if (mLabelSubscribeFragment != null && mLabelSubscribeFragment!!.isHasChanged
                        || mModuleSettingFragment != null && mModuleSettingFragment!!.isHasChanged) {
                    this.setResult(Activity.RESULT_OK)
                    finish()
                    // Returns false after finishing the activity itself.
                    return false
                } else
                    return true
            }
        }
        // Cancel finishes without saving. Confirm calls only the module fragment's
        // saveRecentModules(true) and does not finish here.
        SweetAlertDialog(this, 3)
                .setTitleText(getString(R.string.home_page_modules_save))
                .setCancelText(getString(R.string.cancel))
                .setCancelClickListener { sweetAlertDialog ->
                    sweetAlertDialog.dismissWithAnimation()
                    finish()
                }
                .setConfirmText(getString(R.string.btn_save))
                .setConfirmClickListener { sweetAlertDialog ->
                    sweetAlertDialog.dismissWithAnimation()
                    mModuleSettingFragment?.saveRecentModules(true)
                }.show()

        // On the dialog path the activity stays open until the user chooses.
        return false
    }

    override fun addEvents() {

    }

    override fun provideViewBindingView(): View? {
        mBinding = ActivityCruiseShopSubscribeBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun initViews() {
        // Whenever the module fragment calls this callback, the label fragment's list is also
        // saved, with true.
        mModuleSettingFragment = HomePageModuleSettingFragment.getInstance(object : IOnClickCallback {
            override fun onItemClick(view: View?) {
                if (mLabelSubscribeFragment != null) {
                    mLabelSubscribeFragment?.saveUserParentShopList(true)
                }
            }
        })
        mLabelSubscribeFragment = HomePageLabelSubscribeFragment.getInstance()
        // The order of adding sets the pager positions: 0 is the module-setting page and 1 is the
        // label-subscription page. It must match the order of the home_page_subscribe_tab titles.
        fragments.add(mModuleSettingFragment)
        fragments.add(mLabelSubscribeFragment)
        initTab()
    }

    /**
     * 设置tab
     */
    private fun initTab() {
        val mTitles = resources.getStringArray(R.array.home_page_subscribe_tab)
        val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
        for (title: String in mTitles) {
            mTabEntities.add(TabEntity(title))
        }
        mBinding?.cruiseHistoryTabLayout?.setTabData(mTabEntities)
        mBinding?.cruiseHistoryTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab selection drives the pager. No pager listener is set here to move the tab
                // back.
                mBinding?.cruiseSubscribeViewpager?.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mBinding?.cruiseSubscribeViewpager?.adapter = TabPagerAdapter(supportFragmentManager, fragments, mTitles)
        mBinding?.cruiseSubscribeViewpager?.setScroll(false)
    }

    /**
     * 是否有改变
     */
    private fun isHasChanged(position: Int): Boolean {
        when (position) {
            0 -> if (mLabelSubscribeFragment != null) {
                return mLabelSubscribeFragment!!.isChanged
            }
            1 -> {
                if (mModuleSettingFragment != null) {
                    return mModuleSettingFragment!!.isChanged
                }
            }
        }
        return false
    }

    /**
     * 保存改变
     */
    private fun showSaveChanged(position: Int) {
        if (isHasChanged(position)) {
            SweetAlertDialog(this, 3)
                    .setTitleText(getString(R.string.home_page_modules_save))
                    .setCancelText(getString(R.string.cancel))
                    .setCancelClickListener { sweetAlertDialog ->
                        sweetAlertDialog.dismissWithAnimation()
                        when (position) {
                            0 -> mLabelSubscribeFragment?.resetUserParentShopList()
                            1 -> mModuleSettingFragment?.resetRecentModules()
                        }
                    }
                    .setConfirmText(getString(R.string.btn_save))
                    .setConfirmClickListener { sweetAlertDialog ->
                        sweetAlertDialog?.dismissWithAnimation()
                        when (position) {
                            0 -> mLabelSubscribeFragment?.saveUserParentShopList(false)
                            1 -> mModuleSettingFragment?.saveRecentModules(false)
                        }
                    }
                    .show()
        }
    }
}
