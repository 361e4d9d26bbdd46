/*
 * Models a paged list of departments. Each ContentBean gives a department's id and name with its
 * online, offline and total device counts, held as separate ints that are never checked against
 * each other.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class DepartmentDeviceEntity {

    /**
     * msg : success
     * pageSize : 10
     * totalCount : 9
     * pageNumber : 1
     * pageCount : 1
     */


    public int pageSize;
    public int totalCount;
    public int pageNumber;
    public int pageCount;
    public List<ContentBean> content;

    public static class ContentBean {
        /**
         * deviceCountOnline : 1
         * deviceCountOffline : 0
         * deviceCountAll : 1
         * depId : 550
         * depName : 区域
         */

        public int deviceCountOnline;
        public int deviceCountOffline;
        public int deviceCountAll;
        public String depId;
        public String depName;
    }
}
