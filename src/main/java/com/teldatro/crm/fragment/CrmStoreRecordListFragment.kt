/*
 * Shows a paged list of follow-up records for one store and keeps each record's likes and comments
 * in step without reloading. Page requests go to CrmStoreRecordListPresenter, which answers
 * through onGetFollowRecordList, onLikeSuccess, error and getError. The paging state (storeId,
 * pageNub, pageSize, totalSize) is shared by the first load, pull to refresh, load more and
 * refreshData. Likes go through the presenter, while a new comment opens CrmCommentActivity and
 * the change comes back as a CrmUpdateCommentEvent on the EventBus. The fragment registers on the
 * bus in initialize and unregisters in onDestroy.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmCommentActivity
import com.teldatro.crm.adapter.CrmFollowRecordAdapter
import com.teldatro.crm.databinding.FragmentStoreRecordListBinding
import com.teldatro.crm.event.CrmUpdateCommentEvent
import com.teldatro.crm.iview.ICrmStoreRecordListView
import com.teldatro.crm.listener.ICrmLikeAndCommentListener
import com.teldatro.crm.presenter.CrmStoreRecordListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.model.crm.CrmFollowRecordInfo
import com.teldatro.model.crm.CrmFollowRecordLikeInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CrmStoreRecordListFragment() : BaseMvpBindingFragment<ICrmStoreRecordListView, CrmStoreRecordListPresenter, FragmentStoreRecordListBinding>(), ICrmStoreRecordListView {

    private lateinit var mFollowRecordAdapter: CrmFollowRecordAdapter
    /**
     * Every page request sends this id; it stays 0 when the fragment is built with the empty
     * constructor.
     */
    private var storeId = 0
    /**
     * Total reported by the last non-empty page; onLoadMore compares the loaded row count against
     * it.
     */
    private var totalSize = 0
    /**
     * Page number starting at 1; refresh resets it to 1 and load more raises it before asking for
     * the next page.
     */
    private var pageNub = 1
    private var pageSize = 10



    /**
     * The id lives only in the field, not in fragment arguments, so an instance created through
     * the empty constructor asks for store 0.
     */
    constructor(storeId: Int) : this() {
        this.storeId = storeId
    }


    override fun initialize() {
        EventBus.getDefault().register(this)
        // Like and comment actions pass the row position along, so the matching callback can
        // change that same row in the adapter list.
        mFollowRecordAdapter = CrmFollowRecordAdapter(mActivity, object : ICrmLikeAndCommentListener {
            override fun onItemLike(moduleOrLikeId: Int, position: Int, isCancel: Boolean) {
                if (isCancel) {
                    // 删除一个点赞
                    presenter?.deleteLike(this@CrmStoreRecordListFragment, moduleOrLikeId, position)
                } else {
                    // 添加点赞
                    presenter?.addLike(this@CrmStoreRecordListFragment, moduleOrLikeId, position)
                }
            }

            override fun onAddComment(itemData: CrmFollowRecordInfo, toUsercode: String, toUserName: String, position: Int) {
                this@CrmStoreRecordListFragment.startActivity(
                    Intent(mActivity, CrmCommentActivity::class.java)
                        .also {
                            // The comment screen gets the record, the user being answered, the row
                            // position and the module name "dept".
                            it.putExtra("INTENT_KEY_RECORD_INFO", itemData as Serializable)
                            it.putExtra("INTENT_DATA_KEY_TO_USERCODE", toUsercode)
                            it.putExtra("INTENT_DATA_KEY_TO_USERNAME", toUserName)
                            it.putExtra("INTENT_DATA_KEY_RECORD_POSITION", position)
                            it.putExtra("INTENT_KEY_STRING_CRM_COMMENT_MODULE_NAME", "dept")
                        })
            }

            override fun onDeleteComment(itemData: CrmFollowRecordInfo, commentId: Int, position: Int) {
                // 删除评论内容
                presenter?.deleteComment(this@CrmStoreRecordListFragment, commentId, position)

            }

            override fun onDeleteRecord(itemData: CrmFollowRecordInfo, position: Int) {

            }

            override fun onEditRecord(itemData: CrmFollowRecordInfo) {
            }


        }, false)
        binding.recycleview.layoutManager = LinearLayoutManager(mActivity)
        binding.recycleview.adapter = mFollowRecordAdapter

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNub = 1
                // Refresh restarts from page 1 with isRefresh true, so the result replaces the
                // list instead of being appended to it.
                presenter!!.getFollowRecordList(this@CrmStoreRecordListFragment, pageNub, pageSize, true, storeId)
            }

            // Example: with totalSize 23 and pageSize 10, after 20 rows pageNub goes from 2 to 3;
            // once 23 rows are loaded, 23 >= 23 only shows the no-more toast.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                if (mFollowRecordAdapter.list.size >= totalSize) {
                    //没有更多了
                    ToastUtil.showToast(mActivity, getString(R.string.no_more))
                    // No request is sent on this branch, so the footer has to be stopped here.
                    binding.smartRefreshLayout.finishLoadMore()
                } else {
                    pageNub++
                    presenter?.getFollowRecordList(this@CrmStoreRecordListFragment, pageNub, pageSize, false, storeId)
                }


            }

        })

        // First load on initialize: page 1 in refresh mode.
        presenter!!.getFollowRecordList(this@CrmStoreRecordListFragment, pageNub, pageSize, true, storeId)
    }


    /**
     * 接收一些状态的变更 eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusMessage: CrmUpdateCommentEvent) {
        val isDelete = eventBusMessage.isDelete


        // The event's position indexes the adapter list as it is now, so it must still point at
        // the record the comment belongs to.
        if (isDelete) {
            // 从评论列表中删除对应的评论
            val each = mFollowRecordAdapter.list[eventBusMessage.position].comment
            val iterator = each!!.iterator()
            while (iterator.hasNext()) {
                val likeName = iterator.next()
                // Only the first comment with a matching commentId is removed.
                if (likeName.commentId == eventBusMessage.crmFollowRecordCommentInfo.commentId) {
                    iterator.remove()
                    break
                }
            }
            // The count goes down even when no comment matched.
            mFollowRecordAdapter.list[eventBusMessage.position].commentCount = mFollowRecordAdapter.list[eventBusMessage.position].commentCount - 1

        } else {
            mFollowRecordAdapter.list[eventBusMessage.position].comment!!.add(eventBusMessage.crmFollowRecordCommentInfo)
            mFollowRecordAdapter.list[eventBusMessage.position].commentCount = mFollowRecordAdapter.list[eventBusMessage.position].commentCount + 1
        }


        // The whole list is redrawn because both the counts and the nested comment lists of a row
        // changed.
        mFollowRecordAdapter.notifyDataSetChanged()
    }

    override fun onGetFollowRecordList(followRecordData: CrmFollowRecordData?, isRefresh: Boolean) {
        // Both indicators are stopped on every response, whichever action started the request.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        if (followRecordData != null) {
            // An empty page shows the empty state and returns before totalSize is updated or the
            // state view is hidden, and this also happens on a load-more page.
            if (ListUtils.isEmpty(followRecordData.record)) {
                binding.stateview.setEmptyWithMsg(R.string.membership_home_current_no_data)
                return
            }
            totalSize = followRecordData.total
            if (!ListUtils.isEmpty(followRecordData.record)) {
                if (isRefresh) {
                    // A refresh attaches the layout manager and adapter again and replaces the
                    // rows through refreshList; load more appends and redraws.
                    binding.recycleview.layoutManager = LinearLayoutManager(mActivity)
                    binding.recycleview.adapter = mFollowRecordAdapter
                    mFollowRecordAdapter.refreshList(followRecordData.record)
                } else {
                    mFollowRecordAdapter.list.addAll(followRecordData.record!!)
                    mFollowRecordAdapter.notifyDataSetChanged()
                }
            }
            // The state view is hidden only after a non-empty page.
            binding.stateview.visibility = View.GONE
        }
    }

    /**
     * isCancel true removes the first like whose createBy equals the cached user's userName and
     * lowers likeCount; false appends a like built from the cached user and raises likeCount.
     */
    override fun onLikeSuccess(position: Int, isCancel: Boolean, likeId: Int?) {
        if (isCancel) {
            //else么 就是删除
            val each = mFollowRecordAdapter.list[position].like

            val iterator = each!!.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().createBy == LoginUtils.getCachedUser()?.userName) {
                    iterator.remove()
                    break
                }
            }

            mFollowRecordAdapter.list[position].likeCount = mFollowRecordAdapter.list[position].likeCount - 1

        } else {
            //isCancel为false的情况 就是点赞成功
            val like = mFollowRecordAdapter.list[position].like
            val likeName = CrmFollowRecordLikeInfo()
            // If no user is cached, the safe call yields null and toString turns it into the text
            // "null".
            likeName.username = LoginUtils.getCachedUser()?.showName.toString()
            likeName.createBy = LoginUtils.getCachedUser()?.userName.toString()
            // likeId keeps its default when the server returned none.
            if (likeId != null) {
                likeName.likeId = likeId
            }

            like!!.add(likeName)
            mFollowRecordAdapter.list[position].likeCount = mFollowRecordAdapter.list[position].likeCount + 1
        }


        mFollowRecordAdapter.notifyDataSetChanged()
    }


    override fun error(error: String?) {
        ToastUtil.showToast(mActivity, error)
    }

    override fun getError(errMsg: String?) {
        ToastUtil.showToast(mActivity, errMsg)

    }

    override fun dealClickAction(v: View) {
    }

    override fun forceFetchData() = false

    override fun fetchData() {
    }

    override fun createPresenter() = CrmStoreRecordListPresenter()

    /**
     * Lets a host reload page 1 the same way pull to refresh does.
     */
    fun refreshData() {
        pageNub = 1
        presenter?.getFollowRecordList(this@CrmStoreRecordListFragment, pageNub, pageSize, true, storeId)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}
