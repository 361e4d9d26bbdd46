/*
 * Renders each QualityTestingOrderTaskBean as one step of an audit timeline: the audit site, a
 * user icon, a connector line and a nested list of comments. The look of the icon and line depends
 * on whether the step has a time and comments. Steps without a time, or without comments, get a
 * placeholder OrderTaskBean carrying only the user's name. The nested list is built by a new
 * QtCommentAdapter on every bind.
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
import com.teldatro.model.crmworkorder.OrderTaskBean
import com.teldatro.model.crmworkorder.QualityTestingOrderTaskBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

class QualityTestingCheckInfoAdapter(private val activity: AppCompatActivity) :
    BaseRecyclerViewAdapter<QualityTestingOrderTaskBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_qt_check_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]
        // The connector under the last step is made INVISIBLE rather than GONE, so the row keeps
        // its layout space.
        if (position == list.size - 1) {
            holder.viewLine.visibility = View.INVISIBLE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }

        //显示审核节点
        holder.tvAuditsite.text = bean.auditSite
        //处理comment的显示
        val qtCommentAdapter = QtCommentAdapter(activity)
        //处理是否有效，当没有执行时间的时候，创建一条空记录，显示执行人的名字
        val qtCommentList = ArrayList<OrderTaskBean>()
        // There are three cases. With a time and comments, the step uses the bright icon and a
        // color_ff9900 line and lists only its comments. With a time but no comments, it gets a
        // placeholder row, the dark icon and a color_FFD8D8D8 line. Without a time, it gets the
        // same placeholder and look, followed by any comments.
        if (!StringUtils.isEmpty(bean.time)) {
            if (!ListUtils.isEmpty(bean.commentList)) {
                holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_bright)
                holder.viewLine.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_ff9900
                    )
                )
            } else {
                val emptyBean = OrderTaskBean().apply {
                    userName = bean.userName
                }
                qtCommentList.add(emptyBean)
                holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_dark)
                holder.viewLine.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FFD8D8D8
                    )
                )
            }
        } else {
            val emptyBean = OrderTaskBean()
            emptyBean.userName = bean.userName
            qtCommentList.add(emptyBean)
            holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_dark)
            holder.viewLine.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_FFD8D8D8
                )
            )
        }
        // A null commentList adds nothing. For example, a step with no time and two comments gives
        // three rows, with the placeholder first.
        bean.commentList?.let {
            qtCommentList.addAll(it)
        }
        // A fresh adapter and LinearLayoutManager are attached on each bind, so the nested list
        // never shows rows left over from another step.
        qtCommentAdapter.list = qtCommentList
        holder.rcyComment.adapter = qtCommentAdapter
        holder.rcyComment.layoutManager = LinearLayoutManager(activity)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgUser: ImageView = itemView.findViewById(R.id.img_user)
        val tvAuditsite: TextView = itemView.findViewById(R.id.tv_auditsite)
        val rcyComment: RecyclerView = itemView.findViewById(R.id.rcy_comment)
        val viewLine: View = itemView.findViewById(R.id.v_comment_line)
    }
}
