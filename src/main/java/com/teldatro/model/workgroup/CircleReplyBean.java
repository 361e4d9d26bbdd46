/*
 * Wrapper that carries a single CircleReply under the property workWorldReplyAddMo; the field is
 * package-private.
 */
package com.teldatro.model.workgroup;

public class CircleReplyBean {

    CircleReply workWorldReplyAddMo;

    public CircleReply getWorkWorldReplyAddMo() {
        return workWorldReplyAddMo;
    }

    public void setWorkWorldReplyAddMo(CircleReply workWorldReplyAddMo) {
        this.workWorldReplyAddMo = workWorldReplyAddMo;
    }
}
