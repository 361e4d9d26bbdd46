/*
 * After a 30 ms pause, asks the activity to smooth-scroll its RecyclerView to mToPosition.
 */
package com.teldatro.im.activity

internal class ScrollSettleThread(private val activity: ImChatActivity) : Thread() {

    override fun run() {
        super.run()
        sleep(30)
        activity.smoothMoveToPosition(activity.binding.imRecyclerview, activity.mToPosition)
    }
}
