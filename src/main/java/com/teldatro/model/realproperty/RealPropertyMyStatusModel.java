package com.teldatro.model.realproperty;

import java.io.Serializable;

/**
 * The signed-in consultant's own reception status (isStatus: "0" free, other codes busy states).
 */
public class RealPropertyMyStatusModel implements Serializable {
    private String isStatus;

    public String getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }
}
