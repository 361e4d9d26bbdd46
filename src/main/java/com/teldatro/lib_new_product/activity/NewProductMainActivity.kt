/*
 * Hosts up to three store-opening pages: shop list, tasks and document folder. Each page is added
 * only if the logged-in user holds the matching privilege, so tab positions shift with privileges.
 * initViews fills the tabs and fragmentList in the same order. currentTabIndex, updateMenu and the
 * menu button look up a page by that index and choose what to do by its fragment type. A
 * right-side drawer holds a filter view whose result refreshes the shop page, and folder events
 * show a bottom bar whose buttons call back into the folder page.
 */
package com.teldatro.lib_new_product.activity

import android.view.View
import android.widget.LinearLayout

import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.FolderActionEvent
import com.teldatro.lib_new_product.databinding.ActivityNewProductMainBinding
import com.teldatro.lib_new_product.fragment.NewProductShopDocumentFolderFragment
import com.teldatro.lib_new_product.fragment.NewProductShopFragment
import com.teldatro.lib_new_product.fragment.NewProductShopTaskFragment
import com.teldatro.lib_new_product.widget.OpenShopListFilterView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewProductMainActivity : ToolbarActivity() {

    private lateinit var mBinding: ActivityNewProductMainBinding
    private lateinit var filterView: OpenShopListFilterView
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * This is an index into fragmentList, not a fixed page id; without the shop privilege, index 0
     * is the task or folder page.
     */
    var currentTabIndex = 0

    /**
     * Each page is created on first access, and the same instance is both placed in fragmentList
     * and called directly from click handlers.
     */
    private val mShopFragment: NewProductShopFragment by lazy {
        NewProductShopFragment();
    }
    private val mReportFragment: NewProductShopTaskFragment by lazy {
        NewProductShopTaskFragment();
    }

    private val mFolderFragment: NewProductShopDocumentFolderFragment by lazy {
        NewProductShopDocumentFolderFragment();
    }

    override fun addContentView() {
        mBinding = ActivityNewProductMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {
        mBinding.ivBack.setOnClickListener {
           finish();
        }

        mBinding.ivMenu.setOnClickListener() {
            // getOrNull covers an empty fragmentList when no privilege was granted; the when then
            // matches nothing and the tap does nothing.
            var fragment =  fragmentList.getOrNull(currentTabIndex)
            when(fragment){
                is NewProductShopFragment -> {
                    toggleRightSliding()
                }
                is NewProductShopTaskFragment -> {
                    mReportFragment.showTaskSortDialog();
                }
                is NewProductShopDocumentFolderFragment -> {
                    readyGo(NewProductShopDownloadFolderActivity::class.java);
                }
            }
        }

        mBinding.btnDownload.setOnClickListener {
            // It uses 1 for download and -1 for delete, the same codes that actionType carries in
            // onEventMainThread.
            mFolderFragment.folderAction(1);
        }
        mBinding.btnDel.setOnClickListener {
            mFolderFragment.folderAction(-1);
        }
    }

    override fun initViews() {

        ImmersionBar.with(this)
            .titleBar(mBinding.rlTagHeader, false) //解决状态栏和布局重叠问题，任选其一
            .navigationBarDarkIcon(true) //导航栏图标深色，不写默认为浅色
            .navigationBarColor(R.color.white) //导航栏颜色，不写默认为黑色
            .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .transparentStatusBar() //透明状态栏，不写默认透明色
            .init();

        mBinding.rlTagHeader.setNavigationIcon(null)


        // The filter callback refreshes the shop page with the chosen filter, then toggles the
        // drawer, which closes it because the filter is used from the open drawer.
        filterView = OpenShopListFilterView(this) {
            mShopFragment.refreshData(it)
            toggleRightSliding()
        }

        mBinding.llFilterView.addView(filterView.binding.root, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ))

        // The panel is made clickable so that taps on it are consumed and do not fall through to
        // the page behind the drawer.
        mBinding.llFilterView.isClickable = true

        // Tabs and fragments are appended in lockstep, so tab i always shows fragmentList[i]. For
        // example, with only the task and folder privileges, tasks is 0 and folder is 1.
        if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_SHOP")) {
            tabs.add(TabEntity(getString(R.string.new_product_task), R.mipmap.ico_store_select, R.mipmap.ico_store_normal))
            fragmentList.add(mShopFragment)
        }


        if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_TASK")) {
            tabs.add(TabEntity(getString(R.string.shop_task), R.mipmap.ico_report_select, R.mipmap.ico_report_normal))
            fragmentList.add(mReportFragment)
        }


        if (LoginUtils.isPrivileges("NEW_STORE_OPENING_PROCESS_APP_DOCUMENT")) {
            tabs.add(TabEntity(getString(R.string.open_shop_folder), R.mipmap.ico_folder_select, R.mipmap.ico_folder_normal))
            fragmentList.add(mFolderFragment)
        }

        // With no privilege at all, the tab layout and pager are left without data or adapter.
        if (!ListUtils.isEmpty(tabs)) {
            mBinding.openShopTabLayout.setTabData(tabs)
            mBinding.openShopTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    currentTabIndex = position
                    mBinding.vpOpenShopContent.setCurrentItem(position, false);
                    updateMenu(position)
                }

                override fun onTabReselect(position: Int) {

                }

            })

            // Swiping is turned off so that pages change only through tab selection, which keeps
            // currentTabIndex in step with the visible page.
            mBinding.vpOpenShopContent.isUserInputEnabled = false
            mBinding.vpOpenShopContent.adapter = CommonPage2FragmentAdapter(this, fragmentList);
            // The limit equals the page count, so every granted page stays alive while switching
            // tabs.
            mBinding.vpOpenShopContent.offscreenPageLimit = fragmentList.size
            mBinding.vpOpenShopContent.setCurrentItem(0, false);
            mBinding.openShopTabLayout.setCurrentTab(0)
            updateMenu(currentTabIndex);
        }

    }

    /**
     * position must be a valid index, because fragmentList[position] throws otherwise; it is only
     * called once the list is known to be non-empty.
     */
    fun updateMenu(position: Int) {

        var fragment =  fragmentList[position];
        when(fragment){
            is NewProductShopFragment -> {
                mBinding.ivMenu.setBackgroundResource(R.drawable.ico_filter_black)
            }
            is NewProductShopTaskFragment -> {
                mBinding.ivMenu.setBackgroundResource(R.drawable.ico_sort_black_open)
            }
            is NewProductShopDocumentFolderFragment -> {
                mBinding.ivMenu.setBackgroundResource(R.mipmap.ico_download)
            }
        }
    }

    private fun toggleRightSliding() {
        val b: Boolean = mBinding.drawerLayoutFilter.isDrawerOpen(GravityCompat.END)
        if (b) {
            mBinding.drawerLayoutFilter.closeDrawer(GravityCompat.END);
        } else {
            mBinding.drawerLayoutFilter.openDrawer(GravityCompat.END);
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // filterView is lateinit and set in initViews, so this call relies on initViews having
        // run.
        filterView.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FolderActionEvent?) {

        // A null event, or one with isShow false, hides the whole folder action bar.
        if(event != null && event.isShow){
            mBinding.llFolderLayout.visibility = View.VISIBLE
            if(event.actionType == 1){

                //download
                mBinding.btnDownload.visibility = View.VISIBLE
            }else {
                mBinding.btnDownload.visibility = View.GONE
            }

            // Delete is shown for admins whatever the action type, and for anyone when actionType
            // is -1; for a non-admin with actionType 1, only download is shown.
            if(LoginUtils.isAdmin(this) || event.actionType == -1){
                //delete
                mBinding.btnDel.visibility = View.VISIBLE
            } else {
                mBinding.btnDel.visibility = View.GONE
            }

        }else {
            mBinding.llFolderLayout.visibility = View.GONE
        }
    }
}
