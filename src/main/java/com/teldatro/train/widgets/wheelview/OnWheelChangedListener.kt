package com.teldatro.train.widgets.wheelview

/**
 * Wheel changed listener interface.
 *
 *
 * The onChanged() method is called whenever current wheel positions is
 * changed:
 *
 *  * oldIndex - old value
 *  * newIndex - new value
 *
 */
interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     *
     * @param view a wheel view whose value has changed
     * @param oldIndex the old value of current wheel
     * @param newIndex the new value of current wheel
     */
    fun onChanged(view: WheelView, oldIndex: Int, newIndex: Int, isReset: Boolean)
}
