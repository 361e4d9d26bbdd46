package com.teldatro.train.adapters

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.core.content.ContextCompat
import com.teldatro.model.train.ChatEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemChatmsgBinding

/**
 * The live room's chat lines, one "sender: text" row per ChatEntity, the sender's name coloured by
 * the line's type (0 a room notice, 1 a like, 2 the user's own message). The rows are as wide as
 * the list, and the list shows its newest line after each change.
 */
class ChatMsgListAdapter(
    private val context: Context,
    private val listView: ListView,
    private val list: ArrayList<ChatEntity>
) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): ChatEntity = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) {
            ItemChatmsgBinding.inflate(LayoutInflater.from(context), parent, false).also { it.root.tag = it }
        } else {
            convertView.tag as ItemChatmsgBinding
        }
        val entity = list[position]
        val name = (entity.senderName ?: "") + ": "
        val line = SpannableStringBuilder(name).append(entity.context ?: "")
        val nameColor = when (entity.type) {
            1 -> R.color.live_chat_name_like
            2 -> R.color.live_chat_name_self
            else -> R.color.live_chat_name_notice
        }
        line.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, nameColor)), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.sendcontext.fixViewWidth(listView.width.toFloat())
        binding.sendcontext.text = line
        return binding.root
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        listView.post { listView.setSelection(count - 1) }
    }
}
