/*
 * Hosts a tab bar and a ViewPager2 of three ProblemAuditFragment pages and keeps them in step with
 * the filters the user picks above them: time range, organization and check item. Each filter
 * change updates this fragment's fields and header views, then goes to every page through the
 * matching refreshData overload. The chosen organization is also saved per logged-in user through
 * DbService, and initViews reads it back before the pages are built, so they start with the saved
 * deptIds. Organization picks arrive as an EventBus event, so the fragment is registered in
 * initViews and unregistered in onDestroy.
 */
package com.teldatro.lib_problem_audit.fragment

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.ProblemAuditApi
import com.teldatro.api.problemaudit.ProblemAuditParamsSet
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.AuditOrgCache
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.activity.ProblemOrganizationActivity
import com.teldatro.lib_problem_audit.databinding.FragmentRealTimeBinding
import com.teldatro.lib_problem_audit.event.ProblemOrganizationEvent
import com.teldatro.lib_problem_audit.widget.BottomCheckItemDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.model.problemaudit.AuditCheckItemBean
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 实时问题fragment
 * */
class RealTimeFragment : BaseChangeFragment() {

    /**
     * Set only the first time onCreateView runs; later calls reuse rootView and keep this same
     * binding.
     */
    private lateinit var binding: FragmentRealTimeBinding

    //检查项选择弹框
    lateinit var bottomCheckDialog: BottomCheckItemDialog
    /**
     * Filled only inside the coroutine in initViews, so any refreshData call made before that
     * coroutine finishes loops over an empty list and does nothing.
     */
    private var mFragments: MutableList<Fragment> = ArrayList()
    private val mTabs = ArrayList<CustomTabEntity>()

    /**
     * Tab titles from the audit_status array; index i names the page at position i.
     */
    private var titles: Array<String>? = null

    private lateinit var fragmentAll: ProblemAuditFragment
    private lateinit var fragmentAudit: ProblemAuditFragment
    private lateinit var fragmentCompleteAudit: ProblemAuditFragment
    /**
     * Position of the visible page, written by both the pager callback and the tab listener so
     * either control keeps it current.
     */
    private var mCurrentPosition = 0

    /**
     * Filter values passed to each page when it is built; getInstance may set them before the view
     * exists, and the refresh paths and the dialog keep them current.
     */
    var startTime = ""
    var endTime = ""
    var deptIds = ""
    /**
     * -1 is the "all check items" choice; getCheckItem builds its first dialog row with that same
     * id.
     */
    var labelId = -1




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If a root view is already held, it is returned as is and the layout is not inflated
        // again.
        rootView?.let { root ->
        } ?: kotlin.run {
            binding = FragmentRealTimeBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onRealPause() {

    }

    override fun onRealResume() {

    }


    override fun addEvents() {

        // The check-item picker opens only while the label is not the workshop label that
        // updateCheckItem sets.
        binding.llDetection.setOnClickListener {
            if (binding.tvCheckName.text != getString(R.string.ai_work_shop)){
                getCheckItem(this, startTime, endTime)
            }
        }

        binding.tvOrg.setOnClickListener { readyGo(ProblemOrganizationActivity::class.java) }

        //清除缓存的机构
        binding.tvReset.setOnClickListener {
            // Carries only the user id, so the update below writes a record with no id or name,
            // which initViews later reads as "no saved organization".
            val auditOrgCache = AuditOrgCache()
            auditOrgCache.userId = LoginUtils.getCachedUserId()!!.toInt()
            if (!TextUtils.isEmpty(deptIds)) {
                deptIds = ""
                binding.tvOrg.text = getString(R.string.contact_org)
                binding.tvOrg.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
                refreshData(deptIds)
            }

            //异步在数据中更新该条人员的组织为所有
            lifecycleScope.launch(Dispatchers.Main) {
                val auditOrgCaches = GlobalScope.async(Dispatchers.IO) {
                    DbService.getInstance(mContext).findAuditOrgByUseId(auditOrgCache.userId)
                }.await()
                lifecycleScope.async(Dispatchers.IO) {
                    // Only an existing row is updated; when the user has none, nothing is
                    // inserted.
                    if (auditOrgCaches != null) {
                        //有数据执行更新
                        auditOrgCache.autoid = auditOrgCaches.autoid
                        DbService.getInstance(mContext).updateByUserIdAuditOrg(auditOrgCache)
                    }
                }.await()
            }

        }

    }

    override fun initViews() {
        EventBus.getDefault().register(this)
        titles = resources.getStringArray(R.array.audit_status)

        //设置时间选择控制器
        binding.tvTimeRange.text = if (startTime == endTime) {
            TimeUtil.stampToDate(
                "MM/dd",
                TimeUtil.dateToStamp1(startTime)
            )
        } else {
            TimeUtil.stampToDate(
                "MM/dd",
                TimeUtil.dateToStamp1(startTime)
            ) + "-" +
                    TimeUtil.stampToDate(
                        "MM/dd",
                        TimeUtil.dateToStamp1(endTime)
                    )
        }

        // The saved organization must be read before the pages are created, because each page
        // receives deptIds at construction.
        lifecycleScope.launch(Dispatchers.Main) {
            val auditOrgCaches = withContext(Dispatchers.IO){
                DbService.getInstance(mContext)
                    .findAuditOrgByUseId(LoginUtils.getCachedUserId()!!.toInt())
            }
            // A record with an empty id counts as no saved organization, which is what the reset
            // button leaves behind.
            if (auditOrgCaches != null && !TextUtils.isEmpty(auditOrgCaches.id)) {
                deptIds = auditOrgCaches.id
                binding.tvOrg.text =
                    if (TextUtils.isEmpty(auditOrgCaches.name)) getString(R.string.contact_org) else auditOrgCaches.name
                binding.tvOrg.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
            }
            binding.tvModule.text = getString(R.string.title_shake_check)
            // The numbers 0, 1 and 2 become the page indices, matching the order the pages are
            // added and the order of the tab titles.
            fragmentAudit = ProblemAuditFragment().getInstance(0, deptIds, startTime, endTime, labelId)
            mFragments.add(fragmentAudit)
            fragmentCompleteAudit = ProblemAuditFragment().getInstance(1, deptIds, startTime, endTime, labelId)
            mFragments.add(fragmentCompleteAudit)
            fragmentAll = ProblemAuditFragment().getInstance(2, deptIds, startTime, endTime, labelId)
            mFragments.add(fragmentAll)

            val size = mFragments.size
            for (i in 0 until size) {
                // titles must hold at least as many entries as there are pages, or get(i) throws.
                mTabs.add(TabEntity(titles?.get(i)))
            }
            binding.auditTabLayout.setTabData(mTabs)
            binding.viewPager.isEnabled = true
            // A limit of 3 keeps all three pages alive, so each refreshData call reaches a page
            // whose view still exists.
            binding.viewPager.offscreenPageLimit = 3
            binding.viewPager.adapter = CommonPage2FragmentAdapter(mContext as FragmentActivity, mFragments)
        }

        // Callback runs when the user picks a row; it stores the item id as labelId, then shows or
        // hides the source row from the item's type and category before refreshing the pages.
        bottomCheckDialog = BottomCheckItemDialog(requireActivity())
        { checkItemBean ->
            labelId = checkItemBean.itemId
            binding.tvCheckName.text = checkItemBean.itemName
            // Type 2 shows both the source row and the custom marker; category 1 shows the cloud
            // text, 2 the reception-device text, any other category an empty text.
            if (checkItemBean.itemType == 2){
                binding.llState.visibility = View.VISIBLE
                binding.tvCustomize.visibility = View.VISIBLE
                binding.tvSource.text = when(checkItemBean.category){
                    1 -> getString(R.string.cloud)
                    2 -> getString(R.string.member_ship_reception_device)
                    else -> ""
                }
            }else{
                // Type 1 shows the source row, without the custom marker, only for category 2;
                // every other type or category hides it.
                if (checkItemBean.itemType == 1){
                    if (checkItemBean.category == 2){
                        binding.llState.visibility = View.VISIBLE
                        binding.tvCustomize.visibility = View.GONE
                        binding.tvSource.text =  getString(R.string.member_ship_reception_device)
                    }else{
                        binding.llState.visibility = View.GONE
                    }
                }else{
                    binding.llState.visibility = View.GONE
                }
            }
            // Int argument, so this picks the labelId overload, not the deptId one.
            refreshData(labelId)
        }

        // The pager and the tab bar each push their position to the other, so swiping and tapping
        // stay in sync.
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                binding.auditTabLayout.currentTab = position
                mCurrentPosition = position
            }
        })

        binding.auditTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
                mCurrentPosition = position
            }

            override fun onTabReselect(position: Int) {}
        })



    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun handlerMessage(message: Message) {

    }


    /**
     * Stores the new range and relabels the header; if either bound is empty the label is cleared,
     * though the empty values are still passed on to every page.
     */
    fun refreshData(startTime: String, endTime: String) {

        this.startTime = startTime
        this.endTime = endTime
        if (TextUtils.isEmpty(this.startTime) || TextUtils.isEmpty(this.endTime)){
            binding.tvTimeRange.text = ""
        }else{
            //设置时间选择控制器
            binding.tvTimeRange.text = if (startTime == endTime) {
                TimeUtil.stampToDate(
                    "MM/dd",
                    TimeUtil.dateToStamp1(startTime)
                )
            } else {
                TimeUtil.stampToDate(
                    "MM/dd",
                    TimeUtil.dateToStamp1(startTime)
                ) + "-" +
                        TimeUtil.stampToDate(
                            "MM/dd",
                            TimeUtil.dateToStamp1(endTime)
                        )
            }
        }

        val size = mFragments.size
        for (i in 0 until size) {
            val fragment = mFragments[i] as ProblemAuditFragment
            fragment.refreshData(startTime, endTime)
        }
    }

    fun refreshData() {
        val size = mFragments.size
        for (i in 0 until size) {
            val fragment = mFragments[i] as ProblemAuditFragment
            fragment.refreshData()
        }
    }

    /**
     * Chosen by a String argument, so a lone string is always treated as a department id; the time
     * overload needs two strings.
     */
    fun refreshData(deptId: String) {
        val size = mFragments.size
        for (i in 0 until size) {
            val fragment = mFragments[i] as ProblemAuditFragment
            fragment.refreshData(deptId)
        }
    }

    fun refreshData(labelId: Int) {
        val size = mFragments.size
        for (i in 0 until size) {
            val fragment = mFragments[i] as ProblemAuditFragment
            fragment.refreshData(labelId)
        }
    }

    /**
     * Resets the check-item filter to all; showing the workshop label also disables the picker
     * click handled in addEvents.
     */
    fun updateCheckItem(isWorkShop: Boolean){
        labelId = -1
        if (isWorkShop){
            binding.llState.visibility = View.VISIBLE
            binding.tvCheckName.text = getString(R.string.ai_work_shop)
            binding.tvSource.text = getString(R.string.cloud)
        }else{
            binding.llState.visibility = View.GONE
            binding.tvCheckName.text = getString(R.string.ai_all_check_item)
        }
    }







    /**
     * Loads check items for the current time range and, only when the list is non-empty, prepends
     * an "all check items" row with id -1 and opens the dialog; null or empty results show
     * nothing.
     */
    fun getCheckItem(httpCycleContext: HttpCycleContext, startTime: String, endTime: String){
        ProblemAuditApi.getInstance().getCheckItem(
            ProblemAuditParamsSet.getCheckItem(httpCycleContext, startTime, endTime),
            object : OnResponseCallback<MutableList<AuditCheckItemBean>>(activity, R.string.dialog_load_message){
                override fun onSuccess(data: MutableList<AuditCheckItemBean>?) {
                    super.onSuccess(data)
                    if (!ListUtils.isEmpty(data)){
                        // The position is looked up again after the insert because every index has
                        // moved by one: if labelId 7 sits at index 2, the row at index 3 is marked
                        // after the insert.
                        if (getSelectPosition(data!!) != -1){
                            data.add(0, AuditCheckItemBean(-1, getString(R.string.ai_all_check_item), 0, 1, "", false))
                            data[getSelectPosition(data)].isSelect = true
                        }else{
                            // No row matches labelId, so the new "all" row is marked as the
                            // selection.
                            data.add(0, AuditCheckItemBean(-1, getString(R.string.ai_all_check_item), 0, 1, "", true))
                        }
                        bottomCheckDialog.refreshData(data)
                        bottomCheckDialog.showDialog()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the first index whose itemId equals labelId, or -1 when none match.
     */
    fun getSelectPosition(data: MutableList<AuditCheckItemBean>):Int{
        for (i in 0 until data.size) {
            if (data[i].itemId == labelId){
                return i
            }
        }
        return -1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemOrganizationEvent?) {
        // A null event is ignored; a null organization id becomes an empty deptIds, which the
        // pages read as no department filter.
        event?.let { it ->
            deptIds = it.auditOrgBean.id ?: ""
            binding.tvOrg.text = it.auditOrgBean.name
            binding.tvOrg.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
            refreshData(it.auditOrgBean.id ?: "")

            //查询组织架构表，是否已存在，如果已存在，替换，如果不存在，插入
            val auditOrgCache = AuditOrgCache()
            auditOrgCache.userId = LoginUtils.getCachedUserId()!!.toInt()
            auditOrgCache.id = it.auditOrgBean.id
            auditOrgCache.name = it.auditOrgBean.name
            // tierPosition is saved along with the id and name, so the cached record holds the
            // organization's tier as well.
            auditOrgCache.tier = it.tierPosition


            //异步在数据库中保存该条人员的组织
            lifecycleScope.launch(Dispatchers.Main) {
                // Reads the user's row first so the next step can choose between update and
                // insert, saving at most one row per user.
                val auditOrgCaches = lifecycleScope.async(Dispatchers.IO) {
                    DbService.getInstance(mContext).findAuditOrgByUseId(auditOrgCache.userId)
                }.await()
                lifecycleScope.async(Dispatchers.IO) {
                    if (auditOrgCaches != null) {
                        //有数据执行更新
                        auditOrgCache.autoid = auditOrgCaches.autoid
                        DbService.getInstance(mContext).updateByUserIdAuditOrg(auditOrgCache)
                    } else {
                        //无数据执行插入
                        DbService.getInstance(mContext).saveAuditOrg(auditOrgCache)
                    }
                }.await()
            }
        }
    }

    companion object {
        /**
         * Presets the filter fields on a new instance; initViews and the pages read them later.
         */
        fun getInstance(deptIds: String, startTime: String, endTime: String): RealTimeFragment {
            return RealTimeFragment().apply {
                this.deptIds = deptIds
                this.startTime = startTime
                this.endTime = endTime
            }
        }
    }


}
