/*
 * Lists gold notification entries in a RecyclerView, each row showing a title, an icon and the
 * entry's content text. onBindViewHolder looks up the entry's contentType in GoldNotifyTypeEnum to
 * pick the title string and the image. Row taps are forwarded by position to the listener
 * installed with setonItemClick, which must be set before the first tap.
 */
package com.dallalix.teldatro.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.goldcoin.GoldNotifyTypeEnum
import com.teldatro.model.ungroup.GoldLoginBean

class UnSolveAdapter(val mContext: Context, val mlist: List<GoldLoginBean>) : RecyclerView.Adapter<UnSolveAdapter.UnSolveViewHolder>() {

    /**
     * Reading this lateinit property before setonItemClick has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: OnItemClickListener;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnSolveViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_un_solve, parent, false)
        return UnSolveViewHolder(view)
    }

    override fun getItemCount(): Int = mlist.size

    override fun onBindViewHolder(holder: UnSolveViewHolder, position: Int) {
        val goldLoginBean = mlist[position];
        val dataType = goldLoginBean.contentType;
        val title:String
        // contentType must be non-null here, or !! throws. A known type supplies both the title
        // and the icon. An unknown type gets an empty title and no icon call.
        if (GoldNotifyTypeEnum.contains(dataType!!)) {
            title = mContext.getString(GoldNotifyTypeEnum.getTitleRes(dataType))
            holder.imgUnSolveIcon.setImageResource(GoldNotifyTypeEnum.getImgRes(dataType))
        } else {
            title = ""
        }
        holder.tvUnSolveTitle.text = title
        holder.getTvUnSolveContent.text = goldLoginBean.content
        holder.clRoot.setOnClickListener {
            itemClickListener.onItemClick(position);
        };
    }

    fun setonItemClick(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


    /**
     * Looks up the four row views once per holder, so binding does not repeat findViewById.
     */
    class UnSolveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clRoot: ConstraintLayout = itemView.findViewById(R.id.cl_root)
        val imgUnSolveIcon: ImageView = itemView.findViewById(R.id.iv_solve_icon)
        val tvUnSolveTitle: TextView = itemView.findViewById(R.id.tv_solve_title)
        val getTvUnSolveContent: TextView = itemView.findViewById(R.id.tv_solve_content)
    }
}
