/*
 * Carries the username and password that UserBusiness passes as the login request parameters.
 */
package com.tuya.iotapp.user.param

class LoginParamBean(
    var username: String = "",
    var password: String = ""
)
