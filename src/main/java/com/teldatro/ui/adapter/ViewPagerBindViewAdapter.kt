/*
 * Pages through a fixed list of prebuilt view bindings, one per position, and passes each binding
 * with its position to the bindView callback when it is bound.
 */
package com.teldatro.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewPagerBindViewAdapter(
    private val bindings: List<ViewBinding>,
    private val bindView: (binding: ViewBinding, position: Int) -> Unit
) : RecyclerView.Adapter<ViewPagerBindViewAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        /**
         * viewType equals position, so each binding backs exactly one holder and is never shared
         * between pages.
         */
        val binding = bindings[viewType]
        /**
         * Each page is sized to fill its parent in both directions.
         */
        binding.root.layoutParams =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(bindings[viewType]);
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindView(holder.binding, position)
    }

    override fun getItemCount(): Int {
        return bindings.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
