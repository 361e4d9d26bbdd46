package com.teldatro.lib_patrol_shop.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.api.gson.BaseTokenData
import com.lorletia.business.data.modle.UserToken

/**
 * 刷新 Token 请求的数据类型 Token
 */
internal class CruiseShopPresenterRefreshTokenBaseNetDataTypeToken : TypeToken<BaseTokenData<UserToken>>()
