/*
 * Renders help records with the author, text, time and a nested four-column picture grid driven by
 * ProblemDetailPhotoAdapter. The delete icon appears only for admins or for the record's own user,
 * and a tap passes the position and record id to callback. A record with more than four pictures
 * is collapsed to its first three plus a count cell. unfoldClick swaps in the full list.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.databinding.ItemProblemCommentBinding
import com.teldatro.model.problem.HelpRecord
import com.teldatro.model.problem.PicX
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils

class ProblemAssistItemAdapter(
    activity: Activity, private val callback: (Int, String) -> Unit
) : BaseRecyclerViewAdapter<HelpRecord>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemProblemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        val bean = list[position] as HelpRecord
        // userId is compared as a string with the cached id; other users get INVISIBLE rather than
        // GONE, so the row layout keeps the icon's space.
        if (LoginUtils.isAdmin(mActivity) || (LoginUtils.getCachedUserId() == bean.userId.toString())) {
            viewHolder.binding.ivDelete.isVisible = true
        } else {
            viewHolder.binding.ivDelete.isInvisible = true
        }
        // The listener is set for every row, but an invisible icon receives no taps.
        viewHolder.binding.ivDelete.setOnClickListener {
            callback.invoke(
                position, bean.id
            )
        }
        viewHolder.binding.tvName.text = bean.userName
        viewHolder.binding.tvContent.text = bean.helpContent
        viewHolder.binding.tvTime.text = bean.helpTime

        // A new nested adapter is built on each bind and given the full picture list before any
        // collapsing.
        val adapter = ProblemDetailPhotoAdapter(mActivity)
        adapter.setTotalPicList(bean.helpImages)
        adapter.callback = (object : ProblemDetailPhotoAdapter.ProblemDialogCallback {
            override fun unfoldClick() {
                adapter.refreshList(bean.helpImages)
            }
        })
        viewHolder.binding.rvPic.layoutManager = GridLayoutManager(mActivity, 4)
        viewHolder.binding.rvPic.adapter = adapter
        // More than four pictures: show the first three plus a "remaining count" cell
        if ((bean.helpImages?.size ?: 0) > 4) {
            // For example, seven images give the first three plus a PicX with attachType 2 and
            // residualNum 7 - 3 = 4.
            val realDataList = bean.helpImages?.subList(0, 3)?.toMutableList()
            if (realDataList != null) {
                val problemPicture = PicX()
                problemPicture.attachType = 2
                problemPicture.residualNum = (bean.helpImages?.size ?: 0) - 3
                realDataList.add(problemPicture)
            }
            // This branch runs only when helpImages has more than four entries, so realDataList is
            // non-null here.
            adapter.refreshList(realDataList)
        } else {
            adapter.refreshList(bean.helpImages)
        }
    }


    private inner class ViewHolder(var binding: ItemProblemCommentBinding) : RecyclerView.ViewHolder(binding.root)
}
