/*
 * Hosts an area fragment and a store fragment in a ViewPager2 that only the tab strip can switch.
 * The store list loads lazily the first time tab 1 is selected. A DataLoadEvent received on the
 * main thread shows or hides a loading dialog. Results returned to this activity go to the
 * matching fragment by request code. The adapter gives each page an id from a counter, so a
 * replaced page gets an id it has not used before.
 */
package com.teldatro.lib_store_manager.ui

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_store_manager.R
import com.teldatro.lib_store_manager.databinding.StoreManagerLayoutBinding
import com.teldatro.lib_store_manager.event.DataLoadEvent
import com.teldatro.lib_store_manager.fragment.AreaManagerFragment
import com.teldatro.lib_store_manager.fragment.StoreManagerFragment
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import java.util.concurrent.atomic.AtomicLong
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreManagerActivity : ToolbarActivity() {
    private var binding: StoreManagerLayoutBinding? = null
    /**
     * Set after the first load of the store tab, so selecting that tab again does not reload the
     * list.
     */
    private var hasLoadData: Boolean = false
    private var tabs: ArrayList<CustomTabEntity> = ArrayList()

    override fun provideViewBindingView(): View? {
        binding = StoreManagerLayoutBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initViews() {
        title = getString(R.string.store_manage)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        mToolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        // The tab order must match the order of the fragments list: index 0 is the area page and
        // index 1 is the store page.
        tabs.add(TabEntity(getString(R.string.member_ship_reception_zone)))
        tabs.add(TabEntity(CompanyConfigUtils.translateAlias(this, getString(R.string.tab_shop))))
        binding?.tabLayout?.setTabData(tabs)
        binding?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding?.viewPager?.setCurrentItem(position, false)
                // The cast relies on index 1 holding the StoreManagerFragment that is added below.
                if (!hasLoadData && position == 1) {
                    (fragments[1] as StoreManagerFragment).getStoreListByPage()
                    hasLoadData = true
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        fragments.add(AreaManagerFragment())
        fragments.add(StoreManagerFragment())
        binding?.viewPager?.adapter = CommonPageAdapter(this, fragments)
        // Swiping is turned off, so pages change only through onTabSelect, the one path that runs
        // the lazy-load check.
        binding?.viewPager?.isUserInputEnabled = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: DataLoadEvent) {
        loadingAnimation(event.isLoading)
    }

    private fun loadingAnimation(isLoading: Boolean) {
        if (isLoading) startDialog(getString(R.string.loading)) else closeDialog()
    }

    override fun addEvents() {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_more, menu)
        val search: MenuItem? = menu?.findItem(R.id.menu_more)
        search?.icon = ContextCompat.getDrawable(this, R.drawable.ico_search_black)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_more) {
            // Opens the search screen, but the item is still handed to super afterwards.
            readyGo(StoreSearchActivity::class.java)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result is routed by request code to the area fragment or the store fragment. The
        // area refresh gets the INTENT_BOOLEAN extra, which is null when data is null.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            (fragments[0] as AreaManagerFragment).refreshForAddStore(data?.getBooleanExtra("INTENT_BOOLEAN", false))
        } else if (requestCode == 1004 && resultCode == RESULT_OK) {
            (fragments[1] as StoreManagerFragment).refreshForAddStore()
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * This is a property initializer, so the list exists from construction, before initViews fills
     * it.
     */
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()

    /**
     * Serves the shared fragment instances and tracks one id per page, so FragmentStateAdapter can
     * tell when a page has been replaced.
     */
    class CommonPageAdapter(fragmentActivity: FragmentActivity, private var fragments: ArrayList<Fragment>?) :
        FragmentStateAdapter(fragmentActivity) {

        // These ids sit in parallel with fragments; getItemId and containsItem read only this
        // list.
        private val mIds = ArrayList<Long>()
        private val mAtomicLong = AtomicLong(0)

        init {
            // incrementAndGet runs before it returns, so the ids start at 1; with two fragments
            // they are 1 and 2.
            for (i in 0 until fragments!!.size) {
                mIds.add(atomicId)
            }
        }

        private val atomicId: Long
            get() = mAtomicLong.incrementAndGet()

        override fun getItemCount(): Int {
            return if (fragments == null) 0 else fragments!!.size
        }

        // Returns the stored instance instead of creating a new one, so the activity's casts reach
        // the same fragment that is shown.
        override fun createFragment(position: Int): Fragment {
            return fragments!!.get(position)
        }

        // Swaps page 0 and gives it a new id. For example, ids [1,2] become [3,2], so
        // containsItem(1) turns false and the old page is not matched again.
        fun setHomeFragment(fragment: Fragment): CommonPageAdapter {
            fragments?.removeAt(0)
            fragments?.add(0, fragment)
            if (mIds.size > 0) {
                mIds.removeAt(0)
            }
            mIds.add(0, atomicId)
            return this
        }

        override fun getItemId(position: Int): Long {
            return mIds.get(position)
        }

        override fun containsItem(itemId: Long): Boolean {
            return mIds.contains(itemId)
        }
    }
}
