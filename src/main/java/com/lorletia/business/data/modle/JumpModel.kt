/*
 * Holds a target jump tag and a user token, both null until set.
 */
package com.lorletia.business.data.modle

class JumpModel {
    var targetJumpTag: String? = null
    var user: UserToken? = null
}
