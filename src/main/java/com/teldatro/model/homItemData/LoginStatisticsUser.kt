/*
 * Holds per-user login records: the dates array plus one UserRecord per user, whose loginDates
 * match those dates by index.
 */
package com.teldatro.model.homItemData

class LoginStatisticsUser {
    /**
     * 总数
     */
    var total: Int? = null

    /**
     * 日期，对应loginDates的值
     */
    var dates = arrayOf<String>()

    /**
     * 登录情况
     */
    var userRecord = ArrayList<UserRecord>()


    /**
     * Nested, not inner, so a record keeps no reference to its LoginStatisticsUser.
     */
    class UserRecord {
        var id: Int? = null

        /**
         * 姓名
         */
        var showName: String? = null

        /**
         * 账号
         */
        var userName: String? = null

        /**
         * 登录记录，1表示登录，0表示未登录，从昨日起算，排序同dates字段
         */
        var loginDates = arrayOfNulls<Int>(0)

    }
}
