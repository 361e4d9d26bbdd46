/*
 * Models one page of a message list response: paging numbers in public int fields, and a content
 * list of ContentBean rows. Each row is a flat record with sender and target user ids, object type
 * and ids, status flags, title and text.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class CustomerServiceEntity {

    /**
     * code : 000000
     * content : [{"content":"测试req加密","targetUserId":3,"objectIds":"4633,2","status":2,"objectType":"resource","objectUrl":"{}","createtime":1492499211000,"isDeal":1,"description":0,"title":"测试req加密","isAtall":0,"srcUserId":31,"optionState":1,"id":2},{"content":"端对端req交互","targetUserId":3,"objectIds":"","status":2,"objectType":"atmsg","objectUrl":"{}","createtime":1492494824000,"isDeal":1,"description":0,"title":"Re: 测试req加密","isAtall":0,"srcUserId":31,"optionState":1,"id":1}]
     * msg : success
     * pageSize : 10
     * totalCount : 2
     * pageNumber : 1
     * pageCount : 1
     */

    public int pageSize;
    public int totalCount;
    public int pageNumber;
    public int pageCount;
    /**
     * Left null until filled in, so code reading content must check for null before looping.
     */
    public List<ContentBean> content;

    public static class ContentBean {
        /**
         * content : 测试req加密
         * targetUserId : 3
         * objectIds : 4633,2
         * status : 2
         * objectType : resource
         * objectUrl : {}
         * createtime : 1492499211000
         * isDeal : 1
         * description : 0
         * title : 测试req加密
         * isAtall : 0
         * srcUserId : 31
         * optionState : 1
         * id : 2
         */

        public String content;
        public int targetUserId;
        /**
         * objectIds is kept as one String, as in the sample "4633,2", and is not split into
         * separate ids here.
         */
        public String objectIds;
        public int status;
        public String objectType;
        public String objectUrl;
        public long createtime;
        public int isDeal;
        public int description;
        public String title;
        public int isAtall;
        public int srcUserId;
        public int optionState;
        public int id;
    }
}
