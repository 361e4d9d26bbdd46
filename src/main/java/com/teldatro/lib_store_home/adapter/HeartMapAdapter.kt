/*
 * Supplies an IndicatorViewPager with one fragment page for each entry in fragments and one text
 * tab for each entry in tabs. Tab views are reused when the pager passes a convertView. Otherwise
 * they are inflated from item_textview_limit. Each tab gets 12dp of horizontal padding, and its
 * label is passed through StringUtils.handleText2 with a value of 18.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.teldatro.lib_common.R
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.shizhefei.view.indicator.IndicatorViewPager

/**
 * 1.通用的viewpager
 * 2.支持静态tab
 *
 */
class HeartMapAdapter(private val context: Context,
                      fragmentManager: FragmentManager, private val fragments: List<Fragment>, private val tabs: List<String>) : IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {

    override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View? {
        val view: View
        var itemView: TextView? = null

        var convertViewTemp = convertView
        if (convertViewTemp == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_textview_limit, container, false)
        } else {
            view = convertViewTemp
        }
        // The layout's root must be a TextView, or this cast throws ClassCastException.
        itemView = view as TextView?

        val padding = DensityUtils.dip2px(context.applicationContext, 12f)

        // 只有一个tab时宽度铺满
        if (tabs.size == 1 && itemView != null) {
            val layoutParams = itemView.layoutParams

            // If layoutParams is null, the full-width setting is silently skipped.
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        itemView?.setPadding(padding, 0, padding, 0)
        // tabs[position] requires tabs to hold at least getCount() entries, or this throws
        // IndexOutOfBoundsException.
        itemView?.text = StringUtils.handleText2(tabs[position], 18)

        return view
    }

    /**
     * The page count comes from fragments alone. Extra entries in tabs are never shown.
     */
    override fun getCount() = fragments.size

    override fun getFragmentForPage(position: Int) = fragments[position]
}
