/*
 * Shows one store's detail screen. A header is filled from the store object in the launch bundle,
 * and a three-page pager (base info, contacts, follow-up records) is kept in step with a tab bar.
 * The presenter then fetches the creator and the manager list by store id. The creator goes to the
 * base-info page; the managers go to the contacts page and are copied into a contact list, which
 * feeds the phone dialog and is sent as JSON to the follow-up editor. getIntentData must run
 * before initViews, which reads storeId and crmStoreInfo.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmStoreDetailBinding
import com.teldatro.crm.fragment.CrmStoreBaseInfoFragment
import com.teldatro.crm.fragment.CrmStoreContactsFragment
import com.teldatro.crm.fragment.CrmStoreRecordListFragment
import com.teldatro.crm.iview.ICrmStoreDetailView
import com.teldatro.crm.presenter.CrmStoreDetailPresenter
import com.teldatro.crm.widgets.CrmCallDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crm.CrmStoreInfo
import com.teldatro.model.crm.CrmStoreUserInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.JsonUtil

import java.util.ArrayList

/**
 * description 门店详情
 */
class CrmStoreDetailActivity : BaseMvpBindingActivity<ICrmStoreDetailView,CrmStoreDetailPresenter,ActivityCrmStoreDetailBinding>(),ICrmStoreDetailView{
    /**
     * Store object from the launch bundle; getStoreDetailInfo later overwrites its creator field.
     */
    private lateinit var crmStoreInfo : CrmStoreInfo
    private lateinit var baseInfoFragment : CrmStoreBaseInfoFragment
    private lateinit var contactsFragment : CrmStoreContactsFragment
    private lateinit var storeRecordFragment : CrmStoreRecordListFragment
    private lateinit var titles : Array<String>
    /**
     * Pages in tab order; the adapter indexes this list, so its order must match tabEntities and
     * the title array.
     */
    private val fragments  = ArrayList<Fragment>()
    /**
     * Index of the selected page, written by both the tab listener and the pager listener; the
     * code shown never reads it.
     */
    private var curTab : Int = 0
    override fun createPresenter(): CrmStoreDetailPresenter {
        return CrmStoreDetailPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle or key gives storeId 0, which is then used for the record page and both
        // presenter requests.
        storeId = bundle?.getInt("INTENT_CRM_INT_STORE_ID",0) ?: 0
        crmStoreInfo = bundle?.getSerializable("INTENT_CRM_OBJECT_STORE_INFO") as CrmStoreInfo
    }

    override fun addEvents() {}

    override fun dealClickAction(v: View?) {}

    override fun initViews() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        val tabEntities = ArrayList<CustomTabEntity>()
        // The title array must hold at least three entries, since indexes 0 to 2 are read here and
        // getPageTitle reads by page position.
        titles = resources.getStringArray(R.array.crm_store_detail_tab_title)
        tabEntities.add(TabEntity(titles[0],R.drawable.ico_crm_base_info_select,R.drawable.ico_crm_base_info_unselect))
        tabEntities.add(TabEntity(titles[1],R.drawable.ico_crm_contacts_select,R.drawable.ico_crm_contacts_unselect))
        tabEntities.add(TabEntity(titles[2],R.drawable.ico_crm_trace_remark_select,R.drawable.ico_crm_trace_remark_unselect))
        baseInfoFragment = CrmStoreBaseInfoFragment()
        contactsFragment = CrmStoreContactsFragment()
        // Only the record page gets the store id at construction; the other two pages receive data
        // later through updateInfo, updateCreator and onGetLinkManList.
        storeRecordFragment = CrmStoreRecordListFragment(storeId)
        fragments.add(baseInfoFragment)
        fragments.add(contactsFragment)
        fragments.add(storeRecordFragment)
        binding.tabLayout.setTabData(tabEntities)
        // Selecting a tab moves the pager, and the pager listener below moves the tab, so both
        // show the same index whichever one the user touches.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                curTab = position
                binding.vpOtherInfo.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.vpOtherInfo.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                curTab = position
                binding.tabLayout.currentTab = position
            }
        })
        binding.vpOtherInfo.adapter = MyPagerAdapter(supportFragmentManager)
        // The limit equals the page count (3), so every page stays attached once created instead
        // of being destroyed when off screen.
        binding.vpOtherInfo.offscreenPageLimit = fragments.size
        binding.vpOtherInfo.currentItem = 0
        binding.llRecord.setOnClickListener {
            // 新增跟进记录
            val intent = Intent(mContext,EditClueCommunicationActivity::class.java)
            // The contact list is serialized at click time, so it holds only the contacts that
            // getManagerList has added before the click.
            intent.putExtra("id",storeId)
            intent.putExtra("type",1)
            intent.putExtra("contact_json", JsonUtil.objectToJson(mContactList))
            intent.putExtra("INTENT_KEY_BOOLEAN_IS_FROM_STORE_MANAGE",true)
            // Request code 200 is matched in onActivityResult to refresh the record list.
            startActivityForResult(intent,200)
        }
        binding.llPhone.setOnClickListener {
            // The call dialog opens only when contacts exist, so tapping before getManagerList
            // fills mContactList does nothing.
            if(!ListUtils.isEmpty(mContactList)){
                CrmCallDialog(this@CrmStoreDetailActivity,mContactList,null,getString(R.string.member_ship_reception_book_info_customer_phone)).show(supportFragmentManager,"callDialog")
            }
        }
        // The header is filled from the bundle copy at once, before either presenter request
        // returns.
        initListData(crmStoreInfo)
        // The base-info page receives the store object 100 ms later rather than straight after the
        // adapter is set.
        mHandler.postDelayed({
            baseInfoFragment.updateInfo(crmStoreInfo)
        },100)
        // Both requests are keyed by storeId, and their results arrive through getStoreDetailInfo
        // and getManagerList.
        presenter?.getStoreDetail(this,storeId)
        presenter?.getManagerList(this,storeId)
    }
    var storeId : Int = 0
    /**
     * Contacts built from the manager list, shared by the phone dialog and the follow-up editor
     * intent.
     */
    private val mContactList : MutableList<CrmLinkManInfo> = ArrayList()
    private fun initListData(crmStoreInfo : CrmStoreInfo){
        binding.tvStoreName.text = crmStoreInfo.name
        binding.tvThirdStoreId.text = crmStoreInfo.shopId
        binding.tvStoreDivision.text = crmStoreInfo.locationName
        binding.tvStoreAddress.text = crmStoreInfo.address
        binding.tvStoreManager.text = crmStoreInfo.shopManager
        when{
            // Names are joined with a trailing comma, and the last character is then dropped. For
            // names A and B the builder holds "A,B," (lastIndex 3), and substring(0,3) gives
            // "A,B". An empty or null list shows an empty string.
            !ListUtils.isEmpty(crmStoreInfo.regionalManager) -> {
                val builder = StringBuilder()
                crmStoreInfo.regionalManager!!.forEach {
                    builder.append(it.name).append(",")
                }
                binding.tvAreaManager.text = builder.substring(0,builder.lastIndex)
            }else -> {
                binding.tvAreaManager.text = ""
            }
        }
        when{
            !ListUtils.isEmpty(crmStoreInfo.inspector) -> {
                val builder = StringBuilder()
                crmStoreInfo.inspector!!.forEach {
                    builder.append(it.name).append(",")
                }
                binding.tvStoreInspector.text = builder.substring(0,builder.lastIndex)
            }else -> {
                binding.tvStoreInspector.text = ""
            }
        }
        // Each branch sets text color, background and label together; any code other than 0, 1 or
        // 2 gets the grey "other" style.
        when(crmStoreInfo.openStatus){
            // 门店状态：0准备营业，1正在营业，2停业中
            0 -> {
                binding.tvStoreState.setTextColor(ContextCompat.getColor(this,R.color.color_FF208BEE))
                binding.tvStoreState.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_blue)
                binding.tvStoreState.text = getString(R.string.shop_in_preparation)
            }
            1 -> {
                binding.tvStoreState.setTextColor(ContextCompat.getColor(this,R.color.color_1CBB61))
                binding.tvStoreState.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_green)
                binding.tvStoreState.text = getString(R.string.shop_in_business)
            }
            2 -> {
                binding.tvStoreState.setTextColor(ContextCompat.getColor(this,R.color.color_FF1111))
                binding.tvStoreState.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_red)
                binding.tvStoreState.text = getString(R.string.shop_status_close)
            }
            else -> {
                binding.tvStoreState.setTextColor(ContextCompat.getColor(this,R.color.colorTextG4))
                binding.tvStoreState.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_grey)
                binding.tvStoreState.text = getString(R.string.other)
            }
        }
        // After 50 ms the tab bar's top margin is set to the header's measured height, so the tabs
        // sit just below the header inside the collapsing layout.
        mHandler.postDelayed({
            val mParams = binding.llTabLayout.layoutParams as CollapsingToolbarLayout.LayoutParams
            mParams.setMargins(0,binding.llStoreTop.measuredHeight,0,0)
            binding.llTabLayout.layoutParams = mParams
        },50)
    }

    /**
     * Stores the fetched creator on the shared store object and passes it to the base-info page.
     */
    override fun getStoreDetailInfo(creator : String?) {
        crmStoreInfo.creator = creator
        baseInfoFragment.updateCreator(creator)
    }

    /**
     * The contacts page gets the raw list, even when it is null. Each manager is then appended to
     * mContactList, with a null name, phone or job turned into an empty string. Entries are
     * appended, not replaced, so repeated calls add to what is already there.
     */
    override fun getManagerList(managerList: MutableList<CrmStoreUserInfo>?) {
        contactsFragment.onGetLinkManList(managerList)
        if(!ListUtils.isEmpty(managerList)){
            managerList?.forEach {
                mContactList.add(CrmLinkManInfo().apply {
                    id = it.id
                    contactName = it.name ?: ""
                    phone = it.mobilePhone ?: ""
                    job = it.job ?: ""
                })
            }
        }
    }

    /**
     * Only RESULT_OK with request code 200 reloads the record page; every other result is ignored
     * after super runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when{
            (resultCode == Activity.RESULT_OK && requestCode == 200 ) -> {
                // 新增跟进记录，跳转后刷新记录列表
                storeRecordFragment.refreshData()
            }
        }
    }


    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and getItem returns the
     * instances already built in fragments instead of creating new ones.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position : Int) : CharSequence{
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }
}
