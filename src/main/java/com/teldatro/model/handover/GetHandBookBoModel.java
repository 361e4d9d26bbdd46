/*
 * Pairs an AcceptAddMoBean with a HandoverBookBo in one Serializable object through plain
 * accessors.
 */
package com.teldatro.model.handover;

import java.io.Serializable;

/**
 * Java serialization also writes both fields, so each non-null field object must itself be
 * serializable or writing throws NotSerializableException.
 */
public class GetHandBookBoModel implements Serializable{
    private AcceptAddMoBean acceptAddMoBean;
    private HandoverBookBo handoverBookBo;

    public AcceptAddMoBean getAcceptAddMoBean() {
        return acceptAddMoBean;
    }

    public void setAcceptAddMoBean(AcceptAddMoBean acceptAddMoBean) {
        this.acceptAddMoBean = acceptAddMoBean;
    }

    public HandoverBookBo getHandoverBookBo() {
        return handoverBookBo;
    }

    public void setHandoverBookBo(HandoverBookBo handoverBookBo) {
        this.handoverBookBo = handoverBookBo;
    }
}
