/*
 * Hosts up to three tabs for shops, tasks and document folders, each added only when the signed-in
 * user holds the matching privilege. initViews fills tabs and fragmentList in step, so a given
 * index in each refers to the same page. currentTabIndex starts from the intent extra, changes on
 * tab selection, and is the index both the menu button and updateMenu use to find the current
 * fragment's type. An EventBus main-thread subscriber shows or hides the folder action bar, whose
 * download and delete buttons call back into the folder fragment with action codes 1 and -1.
 */
package com.teldatro.lib_open_shop.activity

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.FolderActionEvent
import com.teldatro.lib_open_shop.databinding.ActivityOpenShopMainBinding
import com.teldatro.lib_open_shop.fragment.OpenShopTaskMainFragment
import com.teldatro.lib_open_shop.fragment.ShopDocumentFolderFragment
import com.teldatro.lib_open_shop.fragment.ShopOpenShopFragment
import com.teldatro.lib_open_shop.widget.OpenShopListFilterView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenShopMainNewActivity : ToolbarActivity() {

    /**
     * A position in the privilege-filtered fragmentList, not a fixed tab identity: if only the
     * shop and document privileges are granted, index 1 is the folder tab.
     */
    var currentTabIndex = 0
    private lateinit var mBinding: ActivityOpenShopMainBinding
    private lateinit var filterView: OpenShopListFilterView
    var storeId = ""
    var storeName = ""

    /**
     * Filled in parallel with fragmentList and passed to the tab layout, so order here must match
     * the pager's page order.
     */
    private val tabs: ArrayList<CustomTabEntity> = ArrayList()
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    /**
     * Lazy, so the instance placed in fragmentList is the same one the filter callback and the
     * footer buttons act on, even when its tab was never added.
     */
    private val mShopFragment by lazy { ShopOpenShopFragment() }
    private val mTaskMainFragment by lazy { OpenShopTaskMainFragment() }
    private val mFolderFragment by lazy { ShopDocumentFolderFragment() }

    override fun addContentView() {
        mBinding = ActivityOpenShopMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.ivMenu.setOnClickListener {
            // getOrNull returns null when no tab was granted, so the click then does nothing.
            val fragment = fragmentList.getOrNull(currentTabIndex)
            if (fragment is ShopOpenShopFragment) {
                toggleRightSliding()
            } else if (fragment is OpenShopTaskMainFragment) {
                mTaskMainFragment.showTaskSortDialog()
            } else if (fragment is ShopDocumentFolderFragment) {
                readyGo(ShopDownloadFolderActivity::class.java)
            }
        }

        mBinding.btnDownload.setOnClickListener {
            // Action code 1 matches the actionType that onEventMainThread uses to decide whether
            // to show this button.
            mFolderFragment.folderAction(1)
        }

        mBinding.btnDel.setOnClickListener {
            mFolderFragment.folderAction(-1)
        }
    }

    override fun initViews() {

        ImmersionBar.with(this)
            .titleBar(mBinding.rlTagHeader, false)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.white)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .init()

        // The toolbar's own navigation icon is removed; ivBack in addEvents supplies the back
        // action.
        mBinding.rlTagHeader.navigationIcon = null

        // Falls back to 0 when the activity was started without extras.
        currentTabIndex = intent.extras?.getInt(CURRENT_TAB_INDEX, 0) ?: 0
        // Applying a filter reloads the shop list with the chosen filter model and then toggles
        // the drawer, which closes it because the drawer is open while filtering.
        filterView = OpenShopListFilterView(this) {
            mShopFragment.refreshData(it, true)
            toggleRightSliding()
        }
        mBinding.llFilterView.addView(
            filterView.binding.root, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mBinding.llFilterView.isClickable = true

        //门店开店
        if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_SHOP")) {

            storeId = intent.extras?.getString("STORE_ID", "") ?: ""
            storeName = intent.extras?.getString("STORE_NAME") ?: ""
            // The shop is preselected only when both the id and the name extras are non-blank;
            // otherwise the filter starts empty and no refresh happens here.
            if (!StringUtils.isBlank(storeId) && !StringUtils.isBlank(storeName)) {
                filterView.insertShopInfo(storeId, storeName)
                mShopFragment.refreshData(filterView.filterModel, false)
            }
            tabs.add(
                TabEntity(
                    getString(R.string.open_shop_task),
                    R.mipmap.ico_store_select,
                    R.mipmap.ico_store_normal
                )
            )
            fragmentList.add(mShopFragment)
        }

        if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_TASK")) {

            tabs.add(
                TabEntity(
                    getString(R.string.shop_task),
                    R.mipmap.ico_report_select,
                    R.mipmap.ico_report_normal
                )
            )
            fragmentList.add(mTaskMainFragment)
        }

        if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_DOCUMENT")) {

            tabs.add(
                TabEntity(
                    getString(R.string.open_shop_folder),
                    R.mipmap.ico_folder_select,
                    R.mipmap.ico_folder_normal
                )
            )
            fragmentList.add(mFolderFragment)
        }

        // With no privileges granted, the tab layout and pager stay unconfigured and updateMenu is
        // never called.
        if (!ListUtils.isEmpty(tabs)) {
            mBinding.openShopTabLayout.setTabData(tabs)
            mBinding.openShopTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    currentTabIndex = position
                    mBinding.vpOpenShopContent.setCurrentItem(position, false)
                    updateMenu(position)
                }

                override fun onTabReselect(position: Int) {

                }

            })
            // Swiping is disabled, so pages change only through onTabSelect, which keeps
            // currentTabIndex in step with the visible page.
            mBinding.vpOpenShopContent.isUserInputEnabled = false
            mBinding.vpOpenShopContent.adapter = CommonPage2FragmentAdapter(this, fragmentList)
            // Setting the limit to the page count keeps every tab's fragment created once it is
            // loaded.
            mBinding.vpOpenShopContent.offscreenPageLimit = fragmentList.size
            mBinding.vpOpenShopContent.setCurrentItem(currentTabIndex, false)
            mBinding.openShopTabLayout.currentTab = currentTabIndex

            updateMenu(currentTabIndex)
        }
    }

    /**
     * Chooses the menu icon from the fragment type at position. For the task tab, the sort icon
     * shows only while that fragment's currentPosition is 0; at any other position the button is
     * hidden.
     */
    fun updateMenu(position: Int) {
        val fragment = fragmentList[position]
        if (fragment is ShopOpenShopFragment) {
            mBinding.ivMenu.visibility = View.VISIBLE
            mBinding.ivMenu.setBackgroundResource(R.drawable.ico_filter_black)
        } else if (fragment is OpenShopTaskMainFragment) {
            if (fragment.currentPosition == 0) {
                mBinding.ivMenu.visibility = View.VISIBLE
                mBinding.ivMenu.setBackgroundResource(R.drawable.ico_sort_black_open)
            } else {
                mBinding.ivMenu.visibility = View.GONE
            }
        } else if (fragment is ShopDocumentFolderFragment) {
            mBinding.ivMenu.visibility = View.VISIBLE
            mBinding.ivMenu.setBackgroundResource(R.mipmap.ico_download)
        }
    }

    /**
     * Opens or closes the end-side filter drawer, depending on whether it is currently open.
     */
    private fun toggleRightSliding() {
        if (mBinding.drawerLayoutFilter.isDrawerOpen(Gravity.END)) {
            mBinding.drawerLayoutFilter.closeDrawer(Gravity.END)
        } else {
            mBinding.drawerLayoutFilter.openDrawer(Gravity.END)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // filterView is assigned in initViews, and its own cleanup runs after the activity's.
        filterView.onDestroy()
    }

    companion object {
        const val CURRENT_TAB_INDEX = "CURRENT_TAB_INDEX"
    }

    /**
     * A null event, or one with isShow false, hides the whole folder bar. The download button
     * shows only for actionType 1. For example, an admin receiving actionType 1 sees both buttons,
     * and a non-admin receiving actionType 0 sees neither button inside the visible bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FolderActionEvent?) {
        if (event != null && event.isShow) {
            mBinding.llFolderLayout.visibility = View.VISIBLE
            if (event.actionType == 1) {
                mBinding.btnDownload.visibility = View.VISIBLE
            } else {
                mBinding.btnDownload.visibility = View.GONE
            }

            // Delete shows for admins with any action type, or for anyone with action type -1.
            // Otherwise it is hidden.
            if (LoginUtils.isAdmin(this) || event.actionType == -1) {
                mBinding.btnDel.visibility = View.VISIBLE
            } else {
                mBinding.btnDel.visibility = View.GONE
            }
        } else {
            mBinding.llFolderLayout.visibility = View.GONE
        }
    }

    /**
     * Click handling happens in the listeners set up in addEvents, so this override is left empty.
     */
    override fun onClick(v: View?) {

    }
}
