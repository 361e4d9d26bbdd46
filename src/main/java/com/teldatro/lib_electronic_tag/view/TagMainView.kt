/*
 * Adds no callbacks to MvpView for the tag main screen.
 */
package com.teldatro.lib_electronic_tag.view

import com.teldatro.ui.base.mvp.view.MvpView

interface TagMainView : MvpView
