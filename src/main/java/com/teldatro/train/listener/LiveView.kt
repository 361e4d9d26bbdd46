/*
 * Live-session view callbacks keyed by id strings. showInviteView also returns a Boolean.
 */
package com.teldatro.train.listener

interface LiveView {
    fun cancelInviteView(id: String)
    fun cancelMemberView(id: String)
    fun editTrainUserSuc()
    fun showInviteView(id: String, nickname: String): Boolean
    fun kickout()
}
