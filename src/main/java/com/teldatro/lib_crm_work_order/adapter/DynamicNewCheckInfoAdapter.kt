/*
 * Shows one row per audit site, each with a header text, a user icon, a connector line and a
 * nested list of comments rendered by DynamicCommentNewAdapter. Every bind restyles the row from
 * scratch, builds a new nested adapter from the comments whose needShow is true, and then applies
 * the item's showUser flag through setUserList. Tapping the header flips showUser on the model
 * item itself, so the expanded or collapsed state survives recycling and rebinding. Expanding also
 * marks any hidden comments as shown and refreshes the nested adapter. getShowCommentList is the
 * one filter used both at bind time and on expand.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.DynamicCheckInfoShow
import com.teldatro.model.crmworkorder.DynamicFormPreApplyActionInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DynamicNewCheckInfoAdapter(
    private val activity: AppCompatActivity,
    private val callback: DynamicCommentNewAdapter.ICheckInfoAdapterCallBack
) : BaseRecyclerViewAdapter<DynamicCheckInfoShow?>(activity) {

    /**
     * Holds the four views, looked up once when the row is inflated, so that each bind reuses
     * them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgUser: ImageView
        val tvAuditsite: TextView
        val rcyComment: androidx.recyclerview.widget.RecyclerView
        val viewLine: View

        init {
            imgUser = itemView.findViewById(R.id.img_user)
            tvAuditsite = itemView.findViewById(R.id.tv_auditsite)
            rcyComment = itemView.findViewById(R.id.rcy_comment)
            viewLine = itemView.findViewById(R.id.v_comment_line)
        }
    }

    /**
     * Passing false for attachToRoot lets RecyclerView attach the row itself while still using the
     * parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mActivity)
                .inflate(R.layout.item_dynamic_new_check_info, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // Items must be non-null, because the !! throws a NullPointerException on a null entry.
        val dynamicCheckInfoShow: DynamicCheckInfoShow = list[position]!!
        // Only the last row hides its connector, and INVISIBLE keeps its space. With three items
        // only position 2 is hidden. The else branch is needed because recycled holders may arrive
        // hidden.
        if (position == list.size - 1) {
            holder.viewLine.setVisibility(View.INVISIBLE)
        } else {
            holder.viewLine.setVisibility(View.VISIBLE)
        }
        holder.tvAuditsite.setText(dynamicCheckInfoShow.auditSite + " ")
        holder.tvAuditsite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The flag is stored on the item, not the holder, so the next bind of any holder
                // shows this item the same way.
                dynamicCheckInfoShow.showUser = !dynamicCheckInfoShow.showUser
                if (dynamicCheckInfoShow.showUser) {
                    // checked is set only if some comment goes from hidden to shown, and only then
                    // is the nested list rebuilt. For example, needShow [true, false, false] flips
                    // two comments and the refresh then shows all three.
                    var checked = false
                    for (info in dynamicCheckInfoShow.commentList.orEmpty()) {
                        if (!info.needShow) {
                            info.needShow=(true)
                            checked = true
                        }
                    }
                    if (checked) {
                        // The cast relies on the DynamicCommentNewAdapter set on this holder
                        // during the bind.
                        val adapter =
                            holder.rcyComment.getAdapter() as DynamicCommentNewAdapter
                        adapter.refreshList(getShowCommentList(dynamicCheckInfoShow.commentList))
                    }
                }
                // Collapsing only changes visibility and leaves needShow true, so a later expand
                // has nothing to flip and does no refresh.
                setUserList(dynamicCheckInfoShow.showUser, holder)
            }
        })
        // Bright defaults are set on every bind so that a recycled holder does not keep the dark
        // style of an earlier item.
        holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_bright)
        holder.viewLine.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.color_ff9900
            )
        )
        // A null or empty comment list keeps the bright style. Statuses [0, 1] switch the row to
        // dark, while [0, 2] break out of the loop at 2 and stay bright.
        if (!ListUtils.isEmpty(dynamicCheckInfoShow.commentList)) {
            // Dark style only when every comment has status 0 or 1
            var allHandled = true
            for (info in dynamicCheckInfoShow.commentList!!) {
                if (!(info.status == 0 || info.status == 1)) {
                    allHandled = false
                    break
                }
            }
            if (allHandled) {
                holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_dark)
                holder.viewLine.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FFD8D8D8
                    )
                )
            }
        }
        // A new nested adapter replaces whatever the recycled holder had, built only from comments
        // with needShow true.
        val adapter = DynamicCommentNewAdapter(activity, callback)
        adapter.setList(getShowCommentList(dynamicCheckInfoShow.commentList))
        holder.rcyComment.setAdapter(adapter)
        holder.rcyComment.setLayoutManager(LinearLayoutManager(activity))
        // This runs after the adapter is set, so the stored expansion decides whether the nested
        // list is visible.
        setUserList(dynamicCheckInfoShow.showUser, holder)
    }

    /**
     * The open arrow goes with a visible list. The closed arrow goes with GONE, so a collapsed row
     * takes no height for its comments.
     */
    private fun setUserList(show: Boolean, holder: ViewHolder) {
        if (show) {
            holder.rcyComment.setVisibility(View.VISIBLE)
            holder.tvAuditsite.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mActivity, R.drawable.icon_grey_arrow_open), null
            )
        } else {
            holder.rcyComment.setVisibility(View.GONE)
            holder.tvAuditsite.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mActivity, R.drawable.icon_grey_arrow_close), null
            )
        }
    }

    /**
     * Returns a new list in source order, and a null source gives an empty list. The elements are
     * the same objects, so needShow changes made in the click handler are seen by later calls.
     */
    private fun getShowCommentList(sourceList: List<DynamicFormPreApplyActionInfo>?): MutableList<DynamicFormPreApplyActionInfo> {
        val tempList: MutableList<DynamicFormPreApplyActionInfo> = ArrayList()
        sourceList?.let {
            for (info in it) {
                if (info.needShow) {
                    tempList.add(info)
                }
            }
        }
        return tempList
    }
}
