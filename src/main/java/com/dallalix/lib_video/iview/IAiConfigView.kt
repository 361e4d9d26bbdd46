/*
 * Callbacks an MvpView receives for AI configuration: base config entries, one AlgoCofig, submit
 * and delete success, and a failure message.
 */
package com.dallalix.lib_video.iview

import com.teldatro.model.ai.event.AlgoCofig
import com.teldatro.model.ai.event.BaseConfigInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IAiConfigView : MvpView {
    fun getBaseConfigInfo(configInfo: List<BaseConfigInfo>)

    fun getConfig(algoCofig: AlgoCofig)

    fun submitSuccess()

    fun deleteSuccess()

    fun getFailure(msg: String?)
}
