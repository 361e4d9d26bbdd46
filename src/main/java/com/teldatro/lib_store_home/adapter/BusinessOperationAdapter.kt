/*
 * Binds business operation rows with a title, a creator-and-time line, content, and a nested list
 * of attachments shown through BusinessOperationFileAdapter.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.model.BusinessOperationModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class BusinessOperationAdapter(
    val context: Context,
    layoutId: Int,
    datas: List<BusinessOperationModel>
) :
    CommonAdapter<BusinessOperationModel>(context, layoutId, datas) {
    override fun convert(viewHolder: ViewHolder, model: BusinessOperationModel, i: Int) {
        viewHolder.setText(R.id.tv_operation_title, model.title.orEmpty())
        // Creator and time are joined by two spaces, and the time's T separator becomes a space; a
        // null creator or time leaves only its own part empty.
        val metaText = buildString {
            append(model.createShowName.orEmpty())
            append("  ")
            append(model.createTime?.replace("T", " ").orEmpty())
        }
        viewHolder.setText(R.id.tv_operation_subtitle, metaText)
        viewHolder.setText(R.id.tv_operation_content, model.content.orEmpty())

        val filesRecyclerView = viewHolder.getView<RecyclerView>(R.id.rv_operation_files)
        // A null attachment list counts as empty, which hides the nested list.
        val attachments = model.attachList.orEmpty()
        if (attachments.isEmpty()) {
            filesRecyclerView.visibility = View.GONE
        } else {
            filesRecyclerView.visibility = View.VISIBLE
            // A new layout manager and adapter are set on each bind, so a recycled row never shows
            // a previous item's files; the adapter gets a mutable copy of the list.
            filesRecyclerView.layoutManager = LinearLayoutManager(context)
            filesRecyclerView.adapter = BusinessOperationFileAdapter(
                context,
                R.layout.item_business_operation_file,
                attachments.toMutableList()
            )
        }
    }
}
