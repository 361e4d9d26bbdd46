/*
 * Actions on a circle reply: delete it by id, reply to it, or copy a given text.
 */
package com.dallalix.teldatro.module.workgroup.listener;

import com.teldatro.model.workgroup.CircleReply;

public interface WorkGroupClickListener {

    void deleteComment(int deleteId,CircleReply circleReply);

    void replyComment(CircleReply circleReply);

    void copyComment(String string);

}
