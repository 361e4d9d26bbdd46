/*
 * Draws the messages of one conversation as chat bubbles. A "user" message shows in the clLeft1
 * group with the cached user's avatar, and an "assistant" message shows in the clRight1 group. An
 * assistant reply that has a "<think>" block is split into a collapsible reasoning text and the
 * visible answer. The copy icon sends the message to longClickCallback with the tags removed.
 * Tapping tvThinking or ivCloseExpand hides or shows the reasoning through foldOrExpand.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.im.R
import com.teldatro.im.databinding.ItemHistoryChildBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.GptModel
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog

class HistoryChildAdapter(
    val activity: Activity,
    val longClickCallback: (String) -> Unit = { _ -> }
) : ListAdapter<GptModel.Data.Re.TitleMessage.Message, HistoryChildAdapter.HistoryChildViewHolder>(HistoryChildDifferCallBack) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryChildViewHolder {
        return HistoryChildViewHolder(ItemHistoryChildBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: HistoryChildViewHolder, position: Int) {
        val role = getItem(position).role
        // Roles other than "user" and "assistant" hide both groups.
        when (role) {
            "user" -> {
                holder.viewBinding.tvContent1.text = getItem(position).content
                val ci = LoginUtils.getCachedUser()
                // getCachedUser may return null, in which case a null url is passed along with the
                // my_face drawable.
                ImageLoader.loadCircle(activity, ci?.thumbUrl, holder.viewBinding.sivAvatar1, R.drawable.my_face)
                holder.viewBinding.clLeft1.visibility = View.VISIBLE
                holder.viewBinding.clRight1.visibility = View.GONE
            }
            "assistant" -> {
                // The reasoning starts out expanded, with the up arrow showing.
                if (getItem(position).content?.contains("<think>") == true) {

                    holder.viewBinding.tvThink.visibility = View.VISIBLE
                    holder.viewBinding.ivCloseExpand.visibility = View.VISIBLE
                    holder.viewBinding.ivCloseExpand.setImageResource(R.drawable.ic_chat_up_arrow)
                    holder.viewBinding.tvThinking.visibility = View.VISIBLE
                    // thinkStart is the index of "<think>" and thinkEnd the index of "</think>",
                    // or -1 when that tag is absent.
                    val thinkStart = if (getItem(position).content?.contains("<think>") == true) {
                        getItem(position).content?.indexOf("<think>")
                    } else -1
                    val thinkEnd = if (getItem(position).content?.contains("</think>") == true) {
                        getItem(position).content?.indexOf("</think>")
                    } else -1
                    KLog.d("HistoryChildAdapter", "thinkStart: $thinkStart, thinkEnd: $thinkEnd")

                    if (thinkStart != -1 && thinkEnd != -1) {
                        // The offsets 7 and 8 are the lengths of "<think>" and "</think>". For
                        // "<think>ab</think>cd", thinkStart is 0 and thinkEnd is 9, so the
                        // reasoning is substring(7, 9) = "ab" and the answer is substring(17, 19)
                        // = "cd". Triple line breaks in the reasoning collapse to one.
                        holder.viewBinding.tvThink.text = getItem(position).content?.substring(thinkStart?.plus(7) ?: 1, thinkEnd ?: 1)?.replace("\n\n\n", "\n")
                        holder.viewBinding.tvContentRight1.text = getItem(position).content?.substring(thinkEnd?.plus(8) ?: 1, getItem(position).content?.length ?: 1)
                    } else {
                        // With no closing tag, everything after "<think>" is shown as reasoning,
                        // and tvContentRight1 is cleared on this path.
                        holder.viewBinding.tvThink.text = getItem(position).content?.substring(thinkStart?.plus(7) ?: 1, getItem(position).content?.length ?: 1)
                        holder.viewBinding.tvContentRight1.text = ""
                    }

                } else {
                    holder.viewBinding.tvThink.visibility = View.GONE
                    holder.viewBinding.ivCloseExpand.visibility = View.GONE
                    holder.viewBinding.tvThinking.visibility = View.GONE
                    // With no reasoning block, all three reasoning views are hidden and the whole
                    // content becomes the answer.
                    holder.viewBinding.tvContentRight1.text = getItem(position).content
                    val con: ConstraintLayout.LayoutParams = holder.viewBinding.tvContentRight1.layoutParams as ConstraintLayout.LayoutParams
                    // Removes the top margin the answer would otherwise get while the view it is
                    // constrained to is gone.
                    con.goneTopMargin = 0
                    holder.viewBinding.tvContentRight1.layoutParams = con
                }
                holder.viewBinding.clLeft1.visibility = View.GONE
                holder.viewBinding.clRight1.visibility = View.VISIBLE
            }
            else -> {
                holder.viewBinding.clLeft1.visibility = View.GONE
                holder.viewBinding.clRight1.visibility = View.GONE
            }
        }
        // Both tags are stripped but the reasoning text is kept, so the copied text holds the
        // reasoning followed by the answer. The position is captured when the row is bound.
        holder.viewBinding.ivCopy.setOnClickListener { longClickCallback(getItem(position).content.replace("<think>", "").replace("</think>", "")) }
        holder.viewBinding.tvThinking.setOnClickListener { foldOrExpand(holder) }
        holder.viewBinding.ivCloseExpand.setOnClickListener { foldOrExpand(holder) }
        // Only the last message shows the divider line, so rows must be rebound when the list
        // length changes.
        if (position == itemCount - 1) {
            holder.viewBinding.viewLine.visibility = View.VISIBLE
        } else {
            holder.viewBinding.viewLine.visibility = View.GONE
        }
    }

    // Switches the reasoning text based on its current visibility: expanded shows the up arrow,
    // collapsed shows the down arrow.
    private fun foldOrExpand(holder: HistoryChildViewHolder) {
        if (holder.viewBinding.tvThink.visibility == View.VISIBLE) {
            holder.viewBinding.tvThink.visibility = View.GONE
            holder.viewBinding.ivCloseExpand.setImageResource(R.drawable.ic_chat_down_arrow)
        } else {
            holder.viewBinding.tvThink.visibility = View.VISIBLE
            holder.viewBinding.ivCloseExpand.setImageResource(R.drawable.ic_chat_up_arrow)
        }
    }

    inner class HistoryChildViewHolder(val viewBinding: ItemHistoryChildBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
