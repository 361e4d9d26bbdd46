/*
 * Shows shops as tappable rows, each with a tick icon. A tap flips the shop's isSelected flag,
 * shows or hides the tick directly without a rebind, and adds the shop to or removes it from
 * mShopListObjs. The whole selection list is then handed to the callback registered through
 * setOnItemClick. A shop that arrives already flagged isSelected is drawn ticked, but it only
 * joins mShopListObjs once a tap toggles it.
 */
package com.teldatro.member.reception.desk.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class MemberReceptionDeskGroupSelectShopAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<ShopListObj>(activity) {

    /**
     * Holds shops selected by tapping, in tap order. The callback receives this same list
     * reference each time, so it changes after later taps.
     */
    private val mShopListObjs: MutableList<ShopListObj> = mutableListOf()

    private var mCallBack: IClickCallBack? = null

    fun setOnItemClick(callBack: IClickCallBack?) {
        this.mCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MemberReceptionDeskGroupSelectShopViewHolder(
            LayoutInflater.from(mActivity).inflate(
                R.layout.item_member_reception_desk_group_shop,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        bindContent(holder as MemberReceptionDeskGroupSelectShopViewHolder, position)
    }

    private fun bindContent(
        holder: MemberReceptionDeskGroupSelectShopViewHolder,
        position: Int
    ) {
        holder.shopNameTv.text = list[position].name

        if (list[position].isSelected)
            holder.selectIv.visibility = View.VISIBLE
        else
            holder.selectIv.visibility = View.GONE

        // The listener uses the position from bind time to find the shop it toggles.
        holder.flContent.setOnClickListener {
            list[position].isSelected = !list[position].isSelected

            if (list[position].isSelected) {
                mShopListObjs.add(list[position])
                holder.selectIv.visibility = View.VISIBLE
            } else {
                // This removes the first element equal to the shop.
                mShopListObjs.remove(list[position])
                holder.selectIv.visibility = View.GONE
            }
            mCallBack?.onItemClick(mShopListObjs)
        }
    }

    class MemberReceptionDeskGroupSelectShopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var shopNameTv: TextView = view.findViewById(R.id.item_member_reception_desk_group_shop_name_tv)
        var selectIv: ImageView = view.findViewById(R.id.item_member_reception_desk_group_shop_select_iv)
        var flContent: FrameLayout = view.findViewById(R.id.fl_content)
    }

    interface IClickCallBack {
        fun onItemClick(shopListObjList: List<ShopListObj>?)
    }
}
