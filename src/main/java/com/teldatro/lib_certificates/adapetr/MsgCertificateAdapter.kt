/*
 * Lists certificate messages, each with its time, title and content, plus an action label. status
 * 0 shows a dot and colors the label yellow. Any other status hides the dot and colors the label
 * with color_E6E6E6. Tapping the action label passes that message to the callback lambda.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemCertificateMsgBinding
import com.teldatro.model.certificate.Certificate
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class MsgCertificateAdapter(
    activity: Activity?,
    private val callback: (Certificate) -> Unit
) : BaseRecyclerViewAdapter<Certificate>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflation uses parent.context, so it does not rely on the nullable activity given to the
        // constructor, although the colors below are still resolved through mActivity.
        val binding = ItemCertificateMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val item = mList[position]

        holder.binding.certificateMsgTime.text = item.createTime
        holder.binding.receptionNotice.text = item.title
        holder.binding.certificateMsgContent.text = item.content

        if (item.status == 0) {
            holder.binding.littleSpot.visibility = View.VISIBLE
            holder.binding.certificateMsgHandle.setTextColor(
                ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)
            )
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
            // between the two states.
            holder.binding.littleSpot.visibility = View.INVISIBLE
            holder.binding.certificateMsgHandle.setTextColor(
                ContextCompat.getColor(mActivity, R.color.color_E6E6E6)
            )
        }

        // A new listener is set on every bind and captures the item for this position, so a
        // recycled holder reports its current message.
        holder.binding.certificateMsgHandle.setOnClickListener {
            callback.invoke(item)
        }
    }

    /**
     * Exposes the binding so onBindViewHolder can set the views directly.
     */
    private class ViewHolder(
        var binding: ItemCertificateMsgBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
