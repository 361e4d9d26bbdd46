/*
 * Shows a paged list of problem records in a pull-to-refresh recycler view, loading each page from
 * the getProblemsApp endpoint with filters built from a list of filter groups. The host sets the
 * filter groups, shop ids and sort orders through setAllList, setList or setTimeSort. A refresh
 * then resets mPage and calls getProblemList, which fills the request body in getParams and picks
 * how to parse the response from modeType. Each successful response fills the shared mListData
 * buffer and posts 4097 for the first page or 4098 for later ones. handlerMessage then replaces or
 * extends the adapter list, while the host hears about totals and finished refreshes through
 * IProblemFragmentCallback.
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
import com.teldatro.model.problem.DataBean
import com.teldatro.model.problem.NewProblemChangeResult
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.problem.ProblemMultiModeBean
import com.teldatro.model.problem.ProblemStatisticResult
import com.teldatro.model.problem.SearchInfo
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.RecyclerViewUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import org.json.JSONObject

class ProblemStatisticsFragment() : BaseChangeFragment() {

    companion object {
        private const val TAG = "ProblemChangeFragment"
        
        @JvmStatic
        fun getInstance(problemType: Int, modeType: Int, callback: IProblemFragmentCallback?): ProblemStatisticsFragment {
            return ProblemStatisticsFragment().apply {
                this.problemType = problemType
                this.callback = callback
                this.modeType = modeType
            }
        }
    }

    private var problemType = 0

    private var callback: IProblemFragmentCallback? = null

    /**
     * Page size: each request sends num 20 and index mPage times 20, so page 2 starts at index 40.
     */
    private val mLimit = 20

    /**
     * Set from the total field of each mode-1 response.
     */
    private var mTotalCount = 0

    /**
     * Holds only the page just received: every load path clears it before requesting, and
     * handlerMessage moves its items into the adapter.
     */
    var mListData: MutableList<ProblemMultiModeBean> = mutableListOf()

    /**
     * Filter groups from the host, each matched by its id in getParams; a null or empty list makes
     * getParams send only two sort orders and a fixed date window.
     */
    private var allList: List<ProblemFilterResult>? = arrayListOf()
    private var mProblemStatuses: String = "-3,-4,-5,-6,3,4,5"
    var modeType = 1
    /**
     * Sent as nodeIds when not empty; set through setAllList.
     */
    var shopIds: String? = ""
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var binding: CommonRefreshRecyclerviewBinding
    lateinit var adapter: ProblemMultiModeAdapter
    /**
     * Rebuilt on every getParams call and filled with most of the values sent in the request, then
     * passed to the adapter when a first page arrives.
     */
    var searchInfoBean: SearchInfo? = null

    /**
     * Sort orders; a value of -1 or below leaves that order out of the request, and any other
     * value is sent as is.
     */
    private var createOrder = 0
    private var commentOrder = 0
    private var priorityOrder = 0
    private var expirationOrder = 0

    override fun addEvents() {
        binding.stateview.setErrorResource(R.layout.view_empty)
    }

    /**
     * Handles messages posted by getProblemList's callbacks; the what codes here and the mPage
     * check that picks them there must stay in step.
     */
    override fun handlerMessage(message: Message) {
        try {
            when (message.what) {
                // first page loaded
                4097 -> {
                    // A first page replaces everything shown: the adapter gets the latest search
                    // info and the host is told the refresh ended; an empty page clears the list
                    // and shows the state view's retry view instead of content.
                    adapter.updateParams(searchInfoBean, problemType, true)
                    callback?.onRefreshEnd(problemType)
                    enableRefresh(true, true)
                    if (!ListUtils.isEmpty(mListData)) {
                        binding.stateview.showContent()
                        adapter.clearList()
                        adapter.list = mListData
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.clearList()
                        adapter.notifyDataSetChanged()
                        binding.stateview.showRetry()
                    }
                }

                // next page loaded
                4098 -> {
                    if (!ListUtils.isEmpty(mListData)) {
                        // Appends rather than replaces, so later pages keep earlier rows; an empty
                        // later page changes nothing.
                        adapter.list.addAll(mListData)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates only when no root exists yet, so a later onCreateView returns the root and
        // binding created the first time.
        if (this.rootView == null) {
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initViews() {
        layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.apply {
            setHasFixedSize(true)
            setLayoutManager(this@ProblemStatisticsFragment.layoutManager)
            (itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        }
        adapter = ProblemMultiModeAdapter(activity)
        binding.recyclerview.adapter = adapter
        setRefresh(true, 200)
    }

    override fun getLayoutId(): Int {
        // The view comes from the binding in onCreateView, not from a layout resource id.
        return -1
    }

    /**
     * Stores sort orders and filters without loading; the next refresh uses them, whereas
     * refreshProblemList below stores the same values and then calls setRefresh(true).
     */
    fun setList(
        createOrder: Int,
        commentOrder: Int,
        priorityOrder: Int,
        expirationOrder: Int,
        list: List<ProblemFilterResult>?
    ) {
        this.createOrder = createOrder
        this.commentOrder = commentOrder
        this.priorityOrder = priorityOrder
        this.expirationOrder = expirationOrder
        this.allList = list
    }

    fun refreshProblemList(
        createOrder: Int,
        commentOrder: Int,
        priorityOrder: Int,
        expirationOrder: Int,
        list: List<ProblemFilterResult>?
    ) {
        this.createOrder = createOrder
        this.commentOrder = commentOrder
        this.priorityOrder = priorityOrder
        this.expirationOrder = expirationOrder
        allList = list
        setRefresh(true)
    }

    fun scrollToTop() {
        RecyclerViewUtils.scrollToTop(binding.recyclerview, layoutManager)
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    /**
     * Pull-to-refresh path: page 0 makes the success callbacks post 4097, so the adapter list is
     * replaced rather than extended.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        mListData.clear()
        mPage = 0
        getProblemList(true)
    }

    /**
     * Clears the buffer before asking for the next page, which the mode-2 success path needs
     * because it appends without clearing.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        mListData.clear()
        getProblemsNext()
    }

    /**
     * Same reload as requestDataRefresh but skips the base class hook and passes false as isCancel
     * to the request.
     */
    fun refreshDataNoneCancel() {
        mListData.clear()
        mPage = 0
        getProblemList(false)
    }

    /**
     * Changing modeType changes both the modeType body field and which callback parses the
     * response, so the buffer and page are reset first.
     */
    fun refreshDataWithModeType(modeType: Int) {
        mListData.clear()
        mPage = 0
        this.modeType = modeType
        getProblemList(true)
    }

    /**
     * Drops queued page messages so handlerMessage does not update the adapter after the fragment
     * is destroyed.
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
     * Advances the page before requesting; onFailure in getProblemList steps it back, so a failed
     * page is requested again on the next load.
     */
    private fun getProblemsNext() {
        mPage++
        getProblemList(true)
    }

    /**
     * Returns the index in allList of the group with the given id, or -1. With group ids [4, 0,
     * 6], id 0 gives 1; an id not found runs pos up to the size and yields -1, as does a null or
     * empty allList.
     */
    private fun getRealPos(id: Int): Int {
        var pos = 0
        allList?.let { list ->
            for (filterResult in list) {
                KLog.i(TAG, "search id:" + id + " ,current item id:" + filterResult.id + " pos:" + pos)
                if (id == filterResult.id) {
                    break
                }
                pos++
            }
        }
        return if (pos >= (allList?.size ?: 0)) {
            -1
        } else pos
    }

    /**
     * Writes the filter fields into the request body and mirrors most of them into a fresh
     * searchInfoBean. With no filter groups it sends only the create and comment orders plus dates
     * from offsets -29 and 0, then returns before any group handling.
     */
    private fun getParams(params: OkHttpRequestParams) {
        searchInfoBean = SearchInfo()
        if (ListUtils.isEmpty(allList)) {
            if (createOrder > -1) {
                params.addBodyParameter("createTimeOrder", createOrder)
            }
            if (commentOrder > -1) {
                params.addBodyParameter("commentTimeOrder", commentOrder)
            }
            params.addBodyParameter(
                "startTime",
                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -(29))
            )
            params.addBodyParameter(
                "endTime",
                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
            )
            return
        } else {
            //问题状态
            mProblemStatuses = ""
            // Statuses come from the group with id 0, skipping its item at index 0. Ids 0 and 1
            // overwrite the whole string and the rest append ",x", so order matters: from empty,
            // checked ids 2 then 3 give ",3,4", while a later checked id 1 replaces that with "5".
            if (getRealPos(0) > -1) {
                val bottomFilterSubResults: List<ProblemFilterData>? =
                    allList?.get(getRealPos(0))?.list
                if (bottomFilterSubResults != null) {
                    var i = 1
                    val size = bottomFilterSubResults.size
                    while (i < size) {
                        val id = bottomFilterSubResults[i].id
                        if (bottomFilterSubResults[i].isChecked == true) {
                            KLog.i(
                                TAG,
                                "整改流程： " + i + " id:" + id + " check: " + bottomFilterSubResults[i].isChecked
                            )
                            when (id) {
                                0 -> mProblemStatuses = "3,4,5,2,-3,-4,-5,-6,7,9"
                                1 -> mProblemStatuses = "5"
                                2 -> mProblemStatuses = String.format("%s,3", mProblemStatuses)
                                3 -> mProblemStatuses = String.format("%s,4", mProblemStatuses)
                                4 -> mProblemStatuses = String.format("%s,2", mProblemStatuses)
                                5 -> mProblemStatuses = String.format("%s,-5", mProblemStatuses)
                                6 -> mProblemStatuses = String.format("%s,-3", mProblemStatuses)
                                7 -> mProblemStatuses = String.format("%s,-4", mProblemStatuses)
                                8 -> mProblemStatuses = String.format("%s,-6", mProblemStatuses)
                                9 -> mProblemStatuses = String.format("%s,7", mProblemStatuses)
                                10 -> mProblemStatuses = String.format("%s,9", mProblemStatuses)
                            }
                        }
                        i++
                    }
                }
            }
            KLog.i(TAG, " mProblemStatuses  :$mProblemStatuses")
            // An empty string, from no checked status or no status group, leaves problemStatuses
            // out of the request.
            if (!TextUtils.isEmpty(mProblemStatuses)) {
                params.addBodyParameter("problemStatuses", mProblemStatuses)
            }
        }

        // Each value starts either null or empty, and the difference matters below: some are sent
        // on a null check, others only when non-empty.
        val sb = StringBuilder()
        var problemTypes: String
        var problemClassifyIds: String? = null
        var taskId: String? = ""
        var taskSourceType: String? = ""
        var tagIds: String? = ""
        var createrId: String? = ""
        var priority: String? = null
        var endTime: String? = null
        var startTime: String? = null
        var isInvalid: String? = null
        var sourceTypes: String = ""
        var isAutoPass: String? = null
        var ccUserId: String? = ""
        var relatedIds: String? = ""
        var userIds: String? = ""
        var checkTemplateIds: String? = null
        var rejectCliamNum: String? = null
        var departmentType: String? = ""
        var supResult = ""
        var isReformed: String? = null
        var expirationDateStart: String? = null
        var expirationDateEnd: String? = null
        var shopName: String? = ""

        // Local copy of the shopIds property, read once for this request.
        val shopIds = this.shopIds
        var sourceNum = ""
        // The chosen sources must be known before the source-type group is read, so groups with id
        // 3 are scanned in a separate pass first; if several have that id, the last one wins.
        for (data in allList!!) {
            if (data.id == 3) {
                sourceNum = getSourceNum(data.list)
            }
        }
        // Each group is dispatched by its id; ids with no branch, such as 0, 3 and 11, add nothing
        // here.
        for (filterResult in allList!!) {
            when (filterResult.id) {
                // Each checked item except id 0 is mapped according to the chosen sources. For
                // sourceNum "1,2,3", checked id 9 appends "9,13,21," and id 10 appends "10,11,". A
                // sourceNum with no branch, such as "0,1", appends nothing.
                4 -> {
                    val ll = StringBuilder()
                    for (subDate in filterResult.list) {
                        if (subDate.isChecked == true) {
                            if (subDate.id == 0) {
                                continue
                            }
                            when (sourceNum) {
                                "0", "", "1,2,3" -> {
                                    if (subDate.id == 9) {
                                        ll.append(subDate.id).append(",13,21,")
                                    } else if (subDate.id == 8) {
                                        ll.append(subDate.id).append(",14,15,")
                                    } else if (subDate.id == 12) {
                                        ll.append(subDate.id).append(",17,")
                                    } else if (subDate.id == 10) {
                                        ll.append(subDate.id).append(",11,")
                                    } else {
                                        ll.append(subDate.id).append(",")
                                    }
                                }
                                "1" -> {
                                    // With source "1" alone, items are matched by their display
                                    // name against string resources, not by id, and only the extra
                                    // codes are appended, never the item's own id.
                                    if (subDate.name == mContext.resources.getString(R.string.btn_manage_xianxun_video)) {
                                        ll.append("13,")
                                    } else if (subDate.name == mContext.resources.getString(R.string.store_home_cruise)) {
                                        ll.append("14,")
                                    } else if (subDate.name == mContext.resources.getString(R.string.stores_introspection)) {
                                        ll.append("17,")
                                    }
                                }
                                "2" -> {
                                    if (subDate.name == mContext.resources.getString(R.string.btn_manage_xianxun_video)) {
                                        ll.append("21,")
                                    } else if (subDate.name == mContext.resources.getString(R.string.store_home_cruise)) {
                                        ll.append("15,")
                                    }
                                }
                                "3" -> {
                                    // With source "3" alone the item's own id is kept, and id 10
                                    // also adds 11.
                                    if (subDate.id == 10) {
                                        ll.append(subDate.id).append(",11,")
                                    } else {
                                        ll.append(subDate.id).append(",")
                                    }
                                }
                                "1,2" -> {
                                    if (subDate.name == mContext.resources.getString(R.string.btn_manage_xianxun_video)) {
                                        ll.append("13,21,")
                                    } else if (subDate.name == mContext.resources.getString(R.string.store_home_cruise)) {
                                        ll.append("14,15,")
                                    } else if (subDate.name == mContext.resources.getString(R.string.stores_introspection)) {
                                        ll.append("17,")
                                    }
                                }
                                "1,3" -> {
                                    // Mixed branches keep the item's own id and add the extra code
                                    // on a name match; names are tested before the id 10 check.
                                    if (subDate.name == mContext.resources.getString(R.string.btn_manage_xianxun_video)) {
                                        ll.append(subDate.id).append(",13,")
                                    } else if (subDate.name == mContext.resources.getString(R.string.store_home_cruise)) {
                                        ll.append(subDate.id).append(",14,")
                                    } else if (subDate.name == mContext.resources.getString(R.string.stores_introspection)) {
                                        ll.append(subDate.id).append(",17,")
                                    } else if (subDate.id == 10) {
                                        ll.append(subDate.id).append(",11,")
                                    } else {
                                        ll.append(subDate.id).append(",")
                                    }
                                }
                                "2,3" -> {
                                    if (subDate.name == mContext.resources.getString(R.string.store_home_cruise)) {
                                        ll.append(subDate.id).append(",15,")
                                    } else if (subDate.name == mContext.resources.getString(R.string.btn_manage_xianxun_video)) {
                                        ll.append(subDate.id).append(",21,")
                                    } else if (subDate.id == 10) {
                                        ll.append(subDate.id).append(",11,")
                                    } else {
                                        ll.append(subDate.id).append(",")
                                    }
                                }
                            }
                        }
                    }
                    problemTypes = ll.toString()
                    if (!TextUtils.isEmpty(problemTypes)) {
                        // Cuts the trailing comma, so "9,13,21," becomes "9,13,21". When nothing
                        // was appended, the branches below choose the full code set for the chosen
                        // sources; sourceNum "0" or empty has no branch, leaving sourceTypes empty
                        // so it is not sent.
                        sourceTypes = problemTypes.substring(0, problemTypes.length - 1)
                    } else {
                        // nothing picked: all source types of the chosen sources
                        when (sourceNum) {
                            "1" -> {
                                sourceTypes = "13,14,17"
                            }
                            "2" -> {
                                sourceTypes = "15,21"
                            }
                            "3" -> {
                                sourceTypes = "1,6,8,9,10,11,12,16"
                            }
                            "1,2" -> {
                                sourceTypes = "13,14,15,17,21"
                            }
                            "1,3" -> {
                                sourceTypes = "1,6,8,9,10,11,12,13,14,16,17"
                            }
                            "2,3" -> {
                                sourceTypes = "1,6,8,9,10,11,12,15,16,21"
                            }
                            "1,2,3" -> {
                                sourceTypes = "1,6,8,9,10,11,12,13,14,15,16,17,21"
                            }
                        }
                    }
                    KLog.i(TAG, "source types : $sourceTypes")
                }
                // Groups 1 and 2 keep the id of the last checked item, since each checked item
                // overwrites the one before; with none checked the value stays null and is not
                // sent.
                1 -> {
                    for (subData in filterResult.list) {
                        if (subData.isChecked == true) {
                            isInvalid = subData.id.toString()
                        }
                    }
                }
                2 -> {
                    for (subDate4 in filterResult.list) {
                        if (subDate4.isChecked == true) {
                            priority = subDate4.id.toString()
                        }
                    }
                }
                // Id 2 becomes an empty string; isAutoPass is sent whenever it is non-null, so
                // that choice still sends isAutoPass with an empty value.
                5 -> {
                    for (subDate6 in filterResult.list) {
                        if (subDate6.isChecked == true) {
                            isAutoPass = if (subDate6.id == 2) "" else subDate6.id.toString()
                        }
                    }
                }
                // Preset ranges 7 and 30 use offsets -6 and -29 up to 0 from DateChangeUtils; any
                // other value takes the group's own startTime and endTime.
                6 -> when (filterResult.timeRange) {
                    7 -> {
                        startTime = DateChangeUtils.getLatestTimeString(
                            DateChangeUtils.DateStyle.YYYY_MM_DD, -(6)
                        )
                        endTime = DateChangeUtils.getLatestTimeString(
                            DateChangeUtils.DateStyle.YYYY_MM_DD, 0
                        )
                    }
                    30 -> {
                        startTime = DateChangeUtils.getLatestTimeString(
                            DateChangeUtils.DateStyle.YYYY_MM_DD, -(29)
                        )
                        endTime = DateChangeUtils.getLatestTimeString(
                            DateChangeUtils.DateStyle.YYYY_MM_DD, 0
                        )
                    }
                    else -> {
                        startTime = filterResult.startTime
                        endTime = filterResult.endTime
                    }
                }
                7 -> {
                    expirationDateStart = filterResult.startTime
                    expirationDateEnd = filterResult.endTime
                }
                // These groups take the id of a single picked object; a missing object leaves the
                // value null, which is not sent.
                8 -> checkTemplateIds = filterResult.tempate?.id
                9 -> problemClassifyIds = filterResult.checkItem?.id
                10 -> userIds = filterResult.contact?.id
                // taskId and taskSourceType come from the shop's id and userId, but both are sent
                // only when the shop's name is non-empty.
                12 -> {
                    taskId = filterResult.shop?.id
                    shopName = filterResult.shop?.name
                    taskSourceType = filterResult.shop?.userId
                }
                // Checked ids other than 10 are collected with a comma after each for openStatus;
                // the trailing comma is removed when sending.
                13 -> {
                    for (subData2 in filterResult.list) {
                        if (subData2.isChecked == true) {
                            if (subData2.id != 10) {
                                sb.append(subData2.id).append(",")
                            }
                        }
                    }
                }
                14 -> tagIds = filterResult.shop?.id
                15 -> createrId = filterResult.contact?.id
                // As in group 5, id 2 maps to an empty string that is still sent, because
                // isReformed is checked only for null.
                16 -> {
                    for (subData3 in filterResult.list) {
                        if (subData3.isChecked == true) {
                            isReformed = if (subData3.id == 2) "" else subData3.id.toString()
                        }
                    }
                }
                17 -> ccUserId = filterResult.contact?.id
                18 -> relatedIds = filterResult.contact?.id
                // Id 99 maps to an empty string; rejectCliamNum is sent on a null check, so that
                // choice still sends an empty value together with rejectCliamNumCond 3.
                19 -> {
                    for (subData5 in filterResult.list) {
                        if (subData5.isChecked == true) {
                            rejectCliamNum = if (subData5.id == 99) "" else subData5.id.toString()
                        }
                    }
                }
                20 -> departmentType = filterResult.contact?.id
                // Id 2 maps to an empty string, and unlike groups 5 and 16 supResult is sent only
                // when non-empty, so that choice leaves it out.
                21 -> {
                    for (subData in filterResult.list) {
                        if (subData.isChecked == true) {
                            supResult = if (subData.id == 2) "" else subData.id.toString()
                        }
                    }
                }
                else -> {}
            }
        }
        // Values are written only when present; most are also copied into searchInfoBean, but the
        // sort orders and problemStatuses are not.
        if (!TextUtils.isEmpty(problemClassifyIds)) {
            params.addBodyParameter("problemClassifyIds", problemClassifyIds)
            searchInfoBean?.problemClassifyIds = problemClassifyIds
        }
        if (!TextUtils.isEmpty(shopIds)) {
            params.addBodyParameter("nodeIds", shopIds)
            searchInfoBean?.nodeIds = shopIds
        }
        if (!TextUtils.isEmpty(startTime)) {
            params.addBodyParameter("startTime", startTime)
            searchInfoBean?.startTime = startTime
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.addBodyParameter("endTime", endTime)
            searchInfoBean?.endTime = endTime
        }
        if (!TextUtils.isEmpty(expirationDateStart)) {
            params.addBodyParameter("expirationDateStart", expirationDateStart)
            searchInfoBean?.expirationDateStart = expirationDateStart
        }
        if (!TextUtils.isEmpty(expirationDateEnd)) {
            params.addBodyParameter("expirationDateEnd", expirationDateEnd)
            searchInfoBean?.expirationDateEnd = expirationDateEnd
        }
        if (!TextUtils.isEmpty(checkTemplateIds)) {
            params.addBodyParameter("checkTemplateIds", checkTemplateIds)
            searchInfoBean?.checkTemplateIds = checkTemplateIds
        }
        // isInvalid and priority use a null check, so any picked id, including 0, is sent.
        if (isInvalid != null) {
            params.addBodyParameter("isInvalid", isInvalid)
            searchInfoBean?.isInvalid = isInvalid
        }
        if (!StringUtils.isBlank(sourceTypes)) {
            params.addBodyParameter("sourceTypes", sourceTypes)
            searchInfoBean?.sourceTypes = sourceTypes
        }
        if (priority != null) {
            params.addBodyParameter("priority", priority)
            searchInfoBean?.priority = priority
        }
        if (isAutoPass != null) {
            params.addBodyParameter("isAutoPass", isAutoPass)
            searchInfoBean?.isAutoPass = isAutoPass
        }
        // Create and comment orders reach the request in both branches of getParams; priority and
        // expiration orders only when filter groups exist.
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
        if (!TextUtils.isEmpty(userIds)) {
            params.addBodyParameter("userIds", userIds)
            searchInfoBean?.userIds = userIds
        }
        if (!TextUtils.isEmpty(shopName)) {
            params.addBodyParameter("taskId", taskId)
            params.addBodyParameter("taskSourceType", taskSourceType)
            searchInfoBean?.taskId = taskId
            searchInfoBean?.taskSourceType = taskSourceType
        }
        // Drops the last character, the trailing comma added for group 13.
        if (!TextUtils.isEmpty(sb.toString())) {
            val openStatus = sb.toString().substring(0, sb.toString().length - 1)
            params.addBodyParameter("openStatus", openStatus)
            searchInfoBean?.openStatus = openStatus
        }
        if (!TextUtils.isEmpty(tagIds)) {
            params.addBodyParameter("tagIds", tagIds)
            searchInfoBean?.tagIds = tagIds
        }
        if (!TextUtils.isEmpty(createrId)) {
            params.addBodyParameter("createrId", createrId)
            searchInfoBean?.createrId = createrId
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
        if (rejectCliamNum != null) {
            params.addBodyParameter("rejectCliamNum", rejectCliamNum)
            params.addBodyParameter("rejectCliamNumCond", 3)
            searchInfoBean?.rejectCliamNum = rejectCliamNum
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
     * Builds one page request: getParams fills the filters, then index, num and modeType are
     * added. Both modes post to the same path; mode 1 parses a typed result, other modes parse the
     * raw text, and isCancel is passed unchanged to OkHttpRequest.post.
     */
    private fun getProblemList(isCancel: Boolean) {
        val params = OkHttpRequestParams(this)
        getParams(params)
        // Offset paging: mPage 0 asks for rows from 0 and mPage 3 from 60, 20 at a time.
        params.addBodyParameter("index", mPage * mLimit)
        params.addBodyParameter("num", mLimit)
        params.addBodyParameter("modeType", modeType)
        if (modeType == 1) {
            OkHttpRequest.post(isCancel, "shopweb-check/problem/getProblemsApp", params, object : BaseHttpRequestCallback<NewProblemChangeResult>() {
                override fun onStart() {
                    super.onStart()
                }


                override fun onSuccess(result: NewProblemChangeResult?) {
                    super.onSuccess(result)
                    try {
                        setRefresh(false)

                        // The buffer is cleared again here, so handlerMessage sees only this
                        // page's items.
                        mListData.clear()
                        val data: DataBean? = result?.data
                        // If data or its total is null the !! throws, and the catch below posts an
                        // empty page instead.
                        mTotalCount = data?.total!!
                        data?.data?.let { mListData.addAll(it) }
                        // mPage 0 posts 4097 so the adapter list is replaced; any later page posts
                        // 4098 so the items are appended.
                        mHandler.sendEmptyMessage(if (mPage == 0) 4097 else 4098)
                        if (callback != null) {
                            // Hands the four counts from the response to the host, then reports a
                            // total of 0 with hide true.
                            callback?.initPop(problemType, data.reviewCount, data.modifyCount, data.complete, data.all)
                        }
                        callback?.totalCount(0, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On any error while handling the result an empty buffer is posted, so a
                        // first page shows the retry view and a later page adds nothing.
                        mListData = ArrayList()
                        mHandler.sendEmptyMessage(if (mPage == 0) 4097 else 4098)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    setRefresh(false)
                    // Only a failed first page shows a toast, and not for error code 1005; a
                    // failed later page steps mPage back so the next load-more requests the same
                    // page.
                    if (mPage == 0) {
                        if (errorCode != 1005) {
                            ToastUtil.showToast(requireActivity(), R.string.get_data_exception)
                        }
                    }
                    if (mPage > 0) mPage--
                }
            })
        } else {
            OkHttpRequest.post(isCancel, "shopweb-check/problem/getProblemsApp", params, object : BaseHttpRequestCallback<String>() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        setRefresh(false)
                        // The body is parsed once for isError and again for data; a true isError
                        // or null data reports a total of 0 and, on the first page, a toast,
                        // without posting a handler message, so the adapter keeps what it showed.
                        if (!JSONObject(result).optBoolean("isError")) {
                            val data = JSONObject(result).optString("data")
                            // A JSON null data field reads back through optString as the text
                            // null, so that text counts as no data.
                            if (data != "null") {
                                val statisticResults = JSON.parseArray(data, ProblemStatisticResult::class.java)
                                // Items are appended without clearing here; each caller clears
                                // mListData before requesting.
                                mListData.addAll(statisticResults)
                                if (statisticResults.isNotEmpty()) {
                                    // The total comes from the first item; an empty first page
                                    // reports 0, and an empty later page reports nothing.
                                    callback?.totalCount(statisticResults[0].total ?: 0, false)
                                } else {
                                    if (mPage == 0) {
                                        callback?.totalCount(0, false)
                                    }
                                }
                                mHandler.sendEmptyMessage(if (mPage == 0) 4097 else 4098)
                            } else {
                                callback?.totalCount(0, false)
                                if (mPage == 0) {
                                    ToastUtil.showToast(requireActivity(), R.string.get_data_exception)
                                }
                            }
                        } else {
                            callback?.totalCount(0, false)
                            if (mPage == 0) {
                                ToastUtil.showToast(requireActivity(), R.string.get_data_exception)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mListData = ArrayList()
                        mHandler.sendEmptyMessage(if (mPage == 0) 4097 else 4098)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    setRefresh(false)
                    if (mPage == 0) {
                        if (errorCode != 1005) {
                            ToastUtil.showToast(requireActivity(), R.string.get_data_exception)
                        }
                    }
                    if (mPage > 0) mPage--
                }
            })
        }

    }

    /**
     * Replaces the four sort orders, keeps the current filters and reloads from page 0 through
     * refreshDataNoneCancel.
     */
    fun setTimeSort(
        createOrder: Int,
        commentOrder: Int,
        priorityOrder: Int,
        expirationOrder: Int
    ) {
        this.createOrder = createOrder
        this.commentOrder = commentOrder
        this.priorityOrder = priorityOrder
        this.expirationOrder = expirationOrder
        refreshDataNoneCancel()
    }

    /**
     * Stores filters and shop ids without reloading; the next refresh sends them.
     */
    fun setAllList(allList: List<ProblemFilterResult>?, shopIds: String?) {
        this.allList = allList
        this.shopIds = shopIds
    }

    /**
     * Joins the ids of checked items in list order with commas and no trailing comma: checked ids
     * 1 and 3 give "1,3", and none gives an empty string. Group 4 compares the result literally,
     * so the same ids in another order, such as "3,1", match no branch there.
     */
    fun getSourceNum(list: List<ProblemFilterData>): String {
        var i = 0
        val size: Int = list.size
        val sb = StringBuilder()
        while (i < size) {
            if (list[i].isChecked) {
                sb.append(list[i].id).append(",")
            }
            i++
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            return sb.toString().substring(0, sb.toString().length - 1)
        }
        return ""
    }

    /**
     * Zero-based page index shared by every load path: reset to 0 by refreshes, raised by
     * getProblemsNext and lowered again on failure; the success callbacks read it to choose 4097
     * or 4098.
     */
    private var mPage = 0


    /**
     * Host hooks called from this fragment's load and display paths.
     */
    interface IProblemFragmentCallback {

        /**
         * In other modes, called with the first statistics item's total and hide false; after each
         * mode-1 page that parses, called with 0 and hide true.
         */
        fun totalCount(count: Int, hide: Boolean)

        /**
         * Called from handlerMessage each time a first page is posted, with this fragment's
         * problemType.
         */
        fun onRefreshEnd(type: Int)

        /**
         * Receives the review, modify, complete and all counts from a mode-1 response, once per
         * page that parses.
         */
        fun initPop(
            type: Int,
            reviewCount: Int,
            modifyCount: Int,
            complete: Int,
            all: Int
        )
    }
}
