/*
 * Lists shop scenes with their name and a configuration status. The status text and colour are
 * chosen from hasConfig and isExtended. A tap on the row layout passes the view and the current
 * adapter position to the optional callback.
 */
package com.dallalix.teldatro.module.videosetting.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.listener.IOnItemClickCallback
import com.teldatro.model.videosetting.ShopSceneModel
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

class ShopSceneListAdapter(activity: Activity?, private val callback: IOnItemClickCallback?) :
        BaseRecyclerViewHolderAdapter<ShopSceneModel, ShopSceneListAdapter.ShopSceneListViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopSceneListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_scene_list, parent, false)
        return ShopSceneListViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ShopSceneListViewHolder, position: Int) {
        val bos = mList[position]
        // A null entry skips binding, so the holder keeps what it last showed.
        if (bos != null) {
            // 场景名字
            if (!StringUtils.isBlank(bos.sceneName)) {
                holder.mName!!.text = bos.sceneName
            }else {
                holder.mName!!.text = mActivity.getString(R.string.problem_operate_content_nothing)
            }
            // 会有负1 的状态
            // 配置状态  1:已配置  0:未配置
            if (bos.hasConfig != null) {
                // 0 gives "not configured" in red; 1 gives green with "person upload" when
                // isExtended is 1 and "has configured" otherwise; -1 gives "not applicable" in
                // grey. Any other value has no branch and leaves the text and colour from the
                // holder's last bind.
                when (bos.hasConfig) {
                    0 -> {
                        holder.mType!!.setText(R.string.not_configured)
                        holder.mType!!.setTextColor(mActivity.resources.getColor(R.color.message_red))
                    }
                    1 -> {
                        if (bos.isExtended == 1)
                            holder.mType!!.setText(R.string.person_upload)
                        else
                            holder.mType!!.setText(R.string.has_configured)
                        holder.mType!!.setTextColor(mActivity.resources.getColor(R.color.message_green))
                    }
                    -1 -> {
                        holder.mType!!.setText(R.string.not_applicable)
                        holder.mType!!.setTextColor(mActivity.resources.getColor(R.color.main_text_gray_color))
                    }
                }
            } else {
                // A null hasConfig is treated the same as 0.
                holder.mType!!.setText(R.string.not_configured)
                holder.mType!!.setTextColor(mActivity.resources.getColor(R.color.message_red))
            }
            // 点击事件
            holder.mLayout!!.setOnClickListener { callback?.onItemClick(it, holder.adapterPosition) }
        }
    }

    inner class ShopSceneListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fields are nullable, but binding uses !!, so item_shop_scene_list must contain all three
         * ids.
         */
        var mLayout: RelativeLayout? = itemView.findViewById(R.id.item_shop_scene_list_layout)
        var mName: TextView? = itemView.findViewById(R.id.item_shop_scene_list_name)
        var mType: TextView? = itemView.findViewById(R.id.item_shop_scene_list_type)

    }
}
