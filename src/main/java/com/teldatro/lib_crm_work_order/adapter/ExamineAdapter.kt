/*
 * Draws a list of OrderTaskBean entries as a vertical timeline of steps, each row showing the step
 * type, user name and time, plus an optional collapsible message. Bind colors the user icon and
 * both connector lines orange when the bean's node is "1" and grey otherwise. It hides the
 * connectors on the last row and hides the whole message block when fullMessage is empty. Every
 * visual property is set in both branches of each check, because holders are reused and anything
 * left unset would keep the previous item's look.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.model.crmworkorder.OrderTaskBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.ExpandableTextView

class ExamineAdapter(activity: Activity) : BaseRecyclerViewAdapter<OrderTaskBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mActivity).inflate(R.layout.item_examine, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        viewHolder as ViewHolder
        val bean = list[position]

        // Both branches set the icon and both line colors, so a reused holder never keeps another
        // step's highlight.
        if ("1" == bean.node) {
            viewHolder.imgUser.setBackgroundResource(R.drawable.bg_order_user_bright)
            viewHolder.line.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity, R.color.color_ff9900
                )
            )
            viewHolder.lineExpandable.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity, R.color.color_ff9900
                )
            )
        } else {
            viewHolder.imgUser.setBackgroundResource(R.drawable.bg_order_user_dark)
            viewHolder.line.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity, R.color.color_FFD8D8D8
                )
            )
            viewHolder.lineExpandable.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity, R.color.color_FFD8D8D8
                )
            )
        }

        // The last node has no connector line below it
        if (position == itemCount - 1) {
            viewHolder.line.visibility = View.GONE
            viewHolder.lineExpandable.visibility = View.GONE
        } else {
            // Visibility is restored explicitly, because a holder that once sat in the last
            // position would otherwise keep its connectors hidden when reused for a middle row.
            viewHolder.line.visibility = View.VISIBLE
            viewHolder.lineExpandable.visibility = View.VISIBLE
        }

        viewHolder.tvStatus.text = bean.type

        viewHolder.tvUserName.text = bean.userName

        viewHolder.tvTime.text = bean.time

        val fullMessage = bean.fullMessage
        // An empty message hides the whole block, including the expandable connector line inside
        // it.
        if (fullMessage.isEmpty()) {
            viewHolder.llExpandableAll.visibility = View.GONE
        } else {
            viewHolder.llExpandableAll.visibility = View.VISIBLE
            viewHolder.expandableTv.run {
                // The width handed to initWidth is the display width less the value
                // DeviceUtils.dp2px returns for 93, recomputed on every bind.
                initWidth(mActivity.windowManager.defaultDisplay.width - DeviceUtils.dp2px(mActivity, 93))
                maxLines = 1
                setHasAnimation(true)
                setCloseInNewLine(true)
                setOpenSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
                setCloseSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
                // The message text is passed last, after the width, line limit, animation and
                // suffix colors have been configured.
                setOriginalText(bean.fullMessage)
            }
        }
    }

   /**
    * Looks up the row's views once, when the holder is created, so that bind only assigns values.
    */
   inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgUser: ImageView = itemView.findViewById(R.id.img_user)
        val line: View = itemView.findViewById(R.id.line)
        val lineExpandable: View = itemView.findViewById(R.id.v_expandable_line)
        val tvUserName: TextView = itemView.findViewById(R.id.tv_userName)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val expandableTv: ExpandableTextView = itemView.findViewById(R.id.expandable_tv)
        val llExpandableAll: LinearLayout = itemView.findViewById(R.id.ll_expandable_all)


    }

}
