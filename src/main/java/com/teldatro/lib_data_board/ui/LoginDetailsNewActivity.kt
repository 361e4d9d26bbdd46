/*
 * Shows login statistics for a chosen set of users: summary counts for yesterday and the last
 * seven days, plus a paged list of per-user records. initViews sets up the views and sends two
 * presenter requests, one for the summary and one for the first list page. The presenter answers
 * through getLoginAccountResult and getLoginAccountListResult. Every list request is built from
 * the shared pageNumber, filterType and selectUserIds; choosing contacts or a filter resets paging
 * to page 1 and reloads, while load-more moves to the next page.
 */
package com.teldatro.lib_data_board.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.adapter.LoginStatisticsUserAdapter
import com.teldatro.lib_data_board.databinding.ActivityLoginStatisticsNewLayoutBinding
import com.teldatro.lib_data_board.iview.IDataStatisticView
import com.teldatro.lib_data_board.presenter.IDataStatisticPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.homItemData.LoginStatisticsInfo
import com.teldatro.model.homItemData.LoginStatisticsUser
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.dialog.ListNoTitleDialog

class LoginDetailsNewActivity : BaseMvpActivity<IDataStatisticView, IDataStatisticPresenter>(),
    IDataStatisticView {
    var binding: ActivityLoginStatisticsNewLayoutBinding ?= null
    /**
     * Index into typeArr, sent to the presenter as the list filter; 0 matches the first item, the
     * "all" entry.
     */
    private var filterType=0
    private var mAdapter: LoginStatisticsUserAdapter ?= null
    /**
     * Number of records asked for per page; it works with the total reported by the list result to
     * decide when paging stops.
     */
    private val PAGE_SIZE=20
    /**
     * One-based page index; page 1 makes the list result replace userList instead of appending to
     * it.
     */
    private var pageNumber=1
    /**
     * Records gathered across every loaded page; the whole list goes to the adapter after each
     * successful result.
     */
    private var userList:ArrayList<LoginStatisticsUser.UserRecord>?= ArrayList()
    private var typeArr:MutableList<String> =ArrayList()
    var selectUsers :MutableList<User> = mutableListOf()
    /**
     * Ids sent as an array with every request; the list is emptied whenever the organisation label
     * is set back to "all".
     */
    var selectUserIds : MutableList<Int> = mutableListOf()
    override fun addContentView() {
        binding=ActivityLoginStatisticsNewLayoutBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun createPresenter(): IDataStatisticPresenter {
        return IDataStatisticPresenter()
    }

    override fun initViews() {
        val activity =this
        ImmersionBar.with(activity)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
        binding?.tvYesterdayLogin?.setTitle(getString(R.string.accountinfo_yestodaylogin))
        binding?.tvYesterdayUnLogin?.setTitle(getString(R.string.accountinfo_yestodayunlogin))
        binding?.tvYesterdayLoginRate?.setTitle(getString(R.string.login_statistics_login_rate))
        binding?.tvSevenDayLogin?.setTitle(getString(R.string.seven_day_login))
        binding?.tvSevenDayUnLogin?.setTitle(getString(R.string.seven_day_un_login))
        binding?.tvSevenDayLoginRate?.setTitle(getString(R.string.login_statistics_login_rate))
        mAdapter=LoginStatisticsUserAdapter(activity)
        binding?.rvLoginDetail?.layoutManager = LinearLayoutManager(this)
        binding?.rvLoginDetail?.adapter = mAdapter
        // Pull-to-refresh is turned off, so the layout is used only for load-more.
        binding?.refreshLayout?.setEnableRefresh(false)
        // The order here must follow filterType values, because the dialog's chosen position is
        // stored directly as filterType.
        typeArr= mutableListOf(
            getString(R.string.all),
            getString(R.string.accountinfo_yestodaylogin),
            getString(R.string.accountinfo_yestodayunlogin),
            getString(R.string.seven_day_login),
            getString(R.string.seven_day_un_login))
        // Both requests use the latest time string in YYYY_MM_DD style; the !! throws if that
        // helper returns null.
        presenter?.getLoginAccount(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD)!!,selectUserIds.toTypedArray())
        presenter?.getLoginAccountList(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD)!!,selectUserIds.toTypedArray(),filterType,pageNumber,PAGE_SIZE)
    }

    override fun addEvents() {
        val activity=this
        binding?.ivBack?.setOnClickListener {
            finish()
        }
        binding?.tvOrgName?.setOnClickListener {
            ContactIntentManager.Builder(activity)
                .setType("CONTACT_MUTI")
                .setSelectList(selectUsers)
                .setHasAtAll(true)
                .setCallback(object : OnContactResultCallback {
                    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                        // Both lists are cleared first, so a new pick replaces the earlier
                        // selection instead of merging with it.
                        selectUsers.clear()
                        selectUserIds.clear()
                        // "At all" and an empty pick lead to the same state: the label shows "all"
                        // and the id list is empty.
                        isAtAll.run {
                            if(!this){
                                if(ListUtils.isEmpty(userList)){
                                    binding?.tvOrgName?.text=getString(R.string.all)
                                    selectUsers.clear()
                                    selectUserIds.clear()
                                    afterSelect()
                                }else{
                                    selectUsers.addAll(userList!!)
                                    // selectUserIds is given a new list here; id!! throws if any
                                    // returned user has a null id.
                                    selectUserIds=userList.map{
                                        it.id!!
                                    }.toMutableList()
                                    binding?.tvOrgName?.text=getString(R.string.handover_store_sub)
                                    afterSelect()
                                }
                            }else{
                                binding?.tvOrgName?.text=getString(R.string.all)
                                selectUsers.clear()
                                selectUserIds.clear()
                                afterSelect()
                            }
                        }
                    }
                })
                .build()
                .goToContact()
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            run {
                // The page is advanced before the request; if the request fails,
                // getLoginAccountListResult steps it back.
                pageNumber++
                presenter?.getLoginAccountList(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD)!!,selectUserIds.toTypedArray(),filterType,pageNumber,PAGE_SIZE)
            }
        }
        binding?.tvLoginDetailFilter?.setOnClickListener {
            ListNoTitleDialog(activity,typeArr).run {
                setListDialogItemListener {
                    run {
                        filterType= it
                        // A new filter starts a fresh list, and the page-1 result clears the old
                        // records.
                        pageNumber=1
                        binding?.tvLoginDetailFilter?.text= typeArr[it]
                        presenter?.getLoginAccountList(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD)!!,selectUserIds.toTypedArray(),filterType,pageNumber,PAGE_SIZE)
                        // Load-more is turned back on because the previous list may have turned it
                        // off after reaching its total.
                        binding?.refreshLayout?.setEnableLoadMore(true)
                    }
                }
                show()
            }
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    /**
     * Runs after each contact selection: resets paging and the filter to "all", then reloads both
     * the summary and the first list page with the new ids.
     */
    fun afterSelect(){
        pageNumber=1
        filterType=0
        binding?.tvLoginDetailFilter?.text= getString(R.string.all)
        presenter?.getLoginAccount(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD)!!,selectUserIds.toTypedArray())
        presenter?.getLoginAccountList(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD)!!,selectUserIds.toTypedArray(),filterType,pageNumber,PAGE_SIZE)
        binding?.refreshLayout?.setEnableLoadMore(true)
    }

    /**
     * On failure the summary views keep their earlier values.
     */
    override fun getLoginAccountResult(success: Boolean, statisticsInfo: LoginStatisticsInfo?) {
        if(success){
            binding?.tvAccountTotalNum?.text=statisticsInfo?.totalAccount.toString()
            binding?.tvYesterdayLogin?.setData(statisticsInfo?.yesterdayLoginAccount.toString())
            binding?.tvYesterdayUnLogin?.setData(statisticsInfo?.yesterdayNotLoginAccount.toString())
            // The rate goes through deleteRedundancyZero before "%" is added; the seven-day rate
            // below is handled the same way.
            binding?.tvYesterdayLoginRate?.setData(StringUtils.deleteRedundancyZero(statisticsInfo?.yesterdayLoginRate.toString())+"%")
            binding?.tvSevenDayLogin?.setData(statisticsInfo?.lastSevenDayLoginAccount.toString())
            binding?.tvSevenDayUnLogin?.setData(statisticsInfo?.lastSevenDayNotLoginAccount.toString())
            binding?.tvSevenDayLoginRate?.setData(StringUtils.deleteRedundancyZero(statisticsInfo?.lastSevenDayLoginRate.toString())+"%")
        }
    }

    override fun getLoginAccountListResult(success: Boolean, loginAccount: LoginStatisticsUser?) {
        // Called before the success check, so the load-more indicator stops on failures as well.
        binding?.refreshLayout?.finishLoadMore()
        if(success){
            if(pageNumber==1){
                userList?.clear()
            }
            // An empty or null userRecord adds nothing, but paging still continues to the total
            // check.
            if(!ListUtils.isEmpty(loginAccount?.userRecord)){
                userList?.addAll(loginAccount?.userRecord!!)
            }
            // every record is loaded, stop paging
            if(loginAccount?.total!!<=userList?.size!!){
                binding?.refreshLayout?.setEnableLoadMore(false)
            }
            // Indexes 0 to 6 fill the seven column headers in the DD style; a dates list with
            // fewer than seven entries throws here.
            loginAccount.dates?.let{
                binding?.tvTitle1?.text= DateChangeUtils.StringToString(it[0],DateChangeUtils.DateStyle.DD)
                binding?.tvTitle2?.text= DateChangeUtils.StringToString(it[1],DateChangeUtils.DateStyle.DD)
                binding?.tvTitle3?.text= DateChangeUtils.StringToString(it[2],DateChangeUtils.DateStyle.DD)
                binding?.tvTitle4?.text= DateChangeUtils.StringToString(it[3],DateChangeUtils.DateStyle.DD)
                binding?.tvTitle5?.text= DateChangeUtils.StringToString(it[4],DateChangeUtils.DateStyle.DD)
                binding?.tvTitle6?.text= DateChangeUtils.StringToString(it[5],DateChangeUtils.DateStyle.DD)
                binding?.tvTitle7?.text= DateChangeUtils.StringToString(it[6],DateChangeUtils.DateStyle.DD)
            }
            // The adapter is given the whole gathered list each time, not just the new page.
            mAdapter?.refreshList(userList)
        }else if(pageNumber>1){
            // Stepping back makes the next load-more ask for the same failed page again; a failed
            // first page leaves pageNumber at 1.
            pageNumber--
        }
    }
}
