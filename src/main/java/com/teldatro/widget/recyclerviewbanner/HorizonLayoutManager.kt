/*
 * Lays out items in a horizontal row, snaps the nearest item into place with a LinearSnapHelper,
 * and reports page changes to a MyLayoutManager.OnViewPagerListener. When attached to a
 * RecyclerView, it registers itself as the child attach listener and binds the snap helper, so
 * findSnapView works during scroll state changes. The snapped position is saved when a drag
 * begins. When scrolling goes idle, the listener gets onPageRelease and then onPageSelected, but
 * only if exactly one child is laid out and the snapped position has changed.
 */
package com.teldatro.widget.recyclerviewbanner

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 水平滑动需求
 */
class HorizonLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false),
                                               RecyclerView.OnChildAttachStateChangeListener {
    private var mPagerSnapHelper: LinearSnapHelper? = LinearSnapHelper()

    private var lastPosition = 0

    override fun onAttachedToWindow(view: RecyclerView) {
        // Removing before adding keeps a repeated attach from registering this listener twice.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
        this.mPagerSnapHelper?.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    override fun onChildViewAttachedToWindow(view: View) {
        // Fires on any attach that leaves exactly one child, which includes the first item laid
        // out.
        if (childCount == 1) {
            this.mOnViewPagerListener?.onInitComplete()
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {}

    private var mOnViewPagerListener: MyLayoutManager.OnViewPagerListener? = null

    fun setOnViewPagerListener(onViewPagerListener: MyLayoutManager.OnViewPagerListener?) {
        mOnViewPagerListener = onViewPagerListener;
    }


    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Records the page under the snap point as the drag starts; if there is none, the
                // method returns without recording anything.
                val view = mPagerSnapHelper?.findSnapView(this) ?: return
                lastPosition = getPosition(view);
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                val view = mPagerSnapHelper?.findSnapView(this)
                view?.let {
                    val position = getPosition(it)
                }
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                val view = mPagerSnapHelper?.findSnapView(this) ?: return
                val position = getPosition(view)
                mOnViewPagerListener?.let {
                    // Example: a drag starts on page 2 and settles on 3, so 2 != 3 and the
                    // listener gets onPageRelease, then onPageSelected(3, 3 == itemCount - 1). If
                    // it settles back on 2, nothing is reported.
                    if (this.childCount == 1 && lastPosition != position) {
                        it.onPageRelease();
                        it.onPageSelected(position, (position == itemCount - 1));
                    }
                }
            }
        }

        super.onScrollStateChanged(state);
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return super.computeVerticalScrollOffset(state);
    }

    /**
     * Reports horizontal scrolling as always possible.
     */
    override fun canScrollHorizontally(): Boolean {
        return true;
    }
}
