/*
 * Shows a paged list of one user's topic replies and lets the viewer reply to, delete, copy or
 * like a row, or open its topic. The user arrives serialized in the launch bundle, and
 * getIntentData picks the id that requestDataRefresh, loadMoreData and onRetry send with a page
 * number to the presenter's getTopicBody. Results return through the IWorkGroupTopicDetailView
 * callbacks: getTopicDetailResult fills the adapter, while deleteCircleComment and
 * onActivityResult edit reply lists in place. pageNum and the adapter's list are shared by
 * refresh, paging and those callbacks, and initViews must create the adapter before any callback
 * dereferences it.
 */
package com.teldatro.libworkgroup.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.TopicPersonalAdapter
import com.teldatro.libworkgroup.iview.IWorkGroupTopicDetailView
import com.teldatro.libworkgroup.presenter.WorkGroupTopicDetailPresenter
import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.model.workgroup.ReplyBodyBean
import com.teldatro.model.workgroup.TopicDetailBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class WorkGroupTopicPersonalActivity : BaseRefreshMvpActivity<IWorkGroupTopicDetailView, WorkGroupTopicDetailPresenter>(), IWorkGroupTopicDetailView {
    private var userBo: UserBo? = null
    private var userId: Int? = null
    /**
     * Reset to 1 on refresh and retry and pre-incremented on load-more, so the first load-more
     * after a refresh asks for page 2; the starting 0 is never sent, because every request path
     * sets or increments it first.
     */
    private var pageNum = 0
    private  var showPersonRv: RecyclerView?=null
    private var adapter: TopicPersonalAdapter? = null
    override fun createPresenter(): WorkGroupTopicDetailPresenter {
        return   WorkGroupTopicDetailPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // Precondition: the launcher must put a UserBo under "user", since the cast and the later
        // userBo!! calls have no fallback.
        userBo =bundle.getSerializable("user") as UserBo

        // Falls back to id when userId is null, so a UserBo with userId null and id 42 loads the
        // replies for 42.
        userId =  if (userBo!!.userId ==null)
            userBo!!.id
        else
            userBo!!.userId
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.workgroup_topic_others))
        // showPersonRv must be assigned before initRecyclerView, which dereferences it with !!.
        showPersonRv = findViewById(R.id.recycleview)
        initRecyclerView()
    }

    override fun provideContentViewId(): Int {
            return R.layout.activity_base_pull_refresh
    }

    var list: List<CircleReply> = ArrayList()

    private fun initRecyclerView() {
        // replyComment and commentClick both open WorkGroupTopicAddDiscussionActivity with request
        // code 1. They differ in the "from" value (6 or 5) and in the id passed (the reply's own
        // id or otherId), and the new reply comes back through onActivityResult.
        adapter = TopicPersonalAdapter(this, object : TopicPersonalAdapter.OnPersonClickListener {
            override fun replyComment(circleReply: CircleReply) {
                val bundle = Bundle()
                bundle.putInt("from", 6)
                bundle.putSerializable("id", circleReply.id)
                readyGoForResult(WorkGroupTopicAddDiscussionActivity::class.java, 1, bundle)
            }
            override fun deleteComment(position: Int, circleReply: CircleReply) {
                val dialog =
                    AlertDialog.Builder(this@WorkGroupTopicPersonalActivity)
                        .setMessage(getString(R.string.handover_delete_msg))
                        .setCancelable(true)
                        .setNegativeButton(
                            getString(R.string.handover_delete_cancel)
                        ) { dialog, which -> dialog.dismiss() }
                        .setPositiveButton(
                            getString(R.string.handover_delete_ok)
                        ) { dialog, which ->
                            // deletion is only allowed while the deadline has not passed yet
                            if ((DateChangeUtils.formatDateToSeconds(
                                    circleReply.canDeleteTime.replace("T", " ")
                                ).toLong() -
                                DateChangeUtils.formatDateToSeconds(
                                     DateChangeUtils.getLatestTimeString(
                                        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
                                    )
                                )) > 0) {
                                // Both times are turned into seconds, with the T date-time
                                // separator in canDeleteTime replaced by a space first. For
                                // example, a deadline of 12:00:30 against a current time of
                                // 12:00:00 gives 30 > 0, so the request goes to the presenter,
                                // which reports back through deleteCircleComment.
                                presenter!!.deleteComment(
                                    this@WorkGroupTopicPersonalActivity,
                                    this@WorkGroupTopicPersonalActivity,
                                    position,
                                    circleReply
                                )
                            } else {
                                // A difference of exactly zero counts as expired, because the
                                // check needs a strictly positive result.
                                CommonUtils.showLongToast(
                                    this@WorkGroupTopicPersonalActivity,
                                    getString(
                                        R.string.handover_delete_expire
                                    )
                                )
                            }
                            // Runs on both branches, so the dialog closes whether or not deletion
                            // was allowed.
                            dialog.dismiss()
                        }
                        .create()
                dialog.show()
            }

            override fun onCopyClick(content: String) {
                // The dialog has no message and only a neutral button, so it acts as a small copy
                // menu.
                val dialog = AlertDialog.Builder(mContext)
                    .setCancelable(true)
                    .setNeutralButton(
                        getString(R.string.handover_copy)
                    ) { dialog, which ->
                        val clipboard = mContext
                            .getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        // "Comment" is only the clip's label; the pasted text is content.
                        val clipData = ClipData.newPlainText("Comment", content)
                        clipboard.setPrimaryClip(clipData)
                        dialog.dismiss()
                    }.create()
                dialog.show()
                // The size is applied after show() so that it goes to the created window. A
                // 1080x2000 screen gives a 324 px wide, 240 px tall dialog.
                val attributes = dialog.window?.attributes
                attributes?.height = (ScreenUtils.getScreenHeight(mContext) * 0.12).toInt()
                attributes?.width = (ScreenUtils.getScreenWidth(mContext) * 0.3).toInt()
                dialog.window?.attributes = attributes
            }

            override fun commentClick(otherId: Int) {
                val bundle = Bundle()
                bundle.putInt("from", 5)
                bundle.putSerializable("id", otherId)
                readyGoForResult(WorkGroupTopicAddDiscussionActivity::class.java, 1, bundle)
            }

            // type is ignored; only the row position and the new like state reach doFavor.
            override fun onLikeClick(isFavor: Boolean, position: Int, type: Int) {
                doFavor(position, isFavor)
            }

            // Opens the topic detail with the id under "topicId" and request code 1.
            // onActivityResult acts only on result code 2.
            override fun onNameClick(id: Int) {
                val bundle = Bundle()
                bundle.putInt("topicId", id)
                val intent = Intent(this@WorkGroupTopicPersonalActivity, WorkGroupTopicDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1)
            }
        })
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        showPersonRv!!.layoutManager = layoutManager
        showPersonRv!!.adapter = adapter
        // Turns on the refresh indicator only after the adapter is attached, so results have a
        // list to land in.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Updates the row locally before asking the presenter: it sets gradeFlag, removes or appends
     * the current user in gradeUserList and redraws. It then calls getLikeList with "3" and the
     * row's id as a string.
     */
    fun doFavor(position: Int, isFavor: Boolean) {
        if (adapter!!.list[position] != null) {
            adapter!!.list[position]!!.gradeFlag = if (isFavor) 1 else 0
        }
        if (!isFavor) {
            val gradeUsers: List<UserBo> = adapter!!.list[position]!!.gradeUserList
            for (temp in gradeUsers) {
                // Only the first entry matching the cached user's id is removed, and the break
                // stops the loop right after the removal, so iteration never continues over the
                // changed list.
                if (temp.userId == LoginUtils.getCachedUser()?.id) {
                    adapter!!.list[position]?.gradeUserList?.remove(temp)
                    break
                }
            }
        } else {
            // The appended entry is built from the cached login user, with picture taken from
            // thumbUrl and id set to -1 instead of a server id.
            val temp = UserBo()
            temp.userId = LoginUtils.getCachedUser()?.id
            temp.shortName = LoginUtils.getCachedUser()?.shortName
            temp.showName = LoginUtils.getCachedUser()?.showName
            temp.userName = LoginUtils.getCachedUser()?.userName
            temp.picture = LoginUtils.getCachedUser()?.thumbUrl
            temp.id = -1
            if (adapter!!.list[position] != null) {
                adapter!!.list[position]?.gradeUserList?.add(temp)
            }
        }
        adapter!!.notifyDataSetChanged()
        presenter!!.getLikeList(
            this,
            "3",
            adapter!!.mList[position]?.id.toString() + ""
        )
    }

    override fun like() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Accepts only request code 1 with result code 2. The returned CircleReply is appended to
        // the first row whose id equals its otherId; if no row matches, nothing is added, but the
        // list is still redrawn.
        if (requestCode == 1 && resultCode == 2) {
            val reply= intent?.getSerializableExtra("content") as CircleReply
            for (tempData in adapter!!.list) {
                if (tempData?.id != null) {
                    if (tempData.id == reply.otherId) {
                        tempData.replyList.add(
                            reply
                        )
                        break
                    }
                }
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 1
        mStateView.showContent()
        // true marks a refresh and returns as isRefresh in getTopicDetailResult; 2 and -1 are
        // passed unchanged on every request.
        presenter!!.getTopicBody(
            this,
            2,
            userId!!,
            -1,
            pageNum,
            true
        )
    }

    override fun loadMoreData() {
        super.loadMoreData()
        mStateView.showContent()
        // false makes the result go to the adapter without clearing it first.
        presenter!!.getTopicBody(
            this,
            2,
            userId!!,
            -1,
            ++pageNum,
            false
        )
    }

    override fun onRetry() {
        // Repeats the refresh request but skips super.requestDataRefresh and showContent.
        pageNum = 1
        presenter!!.getTopicBody(
            this,
            2,
            userId!!,
            -1,
            pageNum,
            true
        )
    }

    override fun getJoinUserListResult(list: List<UserBo>?, isRefresh: Boolean) {

    }


    override fun getTopicDetail(bean: TopicDetailBean)
    {

    }

    override fun getTopicDetailResult(replyBodyList: List<ReplyBodyBean>?, isRefresh: Boolean,total:Int) {
        // The adapter is touched only inside runOnUiThread. Refresh results clear it before
        // setList, and the empty view appears only when the list is still empty after the update.
        runOnUiThread {
            setRefresh(false)
            if (isRefresh) {
                adapter!!.clearList()
            }
            adapter!!.setList(replyBodyList)
            adapter!!.notifyDataSetChanged()
            if (ListUtils.isEmpty(adapter!!.list)) {
                mStateView.showEmpty()
            }
        }
    }

    override fun deleteSuccess()
    {

    }

    override fun closeSuccess() {

    }

    override fun deleteCircleComment(position: Int, circleReply: CircleReply) {
        // Removes the reply from the first row whose id equals circleReply.otherId, which relies
        // on CircleReply equality; position is not used.
        for (tempData in adapter!!.list) {
            if (tempData?.id != null) {
                if (tempData.id == circleReply.otherId) {
                    tempData.replyList.remove(circleReply)
                    break
                }
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun replaySetTopSuccess() {

    }

    override fun connectFailure(msg: String) {
        // Stops the refresh indicator and switches the state view to its retry screen after the
        // toast.
        setRefresh(false)
        ToastUtil.showToast(applicationContext, getString(R.string.network_bad))
        mStateView.showRetry()
    }


}
