/*
 * Wraps a list of IposTicket entries as a HomeBaseModel. The constructor and setter store the list
 * reference they are given, and the getter returns that same reference, so callers share one list.
 */
package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

public class AbnormalOrderDetails implements HomeBaseModel, Serializable {

    List<IposTicket> abnormalOrderModels;

    public AbnormalOrderDetails(List<IposTicket> abnormalOrderModels) {
        this.abnormalOrderModels = abnormalOrderModels;
    }

    public List<IposTicket> getAbnormalOrderModels() {
        return abnormalOrderModels;
    }

    public void setAbnormalOrderModels(List<IposTicket> abnormalOrderModels) {
        this.abnormalOrderModels = abnormalOrderModels;
    }
}
