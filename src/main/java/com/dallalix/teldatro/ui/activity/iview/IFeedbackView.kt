/*
 * Adds no callbacks to MvpView; FeedbackPresenter is parameterized by it.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IFeedbackView : MvpView
