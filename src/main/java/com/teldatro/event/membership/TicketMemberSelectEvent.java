package com.teldatro.event.membership;

import java.io.Serializable;

/**
 * The member filter of the ticket lists (shop, day, type, gender, age range), posted by the
 * filter screen; reset asks the lists to drop the filter.
 */
public class TicketMemberSelectEvent implements Serializable {

    private String depid;
    private String shopName;
    private String date;
    private String type;
    private String gender;
    private String minAge;
    private String maxAge;
    private boolean reset;

    public String getDepid() {
        return depid;
    }

    public void setDepid(String depid) {
        this.depid = depid;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }
}
