/*
 * Holds an account balance and a permission flag, defaulting to zero and false.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmCostCenterAccountInfo: Serializable {

    var accountMoney = 0.0
    var hasAccountPermission = false
}
