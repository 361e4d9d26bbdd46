package com.teldatro.model.crm;

import java.io.Serializable;
import java.util.List;

/** The communication records of a CRM clue (list), as the clue detail list shows them. */
public class CommunicationModel implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private boolean result;
        private String content;
        private boolean has_next_contact;
        private String next_contact_time;
        private String next_contact_content;

        public boolean getResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean getHas_next_contact() {
            return has_next_contact;
        }

        public void setHas_next_contact(boolean has_next_contact) {
            this.has_next_contact = has_next_contact;
        }

        public String getNext_contact_time() {
            return next_contact_time;
        }

        public void setNext_contact_time(String next_contact_time) {
            this.next_contact_time = next_contact_time;
        }

        public String getNext_contact_content() {
            return next_contact_content;
        }

        public void setNext_contact_content(String next_contact_content) {
            this.next_contact_content = next_contact_content;
        }
    }
}
