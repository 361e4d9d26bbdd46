/*
 * Wraps a cast layout: it inflates a layout, finds the LCTwoCastView and a cover container inside
 * it, and forwards nearly every ILCTwoCastWindow call straight to that view. The
 * picture-in-picture flag given to the constructor is applied once in init and can be changed
 * later through setPipMode. The only logic of its own is setAdapter, which replaces the cover
 * container's content with one view made by a CoverViewAdapter.
 */
package com.lc.media.components.ui.live

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lc.media.components.R
import com.lc.media.components.ui.LCPlayWindow
import com.lc.media.components.ui.adapter.CoverViewAdapter

class LCTwoCastWindow(inflater: LayoutInflater,  private val container: ViewGroup, private val isPip: Boolean) : ILCTwoCastWindow {

    companion object {
        private const val TAG = "LCMultiCastWindow"
    }

    /**
     * Inflated with attachToRoot false, so container only supplies layout parameters and the
     * caller must add rootView to a parent itself.
     */
    val rootView : ViewGroup = inflater.inflate(R.layout.play_track_cast_layout, container,false) as ViewGroup

    private val castView : LCTwoCastView = rootView.findViewById(R.id.track_cast_view)

    private val castCoverView : ViewGroup = rootView.findViewById(R.id.cover_layout)

    /**
     * Applies the constructor's flag before any caller can reach castView.
     */
    init {
        castView.setPipMode(isPip)
    }


    /**
     * Not an interface override, so the owner must call this directly to release castView.
     */
    fun onDestroy(){
        castView.onDestroy()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        castView.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun setSupportWindowSwap(support: Boolean) {
        castView.supportWindowSwap = support
    }

    override fun setGradientDrawableColor(color: Int) {
        castView.setGradientDrawableColor(color)
    }

    override fun swap(winId: Int) {
        castView.swap(winId)
    }

    override fun setPriorityWinId(winId: Int){
        castView.setPriorityWinId(winId)
    }

    override fun setPipMode(isPip: Boolean) {
        castView.setPipMode(isPip)
    }

    override fun isPipMode(): Boolean {
        return castView.isPipMode
    }

    override fun getSmallWinId(): Int {
        return castView.getSmallWinId()
    }

    override fun onWindowChanged(onWindowChaned: (List<Int>, List<Int>, Boolean) -> Unit) {
        castView.addWindowChanged(onWindowChaned)
    }

    override fun isIntercepted(event: MotionEvent): Boolean {
       return castView.isIntercepted(event)
    }

    override fun setQua(mQua: Int) {
        castView.setQua(mQua)
    }

    override fun onQuaChanged(onQuaChanged: (Int) -> Unit) {
        // Assigns a single callback, so a later call replaces the earlier one, unlike the
        // add-style registrations for window and swap changes.
        castView.onQuaChanged = onQuaChanged
    }

    override fun onSwapChanged(onSwapChanged: (List<Int>, List<Int>) -> Unit) {
        castView.addSwapChanged(onSwapChanged)
    }

    override fun reverseQuadrant(toLeft: Boolean) {
        castView.reverseQuadrant(toLeft)
    }

    override fun updatePlayStatus(isPlaying: Boolean) {
        castView.updatePlayStatus(isPlaying)
    }

    override fun setWindowSpace(windowSpace : Int){
        castView.setWindowSpace(windowSpace)
    }

    override fun addView(child: LCPlayWindow, index: Int) {
        castView.addView(child, index)
    }

    override fun setAdapter(winId: Int, adapter : CoverViewAdapter) {
        // No convertView is passed, so the adapter is asked for a fresh view each time, with
        // rootView as its parent.
        val view : View? = adapter.getView(winId, null, rootView)
        // Clearing first keeps at most one cover view in the container.
        castCoverView.removeAllViews()
        // Both -1 values are MATCH_PARENT, so the cover fills the cover layout.
        val params = FrameLayout.LayoutParams(-1, -1)
        view?.layoutParams = params
        castCoverView.addView(view)
    }

}
