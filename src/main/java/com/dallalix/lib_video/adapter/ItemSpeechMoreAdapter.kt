/*
 * Renders speech records as rows showing time, speaker name and message. Words from the keyword
 * list are highlighted inside the message. The message and each keyword are HTML-escaped before
 * the markup is built, so the only tags parsed by Html.fromHtml are the inserted font tags. A row
 * click hands that record's voiceTime to speechMoreCallback.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

class ItemSpeechMoreAdapter(
    activity: Activity?,
    var speechMoreCallback: SpeechMoreCallback
) : BaseRecyclerViewAdapter<SpeechKeyWord?>(activity) {

    /**
     * Starts empty. Setting it to null or an empty list leaves messages unhighlighted.
     */
    private var keyWords: List<SpeechKeyWord?>? = java.util.ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_speech, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // The voiceTime string is reformatted to the HH_MM_SS style. The !! throws if the entry is
        // null.
        holder.tvTime.text = DateChangeUtils.StringToString(
            mList[position]!!.voiceTime,
            DateChangeUtils.DateStyle.HH_MM_SS
        )
        holder.tvName.text = mList[position]!!.userName
        // Escaping first means a message such as "a<b" is shown as text instead of being read as a
        // tag.
        var tvContent: String? = mList[position]?.message?.let { TextUtils.htmlEncode(it) }
        // Each keyword is matched as plain text, and every match is wrapped in a font tag
        // using color_FFFF6300.
        keyWords?.forEach {
            var voiceKeyWords = it?.voiceKeyWords
            voiceKeyWords?.takeIf { it.isNotEmpty() }?.let {
                // The keyword is escaped the same way as the message, so "a<b" becomes "a&lt;b" on
                // both sides and still matches.
                val encodedKeyWord = TextUtils.htmlEncode(it)
                tvContent = tvContent?.replace(
                    encodedKeyWord,
                    "<font color=" + mActivity.resources.getColor(R.color.color_FFFF6300) + ">" + encodedKeyWord + "</font>"
                )
            }
        }
        holder.tvContent.text = Html.fromHtml(tvContent)
        // The position comes from the bind, so the callback reads the entry at that index when
        // clicked.
        holder.itemView.setOnClickListener {
            speechMoreCallback.onItemClick(
                mList[position]!!.voiceTime
            )
        }
    }

    /**
     * Stores the list without rebinding; the highlights appear the next time rows are bound.
     */
    fun setKeyWords(keyWords: List<SpeechKeyWord?>?) {
        this.keyWords = keyWords
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)

    }

    /**
     * Implemented by the owner to react when a speech row is tapped.
     */
    interface SpeechMoreCallback {
        fun onItemClick(voiceTime: String?)
    }
}
