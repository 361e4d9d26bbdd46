/*
 * Displays a topic's reply entries in a RecyclerView, one inflated row per ReplyBodyBean in mList,
 * and forwards user actions to an OnTopicDetailClickListener supplied by the host.
 * onBindViewHolder hands each row to onBindContent. onBindContent fills in the avatar, pin state,
 * text with a 140-character fold, counts, like list, comments and image grid, then wires click
 * handlers. showComment rebuilds the comment area from scratch; past five replies it appends a
 * footer from initCommentExpandLayout, whose click calls showComment again with the opposite
 * expand flag. Pin, like, comment, delete and reply actions are refused with a toast while the
 * entry's closeFlag is 1.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.listener.WorkGroupClickListener
import com.teldatro.libworkgroup.widgets.CommentView
import com.teldatro.model.handover.PicBo
import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.model.workgroup.ReplyBodyBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.WorkCircleGridView

/**
 * mListener receives the actions raised from rows; mActivity and mList used below are inherited
 * from BaseRecyclerViewAdapter, which is given the activity.
 */
class WorkGroupTopicDetailAdapter(activity: Activity, val mListener: OnTopicDetailClickListener) : BaseRecyclerViewAdapter<ReplyBodyBean>(activity) {

    /**
     * Rewritten on every bind that has attachments, in all three branches of the size check, and
     * read only in that same bind, so a value left by another row never reaches initGridView.
     */
    private var imagesPerRow = 3
    private var contentExpand = true

    /**
     * Every row uses the same layout and holder type, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_topic_detail_content, parent, false)
        return TopicDetailContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever returns
        // TopicDetailContentViewHolder.
        onBindContent(holder as TopicDetailContentViewHolder, position)
    }

    private fun onBindContent(contentHolder: TopicDetailContentViewHolder, position: Int) {
        // The divider is hidden for the first entry only; both branches set visibility because a
        // recycled holder keeps whatever the previous row left.
        if (position == 0) {
            contentHolder.view.visibility = View.GONE
        } else {
            contentHolder.view.visibility = View.VISIBLE
        }
        val bean = mList[position]
        contentHolder.headImg.visibility = View.GONE
        contentHolder.headCtv.visibility = View.VISIBLE
        contentHolder.headCtv.text = bean.createBy.shortName
        contentHolder.headCtv.setTextColor(Color.WHITE)
        // The background color is chosen from the creator's userId through StringUtils.getLastInt
        // and ColorEnum.getColor; Color.parseColor throws IllegalArgumentException if the returned
        // string is not a color it recognizes.
        val str: String = ColorEnum.getColor(StringUtils.getLastInt(bean.createBy.userId.toString()))
        val color: Int = Color.parseColor(str)
        contentHolder.headCtv.setBackgroundColor(color)
        contentHolder.nameTv.text = bean.createBy.showName
        // Pin controls: a null topFlag hides all three views, 0 shows only the pin button, and any
        // other value shows the pinned marker and the unpin button.
        if (bean.topFlag == null) {
            contentHolder.llHasTop.visibility = View.GONE
            contentHolder.tvTop.visibility = View.GONE
            contentHolder.tvCancelTop.visibility = View.GONE
        } else {
            val topFlag = bean.topFlag
            if (topFlag == null || topFlag != 0) {
                contentHolder.llHasTop.visibility = View.VISIBLE
                contentHolder.tvTop.visibility = View.GONE
                contentHolder.tvCancelTop.visibility = View.VISIBLE
            } else {
                contentHolder.llHasTop.visibility = View.GONE
                contentHolder.tvTop.visibility = View.VISIBLE
                contentHolder.tvCancelTop.visibility = View.GONE
            }
        }
        // The pin and unpin handlers read closeFlag from mList at click time but send the id of
        // the bean captured at bind time; 1 pins and 0 unpins, per the setTop contract.
        contentHolder.tvTop.setOnClickListener {
            val topic = mList[position]
            if (topic!!.closeFlag == 1) {
                val context = contentHolder.commentImg.context
                ToastUtil.showToast(context, R.string.workgroup_topic_is_closed)
                return@setOnClickListener
            }
            mListener.setTop(1, bean.id)
        }
        contentHolder.tvCancelTop.setOnClickListener {
            val topic = mList[position]
            if (topic!!.closeFlag == 1) {
                val context = contentHolder.commentImg.context
                ToastUtil.showToast(context, R.string.workgroup_topic_is_closed)
                return@setOnClickListener
            }
            mListener.setTop(0, bean.id)
        }
        if (!StringUtils.isBlank(bean.content)) {
            contentHolder.detailPublishContentTv.visibility = View.VISIBLE
            // Content over 140 characters is cut to its first 139 plus "..." and the expand label
            // is shown; for example, 200 characters gives 139 plus "...", while exactly 140 is
            // shown whole with no label.
            if (bean.content.length > 140) {
                contentHolder.detailPublishContentTv.setText(
                    bean.content.substring(0, 139)
                        .toString() + "..."
                )
                contentHolder.expandTv.setVisibility(View.VISIBLE)
                contentHolder.expandTv.setText(mActivity!!.getString(R.string.handover_expand))
            } else {
                contentHolder.detailPublishContentTv.setText(bean.content)
                contentHolder.expandTv.setVisibility(View.GONE)
            }
        } else {
            contentHolder.detailPublishContentTv.visibility = View.GONE
            contentHolder.expandTv.visibility = View.GONE
        }
        // contentExpand is local to this bind, so each row keeps its own state. It starts true, so
        // the first click on a row shows the full text. Each click flips it for that row.
        var contentExpand = true
        // Toggles between the full text and the same 139-character cut, switching the label
        // between unexpand and expand to match; the listener is set even when expandTv is hidden.
        contentHolder.expandTv.setOnClickListener {
            if (contentExpand!!) {
                contentHolder.detailPublishContentTv.setText(bean.content)
                contentHolder.expandTv.setText(mActivity!!.getString(R.string.handover_unexpand))
            } else {
                contentHolder.detailPublishContentTv.setText(
                    bean.content.substring(0, 139)
                        .toString() + "..."
                )
                contentHolder.expandTv.setText(mActivity!!.getString(R.string.handover_expand))
            }
            contentExpand = !contentExpand
        }
        contentHolder.publishTimeTv.text = bean.createAt
        // Both counts fall back to "0" when ListUtils.isEmpty reports the list as empty.
        if (!ListUtils.isEmpty(bean.gradeUserList)) {
            contentHolder.gradeNumTv.text = bean.gradeUserList.size.toString()
        } else {
            contentHolder.gradeNumTv.text = "0"
        }
        if (!ListUtils.isEmpty(bean.replyList)) {
            contentHolder.commentNumTv.text = bean.replyList.size.toString()
        } else {
            contentHolder.commentNumTv.text = "0"
        }
        showLikeList(mList[position], contentHolder)
        // expand is always false here, so each bind shows comments folded and drops any expansion
        // made through the footer.
        showComment(mList[position]!!.closeFlag, mList[position], contentHolder, position, false)
        // Only gradeFlag 0 shows the default gray icon; every other value shows the highlighted
        // blue one.
        if (mList[position]!!.gradeFlag == 0) {
            contentHolder.likeImg.setImageResource(R.drawable.gzq_icon_awesome_default)
            contentHolder.gradeNumTv
                .setTextColor(ContextCompat.getColor(mActivity!!, R.color.main_text_gray_color_low))
        } else {
            contentHolder.likeImg.setImageResource(R.drawable.gzq_icon_awesome_click)
            contentHolder.gradeNumTv
                .setTextColor(ContextCompat.getColor(mActivity!!, R.color.handover_blue))
        }
        contentHolder.likeImg.setOnClickListener {
            val topic = mList[position]
            if (topic!!.closeFlag == 1) {
                val context = contentHolder.commentImg.context
                ToastUtil.showToast(context, R.string.workgroup_topic_is_closed)
                return@setOnClickListener
            }
            // isFavor is true for any gradeFlag other than 1, so an unliked entry (0) asks to like
            // and a liked one (1) asks to unlike.
            mListener.onLikeClick(mList[position]!!.gradeFlag != 1, position, mList[position]!!.id)
        }
        contentHolder.commentImg.setOnClickListener {
            val topic = mList[position]
            if (topic!!.closeFlag == 1) {
                val context = contentHolder.commentImg.context
                ToastUtil.showToast(context, R.string.workgroup_topic_is_closed)
                return@setOnClickListener
            }
            mListener.commentClick(mList[position]!!.id)
        }
        if (!ListUtils.isEmpty(mList[position]!!.attachList)) {
            when (mList[position]!!.attachList.size) {
                // Columns follow the attachment count: one or two files get that many columns,
                // three or more get 3.
                1 -> imagesPerRow = 1
                2 -> imagesPerRow = 2
                else -> imagesPerRow = 3
            }
            contentHolder.mGrid.visibility = View.VISIBLE
            contentHolder.mGrid.initGridView(mActivity!!, imagesPerRow, null)
            val list: MutableList<PicBo> =
                ArrayList()
            // Each attachment is wrapped in a PicBo; the same list feeds both the grid and the
            // full-screen viewer, so grid indexes match viewer indexes.
            for (bean in mList[position]!!.attachList) {
                list.add(PicBo(bean))
            }
            contentHolder.mGrid.initImages(list)
            // Inside this listener, position is the tapped grid cell, shadowing the row position,
            // and it selects which image the viewer opens on.
            contentHolder.mGrid.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                IntentUtils.goToViewImage(
                    mActivity,
                    view,
                    list,
                    true,
                    position,
                    IntArray(0)
                )
            })
        } else {
            contentHolder.mGrid.setVisibility(View.GONE)
        }
        // Tapping the avatar area reports the entry's creator; unlike the action buttons, it is
        // not blocked when closeFlag is 1.
        contentHolder.headRl.setOnClickListener {
            mListener.onHeadClick(mList[position]!!.createBy)
        }
    }

    /**
     * Builds one line listing everyone who liked the entry, led by a like icon. Names are joined
     * with commas and the trailing comma is dropped; two leading spaces are added and the first is
     * covered by the icon span. For example, names A and B give "  A,B", with the icon over index
     * 0 and a space before A.
     */
    private fun showLikeList(bodyBean: ReplyBodyBean, holder: TopicDetailContentViewHolder) {
        if (ListUtils.isEmpty(bodyBean.gradeUserList)) {
            holder.likeListTv.setVisibility(View.GONE)
            return
        }
        holder.likeListTv.setVisibility(View.VISIBLE)
        val drawable: Drawable = ContextCompat.getDrawable(mActivity!!, R.drawable.gzq_icon_awesome_count)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight) //给Drawable设置边界范围
        // ALIGN_BASELINE sits the icon's bottom on the text baseline; the bounds set above are
        // what the span draws with.
        val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        val builder = StringBuilder()
        for (i in 0 until bodyBean.gradeUserList.size) {
            builder.append(bodyBean.gradeUserList.get(i)!!.showName)
            builder.append(",")
        }
        var string: SpannableString? = null
        if (!StringUtils.isBlank(builder.toString())) {
            string = SpannableString("  " + builder.toString().substring(0, builder.toString().length - 1))
        } else {
            string = SpannableString("  ")
        }
        string.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.likeListTv.setText(string)
    }

    private fun showComment(
        closeFlag: Int,
        replyBodyBean: ReplyBodyBean,
        holder: TopicDetailContentViewHolder,
        position: Int,
        expand: Boolean
    ) {
        if (ListUtils.isEmpty(replyBodyBean.replyList)) {
            holder.commentLl.visibility = View.GONE
            return
        }
        // Clearing first is required: holders are recycled and the footer calls this again on the
        // same layout, so without it rows and footers would pile up.
        holder.commentLl.removeAllViews()
        // Folded, at most five replies are shown. For example, 8 replies give 5 CommentViews and a
        // footer reporting 3 more, while expanded they give all 8 and a shrink footer; five or
        // fewer replies get no footer.
        val overflow = replyBodyBean.replyList.size > 5
        var i1 = if (overflow && !expand) 5 else replyBodyBean.replyList.size
        for (i in 0 until i1) {
            // Each CommentView gets whether the topic is open (closeFlag 0), its index and the row
            // position. Delete and reply are blocked with a toast when the closeFlag passed in is
            // 1, while copy always goes through.
            holder.commentLl.addView(
                CommentView(
                    closeFlag == 0, mActivity, replyBodyBean.replyList[i],
                    i, position, object : WorkGroupClickListener {
                        override fun deleteComment(id: Int, circleReply: CircleReply) {
                            if (closeFlag == 1) {
                                val context = holder.commentLl.context
                                ToastUtil.showToast(context, R.string.workgroup_topic_is_closed)
                                return
                            }
                            mListener.deleteComment(id, circleReply)
                        }

                        override fun replyComment(circleReply: CircleReply) {
                            if (closeFlag == 1) {
                                val context = holder.commentLl.context
                                ToastUtil.showToast(context, R.string.workgroup_topic_is_closed)
                                return
                            }
                            mListener.replyComment(circleReply)
                        }

                        override fun copyComment(content: String) {
                            mListener.onCopyClick(content)
                        }

                    }
                )
            )
        }
        holder.commentLl.setVisibility(View.VISIBLE)
        if (overflow) {
            val layout = initCommentExpandLayout(
                closeFlag, replyBodyBean, holder, position, expand, replyBodyBean.replyList.size - 5
            )
            holder.commentLl.addView(layout)
        }
    }

    /**
     * Builds the centered footer under the comments: folded, it shows the remaining count
     * formatted into handover_remained_comment; expanded, it shows the shrink label. Either click
     * calls showComment with the opposite expand flag, which clears commentLl and rebuilds it with
     * a new footer, so the state lives only in the views until the next bind.
     */
    private fun initCommentExpandLayout(
        closeFlag: Int,
        replyBodyBean: ReplyBodyBean,
        holder: TopicDetailContentViewHolder,
        position: Int,
        expand: Boolean,
        remainedSize: Int
    ): LinearLayout {
        val layout = LinearLayout(mActivity)
        layout.orientation = LinearLayout.HORIZONTAL
        val textView = TextView(mActivity)
        if (!expand) {
            val string: String = mActivity!!.getString(R.string.handover_remained_comment)
            val s = String.format(string, "" + remainedSize)
            textView.text = s
            textView.setTextColor(ContextCompat.getColor(mActivity!!, R.color.btn_blue_hover))
            textView.setOnClickListener(View.OnClickListener {
                showComment(closeFlag, replyBodyBean, holder, position, !expand)
            })
            layout.addView(textView)
        } else {
            textView.text = mActivity!!.getString(R.string.handover_comment_shrink)
            textView.setTextColor(ContextCompat.getColor(mActivity!!, R.color.btn_blue_hover))
            textView.setOnClickListener(View.OnClickListener {
                showComment(closeFlag, replyBodyBean, holder, position, !expand)
            })
            layout.addView(textView)
        }
        layout.gravity = Gravity.CENTER
        return layout
    }

    /**
     * Looks up each child view once when the holder is built, so binds reuse the references; view
     * is the divider hidden on the first row.
     */
    inner class TopicDetailContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var detailPublishContentTv: TextView
        var nameTv: TextView
        var llHasTop: LinearLayout
        var publishTimeTv: TextView
        var gradeNumTv: TextView
        var commentNumTv: TextView
        var likeListTv: TextView
        var expandTv: TextView
        var headImg: ImageView
        var likeImg: ImageView
        var commentImg: ImageView
        var tvTop: TextView
        var tvCancelTop: TextView
        var headCtv: CircleTextView
        var commentLl: LinearLayout
        var mGrid: WorkCircleGridView
        var headRl: RelativeLayout
        var view: View

        init {
            detailPublishContentTv = itemView.findViewById(R.id.tv_topic_publish_content)
            nameTv = itemView.findViewById(R.id.tv_user_name)
            llHasTop = itemView.findViewById(R.id.ll_has_top)
            publishTimeTv = itemView.findViewById(R.id.tv_publish_time)
            gradeNumTv = itemView.findViewById(R.id.tv_topic_favor_num)
            commentNumTv = itemView.findViewById(R.id.tv_topic_comment_num)
            likeListTv = itemView.findViewById(R.id.tv_work_group_circle_like_list)
            expandTv = itemView.findViewById(R.id.tv_expand)
            headImg = itemView.findViewById(R.id.img_head)
            likeImg = itemView.findViewById(R.id.img_like)
            commentImg = itemView.findViewById(R.id.img_comment)
            tvTop = itemView.findViewById(R.id.tv_top)
            tvCancelTop = itemView.findViewById(R.id.tv_cancel_top)
            headCtv = itemView.findViewById(R.id.ctv_head)
            commentLl = itemView.findViewById(R.id.ll_work_group_comment)
            mGrid = itemView.findViewById(R.id.gv_attach_list)
            headRl = itemView.findViewById(R.id.rl_head)
            view = itemView.findViewById(R.id.view_divide)
        }
    }

    /**
     * Implemented by the host to carry out user actions. The adapter calls setTop, onLikeClick,
     * commentClick, deleteComment and replyComment only when the relevant closeFlag is not 1,
     * while onHeadClick and onCopyClick are never blocked.
     */
    interface OnTopicDetailClickListener {
        fun deleteComment(id: Int, circleReply: CircleReply)
        fun replyComment(circleReply: CircleReply)
        fun setTop(isTop: Int, replyId: Int) // isTop  1 置顶  0 取消置顶
        /**
         * isFavor is the requested state, true to like; position is the adapter row and id is the
         * entry id.
         */
        fun onLikeClick(isFavor: Boolean, position: Int, id: Int)
        fun onHeadClick(userBo: UserBo)
        /**
         * Receives the id of the entry whose comment icon was tapped.
         */
        fun commentClick(otherId: Int)
        fun onCopyClick(content: String)
    }
}
