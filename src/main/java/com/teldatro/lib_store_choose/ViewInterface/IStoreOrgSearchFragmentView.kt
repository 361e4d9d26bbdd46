/*
 * Empty marker interface; implementers gain only the MvpView contract.
 */
package com.teldatro.lib_store_choose.ViewInterface

import com.teldatro.ui.base.mvp.view.MvpView

interface IStoreOrgSearchFragmentView : MvpView
