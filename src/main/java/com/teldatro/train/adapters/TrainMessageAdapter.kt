/*
 * Lists training messages, each showing a task name, a creation time and the content. Tapping a
 * row passes that message's bean to the ICallBack set through setOnItemClick. The callback can be
 * replaced or cleared at any time, because the click handler reads mCallBack only when a tap
 * happens.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.TrainUserMessageBean
import com.teldatro.train.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TrainMessageAdapter constructor(activity: Activity) : BaseRecyclerViewAdapter<TrainUserMessageBean>(activity) {
    /**
     * Public and nullable; when it is null, taps on a row are ignored.
     */
    var mCallBack: ICallBack? = null

    interface ICallBack {
        fun onItemClick(bean: TrainUserMessageBean)
    }

    fun setOnItemClick(callBack: ICallBack?) {
        mCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TrainMessageViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_train_message, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Runs the base class binding before the message fields are filled in.
        super.onBindViewHolder(holder, position)
        bindContent(holder as TrainMessageViewHolder, position)
    }

    private fun bindContent(holder: TrainMessageViewHolder, position: Int) {
        holder.tvName.text = mList[position].taskName
        holder.tvTime.text = mList[position].createTime
        holder.tvDetail.text = mList[position].content
        // The bean is read from mList at click time, using the position captured when the row was
        // bound.
        holder.llContent.setOnClickListener { if (mCallBack != null) mCallBack!!.onItemClick(mList[position]) }
    }

    /**
     * Declared as a nested class rather than an inner one, so it holds no reference to the
     * adapter.
     */
    class TrainMessageViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView
        val tvDetail: TextView
        val tvTime: TextView
        val llContent: LinearLayout

        /**
         * Each view is looked up once per holder, not on every bind.
         */
        init {
            tvName = itemView.findViewById(R.id.tv_name)
            tvDetail = itemView.findViewById(R.id.tv_detail)
            tvTime = itemView.findViewById(R.id.tv_time)
            llContent = itemView.findViewById(R.id.ll_content)
        }
    }
}
