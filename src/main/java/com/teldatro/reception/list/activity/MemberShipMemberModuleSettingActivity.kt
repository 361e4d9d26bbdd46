/*
 * Lets the user edit which card modules appear in two groups, details consumption and enter-shop
 * events. Each group is shown by its own MemberShipModuleFragment on a ViewPager page, and the
 * pager is linked to a tab bar. initViews builds both fragments and then asks the presenter for
 * the cards, which come back as one list per group and go to the matching fragment. Leaving
 * through the navigation button checks each fragment for edits. If either has changed, a dialog
 * offers to save, and saving merges both fragments' changed cards into one update whose success
 * closes the screen.
 */
package com.teldatro.reception.list.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.model.base.TabEntity
import com.teldatro.model.membership.MemberDetailsCardModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.fragment.MemberShipModuleFragment
import com.teldatro.reception.list.icruiseview.IMemberShipMemberModuleSettingView
import com.teldatro.reception.list.presenter.MemberShipMemberModuleSettingPresenter
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils

class MemberShipMemberModuleSettingActivity : BaseMvpActivity<IMemberShipMemberModuleSettingView, MemberShipMemberModuleSettingPresenter>(), IMemberShipMemberModuleSettingView {


    override fun createPresenter(): MemberShipMemberModuleSettingPresenter = MemberShipMemberModuleSettingPresenter()

    override fun getIntentData(bundle: Bundle) {

    }

    override fun provideContentViewId(): Int = R.layout.activity_member_ship_member_module_setting

    override fun dealClickAction(v: View) {

    }

    override fun onClick(v: View) {

    }

    lateinit var mTitleCtl: CommonTabLayout

    lateinit var mPageVp: ViewPager
    private var mDetailsConsumptionFragment:MemberShipModuleFragment?=null
    private var mEnterShopFragment:MemberShipModuleFragment?=null
    /**
     * Index 0 is details consumption and index 1 is enter shop. Tab positions map to these indices
     * directly, so the title array must list the groups in the same order.
     */
    private val fragments = ArrayList<Fragment>()
    override fun initViews() {
        mTitleCtl = findViewById(R.id.ay_member_ship_member_title_ctl)
        mPageVp = findViewById(R.id.ay_member_ship_member_page_vp)

        val bundle = Bundle()
        // ACTIVITY_TYPE 0 and 1 are the only thing telling the two otherwise identical fragments
        // apart.
        bundle.putInt("ACTIVITY_TYPE", 0)
        mDetailsConsumptionFragment = MemberShipModuleFragment()
        mDetailsConsumptionFragment!!.arguments = bundle

        // Each fragment keeps a reference to its own arguments bundle
        val enterShopBundle = Bundle()
        enterShopBundle.putInt("ACTIVITY_TYPE", 1)
        mEnterShopFragment = MemberShipModuleFragment()
        mEnterShopFragment!!.arguments = enterShopBundle

        fragments.add(mDetailsConsumptionFragment!!)
        fragments.add(mEnterShopFragment!!)

        // Both fragments are already created and in the list before the request is made, so either
        // callback finds its target set.
        initTab()
        presenter!!.getVipAppCard(this)
    }

    private fun initTab() {
        val titles = resources.getStringArray(R.array.member_ship_member_module_setting_title)
        val mTabEntities = ArrayList<CustomTabEntity>()
        for (i in titles.indices) {
            mTabEntities.add(TabEntity(titles[i]))
        }
        mTitleCtl.setTabData(mTabEntities)
        // Tab selection and page selection update each other, so tapping a tab and swiping a page
        // keep the same index shown.
        mTitleCtl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mPageVp.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }

        })

        mPageVp.adapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        mPageVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mTitleCtl.currentTab = position
            }

        })
    }

    /**
     * 获取详情消费模块
     */
    override fun getVipAppCardDetailsConsumption(list: List<MemberDetailsCardModel>) {
        if (mDetailsConsumptionFragment != null) {
            mDetailsConsumptionFragment!!.updateData(list)
        }
    }

    /**
     * 获取进店事件模块
     */
    override fun getVipAppCardEnterShop(list: List<MemberDetailsCardModel>) {
        if (mEnterShopFragment != null) {
            mEnterShopFragment!!.updateData(list)
        }
    }

    override fun updateVipAppCard() {
        CommonUtils.showToast(mContext, getString(R.string.save_success))
        finish()
    }

    /**
     * The screen stays open so the user can try saving again.
     */
    override fun updateVipAppCardError() {
        CommonUtils.showToast(mContext, getString(R.string.save_fail))
    }

    override fun getVipAppCardError() {
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * 添加监听
     */
    override fun addEvents() {

    }

    /**
     * 编辑返回
     */
    override fun onNavigationClick(): Boolean {
        // A change in the first fragment shows the dialog without checking the second. For
        // example, details unchanged and enter shop changed reaches the second check and also
        // shows the dialog. When neither fragment has changed, the screen closes and true is
        // returned; when the dialog is shown, false is returned.
        if(mDetailsConsumptionFragment!=null){
            if(mDetailsConsumptionFragment!!.isChange){
                showSaveDialog()
                return false
            }
        }
        if(mEnterShopFragment==null){
            finish()
            return true
        }

        if(mEnterShopFragment!!.isChange){
            showSaveDialog()
            return false
        }
        finish()
        return true
    }

    private fun showSaveDialog() {
        // Cancel discards the edits and closes the screen. Confirm sends the changes but leaves
        // closing to updateVipAppCard, so a failed save keeps the screen open.
        SweetAlertDialog(this, 3)
                .setTitleText(getString(R.string.home_page_modules_save))
                .setCancelText(getString(R.string.cancel))
                .setCancelClickListener(object : SweetAlertDialog.OnSweetClickListener{
                    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation()
                        finish()
                    }
                })
                .setConfirmText(getString(R.string.btn_save))
                .setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation()
                        // plus returns a new list, so the empty start is extended: 2 changed cards
                        // from the first fragment and 1 from the second give a single call
                        // carrying 3 cards.
                        var list: List<MemberDetailsCardModel> = ArrayList()
                        if(mDetailsConsumptionFragment !=null){
                            list = list.plus(mDetailsConsumptionFragment!!.changedData())
                        }
                        if(mEnterShopFragment!=null){
                            list = list.plus(mEnterShopFragment!!.changedData())
                        }
                        presenter!!.updateVipAppCard(this@MemberShipMemberModuleSettingActivity, list)
                    }
                })
                .show()
    }
}
