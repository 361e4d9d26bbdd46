/*
 * Lays out items in a list and, through a CustomPagerSnapHelper, reports page changes to an
 * OnViewPagerListener. On attach it registers itself as the RecyclerView's child attach listener
 * and binds the snap helper, and each attach that leaves one child sends onInitComplete. The
 * snapped position is saved when a drag begins. When scrolling goes idle, the listener hears
 * onPageRelease and then onPageSelected, but only if exactly one child is laid out and that
 * position differs from the saved one.
 */
package com.teldatro.widget.recyclerviewbanner

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MyLayoutManager : LinearLayoutManager, RecyclerView.OnChildAttachStateChangeListener {

    private var mPagerSnapHelper: CustomPagerSnapHelper? = null

    /**
     * Leaves mPagerSnapHelper null, while onAttachedToWindow and onScrollStateChanged read it with
     * !!, so attaching needs the three-argument constructor.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout){
        this.mPagerSnapHelper =  CustomPagerSnapHelper(); //SnapHelper的子类

        mPagerSnapHelper!!.setMinFlingVelocity(500);
    }


    override fun onAttachedToWindow(view: RecyclerView) {
        // Removing first keeps a re-attach from adding this listener twice.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
        this.mPagerSnapHelper!!.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }


    override fun onChildViewAttachedToWindow(view: View) {

        // Sends onInitComplete on any attach that leaves exactly one child.
        if(childCount == 1){
            mOnViewPagerListener?.onInitComplete();
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {

    }

    private var mOnViewPagerListener: OnViewPagerListener? = null;

    fun setOnViewPagerListener( onViewPagerListener: OnViewPagerListener?){
        mOnViewPagerListener = onViewPagerListener;
    }

    private var lastPosition = 0;

    override fun onScrollStateChanged(state: Int) {
        when(state){

            RecyclerView.SCROLL_STATE_DRAGGING->{
                // Saves the page under the snap point as the gesture starts; if there is none, the
                // method returns without saving.
                val view = mPagerSnapHelper!!.findSnapView(this) ?: return
                lastPosition = getPosition(view);
            }

            RecyclerView.SCROLL_STATE_SETTLING->{
                val view = mPagerSnapHelper!!.findSnapView(this)
                if( view != null ){
                    val position = getPosition(view)

                }
            }

            RecyclerView.SCROLL_STATE_IDLE->{
                val view = mPagerSnapHelper!!.findSnapView(this) ?: return
                val position = getPosition(view)
                mOnViewPagerListener?.let {
                    // Example: with itemCount 6, a drag from 4 settling on 5 gives onPageRelease,
                    // then onPageSelected(5, true); settling back on 4 reports nothing.
                    if(childCount == 1 && lastPosition != position ){
                        it.onPageRelease();
                        it.onPageSelected(position , (position == itemCount - 1));
                    }
                }
            }
        }

        super.onScrollStateChanged(state);
    }

    private var mDrift: Int = 0

    /**
     * Callbacks for page tracking: onInitComplete on an attach leaving one child, then
     * onPageRelease before onPageSelected each time scrolling goes idle on a new snapped position.
     * isBottom is true only for the last adapter item.
     */
    interface OnViewPagerListener {
        /**
         * 初始化完成
         */
        fun onInitComplete()

        /**
         * 释放的时候调用.
         */
        fun onPageRelease()

        /**
         * 选中的时候调用
         */
        fun onPageSelected(position:Int , isBottom:Boolean)

    }

    /**
     * Keeps the latest vertical delta in mDrift before the base class scrolls and returns the
     * distance moved.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        mDrift = dy
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return super.computeVerticalScrollOffset(state);
    }

    /**
     * Reports vertical scrolling as always possible, whatever the orientation.
     */
    override fun canScrollVertically(): Boolean {
        return true;
    }
}
