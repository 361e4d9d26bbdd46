package com.teldatro.model.ungroup;

public class CountDetailLogsEntity {

    /**
     * showName : ceshi1
     * pageNumber : 1
     * pageSize : 10
     * status : 0
     * id : 9
     */

    public String showName;
    public int pageNumber;
    public int pageSize;
    public int status;
    /**
     * id is kept as text even though the sample above shows a bare number.
     */
    public String id;
}
