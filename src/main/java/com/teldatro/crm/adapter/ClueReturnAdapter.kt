/*
 * Shows ProblemFilterData items as radio buttons for a single choice. When a button's checked
 * state changes, bindContent makes that row's item the only checked one in the list. It then posts
 * a call that reports the item's id to the callback registered through setItemClickCallback.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ClueReturnAdapter constructor(activity: Activity) : BaseRecyclerViewAdapter<ProblemFilterData>(activity) {

    private var callback: IItemClickCallback? = null

    fun setItemClickCallback(callback: IItemClickCallback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClueReturnViewHolder(layoutInflater.inflate(R.layout.item_clue_return, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContent((holder as ClueReturnViewHolder), position)
    }

    private fun bindContent(holder: ClueReturnViewHolder, position: Int) {
        // The old listener is removed before isChecked is set, so restoring a recycled row's state
        // cannot fire the previous binding's listener and change the selection.
        holder.radioBtnLevel.setOnCheckedChangeListener(null)
        holder.radioBtnLevel.isChecked = list[position].isChecked
        holder.radioBtnLevel.text = list[position].name

        // Runs on both checking and unchecking. Either way the row's item is marked checked and
        // every other item is cleared.
        holder.radioBtnLevel.setOnCheckedChangeListener { button, isChecked ->
            for (i in 0 until list.size) {
                if (position == i) {
                    list[position].isChecked = true
                } else {
                    list[i].isChecked = false
                }
            }

            // The callback runs later on the looper of the thread that creates this Handler, not
            // during the check change. The id is read from list at that later time.
            Handler().post({
                if (callback != null) {
                    callback?.onItemClick(list[position].id)
                }
            })
        }
    }

    class ClueReturnViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var radioBtnLevel: RadioButton = view.findViewById(R.id.radio_btn_level)
    }

    interface IItemClickCallback {
        fun onItemClick(id: Int)
    }

}
