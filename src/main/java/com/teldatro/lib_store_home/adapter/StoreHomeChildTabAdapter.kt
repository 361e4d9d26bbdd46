/*
 * Renders a row of child tabs from MenuConfigModel entries, marking the entry at recentPosition as
 * selected and showing a dot when the model asks for one. Clicks only report the position to
 * OnItemClickListener, and recentPosition is public and read only during binding. The count and
 * items come from this adapter's own datas list. updateDotItem and setShowType change state and
 * then redraw one row or all rows.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemStoreHomeChildTabBinding
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.socks.library.KLog

/**
 * datas is a var, and reassigning it triggers no notify call from this adapter.
 */
class StoreHomeChildTabAdapter(
    val activity: Activity,
    var datas: List<MenuConfigModel>,
    val listener: OnItemClickListener
) :
    BaseRecyclerViewAdapter<MenuConfigModel>(
        activity
    ) {

    /**
     * A value of 0 picks the child_tab_selector background, and any other value picks
     * child_tab_selector2.
     */
    private var showType: Int = 0

    /**
     * Compared with each row's position during bind; writing it does not redraw rows.
     */
    var recentPosition: Int = 0

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemStoreHomeChildTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreHomeChildTabViewHolder(binding)
    }

    inner class StoreHomeChildTabViewHolder constructor(val binding: ItemStoreHomeChildTabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        /**
         * Skips positions outside datas, which can occur when datas is reassigned without a
         * notify; the row then keeps its previous binding.
         */
        if (position < 0 || position >= datas.size) {
            KLog.w(TAG, "Invalid position: $position, datas.size: ${datas.size}")
            return
        }

        if (holder is StoreHomeChildTabViewHolder) {
            val model = datas[position]
            holder.binding.tvDot.visibility = if (model.showDot) View.VISIBLE else View.GONE
            // Selection is recomputed from recentPosition on every bind and written back into the
            // model, so model.select reflects the last bind, not a click.
            model.select = position == recentPosition
            holder.binding.tvChildTab.text = model.moduleDesc
            holder.binding.tvChildTab.setTextColor(if (model.select) ContextCompat.getColor(activity, R.color.main_text_yellow_color) else ContextCompat.getColor(activity, R.color.color_7F7F7F))
            holder.binding.tvChildTab.setBackgroundResource(if (showType == 0) R.drawable.child_tab_selector else R.drawable.child_tab_selector2)
            // Setting isSelected switches the selector drawable into its selected state.
            holder.binding.tvChildTab.isSelected = model.select
            // The lambda captures the bind-time position.
            holder.binding.tvChildTab.setOnClickListener { listener.onItemClick(position) }
        }
    }


    /**
     * Out-of-range positions are ignored. The model is updated at once, but notifyItemChanged is
     * posted to the main looper, so it runs on the main thread whichever thread calls this.
     */
    fun updateDotItem(position: Int, showDot: Boolean) {
        if (position < 0 || position >= datas.size) {
            return
        }

        datas[position].showDot = showDot
        Handler(Looper.getMainLooper()).post {
            notifyItemChanged(position)
        }
    }

    /**
     * The count comes from datas rather than the base class list, so it stays consistent with
     * getItem and onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return datas.size;
    }

    /**
     * Indexes datas directly, so an out-of-range position throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): MenuConfigModel {
        return datas[position];
    }

    fun setShowType(showType: Int) {
        this.showType = showType
        // Every row's background depends on showType, so all rows are redrawn.
        notifyDataSetChanged()
    }

    companion object {
        private val TAG = StoreHomeChildTabAdapter::class.java.simpleName
    }
}
