/*
 * Shows a paged list of follow-up records for one clue id taken from the fragment arguments, and
 * lets the user like, unlike and comment on them. Pages are requested through the presenter's
 * getFollowRecordList, and the results come back in onGetFollowRecordList, which either replaces
 * the adapter's list (refresh) or appends to it (load more) and records the server's total. Like
 * results arrive in onLikeSuccess and comment changes arrive as a main-thread EventBus event. Both
 * edit the record at the given adapter position in place, then redraw the whole list. The lateinit
 * adapter is created in initialize, so loadMoreData and every callback depend on initialize having
 * run.
 */
package com.teldatro.crm.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmCommentActivity
import com.teldatro.crm.adapter.CrmFollowRecordAdapter
import com.teldatro.crm.databinding.FragmentClueFollowBinding
import com.teldatro.crm.event.CrmUpdateCommentEvent
import com.teldatro.crm.iview.IFragmentCustomerFollowView
import com.teldatro.crm.listener.ICrmLikeAndCommentListener
import com.teldatro.crm.presenter.CustomerFollowPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.model.crm.CrmFollowRecordInfo
import com.teldatro.model.crm.CrmFollowRecordLikeInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentCustomerFollow : BaseMvpBindingFragment<IFragmentCustomerFollowView, CustomerFollowPresenter,
        FragmentClueFollowBinding>(),
    IFragmentCustomerFollowView {
    private lateinit var mFollowRecordAdapter: CrmFollowRecordAdapter
    /**
     * One-based page index: refreshData resets it to 1 and loadMoreData increments it before each
     * next-page request.
     */
    private var pageNub = 1
    private var pageSize = 10
    /**
     * Stays -1 when the arguments lack "CLUING_ID". It is passed unchanged to every list request.
     */
    private var mCluingId = -1
    /**
     * Set from the newest record after a refresh, and reset to 0 whenever an empty page arrives.
     */
    private var currentCluingState = 0
    /**
     * Record count reported by the server; loadMoreData compares the loaded item count against it.
     */
    private var totalSize = 0

    override fun createPresenter(): CustomerFollowPresenter? = CustomerFollowPresenter()

    override fun initialize() {
        mCluingId = arguments?.getInt("CLUING_ID") ?: -1
        refreshData()
        val mListener: ICrmLikeAndCommentListener = object : ICrmLikeAndCommentListener {
            override fun onEditRecord(itemData: CrmFollowRecordInfo) {

            }

            override fun onDeleteRecord(itemData: CrmFollowRecordInfo, position: Int) {

            }

            // When cancelling, the id goes to deleteLike, otherwise to addLike; the row position
            // is passed along with it.
            override fun onItemLike(moduleOrLikeId: Int, position: Int, isCancel: Boolean) {
                if (isCancel) {
                    presenter?.deleteLike(mActivity as HttpCycleContext, moduleOrLikeId, position)
                } else {
                    presenter?.addLike(mActivity as HttpCycleContext, moduleOrLikeId, position)
                }
            }

            // The row position travels with the record so that the later CrmUpdateCommentEvent can
            // address the same row.
            override fun onAddComment(itemData: CrmFollowRecordInfo, toUsercode: String, toUserName: String, position: Int) {
                val intent = Intent(mActivity, CrmCommentActivity::class.java)
                intent.putExtra("INTENT_KEY_RECORD_INFO", itemData as Serializable)
                intent.putExtra("INTENT_DATA_KEY_TO_USERCODE", toUsercode)
                intent.putExtra("INTENT_DATA_KEY_TO_USERNAME", toUserName)
                intent.putExtra("INTENT_DATA_KEY_RECORD_POSITION", position)
                startActivity(intent)
            }

            override fun onDeleteComment(itemData: CrmFollowRecordInfo, commentId: Int, position: Int) {
                presenter?.deleteComment(mActivity as HttpCycleContext, commentId, position)
            }
        }
        // Built after the listener because the adapter takes it as a constructor argument.
        mFollowRecordAdapter = CrmFollowRecordAdapter(mActivity, mListener, false)
    }

    fun refreshData() {
        pageNub = 1
        presenter?.getFollowRecordList(this, pageNub, pageSize, true, mCluingId)
    }

    /**
     * Example: with a total of 23 and a pageSize of 10, three pages give 23 items, so a fourth
     * call only shows the "no more" toast and sends no request.
     */
    fun loadMoreData() {
        if (mFollowRecordAdapter.list.size >= totalSize) {
            ToastUtil.showToast(mActivity, getString(R.string.no_more))
            return
        }
        pageNub++
        presenter?.getFollowRecordList(this, pageNub, pageSize, false, mCluingId)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean = false

    /**
     * Request code 200 with RESULT_OK reloads from page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }

    /**
     * A null result is ignored, leaving the list, total and state view unchanged.
     */
    override fun onGetFollowRecordList(followRecordData: CrmFollowRecordData?, isRefresh: Boolean) {
        if (followRecordData == null) return
        // An empty page shows the empty state and resets the state to 0. On a refresh it also
        // clears the adapter and takes the new total; it returns before the state view's
        // visibility changes.
        if (ListUtils.isEmpty(followRecordData.record)) {
            if (isRefresh) {
                totalSize = followRecordData.total
                mFollowRecordAdapter.list.clear()
                mFollowRecordAdapter.notifyDataSetChanged()
            }
            binding.stateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
            currentCluingState = 0
            return
        }
        // Every non-empty page updates the total, including load-more pages.
        totalSize = followRecordData.total
        if (!ListUtils.isEmpty(followRecordData.record)) {
            if (isRefresh) {
                // The layout manager and adapter are attached here, so the RecyclerView has no
                // adapter until the first non-empty refresh.
                binding.recyclerview.layoutManager = LinearLayoutManager(mActivity)
                binding.recyclerview.adapter = mFollowRecordAdapter
                mFollowRecordAdapter.refreshList(followRecordData.record)
            } else {
                // Appends the next page; record is non-null here because the empty check above
                // passed.
                mFollowRecordAdapter.list.addAll(followRecordData.record!!)
                mFollowRecordAdapter.notifyDataSetChanged()
            }
        }
        // Hides the empty state that an earlier empty page may have shown.
        binding.stateView.visibility = View.GONE
        // Take over the state of the newest record if the current user created it within the last 90 days
        if (isRefresh && followRecordData.record!!.isNotEmpty() && followRecordData.record!![0].createBy == LoginUtils.getCachedUser()?.userName) {
            // The window is 90 × 86,400,000 = 7,776,000,000 ms, which is computed as a Long. A
            // record created 30 days ago (about 2,592,000,000 ms) falls inside it.
            if (System.currentTimeMillis() - TimeUtil.dateToStamp(followRecordData.record!![0].createTime) < 90 * 24 * 60 * 60 * 1000L) {
                currentCluingState = followRecordData.record!![0].cluingState
            }
        }
    }

    override fun onLikeSuccess(position: Int, isCancel: Boolean, likeId: Int?) {
        if (isCancel) {
            // Removes only the first like whose createBy equals the cached user's userName.
            // likeCount is decremented once whether or not a match was found.
            val likes: MutableList<CrmFollowRecordLikeInfo>? = (mFollowRecordAdapter.list[position] as CrmFollowRecordInfo).like
            val deleteIterator = likes!!.iterator()
            while (deleteIterator.hasNext()) {
                if (deleteIterator.next().createBy == LoginUtils.getCachedUser()?.userName) {
                    deleteIterator.remove()
                    break
                }
            }
            (mFollowRecordAdapter.list[position] as CrmFollowRecordInfo).likeCount = (mFollowRecordAdapter.list[position] as CrmFollowRecordInfo).likeCount - 1
        } else {
            // Appends a local like entry for the cached user; if no user is cached, toString()
            // turns the null into the text "null".
            val info: CrmFollowRecordLikeInfo = CrmFollowRecordLikeInfo()
            info.username = LoginUtils.getCachedUser()?.showName.toString()
            info.createBy = LoginUtils.getCachedUser()?.userName.toString()
            // The likeId is set only when one is supplied; otherwise the entry keeps the default
            // from CrmFollowRecordLikeInfo.
            if (likeId != null) {
                info.likeId = likeId
            }
            (mFollowRecordAdapter.list[position] as CrmFollowRecordInfo).like!!.add(info)
            (mFollowRecordAdapter.list[position] as CrmFollowRecordInfo).likeCount = (mFollowRecordAdapter.list[position] as CrmFollowRecordInfo).likeCount + 1
        }
        // Redraws the whole list rather than just the changed row.
        mFollowRecordAdapter.notifyDataSetChanged()
    }

    override fun getError(errMsg: String?) {
        ToastUtil.showToast(mActivity, errMsg)
    }

    /**
     * EventBus delivers this on the main thread, and event.position is used directly as an index
     * into the adapter's current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CrmUpdateCommentEvent) {
        if (event.isDelete) {
            // Removes the first comment with the event's commentId, then decrements commentCount
            // once. Adding appends the comment and increments the count.
            val deleteIterator = (mFollowRecordAdapter.list[event.position] as CrmFollowRecordInfo).comment!!.iterator()
            while (deleteIterator.hasNext()) {
                if (deleteIterator.next().commentId == event.crmFollowRecordCommentInfo.commentId) {
                    deleteIterator.remove()
                    break
                }
            }
            (mFollowRecordAdapter.list[event.position] as CrmFollowRecordInfo).commentCount = (mFollowRecordAdapter.list[event.position] as CrmFollowRecordInfo).commentCount - 1
        } else {
            (mFollowRecordAdapter.list[event.position] as CrmFollowRecordInfo).comment!!.add(event.crmFollowRecordCommentInfo)
            (mFollowRecordAdapter.list[event.position] as CrmFollowRecordInfo).commentCount = (mFollowRecordAdapter.list[event.position] as CrmFollowRecordInfo).commentCount + 1

        }
        // Redraws the whole list after either branch.
        mFollowRecordAdapter.notifyDataSetChanged()
    }
}
