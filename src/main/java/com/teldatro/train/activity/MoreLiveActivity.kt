/*
 * Shows a paged list of live and training courses, filtered by a type string and an optional nav
 * id taken from the intent. getLiveList posts a page request. Its callback stores the page in
 * mCourseList and sends a handler message: 4097 for a first-page load, 4098 for a further page,
 * 4099 for a failure. handlerLocalMessage turns each message into refresh, state-view and adapter
 * updates. mPage is shared state: refresh and retry reset it to 1, load-more increments it before
 * requesting, and a failed load-more decrements it again. Tapping an item records the course in
 * MySelfInfo and SetLiveInfoUtils, then opens the course info screen for its trainingNavId.
 */
package com.teldatro.train.activity

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.api.data.ResponseData
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.conversation.MySelfInfo
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.R
import com.teldatro.train.adapters.MoreLiveAdapter
import com.teldatro.train.databinding.ActivityMoreLiveBinding
import com.teldatro.train.listener.OnLiveItemClickListener
import com.teldatro.train.utils.SetLiveInfoUtils
import com.teldatro.train.utils.TencentIntentUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class MoreLiveActivity : ToolbarActivity(), OnLiveItemClickListener {

    private var type: String? = null
    private var navId: Int = 0
    private var ids: String? = null
    /**
     * Holds only the page from the latest response, not the full list. The adapter's list holds
     * everything shown so far.
     */
    private var mCourseList: List<CourseInfor> = ArrayList()
    private var mPage: Int = 1 //页数
    private val num: Int = 20 //每页条数
    private lateinit var adapter: MoreLiveAdapter

    private lateinit var mBinding: ActivityMoreLiveBinding

    override fun addContentView() {
        mBinding = ActivityMoreLiveBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun handlerLocalMessage(message: Message?) {
        when (message!!.what) {
            // The RecyclerView receives the adapter only here, not in initViews. If the first page
            // is empty, the adapter is cleared and no list is set.
            4097 -> {
                setRefresh(false)
                mBinding.stateview.showContent()
                adapter.clearList()
                adapter.notifyDataSetChanged()
                if (mCourseList.isNotEmpty()) {
                    adapter.list = mCourseList
                    mBinding.recyclerview.adapter = adapter
                }
            }
            // A later page is added to the existing items. An empty page adds nothing, stops
            // refreshing and calls enableRefresh(true, false).
            4098 -> {
                if (mCourseList.isNotEmpty()) {
                    setRefresh(false)
                    mBinding.stateview.showContent()
                    adapter.list.addAll(mCourseList)
                    adapter.notifyDataSetChanged()
                } else {
                    setRefresh(false)
                    enableRefresh(true, false)
                }
            }
            4099 -> setRefresh(false)
            else -> {}
        }
    }

    override fun addEvents() {
        mBinding.stateview.setOnRetryClickListener {
            mPage = 1
            getLiveList(true)
        }
    }

    public override fun requestDataRefresh() {
        super.requestDataRefresh()
        mPage = 1
        getLiveList(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        mPage++
        getLiveList(false)
    }

    override fun onClick(v: View) {}

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()
        mContext = this
        type = intent?.getStringExtra("TYPE_MORE")
        ids = intent?.getStringExtra("ids")
        // A non-blank ids value sends delMessage with no callback, so its outcome does not affect
        // loading the list.
        if (!StringUtils.isBlank(ids)) {
            LiveApi.getInstance().delMessage(LiveParamSet.delMessage(this, ids), null)
        }
        navId = intent.getIntExtra("TYPE_ID", 0)
        // Unrecognised type values are shown as the title unchanged, and a missing extra passes a
        // null title.
        setTitle((when (type) {
            "RECOMMEND" -> getString(R.string.course_recommend)
            "NEW" -> getString(R.string.course_new)
            "LIVE" -> getString(R.string.course_living)
            "APPOINTMENT" -> getString(R.string.course_order)
            else -> type
        }))

        val manager = LinearLayoutManager(mContext)
        mBinding.recyclerview.layoutManager = manager

        adapter = MoreLiveAdapter(this)
        adapter.setListener(this)
        mBinding.stateview.showLoadingWithMsg(R.string.dialog_load_message)
        getLiveList(true)
    }

    /**
     * flag is true for first-page loads (initial load, refresh, retry), which send 4097. It is
     * false for load-more, which sends 4098. Every request asks for num = 20 items of page mPage.
     */
    private fun getLiveList(flag: Boolean) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("page.pageSize", num)
        params.addBodyParameter("page.pageNumber", mPage)
        params.addBodyParameter("type", type)
        // A navId of 0 means no nav filter, so the parameter is left out of the request.
        if (navId != 0) {
            params.addBodyParameter("navId", navId)
        }
        OkHttpRequest.post(false, "service/getTrainingDetailByPage.action", params, object : StringHttpRequestCallback() {
            override fun onSuccess(s: String?) {
                val state = DataProvider.getInstance().providerCourseByPageAndType(mContext, s) as ResponseData<CourseInfor>
                // Only status 24577 is handled as success. Any other status shows failureMsg and
                // the retry view.
                if (state.statusCode == 24577) {
                    mCourseList = state.responseEntity.successList
                    if (ListUtils.isEmpty(mCourseList)) {
                        ToastUtil.showToast(this@MoreLiveActivity, getString(R.string.loading_none))
                    }
                    if (flag) {
                        mHandler.sendEmptyMessage(4097)
                    } else {
                        mHandler.sendEmptyMessage(4098)
                    }
                } else {
                    // Undoes the increment from loadMoreData. For example, a failure on page 3
                    // sets mPage back to 2, so the next load-more asks for page 3 again.
                    if (!flag) {
                        mPage--
                    }
                    CommonUtils.showToast(mContext, state.responseEntity.failureMsg)
                    mBinding.stateview.showRetry()
                    mHandler.sendEmptyMessage(4099)
                }
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                // Same rollback as for an error status, but no toast is shown because no response
                // body was parsed.
                if (!flag) {
                    mPage--
                }
                mBinding.stateview.showRetry()
                mHandler.sendEmptyMessage(4099)
            }
        })
    }

    override fun onItemClick(position: Int) {
        // The position indexes the adapter's accumulated list, so items from any loaded page can
        // be opened.
        val courseInfor = adapter.list[position]
        val myInfo = MySelfInfo.getInstance()
        // The cached profile is loaded first so that the setters below are applied on top of it,
        // not replaced by it.
        myInfo.getCache(mContext.applicationContext)
        MySelfInfo.getInstance().setIdStatus(0)
        MySelfInfo.getInstance().setJoinRoomWay(false)
        MySelfInfo.getInstance().myRoomNum = courseInfor.id

        SetLiveInfoUtils.assignCurLiveInfo(courseInfor)

        TencentIntentUtils.startCourseInfoActivity(mContext, courseInfor.trainingNavId)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}
}
