/*
 * Shows a paged list of user applications, with a month header entity placed before the first row
 * of each month. Refresh, load-more and retry choose between the regular request and the audited
 * request. Both requests update the shared page counters and the header bookkeeping, then call the
 * presenter. The presenter reports back through doShowUserApplyRequestSuccess or
 * doShowUserApplyRequestFailed. On success, each page is sorted, its time strings are reformatted
 * and it is rebuilt into mList. A handler message then pushes mList into the adapter on the next
 * pass and turns load-more off once the last page is reached. A MyApplysNeedRefreshEvent from
 * EventBus starts a new refresh.
 */
package com.teldatro.lib_sign.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.activity.ApplicationDetailActivity
import com.teldatro.lib_sign.adapter.MyApplicationsAdapter
import com.teldatro.lib_sign.event.MyApplysNeedRefreshEvent
import com.teldatro.lib_sign.presenter.MyApplicationsPresenter
import com.teldatro.lib_sign.utils.YMComparator4Apply
import com.teldatro.lib_sign.utils.YMComparator4ApplyByCreateTime
import com.teldatro.lib_sign.view.IMyApplicationsView
import com.teldatro.model.ungroup.ApplyDateEntity
import com.teldatro.model.ungroup.UserApplyEntity
import com.teldatro.model.ungroup.UserApplyList
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.ui.callback.OnPageChanged
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils

import java.util.ArrayList
import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IMyApplicationsView so the presenter can deliver results here; the OnPageChanged
 * callback is implemented with an empty body.
 */
class MyApplicationsFragment : BaseRefreshMvpFragment<IMyApplicationsView, MyApplicationsPresenter>(), IMyApplicationsView, OnPageChanged {
    var mRecyclerView: RecyclerView? = null
    private var activity: Activity? = null

    /**
     * The value -3 sends every load to the audited request instead of loadData; the value is also
     * passed on to ApplicationDetailActivity.
     */
    private var applicationState = 0
    /**
     * Defaults to -1, is sent with both kinds of request and is replaced by
     * changeApplyTypePosition.
     */
    private var applyType = -1
    /**
     * When this is 1, loadData sends the fixed state -777 together with userId; the value is also
     * passed to the adapter and the detail screen.
     */
    private var type = 0
    private var userId = 0
    /**
     * Is 1 by default and 2 when isSortByCreateTime is set; onCreate and getInstance both derive
     * it from that flag so the two stay in step.
     */
    private var orderType = 1
    private var isSortByCreateTime = false
    private var adapter: MyApplicationsAdapter? = null
    /**
     * Comes from the server's pageCount; once totalPage <= nowPage, the second enableRefresh flag
     * is switched off.
     */
    private var totalPage = 0
    /**
     * Is incremented before a load-more request, rolled back on failure and then overwritten by
     * the server's pageNumber on success.
     */
    private var nowPage = 1
    private var applyTypePosition = 0
    /**
     * Mixes ApplyDateEntity headers and UserApplyEntity rows, and is rebuilt from scratch for
     * every response page.
     */
    private val mList = ArrayList<Any>()
    /**
     * Running index stored in each new header's position; it is reset together with dateList only
     * when a refresh starts.
     */
    private var datePosTemp = 0
    /**
     * 不同于mList，仅用作判断。已经有了的时间就记录，不再new ApplyDateEntity，防止重复添加。
     */
    private val dateList = ArrayList<String>()

    /**
     * Stores the new filter and calls setRefresh(true), so the list reloads with the new
     * applyType.
     */
    fun changeApplyTypePosition(applyTypePosition: Int, applyType: Int) {
        this.applyTypePosition = applyTypePosition
        this.applyType = applyType
        setRefresh(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads each argument with the current field as its default, so values written by
        // getInstance are restored the same way after recreation; orderType is not in the bundle
        // and is recomputed from the flag.
        arguments?.let {
            applicationState = it.getInt("applicationState", applicationState)
            applyType = it.getInt("applyType", applyType)
            isSortByCreateTime = it.getBoolean("isSortByCreateTime", isSortByCreateTime)
            orderType = if (isSortByCreateTime) 2 else 1
            type = it.getInt("type", type)
            userId = it.getInt("userId", userId)
        }
        // An activity passed to getInstance is kept; after recreation that field is empty and the
        // host activity is used instead.
        if (activity == null) {
            activity = getActivity()
        }
        // Paired with the unregister in onDestroy; while registered, onEventMainThread can trigger
        // refreshes.
        EventBus.getDefault()
            .register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending TAG_REFRESH_COMPLETE or TAG_LOAD_COMPLETE message so handleMessage
        // does not run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault()
            .unregister(this)
    }

    override fun createPresenter(): MyApplicationsPresenter {
        return MyApplicationsPresenter()
    }

    /**
     * Refresh and retry pass true, which resets to page 1 and clears the header bookkeeping;
     * load-more passes false, which moves to the next page.
     */
    override fun requestDataRefresh() {
        if (applicationState == -3) {
            loadAuditedData(true)
        } else {
            loadData(true)
        }

    }

    override fun loadMoreData() {
        if (applicationState == -3) {
            loadAuditedData(false)
        } else {
            loadData(false)
        }
    }

    override fun onRetry() {
        if (applicationState == -3) {
            loadAuditedData(true)
        } else {
            loadData(true)
        }
    }

    override fun fetchData() {}
    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_my_applications
    }

    override fun initView() {
        mRecyclerView = rootView.findViewById(R.id.recycleview)

        // Both flags start on; handleMessage later turns the second one off when no further page
        // exists.
        enableRefresh(true, true)

        mStateView.setEmptyResource(R.layout.view_empty)
        mStateView.showContent()

        val manager = LinearLayoutManager(context)
        mRecyclerView?.layoutManager = manager


        mRecyclerView?.setHasFixedSize(true)


        adapter = MyApplicationsAdapter(activity, isSortByCreateTime, type).apply {
            // Rows in the adapter can be month headers; only a UserApplyEntity opens the detail
            // screen, so clicks on headers are ignored.
            setOnItemClickListener{ view, position ->
                val `object` = adapter!!.getList()[position]!!
                if (`object` !is UserApplyEntity) {
                    return@setOnItemClickListener
                }
                val intent = Intent(this@MyApplicationsFragment.getActivity(), ApplicationDetailActivity::class.java)
                ApplicationDetailActivity.setIntentData(
                    intent,
                    `object`,
                    this@MyApplicationsFragment.applicationState,
                    this@MyApplicationsFragment.type
                )
                startActivity(intent)
            }
        }
        mRecyclerView?.adapter = adapter


        initRefresh()
    }

    override fun dealClickAction(v: View) {}

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onPageSelected(position: Int) {
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        when (message.what) {
            // For the first page, the adapter is cleared before mList is set, so earlier pages are
            // discarded.
            TAG_REFRESH_COMPLETE -> {
                setRefresh(false)
                adapter?.clearList()
                adapter?.setList(mList)
                adapter?.notifyDataSetChanged()
                // For example, pageCount 3 with pageNumber 3 turns the second flag off, while
                // pageNumber 2 leaves it on.
                if (totalPage <= nowPage) {
                    enableRefresh(true, false)
                } else {
                    enableRefresh(true, true)
                }

                if (adapter != null && adapter!!.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            }
            // Unlike the refresh case, the adapter is not cleared before setList, and the empty or
            // content state is not re-evaluated.
            TAG_LOAD_COMPLETE -> {
                setRefresh(false)
                adapter?.setList(mList)
                adapter?.notifyDataSetChanged()
                if (totalPage <= nowPage) {
                    enableRefresh(true, false)
                }
            }
            else -> {
            }
        }
    }

    /**
     * nowPage takes the server's pageNumber, so page 1 posts the refresh message and any later
     * page posts the load message.
     */
    override fun doShowUserApplyRequestSuccess(listEntity: UserApplyList?) {
        totalPage = listEntity!!.pageCount
        nowPage = listEntity.pageNumber
        val listData = listEntity.content
        initAdapterList(listData)
        mHandler.sendEmptyMessage(if (nowPage == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
    }

    /**
     * Undoes the increment made by requestData or requestAuditedData, so the next load-more asks
     * for the same page again; page 1 is never decremented.
     */
    override fun doShowUserApplyRequestFailed() {
        setRefresh(false)
        if (nowPage > 1) {
            nowPage--
        }
        if (adapter != null && adapter!!.itemCount == 0) {
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
        }
    }

    /**
     * Sorts the page in place and clears mList. It then rewrites startWork, afterWork and
     * createTime by replacing "T", or else the space, with the R.string.ri text. Display strings
     * are cut from index 8 of the result, and a header is added for each month not yet in
     * dateList. For example, "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd" + ri + "HH:mm:ss".
     */
    private fun initAdapterList(listData: List<UserApplyEntity>) {
        if (isSortByCreateTime) {
            Collections.sort(listData, YMComparator4ApplyByCreateTime())
        } else {
            Collections.sort(listData, YMComparator4Apply())
        }
        val size = listData.size

        if (!mList.isEmpty()) {
            mList.clear()
        }
        for (i in 0 until size) {
            val userApplyEntity = listData[i]
            if (userApplyEntity.startWork != null) {
                userApplyEntity.startWork = if (userApplyEntity.startWork
                        .contains("T")
                ) {
                    userApplyEntity.startWork.replace(
                        "T",
                        getString(R.string.ri)
                    )
                } else {
                    userApplyEntity.startWork.replace(
                        " ",
                        getString(R.string.ri)
                    )
                }
                // The length check guards the substring calls that start at index 8, where the
                // "dd" day digits begin.
                if (!StringUtils.isEmpty(userApplyEntity.startWork) && userApplyEntity.startWork.length > 8) {
                    // With ruleType 1 only "dd" plus the ri text is kept. Otherwise the string
                    // runs from "dd" up to length - 3, dropping ":ss"; for a 19-character input,
                    // it ends at index 16.
                    if (userApplyEntity.ruleType == 1) {
                        val str = userApplyEntity.startWork.substring(
                            8,
                            userApplyEntity.startWork.indexOf(getString(R.string.ri)) + getString(R.string.ri).length
                        )
                        userApplyEntity.startWork4Show = str
                    } else {
                        val str = userApplyEntity.startWork.substring(
                            8,
                            userApplyEntity.startWork.length - 3
                        )
                        userApplyEntity.startWork4Show = str
                    }

                    //当系统语言不是中文时，汉字转日期
                    if (!LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", ignoreCase = true)) {
                        // Takes the "dd" digits and replaces everything up to and including the ri
                        // text with the result of DateChangeUtils.getDayShort. For ruleType 1,
                        // nothing follows the ri text, so only that result remains.
                        val date = userApplyEntity.startWork.substring(8, 10)
                        userApplyEntity.startWork4Show = DateChangeUtils.getDayShort(date) + userApplyEntity.startWork4Show
                            .subSequence(
                                userApplyEntity.startWork4Show.indexOf(getString(R.string.ri)) + getString(R.string.ri).length,
                                userApplyEntity.startWork4Show.length
                            )
                    }
                } else {
                    userApplyEntity.startWork4Show = ""
                }

                //处理日期
                if (!isSortByCreateTime) {
                    val date = userApplyEntity.startWork.substring(0, 7)
                    if (!dateList.contains(date)) {
                        val entity = ApplyDateEntity()
                        //系统语言不是中文时直接显示 yyyy-MM，否则替换为年月
                        if (!LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", ignoreCase = true)) {
                            entity.dateStr = date
                        } else {
                            // Turns "yyyy-MM" into yyyy + year text + MM + month text.
                            entity.dateStr = date.replace("-", getString(R.string.year)) + getString(R.string.month)
                        }
                        entity.position = datePosTemp
                        mList.add(entity)
                        dateList.add(date)
                        datePosTemp++
                    }
                }
            }
            // Same formatting rules as startWork, but afterWork never creates a header.
            if (userApplyEntity.afterWork != null) {
                userApplyEntity.afterWork = if (userApplyEntity.afterWork.contains("T")) {
                    userApplyEntity.afterWork.replace(
                        "T",
                        getString(R.string.ri)
                    )
                } else {
                    userApplyEntity.afterWork.replace(
                        " ",
                        getString(R.string.ri)
                    )
                }
                if (!StringUtils.isEmpty(userApplyEntity.afterWork) && userApplyEntity.afterWork.length > 8) {
                    if (userApplyEntity.ruleType == 1) {
                        val str = userApplyEntity.afterWork.substring(
                            8,
                            userApplyEntity.afterWork.indexOf(getString(R.string.ri)) + getString(R.string.ri).length
                        )
                        userApplyEntity.afterWork4Show = str
                    } else {
                        val str = userApplyEntity.afterWork.substring(
                            8,
                            userApplyEntity.afterWork.length - 3
                        )
                        userApplyEntity.afterWork4Show = str
                    }

                    if (!LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", ignoreCase = true)) {
                        val date = userApplyEntity.afterWork.substring(8, 10)
                        userApplyEntity.afterWork4Show = DateChangeUtils.getDayShort(date) + userApplyEntity.afterWork4Show
                            .subSequence(
                                userApplyEntity.afterWork4Show.indexOf(getString(R.string.ri)) + getString(R.string.ri).length,
                                userApplyEntity.afterWork4Show.length
                            )
                    }
                } else {
                    userApplyEntity.afterWork4Show = ""
                }
            }

            // createTime is reformatted only when sorting by create time; otherwise
            // createTime4Show is left as received.
            if (isSortByCreateTime) {
                if (userApplyEntity.createTime != null) {
                    userApplyEntity.createTime = if (userApplyEntity.createTime.contains("T")) {
                        userApplyEntity.createTime.replace(
                            "T",
                            getString(R.string.ri)
                        )
                    } else {
                        userApplyEntity.createTime.replace(
                            " ",
                            getString(R.string.ri)
                        )
                    }
                    if (!StringUtils.isEmpty(userApplyEntity.createTime) && userApplyEntity.createTime.length > 8) {
                        if (!LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", ignoreCase = true)) {
                            val date = userApplyEntity.createTime.substring(8, 10)
                            // From "yyyy-MM-dd" + ri + "HH:mm:ss", index 10 to length - 3 yields
                            // ri + "HH:mm". The ri text is then replaced by the getDayShort result
                            // for "dd".
                            val endDate = userApplyEntity.createTime.substring(10, userApplyEntity.createTime.length - 3)
                            userApplyEntity.createTime4Show = endDate.replace(
                                getString(R.string.ri),
                                DateChangeUtils.getDayShort(date)
                            )
                        } else {
                            // The Chinese form keeps "dd" + ri + "HH:mm".
                            val str = userApplyEntity.createTime.substring(8, userApplyEntity.createTime.length - 3)
                            userApplyEntity.createTime4Show = str
                        }
                    } else {
                        userApplyEntity.createTime4Show = ""
                    }
                }
            }

            // In create-time mode, headers come from the first seven characters of createTime,
            // using the same dateList check as in startWork mode.
            if (isSortByCreateTime && userApplyEntity.createTime != null) {
                val date = userApplyEntity.createTime.substring(0, 7)
                if (!dateList.contains(date)) {
                    val entity = ApplyDateEntity()
                    if (!LanguageUtils.getSysLanguage(requireContext()).language.equals("zh", ignoreCase = true)) {
                        entity.dateStr = date
                    } else {
                        entity.dateStr = date.replace("-", getString(R.string.year)) + getString(R.string.month)
                    }
                    entity.position = datePosTemp
                    mList.add(entity)
                    dateList.add(date)
                    datePosTemp++
                }
            }

            // An entity goes into mList only when startWork4Show or createTime4Show is non-null. A
            // null startWork leaves startWork4Show with whatever value it arrived with.
            if (userApplyEntity.startWork4Show != null || userApplyEntity.createTime4Show != null) {
                mList.add(userApplyEntity)
            }
        }
    }

    private fun loadData(isClear: Boolean) {
        if (type == 1) {
            //type 为 1 时以 -777 作为状态并带上 userId 请求
            requestData(isClear, -777, userId)
        } else {
            if (applyTypePosition == 0) {
                requestData(isClear, applicationState, 0)
            } else {
                requestData(isClear, applicationState, 0)
            }
        }
    }

    /**
     * The applicationState and userId parameters shadow the fields of the same names, while
     * applyType, orderType and type come from the fields. A refresh resets nowPage, totalPage,
     * datePosTemp and dateList together; load-more only advances nowPage.
     */
    private fun requestData(isClear: Boolean, applicationState: Int, userId: Int) {
        if (isClear) {
            nowPage = 1
            totalPage = 0
            datePosTemp = 0
            dateList.clear()
        } else {
            nowPage++
        }
        presenter?.doShowUserApplyRequest(
            this,
            nowPage,
            applicationState,
            applyType,
            orderType,
            userId,
            type
        )
    }

    private fun loadAuditedData(isClear: Boolean) {
        requestAuditedData(isClear)
    }

    /**
     * Uses the same page and header bookkeeping as requestData, but the presenter call carries no
     * state, userId or type.
     */
    private fun requestAuditedData(isClear: Boolean) {
        if (isClear) {
            nowPage = 1
            totalPage = 0
            datePosTemp = 0
            dateList.clear()
        } else {
            nowPage++
        }
        presenter?.getAuditedApplyInfo(this, nowPage, orderType, applyType)
    }

    /**
     * Delivered on the main thread, so setRefresh can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MyApplysNeedRefreshEvent?) {
        setRefresh(true)
    }

    companion object {
        /**
         * The two message codes tell handleMessage whether the data is a first page, which
         * replaces the list, or a later page.
         */
        private const val TAG_REFRESH_COMPLETE = 0x1003
        private const val TAG_LOAD_COMPLETE = 0x1004
        /**
         * Writes the fields directly and also stores the same values in arguments, so onCreate
         * restores them after recreation. The activity is kept only in the field.
         */
        fun getInstance(
            applicationState: Int,
            applyType: Int,
            activity: Activity?,
            isSortByCreateTime: Boolean,
            type: Int,
            userId: Int
        ): MyApplicationsFragment {
            val fragment = MyApplicationsFragment()
            fragment.applicationState = applicationState
            fragment.applyType = applyType
            fragment.activity = activity
            fragment.isSortByCreateTime = isSortByCreateTime
            fragment.orderType = if (isSortByCreateTime) 2 else 1
            fragment.type = type
            fragment.userId = userId
            fragment.arguments = Bundle().apply {
                putInt("applicationState", applicationState)
                putInt("applyType", applyType)
                putBoolean("isSortByCreateTime", isSortByCreateTime)
                putInt("type", type)
                putInt("userId", userId)
            }
            return fragment
        }
    }
}
