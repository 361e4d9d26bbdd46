/*
 * Handles one page of store search results for an EnterpriseSearchPopWindowChange. On each outcome
 * it ends the refresh and load-more states of the change's layout. On data it appends to the
 * shared searchList, rebinds the adapter, stores the total and decides whether more pages may
 * load. Failures and empty later pages give a toast, and any exception in the handlers is caught
 * and ignored.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.teldatro.R
import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.utils.CommonUtils

class DoSearchStoreCallback(val change: EnterpriseSearchPopWindowChange, activity: Activity) : OnResponseCallback2<List<FavorShop>>(activity, true) {

    override fun onSuccess(data: List<FavorShop>?, total:Int?) {
        super.onSuccess(data,total)
        try {
            // Both finish calls run whether the request was a refresh or a load-more, so whichever
            // state is active ends.
            change.mBinding?.smartRefreshLayoutStore?.finishLoadMore()
            change.mBinding?.smartRefreshLayoutStore?.finishRefresh()
            if (data != null && data.isNotEmpty()) {
                // Pages pile up in searchList and the adapter gets the whole list again; clearing
                // it for a new search is left to the caller.
                change.searchList.addAll(data)
                change.newHomeShopListAdapter.clearList()
                change.newHomeShopListAdapter.setList(change.searchList);change.mTotal = total?:0
                change.newHomeShopListAdapter.notifyDataSetChanged()
                change.postShopDataList(false)

                // Posting waits until the RecyclerView has laid out the new rows before
                // scrollToGetDevices reads its layout manager.
                change.mBinding?.storeRecyclerView?.post {
                    change.scrollToGetDevices(change.mBinding?.storeRecyclerView?.layoutManager as LinearLayoutManager)
                }

                // 根据当前的数据加个，做停顿上啦加载更多
                if (change.newHomeShopListAdapter.itemCount == change.mTotal) {
                    // Compares item count to total: with 20 of 20 shown, load-more turns off; with
                    // 10 of 20, it stays on.
                    change.mBinding?.smartRefreshLayoutStore?.setEnableLoadMore(false)
                } else {
                    change.mBinding?.smartRefreshLayoutStore?.setEnableLoadMore(true)
                }

            } else {
                // An empty first page shows nothing; an empty result past page 1 shows the no-more
                // toast.
                if(change.pageNumber > 1) CommonUtils.showToast(change.activity,change.activity.getString(R.string.no_more))
            }
        }catch (e:Exception){

        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        try {
            change.mBinding?.smartRefreshLayoutStore?.finishLoadMore()
            change.mBinding?.smartRefreshLayoutStore?.finishRefresh()
        }catch (e:Exception){

        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        try {
            change.mBinding?.smartRefreshLayoutStore?.finishLoadMore()
            change.mBinding?.smartRefreshLayoutStore?.finishRefresh()
            // Unlike the success-error path, a network failure also shows the failure message to
            // the user.
            CommonUtils.showToast(change.activity, msg)
        }catch (e:Exception){

        }
    }

}
