package com.teldatro.member.reception.desk.wedgit.custom

import android.os.Bundle

import com.teldatro.model.membership.CustomerCustomInfo

interface ReceptionDeskCustom {

    /**
     * Implementations write the user's current input back into the info they were built with and
     * return that same object.
     */
    fun getData(): CustomerCustomInfo

    /**
     * 规则校验
     *
     * state.STATE_CODE = 0 成功
     * state.STATE_CODE = 1 必填项为空
     * state.STATE_CODE = 2 正则校验失败
     */
    fun conformityRule(): Bundle
}
