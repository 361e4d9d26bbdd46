/*
 * Pairs a ticket string with its CrmTicketUserBean user in public fields.
 */
package com.teldatro.model.ungroup;

public class CrmTicketBean {
    public String ticket;
    public CrmTicketUserBean user;

}
