/*
 * Shows a list of proposal entries, each with avatar, name, department and a status derived from
 * the entry's valid and granted flags. The base adapter supplies mActivity and the backing mList.
 * onBindViewHolder reads one entry, styles the row for its state, and wires a click that reaches
 * the optional ICallBack only for entries still awaiting a decision.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.approve.ProposeMessageInfo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.widget.CircleImageView

/**
 * 提议消息
 */
class ProposeMessageAdapter(activity: Activity, private val listener: ICallBack?) : BaseRecyclerViewHolderAdapter<ProposeMessageInfo, ProposeMessageAdapter.ProposeMessageViewHolder>(
    activity
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProposeMessageViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_propose_message, parent, false)
        return ProposeMessageViewHolder(view)
    }

    /**
     * Three cases are styled. valid 1 with granted not 1 is pending, shown with a red dot, a
     * status icon, orange text and a white background. valid 1 with granted 1 shows the authorised
     * text. valid 0 shows the rejected text unless granted is 1. Both settled cases use grey text
     * and the half-transparent white background.
     */
    override fun onBindViewHolder(holder: ProposeMessageViewHolder, position: Int) {
        val info = mList[position]
        //未读状态
        if (info.valid == 1 && info.granted != 1) {
            holder.redPointTv.visibility = View.VISIBLE
            holder.statusIv.visibility = View.VISIBLE
            holder.statusTv.text = mActivity.getString(R.string.propose_status_unauthor)
            holder.statusTv.setTextColor(holder.statusTv.resources.getColor(R.color.color_FF9900))
            holder.rootView.setBackgroundResource(R.color.white)
        } else if (info.valid == 1 && info.granted == 1) { //已读状态
            holder.redPointTv.visibility = View.INVISIBLE
            holder.statusIv.visibility = View.INVISIBLE
            holder.statusTv.text = mActivity.getString(R.string.propose_status_author)
            holder.statusTv.setTextColor(holder.statusTv.resources.getColor(R.color.color_B2B2B2))
            holder.rootView.setBackgroundResource(R.color.color_alpha_50_white)
        } else if (info.valid == 0) {
            holder.redPointTv.visibility = View.INVISIBLE
            holder.statusIv.visibility = View.INVISIBLE
            if (info.granted != 1) {
                holder.statusTv.text = mActivity.getString(R.string.propose_status_reject)
            } else {
                holder.statusTv.text = mActivity.getString(R.string.propose_status_author)
            }
            holder.statusTv.setTextColor(holder.statusTv.resources.getColor(R.color.color_B2B2B2))
            holder.rootView.setBackgroundResource(R.color.color_alpha_50_white)
        }
        // R.drawable.my_face is the placeholder passed to the circle loader for the avatar.
        ImageLoader.loadCircle(mActivity, info.avatar, holder.avatarIv, R.drawable.my_face)

        holder.titleTv.text = info.name
        holder.shopNameTv.text = info.deptName
        // The click repeats the pending test, so tapping a settled row does nothing. The position
        // is the one captured at bind time, and a null listener drops the click.
        holder.itemView.setOnClickListener {
            if (info.valid == 1 && info.granted != 1) {
                listener?.onPropose(position, info)
            }
        }
    }

    /**
     * Implemented by the host screen to act on a pending proposal; it receives the row position
     * and its entry.
     */
    interface ICallBack {
        fun onPropose(pos: Int, data: ProposeMessageInfo)
    }

    inner class ProposeMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView.findViewById(R.id.item_shop_tag_container)
        var unReadIv: ImageView = itemView.findViewById(R.id.unread_red_point)
        var avatarIv: CircleImageView = itemView.findViewById(R.id.avatar_iv)
        var titleTv: TextView = itemView.findViewById(R.id.tv_title)
        var shopNameTv: TextView = itemView.findViewById(R.id.tv_shop_name)
        var statusTv: TextView = itemView.findViewById(R.id.tv_status)
        var statusIv: ImageView = itemView.findViewById(R.id.tv_status_iv)
        var redPointTv: ImageView = itemView.findViewById(R.id.unread_red_point)
    }
}
