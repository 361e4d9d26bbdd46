/*
 * Shows the signed-in user's own clues as a paged, filterable list and lets them delete, reassign,
 * submit or withdraw each one. getAllClue, refreshCurrentPageData and getQuickFilter each build a
 * JSON request body from the same shared filter fields, and every filter change resets pageNumber
 * to 1 and reloads. Row actions from ClueListAdapter each post one request, then reload from page
 * 1 or drop the row. initialize must run after onCreateView because it reads binding. It also
 * registers with EventBus, and onDestroy unregisters, so a RefreshMyClueEvent posted anywhere
 * reloads the list.
 */
package com.teldatro.franchisee.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.common.child.callback.ChildRoute
import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.franchisee.R
import com.teldatro.franchisee.adapter.ClueListAdapter
import com.teldatro.franchisee.databinding.FragmentAllClueBinding
import com.teldatro.franchisee.event.RefreshMyClueEvent
import com.teldatro.franchisee.model.ClueBean
import com.teldatro.franchisee.model.ReasonModel
import com.teldatro.franchisee.widget.AllClueFilterView
import com.teldatro.franchisee.widget.ClueQuickFilterView
import com.teldatro.franchisee.widget.DialogDeleteReasonChoose
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.CountItem
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的线索
 */
class MyClueFragment : BaseToolbarFragment() {
    /**
     * Set in onCreateView. Later view access goes through safe calls, except where !! marks a view
     * that must exist, such as the popup anchors.
     */
    private var binding: FragmentAllClueBinding? = null
    private var mAdapter: ClueListAdapter? = null
    /**
     * Fixed page size sent with every list request. Together with total it decides when load-more
     * is turned off.
     */
    private var pageSize = 20
    /**
     * One-based page index. Load-more raises it before the request, and getAllClue's onFailure
     * lowers it again for non-refresh loads, so a failed page is asked for again next time.
     */
    private var pageNumber = 1
    /**
     * Pages accumulated so far. A refresh clears it, load-more appends to it, and
     * refreshCurrentPageData merges into it by id; it is handed to the adapter through
     * refreshList.
     */
    private val mClueList: MutableList<ClueBean> = ArrayList()

    //搜索key
    private var nameKey: String? = null

    //跟进方式
    private var followType: Int? = null

    //开始时间
    private var startTime: String? = null

    //结束时间
    private var endTime: String? = null
    /**
     * Sent as intentionLevel only when not blank. Like the fields around it, only the advanced
     * filter popup sets it.
     */
    private var intentLevel: String? = null

    //快捷筛选时间段
    private var searchPeriod: String? = null

    //审批状态
    private var approvalStatus: Int? = null

    //加急状态
    private var franchiseStatus: Int? = null

    //跟进阶段标识符
    private var followStageId: Int? = null
    /**
     * Built in initialize from approvalSwitch and accurateSwitch as they stand at that moment, so
     * getInstance has to set those fields before the fragment is shown.
     */
    private var mFilterView: AllClueFilterView? = null

    //快捷筛选视图
    private var mQuickFilterView: ClueQuickFilterView? = null

    //审批流开关
    private var approvalSwitch: Int? = null

    //加急开关
    private var accurateSwitch: Int? = null

    private var dialogConfirm: MaterialDialog? = null
    /**
     * The last selection from the user picker. It goes back to the picker as the preselection and
     * is replaced only when a non-empty selection comes back.
     */
    var allotUserList: MutableList<User> = ArrayList()

    //跟进阶段列表
    private val stageList: MutableList<CountItem> = ArrayList()

    //跟进阶段快捷切换View
    private var followStageView: ClueQuickFilterView? = null
    private var defaultStage: String=""

    /**
     * The !! is safe to rely on here only because binding was assigned on the line just before.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllClueBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    /**
     * Wires the list, the adapter actions, refresh and load-more, search, and three popups, then
     * starts the first list load and a silent fetch of the quick-filter periods. The filter icon
     * listener is attached before mFilterView is built; this is harmless because the listener
     * checks for null only when tapped.
     */
    override fun initialize() {
        EventBus.getDefault().register(this)
        // The item decoration adds 12dp of spacing; the second argument 1 is passed through to
        // SpacesItemDecoration unchanged.
        binding?.rvClue?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvClue?.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(12f), 1))
        mAdapter = ClueListAdapter(requireActivity() as Activity)
        // Maps the adapter's four row actions to the request methods further down.
        mAdapter!!.setListener(object : ClueListAdapter.OnApprovalActionListener {
            override fun onDeleteClick(position: Int, model: ClueBean) {
                // Deleting asks for a reason before anything is sent.
                showConfirm(position, model)
            }

            override fun onAllotClick(position: Int, model: ClueBean) {
                // The !! makes the tap crash if no ChildRoute service is registered with
                // OvoRouter.
                val router = OvoRouter.getService(ChildRoute::class.java)
                // Opens the user picker with "CONTACT_SINGLE", three false flags and the previous
                // selection. The picker's result comes back through the callback below.
                router!!.dispatch(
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
                            // An empty pick is ignored, so both the previous selection and the
                            // clue stay as they were.
                            if (ListUtils.isEmpty(userList)) return
                            allotUserList.clear()
                            allotUserList.addAll(userList)
                            // Only the first picked user is used. For example, if the picker
                            // returns [A, B], the clue is assigned to A.
                            allocationClue(userList[0].id, model)
                        }
                    }
                )
            }

            override fun onWithdrawClick(position: Int, model: ClueBean) {
                // Withdraw sends approvalStatus 0 to commonApprovalTransition.
                subOrWithdrawClue(model, 0)
            }

            override fun onSubmitClick(position: Int, model: ClueBean) {
               // Submit sends approvalStatus 1 through the same call as withdraw.
               subOrWithdrawClue(model, 1)
            }
        })
        binding?.rvClue?.adapter = mAdapter
        // A drag rate of 1.0 makes the pull distance follow the finger one to one.
        binding?.smLayout?.setDragRate(1.0f)
        // Pull-to-refresh resets to page 1 and turns load-more back on, because it may have been
        // switched off once the total was reached. It then replaces the list.
        binding?.smLayout?.setOnRefreshListener {
            pageNumber = 1
            binding?.smLayout?.setEnableLoadMore(true)
            getAllClue(true)
        }
        // Raises the page before loading. getAllClue's onFailure lowers it again if the request
        // fails.
        binding?.smLayout?.setOnLoadMoreListener { refreshLayout ->
            pageNumber += 1
            getAllClue(false)
        }
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, one keystroke at a time, and reloads page 1. Blank text is
            // left out of the body by the isBlank check, so clearing the box removes the name
            // filter.
            override fun afterTextChanged(s: Editable?) {
                nameKey = s.toString()
                pageNumber = 1
                binding?.smLayout?.setEnableLoadMore(true)
                getAllClue(true)
            }
        })
        // The popup is anchored to rlFilter. The !! requires that view to exist in the layout.
        binding?.ivFilter?.setOnClickListener {
            if (mFilterView != null) mFilterView!!.show(binding?.rlFilter!!)
        }
        // The true flag and both switch values are passed as they are; their effect is decided by
        // AllClueFilterView.
        mFilterView = AllClueFilterView(
            requireActivity() as Activity,
            true,
            approvalSwitch,
            accurateSwitch,
            object : AllClueFilterView.PressCommitListener {
                // userId is accepted but ignored, because followUser always comes from the cached
                // login.
                override fun pressCommit(
                    followType: Int?,
                    userId: Int?,
                    startTime: String?,
                    endTime: String?,
                    intentLevel: String?,
                    approveFilter: Int?,
                    franchiseFilter: Int?
                ) {
                    // Each value overwrites the previous one, including with null. A null or blank
                    // value therefore drops that key from later request bodies.
                    this@MyClueFragment.followType = followType
                    this@MyClueFragment.startTime = startTime
                    this@MyClueFragment.endTime = endTime
                    this@MyClueFragment.intentLevel = intentLevel
                    this@MyClueFragment.approvalStatus = approveFilter
                    this@MyClueFragment.franchiseStatus = franchiseFilter
                    // Reloads from page 1 with the new filters, then closes the popup.
                    pageNumber = 1
                    getAllClue(true)
                    if (mFilterView != null) mFilterView!!.dismiss()
                }
            }
        )
        // First load. isRefresh true means the list is replaced and an empty result shows the
        // empty view.
        getAllClue(true)
        // Picking the item whose value is "ALL" sets searchPeriod to an empty string, which
        // isBlank then keeps out of the body, and restores the default label. Any other item sends
        // its value and shows its name as the label.
        mQuickFilterView = ClueQuickFilterView(requireActivity() as Activity,
            object : ClueQuickFilterView.QuickFilterListener {
                override fun pressCommit(searchPeriod: CountItem) {
                    if (searchPeriod.value == "ALL") {
                        this@MyClueFragment.searchPeriod = ""
                        binding?.tvQuickFilter?.text = getString(R.string.quick_filter)
                    } else {
                        this@MyClueFragment.searchPeriod = searchPeriod.value
                        binding?.tvQuickFilter?.text = searchPeriod.name
                    }
                    pageNumber=1
                    // autoRefresh runs the refresh listener set above, so this reload takes the
                    // same path as a manual pull, including turning load-more back on.
                    binding?.smLayout?.autoRefresh()
                }

                override fun onPopDismiss() {
                    // Puts the down arrow back whenever the popup reports that it was dismissed.
                    binding?.ivQuickFilterArrow?.setImageResource(R.drawable.ic_arrow_down_black)
                }
            })
        // Works as a toggle: a tap while the popup is open closes it. Otherwise the period list is
        // fetched again and the popup opens only in that request's success callback.
        binding?.tvQuickFilter?.setOnClickListener {
            if (mQuickFilterView != null && mQuickFilterView!!.isShowing()) {
                if (mQuickFilterView != null) mQuickFilterView!!.dismiss()
                return@setOnClickListener
            }
            getQuickFilter(false)
        }
        // The separate filter label and its arrow are hidden in this screen.
        binding?.tvFilter?.visibility = View.GONE
        binding?.ivFilterArrow?.visibility = View.GONE
        // Fetches the periods with isFirst true, which fills the popup but does not open it.
        getQuickFilter(true)
        // The retry button in the state view reloads the list with isRefresh true.
        binding?.stateView?.setOnRetryClickListener { getAllClue(true) }

        // Picking "ALL" clears followStageId, so followPeriodId is left out of the body. Any other
        // item's value must be a numeric string, because toInt parses it.
        followStageView = ClueQuickFilterView(requireActivity() as Activity,
            object : ClueQuickFilterView.QuickFilterListener {
                override fun pressCommit(searchPeriod: CountItem) {
                    if (searchPeriod.value == "ALL") {
                        defaultStage=""
                        followStageId=null
                        binding?.tvFollowStage?.text = getString(R.string.follow_stage)
                    } else {
                        this@MyClueFragment.followStageId = searchPeriod.value?.toInt()
                        binding?.tvFollowStage?.text = searchPeriod.name
                    }
                    pageNumber=1
                    binding?.smLayout?.autoRefresh()
                }

                override fun onPopDismiss() {
                    binding?.ivFollowStageArrow?.setImageResource(R.drawable.ic_arrow_down_black)
                }
            })
        // Unlike the quick filter, this toggle opens the list already given through setStageList
        // and does not fetch anything.
        binding?.tvFollowStage?.setOnClickListener {
            if (followStageView != null && followStageView!!.isShowing()) {
                if (followStageView != null) followStageView!!.dismiss()
                return@setOnClickListener
            }
            binding?.ivFollowStageArrow?.setImageResource(R.drawable.ic_arrow_up_black)
            if (followStageView != null) followStageView!!.show(
                binding?.tvFollowStage!!
            )
        }
    }
    /**
     * Stores the caller's stages behind a leading "全部" item whose value is "ALL" and id is -1.
     * That item is what makes the stage popup's ALL branch clear the filter. If this runs before
     * initialize has created followStageView, the list is stored but no view receives it here.
     */
    fun setStageList(stageList: List<CountItem>) {
        this.stageList.clear()
        this.stageList.add(
            CountItem(
                -1,
                "全部",
                "ALL", null, true
            )
        )
        this.stageList.addAll(stageList )
        if (this.followStageView != null) {
            this.followStageView!!.setFilterList(this.stageList)
        }
    }

    override fun dealClickAction(v: View) {
        
    }

    /**
     * Each time the fragment resumes, the current page is fetched again and merged into what is on
     * screen.
     */
    override fun onResume() {
        super.onResume()
        refreshCurrentPageData()
    }

    /**
     * Sends the same body as getAllClue for the current pageNumber, then merges the result by id.
     * Each returned clue replaces the entry with the same id in place, or is appended if there is
     * none. Example: a list of [a1, a2] and a response of [a2', a3] gives [a1, a2', a3]. The
     * spinners, the empty view and the load-more flag are not touched. An error flag or an empty
     * result leaves the list unchanged.
     */
    private fun refreshCurrentPageData() {
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json")
        val body = JSONObject() //参数列表

        body["pageNumber"] = pageNumber
        body["pageSize"] = pageSize
        // With no cached user, groupId and followUser are sent as null.
        body["groupId"]=LoginUtils.getCachedUser()?.groupId//集团id
        if (!StringUtils.isBlank(nameKey)) body["name"] = nameKey //搜索关键词
        if (followType != null) body["followType"] = followType //跟进方式
        // Limits the list to clues followed up by the signed-in user.
        body["followUser"] = LoginUtils.getCachedUser()?.id
        if (!StringUtils.isBlank(startTime)) body["startFinalFollowDate"] = startTime //开始时间
        if (!StringUtils.isBlank(endTime)) body["endFinalFollowDate"] = endTime //结束时间
        if (!StringUtils.isBlank(intentLevel)) body["intentionLevel"] = intentLevel //意向等级
        //0：创建人，1: 跟进人，2：协作人
        body["assignFollowUser"] = 1
        if (!StringUtils.isBlank(searchPeriod)) body["searchPeriod"] = searchPeriod
        body["filterJoin"]=true //是否关联跟进记录表，true则按照跟进阶段筛选才生效；false按照本字段筛选全部筛选条件都不生效
        //审批状态
        approvalStatus?.let {
            body["approvalStatus"] = it
        }
        //加急状态
        franchiseStatus?.let {
            body["accurateApprovalStatus"] = it
        }
        //跟进阶段标识符
        followStageId?.let {
            body["followPeriodId"] = it
        }
        params.applicationJson(body)
        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/getFranchiseesRegistrationByGroupId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // The response must be a JSON object. Its data field is itself an object whose
                    // own data field holds the clue array.
                    val resultObj = org.json.JSONObject(result)
                    val isError = resultObj.optBoolean("isError")
                    if(!isError){
                        val data=org.json.JSONObject(resultObj.optString("data"))
                        var newClueList: List<ClueBean>? = GsonUtils.fromJson(
                            data.optString("data"),
                            object : TypeToken<List<ClueBean>?>() {}.type
                        )
                        if (!ListUtils.isEmpty(newClueList)) {
                            // 已存在的线索原位替换，新线索追加到末尾
                            for (item in newClueList!!) {
                                // Holds the index of the matching id, or -1 when the clue is new.
                                // The search is linear, so merging m returned clues into n stored
                                // ones takes up to n times m comparisons.
                                var isContain: Int=-1
                                val iterator = mClueList.iterator()
                                var i = 0
                                while (iterator.hasNext())   {
                                    if (iterator.next().id == item.id) {
                                        isContain=i
                                        break
                                    }
                                    i++
                                }
                                if(isContain!=-1){
                                    mClueList[isContain]=item
                                }else{
                                    mClueList.add(item)
                                }

                            }
                            mAdapter?.refreshList(mClueList)
                        }

                    }
                }
            })
    }

    /**
     * Loads one page. isRefresh true replaces mClueList and shows the empty state when nothing
     * comes back; false appends a load-more page. Both spinners are stopped whatever the outcome.
     */
    private fun getAllClue(isRefresh: Boolean) {
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json")
        val body = JSONObject() //参数列表

        body["pageNumber"] = pageNumber
        body["pageSize"] = pageSize
        body["groupId"]=LoginUtils.getCachedUser()?.groupId//集团id
        if (!StringUtils.isBlank(nameKey)) body["name"] = nameKey //搜索关键词
        if (followType != null) body["followType"] = followType //跟进方式
        body["followUser"] = LoginUtils.getCachedUser()?.id
        if (!StringUtils.isBlank(startTime)) body["startFinalFollowDate"] = startTime //开始时间
        if (!StringUtils.isBlank(endTime)) body["endFinalFollowDate"] = endTime //结束时间
        if (!StringUtils.isBlank(intentLevel)) body["intentionLevel"] = intentLevel //意向等级
        //0：创建人，1: 跟进人，2：协作人
        body["assignFollowUser"] = 1
        if (!StringUtils.isBlank(searchPeriod)) body["searchPeriod"] = searchPeriod
        body["filterJoin"]=true //是否关联跟进记录表，true则按照跟进阶段筛选才生效；false按照本字段筛选全部筛选条件都不生效
        //审批状态
        approvalStatus?.let {
            body["approvalStatus"] = it
        }
        //加急状态
        franchiseStatus?.let {
            body["accurateApprovalStatus"] = it
        }
        //跟进阶段标识符
        followStageId?.let {
            body["followPeriodId"] = it
        }
        params.applicationJson(body)
        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/getFranchiseesRegistrationByGroupId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    binding?.smLayout?.finishRefresh()
                    binding?.smLayout?.finishLoadMore()
                    val resultObj = org.json.JSONObject(result)
                    val isError = resultObj.optBoolean("isError")
                    if(!isError){
                        val data=org.json.JSONObject(resultObj.optString("data"))
                        val newClueList: MutableList<ClueBean>? = GsonUtils.fromJson(
                            data.optString("data"),
                            object : TypeToken<List<ClueBean>?>() {}.type
                        )
                        // The list is cleared only after a response without an error flag, so a
                        // failed refresh keeps the old rows.
                        if (isRefresh) {
                            mClueList.clear()
                        }
                        if (!ListUtils.isEmpty(newClueList)) {
                            mClueList.addAll(newClueList!!)
                            // Load-more is switched off once the stored count equals total.
                            // Example: with total 45 and pageSize 20, the counts go 20, 40, 45,
                            // and at 45 the switch turns it off.
                            val totalNum=data.optInt("total")
                            if(mClueList.size==totalNum){
                                binding?.smLayout?.setEnableLoadMore(false)
                            }
                            // The adapter is refreshed only when the page has rows. An empty
                            // load-more page leaves both the list and the load-more flag as they
                            // were.
                            mAdapter?.refreshList(mClueList)
                            if (binding?.llEmpty?.visibility == View.VISIBLE) {
                                binding?.llEmpty?.visibility = View.GONE
                            }
                        } else {
                            // When a refresh returns nothing, the empty view and the retry message
                            // are shown. mClueList was already cleared above.
                            if (isRefresh) {
                                binding?.llEmpty?.visibility = View.VISIBLE
                                mAdapter?.clearList()
                                binding?.stateView?.showRetryWithMsg("没有数据，点击重试")
                            }
                        }

                    }else{
                        // An error flag on a refresh gets the same empty-state treatment. On a
                        // load-more, the error flag only stops the spinners.
                        if (isRefresh) {
                            binding?.llEmpty?.visibility = View.VISIBLE
                            mAdapter?.clearList()
                            binding?.stateView?.showRetryWithMsg("没有数据，点击重试")
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    binding?.smLayout?.finishRefresh()
                    binding?.smLayout?.finishLoadMore()
                    // Lowers the page raised by the load-more listener, so the next load-more asks
                    // for the same page again.
                    if (!isRefresh) {
                        pageNumber -= 1
                    }
                }
            })
    }

    /**
     * Fetches the quick-filter periods. The body carries the shared filters but leaves out
     * searchPeriod, approvalStatus and the paging fields. With isFirst true the list is only
     * stored in the popup; with false the popup is also opened under tvQuickFilter and the arrow
     * points up.
     */
    private fun getQuickFilter(isFirst: Boolean) {
        val body = JSONObject() //参数列表
        body["groupId"]=LoginUtils.getCachedUser()?.groupId
        body["filterJoin"]=true //是否关联跟进记录表，true则按照跟进阶段筛选才生效；false按照本字段筛选全部筛选条件都不生效
        body["assignFollowUser"] = 1
        if (!StringUtils.isBlank(nameKey)) body["name"] = nameKey //搜索关键词
        if (followType != null) body["followType"] = followType //跟进方式
        body["followUser"] = LoginUtils.getCachedUser()?.id
        if (!StringUtils.isBlank(startTime)) body["startFinalFollowDate"] = startTime //开始时间
        if (!StringUtils.isBlank(endTime)) body["endFinalFollowDate"] = endTime //结束时间
        if (!StringUtils.isBlank(intentLevel)) body["intentionLevel"] = intentLevel //意向等级
        //跟进阶段标识符
        followStageId?.let {
            body["followPeriodId"] = it
        }
        //加急状态
        franchiseStatus?.let {
            body["accurateApprovalStatus"] = it
        }
        val params = OkHttpRequestParams()
        params.applicationJson(body)
        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/listRegistrationPeriod",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // A response with the error flag set is dropped silently, so the popup does
                    // not open.
                    if (org.json.JSONObject(result).optBoolean("isError")) return
                    var resultArray =
                        GsonUtils.fromJson<MutableList<CountItem>?>(org.json.JSONObject(result).optString("data"),
                            object : TypeToken<List<CountItem?>?>() {}.type)

                    // The "全部" item with value "ALL" is added only to a non-empty list. An empty
                    // or null list is passed to the popup unchanged.
                    if (!ListUtils.isEmpty(resultArray)) {
                        resultArray!!.add(0,CountItem(-1, "全部", "ALL", null, true))
                    }

                    if (mQuickFilterView != null) mQuickFilterView!!.setFilterList(
                        resultArray
                    )
                    if (!isFirst) {
                        binding?.ivQuickFilterArrow?.setImageResource(R.drawable.ic_arrow_up_black)
                        if (mQuickFilterView != null) mQuickFilterView!!.show(
                            binding?.tvQuickFilter!!
                        )
                    }
                }
            })
    }

    override fun fetchData() {
        
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Runs on the main thread. Any non-null RefreshMyClueEvent reloads with isRefresh true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshMyClueEvent?) {
        if (event != null) {
            getAllClue(true)
        }
    }

    /**
     * Pairs with the register call in initialize. Unregistering happens in onDestroy, not when the
     * view is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Opens the reason chooser with type 0. Only the first chosen reason is sent, and a clue with
     * a null id sends nothing.
     */
    private fun showConfirm(position: Int, clue: ClueBean) {
        DialogDeleteReasonChoose(requireActivity() as Activity,0,
            object : DialogDeleteReasonChoose.OnConfirmClickListener {
                override fun onConfirm(model: MutableList<ReasonModel>) {
                    clue.id?.let { it1 ->
                        recycleBin(
                            model[0].id,
                            it1,
                            position
                        )
                    }
                }
            }
        ).showDialog()
    }

    /**
     * Moves one clue to the recycle bin by sending a one-element registrationIds array with the
     * reason and group. On success it shows a toast and removes the row at the position captured
     * when delete was tapped. mClueList is not changed here. An error flag only shows the failure
     * toast.
     */
    fun recycleBin(
        reasonId: Int,
        clueId: Int,
        position: Int
    ) {
        val addParams = OkHttpRequestParams()
        val jsonPt = JSONObject()
        val jsonArr = JSONArray()
        jsonArr.add(clueId)
        jsonPt["registrationIds"] = jsonArr
        jsonPt["recycleReasonId"] = reasonId
        jsonPt["groupId"] = LoginUtils.getCachedUser()?.groupId
        addParams.applicationJson(jsonPt)
        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/recycleByRegistrationId",
            addParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    if (!org.json.JSONObject(s).optBoolean("isError")) {
                        ToastUtil.showToast(requireActivity(), getString(R.string.delete_info))
                        mAdapter?.removeList(position)
                    } else {
                        ToastUtil.showToast(requireActivity(), getString(R.string.delete_info_fail))
                    }
                }
            }
        )
    }



    //分配线索
    fun allocationClue(userId: Int?, model: ClueBean) {
        // Assigns one clue to userId. Success reloads from page 1, while the error flag,
        // onSuccessError and onFailure all show the same failure toast.
        val addParams = OkHttpRequestParams()
        val jsonPt = JSONObject()
        // The clue id is sent as a string and groupId as an Int. A null clue id sends null.
        jsonPt["registrationId"] = model.id?.toString()
        jsonPt["groupId"] = LoginUtils.getCachedUser()?.groupId?.toInt()
        jsonPt["userId"] = userId
        //application/json
        addParams.applicationJson(jsonPt)
        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/updateAssignOnePersonnel",
            addParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    if (!org.json.JSONObject(s).optBoolean("isError")) {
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
            }
        )
    }

    /**
     * Posts the approval transition for one clue: status 1 submits and status 0 withdraws. Success
     * reloads from page 1; any other outcome shows the server's or the transport's message as a
     * toast.
     */
    private fun subOrWithdrawClue(model: ClueBean,
     status: Int                     ) {
        val addParams = OkHttpRequestParams()
        val jsonPt = JSONObject()
        jsonPt["id"] = model.id?.toString()
        jsonPt["approvalStatus"] =status
        addParams.applicationJson(jsonPt)

        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/commonApprovalTransition",
            addParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(resultStr: String?) {
                    super.onSuccess(resultStr)
                    // The !! requires a non-null body, and the body must parse as a JSON object
                    // with isError and message fields.
                    val resultObj = org.json.JSONObject(resultStr!!)
                    val isError=resultObj.optBoolean("isError")
                    val msg=resultObj.optString("message")
                    if(!isError){
                        pageNumber=1
                        getAllClue(true)
                    }else{
                        ToastUtil.showToast(
                            requireActivity(),
                            msg
                        )
                    }
                }
                override fun onSuccessError(
                    resultCode: String?,
                    errorMessage: String?
                ) {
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
            }
        )
    }
    companion object {
        /**
         * Sets both switches before the fragment is attached, so that initialize passes them to
         * AllClueFilterView.
         */
        fun getInstance(approvalSwitch: Int?, accurateSwitch: Int?): MyClueFragment {
            val fragment = MyClueFragment()
            fragment.approvalSwitch = approvalSwitch
            fragment.accurateSwitch = accurateSwitch
            return fragment
        }
    }
}
