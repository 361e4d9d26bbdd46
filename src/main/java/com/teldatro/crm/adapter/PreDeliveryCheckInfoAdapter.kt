/*
 * Binds one row per quality-testing check step. Each row shows the audit site and fills a nested
 * comment list through a fresh PreDeliveryCommentAdapter. A step with no time or no comments gets
 * a dark user icon, a grey connector line and a leading placeholder comment that holds only the
 * user name. Any other step gets a bright icon and an orange line.
 */
package com.teldatro.crm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.OrderTaskBean
import com.teldatro.model.crmworkorder.QualityTestingOrderTaskBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

class PreDeliveryCheckInfoAdapter(private val activity: AppCompatActivity)
    : BaseRecyclerViewAdapter<QualityTestingOrderTaskBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_pre_delivery_check_info, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val preOrderTaskBean = getList()[position]!!
        // The connector below the last row is made INVISIBLE rather than GONE, so it keeps its
        // space but draws nothing; every other row shows it.
        if (position == list.size - 1) {
            holder.viewLine.visibility = View.INVISIBLE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }
        holder.tvAuditsite.text = preOrderTaskBean.auditSite
        // Each bind builds a new comment adapter, and a new LinearLayoutManager is set below, so a
        // recycled row never keeps the previous step's comments.
        val adapter = PreDeliveryCommentAdapter(activity)
        val orderTaskList: MutableList<OrderTaskBean> = mutableListOf()
        // The placeholder has only userName set, so PreDeliveryCommentAdapter shows it with the
        // not-checked status text and no time. commentList is still appended below, so a step with
        // an empty time and two comments renders three rows, with the placeholder first.
        if (StringUtils.isEmpty(preOrderTaskBean.time) || ListUtils.isEmpty(preOrderTaskBean.commentList)) {
            val orderTaskBean = OrderTaskBean()
            orderTaskBean.userName = preOrderTaskBean.userName
            orderTaskList.add(orderTaskBean)
            holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_dark)
            holder.viewLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_FFD8D8D8))
        } else {
            holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_bright)
            holder.viewLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_ff9900))
        }
        val orderList: MutableList<OrderTaskBean> = preOrderTaskBean.commentList
        orderTaskList.addAll(orderList)
        adapter.list = orderTaskList
        holder.rcyComment.adapter = adapter
        holder.rcyComment.layoutManager = LinearLayoutManager(activity)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imgUser: ImageView = itemView.findViewById(R.id.img_user)
        val tvAuditsite: TextView = itemView.findViewById(R.id.tv_auditsite)
        val rcyComment: RecyclerView = itemView.findViewById(R.id.rcy_comment)
        val viewLine: View = itemView.findViewById(R.id.v_comment_line)

    }

}
