/*
 * Declares a callback that receives an adapter position and another position.
 */
package com.teldatro.reception.list.callback

interface MemberMoveListener {

    fun move(adapterPosition: Int, position: Int)
}
