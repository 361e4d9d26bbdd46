/*
 * Loads a paged list of problems from "shopweb-check/problem/getProblemsApp" and shows it in a
 * RecyclerView, one page of mLimit rows at a time. The host pushes filter groups and sort orders
 * in through setList, refreshProblemList, setAllList and setTimeSort, and getParams turns them
 * into request body parameters while recording the applied values in searchInfoBean. Each response
 * is staged in mListData, and a 4097 or 4098 message to mHandler then moves it into the adapter,
 * either replacing the first page or appending a later one. mPage is shared by the load paths and
 * is rolled back when a later page fails. The host learns about finished refreshes and, for
 * modeType 1, the counts through IProblemFragmentCallback.
 */
package com.teldatro.libproblem.fragment

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemMultiModeAdapter
import com.teldatro.model.problem.NewProblemChangeResult
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.problem.ProblemMultiModeBean
import com.teldatro.model.problem.ProblemStatisticResult
import com.teldatro.model.problem.SearchInfo
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DateChangeUtils.DateStyle
import com.teldatro.utils.RecyclerViewUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import org.json.JSONObject

class ProblemChangeFragment : BaseChangeFragment() {

    /**
     * Zero-based page number; getProblemList sends it as the offset mPage * mLimit, so page 2
     * requests rows from index 40.
     */
    private var mPage = 0
    /**
     * Set from data.total of a modeType 1 response.
     */
    private var mTotalCount = 0
    /**
     * Created in initViews, so scrollToTop must not run before initViews.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Picks the relatedType body parameter in getProblemList (0→4, 1→1, 2→2, 3→5); any other value
     * sends no relatedType and skips getParams. It is also compared with currentItemPosition to
     * decide whether to load at once.
     */
    private var problemType: Int = 0
    /**
     * Page size, sent as "num" and used as the multiplier for "index".
     */
    private val mLimit = 20
    /**
     * Inflated once in onCreateView; addEvents and initViews read it, so they depend on
     * onCreateView having run first.
     */
    private lateinit var binding: CommonRefreshRecyclerviewBinding
    /**
     * Staging buffer for the most recent page only, not the full list; refresh and load-more clear
     * it before requesting, and handlerMessage copies it into the adapter.
     */
    var mListData: MutableList<ProblemMultiModeBean> = mutableListOf()

    /**
     * May be null; every use goes through a safe call, so notifications are then skipped.
     */
    private var callback: IProblemFragmentCallback? = null
    lateinit var adapter: ProblemMultiModeAdapter

    /**
     * Sort orders are only sent when above -1, so a caller passes -1 to leave one out. Starting at
     * 0 means createTimeOrder and commentTimeOrder are sent with 0 by default, while priorityOrder
     * and expirationOrder are only sent when allList is non-empty.
     */
    private var createOrder: Int = 0
    private var commentOrder: Int = 0
    private var priorityOrder: Int = 0
    private var expirationOrder: Int = 0

    /**
     * Filter groups, each identified by its id; getParams maps each known id to one request
     * parameter. Null or empty means only the create and comment orders are sent.
     */
    private var allList: List<ProblemFilterResult?>? = mutableListOf()
    /**
     * Makes sure the automatic first load happens once, either from initViews for the current tab
     * or from the first onRealResume.
     */
    private var isFirst = true

    private var currentItemPosition: Int = 0

    /**
     * Replaced by a fresh SearchInfo on every getParams call and filled with the filters that were
     * sent; the adapter receives it when the first page is applied.
     */
    var searchInfoBean: SearchInfo? = null

    /**
     * getParams resets this to empty and rebuilds it from group 0 whenever allList is non-empty,
     * so the starting value does not carry into such a request.
     */
    private var mProblemStatuses: String = "-3,-4,-5,-6,3,4,5"

    /**
     * 1 makes the response parse as NewProblemChangeResult; any other value parses the raw string
     * into ProblemStatisticResult rows. It is also sent as the "modeType" parameter.
     */
    var modeType: Int = 1

    /**
     * Sent as "nodeIds" when non-empty, and only on the non-empty allList path of getParams.
     */
    var shopIds: String? = ""

    companion object {
        private const val TAG = "ProblemChangeFragment"
        /**
         * Sets the fields straight on the new instance instead of through arguments; the tab index
         * and currentItemPosition are compared later in initViews.
         */
        @JvmStatic
        fun getInstance(
            problemType: Int,
            currentItemPosition: Int,
            modeType: Int,
            callback: IProblemFragmentCallback?
        ): ProblemChangeFragment {
            val fragment = ProblemChangeFragment()
            fragment.problemType = problemType
            fragment.callback = callback
            fragment.currentItemPosition = currentItemPosition
            fragment.modeType = modeType
            return fragment
        }
    }

    /**
     * Nothing needs releasing on pause.
     */
    override fun onRealPause() {}

    // 4097：首页数据加载完成；4098：加载更多完成
    override fun handlerMessage(message: Message) {
        // Runs on mHandler after a response has been staged. Any exception while updating the
        // adapter is printed and swallowed so one bad page does not end the screen.
        try {
            when (message.what) {
                // First page: the adapter gets the current filters and tab before the rows, the
                // host is told the refresh ended, refresh is enabled again, and then the rows
                // replace the old ones or the retry state is shown.
                4097 -> {
                    adapter.updateParams(searchInfoBean, problemType)
                    callback?.onRefreshEnd(problemType)
                    enableRefresh(true, true)
                    val isEmpty = ListUtils.isEmpty(mListData)
                    if (!isEmpty) {
                        binding.stateview.showContent()
                        // Clearing first makes a new first page replace the earlier results
                        // instead of adding to them.
                        adapter.clearList()
                        adapter.setList(mListData)
                        adapter.notifyDataSetChanged()
                    } else {
                        // With an empty result the old rows are still cleared, so a filter that
                        // matches nothing leaves no stale items behind the retry state.
                        adapter.clearList()
                        adapter.notifyDataSetChanged()
                        binding.stateview.showRetry()
                    }
                }

                // Later pages append the staged rows to the list returned by adapter.getList(); an
                // empty page changes nothing and sends no notification.
                4098 -> {
                    if (!ListUtils.isEmpty(mListData)) {
                        val dataList: MutableList<ProblemMultiModeBean> = adapter.getList()
                        dataList.addAll(mListData)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * -1 because the view is built through view binding in onCreateView rather than from a layout
     * id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Only inflates when rootView is null, so a repeated onCreateView returns the same view
        // and keeps the same binding.
        if (rootView == null) {
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun addEvents() {
        // Sets view_empty as the error resource of the state view.
        binding.stateview.setErrorResource(R.layout.view_empty)
    }

    override fun initViews() {
        layoutManager = LinearLayoutManager(activity)
        // Fixed size plus disabled change animations keep notifyDataSetChanged from re-measuring
        // the list or flashing its rows.
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = layoutManager
        (binding.recyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The adapter exists before any load can start; handlerMessage assumes it is initialised.
        adapter = ProblemMultiModeAdapter(activity)
        binding.recyclerview.adapter = adapter

        // The tab that is visible when created starts loading right away, passing 200 as the
        // second argument to setRefresh. Clearing isFirst stops onRealResume from starting a
        // second load.
        if (problemType == currentItemPosition) {
            isFirst = false
            setRefresh(true, 200)
        }
    }

    override fun onRealResume() {
        // Tabs that were not current load the first time they resume, and only that first time.
        if (isFirst) {
            isFirst = false
            setRefresh(true)
        }
    }

    /**
     * Stores the sort orders and filter groups without loading; the new values apply on the next
     * refresh or load-more.
     */
    fun setList(
        createOrder: Int,
        commentOrder: Int,
        priorityOrder: Int,
        expirationOrder: Int,
        list: List<ProblemFilterResult?>?
    ) {
        this.createOrder = createOrder
        this.commentOrder = commentOrder
        this.priorityOrder = priorityOrder
        this.expirationOrder = expirationOrder
        this.allList = list
    }

    /**
     * Same storage as setList, followed by a refresh from the first page so the new filters take
     * effect at once.
     */
    fun refreshProblemList(
        createOrder: Int,
        commentOrder: Int,
        priorityOrder: Int,
        expirationOrder: Int,
        list: List<ProblemFilterResult?>?
    ) {
        this.createOrder = createOrder
        this.commentOrder = commentOrder
        this.priorityOrder = priorityOrder
        this.expirationOrder = expirationOrder
        this.allList = list
        setRefresh(true)
    }

    /**
     * Needs initViews to have set layoutManager.
     */
    fun scrollToTop() {
        RecyclerViewUtils.scrollToTop(binding.recyclerview, layoutManager)
    }

    /**
     * Reloads from page 0 with isCancel false; setTimeSort uses this path.
     */
    fun refreshDataNoneCancel() {
        mListData.clear()
        mPage = 0
        getProblemList(false)
    }

    /**
     * 切换模式后从第一页重新加载列表
     */
    fun refreshDataWithModeType(modeType: Int) {
        // Page and buffer are reset and modeType set before the request, because getProblemList
        // reads modeType to choose both the parameter and the response parser.
        mListData.clear()
        mPage = 0
        this.modeType = modeType
        getProblemList(true)
    }

    /**
     * Pull-to-refresh: resets to page 0 so the response is delivered as message 4097 and replaces
     * the list.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        mListData.clear()
        mPage = 0
        getProblemList(true)
    }

    /**
     * The buffer is cleared first because only the new page must be staged; the rows already shown
     * live in the adapter.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        mListData.clear()
        getProblemsNext()
    }

    /**
     * Drops any queued list updates so handlerMessage does not run them after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mHandler.hasMessages(4097)) {
            mHandler.removeMessages(4097)
        }
        if (mHandler.hasMessages(4098)) {
            mHandler.removeMessages(4098)
        }
    }

    /**
     * The increment comes before the request; both onFailure handlers decrement it again for later
     * pages, so a failed load of page 3 (index 60) goes back to page 2 and the next load-more asks
     * for page 3 again.
     */
    private fun getProblemsNext() {
        mPage++
        getProblemList(true)
    }

    /**
     * 返回指定 id 的筛选项在 allList 中的位置，找不到时返回 -1
     */
    private fun getRealPos(id: Int): Int {
        // Counts entries until the id matches. With no match the counter ends equal to the size
        // and -1 is returned; for ids [3, 0, 5] and id 0 the result is 1. A null allList has size
        // 0 and returns -1, and null entries never match.
        var pos = 0
        allList?.let {
            for (item in it) {
                KLog.i(TAG, "search id:$id ,current item id:${item?.id} pos:$pos")
                if (id == item?.id) {
                    break
                }
                pos++
            }
        }
        if (pos >= allList?.size ?: 0) {
            return -1
        }
        return pos
    }

    /**
     * 设定过滤条件
     */
    private fun getParams(params: OkHttpRequestParams) {
        // A new object on every call keeps filters from the previous request out of this one.
        searchInfoBean = SearchInfo()
        // With no filter groups only the create and comment orders are sent; statuses, nodeIds,
        // the other two orders and every filter are skipped.
        if (ListUtils.isEmpty(allList)) {
            if (createOrder > -1) {
                params.addBodyParameter("createTimeOrder", createOrder)
            }
            if (commentOrder > -1) {
                params.addBodyParameter("commentTimeOrder", commentOrder)
            }
            return
        }

        // One local per filter group, filled in the loops below and sent afterwards. Most start
        // null and are only sent when set, while sourceNum and mSourceType start empty.
        var mContacts: String? = null
        var mContactsUserId: String? = null
        var mTaskId: String? = null
        var mTaskName: String? = null
        var mUserName: String? = null
        var mTagIds: String? = null
        var mOpenStatus: String? = null
        var mTimeStart: String? = null
        var mTimeEnd: String? = null
        var mExpiredStart: String? = null
        var mExpiredEnd: String? = null
        var sourceNum: String? = ""
        var mSourceType: String? = ""
        var mProblemClassify: String? = null
        var isInvalid: String? = null
        var isReformed: String? = null
        var priority: String? = null
        var isAutoPass: String? = null
        var ccUserId: String? = null
        var relatedIds: String? = null
        var departmentType = ""
        var rejctClaimNum: String? = null
        var supResult = ""

        // Cleared so the statuses reflect only what is checked in group 0 now.
        mProblemStatuses = ""
        // Group 0 holds the status choices; its first entry is skipped by starting the loop at
        // index 1. Ids 0 and 1 overwrite the whole string, while ids 2 to 10 append ",code" to
        // what is there. So order matters: starting from empty, checked ids 2 then 3 give ",3" and
        // then ",3,4", and a later checked 0 would replace that result.
        if (getRealPos(0) > -1) {
            val list: List<ProblemFilterData?>? = allList?.get(getRealPos(0))?.list
            list?.let {
                for (i in 1 until it.size) {
                    // Each entry in this list is dereferenced with !!, so null entries throw here.
                    val id = it[i]!!.id
                    if (it[i]!!.isChecked) {
                        KLog.i(
                            TAG,
                            "整改流程： $i id:$id check: ${it[i]!!.isChecked}"
                        )
                        when (id) {
                            0 -> mProblemStatuses = "3,4,5,2,-3,-4,-5,-6,7,9"
                            1 -> mProblemStatuses = "5"
                            2 -> mProblemStatuses = String.format(
                                "%s,3",
                                mProblemStatuses
                            )

                            3 -> mProblemStatuses = String.format(
                                "%s,4",
                                mProblemStatuses
                            )

                            4 -> mProblemStatuses = String.format(
                                "%s,2",
                                mProblemStatuses
                            )

                            5 -> mProblemStatuses = String.format(
                                "%s,-5",
                                mProblemStatuses
                            )

                            6 -> mProblemStatuses = String.format(
                                "%s,-3",
                                mProblemStatuses
                            )

                            7 -> mProblemStatuses = String.format(
                                "%s,-4",
                                mProblemStatuses
                            )

                            8 -> mProblemStatuses = String.format(
                                "%s,-6",
                                mProblemStatuses
                            )

                            9 -> mProblemStatuses = String.format(
                                "%s,7",
                                mProblemStatuses
                            )

                            10 -> mProblemStatuses = String.format(
                                "%s,9",
                                mProblemStatuses
                            )
                        }
                    }
                }
            }
        }

        KLog.i(TAG, " mProblemStatuses  :$mProblemStatuses")
        // Nothing checked in group 0 leaves the string empty, and then no problemStatuses
        // parameter is sent.
        if (!TextUtils.isEmpty(mProblemStatuses)) {
            params.addBodyParameter("problemStatuses", mProblemStatuses)
        }

        val openStatus = StringBuilder()
        val mIds = shopIds

        // sourceNum is found in its own pass because the group 4 mapping below depends on it,
        // wherever group 3 sits in allList.
        for (item in allList!!) {
            if (item!!.id == 3) {
                sourceNum = getSourceNum(item.list)
            }
        }

        // Main pass. In the single-value groups (1, 2, 5, 16, 19, 21) the last checked entry wins
        // because each checked one overwrites the local.
        for (item in allList!!) {
            when (item!!.id) {
                1 -> {
                    for (detail in item.list!!) {
                        if (detail!!.isChecked) {
                            // A value of "0" is filtered out when parameters are added, so only
                            // other ids reach the request.
                            isInvalid = detail.id.toString()
                        }
                    }
                }

                5 -> {
                    for (detailAUto in item.list!!) {
                        if (detailAUto!!.isChecked) {
                            // Id 2 becomes an empty string, which is still non-null, so
                            // "isAutoPass" is then sent with an empty value.
                            isAutoPass = if (detailAUto.id == 2) "" else detailAUto.id.toString()
                        }
                    }
                }

                4 -> {
                    // Builds a comma-terminated list of sourceTypes codes from the checked
                    // entries, skipping id 0. The codes each entry adds depend on the exact
                    // sourceNum string from group 3; a combination not listed in the when adds
                    // nothing.
                    val sourceTypeBuilder = StringBuilder()
                    for (detailArgument in item.list!!) {
                        if (detailArgument!!.isChecked && detailArgument.id != 0) {
                            when (sourceNum) {
                                "1" -> {
                                    // For these sourceNum cases entries are matched by display
                                    // name against the string resources, so the comparison follows
                                    // the current locale's text.
                                    if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.btn_manage_xianxun_video
                                        )
                                    ) {
                                        sourceTypeBuilder.append("13,")
                                    } else if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.store_home_cruise
                                        )
                                    ) {
                                        sourceTypeBuilder.append("14,")
                                    } else if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.stores_introspection
                                        )
                                    ) {
                                        sourceTypeBuilder.append("17,")
                                    }
                                }

                                "2" -> {
                                    if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.btn_manage_xianxun_video
                                        )
                                    ) {
                                        sourceTypeBuilder.append("21,")
                                    } else if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.store_home_cruise
                                        )
                                    ) {
                                        sourceTypeBuilder.append("15,")
                                    }
                                }

                                "3" -> {
                                    // Id 10 also adds 11, so checking it gives "10,11,".
                                    if (detailArgument.id == 10) {
                                        sourceTypeBuilder.append(detailArgument.id).append(",")
                                            .append("11,")
                                    } else {
                                        sourceTypeBuilder.append(detailArgument.id).append(",")
                                    }
                                }

                                "1,2" -> {
                                    // For "1,2" one checked name adds the codes of both
                                    // categories, such as "13,21,".
                                    if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.btn_manage_xianxun_video
                                        )
                                    ) {
                                        sourceTypeBuilder.append("13,21,")
                                    } else if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.store_home_cruise
                                        )
                                    ) {
                                        sourceTypeBuilder.append("14,15,")
                                    } else if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.stores_introspection
                                        )
                                    ) {
                                        sourceTypeBuilder.append("17,")
                                    }
                                }

                                "1,3" -> {
                                    // Mixed cases match the named entries first and add the
                                    // entry's own id plus its mapped code; any other entry
                                    // contributes its id, with 10 again adding 11.
                                    if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.btn_manage_xianxun_video
                                        )
                                    ) {
                                        sourceTypeBuilder.append(detailArgument.id)
                                            .append(",")
                                            .append("13,")
                                    } else if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.store_home_cruise
                                        )
                                    ) {
                                        sourceTypeBuilder.append(detailArgument.id)
                                            .append(",")
                                            .append("14,")
                                    } else if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.stores_introspection
                                        )
                                    ) {
                                        sourceTypeBuilder.append(detailArgument.id)
                                            .append(",")
                                            .append("17,")
                                    } else if (detailArgument.id == 10) {
                                        sourceTypeBuilder.append(detailArgument.id).append(",")
                                            .append("11,")
                                    } else {
                                        sourceTypeBuilder.append(detailArgument.id).append(",")
                                    }
                                }

                                "2,3" -> {
                                    if (detailArgument.name == mContext?.resources?.getString(R.string.btn_manage_xianxun_video)) {
                                        sourceTypeBuilder.append(detailArgument.id)
                                            .append(",")
                                            .append("21,")
                                    } else if (detailArgument.name == mContext?.resources?.getString(
                                            R.string.store_home_cruise
                                        )
                                    ) {
                                        sourceTypeBuilder.append(detailArgument.id)
                                            .append(",")
                                            .append("15,")
                                    } else if (detailArgument.id == 10) {
                                        sourceTypeBuilder.append(detailArgument.id).append(",")
                                            .append("11,")
                                    } else {
                                        sourceTypeBuilder.append(detailArgument.id).append(",")
                                    }
                                }

                                "", "0", "1,2,3" -> {
                                    // With no category chosen, "0", or all three, entries are
                                    // matched by id: 9 adds 13 and 21, 8 adds 14 and 15, 12 adds
                                    // 17, 10 adds 11, and any other id adds only itself.
                                    if (detailArgument.id == 9) {
                                        sourceTypeBuilder.append(detailArgument.id).append(",")
                                            .append("13,21,")
                                    } else if (detailArgument.id == 8) {
                                        sourceTypeBuilder.append(detailArgument.id).append(",")
                                            .append("14,15,")
                                    } else if (detailArgument.id == 12) {
                                        sourceTypeBuilder.append(detailArgument.id).append(",")
                                            .append("17,")
                                    } else if (detailArgument.id == 10) {
                                        sourceTypeBuilder.append(detailArgument.id).append(",")
                                            .append("11,")
                                    } else {
                                        sourceTypeBuilder.append(detailArgument.id).append(",")
                                    }
                                }
                            }
                        }
                    }
                    // Drops the trailing comma, for example "13,14," becomes "13,14". When nothing
                    // was appended, the when below fills in a set by category; for sourceNum "" or
                    // "0" it matches no case, so mSourceType stays empty and sourceTypes is not
                    // sent.
                    mSourceType = sourceTypeBuilder.toString()
                    if (!TextUtils.isEmpty(mSourceType)) {
                        mSourceType = mSourceType!!.substring(0, mSourceType!!.length - 1)
                    } else {
                        // 未选具体来源时按来源大类取全部类型
                        when (sourceNum) {
                            "1" -> mSourceType = "13,14,17"
                            "2" -> mSourceType = "15,21"
                            "3" -> mSourceType = "1,6,8,9,10,11,12,16"
                            "1,2" -> mSourceType = "13,14,15,17,21"
                            "1,3" -> mSourceType = "1,6,8,9,10,11,12,13,14,16,17"
                            "2,3" -> mSourceType = "1,6,8,9,10,11,12,15,16,21"
                            "1,2,3" -> mSourceType = "1,6,8,9,10,11,12,13,14,15,16,17,21"
                        }
                    }
                    // Logs the final source types string.
                    KLog.i(TAG, "source types : $mSourceType")
                }

                // Collects the ids of every checked entry except id 10 with a trailing comma; the
                // comma is removed when "openStatus" is added.
                13 -> {
                    for (detailOpen in item.list!!) {
                        if (detailOpen!!.isChecked && detailOpen.id != 10) {
                            openStatus.append(detailOpen.id).append(",")
                        }
                    }
                }

                // Groups 14, 15, 17, 18, 10 and 20 carry one chosen object instead of checkboxes,
                // and only its id (or name and userId for group 12) is kept.
                14 -> mTagIds = item.shop?.id
                15 -> {
                    mUserName = item.contact?.id
                }

                17 -> ccUserId = item.contact?.id
                18 -> relatedIds = item.contact?.id

                16 -> {
                    for (detailUser in item.list!!) {
                        if (detailUser!!.isChecked) {
                            isReformed = if (detailUser.id == 2) "" else detailUser.id.toString()
                        }
                    }
                }

                10 -> mContacts = item.contact?.id
                12 -> {
                    mTaskName = item.shop?.name
                    mTaskId = item.shop?.id
                    mContactsUserId = item.shop?.userId
                }

                7 -> {
                    mExpiredStart = item.startTime
                    mExpiredEnd = item.endTime
                }

                // Group 6: timeRange 7 asks DateChangeUtils for offsets -6 and 0, timeRange 30 for
                // -29 and 0, both in YYYY_MM_DD style. Any other value takes the group's own
                // startTime and endTime.
                6 -> when (item.timeRange) {
                    7 -> {
                        mTimeStart = DateChangeUtils.getLatestTimeString(
                            DateStyle.YYYY_MM_DD,
                            -6
                        )
                        mTimeEnd =
                            DateChangeUtils.getLatestTimeString(DateStyle.YYYY_MM_DD, 0)
                    }

                    30 -> {
                        mTimeStart = DateChangeUtils.getLatestTimeString(
                            DateStyle.YYYY_MM_DD,
                            -29
                        )
                        mTimeEnd =
                            DateChangeUtils.getLatestTimeString(DateStyle.YYYY_MM_DD, 0)
                    }

                    else -> {
                        mTimeStart = item.startTime
                        mTimeEnd = item.endTime
                    }
                }

                8 -> {
                    // Sent as "checkTemplateIds".
                    mOpenStatus = item.tempate?.id
                }

                9 -> {
                    // 分类
                    mProblemClassify = item.checkItem?.id
                }

                // Only a value other than "0" is sent as priority.
                2 -> {
                    for (detailTag in item.list!!) {
                        if (detailTag!!.isChecked) {
                            priority = detailTag.id.toString()
                        }
                    }
                }

                // Id 99 becomes an empty string, which is non-null, so "rejectCliamNum" is still
                // sent along with rejectCliamNumCond 3.
                19 -> {
                    for (detailTag in item.list!!) {
                        if (detailTag!!.isChecked) {
                            rejctClaimNum =
                                if (detailTag.id == 99) "" else detailTag.id.toString()
                        }
                    }
                }

                20 -> departmentType = item.contact?.id ?: ""
                21 -> {
                    for (detail in item.list!!) {
                        if (detail!!.isChecked) {
                            // Id 2 becomes an empty string, and unlike isAutoPass an empty
                            // supResult is not sent.
                            supResult = if (detail.id == 2) "" else detail.id.toString()
                        }
                    }
                }
            }
        }

        // Second phase: each value that passes its check is both added to the request and copied
        // into searchInfoBean, so the adapter sees exactly the filters that were sent.
        if (!TextUtils.isEmpty(mProblemClassify)) {
            params.addBodyParameter("problemClassifyIds", mProblemClassify)
            searchInfoBean?.problemClassifyIds = mProblemClassify
        }
        if (!TextUtils.isEmpty(mIds)) {
            params.addBodyParameter("nodeIds", mIds)
            searchInfoBean?.nodeIds = mIds
        }
        if (!TextUtils.isEmpty(mTimeStart)) {
            params.addBodyParameter("startTime", mTimeStart)
            searchInfoBean?.startTime = mTimeStart
        }
        if (!TextUtils.isEmpty(mTimeEnd)) {
            params.addBodyParameter("endTime", mTimeEnd)
            searchInfoBean?.endTime = mTimeEnd
        }
        if (!TextUtils.isEmpty(mExpiredStart)) {
            params.addBodyParameter("expirationDateStart", mExpiredStart)
            searchInfoBean?.expirationDateStart = mExpiredStart
        }
        if (!TextUtils.isEmpty(mExpiredEnd)) {
            params.addBodyParameter("expirationDateEnd", mExpiredEnd)
            searchInfoBean?.expirationDateEnd = mExpiredEnd
        }
        if (!TextUtils.isEmpty(mOpenStatus)) {
            params.addBodyParameter("checkTemplateIds", mOpenStatus)
            searchInfoBean?.checkTemplateIds = mOpenStatus
        }
        // "0" is treated as no choice for isInvalid and for priority.
        if (isInvalid != null && isInvalid != "0") {
            params.addBodyParameter("isInvalid", isInvalid)
            searchInfoBean?.isInvalid = isInvalid
        }
        if (!StringUtils.isBlank(mSourceType)) {
            params.addBodyParameter("sourceTypes", mSourceType)
            searchInfoBean?.sourceTypes = mSourceType
        }
        if (priority != null && priority != "0") {
            params.addBodyParameter("priority", priority)
            searchInfoBean?.priority = priority
        }
        // Checked for null only, so the empty string from id 2 is sent.
        if (isAutoPass != null) {
            params.addBodyParameter("isAutoPass", isAutoPass)
            searchInfoBean?.isAutoPass = isAutoPass
        }
        // The four orders share the same -1 cut-off as in the early-return branch.
        if (createOrder > -1) {
            params.addBodyParameter("createTimeOrder", createOrder)
        }
        if (commentOrder > -1) {
            params.addBodyParameter("commentTimeOrder", commentOrder)
        }
        if (priorityOrder > -1) {
            params.addBodyParameter("priorityOrder", priorityOrder)
        }
        if (expirationOrder > -1) {
            params.addBodyParameter("endTimeOrder", expirationOrder)
        }
        if (!TextUtils.isEmpty(mContacts)) {
            params.addBodyParameter("userIds", mContacts)
            searchInfoBean?.userIds = mContacts
        }
        // Keyed on the task name, while the id and userId are what get sent, as taskId and
        // taskSourceType.
        if (!TextUtils.isEmpty(mTaskName)) {
            params.addBodyParameter("taskId", mTaskId)
            params.addBodyParameter("taskSourceType", mContactsUserId)
            searchInfoBean?.taskId = mTaskId
            searchInfoBean?.taskSourceType = mContactsUserId
        }
        // The trailing comma is cut before sending, for example "1,2," becomes "1,2".
        if (!TextUtils.isEmpty(openStatus.toString())) {
            params.addBodyParameter(
                "openStatus",
                openStatus.toString().substring(0, openStatus.toString().length - 1)
            )
            if (searchInfoBean != null) {
                searchInfoBean!!.openStatus = openStatus.toString().substring(
                    0,
                    openStatus.toString().length - 1
                )
            }
        }
        if (!TextUtils.isEmpty(mTagIds)) {
            params.addBodyParameter("tagIds", mTagIds)
            searchInfoBean?.tagIds = mTagIds
        }
        if (!TextUtils.isEmpty(mUserName)) {
            params.addBodyParameter("createrId", mUserName)
            searchInfoBean?.createrId = mUserName
        }
        if (isReformed != null) {
            params.addBodyParameter("isReformed", isReformed)
            searchInfoBean?.isReformed = isReformed
        }
        if (!TextUtils.isEmpty(ccUserId)) {
            params.addBodyParameter("ccUserId", ccUserId)
            searchInfoBean?.ccUserId = ccUserId
        }
        if (!TextUtils.isEmpty(relatedIds)) {
            params.addBodyParameter("relatedIds", relatedIds)
            searchInfoBean?.relatedIds = relatedIds
        }
        // rejectCliamNumCond is always 3 whenever rejectCliamNum is sent.
        if (rejctClaimNum != null) {
            params.addBodyParameter("rejectCliamNum", rejctClaimNum)
            params.addBodyParameter("rejectCliamNumCond", 3)
            searchInfoBean?.rejectCliamNum = rejctClaimNum
        }
        if (!departmentType.isNullOrEmpty()) {
            params.addBodyParameter("departmentType", departmentType)
            searchInfoBean?.departmentType = departmentType
        }
        if (!supResult.isNullOrEmpty()) {
            params.addBodyParameter("supResult", supResult)
            searchInfoBean?.supResult = supResult
        }
    }

    /**
     * Builds the request: relatedType from problemType, then the filters, then paging and mode.
     * isCancel is passed straight to OkHttpRequest.post; the user-driven refresh and load-more
     * pass true, while setTimeSort passes false.
     */
    private fun getProblemList(isCancel: Boolean) {
        val okHttpRequestParams = OkHttpRequestParams(this)
        when (problemType) {
            0 -> {
                okHttpRequestParams.addBodyParameter("relatedType", 4)
                getParams(okHttpRequestParams)
            }

            1 -> {
                okHttpRequestParams.addBodyParameter("relatedType", 1)
                getParams(okHttpRequestParams)
            }

            2 -> {
                okHttpRequestParams.addBodyParameter("relatedType", 2)
                getParams(okHttpRequestParams)
            }

            3 -> {
                okHttpRequestParams.addBodyParameter("relatedType", 5)
                getParams(okHttpRequestParams)
            }
        }

        // Offset and count, for example page 3 with a limit of 20 sends index 60 and num 20.
        okHttpRequestParams.addBodyParameter("index", mPage * mLimit)
        okHttpRequestParams.addBodyParameter("num", mLimit)
        okHttpRequestParams.addBodyParameter("modeType", modeType)

        // Both branches call the same endpoint with the same parameters; only the response type
        // and its parsing differ.
        if (modeType == 1) {
            // 新模式，结果解析为 NewProblemChangeResult
            OkHttpRequest.post(
                isCancel,
                "shopweb-check/problem/getProblemsApp",
                okHttpRequestParams,
                object : BaseHttpRequestCallback<NewProblemChangeResult>() {
                    override fun onStart() {
                        super.onStart()
                    }

                    // Stops the refresh indicator, replaces the staged rows and posts 4097 for
                    // page 0 or 4098 otherwise. A null data or total makes the !! throw, which
                    // ends in the catch below.
                    override fun onSuccess(result: NewProblemChangeResult?) {
                        super.onSuccess(result)
                        try {
                            setRefresh(false)
                            mListData.clear()

                            val dataBean = result?.data
                            mTotalCount = dataBean?.total!!
                            if (dataBean.data != null) {
                                mListData.addAll(dataBean.data!!)
                            }

                            // The message is sent before initPop, so the list update is queued
                            // even though the counts are passed straight to the host.
                            mHandler.sendEmptyMessage(if (mPage == 0) 4097 else 4098)
                            callback?.initPop(
                                problemType,
                                dataBean.reviewCount,
                                dataBean.modifyCount,
                                dataBean.complete,
                                dataBean.all
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A new empty list is staged so the handler still runs: page 0 then
                            // shows the retry state and ends the refresh, and a later page appends
                            // nothing.
                            mListData = mutableListOf()
                            mHandler.sendEmptyMessage(if (mPage == 0) 4097 else 4098)
                        }
                    }

                    // No message is sent, so the adapter keeps what it showed. The toast appears
                    // only for the first page and when errorCode is not 1005.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        setRefresh(false)
                        if (mPage == 0 && errorCode != 1005) {
                            ToastUtil.showToast(
                                requireActivity(),
                                R.string.get_data_exception
                            )
                        }
                        // Rolls back the increment from getProblemsNext so the same page is
                        // requested next time.
                        if (mPage > 0) mPage--
                    }
                })
        } else {
            // 其他模式，结果为 JSON 字符串
            OkHttpRequest.post(
                isCancel,
                "shopweb-check/problem/getProblemsApp",
                okHttpRequestParams,
                object : BaseHttpRequestCallback<String>() {
                    override fun onStart() {
                        super.onStart()
                    }

                    // Other modes: a response with isError true, or with a null "data", only shows
                    // a toast on page 0 and sends no message, so the adapter is not updated.
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            setRefresh(false)
                            val jsonObject = JSONObject(result)
                            if (!jsonObject.optBoolean("isError")) {
                                val json = jsonObject.optString("data")
                                // optString turns a JSON null into the text "null", which is why
                                // that string is compared here.
                                if (json != "null") {
                                    val problemStaticicsResults =
                                        JSON.parseArray(
                                            json,
                                            ProblemStatisticResult::class.java
                                        )

                                    // The buffer was already cleared by the caller before the
                                    // request. The parsed rows are added as they are, which the
                                    // compiler only accepts because ProblemStatisticResult is a
                                    // ProblemMultiModeBean.
                                    mListData.addAll(problemStaticicsResults)
                                    mHandler.sendEmptyMessage(if (mPage == 0) 4097 else 4098)
                                } else {
                                    if (mPage == 0) {
                                        ToastUtil.showToast(
                                            requireActivity(),
                                            R.string.get_data_exception
                                        )
                                    }
                                }
                            } else {
                                if (mPage == 0) {
                                    ToastUtil.showToast(
                                        requireActivity(),
                                        R.string.get_data_exception
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A parse error still posts a message, with an empty buffer, so the
                            // first page ends in the retry state.
                            mListData = mutableListOf()
                            mHandler.sendEmptyMessage(if (mPage == 0) 4097 else 4098)
                        }
                    }

                    // Same failure handling as the modeType 1 branch: no list update, a toast only
                    // on page 0 unless errorCode is 1005, and a rollback of mPage.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        setRefresh(false)
                        if (mPage == 0 && errorCode != 1005) {
                            ToastUtil.showToast(
                                requireActivity(),
                                R.string.get_data_exception
                            )
                        }
                        if (mPage > 0) mPage--
                    }
                })
        }
    }

    /**
     * Changes only the sort orders, keeps allList and shopIds, and reloads from page 0 through
     * refreshDataNoneCancel.
     */
    fun setTimeSort(createOrder: Int, commentOrder: Int, priorityOrder: Int, expirationOrder: Int) {
        this.createOrder = createOrder
        this.commentOrder = commentOrder
        this.priorityOrder = priorityOrder
        this.expirationOrder = expirationOrder
        refreshDataNoneCancel()
    }

    /**
     * Stores the filters and shop ids without loading; they apply on the next request.
     */
    fun setAllList(allList: List<ProblemFilterResult?>?, shopIds: String?) {
        this.allList = allList
        this.shopIds = shopIds
    }

    interface IProblemFragmentCallback {
        /**
         * Gets the counts from a modeType 1 response for the given tab.
         */
        fun initPop(
            type: Int,
            reviewCount: Int,
            modifyCount: Int,
            complete: Int,
            all: Int
        )

        /**
         * Called from handlerMessage after a first page has been applied, with this fragment's
         * problemType.
         */
        fun onRefreshEnd(type: Int)

        fun onScrollUp()

        fun onScrollDown()
    }

    /**
     * Joins the ids of checked entries in list order, so ids 1 and 3 give "1,3" and nothing
     * checked gives "". Group 4 only matches the exact strings in its when, so entry order decides
     * whether a case is found.
     */
    fun getSourceNum(list: MutableList<ProblemFilterData?>): String {
        val builder = StringBuilder()
        for (i in list.indices) {
            if (list[i]!!.isChecked) {
                builder.append(list[i]!!.id).append(",")
            }
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            return builder.toString()
                .substring(0, builder.toString().length - 1)
        }
        return ""
    }
}
