/*
 * Contract for returning a View for a window ID, given an optional content view and parent.
 */
package com.lc.media.components.ui.adapter

import android.view.View
import android.view.ViewGroup

/**
 * 描述: 封面适配器接口，充当适配器模式的Adapter
 */
interface CoverViewAdapter {

    fun getView(winID: Int, contentView: View?, viewGroup: ViewGroup?): View

}
