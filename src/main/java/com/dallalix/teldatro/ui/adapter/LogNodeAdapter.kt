/*
 * Shows a flat list of LogNode entries as a tree-like file list in a RecyclerView. Each row gets
 * the file name, a left spacer sized by the node's level, and a folder or document icon. Clicks
 * are reported through onNodeClick with the node and its position. The adapter itself does not
 * expand folders; it only draws isExpanded as it is given.
 */
package com.dallalix.teldatro.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.model.LogNode

class LogNodeAdapter(
    private val nodes: List<LogNode>,
    private val onNodeClick: (LogNode, Int) -> Unit
) : RecyclerView.Adapter<LogNodeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_log_node, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val node = nodes[position]
        holder.bind(node)
        // The position is the one captured at bind time, and it is passed to the callback along
        // with the node.
        holder.itemView.setOnClickListener { onNodeClick(node, position) }
    }

    override fun getItemCount(): Int = nodes.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.node_icon)
        private val name: TextView = itemView.findViewById(R.id.node_name)
        private val indent: View = itemView.findViewById(R.id.node_indent)

        fun bind(node: LogNode) {
            name.text = node.file.name

            // 设置缩进
            val indentWidth = node.level * 50 // 根据层级设置缩进
            // The width is in pixels, so level 2 gives a 100-pixel spacer. Writing layoutParams
            // back makes the view apply the new width.
            val params = indent.layoutParams
            params.width = indentWidth
            indent.layoutParams = params


            // 设置图标
            if (node.isDirectory) {
                icon.setImageResource(
                    if (node.isExpanded) R.drawable.ico_folder_open else R.drawable.icon_folder
                )
            } else {
                icon.setImageResource(R.drawable.file_document_normal)
            }
        }
    }
}
