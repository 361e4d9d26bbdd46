/*
 * A marker interface with no members, used to bound view type parameters in MVP classes.
 */
package com.teldatro.ui.base.mvp.view

interface MvpView
