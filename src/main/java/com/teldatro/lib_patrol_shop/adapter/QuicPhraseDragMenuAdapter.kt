/*
 * Shows quick phrases in a RecyclerView that can be reordered by dragging and removed through a
 * popup. Tapping a row opens a delete popup anchored to that row; tapping delete only reports the
 * index and item to the QuickPhraseCallback, and the adapter does not remove anything itself. A
 * long press, or a touch that moves after more than SPACE_TIME milliseconds, starts a drag through
 * the supplied ItemTouchHelper. Move events then arrive at onItemMove, which swaps entries in
 * mList and notifies both the RecyclerView and the callback. The helper and callback are optional;
 * when either is null, drags or reports silently do nothing.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.listener.OnItemMoveListener
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.socks.library.KLog
import java.util.Collections

class QuicPhraseDragMenuAdapter : BaseRecyclerViewAdapter<QuickPhrase>, OnItemMoveListener {

    constructor(activity: Activity) : super(activity)

    constructor(
        activity: Activity,
        allList: List<QuickPhrase>,
        itemTouchHelper: ItemTouchHelper?,
        callback: QuickPhraseCallback?
    ) : this(activity) {
        this.mItemTouchHelper = itemTouchHelper
        // Appends a snapshot of allList to the list inherited from the base adapter, so later
        // changes to allList are not seen here.
        mList.addAll(allList.toList())
        KLog.i(TAG, "mList.size:" + mList.size)
        this.callback = callback
    }

    private val TAG: String = "QuicPhraseDragMenuAdapter"
    /**
     * SPACE_TIME is in milliseconds. startTime is one field shared by every row; it holds the last
     * ACTION_DOWN time and goes back to 0 on up or cancel.
     */
    private val SPACE_TIME: Long = 100
    private var startTime: Long = 0

    private var deletePopupWindow: PopupWindow? = null
    /**
     * Index of the row whose delete popup is open, or -1 when no popup is showing.
     */
    private var currentDeletePosition: Int = -1
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var callback: QuickPhraseCallback? = null

    fun setCallback(callback: QuickPhraseCallback?) {
        this.callback = callback
    }

    fun setItemTouchHelper(itemTouchHelper: ItemTouchHelper?) {
        this.mItemTouchHelper = itemTouchHelper
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_simple_text_quick_input, parent, false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val item = list[position]!!
        holder.tvName?.text = item.quickPhrases
        KLog.i(TAG, "position:" + position + " , text:" + item.quickPhrases)
        // adapterPosition is read at click time, so it reflects moves made after binding, while
        // item is the object captured when the row was bound.
        holder.rootLayout?.setOnClickListener { view ->
            showDeletePopup(view!!, holder.adapterPosition, item)
        }
        holder.rootLayout?.setOnLongClickListener {
            mItemTouchHelper?.startDrag(holder)
            // Returning true consumes the long press so it does not also count as a click.
            true
        }
        // Start dragging once the finger has been down longer than SPACE_TIME and moves
        holder.rootLayout?.setOnTouchListener { view, event ->
            when (MotionEventCompat.getActionMasked(event)) {
                MotionEvent.ACTION_DOWN -> {
                    startTime = System.currentTimeMillis()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Example: down at t=1000 and a move at t=1150 gives 150 > 100, so the drag
                    // starts; a move at t=1050 does not.
                    val shouldStart = System.currentTimeMillis() - startTime > SPACE_TIME
                    if (shouldStart) {
                        mItemTouchHelper?.startDrag(holder)
                    }
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    startTime = 0
                }
            }
            // Returning false leaves the event unconsumed, so the click and long-click listeners
            // above still fire.
            false
        }
    }

    private fun showDeletePopup(anchor: View, index: Int, data: QuickPhrase) {
        // Closes any open popup first, so at most one delete popup exists at a time.
        deletePopupWindow?.dismiss()

        val contentView =
            LayoutInflater.from(mActivity).inflate(R.layout.popup_quick_phrase_delete, null)
        contentView.findViewById<TextView>(R.id.delete_tv).setOnClickListener {
            // The receiver must remove the item from the list and notify the adapter; nothing here
            // changes mList.
            callback?.onItemRemoved(index, data)
            deletePopupWindow?.dismiss()
            deletePopupWindow = null
        }

        val popup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Outside-touchable together with a non-null background lets a tap outside the popup
        // dismiss it.
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs however the popup closes, whether by the delete tap or an outside touch, and clears
        // both fields.
        popup.setOnDismissListener {
            deletePopupWindow = null
            currentDeletePosition = -1
        }

        deletePopupWindow = popup
        currentDeletePosition = index

        // Measures the content before it is shown, because its natural width is needed to compute
        // the x offset.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = contentView.measuredWidth
        val height = contentView.measuredHeight

        // Align the popup's right edge with the anchor's right edge, at half the anchor's height
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // Example: an anchor at window x=40 and width 600, with a popup 200 wide, gives x=440. An
        // anchor at y=300 and height 120 gives y=360.
        val xOffset = location[0] + anchor.width - width
        val yOffset = location[1] + anchor.height / 2

        deletePopupWindow?.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Exchanges the two entries; for adjacent positions this is the same as moving one item by
        // one step.
        Collections.swap(mList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        callback?.onItemMoved(fromPosition, toPosition)
    }

    /**
     * Inner class so it can use the adapter's TAG; leftIv is looked up but not used by the
     * adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootLayout: ConstraintLayout? = null
        var leftIv: ImageView? = null
        var tvName: TextView? = null

        init {
            KLog.i(TAG, "itemview :" + itemView)
            rootLayout = itemView.findViewById(R.id.root_view)
            leftIv = itemView.findViewById(R.id.left_iv)
            tvName = itemView.findViewById(R.id.content_tv)
        }
    }

}
