/*
 * Serializable user entry whose name starts empty and whose two ints start at zero.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicSelectUserBean : Serializable{
    var userName = ""
    var userId = 0
    var userSort =0
}
