/*
 * Builds and fills one cell of the preset grid shown by VideoPlayFragment. createView inflates the
 * cell and keeps its TextView, which showData then uses. showData sets the preset name and
 * highlights the cell whose position equals the fragment's mCurrentPresetPos. It also shows an end
 * icon when the preset's isWatching is 1.
 */
package com.dallalix.lib_video.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.oblaria.lib_video.R
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.model.ungroup.PresettingInfo

class PresetGridViewHolder(private val fragment: VideoPlayFragment) : ViewHolderBase<PresettingInfo?>() {
    private var tvpreset: TextView?=null

    override fun createView(layoutInflater: LayoutInflater): View {
        val view =
            layoutInflater.inflate(R.layout.item_grid_preset, null)
        tvpreset = view.findViewById<View>(R.id.tv_grid_preset) as TextView
        return view
    }

    override fun showData(position: Int, itemData: PresettingInfo?) {
        // A null item leaves the cell exactly as it was.
        itemData?.apply {
            val presetName = name
            tvpreset?.text=presetName
            // Only the cell at the fragment's current preset position gets the yellow border and
            // text; every other cell gets the grey border.
            if (position == fragment.mCurrentPresetPos) {
                tvpreset?.setBackgroundResource(R.drawable.textview_border_yellow_1a)
                tvpreset?.setTextColor(fragment.getResources().getColor(R.color.main_text_yellow_color))
            } else {
                tvpreset?.setBackgroundResource(R.drawable.textview_border_grey26)
                tvpreset?.setTextColor(fragment.resources.getColor(R.color.color_alpha_70_white))
            }

            // Any value other than 1, including 0, clears all four compound drawables.
            if (isWatching==1){
                tvpreset?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ico_nail_s_white, 0)
            }else{
                tvpreset?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

        }
    }

}
