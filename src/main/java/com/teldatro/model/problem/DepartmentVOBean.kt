/*
 * Serializable department record with mutable fields; id, groupId and organizeId default to 0, the
 * rest to null.
 */
package com.teldatro.model.problem

import java.io.Serializable

class DepartmentVOBean : Serializable {
    var id = 0
    var name: String? = null
    var contactor: Any? = null
    var phone: String? = null
    var status: Any? = null
    var groupId = 0
    var organizeId = 0
    var shopId: String? = null
    var salespersonNum: Any? = null
    var pid: Any? = null
    /**
     * Builds a Java-style text form; name, phone and shopId appear in single quotes, and null
     * fields print as the word null.
     */
    override fun toString(): String {
        return "DepartmentVOBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", contactor=" + contactor +
                ", phone='" + phone + '\'' +
                ", status=" + status +
                ", groupId=" + groupId +
                ", organizeId=" + organizeId +
                ", shopId='" + shopId + '\'' +
                ", salespersonNum=" + salespersonNum +
                ", pid=" + pid +
                '}'
    }
}
