/*
 * RecyclerView with the three usual view constructors, overriding getContextMenuInfo to return its
 * own stored field instead of the inherited result.
 */
package com.teldatro.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import androidx.recyclerview.widget.RecyclerView

class CustomerRecyclerViewWithContextMenu : RecyclerView {

    /** 获得菜单的额外信息  */
    private var mContextInfo: ContextMenu.ContextMenuInfo? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The returned value is the private field, which stays null unless it is assigned.
     */
    override fun getContextMenuInfo(): ContextMenu.ContextMenuInfo? {
        return mContextInfo
    }
}
