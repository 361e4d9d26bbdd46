/*
 * Shows a paged, searchable list of login records for one day, filtered by a login-state category
 * chosen from a title drop-down. nav2LoginDetails passes an AccountInfo whose counts label the
 * categories; initViews then builds the title, list and date label, with the date defaulting to
 * yesterday. Each refresh or load-more calls loadData, which asks the presenter for one page. The
 * presenter answers through doGetLoginDetailsResult, which appends to mList and posts a handler
 * message so the adapter is redrawn. Confirming a new day in the date dialog reloads the counts
 * through doGetAccountInfoResult and refreshes the list.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityDeviceStatusDetailBinding
import com.dallalix.teldatro.ui.activity.iview.ILoginDetailsView
import com.dallalix.teldatro.ui.activity.presenter.LoginDetailsPresenter
import com.dallalix.teldatro.ui.adapter.LoginDetailsAdapter
import com.teldatro.api.homesecond.HomePageSecondModuleParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.listener.IPopWindowActionListener
import com.teldatro.model.ungroup.AccountInfo
import com.teldatro.model.ungroup.Category
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ListPopWindow
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

class LoginDetailsActivity : BaseRefreshMvpActivity<ILoginDetailsView, LoginDetailsPresenter>(), ILoginDetailsView {

    companion object {

        private const val KEY_ACCOUNT_INFO = "ACCOUNT_INFO"

        @JvmStatic
        fun nav2LoginDetails(context: Context?, accountInfo: AccountInfo?) {
            // A null context falls back to the application context.
            val realContext: Context? = context ?: BaseApplication.getContext()
            try {
                val intent = Intent(realContext, LoginDetailsActivity::class.java)
                intent.putExtra(KEY_ACCOUNT_INFO, accountInfo)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so that flag is added only in the else branch.
                if (realContext is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                } else {
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                realContext?.startActivity(intent)
            } catch (e: Exception) {
                // If the first start throws, DeviceDetailActivity is launched instead, with the
                // same extra and only FLAG_ACTIVITY_NEW_TASK.
                val intent = Intent(realContext, DeviceDetailActivity::class.java)
                intent.putExtra(KEY_ACCOUNT_INFO, accountInfo)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                realContext?.startActivity(intent)
            }
        }
    }

    /**
     * These three counts label the drop-down items. They are set from the intent and again after a
     * date change.
     */
    private var totalCount : Int = 0
    private var loginInCount : Int = 0
    private var loginOutCount : Int = 0

    private var menuItem: LinearLayout? = null
    private var tvDate: TextView? = null
    private var mBinding: ActivityDeviceStatusDetailBinding? = null
    private var listBinding: PulltorefreshRecycleviewBinding? = null
    private var adapter: LoginDetailsAdapter? = null
    /**
     * Holds every page fetched so far and is handed whole to the adapter; a reload clears it
     * before page 1 is requested.
     */
    private val mList = ArrayList<Any>()
    private var searchKey = ""
    /**
     * One-based page index. A value of 1 marks a result as a refresh rather than a load-more.
     */
    private var nowPage = 1
    private val PAGE_SIZE = 20
    private val TAG_REFRESH_COMPLETE = 0x1003
    private val TAG_LOAD_COMPLETE = 0x1004
    /**
     * These ids are sent as the category filter of the request; ID_STATE_ALL is the starting
     * selection.
     */
    private val ID_STATE_ALL = -1
    private val ID_STATE_LOGIN_IN = 2
    private val ID_STATE_LOGIN_OUT = 1
    private var mCategoryId = ID_STATE_ALL
    private var mCategoryPos = 0
    private val mCategoryListData = ArrayList<Category>()
    private var mPopupWindow: ListPopWindow? = null
    private val simpleDateFormatMD = SimpleDateFormat("MM/dd")
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * The selected day at local midnight. loadData formats it as both the start and the end date,
     * so each query covers one day.
     */
    private var currentTimeMills: Long = 0
    private var selectYearMonth: String? = ""
    /**
     * Yesterday at midnight, the latest day the date dialog accepts.
     */
    private var yesterdayTimeMills: Long = 0
    private var ymdhmDialog : SweetYMDHMDialog? = null

    override fun createPresenter(): LoginDetailsPresenter {
        return LoginDetailsPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // Requires the AccountInfo extra, which nav2LoginDetails always puts in.
        val accountInfo = bundle.getSerializable(KEY_ACCOUNT_INFO) as AccountInfo
        totalCount = accountInfo.total
        loginInCount = accountInfo.yesterdayCount
        loginOutCount = accountInfo.yesterdayNoCount
    }

    override fun addContentView() {
        mBinding = ActivityDeviceStatusDetailBinding.inflate(layoutInflater)
        // The list binding is bound to the same root, so its recycle view lives inside the
        // activity layout.
        listBinding = PulltorefreshRecycleviewBinding.bind(mBinding!!.root)
        setContentView(mBinding!!.root)
    }

    override fun addEvents() {
        mTitleLayout?.setOnClickListener {
            // The title tap toggles the drop-down: it shows the drop-down when it is absent or
            // hidden and dismisses it otherwise.
            if (mPopupWindow == null || !mPopupWindow!!.isShowing) {
                setExpandView()
                mPopupWindow?.show(mToolbar)
            } else {
                mPopupWindow?.dismiss()
            }
        }
        mBinding?.run {
            xeditSearch?.run {
                val editText = this.xEditText
                if(null != editText) {
                    // Text changes are debounced by 600 ms, and the regex strips all whitespace,
                    // so "  ab c " gives "abc". Blank input clears searchKey and hides the search
                    // button. Non-blank input only stores the key; no request is made until
                    // tvSearch is tapped.
                    RxTextView.textChanges(editText)
                            .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .filter {
                                val isEmpty = StringUtils.isEmpty(it.toString().replace("\\s*".toRegex(), ""))
                                if (isEmpty) {
                                    searchKey = ""
                                    mBinding?.xeditSearch?.xEditText?.isCursorVisible = false
                                    mBinding?.tvSearch?.visibility = View.GONE
                                } else {
                                    mBinding?.xeditSearch?.xEditText?.isCursorVisible = true
                                    mBinding?.tvSearch?.visibility = View.VISIBLE
                                }
                                !isEmpty
                            }
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe { searchKey = it.toString().replace("\\s*".toRegex(), "") }
                }
            }
        }
        setSomeOnClickListeners(mBinding?.xeditSearch?.xEditText, mBinding?.tvSearch, mBinding?.tvRemind)
    }

    override fun initViews() {
        super.initViews()
        mBinding?.tvRemind?.visibility = View.GONE
        initTitleArea()
        mBinding?.xeditSearch?.xEditText?.isCursorVisible = false
        listBinding?.recycleview?.layoutManager = LinearLayoutManager(BaseApplication.getContext())
        listBinding?.recycleview?.setHasFixedSize(true)
        adapter = LoginDetailsAdapter(this)
        listBinding?.recycleview?.adapter = adapter
        enableRefresh(true, true)
        initRefresh()
        // This computes yesterday for the MM/dd menu label, while initDate sets the query day to
        // the same day at midnight.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.DATE, -1)
        initDate()
        selectYearMonth = simpleDateFormatMD.format(calendar.time)
        tvDate?.text = selectYearMonth
    }

    private fun initTitleArea() {
        mCategoryListData.clear()
        // The list is rebuilt in index order 0 to 2 so that mCategoryPos still points at the same
        // entry, and each name gets its count in full-width parentheses.
        mCategoryListData.add(0, Category(ID_STATE_ALL, getString(R.string.pos_entry_all)+"（$totalCount）"))
        mCategoryListData.add(1,Category(ID_STATE_LOGIN_IN, getString(R.string.logindetails_login_in)+"（$loginInCount）"))
        mCategoryListData.add(2,Category(ID_STATE_LOGIN_OUT, getString(R.string.logindetails_login_out)+"（$loginOutCount）"))
        // The title follows the current selection, so a rebuild after the counts change keeps the
        // chosen category.
        setTitle(mCategoryListData[mCategoryPos].name)
        initPopupWindow()
    }

    private fun initDate() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.DATE, -1)
        currentTimeMills = calendar.timeInMillis
        yesterdayTimeMills = calendar.timeInMillis //前一天时间
    }

    /**
     * menuItem opens the date dialog, tapping the edit box reveals the search button, and tvSearch
     * starts a refresh that uses the current searchKey.
     */
    override fun dealClickAction(v: View) {
        if (v === menuItem) {
            showDialog()
        } else if (v === mBinding?.xeditSearch?.xEditText) {
            mBinding?.tvSearch?.visibility = View.VISIBLE
            mBinding?.xeditSearch?.xEditText?.isCursorVisible = true
        } else if (v === mBinding?.tvSearch) {
            setRefresh(true)
        }
    }

    override fun onRetry() {
        loadData(true)
    }

    override fun loadMoreData() {
        loadData(false)
    }

    override fun requestDataRefresh() {
        loadData(true)
    }

    /**
     * On reload the page resets to 1 and the old rows are dropped. On load-more the page is
     * incremented before the request, and doGetLoginDetailsResult undoes that if the request
     * fails.
     */
    private fun loadData(isReload: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeMills
        val format = simpleDateFormat.format(calendar.time)
        if (isReload) {
            nowPage = 1
            mList.clear()
            presenter?.doGetLoginDetailsRequest(HomePageSecondModuleParamsSet.getCountDetailLogsParams(this,format,format,mCategoryId,PAGE_SIZE,nowPage,searchKey))
        } else {
            nowPage++
            presenter?.doGetLoginDetailsRequest(HomePageSecondModuleParamsSet.getCountDetailLogsParams(this,format,format,mCategoryId,PAGE_SIZE,nowPage,searchKey))
        }
    }

    /**
     * The message tells a refresh from a load-more: only a refresh can switch the state view to
     * empty when no rows exist.
     */
    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        when (message?.what) {
            TAG_REFRESH_COMPLETE -> {
                setRefresh(false)
                adapter?.refreshList(mList)
                if (adapter != null && adapter?.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            }

            TAG_LOAD_COMPLETE -> {
                setRefresh(false)
                adapter?.refreshList(mList)
            }
        }
    }

    /**
     * The popup is created once; later calls hand it the rebuilt list so the counts update in
     * place.
     */
    private fun initPopupWindow() {
        if (mPopupWindow == null) {
            mPopupWindow = ListPopWindow(this, mCategoryListData, mCategoryPos, R.layout.pop_window_list)
            mPopupWindow?.setListener(object : IPopWindowActionListener {
                override fun onGetInfoItem(name: String, position: Int) {
                    val categoryId = mCategoryListData[position].id
                    // Picking the category that is already active does nothing, so no reload is
                    // made.
                    if (mCategoryId != categoryId) {
                        mCategoryId = categoryId
                        mCategoryPos = position
                        setTitle(mCategoryListData[position].name)
                        setRefresh(true)
                    }
                }

                override fun onDismiss() {
                    setExpandView()
                }
            })
        } else {
            mPopupWindow?.refresh(mCategoryListData)
        }
    }

    /**
     * State 1 is success and state 2 is failure. A successful result with null data appends
     * nothing and posts no message; it only stops the refresh indicator.
     */
    override fun doGetLoginDetailsResult(state: Int, data: Any?) {
        when(state) {
            1 -> {
                if(null != data) {
                    val list = data as List<Any>
                    mList.addAll(list)
                    // A result for page 1 is a refresh, and any later page is a load-more.
                    mHandler.sendEmptyMessage(if (nowPage == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
                }
                setRefresh(false)
            }
            2 -> {
                setRefresh(false)
                // Rolls back the increment from loadData. If page 3 fails, nowPage returns to 2
                // and the next load-more asks for page 3 again.
                if (nowPage > 1) {
                    nowPage--
                }
                if(null != adapter && adapter?.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
                CommonUtils.showToast(BaseApplication.getContext(),BaseApplication.getApplicationString(R.string.get_data_exception))
            }
        }
    }

    /**
     * Only state 1 is handled. It replaces the three counts and rebuilds the title and popup for
     * the newly chosen day.
     */
    override fun doGetAccountInfoResult(state: Int, data: Any?) {
        when(state) {
            1 -> {
                val accountInfo = data as AccountInfo
                totalCount = accountInfo.total
                loginInCount = accountInfo.yesterdayCount
                loginOutCount = accountInfo.yesterdayNoCount
                initTitleArea()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_custom_layout, menu)
        // The menu item's action view holds the date label. It is filled from selectYearMonth
        // because the menu can be created after initViews has set the date.
        menuItem = menu.findItem(R.id.item_custom).actionView as LinearLayout
        tvDate = menuItem?.findViewById(R.id.tv_title) as TextView?
        tvDate?.text = selectYearMonth
        setSomeOnClickListeners(menuItem)
        return true
    }

    private fun showDialog() {
        if (null == ymdhmDialog) {
            // The dialog is built once, and its point time is set only at creation from
            // currentTimeMills.
            ymdhmDialog = SweetYMDHMDialog(this, monthSelectCallBack,1,1)
            ymdhmDialog?.setPointTimeMills(currentTimeMills)
        }
        ymdhmDialog?.show()
    }

    override fun hasDropDown(): Boolean {
        return true
    }

    /**
     * Validates the picked day and then applies it. Reopening the dialog, or selecting a day that
     * is too late, leaves the current date unchanged until a valid day is confirmed.
     */
    private val monthSelectCallBack = object : MonthSelectView.CallBack {
        override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, seconds: Int, millisecond: Int) {
            val calendar1 = Calendar.getInstance()
            calendar1.set(Calendar.YEAR, year)
            // The picker gives a one-based month, while Calendar months are zero-based.
            calendar1.set(Calendar.MONTH, month - 1)
            calendar1.set(Calendar.DAY_OF_MONTH, date)
            calendar1.set(Calendar.HOUR_OF_DAY, 0)
            calendar1.set(Calendar.MINUTE, 0)
            calendar1.set(Calendar.SECOND, 0)
            calendar1.set(Calendar.MILLISECOND, 0)
            // Any day after yesterday is rejected. Picking today gives today's midnight, which is
            // later than yesterdayTimeMills, so a toast is shown and the dialog stays open.
            if (yesterdayTimeMills < calendar1.timeInMillis) {
                CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getApplicationString(R.string.logindetails_date_tip))
                return
            }
            currentTimeMills = calendar1.timeInMillis
            selectYearMonth = simpleDateFormatMD.format(calendar1.time)
            tvDate?.text = selectYearMonth
            ymdhmDialog?.dismiss()

            presenter?.run {
                // The counts are re-requested for the new day, formatted as yyyy-MM-dd, and the
                // list refresh follows.
                doGetAccountInfoRequest(HomePageSecondModuleParamsSet.getGetAccountInfoParams(this@LoginDetailsActivity,simpleDateFormat.format(calendar1.time)))
            }

            setRefresh(true)
        }

        override fun cancel() {
            ymdhmDialog?.dismiss()
        }
    }

    /**
     * Network state changes need no handling here.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

}
