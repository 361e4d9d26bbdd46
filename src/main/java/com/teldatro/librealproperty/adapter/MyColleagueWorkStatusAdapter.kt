/*
 * Shows a list of colleagues as cards, each with a rounded avatar, a name, a coloured work-status
 * label and today's reception count, and forwards card taps to a callback the caller supplies. The
 * base adapter holds the list and the Activity. onCreateViewHolder inflates one card and caches
 * its views in DistributeConsultantViewHolder, and onBindViewHolder hands those cached views to
 * bindContent. The callback is optional and can be set or replaced at any time, because each tap
 * reads mCallBack only when it fires.
 */
package com.teldatro.librealproperty.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.DistributeConsultantModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils

/**
 * 同事工作状态
 *
 */
class MyColleagueWorkStatusAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<DistributeConsultantModel>(activity) {

    /**
     * Read when a tap happens, so a callback set after the rows were bound still receives taps;
     * while it is null, taps do nothing.
     */
    var mCallBack: ICallBack? = null

    interface ICallBack {
        /**
         * Receives the tapped model and the adapter position that was captured when the row was
         * bound.
         */
        fun onItemClick(distributeConsultantModel: DistributeConsultantModel, position: Int)
    }

    fun setOnItemClick(callBack: ICallBack?) {
        mCallBack = callBack
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.item_my_colleague_work_status, parent, false)
        return DistributeConsultantViewHolder(view)
    }

    /**
     * Calls the base implementation first, then casts; the cast holds because onCreateViewHolder
     * always returns DistributeConsultantViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as DistributeConsultantViewHolder, position)
    }

    private fun bindContent(holder: DistributeConsultantViewHolder, position: Int) {

        // Every list lookup uses !!, so a null entry at this position throws instead of leaving
        // the card blank.
        holder.apply {
            GlideUtils.createRoundV2(mActivity, list[position]!!.faceUrl, ivAvatar)
            tvName.text = list[position]!!.userName
            //状态0.空闲，1.接待中，-1.休息
            when (list[position]!!.isStatus) {
                // Each branch sets the text, text colour and border together. A status other than
                // 0, 1 or -1 matches no branch, so the label is not changed here.
                0 -> {
                    tvStatus.setText(R.string.str_free)
                    tvStatus.setTextColor(mActivity.resources.getColor(R.color.color_ff05c300))
                    tvStatus.setBackgroundResource(R.drawable.border_color_ff05c300_radius_5dp)
                }

                1 -> {
                    tvStatus.setText(R.string.str_in_reception)
                    tvStatus.setTextColor(mActivity.resources.getColor(R.color.color_FF9900))
                    tvStatus.setBackgroundResource(R.drawable.border_color_ff9900_radius_5dp)
                }

                -1 -> {
                    tvStatus.setText(R.string.str_rest)
                    tvStatus.setTextColor(mActivity.resources.getColor(R.color.black_30))
                    tvStatus.setBackgroundResource(R.drawable.border_color_4d000000_radius_5dp)
                }
            }
            // The count is converted to text and substituted into the localized format string.
            tvReceptionTimes.text = mActivity.getString(
                R.string.str_today_reception_times,
                list[position]!!.finishRecordBatch.toString()
            )
            // The position is captured at bind time, so the callback receives the item and the
            // index as they were at that bind.
            rootView.setOnClickListener { mCallBack?.onItemClick(list[position]!!, position) }
        }
    }

    /**
     * Looks up all six views once per inflated card, so rebinding does not search the layout
     * again.
     */
    class DistributeConsultantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rootView: CardView = view.findViewById(R.id.root_view)
        var clLayout: ConstraintLayout = view.findViewById(R.id.cl_layout)
        var ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvStatus: TextView = view.findViewById(R.id.tv_status)
        var tvReceptionTimes: TextView = view.findViewById(R.id.tv_reception_times)
    }
}
