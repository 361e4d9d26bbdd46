/*
 * Shows a paged, filterable list of ClueBean records, requested with recycle set to 1 over a JSON
 * POST and bound to a RecyclerView inside a pull-to-refresh layout. Search text, the filter
 * dialog, pull-down, retry and onResume all call getAllClue with isRefresh true, which resets to
 * page 1 and replaces the list. Pull-up calls it with false to append the next page. Filter values
 * live in fragment fields and are copied into each request body. A sequence counter makes only the
 * newest refresh's response update mClueList and the screen.
 */
package com.teldatro.franchisee.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.utils.ListUtils
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.franchisee.adapter.ClueBinListAdapter
import com.teldatro.franchisee.databinding.FragmentClueRecycleBinBinding
import com.teldatro.franchisee.model.ClueBean
import com.teldatro.franchisee.widget.ClueRecycleBinFilterView
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

class RecycleBinFragment : BaseToolbarFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use inside the response callback
     * goes through safe calls, so a response arriving after the view is gone touches no views.
     */
    private var binding: FragmentClueRecycleBinBinding? = null
    private var mFilterView: ClueRecycleBinFilterView? = null
    /**
     * Accumulates every page loaded since the last refresh; the adapter is always handed this
     * whole list, not just the newest page.
     */
    private var mClueList: MutableList<ClueBean> = ArrayList()
    private var mAdapter: ClueBinListAdapter? = null
    private var pageSize = 20
    private var pageNumber = 1
    /**
     * Bumped by each refresh. A response is applied only when the number it captured still
     * matches, so a load-more carries the number of the refresh before it.
     */
    private var requestSeq = 0

    /**
     * Filter fields: a null or blank value is left out of the request body, so the server receives
     * only the filters actually set.
     */
    private var nameKey: String? = null //筛选模块
    private var startCreateTime: String? = null
    private var endCreateTime: String? = null
    private var createUserId: Int? = null
    private var recycleUserId: Int? = null
    private var recycleReasonIds: String? = null
    private var startRecycleTime: String? = null
    private var endRecycleTime: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClueRecycleBinBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun initialize() {

        binding?.rvClue?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvClue?.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(12f), 1))
        mAdapter = ClueBinListAdapter(requireActivity())
        binding?.rvClue?.adapter = mAdapter

        binding?.smLayout?.setDragRate(1f)
        binding?.smLayout?.setOnRefreshListener {
            pageNumber = 1
            binding?.smLayout?.setEnableLoadMore(true)
            getAllClue(true)
        }
        binding?.smLayout?.setOnLoadMoreListener {
            // Advanced before the request so the body carries the next page number; the
            // server-error branch in getAllClue steps it back.
            pageNumber++
            getAllClue(false)
        }

        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Fires on every edit, so typing three characters sends three refresh requests;
            // requestSeq lets only the last one's response change the list.
            override fun afterTextChanged(s: Editable?) {
                nameKey = s.toString()
                getAllClue(true)
            }

        })

        binding?.ivFilter?.setOnClickListener {
            mFilterView?.show(binding?.rlFilter!!)
        }

        // The dialog hands back all seven values at once, and each replaces its stored field, even
        // with null, before the refresh runs.
        mFilterView = ClueRecycleBinFilterView(
            requireActivity(), object : ClueRecycleBinFilterView.PressCommitListener {
                override fun pressCommit(
                    startCreateTime: String?,
                    endCreateTime: String?,
                    createUserId: Int?,
                    recycleUserId: Int?,
                    recycleReasonIds: String?,
                    startRecycleTime: String?,
                    endRecycleTime: String?
                ) {
                    this@RecycleBinFragment.startCreateTime = startCreateTime
                    this@RecycleBinFragment.endCreateTime = endCreateTime
                    this@RecycleBinFragment.createUserId = createUserId
                    this@RecycleBinFragment.recycleUserId = recycleUserId
                    this@RecycleBinFragment.recycleReasonIds = recycleReasonIds
                    this@RecycleBinFragment.startRecycleTime = startRecycleTime
                    this@RecycleBinFragment.endRecycleTime = endRecycleTime
                    getAllClue(true)
                    mFilterView?.dismiss()
                }
            }
        )
        getAllClue(true)

        binding?.stateView?.setOnRetryClickListener {
            getAllClue(true)
        }
    }

    /**
     * Reloads from page 1 each time the fragment resumes, discarding any further pages the user
     * had loaded.
     */
    override fun onResume() {
        super.onResume()
        getAllClue(true)
    }

    private fun getAllClue(isRefresh: Boolean) {
        // A refresh always starts again from the first page
        if (isRefresh) {
            pageNumber = 1
            binding?.smLayout?.setEnableLoadMore(true)
        }
        // A refresh claims a new number and a load-more reuses the current one, so a load-more is
        // dropped if a refresh starts after it.
        val seq = if (isRefresh) ++requestSeq else requestSeq
        val params = OkHttpRequestParams().apply {
            addHeader("Content-Type", "application/json")
        }
        val obj = JSONObject().apply {
            put("pageNumber", pageNumber)
            put("pageSize", pageSize)
            put("groupId", LoginUtils.getCachedUser()?.groupId)
            put("recycle", 1)

            if (!StringUtils.isBlank(nameKey)) {
                put("name", nameKey)
            }
            createUserId?.let {
                put("createUserId", it)
            }
            recycleUserId?.let {
                put("recycleUserId", it)
            }
            if (!StringUtils.isBlank(recycleReasonIds)) {
                put("recycleReasonIds", recycleReasonIds)
            }
            if (!StringUtils.isBlank(startCreateTime)) {
                put("startCreateTime", startCreateTime)
            }
            if (!StringUtils.isBlank(endCreateTime)) {
                put("endCreateTime", endCreateTime)
            }
            if (!StringUtils.isBlank(startRecycleTime)) {
                put("startRecycleTime", startRecycleTime)
            }
            if (!StringUtils.isBlank(endRecycleTime)) {
                put("endRecycleTime", endRecycleTime)
            }

        }

        params.applicationJson(obj)
        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/getFranchiseesRegistrationByGroupId", params, object : StringHttpRequestCallback() {
                override fun onSuccess(responseInfo: String?) {
                    super.onSuccess(responseInfo)
                    // Both spinners are stopped before the staleness check, so even a dropped
                    // response ends the pull gesture.
                    binding?.smLayout?.finishRefresh()
                    binding?.smLayout?.finishLoadMore()
                    if (seq != requestSeq) return
                    // The response is nested: the root's data field is itself a JSON string
                    // holding data, the page as a list, and total.
                    val rootBody = org.json.JSONObject(responseInfo)
                    val isError = rootBody.optBoolean("isError")
                    if (!isError) {
                        val data = rootBody.optString("data")
                        val json = org.json.JSONObject(data)
                        val clueList: List<ClueBean>? = GsonUtils.fromJson<List<ClueBean>>(
                            json.optString("data"),
                            object : TypeToken<List<ClueBean>>() {}.type
                        )
                        if (isRefresh) {
                            mClueList.clear()
                        }
                        if (!ListUtils.isEmpty(clueList)) {
                            mClueList.addAll(clueList!!)
                            val total = json.optInt("total")
                            // Load-more is switched off once the accumulated count equals total.
                            // With total 45 and pageSize 20, pages of 20, 20 and 5 reach 45 on
                            // page 3.
                            if (mClueList.size == total) {
                                binding?.smLayout?.setEnableLoadMore(false)
                            }
                            mAdapter?.refreshList(mClueList)
                            binding?.llEmpty?.takeIf { it.isVisible }?.let {
                                binding?.llEmpty?.visibility = View.GONE
                            }
                        } else {
                            // An empty page on load-more leaves the list and the load-more state
                            // as they are; only a refresh shows the empty view and the retry
                            // message.
                            if (isRefresh) {
                                binding?.llEmpty?.let {
                                    it.visibility = View.VISIBLE
                                }
                                mAdapter?.clearList()
                                binding?.stateView?.showRetryWithMsg("\u6ca1\u6709\u6570\u636e\uff0c\u70b9\u51fb\u91cd\u8bd5")
                            }
                        }
                    } else {
                        // If the server reports an error on load-more, nothing changes on screen,
                        // and pageNumber is stepped back so the same page is requested again.
                        if (isRefresh) {
                            binding?.llEmpty?.let {
                                it.visibility = View.VISIBLE
                            }
                            mAdapter?.clearList()
                            binding?.stateView?.showRetryWithMsg("\u6ca1\u6709\u6570\u636e\uff0c\u70b9\u51fb\u91cd\u8bd5")
                        } else {
                            pageNumber--
                        }
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Loading in this fragment is driven from initialize, onResume and the listeners, not from
     * this method.
     */
    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {
    }
}
