/*
 * Response that parses nothing and reads its server date from x-pcs-date.
 */
package com.lorreno.lc_common.rest.client;

public class HsviewResponseEx_inside extends HsviewResponse_inside {

    public String getDateHeader() {
        return "x-pcs-date";
    }

    public void parse() {
    }
};
