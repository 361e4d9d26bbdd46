package com.teldatro.lib_checkcenter.widgets

/** Told when the scene search popup (ScenerySearchWindow) closes, however it was closed. */
interface ISearchListener {
    fun onDismiss()
}
