/*
 * Binds a RecyclerView list of circle articles in which position 0 is a header row and every later
 * position is an article card, both read from the same inherited mList. The header takes its
 * circle categories from the first list element and shows them in a nested horizontal list. Each
 * card shows member avatars, publisher info, like names and comments. User actions go through the
 * optional ClickListener, so a null listener leaves every tap silent. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on the same position-0 rule, or the cast in
 * onBindViewHolder fails.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.teldatro.libworkgroup.widgets.CircleWithWhiteView
import com.teldatro.libworkgroup.widgets.CommentView
import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.CircleArticleBean
import com.teldatro.model.workgroup.CircleDetailBean
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * mList[0] feeds the header, so article cards only ever come from positions 1 and later.
 */
class WorkGroupCircleListAdapter(activity: Activity?, private val mClickListener: ClickListener?) : BaseRecyclerViewAdapter<CircleArticleBean>(activity) {
    companion object {
        /**
         * View-type ids returned by getItemViewType and checked in onCreateViewHolder.
         */
        private val WORK_CIRCLE_DETAIL_HEAD = 0
        private val WORK_CIRCLE_DETAIL_CONTENT = 1
        /**
         * Display names longer than this many characters are cut in subStringUserName.
         */
        private val MAX_NAME_LENGTH = 3
    }

    /**
     * Callbacks for taps in the header and on cards; each is called through a safe call, so a null
     * listener drops the event.
     */
    interface ClickListener {
        fun myCircleClick(view: View)

        fun findCircleClick(view: View, position: Int)

        fun commonItemClick(circleId: Int?)

        /**
         * isFavor is true when the article's gradeFlag is anything other than 1 at the moment of
         * the tap.
         */
        fun likeClick(isFavor: Boolean, position: Int, id: Int?)

        fun commentClick(otherId: Int?)

        fun replyComment(circleReply: CircleReply)

        /**
         * The Int is the position that CommentView hands back, not looked up again by the adapter.
         */
        fun deleteComment(id: Int,circleReply: CircleReply)

        fun onSmallHeadClick(circleId: Int?)

        fun onHeadClick(userId: Int?)

        fun onCopyClick(content : String)

        fun onItemClick(bean : CircleArticleBean)
    }

    /**
     * Chooses the layout from the view type that getItemViewType computed for this position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == WORK_CIRCLE_DETAIL_HEAD) {
            return TypeHeadViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_work_circle_home_head, parent, false))
        } else {
            return TypeContentViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_work_circle_home_content, parent, false))
        }
    }

    /**
     * 対象文字列数を取る
     */

    private fun subStringUserName(appointName: String?): String {
        // A blank name becomes the unknown-user string, and a long name keeps its first
        // MAX_NAME_LENGTH characters plus "...". For example, "Alexander" becomes "Ale...", while
        // "Bob" stays unchanged.
        var result: String? = appointName
        if (StringUtils.isBlank(appointName)) {
            result = mActivity.getString(R.string.handover_unknown_user)
        } else {
            if (result!!.length > MAX_NAME_LENGTH) {
                result = result.substring(0, MAX_NAME_LENGTH) + "..."
            }
        }
        return result!!
    }

    /**
     * Dispatches on the holder's class instead of on the position, so any holder that is not a
     * head holder is assumed to be a content holder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is TypeHeadViewHolder) {
            typeHeadBind(viewHolder)
        } else {
            typeContentBind(viewHolder as TypeContentViewHolder, position)
        }
    }

    /**
     * Creates a fresh LayoutManager and nested adapter on every bind, so the header always
     * reflects the current circleDetailBeanList of mList[0].
     */
    private fun typeHeadBind(headViewHolder: TypeHeadViewHolder) {
        headViewHolder.myCircleBtn.setOnClickListener { v -> mClickListener?.myCircleClick(v) }
        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        headViewHolder.recyclerView.layoutManager = layoutManager
        val circleDetailBeanList = mList[0]?.circleDetailBeanList
        val adapter = object : CommonAdapter<CircleDetailBean>(mActivity, R.layout.item_work_circle_circle_img_txt, circleDetailBeanList) {
            override fun convert(holder: ViewHolder, circleDetailBean: CircleDetailBean, position: Int) {
                holder.setText(R.id.tv_circle_name, circleDetailBean.name)
                // The first nested item is the square entry and always uses a fixed drawable. The
                // other items get their image from WorkGroupUtils by circle id.
                if (position == 0) {
                    //圈子广场,用固定图片
                    holder.getView<ImageView>(R.id.img_circle_img).setImageResource(R.drawable.gzq_fxqz)
                } else {
                    holder.getView<ImageView>(R.id.img_circle_img).setImageResource(WorkGroupUtils.getCircleImage(circleDetailBean.id))
                }
            }
        }
        headViewHolder.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The first entry opens the circle square. Any other entry reads its id from
                // mList[0] at click time and forwards it only when it is non-null.
                if (position == 0) {
                    //圈子广场
                    mClickListener?.findCircleClick(view, position)
                } else {
                    //其他圈子分类
                    val circleId = mList?.get(0)?.circleDetailBeanList?.get(position)?.id
                    if (circleId != null) {
                        mClickListener?.commonItemClick(circleId)
                    }
                }
            }

            // Returning false leaves long presses unhandled.
            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
    }

    /**
     * Fills one article card from mList[position]. Every view is reset or reassigned here because
     * holders are recycled between articles.
     */
    private fun typeContentBind(contentViewHolder: TypeContentViewHolder, position: Int) {
        val circleArticleBean = mList[position]

        var circleDetailBean = circleArticleBean?.circleDetailBean
        // Copying joinUserList into a new list lets a missing circle fall through as an empty
        // list.
        var userBoList = ArrayList<UserBo>()
        if (circleDetailBean != null) {
            userBoList.addAll(circleDetailBean.joinUserList)
        }
        var relativeLayout = contentViewHolder.smallHeadRl
        // Old avatars are cleared first. Otherwise a recycled holder would keep the previous
        // article's avatars.
        relativeLayout.removeAllViews()
        if (!ListUtils.isEmpty(userBoList)) {
            // Up to three member avatars are drawn, each 30dp square and right-aligned. Each
            // avatar is shifted left by 20dp per index, so they overlap. For example, with five
            // members, indexes 0, 1 and 2 get right margins of 0, 20 and 40dp, and the rest are
            // not shown.
            val count = if (userBoList.size > 3) 3 else userBoList.size
            for (i in 0..count - 1) {
                var circleWithWhiteView = CircleWithWhiteView(mActivity, userBoList.get(i))
                val params = RelativeLayout.LayoutParams(DensityUtils.dp2px(mActivity, 30), DensityUtils.dp2px(mActivity, 30))
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.CENTER_VERTICAL)
                params.rightMargin = (DensityUtils.dip2px(mActivity, 20F) * i)
                circleWithWhiteView.layoutParams = params
                relativeLayout.addView(circleWithWhiteView)
            }
        }

        // Passes the circle id, which is null when the article has no circle.
        contentViewHolder.smallHeadRl.setOnClickListener { mClickListener?.onSmallHeadClick(circleDetailBean?.id) }

        //圈子
        if (circleDetailBean != null) {
            // With no circle, the image falls back to the ic_app_log placeholder and the circle
            // name is cleared.
            contentViewHolder.circleImg.setImageResource(WorkGroupUtils.getCircleImage(circleDetailBean.id))
            contentViewHolder.circleNameTv.text = circleDetailBean.name
        } else {
            ImageLoader.load(mActivity, "", contentViewHolder.circleImg, R.drawable.ic_app_log)
            contentViewHolder.circleNameTv.text = ""
        }
        contentViewHolder.circleImg.setOnClickListener { mClickListener?.commonItemClick(circleDetailBean?.id) }

        //文章摘要
        contentViewHolder.publishTv.text = circleArticleBean?.title

        //ユーザー作成情報ユーザー頭像
        if (StringUtils.isBlank(mList[position]?.createBy?.picture)) {
            //自分のシステムカラーをセット
            contentViewHolder.publisherImg.visibility = View.GONE
            // With no picture, a text badge shows shortName instead. Its background color comes
            // from ColorEnum.getColor applied to StringUtils.getLastInt of the userId text.
            contentViewHolder.publisherTv.visibility = View.VISIBLE
            contentViewHolder.publisherTv.text = circleArticleBean?.createBy?.shortName
            contentViewHolder.publisherTv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(circleArticleBean?.createBy?.userId.toString() + ""))))
        } else {
            contentViewHolder.publisherImg.visibility = View.VISIBLE
            contentViewHolder.publisherTv.visibility = View.GONE
            // my_face is passed to ImageLoader.loadCircle as the fallback drawable.
            ImageLoader.loadCircle(mActivity, circleArticleBean?.createBy?.picture, contentViewHolder.publisherImg, R.drawable.my_face)
        }
        // ユーザー作成情報ユーザーネーム
        contentViewHolder.publisherNameTv.text = subStringUserName(circleArticleBean?.createBy?.showName)

        // 作成時間
        val createAt = circleArticleBean?.createAt?.replace("T", " ")
        // createAt has its "T" separator swapped for a space before it is placed into the
        // workgroup_time_create string.
        contentViewHolder.publishTimeTv.text = mActivity.getString(R.string.workgroup_time_create, createAt)
        // 讚人数の設定
        contentViewHolder.likeNumTv.text = circleArticleBean?.gradeUserList?.size.toString()
        // 評論人数の設定
        contentViewHolder.commentNumTv.text = circleArticleBean?.replyList?.size.toString()
        // 讚する
        if (circleArticleBean?.gradeFlag == 0) {
            // Only gradeFlag 0 shows the default icon. Every other value, including a missing
            // article, shows the clicked icon.
            contentViewHolder.likeImg.setImageResource(R.drawable.gzq_icon_awesome_default)
        } else {
            contentViewHolder.likeImg.setImageResource(R.drawable.gzq_icon_awesome_click)
        }

        // いい人の表示リスト
        showLikeList(circleArticleBean, contentViewHolder)

        //コメントの表示
        showComment(circleArticleBean, contentViewHolder, position,false);

        // 讚するイベント
        contentViewHolder.likeImg.setOnClickListener { mClickListener?.likeClick(circleArticleBean?.gradeFlag != 1, position, circleArticleBean?.id) }
        // コメントを触る
        contentViewHolder.commentImg.setOnClickListener { mClickListener?.commentClick(circleArticleBean?.id) }
        // アイテムを触る
        contentViewHolder.rootLl.setOnClickListener { mClickListener?.onItemClick(mList[position]) }
        // Tapping the publisher area sends the creator's userId, which may be null.
        contentViewHolder.publishRl.setOnClickListener { mClickListener?.onHeadClick(circleArticleBean?.createBy?.userId) }

    }

    // いい人の表仕リスト
    private fun showLikeList(articleBean: CircleArticleBean?, holder: TypeContentViewHolder) {
        // Hides the row when there are no liking users. Otherwise it shows an icon followed by the
        // names joined with commas.
        if (ListUtils.isEmpty(articleBean?.gradeUserList)) {
            holder.likeListTv.visibility = View.GONE
            return
        }
        holder.likeListTv.visibility = View.VISIBLE

        val drawable = ContextCompat.getDrawable(mActivity, R.drawable.gzq_icon_awesome_count);
        // ImageSpan draws nothing sensible without bounds, so they are set to the drawable's
        // intrinsic size.
        drawable!!.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        val builder = StringBuilder()
        for (i in 0..articleBean!!.gradeUserList.size - 1) {
            builder.append(articleBean.gradeUserList[i].showName)
            builder.append(",")
        }
        var spannableString : SpannableString
        if (!StringUtils.isBlank(builder.toString())) {
            // Drops the trailing comma and prefixes two spaces. The first space is later replaced
            // by the icon span. For example, names A and B build "A,B,", which becomes "  A,B".
            val substring = builder.toString().substring(0, builder.toString().length - 1)
            spannableString = SpannableString("  " + substring);
        } else {
            spannableString = SpannableString("  ");
        }
        // The span covers only index 0, so the icon replaces the first space, and the second space
        // separates it from the names.
        spannableString.setSpan(span, 0,  1,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.likeListTv.text = spannableString
    }

    /**
     * Rebuilds the comment block from scratch. It is called both from binding and from the expand
     * toggle, so it must clear old child views before adding new ones.
     */
    private fun showComment(articleBean: CircleArticleBean?, holder: TypeContentViewHolder,position : Int,isShowAll : Boolean) {
        if (ListUtils.isEmpty(articleBean?.replyList)) {
            holder.commentLl.visibility = View.GONE
            return
        }
        holder.commentLl.removeAllViews()
        val isOverFive = if (articleBean!!.replyList.size > 5) true else false
        // When collapsed and there are more than five replies, only the first five are drawn.
        // Otherwise every reply is drawn.
        val commentSize = if (isOverFive && !isShowAll) 5 else articleBean!!.replyList.size
        for (i in 0..commentSize - 1) {
            // Each CommentView receives its reply index and the adapter position. Its callbacks
            // are forwarded to the adapter's listener.
            holder.commentLl.addView(CommentView(mActivity, articleBean!!.replyList[i], i,position, object : WorkGroupClickListener {
                override fun replyComment(circleReply: CircleReply) {
                    mClickListener?.replyComment(circleReply)
                }

                override fun deleteComment(postition : Int,circleReply: CircleReply) {
                    mClickListener?.deleteComment(postition,circleReply)
                }

                override fun copyComment(content: String) {
                    mClickListener?.onCopyClick(content)
                }
            }))
        }
        holder.commentLl.visibility = View.VISIBLE
        // A toggle row is added whenever there are more than five replies. For example, 8 replies
        // collapsed show 5 comments and a toggle saying 3 remain. When expanded, they show all 8
        // comments and a shrink toggle.
        if (isOverFive) {
            holder.commentLl.addView(initCommentExpandLayout(articleBean,holder,position,isShowAll,articleBean.replyList.size - 5))
        }
    }


    /**
     * Builds the centered toggle row. Tapping it calls showComment again with the flag flipped,
     * which rebuilds this holder's comments in place without notifying the adapter.
     */
    private fun initCommentExpandLayout(circleArticleBean: CircleArticleBean,holder: TypeContentViewHolder, position: Int,isShowAll: Boolean,remainedFour : Int): LinearLayout {
        val llExpand = LinearLayout(mActivity)
        llExpand.orientation = LinearLayout.HORIZONTAL
        val tvText = TextView(mActivity)
        if (!isShowAll) {
            val remainedString = mActivity.getString(R.string.handover_remained_comment)
            // remainedFour is the number of hidden replies, passed as text into the
            // handover_remained_comment format string.
            val finalString =String.format(remainedString,remainedFour.toString() + "")
            tvText.text = finalString
            tvText.setTextColor(ContextCompat.getColor(mActivity, R.color.btn_blue_hover))
            tvText.setOnClickListener { showComment(circleArticleBean,holder,position,!isShowAll) }
            llExpand.addView(tvText)
        } else {
            tvText.text = mActivity.getString(R.string.handover_comment_shrink)
            tvText.setTextColor(ContextCompat.getColor(mActivity, R.color.btn_blue_hover))
            tvText.setOnClickListener { showComment(circleArticleBean,holder,position,!isShowAll) }
            llExpand.addView(tvText)
        }
        llExpand.gravity = Gravity.CENTER
        return llExpand
    }

    /**
     * Holds the nested category list and the my-circle button of the header row.
     */
    inner class TypeHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerView: RecyclerView
        var myCircleBtn: RelativeLayout

        init {
            recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerview_work_circle_home_head)
            myCircleBtn = itemView.findViewById<RelativeLayout>(R.id.rl_btn_my_circle)
        }
    }

    /**
     * Caches every view of an article card so binding does no repeated lookups.
     */
    inner class TypeContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var circleImg: ImageView = itemView.findViewById<ImageView>(R.id.img_work_group_circle_head)
        var circleNameTv: TextView = itemView.findViewById<TextView>(R.id.tv_work_group_circle_head)
        var publishTv: TextView = itemView.findViewById<TextView>(R.id.tv_work_group_circle_publish_content)
        var publisherNameTv: TextView = itemView.findViewById<TextView>(R.id.tv_work_group_circle_publisher_name)
        var publishTimeTv: TextView = itemView.findViewById<TextView>(R.id.tv_work_group_circle_publish_time)
        var likeListTv: TextView = itemView.findViewById<TextView>(R.id.tv_work_group_circle_like_list)
        var likeNumTv: TextView = itemView.findViewById<TextView>(R.id.tv_circle_like_num)
        var commentNumTv: TextView = itemView.findViewById<TextView>(R.id.tv_circle_comment_num)
        var publisherImg: ImageView = itemView.findViewById<ImageView>(R.id.img_work_group_circle_publisher)
        var publisherTv: CircleTextView = itemView.findViewById<CircleTextView>(R.id.circletv_work_group_circle_publisher)
        var commentLl: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_work_group_comment)
        var likeImg: ImageView = itemView.findViewById<ImageView>(R.id.img_circle_like)
        var commentImg: ImageView = itemView.findViewById<ImageView>(R.id.img_circle_comment)
        var smallHeadRl: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_circle_small_head)
        var publishRl: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_user_head)
        var rootLl: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_root)
    }

    /**
     * Only adapter position 0 is the header. Every other position, including any beyond mList, is
     * treated as content.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return WORK_CIRCLE_DETAIL_HEAD
        } else {
            return WORK_CIRCLE_DETAIL_CONTENT
        }
    }
}
