/*
 * Shows a paged, searchable and filterable list of clues in the public pool for the cached user's
 * group, and lets the user claim one. initialize wires up the list, the claim dialog,
 * pull-to-refresh, load-more, the search box and the filter view. The refresh, search, filter,
 * retry and claim paths reset pageNumber to 1, while load-more advances it; all of them end in
 * getPublicPool. getPublicPool builds its request from the shared search fields and pageNumber,
 * then uses its reply to replace or extend mClueList. refreshSeq makes sure that only the newest
 * first-page request can change the list. onResume re-fetches the current page and merges rows by
 * id.
 */
package com.teldatro.franchisee.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.utils.ListUtils
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.franchisee.R
import com.teldatro.franchisee.adapter.CluePublicPoolAdapter
import com.teldatro.franchisee.databinding.FragmentClueRecycleBinBinding
import com.teldatro.franchisee.event.RefreshMyClueEvent
import com.teldatro.franchisee.model.ClueBean
import com.teldatro.franchisee.widget.CluePublicPoolFilterView
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CommonDialog
import org.greenrobot.eventbus.EventBus

class PublicPoolFragment : BaseToolbarFragment() {

    private var binding: FragmentClueRecycleBinBinding? = null
    private var mAdapter: CluePublicPoolAdapter? = null

    /**
     * Rows from every page loaded so far, in arrival order. The same list object is handed to the
     * adapter on each update.
     */
    private var mClueList: MutableList<ClueBean> = ArrayList()

    /**
     * Sent unchanged as the page size on every list request, and used only to size pages.
     */
    private var pageSize = 20
    /**
     * The page number is 1-based. Load-more increments it before sending, and getPublicPool
     * decrements it again if that load-more fails or returns isError, so it names the last page
     * actually requested.
     */
    private var pageNumber = 1
    /**
     * Counts first-page requests so that only the reply to the latest one is applied.
     */
    private var refreshSeq = 0

    //search
    private var nameKey: String? = null
    /**
     * The three filter fields are set together when the filter view is committed. A blank or null
     * value leaves that key out of the request body.
     */
    private var startCreateTime: String? = null
    private var endCreateTime: String? = null
    private var intentLevel: String? = null
    /**
     * This is created after the ivFilter click listener is attached. That order works because the
     * listener reads the field only when the view is clicked.
     */
    private var mFilterView: CluePublicPoolFilterView? = null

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
        binding?.rvClue?.addItemDecoration(
            SpacesItemDecoration(
                DensityUtils.dp2px(12f),
                1
            )
        )
        // The claim callback opens a two-button dialog. Only the positive button acts, and only
        // when the bean has a non-null id.
        mAdapter = CluePublicPoolAdapter(requireActivity(), object : CluePublicPoolAdapter.CallBack{
            override fun OnClaim(bean: ClueBean) {
                val confirmClaim = CommonDialog(
                    mActivity,
                    CommonDialog.DlgStyle.TWO_BTN,
                    getString(R.string.claim_confirm_title),
                    getString(R.string.claim_confirm_content),
                    object : CommonDialog.OnDlgClkListener {
                        override fun onDlgOneBtnClk() {

                        }

                        override fun onDlgPositiveBtnClk() {
                            bean.id?.let { claimClue(it) }
                        }

                        override fun onDlgNegativeBtnClk() {

                        }

                        override fun onCancel() {

                        }

                    })
                // Back or an outside touch closes the dialog, and the empty listener methods mean
                // nothing else happens.
                confirmClaim.setIsCanCancel(true)
                confirmClaim.setIsCanCancelOutSide(true)
                confirmClaim.show()
            }
        })

        binding?.rvClue?.adapter = mAdapter

        binding?.smLayout?.setDragRate(1f)

        // Load-more is re-enabled here because getPublicPool turns it off once every row up to
        // total has been loaded.
        binding?.smLayout?.setOnRefreshListener {
            pageNumber = 1
            binding?.smLayout?.setEnableLoadMore(true)
            getPublicPool(true);
        }

        // The page number is advanced before the request. On failure or isError, getPublicPool
        // moves it back.
        binding?.smLayout?.setOnLoadMoreListener {
            pageNumber++
            getPublicPool(false);
        }

        binding?.etSearch?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit starts its own first-page request, so fast typing sends several at once.
            // refreshSeq lets only the last one update the list.
            override fun afterTextChanged(s: Editable?) {
                nameKey = s.toString()
                pageNumber = 1
                binding?.smLayout?.setEnableLoadMore(true)
                getPublicPool(true)
            }

        })

        binding?.ivFilter?.setOnClickListener {
            // The filter view is shown anchored to rlFilter.
            mFilterView?.show(binding?.rlFilter!!)
        }

        mFilterView = CluePublicPoolFilterView(requireActivity(), object : CluePublicPoolFilterView.PressCommitListener{
            override fun pressCommit(
                startTime: String?,
                endTime: String?,
                intentLevel: String?
            ) {
                this@PublicPoolFragment.startCreateTime = startTime
                this@PublicPoolFragment.endCreateTime = endTime
                this@PublicPoolFragment.intentLevel = intentLevel
                pageNumber = 1
                binding?.smLayout?.setEnableLoadMore(true)
                getPublicPool(true)
                mFilterView?.dismiss()
            }

        })

        // Initial load of the first page.
        getPublicPool(true)

        // Retry is shown only after an empty or failed first-page reply, so it reloads the first
        // page.
        binding?.stateView?.setOnRetryClickListener { getPublicPool(true) }

    }

    override fun dealClickAction(v: View) {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun onResume() {
        super.onResume()
        // Re-fetches the current page so that rows changed elsewhere are updated in place.
        refreshCurrentPageData()
    }

    /**
     * Sends the same query as getPublicPool for the current pageNumber, then merges the reply by
     * id. A row with a matching id replaces the old row in place, and any other row is appended.
     * For example, [1,2,3] merged with [2',4] becomes [1,2',3,4]. Rows are never removed. It
     * leaves refreshSeq, the refresh indicators and load-more untouched. An empty reply or an
     * isError reply changes nothing.
     */
    private fun refreshCurrentPageData() {
        val okHttpRequestParams = OkHttpRequestParams()
        val params = JSONObject()
        params["pageNumber"] = pageNumber
        params["pageSize"] = pageSize
        params["groupId"] = LoginUtils.getCachedUser()?.groupId
        params["inPublicPool"] = 1
        params["filterJoin"] = true
        if (!StringUtils.isBlank(nameKey)){
            params["name"] = nameKey
        }
        if (!StringUtils.isBlank(startCreateTime)){
            params["startCreateTime"] = startCreateTime
        }
        if (!StringUtils.isBlank(endCreateTime)){
            params["endCreateTime"] = endCreateTime
        }
        if (!StringUtils.isBlank(intentLevel)){
            params["intentionLevel"] = intentLevel
        }
        okHttpRequestParams.applicationJson(params);

        OkHttpRequest.post("teldatro-franchise/franchiseesRegistration/getFranchiseesRegistrationByGroupId",okHttpRequestParams, object : StringHttpRequestCallback(){
            override fun onSuccess(responseInfo: String?) {
                super.onSuccess(responseInfo)
                // The reply has isError at the top level. Its data field is an object, and that
                // object's own data field holds the array of ClueBean rows.
                if (!org.json.JSONObject(responseInfo).optBoolean("isError")){
                    val response = org.json.JSONObject(responseInfo).optString("data")
                    val dataStr = org.json.JSONObject(response).optString("data")
                    val list = GsonUtils.fromJson<List<ClueBean>>(dataStr,
                        object : TypeToken<List<ClueBean?>?>() {}.type)
                    if (!ListUtils.isEmpty(list)){
                        list?.forEach { newBean->
                            val indexOfList = mClueList.indexOfFirst { it.id == newBean.id }
                            if (indexOfList != -1){
                                mClueList[indexOfList] = newBean
                            }else {
                                mClueList.add(newBean)
                            }
                        }
                        mAdapter?.refreshList(mClueList)
                    }
                }

            }
        })
    }

    private fun getPublicPool(isRefresh : Boolean) {
        val okHttpRequestParams = OkHttpRequestParams()

        val params = JSONObject()
        params["pageNumber"] = pageNumber
        params["pageSize"] = pageSize
        params["groupId"] = LoginUtils.getCachedUser()?.groupId
        params["inPublicPool"] = 1
        params["filterJoin"] = true
        if (!StringUtils.isBlank(nameKey)){
            params["name"] = nameKey
        }
        if (!StringUtils.isBlank(startCreateTime)){
            params["startCreateTime"] = startCreateTime
        }
        if (!StringUtils.isBlank(endCreateTime)){
            params["endCreateTime"] = endCreateTime
        }
        if (!StringUtils.isBlank(intentLevel)){
            params["intentionLevel"] = intentLevel
        }

        okHttpRequestParams.applicationJson(params)
        // A refresh takes a new sequence number. A load-more takes the current number, so it is
        // also discarded if any refresh starts after it. For example, suppose refresh A gets 1 and
        // search B then gets 2. When A's reply arrives, it sees 1 != 2 and returns.
        val seq = if (isRefresh) ++refreshSeq else refreshSeq
        OkHttpRequest.post("teldatro-franchise/franchiseesRegistration/getFranchiseesRegistrationByGroupId", okHttpRequestParams, object  : StringHttpRequestCallback(){
            override fun onSuccess(responseInfo: String?) {
                super.onSuccess(responseInfo)
                // The indicators are stopped before the staleness check, so they stop even when
                // the reply is then discarded.
                binding?.smLayout?.finishRefresh()
                binding?.smLayout?.finishLoadMore()
                if (seq != refreshSeq) return
                if (!org.json.JSONObject(responseInfo).optBoolean("isError")){
                    val response = org.json.JSONObject(responseInfo).optString("data")
                    val dataStr = org.json.JSONObject(response).optString("data")
                    var list = GsonUtils.fromJson<List<ClueBean>>(dataStr,
                        object : TypeToken<List<ClueBean?>?>() {}.type)
                    // The list is cleared only once the reply arrives, so the old rows stay
                    // visible while a refresh is in progress.
                    if (isRefresh){
                        mClueList.clear()
                    }
                    if (!ListUtils.isEmpty(list)) {
                        mClueList.addAll(list!!)
                        // total is read from the same inner data object that holds the rows.
                        val total = org.json.JSONObject(response).optInt("total")
                        // Load-more stops once the accumulated count reaches total. For example,
                        // with total 45 and pageSize 20, pages of 20, 20 and 5 give 45.
                        if (mClueList.size >= total){
                            binding?.smLayout?.setEnableLoadMore(false)
                        }
                        mAdapter?.refreshList(mClueList)
                        // This hides the empty view left over from an earlier empty or failed
                        // refresh.
                        if (binding?.llEmpty?.visibility == View.VISIBLE) binding?.llEmpty?.visibility = View.GONE
                    }else if (isRefresh){
                        binding?.llEmpty?.visibility = View.VISIBLE
                        mAdapter?.clearList()
                        binding?.stateView?.showRetryWithMsg("没有数据，点击重试")
                    }

                }else if (isRefresh){
                    binding?.llEmpty?.visibility = View.VISIBLE
                    mAdapter?.clearList()
                    binding?.stateView?.showRetryWithMsg("没有数据，点击重试")
                }else {
                    // This undoes the increment that load-more made before sending, so the next
                    // load-more asks for the same page again.
                    pageNumber--
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                binding?.smLayout?.finishRefresh()
                binding?.smLayout?.finishLoadMore()
                // Only a load-more that has not been superseded moves the page back. A failed
                // refresh keeps the old list as it is.
                if (!isRefresh && seq == refreshSeq) {
                    pageNumber--
                }
            }
        })
    }

    /**
     * Assigns the single clue id to the cached user in the cached group. On a reply without
     * isError, it reloads the first page and posts RefreshMyClueEvent to the default EventBus. A
     * failed request or an isError reply does nothing.
     */
    fun claimClue(id:Int) {
        val okHttpRequestParams = OkHttpRequestParams()

        val params = JSONObject()
        params["groupId"] = LoginUtils.getCachedUser()?.groupId
        params["userId"] = LoginUtils.getCachedUserId()
        // ids is sent as an array holding only this one id.
        params["ids"] = arrayOf(id)
        params["cover"] = true

        okHttpRequestParams.applicationJson(params)
        OkHttpRequest.post("teldatro-franchise/franchiseesRegistration/updateAssignPersonnel", okHttpRequestParams, object  : StringHttpRequestCallback(){
            override fun onSuccess(responseInfo: String?) {
                super.onSuccess(responseInfo)
                if (!org.json.JSONObject(responseInfo).optBoolean("isError")){
                    pageNumber = 1
                    binding?.smLayout?.setEnableLoadMore(true)
                    getPublicPool(true)
                    EventBus.getDefault().post(RefreshMyClueEvent())
                }
            }
        })

    }



}
