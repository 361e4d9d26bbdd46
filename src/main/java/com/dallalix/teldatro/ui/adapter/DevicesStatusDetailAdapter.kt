/*
 * Lists devices grouped by department, showing for each its name and a colored count over the
 * total. The count is either the offline or the online number, depending on a flag set by the
 * caller. One StringBuilder owned by the adapter is reused to build the HTML for each row.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.databinding.ItemDeviceStatusDetailBinding
import com.teldatro.model.ungroup.WhetherOnlineDeviceEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DevicesStatusDetailAdapter(activity: Activity) : BaseRecyclerViewAdapter<WhetherOnlineDeviceEntity>(activity) {
    private var isShowOffline = true
    private val builder: StringBuilder

    init {
        builder = StringBuilder()
    }

    /**
     * Affects only rows bound afterwards; rows already shown keep their text until they are
     * rebound.
     */
    fun setShowOffline(showOffline: Boolean) {
        isShowOffline = showOffline
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDeviceStatusDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The adapter itself handles clicks on every row root.
        binding.root.setOnClickListener(this)
        return DevicesStatusDetailHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is DevicesStatusDetailHolder) {
            (holder as DevicesStatusDetailHolder).onBindViewHolder(position)
        }
    }

    inner class DevicesStatusDetailHolder(var binding: ItemDeviceStatusDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBindViewHolder(position: Int) {
            val entity = mList[position]
            binding.tvStoreName.text = entity.deptName
            // Clearing the shared builder first keeps the previous row's text out; with offline
            // shown, 3 offline of 10 becomes a red 3 followed by a grey /10.
            builder.setLength(0)
            builder.append("<html><body>")
            if (isShowOffline)
                builder.append("<font color=\"#FF6B6B\" >" + entity.offlineNum + "</font>")
            else
                builder.append("<font color=\"#56CC87\" >" + entity.onlineNum + "</font>")
            builder.append("<font color=\"#999999\" >/" + entity.totalNum + "</font>")
            builder.append("</body></html>")
            binding.tvProportion.text = Html.fromHtml(builder.toString().trim(), Html.FROM_HTML_MODE_COMPACT)
        }
    }
}
