/*
 * Shows the attendance sign screen as pages in a ViewPager, built from a sign rule that the
 * presenter fetches. initViews sets up an empty pager, links the header tabs and the pager both
 * ways, and asks the presenter for group information and the sign rule. On success the rule JSON
 * is copied into fields, and updateFragment rebuilds the pages: a map sign page, plus an
 * application page when applicationType is 0. On failure an error panel appears, and the retry
 * button repeats the rule request. Activity results go to the current sign page, and location
 * helpers get onDestroy when the activity ends.
 */
package com.teldatro.lib_sign.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSON
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.GeoLocationHelper
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.adapter.SignModulePageAdapter
import com.teldatro.lib_sign.data.SignRuleEntity
import com.teldatro.lib_sign.databinding.ActivitySignModuleBinding
import com.teldatro.lib_sign.fragment.AttendanceApplicationFragment
import com.teldatro.lib_sign.fragment.baidumap.SignBDMapFragment
import com.teldatro.lib_sign.presenter.SignModulePresenter
import com.teldatro.lib_sign.view.ISignModuleView
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils

/**
 * Serves as the view that the presenter reports rule results to, and as the pager's page listener,
 * so a swipe can move the header tab.
 */
class SignModuleActivity : BaseMvpActivity<ISignModuleView, SignModulePresenter>(), ISignModuleView,
        ViewPager.OnPageChangeListener {


    /**
     * Assigned in provideViewBindingView and null before that, which is why every access uses safe
     * calls.
     */
    private var binding: ActivitySignModuleBinding? = null

    private var mapType = 0
    private var appStatistics: Int = -1  //Whether the department detail is allowed 0 means open details; 1 means close details.
    /**
     * Stays -1 until a rule loads, and any value other than 0 picks the single-page layout in
     * updateFragment.
     */
    private var applicationType: Int = -1 //0 means open
    private var signDescribetText: Int = -1 //Whether the sign banner is displayed
    private var isCanFieldWorkSign: Int = 1 //Whether sign outside is allowed
    private var isFaceSign: Int = 0//Whether an face sign is required 0 means not required, 1 means required.
    private var isPicture: Int = 1 //Whether a photograph sign is required 0 means not required, 1 means required.

    private var needNotify = false //Whether field work sign notification is required
    /**
     * Replaced only when the rule enables notification and fieldWorkSignNotifyUser is 1; otherwise
     * the earlier list is kept.
     */
    private var notifyUsers: MutableList<User> = ArrayList() //Who to notify when field work sign notification is required

    private var isWebhookSend = 0 //Whether webhook sending is enabled
    private var isEarlySignOutRemind = 0//Off-duty reminder 1 means yes; 0 means no.
    private var isSignIntervalLimit = 0 //Whether to limit the distance between sign interval and sign in the attendance rule is 1 means yes. 0 means no.

    /**
     * The sign page now in the pager. Each rule load creates a new one, and onActivityResult
     * forwards results to it.
     */
    private var signChangeFragment: SignBDMapFragment? = null

    /**
     * The same list object is handed to every adapter and is cleared and refilled in place by
     * updateFragment.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * When true and two pages exist, updateFragment opens the second page instead of the tab's
     * page.
     */
    private var isToAttendanceApplication = false


    override fun provideContentViewId(): Int {
        // Returns -1 instead of a layout id, and the screen's view is built by
        // provideViewBindingView.
        return -1
    }

    override fun provideViewBindingView(): View {
        binding = ActivitySignModuleBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun createPresenter(): SignModulePresenter {
        return SignModulePresenter()
    }


    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        // The same "INTENT_TAG" key is reused in dealClickAction, carrying appStatistics to the
        // statistics screen.
        isToAttendanceApplication = intent.getBooleanExtra("INTENT_TAG", false)
        fragmentList.clear()
        // Get map type
        mapType = LoginUtils.getMapCache(mContext).toInt()
        // The list is empty at this point, so the pager has no pages until a rule load calls
        // updateFragment.
        val pagerAdapter = SignModulePageAdapter(supportFragmentManager, fragmentList)
        binding?.viewpager?.adapter = pagerAdapter
        binding?.viewpager?.addOnPageChangeListener(this)
        binding?.viewpager?.currentItem = 0
        //Get group custom information
        presenter?.doGetGroupIsApplyRequest(this, this)
        //Tab switches fragment
        binding?.stupidHeaderLayoutSegment?.setOnTabSelectListener(object :
                OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab selection moves the pager, and onPageSelected moves the tab back, so both
                // stay on the same index.
                binding?.viewpager?.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })


        // Clicks on these three views are routed to dealClickAction.
        setSomeOnClickListeners(
                binding?.ivBack,
                binding?.tvDetail,
                binding?.btnRetry
        )
        //Get sign rule
        presenter?.dogetSignRule(this, this)
    }

    /**
     * Runs after each successful rule load. It builds a new sign fragment (SignBDMapFragment) with the latest
     * rule values and a new adapter, replacing the pages from the previous load.
     */
    private fun updateFragment() {
        // For example, applicationType 0 gives two tabs (sign and application), while 1 or the
        // initial -1 shows a plain title, hides the tabs and keeps one page.
        if (applicationType == 0) {//app leave request
            val signTabTitle = resources.getStringArray(R.array.sign_module_title)
            binding?.stupidHeaderLayoutSegment?.setTabData(signTabTitle)
            fragmentList.clear()
            // A new fragment gets every rule value before it is added, so the page reflects the
            // latest load and not an older one.
            signChangeFragment = SignBDMapFragment()
            signChangeFragment?.updateDescribetRule(signDescribetText)
            signChangeFragment?.setSignOutSide(isCanFieldWorkSign)
            signChangeFragment?.isFaceSign = isFaceSign
            signChangeFragment?.setSignPicture(isPicture)
            signChangeFragment?.isWebhookSend = isWebhookSend
            signChangeFragment?.setNotifyRule(needNotify, notifyUsers)
            signChangeFragment?.isEarlySignOutRemind = isEarlySignOutRemind
            signChangeFragment?.isSignIntervalLimit = isSignIntervalLimit
            fragmentList.add(signChangeFragment!!)
            val attendanceApplicationFragment = AttendanceApplicationFragment()
            fragmentList.add(attendanceApplicationFragment)
        } else {//No application
            val mTitle = resources.getString(R.string.sign_title)
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.tvTitle?.text = mTitle
            binding?.stupidHeaderLayoutSegment?.visibility = View.GONE
            fragmentList.clear()
            signChangeFragment = SignBDMapFragment()
            signChangeFragment?.updateDescribetRule(signDescribetText)
            signChangeFragment?.setSignOutSide(isCanFieldWorkSign)
            signChangeFragment?.isFaceSign = isFaceSign
            signChangeFragment?.setSignPicture(isPicture)
            signChangeFragment?.isWebhookSend = isWebhookSend
            signChangeFragment?.setNotifyRule(needNotify, notifyUsers)
            signChangeFragment?.isEarlySignOutRemind = isEarlySignOutRemind
            signChangeFragment?.isSignIntervalLimit = isSignIntervalLimit
            fragmentList.add(signChangeFragment!!)
        }
        // A new adapter is set so the pager drops the pages built from the previous rule.
        val pagerAdapter = SignModulePageAdapter(supportFragmentManager, fragmentList)
        binding?.viewpager?.adapter = pagerAdapter
        binding?.viewpager?.addOnPageChangeListener(this)
        // The tab index equals the page index, so the page the user had selected stays selected
        // after a rebuild.
        val selectIndex = binding?.stupidHeaderLayoutSegment?.currentTab
        if (selectIndex != null) {
            binding?.viewpager?.currentItem = selectIndex
        }
        // The launch extra wins over the remembered tab, but only if the application page exists.
        if (isToAttendanceApplication && fragmentList.size > 1) {
            binding?.viewpager?.currentItem = 1
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Keeps the header tab in step when the user swipes between pages.
        binding?.stupidHeaderLayoutSegment?.currentTab = position
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
        when (v) {
            binding?.ivBack -> {
                CommonUtils.hideInputMethod(applicationContext, v)
                ActivityCompat.finishAfterTransition(this@SignModuleActivity)
            }
            binding?.tvDetail -> {
                val bundle = Bundle()
                // Holds -1 if no rule has loaded yet, and otherwise the rule's 0 or 1.
                bundle.putInt("INTENT_TAG", appStatistics)
                readyGo(AttendanceNewStatisticsActivity::class.java, bundle)
            }
            binding?.btnRetry -> {
                // The retry repeats only the rule request, not the group request from initViews.
                presenter?.dogetSignRule(this, this)
            }
        }
    }


    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 makes the sign page check the location again, and any other code is
        // passed to the page's own onActivityResult.
        if (requestCode == 10) {
            if (signChangeFragment != null) {
                signChangeFragment!!.checkLocation()
            }
        } else {
            if (signChangeFragment != null) {
                signChangeFragment!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun doGetSignRuleSuccess(signRule: String) {
        // Hides an error panel that an earlier failed load may have left visible.
        binding?.llError?.visibility = View.GONE
        if (signRule != null) {
            // fastjson maps the rule string onto SignRuleEntity, and its values replace the
            // current fields before the pages are rebuilt.
            val signRuleValue = JSON.parseObject(signRule, SignRuleEntity::class.java)
            appStatistics = signRuleValue.appStatistics //Values returned by the interface（0 Open details 1 Close details）
            applicationType = signRuleValue.applicationType
            signDescribetText = signRuleValue.signDescribetText
            isCanFieldWorkSign = signRuleValue.isCanFieldWorkSign
            isFaceSign = signRuleValue.isFaceSign
            isPicture = signRuleValue.ispicture
            isWebhookSend = signRuleValue.isUserWebhookSend
            isEarlySignOutRemind = signRuleValue.isEarlySignOutRemind
            isSignIntervalLimit = signRuleValue.isSignIntervalLimit

            // The detail link is hidden when appStatistics is 1. For 0 it is shown only if the
            // user has the SHIFT_REPORT privilege, and otherwise its visibility is left unchanged.
            if (appStatistics == 1) { //0表示开放详情，1表示关闭详情
                binding?.tvDetail?.visibility = View.GONE
            } else {
                if (LoginUtils.isPrivileges("SHIFT_REPORT")) {
                    binding?.tvDetail?.visibility = View.VISIBLE
                }
            }
            val fieldWorkSignNotifyUser = signRuleValue.fieldWorkSignNotifyUser
            // needNotify follows isFieldWorkSignNotify == 1; the user list comes from the rule
            // only when fieldWorkSignNotifyUser is also 1.
            if (signRuleValue.isFieldWorkSignNotify == 1) {
                needNotify = true
                if (fieldWorkSignNotifyUser == 1) {
                    notifyUsers = signRuleValue.fieldWorkSignNotifyUsers
                }
            } else {
                needNotify = false
            }
            // Runs last, so the new sign page receives every field updated above.
            updateFragment()
        }
    }

    override fun doGetSignRuleFailed(resultCode: String?) {
        // The network check chooses between a data error, with the code shown, and a disconnect
        // message, with no code.
        binding?.llError?.visibility = View.VISIBLE
        if (NetUtils.isNetworkAvailable(this)) {
            binding?.ivError?.setImageResource(R.drawable.icon_data_error)
            binding?.tvErrorCode?.visibility = View.VISIBLE
            binding?.tvErrorCode?.text = "[$resultCode]"
            // For example, "408" shows "[408]" with the timeout tip, and "500" shows "[500]" with
            // the general data error tip.
            if (resultCode == "408") {
                binding?.tvError?.text = getString(R.string.tip_data_timeout)
            } else {
                binding?.tvError?.text = getString(R.string.tip_data_error)
            }
        } else {
            // When offline, no result code is shown, because it says nothing about the server's
            // response.
            binding?.ivError?.setImageResource(R.drawable.icon_network_error)
            binding?.tvError?.text = getString(R.string.tip_network_disconnect)
            binding?.tvErrorCode?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // LocationHelper is always released, and GeoLocationHelper only when the cached map type
        // is 2.
        LocationHelper.getInstance(this)?.onDestroy()
        if (LoginUtils.getMapCache(this).toInt() == 2) {
            GeoLocationHelper.getInstance(this)?.onDestroy()
        }
    }

}
