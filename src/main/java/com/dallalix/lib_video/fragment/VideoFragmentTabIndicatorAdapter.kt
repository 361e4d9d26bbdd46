/*
 * Supplies tab views for an indicator from a string array, one tab per entry. Each tab is a reused
 * or newly inflated TextView with 12dp side padding and no compound drawables. Clicking a tab
 * passes its position and label to the fragment's onTabClick.
 */
package com.dallalix.lib_video.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.oblaria.lib_video.R
import com.teldatro.utils.DensityUtils
import com.shizhefei.view.indicator.Indicator

class VideoFragmentTabIndicatorAdapter(private val arrayStrs: Array<String>, private val fragment: VideoFragment) : Indicator.IndicatorAdapter() {
    override fun getCount(): Int {
        return arrayStrs.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            // Inflated against the parent without attaching it, so the parent's layout params
            // apply. The layout root must be a TextView for the cast below to succeed.
            convertView = LayoutInflater.from(fragment.context).inflate(R.layout.item_textview, parent, false)
        }
        val textView = convertView as TextView
        // The !! throws if the fragment has no context when a tab view is built.
        val padding: Int = DensityUtils.dip2px(fragment.context!!.applicationContext, 12F)
        textView.setPadding(padding, 0, padding, 0)
        textView.text = arrayStrs[position]
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // The label is read from the TextView at click time rather than from the array.
        textView.setOnClickListener { fragment.onTabClick(position, textView.getText().toString()) }
        return convertView
    }
}
