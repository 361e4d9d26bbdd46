/*
 * Shows a paged list of follow-up records with likes and comments, driven by a presenter. Page
 * requests go from refreshData or loadMoreData to the presenter, and results return to
 * onGetClueFollowRecordList, which attaches the adapter on a refresh or appends on a later page.
 * Like, comment and delete actions from the adapter go back through the presenter. Their success
 * callbacks, and comment events from EventBus, then edit the matching in-memory item and redraw
 * the list. initialize requests data before it builds the adapter, so the list response must
 * arrive after that assignment or the lateinit access throws.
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
import com.teldatro.crm.iview.IFragmentClueFollowView
import com.teldatro.crm.listener.ICrmLikeAndCommentListener
import com.teldatro.crm.presenter.ClueFollowPresenter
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

class FragmentClueFollow :
    BaseMvpBindingFragment<IFragmentClueFollowView, ClueFollowPresenter, FragmentClueFollowBinding>(),
    IFragmentClueFollowView {

    /**
     * Built in initialize; loadMoreData and every callback below read it, so any of them running
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mFollowRecordAdapter: CrmFollowRecordAdapter

    /**
     * One-based page index: refreshData resets it to 1 and loadMoreData increments it before
     * asking for the next page.
     */
    private var pageNub = 1
    private var pageSize = 10

    /**
     * Total reported by the last non-empty response; loadMoreData compares the loaded row count
     * against it.
     */
    private var totalSize = 0

    /**
     * Reset to 0 when a response has no records, otherwise overwritten only by the newest-record
     * rule in onGetClueFollowRecordList.
     */
    private var currentCluingState: Int = 0

    override fun forceFetchData(): Boolean = false

    override fun createPresenter(): ClueFollowPresenter = ClueFollowPresenter()

    override fun fetchData() {
    }

    override fun initialize() {
        refreshData()
        mFollowRecordAdapter = CrmFollowRecordAdapter(
            mActivity,
            object : ICrmLikeAndCommentListener {

                // isCancel selects the presenter call, and the id is forwarded unchanged with the
                // row position so the success callback can find the row.
                override fun onItemLike(moduleOrLikeId: Int, position: Int, isCancel: Boolean) {
                    if (isCancel) {
                        // The cast throws ClassCastException if the host activity does not
                        // implement HttpCycleContext; the same applies to the other presenter
                        // calls here.
                        presenter?.deleteLike(mActivity as HttpCycleContext, moduleOrLikeId, position)
                    } else {
                        presenter?.addLike(mActivity as HttpCycleContext, moduleOrLikeId, position)
                    }
                }

                override fun onAddComment(
                    itemData: CrmFollowRecordInfo,
                    toUsercode: String,
                    toUserName: String,
                    position: Int
                ) {
                    val intent = Intent(mActivity, CrmCommentActivity::class.java)
                    // The Serializable cast picks the matching putExtra overload and throws if the
                    // record type does not implement it.
                    intent.putExtra("INTENT_KEY_RECORD_INFO", itemData as Serializable)
                    intent.putExtra("INTENT_DATA_KEY_TO_USERCODE", toUsercode)
                    intent.putExtra("INTENT_DATA_KEY_TO_USERNAME", toUserName)
                    intent.putExtra("INTENT_DATA_KEY_RECORD_POSITION", position)
                    // Request code 400 is matched in onActivityResult, which reloads page 1
                    // whatever result the comment screen returns.
                    startActivityForResult(intent, 400)
                }

                override fun onDeleteComment(
                    itemData: CrmFollowRecordInfo,
                    commentId: Int,
                    position: Int
                ) {
                    presenter?.deleteComment(mActivity as HttpCycleContext, commentId, position)
                }

                override fun onDeleteRecord(itemData: CrmFollowRecordInfo, position: Int) {
                }

                override fun onEditRecord(itemData: CrmFollowRecordInfo) {
                }
            },
            false
        )
    }

    override fun dealClickAction(v: View?) {
    }

    fun refreshData() {
        pageNub = 1
        presenter?.getFollowRecordList(this, pageNub, pageSize, true)
    }

    /**
     * The callback receives true before the check, so it fires whether or not a page is requested.
     * Example: 20 rows loaded with totalSize 20 shows the no-more toast, while 10 of 25 requests
     * page 2.
     */
    fun loadMoreData(callback: (Boolean) -> Unit = { }) {
        callback(true)
        if (mFollowRecordAdapter.list.size >= totalSize) {
            ToastUtil.showToast(mActivity, getString(R.string.no_more))
        } else {
            pageNub++
            presenter?.getFollowRecordList(this, pageNub, pageSize, false)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 200 reloads only on RESULT_OK; code 400 reloads on any result.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            refreshData()
        } else if (requestCode == 400) {
            refreshData()
        }
    }

    override fun onGetClueFollowRecordList(
        followRecordData: CrmFollowRecordData?,
        isRefresh: Boolean
    ) {
        // A null response changes nothing, not even the state view.
        followRecordData?.also { data ->
            if (ListUtils.isEmpty(data.record)) {
                binding.stateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
                currentCluingState = 0
                return
            }
            totalSize = data.total
            if (!ListUtils.isEmpty(data.record)) {
                if (isRefresh) {
                    // On a refresh the layout manager and adapter are attached again before the
                    // list is replaced, so the first page also performs the initial attach.
                    binding.recyclerview.layoutManager = LinearLayoutManager(mActivity)
                    binding.recyclerview.adapter = mFollowRecordAdapter
                    mFollowRecordAdapter.refreshList(data.record)
                } else {
                    // A later page is appended to the existing list and the whole data set is
                    // redrawn.
                    mFollowRecordAdapter.list.addAll(data.record!!)
                    mFollowRecordAdapter.notifyDataSetChanged()
                }
            }

            binding.stateView.visibility = View.GONE

            //找到最新一条数据，是这个人创建的，且3个月之内，取这条数据的cluingState
            if (data.record!!.isNotEmpty() &&
                data.record!![0].createBy == LoginUtils.getCachedUser()?.userName &&
                System.currentTimeMillis() - TimeUtil.dateToStamp(data.record!![0].createTime) < 90 * 24 * 60 * 60 * 1000L
            ) {
                // The age limit 90 * 24 * 60 * 60 * 1000L equals 7,776,000,000 ms, and the L
                // suffix keeps the product in Long because it would overflow Int.
                currentCluingState = data.record!![0].cluingState
            }
        }
    }

    /**
     * position indexes the adapter list; like is force-unwrapped, so a row with a null like list
     * throws.
     */
    override fun onLikeSuccess(position: Int, isCancel: Boolean, likeId: Int?) {
        if (isCancel) {
            //取消点赞
            val iterator = mFollowRecordAdapter.list[position].like!!.iterator()
            while (iterator.hasNext()) {
                val likeInfo = iterator.next()
                if (likeInfo.createBy == LoginUtils.getCachedUser()?.userName) {
                    iterator.remove()
                    break
                }
            }

            // The count is decremented even when no like by the current user was found and
            // removed.
            mFollowRecordAdapter.list[position].likeCount =
                mFollowRecordAdapter.list[position].likeCount - 1
        } else {
            //点赞
            mFollowRecordAdapter.list[position].like!!.add(CrmFollowRecordLikeInfo().apply {
                // When there is no cached user, calling toString on the null value stores the text
                // "null".
                this.username = LoginUtils.getCachedUser()?.showName.toString()
                this.createBy = LoginUtils.getCachedUser()?.userName.toString()
                // With a null likeId the new entry keeps the model's default likeId.
                if (likeId != null){
                    this.likeId = likeId
                }
            })

            mFollowRecordAdapter.list[position].likeCount =
                mFollowRecordAdapter.list[position].likeCount + 1
        }
        mFollowRecordAdapter.notifyDataSetChanged()
    }

    override fun getError(errMsg: String?) {
        ToastUtil.showToast(mActivity, errMsg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CrmUpdateCommentEvent) {
        if (event.isDelete) {
            //删除的情况
            val iterator = mFollowRecordAdapter.list[event.position].comment!!.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().commentId == event.crmFollowRecordCommentInfo.commentId) {
                    iterator.remove()
                    break
                }
            }
            mFollowRecordAdapter.list[event.position].commentCount =
                mFollowRecordAdapter.list[event.position].commentCount - 1
        } else {
            // A new comment is appended to the end and the count is raised by one before the list
            // is redrawn.
            mFollowRecordAdapter.list[event.position].comment!!.add(event.crmFollowRecordCommentInfo)
            mFollowRecordAdapter.list[event.position].commentCount =
                mFollowRecordAdapter.list[event.position].commentCount + 1
        }

        mFollowRecordAdapter.notifyDataSetChanged()
    }

}
