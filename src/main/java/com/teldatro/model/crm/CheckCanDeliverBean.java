package com.teldatro.model.crm;

/**
 * Whether the user may add a delivery for a contract (checkCanDeliver): is_sure (true when the server
 * confirms the user; Kotlin reads it as isIs_sure).
 */
public class CheckCanDeliverBean {

    private boolean is_sure;

    public boolean isIs_sure() {
        return is_sure;
    }

    public void setIs_sure(boolean is_sure) {
        this.is_sure = is_sure;
    }
}
