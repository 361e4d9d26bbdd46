/*
 * Holds a single permission code; its default of 0 matches neither documented value.
 */
package com.teldatro.model.crm

class CrmHomeUserPermissionData {
    /**
     * 1为新员工，2为老员工
     */
    var permission: Int = 0
}
