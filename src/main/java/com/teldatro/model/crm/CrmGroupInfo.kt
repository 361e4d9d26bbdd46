/*
 * Serializable group with ID, name and a selected flag starting false.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmGroupInfo : Serializable {

    var groupId = 0
    var groupName = ""
    var selected = false

}
