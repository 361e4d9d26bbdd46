/*
 * Callbacks for posting an add or edit form and loading its choice lists; the event type list may
 * be null and, unlike team nature, has no error callback.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistAddEditView : MvpView {
    fun onPostSuccess()
    fun onPostError()
    fun onGetEventTypeList(blacklistTeamNatureBeans: List<BlackListSelectTypeModel>?)
    fun onGetTeamNatureList(blackListSelectTypeModels: List<BlackListSelectTypeModel>)
    fun onGetTeamNatureListError(errorMessage: String)
}
