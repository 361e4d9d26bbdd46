package com.teldatro.model.crm

import android.graphics.drawable.Drawable

/**
 * An action button of a CRM detail screen's bottom bar (sorted by sort; the first ones shown, the
 * rest in a "more" list): type (which action), name, sort, icon, colorRes (a resolved text colour)
 * and canClick.
 */
class CrmBtnInfo {
    var type: Int = 0
    var name: String = ""
    var sort: Int = 0
    var icon: Drawable? = null
    var colorRes: Int = 0
    var canClick: Boolean = true
}
