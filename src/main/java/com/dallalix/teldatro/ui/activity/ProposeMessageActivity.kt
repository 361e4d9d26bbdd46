/*
 * Shows a paged list of pending proposals that the user can grant or reject one at a time through
 * a bottom sheet, or all at once through two header buttons. Every load goes through
 * getApproveMessage with the current pageNum: page 1 or a pull-down refresh replaces the adapter's
 * rows, and a later page appends to them. loadMoreData compares the listed row count with the
 * server total before asking for another page. Each grant or reject call whose response has
 * isError false shows a toast and reloads from page 1. A matching websocket event also reloads the
 * list, and the bottom sheet reads the tapped row from tempData.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.adapter.ProposeMessageAdapter
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.approve.ProposeMessageData
import com.teldatro.model.approve.ProposeMessageInfo
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView
import com.teldatro.libtask.customview.CommonBottomSheetDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ProposeMessageActivity : SwipeBaseActivity() {

    private lateinit var mStateView: StateView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var ivBack: ImageView
    private lateinit var tvEnter: TextView
    private lateinit var tvTitle: TextView
    private var adapter: ProposeMessageAdapter? = null
    private lateinit var undoneTv: TextView

    private lateinit var agreeAllTv: TextView

    private lateinit var rejectAllTv: TextView

    /**
     * Rows asked for per request; together with total it decides in loadMoreData whether another
     * page exists.
     */
    private val pageSize = 20

    /**
     * One-based page index sent with every list request; each path that rebuilds the list sets it
     * back to 1 first.
     */
    private var pageNum = 1

    /**
     * Record count reported by the last successful list response, or 0 when that response was
     * null.
     */
    private var total = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mStateView is lateinit and is assigned in addEvents, so this call needs that assignment
        // to have happened already.
        mStateView.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first, and restarts from page 1. Passing
        // false shows the full-screen loading state, and the first page replaces the list.
        pageNum = 1
        getApproveMessage(false)
    }

    override fun provideContentViewId(): Int = R.layout.activity_propose_message

    override fun addEvents() {
        mStateView = findViewById(R.id.state_view_approve)
        mRecyclerView = findViewById(R.id.rcy_message_list)
        ivBack = findViewById(R.id.iv_back)
        tvEnter = findViewById(R.id.tv_enter)
        tvTitle = findViewById(R.id.tv_title)
        undoneTv = findViewById(R.id.un_grant_tv)
        agreeAllTv = findViewById(R.id.all_agree_tv)
        rejectAllTv = findViewById(R.id.all_reject_tv)
        tvEnter.visibility = View.GONE
        tvTitle.setText(R.string.propose_title)
        ivBack.setOnClickListener {
            finish()
        }
        mStateView.setOnRetryClickListener {
            getApproveMessage(false)
        }
        rejectAllTv.setOnClickListener {
            postRejectALL()
        }
        agreeAllTv.setOnClickListener {
            postAgreeALL()
        }
    }

    override fun initViews() {
        val manager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = manager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        // The callback only records the tapped row and shows the sheet; the actual grant or reject
        // request starts from the sheet's buttons.
        adapter = ProposeMessageAdapter(this, object : ProposeMessageAdapter.ICallBack {
            override fun onPropose(pos: Int, data: ProposeMessageInfo) {
                operatePos = pos
                tempData = data
                nameTv?.text = data.name
                shopTv?.text = data.deptName
                bottomSheetDialog.show()
            }

        })
        mRecyclerView.adapter = adapter
        // Must run before any row can be tapped, since onPropose calls show on the lateinit
        // bottomSheetDialog.
        initBottomSheetDialog()
    }

    override fun onClick(v: View) {

    }

    /**
     * Row chosen in the bottom sheet, kept between onPropose and the agree or reject click that
     * reads it.
     */
    private var tempData: ProposeMessageInfo? = null

    private var operatePos = 0

    private lateinit var bottomSheetDialog: CommonBottomSheetDialog

    /**
     * Nullable because these views only exist after initBottomSheetDialog inflates the sheet
     * layout.
     */
    private var nameTv: TextView? = null

    private var shopTv: TextView? = null

    private var agreeTv: TextView? = null

    private var rejectTv: TextView? = null

    private var cancelTv: TextView? = null

    private fun initBottomSheetDialog() {
        bottomSheetDialog = CommonBottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val bottomSheetView = layoutInflater.inflate(
            R.layout.pop_window_propose, null
        )
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        nameTv = bottomSheetView.findViewById(R.id.name_tv)
        shopTv = bottomSheetView.findViewById(R.id.shop_name_tv)
        agreeTv = bottomSheetView.findViewById(R.id.agree_tv)
        rejectTv = bottomSheetView.findViewById(R.id.reject_tv)
        cancelTv = bottomSheetView.findViewById(R.id.cancel_tv)
        // The sheet is dismissed before the request is sent, so a later tap on another row can
        // overwrite tempData without affecting this call.
        agreeTv?.setOnClickListener {
            bottomSheetDialog.dismiss()
            postAgree(tempData)
        }
        rejectTv?.setOnClickListener {
            bottomSheetDialog.dismiss()
            postReject(tempData)
        }
        cancelTv?.setOnClickListener { bottomSheetDialog.dismiss() }
    }

    private fun postAgree(tempData: ProposeMessageInfo?) {
        // Sends a one-element id array; when no row was recorded the id falls back to 0.
        val ids = arrayOf(tempData?.id ?: 0)
        // The single-row calls pass 1 here for agree and 0 for reject, with 0 last; the all-rows
        // calls pass null ids and 1 last.
        CruiseShopApi.getInstance().grant(CruiseShopParamsSet.getGrantSets(this, ids,1, 0), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                data?.let {
                    // optBoolean returns false when the key is absent, so a reply without isError
                    // counts as success; a body that is not JSON makes the JSONObject constructor
                    // throw.
                    val isError = JSONObject(it).optBoolean("isError")
                    if (!isError) {
                        ToastUtil.showToast(this@ProposeMessageActivity, R.string.propose_status_author)
                        pageNum = 1
                        // Passing false shows the full-screen loading state while page 1 reloads.
                        getApproveMessage(false)
                    }
                }
            }
        })
    }

    private fun postAgreeALL() {
        // No ids are sent, so the request covers every pending proposal rather than the listed
        // rows only.
        CruiseShopApi.getInstance().grant(CruiseShopParamsSet.getGrantSets(this, null,1, 1), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                data?.let {
                    val isError = JSONObject(it).optBoolean("isError")
                    if (!isError) {
                        ToastUtil.showToast(this@ProposeMessageActivity, R.string.propose_status_author)
                        pageNum = 1
                        getApproveMessage(false)
                    }
                }
            }
        })
    }

    private fun postReject(tempData: ProposeMessageInfo?) {
        val ids = arrayOf(tempData?.id ?: 0)
        CruiseShopApi.getInstance().grant(CruiseShopParamsSet.getGrantSets(this, ids,0, 0), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                data?.let {
                    val isError = JSONObject(it).optBoolean("isError")
                    if (!isError) {
                        ToastUtil.showToast(this@ProposeMessageActivity, R.string.propose_status_reject)
                        pageNum = 1
                        getApproveMessage(false)
                    }
                }
            }
        })
    }

    private fun postRejectALL() {
        // Same pattern as postAgreeALL, with the reject value 0 and the reject toast.
        CruiseShopApi.getInstance().grant(CruiseShopParamsSet.getGrantSets(this, null,0, 1), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                data?.let {
                    val isError = JSONObject(it).optBoolean("isError")
                    if (!isError) {
                        ToastUtil.showToast(this@ProposeMessageActivity, R.string.propose_status_reject)
                        pageNum = 1
                        getApproveMessage(false)
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Pull-down refresh passes true, so the state view is not switched to loading and the swipe
     * indicator stays visible instead.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 1
        getApproveMessage(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Example: with total 45 and pageSize 20, pages 1 and 2 leave 40 rows, so pageNum becomes
        // 3; after page 3 the 45 rows meet total and the no-more toast appears.
        if (adapter!!.list.size >= total) {
            ToastUtil.showToast(this, getString(R.string.no_more))
            setRefresh(false)
        } else {
            pageNum++
            getApproveMessage(false)
        }
    }

    private fun getApproveMessage(isPullDownRefresh: Boolean) {
        if (!isPullDownRefresh) {
            mStateView.showLoading()
        }
        CruiseShopApi.getInstance().proposeList(CruiseShopParamsSet.getPageList(this, pageNum, pageSize), object : OnResponseCallback<ProposeMessageData>() {
            override fun onSuccess(data: ProposeMessageData?) {
                super.onSuccess(data)
                total = data?.total ?: 0
                mStateView.showContent()
                setRefresh(false)
                // With a total of 0 or a null response the adapter keeps its current rows, and
                // only the state view switches to the empty message.
                if (data != null && (data.total) > 0) {

                    undoneTv.text = getString(R.string.propose_pending_do, data.undoneCount)

                    // A pull-down refresh always replaces the rows, even when pageNum is above 1.
                    if (isPullDownRefresh || pageNum == 1) {
                        adapter!!.setList(data.records)
                    } else {
                        adapter?.addList(data.records)
                    }
                    // A full rebind follows both setList and addList, so the adapter does not have
                    // to report ranges itself.
                    adapter!!.notifyDataSetChanged()
                } else {
                    mStateView.showEmptyWithMsg(getString(R.string.hand_over_no_message))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // The retry button reloads with false, so past the first page it appends to
                // whatever rows are already listed.
                mStateView.showRetryStatus()
                setRefresh(false)
            }
        })
    }

    override fun handlerLocalMessage(msg: Message?) {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs on the main thread because it changes views through getApproveMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketMessageEvent?) {
        if (event != null) {
            val result = event.result
            // Only a websocket message of type 1000 whose category and object type both name
            // mutual-check proposals causes a reload; the reload uses the current pageNum.
            if (result != null && result.msgType == 1000) {
                if (result.msg.category == "TYPE_MUTUAL_CHECK" && result.msg.objectType == "MUTUAL_CHECK_PROPOSAL") {
                    getApproveMessage(false)
                }
            }
        }
    }
}
