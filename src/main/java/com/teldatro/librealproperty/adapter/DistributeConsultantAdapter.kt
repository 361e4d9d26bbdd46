/*
 * Shows consultants for the user to choose from, each with an avatar, a name, a status badge,
 * today's reception count and a checked or unchecked look. bindContent styles the badge from the
 * numeric status and the card from isChecked. Clicks are passed to a callback and do not change
 * the checked state here. Whoever handles the callback has to update the model and rebind to show
 * a new selection.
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
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.utils.glide.GlideUtils

class DistributeConsultantAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<DistributeConsultantModel?>(activity) {
    var mCallBack: ICallBack? = null
    fun setOnItemClick(callBack: ICallBack?) {
        mCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(mActivity).inflate(R.layout.item_distribute_consultant, parent, false)
        return DistributeConsultantViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as DistributeConsultantViewHolder, position)
    }

    /**
     * Every list element is asserted non-null with !!, so a null entry throws while binding.
     */
    private fun bindContent(viewHolder: DistributeConsultantViewHolder, position: Int) {
        GlideUtils.createRoundV2(mActivity, getList()[position]!!.faceUrl, viewHolder.ivAvatar)
        viewHolder.tvName.text = getList()[position]!!.userName
        // Status -1 maps to a grey "rest" badge, 0 to a green "free" badge and 1 to an orange "in
        // reception" badge. Any other value sets nothing. A recycled holder then keeps the text,
        // color and background of the row it showed before.
        if (getList()[position]!!.isStatus == -1) {
            viewHolder.tvStatus.setText(R.string.str_rest)
            viewHolder.tvStatus.setTextColor(mActivity.getResources().getColor(R.color.black_30))
            viewHolder.tvStatus.setBackgroundResource(R.drawable.border_color_4d000000_radius_5dp)
        } else if (getList()[position]!!.isStatus == 0) {
            viewHolder.tvStatus.setText(R.string.str_free)
            viewHolder.tvStatus.setTextColor(mActivity.getResources().getColor(R.color.color_ff05c300))
            viewHolder.tvStatus.setBackgroundResource(R.drawable.border_color_ff05c300_radius_5dp)
        } else if (getList()[position]!!.isStatus == 1) {
            viewHolder.tvStatus.setText(R.string.str_in_reception)
            viewHolder.tvStatus.setTextColor(mActivity.getResources().getColor(R.color.color_FF9900))
            viewHolder.tvStatus.setBackgroundResource(R.drawable.border_color_ff9900_radius_5dp)
        }
        // finishRecordBatch is turned into a string and placed into the formatted reception-times
        // resource.
        viewHolder.tvReceptionTimes.text = mActivity.getString(
            R.string.str_today_reception_times,
            getList()[position]!!.finishRecordBatch.toString()
        )
        // A checked row gets the checked icon, a 5dp elevation converted to pixels by
        // WindowUtil.dp2px, and a white background. An unchecked row gets 1dp and the
        // color_08000000 background. Both branches set all three properties, so recycled cards
        // never keep the wrong look.
        if (mList[position]!!.isChecked) {
            viewHolder.ivCheck.setBackgroundResource(R.drawable.ic_distribute_consultant_checked)
            viewHolder.rootView.setElevation(WindowUtil.dp2px(mActivity, 5f).toFloat())
            viewHolder.clLayout.setBackgroundColor(mActivity.resources.getColor(R.color.white))
        } else {
            viewHolder.ivCheck.setBackgroundResource(R.drawable.ic_distribute_consultant_uncheck)
            viewHolder.rootView.setElevation(WindowUtil.dp2px(mActivity, 1f).toFloat())
            viewHolder.clLayout.setBackgroundColor(mActivity.resources.getColor(R.color.color_08000000))
        }
        // Taps reach the callback only when one is set and the consultant's status is not -1.
        // Resting consultants therefore cannot be picked, while any other status value, including
        // unknown ones, passes through.
        viewHolder.rootView.setOnClickListener {
            if (mCallBack != null) {
                if (getList()[position]!!.isStatus != -1) {
                    mCallBack!!.onItemClick(getList()[position], position)
                }
            }
        }
    }

    /**
     * Caches the card root, the inner layout, two images and three text views for reuse.
     */
    class DistributeConsultantViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var rootView: CardView
        var clLayout: ConstraintLayout
        var ivAvatar: ImageView
        var ivCheck: ImageView
        var tvName: TextView
        var tvStatus: TextView
        var tvReceptionTimes: TextView

        init {
            rootView = view.findViewById(R.id.root_view)
            clLayout = view.findViewById(R.id.cl_layout)
            ivAvatar = view.findViewById(R.id.iv_avatar)
            ivCheck = view.findViewById(R.id.iv_check)
            tvName = view.findViewById(R.id.tv_name)
            tvStatus = view.findViewById(R.id.tv_status)
            tvReceptionTimes = view.findViewById(R.id.tv_reception_times)
        }
    }

    /**
     * Gets the consultant model that was tapped and its adapter position.
     */
    interface ICallBack {
        fun onItemClick(distributeConsultantModel: DistributeConsultantModel?, position: Int)
    }
}
