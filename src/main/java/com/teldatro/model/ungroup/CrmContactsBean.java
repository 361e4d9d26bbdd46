package com.teldatro.model.ungroup;

import java.util.List;

/**
 * The CRM contacts reply (platform API): the users that can be picked as approver / person in charge / copy recipient.
 */
public class CrmContactsBean {

    private List<CrmTicketUserBean> list;

    public List<CrmTicketUserBean> getList() {
        return list;
    }

    public void setList(List<CrmTicketUserBean> list) {
        this.list = list;
    }
}
