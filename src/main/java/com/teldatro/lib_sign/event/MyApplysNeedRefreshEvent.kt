/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.teldatro.lib_sign.event

class MyApplysNeedRefreshEvent
