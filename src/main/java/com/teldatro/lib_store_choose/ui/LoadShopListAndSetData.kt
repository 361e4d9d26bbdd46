/*
 * Suspending wrapper whose only action is the activity's setData.
 */
package com.teldatro.lib_store_choose.ui

private suspend fun StoreChooseActivity.loadShopListAndSetData() {
    setData()
}
