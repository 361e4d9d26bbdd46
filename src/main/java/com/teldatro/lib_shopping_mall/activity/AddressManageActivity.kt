/*
 * Shows the user's saved addresses in a vertical list with delete, edit and add actions, and acts
 * as an address picker when started with FROM_WHERE set to true. Loading and deleting go through
 * AddressManagePresenter, which reports back through getAddress and deleteAddress from
 * IAddressManageView. onResume calls requestDataRefresh, so the list is fetched again each time
 * the screen comes back into view, including after the add or edit screen closes.
 */
package com.teldatro.lib_shopping_mall.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.adapter.AddressAdapter
import com.teldatro.lib_shopping_mall.beans.UserAddress
import com.teldatro.lib_shopping_mall.databinding.ActivityAddressManageBinding
import com.teldatro.lib_shopping_mall.iview.IAddressManageView
import com.teldatro.lib_shopping_mall.presenter.AddressManagePresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

class AddressManageActivity : BaseRefreshMvpActivity<IAddressManageView, AddressManagePresenter>(), IAddressManageView {

    companion object {
        const val FROM_WHERE = "FROM_WHERE"
    }

    private lateinit var binding: ActivityAddressManageBinding
    private lateinit var adapter: AddressAdapter
    /**
     * Read from the FROM_WHERE extra in initViews; while false, tapping an address does not return
     * it.
     */
    private var isFromChoice = false;
    private val pageSize = 10
    /**
     * 1-based page counter; getAddress checks it to decide whether to replace the list or take the
     * later-page path.
     */
    private var pageNumber = 1

    override fun addContentView() {
        binding = ActivityAddressManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        isFromChoice = intent.getBooleanExtra(FROM_WHERE,false);
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        binding.ivMallClose.setOnClickListener {
            finish()
        }

        adapter = AddressAdapter(this,object : AddressAdapter.CallBack {
            override fun onDeleteAddress(address: UserAddress) {
                // Only the request is sent here; the row goes away when deleteAddress(true)
                // triggers a reload.
                presenter.deleteAddress(this@AddressManageActivity,address.id)
            }

            override fun onUpdateAddress(address: UserAddress) {
                val bundle = Bundle()
                // The edit screen receives the address under the key ADDRESS.
                bundle.putSerializable("ADDRESS", address)
                IntentUtils.readyGo(this@AddressManageActivity, AddressAddOrUpdateActivity::class.java,bundle)
            }

            override fun onReturnAddress(address: UserAddress) {
                if (isFromChoice){
                    val bundle = Bundle()
                    bundle.putSerializable("ADDRESS_RETURN", address)
                    intent.putExtras(bundle)
                    // The caller gets result code 1 with the address under ADDRESS_RETURN; the
                    // activity's own launching intent is reused as the result data.
                    setResult(1,intent)
                    finish()
                }
            }

        });
        binding.rvAddressList.let {
            it.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
            it.adapter = adapter
        }
        mStateView.showContent()
        binding.tvAddAddress.setOnClickListener {
            IntentUtils.readyGo(this, AddressAddOrUpdateActivity::class.java)
        }
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): AddressManagePresenter {
        return AddressManagePresenter()
    }

    override fun onRetry() {

    }

    override fun requestDataRefresh() {
        // Resets to the first page and asks the presenter for it, with Int.MAX_VALUE as the size
        // argument instead of pageSize.
        pageNumber = 1
        presenter.getAddressList(this,pageNumber,Int.MAX_VALUE)
    }

    override fun loadMoreData() {
        pageNumber += 1
        presenter.getAddressList(this,pageNumber,Int.MAX_VALUE)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun onResume() {
        super.onResume()
        requestDataRefresh()
    }

    override fun getAddress(addressList: List<UserAddress>) {
        // Stops the pull-to-refresh indicator whatever the list holds.
        setRefresh(false)
        // Page 1 replaces the adapter contents through refreshList; any later page goes through
        // setList followed by a full notifyDataSetChanged.
        if (pageNumber == 1){
            adapter.refreshList(addressList)
        }else{
            adapter.setList(addressList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun deleteAddress(isSuccess: Boolean) {
        if (isSuccess){
            ToastUtil.showToast(this,getString(R.string.remove_address_success))
            // After a successful delete the whole list is fetched again from page 1 rather than
            // the row being removed locally.
            requestDataRefresh()
        }else{
            ToastUtil.showToast(this,getString(R.string.remove_address_fail))
        }
    }

}
