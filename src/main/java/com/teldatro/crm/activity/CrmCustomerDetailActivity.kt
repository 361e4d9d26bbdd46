/*
 * Shows one customer's detail screen: a header filled from the presenter's detail result, above a
 * four-page ViewPager kept in step with a tab bar. getIntentData must run before initViews,
 * because the customer id read there goes into three of the page fragments and into the detail
 * request. The contacts page sends its loaded list back through a callback. The activity keeps
 * that list for the call dialog and the add-record screen, and passes it to the trace-log page.
 * Results from the screens it starts, and a posted CommitSuccessEvent, refresh the trace log, set
 * the contact type or reload the header.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCustomerDetailBinding
import com.teldatro.crm.fragment.CrmCustomerBaseInfoFragment
import com.teldatro.crm.fragment.CrmCustomerContactsFragment
import com.teldatro.crm.fragment.CrmCustomerContractFragment
import com.teldatro.crm.fragment.CrmCustomerTraceLogFragment
import com.teldatro.crm.iview.ICrmCustomerDetailView
import com.teldatro.crm.presenter.CrmCustomerDetailPresenter
import com.teldatro.crm.widgets.CrmCallDialog
import com.teldatro.event.crm.CommitSuccessEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crm.CrmCustomerInfoData
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DictUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 客户详情
 */
class CrmCustomerDetailActivity : BaseMvpBindingActivity<ICrmCustomerDetailView, CrmCustomerDetailPresenter, ActivityCustomerDetailBinding>(), ICrmCustomerDetailView {

    /**
     * Stays 0 when the intent carries no id; the same value is then used for the fragments and the
     * detail request.
     */
    var customerId: Int = 0
    /**
     * Stays 0 until getCustomerDetailInfo copies it from a non-null detail result; it is only
     * forwarded to the add-record screen.
     */
    private var cluingState: Int = 0
    var customerName = ""

    private lateinit var titles: Array<String>
    private val fragments = ArrayList<Fragment>()
    private lateinit var baseInfoFragment: CrmCustomerBaseInfoFragment
    private lateinit var contactsFragment: CrmCustomerContactsFragment
    private lateinit var contractFragment: CrmCustomerContractFragment
    private lateinit var traceLogFragment: CrmCustomerTraceLogFragment
    private var curTab: Int = 0
    /**
     * Null until the contacts page reports its list, so the call button does nothing and the
     * add-record screen gets the serialized null until then.
     */
    private var mContactList: MutableList<CrmLinkManInfo>? = null

    companion object{
        const val REQUEST_CODE_CUSTOMER_CONTACT_TYPE = 100 // 跳转联系人类型
        const val REQUEST_CODE_TRACE_LOG_ADD = 101

        //订阅客户----培训账号编辑
        const val REQUEST_CODE_TRAINING_ACCOUNT_EDIT = 102
    }

    /**
     * A missing bundle and a missing key both give 0.
     */
    override fun getIntentData(bundle: Bundle?) {
        customerId = bundle?.getInt("INTENT_CRM_INT_CUSTOMER_ID",0)?:0
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }

        val tabEntities = ArrayList<CustomTabEntity>()
        // The string array needs at least four entries, because titles 0 to 3 are read here and
        // again by getPageTitle.
        titles = resources.getStringArray(R.array.crm_customer_detail_tab_title)
        tabEntities.add(TabEntity(titles[0], R.drawable.ico_crm_base_info_select, R.drawable.ico_crm_base_info_unselect))
        tabEntities.add(TabEntity(titles[1], R.drawable.ico_crm_contacts_select, R.drawable.ico_crm_contacts_unselect))
        tabEntities.add(TabEntity(titles[2], R.drawable.ico_crm_contract_select, R.drawable.ico_crm_contract_unselect))
        tabEntities.add(TabEntity(titles[3], R.drawable.ico_crm_trace_remark_select, R.drawable.ico_crm_trace_remark_unselect))

        baseInfoFragment = CrmCustomerBaseInfoFragment()
        // The callback reads traceLogFragment, which is assigned a few lines below, so it relies
        // on being called only after initViews has finished.
        contactsFragment = CrmCustomerContactsFragment(customerId, object : CrmCustomerContactsFragment.ContactsFragmentCallBack{
            override fun updateLinkmanList(contactsList: MutableList<CrmLinkManInfo>) {
                mContactList = contactsList
                traceLogFragment.setContactList(contactsList)
            }
        })
        contractFragment = CrmCustomerContractFragment(customerId)
        traceLogFragment = CrmCustomerTraceLogFragment(customerId)
        // The order of these adds sets each page index and must match the tab entries above; index
        // 2 is the contract page checked in onPageSelected.
        fragments.add(baseInfoFragment)
        fragments.add(contactsFragment)
        fragments.add(contractFragment)
        fragments.add(traceLogFragment)

        binding.tabLayout.setTabData(tabEntities)
        // Choosing a tab moves the pager, and the pager listener below moves the tab back, so
        // swipes and taps both keep curTab and the tab bar in step.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                curTab = position
                binding.vpOtherInfo.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        binding.vpOtherInfo.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                curTab = position
                binding.tabLayout.currentTab = position
                // Every time the contract page is selected, a temporarily-disabled toast appears,
                // but the page is still shown.
                if (position == 2) {
                    ToastUtil.showToast(this@CrmCustomerDetailActivity,getString(R.string.crm_temporarily_disable))
                }
            }
        })

        binding.vpOtherInfo.adapter = MyPagerAdapter(supportFragmentManager)
        // With four pages this keeps all three other pages alive, so their state is kept while the
        // user moves between tabs.
        binding.vpOtherInfo.offscreenPageLimit = fragments.size
        binding.vpOtherInfo.currentItem = 0

        // The started screen gets the customer, its name, its state and the current contacts as
        // JSON; a RESULT_OK return under REQUEST_CODE_TRACE_LOG_ADD refreshes the trace-log page.
        binding.tvAddSaleRecord.setOnClickListener {
            val intent = Intent(mContext, EditSaleCommunicationActivity::class.java)
            intent.putExtra("id", customerId)
            intent.putExtra("type", 1)
            intent.putExtra("contact_json", JsonUtil.objectToJson(mContactList))
            intent.putExtra("INTENT_KEY_INT_CLUING_STATE", this.cluingState)
            intent.putExtra("INTENT_KEY_STR_CUSTOMER_NAME", customerName)
            startActivityForResult(intent, REQUEST_CODE_TRACE_LOG_ADD)
        }
        binding.llPhone.setOnClickListener {
            // The dialog opens only once the contacts page has reported a non-empty list.
            if (!ListUtils.isEmpty(mContactList)) {
                CrmCallDialog(this, mContactList!!, null, getString(R.string.crm_customer_contact_phone))
                    .show(supportFragmentManager,"callDialog")
            }
        }
        // The request is sent last, after the fragments exist, because the result is passed on to
        // baseInfoFragment.
        presenter?.getCustomerDetail(this, customerId)
    }

    /**
     * Hands out the pre-built instances from fragments instead of creating new ones, and lets only
     * the visible page reach the resumed state.
     */
    private inner class MyPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

    }

    override fun createPresenter(): CrmCustomerDetailPresenter {
        return CrmCustomerDetailPresenter()
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * A null result only shows a service-error toast and leaves the header and the stored state
     * unchanged.
     */
    override fun getCustomerDetailInfo(crmCustomerInfoData: CrmCustomerInfoData?) {
        if (crmCustomerInfoData != null) {
            binding.tvCustomerNameTop.text = crmCustomerInfoData.customerName
            binding.tvBrandTop.text = crmCustomerInfoData.brand
            binding.tvShopCount.text = crmCustomerInfoData.shopCount.toString()
            // Province and city are joined with no separator.
            binding.tvProvinces.text = crmCustomerInfoData.province + crmCustomerInfoData.city
            binding.tvIndustryTop.text = DictUtils.getDname("customer_industry", crmCustomerInfoData.industry)

            // For each of the three staff lists, people are sorted by firstFlag descending
            // (negated key), so flags 0,1 put the flag-1 person first. The names are then joined
            // with commas. An empty list leaves that view's previous text untouched.
            if (!ListUtils.isEmpty(crmCustomerInfoData.secondChargeModels?.sales)) {

                crmCustomerInfoData.secondChargeModels?.sales?.let {
                    if (it.size > 1) {
                        it.sortBy { person -> -person.firstFlag }
                    }
                }

                val sb = StringBuilder()
                crmCustomerInfoData.secondChargeModels!!.sales.forEach {
                    sb.append(it.userName).append(",")
                }
                // Drops the trailing comma, so "A,B," (lastIndex 3) becomes "A,B".
                binding.tvSalePerson.text = sb.substring(0, sb.lastIndex)
            }

            if (!ListUtils.isEmpty(crmCustomerInfoData.secondChargeModels?.operates)) {

                crmCustomerInfoData.secondChargeModels?.operates?.let {
                    if (it.size > 1) {
                        it.sortBy { person -> -person.firstFlag }
                    }
                }

                val sb = StringBuilder()
                crmCustomerInfoData.secondChargeModels!!.operates.forEach {
                    sb.append(it.userName).append(",")
                }
                binding.tvOperatePerson.text = sb.substring(0, sb.lastIndex)
            }

            if (!ListUtils.isEmpty(crmCustomerInfoData.secondChargeModels?.afterSales)) {

                crmCustomerInfoData.secondChargeModels?.afterSales?.let {
                    if (it.size > 1) {
                        it.sortBy { person -> -person.firstFlag }
                    }
                }

                val sb = StringBuilder()
                crmCustomerInfoData.secondChargeModels!!.afterSales.forEach {
                    sb.append(it.userName).append(",")
                }
                binding.tvAfterSalePerson.text = sb.substring(0, sb.lastIndex)
            }
            // Both values are kept for the add-record screen's extras.
            cluingState = crmCustomerInfoData.cluingState
            customerName = crmCustomerInfoData.customerName

            baseInfoFragment.updateInfo(crmCustomerInfoData)

            // The 50 ms delay lets the header be measured with its new text. The tab row then gets
            // a top margin equal to the header's height, so it sits below the header inside the
            // collapsing toolbar.
            mHandler.postDelayed({
                val layoutParams = binding.llTabLayout.layoutParams as CollapsingToolbarLayout.LayoutParams
                layoutParams.setMargins(0, binding.llDetailTop.measuredHeight,0,0)
                binding.llTabLayout.layoutParams = layoutParams
            }, 50)
        } else {
            ToastUtil.showToast(this, getString(R.string.service_error))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK returns are handled; cancelled results are ignored for all three request
        // codes.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_TRACE_LOG_ADD -> {
                    traceLogFragment.refreshData()
                }
                REQUEST_CODE_CUSTOMER_CONTACT_TYPE -> {
                    // The chosen type name goes to the contacts page's open add-contact dialog; if
                    // there is no name extra, nothing happens.
                    data?.getStringExtra("name")?.let {
                        contactsFragment.addContactDialog.setContactType(it)
                    }
                }
                REQUEST_CODE_TRAINING_ACCOUNT_EDIT->{
                    //培训账号编辑成功后 需要刷新一下客户详情
                    presenter?.getCustomerDetail(this, customerId)
                }
            }
        }
    }

    /**
     * Delivered on the main thread; a commit reported elsewhere reloads the trace-log page the
     * same way a returned add-record screen does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommitSuccessEvent) {
        traceLogFragment.refreshData()
    }
}
