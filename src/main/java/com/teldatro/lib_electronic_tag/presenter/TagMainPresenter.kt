/*
 * Presenter for TagMainView that makes no requests; initialize does nothing.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.teldatro.lib_electronic_tag.view.TagMainView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TagMainPresenter : BaseMvpPresenter<TagMainView>() {

    override fun initialize() {

    }
}
