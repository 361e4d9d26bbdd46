/*
 * Lists UserShopTagModel tags as rows showing the name, shop count and a selection icon drawn from
 * isCheck. Tapping the icon hands the position and model to the callback. Nothing here changes
 * isCheck, so a new selection state appears only after the data is changed and the row is bound
 * again.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_choose.R
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StoreTagInputNonGroupAdapter constructor(activity: Activity) : BaseRecyclerViewAdapter<UserShopTagModel>(activity) {
    
    private var callback: IContactActionCallback ?= null
    
    fun setIContactActionCallback(iContactActionCallback: IContactActionCallback?) {
        
        this.callback = iContactActionCallback
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_store_tag_non_group, parent, false)
        return StoreTagInputNonGroupHolder(view)
    }
    
    /**
     * The base adapter binds first, then the row content is filled in.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as StoreTagInputNonGroupHolder, position)
    }
    
    /**
     * The content is made visible again on every bind, since the holder may be reused from any
     * row. The shop count is passed to n_shop_count as a string.
     */
    private fun bindContent(holder: StoreTagInputNonGroupHolder, position: Int) {
        holder.llContent.visibility = View.VISIBLE
        holder.tvNonGroupName.text = mList[position].tagName
        holder.tvNonGroupShopCount.text = mActivity.resources.getString(R.string.n_shop_count, mList[position].shopCount.toString())
        // The icon is chosen from isCheck alone: icon_selected when true, ico_notselected
        // otherwise.
        if (mList[position].isCheck) {
            holder.imgNonGroupSelect.setBackgroundResource(R.drawable.icon_selected)
        } else {
            holder.imgNonGroupSelect.setBackgroundResource(R.drawable.ico_notselected)
        }
        holder.imgNonGroupSelect.setOnClickListener {
        
            if (null != callback) {
                // The position is the one captured when the row was bound.
                callback!!.onItemClick(position, mList[position])
            }
        }
    }
    
    class StoreTagInputNonGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField var tvNonGroupName: TextView = itemView.findViewById(R.id.tv_non_group_name)
        @JvmField var tvNonGroupShopCount: TextView = itemView.findViewById(R.id.tv_non_group_shop_count)
        @JvmField var imgNonGroupSelect:ImageView = itemView.findViewById(R.id.img_non_group_select)
        @JvmField var llContent : LinearLayout = itemView.findViewById(R.id.ll_content)
    }
    
    interface IContactActionCallback {
        fun onItemClick(position: Int,shop: UserShopTagModel?)
    }
}
