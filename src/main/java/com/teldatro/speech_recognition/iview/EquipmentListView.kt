/*
 * View contract for the equipment list presenter; it adds no methods of its own.
 */
package com.teldatro.speech_recognition.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface EquipmentListView:MvpView {
}
