/*
 * Shows a paged, pull-to-refresh list of replies sent to the current user and lets the user answer
 * any of them. The activity asks its presenter for data in two ways: requestDataRefresh loads page
 * 1 and replaces the list, and loadMoreData loads the next page and appends it. The presenter
 * answers through getReplyMeListResult, which fills the nested ReplyMeAdapter and switches between
 * the content view and the empty view. The adapter binds each TopicReplyBean into an avatar,
 * topic, reply text with an expand toggle, an image grid and a time. A tap on a row's reply button
 * goes back through OnReplyClickListener, and the activity then opens the discussion editor.
 * pageNum is the paging state shared by the two request methods.
 */
package com.teldatro.libworkgroup.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.teldatro.model.handover.PicBo
import com.teldatro.model.workgroup.TopicFavorBean
import com.teldatro.model.workgroup.TopicReplyBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.WorkCircleGridView

/**
 * <pre>
 *     desc   : 回复我的
</pre> *
 */
class WorkGroupTopicReplyMeActivity : BaseRefreshMvpActivity<IWorkGroupTopicFavorView?, WorkGroupTopicFavorPresenter?>(), IWorkGroupTopicFavorView {

    /**
     * Created in initViews; the !! uses in getReplyMeListResult depend on initViews running before
     * any presenter result arrives.
     */
    private var adapter: ReplyMeAdapter? = null
    /**
     * 评论回复的list
     */
    private lateinit var commentRv: RecyclerView
    /**
     * Current page index: set to 1 on refresh and pre-incremented on load-more, so a refresh
     * followed by two load-mores requests pages 1, 2, then 3.
     */
    private var pageNum: Int = 0

    /**
     * Required by the shared view interface; this screen lists only replies, so favor results are
     * ignored.
     */
    override fun getFavorListResult(favorBeanList: List<TopicFavorBean>?, isRefresh: Boolean) {

    }

    /**
     * Receives one page from the presenter. With isRefresh true the old rows are cleared first, so
     * a refresh replaces the list while a load-more appends to it. The empty view checks the
     * adapter's merged list, not the incoming page, so an empty later page leaves earlier rows on
     * screen.
     */
    override fun getReplyMeListResult(list: List<TopicReplyBean>?, isRefresh: Boolean) {
        // Stops the refresh indicator before the content is shown.
        setRefresh(false)
        mStateView.showContent()
        if (isRefresh) {
            adapter!!.clearList()
        }
        adapter!!.setList(list)
        adapter!!.notifyDataSetChanged()
        if (ListUtils.isEmpty(adapter!!.list)) {
            mStateView.showEmpty()
        }
    }

    /**
     * Restarts paging at page 1 and flags the request as a refresh so the result clears the old
     * rows.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 1
        presenter!!.getReplyMeList(this, pageNum, true)
    }

    /**
     * Pre-increment, so the request uses the next page number and that number is also stored.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        presenter!!.getReplyMeList(this, ++pageNum, false)
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        super.initViews()

        commentRv = findViewById(R.id.recycleview)

        setTitle(getString(R.string.workgroup_topic_comment_title))

        // A reply tap sends "from"=4 and the reply's replyId in a bundle to the add-discussion
        // screen, with request code 1.
        adapter = ReplyMeAdapter(this, object : ReplyMeAdapter.OnReplyClickListener {
            override fun onReplyClick(bean: TopicReplyBean) { //点击回复跳到发表评论页面
                val bundle = Bundle()
                bundle.putInt("from", 4)
                bundle.putInt("id", bean.replyId)
                val intent = Intent(this@WorkGroupTopicReplyMeActivity, WorkGroupTopicAddDiscussionActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1)
            }
        })
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        commentRv.layoutManager = layoutManager

        commentRv.adapter = adapter
        // Turns on the refresh state with REFRESH_DELAY as the last setup step, after the adapter
        // is attached to the list.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onRetry() {

    }

    /**
     * Back navigation returns result code 1 with extra "flag"=1 to the caller, then closes this
     * screen.
     */
    override fun onNavigationClick(): Boolean {
        val intent = Intent()
        intent.putExtra("flag", 1)
        setResult(1, intent)
        finish()
        return false
    }

    override fun createPresenter(): WorkGroupTopicFavorPresenter {
        return WorkGroupTopicFavorPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_base_pull_refresh
    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    class ReplyMeAdapter(activity: Activity?, private val mListener: OnReplyClickListener) : BaseRecyclerViewAdapter<TopicReplyBean>(activity) {
        /**
         * Column count for the attachment grid, recomputed on every bind from that row's image
         * count.
         */
        private var IMAGES_PER_ROW = 0
        //控制TextView 展开或者收起
        private var contentExpand = true

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_topic_all_comment, parent, false)
            return ReplyMeViewHolder(itemView)
        }

        /**
         * Each branch sets both the visible and the gone state of its views, because holders are
         * recycled and an unset view would keep the previous row's state.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(viewHolder, position)
            val holder = viewHolder as ReplyMeViewHolder
            if (!ListUtils.isEmpty(mList)) {
                val bean = mList[position]
                // With no picture, a text avatar shows shortName on a background color chosen by
                // ColorEnum from the value StringUtils.getLastInt returns for the creator's
                // userId. With a picture, the image is loaded as a circle, with my_face as the
                // placeholder.
                if (StringUtils.isBlank(bean.createBy.picture)) {
                    holder.userImg.visibility = GONE
                    holder.userNameCtv.visibility = VISIBLE
                    holder.userNameCtv.text = bean.createBy.shortName

                    //根据创建人id 尾数配置背景颜色
                    val lastInt = StringUtils.getLastInt(bean.createBy.userId.toString())
                    val color = ColorEnum.getColor(lastInt)
                    holder.userNameCtv.setBackgroundColor(Color.parseColor(color))

                } else {
                    holder.userImg.visibility = VISIBLE
                    holder.userNameCtv.visibility = GONE
                    ImageLoader.loadCircle(mActivity, bean.createBy.picture, holder.userImg, R.drawable.my_face)
                }
                holder.userNameTv.text = bean.createBy.showName
                //话题的标题
                holder.topicNameTv.text = bean.topicName

                //话题的内容
                if (StringUtils.isBlank(bean.topicContent)) {
                    holder.replyContentTv.visibility = GONE
                } else {
                    holder.replyContentTv.visibility = VISIBLE
                    holder.replyContentTv.text = bean.topicContent
                }
                    //话题内容的回复
                    if (!StringUtils.isBlank(bean.content)) {
                        holder.commentTv.visibility = VISIBLE
                        // Replies longer than 140 characters are shortened. A 200-character reply
                        // shows its first 139 characters plus "..." and shows the expand label,
                        // while a reply of 140 characters or fewer is shown in full with no label.
                        if (bean.content.length > 140) {
                            holder.commentTv.text = bean.content.substring(0, 139) + "..."
                            holder.expandTv.visibility = VISIBLE
                            holder.expandTv.text = mActivity.getString(R.string.handover_expand)
                        } else {
                            holder.commentTv.text = bean.content
                            holder.expandTv.visibility = GONE
                        }
                    } else {
                        holder.commentTv.visibility = GONE
                        holder.expandTv.visibility = GONE
                    }
                    // The listener is replaced on every bind and captures this row's bean, so
                    // toggling restores this reply's text and not one left over from a recycled
                    // row.
                    holder.expandTv.setOnClickListener {
                        // The row's own expand label decides the state, so the first tap on any
                        // row shows the full reply.
                        if (holder.expandTv.text.toString() == mActivity.getString(R.string.handover_expand)) {
                            holder.commentTv.text = bean.content
                            holder.expandTv.text = mActivity.getString(R.string.handover_unexpand)
                        } else {
                            holder.commentTv.text = bean.content.substring(0, 139) + "..."
                            holder.expandTv.text = mActivity.getString(R.string.handover_expand)
                        }
                        contentExpand = !contentExpand
                    }
                //附件图片
                if (!ListUtils.isEmpty(bean.attachList)) {
                    holder.attachGv.visibility = VISIBLE
                    // One image gets one column, two images get two, and three or more get three;
                    // for example, five attachments give a three-column grid.
                    IMAGES_PER_ROW = when (mList[position].attachList.size) {
                        1 -> {
                            1
                        }
                        2 -> {
                            2
                        }
                        else -> {
                            3
                        }
                    }
                    holder.attachGv.initGridView(mActivity, IMAGES_PER_ROW, null)
                    // Wraps each attachment in a PicBo. The same list goes to the image viewer, so
                    // the tapped index points to the matching picture.
                    val imageLoadList: MutableList<PicBo> = ArrayList()
                    for (attachBean in mList[position].attachList) {
                        imageLoadList.add(PicBo(attachBean))
                    }
                    holder.attachGv.initImages(imageLoadList)
                    holder.attachGv.setOnItemClickListener { _, view, index, _ ->
                        IntentUtils.goToViewImage(mActivity, view, imageLoadList, true, index, IntArray(0))
                    }
                } else {
                    holder.attachGv.visibility = GONE
                }
                //创建时间
                holder.createTimeTv.text = bean.createAt

                    // The reply button is shown on every row, and a tap passes this row's bean to
                    // the listener the activity supplied.
                    holder.replyTv.visibility = VISIBLE
                    holder.replyTv.setOnClickListener { mListener.onReplyClick(bean) }
            }
        }

        /**
         * Looks up the row's views once when the holder is created, so binding only sets their
         * values.
         */
        inner class ReplyMeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val userImg: ImageView
            val userNameTv: TextView
            val createTimeTv: TextView
            val replyContentTv: TextView
            //原话题标题
            val topicNameTv: TextView
            val replyTv: TextView

            //评论内容
            val commentTv: TextView
            val expandTv: TextView

            //头像
            val userNameCtv: CircleTextView
            val attachGv: WorkCircleGridView

            init {
                userImg = itemView.findViewById(R.id.img_user_round)
                userNameTv = itemView.findViewById(R.id.ctv_user_round)
                createTimeTv = itemView.findViewById(R.id.tv_create_time)
                replyContentTv = itemView.findViewById(R.id.tv_reply_content)
                topicNameTv = itemView.findViewById(R.id.tv_topic_favor_title)
                replyTv = itemView.findViewById(R.id.tv_reply_btn)
                commentTv = itemView.findViewById(R.id.tv_topic_comment_content)
                expandTv = itemView.findViewById(R.id.tv_expand)
                userNameCtv = itemView.findViewById(R.id.ctv_user_round)
                attachGv = itemView.findViewById(R.id.gv_attach_list)
            }
        }

        /**
         * Lets the adapter hand reply taps to its owner instead of starting activities itself; the
         * activity decides which screen opens.
         */
        interface OnReplyClickListener {
            /**
             * 点击回复
             */
            fun onReplyClick(bean: TopicReplyBean)
        }

    }
}
