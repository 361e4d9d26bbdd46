/*
 * Plain pair of a user id and a user name, and unlike the other types here it is not Serializable.
 */
package com.teldatro.model.crmworkorder

class DynamicCopyUserBean {

    var userId: Int = 0
    var username: String = ""

}
