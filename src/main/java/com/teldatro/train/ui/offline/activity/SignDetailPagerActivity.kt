/*
 * Shows two paged lists of sign records for one schedule, picked by a sign type read from the
 * launching intent. initViews reads the extras and maps the sign type to a pair of list-type codes
 * and a pair of tab title templates. It then fills a tab layout and a view pager with one
 * SignListFragment per list type, in the same order. The tab listener and the pager listener each
 * set the other's position, so tapping a tab or swiping keeps both in step. tabs and fragmentList
 * are only appended to in initViews, so they hold two entries each only if initViews runs once per
 * instance.
 */
package com.teldatro.train.ui.offline.activity

import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivitySignDetailListBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.offline.fragment.SignListFragment
import com.teldatro.ui.base.BaseActivity

class SignDetailPagerActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySignDetailListBinding
    private var scheduleId = 0
    private var currentPage = 0
    private lateinit var titles: Array<String>
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Any value other than 1, including the default 0 when the extra is missing, selects the
     * sign-out lists.
     */
    private var signType = 0 // 1-签到，其他-签退
    /**
     * List-type codes handed to each fragment: set in initViews to 1 and 2 for sign-in, or 3 and 4
     * for sign-out.
     */
    private var listTypeSignNotYet = 0
    private var listTypeSignAlready = 0

    /**
     * Intent extra keys; callers put int values under them, and each missing extra falls back to 0
     * in initViews.
     */
    companion object {
        const val SIGN_TYPE = "SIGN_TYPE"
        const val SIGN_CURRENT_PAGE = "SIGN_CURRENT_PAGE"
        const val SIGN_SCHEDULE = "SIGN_SCHEDULE"
        const val SIGN_COUNT_FINISH = "SIGN_COUNT_FINISH"
        const val SIGN_COUNT_NOT_FINISH = "SIGN_COUNT_NOT_FINISH"
    }

    override fun addContentView() {
        mBinding = ActivitySignDetailListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.tlToolbar,false)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initViews() {
        title = getString(R.string.train_study_sign)
        signType = intent.getIntExtra(SIGN_TYPE, 0)
        currentPage = intent.getIntExtra(SIGN_CURRENT_PAGE, 0)
        scheduleId = intent.getIntExtra(SIGN_SCHEDULE, 0)
        // The counts only feed the tab titles: countNotFinish goes to the first tab and
        // countFinish to the second.
        val countFinish = intent.getIntExtra(SIGN_COUNT_FINISH, 0)
        val countNotFinish = intent.getIntExtra(SIGN_COUNT_NOT_FINISH, 0)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        // The list-type pair and the title array come from the same branch, so tab i and fragment
        // i always describe the same list.
        if (signType == 1) {
            // 1-签到，2-已签到， 3-签退，4-已签退
            listTypeSignNotYet = 1
            listTypeSignAlready = 2
            titles = resources.getStringArray(R.array.train_study_offline_sign_in_detail_list)
        } else {
            listTypeSignNotYet = 3
            listTypeSignAlready = 4
            titles = resources.getStringArray(R.array.train_study_offline_sign_out_detail_list)
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tlSignManage.run {
            //为Tablayout设置数据
            tabs.add(TabEntity(String.format(titles[0], countNotFinish)))
            tabs.add(TabEntity(String.format(titles[1], countFinish)))
            setTabData(tabs)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Moving the pager fires onPageSelected, which sets currentTab back to the
                    // same position.
                    mBinding.vpSignPage.currentItem = position
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
        mBinding.vpSignPage.run {
            // Index 0 is the not-yet list and index 1 the done list, matching the tab order above.
            fragmentList.add(SignListFragment.getInstance(scheduleId, listTypeSignNotYet))
            fragmentList.add(SignListFragment.getInstance(scheduleId, listTypeSignAlready))
            adapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
            // With the limit equal to the page count, every page's fragment stays attached while
            // the user switches between them.
            offscreenPageLimit = fragmentList.size
            // The listener is attached before the default page is set below, so a start page of 1
            // fires onPageSelected and highlights the second tab; ViewPager clamps a start page
            // outside 0..1.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    mBinding.tlSignManage.currentTab = position
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            // 设置默认页
            currentItem = currentPage
        }
    }

    override fun addEvents() {

    }

    override fun onClick(v: View?) {

    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun onNetConnected(type: NetUtils.NetType) {
    }

    override fun onNetDisconnected() {
    }
}
