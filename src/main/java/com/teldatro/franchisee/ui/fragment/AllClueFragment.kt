/*
 * Shows a paged, filterable list of clue records for the cached user's group and lets the user act
 * on each row. Filter state lives in fields. Each filter change resets pageNumber to 1 and calls
 * getAllClue, which builds a JSON body from every non-empty filter and either replaces or extends
 * mClueList before handing it to the adapter. Quick-filter options come from a second endpoint
 * built from the same filters, and follow-stage options are supplied from outside through
 * setStageList. Row actions (delete with a reason, assign to a user, submit or withdraw) each post
 * one request, then reload or update the list; onResume re-requests the current page and merges
 * rows by id.
 */
package com.teldatro.franchisee.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.utils.ListUtils
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.common.child.callback.ChildRoute
import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.franchisee.R
import com.teldatro.franchisee.adapter.ClueListAdapter
import com.teldatro.franchisee.databinding.FragmentAllClueBinding
import com.teldatro.franchisee.databinding.PopFilterGroupBinding
import com.teldatro.franchisee.model.ClueBean
import com.teldatro.franchisee.model.ReasonModel
import com.teldatro.franchisee.widget.AllClueFilterView
import com.teldatro.franchisee.widget.ClueQuickFilterView
import com.teldatro.franchisee.widget.DialogDeleteReasonChoose
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.CountItem
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * Create through getInstance so the two switches are set before initialize passes them to
 * AllClueFilterView.
 */
class AllClueFragment : BaseToolbarFragment() {

    /**
     * Rows requested per page; the server's "total" is compared against the accumulated list to
     * stop paging.
     */
    private var pageSize = 20
    /**
     * One-based page index: refresh and every filter change reset it to 1, and load-more
     * increments it before requesting.
     */
    private var pageNumber = 1
    private var binding: FragmentAllClueBinding? = null

    private var mAdapter: ClueListAdapter? = null
    /**
     * Rows from all loaded pages, in load order; the adapter is always handed this same list
     * through refreshList.
     */
    private val mClueList: MutableList<ClueBean> = mutableListOf()
    /**
     * Search text; a blank value leaves the "name" key out of every request.
     */
    private var nameKey: String? = null
    /**
     * Like the other nullable filters below, null or blank means the key is left out of the
     * request body rather than sent empty.
     */
    private var followType: Int? = null
    private var userId: Int? = null // 跟进人
    private var startTime: String? = null
    private var endTime: String? = null
    private var intentLevel: String? = null // 意向等级
    private var searchPeriod: String? = null
    /**
     * The -1 case is never sent to the server, so the server applies no follow-assignment filter.
     */
    private var assignFollowUser: Int = -1 // -1全部 2未跟进 1已跟进

    private var mFilterView: AllClueFilterView? = null

    private var filterGroupWindow: PopupWindow? = null

    private var mQuickFilterView: ClueQuickFilterView? = null

    /**
     * Set only by getInstance and read once, when initialize constructs the filter view.
     */
    private var approvalSwitch: Int? = null

    private var accurateSwitch: Int? = null

    /**
     * Filled from the filter view's approveFilter and sent as "approvalStatus" by getAllClue and
     * refreshCurrentPageData, but not by getQuickFilter.
     */
    private var approvalStatus: Int? = null

    /**
     * Filled from the filter view's franchiseFilter and sent under the key
     * "accurateApprovalStatus".
     */
    private var franchiseStatus: Int? = null

    private var followStageView: ClueQuickFilterView? = null
    /**
     * Parsed from the selected follow-stage item's value and sent as "followPeriodId"; null omits
     * the key.
     */
    private var followStageId: Int? = null

    companion object {
        /**
         * @return A new instance of fragment AllClueFragment.
         */
        fun getInstance(approvalSwitch: Int?, accurateSwitch: Int?): AllClueFragment {
            val fragment = AllClueFragment()
            fragment.approvalSwitch = approvalSwitch
            fragment.accurateSwitch = accurateSwitch
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nullable and every later access uses safe calls, so callbacks that arrive
        // without a view do nothing instead of crashing, except at the few `!!` anchors.
        binding = FragmentAllClueBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Wires the list, pull-to-refresh, search box, both filter popups and the row actions, then
     * starts the first list load and a silent preload of quick-filter options.
     */
    override fun initialize() {

        binding?.rvClue?.layoutManager = LinearLayoutManager(requireContext())
        // 12dp gap between rows.
        binding?.rvClue?.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(12f), 1))
        mAdapter = ClueListAdapter(requireActivity())
        mAdapter?.setListener(object : ClueListAdapter.OnApprovalActionListener {
            override fun onDeleteClick(position: Int, model: ClueBean) {
                showConfirm(position, model)
            }

            override fun onAllotClick(position: Int, model: ClueBean) {
                // The router's service is cast to ChildRoute and opens a single-contact picker;
                // allotUserList is passed in along with the callback that receives the chosen
                // users.
                val childRoute = OvoRouter.getService(ChildRoute::class.java)

                (childRoute as ChildRoute).dispatch(
                    requireContext(),
                    "CONTACT_SINGLE",
                    false,
                    false,
                    false,
                    allotUserList,
                    object : UserSelectCallBack {
                        override fun dispatch(
                            type: String,
                            userList: List<User>,
                            isAtAll: Boolean,
                            requestViewIndex: Int
                        ) {
                            // An empty selection posts nothing and keeps the previous
                            // allotUserList.
                            if (ListUtils.isEmpty(userList)) {
                                return
                            }

                            // The whole selection is stored so the next picker call receives it.
                            allotUserList.run {
                                clear()
                                addAll(userList!!)
                            }

                            // Only the first selected user is assigned, even if the list holds
                            // more.
                            allocationClue(userList!![0].id, model)
                        }
                    })
            }

            override fun onWithdrawClick(position: Int, model: ClueBean) {
                // Withdraw posts approvalStatus 0 and submit below posts 1; both reload page 1 on
                // success.
                subOrWithdrawClue(model, 0)
            }

            override fun onSubmitClick(position: Int, model: ClueBean) {
                subOrWithdrawClue(model, 1)
            }
        })
        binding?.rvClue?.adapter = mAdapter
        binding?.smLayout?.setDragRate(1.0f)
        // Load-more is re-enabled because getAllClue turns it off once every row has been loaded.
        binding?.smLayout?.setOnRefreshListener {
            pageNumber = 1
            binding?.smLayout?.setEnableLoadMore(true)
            getAllClue(true)
        }
        binding?.smLayout?.setOnLoadMoreListener {
            // The page is advanced before the request, and getAllClue(false) appends the new rows
            // to the list.
            pageNumber++
            getAllClue(false)
        }
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            // Each edit sends a fresh page-1 request; a late response to an older query can land
            // after a newer one.
            override fun afterTextChanged(editable: Editable?) {
                nameKey = editable.toString()
                pageNumber = 1
                binding?.smLayout?.setEnableLoadMore(true)
                getAllClue(true)
            }
        })

        binding?.ivFilter?.setOnClickListener {
            // The filter panel is anchored to rlFilter; the `!!` throws if the click arrives with
            // no binding.
            mFilterView?.show(binding?.rlFilter!!)
        }

        // Created after the ivFilter click handler is set, which is fine because the handler reads
        // mFilterView only at click time.
        mFilterView = AllClueFilterView(
            requireActivity(),
            false,
            approvalSwitch,
            accurateSwitch,
            object : AllClueFilterView.PressCommitListener {
                override fun pressCommit(
                    followType: Int?,
                    userId: Int?,
                    startTime: String?,
                    endTime: String?,
                    intentLevel: String?,
                    approveFilter: Int?,
                    franchiseFilter: Int?
                ) {
                    // Copies every value from the panel, null included, so clearing a field in the
                    // panel also removes it from the next request.
                    this@AllClueFragment.followType = followType
                    this@AllClueFragment.userId = userId
                    this@AllClueFragment.startTime = startTime
                    this@AllClueFragment.endTime = endTime
                    this@AllClueFragment.intentLevel = intentLevel
                    this@AllClueFragment.approvalStatus = approveFilter
                    this@AllClueFragment.franchiseStatus = franchiseFilter
                    pageNumber = 1

                    getAllClue(true)
                    mFilterView?.dismiss()
                }
            }
        )
        // First load, made once the filter fields and the filter view exist.
        getAllClue(true)
        initPopupWindow()


        mQuickFilterView = ClueQuickFilterView(
            requireActivity(),
            object : ClueQuickFilterView.QuickFilterListener {
                override fun pressCommit(searchPeriod: CountItem) {
                    // Choosing the "ALL" entry stores an empty string, which the isBlank checks
                    // treat as no period, and restores the default label; getQuickFilter later
                    // matches that label against option names to decide which item is checked.
                    if (searchPeriod.value == "ALL") {
                        this@AllClueFragment.searchPeriod = ""
                        binding?.tvQuickFilter?.text = getString(R.string.quick_filter)
                    } else {
                        this@AllClueFragment.searchPeriod = searchPeriod.value
                        binding?.tvQuickFilter?.text = searchPeriod.name
                    }
                    pageNumber = 1
                    // autoRefresh runs the refresh listener above, which resets the page,
                    // re-enables load-more and reloads.
                    binding?.smLayout?.autoRefresh()
                }

                override fun onPopDismiss() {
                    binding?.ivQuickFilterArrow?.setImageResource(R.drawable.ic_arrow_down_black)
                }
            }
        )


        binding?.tvFilter?.setOnClickListener {
            binding?.ivFilterArrow?.setImageResource(R.drawable.ic_arrow_up_black)
            filterGroupWindow?.showAsDropDown(binding?.tvFilter)
        }


        binding?.tvQuickFilter?.setOnClickListener {
            // Acts as a toggle. When the popup is closed, options are fetched again first so they
            // reflect the current filters, and getQuickFilter(false) opens it once the response
            // arrives.
            if (mQuickFilterView?.isShowing() == true) {
                mQuickFilterView?.dismiss()
                return@setOnClickListener
            } else {
                getQuickFilter(false)
            }
        }

        // isFirst = true loads the options into the popup without showing it.
        getQuickFilter(true)


        // Retry repeats a page-1 request with the current filters and pageNumber; load-more is not
        // re-enabled here.
        binding?.stateView?.setOnRetryClickListener {
            getAllClue(true)
        }


        // Second instance of the same popup type, used for follow stages; its options come only
        // from setStageList.
        followStageView = ClueQuickFilterView(
            requireActivity(),
            object : ClueQuickFilterView.QuickFilterListener {
                override fun pressCommit(searchPeriod: CountItem) {
                    // "ALL" clears the stage filter so followPeriodId is no longer sent.
                    if (searchPeriod.value == "ALL") {
                        defaultStage = ""
                        followStageId = null
                        binding?.tvFollowStage?.text = getString(R.string.follow_stage)
                    } else {
                        // The item value must be a numeric string: toInt throws on any other text,
                        // and a null value yields null, which removes the filter.
                        followStageId = searchPeriod.value?.toInt()
                        binding?.tvFollowStage?.text = searchPeriod.name
                    }
                    pageNumber = 1
                    binding?.smLayout?.autoRefresh()
                }

                override fun onPopDismiss() {
                    binding?.ivFollowStageArrow?.setImageResource(R.drawable.ic_arrow_down_black)
                }
            }
        )

        binding?.tvFollowStage?.setOnClickListener {
            if (followStageView?.isShowing() == true) {
                followStageView?.dismiss()
                return@setOnClickListener
            }
            binding?.ivFollowStageArrow?.setImageResource(R.drawable.ic_arrow_up_black)
            // Anchored under the stage label; the `!!` throws if the click arrives with no
            // binding.
            followStageView?.show(binding?.tvFollowStage!!)
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-fetches the page the user is on, so changes made on other screens show up in rows
        // already listed.
        refreshCurrentPageData()
    }

    /**
     * Sends the same request body as getAllClue for the current pageNumber but merges instead of
     * replacing. For example, with pageNumber 2 it fetches rows 21–40 and overwrites any rows with
     * matching ids in place, appending the others. It does not touch the refresh layout, load-more
     * state or empty view, and it ignores error responses.
     */
    private fun refreshCurrentPageData() {
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json")
        val obj = JSONObject()
        obj["pageNumber"] = pageNumber
        obj["pageSize"] = pageSize
        val cachedUser = LoginUtils.getCachedUser()
        obj["groupId"] = cachedUser?.groupId
        if (!StringUtils.isBlank(nameKey)) {
            obj["name"] = nameKey
        }
        if (followType != null) {
            obj["followType"] = followType
        }
        if (userId != null) {
            obj["followUser"] = userId
        }
        if (!StringUtils.isBlank(startTime)) {
            obj["startFinalFollowDate"] = startTime
        }
        if (!StringUtils.isBlank(endTime)) {
            obj["endFinalFollowDate"] = endTime
        }

        if (!StringUtils.isBlank(intentLevel)) {
            obj["intentionLevel"] = intentLevel
        }

        if (assignFollowUser != -1) {
            obj["assignFollowUser"] = assignFollowUser
        }

        if (!StringUtils.isBlank(searchPeriod)) {
            obj["searchPeriod"] = searchPeriod
        }

        obj["filterJoin"] = true

        approvalStatus?.run {
            obj["approvalStatus"] = this
        }

        franchiseStatus?.run {
            obj["accurateApprovalStatus"] = this
        }

        followStageId?.run {
            obj["followPeriodId"] = this
        }

        params.applicationJson(obj)

        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/getFranchiseesRegistrationByGroupId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)


                    // Rows sit two levels deep: result.data is an object whose own "data" field
                    // holds the list.
                    if (!org.json.JSONObject(result).optBoolean("isError")) {
                        val responseData = org.json.JSONObject(result).optString("data")
                        val responseData_Inner = org.json.JSONObject(responseData).optString("data")

                        val list: List<ClueBean>? =
                            (GsonUtils.fromJson(responseData_Inner, object :
                                TypeToken<List<ClueBean?>?>() {}.type) as List<ClueBean>?)

                        if (!ListUtils.isEmpty(list)) {

                            // Replace a clue already in the list, otherwise append it
                            list?.forEach {
                                // Linear search by id for each returned row; the order of existing
                                // rows is kept.
                                val index = mClueList.indexOfFirst { clueBean -> clueBean.id == it.id }
                                if (index != -1) {
                                    mClueList[index] = it
                                } else {
                                    mClueList.add(it)
                                }
                            }

                            mAdapter?.refreshList(mClueList)

                        }
                    }
                }
            })
    }


    private fun initPopupWindow() {


        // Popup with three follow-assignment choices: all, unfollowed and followed.
        val binding0 =
            PopFilterGroupBinding.inflate(LayoutInflater.from(requireContext()))
        // The `true` argument makes the window focusable, and with outside touch enabled a tap
        // outside it dismisses it.
        filterGroupWindow = PopupWindow(
            binding0.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isOutsideTouchable = true
        }
        filterGroupWindow?.isFocusable = true
        filterGroupWindow?.isTouchable = true

        // Each choice also clears the quick-filter period and its label, because the period
        // options are fetched using assignFollowUser and a previous pick may no longer apply.
        binding0.tvTitleAll.setOnClickListener {
            binding?.tvFilter?.text = binding0.tvTitleAll.text
            assignFollowUser = -1
            searchPeriod = ""
            binding?.tvQuickFilter?.text = getString(R.string.quick_filter)
            binding?.smLayout?.autoRefresh()
            filterGroupWindow?.dismiss()
        }

        binding0.tvTitleUnfollowed.setOnClickListener {
            binding?.tvFilter?.text = binding0.tvTitleUnfollowed.text
            assignFollowUser = 2
            searchPeriod = ""
            binding?.tvQuickFilter?.text = getString(R.string.quick_filter)
            binding?.smLayout?.autoRefresh()
            filterGroupWindow?.dismiss()
        }

        binding0.tvTitleFollowed.setOnClickListener {
            binding?.tvFilter?.text = binding0.tvTitleFollowed.text
            assignFollowUser = 1
            searchPeriod = ""
            binding?.tvQuickFilter?.text = getString(R.string.quick_filter)
            binding?.smLayout?.autoRefresh()
            filterGroupWindow?.dismiss()
        }

        // Restores the down arrow however the window closes, whether by a choice or an outside
        // tap.
        this.filterGroupWindow?.setOnDismissListener {
            binding?.ivFilterArrow?.setImageResource(R.drawable.ic_arrow_down_black)
        }

    }

    /**
     * isRefresh = true replaces the list and may show the empty state; false appends a further
     * page.
     */
    private fun getAllClue(isRefresh: Boolean) {
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json")
        val obj = JSONObject()
        obj["pageNumber"] = pageNumber
        obj["pageSize"] = pageSize
        val cachedUser = LoginUtils.getCachedUser()
        obj["groupId"] = cachedUser?.groupId
        if (!StringUtils.isBlank(nameKey)) {
            obj["name"] = nameKey
        }
        if (followType != null) {
            obj["followType"] = followType
        }
        if (userId != null) {
            obj["followUser"] = userId
        }
        if (!StringUtils.isBlank(startTime)) {
            obj["startFinalFollowDate"] = startTime
        }
        if (!StringUtils.isBlank(endTime)) {
            obj["endFinalFollowDate"] = endTime
        }

        if (!StringUtils.isBlank(intentLevel)) {
            obj["intentionLevel"] = intentLevel
        }

        if (assignFollowUser != -1) {
            obj["assignFollowUser"] = assignFollowUser
        }

        if (!StringUtils.isBlank(searchPeriod)) {
            obj["searchPeriod"] = searchPeriod
        }

        obj["filterJoin"] = true

        approvalStatus?.run {
            obj["approvalStatus"] = this
        }

        franchiseStatus?.run {
            obj["accurateApprovalStatus"] = this
        }

        followStageId?.run {
            obj["followPeriodId"] = this
        }

        params.applicationJson(obj)

        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/getFranchiseesRegistrationByGroupId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)

                    // Both spinners are stopped on every successful response, whatever kind of
                    // load started it.
                    binding?.smLayout?.finishRefresh()
                    binding?.smLayout?.finishLoadMore()


                    // On an error response only a refresh shows the empty view and retry message;
                    // a load-more error changes nothing on screen.
                    if (org.json.JSONObject(result).optBoolean("isError")) {
                        if (isRefresh) {
                            binding?.llEmpty?.visibility = View.VISIBLE
                            mAdapter?.clearList()
                            binding?.stateView?.showRetryWithMsg("没有数据，点击重试")
                        }
                    } else {
                        val responseData = org.json.JSONObject(result).optString("data")
                        val responseData_Inner = org.json.JSONObject(responseData).optString("data")

                        val list: List<ClueBean>? =
                            (GsonUtils.fromJson(responseData_Inner, object :
                                TypeToken<List<ClueBean?>?>() {}.type) as List<ClueBean>?)


                        // Clearing happens only after a good response, so the old rows stay
                        // visible until the new ones arrive.
                        if (isRefresh) {
                            mClueList.clear()
                        }

                        if (!ListUtils.isEmpty(list)) {
                            mClueList.addAll(list!!)

                            // "total" is read from the outer data object. For example, with total
                            // 45 and pageSize 20, page 3 brings mClueList to 45 rows, 45 >= 45,
                            // and load-more is disabled.
                            val totalSize = org.json.JSONObject(responseData).optInt("total")
                            if (mClueList.size >= totalSize) {
                                binding?.smLayout?.setEnableLoadMore(false)
                            }

                            mAdapter?.refreshList(mClueList)

                            // Hides the empty view left by an earlier empty refresh.
                            if (binding?.llEmpty?.visibility == View.VISIBLE) {
                                binding?.llEmpty?.visibility = View.GONE
                            }
                        } else {
                            // An empty page during load-more leaves the list as is and load-more
                            // enabled.
                            if (isRefresh) {
                                binding?.llEmpty?.visibility = View.VISIBLE
                                mAdapter?.clearList()
                                binding?.stateView?.showRetryWithMsg("没有数据，点击重试")
                            }
                        }
                    }
                }
            })
    }

    /**
     * Fetches the quick-filter period options for the current filters. It omits paging,
     * searchPeriod and approvalStatus, so the options do not depend on the period already chosen.
     * isFirst = false also opens the popup.
     */
    private fun getQuickFilter(isFirst: Boolean) {
        val obj = JSONObject()
        val cachedUser = LoginUtils.getCachedUser()
        obj["groupId"] = cachedUser?.groupId

        obj["filterJoin"] = true

        if (assignFollowUser != -1) {
            obj["assignFollowUser"] = assignFollowUser
        }

        if (!StringUtils.isBlank(nameKey)) {
            obj["name"] = nameKey
        }
        if (followType != null) {
            obj["followType"] = followType
        }
        if (userId != null) {
            obj["followUser"] = userId
        }
        if (!StringUtils.isBlank(startTime)) {
            obj["startFinalFollowDate"] = startTime
        }
        if (!StringUtils.isBlank(endTime)) {
            obj["endFinalFollowDate"] = endTime
        }

        if (!StringUtils.isBlank(intentLevel)) {
            obj["intentionLevel"] = intentLevel
        }

        followStageId?.run { obj["followPeriodId"] = this }

        franchiseStatus?.run { obj["accurateApprovalStatus"] = this }

        val params = OkHttpRequestParams()
        params.applicationJson(obj)

        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/listRegistrationPeriod",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    if (!org.json.JSONObject(result).optBoolean("isError")) {
                        // Unlike the list endpoint, "data" here is the array itself.
                        val list: MutableList<CountItem>? =
                            (GsonUtils.fromJson(
                                org.json.JSONObject(result).optString("data"),
                                object : TypeToken<List<CountItem>?>() {}.type
                            ) as MutableList<CountItem>?)

                        if (!ListUtils.isEmpty(list)) {


                            // Marks the option whose name equals the current label as checked.
                            // With the default label no option matches, so hasChecked stays false
                            // and the prepended "ALL" entry is the checked one.
                            var hasChecked = false

                            list?.forEach {
                                if (it.name == binding?.tvQuickFilter?.text) {
                                    it.isChecked = true
                                    hasChecked = true
                                } else {
                                    it.isChecked = false
                                }
                            }

                            // An "ALL" entry with id -1 is added at index 0; pressCommit
                            // recognises it by the value "ALL".
                            list?.add(
                                0,
                                CountItem(
                                    -1,
                                    "全部",
                                    "ALL",
                                    null,
                                    !hasChecked
                                )
                            )
                        }

                        // Called even when the list is empty or null, which replaces any options
                        // shown before.
                        mQuickFilterView?.setFilterList(list)

                        // Skipped during the preload in initialize so the popup does not open by
                        // itself.
                        if (!isFirst) {
                            binding?.ivQuickFilterArrow?.setImageResource(R.drawable.ic_arrow_up_black)
                            mQuickFilterView?.show(binding?.tvQuickFilter!!)
                        }
                    }
                }
            })
    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Opens the reason dialog with mode 0. Only the first selected reason is sent, and a clue with
     * a null id posts nothing.
     */
    private fun showConfirm(position: Int, clue: ClueBean) {

        val dialog = DialogDeleteReasonChoose(
            requireActivity(),
            0,
            object : DialogDeleteReasonChoose.OnConfirmClickListener {
                override fun onConfirm(model: MutableList<ReasonModel>) {
                    clue.id?.run {
                        // The clue id is converted with toInt, and the request targets the row's
                        // adapter position captured at click time.
                        recycleBin(model[0].id, this.toInt(), position)
                    }
                }
            })
        dialog.showDialog()
    }

    /**
     * Sends a one-element registrationIds array with the reason and group. On success it removes
     * the row at position from the adapter without reloading, and on an error response it only
     * shows a toast.
     */
    fun recycleBin(reasonId: Int, clueId: Int, position: Int) {
        val params = OkHttpRequestParams()
        val obj = JSONObject()

        val list = com.alibaba.fastjson.JSONArray()
        list.add(clueId)

        obj["registrationIds"] = list

        obj["recycleReasonId"] = reasonId

        val cachedUser = LoginUtils.getCachedUser()
        obj["groupId"] = cachedUser?.groupId

        params.applicationJson(obj)

        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/recycleByRegistrationId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!org.json.JSONObject(data).optBoolean("isError")) {
                        ToastUtil.showToast(
                            requireActivity(),
                            getString(R.string.delete_info)
                        )
                        mAdapter?.removeList(position)
                    } else {
                        ToastUtil.showToast(
                            requireActivity(),
                            getString(R.string.delete_info_fail)
                        )
                    }

                }
            })
    }

    /**
     * Last selection returned by the contact picker; it is passed back to the picker on the next
     * assign action.
     */
    var allotUserList: MutableList<User> = mutableListOf()

    /**
     * Assigns one clue to userId. The registration id is sent as a string and the group id as an
     * Int. Success reloads page 1 through getAllClue(true), and an error response, onSuccessError
     * or onFailure all show the same failure toast.
     */
    fun allocationClue(userId: Int?, model: ClueBean) {
        val params = OkHttpRequestParams()
        val obj = JSONObject()
        obj["registrationId"] = model.id?.toString()
        // toInt is called on the cached group id; a null user or group id sends null.
        obj["groupId"] = LoginUtils.getCachedUser()?.groupId?.toInt()
        obj["userId"] = userId

        params.applicationJson(obj)

        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/updateAssignOnePersonnel",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!org.json.JSONObject(data).optBoolean("isError")) {
                        pageNumber = 1
                        getAllClue(true)
                    } else {
                        ToastUtil.showToast(
                            requireActivity(),
                            "分配失败"
                        )
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(
                        requireActivity(),
                        "分配失败"
                    )
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(
                        requireActivity(),
                        "分配失败"
                    )
                }
            })
    }

    /**
     * Changes a clue's approval status; the callers pass 1 for submit and 0 for withdraw. Success
     * reloads page 1, and every failure path shows the server or library message as a toast.
     */
    private fun subOrWithdrawClue(model: ClueBean, status: Int) {
        val params = OkHttpRequestParams()
        val obj = JSONObject()
        obj["id"] = model.id?.toString()
        obj["approvalStatus"] = status

        params.applicationJson(obj)

        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/commonApprovalTransition",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val isError = org.json.JSONObject(data).optBoolean("isError")
                    // The server's "message" is read up front so it can be shown when isError is
                    // true.
                    val msg = org.json.JSONObject(data).optString("message")
                    if (!isError) {
                        pageNumber = 1
                        getAllClue(true)
                    } else {
                        ToastUtil.showToast(
                            requireActivity(),
                            msg
                        )
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(
                        requireActivity(),
                        errorMessage
                    )
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(
                        requireActivity(),
                        msg
                    )
                }
            })
    }

    /**
     * Follow-stage options, always with an "ALL" entry first; built only by setStageList.
     */
    private val stageList: MutableList<CountItem> = mutableListOf()
    private var defaultStage = ""
    /**
     * Replaces the stage options with a checked "ALL" entry followed by the given items. It has to
     * run after initialize: until followStageView exists, only stageList is filled and the popup
     * receives nothing.
     */
    fun setStageList(stageList: List<CountItem>) {

        this.stageList.clear()
        this.stageList.add(CountItem(-1, "全部", "ALL", null, true))
        this.stageList.addAll(stageList)
        followStageView?.setFilterList(this.stageList)
    }
}
