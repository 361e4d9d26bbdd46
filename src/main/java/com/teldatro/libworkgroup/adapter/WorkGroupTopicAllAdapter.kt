/*
 * Shows a list of TopicBean items as cards in a RecyclerView and passes taps back to the host
 * through OnTopicClickListener. onCreateViewHolder inflates item_topic_card into a
 * TopicViewHolder, and onBindViewHolder hands each row to onBind. onBind fills the texts, loads
 * the background image, rebuilds the avatar views and sets fresh click listeners on every bind,
 * reading the inherited mList and mActivity. initThreeHead lays out up to three joiner avatars
 * side by side inside a RelativeLayout.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.widgets.CircleWithWhiteView
import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.TopicBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class WorkGroupTopicAllAdapter(activity: Activity?, private val mClickListener: OnTopicClickListener) : BaseRecyclerViewAdapter<TopicBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With no parent given, the root element's layout_* attributes from the item XML are not
        // applied at inflation.
        val view = View.inflate(mActivity, R.layout.item_topic_card, null)
        return TopicViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's own binding runs first, then the topic-specific binding below.
        super.onBindViewHolder(holder, position)
        onBind(holder as TopicViewHolder, position)
    }

    fun onBind(holder: TopicViewHolder, position: Int) {
        // A null item returns early, so the recycled holder keeps whatever content an earlier bind
        // gave it.
        val bean = mList[position] ?: return
        if (bean.hotFlag == 1) { //1表示是热门 否则非热门
            holder.hotTv.visibility = View.VISIBLE
        } else {
            holder.hotTv.visibility = View.GONE
        }

        val attendNum = mActivity.getString(R.string.workgroup_attend_num, bean.joinNum.toString())
        val sp = SpannableString(attendNum)
        holder.attendTopicNumTv.text = sp

        // The "me" suffix is added only when the creator id equals the cached logged-in user's id;
        // with no cached user the right side is null.
        if (bean.createBy.id == LoginUtils.getCachedUser()?.id) {
            holder.userNameTv.text = bean.createBy.showName + mActivity.getString(R.string.workgroup_topic_me)
        } else {
            holder.userNameTv.text = bean.createBy.showName
        }
        val userHead = CircleWithWhiteView(mActivity, bean.createBy)
        // Holders are recycled, so old avatar views are cleared first; otherwise each bind would
        // stack another avatar.
        holder.userHeadRl.removeAllViews()
        holder.userHeadRl.addView(userHead)
        holder.userHeadRl.setOnClickListener {
            mClickListener.onHeadClick(bean.createBy)
        }

        holder.publishTimeTv.text = mActivity.getString(R.string.workgroup_publish_at, bean.createAt)

        // The image is drawn with corner radius 20, and the gray stroke shape is used as the
        // placeholder.
        ImageLoader.loadRound(mActivity, bean.picUrl, holder.cardBackImg, 20, R.drawable.bg_rect_gray_stroke_white_solid_shape)

        holder.titleTv.text = mList[position]!!.name
        holder.favorNumTv.text = bean.gradeNum.toString()
        holder.commentNumTv.text = bean.replyNum.toString()

        // The joiners are copied into a MutableList because initThreeHead takes that type.
        val list = mutableListOf<UserBo>()
        list.addAll(bean.joinUserList)
        // Avatars are 27dp wide and each one is offset a further 29dp from the left.
        initThreeHead(list, holder.threeUserHeadRl, 27, 29f)

        // These lambdas keep the position from bind time and read mList only when tapped.
        holder.threeUserHeadRl.setOnClickListener {
            mClickListener.onJoinerClick(mList[position]!!.id)
        }

        holder.cardLl.setOnClickListener {
            mClickListener.onItemClick(position)
        }

        holder.commentImg.setOnClickListener {
            // A closeFlag of 1 blocks commenting and shows the topic-closed toast instead.
            if (mList[position]!!.closeFlag == 1) {
                ToastUtil.showToast(holder.commentImg.context, R.string.workgroup_topic_is_closed)
                return@setOnClickListener
            }

            mClickListener.onComment(position)
        }

        // A gradeFlag of 0 shows the gray unliked icon; any other value shows the blue liked
        // style.
        if (mList[position]!!.gradeFlag == 0) { //点赞flag为0表示未点赞
            holder.favorImg.setImageResource(R.drawable.gzq_icon_awesome_default)
            holder.favorNumTv.setTextColor(mActivity.resources.getColor(R.color.main_text_gray_color_low))
        } else {
            holder.favorImg.setImageResource(R.drawable.gzq_icon_awesome_click)
            holder.favorNumTv.setTextColor(mActivity.resources.getColor(R.color.handover_blue))
        }
        holder.favorImg.setOnClickListener {
            if (mList[position]!!.closeFlag == 1) {
                ToastUtil.showToast(holder.commentImg.context, R.string.workgroup_topic_is_closed)
                return@setOnClickListener
            }
            // The first argument is true unless gradeFlag is 1, so gradeFlag 0 asks for a like and
            // gradeFlag 1 asks to unlike; the topic id must be non-null here.
            mClickListener.onLikeClick(mList[position]!!.gradeFlag != 1, position, mList[position]!!.id!!) //true表示点赞 false表示取消点赞
        }
    }

    /**
     * Draws the first min(size, 3) users of the list; an empty list just leaves the layout
     * cleared.
     */
    fun initThreeHead(list: MutableList<UserBo>, rl: RelativeLayout, size: Int, margin: Float) {
        rl.removeAllViews()
        val length: Int = if (list.size < 3) {
            list.size
        } else {
            3
        }
        for (i in 0 until length) {
            val head = CircleWithWhiteView(mActivity, list[i])
            val params = RelativeLayout.LayoutParams(DensityUtils.dp2px(mActivity, size), DensityUtils.dp2px(mActivity, size))
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            // The left margin grows by one converted step per index: with margin 29 and size 27,
            // the avatars start at 0, 29 and 58 dp, leaving a 2dp gap between them.
            params.leftMargin = i * DensityUtils.dip2px(mActivity, margin)
            head.layoutParams = params
            rl.addView(head)
        }
    }

    /**
     * Each view is looked up once when the holder is created and reused for every later bind.
     */
    inner class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var hotTv = itemView.findViewById(R.id.tv_topic_is_hot) as TextView
        var titleTv = itemView.findViewById(R.id.tv_topic_title) as TextView
        var userNameTv = itemView.findViewById(R.id.tv_topic_user_name) as TextView
        var publishTimeTv = itemView.findViewById(R.id.tv_topic_publish_time) as TextView
        var attendTopicNumTv = itemView.findViewById(R.id.tv_topic_attend_num) as TextView
        var favorNumTv = itemView.findViewById(R.id.tv_topic_favor_num) as TextView
        var commentNumTv = itemView.findViewById(R.id.tv_topic_comment_num) as TextView

        var threeUserHeadRl = itemView.findViewById(R.id.rl_three_user_head) as RelativeLayout
        var cardLl = itemView.findViewById(R.id.ll_topic_card) as LinearLayout
        var cardBackImg = itemView.findViewById(R.id.img_topic_card_bg) as ImageView
        var userHeadRl = itemView.findViewById(R.id.rl_user_head) as RelativeLayout
        var commentImg = itemView.findViewById(R.id.img_comment) as ImageView
        var favorImg = itemView.findViewById(R.id.img_like) as ImageView

    }

    /**
     * The host receives positions or ids and handles the actual like, comment, profile and
     * navigation actions.
     */
    interface OnTopicClickListener {
        fun onLikeClick(isFavor: Boolean, position: Int, id: Int)
        fun onComment(position: Int)
        fun onHeadClick(userBo: UserBo)
        fun onItemClick(position: Int)
        fun onJoinerClick(topicId: Int?)
    }
}
