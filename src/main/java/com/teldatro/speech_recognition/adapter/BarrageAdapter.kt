/*
 * Binds recognized speech entries (time, speaker name and recognized text) into list rows, and
 * highlights the configured key words inside the text. The key word list is set from outside
 * through setKeyWords and is read on every bind. When that list or the text is empty, the text is
 * shown as plain text. Otherwise the text is HTML-escaped, each key word is wrapped in a coloured
 * font tag, and the result is parsed back with Html.fromHtml.
 */
package com.teldatro.speech_recognition.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.speech.BarrageBean
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.speech_recognition.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.lib_utils.ListUtils

class BarrageAdapter(context: Activity) : BaseRecyclerViewAdapter<BarrageBean>(context) {
    /**
     * Starts empty, so rows bound before setKeyWords is called show plain text.
     */
    private var keyWords: List<SpeechKeyWord> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_barrage, parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        holder.tvTime.text = mList[position].simpleTime
        holder.tvName.text = (mList[position].name)
        var content = mList[position].identifyContent
        if (ListUtils.isEmpty(keyWords) || TextUtils.isEmpty(content)) {
            holder.tvContent.text = content
        } else {
            // Escaping first keeps characters such as < or & in recognized speech from being read
            // as markup. Each key word is escaped too so it still matches, e.g. "a&b" becomes
            // "a&amp;b" on both sides.
            content = TextUtils.htmlEncode(content)
            // Wrap every key word occurrence in a highlight colour
            for (keyWord in keyWords) {
                // An empty key word would match between every character, so it is skipped.
                if (TextUtils.isEmpty(keyWord.voiceKeyWords)) continue
                val keyWordStr = TextUtils.htmlEncode(keyWord.voiceKeyWords)
                // Each key word is matched as plain text, and every match is wrapped in a font tag.
                content = content.replace(keyWordStr, "<font color=" +
                        "${mActivity.resources.getColor(R.color.color_FFFF6300)}>$keyWordStr</font>")
            }
            holder.tvContent.text = (Html.fromHtml(content))
        }
    }

    /**
     * Only swaps the list; rows already on screen change only when they are rebound.
     */
    fun setKeyWords(keyWords: List<SpeechKeyWord>?) {
        this.keyWords = keyWords as List<SpeechKeyWord>
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTime: TextView = view.findViewById(R.id.tv_time)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
    }

}
