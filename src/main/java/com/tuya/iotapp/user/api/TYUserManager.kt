/*
 * Exposes a single UserBusiness, created on first access, as the shared IUser implementation.
 */
package com.tuya.iotapp.user.api

import com.tuya.iotapp.user.business.UserBusiness

/**
 * UserManager 用户模块
 */
class TYUserManager {

    companion object {

        /**
         * 全局单例
         */
        @JvmStatic
        val userBusiness: IUser by lazy { UserBusiness() }
    }

}
