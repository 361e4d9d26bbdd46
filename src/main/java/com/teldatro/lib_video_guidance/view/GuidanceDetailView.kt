package com.teldatro.lib_video_guidance.view

import com.teldatro.lib_video_guidance.model.GuidanceDetail
import com.teldatro.ui.base.mvp.view.MvpView

interface GuidanceDetailView : MvpView {
    /** The module's guidance (null on failure). */
    fun getModuleDetail(detail: GuidanceDetail?)
}
