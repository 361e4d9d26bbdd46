/*
 * Holds a single integer setting, with data-class equality and copy.
 */
package com.teldatro.model

data class LoginEnterpriseConfig(
    val selfBindDevice: Int
)
