/*
 * Styles a preset label in one of three ways. The first is a grey "pressed" look while the
 * fragment's long-press popup is showing for this position. The second is the orange selected look
 * for mCurrentPos. The third is the plain default. In every state, an item with isWatching == 1
 * gets a pin icon at its start edge. The icon is black on the light backgrounds and white on the
 * orange one. Everything is read from the fragment's shared fields, so the adapter has to be
 * refreshed after those fields change.
 */
package com.dallalix.lib_video.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.oblaria.lib_video.R
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.model.ungroup.PresettingInfo

class PresetViewHolder(
    private val fragment: VideoPictureFragment
) : ViewHolderBase<PresettingInfo>() {
    private var tvpreset: TextView? = null

    override fun createView(layoutInflater: LayoutInflater): View {
            val view = layoutInflater.inflate(R.layout.video_play_grid_preset, null)
            tvpreset = view.findViewById(R.id.tv_grid_preset)
            return view
        }

    override fun showData(position: Int, itemData: PresettingInfo?) {
            itemData?.let {
                val name = it.name
                tvpreset?.text = name
                // The popup check comes first, so it wins over the selection. For example, with
                // the popup showing, mLongPressPos = 2 and mCurrentPos = 2, item 2 is drawn grey,
                // not orange.
                if (fragment.mIsPopupShowing && position == fragment.mLongPressPos) {
                    tvpreset?.setBackgroundResource(R.drawable.bg_rect_solid_e5e5e5_radius_4)
                    tvpreset?.setTextColor(fragment.resources.getColor(R.color.color_FF33333))
                    //长按后判断是否已经设为关注
                    if (it.isWatching == 1) {
                        tvpreset?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_nail_s_black, 0, 0, 0)
                    } else {
                        // Passing zeros removes any start icon. This is needed because cells are
                        // reused, and a pin set for an earlier item would otherwise stay.
                        tvpreset?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                } else if (position == fragment.mCurrentPos) {
                    // The selected item uses an orange fill, so the text and the pin icon switch
                    // to white to stay readable.
                    tvpreset?.setBackgroundResource(R.drawable.bg_rect_solid_radius4_ff9900)
                    tvpreset?.setTextColor(Color.WHITE)
                    //动态修改item的左图标
                    if (it.isWatching == 1) {
                        tvpreset?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_nail_s_white, 0, 0, 0)
                    } else {
                        tvpreset?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                } else {
                    // In the default state the text is dark on a light fill, so the pin uses the
                    // black variant.
                    tvpreset?.setBackgroundResource(R.drawable.bg_rect_solid_f7f7f7_radius_4)
                    tvpreset?.setTextColor(fragment.resources.getColor(R.color.color_FF33333))
                    //动态修改item的左图标
                    if (it.isWatching == 1) {
                        tvpreset?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_nail_s_black, 0, 0, 0)
                    } else {
                        tvpreset?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            }
        }
}
