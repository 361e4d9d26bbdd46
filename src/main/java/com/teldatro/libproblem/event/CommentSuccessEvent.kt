/*
 * Carries a posted comment's id, creation time, text, attached media and mentioned users.
 */
package com.teldatro.libproblem.event

import com.teldatro.model.problem.MentionedUser
import com.teldatro.model.problem.ProblemPicVideoBean

/**
 * Every field except id is nullable, so receivers must handle missing text, media or mentions.
 */
data class CommentSuccessEvent(var id: Int,
                               var createTime: String?,
                               var msg: String?,
                               var list: List<ProblemPicVideoBean>?,
                               var mentionedUser: List<MentionedUser>?)
