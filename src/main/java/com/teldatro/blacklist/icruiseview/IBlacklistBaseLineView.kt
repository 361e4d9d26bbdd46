/*
 * Delivers a nullable list of strings for a person's faceset, an error with no detail, and a
 * privilege success.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistBaseLineView : MvpView {
    fun getFacesetDetailByPersonId(strings: List<String>?)
    fun getFacesetDetailByPersonIdError()
    fun hasPrivilegesSuccess()

}
