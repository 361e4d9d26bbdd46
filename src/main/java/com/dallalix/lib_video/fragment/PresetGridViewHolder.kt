package com.dallalix.lib_video.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.oblaria.lib_video.R
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.model.ungroup.PresettingInfo

class PresetGridViewHolder constructor(private val fragment: VideoPlayFloatingFragment) :
    ViewHolderBase<PresettingInfo?>() {
    private var tvpreset: TextView? = null

    override fun createView(layoutInflater: LayoutInflater): View {
        val view = layoutInflater.inflate(
            R.layout.item_grid_preset, null
        )
        tvpreset = view.findViewById<View>(R.id.tv_grid_preset) as TextView
        return view
    }

    override fun showData(position: Int, itemData: PresettingInfo?) {
        // A null item leaves the cell as it was last drawn.
        itemData?.let{
            val presetName = it.name
            tvpreset?.text = presetName

            // Both branches set the background and text colour. The cell at mCurrentPresetPos gets
            // the yellow style, and a redrawn cell never keeps the other state.
            if (position == fragment.mCurrentPresetPos) {
                tvpreset?.setBackgroundResource(R.drawable.textview_border_yello_stroke)
                tvpreset?.setTextColor(fragment.resources.getColor(R.color.main_text_yellow_color))
            } else {
                tvpreset?.setBackgroundResource(R.drawable.textview_border_grey26)
                tvpreset?.setTextColor(fragment.resources.getColor(R.color.color_alpha_70_white))

            }
        }
    }

}
