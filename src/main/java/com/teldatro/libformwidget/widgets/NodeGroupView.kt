/*
 * Builds a titled section whose child rows go into the container returned by getItemGroupView. The
 * expand arrow toggles that container's visibility, but it starts hidden.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.libformwidget.R
import com.teldatro.widget.ExpandIconView

class NodeGroupView(mContext: Context, title: String) : LinearLayout(mContext) {

    private lateinit var expandArrow: ExpandIconView
    private lateinit var llItems : LinearLayout
    private lateinit var rootView: LinearLayout
    private lateinit var tvTitle : TextView

    init {
        initView(mContext)

        tvTitle.text = title
    }

    fun getItemGroupView() = llItems

    private fun initView(context: Context) {
        // Inflating with this view as root attaches the layout and returns this view, so the cast
        // holds.
        rootView = inflate(context, R.layout.view_node_group, this) as LinearLayout
        tvTitle = rootView.findViewById(R.id.tv_title)
        llItems = rootView.findViewById(R.id.ll_items)
        expandArrow = rootView.findViewById<ExpandIconView>(R.id.expand_arrow)

        expandArrow.setOnClickListener {
            // isExpand is read before switchState runs, so an expanded arrow collapses the items
            // and a collapsed one shows them.
            llItems.visibility = if (expandArrow.isExpand) View.GONE else View.VISIBLE
            expandArrow.switchState(true)
        }

        expandArrow.visibility = View.GONE
    }
}
