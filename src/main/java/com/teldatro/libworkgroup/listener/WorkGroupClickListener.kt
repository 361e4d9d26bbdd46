/*
 * Comment callbacks: reply gets the CircleReply, copy gets only its text, and delete gets an id
 * plus the reply.
 */
package com.teldatro.libworkgroup.listener

import com.teldatro.model.workgroup.CircleReply

interface WorkGroupClickListener {

    fun replyComment(circleReply: CircleReply)

    fun copyComment(content: String)

    fun deleteComment(id: Int, circleReply: CircleReply)

}
