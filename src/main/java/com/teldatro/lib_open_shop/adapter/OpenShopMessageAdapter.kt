/*
 * Shows open-shop reminder messages whose description holds JSON for an OpenShopDeps record. Each
 * bind clears the row first, then parses the description with GsonUtils. A parsed record sets the
 * title, the content and the click handler. The cleaned creation time is shown whenever the
 * description is non-empty. Clicks are forwarded, with the parsed record and the position, to the
 * ICallBack set through setOnItemClick.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.UndoMessageModel
import com.teldatro.model.storehome.OpenShopDeps
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.GsonUtils

class OpenShopMessageAdapter(activity: Activity) : BaseRecyclerViewAdapter<UndoMessageModel>(activity) {
    var mCallBack: ICallBack? = null

    fun setOnItemClick(callBack: ICallBack?) {
        this.mCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(mActivity).inflate(R.layout.item_open_shop_message, parent, false)
        return OpenShopMessageViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as OpenShopMessageViewHolder, position)
    }

    private fun bindContent(holder: OpenShopMessageViewHolder, position: Int) {
        val undoMessageModel: UndoMessageModel = getItem(position)
        // All text and the click listener are reset because holders are reused; without this, a
        // row could keep an earlier message's text or forward taps for it.
        holder.tvName.text = ""
        holder.tvDetail.text = ""
        holder.tvTime.text = ""
        holder.llContent.setOnClickListener(null)
        // With an empty description, the row stays cleared on this bind.
        if (!TextUtils.isEmpty(undoMessageModel.description)) {
            val res: OpenShopDeps? = GsonUtils.fromJson(undoMessageModel.description, object :TypeToken<OpenShopDeps>(){}.type)
            // When parsing gives null, the title, detail and click stay cleared, but the time
            // below is still filled.
            if (res != null) {
                // Only the exact objectType OPEN_SHOP_TIMEOUT_EXECUTE gets the overtime title; any
                // other type, including null, gets the deadline title.
                if ((undoMessageModel.objectType == "OPEN_SHOP_TIMEOUT_EXECUTE")) {
                    holder.tvName.text =
                        (mActivity.getString(R.string.task_over_time_tip))
                } else {
                    holder.tvName.text =
                        (mActivity.getString(R.string.task_deadline_tip))
                }
                holder.tvDetail.text = (undoMessageModel.content)
                // The listener captures res and the bind-time position; with no callback set, taps
                // do nothing.
                holder.llContent.setOnClickListener { view ->
                    if (mCallBack != null) {
                        mCallBack!!.onItemClick(res, position)
                    }
                }
            }
            if (!TextUtils.isEmpty(undoMessageModel.createtime)) {
                var createTime: String = undoMessageModel.createtime
                // 去掉毫秒部分
                val dotIndex = createTime.indexOf(".")
                if (dotIndex >= 0) {
                    createTime = createTime.substring(0, dotIndex)
                }
                holder.tvTime.text = createTime.replace("T", " ")
            }
        }
    }


    interface ICallBack {
        /**
         * item点击
         *
         * @param openShopDeps 开店任务数据
         * @param position 点击位置
         */
        fun onItemClick(openShopDeps: OpenShopDeps, position: Int)
    }


    class OpenShopMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView
        val tvDetail: TextView
        val tvTime: TextView
        val llContent: RelativeLayout

        init {
            tvName = itemView.findViewById<View>(R.id.tv_name) as TextView
            tvDetail = itemView.findViewById<View>(R.id.tv_detail) as TextView
            tvTime = itemView.findViewById<View>(R.id.tv_time) as TextView
            llContent = itemView.findViewById<View>(R.id.ll_content) as RelativeLayout
        }
    }

}
