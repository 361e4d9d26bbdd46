/*
 * Lists VoiceContentModel configurations and marks the current one. Each row compares its item
 * with currentConfigName and, on a match, shows the check icon and yellow text. Tapping a row
 * first notifies the optional callback, then makes that item current and rebinds every row, so the
 * old mark disappears. currentConfigName is public, but a change made from outside shows only when
 * the rows are next bound.
 */
package com.teldatro.lib_recognition_recorder.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_recognition_recorder.R
import com.teldatro.model.voice.VoiceContentModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SettingConfigAdapter(
    activity: Activity,
    callback: OnConfigClick?,
    currentConfigName: VoiceContentModel?
) : BaseRecyclerViewAdapter<VoiceContentModel>(activity) {
    private var callback: OnConfigClick? = callback
    /**
     * Null matches no row, so nothing is marked.
     */
    var currentConfigName: VoiceContentModel? = currentConfigName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_setting_config, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val config = list[position]
        holder.updateDetail(config)
    }

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvStoreName: TextView? = itemView.findViewById(R.id.tv_config_name)
        private val ivCurrentStoreIcon: ImageView? = itemView.findViewById(R.id.iv_config_selected)

        fun updateDetail(name: VoiceContentModel) {
            // Uses equals, so an equal but distinct instance also counts as selected.
            if (name == currentConfigName) {
                ivCurrentStoreIcon?.visibility = View.VISIBLE
                tvStoreName?.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            } else {
                // Both icon and color are reset, because a recycled holder may still show a
                // previous selection.
                ivCurrentStoreIcon?.visibility = View.GONE
                tvStoreName?.setTextColor(mActivity.resources.getColor(R.color.color_B3000000))
            }
            tvStoreName?.text = name.string
            // The callback runs before the selection changes, so inside configClick
            // currentConfigName still holds the previous choice.
            itemView.setOnClickListener {
                callback?.configClick(name)
                // mark the clicked item as the selected one and redraw the list
                currentConfigName = name
                // The whole list is refreshed because the previously selected row's position is
                // not tracked.
                notifyDataSetChanged()
            }
        }
    }

    interface OnConfigClick {
        fun configClick(name: VoiceContentModel)
    }
}
