/*
 * Shows one work group circle and its articles in a single vertical list, loading through the
 * presenter and applying each join, quit, like, delete and reply to the adapter's list in place.
 * The circle id comes from the launching bundle. addEvents binds the RecyclerView, which initViews
 * then needs for its layout manager and adapter, so addEvents must run first or the lateinit
 * access throws. Adapter clicks route to presenter calls, dialogs or child screens, and the
 * presenter answers through the view callbacks, which edit the shared adapter list and notify it.
 * setResult codes 1 and 3 tell the launching screen that data changed.
 */
package com.teldatro.libworkgroup.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.CircleDetailAdapter
import com.teldatro.libworkgroup.iview.IWorkGroupCircleDetailView
import com.teldatro.libworkgroup.presenter.WorkGroupCircleDetailPresenter
import com.teldatro.libworkgroup.utils.WorkGroupUtils
import com.dallalix.teldatro.module.workgroup.dialog.ShowJoinerDialog
import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.CircleArticleBean
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import java.io.Serializable

class WorkGroupCircleDetailActivity : BaseRefreshMvpActivity<IWorkGroupCircleDetailView,WorkGroupCircleDetailPresenter>(),IWorkGroupCircleDetailView{
    private lateinit var recyclerView: RecyclerView
    private lateinit var circleDetailAdapter: CircleDetailAdapter
    /**
     * Circle id read from the bundle key "circleId"; Bundle.getInt returns 0 when the key is
     * absent, and that 0 is then sent to the presenter.
     */
    private var circleId:Int = 0
    override fun provideContentViewId(): Int {
        return R.layout.activity_workgroup_circle_detail
    }

    override fun createPresenter(): WorkGroupCircleDetailPresenter {
        return WorkGroupCircleDetailPresenter()
    }

    override fun addEvents() {
        recyclerView = findViewById(R.id.recyclerview_workgroup_circle)
    }

    override fun getIntentData(bundle: Bundle) {
        circleId = bundle.getInt("circleId")
    }

    override fun dealClickAction(v: View) {

    }

    override fun initViews() {
        super.initViews()
        setTitle("")
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // Every callback below either calls the presenter with this activity as context and view,
        // opens a dialog, or starts another screen; none of them edits the list directly except
        // the like toggle.
        circleDetailAdapter = CircleDetailAdapter(this,object : CircleDetailAdapter.OnClickListener{
            override fun onJoinClick(circleId: Int) {
                presenter.joinCircle(this@WorkGroupCircleDetailActivity,this@WorkGroupCircleDetailActivity,circleId)
            }

            override fun onQuitClick(circleId: Int) {
                presenter.quiteCircle(this@WorkGroupCircleDetailActivity,this@WorkGroupCircleDetailActivity,circleId)
            }

            override fun onLikeClick(isFavor: Boolean, position: Int, articleId: Int) {
                doFavor(position,isFavor)
            }

            override fun deleteComment(articleId: Int, bean: CircleReply) {
                val deleteBuilder = AlertDialog.Builder(this@WorkGroupCircleDetailActivity)
                    .setMessage(this@WorkGroupCircleDetailActivity.getString(R.string.handover_delete_msg))
                    .setCancelable(true)
                    .setNegativeButton(this@WorkGroupCircleDetailActivity.getString(R.string.handover_delete_cancel)) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(this@WorkGroupCircleDetailActivity.getString(R.string.handover_delete_ok)) { dialog, _ ->
                        var sec: Long =
                            (DateChangeUtils.formatDateToSeconds(bean.canDeleteTime.replace("T", " ")).toLong() - DateChangeUtils.formatDateToSeconds(
                                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)))
                        // Seconds left before the delete window closes. canDeleteTime has its "T"
                        // replaced by a space so it parses with the same pattern as the current
                        // time string. Any positive difference may delete; 0 or less is expired.
                        if (sec > 0) {
                            // Only reached while the reply's window is still open;
                            // deleteCircleComment below is the view callback that removes the
                            // reply from the local list.
                            presenter.deleteComment(this@WorkGroupCircleDetailActivity, articleId, bean)
                        } else {
                            CommonUtils.showLongToast(this@WorkGroupCircleDetailActivity,this@WorkGroupCircleDetailActivity.getString(R.string.handover_delete_expire))
                        }
                        // Dismissed in both branches, so an expired delete closes the dialog after
                        // its toast.
                        dialog.dismiss()
                    }
                val deleteDialog = deleteBuilder.create()
                deleteDialog.show()
            }


            // Opens the discussion editor for the article with request code 2; the reply it
            // returns is added in onActivityResult.
            override fun commentClick(id: Int) {
                val intents = Bundle()
                intents.putInt("from", 7)
                intents.putSerializable("id", id)
                readyGoForResult(WorkGroupTopicAddDiscussionActivity::class.java, 2, intents)
            }

            // Same editor and request code as commentClick, but with "from" 8 and the id of the
            // reply being answered instead of the article id.
            override fun replyComment(bean: CircleReply) {
                val intents = Bundle()
                intents.putInt("from", 8)
                intents.putSerializable("id", bean.id)
                readyGoForResult(WorkGroupTopicAddDiscussionActivity::class.java, 2, intents)
            }

            // Single-button dialog that puts the text on the clipboard as plain text labelled
            // "Comment".
            override fun onCopyClick(content: String) {
                val copyBuilder = AlertDialog.Builder(mContext).setCancelable(true)
                    .setNeutralButton(this@WorkGroupCircleDetailActivity.getString(R.string.handover_copy)) { dialog, _ ->
                        (this@WorkGroupCircleDetailActivity.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                            ClipData.newPlainText("Comment", content))
                        dialog.dismiss()
                    }
                val copyDialog = copyBuilder.create()
                copyDialog.show()

                // The size is set on the shown dialog's window as a share of the screen, for
                // example on a 1080x1920 screen 0.3 and 0.12 give 324 by 230 pixels.
                val params = copyDialog.getWindow()?.attributes
                params?.height = (ScreenUtils.getScreenHeight(mContext) * 0.12).toInt()
                params?.width = (ScreenUtils.getScreenWidth(mContext) * 0.3).toInt()
                copyDialog.getWindow()?.attributes = params
            }

            override fun onItemClick(bean: CircleArticleBean) {
                WorkGroupUtils.moduleNameIntent(this@WorkGroupCircleDetailActivity,bean.childModuleName,bean.sourceId)
            }

            // Requests page 1 of the circle's members with refresh true; the answer arrives in
            // getUserList, which opens the members dialog.
            override fun onPersonNumClick() {
                presenter.getWorkGroupUserList(this@WorkGroupCircleDetailActivity,this@WorkGroupCircleDetailActivity.circleId,1,true)
            }
        })
        recyclerView.adapter = circleDetailAdapter
        setRefresh(true, REFRESH_DELAY)
    }


    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Each refresh reloads the whole circle detail, keyed by the id as a string.
        presenter.getCircleDetail(this,circleId.toString())
    }

    override fun onRetry() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    /**
     * A refresh clears the adapter before the new list is set, so pull-to-refresh replaces the
     * items while other loads append to them. An empty or null list still ends on the content view
     * rather than an empty state.
     */
    override fun getCircleArticleResult(list: List<CircleArticleBean>?, isRefresh: Boolean) {
        setRefresh(false)
        mStateView.showContent()
        if (isRefresh){
            circleDetailAdapter.clearList()
        }
        circleDetailAdapter.setList(list)
        circleDetailAdapter.notifyDataSetChanged()
        if (ListUtils.isEmpty(list)){
            mStateView.showContent()
        }
    }

    /**
     * Assumes item 0 holds the circle header with circleDetailBean. A null joinNum counts as 1, so
     * it becomes 0 instead of going negative. The loop removes only the first member whose userId
     * matches the cached user, then stops.
     */
    override fun quitWorkGroupCircle(circleId: Int) {
        val cacheUser = LoginUtils.getCachedUser()
        val userBo = UserBo()
        circleDetailAdapter.list[0]?.circleDetailBean?.joinFlag = 0
        circleDetailAdapter.list[0]?.circleDetailBean?.joinNum = (circleDetailAdapter.list[0]?.circleDetailBean?.joinNum?:1) - 1
        if (!ListUtils.isEmpty(circleDetailAdapter.list[0]?.circleDetailBean?.joinUserList)){
            for (i in 0 until circleDetailAdapter.list[0]?.circleDetailBean?.joinUserList!!.size){
                if (circleDetailAdapter.list[0]?.circleDetailBean!!.joinUserList[i].userId == cacheUser?.id){
                    userBo.userId = cacheUser?.id
                    userBo.picture = cacheUser?.thumbUrl
                    userBo.showName = cacheUser?.showName
                    userBo.shortName = cacheUser?.shortName
                    circleDetailAdapter.list[0]?.circleDetailBean?.joinUserList?.removeAt(i)
                    break
                }
            }
        }
        circleDetailAdapter.notifyItemChanged(0)
        // Result code 3 signals the caller that membership changed; it is set again on each join
        // or quit.
        this.setResult(3,Intent())
    }

    /**
     * Mirror of quitWorkGroupCircle: a null joinNum counts as 0 and becomes 1, and the current
     * user is appended to the header's member list without a duplicate check.
     */
    override fun joinWorkGroupCircle(circleId: Int) {
        val cacheUser = LoginUtils.getCachedUser()
        val userBo = UserBo()
        userBo.userId = cacheUser?.id
        userBo.picture = cacheUser?.thumbUrl
        userBo.showName = cacheUser?.showName
        userBo.shortName = cacheUser?.shortName
        circleDetailAdapter.list[0]?.circleDetailBean?.joinFlag = 1
        circleDetailAdapter.list[0]?.circleDetailBean?.joinNum = (circleDetailAdapter.list[0]?.circleDetailBean?.joinNum?:0) + 1
        circleDetailAdapter.list[0]?.circleDetailBean?.joinUserList?.add(userBo)
        circleDetailAdapter.notifyItemChanged(0)
        this.setResult(3,Intent())
    }




    /**
     * Replies point to their article through otherId. The first article with that id loses the
     * reply, which is matched by equals on the CircleReply object.
     */
    override fun deleteCircleComment(id: Int, bean: CircleReply) {
        for (item in circleDetailAdapter.list) {
            if (item?.id == bean.otherId) {
                item?.replyList?.remove(bean)
                break
            }
        }
        circleDetailAdapter.notifyDataSetChanged()
        val intents = Intent()
        intents.putExtra("flag", 0)
        // Result code 1 with flag 0 reports the deletion back to the launching screen.
        setResult(1, intents)
    }

    override fun getUserList(userList: MutableList<UserBo>?, isRefresh: Boolean) {
        // Tapping a member opens that person's profile, passing the userId under "USER_ID".
        ShowJoinerDialog(this,userList,object : ShowJoinerDialog.OnShowJoinerListener {
            override fun onUserClick(userBo: UserBo) {
                val intent = Intent(this@WorkGroupCircleDetailActivity, PersonalInfoActivity::class.java)
                intent.putExtra("USER_ID", userBo.userId as Serializable?)
                startActivity(intent)
            }
        }).show()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Paging uses the id of the last loaded item as the anchor for the next page of the
        // circle's articles.
        presenter.getArticleList(this,""+ circleId,""+circleDetailAdapter.list[circleDetailAdapter.list.size - 1]?.id,false,null)
    }

    override fun like(type: String, id: String) {

    }

    /**
     * 点赞
     */
    fun doFavor(goodPosition: Int, isFavor: Boolean) {
        // Updates the item locally before the server list is reloaded, so the heart and avatars
        // change right away.
        circleDetailAdapter.list[goodPosition]?.gradeFlag = if (isFavor) 1 else 0
        if (!isFavor) {
            // Removal goes through the list, not the iterator, so the loop must break at once;
            // continuing to iterate after such a removal fails on standard fail-fast lists.
            val it = circleDetailAdapter.list[goodPosition].gradeUserList.iterator()
            while (it.hasNext()) {
                val bo = it.next()
                if (bo.userId == LoginUtils.getCachedUser()?.id) {
                    circleDetailAdapter.list[goodPosition].gradeUserList.remove(bo)
                    break
                }
            }
        } else {
            val bo = UserBo()
            bo.userId = LoginUtils.getCachedUser()?.id
            bo.shortName = LoginUtils.getCachedUser()?.shortName
            bo.showName = LoginUtils.getCachedUser()?.showName
            bo.userName = LoginUtils.getCachedUser()?.userName
            bo.picture = LoginUtils.getCachedUser()?.thumbUrl
            // The placeholder id -1 marks this local entry; only userId is matched when it is
            // later removed.
            bo.id = -1
            circleDetailAdapter.list[goodPosition]?.gradeUserList?.add(bo)
        }
        circleDetailAdapter.notifyDataSetChanged()
        // Asks the presenter for the item's like list with type "1", keyed by the same position's
        // id.
        presenter.getLikeList(this,"1",""+circleDetailAdapter.mList[goodPosition]?.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the editor started with request code 2 and returning result 2 is handled; data is
        // force-unwrapped and must carry a CircleReply under "content". The reply is appended to
        // the first article whose id equals its otherId.
        if (requestCode == 2) {
            if (resultCode == 2) {
                val bean = data!!.getSerializableExtra("content") as CircleReply
                for (item in circleDetailAdapter.list) {
                    if (item?.id == bean.otherId) {
                        item?.replyList?.add(bean)
                        break
                    }
                }
                circleDetailAdapter.notifyDataSetChanged()
            }
        }
    }
}
