/*
 * Shows a list of ActionModel entries as buttons in a RecyclerView, each labelled with its action
 * name, and reports a tapped entry through the ActionFuncCallBack passed in at construction.
 */
package com.teldatro.lib_base_webview.widget.action

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_base_webview.databinding.ItemActionButtonBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ActionFunctionAdapter(
    activity: Activity,
    val callback: ActionFuncCallBack
) : BaseRecyclerViewAdapter<ActionModel>(activity) {

    /**
     * Every view type gets the same button layout, so each holder created here is a
     * FooterViewHolder, which the cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemActionButtonBinding.inflate(LayoutInflater.from(mActivity),parent,false)
        return FooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FooterViewHolder).onBindContent(position)
    }

    interface ActionFuncCallBack{
        fun onActionClick(model:ActionModel)
    }

    inner class FooterViewHolder(private val binding:ItemActionButtonBinding): RecyclerView.ViewHolder(binding.root) {
        fun onBindContent(position: Int){
            val actionModel = getItem(position)
            binding.tvFileCount.text = actionModel.actionName
            // When tapped, the listener reads the item again at the bound position and hands it to
            // the callback.
            itemView.setOnClickListener {
                callback.onActionClick(getItem(position))
            }
        }
    }

}
