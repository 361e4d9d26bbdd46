/*
 * Renders a circle's detail screen as a two-type RecyclerView list: position 0 is a header built
 * from the circleDetailBean carried by the first list item, and every other position is one
 * article. getItemViewType chooses the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands off to headBind or contentBind. User actions are reported through
 * OnClickListener rather than applied to the data. The only view state changed locally is the join
 * button's text and the expanded or collapsed comment list, which are redrawn in place without
 * notifying the adapter.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.listener.WorkGroupClickListener
import com.teldatro.libworkgroup.utils.WorkGroupUtils
import com.teldatro.libworkgroup.widgets.CommentView
import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.CircleArticleBean
import com.teldatro.model.workgroup.CircleDetailBean
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class CircleDetailAdapter(activity: Activity, private val mOnClickListener: OnClickListener) : BaseRecyclerViewAdapter<CircleArticleBean>(activity) {
    /**
     * Set on every header bind and read later by the join and quit click handlers, so those
     * handlers act on the bean from the most recent header bind; reading it before any header bind
     * throws.
     */
    private lateinit var circleDetailBean: CircleDetailBean
    /**
     * Rebuilt on every header bind, so the avatar row always reflects the current joinUserList.
     */
    private lateinit var commonAdapter: CommonAdapter<UserBo>

    companion object {
        private const val DETAIL_HEAD = 0
        private const val DETAIL_CONTENT = 1
    }

    /**
     * Any view type other than DETAIL_HEAD gets the article layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DETAIL_HEAD) {
            val detailHead = LayoutInflater.from(mActivity).inflate(R.layout.item_work_circle_detail_head, parent, false)
            DetailHeadViewHolder(detailHead)

        } else {
            val detailContent = LayoutInflater.from(mActivity).inflate(R.layout.item_work_circle_detail_content, parent, false)
            DetailContentViewHolder(detailContent)

        }
    }


    /**
     * The cast in the else branch holds because onCreateViewHolder creates only these two holder
     * types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is DetailHeadViewHolder) {
            headBind(holder)

        } else {
            contentBind(holder as DetailContentViewHolder, position)
        }
    }

    private fun headBind(holder: DetailHeadViewHolder) {
        // The header data comes from the first list item, so mList must not be empty and its first
        // element must carry a circleDetailBean.
        circleDetailBean = mList[0].circleDetailBean
        WorkGroupUtils.setDetailCircleImage(holder.circleImg, circleDetailBean.id)
        holder.circleNameTv.text = circleDetailBean.name
        holder.circleDescribeTv.text = circleDetailBean.introduction
        holder.personNumTv.text = mActivity.resources.getString(R.string.workgroup_joined_this_circle, circleDetailBean.joinNum.toString())
        // A joinFlag of 1 shows the quit label; any other value shows the join label.
        if (circleDetailBean.joinFlag == 1) {
            holder.joinCircleTv.text = mActivity.resources.getString(R.string.workgroup_quit_circle)

        } else {
            holder.joinCircleTv.text = mActivity.resources.getString(R.string.workgroup_join_group)
        }
        holder.joinCircleTv.setOnClickListener {
            // The branch is chosen from the button's current text, not from joinFlag, so repeated
            // taps alternate between join and quit without a rebind; joinFlag itself is not
            // updated here.
            if (holder.joinCircleTv.text.toString() != mActivity.resources.getString(R.string.workgroup_quit_circle)) {
                mOnClickListener.onJoinClick(circleDetailBean.id)
                holder.joinCircleTv.setText(R.string.workgroup_quit_circle)

            } else {
                // Quitting goes through a confirmation dialog: cancel only dismisses it, while
                // confirm reports the quit, resets the label to join and then dismisses.
                SweetAlertDialog(mActivity, 0).setContentText(mActivity.resources.getString(R.string.workgroup_confirm_to_quit_circle))
                        .setCancelText(mActivity.getString(R.string.workgroup_think)).setCancelClickListener({ dialog -> dialog.dismissWithAnimation() }).setConfirmText(mActivity.getString(R.string.quit)).setConfirmClickListener({ dialog ->
                            mOnClickListener.onQuitClick(circleDetailBean.id)
                            holder.joinCircleTv.setText(R.string.workgroup_join_group)
                            dialog.dismissWithAnimation()
                        }).show()
            }
        }
        // Each avatar shows the member's picture when one is set; otherwise it shows shortName on
        // a background colour picked by ColorEnum.getColor from StringUtils.getLastInt of the user
        // id.
        commonAdapter = object : CommonAdapter<UserBo>(mActivity, R.layout.item_work_group_circle_head, circleDetailBean.joinUserList) {
            override fun convert(holder: ViewHolder, userBo: UserBo, position: Int) {
                var imgJoiner: ImageView = holder.getView(R.id.img_joiner)
                var circleTvJoiner: CircleTextView = holder.getView(R.id.circle_tv_joiner_name)
                if (!StringUtils.isBlank(userBo.picture)) {
                    circleTvJoiner.visibility = View.GONE
                    imgJoiner.visibility = View.VISIBLE
                    ImageLoader.loadCircle(mActivity, userBo.picture, imgJoiner, R.drawable.my_face)
                } else {
                    imgJoiner.visibility = View.GONE
                    circleTvJoiner.visibility = View.VISIBLE
                    circleTvJoiner.text = userBo.shortName
                    circleTvJoiner.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(userBo.userId.toString()))))
                }
            }

        }
        // A new horizontal layout manager is made on each bind, because the nested list gets a
        // fresh adapter each time.
        var manager = LinearLayoutManager(mActivity)
        manager.orientation = LinearLayoutManager.HORIZONTAL

        holder.headImgRv.layoutManager = manager
        holder.headImgRv.adapter = commonAdapter
        commonAdapter.notifyDataSetChanged()
        holder.clickNumLl.setOnClickListener {
            mOnClickListener.onPersonNumClick()
        }
        // Tapping any avatar does the same thing as tapping the member count area; long presses
        // are not consumed.
        commonAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                mOnClickListener.onPersonNumClick()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
    }


    /**
     * Fills one article row with the publisher avatar, name, title, time, like and comment counts,
     * the like-state icon, the liker names and the comment list.
     */
    private fun contentBind(holder: DetailContentViewHolder, position: Int) {
        var article: CircleArticleBean = mList[position]
        // Uses the same fallback as the header avatars: the image when a picture is set, otherwise
        // initials on a colour derived from the user id.
        if (!StringUtils.isBlank(article.createBy.picture)) {
            holder.publisherCtv.visibility = View.GONE
            holder.publisherImg.visibility = View.VISIBLE
            ImageLoader.loadCircle(mActivity, article.createBy.picture, holder.publisherImg)

        } else {
            holder.publisherImg.visibility = View.GONE
            holder.publisherCtv.visibility = View.VISIBLE
            holder.publisherCtv.text = article.createBy.shortName
            holder.publisherCtv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(article.createBy.userId.toString()))))

        }
        holder.publisherNameTv.text = article.createBy.showName
        holder.publishTv.text = article.title
        // A timestamp with a T separator between date and time is shown with a space there
        // instead.
        holder.publishTimeTv.text = article.createAt.replace("T", " ")
        // The like and comment counts are list sizes, not stored totals.
        holder.likeArticleNumTv.text = article.gradeUserList.size.toString()
        holder.commentArticleTv.text = article.replyList.size.toString()
        // gradeFlag 0 shows the default icon; any other value shows the clicked icon.
        if (article.gradeFlag == 0) {
            holder.likeImg.setImageResource(R.drawable.gzq_icon_awesome_default)
        } else {
            holder.likeImg.setImageResource(R.drawable.gzq_icon_awesome_click)
        }
        showLikeList(article, holder)
        // Rows always bind with comments collapsed, so an expansion made earlier is lost when the
        // row is rebound.
        showComment(article, holder, position, false)

        holder.likeImg.setOnClickListener {
            // The requested state is the inverse of gradeFlag at click time: 1 gives false
            // (unlike), and any other value gives true. The adapter does not change gradeFlag
            // itself, so the icon only updates after the list data is changed and rebound.
            var isLike = if (mList[position].gradeFlag == 1) false else true
            mOnClickListener.onLikeClick(isLike, position, mList[position].id)
        }

        // The click handlers read mList[position] with the position captured at bind time.
        holder.commentImg.setOnClickListener { mOnClickListener.commentClick(mList[position].id) }

        holder.rootLl.setOnClickListener { mOnClickListener.onItemClick(mList[position]) }
    }

    /**
     * Shows the liker names as one comma-separated line led by a like icon, or hides the line when
     * nobody has liked the article.
     */
    private fun showLikeList(articleBean: CircleArticleBean, holder: DetailContentViewHolder) {
        if (ListUtils.isEmpty(articleBean.gradeUserList)) {
            holder.likeListTv.visibility = View.GONE
        } else {
            holder.likeListTv.visibility = View.VISIBLE

            var drawable: Drawable? = ContextCompat.getDrawable(mActivity, R.drawable.gzq_icon_awesome_count)
            // The bounds must be set, or the ImageSpan has no size to draw.
            drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            var span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            var strBuild: StringBuilder = StringBuilder()
            // Appends each name followed by a comma, so likers A and B build "A,B,"; the trailing
            // comma is cut off below.
            for (i in 0 until articleBean.gradeUserList.size) {
                strBuild.append(articleBean.gradeUserList[i].showName,
                        ",")
            }

            var spannableStr: SpannableString?
            if (!StringUtils.isBlank(strBuild.toString())) {
                // The two leading spaces reserve space for the icon: the span replaces the first
                // character, and the second keeps a gap before the names, giving "  A,B" with the
                // icon at index 0.
                spannableStr = SpannableString("  " + strBuild.toString().substring(0, strBuild.toString().length - 1))
            } else {
                spannableStr = SpannableString("  ")
            }
            spannableStr.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.likeListTv.text = spannableStr
        }

    }

    /**
     * Rebuilds the comment list for one row. Up to five comments are shown while collapsed, and
     * every comment is shown when expanded. For example, 8 replies collapsed show 5 comments plus
     * a footer saying 3 remain, and expanded show all 8 plus a shrink footer.
     */
    private fun showComment(articleBean: CircleArticleBean, holder: DetailContentViewHolder, position: Int, isExpanded: Boolean) {
        if (ListUtils.isEmpty(articleBean.replyList)) {
            holder.commentLl.visibility = View.GONE
        } else {
            // Clearing first is required because this method runs again on each rebind and on each
            // expand or shrink tap; without it the comment views would pile up.
            holder.commentLl.removeAllViews()
            val enableExpand: Boolean = articleBean.replyList.size > 5
            val size = if (enableExpand && !isExpanded) 5
            else articleBean.replyList.size

            for (i in 0 until size) {
                // Each CommentView gets its index and the row position, and its delete, reply and
                // copy events are passed straight through to OnClickListener.
                holder.commentLl.addView(CommentView(mActivity, articleBean.replyList[i], i, position,
                        object : WorkGroupClickListener {
                            override fun deleteComment(i: Int, circleReply: CircleReply) {
                                mOnClickListener.deleteComment(i, circleReply)
                            }

                            override fun replyComment(circleReply: CircleReply) {
                                mOnClickListener.replyComment(circleReply)

                            }

                            override fun copyComment(content: String) {
                                mOnClickListener.onCopyClick(content)
                            }

                        }))
            }
            holder.commentLl.visibility = View.VISIBLE

            //多余五条，需要提供展开功能
            if (enableExpand) {
                // The remaining count is only computed when there are more than five replies, so
                // it is always at least 1.
                holder.commentLl.addView(initCommentExpandLayout(articleBean, holder, position, isExpanded, articleBean.replyList.size - 5))

            }
        }

    }

    /**
     * Builds the footer that switches between states: collapsed shows "N remaining" and expanded
     * shows shrink. A tap calls showComment with the opposite state on the same holder, which
     * redraws the list and a new footer; the state lives only in these closures, not in the data.
     */
    private fun initCommentExpandLayout(circleArticleBean: CircleArticleBean, holder: DetailContentViewHolder, position: Int, expand: Boolean, remainedSize: Int): LinearLayout {
        var layout = LinearLayout(mActivity)
        layout.orientation = LinearLayout.HORIZONTAL
        var textView = TextView(mActivity)
        if (!expand) {
            // remainedSize is turned into a string to fill the format placeholder.
            textView.text = String.format(mActivity.getString(R.string.handover_remained_comment), remainedSize.toString() + "")
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.btn_blue_hover))
            textView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showComment(circleArticleBean, holder, position, !expand)
                }
            })
            layout.addView(textView)
        } else {
            textView.text = mActivity.getString(R.string.handover_comment_shrink)
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.btn_blue_hover))
            textView.setOnClickListener { showComment(circleArticleBean, holder, position, !expand) }
            layout.addView(textView)
        }
        layout.gravity = Gravity.CENTER
        return layout
    }


    /**
     * Only position 0 is the header; every later position, including any beyond the data, is
     * treated as an article.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) DETAIL_HEAD else DETAIL_CONTENT
    }


    /**
     * The header views are looked up once, when the holder is created, and reused on every bind.
     */
    inner class DetailHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val circleImg: ImageView = itemView.findViewById<ImageView>(R.id.img_logo)
        val circleNameTv: TextView = itemView.findViewById<TextView>(R.id.tv_logo_name)
        val circleDescribeTv: TextView = itemView.findViewById<TextView>(R.id.tv_circle_describe)
        val joinCircleTv: TextView = itemView.findViewById<TextView>(R.id.tv_join)
        val personNumTv: TextView = itemView.findViewById<TextView>(R.id.tv_person_num)
        val headImgRv: RecyclerView = itemView.findViewById<RecyclerView>(R.id.img_recycler_head)
        val clickNumLl: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_click_num)
    }


    /**
     * The article row views are looked up once per holder; contentBind overwrites their
     * visibility, text and listeners on every bind, so no state from a recycled row leaks through.
     */
    inner class DetailContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var publisherImg: ImageView = itemView.findViewById<ImageView>(R.id.img_work_group_circle_publisher)
        var likeImg: ImageView = itemView.findViewById<ImageView>(R.id.img_like)
        var commentImg: ImageView = itemView.findViewById<ImageView>(R.id.img_comment)
        var publisherCtv: CircleTextView = itemView.findViewById<CircleTextView>(R.id.ctv_work_group_circle_publisher)
        var publishTv: TextView = itemView.findViewById<TextView>(R.id.tv_work_group_circle_publish_content)
        var publisherNameTv: TextView = itemView.findViewById<TextView>(R.id.tv_work_group_circle_publisher_name)
        var publishTimeTv: TextView = itemView.findViewById<TextView>(R.id.tv_circle_publish_time)
        var likeArticleNumTv: TextView = itemView.findViewById<TextView>(R.id.tv_article_like_num)
        var commentArticleTv: TextView = itemView.findViewById<TextView>(R.id.tv_article_comment_num)
        var likeListTv: TextView = itemView.findViewById<TextView>(R.id.tv_work_group_circle_like_list)
        var commentLl: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_work_group_comment_layout)
        var rootLl: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_root)

    }


    /**
     * Events raised by the adapter. Apart from the join button label and the comment expansion,
     * the adapter changes nothing itself, so any data update and refresh must come from the
     * implementer changing the list.
     */
    interface OnClickListener {
        fun onPersonNumClick()
        fun onJoinClick(circleId: Int)
        fun onQuitClick(circleId: Int)
        fun onItemClick(bean: CircleArticleBean)
        /**
         * Receives the article id from the comment icon.
         */
        fun commentClick(otherId: Int)
        /**
         * position is the adapter position bound at the time, and id is that article's id.
         */
        fun onLikeClick(isFavor: Boolean, position: Int, id: Int)
        fun deleteComment(id: Int, circleReply: CircleReply)
        fun replyComment(circleReply: CircleReply)
        fun onCopyClick(content: String)

    }


}
