/*
 * Shows a reorderable list of top-level menu entries from the base class's mList, each labelled
 * with its description and a shown or closed status taken from isHidden. Tapping a row opens
 * StoreSubscribeActivity for a result, with request code 1000, passing the entry and its bound
 * position. Long press, or a move more than 100 ms after touch-down, starts a drag through the
 * supplied ItemTouchHelper. The helper's callback calls onItemMove, which reorders mList in place
 * and forwards the move to the optional listener.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemStoreHomeSubscribeParentBinding
import com.teldatro.lib_store_home.ui.StoreSubscribeActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.listener.HomePageItemDragHelperCallback
import com.teldatro.listener.OnItemMoveListener
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils

import java.io.Serializable

class StoreHomeSubscribeParentAdapter(activity: Activity?, private val mItemTouchHelper: ItemTouchHelper ) :
    BaseRecyclerViewAdapter<MenuConfigModel>(activity),OnItemMoveListener {

    private var mMoveListener: HomePageItemDragHelperCallback.OnHomePageItemMoveListener? = null

    /**
     * Touch-down time shared by all rows, reset to 0 on UP or CANCEL.
     */
    private var startTime: Long = 0

    fun setMoveListener(moveListener: HomePageItemDragHelperCallback.OnHomePageItemMoveListener?) {
        mMoveListener = moveListener
    }

    /**
     * Holds the row's view binding so bind code reaches its views directly.
     */
    inner class ParentViewHolder(val binding: ItemStoreHomeSubscribeParentBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemStoreHomeSubscribeParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParentViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if(viewHolder is ParentViewHolder){
            val model = mList[position]
            viewHolder.binding.apply {
                tvSubscribeParentName.text = model.moduleDesc
                // An isHidden of 0 shows the display label in dark text; any other value shows the
                // closed label in grey.
                when (model.isHidden) {
                    0 -> {
                        tvSubscribeParentStatus.text = mActivity.getString(R.string.str_display)
                        tvSubscribeParentName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                        tvSubscribeParentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                    }
                    else -> {
                        tvSubscribeParentStatus.text = mActivity.getString(R.string.str_close)
                        tvSubscribeParentName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                        tvSubscribeParentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    }
                }
                itemSubscribeParentLayout.setOnClickListener {
                    val bundle = Bundle()
                    // The cast throws if the model is not Serializable; INTENT_FROM carries the
                    // position this row was bound at.
                    bundle.putSerializable("INTENT_VALUE", model as Serializable)
                    bundle.putInt("INTENT_FROM",position)
                    IntentUtils.readyGoForResult(mActivity, StoreSubscribeActivity::class.java,bundle,1000)
                }
                itemSubscribeParentLayout.setOnLongClickListener(object :View.OnLongClickListener{
                    override fun onLongClick(p0: View?): Boolean {
                        mItemTouchHelper.startDrag(viewHolder)
                        return true
                    }
                })

                // Starts a drag on a move more than SPACE_TIME ms after touch-down; returning
                // false lets click and long-click handling still run.
                itemSubscribeParentLayout.setOnTouchListener { v, event ->
                    when (MotionEventCompat.getActionMasked(event)) {
                        MotionEvent.ACTION_DOWN -> {
                            startTime = System.currentTimeMillis()
                        }
                        MotionEvent.ACTION_UP -> {
                            startTime = 0
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            startTime = 0
                        }
                        MotionEvent.ACTION_MOVE -> if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                            mItemTouchHelper.startDrag(viewHolder)
                        }
                    }

                    false
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * 监听列表移动
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        try {
            // fromPosition and toPosition index mList directly; out-of-range values throw, and the
            // catch prints the exception.
            if (!ListUtils.isEmpty<MenuConfigModel>(mList)) {
                val value: MenuConfigModel = mList[fromPosition]
                mList.removeAt(fromPosition)
                mList.add(toPosition, value)
                notifyItemMoved(fromPosition, toPosition)
                mMoveListener?.onItemMove(fromPosition, toPosition, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Milliseconds between touch-down and a move before the move starts a drag.
         */
        private const val SPACE_TIME: Long = 100
    }
}
