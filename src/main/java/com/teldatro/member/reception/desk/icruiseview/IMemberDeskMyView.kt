/*
 * Marker MVP view type that adds no callbacks to MvpView.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberDeskMyView : MvpView
