/*
 * Shows a refreshable vertical list of work-group circle articles and handles likes, reply
 * deletion, commenting, copying text and opening related screens from each row. Data requests go
 * through the presenter (refresh, paging and retry), which answers through the
 * IWorkGroupCircleView callbacks lower down, and those callbacks update the adapter's list and
 * redraw it. The search text in searchContent is shared state passed to every list request, so a
 * filter stays in force across refresh, paging and retry. Child screens are started with request
 * codes 1, 2 and 3, and onActivityResult acts only when the result code equals the request code.
 */
package com.teldatro.libworkgroup.fragment

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.activity.PersonalInfoActivity
import com.teldatro.libworkgroup.activity.WorkGroupCircleDetailActivity
import com.teldatro.libworkgroup.activity.WorkGroupMyCircleActivity
import com.teldatro.libworkgroup.activity.WorkGroupTopicAddDiscussionActivity
import com.teldatro.libworkgroup.adapter.WorkGroupCircleListAdapter
import com.teldatro.libworkgroup.iview.IWorkGroupCircleView
import com.teldatro.libworkgroup.presenter.WorkGroupCirclePresenter
import com.teldatro.libworkgroup.utils.WorkGroupUtils
import com.dallalix.teldatro.module.workgroup.dialog.ShowJoinerDialog
import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.CircleArticleBean
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

/**
 * Presenter and view types are nullable in the base class, so presenter calls below use !! or ?.
 * explicitly.
 */
class WorkGroupCircleFragment : BaseRefreshMvpFragment<IWorkGroupCircleView?, WorkGroupCirclePresenter?>(), IWorkGroupCircleView {

    companion object {
        fun getInstance(): WorkGroupCircleFragment {
            return WorkGroupCircleFragment()
        }
    }

    lateinit var recyclerView: RecyclerView
    /**
     * Null until searchContent() is called; every later refresh, page load and retry sends the
     * latest value.
     */
    private var searchContent: String? = null
    lateinit var workGroupCircleListAdapter: WorkGroupCircleListAdapter

    override fun provideLayoutResourceID(): Int {
        return R.layout.common_refresh_recyclerview
    }

    /**
     * Stores the filter first so the refresh it triggers already searches with the new text.
     */
    fun searchContent(searchContent: String?) {
        this.searchContent = searchContent
        setRefresh(true, REFRESH_DELAY)
    }

    override fun initView() {
        recyclerView = rootView.findViewById(R.id.recyclerview)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager

        // Row actions from the adapter arrive through this listener; each either edits the
        // adapter's list in place, calls the presenter or starts another screen.
        workGroupCircleListAdapter = WorkGroupCircleListAdapter(activity,
                object : WorkGroupCircleListAdapter.ClickListener {
                    override fun likeClick(isFavor: Boolean, position: Int, extra: Int?) {
                        doFavor(position, isFavor)
                    }

                    override fun findCircleClick(view: View, position: Int) {
                        val bundle = Bundle()
                        // The same activity serves both entries: flag 0 here and flag 1 in
                        // myCircleClick, both with request code 1.
                        bundle.putInt("flag", 0)
                        val intent = Intent(activity,
                                WorkGroupMyCircleActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, 1)
                    }

                    override fun myCircleClick(view: View) {
                        val bundle = Bundle()
                        bundle.putInt("flag", 1)
                        val intent = Intent(activity,
                                WorkGroupMyCircleActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, 1)
                    }

                    override fun deleteComment(position: Int, circleReply: CircleReply) {
                        // The deadline check runs when the user confirms, not when the dialog
                        // opens, so time spent on the dialog counts.
                        val dialog = AlertDialog.Builder(activity)
                                .setMessage(getString(R.string.handover_delete_msg))
                                .setCancelable(true)
                                .setNegativeButton(getString(R.string.handover_delete_cancel)) { di, _ -> di.dismiss() }
                                .setPositiveButton(getString(R.string.handover_delete_ok)) { di, _ ->
                                    // A reply can only be deleted before its delete deadline
                                    val countdownTime = DateChangeUtils.formatDateToSeconds(circleReply.canDeleteTime.replace("T", " ")) - DateChangeUtils.formatDateToSeconds(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS))
                                    // The difference is already in seconds, so any positive
                                    // value may delete, while 0 or less shows the expired toast.
                                    val remainTime = countdownTime
                                    if (remainTime > 0) {
                                        // The list is not changed here; deleteCircleComment below
                                        // removes the reply when called with it.
                                        presenter!!.deleteComment(this@WorkGroupCircleFragment, position, circleReply)
                                    } else {
                                        CommonUtils.showLongToast(this@WorkGroupCircleFragment.mActivity, getString(R.string.handover_delete_expire))
                                    }
                                    // Dismissed in both branches, so an expired reply closes the
                                    // dialog after the toast.
                                    di.dismiss()
                                }.create()
                        dialog.show()
                    }

                    override fun commentClick(otherId: Int?) {
                        val bundle = Bundle()
                        // "from" 7 comments on an article (id is the article) and 8 answers a
                        // reply (id is the reply); both use request code 2, whose result adds the
                        // new reply in onActivityResult.
                        bundle.putInt("from", 7)
                        bundle.putSerializable("id", otherId)
                        val intent = Intent(activity,
                                WorkGroupTopicAddDiscussionActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, 2)
                    }

                    override fun replyComment(circleReply: CircleReply) {
                        val bundle = Bundle()
                        bundle.putInt("from", 8)
                        bundle.putSerializable("id", circleReply.id)
                        val intent = Intent(activity,
                                WorkGroupTopicAddDiscussionActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, 2)
                    }

                    override fun onCopyClick(content: String) {
                        // A dialog with only a neutral copy button; the whole content string goes
                        // to the clipboard as plain text labelled "Comment".
                        val dialog = AlertDialog.Builder(mActivity).setCancelable(true).setNeutralButton(getString(R.string.handover_copy)) { di, _ ->
                            val clipboardManager: ClipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clipData = ClipData.newPlainText("Comment", content)
                            clipboardManager.setPrimaryClip(clipData)
                            di.dismiss()
                        }.create()
                        dialog.show()
                        // The size is set after show(); with a 2000 px tall, 1080 px wide screen
                        // the dialog becomes 240 by 324 px. If the window is null, the ?. calls
                        // skip resizing.
                        val attributes = dialog.window?.attributes
                        attributes?.height = (ScreenUtils.getScreenHeight(mActivity) * 0.12).toInt()
                        attributes?.width = (ScreenUtils.getScreenWidth(mActivity) * 0.3).toInt()
                        dialog.window?.attributes = attributes
                    }

                    override fun commonItemClick(circleId: Int?) {
                        val bundle = Bundle()
                        // A null circleId leaves the "circleId" extra out instead of putting a
                        // default.
                        circleId?.let {
                            bundle.putInt("circleId", it)
                        }
                        val intent = Intent(mActivity, WorkGroupCircleDetailActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, 3)
                    }

                    override fun onItemClick(bean: CircleArticleBean) {
                        WorkGroupUtils.moduleNameIntent(activity,
                                bean?.childModuleName, bean?.sourceId?:0)
                    }

                    override fun onSmallHeadClick(circleId: Int?) {
                        // Asks for page 1 of the circle's members; the result arrives in
                        // getUserList, which opens the joiner dialog.
                        presenter?.getWorkGroupUserList(this@WorkGroupCircleFragment, circleId, 1, true)
                    }

                    override fun onHeadClick(userId: Int?) {
                        val intent = Intent(mActivity, PersonalInfoActivity::class.java)
                        intent.putExtra("USER_ID", userId)
                        startActivity(intent)
                    }
                })
        recyclerView.adapter = workGroupCircleListAdapter

        // Starts the first load as soon as the list is ready.
        setRefresh(true, REFRESH_DELAY)
    }

    /**
     * Loading is driven by setRefresh and requestDataRefresh, so this hook is left empty and
     * forceFetchData returns false.
     */
    override fun fetchData() {}

    override fun requestDataRefresh() {
        presenter!!.getWorkWorldCircleList(requireContext(), this, searchContent)
    }

    /**
     * Paging uses the id of the last loaded article as its cursor, e.g. last id 57 sends "57"; the
     * list must hold at least one item because it reads index size - 1.
     */
    override fun loadMoreData() {
        presenter!!.getWorkWorldCircleArticlePageList(this,
                "" + workGroupCircleListAdapter.list[workGroupCircleListAdapter.list.size - 1]?.id, searchContent, false, null)
    }

    override fun dealClickAction(v: View) {}


    /**
     * Repeats the refresh request with the current search text.
     */
    override fun onRetry() {
        presenter!!.getWorkWorldCircleList(requireContext(), this, searchContent)
    }

    override fun createPresenter(): WorkGroupCirclePresenter {
        return WorkGroupCirclePresenter()
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Updates the row before the server answers: sets gradeFlag, adds or removes the current user
     * in gradeUserList, redraws, then asks the presenter for the like list of that article with
     * type "1".
     */
    fun doFavor(position: Int, isFavor: Boolean) {
        val getListByPosition = workGroupCircleListAdapter.list[position]
        getListByPosition?.gradeFlag = if (isFavor) 1 else 0
        if (!isFavor) {
            // The loop breaks right after remove(), so the for-each never advances over a list it
            // just changed; only the first entry matching the current user is removed.
            for (userBo in workGroupCircleListAdapter.list[position]!!.gradeUserList) {
                if (userBo.userId == LoginUtils.getCachedUser()?.id) {
                    workGroupCircleListAdapter.list[position]!!.gradeUserList.remove(userBo)
                    break
                }
            }
        } else {
            // Built from the cached login user; if no user is cached, every field is null except
            // id.
            val userBo = UserBo()
            userBo.userId = LoginUtils.getCachedUser()?.id
            userBo.shortName = LoginUtils.getCachedUser()?.shortName
            userBo.showName = LoginUtils.getCachedUser()?.showName
            userBo.userName = LoginUtils.getCachedUser()?.userName
            userBo.picture = LoginUtils.getCachedUser()?.thumbUrl
            userBo.id = -1
            workGroupCircleListAdapter.list[position]?.gradeUserList?.add(userBo)
        }
        workGroupCircleListAdapter.notifyDataSetChanged()
        presenter!!.getLikeList(this, "1", "" + workGroupCircleListAdapter.mList[position]?.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 (circle lists) reloads only when the returned "flag" is 1; any other value
        // just stops the refresh indicator. data must be non-null here.
        if (requestCode == 1 && resultCode == 1) {
            if (data!!.getIntExtra("flag", -1) == 1) {
                setRefresh(true)
            } else {
                setRefresh(false)
            }
        }
        if (requestCode == 2 && resultCode == 2) {
            // The reply is added to the first article whose id equals reply.otherId; if none
            // matches, nothing is added but the list still redraws.
            val reply = data!!.getSerializableExtra("content") as CircleReply
            for (circleArticleBean in workGroupCircleListAdapter.list) {
                if (circleArticleBean?.id == reply.otherId) {
                    circleArticleBean?.replyList?.add(reply)
                    break
                }
            }
            workGroupCircleListAdapter.notifyDataSetChanged()
        }
        // The detail screen returning 3 triggers a full reload.
        if (requestCode == 3 && resultCode == 3) {
            setRefresh(true)
        }
    }

    /**
     * Ends the refresh indicator and shows content before filling the list; on refresh the old
     * rows are cleared first so they are not kept. If the adapter is still empty afterwards, the
     * empty state replaces the content.
     */
    override fun getWorkWorldCircleArticlePageListResult(list: List<CircleArticleBean?>?, isRefresh: Boolean) {
        setRefresh(false)
        mStateView.showContent()
        if (isRefresh) {
            workGroupCircleListAdapter.clearList()
        }
        workGroupCircleListAdapter.setList(list)
        workGroupCircleListAdapter.notifyDataSetChanged()
        if (ListUtils.isEmpty(workGroupCircleListAdapter.list)) {
            mStateView.showEmpty()
        }
    }

    /**
     * Only redraws: doFavor has already changed the row's like state locally.
     */
    override fun like(type: String, id: String) {
        workGroupCircleListAdapter.notifyDataSetChanged()
    }

    /**
     * Finds the article by circleReply.otherId and removes the reply from its replyList using
     * CircleReply equality; stops at the first matching article.
     */
    override fun deleteCircleComment(position: Int, circleReply: CircleReply) {
        for (circleArticleBean in workGroupCircleListAdapter.list) {
            if (circleArticleBean?.id == circleReply.otherId) {
                circleArticleBean?.replyList?.remove(circleReply)
                break
            }
        }
        workGroupCircleListAdapter.notifyDataSetChanged()
    }

    /**
     * A new dialog is built for each result; tapping a user opens their profile with the same
     * "USER_ID" extra as onHeadClick.
     */
    override fun getUserList(userList: MutableList<UserBo>?, isRefresh: Boolean) {
        val showJoinerDialog = ShowJoinerDialog(mActivity, userList, object : ShowJoinerDialog.OnShowJoinerListener {
            override fun onUserClick(userBo: UserBo) {
                val intent = Intent(mActivity, PersonalInfoActivity::class.java)
                intent.putExtra("USER_ID", userBo.userId)
                startActivity(intent)
            }
        })
        showJoinerDialog.show()
    }

    /**
     * Stops the refresh indicator, shows a network toast and switches the page to the retry state.
     */
    override fun connectError(errorMsg: String?) {
        setRefresh(false)
        ToastUtil.showToast(requireActivity(), getString(R.string.network_bad))
        mStateView.showRetry()
    }
}
