/*
 * Clears a chat row's highlight three seconds after being started: it sleeps on its own thread,
 * gives up if the RecyclerView is mid-layout, and otherwise posts the change to the view's thread.
 */
package com.teldatro.im.activity

import androidx.recyclerview.widget.RecyclerView

internal class MoveToPositionThread(private val recyclerView: RecyclerView, private val activity: ImChatActivity, private val position: Int) : Thread() {

    override fun run() {
        super.run()
        sleep(3000)
        if (recyclerView.isComputingLayout) {
            return
        }
        recyclerView.post {
            // The bounds check covers a list that shrank during the wait.
            if (position < activity.messageList.size) {
                activity.messageList.get(position).isLight = false
                activity.adapter?.notifyItemChanged(position)
            }
        }

    }
}
