package com.teldatro.lib_video_guidance.view

import com.teldatro.lib_video_guidance.model.VideoGuidanceBean
import com.teldatro.ui.base.mvp.view.MvpView

interface GuidanceMainView : MvpView {
    /** The demo modules' videos (empty on failure). */
    fun getModuleVideoList(list: List<VideoGuidanceBean>?)
}
