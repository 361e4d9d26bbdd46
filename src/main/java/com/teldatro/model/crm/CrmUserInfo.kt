/*
 * Minimal serializable user identity holding only a user code and a name.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmUserInfo : Serializable {
    var usercode = ""
    var username = ""
}
