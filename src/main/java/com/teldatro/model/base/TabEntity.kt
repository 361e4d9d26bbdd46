package com.teldatro.model.base

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A tab of a CommonTabLayout: its title and, for icon tabs, the selected and unselected icons
 * (0 when the tab has none).
 */
class TabEntity @JvmOverloads constructor(
    var title: String?,
    var selectedIcon: Int = 0,
    var unSelectedIcon: Int = 0
) : CustomTabEntity {

    /** An icon-only tab. */
    constructor(selectedIcon: Int, unSelectedIcon: Int) : this(null, selectedIcon, unSelectedIcon)

    override fun getTabTitle(): String? = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
