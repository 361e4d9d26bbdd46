/*
 * Hosts a tab strip and a view pager of order-list child pages, and pageType decides which set of
 * pages it builds. With isEnableQuery set, initView first asks the presenter for the app's form
 * types. getFormTypes with isFirst then builds the pages and loads the chosen form's controls;
 * without isEnableQuery the pages are built at once. The filter screen is launched with the
 * current filter fields and returns new ones through the result launcher. That result stores a
 * combined key, reloads the form's controls and refreshes only the visible page. The add button
 * reuses the form-type request to show a type picker.
 */
package com.teldatro.lib_crm_work_order.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.common.Constants
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.FragmentDynamicFormListTabBinding
import com.teldatro.lib_crm_work_order.presenter.DynamicFormListTabPresenter
import com.teldatro.lib_crm_work_order.ui.activity.DynamicFormFilterActivity
import com.teldatro.lib_crm_work_order.ui.activity.DynamicFormOrderListActivity
import com.teldatro.lib_crm_work_order.view.IDynamicFormListTabView
import com.teldatro.lib_crm_work_order.wiget.AddOrderDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crmworkorder.DynamicControlsInfo
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.guide.GuideMask
import com.teldatro.widget.guide.model.GuidePage
import com.teldatro.widget.guide.model.HighLight
import java.util.HashMap

class DynamicFormListTabFragment : BaseRefreshMvpFragment<IDynamicFormListTabView, DynamicFormListTabPresenter>(), IDynamicFormListTabView {

    /**
     * Latest form types from the presenter; the add dialog is built from a copy of this list.
     */
    var mFormTypeInfoList: List<DynamicFormTypeInfo> = emptyList()

    /**
     * Registered in onCreate and launched by the filter button; its callback writes the returned
     * filter values into the fields below.
     */
    private lateinit var someActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Filter state shared by the filter-screen round trip and saveSortValueAndRefreshList; a
     * formId above zero also selects whose controls are fetched.
     */
    var formId: Int = 0
    var orderNo: String = ""
    var proposerName: String = ""
    var orderName: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var currentNodeName: String = ""
    /**
     * Extra filter pairs from the filter screen, sent back to it on the next launch and folded
     * into the stored key.
     */
    var searchControlMap = hashMapOf<String, String>()
    /**
     * Raw JSON from getInstance; fieldArr holds its parsed strings and stays empty when the JSON
     * is empty.
     */
    var fieldArrJsonStr: String = ""
    var fieldArr: List<String> = emptyList()
    /**
     * Controls of the current form, replaced on each successful load and cleared on a failed one
     * before the visible page refreshes.
     */
    var dynamicControlsList: MutableList<DynamicControlsInfo> = arrayListOf()

    /**
     * 页面类型 0-处理订单，1-我的订单
     */
    private var pageType: Int = 0
    private var appId: Int = 0
    /**
     * When true, initView builds no pages until the form types arrive in getFormTypes.
     */
    private var isEnableQuery: Boolean = false
    private var needShowAdd: Boolean = false
    private var needBatchApprove: Boolean = false

    private lateinit var myHandingFragment: DynamicFormListFragment//审核中
    private lateinit var myDoneFragment: DynamicFormListFragment//已完成
    private lateinit var myRefuseFragment: DynamicFormListFragment//已拒绝
    private lateinit var myDraftFragment: DynamicFormListFragment//草稿箱

    private lateinit var handleAtMeFragment: DynamicFormHandleListFragment//@我的
    private lateinit var handleDoneFragment: DynamicFormHandleListFragment//已处理
    private lateinit var handleHandingFragment: DynamicFormHandleListFragment//正在处理
    private lateinit var handleRefuseFragment: DynamicFormHandleListFragment//已拒绝
    private lateinit var handleWaitingFragment: DynamicFormHandleListFragment//待处理
    private val fragments = arrayListOf<Fragment>()
    private val tabs = arrayListOf<CustomTabEntity>()
    private lateinit var titles: Array<String>
    /**
     * Index of the selected page, kept in step with both the tab strip and the pager;
     * refreshCurPage reads fragments at this index.
     */
    private var curTab: Int = 0

    override fun onResume() {
        super.onResume()
        // The guide runs only on the pageType 1 screen and only when hosted by
        // DynamicFormOrderListActivity, which firstGuide casts the host to.
        if (pageType == 1 && (activity is DynamicFormOrderListActivity)) {
            // 开始引导
            firstGuide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity-result callers must be registered before the
        // fragment is started. Only an OK result that carries data changes the filters; a
        // cancelled result leaves every field as it was.
        someActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    orderNo = data.getStringExtra("INTENT_KEY_STR_ORDER_NO") ?: ""
                    proposerName = data.getStringExtra("INTENT_KEY_STR_APPLICANT") ?: ""
                    orderName = data.getStringExtra("INTENT_KEY_STR_ORDER_NAME") ?: ""
                    startTime = data.getStringExtra("INTENT_KEY_STR_START_TIME") ?: ""
                    endTime = data.getStringExtra("INTENT_KEY_STR_END_TIME") ?: ""
                    formId = data.getIntExtra("INTENT_KEY_INT_FORM_ID", 0)
                    currentNodeName = data.getStringExtra("INTENT_KEY_STR_CURRENT_NODE_NAME") ?: ""
                    searchControlMap = data.getSerializableExtra("INTENT_KEY_OBJECT_SEARCH_CONTROL_MAP") as HashMap<String, String>
                    // Runs after all the returned fields have been replaced, so the key and the
                    // reload see the new filter.
                    saveSortValueAndRefreshList()
                }
            }
        }
    }

    /**
     * Concatenates the filter fields with no separators and stores the result under a fixed
     * data-store key. For example, orderNo "N1", formId 5, map {"c"="x"} and proposerName "P",
     * with the rest empty, give "N15cxP". A positive formId fetches that form's controls through
     * the presenter; otherwise an empty list goes straight to getDynamicControlsList, so the
     * visible page is refreshed either way.
     */
    private fun saveSortValueAndRefreshList() {
        val keyBuilder = StringBuilder()
        keyBuilder.append(orderNo).append(orderName).append(startTime).append(endTime)
            .append(formId).append(currentNodeName)
        searchControlMap.forEach {
            keyBuilder.append(it.key).append(it.value)
        }
        //注意，proposerName是最后一个
        keyBuilder.append(proposerName)
        EasyDataStore.putData(mActivity, "SP_FORM_LIST_CURRENT_SORT_VALUE_HANDLE_ORDER", keyBuilder.toString())
        if (formId > 0) {
            presenter?.getDynamicControls(this, formId)
        } else {
            getDynamicControlsList(arrayListOf())
        }
    }

    override fun createPresenter(): DynamicFormListTabPresenter = DynamicFormListTabPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated root is kept in rootView and returned again on later calls, so binding is
        // inflated only once per instance.
        if (rootView == null) {
            binding = FragmentDynamicFormListTabBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initView() {
        // A waiting dialog stays up during the form-type request and is closed in getFormTypes or
        // onError.
        if (isEnableQuery) {
            startDialog(getString(R.string.waitting_tips))
            presenter?.getAppFormInfoList(this, appId, true)
        } else {
            initFragments()
        }
    }

    /**
     * Creates one child per tab: four for pageType 1 and five otherwise. Each child gets a status
     * string, pageType, appId and this fragment, and the handle pages also get needBatchApprove.
     * titles is indexed by page position in the adapter, so the string array needs at least as
     * many entries as fragments.
     */
    private fun initFragments() {
        if (pageType == 1) {
            //我的订单
            myHandingFragment = DynamicFormListFragment("1", pageType, appId, this)
            myDoneFragment = DynamicFormListFragment("2", pageType, appId, this)
            myRefuseFragment = DynamicFormListFragment("3", pageType, appId, this)
            myDraftFragment = DynamicFormListFragment("4", pageType, appId, this)
            fragments.add(myHandingFragment)
            fragments.add(myDoneFragment)
            fragments.add(myRefuseFragment)
            fragments.add(myDraftFragment)
            titles = resources.getStringArray(R.array.crm_order_my_tab_title)

        } else {
            //待我处理的

            handleWaitingFragment = DynamicFormHandleListFragment("4", pageType, appId, this, needBatchApprove)
            handleHandingFragment = DynamicFormHandleListFragment("1", pageType, appId, this, needBatchApprove)
            handleDoneFragment = DynamicFormHandleListFragment("2", pageType, appId, this, needBatchApprove)
            handleRefuseFragment = DynamicFormHandleListFragment("3", pageType, appId, this, needBatchApprove)
            handleAtMeFragment = DynamicFormHandleListFragment("-1", pageType, appId, this, needBatchApprove)
            fragments.add(handleWaitingFragment)
            fragments.add(handleHandingFragment)
            fragments.add(handleDoneFragment)
            fragments.add(handleRefuseFragment)
            fragments.add(handleAtMeFragment)
            titles = resources.getStringArray(R.array.crm_order_handle_tab_title)

        }
        // The add button is shown only when getInstance asked for it.
        binding.ivAdd.visibility = if (needShowAdd) View.VISIBLE else View.GONE
        titles.forEach {
            tabs.add(TabEntity(it))
        }
        binding.orderTabLayout.setTabData(tabs)
        // Selecting a tab moves the pager, and the pager listener below moves the tab strip, so
        // either control keeps curTab current.
        binding.orderTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                curTab = position
                binding.viewPagerList.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }

        })
        binding.viewPagerList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                curTab = position
                binding.orderTabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        })
        // Pages come from the prebuilt fragments list; offscreenPageLimit 1 keeps one neighbouring
        // page on each side alive.
        binding.viewPagerList.adapter = MyPagerAdapter(childFragmentManager)
        binding.viewPagerList.offscreenPageLimit = 1
        // Opens on the tab index passed to getInstance.
        binding.viewPagerList.currentItem = curTab
        binding.ivFilter.setOnClickListener {
            // Clicks within 600 ms of the previous one are ignored.
            if (!CommonUtils.isFastRepeatClick(600)) {
                val intent = Intent(activity, DynamicFormFilterActivity::class.java)
                intent.putExtra(Constants.INTENT_CLOUD_FORM_CRM_APPID, appId)
                intent.putExtra("INTENT_INT_DYNAMIC_FORM_PAGE_TYPE", pageType)
                intent.putExtra("INTENT_KEY_STR_ORDER_NO", orderNo)
                intent.putExtra("INTENT_KEY_STR_APPLICANT", proposerName)
                intent.putExtra("INTENT_KEY_STR_ORDER_NAME", orderName)
                intent.putExtra("INTENT_KEY_STR_START_TIME", startTime)
                intent.putExtra("INTENT_KEY_STR_END_TIME", endTime)
                intent.putExtra("INTENT_KEY_STR_CURRENT_NODE_NAME", currentNodeName)
                intent.putExtra("INTENT_KEY_INT_FORM_ID", formId)
                // The current filters go out so the filter screen opens with them; the reply
                // arrives in the launcher callback registered in onCreate.
                intent.putExtra("INTENT_KEY_OBJECT_SEARCH_CONTROL_MAP", searchControlMap)
                someActivityResultLauncher.launch(intent)
            }
        }
        binding.ivAdd.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) {
                startDialog(getString(R.string.waitting_tips))
                // Passing false makes getFormTypes show the type picker instead of building pages.
                presenter?.getAppFormInfoList(this, appId, false)
            }
        }
    }

    /**
     * Closes the waiting dialog opened before either presenter request and shows the message.
     */
    override fun onError(msg: String) {
        closeDialog()
        ToastUtil.showToast(mActivity, msg)
    }

    /**
     * Both form-type requests end here; isFirst separates the startup load from the add button.
     */
    override fun getFormTypes(formTypeList: List<DynamicFormTypeInfo>, isFirst: Boolean) {
        closeDialog()
        //全部动态表单
        this.mFormTypeInfoList = formTypeList
        if (isFirst) {
            // The first type becomes the selected form and replaces any formId from getInstance;
            // an empty list keeps the old formId. The pages are built before the refresh because
            // refreshCurPage indexes fragments by curTab.
            if (formTypeList.isNotEmpty()) {
                this.formId = formTypeList[0].id
            }
            //这里要先初始化fragment的数据
            initFragments()
            //再获取具体表单信息
            saveSortValueAndRefreshList()
        } else {
            //弹出表单类型选择框
            if (!ListUtils.isEmpty(formTypeList)) {
                // Picking a type routes to the details screen with "type" 3, the type's purview (0
                // when null) and the type object itself.
                AddOrderDialog(mActivity,
                    mFormTypeInfoList.toMutableList(),
                    object : AddOrderDialog.ICallBack {
                        override fun onIconClick(orderType: DynamicFormTypeInfo) {
                            val bundle = Bundle()
                            bundle.putInt("type", 3)
                            bundle.putInt("INTENT_DYNAMIC_FORM_PURVIEW", orderType.purview ?: 0)
                            bundle.putSerializable("INTENT_FORM_TYPE_INFO_DATA", orderType)
                            OvoRouter.build("/lib_crm_work_order/DynamicFormDetailsActivity").with(bundle).navigation()
                        }
                    }).show(childFragmentManager, "dialog")
            } else {
                // An empty type list only produces a short toast.
                ToastUtil.showShortToast(mActivity, getString(R.string.no_data))
            }
        }
    }

    /**
     * The base class's fetch, refresh, retry and click hooks do nothing here; loading is driven by
     * initView and the filter result.
     */
    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun loadMoreData() {
    }

    override fun onRetry() {
    }

    override fun requestDataRefresh() {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Returns the instances prebuilt in fragments instead of creating new ones; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page reaches the resumed state.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Success callback for the controls request; the list is copied into a mutable list before the
     * visible page refreshes.
     */
    override fun getDynamicControlsList(dynamicControlsInfoList: List<DynamicControlsInfo>?) {
        this.dynamicControlsList = dynamicControlsInfoList!!.toMutableList()
        refreshCurPage()
    }

    /**
     * Clearing drops the previous form's controls so the refreshed page does not use them.
     */
    override fun getDynamicControlsListError(error: String?) {
        ToastUtil.showToast(mActivity, error)
        dynamicControlsList.clear()
        refreshCurPage()
    }

    /**
     * Refreshes only the selected child and passes delay through; the other pages are not touched
     * here. It needs the fragments list built and curTab within its range.
     */
    fun refreshCurPage(delay: Int = 0) {
        when (val curFragment = fragments[curTab]) {
            is DynamicFormListFragment -> {
                //我的订单
                curFragment.refreshData(delay)
            }
            is DynamicFormHandleListFragment -> {
                //处理订单
                curFragment.refreshData(delay)
            }
        }
    }

    /**
     * Shows three guide pages that highlight the add button and then the host activity's ivMyOrder
     * and ivHandleOrder views. Each highlight is a rounded rectangle sized from dimension
     * resources. The first two pages wire tv_jump to remove the guide, the third has no such
     * handler, and no page can be dismissed by tapping elsewhere.
     */
    private fun firstGuide() {
        // 开始引导
        val orderListActivity = activity as DynamicFormOrderListActivity
        val firstStep = GuideMask.with(this)
            .setLabel("crm_dynamic_form")//设置标签,唯一
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(binding.ivAdd, HighLight.Shape.ROUND_RECTANGLE, resources.getDimensionPixelOffset(R.dimen.dp_10), resources.getDimensionPixelOffset(R.dimen.dp_8))
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener { view, controller -> view.findViewById<TextView>(R.id.tv_jump).setOnClickListener { controller.remove() } }
                    .setLayoutRes(R.layout.view_guide_dynamic_form_step1, R.id.tv_guide_mask_hide)
            )//页面1，新建按钮
            .addGuidePage(
                GuidePage.newInstance()
                    .addCustomerPaddingRoundHighLight(
                        orderListActivity.ivMyOrder, HighLight.Shape.ROUND_RECTANGLE,
                        resources.getDimensionPixelOffset(R.dimen.dp_8), resources.getDimensionPixelOffset(R.dimen.dp_25),
                        resources.getDimensionPixelOffset(R.dimen.dp_12), resources.getDimensionPixelOffset(R.dimen.dp_25),
                        resources.getDimensionPixelOffset(R.dimen.dp_20)
                    )
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener { view, controller -> view.findViewById<TextView>(R.id.tv_jump).setOnClickListener { controller.remove() } }
                    .setLayoutRes(R.layout.view_guide_dynamic_form_step2, R.id.tv_guide_mask_hide)
            )//页面2，我的订单按钮
            .addGuidePage(
                GuidePage.newInstance()
                    .addCustomerPaddingRoundHighLight(
                        orderListActivity.ivHandleOrder, HighLight.Shape.ROUND_RECTANGLE,
                        resources.getDimensionPixelOffset(R.dimen.dp_8), resources.getDimensionPixelOffset(R.dimen.dp_25),
                        resources.getDimensionPixelOffset(R.dimen.dp_12), resources.getDimensionPixelOffset(R.dimen.dp_25),
                        resources.getDimensionPixelOffset(R.dimen.dp_20)
                    )
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.view_guide_dynamic_form_step3, R.id.tv_guide_mask_hide)
            )//页面3，处理订单按钮
        firstStep.show()
    }

    companion object {
        /**
         * 获取实例
         */
        @JvmStatic
        fun getInstance(
            pageType: Int,
            appId: Int,
            isEnableQuery: Boolean,
            needShowAdd: Boolean,
            needBatchApprove: Boolean,
            formId: Int,
            fieldArrJsonStr: String,
            curTab: Int
        ): DynamicFormListTabFragment {
            // Values are written straight to the fields, not through an arguments Bundle. A
            // non-empty fieldArrJsonStr such as ["a","b"] is parsed into fieldArr ["a","b"]; an
            // empty one leaves fieldArr empty.
            val fragment = DynamicFormListTabFragment()
            fragment.pageType = pageType
            fragment.appId = appId
            fragment.isEnableQuery = isEnableQuery
            fragment.needShowAdd = needShowAdd
            fragment.needBatchApprove = needBatchApprove
            fragment.formId = formId
            fragment.fieldArrJsonStr = fieldArrJsonStr
            if (!StringUtils.isEmpty(fieldArrJsonStr)) {
                fragment.fieldArr = JSON.parseArray(fieldArrJsonStr, String::class.java)
            }
            fragment.curTab = curTab
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; every view access in this fragment goes through it.
     */
    private lateinit var binding: FragmentDynamicFormListTabBinding
}
