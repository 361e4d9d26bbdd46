/*
 * Lists the user's customers, each with a rounded avatar, a name, a visit count and a deal button
 * whose label and colour depend on the customer's progress. Views are inflated once per row into
 * MyCustomerViewHolder and filled by bindContent on every bind. Taps go to an optional ICallBack.
 * A row tap reports only the position, while a deal-button tap reports the customer's personId and
 * is forwarded only when progressId is 1.
 */
package com.teldatro.librealproperty.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.RealPropertyMyCustomerModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils

/**
 * 我的客户
 */
class MyCustomerAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<RealPropertyMyCustomerModel>(activity) {
    interface ICallBack {
        fun onItemClick(position: Int)

        /**
         * Called with the customer's personId, and only for rows whose progressId is 1.
         */
        fun dealClick(personId: Int)
    }

    var mCallBack: ICallBack? = null

    fun setOnItemClick(callBack: ICallBack?) {
        mCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_my_customer, parent, false)
        return MyCustomerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only creates MyCustomerViewHolder.
        bindContent(holder as MyCustomerViewHolder, position)
    }

    private fun bindContent(holder: MyCustomerViewHolder, position: Int) {
        holder.apply {
            // Each list access uses !!, so a null entry at this position throws here.
            GlideUtils.createRoundV2(mActivity, list[position]!!.imageUrl, ivAvatar, 12)
            tvName.text = list[position]!!.name
            // The count goes through toInt() before formatting, so the visit count is always shown
            // as a whole number.
            tvVisitNum.text = mActivity.getString(
                R.string.str_num_of_visit,
                list[position]!!.count.toInt().toString()
            )


            // A progressId of 1 shows the yellow done state; any other value, including 0 or a
            // negative one, shows the green completed state.
            if (list[position]!!.progressId == 1) {
                tvDeal.setText(R.string.done)
                tvDeal.setBackgroundResource(R.drawable.bg_yellow_radius_5)
            } else {
                tvDeal.setText(R.string.complete_already)
                tvDeal.setBackgroundResource(R.drawable.bg_green_radius_5)
            }

            mConstraintLayout.setOnClickListener { mCallBack?.onItemClick(position) }

            // This listener is attached to every row, but it checks progressId and the callback
            // again at tap time. A tap on a completed row, or a tap with no callback set, does
            // nothing.
            tvDeal.setOnClickListener {
                if (list[position]!!.progressId == 1) {
                    if (mCallBack != null) {
                        mCallBack!!.dealClick(list[position]!!.personId)
                    }
                }
            }
        }
    }

    class MyCustomerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mConstraintLayout: ConstraintLayout
        var ivAvatar: ImageView
        var tvName: TextView
        var tvVisitNum: TextView
        var tvDeal: TextView
        var tvHowLongNotContact: TextView

        /**
         * All views are looked up once, when the holder is created.
         */
        init {
            mConstraintLayout = view.findViewById(R.id.cl_layout)
            ivAvatar = view.findViewById(R.id.iv_avatar)
            tvName = view.findViewById(R.id.tv_name)
            tvVisitNum = view.findViewById(R.id.tv_visit_num)
            tvDeal = view.findViewById(R.id.tv_deal)
            tvHowLongNotContact = view.findViewById(R.id.tv_how_long_not_contact)
        }
    }
}
