/*
 * Lists the approval steps of a contract; each row shows its audit site and a nested list of
 * comments built by a fresh ContractCommentAdapter. For each step the code checks whether time or
 * the comment list is empty, and from that it chooses the avatar background and the color of the
 * connecting line. When either is empty, the responsible user's name goes in as the first entry of
 * the nested list, ahead of any comments.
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
import com.teldatro.model.crm.CrmContractApproveInfo
import com.teldatro.model.crm.CrmContractCommentInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

/**
 *
 * @description 合同审核信息适配器
 *
 */
class ContractCheckInfoAdapter(private val activity: AppCompatActivity)
    : BaseRecyclerViewAdapter<CrmContractApproveInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_contract_check_info, parent, false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val info: CrmContractApproveInfo = list[position]!!
        // Hides the connector under the last step. INVISIBLE keeps its space, and the else branch
        // restores VISIBLE on a recycled holder. With four steps, only position 3 hides it.
        if (position == list.size-1){
            //最后一个隐藏线
            holder.viewLine.visibility = View.INVISIBLE
        }else{
            holder.viewLine.visibility = View.VISIBLE
        }
        holder.tvAuditsite.text = info.auditSite
        // A new nested adapter, comment list and layout manager are built on every bind, so the
        // nested rows always belong to this step.
        val adapter = ContractCommentAdapter(activity)
        val commentList: MutableList<CrmContractCommentInfo> = ArrayList()
        // Example: time set with two comments gives the bright style and two entries. Empty time
        // with two comments gives the dark style and three entries, owner first.
        if (StringUtils.isEmpty(info.time) || ListUtils.isEmpty(info.commentList)){
            //负责人信息放在评论前面
            val owner = CrmContractCommentInfo()
            owner.userName = info.userName
            commentList.add(owner)
            holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_dark)
            holder.viewLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_FFD8D8D8))
        }else{
            holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_bright)
            holder.viewLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_ff9900))
        }
        if (!ListUtils.isEmpty(info.commentList)){
            commentList.addAll(info.commentList!!.toList())
        }
        adapter.setList(commentList)
        holder.rcyComment.adapter = adapter
        holder.rcyComment.layoutManager = LinearLayoutManager(activity)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val imgUser: ImageView = itemView.findViewById(R.id.img_user)
        val tvAuditsite: TextView = itemView.findViewById(R.id.tv_auditsite)
        val rcyComment: RecyclerView = itemView.findViewById(R.id.rcy_comment)
        val viewLine: View = itemView.findViewById(R.id.v_comment_line)
    }

}
