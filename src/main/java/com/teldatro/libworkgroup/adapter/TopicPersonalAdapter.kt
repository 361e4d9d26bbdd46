/*
 * Binds topic replies (ReplyBodyBean) into RecyclerView rows. Each row shows the author's avatar
 * or a colored initials badge, the post text folded at 140 characters, like and comment counts,
 * liker names, up to five comments behind an expand footer and an attachment image grid.
 * onBindViewHolder hands each PersonViewHolder to onBindContent, which fills the row and calls
 * showLikeList and showComment. showComment and initCommentExpandLayout call each other from click
 * listeners to rebuild the comment block in place. Topic-name, like, comment, reply, delete and
 * copy actions go to the OnPersonClickListener from the constructor; like and comment clicks first
 * check closeFlag.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.listener.WorkGroupClickListener
import com.teldatro.libworkgroup.widgets.CommentView
import com.teldatro.model.handover.PicBo
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.model.workgroup.ReplyBodyBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.WorkCircleGridView

/**
 * The adapter forwards row actions to mListener and keeps no per-row state of its own. Fold states
 * live only in the row's views and labels.
 */
class TopicPersonalAdapter( activity: Activity?,private val mListener: OnPersonClickListener): BaseRecyclerViewAdapter<ReplyBodyBean>(activity) {
    /**
     * This is a single field for the whole adapter, not one per row. The expand click on any row
     * overwrites it, so its value reflects whichever row was clicked last.
     */
    private var contentExpand = true

    companion object {
        /**
         * Because it sits in the companion object, every adapter instance shares this value. Each
         * bind that has attachments overwrites it with the column count for that row.
         */
        private var IMAGES_PER_ROW = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_topic_personal, parent, false)
        return PersonViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindContent(holder as PersonViewHolder, position) }

    private fun onBindContent(contentHolder: PersonViewHolder, position: Int) {
        // The cast assumes every element of mList is a ReplyBodyBean. The same element is read
        // again below by index.
        val bean = mList[position] as ReplyBodyBean
        // Without a picture URL, the circle text badge replaces the image view, and the two views
        // are switched so that only one is visible.
        if (StringUtils.isBlank(bean.createBy.picture)) {
            contentHolder.headImg.visibility = View.GONE
            contentHolder.headCtv.visibility = View.VISIBLE
            contentHolder.headCtv.text = bean.createBy.shortName
            // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white text on the colored badge.
            contentHolder.headCtv.setTextColor(-0x1)
            // The badge color depends on the userId. The code passes its string form through
            // StringUtils.getLastInt and maps the result through ColorEnum, so the same user gets
            // the same color on every bind.
            val colorStr = ColorEnum.getColor(StringUtils.getLastInt(bean.createBy.userId.toString()))
            contentHolder.headCtv.setBackgroundColor(Color.parseColor(colorStr))
        } else {
            contentHolder.headImg.visibility = View.VISIBLE
            contentHolder.headCtv.visibility = View.GONE
            ImageLoader.loadCircle(
                mActivity,
                bean.createBy.picture,
                contentHolder.headImg,
                R.drawable.my_face
            )
        }
        contentHolder.nameTv.text = bean.createBy.showName
        if (!StringUtils.isBlank(bean.content)) {
            contentHolder.detailPublishContentTv.visibility = View.VISIBLE
            if (bean.content.length > 140) {
                // Text longer than 140 characters is cut to its first 139 characters plus "...".
                // For example, a 200-character post shows 139 characters and the expand label.
                // Text of exactly 140 characters is shown whole.
                contentHolder.detailPublishContentTv.text = bean.content.substring(0, 139) + "..."
                contentHolder.expandTv.visibility = View.VISIBLE
                contentHolder.expandTv.text = mActivity.getString(R.string.handover_expand)
            } else {
                contentHolder.detailPublishContentTv.text = bean.content
                contentHolder.expandTv.visibility = View.GONE
            }
        } else {
            contentHolder.detailPublishContentTv.visibility = View.GONE
            contentHolder.expandTv.visibility = View.GONE
        }
        // The listener is set on every bind, even when expandTv is hidden. The label text itself
        // records whether this row is currently folded.
        contentHolder.expandTv.setOnClickListener {
            // contentExpand is set from this row's label on each click. When it is true, the
            // click shows the full text.
            contentExpand = contentHolder.expandTv.text.toString() == mActivity.getString(R.string.handover_expand)
            if (contentExpand) {
                contentHolder.detailPublishContentTv.text = bean.content
                contentHolder.expandTv.text = mActivity.getString(R.string.handover_unexpand)
            } else {
                // This branch cuts the text again with the same 139-character rule used at bind
                // time.
                contentHolder.detailPublishContentTv.text = bean.content.substring(0, 139) + "..."
                contentHolder.expandTv.text = mActivity.getString(R.string.handover_expand)
            }
            contentExpand = !contentExpand
        }
        contentHolder.publishTimeTv.text = bean.createAt
        // Both counts are list sizes, not fields from the server, so they match the names and
        // comments rendered below.
        contentHolder.gradeNumTv.text = bean.gradeUserList.size.toString() + ""
        contentHolder.commentNumTv.text = bean.replyList.size.toString() + ""

        // Comments are always rebuilt folded on bind. Any expansion made through the footer lasts
        // only until the row is bound again.
        showLikeList(mList[position] as ReplyBodyBean,contentHolder)
        showComment(mList[position] as ReplyBodyBean,contentHolder,position,false)

        if ((mList[position] as ReplyBodyBean).gradeFlag == 0) {
            contentHolder.likeImg.setImageResource(R.drawable.gzq_icon_awesome_default)
            contentHolder.gradeNumTv.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_gray_color_low
                )
            )
        } else {
            contentHolder.likeImg.setImageResource(R.drawable.gzq_icon_awesome_click)
            contentHolder.gradeNumTv.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.handover_blue
                )
            )
        }
        // A null topicName becomes an empty label, so the view never shows the text "null".
        contentHolder.topicNameTv.text = if (mList[position].topicName==null) "" else mList[position].topicName

        // The listeners capture the bind-time position and read mList at that index only when
        // clicked.
        contentHolder.topicNameTv.setOnClickListener {
            mListener.onNameClick((mList[position]as ReplyBodyBean).topicId)
        }


        contentHolder.likeImg.setOnClickListener {
            // A closeFlag of 1 blocks liking with a toast, and the listener is not called.
            if(mList[position].closeFlag == 1){
                ToastUtil.showToast(contentHolder.likeImg.context, R.string.workgroup_topic_is_closed)
                return@setOnClickListener
            }
            // isFavor is true when gradeFlag is anything but 1. In that case the row is not liked
            // yet, so the click asks to add a like.
            mListener.onLikeClick(mList[position].gradeFlag!=1, position, (mList[position]as ReplyBodyBean).id)
        }
        /* 评论点击 */
        contentHolder.commentImg.setOnClickListener {
            if (mList[position].closeFlag == 1){
                ToastUtil.showToast(
                    contentHolder.commentImg.context,
                    R.string.workgroup_topic_is_closed)
                return@setOnClickListener
            }
            mListener.commentClick((mList[position]as ReplyBodyBean).id)
        }
        val bodyBean = mList[position]as ReplyBodyBean
        if (!ListUtils.isEmpty(bodyBean.attachList)) {
            // The column count follows the attachment count and caps at three. One image gives 1
            // column, two give 2, and four or more give 3 per row.
            IMAGES_PER_ROW = when (bodyBean.attachList.size){
                1 -> 1
                2 -> 2
                else -> 3
            }
            contentHolder.mGrid.visibility = View.VISIBLE
            contentHolder.mGrid.initGridView(
                mActivity,
                IMAGES_PER_ROW,
                null
            )
            val list = ArrayList<PicBo>()
            // Each attachment is wrapped in a PicBo. The same list feeds both the grid and the
            // full-size viewer, so the click index matches.
            for (bean in (mList[position]as ReplyBodyBean).attachList) {
                val bo = PicBo(bean)
                list.add(bo)   // 转化附件文件类型
            }
            contentHolder.mGrid.initImages(list)
            // position1 is the tapped cell's index in list. It opens the image viewer at that
            // picture.
            contentHolder.mGrid.setOnItemClickListener { _, view1, position1, _ ->
                // 查看大图
                IntentUtils.goToViewImage(
                    mActivity, view1, list,
                    true, position1, IntArray(0)
                )
            }
        } else {
            contentHolder.mGrid.visibility = View.GONE
        }
    }

    // 共同方法，点赞名字加入
    private fun showLikeList(bodyBean:ReplyBodyBean,holder: PersonViewHolder) {
        // An empty or missing liker list hides the line entirely.
        if (ListUtils.isEmpty(bodyBean.gradeUserList)) {
            holder.likeListTv.visibility = View.GONE
        } else {
            holder.likeListTv.visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(mActivity, R.drawable.gzq_icon_awesome_count)
            // The bounds must be set before the drawable is wrapped in an ImageSpan, or the icon
            // would have no size. The !! makes a missing resource throw right here.
            drawable!!.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            val span =  ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            val stringBuilder = StringBuilder()
            // The loop appends a comma after every name, and the last one is cut below. For
            // example, likers A and B build "A,B,", which becomes "  A,B".
            for (i in bodyBean.gradeUserList.indices) {
                stringBuilder.append(bodyBean.gradeUserList[i].showName)
                    .append(",")
            }
            val builderStr: SpannableString?
            builderStr = if (!StringUtils.isBlank(stringBuilder.toString())) {
                SpannableString(
                    "  " + stringBuilder.toString()
                        .substring(0, stringBuilder.toString().length - 1)
                )
            } else {
                SpannableString("  ")
            }
            // The span covers only the first of the two leading spaces, replacing it with the like
            // icon. The second space stays as a gap before the names.
            builderStr.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.likeListTv.setText(builderStr)
        }
    }

    /**
     * The comment block is rebuilt from scratch on each call, both from bind and from footer
     * clicks. expand selects between showing five comments and showing them all.
     */
    private fun showComment(replyBodyBean: ReplyBodyBean,holder: PersonViewHolder,position: Int,expand:Boolean) {
        if (ListUtils.isEmpty(replyBodyBean.replyList)) {
            // The empty case hides the container without removing the old child views. Those views
            // stay hidden until a later bind with comments clears them.
            holder.commentLl.visibility = View.GONE
        } else {
            // Clearing first means repeated footer toggles replace the comment views instead of
            // adding more.
            holder.commentLl.removeAllViews()
            val hasFold = replyBodyBean.replyList.size > 5
            // With 8 replies folded, commentSize is 5, and the footer reports 8 - 5 = 3 remaining.
            // Expanded, commentSize is 8.
            val commentSize =
                if (hasFold && !expand) 5 else replyBodyBean.replyList.size
            for (index in 0 until commentSize) {
                holder.commentLl.addView(
                    CommentView(
                        mActivity, replyBodyBean.replyList[index], index,
                        position, object : WorkGroupClickListener {
                            override fun deleteComment(
                                pos: Int,
                                circleReply: CircleReply
                            ) {
                                mListener.deleteComment(pos, circleReply)
                            }

                            override fun replyComment(circleReply: CircleReply) {
                                mListener.replyComment(circleReply)
                            }

                            override fun copyComment(content: String) {
                                mListener.onCopyClick(content)
                            }
                        }
                    )
                )
            }
            holder.commentLl.visibility = View.VISIBLE
            // The footer is added only when there are more than five replies, so a short list
            // never gets a fold control.
            if (hasFold) {
                holder.commentLl.addView(
                    initCommentExpandLayout(
                        replyBodyBean,
                        holder,
                        position,
                        expand,
                        replyBodyBean.replyList.size - 5
                    )
                )
            }
        }
    }



    /**
     * This builds the centered footer below the comments. The folded form shows the remaining
     * count; the expanded form shows a shrink label.
     */
    private fun initCommentExpandLayout(replyBodyBean: ReplyBodyBean,holder: PersonViewHolder, position: Int, expand: Boolean, remainedSize: Int): LinearLayout {
        val rl = LinearLayout(mActivity)
        rl.orientation = LinearLayout.HORIZONTAL
        val textView = TextView(mActivity)
        if (!expand) {
            textView.text = String.format(
                mActivity.getString(R.string.handover_remained_comment),
                "$remainedSize"
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.btn_blue_hover
                )
            )
            // The click rebuilds the same holder's comments with the opposite state. showComment
            // then calls this method again to make the new footer.
            textView.setOnClickListener {
                // 设置为展开状态
                showComment(replyBodyBean,holder,position,!expand)
            }
            rl.addView(textView)
        } else {
            textView.text = mActivity.getString(R.string.handover_comment_shrink)
            textView.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.btn_blue_hover
                )
            )
            textView.setOnClickListener {
                // 设置为收起状态
                showComment(replyBodyBean,holder,position,!expand)
            }
            rl.addView(textView)
        }
        rl.gravity = Gravity.CENTER
        return rl
    }

    inner class PersonViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The child views are looked up once per holder and reused on every bind. Each cast
         * assumes the layout has that view type under that id.
         */
        var detailPublishContentTv = itemView.findViewById<View>(R.id.tv_topic_publish_content) as TextView
        var nameTv: TextView = itemView.findViewById<View>(R.id.tv_user_name) as TextView
        var publishTimeTv: TextView = itemView.findViewById<View>(R.id.tv_publish_time) as TextView
        var gradeNumTv: TextView = itemView.findViewById<View>(R.id.tv_topic_favor_num) as TextView
        var commentNumTv: TextView = itemView.findViewById<View>(R.id.tv_topic_comment_num) as TextView
        var likeListTv: TextView = itemView.findViewById<View>(R.id.tv_work_group_circle_like_list) as TextView
        var expandTv: TextView = itemView.findViewById<View>(R.id.tv_expand) as TextView
        var headImg: ImageView = itemView.findViewById<View>(R.id.img_head) as ImageView
        var likeImg: ImageView = itemView.findViewById<View>(R.id.img_like) as ImageView
        var commentImg: ImageView = itemView.findViewById<View>(R.id.img_comment) as ImageView
        var headCtv: CircleTextView = itemView.findViewById<View>(R.id.ctv_head) as CircleTextView
        var commentLl: LinearLayout = itemView.findViewById<View>(R.id.ll_work_group_comment) as LinearLayout
        var mGrid: WorkCircleGridView = itemView.findViewById<View>(R.id.gv_attach_list) as WorkCircleGridView
        var topicNameTv: TextView = itemView.findViewById<View>(R.id.tv_topic_name) as TextView
    }

    /**
     * The host screen implements this to handle network and navigation actions. The adapter only
     * reports which item or comment was used.
     */
    interface OnPersonClickListener {
        fun onNameClick(topicId:Int)
        /**
         * id receives the comment's index within its reply list, passed on from CommentView.
         */
        fun deleteComment(id: Int, circleReply: CircleReply)
        fun replyComment(circleReply: CircleReply)
        fun onCopyClick(content: String)
        /**
         * isFavor is true for a like request and false for an unlike request; position is the
         * adapter row.
         */
        fun onLikeClick(isFavor: Boolean,position: Int, id: Int)
        fun commentClick(otherId: Int)
    }
}
