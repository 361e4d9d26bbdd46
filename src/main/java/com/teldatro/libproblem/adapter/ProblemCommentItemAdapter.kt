/*
 * Renders comment log entries with author, time, an HTML remark followed by coloured mentions, a
 * delete icon and a nested four-column picture grid. Delete taps go to the constructor callback,
 * and the adapter does not remove the entry itself. When there are more than four pictures the
 * grid starts collapsed, and the photo adapter's unfoldClick callback swaps in the full list.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.databinding.ItemProblemCommentBinding
import com.teldatro.model.problem.Log
import com.teldatro.model.problem.PicX
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils

/**
 * The callback receives the row position and the Log id of the entry whose delete icon was tapped.
 */
class ProblemCommentItemAdapter(activity: Activity, private val callback: (Int, Int) -> Unit) :
    BaseRecyclerViewAdapter<Log>(activity) {

    private class ViewHolder(var binding: ItemProblemCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemProblemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val log = list[position]!!

        // Admins, or the user whose cached id matches the entry's userId as a string, see the
        // delete icon. INVISIBLE keeps its space, so the row layout stays the same for everyone.
        if (LoginUtils.isAdmin(mActivity) || LoginUtils.getCachedUserId() == log.userId.toString()) {
            holder.binding.ivDelete.visibility = View.VISIBLE
        } else {
            holder.binding.ivDelete.visibility = View.INVISIBLE
        }
        holder.binding.ivDelete.setOnClickListener {
            callback.invoke(position, log.id)
        }
        holder.binding.tvName.text = log.userName
        // The remark is HTML-escaped before parsing, so typed markup shows as text. Each mention
        // is then appended as "@name" in an orange font tag with no separator between mentions.
        val html = StringBuilder().apply {
            append("${formatHtmlText(log.remark)}")
            if (!log.mentionedUser.isNullOrEmpty()) {
                for (mentionedUser in log.mentionedUser!!) {
                    append(
                        "<font color=\"#ff9900\">${"@${mentionedUser.name}"}</font>"
                    )
                }
            }
        }
        holder.binding.tvContent.text = Html.fromHtml(html.toString())
        holder.binding.tvTime.text = log.createTime

        // A new photo adapter is made on every bind and given the full list, so unfolding can show
        // every picture even while the visible list is shortened.
        val adapter = ProblemDetailPhotoAdapter(mActivity)
        adapter.setTotalPicList(log.pic)
        adapter.callback = (object : ProblemDetailPhotoAdapter.ProblemDialogCallback {
            override fun unfoldClick() {
                adapter.refreshList(log.pic)
            }
        })
        holder.binding.rvPic.layoutManager = GridLayoutManager(mActivity, 4)
        holder.binding.rvPic.adapter = adapter
        // For example, seven pictures show the first three plus a tile with attachType 2 and
        // residualNum 4. Exactly four pictures fill one grid row and are shown without a count
        // tile.
        if ((log.pic?.size ?: 0) > 4) {
            // show the first three pictures plus a tile holding the remaining count
            adapter.refreshList(log.pic?.subList(0, 3)?.let {
                val newList = ArrayList(it)
                newList.add(PicX().apply {
                    attachType = 2
                    residualNum = (log.pic?.size ?: 0) - 3
                })
                newList
            })
        } else {
            adapter.refreshList(log.pic)
        }
    }

    /**
     * A null remark becomes empty text. Newlines turn into br tags because Html.fromHtml would
     * otherwise collapse them.
     */
    private fun formatHtmlText(text: String?): String {
        return TextUtils.htmlEncode(text ?: "").replace("\n", "<br/>")
    }

}
