package com.teldatro.model.ungroup;

import java.io.Serializable;

/** A push as vendor channels hand it over: title, text, and the extras (content = the app's push data, data = raw JSON). */
public class JPushMessage implements Serializable {

    private String n_title;
    private String n_content;
    private NExtras n_extras;

    public String getN_title() {
        return n_title;
    }

    public void setN_title(String n_title) {
        this.n_title = n_title;
    }

    public String getN_content() {
        return n_content;
    }

    public void setN_content(String n_content) {
        this.n_content = n_content;
    }

    public NExtras getN_extras() {
        return n_extras;
    }

    public void setN_extras(NExtras n_extras) {
        this.n_extras = n_extras;
    }

    public static class NExtras implements Serializable {

        private PushCallBackData content;
        private String data;

        public PushCallBackData getContent() {
            return content;
        }

        public void setContent(PushCallBackData content) {
            this.content = content;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
