package com.teldatro.model.certificate;

import java.io.Serializable;
import java.util.List;

/**
 * One page of expiring-certificate messages; the rows come under date.
 */
public class CertificateMsgBean implements Serializable {
    private List<Certificate> date;

    public List<Certificate> getDate() {
        return date;
    }

    public void setDate(List<Certificate> date) {
        this.date = date;
    }
}
