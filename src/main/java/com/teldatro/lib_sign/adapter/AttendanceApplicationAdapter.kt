/*
 * Lays out attendance-application entries as tiles in a three-column grid, with header and footer
 * rows handled by the base adapter. Each tile gets fixed layout params when its holder is created:
 * either a third of the screen width or a given width, always 100 dp high.
 * AttendanceApplicationEntity items get the normal view type and are filled with icon, name and
 * position tag; any other item is blank and left unbound. Tile taps go to the TileButton listener
 * that is set when a row binds.
 */
package com.teldatro.lib_sign.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_sign.R
import com.teldatro.model.sign.AttendanceApplicationEntity
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.TileButton

@Deprecated("")
class AttendanceApplicationAdapter : BaseFootHeadRecyclerViewAdapter<Any?> {
    private var listener: TileButton.onTileButtonClickListener? = null
    /**
     * The column count sets both the tile width and the full-row span of header and footer.
     */
    private val GRID_COLUMN_NUM = 3
    /**
     * Every holder is given these params, so all tiles have one size.
     */
    private val itemParams: ViewGroup.LayoutParams

    constructor(activity: Activity) : super(activity) {
        // Integer division, so on a 1080-pixel-wide screen each tile is 360 pixels wide and any
        // remainder is dropped.
        val w = (DeviceUtils.getScreenSize(activity.applicationContext).x / GRID_COLUMN_NUM)
        itemParams = LinearLayout.LayoutParams(w, DensityUtils.dip2px(activity, 100f))
    }

    /**
     * Lets the caller fix the tile width instead of deriving it from the screen.
     */
    constructor(activity: Activity?, itemWidth: Int) : super(activity) {
        itemParams = LinearLayout.LayoutParams(itemWidth, DensityUtils.dip2px(activity, 100f))
    }

    override fun onBindViewExceptFH(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as TypeAttenaceViewHolder
        val type = getViewTypeExceptFH(position)
        if (type == TYPE_TYPE_NORMAL) {
            val entity = mList[position] as AttendanceApplicationEntity
            if (holder.tbItem != null) holder.tbItem!!.setDrawableResource(entity.iconId)
            if (holder.tbItem != null) holder.tbItem!!.setText(entity.name)
            // The position is stored as the tag so the listener can tell which tile was pressed.
            if (holder.tbItem != null) holder.tbItem!!.setTag(position)
            // Attached only if a listener exists at bind time, so one set later reaches only rows
            // bound after that.
            if (listener != null) {
                if (holder.tbItem != null) holder.tbItem!!.setOnTileButtonClickListener(listener)
            }
        }
    }

    fun setOnTileButtonClickListener(listener: TileButton.onTileButtonClickListener?) {
        this.listener = listener
    }

    override fun onBindHeaderView(headerView: View) {}
    override fun onBindFooterView(footerView: View) {}
    override fun getViewTypeExceptFH(position: Int): Int {
        // A null item throws here.
        val obj = mList[position]!!
        return if (obj is AttendanceApplicationEntity) {
            TYPE_TYPE_NORMAL
        } else {
            TYPE_DEFAULT_BLANK
        }
    }

    override fun onCreateHolderExceptFH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_attendance_application,
            parent, false
        )
        // Every view type inflates the same tile layout, and the row's own click goes to the
        // adapter cast to View.OnClickListener.
        val holder: RecyclerView.ViewHolder = TypeAttenaceViewHolder(v)
        v?.setOnClickListener(this as View.OnClickListener)
        return holder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Header and footer fill all three columns and every other row takes one; other layout
            // managers are left unchanged.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    return if (type == TYPE_HEAD || type == TYPE_FOOT) {
                        GRID_COLUMN_NUM
                    } else {
                        1
                    }
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    private inner class TypeAttenaceViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tbItem: TileButton? = null

        init {
            tbItem = itemView.findViewById<View>(R.id.tb_item) as TileButton
            // Applies the shared tile size as each holder is created.
            itemView.layoutParams = itemParams
        }
    }

    companion object {
        const val TYPE_TYPE_NORMAL = 1
    }
}
