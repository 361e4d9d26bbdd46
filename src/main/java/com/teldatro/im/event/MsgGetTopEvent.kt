/*
 * Wraps one mutable SessionBean, and data-class equality compares that session bean.
 */
package com.teldatro.im.event

import com.teldatro.model.im.SessionBean

data class MsgGetTopEvent(var sessionBean: SessionBean)
