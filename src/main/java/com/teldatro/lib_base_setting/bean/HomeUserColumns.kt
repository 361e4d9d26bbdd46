package com.teldatro.lib_base_setting.bean

/**
 * One column of the user's home page, as teldatro-privilege/app-home-column/getUserColumns lists
 * them in order; columnName names the card (TODO_MESSAGE, LATEST_NEWS, ...).
 */
class HomeUserColumns {
    var columnName: String? = null
}
