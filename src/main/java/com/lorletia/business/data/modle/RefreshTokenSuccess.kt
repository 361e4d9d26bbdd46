package com.lorletia.business.data.modle

/**
 * The token was refreshed: web pages waiting for it call the JS function named callBack (empty
 * when no page asked) with the new token.
 */
class RefreshTokenSuccess(var callBack: String?)
