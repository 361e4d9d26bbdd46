/*
 * Shows a paged list of check tasks and reloads it on pull-down, pull-up, retry, or a change of
 * filter. getCheckTask posts the current page and filters to one of two endpoints, parses the
 * reply into mListData and mTotalCount, then posts code 4097 (replace) or 4098 (append) to
 * mHandler. handlerMessage reads those same codes, copies mListData into the adapter and decides
 * whether pull-up stays enabled. Each row draws its execution names as a grid through
 * displayColumns and createLinear, which share the index cursor. A click on a row opens a web
 * report or SenceActivity, depending on the task's state and completion flag.
 */
package com.teldatro.lib_checkcenter.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.framework.p2r.PullToRefreshBase
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_checkcenter.activity.SenceActivity
import com.teldatro.lib_checkcenter.databinding.FragmentCheckCenterListBinding
import com.teldatro.model.CheckCenter.CheckCenterJumpBean
import com.teldatro.model.ungroup.CheckingCenterData
import com.teldatro.model.ungroup.CheckingScenery
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.ui.callback.OnPageChanged
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import org.json.JSONObject
import java.io.Serializable

/**
 * The OnPageChanged callbacks and the lifecycle overrides below add no behaviour of their own.
 */
class FragmentCheckCenterList : BaseChangeFragment(), OnPageChanged {
    /**
     * Read position in the execution-name list of the row being drawn; displayColumns resets it to
     * 0 and createLinear advances it once per cell.
     */
    private var index = 0

    private lateinit var binding: FragmentCheckCenterListBinding

    var mListAdapter: ListViewDataAdapter<CheckingCenterData>? = null
    private var mListView: ListView? = null
    /**
     * Total reported by the server, or the size of the scene list; compared with the adapter count
     * to decide whether pull-up loading stays on.
     */
    private var mTotalCount = 0

    /**
     * When non-null, getCheckTask calls the scene endpoint and parses a bare array instead of a
     * paged object.
     */
    private var mSceneryId: String? = null

    /**
     * 1-based page sent as pageNumber; pull-down resets it to 1 and pull-up increments it before
     * the request.
     */
    private var mPage = 1
    private val mLimit = 10
    /**
     * Latest parsed page, written in the network callback and read by handlerMessage; it is
     * replaced on every response, never merged.
     */
    private var mListData: List<CheckingCenterData>? = ArrayList()

    /**
     * -1 means no "state" filter is sent.
     */
    private var mCategoryId = -1

    /**
     * Sent as the checkMyself body parameter; a new value passed to setTitle forces a reload.
     */
    private var mCheckMyself = 0
    /**
     * Keeps the automatic first refresh in initViews from running more than once per instance.
     */
    private var hasPageLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root view is inflated only once per instance, so a recreated view reuses the same
        // binding and rootView.
        if (rootView == null) {
            binding = FragmentCheckCenterListBinding.inflate(inflater, container, false)
            rootView = binding.root
        }

        return rootView
    }

    /**
     * Reloads only when the value actually changes, so the call from initViews with the current
     * value does nothing; binding must already be inflated.
     */
    fun setTitle(checkMyself: Int) {
        if (mCheckMyself != checkMyself) {
            mCheckMyself = checkMyself
            binding.stateView.showLoading()
            binding.fragmentCheckCenterP2rListview.setRefreshing()
        }
    }

    override fun handlerMessage(msg: Message) {

        // 4097 replaces the adapter contents after a first-page load; 4098 appends the next page.
        when (msg.what) {
            // list refreshed from the first page
            4097 -> {
                // Clears the old rows before copying, so a refresh that returns an empty page
                // leaves the list empty.
                if (binding.fragmentCheckCenterP2rListview != null) {
                    if (mListAdapter!!.dataList != null) {
                        if (mListAdapter!!.dataList.isNotEmpty()) {
                            mListAdapter!!.dataList.clear()
                        }
                    }
                    if (mListData != null) {
                        if (mListData!!.isNotEmpty()) {
                            mListAdapter!!.dataList.addAll(mListData!!)
                            mListAdapter!!.notifyDataSetChanged()
                        }
                    }
                    binding.fragmentCheckCenterP2rListview.onRefreshComplete()
                    // Example: total 25 and 10 rows loaded gives BOTH, so pull-up can fetch more;
                    // after the third page, 25 >= 25 limits the list to pull-down only.
                    if (mListAdapter!!.count >= mTotalCount) {
                        binding.fragmentCheckCenterP2rListview.mode =
                            PullToRefreshBase.Mode.PULL_FROM_START
                    } else {
                        binding.fragmentCheckCenterP2rListview.mode = PullToRefreshBase.Mode.BOTH
                    }
                    // The empty state is judged only after a full refresh; appending never
                    // switches it.
                    showNoneData(mListAdapter!!.count == 0)
                }
            }

            // next page loaded
            4098 -> {
                if (binding.fragmentCheckCenterP2rListview != null) {
                    if (mListData != null) {
                        if (mListData!!.isNotEmpty()) {
                            mListAdapter!!.dataList.addAll(mListData!!)
                            mListAdapter!!.notifyDataSetChanged()
                        }
                    }
                    binding.fragmentCheckCenterP2rListview.onRefreshComplete()
                    // Appending can only turn pull-up off; the mode is never set back to BOTH
                    // here.
                    if (mListAdapter!!.count >= mTotalCount) {
                        binding.fragmentCheckCenterP2rListview.mode =
                            PullToRefreshBase.Mode.PULL_FROM_START
                        return
                    }
                }
            }

            else -> {}
        }
    }


    /**
     * Switches between the state view's empty and content screens and hides or shows the list to
     * match.
     */
    private fun showNoneData(show: Boolean) {
        if (show) {
            binding.stateView.showEmpty()
            if (binding.fragmentCheckCenterP2rListview.visibility == View.VISIBLE) {
                binding.fragmentCheckCenterP2rListview.visibility = View.GONE
            }
        } else {
            binding.stateView.showContent()
            if (binding.fragmentCheckCenterP2rListview.visibility == View.GONE) {
                binding.fragmentCheckCenterP2rListview.visibility = View.VISIBLE
            }
        }
    }

    override fun addEvents() {
        // Retry shows the list again and starts a refresh; setting the flag stops initViews from
        // starting a second automatic refresh.
        binding.stateView.setOnRetryClickListener {
            showNoneData(false)
            hasPageLoaded = true
            binding.fragmentCheckCenterP2rListview.setRefreshing()
        }

        binding.fragmentCheckCenterP2rListview.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener<ListView?> {
            // Rows are cleared at once, before the reply arrives, and the page is reset so the
            // request asks for page 1 and ends in code 4097.
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView?>) {
                mListAdapter!!.dataList.clear()
                mListAdapter!!.notifyDataSetChanged()
                binding.fragmentCheckCenterP2rListview.loadingLayoutProxy
                    .setLastUpdatedLabel(DateFormatUtil.getLatestTime())
                mPage = 1
                getCheckTask(true)
            }

            // The request carries the incremented page and ends in code 4098, which appends to the
            // current rows.
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView?>) {
                mPage++
                getCheckTask(false)
            }
        })
    }

    override fun initViews() {
        binding.fragmentCheckCenterP2rListview.loadingLayoutProxy
            .setLastUpdatedLabel(DateFormatUtil.getLatestTime())
        binding.fragmentCheckCenterP2rListview.setPullToRefreshOverScrollEnabled(false)
        // refreshableView is the inner ListView that actually holds the adapter.
        mListView = binding.fragmentCheckCenterP2rListview.refreshableView
        mListView?.let {
            mListView!!.cacheColorHint = resources.getColor(android.R.color.transparent)
        }
        mListView?.setSelector(android.R.color.transparent)
        mListView?.overScrollMode = View.OVER_SCROLL_NEVER
        mListView?.setFadingEdgeLength(0)
        mListView?.divider = null
        mListView?.dividerHeight = 0
        // Each row holder inflates list_item_check_center once, keeps its child views, and fills
        // them again in showData for every item it displays.
        mListAdapter = ListViewDataAdapter<CheckingCenterData>({
            object : ViewHolderBase<CheckingCenterData>() {
                var mContainer: ConstraintLayout? = null
                var mTitle: TextView? = null
                var mStatus: ImageView? = null
                var mColumnsLinear: LinearLayout? = null
                var labelPic: ImageView? = null
                var mDepname: TextView? = null
                var mCreateTime: TextView? = null
                override fun createView(layoutInflater: LayoutInflater): View {
                    val view =
                        layoutInflater.inflate(R.layout.list_item_check_center, null, false)
                    mContainer = view.findViewById(R.id.container_view)
                    mTitle = view.findViewById(R.id.list_item_check_center_title)
                    mStatus = view.findViewById(R.id.tag_iv)
                    mColumnsLinear = view.findViewById<View>(R.id.columns_linear) as LinearLayout
                    labelPic = view.findViewById(R.id.list_item_check_center_image)
                    mDepname = view.findViewById(R.id.tv_depname)
                    mCreateTime = view.findViewById(R.id.tv_time)
                    return view
                }

                override fun showData(position: Int, itemData: CheckingCenterData) {
                    // Row views are recycled, so the old grid of execution names is removed before
                    // the new one is drawn.
                    if (mColumnsLinear != null) {
                        mColumnsLinear!!.removeAllViews()
                    }
                    if (itemData.getExecutionNames() != null && itemData.getExecutionNames().size > 0) {
                        displayColumns(mColumnsLinear, itemData.getExecutionNames())
                    }
                    // State 1 opens the web report for the task's history id. Otherwise, an
                    // incomplete task shows a tip and opens SenceActivity for that task alone. A
                    // complete task opens SenceActivity with the tasks after it and the scene
                    // list.
                    mContainer?.setOnClickListener { view ->
                        if (itemData.getState() == 1) {
                            CommonIntentUtils.gotoCruisePresentationWebView(
                                6,
                                itemData.getHistoryId().toString(),
                                false
                            )
                        } else if (itemData.getIsComplete() == 0) {
                            ToastUtil.showToast(
                                requireContext(),
                                mContext.resources.getString(R.string.check_center_tip)
                            )
                            val bundle = Bundle()
                            bundle.putInt("INTENT_TASK_ID_TAG", itemData.getId())
                            bundle.putString(
                                "INTENT_TASK_STATUS_TAG",
                                "" + itemData.getState()
                            )
                            // This "boolean" extra is sent only on the incomplete-task path; the
                            // other path leaves it out.
                            bundle.putBoolean("boolean", false)

                            bundle.putInt(
                                "INTENT_SHOP_STATUS_TAG",
                                itemData.getDep()?.getValidateStatus() ?: 0
                            )
                            readyGo(SenceActivity::class.java, bundle)
                        } else {
                            // collect the tasks after the clicked one
                            val intentLoadList: MutableList<CheckCenterJumpBean> = ArrayList()
                            try {
                                // Example: a click at position 3 in a 10-row list collects rows 4
                                // to 9, which makes six CheckCenterJumpBean entries.
                                var i = position + 1
                                val size = mListAdapter?.dataList!!.size
                                while (i < size) {
                                    intentLoadList.add(
                                        CheckCenterJumpBean(
                                            mListAdapter?.dataList!![i].getId(),
                                            mListAdapter?.dataList!![i].getState(),
                                            mListAdapter?.dataList?.get(i)?.getDep()
                                                ?.getDeptValidateStatus() ?: 0
                                        )
                                    )
                                    i++
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val bundle = Bundle()
                            bundle.putInt("INTENT_TASK_ID_TAG", itemData.getId())
                            bundle.putString(
                                "INTENT_TASK_STATUS_TAG",
                                "" + itemData.getState()
                            )

                            bundle.putInt(
                                "INTENT_SHOP_STATUS_TAG",
                                itemData.getDep()?.getValidateStatus() ?: 0
                            )
                            bundle.putSerializable("INTENT_TASK_LIST", intentLoadList as Serializable)
                            // sceneJumpBeanList is filled only by the scene factory method;
                            // otherwise an empty list is passed.
                            bundle.putSerializable("list", sceneJumpBeanList as Serializable)
                            readyGo(SenceActivity::class.java, bundle)
                        }
                    }
                    if (!TextUtils.isEmpty(itemData.getName())) {
                        if (mTitle != null) {
                            mTitle!!.text = itemData.getName()
                        }
                    }
                    if (mStatus != null) {
                        // The tag icon appears only for state 0, which every row built from scene
                        // data has.
                        mStatus!!.visibility =
                            if (itemData.getState() == 0) View.VISIBLE else View.GONE
                    }
                    if (labelPic != null) {
                        labelPic!!.setImageResource(if (itemData.isHaveImage()) R.drawable.ico_check_pic else R.drawable.ico_check_nopic)
                    }
                    if (mDepname != null) {
                        mDepname!!.text = itemData.getDeptName()
                    }
                    if (mCreateTime != null) {
                        // Tasks from the current year show month and day only; older tasks also
                        // show the year.
                        val dataWithMills =
                            DateChangeUtils.transForMills(itemData.getCreatetime())
                        mCreateTime!!.text = getString(
                            R.string.check_task_creatime,
                            DateChangeUtils.StringToString(
                                itemData.getCreatetime(),
                                if (DateChangeUtils.isCurrentYear(dataWithMills))
                                    DateChangeUtils.DateStyle.MM_DD_EN
                                else
                                    DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                            )
                        )
                    }

                }
            }
        }, activity)
        mListView?.adapter = mListAdapter
        // mCheckMyself has not changed at this point, so this call triggers no reload.
        setTitle(mCheckMyself)
        // The first time the views are set up, a refresh starts and the loading screen is shown;
        // later view setups keep the rows already loaded.
        if (!hasPageLoaded) {
            hasPageLoaded = true
            binding.fragmentCheckCenterP2rListview.setRefreshing()
            binding.stateView.showLoading()
        }
    }

    /**
     * The layout comes from view binding in onCreateView, not from a layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPageSelected(currentItem: Int) {
    }

    override fun onRealPause() {
    }

    override fun onRealResume() {

    }

    /**
     * Starts a refresh on the pull-to-refresh view, the same way a user pull does.
     */
    fun refreshList() {
        binding.fragmentCheckCenterP2rListview.setRefreshing()
    }

    var sceneJumpBeanList: MutableList<CheckingScenery> = ArrayList()

    /**
     * isDown chooses the message posted on success: true replaces the rows and false appends them.
     */
    private fun getCheckTask(isDown: Boolean) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("pageNumber", mPage.toString())
        params.addBodyParameter("pageSize", mLimit.toString())
        // The state filter is sent only when a category was set through a factory method.
        if (mCategoryId != -1) {
            params.addBodyParameter("state", mCategoryId.toString())
        }
        var url: String
        if (mSceneryId != null) {
            url = "shopweb-check/checkTask/getRecordSceneTask"
            params.addBodyParameter("sceneId", mSceneryId.toString())
        } else {
            url = "shopweb-check/checkTask/getCheckTaskRecords"
        }
        // checkMyself is sent on both endpoints.
        params.addBodyParameter("checkMyself", mCheckMyself)

        OkHttpRequest.post(false, url, params, object : StringHttpRequestCallback() {
            override fun onSuccess(jsonString: String?) {

                if (null != jsonString) {
                    try {
                        val json = JSONObject(jsonString)
                        val data = json.optString("data")
                        if (!TextUtils.isEmpty(data)) {
                            // The list endpoint wraps its rows as data.total plus data.data, while
                            // the scene endpoint returns the array directly in data.
                            if (mSceneryId == null) {
                                mTotalCount = JSONObject(data).optInt("total")
                                val resultString = JSONObject(data).optString("data")
                                // With an empty row array no message is posted, so neither the
                                // adapter nor the refresh indicator is updated by this response.
                                if (!TextUtils.isEmpty(resultString)) {
                                    val result = resultString
                                    mListData = JSON.parseArray(
                                        result,
                                        CheckingCenterData::class.java
                                    )
                                    if (isDown) {
                                        mHandler.sendEmptyMessage(4097)
                                    } else {
                                        mHandler.sendEmptyMessage(4098)
                                    }
                                }
                            } else {
                                // scene tasks are converted into list items
                                val datas =
                                    JSON.parseArray(data, CheckingScenery::class.java)
                                val list: MutableList<CheckingCenterData> = ArrayList()
                                // The total is the size of this one response, so after any scene
                                // load the count meets the total and pull-up is turned off.
                                mTotalCount = datas?.size ?: 0
                                datas?.let {
                                    for (checkingScenery in it) {
                                        val checkingCenterData = CheckingCenterData()
                                        // Every scene task gets state 0, so a click never takes
                                        // the history web-view branch and the status tag is always
                                        // shown.
                                        checkingCenterData.setState(0)
                                        var id2 = checkingScenery.taskId
                                        // A null taskId leaves the default id of a new
                                        // CheckingCenterData.
                                        if (id2 != null) {
                                            checkingCenterData.setId(id2.toInt())
                                        }
                                        checkingCenterData.setName(
                                            checkingScenery.taskName
                                        )
                                        checkingCenterData.setExecutionNames(checkingScenery.executionNames)
                                        checkingCenterData.setIsComplete(checkingScenery.isComplete)
                                        checkingCenterData.setDep(checkingScenery.dep)
                                        checkingCenterData.setHaveImage(checkingScenery.haveImage)
                                        list.add(checkingCenterData)
                                    }
                                }
                                mListData = list.toList()
                                if (isDown) {
                                    mHandler.sendEmptyMessage(4097)
                                } else {
                                    mHandler.sendEmptyMessage(4098)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.fragmentCheckCenterP2rListview.onRefreshComplete()
                        showNoneData(true)
                    }
                }
            }

            // A network failure also shows the empty state and stops the refresh spinner, even
            // when rows are already loaded.
            override fun onFailure(failureCode: Int, msg: String?) {
                TLog.d(TAG, "code --> $failureCode msg --> $msg")
                binding.fragmentCheckCenterP2rListview.onRefreshComplete()
                showNoneData(true)
            }

            override fun onStart() {}
        })
    }

    /**
     * Execution names are shown in at most maxRow rows of up to column cells each.
     */
    private val column = 6
    private val maxRow = 2
    /**
     * Examples: 5 names give one row of 5; 8 names give a row of 6 and a row of 2; 12 give two
     * rows of 6; 14 or 13 also give two rows of 6, so names past the twelfth are not shown.
     */
    fun displayColumns(mColumnsLinear: LinearLayout?, executionTimes: List<String>) {
        index = 0
        val count = executionTimes.size
        if (count > 0) {
            val mod = count % column
            val div = count / column
            // This branch runs only when div is 0 or 1, so the inner condition always holds, and a
            // partial last row follows.
            if (mod != 0 && div < maxRow) {
                for (i in 0 until div) {
                    if (i < maxRow - 1) {
                        createLinear(column, mColumnsLinear, executionTimes)
                    }
                }
                createLinear(count % column, mColumnsLinear, executionTimes)
            } else {
                for (i in 0 until div) {
                    if (i < maxRow) {
                        createLinear(column, mColumnsLinear, executionTimes)
                    }
                }
            }
        }
    }

    /**
     * Builds one horizontal row of i1 cells, filled from executionTimes starting at the shared
     * index, and adds it to the row's container. The caller must make sure index + i1 is no more
     * than the list size.
     */
    private fun createLinear(
        i1: Int,
        mColumnsLinear: LinearLayout?,
        executionTimes: List<String>
    ) {
        val linear = LinearLayout(mContext)
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        linear.orientation = LinearLayout.HORIZONTAL
        linear.layoutParams = params
        for (j in 0 until i1) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_column, null, false)
            val text = view.findViewById<TextView>(R.id.text)
            text.text = executionTimes[index]
            index++
            linear.addView(view)
        }
        // mColumnsLinear must be non-null here even though the parameter is nullable.
        mColumnsLinear!!.addView(linear)
    }

    /**
     * A new scene id switches the endpoint and parsing used by the next request, then starts a
     * refresh.
     */
    fun setSceneryId(sceneryId: String?) {
        mSceneryId = sceneryId
        binding.fragmentCheckCenterP2rListview.setRefreshing()
    }
    companion object {
        private const val TAG = "FragmentCheckCenterList"

        /**
         * Creates a list bound only to a category filter; with no scene id it uses the paged list
         * endpoint.
         */
        @JvmStatic
        fun getInstance(mContext: Activity?, mCategoryId: Int): FragmentCheckCenterList {
            val fragmentCheckCenterList = FragmentCheckCenterList()
            fragmentCheckCenterList.mCategoryId = mCategoryId
            return fragmentCheckCenterList
        }

        /**
         * Creates a list for one scene; the given scene list is passed on when a complete task is
         * opened.
         */
        @JvmStatic
        fun getInstance(
            sceneJumpBeanList: MutableList<CheckingScenery>,
            categoryId: Int,
            sceneryId: String?
        ): FragmentCheckCenterList {
            val fragmentCheckCenterList = FragmentCheckCenterList()
            fragmentCheckCenterList.sceneJumpBeanList = sceneJumpBeanList
            fragmentCheckCenterList.mCategoryId = categoryId
            fragmentCheckCenterList.mSceneryId = sceneryId
            return fragmentCheckCenterList
        }
    }
}
