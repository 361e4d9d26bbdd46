/*
 * Marker view contract for the recognition main screen, adding nothing beyond MvpView.
 */
package com.teldatro.lib_recognition_recorder.view

import com.teldatro.ui.base.mvp.view.MvpView

interface RecognitionMainView : MvpView
