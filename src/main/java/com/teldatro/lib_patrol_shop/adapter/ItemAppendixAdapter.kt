/*
 * Lists form entries by name. Tapping a row opens that form in a web view when it has a record id,
 * and otherwise shows a toast saying the form is not filled. The taskId given at construction is
 * sent with every page this adapter opens, and ItemAppendixGroupAdapter creates one of these for
 * each group it shows.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemItemFormBinding
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

class ItemAppendixAdapter(activity: Activity?, taskId: Int) : BaseRecyclerViewAdapter<FormElementVo>(activity) {
    var taskId = 0

    init {
        this.taskId = taskId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemItemFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val vo: FormElementVo = getList()[position]
        holder.binding.tvName.setText(vo.formName)
        // The listener is replaced on each bind, so the captured vo always matches the row
        // currently shown rather than the holder's previous item.
        holder.binding.getRoot().setOnClickListener(View.OnClickListener {
            // A null or non-positive formRecordId, such as 0, counts as not filled; the page path
            // then carries taskId, the record id and formFlowId.
            if (vo.formRecordId != null && vo.formRecordId!! > 0) {
                WebViewIntentUtils.startNewWebView(85, null, null, "webview/app-examine-add-approve/index.html#/apply-detail?inspectId=" + taskId + "&formId=" + vo.formRecordId + "&flowId=" + vo.formFlowId + "&type=apply", vo.formName)
            } else {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.appendix_form_not_filled))
            }
        })
    }

    private inner class ViewHolder(var binding: ItemItemFormBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
