/*
 * Presenter bound to EquipmentListView whose initialize hook is empty, so it adds no behaviour.
 */
package com.teldatro.speech_recognition.presenter

import com.teldatro.speech_recognition.iview.EquipmentListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class EquipmentListPresenter : BaseMvpPresenter<EquipmentListView>() {
    override fun initialize() {
    }
}
