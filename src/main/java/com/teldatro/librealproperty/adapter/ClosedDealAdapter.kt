/*
 * Lists closed deals, each with a rounded avatar, a name, a creation time and an owner name. A tap
 * on the watch-data view sends that deal and its position to a callback. The holder caches its
 * views when the row is inflated, and bindContent fills them on every bind after the base class's
 * onBindViewHolder. Call setOnItemClick before users can tap rows, because the click handler
 * requires a callback.
 */
package com.teldatro.librealproperty.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.RealPropertyClosedDealListModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils

class ClosedDealAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<RealPropertyClosedDealListModel?>(activity) {
    var mCallBack: ICallBack? = null
    fun setOnItemClick(callBack: ICallBack?) {
        mCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(mActivity).inflate(R.layout.item_closed_deal, parent, false)
        return ClosedDealViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClosedDealViewHolder, position)
    }

    /**
     * Every list element is asserted non-null with !!, so a null entry in the list throws while
     * binding. The avatar is loaded through GlideUtils.createRoundV2 with a rounding argument of
     * 12.
     */
    private fun bindContent(holder: ClosedDealViewHolder, position: Int) {
        GlideUtils.createRoundV2(
            mActivity,
            getList()[position]!!.imageUrl,
            holder.mIvAvatar,
            12
        )
        holder.mTvName.text = getList()[position]!!.name
        holder.mTvClosedDealTime.text = getList()[position]!!.createTime
        // The owner name is written only when belongers is present; otherwise it is cleared.
        if (getList()[position]!!.belongers != null) {
            holder.mTvOwnerName.text = getList()[position]!!.belongers.name
        } else {
            holder.mTvOwnerName.text = ""
        }
        // mCallBack is dereferenced with !!, so setOnItemClick must have been given a non-null
        // callback before this view is tapped.
        holder.mTvWatchData.setOnClickListener {
            mCallBack!!.onItemClick(getList()[position], position)
        }
    }

    /**
     * Resolves the avatar image and four text views once per inflated row.
     */
    class ClosedDealViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val mIvAvatar: ImageView
        val mTvName: TextView
        val mTvClosedDealTime: TextView
        val mTvOwnerName: TextView
        val mTvWatchData: TextView

        init {
            mIvAvatar = itemView.findViewById(R.id.iv_avatar)
            mTvName = itemView.findViewById(R.id.tv_name)
            mTvClosedDealTime = itemView.findViewById(R.id.tv_closed_deal_time)
            mTvOwnerName = itemView.findViewById(R.id.tv_owner_name)
            mTvWatchData = itemView.findViewById(R.id.tv_watch_data)
        }
    }

    /**
     * Gets the tapped deal model and its adapter position.
     */
    interface ICallBack {
        fun onItemClick(realPropertyClosedDealListModel: RealPropertyClosedDealListModel?, position: Int)
    }
}
