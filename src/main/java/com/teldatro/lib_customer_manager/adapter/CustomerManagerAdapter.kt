/*
 * Turns a list of Records into customer rows for a RecyclerView, using mList and mActivity from
 * BaseRecyclerViewAdapter. onCreateViewHolder inflates the row layout, and onBindViewHolder fills
 * it through bindContent. Each row shows an avatar, name and phone, plus one of two panels chosen
 * by the record's authorization flag. Row taps and coupon taps go to the OnClickListener passed to
 * the constructor.
 */
package com.teldatro.lib_customer_manager.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_customer_manager.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.customermanager.Records
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.CircleImageView
import com.zhy.view.flowlayout.TagFlowLayout

class CustomerManagerAdapter (activity: Activity, private val callBack: OnClickListener):BaseRecyclerViewAdapter<Records>(activity){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_customer_manager, parent, false)
        return CustomerManagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast assumes every holder came from onCreateViewHolder above, which only creates
        // CustomerManagerViewHolder; any other holder type would throw ClassCastException.
        bindContent(holder as CustomerManagerViewHolder,position)
    }


    private fun bindContent(holder: CustomerManagerViewHolder, position: Int) {
        // A null or empty image URL falls back to the bundled my_face drawable, so a recycled row
        // never keeps a previous customer's photo; both branches pass the same rounding argument
        // of 5.
        if (mList[position].img.isNullOrEmpty()){
            ImageLoader.loadRound(mActivity,R.drawable.my_face,holder.civAvatar,5)
        }else{
            ImageLoader.loadRound(mActivity,mList[position].img,holder.civAvatar,5)
        }
        // Null or empty name and phone both show the "--" placeholder.
        if (mList[position].name.isNullOrEmpty()){
            holder.tvName.text = "--"
        }else{
            holder.tvName.text = mList[position].name
        }
        if (mList[position].phone.isNullOrEmpty()){
            holder.tvPhone.text = "--"
        }else{
            holder.tvPhone.text = mList[position].phone
        }
        // Only hasAuthorized equal to exactly 1 shows the authorized panel; null, 0 or any other
        // value falls to the unauthorized branch. Both branches set both panels' visibility
        // because holders are recycled and may still show the other state.
        if(mList[position].hasAuthorized !=null && mList[position].hasAuthorized==1){//已授权
            holder.llHasAuthorized.visibility = View.VISIBLE
            holder.llNotAuthorized.visibility = View.GONE
            // customerPrice is put into a string template, so a null price is shown as the text
            // "null" rather than "--".
            holder.tvUnitPrice.text = mActivity.getString(R.string.str_unit_price,"${mList[position].customerPrice}")
            holder.tvConsumptionAccumulated.text = mActivity.getString(R.string.str_consumption_accumulated,mList[position].totalSuccessPayPrice)
            holder.tvConsumptionTimes.text = mActivity.getString(R.string.str_consumption_times,mList[position].payCount)
            if (mList[position].lastPayTime.isNullOrEmpty()){
                holder.tvPreviousConsumption.text = mActivity.getString(R.string.str_previous_consumption,"--")
            }else{
                // Dashes in the timestamp become slashes before formatting, so "x-y-z" is shown as
                // "x/y/z".
                holder.tvPreviousConsumption.text = mActivity.getString(R.string.str_previous_consumption, mList[position].lastPayTime?.replace("-","/")?: null)
            }
        }else{//未授权
            holder.llHasAuthorized.visibility = View.GONE
            holder.llNotAuthorized.visibility = View.VISIBLE
            // Unlike lastPayTime, registerTime and lastLoginTime have no "--" fallback; a null
            // value is passed to getString as the format argument.
            holder.tvRegsterTime.text = mActivity.getString(R.string.str_register_time2, mList[position].registerTime?.replace("-","/"))
            holder.tvLastLoginTime.text = mActivity.getString(R.string.str_last_login_time1, mList[position].lastLoginTime?.replace("-","/")?: null)
        }
        // The lambda captures the position from this bind and reads mList at that index when
        // tapped, passing the row's userId, which may be null.
        holder.clRoot.setOnClickListener {
            callBack.onItemClick(mList[position].userId)
        }
        // The coupon tap carries no row data; the callback cannot tell which customer was tapped.
        holder.tvSendCoupon.setOnClickListener {
            callBack.onSendCouponClick()
        }

    }

    interface OnClickListener {
        fun onItemClick(userId: Int?)
        fun onSendCouponClick()
    }

    /**
     * Each view is looked up once when the holder is created and reused on every later bind.
     */
    inner class CustomerManagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var clRoot: ConstraintLayout = itemView.findViewById(R.id.cl_root) //整体布局
        var civAvatar: CircleImageView = itemView.findViewById(R.id.civ_avatar) //头像
        var tvName: TextView = itemView.findViewById(R.id.tv_name) //名称
        var tvPhone: TextView = itemView.findViewById(R.id.tv_phone) //手机号
        var tvSendCoupon: TextView = itemView.findViewById(R.id.tv_send_coupon) //发送优惠券
        var tagLayout: TagFlowLayout = itemView.findViewById(R.id.tag_layout) //标签集合
        var tvUnitPrice: TextView = itemView.findViewById(R.id.tv_unit_price) //单价（元）
        var tvConsumptionTimes: TextView = itemView.findViewById(R.id.tv_consumption_times) //累计消费次数
        var tvConsumptionAccumulated: TextView = itemView.findViewById(R.id.tv_consumption_accumulated) //消费累计（元）
        var tvPreviousConsumption: TextView = itemView.findViewById(R.id.tv_previous_consumption) //上次消费时间
        var llHasAuthorized: LinearLayout = itemView.findViewById(R.id.ll_hasAuthorized_view) //授权布局
        var llNotAuthorized: LinearLayout = itemView.findViewById(R.id.ll_notAuthorized_view) //未授权布局
        var tvRegsterTime: TextView = itemView.findViewById(R.id.tv_register_time) //注册时间
        var tvLastLoginTime: TextView = itemView.findViewById(R.id.tv_last_login_time) //最近登录时间
    }
}
