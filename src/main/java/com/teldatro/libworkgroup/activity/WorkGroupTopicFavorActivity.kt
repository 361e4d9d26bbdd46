/*
 * Shows a paged list of favor records on topics, using a pull-to-refresh activity and its
 * presenter. A refresh resets the page counter to 1, and each load-more request asks for the next
 * page. The presenter replies through getFavorListResult, which clears the adapter on refresh,
 * hands it the new page and switches the state view between content and empty. The adapter binds
 * each TopicFavorBean into a shared topic comment item layout and shows the favor label instead of
 * the reply button.
 */
package com.teldatro.libworkgroup.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.enums.ColorEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.IWorkGroupTopicFavorView
import com.teldatro.libworkgroup.presenter.WorkGroupTopicFavorPresenter
import com.teldatro.model.workgroup.TopicFavorBean
import com.teldatro.model.workgroup.TopicReplyBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView

/**
 * @desc 话题 赞 我的
 */
class WorkGroupTopicFavorActivity : BaseRefreshMvpActivity<IWorkGroupTopicFavorView, WorkGroupTopicFavorPresenter>(), IWorkGroupTopicFavorView {
    /**
     * Created in initViews and dereferenced with !!, so list results must not arrive before
     * initViews has run.
     */
    private var adapter: FavorMeAdapter? = null
    private lateinit var commentRv: RecyclerView
    /**
     * Starts at 0 and is only meaningful after a refresh sets it to 1.
     */
    private var pageNum = 0

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 1
        presenter!!.getFavorList(this, pageNum, true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Pre-increment: after a refresh (page 1) the first load-more requests page 2, then 3, and
        // so on.
        presenter!!.getFavorList(this, ++pageNum, false)

    }

    override fun initViews() {
        super.initViews()
        commentRv = findViewById<View>(R.id.recycleview) as RecyclerView
        setTitle(getString(R.string.workgroup_topic_favor_title))
        adapter = FavorMeAdapter(this)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        commentRv.layoutManager = mLayoutManager
        // The adapter is attached before the initial refresh so that a later result has a list to
        // fill.
        commentRv.adapter = adapter
        setRefresh(true, REFRESH_DELAY)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun createPresenter(): WorkGroupTopicFavorPresenter {
        return WorkGroupTopicFavorPresenter()
    }

    override fun onRetry() {}


    override fun onNavigationClick(): Boolean {
        val intent = Intent()
        intent.putExtra("flag", 0)
        // Hands the caller result code 1 with flag 0 before closing, instead of relying on the
        // default back handling.
        setResult(1, intent)
        finish()
        return false
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_base_pull_refresh
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun getReplyMeListResult(replyBeanList: List<TopicReplyBean>?, isRefresh: Boolean) {

    }

    /**
     * Any result first ends the refreshing indicator and shows content, even if it then turns out
     * empty.
     */
    override fun getFavorListResult(favorBeanList: List<TopicFavorBean>?, isRefresh: Boolean) {
        setRefresh(false)
        mStateView.showContent()
        // Only a refresh clears old rows, so load-more pages are passed to setList without
        // discarding what is shown.
        if (isRefresh) adapter!!.clearList()
        adapter!!.setList(favorBeanList)
        adapter!!.notifyDataSetChanged()
        // Checks the adapter's own list after setList rather than the incoming one, so a null or
        // empty later page does not hide rows already shown.
        if (ListUtils.isEmpty(adapter!!.list)) mStateView.showEmpty()
    }

    class FavorMeAdapter(activity: Activity) : BaseRecyclerViewAdapter<TopicFavorBean>(activity) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = View.inflate(mActivity, R.layout.item_topic_all_comment, null)
            return FavorViewHolder(view!!)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(viewHolder, position)
            val holder = viewHolder as FavorViewHolder
            // Guards against binding when the backing list is empty.
            if (!ListUtils.isEmpty(mList)) {
                val bean = mList[position]!!
                // With no picture, the user's short name goes in a coloured circle instead. The
                // colour comes from ColorEnum keyed by StringUtils.getLastInt of the user id
                // string, so the same id always gives the same key.
                if (StringUtils.isBlank(bean.createBy.picture)) {
                    holder.userImg.visibility = View.GONE
                    holder.userNameCtv.visibility = View.VISIBLE
                    holder.userNameCtv.text = bean.createBy.shortName
                    holder.userNameCtv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(bean.createBy.userId.toString()))))
                } else {
                    holder.userImg.visibility = View.VISIBLE
                    holder.userNameCtv.visibility = View.GONE
                    // my_face is the drawable passed to the circular image load alongside the
                    // picture URL.
                    ImageLoader.loadCircle(mActivity, bean.createBy.picture, holder.userImg, R.drawable.my_face)
                }
                holder.userNameTv.text = bean.createBy.showName
                holder.topicNameTv.text = bean.topicName
                holder.replyContentTv.text = bean.topicReplyContent
                holder.createTimeTv.text = bean.createAt
                // The item layout is shared with reply lists, so the reply button is hidden and
                // the favor label made visible on every bind.
                holder.replyTv.visibility = View.GONE
                holder.favorTv.visibility = View.VISIBLE
            }
        }

        /**
         * Looks up each child view once per holder so binding only sets text and visibility.
         */
        inner class FavorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val userImg: ImageView = itemView.findViewById(R.id.img_user_round)
            val userNameTv: TextView = itemView.findViewById(R.id.tv_topic_user_name)
            val createTimeTv: TextView = itemView.findViewById(R.id.tv_create_time)
            val replyContentTv: TextView = itemView.findViewById(R.id.tv_reply_content)
            val topicNameTv: TextView = itemView.findViewById(R.id.tv_topic_favor_title)
            val replyTv: TextView = itemView.findViewById(R.id.tv_reply_btn)
            val favorTv: TextView = itemView.findViewById(R.id.tv_topic_favor_content)
            val userNameCtv: CircleTextView = itemView.findViewById(R.id.ctv_user_round)
        }
    }
}
