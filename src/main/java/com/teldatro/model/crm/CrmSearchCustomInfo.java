package com.teldatro.model.crm;

/**
 * A CRM search hit when naming a company: id, customerName and type ("1" following clue, "2" changed
 * clue, "3" area clue, "4" clue pool, "5" customer).
 */
public class CrmSearchCustomInfo {

    private int id;
    private String customerName;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
