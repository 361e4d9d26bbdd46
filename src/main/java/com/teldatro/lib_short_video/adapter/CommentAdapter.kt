/*
 * Binds short-video comments into a RecyclerView through one item delegate that handles every row,
 * and hands reply actions back to the host through two listener interfaces. Each row shows an
 * author badge when the commenter's id equals useId and highlights @-mentions with
 * matchSearchTitle. It also manages a collapsible reply area whose open and refresh flags live on
 * the RecordsModel itself, so they survive view recycling. Taps do nothing until setOnItemClick
 * and setOnReplyItemClick are called. The adapter passes the reply LinearLayout to both listeners
 * and itself only ever empties it.
 */
package com.teldatro.lib_short_video.adapter

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_short_video.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

import java.util.regex.Pattern

class CommentAdapter(var activity: Activity?, val useId: Int) : KingRecyclerViewAdapter<RecordsModel>(activity) {
    /**
     * Called when a row's reply button is tapped; gets the comment's name, id and reply count plus
     * that row's open-more TextView and reply layout, so the host can update those views directly.
     */
    interface OnItemClick {
        fun commentClick(showName: String?, commentId: Int, replyNum: Int, replyTextView: TextView?, layout: LinearLayout?, position: Int)
    }

    private var callback: OnItemClick? = null

    fun setOnItemClick(callback: OnItemClick) {
        this.callback = callback
    }

    /**
     * Asked to load replies for a collapsed row; isRefresh is the negation of the model's
     * isRefresh flag, so it is true on a first expansion where the flag is still false.
     */
    interface OnReplyClick {
        fun getReplyCallback(commentId: Int, isRefresh: Boolean, position: Int, layout: LinearLayout)
    }

    private var replyCallback: OnReplyClick? = null

    fun setOnReplyItemClick(replyCallback: OnReplyClick) {
        this.replyCallback = replyCallback
    }

    /**
     * Reassigned on every bind, so these hold the views of the most recently bound row, not of any
     * particular comment.
     */
    private var openMoreReply: TextView? = null
    private var triangle: ImageView? = null

    init {
        addItemViewDelegate(object : ItemViewDelegate<RecordsModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_comment_content
            }

            // Every item uses this one layout, so the adapter has a single view type.
            override fun isForViewType(item: RecordsModel?, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder?, t: RecordsModel?, position: Int) {
                var layout: LinearLayout? = holder?.getView<LinearLayout>(R.id.ll_reply_layout)
                openMoreReply = holder?.getView(R.id.tv_open_more)
                triangle = holder?.getView(R.id.iv_triangle)
                // Shows the author badge only on comments whose userId equals the useId passed to
                // the constructor.
                if (t != null && t.userId == useId) {
                    holder?.setVisibility(R.id.tv_comment_author, View.VISIBLE)
                } else {
                    holder?.setVisibility(R.id.tv_comment_author, View.GONE)
                }
                // With no replies, any reply views left over from a recycled row are cleared and
                // the expand bar is hidden.
                if (t != null && t.replayNum == 0) {
                    layout?.removeAllViews()
                    holder?.setVisibility(R.id.ll_open_more_layout, View.GONE)
                } else {
                    // The row is reset to the collapsed state when it is neither expanded nor
                    // mid-refresh, or when its reply views were built for another comment.
                    // Otherwise the reply views already added to layout are kept.
                    if ((!t!!.isOpen && !t.isRefresh) || layout?.tag != t.commentId) {
                        t.isOpen = false
                        t.isRefresh = false
                        holder?.setVisibility(R.id.ll_open_more_layout, View.VISIBLE)
                        // The reply count fills the placeholder of open_more_reply_number, for
                        // example replayNum 3 yields that string with 3 in it.
                        openMoreReply?.text = String.format(activity?.resources!!.getString(R.string.open_more_reply_number), t.replayNum)
                        holder?.setImage(R.id.iv_arrow_triangle, R.drawable.icon_inverted_triangle)
                        layout?.removeAllViews()
                    }
                }
                // Tagging the layout with the comment id lets the next bind of this view tell
                // whether its reply views belong to the same comment; a null t stores a null tag.
                layout?.tag = t?.commentId
                // A blank or null thumbnail URL falls back to the bundled my_face drawable.
                if (!StringUtils.isBlank(t?.thumbUrl)) {
                    holder?.setImage(R.id.cv_head_photo, t?.thumbUrl)
                } else {
                    holder?.setImage(R.id.cv_head_photo, R.drawable.my_face)
                }

                holder?.setText(R.id.tv_comment_name, t?.showName)
                // Only comments with @-mentioned users get coloured spans; the rest are set as
                // plain text.
                if (!ListUtils.isEmpty(t?.atUsers)) {
                    holder?.setText(R.id.tv_comment_content, matchSearchTitle(ContextCompat.getColor(activity!!, R.color.color_FF9900), t?.content, t.atUsers))
                } else {
                    holder?.setText(R.id.tv_comment_content, t?.content)
                }
                holder?.setText(R.id.tv_comment_time, DateChangeUtils.setDateTime(activity, t?.releaseTime))
                val comment = holder!!.getView<TextView>(R.id.tv_reply)
                // The listener captures t and position from this bind, so a tap reports the
                // comment most recently bound to this holder.
                comment.setOnClickListener({
                    if (callback != null) {
                        callback!!.commentClick(t.showName, t.commentId, t.replayNum, holder.getView(R.id.tv_open_more), holder.getView(R.id.ll_reply_layout), position)
                    }
                })
                holder.getView<LinearLayout>(R.id.ll_open_more_layout).setOnClickListener({
                    // An open row collapses locally: flags reset, arrow and count text restored,
                    // reply views removed. A closed row does not open itself here; it asks
                    // replyCallback, and this adapter never sets isOpen to true.
                    if (t?.isOpen!!) {
                        t.isOpen = false
                        t.isRefresh = false
                        holder.setImage(R.id.iv_arrow_triangle, R.drawable.icon_inverted_triangle)
                        holder.setText(R.id.tv_open_more, String.format(activity!!.resources!!.getString(R.string.open_more_reply_number), t.replayNum))
                        layout?.visibility = View.INVISIBLE
                        layout?.removeAllViews()
                    } else {
                        if (replyCallback != null) {
                            replyCallback?.getReplyCallback(t.commentId, !t.isRefresh, position, holder.getView<LinearLayout>(R.id.ll_reply_layout))
                        }
                    }
                })
            }

        })
    }

    /**
     * 关键字匹配
     * @param color   高亮颜色
     * @param text    文本内容
     * @param keyword 查询字段
     */
    fun matchSearchTitle(color: Int, text: String?, keyword: List<User>): SpannableString {
        val string = SpannableString(text)
        val size = keyword.size
        for (index in 0 until size) {
            // Quoting makes regex characters in a name match literally; a null showName becomes
            // the literal text "@null".
            val pattern = Pattern.compile(Pattern.quote("@" + keyword[index].showName))
            val matcher = pattern.matcher(string)
            // Every occurrence is coloured, e.g. "hi @Ann and @Ann" with user Ann gets spans [3,7)
            // and [12,16). "@Ann" also matches inside "@Anna", so overlapping names each add their
            // own span.
            while (matcher.find()) {
                val indexStart = matcher.start() // 开始位置
                val indexEnd = matcher.end()  // 结束位置

                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a mention uncoloured.
                string.setSpan(ForegroundColorSpan(color), indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return string
    }
}
