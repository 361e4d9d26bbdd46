/*
 * Declares the callbacks BlackListDatabasePresenter makes to its screen: pages of storage records,
 * the result of deleting a person, event type and team nature choice lists, and a follow privilege
 * grant.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.model.membership.BlacklistStorageBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlackListDatabaseView : MvpView {
    /**
     * Called with the page after the last one when getBlacklistStorage ran with isDown true; the
     * bean is never null here, because a null result throws inside the presenter's try block and
     * is dropped.
     */
    fun onGetBlacklistStorageLoad(blacklistStorageBean: BlacklistStorageBean)
    fun onGetBlacklistStorageRefresh(blacklistStorageBean: BlacklistStorageBean)
    fun onGetBlacklistStorageError()
    /**
     * personId is handed back from the deletePerson call and names the person whose row is removed.
     */
    fun onDeletePersonSuccessed(personId: Int)
    fun onDeletePersonFailed()
    fun onGetEventTypeList(blackListSelectTypeModels: List<BlackListSelectTypeModel>)
    fun onGetEventTypeListError(errorMessage: String)
    fun onGetTeamNatureList(blackListSelectTypeModels: List<BlackListSelectTypeModel>)
    fun onGetTeamNatureListError(errorMessage: String)
    /**
     * Only called when the privilege check answers true; a false answer or a failed request
     * produces no callback at all.
     */
    fun hasPrivilegesFollowSuccess()
}
