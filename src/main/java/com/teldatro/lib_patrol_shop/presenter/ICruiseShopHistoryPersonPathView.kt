/*
 * Marker view type that declares no members beyond MvpView.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseShopHistoryPersonPathView : MvpView
