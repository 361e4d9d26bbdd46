/*
 * Lists subordinates, one item_sub_oridinate_list row each, showing avatar, name, bind time and
 * valid order count. The constructor's type decides for every row whether the subordinate-count
 * block and its divider are shown, and only type 0 shows them. onBindViewHolder takes the entry at
 * that position from the base list and passes it to ViewHolder.update.
 */
package com.teldatro.lib_distribute_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.distributeorder.SubOrdinate
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.CircleImageView

class SubOrdinateAdapter(activity: Activity,var type:Int) : BaseRecyclerViewAdapter<SubOrdinate>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_sub_oridinate_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        val holder = viewHolder as SubOrdinateAdapter.ViewHolder
        val subOrdinate = list[position]
        holder.update(subOrdinate)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivUserAvatar: CircleImageView? = itemView.findViewById(R.id.iv_user_avatar)
        private val tvUserName: TextView? = itemView.findViewById(R.id.tv_user_name)
        private val tvBindTime: TextView? = itemView.findViewById(R.id.tv_bind_time)
        private val tvOrderCount: TextView? = itemView.findViewById(R.id.tv_order_count)
        private val tvSubCount: TextView? = itemView.findViewById(R.id.tv_sub_count)
        private val viewDivide: View? = itemView.findViewById(R.id.view_divide)
        /**
         * Holds the subordinate-count block, whose visibility follows type.
         */
        private val llSubCount: LinearLayout? = itemView.findViewById(R.id.ll_sub_count)



        fun update(bean: SubOrdinate) {
            ImageLoader.load(mActivity, bean.img, ivUserAvatar)
            tvUserName?.text = bean.userName
            // The create_bind_time resource is used as a format template and filled with
            // createTime.
            tvBindTime?.text = String.format(mActivity.getString(R.string.create_bind_time),bean.createTime)
            tvOrderCount?.text = bean.validOrder.toString()
            // Both branches set visibility because holders are recycled. hisSubordinates is
            // written only when the block is visible, so type 1 leaves tvSubCount untouched.
            if (type ==0){
                //显示下级人数
                llSubCount?.visibility = View.VISIBLE
                viewDivide?.visibility = View.VISIBLE
                tvSubCount?.text = bean.hisSubordinates.toString()
            }else{
                llSubCount?.visibility = View.GONE
                viewDivide?.visibility = View.GONE
            }
        }
    }


}
