/*
 * Serializable holder for a single permission-check flag that defaults to false.
 */
package com.teldatro.model.storehome

import java.io.Serializable

/**
 * 校验权限
 */

class DepTaskCheckPermission   : Serializable {
    var data: Boolean = false

}
