/*
 * Shows three copies of one details fragment in a pager. All three get the same shop-id string
 * from the launching bundle, and they differ by the codes 0, 2 and 4. Swiping is turned off, so
 * the tab strip is the only way to change pages. Selecting a tab moves the pager, and selecting a
 * page moves the tab, so the two stay in step. A drawer event hides the tab strip, and results for
 * request codes 4001 and 4002 reload the second and third pages. The fragments read mIds when they
 * are created, so getIntentData has to run before initViews.
 */
package com.teldatro.member.reception.desk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.enums.BlackEnum
import com.teldatro.enums.MemberReceptionDeskEnum
import com.teldatro.framework.widgets.NoneScrollPager
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.event.ReceptionManageDrawerEvent
import com.teldatro.member.reception.desk.fragment.MemberReceptionDeskManageDetailsFragment
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskManageView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskManagePresenter
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberReceptionDeskManageActivity : BaseMvpActivity<IMemberReceptionDeskManageView, MemberReceptionDeskManagePresenter>() {


    lateinit var mScrollNsp: NoneScrollPager

    lateinit var mTabCtl: CommonTabLayout

    /**
     * Stays null when the bundle has no "MEMBER_RECEPTION_SHOP_IDS" entry, and each fragment gets
     * it unchanged.
     */
    private var mIds: String? = null

    /**
     * Index order matches tab positions: index 0 is code 0, index 1 is code 2 and index 2 is code
     * 4.
     */
    private val mFragments = mutableListOf<Fragment>()

    /**
     * Keeps a reference so onActivityResult can refresh this page. It is non-null only after
     * initViews.
     */
    private var mEmployeeFragment: MemberReceptionDeskManageDetailsFragment? = null


    /**
     * Same as the employee page, for the code-4 page that request 4002 refreshes.
     */
    private var mOtherFragment: MemberReceptionDeskManageDetailsFragment? = null

    override fun createPresenter(): MemberReceptionDeskManagePresenter {
        return MemberReceptionDeskManagePresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_reception_desk_manage
    }

    override fun getIntentData(bundle: Bundle) {
        mIds = bundle.getString("MEMBER_RECEPTION_SHOP_IDS")
    }

    override fun initViews() {
        mScrollNsp = findViewById(R.id.ay_member_reception_desk_scroll_nsp)
        mTabCtl = findViewById(R.id.ay_member_reception_desk_tab_ctl)
        setTitle(R.string.str_reception_desk_customer)
        mFragments.add(MemberReceptionDeskManageDetailsFragment.getInstance(mIds, 0))
        mEmployeeFragment = MemberReceptionDeskManageDetailsFragment.getInstance(mIds, 2)
        mFragments.add(mEmployeeFragment!!)

        mOtherFragment = MemberReceptionDeskManageDetailsFragment.getInstance(mIds, 4)
        mFragments.add(mOtherFragment!!)
        mTabCtl.setTabData(MemberReceptionDeskEnum.getTabs(mContext))
        // With paging off, the page changes only through the setCurrentItem call in the tab
        // listener.
        mScrollNsp.setPagingEnabled(false)
        // There are three pages, so a limit of 2 keeps all three alive from any position, and
        // switching tabs never rebuilds a fragment.
        mScrollNsp.offscreenPageLimit = 2
        mScrollNsp.adapter = TabPagerAdapter(supportFragmentManager, mFragments, BlackEnum.getTitles(mContext))
        mScrollNsp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab highlight on the page being shown.
                mTabCtl.currentTab = position

            }

            override fun onPageScrollStateChanged(state: Int) {
            }


        })
        mTabCtl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Negative positions are ignored, so the pager never gets an invalid index.
                if (position > -1) {
                    // Passing false jumps to the page without the scroll animation.
                    mScrollNsp.setCurrentItem(position, false)
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrawerEvent(event: ReceptionManageDrawerEvent) {
        // Hides the tabs while the drawer is open and shows them again when it closes. It runs on
        // the main thread, which view changes need.
        mTabCtl.visibility = if (event.isOpen) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 causes a reload. For example, request 4001 with result 1 refreshes
        // the page at index 1, and every other pair of codes is ignored.
        if (requestCode == 4001 && resultCode == 1) {
            mEmployeeFragment!!.requestUpdate()
        } else if (requestCode == 4002 && resultCode == 1) {
            mOtherFragment!!.requestUpdate()
        }
    }

}
