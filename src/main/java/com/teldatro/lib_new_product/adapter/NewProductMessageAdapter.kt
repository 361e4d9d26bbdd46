/*
 * Shows open-shop task reminder rows from UndoMessageModel items, each filled in by bindContent
 * through an OpenShopMessageViewHolder. A row's description holds JSON that is parsed into
 * OpenShopDeps. When parsing yields an object, the row gets a title chosen by objectType, the
 * message content and a click handler. Taps pass the parsed OpenShopDeps and the row position to
 * the ICallBack registered through setOnItemClick.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.UndoMessageModel
import com.teldatro.model.storehome.OpenShopDeps
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.GsonUtils

/**
 * 上新：开店任务消息提醒
 */
class NewProductMessageAdapter(activity: Activity) : BaseRecyclerViewAdapter<UndoMessageModel>(
    activity
) {

    /**
     * Stays null until setOnItemClick is called or it is assigned directly; while it is null, taps
     * on a row do nothing.
     */
    var mCallBack: ICallBack? = null
    fun setOnItemClick(callBack: ICallBack?) {
        mCallBack = callBack
    }

    interface ICallBack {
        fun onItemClick(openShopDeps: OpenShopDeps, position: Int)
    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_open_shop_message_new_product, parent, false)
        return OpenShopMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as OpenShopMessageViewHolder, position)
    }

    /**
     * Rows with an empty description are shown blank, with no click listener.
     */
    private fun bindContent(holder: OpenShopMessageViewHolder, position: Int) {
        val message = getItem(position)
        // Rows are recycled, so all three texts and the listener are cleared first; otherwise a
        // row that fails the checks below would keep the previous item's text and click target.
        holder.tvName.text = ""
        holder.tvDetail.text = ""
        holder.tvTime.text = ""
        holder.llContent.setOnClickListener(null)
        if (!TextUtils.isEmpty(message.description)) {
            val openShopDeps =
                GsonUtils.fromJson<OpenShopDeps>(
                    message.description,
                    object : TypeToken<OpenShopDeps>() {}.type
                )
            if (openShopDeps != null) {
                // Only this exact objectType gets the overdue title; any other value, null
                // included, gets the deadline title.
                if (message.objectType == "OPEN_SHOP_TIMEOUT_EXECUTE") {
                    holder.tvName.text = mActivity.getString(R.string.task_over_time_tip)
                }else{
                    holder.tvName.text = mActivity.getString(R.string.task_deadline_tip)
                }
                holder.tvDetail.text = message.content
                holder.llContent.setOnClickListener {
                    // The position passed on is the one captured when the row was bound.
                    mCallBack?.onItemClick(openShopDeps, position)
                }
            }
            // The time is shown whenever the description is non-empty, even if parsing gave null.
            // substringBefore keeps the whole string when it has no '.', and for example
            // 12:30:45.500 becomes 12:30:45.
            if (!TextUtils.isEmpty(message.createtime)) {
                val createtime = message.createtime
                // Drop the fractional seconds and show the ISO date/time separator as a space
                holder.tvTime.text = createtime.substringBefore(".").replace("T", " ")
            }

        }
    }


    class OpenShopMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvDetail: TextView = itemView.findViewById(R.id.tv_detail)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val llContent: RelativeLayout = itemView.findViewById(R.id.ll_content)
    }
}
