package com.teldatro.model.crm;

import java.io.Serializable;
import java.util.List;

/**
 * One page of CRM clues (list). contacts is a JSON array of ClueContactsBean; cluing_level is
 * "1"/"A" to "3"/"C".
 */
public class ClueModel implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String company_name;
        private String contacts;
        private String cluing_status;
        private String cluing_level;
        private String next_contact_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getCluing_status() {
            return cluing_status;
        }

        public void setCluing_status(String cluing_status) {
            this.cluing_status = cluing_status;
        }

        public String getCluing_level() {
            return cluing_level;
        }

        public void setCluing_level(String cluing_level) {
            this.cluing_level = cluing_level;
        }

        public String getNext_contact_time() {
            return next_contact_time;
        }

        public void setNext_contact_time(String next_contact_time) {
            this.next_contact_time = next_contact_time;
        }
    }
}
